/*
 * Defines a sortable table column for Position rows that shows the symbol, quantity and average
 * open price, plus an optional company logo. defineSortableFields supplies three fields, and
 * onBindCell reads them back by index 0, 1 and 2 into the matching text views, so the two methods
 * must keep the same order. The column reacts only to POSITION_UPDATE responses, and the remaining
 * define methods give the cell layout, the column width and the row height. The logo is loaded
 * with Glide and is shown only when both the application configuration and the user's settings
 * allow company logos.
 */
package com.daltatro.etnamobile.android.fragment.position.columns;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseSortableTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.CellViewHolder;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.fragment.position.fields.AvgOpenPriceField;
import com.daltatro.etnamobile.android.fragment.position.fields.QtyField;
import com.daltatro.etnamobile.android.fragment.position.fields.SymbolField;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.views.SymbolDrawable;
import com.daltatro.etnamobile.android.views.glide.WhiteBackgroundTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PositionFixedSortableColumn extends BaseSortableTFHColumn<Position, Double> {

    public PositionFixedSortableColumn(boolean isSorted) {
        super(isSorted);
    }


    /**
     * The order matters: onBindCell binds the field at index 0 to the name view, index 1 to the
     * quantity view and index 2 to the average price view, so reordering this list swaps the
     * displayed values unless onBindCell changes too.
     */
    @Override
    protected List<SortableField<Position, Double>> defineSortableFields() {
        List<SortableField<Position, Double>> fields = new ArrayList<>();

        fields.add(new SymbolField());
        fields.add(new QtyField());
        fields.add(new AvgOpenPriceField());

        return fields;
    }

    @Override
    protected Collection<ResponseType> defineResponseTypes() {

        return Arrays.asList(ResponseType.POSITION_UPDATE);
    }

    /**
     * Three IDs are text views filled by the fields; the fourth is the logo image handled by
     * bindCompanyIcon.
     */
    @Override
    protected int[] defineCellViewIDs() {
        return new int[] { R.id.positionSecurityName, R.id.positionQuantity,
                            R.id.positionAvgPrice, R.id.symbolIcon};
    }

    @Override
    protected int defineId() {
        return 12;
    }

    /**
     * Walks fieldIndex from 0 to 2 alongside the three text views, then binds the logo.
     */
    @Override
    protected void onBindCell(CellViewHolder vh, Position position) {

        Context context = vh.itemView.getContext();
        TextView tv;
        int fieldIndex = 0;
        tv = vh.getTextView(R.id.positionSecurityName);
        getFields().get(fieldIndex).onBindField(context, tv, position);
        fieldIndex++;
        tv = vh.getTextView(R.id.positionQuantity);
        getFields().get(fieldIndex).onBindField(context, tv, position);
        fieldIndex++;
        tv = vh.getTextView(R.id.positionAvgPrice);
        getFields().get(fieldIndex).onBindField(context, tv, position);

        bindCompanyIcon(vh, position);
    }

    /**
     * A layout without the logo view is skipped entirely, so this stays harmless for cells that
     * lack it.
     */
    private void bindCompanyIcon(CellViewHolder vh, Position entity) {
        ImageView ivCompanyIcon = vh.itemView.findViewById(R.id.symbolIcon);
        if (ivCompanyIcon != null) {
            if(DataManager.getInstance().getApplicationConfigurator().isEnableCompanyIcons()
                    && AccountInfoStoreManager.getUserSettings().showCompanyLogos()) {
                ivCompanyIcon.setVisibility(View.VISIBLE);
                // Keeps only the part of the symbol before the first space, e.g. "ABC 123" becomes
                // "ABC", then drops every '@', e.g. "@XY" becomes "XY", so the logo lookup uses
                // the bare ticker.
                String security = entity.getSymbol().contains(" ") ? entity.getSymbol().split(" ")[0] : entity.getSymbol();
                if (security.contains("@")) { // strip '@' from the symbol
                    security = security.replace("@","");
                }
                // Until the remote image arrives, or if it fails, the placeholder draws the ticker
                // text; the transform puts the loaded logo on a white background.
                Glide.with(ivCompanyIcon)
                        .load(Uri.parse("https://storage.googleapis.com/iex/api/logos/" + security + ".png"))
                        .placeholder(new SymbolDrawable(ivCompanyIcon.getContext(), security))
                        .transform(new WhiteBackgroundTransform())
                        .into(ivCompanyIcon);
            } else {
                // GONE rather than INVISIBLE, so a disabled logo takes no space in the cell.
                ivCompanyIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int defineCellLayoutResId() {
        return R.layout.position_fixed_tfh_cell;
    }

    @Override
    protected int defineColumnWidthResId() {
        return R.dimen.fixedColumnWidthPositions;
    }

    @Override
    protected int defineCellHeightResId() {
        return R.dimen.commonRowHeightPositions;
    }

}
