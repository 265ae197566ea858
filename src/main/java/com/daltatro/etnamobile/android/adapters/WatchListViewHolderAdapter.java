/*
 * Lists watch lists in a RecyclerView. Each row shows the list's name and a summary of its
 * securities, plus delete and rename buttons. Button clicks and row clicks are all forwarded to
 * the DataProcessor as WATCHLIST_DELETE, WATCHLIST_RENAME or WATCHLIST_SELECT, together with the
 * row's WatchList. When a watch list disallows modification, both of its buttons are disabled and
 * faded. A single listener per row serves both buttons and tells them apart by view id.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;

import java.util.List;

public class WatchListViewHolderAdapter extends BaseViewHolderAdapter<WatchListViewHolderAdapter.WatchListViewHolder, WatchList> {
    private DataProcessor<WatchList> mWatchlistDataProcessor;

    public WatchListViewHolderAdapter(Context context, List<WatchList> watchlistList, DataProcessor<WatchList> dataProcessor) {
        super(context, watchlistList, R.layout.watchlist_row);
        mWatchlistDataProcessor = dataProcessor;
    }


    @Override
    protected WatchListViewHolder getViewHolder(View view) {
        return new WatchListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WatchListViewHolder viewHolder, int position) {
        final WatchList watchList = getItem(position);
        // For a null item, placeholder text is shown and every listener is cleared, so a recycled
        // holder cannot act on the watch list it showed before.
        if (watchList == null) {
            viewHolder.watchListNameView.setText(R.string.nullPrettyValue);
            viewHolder.watchListDescr.setText(R.string.nullPrettyValue);
            viewHolder.deleteWatchListButton.setOnClickListener(null);
            viewHolder.renameWatchListButton.setOnClickListener(null);
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.watchListNameView.setText(watchList.getName());

            // A null security list counts as empty.
            int count = watchList.getSecurityList() != null ? watchList.getSecurityList().size() : 0;
            // More than one security gives the securitiesDescr string with the count and the
            // comma-joined list. For example, A, B and C give 3 and "A, B, C". Exactly one gives
            // just that element. None gives the empty-list message. Elements are joined with their
            // toString.
            viewHolder.watchListDescr.setText(count > 1
                            ? getContext().getString(R.string.securitiesDescr, count, TextUtils.join(", ", watchList.getSecurityList()))
                            : count == 1 ? TextUtils.join(", ", watchList.getSecurityList()) : getContext().getString(R.string.wlEmptyMessage)
            );

            // One listener instance is shared by both buttons, and onClick picks the operation
            // from the clicked view's id.
            WatchlistOperationsClickListener listener = new WatchlistOperationsClickListener(watchList);
            viewHolder.deleteWatchListButton.setOnClickListener(listener);
            // Enabled state and alpha are set on every bind. This also restores a delete button
            // that onClick disabled on a previous bind.
            viewHolder.deleteWatchListButton.setEnabled(!watchList.isModificationDisallowed());
            viewHolder.deleteWatchListButton.setAlpha(watchList.isModificationDisallowed() ? 0.5f : 1.0f);


            viewHolder.renameWatchListButton.setOnClickListener(listener);
            viewHolder.renameWatchListButton.setEnabled(!watchList.isModificationDisallowed());
            viewHolder.renameWatchListButton.setAlpha(watchList.isModificationDisallowed() ? 0.5f : 1.0f);


            // A click anywhere else on the row selects the watch list.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWatchlistDataProcessor.processData(Op.WATCHLIST_SELECT, watchList);
                }
            });
        }
    }

    private class WatchlistOperationsClickListener implements View.OnClickListener {
        private WatchList mWatchList;

        private WatchlistOperationsClickListener(WatchList watchList) {
            mWatchList = watchList;
        }

        @Override
        public void onClick(View v) {
            //prevent multiple clicks of delete watchlist button
            if (v.getId() == R.id.deleteWatchlistButton)
                v.setEnabled(false);

            // Any view other than the delete button is treated as rename. The delete button stays
            // disabled after its click until the row is bound again.
            mWatchlistDataProcessor.processData(
                    v.getId() == R.id.deleteWatchlistButton
                            ? Op.WATCHLIST_DELETE
                            : Op.WATCHLIST_RENAME,
                    mWatchList
            );
        }
    }

    public static class WatchListViewHolder extends RecyclerView.ViewHolder {
        private TextView watchListNameView;
        private TextView watchListDescr;
        private View deleteWatchListButton;
        private View renameWatchListButton;

        /**
         * The delete button is found by R.id.deleteWatchlistButton, the same id the listener
         * compares against to choose WATCHLIST_DELETE.
         */
        private WatchListViewHolder(View itemView) {
            super(itemView);

            watchListNameView = itemView.findViewById(R.id.watchListName);
            watchListDescr = itemView.findViewById(R.id.watchListDescr);
            deleteWatchListButton = itemView.findViewById(R.id.deleteWatchlistButton);
            renameWatchListButton = itemView.findViewById(R.id.renameWatchlistButton);
        }
    }
}
