/*
 * Shows the securities of a watch list that is being edited, ordered by the symbol comparator, and
 * lets a row be removed by a swipe or by its delete button. Both paths end in onItemDismiss. It
 * reports Op.SECURITY_REMOVE_FROM_WATCHLIST to the data processor, then drops the item from the
 * adapter's list and notifies the RecyclerView, but only while modificationAllowed is true. The
 * setter only changes the flag, so rows already bound keep their button state until they are bound
 * again.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.helper.ItemTouchHelperAdapter;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

public class SymbolsLayoutAdapterEx extends LayoutElementAdapter<WatchListSecurity> implements ItemTouchHelperAdapter {
    private DataProcessor<Security> mSymbolDataProcessor;
    private boolean modificationAllowed;

    public SymbolsLayoutAdapterEx(Context context, List<WatchListSecurity> watchListSecurities, DataProcessor<Security> symbolDataProcessor, boolean modificationAllowed) {
        super(context, watchListSecurities, false);
        // Orders the rows by the symbol comparator before any row is bound.
        sortWith(new WatchListSecurity.SymbolOrderComparator());
        mSymbolDataProcessor = symbolDataProcessor;
        this.modificationAllowed = modificationAllowed;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemDismiss(int position) {
        // While modification is disallowed a dismiss is ignored and the item stays in the list.
        if (modificationAllowed) {
            // The processor has to be called before the removal, because getDataItem(position)
            // must still return the dismissed item.
            mSymbolDataProcessor.processData(Op.SECURITY_REMOVE_FROM_WATCHLIST, getDataItem(position));
            getDataList().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new LayoutViewHolderEx(parent, R.layout.watchlist_editor_row, R.id.symbolName, R.id.symbolDescription, R.id.deleteSymbolButton) {
            @Override
            public void onItemSelected() {
                super.onItemSelected();
                // During a swipe or drag the row is tinted with the theme's danger colour.
                // onItemClear undoes this by setting background resource 0, which removes the
                // background.
                itemView.setBackgroundColor(SymbolsLayoutAdapterEx.this.getColorById(R.attr.colorDanger));
            }

            @Override
            public void onItemClear() {
                super.onItemClear();
                itemView.setBackgroundResource(0);
            }
        };
    }

    @Override
    public void onBind(LayoutViewHolderEx vh, final WatchListSecurity security) {

        // For an option, the symbol column shows the first space-separated token of its name
        // followed by the option type taken from the full name. The description is formatted from
        // the name without the type. Other securities show their name and description unchanged.
        if (EtnaSecurityType.Option.equals(security.getSecurityType())) {

            String type = FieldFormatUtil.getOptionTypeFromName(security.getName());

            String code  = security.getName().split(" ")[0];
            code =code+" "+type;
            vh.getTextView(R.id.symbolName).setText(code);

            vh.getTextView(R.id.symbolDescription).setText( FieldFormatUtil.getOptionDescriptionFormattedNoType(context,security.getName() ));
        }
        else {
            vh.getTextView(R.id.symbolName).setText(security.getName());
            vh.getTextView(R.id.symbolDescription).setText(security.getDescription());
        }

        View deleteSymbolButton = vh.getView(R.id.deleteSymbolButton);
        deleteSymbolButton.setEnabled(modificationAllowed);
        // A disabled delete button is drawn at half opacity.
        deleteSymbolButton.setAlpha(modificationAllowed ? 1.0f : 0.5f);
        deleteSymbolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up when the click happens, not captured at bind time,
                // because earlier removals shift positions. indexOf returns -1 if the item is
                // already gone, and then nothing happens.
                int position = getDataList().indexOf(security);
                if (position >= 0) {
                    onItemDismiss(position);
                }
            }
        });
    }

    public boolean isModificationAllowed() {
        return modificationAllowed;
    }

    public void setModificationAllowed(boolean modificationAllowed) {
        this.modificationAllowed = modificationAllowed;
    }
}
