/*
 * Keeps one watchlist as the current one and keeps its display in step with server replies. The
 * constructor adds the watchlist reply types to the ones a subclass asks for, so that onMessageOk
 * receives them. onRequestDataAsync asks the data manager for the current list, and the
 * GET_CURRENT_WATCHLIST reply goes through setupCurrentWatchlist into the subclass's
 * setupWatchlistContentAdapter. Row actions go through dataProcessor. Search results go through
 * the processor from defineDataProcessor, which passes anything it does not handle itself to
 * dataProcessor. Add, delete and rename replies for the current list are compared with the old
 * copy in showChanges, and onUndo sends the reverse requests.
 */
package com.daltatro.etnamobile.android.fragment.watchlist;

import android.content.Intent;

import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.SecurityDetailsActivity;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseSearchableFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Base of the screens that show and edit the current watchlist: securities are added from the
 * search box and removed from the rows; each change to the list is reported in a snackbar that can
 * undo it. Subclasses show the list in setupWatchlistContentAdapter.
 */
public abstract class BaseWatchlistContentManagementFragment extends BaseSearchableFragment
        implements AlertBuilder.UndoModificationListener {

    /**
     * Set only in setupCurrentWatchlist and may be null when no list was found. Add and remove
     * requests go to this list, and onMessageOk compares its id with each change reply so that
     * changes to other lists are ignored.
     */
    protected WatchList currentWatchList;

    /**
     * What the watchlist rows do.
     */
    protected final DataProcessor<Security> dataProcessor = new DataProcessor<Security>() {
        @Override
        public void processData(Op operation, Security security) {
            // Only details and removal are handled here; any other operation does nothing. Removal
            // only sends a request, and the shown list is rebuilt when the
            // DELETE_SYMBOL_FROM_WATCHLIST reply reaches onMessageOk.
            switch (operation) {
                case SECURITY_DETAILS:
                    startActivity(new Intent(getActivity(), SecurityDetailsActivity.class).putExtra("selectedSecurity", security));
                    break;
                case SECURITY_REMOVE_FROM_WATCHLIST:
                    DataManager.getInstance().removeSecurityFromWatchlist(currentWatchList, security);
                    break;
                default:
                    break;
            }
        }
    };

    protected BaseWatchlistContentManagementFragment(List<ResponseType> responseTypes) {
        super(includeResponseTypes(responseTypes));
    }

    /**
     * Copies the subclass's types before appending, so the list passed in is not changed and need
     * not be modifiable; an Arrays.asList list would throw on addAll. Duplicates are kept: a
     * subclass that passes GET_WATCHLISTS ends up with it twice.
     */
    private static List<ResponseType> includeResponseTypes(List<ResponseType> responseTypes) {
        List<ResponseType> result = new ArrayList<>(responseTypes);
        result.addAll(Arrays.asList(ResponseType.GET_WATCHLISTS, ResponseType.GET_CURRENT_WATCHLIST,
                ResponseType.ADD_SYMBOL_TO_WATCHLIST, ResponseType.DELETE_SYMBOL_FROM_WATCHLIST,
                ResponseType.RENAME_WATCHLIST, ResponseType.DELETE_WATCHLIST));
        return result;
    }

    /**
     * Shows the watchlist's securities; shouldAllowToRemoveItem is false for a read-only list.
     */
    protected abstract void setupWatchlistContentAdapter(WatchList watchList, boolean shouldAllowToRemoveItem);

    @Override
    protected DataProcessorEx<Security> defineDataProcessor() {
        // Search results offer exactly the four listed operations. SECURITY_DETAILS has no case in
        // the switch, so it falls through default to dataProcessor, which opens the details
        // screen.
        return new DataProcessorEx<Security>() {
            @Override
            public Collection<Op> operations() {
                return Arrays.asList(Op.SECURITY_DETAILS, Op.SECURITY_ADD_TO_WATCHLIST, Op.SECURITY_TRADE, Op.SECURITY_CREATE_ALERT);
            }

            @Override
            public void processData(Op operation, Security security) {
                switch (operation) {
                    case SECURITY_ADD_TO_WATCHLIST:
                        // Hides the popup and then sends the request. The list itself changes only
                        // when the ADD_SYMBOL_TO_WATCHLIST reply arrives in onMessageOk.
                        hidePopup();
                        DataManager.getInstance().addSecurityToWatchlist(currentWatchList, security);
                        break;
                    case SECURITY_TRADE:
                        processSearchResultActionTrade(security);
                        break;
                    case SECURITY_CREATE_ALERT:
                        processSearchResultCreateAlert(security);
                        break;
                    default:
                        dataProcessor.processData(operation, security);
                        break;
                }
            }
        };
    }

    @Override
    protected void onRequestDataAsync() {
        // Only sends the request; the answer arrives as GET_CURRENT_WATCHLIST in onMessageOk.
        DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
    }

    /**
     * Makes the watchlist the current one everywhere (also for the next start) and shows it.
     */
    protected void setupCurrentWatchlist(WatchList watchList) {
        currentWatchList = watchList;
        DataManager.getInstance().getmWatchlistData().setCurrentWatchList(getContext(), watchList);
        // A null list counts as not modifiable, so both the search adapter and the subclass get
        // false.
        boolean modifiable = watchList != null && !watchList.isModificationDisallowed();
        // searchAdapter comes from the base class and can be null; in that case only the content
        // adapter is updated.
        if (searchAdapter != null) {
            searchAdapter.setModificationAllowed(modifiable);
        }
        setupWatchlistContentAdapter(watchList, modifiable);
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case GET_WATCHLISTS:
                // The lists have just arrived, so the current one can be resolved now.
                DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
                break;
            case GET_CURRENT_WATCHLIST:
                // The result may be null, which setupCurrentWatchlist turns into a read-only state
                // with no list.
                setupCurrentWatchlist((WatchList) response.getResult());
                break;
            case ADD_SYMBOL_TO_WATCHLIST:
            case DELETE_SYMBOL_FROM_WATCHLIST:
            case RENAME_WATCHLIST:
                WatchList changed = (WatchList) response.getResult();
                // Replies for other lists are ignored. showChanges has to run before
                // setupCurrentWatchlist, because it needs the old copy that setupCurrentWatchlist
                // replaces.
                if (currentWatchList != null && currentWatchList.getId() == changed.getId()) {
                    showChanges(currentWatchList, changed);
                    setupCurrentWatchlist(changed);
                }
                break;
            case DELETE_WATCHLIST:
                // Here the result is the deleted list's id, not a list. If it was the current
                // list, a new current list is requested, and its reply rebuilds the screen.
                if (currentWatchList != null && currentWatchList.getId() == (Long) response.getResult()) {
                    DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Works out the differences by element equality. For example, before {A, B} and after {B, C}
     * give added [C] and deleted [A]. A rename gives two empty lists, but the snackbar builder is
     * still called.
     */
    private void showChanges(WatchList before, WatchList after) {
        List<WatchListSecurity> added = new ArrayList<>(after.getSecurityList());
        added.removeAll(before.getSecurityList());
        List<WatchListSecurity> deleted = new ArrayList<>(before.getSecurityList());
        deleted.removeAll(after.getSecurityList());
        // A reply can arrive while the fragment is detached or has no view. The snackbar is then
        // skipped, but the caller still updates the list.
        if (isAdded() && getView() != null) {
            AlertBuilder.showWatchListUpdatedSnackbar((BaseToolbarActivity) getActivity(), getView(), after, added, deleted, this);
        }
    }

    @Override
    public void onUndo(WatchList watchList, List<WatchListSecurity> addedSecurities, List<WatchListSecurity> deletedSecurities) {
        // Reverses the change with one request per security: added securities are removed and
        // deleted ones are added back. Each reply then goes through onMessageOk like any other
        // change.
        for (WatchListSecurity security : addedSecurities) {
            DataManager.getInstance().removeSecurityFromWatchlist(watchList, security);
        }
        for (WatchListSecurity security : deletedSecurities) {
            DataManager.getInstance().addSecurityToWatchlist(watchList, security);
        }
    }
}
