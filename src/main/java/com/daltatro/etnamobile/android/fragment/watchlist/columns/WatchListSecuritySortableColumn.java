/*
 * Binds the fixed symbol column of the watchlist. Each cell shows the security's name and
 * description, markers for open positions and orders, and, if enabled, a company logo. The column
 * exposes one sortable field that orders rows by symbol. It refreshes on position and order
 * responses so the markers follow the latest data. Position state is fetched lazily: the first
 * bind of a security whose position state is unknown sends a request through DataManager.
 */
package com.daltatro.etnamobile.android.fragment.watchlist.columns;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseSortableTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.CellViewHolder;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.views.SymbolDrawable;
import com.daltatro.etnamobile.android.views.glide.WhiteBackgroundTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class WatchListSecuritySortableColumn extends BaseSortableTFHColumn<WatchListSecurity, String> {

    public WatchListSecuritySortableColumn(boolean notifyOnUpdates) {
        super(notifyOnUpdates);
    }

    @Override
    protected Collection<ResponseType> defineResponseTypes() {
        return Arrays.asList(ResponseType.GET_POSITIONS,
                ResponseType.POSITION_UPDATE,
                ResponseType.ORDER_TAB_UPDATE_INTERNAL,
                ResponseType.ORDER_UPDATE);
    }

    @Override
    protected List<SortableField<WatchListSecurity, String>> defineSortableFields() {
        // Holds a single field. Its formatted text is always the element's name, whatever field
        // value is passed, and its ordering comes from the security's symbol comparator.
        List<SortableField<WatchListSecurity, String>> sortableFields = new ArrayList<>();
        sortableFields.add(new SortableField<WatchListSecurity, String>() {
            @Override
            protected SortOrderComparator<WatchListSecurity, String> createComparator() {
                return new WatchListSecurity.SymbolOrderComparator();
            }

            @Override
            protected int defineHeaderShortNameResId() {
                return R.string.symbolMobile;
            }

            @Override
            protected int defineHeaderFullNameResId() {
                return R.string.symbolMobile;
            }

            @Override
            protected String getFieldFormatted(Context context, WatchListSecurity element, String fieldValue) {
                return element.getName();
            }
        });

        return sortableFields;
    }

    @Override
    protected int defineId() {
        return 26;
    }

    @Override
    protected int defineCellLayoutResId() {
        return R.layout.security_tfh_cell;
    }

    @Override
    protected int defineColumnWidthResId() {
        return R.dimen.fixedColumnWidth;
    }

    @Override
    protected int defineCellHeightResId() {
        return R.dimen.commonRowHeight;
    }

    @Override
    protected int[] defineCellViewIDs() {
        return new int[] { R.id.securityName, R.id.securityDescription, R.id.positionMarker, R.id.orderMarker, R.id.symbolIcon };
    }

    @Override
    protected void onBindCell(CellViewHolder holder, WatchListSecurity element) {
        log("CellViewHolder.onBind: element=" + element);
        String symbol;
        // For options, the first space-separated token of the name is taken as the symbol. For
        // example, a name starting "XYZ " gives symbol XYZ, shown with the option type derived
        // from the full name. The description line carries the rest of the option details without
        // the type.
        if(EtnaSecurityType.Option.equals(element.getSecurityType())) {
            String optionType = FieldFormatUtil.getOptionTypeFromName(element.getName());
            symbol = element.getName().split(" ")[0];
            String modifiedElementName = symbol + " " + optionType;
            holder.getTextView(R.id.securityName).setText(modifiedElementName);
            holder.getTextView(R.id.securityDescription).setText(FieldFormatUtil.getOptionDescriptionFormattedNoType(
                    holder.itemView.getContext(), element.getName()));
        } else {
            // Other securities show their name and description unchanged, and the full name serves
            // as the symbol for the logo.
            symbol = element.getName();
            holder.getTextView(R.id.securityName).setText(element.getName());
            holder.getTextView(R.id.securityDescription).setText(element.getDescription());
        }

        // Unknown position state is set to false before it is requested. The marker stays hidden
        // until the answer arrives, and later binds of the same security do not request it again.
        if (element.getHasPosition() == null) {
            element.setHasPosition(false);
            DataManager.getInstance().getmPositionData().requestPositionFor(element);
        }
        holder.getView(R.id.positionMarker)
                .setVisibility(element.getHasPosition() ? View.VISIBLE : View.GONE);
        // A null order flag counts as no order.
        holder.getView(R.id.orderMarker)
                .setVisibility((element.getHasOrder() != null && element.getHasOrder()) ? View.VISIBLE : View.GONE);

        ImageView symbolDrawable = holder.getImage(R.id.symbolIcon);
        // Logos appear only when both the application configuration and the user's settings allow
        // them; otherwise the icon view is removed from the layout.
        if (DataManager.getInstance().getApplicationConfigurator().isEnableCompanyIcons() &&
                AccountInfoStoreManager.getUserSettings().showCompanyLogos()) {
            symbolDrawable.setVisibility(View.VISIBLE);
            // Any '@' is stripped so the symbol can form the image file name. The placeholder
            // draws the symbol text while the image loads, and the loaded image is given a white
            // background.
            if (symbol.contains("@")) {
                symbol = symbol.replace("@", "");
            }
            Glide.with(symbolDrawable)
                    .load(Uri.parse("https://storage.googleapis.com/iex/api/logos/" + symbol + ".png"))
                    .placeholder(new SymbolDrawable(symbolDrawable.getContext(), symbol))
                    .transform(new WhiteBackgroundTransform())
                    .into(symbolDrawable);
        } else {
            symbolDrawable.setVisibility(View.GONE);
        }
    }
}
