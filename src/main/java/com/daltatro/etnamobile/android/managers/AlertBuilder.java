/*
 * Static helpers that build Material alert dialogs and show toasts and a snackbar for the trading
 * screens. The message and button overloads resolve string resources and pass down to one builder
 * per button count, which sets the title, the message, non-cancelable mode and the buttons. Every
 * dialog method returns an unshown AlertDialog, so the caller must call show(); the toast and
 * snackbar helpers display themselves at once. The verify-order popups inflate a container layout
 * and append rows in a fixed order (order summary, quotes, field rows, status block, optional
 * banner). They then wrap that layout with createAlertFromView, which adds a single dismissing
 * button. Active account data is read from the DataManager singleton.
 */
package com.daltatro.etnamobile.android.managers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.FieldAdapter;
import com.daltatro.etnamobile.android.adapters.OrdersLayoutAdapterCompact;
import com.daltatro.etnamobile.android.adapters.VerifyQuoteAdapter;
import com.daltatro.etnamobile.android.adapters.VerifyTradeLegsAdapter;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.entities.NewTrade;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.TradeMF;
import com.daltatro.etnamobile.android.entities.VerifyOrderInfo;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.enums.VerifyOrderError;
import com.daltatro.etnamobile.android.entities.operations.MutualFundOperation;
import com.daltatro.etnamobile.android.entities.operations.TradeData;
import com.daltatro.etnamobile.android.fragment.EnvironmentBannerFragment;
import com.daltatro.etnamobile.android.fragment.TradingBannerFragment;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OSNotification;

import io.swagger.client.model.BuyMutualFundResource;
import io.swagger.client.model.ExchangeMutualFundResource;
import io.swagger.client.model.LiquidateMutualFundResource;
import io.swagger.client.model.MutualFundPreviewResource;
import io.swagger.client.model.SellMutualFundResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields or instance state; all members are static, so the helpers can be called from any
 * screen holding a Context or activity.
 */
public class AlertBuilder {

    /**
     * Callback fired by the snackbar's undo action with the same watch list and list objects given
     * to showWatchListUpdatedSnackbar, so the receiver can reverse exactly that change.
     */
    public interface UndoModificationListener {
        void onUndo(WatchList watchList, List<WatchListSecurity> addedSecurities, List<WatchListSecurity> deletedSecurities);
    }

    /**
     * Resolves both resource ids with Context.getString and delegates to the String overload,
     * which supplies the default OK label.
     */
    public static AlertDialog createSimpleAlert(Context context, int titleResId, int contentResId) {
        return createSimpleAlert(context, context.getString(titleResId), context.getString(contentResId));
    }

    public static AlertDialog createSimpleAlert(Context context, int titleResId, String content) {
        return createSimpleAlert(context, context.getString(titleResId), content);
    }


    /**
     * Uses R.string.okMobile as the only button label.
     */
    public static AlertDialog createSimpleAlert(Context context, String title, String content) {
        return createSimpleAlert(context, title, content, context.getString(R.string.okMobile));
    }

    /**
     * The default listener only dismisses, so the dialog closes with no other effect.
     */
    public static AlertDialog createSimpleAlert(Context context, String title, String content, String okTextCode) {
        return createSimpleAlert(context, title, content, okTextCode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Final builder for single-button alerts: setCancelable(false) blocks back-press and
     * outside-tap dismissal, so the positive button is the only way out. The framework dismisses
     * the dialog after the listener runs.
     */
    public static AlertDialog createSimpleAlert(Context context, String title, String content, String okTextCode, DialogInterface.OnClickListener listener) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(okTextCode, listener)
                .create();
    }


    /**
     * Only the title and message are resolved here; the button label ids pass through and are
     * resolved in the final overload.
     */
    public static AlertDialog createAlertWithButtons(Context context, int titleResId, int contentResId, int okTextCode, int cancelTextCode, DialogInterface.OnClickListener listener) {
        return createAlertWithButtons(context, context.getString(titleResId), context.getString(contentResId), okTextCode, cancelTextCode, listener);
    }

    /**
     * Supplies a negative-button listener that only dismisses, for callers that need no cancel
     * logic.
     */
    public static AlertDialog createAlertWithButtons(Context context, String title, String content, int okTextCode, int cancelTextCode, DialogInterface.OnClickListener listener) {
        return createAlertWithButtons(context, title, content, okTextCode, cancelTextCode, listener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Positive runs listener and negative runs cancelListener. Non-cancelable mode forces the user
     * to pick one of the two, so exactly one listener fires per dialog unless it is dismissed in
     * code.
     */
    public static AlertDialog createAlertWithButtons(Context context, String title, String content, int okTextCode, int cancelTextCode, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(context.getString(okTextCode), listener)
                .setNegativeButton(context.getString(cancelTextCode), cancelListener)
                .create();

    }


    /**
     * Resolves the title and message ids and delegates; the three button label ids are passed
     * unchanged.
     */
    public static AlertDialog createAlertWith3Buttons(Context context, int titleResId, int contentResId, int okTextCode, int
            cancelTextCode, int neutralTextCode, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener neutralListener) {
        return createAlertWith3Buttons(context, context.getString(titleResId),
                context.getString(contentResId), okTextCode,
                cancelTextCode, neutralTextCode, listener, cancelListener, neutralListener);
    }

    /**
     * Button labels go through the builder's int-resource overloads, so okTextCode, cancelTextCode
     * and neutralTextCode must be string resource ids.
     */
    public static AlertDialog createAlertWith3Buttons(Context context, String title, String content, int okTextCode, int
            cancelTextCode, int neutralTextCode, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener neutralListener) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(okTextCode, listener)
                .setNeutralButton(neutralTextCode, neutralListener)
                .setNegativeButton(cancelTextCode, cancelListener)
                .create();

    }

    /**
     * Has no buttons and cannot be cancelled by the user, so whoever shows it must also dismiss it
     * in code when the work finishes.
     */
    public static AlertDialog createProgressDialog(Context context, String text) {
        View view = View.inflate(context, R.layout.progress_dialog_layout, null);
        ((TextView) view.findViewById(R.id.progressBarText)).setText(text);
        return new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(false)
                .create();
    }

    /**
     * Unlike the message alerts, this one leaves the builder's default cancelable setting. The
     * Cancel button writes the title to the debug event log before dismissing.
     */
    public static AlertDialog createAlertFromView(Context context, String title, View view) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(view)
                .setNegativeButton(R.string.cancelMobile, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        EventFileLogger.getInstance().writeDBGInfo("dismiss alert: " + title);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Same as the String version, but the title and button label come from resource ids. The title
     * id is resolved again when the button is clicked, for the log line.
     */
    public static AlertDialog createAlertFromView(Context context, int titleTextCode, int tradeTextCode, View view) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(titleTextCode)
                .setView(view)
                .setNegativeButton(tradeTextCode, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        EventFileLogger.getInstance().writeDBGInfo("dismiss alert: " + context.getString(titleTextCode));
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * No buttons are added, so closing relies on the supplied view, code, or the default cancel
     * gestures.
     */
    public static AlertDialog createAlertFromViewWithoutButtons(Context context, String title, View view) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(view)
                .create();
    }

    /**
     * Dialog with a title resource only, no message or buttons.
     */
    public static AlertDialog createAlertWithoutMessage(Context context, int titleResId) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(titleResId)
                .create();
    }


    /**
     * Builds the order-cancel confirmation: an accent-coloured account line above a vertical
     * RecyclerView of the orders. The dialog's only button is the negative one labelled by
     * R.string.noMobile, added through createAlertFromView.
     */
    public static AlertDialog createCancelOrderPopupEx(final BaseToolbarActivity activity, List<Order> cancelRequestData) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View verifyOrlerLayout = inflater.inflate(R.layout.verify_order_layout, null);
        LinearLayout container = verifyOrlerLayout.findViewById(R.id.container);

        // Takes the active account from the DataManager singleton and formats it for display.
        String accountString = FieldFormatUtil.getAccountFormatted(activity, DataManager.getInstance().getmAccountData().getActiveAccount());
        TextView accountNameTV = new TextView(activity);
        accountNameTV.setText(accountString);
        // Resolves the theme's colorAccent attribute through the activity helper rather than a
        // fixed colour resource.
        accountNameTV.setTextColor(activity.getColorById(android.R.attr.colorAccent));

        container.addView(accountNameTV);

        RecyclerView orderLayouts = new RecyclerView(activity);
        // Single-order mode goes to the adapter, and the title at the end follows a related test.
        // For example, 1 order gives true and cancelOrderMobile; 3 orders give false and
        // cancelAllOrdersMobile; an empty list gives false but still the singular title.
        boolean isSingeOrder = cancelRequestData.size() == 1;
        OrdersLayoutAdapterCompact adapter = new OrdersLayoutAdapterCompact(activity, cancelRequestData, isSingeOrder);
        orderLayouts.setAdapter(adapter);
        orderLayouts.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // Turning off change animations stops rows from cross-fading when the adapter notifies
        // item changes. The cast relies on the RecyclerView's default animator being a
        // SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = orderLayouts.getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        container.addView(orderLayouts);

        return createAlertFromView(activity, (cancelRequestData.size() > 1) ? R.string.cancelAllOrdersMobile : R.string.cancelOrderMobile, R.string.noMobile, verifyOrlerLayout);
    }


    /**
     * Builds the equity/option verify screen from the order and the server's verify result. The
     * activity must be a BaseToolbarActivity, because it is cast later for colours and banners.
     * Rows are appended with container.getChildCount() as the index, so their order on screen is
     * the order of the calls below.
     */
    public static AlertDialog createVerifyOrderPopup(final Activity activity, ApplicationConfigurator config, TradeData tradeData, VerifyOrderInfo verifyOrderInfo, boolean showCurrency, int priceFractionDigits, EtnaSecurityType securityType) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View verifyOrlerLayout = inflater.inflate(R.layout.verify_order_layout, null);
        LinearLayout container = verifyOrlerLayout.findViewById(R.id.container);

        View verifyQuetesLayout = inflater.inflate(R.layout.verify_quotes_layout, null);
        LinearLayout verifyQuotesContainer = verifyQuetesLayout.findViewById(R.id.verifyQuotesContainer);
        View verifyStatusInfo = inflater.inflate(R.layout.verify_status_info_layout, null);


        @SuppressWarnings("SuspiciousNameCombination")
        LinearLayout.LayoutParams statusLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts the padding dimension to whole pixels (truncating the float) and uses it as top
        // and bottom margin for the quotes and status blocks.
        int margin = (int) activity.getResources().getDimension(R.dimen.padding);
        statusLayoutParams.setMargins(0, margin, 0, margin);

        List<NewTrade> trades = new ArrayList<>();
        // For multi-leg orders, the parent order takes the option flag and short name of its first
        // leg, so the summary row has something to display. An order with no legs keeps its own
        // values.
        if (!tradeData.getOrder().getLegs().isEmpty()) {
            tradeData.getOrder().setIsOption(tradeData.getOrder().getLegs().get(0).isOption());
            tradeData.getOrder().setShortName(tradeData.getOrder().getLegs().get(0).getShortName());
        }
        // The summary list holds only the parent order; the same one-element list is later given
        // to the quote adapter.
        trades.add(tradeData.getOrder());
        RecyclerView legsLayouts = new RecyclerView(activity);
        VerifyTradeLegsAdapter adapter = new VerifyTradeLegsAdapter(activity, trades);
        legsLayouts.setAdapter(adapter);
        legsLayouts.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        container.addView(legsLayouts);

        List<NewTrade> legs = new ArrayList<>();
        legs.addAll(tradeData.getOrder().getLegs());
        // The quotes block is added only when the verify result carries at least one quote;
        // otherwise the screen goes straight from summary to field rows.
        if (verifyOrderInfo.getQuotes() != null && !verifyOrderInfo.getQuotes().isEmpty()) {
            VerifyQuoteAdapter verifyQuoteAdapter = new VerifyQuoteAdapter(activity, config, verifyOrderInfo.getQuotes(), trades);

            // Quote rows are inflated eagerly into the quotes container, not recycled, because
            // they sit inside a plain LinearLayout.
            addViews(verifyQuotesContainer, verifyQuoteAdapter);

            container.addView(verifyQuotesContainer, container.getChildCount(), statusLayoutParams);
            // Wraps the inflated quotes layout in the row holder only to make its header row bold.
            VerifyQuoteAdapter.QuoteInfoRowViewHolder legQuoteLayout = new VerifyQuoteAdapter.QuoteInfoRowViewHolder(verifyQuetesLayout);
            legQuoteLayout.makeBold();
            // Sets the timestamp from the first quote, then removes and re-adds the view so it
            // moves below the quote rows just appended.
            TextView text = verifyQuotesContainer.findViewById(R.id.timestamp);
            text.setText(verifyOrderInfo.getQuotes().get(0).getDateLocalSnapQuote());
            verifyQuotesContainer.removeView(text);
            verifyQuotesContainer.addView(text);
        }

        // The side code selects cost or proceeds wording: sides in POSITIVE_SIDES use the
        // estimated cost labels, and all others use the estimated proceeds labels.
        Side side = Side.getByCode(tradeData.getOrder().getSide());
        boolean isPositiveSide = Side.POSITIVE_SIDES.contains(side);
        double cost = verifyOrderInfo.getCost();

        // Net is cost plus commission as reported. For example, cost 1000.00 and commission 4.95
        // give 1004.95; any sign convention comes from verifyOrderInfo.
        double netCost = cost + verifyOrderInfo.getCommission();

        List<Field> items = new ArrayList<>();
        // The account row is added only when an active account exists, so the field list may start
        // with the price row.
        if (DataManager.getInstance().getmAccountData().getActiveAccount() != null) {
            items.add(new Field(DataManager.getInstance().getmAccountData().getActiveAccount().toString(), R.string.accountMobile));
        }
        items.add(new Field(FieldFormatUtil.getVerifyTradePriceStringFormatted(activity, tradeData.getOrder(), priceFractionDigits, securityType, showCurrency), R.string.priceFieldMobile));
        items.add(new Field(FieldFormatUtil.getTimeInForceFormatted(activity, tradeData.getOrder()), R.string.durationFieldMobile));
        items.add(new Field(FieldFormatUtil.getExtendedHoursFormatted(activity, tradeData.getOrder()), R.string.extendedHoursFieldMobile));
        // The exchange row appears only when the order names an exchange.
        if (tradeData.getOrder().getExchange() != null) {
            items.add(new Field(tradeData.getOrder().getExchange(), R.string.exchangeFieldMobile));
        }
        items.add(new Field(FieldFormatUtil.getPriceFormatted(activity, cost, priceFractionDigits, securityType), isPositiveSide ? R.string.estimatedCostMobile : R.string.estimatedProceedsMobile));

        if (verifyOrderInfo.getCommissionInfo() != null) {
            // Adds one row per commission entry. CommissionId sits in the label slot that the
            // other rows fill with string resource ids.
            for (VerifyOrderInfo.CommissionInfoData commission : verifyOrderInfo.getCommissionInfo()) {
                items.add(new Field(FieldFormatUtil.getPriceFormatted(activity, commission.CommissionValue, priceFractionDigits, securityType), commission.CommissionId));
            }
        }
        items.add(new Field(FieldFormatUtil.getPriceFormatted(activity, netCost, priceFractionDigits, securityType), isPositiveSide ? R.string.estimatedNetCostMobile : R.string.estimatedNetProceedsMobile));

        // Field rows are inflated with the verify_price_field_row layout and appended as plain
        // children through addViews.
        FieldAdapter fieldAdapter = new FieldAdapter(activity, R.layout.verify_price_field_row, items, true);

        addViews(container, fieldAdapter);

        // The status block goes after all field rows, with the same vertical margins as the quotes
        // block.
        container.addView(verifyStatusInfo, container.getChildCount(), statusLayoutParams);

        // Maps the server description to a known error. Unknown means the raw description is shown
        // as is; a known error uses its localized template filled with the description arguments.
        VerifyOrderError verifyOrderError = VerifyOrderError.getError(verifyOrderInfo.getErrorDescription());
        boolean isUnknownError = verifyOrderError.equals(VerifyOrderError.Unknown);

        String errorMessage;
        // On success the status reads "ready to place", and a non-empty description becomes a
        // visible warning line. On failure the description itself becomes the status. An empty
        // description on success leaves the warnings view as the layout defines it.
        if (verifyOrderInfo.isResult()) {
            errorMessage = activity.getString(R.string.orderReadyToPlaceMobile);
            if (!TextUtils.isEmpty(verifyOrderInfo.getErrorDescription())) {
                TextView warnings = verifyStatusInfo.findViewById(R.id.warnings);
                warnings.setText((verifyOrderError.equals(VerifyOrderError.Unknown)) ? verifyOrderInfo.getErrorDescription() :
                        activity.getString(verifyOrderError.getTextCode(), verifyOrderInfo.getErrorDescriptionArgs().toArray(new String[verifyOrderInfo.getErrorDescriptionArgs().size()])));
                warnings.setVisibility(View.VISIBLE);
            }
        } else {
            errorMessage = isUnknownError ? verifyOrderInfo.getErrorDescription() :
                    activity.getString(verifyOrderError.getTextCode(), verifyOrderInfo.getErrorDescriptionArgs().toArray(new String[verifyOrderInfo.getErrorDescriptionArgs().size()]));
        }
        TextView placeOrderStatusText = verifyStatusInfo.findViewById(R.id.PlaceOrderStatus);
        placeOrderStatusText.setText(errorMessage);

        BaseToolbarActivity baseToolbarActivity = (BaseToolbarActivity) activity;
        // The status text colour comes from the success flag through the activity's status colour
        // helper.
        int statusColor = baseToolbarActivity.getColorByStatus(verifyOrderInfo.isResult());
        placeOrderStatusText.setTextColor(statusColor);

        // Add Environment label
        View bannerLayout = activity.getLayoutInflater().inflate(R.layout.quotes_footer, null);
        TextView delayField = bannerLayout.findViewById(R.id.delayField);
        // The environment banner takes precedence when the switcher is enabled. Otherwise the
        // trading banner is used unless the banner type is QUOTE_BANNER_DESCRIPTION, in which case
        // the field is cleared.
        if (config.isEnableEnvironmentSwitcher()) {
            EnvironmentBannerFragment.setBannerView(baseToolbarActivity, delayField);
        } else if (config.getQuoteScreenBannerType() != ApplicationConfigurator.QUOTE_BANNER_DESCRIPTION) {
            TradingBannerFragment.setBannerView(baseToolbarActivity, delayField);
        } else {
            delayField.setText("");
        }
        // The footer is attached only when a banner actually wrote text, so an empty banner adds
        // no blank row.
        if (delayField.getText().length() > 0) {
            container.addView(bannerLayout, container.getChildCount());
        }

        // The wrapper adds a Cancel button that logs the verify title and dismisses; placing the
        // order must be wired up by the caller.
        return createAlertFromView(activity, activity.getString(R.string.verifyTitleMobile), verifyOrlerLayout);
    }

    /**
     * Calls getView for each position with a null convertView, so every row is freshly inflated,
     * then appends it at the end in adapter order. An adapter with zero items adds nothing.
     */
    private static void addViews(LinearLayout container, BaseAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            container.addView(adapter.getView(i, null, container), container.getChildCount());
        }
    }


    /* Mutual Funds Verify Order */
    public static AlertDialog createVerifyOrderPopup(final Activity activity, ApplicationConfigurator config, TradeMF tradeData,
                                                     MutualFundOperation mutualFundOperation, MutualFundPreviewResource resource, int priceFractionDigits) {
        // Mutual-fund variant: shows a header with side, quantity and symbol, an account row, the
        // status block and the optional banner. Unlike the equity popup it lists no cost,
        // commission or quotes. The activity must be a BaseToolbarActivity because of the cast
        // below.
        int margin;
        LayoutInflater inflater = activity.getLayoutInflater();
        View verifyOrlerLayout = inflater.inflate(R.layout.verify_order_layout_mf, null);
        LinearLayout container = verifyOrlerLayout.findViewById(R.id.container);

        View verifyStatusInfo = inflater.inflate(R.layout.verify_status_info_layout, null);

        @SuppressWarnings("SuspiciousNameCombination")
        LinearLayout.LayoutParams statusLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        margin = (int) activity.getResources().getDimension(R.dimen.padding);
        statusLayoutParams.setMargins(0, margin, 0, margin);

        TextView legSide = verifyOrlerLayout.findViewById(R.id.legSide);
        OrderSideMf side = tradeData.getSide();
        legSide.setText(FieldFormatUtil.getSideFormatted(activity, side));
        BaseToolbarActivity baseToolbarActivity = (BaseToolbarActivity) activity;
        // The side colour is applied only for a non-null side; a null side hides the label
        // entirely.
        if (side != null) {
            legSide.setTextColor(baseToolbarActivity.getColorById(side.getColorId()));
        }
        legSide.setVisibility(side != null ? View.VISIBLE : View.GONE);

        TextView legQuantity = verifyOrlerLayout.findViewById(R.id.legQuantity);
        TextView legInfoText = verifyOrlerLayout.findViewById(R.id.legInfoText);

        // The symbol shown depends on the runtime type of the operation's resource: exchanges show
        // the target symbol, and the other three show their own symbol. Quantity is formatted the
        // same way in every branch. If no type matches, both views keep their layout text.
        if (mutualFundOperation.getResource() instanceof BuyMutualFundResource) {
            legQuantity.setText(FieldFormatUtil.getMfQuantityFormatted(activity, tradeData, priceFractionDigits));
            legInfoText.setText(((BuyMutualFundResource) mutualFundOperation.getResource()).getSymbol());
        } else if (mutualFundOperation.getResource() instanceof SellMutualFundResource) {
            legQuantity.setText(FieldFormatUtil.getMfQuantityFormatted(activity, tradeData, priceFractionDigits));
            legInfoText.setText(((SellMutualFundResource) mutualFundOperation.getResource()).getSymbol());
        } else if (mutualFundOperation.getResource() instanceof ExchangeMutualFundResource) {
            legQuantity.setText(FieldFormatUtil.getMfQuantityFormatted(activity, tradeData, priceFractionDigits));
            legInfoText.setText(((ExchangeMutualFundResource) mutualFundOperation.getResource()).getTargetSymbol());
        } else if (mutualFundOperation.getResource() instanceof LiquidateMutualFundResource) {
            legQuantity.setText(FieldFormatUtil.getMfQuantityFormatted(activity, tradeData, priceFractionDigits));
            legInfoText.setText(((LiquidateMutualFundResource) mutualFundOperation.getResource()).getSymbol());
        }

        // Only the account row is listed, and only when an active account exists.
        List<Field> items = new ArrayList<>();
        if (DataManager.getInstance().getmAccountData().getActiveAccount() != null) {
            items.add(new Field(DataManager.getInstance().getmAccountData().getActiveAccount().toString(), R.string.accountMobile));
        }

        FieldAdapter fieldAdapter = new FieldAdapter(activity, R.layout.verify_price_field_row, items, true);

        addViews(container, fieldAdapter);

        container.addView(verifyStatusInfo, container.getChildCount(), statusLayoutParams);

        // Error mapping and message selection follow the same rules as the equity popup, driven by
        // the preview resource's success flag and description.
        VerifyOrderError verifyOrderError = VerifyOrderError.getError(resource.getErrorDescription());
        boolean isUnknownError = verifyOrderError.equals(VerifyOrderError.Unknown);

        String errorMessage;
        if (resource.isIsSuccessful()) {
            errorMessage = activity.getString(R.string.orderReadyToPlaceMobile);
            if (!TextUtils.isEmpty(resource.getErrorDescription())) {
                TextView warnings = verifyStatusInfo.findViewById(R.id.warnings);
                warnings.setText((verifyOrderError.equals(VerifyOrderError.Unknown)) ? resource.getErrorDescription() :
                        activity.getString(verifyOrderError.getTextCode(), resource.getErrorDescriptionArgs().toArray(new String[resource.getErrorDescriptionArgs().size()])));
                warnings.setVisibility(View.VISIBLE);
            }
        } else {
            errorMessage = isUnknownError ? resource.getErrorDescription() :
                    activity.getString(verifyOrderError.getTextCode(), resource.getErrorDescriptionArgs().toArray(new String[resource.getErrorDescriptionArgs().size()]));
        }
        TextView placeOrderStatusText = verifyStatusInfo.findViewById(R.id.PlaceOrderStatus);
        placeOrderStatusText.setText(errorMessage);
        int statusColor = baseToolbarActivity.getColorByStatus(resource.isIsSuccessful());
        placeOrderStatusText.setTextColor(statusColor);

        // Add Environment label
        View bannerLayout = activity.getLayoutInflater().inflate(R.layout.quotes_footer, null);
        TextView delayField = bannerLayout.findViewById(R.id.delayField);
        // Same banner choice as the equity popup: environment banner first, then trading banner
        // unless the description type is configured, else empty.
        if (config.isEnableEnvironmentSwitcher()) {
            EnvironmentBannerFragment.setBannerView(baseToolbarActivity, delayField);
        } else if (config.getQuoteScreenBannerType() != ApplicationConfigurator.QUOTE_BANNER_DESCRIPTION) {
            TradingBannerFragment.setBannerView(baseToolbarActivity, delayField);
        } else {
            delayField.setText("");
        }
        // The banner footer is added only when it received text.
        if (delayField.getText().length() > 0) {
            container.addView(bannerLayout, container.getChildCount());
        }

        // Wrapped with a logging Cancel button; the dialog is returned unshown.
        AlertDialog alert = createAlertFromView(activity, activity.getString(R.string.verifyTitleMobile), verifyOrlerLayout);

        return alert;
    }

    /**
     * Shows the push notification's title and body in the order-status toast layout, with the
     * security name row hidden.
     */
    public static void showPushNotificationToast(BaseToolbarActivity context, OSNotification notification) {
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(R.layout.order_status_toast,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));
        layout.findViewById(R.id.orderSecurityName).setVisibility(View.GONE);
        TextView text = layout.findViewById(R.id.text);
        TextView orderQtySideTypePrice = layout.findViewById(R.id.orderQtySideTypePrice);

        text.setText(notification.payload.title);
        orderQtySideTypePrice.setText(notification.payload.body);

        // The toast is built on the application context, pinned to the top at full width, with
        // long duration and the custom view.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Toast confirming a watch-list change. The isAdded flag picks the added or deleted text and
     * the positive or negative icon. The second line names the watch list, or is hidden when the
     * watch list is null.
     */
    public static void showWatchListUpdatedToast(BaseToolbarActivity context, WatchList watchList, boolean isAdded) {
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(R.layout.order_status_toast,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(R.id.text);
        text.setText(context.getString(isAdded ? R.string.securityAddedMobile : R.string.securityDeletedMobile));
        ImageView img = layout.findViewById(R.id.statusImage);
        layout.findViewById(R.id.orderSecurityName).setVisibility(View.GONE);
        TextView orderQtySideTypePrice = layout.findViewById(R.id.orderQtySideTypePrice);
        if (watchList != null) {
            orderQtySideTypePrice.setText(context.getString(R.string.watchlistWasUpdatedMobile, watchList.getName()));
        } else {
            orderQtySideTypePrice.setVisibility(View.GONE);
        }

        img.setImageResource(isAdded ? R.drawable.alert_positive : R.drawable.alert_negative);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    /**
     * Returns without showing anything when the security or trigger is missing, or when the
     * trigger belongs to a different security id.
     */
    public static void showPriceAlertToast(BaseToolbarActivity context, int textResId, Security security, PriceAlert.Trigger trigger, Quote quote) {
        if (security == null || trigger == null || !trigger.getSecurityId().equals(security.getId())) {
            return;
        }
        // Mutates the trigger: it keeps the security and quote references after this call, and the
        // formatter below reads them.
        trigger.setSecurity(security);
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(R.layout.order_status_toast,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(R.id.text);
        text.setText(textResId);
        ImageView img = layout.findViewById(R.id.statusImage);
        layout.findViewById(R.id.orderSecurityName).setVisibility(View.GONE);
        TextView orderQtySideTypePrice = layout.findViewById(R.id.orderQtySideTypePrice);
        trigger.setQuote(quote);
        // The message is the security name, a colon and the formatted trigger text.
        orderQtySideTypePrice.setText(security.getName() + ": " + FieldFormatUtil.getAlertTriggerFormatted(context, trigger));
        img.setImageResource(R.drawable.alert_positive);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    /**
     * Builds one message for added then deleted securities and offers undo. No snackbar is shown
     * when both lists are empty; the lists must be non-null. For example, added A and B and
     * deleted C give "<added>: A, B" then a newline and "<deleted>: C".
     */
    public static void showWatchListUpdatedSnackbar(BaseToolbarActivity context, View root, WatchList watchList, List<WatchListSecurity> addedSecurities, List<WatchListSecurity> deletedSecurities, UndoModificationListener listener) {
        StringBuilder msg = new StringBuilder();
        boolean isAdded = !addedSecurities.isEmpty();
        boolean isDeleted = !deletedSecurities.isEmpty();

        if ((!isAdded) && (!isDeleted)) {
            return;
        }
        if (isAdded) {
            msg.append(context.getString(R.string.securityAddedMobile));
            msg.append(": ");
            for (int i = 0; i < addedSecurities.size(); i++) {
                msg.append(FieldFormatUtil.getSecurityNameFormatted(context, addedSecurities.get(i), false));
                // The separator goes only between names, so the last name has no trailing comma.
                if (i < addedSecurities.size() - 1) {
                    msg.append(", ");
                }
            }
        }
        if (isDeleted) {
            if (isAdded) {
                // The newline is written only when an added section came first, so a delete-only
                // message starts on the first line.
                msg.append("\n");
            }
            msg.append(context.getString(R.string.securityDeletedMobile));
            msg.append(": ");
            for (int i = 0; i < deletedSecurities.size(); i++) {
                msg.append(FieldFormatUtil.getSecurityNameFormatted(context, deletedSecurities.get(i), false));
                if (i < deletedSecurities.size() - 1) {
                    msg.append(", ");
                }
            }
        }
        Snackbar snackbar = Snackbar.make(root, msg.toString(), Snackbar.LENGTH_LONG);
        // The listener is called only if the user taps undo before the long snackbar times out,
        // and it receives the same list references passed in.
        snackbar.setAction(R.string.undoActionMobile, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUndo(watchList, addedSecurities, deletedSecurities);
            }
        });

        snackbar.show();
    }

    /**
     * The title formats the application name into the upgrade template. The "later" button uses
     * the default listener that only dismisses, while okListener handles "upgrade now".
     */
    public static AlertDialog createUpdateApplicationAlert(Context context, DialogInterface.OnClickListener okListener) {
        String applicationName = context.getString(R.string.applicationNameMobile);
        return createAlertWithButtons(context, context.getString(R.string.upgradeTitleAndroid, applicationName), context.getString(R.string.upgradeMessageMobile),
                R.string.ForceUpgradeNowIOS, R.string.ForceUpgradeLaterIOS, okListener);
    }
}
