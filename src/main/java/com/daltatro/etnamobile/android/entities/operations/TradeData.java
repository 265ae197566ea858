/*
 * Wraps an order for an authorized trade request. Each constructor turns an AdvancedTrade, and
 * optionally its legs and a strategy pending trade id, into a NewTrade, and stores the account,
 * the user and the execution target code. The static converters pass that NewTrade to NewTrade's
 * own conversion into CreateOrderResource or ModifyOrderResource. getDetailsMap summarizes the
 * order as a map of strings.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;
import android.text.TextUtils;

import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.AdvancedTrade;
import com.daltatro.etnamobile.android.entities.NewTrade;
import com.daltatro.etnamobile.android.entities.enums.ExecutionTarget;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.ModifyOrderResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeData extends AuthorizedOperation implements FlurryLoggable {

    /**
     * Transient, so serialization that honors the modifier omits the user id while keeping the
     * account id and the order.
     */
    private transient Integer userId;
    private Integer accountId;
    /**
     * Holds the enum's code rather than the enum itself.
     */
    private int executionTarget;

    private NewTrade order;

    public TradeData(String mTicket, String mAuthorization, ExecutionTarget executionTarget,
                     Integer userId, Integer accountId, AdvancedTrade trade) {
        super(mTicket, mAuthorization);
        this.userId = userId;
        this.accountId = accountId;
        this.executionTarget = executionTarget.getCode();
        order = new NewTrade(trade);
    }

    public TradeData(String mTicket, String mAuthorization, ExecutionTarget executionTarget,
                     Integer userId, Integer accountId, AdvancedTrade trade,
                     List<AdvancedLeg> legs, int strategyPendingTradeId) {
        super(mTicket, mAuthorization);
        this.userId = userId;
        this.accountId = accountId;
        this.executionTarget = executionTarget.getCode();
        order = new NewTrade(trade, legs, strategyPendingTradeId);
    }

    public int getExecutionTarget() {
        return executionTarget;
    }

    public NewTrade getOrder() {
        return order;
    }

    /**
     * Returns an empty map when there is no order. Otherwise it always adds Security, Price and
     * Legs; Side and Quantity are added only for a single order without legs.
     */
    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> params = new HashMap<>();
        if (order != null) {
            // Every value below is formatted with the context from getEnContext rather than the
            // caller's context.
            Context context1 = FieldFormatUtil.getEnContext(context);
            params.put(LogParamName.Security.name(), FieldFormatUtil.getNewTradeName(context1, order));
            params.put(LogParamName.Price.name(), FieldFormatUtil.getVerifyTradePriceStringFormatted(context1, order, 5, null, false));

            List<NewTrade> trades = new ArrayList<NewTrade>();
            // A null or empty leg list means a plain order, so the order itself becomes the only
            // entry in the leg summary.
            if (order.getLegs() == null || order.getLegs().isEmpty()) {
                // NOT A STRATEGY
                trades.add(order);
                Side side = Side.getByCode(order.getSide());
                // An unmapped side code is logged as "unknown" instead of failing.
                params.put(LogParamName.Side.name(), side != null ? side.name() : "unknown");
                params.put(LogParamName.Quantity.name(), String.valueOf(order.getQuantity()));
            } else {
                trades.addAll(order.getLegs());
            }
            StringBuilder builder = new StringBuilder();
            // Numbers legs from 0 and ends each with "; ". For example, two legs give "Leg 0: ...;
            // Leg 1: ...; ", each leg being side, quantity and name joined by spaces.
            for (int i = 0; i < trades.size(); i++) {
                NewTrade trade = trades.get(i);
                List<String> details = new ArrayList<>();
                details.add(FieldFormatUtil.getSideFormatted(context1, Side.getByCode(trade.getSide()), trade.isOption()));
                details.add(FieldFormatUtil.getQuantityFormatted(context1, trade));
                details.add(FieldFormatUtil.getNewTradeName(context1, trade));
                builder.append("Leg ")
                        .append(i)
                        .append(": ")
                        .append(TextUtils.join(" ", details))
                        .append("; ");
            }
            params.put(LogParamName.Legs.name(), builder.toString());
        }
        return params;
    }

    /**
     * The constant names serve as the map keys, so renaming a constant changes the logged key.
     */
    private enum LogParamName {
        Side,
        Quantity,
        Security,
        Price,
        Legs
    }

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Delegates to NewTrade.convertNewTrade on the wrapped order; order must be non-null.
     */
    public static CreateOrderResource convertToModel(TradeData order) {
        return NewTrade.convertNewTrade(order.getOrder());
    }

    public static ModifyOrderResource convertToReplaceModel(TradeData order) {
        return NewTrade.convertNewTradeToReplaceModel(order.getOrder());
    }

}
