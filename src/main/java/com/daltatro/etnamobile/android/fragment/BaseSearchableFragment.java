/*
 * Adds a delayed symbol search box to a data fragment. Typed text is stored in currentSearch and
 * restarts a 500 ms timer; when it finishes, the box shows its loading state and DataManager is
 * asked for matches. The SEARCH_WATCHLIST_SYMBOL answer refills the adapter, filters it by the
 * box's current text and opens the drop-down if the box still has focus; an error only clears the
 * loading state. The subclass's processor is fetched once in onActivityCreated, and its operations
 * decide whether clicking a suggestion and the IME next key are wired.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.BaseSearchAdapter;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.alert.CreatePriceAlertFragment;
import com.daltatro.etnamobile.android.fragment.trade.MutualFundTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.textwatchers.SearchTextWatcher;
import com.daltatro.etnamobile.android.views.EditTextWithClearOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens with a symbol search box (R.id.searchView). A search starts 500 ms after the
 * last typed character; the results drop down under the box, and what a picked result does is up
 * to the subclass's data processor.
 */
public abstract class BaseSearchableFragment extends BaseDataFragment {

    protected BaseSearchAdapter searchAdapter;
    private EditTextWithClearOption searchView;
    private DataProcessorEx<Security> searchProcessor;
    /**
     * The text of the pending or last started search; null once the box is emptied, so the next
     * text always counts as new.
     */
    private String currentSearch;

    /**
     * Interval and total are both 500 ms, so onTick has nothing to do and only onFinish matters;
     * restarting on each new text means a search runs only after 500 ms without changes.
     */
    private final CountDownTimer searchTimer = new CountDownTimer(500, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            searchView.setLoading(true);
            // Searches with currentSearch as it is when the timer ends, not as it was when the
            // timer started.
            DataManager.getInstance().searchSymbol(currentSearch);
        }
    };

    protected BaseSearchableFragment(List<ResponseType> responseTypes) {
        // SEARCH_WATCHLIST_SYMBOL is added to the subclass's types, and BaseDataFragment then adds
        // SESSION_OPENED, so this class hears search results without each subclass listing them.
        super(includeResponseTypes(responseTypes));
    }

    private static List<ResponseType> includeResponseTypes(List<ResponseType> responseTypes) {
        // Copies into an ArrayList before adding, so a fixed-size list such as one from
        // Arrays.asList can be passed in.
        List<ResponseType> result = new ArrayList<>(responseTypes);
        result.add(ResponseType.SEARCH_WATCHLIST_SYMBOL);
        return result;
    }

    /**
     * What the search results' row actions and a picked result do.
     */
    protected abstract DataProcessorEx<Security> defineDataProcessor();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched once here; its operations set decides below which listeners are installed.
        searchProcessor = defineDataProcessor();
        searchAdapter = new BaseSearchAdapter(getActivity(), searchProcessor, DataManager.getInstance().getApplicationConfigurator());
        searchAdapter.setNotifyOnChange(true);
        searchView = getView().findViewById(R.id.searchView);
        searchView.setHint(R.string.enterSymbolHintMobile);
        searchView.setAdapter(searchAdapter);
        searchView.addTextChangedListener(new SearchTextWatcher(searchAdapter, 1, new SearchTextWatcher.TextProcessor() {
            @Override
            public void processText(String input) {
                // Equal text leaves a pending timer running instead of delaying it again.
                if (currentSearch == null || !currentSearch.equals(input)) {
                    currentSearch = input;
                    // Cancel before start, so the countdown begins again from the full 500 ms.
                    searchTimer.cancel();
                    searchTimer.start();
                }
            }

            @Override
            public void onInputEmptiness() {
                currentSearch = null;
                // Cancelling here keeps a search for the old text from running after the box was
                // cleared.
                searchTimer.cancel();
            }
        }));
        // Suggestion clicks are only wired when the processor handles SECURITY_DETAILS.
        if (searchProcessor.operations().contains(Op.SECURITY_DETAILS)) {
            searchView.setOnItemClickListener((parent, view, position, id) -> {
                hidePopup();
                searchProcessor.processData(Op.SECURITY_DETAILS, (Security) parent.getAdapter().getItem(position));
            });
        }
        if (searchProcessor.operations().contains(Op.SECURITY_SEARCH_NEXT)) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            searchView.setOnEditorActionListener((view, actionId, event) -> {
                // Accepts the IME next action or an Enter key event. A hardware key sends both
                // down and up, so only the down event, or an IME action with no event, takes the
                // first suggestion.
                if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The first suggestion is taken; the key is used up even without one.
                    if (!searchAdapter.isEmpty() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        hidePopup();
                        searchProcessor.processData(Op.SECURITY_SEARCH_NEXT, searchAdapter.getItem(0));
                    }
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending search whose onFinish would otherwise touch the search box of a
        // destroyed view.
        searchTimer.cancel();
    }

    @Override
    protected void onRequestDataAsync() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        // searchView is null before onActivityCreated, so a result that arrives earlier is
        // ignored.
        if (response.getResponseType() == ResponseType.SEARCH_WATCHLIST_SYMBOL && searchView != null) {
            searchAdapter.clear();
            searchAdapter.addAll((List<WatchListSecurity>) response.getResult());
            // The text may have grown while the search ran, so the results are filtered again.
            searchAdapter.getFilter().filter(searchView.getText());
            searchView.setLoading(false);
            // The drop-down only opens while the user is still in the box.
            if (searchView.hasFocus()) {
                searchView.showDropDown();
            }
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        if (response.getResponseType() == ResponseType.SEARCH_WATCHLIST_SYMBOL && searchView != null) {
            searchView.setLoading(false);
        }
        // The base class still handles the error and decides the return value.
        return super.onMessageError(response);
    }

    /**
     * Called before each pick action, so the suggestion list and the keyboard are gone when the
     * next screen opens.
     */
    protected void hidePopup() {
        searchView.dismissDropDown();
        hideKeyboard(searchView);
    }

    /**
     * Opens the trade ticket for the security; mutual funds get their own ticket.
     */
    protected void processSearchResultActionTrade(Security security) {
        // Only a WatchListSecurity carries a security type; any other Security gets the regular
        // trade ticket.
        boolean mutualFund = security instanceof WatchListSecurity
                && EtnaSecurityType.MutualFund.equals(((WatchListSecurity) security).getSecurityType());
        // QuoteDetailsActivity receives the fragment class to show and the security as extras.
        startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                .putExtra("fragmentClassData", mutualFund ? MutualFundTradeFragment.class : TradeFragment.class)
                .putExtra("selectedSecurity", security));
    }

    protected void processSearchResultCreateAlert(Security security) {
        // Same activity and extras as the trade action, but the fragment shown is the price alert
        // form.
        startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                .putExtra("fragmentClassData", CreatePriceAlertFragment.class)
                .putExtra("selectedSecurity", security));
    }
}
