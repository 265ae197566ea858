/*
 * Shows the option chain for one security and lets the user pick call or put legs from it. On a
 * data request it asks for user settings, expiration dates, a quote and the current watchlist; the
 * expirations response fills the expiration spinner and triggers the options request, and the
 * options response fills the list and subscribes its rows to quotes. Row selections come back
 * through processData into a set that both the selection toolbar and the trade ticket read. Adding
 * the selection to the watchlist sends one security at a time, and each add response sends the
 * next. A horizontal swipe slides the rows and headers to reveal the call or the put interest and
 * volume columns.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.SecurityDetailsActivity;
import com.daltatro.etnamobile.android.adapters.ExpirationDatesCustomSpinnerAdapter;
import com.daltatro.etnamobile.android.adapters.OptionChainLayoutAdapter;
import com.daltatro.etnamobile.android.adapters.StrikeRangeSpinnerAdapter;
import com.daltatro.etnamobile.android.adapters.helper.OptionChainSwipeAdapterListener;
import com.daltatro.etnamobile.android.adapters.helper.OptionChainSwipeCallback;
import com.daltatro.etnamobile.android.adapters.helper.OptionInterestCellDecoration;
import com.daltatro.etnamobile.android.adapters.helper.OptionVolumeCellDecoration;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.operations.GetOptionsOperation;
import com.daltatro.etnamobile.android.entities.responses.LongResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.WatchListResponse;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.trade.OptionTicketFragmentEx;
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseViewType;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Handles two kinds of input: responses from the data layer for the types listed in the
 * constructor, and select or deselect events from the row adapter, which receives this fragment as
 * its DataProcessorEx.
 */
public class OptionChainFragment extends BaseDataFragment implements DataProcessorEx<OptionChainFragment.OptionInfo> {

    /**
     * Set in onActivityCreated; every method that touches views relies on it, so they assume that
     * call has already run.
     */
    private ScreenViewHolder vh;
    private Security security;
    /**
     * Null until the expiration spinner first reports a selection. Its listener uses that null
     * state to tell the first selection apart from a user change.
     */
    private Expiration selectedExpiration;
    /**
     * Holds a strike-range value from the strike spinner, which lists 0 to 8. It stays null until
     * the spinner's first selection, like selectedExpiration.
     */
    private Integer selectedStrikeRange;
    private ArrayAdapter<Expiration> expirationsAdapter;
    private StrikeRangeSpinnerAdapter strikeRangeAdapter;
    private OptionChainLayoutAdapter optionAdapter;
    /**
     * Holds a WatchList built from the last response, not the response object itself. The add and
     * delete handler diffs each new response against it before replacing it.
     */
    protected WatchList currentWatchList;
    protected UserSettings userSettings;
    /**
     * optionsSelected is the same set instance handed to the row adapter, so adapter and fragment
     * share it. optionsToBeAdded is the queue drained one element per watchlist add request.
     */
    private Set<OptionInfo> optionsSelected , optionsToBeAdded;
    /**
     * True while a batch of watchlist adds is running. Add responses and add errors only advance
     * the queue when it is set.
     */
    private boolean waitingForWatchListUpdate = false;

    public OptionChainFragment() {
        // Passes the response types this screen receives to the base class. The switches in
        // onMessageOk and onMessageError handle these types.
        super(Arrays.asList(ResponseType.QUOTE_UPDATE, ResponseType.GET_EXPIRATIONS,
                ResponseType.GET_OPTIONS, ResponseType.USER_SETTINGS_UPDATE_INTERNAL,
                ResponseType.GET_WATCHLISTS, ResponseType.GET_CURRENT_WATCHLIST,
                ResponseType.ADD_SYMBOL_TO_WATCHLIST, ResponseType.DELETE_SYMBOL_FROM_WATCHLIST,
                ResponseType.DELETE_WATCHLIST, ResponseType.RENAME_WATCHLIST));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id that ScreenViewHolder looks up; a missing id leaves a
        // null field.
        return inflater.inflate(R.layout.option_chain , container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views, selection sets, the security and the adapters are all built before the base class
        // call further down. Anything that reacts to that call therefore finds them ready.
        vh = new ScreenViewHolder(getView());
        optionsSelected = new HashSet<>();
        optionsToBeAdded = new HashSet<>();

        Intent intent = getActivity().getIntent();
        // Without this extra, security stays null.
        if(intent.hasExtra("selectedSecurity"))
            security = (Security) intent.getSerializableExtra("selectedSecurity");

        // The adapter gets the shared selection set and this fragment. Toggling a row reaches
        // processData, which updates the same set the adapter reads.
        optionAdapter = new OptionChainLayoutAdapter(getActivity(), optionsSelected , this);
        OptionChainSwipeCallback swipeCallback = new OptionChainSwipeCallback(new OptionChainSwipeAdapterListener() {
            @Override
            public void onClearView(float deltaX) {
                setTranslationForEach ( deltaX );
            }

            @Override
            public void onSwipeUpdate(float deltaX) {
                setTranslationForEach ( deltaX );
            }

            private void setTranslationForEach(float deltaX) {
                // The sign of deltaX picks which extra columns show. Positive reveals the call
                // interest and volume headers, negative reveals the put ones, and zero hides both
                // pairs.
                boolean noneVisible = (deltaX == 0),
                callVisible = deltaX > 0,
                putVisible = deltaX < 0 ;

                //column header
                vh.callOptInt.setVisibility( callVisible ? View.VISIBLE : View.INVISIBLE );
                vh.callVol.setVisibility( callVisible ? View.VISIBLE : View.INVISIBLE );

                vh.putOptInt.setVisibility( putVisible ? View.VISIBLE : View.INVISIBLE );
                vh.putVol.setVisibility( putVisible ? View.VISIBLE : View.INVISIBLE );

                //column body
                optionAdapter.setTranslationX( deltaX );
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // this loop moves only the rows on screen. The adapter is handed the same offset
                // just above.
                for(int i = 0 ; i < optionAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder vh = OptionChainFragment.this.vh
                            .optionList.findViewHolderForAdapterPosition(i);
                    if(vh != null) {
                        vh.itemView.setTranslationX( deltaX );
                    }
                }


                //header
                OptionChainFragment.this.vh.optionChainMain.setTranslationX( deltaX );
                // The main header and the header layout move by exactly deltaX, so they stay
                // aligned with the row bodies.
                OptionChainFragment.this.vh.optionChainHeaderLayout.setTranslationX( deltaX );

                // The secondary header is offset by two cell widths in the direction opposite to
                // the swipe. For example, with deltaX 200 and a call interest cell 80 wide, it
                // sits at 200 - 160 = 40; with deltaX -200 and a put cell 80 wide, it sits at -200
                // + 160 = -40.
                if ( noneVisible ) {
                    OptionChainFragment.this.vh.optionChainSecondary.setTranslationX( 0 );
                } else if ( callVisible ) {
                    OptionChainFragment.this.vh.optionChainSecondary.setTranslationX( deltaX - 2 * OptionChainFragment.this.vh.callOptInt.getWidth() );
                } else if ( putVisible ) {
                    OptionChainFragment.this.vh.optionChainSecondary.setTranslationX( deltaX + 2 * OptionChainFragment.this.vh.putOptInt.getWidth() );
                }
            }
        });
        // The callback gets raw touches from the list as well as swipe events from the
        // ItemTouchHelper attached below.
        swipeCallback.setTouchListener(vh.optionList);
        ItemTouchHelper swipeHelper = new ItemTouchHelper(swipeCallback);
        swipeHelper.attachToRecyclerView(vh.optionList);

        //add item decoration for interest cell
        OptionInterestCellDecoration interestDecorator = new OptionInterestCellDecoration(getContext());
        // The interest and volume decorations are both added to the same list. Each one draws over
        // every row the list lays out.
        vh.optionList.addItemDecoration(interestDecorator);

        //add item decoration for volume cell
        OptionVolumeCellDecoration volumeDecorator = new OptionVolumeCellDecoration(getContext());
        vh.optionList.addItemDecoration(volumeDecorator);

        initRecyclerView(vh.optionList, optionAdapter);
        // Removing the item animator stops the default change animation from running on each
        // notifyItemChanged that a quote update triggers.
        vh.optionList.setItemAnimator(null);

        // Creates both spinner adapters and listeners, and fills the strike range spinner, before
        // any expirations arrive.
        setupExpirations();

        super.onActivityCreated(savedInstanceState);

        vh.optionTicketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchOptionTradeScreen();
            }
        });

        // The toolbar listeners are wired first; updateOptionsSelection then hides the toolbar,
        // because the selection set is still empty here.
        initAddOptionsToolbar();
        updateOptionsSelection();
    }

    private void launchOptionTradeScreen() {
        // The trade screen receives the ticket fragment class, a flag that hides quote details,
        // the security, and a Trade whose legs come from the current selection.
        Intent initTRadeIntent = new Intent(getActivity(), QuoteDetailsActivity.class);
        initTRadeIntent.putExtra("fragmentClassData", OptionTicketFragmentEx.class);
        initTRadeIntent.putExtra("quoteDetailsVisible", false);
        initTRadeIntent.putExtra("selectedSecurity", security);
        initTRadeIntent.putExtra("initTrade", new Trade(security, generateLegs()));
        startActivity(initTRadeIntent);
    }

    @Override
    protected void onLoading() {
        super.onLoading();
        // The progress bar shows until an options response or error hides it.
        showOptionsProgress(true);
    }

    @Override
    protected void onRequestDataAsync() {
        // All four requests answer through onMessageOk or onMessageError. Expiration dates lead on
        // to the options request, and the quote supplies the last price that requestOptions later
        // passes along.
        DataManager.getInstance().getmSettingsData().requestUserSettings();
        //request expirations
        DataManager.getInstance().getmExpirationData().requestExpirationDatesFor(security);

        //request quote to get last price
        DataManager.getInstance().getmQuoteData().requestQuoteFor(security);

        //get current WatchList
        DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // May run before onActivityCreated has built the adapter, so a null adapter skips the
        // resubscription.
        if(optionAdapter != null)
            DataManager.getInstance().getmOptionData().reSubscribeToQuotes(optionAdapter.getDataList());
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        // Drops the option quote subscriptions as a whole, without using the current rows.
        DataManager.getInstance().getmOptionData().unsubscribeFromQuotes();
    }

    @Override
    public boolean onMessageError(Response response) {
        // Errors still move the screen forward. A failed options load hides the progress bar, a
        // failed watchlist fetch still passes its result to setupCurrentWatchlist, and a failed
        // add still sends the next queued option, so one failure does not stall the batch.
        switch (response.getResponseType()){
            case GET_OPTIONS:
                if(isAdded())
                    showOptionsProgress(false);
                break;
            case GET_CURRENT_WATCHLIST:
                setupCurrentWatchlist((WatchList) response.getResult());
                break;
            case ADD_SYMBOL_TO_WATCHLIST:
                if(waitingForWatchListUpdate)
                    addNextOption();
                break;
            default:
        }
        return super.onMessageError(response);
    }

    @Override
    public void onMessageOk(Response response) {
        // The base class sees the response first; the switch below adds this screen's handling.
        super.onMessageOk(response);

        switch (response.getResponseType()){
            case GET_OPTIONS:
                if(isAdded()) {
                    GetOptionsOperation getOptionsOperation = (GetOptionsOperation) response.getMessage().getData();
                    // Drops option lists that belong to another security, so a late response
                    // cannot overwrite this chain.
                    if (security.getId().longValue() == getOptionsOperation.getSecurityId()) {
                        updateOptionsAdapter((List<Option>) response.getResult());
                        showOptionsProgress(false);
                        // The tutorial is only tried after a list has been loaded, because it
                        // needs rows to point at.
                        showOptionChainTutorial();
                    }
                }
                break;
            case GET_CURRENT_WATCHLIST:
                setupCurrentWatchlist((WatchList) response.getResult());
                break;
            case ADD_SYMBOL_TO_WATCHLIST:
            case DELETE_SYMBOL_FROM_WATCHLIST:
                WatchListResponse wlr = (WatchListResponse) response;
                WatchList wl = wlr.getResult();
                // Only responses for the watchlist this screen tracks count, matched by id.
                // Security lists are diffed both ways before the stored watchlist is replaced. For
                // example, stored [A, B] and response [A, B, C] give added [C] and deleted [].
                if (currentWatchList != null && wl != null && currentWatchList.getId() == wl.getId()){
                    List<Security> addedSecurities = new ArrayList<>();
                    List<Security> deletedSecurities = new ArrayList<>();
                    addedSecurities.addAll(wl.getSecurityList());
                    addedSecurities.removeAll(currentWatchList.getSecurityList());
                    deletedSecurities.addAll(currentWatchList.getSecurityList());
                    deletedSecurities.removeAll(wl.getSecurityList());

                    // This runs after the diff, because the diff needs the old stored list.
                    setupCurrentWatchlist(wl);
                    // The next queued option is sent after each add response while a batch is
                    // running.
                    if(waitingForWatchListUpdate && response.getResponseType() == ResponseType.ADD_SYMBOL_TO_WATCHLIST) {
                        // The toast shows only when the response added securities and removed
                        // none.
                        if(!addedSecurities.isEmpty() && deletedSecurities.isEmpty())
                            AlertBuilder.showWatchListUpdatedToast(
                                    (BaseToolbarActivity) getActivity(),
                                    wl,
                                    true
                            );
                        addNextOption();
                    }
                }

                break;
            case QUOTE_UPDATE:
                if (optionAdapter != null) {
                    Quote quote = (Quote) response.getResult();
                    // A quote for the underlying updates the last price. Any other quote is
                    // matched by a linear scan over the rows that checks the call before the put;
                    // the first match updates its quote, refreshes that row and stops the scan.
                    if(quote.getSecurity().equals(security)){
                        optionAdapter.updateLast(quote);
                    }else {
                        for (int i = 0; i < optionAdapter.getDataList().size(); i++){
                            Option option = optionAdapter.getDataList().get(i);
                            if(option != null){
                                if (option.getCall() != null && option.getCall().getSecurity().equals(quote.getSecurity())){
                                    option.getCall().setQuote(quote);
                                    optionAdapter.notifyItemChanged(i);
                                    break;
                                }

                                if (option.getPut() != null && option.getPut().getSecurity().equals(quote.getSecurity())) {
                                    option.getPut().setQuote(quote);
                                    optionAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case GET_EXPIRATIONS:
                if(isAdded()) {
                    updateAdapter(expirationsAdapter, (List<Expiration>) response.getResult());
                    // An empty list leaves the options request unsent and hides the progress bar.
                    // Since the row adapter is also empty then, the no-data label shows.
                    if (!expirationsAdapter.isEmpty()) {
                        //select element
                        if (vh.optionExpirationDate.getSelectedItem() == null)
                            vh.optionExpirationDate.setSelection(0);
                        // The stored value is a spinner position, saved by the strike range
                        // listener. Because the spinner holds 0 to 8, position and value are the
                        // same number.
                        vh.strikeRange.setSelection(AccountInfoStoreManager.getUserDefaultsEx().getChosenStrikeRange());

                        // Reads both choices straight from the spinners instead of waiting for
                        // their listeners, then asks for the chain.
                        selectedExpiration = (Expiration)vh.optionExpirationDate.getSelectedItem();
                        selectedStrikeRange = (Integer)vh.strikeRange.getSelectedItem();
                        requestOptions(security, selectedExpiration , selectedStrikeRange);
                    } else {
                        showOptionsProgress(false);
                    }
                }
                break;

            case USER_SETTINGS_UPDATE_INTERNAL:
                // generateLegs reads its contract quantity from these settings.
                userSettings = (UserSettings) response.getResult();
                break;
            case GET_WATCHLISTS:
                List<WatchList> allWatchLists = (List<WatchList>) response.getResult();
                // With no watchlists left, the stored one is cleared; otherwise the current
                // watchlist is fetched again.
                if(allWatchLists.isEmpty())
                    setupCurrentWatchlist(null);
                else
                    DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
                break;
            case DELETE_WATCHLIST:
                // Only the deletion of the watchlist tracked here matters. The stored one is
                // cleared at once, which disables the add button, and a new current watchlist is
                // requested.
                if(currentWatchList != null &&
                        currentWatchList.getId() == ((LongResponse)response).getResult()
                        ){
                    setupCurrentWatchlist(null);
                    DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
                }
                break;
            case RENAME_WATCHLIST:
                WatchList rwl = (WatchList) response.getResult();
                // A rename is applied only when it targets the watchlist tracked here.
                if(currentWatchList != null && currentWatchList.getId() == rwl.getId()){
                    setupCurrentWatchlist(rwl);
                }
                break;

        }
    }

    private void setupExpirations() {
        // The expiration adapter starts empty and is filled by the GET_EXPIRATIONS response.
        expirationsAdapter = new ExpirationDatesCustomSpinnerAdapter(getActivity(), new ArrayList<Expiration>());
        vh.optionExpirationDate.setAdapter(expirationsAdapter);

        vh.optionExpirationDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection only records the value. Later selections request a new chain
                // and log an analytics event.
                if (selectedExpiration == null) {
                    selectedExpiration = (Expiration) parent.getAdapter().getItem(position);
                } else {
                    selectedExpiration = (Expiration) parent.getAdapter().getItem(position);
                    requestOptions(security, selectedExpiration , selectedStrikeRange);
                    FlurryAgent.logEvent("User have changed expiration date");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        strikeRangeAdapter = new StrikeRangeSpinnerAdapter(getActivity(), new ArrayList<Integer>());
        vh.strikeRange.setAdapter(strikeRangeAdapter);

        vh.strikeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Like the expiration listener, the first selection is only recorded. Later ones
                // save the position as the user default, ask for a new chain and log an event.
                if (selectedStrikeRange == null) {
                    selectedStrikeRange = strikeRangeAdapter.getItem(position);
                } else {
                    selectedStrikeRange = strikeRangeAdapter.getItem(position);
                    AccountInfoStoreManager.getUserDefaultsEx().setChosenStrikeRange(position);
                    AccountInfoStoreManager.saveUserDefaults(getContext(), AccountInfoStoreManager.getUserDefaultsEx());
                    requestOptions(security, selectedExpiration , selectedStrikeRange);
                    FlurryAgent.logEvent("User have changed option range");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Fills the strike spinner with nine entries, 0 through 8.
        updateAdapter(strikeRangeAdapter, generateContent(8));
    }

    private List<Integer> generateContent(int i) {
        List<Integer> res = new ArrayList<>(i);
        // The bound is inclusive, so an argument of 8 gives 9 values even though the list's
        // starting capacity is 8.
        for (int m = 0; m <= i; m++) {
            res.add(m);
        }
        return res;
    }

    private void requestOptions(Security security, Expiration e, Integer strikes) {
        // Clears the selection before every new chain request, because the selected rows belong to
        // the chain being replaced. It also passes the last known underlying price, which is null
        // before the adapter exists.
        showOptionsProgress(true);
        removeOptionSelection();

        Double lastValue = optionAdapter != null? optionAdapter.getLastValue() : null;
        DataManager.getInstance().getmOptionData().requestOptions(security, e, strikes, lastValue);
    }

    private void updateOptionsAdapter(List<Option> result) {
        // Subscribes after the update, so the quote subscription covers the new rows.
        optionAdapter.update(result);
        subscribeToQuotes();
    }

    private void showOptionsProgress(boolean show) {
        // Showing the progress bar leaves the other views as they are. Hiding it then decides
        // between the no-data label and the header with filters, based on whether the adapter has
        // rows.
        vh.optionsProgress.setVisibility(show ? View.VISIBLE : View.GONE);

        if (!show) {
            boolean signal = optionAdapter != null && optionAdapter.isEmpty() ;
            //show no options data label
            vh.noOptionsDataText.setVisibility(signal ? View.VISIBLE : View.GONE);
            //show options header
            vh.optionChainHeader.setVisibility(signal ? View.GONE : View.VISIBLE);
            //show filter section
            vh.filters.setVisibility(signal ? View.GONE : View.VISIBLE);
        }
    }

    private void showOptionChainTutorial() {
        final SecurityDetailsActivity activity = (SecurityDetailsActivity) getActivity();
        if(activity != null) {
            // The showcase runs only when this fragment is the selected item in a
            // SecurityDetailsActivity and the list has rows. Any exception from the tutorial is
            // caught and ignored.
            boolean shouldSkipTutorial = !activity.isItemSelected(this);
            if (!shouldSkipTutorial && optionAdapter != null && !optionAdapter.isEmpty()) {
                try {
                    TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_OPTION_CHAIN,
                            new ViewTarget(vh.optionList, ShowcaseViewType.OVAL),
                            R.string.optionChainTitle,
                            R.string.optionChainMessage
                    );
                } catch (Exception e) {
                }
            }
        }
    }

    private List<AdvancedLeg> generateLegs() {
        List<AdvancedLeg> legs = new ArrayList<>();
        // Every leg takes its expiration from the spinner's current selection and its quantity
        // from the user settings.
        Expiration expiration = (Expiration)vh.optionExpirationDate.getSelectedItem();
        int optionCount = userSettings.getOptions();
        // Builds one leg per selected entry. Iteration order over the HashSet is unspecified, so
        // the leg order is too.
        for(OptionInfo optionInfo : optionsSelected){
            Option.OptionType optionType = optionInfo.getOptionTypeObj();
            AdvancedLeg leg = new AdvancedLeg(
                    optionInfo.getSide(), optionCount,
                    optionType.getSecurity(), optionInfo.getOptionType(),
                    optionInfo.getOption().getStrike(), optionType.getQuote()
            );
            leg.setExpiration(expiration);
            leg.setSecurityName(security.getName());
            legs.add(leg);
        }
        return legs;
    }

    protected void setupCurrentWatchlist(WatchList wl) {
        // A null argument clears the stored watchlist, which disables the add button in
        // updateOptionsSelection.
        if(wl == null) {
            currentWatchList = null;
        }else{
            // Stores a new WatchList constructed from the argument rather than the argument
            // itself.
            currentWatchList = new WatchList(wl);
        }

        updateOptionsSelection();
        // Rebinds every row after the watchlist changes.
        optionAdapter.notifyDataSetChanged();
    }

    private void updateOptionsSelection() {
        // The toolbar shows only while at least one entry is selected. When no Context is
        // available, the count is shown as a bare number.
        boolean show = !optionsSelected.isEmpty();
        vh.toolbarContainer.setVisibility( show ? View.VISIBLE : View.GONE);
        String number = String.valueOf(optionsSelected.size());
        Context ctx = getContext();
        vh.numberSelected.setText(
          ctx != null ? ctx.getString(R.string.numberSelected, number) : number
        );

        // Adding is allowed only when a watchlist exists and it does not disallow modification.
        boolean enableAdd = currentWatchList != null && !currentWatchList.isModificationDisallowed();
        vh.addSelection.setEnabled(enableAdd);
    }

    private void initAddOptionsToolbar() {

        vh.dismissSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOptionSelection();
            }
        });

        // Disables the button, snapshots the selection into the queue and sends the first add.
        // Later adds are sent from the response handlers through addNextOption.
        vh.addSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentWatchList != null) {
                    //make call
                    vh.addSelection.setEnabled(false);
                    optionsToBeAdded.clear();
                    optionsToBeAdded.addAll(optionsSelected);
                    addNextOption();
                }
            }
        });

    }

    private void addNextOption() {
        // Sends one arbitrary queued security and removes it. With an empty queue it ends the
        // batch by clearing the flag. For example, with three queued options the click sends the
        // first, and each of the next two responses sends one more; the third response finds the
        // queue empty and clears the flag.
        Iterator<OptionInfo> it = optionsToBeAdded.iterator();
        if (it.hasNext()){
            OptionInfo optionInfo = it.next();
            Option.OptionType optionType = optionInfo.getOptionTypeObj();
            // The entry's call or put security is the one sent, not the underlying.
            processAddSecurityToWL(optionType.getSecurity());
            it.remove();
        }else{
            waitingForWatchListUpdate = false;
        }
    }

    protected void processAddSecurityToWL(Security security) {
        // When there is no watchlist, nothing is sent and the flag is not set, so add responses no
        // longer advance the queue.
        if (checkWL()){
            waitingForWatchListUpdate = true;
            DataManager.getInstance().addSecurityToWatchlist(currentWatchList, security);
        }
    }

    private boolean checkWL () {
        // Shows an alert that no watchlist exists and gives its positive button a content
        // description. It returns false so the caller skips the request.
        if (currentWatchList == null) {
            //user has no watchlist
            alertDialog = AlertBuilder.createSimpleAlert(getActivity(),
                    R.string.alertTitle,
                    R.string.unExistingWatchList
            );
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(
                    R.string.okMobile));
            return false;
        }else return true;
    }

    private void removeOptionSelection() {
        // Clears the shared set and rebinds every row, then refreshes the toolbar.
        optionsSelected.clear();
        optionAdapter.notifyDataSetChanged();
        updateOptionsSelection();
    }

    @Override
    public void processData(Op operation, OptionInfo data) {
        // Because OptionInfo compares by option, type and side, selecting the same entry twice
        // keeps one copy. Deselecting an entry that is not in the set changes nothing.
        switch (operation){
            case OPTION_SELECT:
                optionsSelected.add(data);
                break;
            case OPTION_DESELECT:
                optionsSelected.remove(data);
                break;
        }
        updateOptionsSelection();
    }

    @Override
    public Collection<Op> operations() {
        // These are the only operations this processor takes from the adapter.
        return Arrays.asList(Op.OPTION_SELECT, Op.OPTION_DESELECT);
    }

    /**
     * Looks up every view once from the inflated layout. The header cells and the toolbar controls
     * are searched inside their containers rather than the whole view.
     */
    private static class ScreenViewHolder {
        private ProgressBar optionsProgress;
        private View noOptionsDataText;
        private View filters, optionChainHeader, optionTicketButton, toolbarContainer;
        private Spinner optionExpirationDate, strikeRange;
        private RecyclerView optionList;
        private LinearLayout optionChainHeaderLayout, optionChainMain, optionChainSecondary;
        private TextView callOptInt, putOptInt, callVol, putVol;
        private View addOptionsToWlSection;
        private ImageView dismissSelection, addSelection;
        private TextView numberSelected;


        public ScreenViewHolder(View v) {
            // The order matters only where a container is used for later lookups:
            // optionChainHeader, optionChainSecondary and toolbarContainer must be found before
            // their children.
            filters = v.findViewById(R.id.filters);

            optionExpirationDate = v.findViewById(R.id.optionExpirationDate);
            strikeRange = v.findViewById(R.id.optionNumberStrikes);

            //column header
            optionChainHeader = v.findViewById(R.id.optionChainHeader);
            optionChainHeaderLayout = optionChainHeader.findViewById(R.id.optionChainHeaderLayout);
            optionChainMain = v.findViewById(R.id.chainHeaderMain);

            optionChainSecondary = v.findViewById(R.id.chainHeaderSecondary);
            callOptInt = optionChainSecondary.findViewById(R.id.callOptInt);
            putOptInt = optionChainSecondary.findViewById(R.id.putOptInt);

            callVol = optionChainSecondary.findViewById(R.id.callVolume);
            putVol = optionChainSecondary.findViewById(R.id.putVolume);

            noOptionsDataText = v.findViewById(R.id.emptyOptionsLabel);

            //progress for loading
            optionsProgress = v.findViewById(R.id.progressBar);

            //option list
            optionList = v.findViewById(R.id.dataList);

            //option to open option ticket
            optionTicketButton = v.findViewById(R.id.openOptionTicketBtn);

            toolbarContainer = v.findViewById(R.id.toolbarContainer);
            addOptionsToWlSection = toolbarContainer.findViewById(R.id.addOptionsToWlSection);
            dismissSelection = toolbarContainer.findViewById(R.id.dismissSelection);
            addSelection = toolbarContainer.findViewById(R.id.addSelection);
            numberSelected = toolbarContainer.findViewById(R.id.numberSelected);


            //prevent clicks on toolbar to trigger any item click below
            addOptionsToWlSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //do nothing
                }
            });
        }
    }

    /**
     * Identifies one selectable cell: an option row, whether it is the call or the put, and the
     * side. The same row's call and put, or its two sides, are separate entries in the selection
     * set.
     */
    public static class OptionInfo {
        private Side side;
        private Option option;
        private OptionType optionType;

        public OptionInfo(Option option, OptionType optionType, Side side) {
            this.option = option;
            this.optionType = optionType;
            this.side = side;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Equality needs the same runtime class and equal option, type and side. None of the
            // three may be null, because option.equals and the hashCode calls dereference them.
            if (o == null || getClass() != o.getClass()) return false;

            OptionInfo that = (OptionInfo) o;

            if (!option.equals(that.option)) return false;
            if (optionType != that.optionType) return false;
            return side == that.side;

        }

        @Override
        public int hashCode() {
            // Combines the three field hashes with the usual multiplier of 31, matching the fields
            // that equals compares.
            int result = option.hashCode();
            result = 31 * result + optionType.hashCode();
            result = 31 * result + side.hashCode();
            return result;
        }

        /**
         * Maps the enum to the matching call or put half of the option row. Any other enum value
         * throws a RuntimeException.
         */
        public Option.OptionType getOptionTypeObj() {
            Option.OptionType res;
            switch (optionType){
                case Call:
                    res = option.getCall();
                    break;
                case Put:
                    res = option.getPut();
                    break;
                default:
                    throw new RuntimeException("unknown Option.OptionType");
            }
            return res;
        }

        public Option getOption() {
            return option;
        }

        public OptionType getOptionType() {
            return optionType;
        }

        public Side getSide() {
            return side;
        }
    }
}
