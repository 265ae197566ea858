/*
 * Builds the positions table from one fixed column and nine scrolling single-field columns. Each
 * scrolling column comes from the helpers column() and field(), which combine a Position
 * comparator, a header string, a number format and a sign-colour flag. The comparator supplies
 * both the sort order and the value that is displayed and coloured. BaseTFHModel receives the
 * settings key and the initial column string through the overrides.
 */
package com.daltatro.etnamobile.android.fragment.position;

import android.content.Context;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.entities.tfh.SingleFieldColumn;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.fragment.position.columns.PositionFixedSortableColumn;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions table: symbol, quantity and average price stay fixed; quote prices, change %,
 * P/L and market value scroll, in the user's saved order and selection
 * (R.string.initialPositionColumns at first). P/L and change are coloured by their sign.
 */
public class PositionTableModel extends BaseTFHModel<Position> {

    /**
     * Format codes read by field(). PRICE prints at the quote's precision, PERCENT uses
     * getPercentsFormatted, and DOLLARS uses two decimals.
     */
    private static final int PRICE = 0, PERCENT = 1, DOLLARS = 2;

    public PositionTableModel(Context context) {
        super(context);
    }

    @Override
    protected BaseTFHColumn<Position> defineFixedColumn() {
        return new PositionFixedSortableColumn(true);
    }

    @Override
    protected List<BaseTFHColumn<Position>> defineScrollingColumns() {
        // Ids run from 1 to 9 with no repeats. The price columns (last, bid, ask, mark) use the
        // quote cell layout and the rest use the field cell layout.
        List<BaseTFHColumn<Position>> columns = new ArrayList<>();
        columns.add(column(1, R.layout.position_qoute_tfh_cell, field(new Position.LastOrderComparator(), R.string.lastMobile, PRICE, false)));
        // Change %, P/L day, P/L open and realized P/L are coloured by sign. Market value and the
        // prices keep their default colour.
        columns.add(column(2, R.layout.position_field_tfh_cell, field(new Position.ChangePercentComparator(), R.string.changePercentMobile, PERCENT, true)));
        columns.add(column(3, R.layout.position_field_tfh_cell, field(new Position.GainDayComparator(), R.string.plDayMobile, DOLLARS, true)));
        columns.add(column(4, R.layout.position_field_tfh_cell, field(new Position.GainOpenComparator(), R.string.plOpenMobile, DOLLARS, true)));
        columns.add(column(5, R.layout.position_field_tfh_cell, field(new Position.MarketValueComparator(), R.string.marketValueFieldMobile, DOLLARS, false)));
        columns.add(column(6, R.layout.position_field_tfh_cell, field(new Position.RealizedProfitLossComparator(), R.string.realizedPLMobile, DOLLARS, true)));
        columns.add(column(7, R.layout.position_qoute_tfh_cell, field(new Position.BidOrderComparator(), R.string.bidMobile, PRICE, false)));
        columns.add(column(8, R.layout.position_qoute_tfh_cell, field(new Position.AskOrderComparator(), R.string.askMobile, PRICE, false)));
        columns.add(column(9, R.layout.position_qoute_tfh_cell, field(new Position.MarkOrderComparator(), R.string.markFieldMobile, PRICE, false)));
        return columns;
    }

    @Override
    protected String getColumnSettingsKey() {
        return "POSITION_TABLE_COLUMNS";
    }

    @Override
    public int getInitialSettingsStringRes() {
        return R.string.initialPositionColumns;
    }

    private static BaseTFHColumn<Position> column(int id, int layoutResId, SortableField<Position, Double> field) {
        // Every column shares the positions row height and names both QUOTE_UPDATE and
        // POSITION_UPDATE, so quote ticks and position changes both concern these cells.
        return new SingleFieldColumn<>(id, layoutResId, R.dimen.commonRowHeightPositions, field,
                ResponseType.QUOTE_UPDATE, ResponseType.POSITION_UPDATE);
    }

    /**
     * Builds an anonymous SortableField whose comparator gives the sort order and the value. Both
     * the short and the full header use the same string.
     */
    private static SortableField<Position, Double> field(final SortOrderComparator<Position, Double> comparator, final int nameResId,
                                                        final int format, final boolean signColored) {
        return new SortableField<Position, Double>() {
            @Override
            protected SortOrderComparator<Position, Double> createComparator() {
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
            protected String getFieldFormatted(Context context, Position element, Double value) {
                // The default branch serves PRICE: the number is printed at the precision of the
                // position's quote.
                switch (format) {
                    case PERCENT:
                        return FieldFormatUtil.getPercentsFormatted(context, 1, value, (BaseTradeInfo) element, true);
                    case DOLLARS:
                        // Dollar amounts always show two decimals.
                        return FieldFormatUtil.getDollarsFormatted(context, 1, value, 2, false);
                    default:
                        return FieldFormatUtil.getNumberFormatted(context, value, Quote.getPrecisionFor(element.getQuote()));
                }
            }

            @Override
            public void onBindField(Context context, TextView view, Position element) {
                // The base class sets the text first, then the colour is applied on top of it.
                super.onBindField(context, view, element);
                if (signColored) {
                    // The colour comes from the comparator's value for this position. The context
                    // must be a BaseToolbarActivity; any other context throws ClassCastException
                    // at this cast.
                    view.setTextColor(((BaseToolbarActivity) context).getFieldColorByValue(comparator.getField(element)));
                }
            }
        };
    }
}
