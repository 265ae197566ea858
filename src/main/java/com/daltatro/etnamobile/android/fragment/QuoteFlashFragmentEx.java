/*
 * Shows the last, bid, ask and change values of one security in a small panel and briefly
 * highlights each price that moves. The security comes from the host activity's intent in
 * onActivityCreated, and the request and quote-subscription hooks reuse that same field. Each
 * QUOTE_UPDATE that passes the security filter goes through flash, then setupField, then
 * setupFieldFlash. setupFieldFlash applies the highlight chosen by the user's flash mode and
 * schedules a ColorRestoreRunnable after the configured delay.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltatro.etnamobile.android.ColorRestoreRunnable;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.QuoteFlashMode;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.Arrays;

public class QuoteFlashFragmentEx extends BaseDataFragment {
    private Security security;
    /**
     * Read once in onActivityCreated, so a settings change made later only takes effect when the
     * fragment is created again.
     */
    private QuoteFlashMode flashingMode;
    private int flashingDelay;
    private ScreenViewHolder vh;

    public QuoteFlashFragmentEx() {
        // Registers for quote updates only; onMessageOk ignores every other response type.
        super(Arrays.asList(ResponseType.QUOTE_UPDATE));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inc_quote_last_bid_ask, container, false);
    }

    @Override
    protected void onRequestDataAsync() {
        // Passes the current security field, which stays null until onActivityCreated has found it
        // among the intent extras.
        DataManager.getInstance().getmQuoteData().requestQuoteFor(security);
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        DataManager.getInstance().getmQuoteData().subscribeToQuotes(security);
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(security);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any quote arrives, because flash dereferences vh for every field.
        vh = new ScreenViewHolder(getView());

        flashingMode = AccountInfoStoreManager.getUserSettings().getQuoteFlashMode();
        flashingDelay = DataManager.getInstance().getApplicationConfigurator().getDefaultQuoteFlashingDelay();

        Intent data = getActivity().getIntent();
        // selectedSecurity takes precedence over orderPositionDetails; when neither extra is
        // present, security stays null and no quote passes the equals check below.
        if (data.hasExtra("selectedSecurity")) {
            security = (Security) data.getSerializableExtra("selectedSecurity");
        } else if(data.hasExtra("orderPositionDetails")) {
            security = ((BaseTradeInfo) data.getSerializableExtra("orderPositionDetails")).getSecurity();
        }
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);

        switch (response.getResponseType()) {
            case QUOTE_UPDATE:
                // Skips updates that arrive while the fragment is detached, since flash needs
                // getContext() to be the hosting activity.
                if (isAdded()) {
                    Quote quote = (Quote) response.getResult();
                    // Several securities may stream through the same channel, so only quotes for
                    // the displayed security are drawn.
                    if (quote.getSecurity().equals(security)) {                        
                        flash(quote);
                    }
                }
                break;
        }
    }

    private void flash(Quote q) {
        if (q == null)
            return;

        // The quote's security already equals the stored one, so this only swaps in the quote's
        // own instance.
        security = q.getSecurity();
        // Last, bid and ask always use the neutral text color, and each flashes according to its
        // own change value. For example, a bid whose change value is not NEUTRAL gets that
        // behavior's color, which is cleared after flashingDelay.
        setupField(getContext(), vh.lastValue, FieldFormatUtil.getNumberFormatted(getContext(), q.getLast(), q.getPrecision()), FieldBehavior.NEUTRAL.getColorId(), q.getLastChangeValue());
        setupField(getContext(), vh.bidValue, FieldFormatUtil.getNumberFormatted(getContext(), q.getBid(), q.getPrecision()), FieldBehavior.NEUTRAL.getColorId(), q.getBidChangeValue());
        setupField(getContext(), vh.askValue, FieldFormatUtil.getNumberFormatted(getContext(), q.getAsk(), q.getPrecision()), FieldBehavior.NEUTRAL.getColorId(), q.getAskChangeValue());
        // The change field takes its text color from the percent-change behavior and passes a null
        // behavior, so it is recolored but never flashes.
        setupField(getContext(), vh.changeValue, FieldFormatUtil.getValueAndPercentsFormatted(getContext(), 1, q.getChange(), q.getPrecision(), q.getChangePc(), security),
                q.getChangePcChangeValue().getColorId(), null);
    }

    private void setupField(Context context, TextView field, String value, int colorId, FieldBehavior behavior) {
        field.setText(value);

        // The normal color is applied before the flash, so in FONT mode the flash color overrides
        // it until the scheduled runnable runs.
        int color = getColorById(context, colorId);
        field.setTextColor(color);
        setupFieldFlash(context, field, behavior, color);
    }

    private void setupFieldFlash(Context context, TextView field, FieldBehavior behavior, int normalColor) {
        // A null field, a null behavior or NEUTRAL means the value did not move, so the field
        // keeps the color just set and nothing is scheduled.
        if (field == null || behavior == null || behavior == FieldBehavior.NEUTRAL)
            return;

        int valueFlashColor = getColorById(context, behavior.getColorId());

        // Modes other than AREA and FONT apply no highlight, yet the restore runnable below is
        // still posted.
        switch (flashingMode) {
            case AREA:
                field.setBackgroundColor(valueFlashColor);
                break;
            case FONT:
                field.setTextColor(valueFlashColor);
                break;
        }

        // The delay is in milliseconds, and the runnable receives the color setupField applied as
        // the field's normal color.
        field.postDelayed(new ColorRestoreRunnable(field, normalColor), flashingDelay);
    }

    private int getColorById(Context context, int resId) {
        // The context must be a BaseToolbarActivity, or this cast throws ClassCastException.
        return ((BaseToolbarActivity)context).getColorById(resId);
    }

    public class ScreenViewHolder {
        private TextView lastValue;
        private TextView changeValue;
        private TextView bidValue;
        private TextView askValue;

        public ScreenViewHolder(View rootView) {
            lastValue = rootView.findViewById(R.id.lastValue);
            changeValue = rootView.findViewById(R.id.changeValue);
            bidValue = rootView.findViewById(R.id.bidValue);
            askValue = rootView.findViewById(R.id.askValue);
        }
    }
}
