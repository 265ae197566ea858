/*
 * Shows each trade and each of its nested legs as its own row, flattened depth-first, and picks a
 * layout per row. Option trades use the two-line leg row. Null entries become transparent
 * separator rows. Every other trade uses the single-line default layout. Both leg layouts go
 * through bindCommonFields, which sets the side, name and quantity text, then indents legs and
 * adds top space before trades that have legs.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.NewTrade;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class VerifyTradeLegsAdapter extends LayoutAdapter<NewTrade> {
    private static int indentMax;

    public VerifyTradeLegsAdapter(Context context, List<NewTrade> trades) {
        super(context, extractLegs(trades, true));

        add(new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int dataPosition) {
                // This check handles null itself, so it does not depend on the null-separator type
                // being tried first.
                NewTrade trade = getDataList().get(dataPosition);
                return trade != null && trade.isOption();
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.leg_info_row, R.id.legInfoText, R.id.legSide, R.id.legQuantity) {
                    @Override
                    void onBind(NewTrade trade) {
                        bindCommonFields(this, trade);
                    }
                };
            }
        });

        add(new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int dataPosition) {
                NewTrade trade = getDataList().get(dataPosition);
                return trade == null;
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.account_intersection_row) {
                    @Override
                    void onBind(NewTrade trade) {
                        itemView.setBackgroundColor(Color.TRANSPARENT);
                    }
                };
            }
        });
    }

    @Override
    public DataType defineDefaultDataType() {
        return new DataType() {
            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.leg_info_row_single_line, R.id.legInfoText, R.id.legSide, R.id.legQuantity) {
                    @Override
                    void onBind(NewTrade trade) {
                        bindCommonFields(this, trade);
                    }
                };
            }
        };
    }

    private void bindCommonFields(LayoutViewHolder holder, NewTrade trade) {
        // Without a context nothing is bound, and a recycled row keeps its previous content.
        if (context == null)
            return;

        TextView legInfoText = holder.getTextView(R.id.legInfoText);
        TextView legSide = holder.getTextView(R.id.legSide);
        TextView legQuantity = holder.getTextView(R.id.legQuantity);

        boolean isOption = trade.isOption();
        // Side and quantity are visible only for trades without legs. A parent of a multi-leg
        // trade shows just its name.
        boolean isLeavesQuantityVisible = trade.getLegs().isEmpty();
        boolean isSideVisible = isLeavesQuantityVisible;
        boolean hasLegs = !trade.getLegs().isEmpty();

        Side byCode = Side.getByCode(trade.getSide());
        // An unknown side code clears the side field.
        if (byCode != null) {
            setupField(legSide, FieldFormatUtil.getSideFormatted(getContext(), byCode, isOption), byCode.getColorId(), isSideVisible);
        } else {
            legSide.setText("");
        }

        setupField(legInfoText, FieldFormatUtil.getNewTradeNameFormatted(getContext(), trade), true);
        setupField(legQuantity, FieldFormatUtil.getQuantityFormatted(getContext(), trade), isLeavesQuantityVisible);

        Resources res = context.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.padding);

        // Legs (trades without own legs) are indented
        int indent = hasLegs ? 0 : 1;
        // With padding = 8 px, a leg gets left padding 16 and top padding 16, unless indent
        // reaches indentMax, in which case its top padding is 0. A trade with legs gets left
        // padding 0 and top padding 24.
        int leftPadding = indent * 2 * padding;
        int topPadding = indent >= indentMax ? 0 : 2 * padding;
        int bottomPadding = 0;
        if (hasLegs) // Extra top space before a trade with legs
        {
            topPadding = 3 * padding;
        }

        holder.itemView.setPadding(leftPadding, topPadding, 0, bottomPadding);
    }

    /**
     * Same pre-order flattening as in VerifyQuoteAdapter. Here null entries are kept in place as
     * separator rows and are never asked for their legs.
     */
    private static List<NewTrade> extractLegs(List<NewTrade> trades, boolean recursive) {
        List<NewTrade> legs = new ArrayList<>();
        for (NewTrade trade : trades) {
            legs.add(trade);
            if (trade != null && !trade.getLegs().isEmpty()) {
                List<NewTrade> tradeLegs = trade.getLegs();
                if (recursive)
                    tradeLegs = extractLegs(tradeLegs, true);

                legs.addAll(tradeLegs);
            }
        }

        return legs;
    }
}
