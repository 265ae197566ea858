/*
 * Lists the user's watchlists and acts on them through row operations and a name dialog.
 * onRequestDataAsync asks the data manager for the lists, and the GET_WATCHLISTS reply fills the
 * adapter. Each add, delete or rename reply, and each failed request other than GET_WATCHLISTS,
 * requests the lists again. The fragment is its adapter's DataProcessor: selecting a row ends the
 * activity with that list's id, delete sends a request at once, and rename and the add button open
 * showNameDialog.
 */
package com.daltatro.etnamobile.android.fragment.watchlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.WatchListViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's watchlists: tapping one returns its id in "selectedWatchlistId" with RESULT_OK; the
 * rows also delete and rename, and the add button creates a new one.
 */
public class WatchlistSelectorFragment extends BaseDataFragment implements DataProcessor<WatchList> {
    private WatchListViewHolderAdapter adapter;
    private TextView noDataMessage;

    public WatchlistSelectorFragment() {
        // The reply types this screen reacts to in onMessageOk and onMessageError.
        super(Arrays.asList(ResponseType.GET_WATCHLISTS, ResponseType.ADD_WATCHLIST,
                ResponseType.DELETE_WATCHLIST, ResponseType.RENAME_WATCHLIST));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.watchlists_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.watchlistsMobile);
        noDataMessage = getView().findViewById(R.id.noDataMessage);
        adapter = new WatchListViewHolderAdapter(getContext(), new ArrayList<WatchList>(), this);
        initRecyclerView(R.id.dataList, adapter);
        // Passing null makes the dialog create a new list instead of renaming one.
        getView().findViewById(R.id.AddWatchlistButton).setOnClickListener(v -> showNameDialog(null));
    }

    @Override
    protected void onRequestDataAsync() {
        // Only sends the request; the lists arrive as GET_WATCHLISTS in onMessageOk.
        DataManager.getInstance().getmWatchlistData().requestWatchLists();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case GET_WATCHLISTS:
                // The empty message depends on the adapter after the update, so it is set
                // afterwards.
                updateAdapter(adapter, (List<WatchList>) response.getResult());
                noDataMessage.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case ADD_WATCHLIST:
            case DELETE_WATCHLIST:
            case RENAME_WATCHLIST:
                // The data manager has the change by now; the list is read again from it.
                onRequestDataAsync();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        // The rows are drawn again, e.g. to enable a delete button that was pressed.
        if (response.getResponseType() != ResponseType.GET_WATCHLISTS) {
            // Leaving out GET_WATCHLISTS stops a failing list request from requesting itself again
            // in a loop.
            onRequestDataAsync();
        }
        return super.onMessageError(response);
    }

    @Override
    public void processData(Op operation, WatchList watchList) {
        switch (operation) {
            case WATCHLIST_SELECT:
                // The id goes back in the same intent that started the activity, under
                // "selectedWatchlistId", the key the editor screen reads from its intent.
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("selectedWatchlistId", watchList.getId()));
                getActivity().finish();
                break;
            case WATCHLIST_DELETE:
                // Deletes at once, with no confirmation; the lists are read again on the reply,
                // whether it succeeds or fails.
                DataManager.getInstance().sendDeleteWatchlist(watchList);
                break;
            case WATCHLIST_RENAME:
                showNameDialog(watchList);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the name of a new watchlist (null) or the new name of the given one.
     */
    private void showNameDialog(final WatchList watchList) {
        // Inflated with no parent, since the view is placed in the dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_text_layout, null);
        final EditText nameInput = view.findViewById(R.id.WatchlistNameTextbox);
        if (watchList != null) {
            nameInput.setText(watchList.getName());
        }
        // Closes any dialog the base may be showing before alertDialog is replaced.
        hideAlert();
        alertDialog = AlertBuilder.createAlertFromView(getActivity(),
                getString(watchList == null ? R.string.newWatchlistMobile : R.string.renameWatchlistMobile), view);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.okMobile), (dialog, which) -> {
            // The name is trimmed, so an input of only spaces becomes empty and nothing is sent.
            // The dialog still closes, as a positive button does by default.
            String name = nameInput.getText().toString().trim();
            if (name.isEmpty()) {
                return;
            }
            if (watchList == null) {
                DataManager.getInstance().sendAddWatchlist(name);
            } else {
                // The reply comes back as RENAME_WATCHLIST, after which onMessageOk reads the
                // lists again.
                DataManager.getInstance().sendRenameWatchlist(watchList, name);
            }
        });
        alertDialog.show();
        showKeyboardDelayed(nameInput);
    }
}
