/*
 * The security is taken from the first of three extras that is present, and the header is built
 * only when a security exists and the caller has not switched the header off. Live data then flows
 * in through onMessageOk. Quote updates fill the day-figure grid, and position updates enable or
 * disable the position shortcut; the position is asked for again on every resume and after
 * positions load. Orientation is mapped to a State and handed to processState once the views exist
 * and again on every configuration change.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.FieldAdapter;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.QuoteFlashFragmentEx;
import com.daltatro.etnamobile.android.fragment.alert.CreatePriceAlertFragment;
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A security's quote header (name, live last/bid/ask, day figures, shortcuts to watchlist, alert,
 * position and security details) above the fragment named in "fragmentClassData". The security
 * comes from "selectedSecurity", "orderPositionDetails" or "PRICE_ALERT_DATA";
 * "quoteDetailsVisible" false hides the header. In phone landscape the header gives way to the
 * content (LANDSCAPE_BIG).
 */
public class QuoteDetailsActivity extends SessionActivity {

    /**
     * PORTRAIT also covers tablets in any orientation; LANDSCAPE_BIG applies only to phones in
     * landscape.
     */
    public enum State {
        PORTRAIT, LANDSCAPE_BIG
    }

    /**
     * Null when none of the three extras is present. The header then stays hidden, and the update
     * handlers return before using it.
     */
    protected Security security;
    protected ScreenViewHolder vh;
    /**
     * Gates both the position request made on resume and all header updates in onMessageOk.
     */
    private boolean headerVisible;
    /**
     * The current non-zero position, or null. It is the payload of the position-details shortcut.
     */
    private Position position;
    /**
     * ADD_SYMBOL_TO_WATCHLIST replies can come from adds started elsewhere, so this flag limits
     * the toast to an add started from this header.
     */
    private boolean addToWatchListRequested;

    public QuoteDetailsActivity() {
        // SessionActivity appends its session response types to these four.
        super(R.layout.quote_details_activity_layout_5, Arrays.asList(ResponseType.QUOTE_UPDATE,
                ResponseType.GET_POSITIONS, ResponseType.POSITION_UPDATE, ResponseType.ADD_SYMBOL_TO_WATCHLIST));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vh = new ScreenViewHolder();
        Intent intent = getIntent();
        // The order of the checks sets precedence: when both selectedSecurity and PRICE_ALERT_DATA
        // are present, selectedSecurity wins.
        if (intent.hasExtra("selectedSecurity")) {
            security = (Security) intent.getSerializableExtra("selectedSecurity");
        } else if (intent.hasExtra("orderPositionDetails")) {
            security = ((BaseTradeInfo) intent.getSerializableExtra("orderPositionDetails")).getSecurity();
        } else if (intent.hasExtra("PRICE_ALERT_DATA")) {
            security = ((PriceAlert) intent.getSerializableExtra("PRICE_ALERT_DATA")).getTrigger().getSecurity();
        }
        // The flag defaults to true, so the header hides only when a security is missing or the
        // caller passes false.
        headerVisible = security != null && intent.getBooleanExtra("quoteDetailsVisible", true);
        vh.quoteMainSection.setVisibility(headerVisible ? View.VISIBLE : View.GONE);
        if (headerVisible) {
            // Passing whether this is the first creation keeps the flash fragment from being added
            // again after recreation, when the fragment manager restores it.
            initHeader(savedInstanceState == null);
        }
        // Without "fragmentClassData" (security details) the subclass fills the container itself.
        if (savedInstanceState == null && intent.hasExtra("fragmentClassData")) {
            Class<?> fragmentClass = (Class<?>) intent.getSerializableExtra("fragmentClassData");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, Fragment.instantiate(this, fragmentClass.getName()))
                    .commit();
        }
    }

    private void initHeader(boolean firstCreation) {
        vh.securityName.setText(security.getName());
        vh.securityDescription.setText(security.getDescription());
        if (firstCreation) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.lastBidAsk_section, new QuoteFlashFragmentEx())
                    .commit();
        }
        // The compact price row is not used here, and the day figures start collapsed; showDetails
        // toggles them between visible and gone.
        vh.lastBidAskSectionCompact.setVisibility(View.GONE);
        vh.quoteDetailedInfoSection.setVisibility(View.GONE);
        vh.showDetails.setOnClickListener(v -> vh.quoteDetailedInfoSection.setVisibility(
                vh.quoteDetailedInfoSection.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        vh.quoteActionAddToWatchList.setOnClickListener(v -> addToCurrentWatchList());
        // The alert shortcut appears only when price alerts are enabled in the main tabs
        // configuration. It opens another instance of this screen that hosts the alert editor for
        // the same security.
        vh.priceAlertSection.setVisibility(configurator.getMainTabsConfig().isEnablePriceAlerts() ? View.VISIBLE : View.GONE);
        vh.quoteActionCreatePriceAlert.setOnClickListener(v -> startActivity(new Intent(this, QuoteDetailsActivity.class)
                .putExtra("fragmentClassData", CreatePriceAlertFragment.class)
                .putExtra("selectedSecurity", security)));
        // Reads the position field when tapped, not when the listener is set. The shortcut is
        // visible only while that field is non-null.
        vh.quoteActionGoToPositionDetails.setOnClickListener(v -> startActivity(new Intent(this, QuoteDetailsActivity.class)
                .putExtra("fragmentClassData", DetailsFragment.class)
                .putExtra("orderPositionDetails", position)));
        // A security details screen does not offer to open itself again.
        vh.quoteActionGoToSecurityDetails.setVisibility(this instanceof SecurityDetailsActivity ? View.GONE : View.VISIBLE);
        vh.quoteActionGoToSecurityDetails.setOnClickListener(v -> startActivity(new Intent(this, SecurityDetailsActivity.class)
                .putExtra("selectedSecurity", security)));
        // Starts with no position, so the disabled shortcut shows until a matching non-zero
        // position update arrives.
        showPosition(null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so its views exist when it processes the state.
        processState(stateFor(getResources().getConfiguration()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        processState(stateFor(newConfig));
    }

    private State stateFor(Configuration configuration) {
        // Only phones switch layout; on a tablet, IS_TABLET keeps PORTRAIT in landscape too.
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !Constant.IS_TABLET
                ? State.LANDSCAPE_BIG : State.PORTRAIT;
    }

    /**
     * LANDSCAPE_BIG hides the toolbar and the quote header so the content fills the screen.
     */
    protected void processState(State state) {
        vh.appbar.setVisibility(state == State.LANDSCAPE_BIG ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (headerVisible) {
            // The answer arrives as a POSITION_UPDATE and is filtered by security in onMessageOk.
            DataManager.getInstance().getmPositionData().requestPositionFor(security);
        }
    }

    private void addToCurrentWatchList() {
        // The target is the watchlist whose id is stored as current in the user defaults. If none
        // matches, nothing is sent and the flag stays unset.
        WatchList watchList = DataManager.getInstance().getmWatchlistData()
                .getWatchListById(AccountInfoStoreManager.getUserDefaultsEx().getCurrentWatchListId());
        if (watchList != null) {
            addToWatchListRequested = true;
            DataManager.getInstance().addSecurityToWatchlist(watchList, security);
        }
    }

    @Override
    public void onMessageOk(Response response) {
        // super runs first so that session messages (refresh, environment change, connection
        // state) are handled even when the header is hidden.
        super.onMessageOk(response);
        if (!headerVisible) {
            return;
        }
        switch (response.getResponseType()) {
            case QUOTE_UPDATE:
                Quote quote = (Quote) response.getResult();
                // Updates for other securities are ignored; the match relies on Security.equals.
                if (security.equals(quote.getSecurity())) {
                    showDetailedInfo(quote);
                }
                break;
            case GET_POSITIONS:
                // The positions have just been loaded, so this security's one can be asked for.
                DataManager.getInstance().getmPositionData().requestPositionFor(security);
                break;
            case POSITION_UPDATE:
                Position update = (Position) response.getResult();
                if (security.equals(update.getSecurity())) {
                    showPosition(update);
                }
                break;
            case ADD_SYMBOL_TO_WATCHLIST:
                // Cleared at once so that one tap shows one toast.
                if (addToWatchListRequested) {
                    addToWatchListRequested = false;
                    AlertBuilder.showWatchListUpdatedToast(this, (WatchList) response.getResult(), true);
                }
                break;
            default:
                break;
        }
    }

    private void showPosition(Position position) {
        // A null or zero quantity counts as no position. For example, quantity 0 gives null here
        // and shows the disabled shortcut, while quantity 100 keeps the position and shows 100 in
        // positionQty, formatted with the current quote.
        this.position = position != null && position.getQuantity() != null && position.getQuantity() != 0 ? position : null;
        vh.quoteActionGoToPositionDetails.setVisibility(this.position != null ? View.VISIBLE : View.GONE);
        vh.quoteActionGoToPositionDetailsDisabled.setVisibility(this.position != null ? View.GONE : View.VISIBLE);
        if (this.position != null) {
            vh.positionQty.setText(FieldFormatUtil.getQuantityFormatted(this, this.position, DataManager.getInstance().getQuoteFor(security)));
        }
    }

    private void showDetailedInfo(Quote quote) {
        // Prices use the quote's precision, and volume is always formatted with no decimals.
        int precision = Quote.getPrecisionFor(quote);
        List<Field> fields = new ArrayList<>();
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getOpen(), precision), R.string.quoteOpenMobile));
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getHigh(), precision), R.string.quoteHighMobile));
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getLow(), precision), R.string.quoteLowMobile));
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getPreviousClose(), precision), R.string.quotePrevCloseMobile));
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getTotalDailyVolume(), 0), R.string.volumeFieldMobile));
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getWeek52High(), precision), R.string.quoteWeek52HighMobile));
        fields.add(new Field(FieldFormatUtil.getNumberFormatted(this, quote.getWeek52Low(), precision), R.string.quoteWeek52LowMobile));
        // A new adapter is built for every matching quote update and replaces the whole grid.
        vh.additionalFieldsGrid.setAdapter(new FieldAdapter(this, R.layout.detailed_quote_field_row, fields));
        vh.quoteDate.setText(quote.getDateLocalSnapQuote());
    }

    /**
     * Built after setContentView; fragmentContainer also hosts the subclass's tab pager.
     */
    protected class ScreenViewHolder {
        /**
         * Public so subclasses can reach the container; the other fields are private and used only
         * by this class.
         */
        public final View fragmentContainer = findViewById(R.id.fragmentContainer);
        /**
         * Hidden by processState in LANDSCAPE_BIG.
         */
        private final View appbar = findViewById(R.id.appbar);
        private final View quoteMainSection = findViewById(R.id.quote_main_section);
        private final TextView securityName = findViewById(R.id.securityName);
        private final TextView securityDescription = findViewById(R.id.securityDescription);
        private final View lastBidAskSectionCompact = findViewById(R.id.lastBidAsk_section_compact);
        private final View showDetails = findViewById(R.id.showDetails);
        private final View quoteDetailedInfoSection = findViewById(R.id.quote_detailed_info_section);
        private final GridView additionalFieldsGrid = findViewById(R.id.additionalFieldsGrid);
        private final TextView quoteDate = findViewById(R.id.quoteDate);
        private final View quoteActionAddToWatchList = findViewById(R.id.quoteActionAddToWatchList);
        private final View priceAlertSection = findViewById(R.id.priceAlertSection);
        private final View quoteActionCreatePriceAlert = findViewById(R.id.quoteActionCreatePriceAlert);
        private final View quoteActionGoToPositionDetails = findViewById(R.id.quoteActionGoToPositionDetails);
        private final View quoteActionGoToPositionDetailsDisabled = findViewById(R.id.quoteActionGoToPositionDetailsDisabled);
        private final TextView positionQty = findViewById(R.id.positionQty);
        private final View quoteActionGoToSecurityDetails = findViewById(R.id.quoteActionGoToSecurityDetails);
    }
}
