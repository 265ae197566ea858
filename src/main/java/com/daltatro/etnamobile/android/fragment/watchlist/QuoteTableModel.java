package com.daltatro.etnamobile.android.fragment.watchlist;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseSortableTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.entities.tfh.CellViewHolder;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.DayChartColumn;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.WatchListSecuritySortableColumn;
import com.daltatro.etnamobile.android.fragment.watchlist.fields.ChangePercentSortableField;
import com.daltatro.etnamobile.android.fragment.watchlist.fields.LastSortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The watchlist table: the security column stays fixed; last, change %, bid, ask, volume and the
 * day chart scroll, in the user's saved order and selection (R.string.initialQuoteColumns at
 * first).
 */
public class QuoteTableModel extends BaseTFHModel<WatchListSecurity> {

    public QuoteTableModel(Context context) {
        super(context);
    }

    @Override
    protected BaseTFHColumn<WatchListSecurity> defineFixedColumn() {
        return new WatchListSecuritySortableColumn(true);
    }

    @Override
    protected List<BaseTFHColumn<WatchListSecurity>> defineScrollingColumns() {
        List<BaseTFHColumn<WatchListSecurity>> columns = new ArrayList<>();
        columns.add(column(1, new LastSortableField()));
        columns.add(column(2, new ChangePercentSortableField()));
        columns.add(column(3, priceField(new WatchListSecurity.BidOrderComparator(), R.string.bidMobile)));
        columns.add(column(4, priceField(new WatchListSecurity.AskOrderComparator(), R.string.askMobile)));
        columns.add(column(5, volumeField()));
        columns.add(new DayChartColumn(true));
        return columns;
    }

    @Override
    protected String getColumnSettingsKey() {
        return "QUOTE_TABLE_COLUMNS";
    }

    @Override
    public int getInitialSettingsStringRes() {
        return R.string.initialQuoteColumns;
    }

    /**
     * A scrolling column showing one quote field in a single-field cell.
     */
    private static BaseTFHColumn<WatchListSecurity> column(final int id, final SortableField<WatchListSecurity, Double> field) {
        return new BaseSortableTFHColumn<WatchListSecurity, Double>(true) {
            @Override
            protected List<SortableField<WatchListSecurity, Double>> defineSortableFields() {
                List<SortableField<WatchListSecurity, Double>> fields = new ArrayList<>();
                fields.add(field);
                return fields;
            }

            @Override
            protected Collection<ResponseType> defineResponseTypes() {
                return Collections.singletonList(ResponseType.QUOTE_UPDATE);
            }

            @Override
            protected int defineId() {
                return id;
            }

            @Override
            protected int[] defineCellViewIDs() {
                return new int[]{R.id.theField};
            }

            @Override
            protected void onBindCell(CellViewHolder holder, WatchListSecurity element) {
                field.onBindField(holder.itemView.getContext(), holder.getTextView(R.id.theField), element);
            }

            @Override
            protected int defineCellLayoutResId() {
                return R.layout.single_field_tfh_cell;
            }

            @Override
            protected int defineColumnWidthResId() {
                return R.dimen.scrollableColumnWidth;
            }

            @Override
            protected int defineCellHeightResId() {
                return R.dimen.commonRowHeight;
            }
        };
    }

    private static SortableField<WatchListSecurity, Double> priceField(final SortOrderComparator<WatchListSecurity, Double> comparator,
                                                                       final int nameResId) {
        return new SortableField<WatchListSecurity, Double>() {
            @Override
            protected SortOrderComparator<WatchListSecurity, Double> createComparator() {
                return comparator;
            }

            @Override
            protected int defineHeaderShortNameResId() {
                return nameResId;
            }

            @Override
            protected int defineHeaderFullNameResId() {
                return nameResId;
            }

            @Override
            protected String getFieldFormatted(Context context, WatchListSecurity element, Double fieldValue) {
                return FieldFormatUtil.getNumberFormatted(context, fieldValue, Quote.getPrecisionFor(element.getQuote()));
            }
        };
    }

    private static SortableField<WatchListSecurity, Double> volumeField() {
        return new SortableField<WatchListSecurity, Double>() {
            @Override
            protected SortOrderComparator<WatchListSecurity, Double> createComparator() {
                return new WatchListSecurity.VolumeOrderComparator();
            }

            @Override
            protected int defineHeaderShortNameResId() {
                return R.string.volumeFieldMobile;
            }

            @Override
            protected int defineHeaderFullNameResId() {
                return R.string.volumeFieldMobile;
            }

            @Override
            protected String getFieldFormatted(Context context, WatchListSecurity element, Double fieldValue) {
                return FieldFormatUtil.getVolumeFormatted(context, fieldValue);
            }
        };
    }
}
