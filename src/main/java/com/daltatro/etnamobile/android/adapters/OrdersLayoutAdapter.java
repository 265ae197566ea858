/*
 * Lists orders in three row kinds: an expandable row for top-level orders that have legs, a blank
 * separator row for null entries, and a plain row for everything else. Every kind binds through
 * bindCommonFields. It derives visibility and color flags from the order's legs, parent, complex
 * and mutual-fund status, then fills symbol, side, quantity, price, mark, status, date, color
 * marker and company logo. Tapping a row or the expanded details button sends ORDER_DETAILS to the
 * processor. updateQuote attaches a fresh quote to matching orders and rebinds them, and orders
 * bound without a quote request one.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.OrderStatus;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.views.SymbolDrawable;
import com.daltatro.etnamobile.android.views.glide.WhiteBackgroundTransform;

import java.util.List;

public class OrdersLayoutAdapter extends LayoutElementAdapter<Order> {

    /**
     * Receives ORDER_DETAILS for the tapped order.
     */
    private DataProcessor<Order> orderDataProcessor;

    public OrdersLayoutAdapter(Context context, List<Order> orders, DataProcessor<Order> orderDataProcessor) {

        super(context, orders, true);
        this.orderDataProcessor = orderDataProcessor;

        // Expandable type for top-level orders with at least one leg. The collapsed holder opens
        // details when the whole row is tapped, while the expanded holder opens them only from its
        // details button.
        DataTypeForPosition ordersListLayoutType = new ExpandableDataType() {
            @Override
            boolean useForDataPosition(int position) {

                Order order = null;

                // A null entry fails this test and falls through to the separator type added next.
                if (!getDataList().isEmpty()) {
                    order = getDataList().get(position);
                }

                return order != null && !order.getLegs().isEmpty() && !order.hasParent();
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.order_row_expandable, R.id.expandedView, R.id.orderSecurityName, R.id.orderSide, R.id.orderTypePrice, R.id.orderStatus, R.id.orderModifyDate, R.id.orderQuantity, R.id.orderCredit, R.id.mark, R.id.colorMarker, R.id.symbolIcon) {
                    @Override
                    void onBind(Order order) {
                        bindCommonFields(this, order, false);
                        setupShowDetails(itemView, order);
                    }
                };
            }

            @Override
            LayoutViewHolder createExpandedViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.order_row_expanded, R.id.orderSecurityName, R.id.orderSide, R.id.orderTypePrice, R.id.orderStatus, R.id.orderModifyDate, R.id.orderQuantity, R.id.orderCredit, R.id.mark, R.id.detailsButton, R.id.colorMarker, R.id.symbolIcon) {
                    @Override
                    void onBind(final Order order) {
                        bindCommonFields(this, order, true);
                        setupShowDetails(getView(R.id.detailsButton), order);
                    }
                };
            }
        };
        add(ordersListLayoutType);

        // Null entries in the list render as an empty separator row with nothing to bind.
        DataTypeForPosition emptyRowLayoutType = new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int position) {
                return getDataList().get(position) == null;
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.account_intersection_row) {
                    @Override
                    void onBind(Order data) {
                    }
                };
            }
        };
        add(emptyRowLayoutType);
    }

    /**
     * Holder for orders matching neither type: orders without legs, and child orders even when
     * they have legs.
     */
    @Override
    protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new LayoutViewHolderEx(parent, R.layout.order_row_non_expandable, R.id.orderSecurityName, R.id.orderSide, R.id.orderTypePrice, R.id.orderStatus, R.id.orderModifyDate, R.id.orderQuantity, R.id.orderCredit, R.id.mark, R.id.colorMarker, R.id.symbolIcon);
    }

    @Override
    public void onBind(LayoutViewHolderEx holder, Order order) {

        bindCommonFields(holder, order, false);
        setupShowDetails(holder.itemView, order);
    }

    final void setupShowDetails(View detailsButton, final Order order) {

        final Order finalOrder = order;
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(finalOrder);
            }
        });
    }

    private void showOptionsMenu(final Order order) {
    }

    /**
     * Compares every entry's security with the quote's, so all orders on the same security pick up
     * the quote; each match is refreshed by its own index rather than rebinding the whole list.
     */
    public void updateQuote(Quote quote) {

        for (int i = 0; i < getDataList().size(); i++) {

            Order order = getDataList().get(i);
            // the list may hold null separator rows
            if (order != null && order.getSecurity().equals(quote.getSecurity())) {
                order.setQuote(quote);
                notifyDataItemChanged(i);
            }
        }
    }

    /**
     * Shared binding for every order row kind. expandable is true only for the expanded holder,
     * which selects the up arrow and the expanded background. The method returns at once when the
     * adapter has no context.
     */
    final void bindCommonFields(final LayoutViewHolder holder, final Order order, boolean expandable) {

        if (context == null) {
            return;
        }

        TextView symbolNameView = holder.getTextView(R.id.orderSecurityName);
        TextView quantityView = holder.getTextView(R.id.orderQuantity);
        TextView creditView = holder.getTextView(R.id.orderCredit);
        TextView markView = holder.getTextView(R.id.mark);
        TextView sideView = holder.getTextView(R.id.orderSide);
        TextView typePriceView = holder.getTextView(R.id.orderTypePrice);
        TextView statusView = holder.getTextView(R.id.orderStatus);
        TextView statusDateView = holder.getTextView(R.id.orderModifyDate);
        View expandView = holder.getView(R.id.expandedView);

        // These leg and parent tests drive the flags below; the parent is looked up by id in the
        // order data and may be absent.
        boolean isExpandable = !order.getLegs().isEmpty();
        boolean hasParent = order.hasParent();
        boolean isComplex = order.isComplex();
        boolean isOption = order.isOption();
        boolean isMutualFund = order.isMutualFund();

        Order parent = DataManager.getInstance().getmOrderData().getOrderById(order.getParentId());
        boolean isParentComplex = parent != null && parent.isComplex();
        // && binds tighter than ||, so quantity shows for orders without legs or for top-level
        // mutual funds. A top-level mutual fund with legs gives showQuantity = false || (true &&
        // true) = true and hideSide = true && false = false, so both side and quantity appear.
        boolean showQuantity = !isExpandable || isMutualFund && !hasParent;
        boolean hideSide = isExpandable && !(isMutualFund);
        // Child orders hide their type and price unless the parent is complex; dates show only for
        // top-level or complex orders.
        boolean hideTypePrice = hasParent && !isParentComplex;
        boolean hideInAlias = isExpandable && order.getType() == OrderType.Limit;
        boolean hasDate = !hasParent || isComplex;
        boolean isStatusAvailable = !isComplex;
        // The mark shows only for active single orders: no legs, not complex, and not a mutual
        // fund.
        boolean isMarkVisible = OrderStatus.ACTIVE_STATUSES.contains(order.getStatus()) && !isExpandable && !isComplex && !isMutualFund;
        boolean needColorMarker = !hasParent && !isComplex;

        holder.itemView.setBackgroundColor(getColor(order, expandable));

        if (expandView != null) {
            ((ImageView)expandView).setImageResource(expandable ? R.drawable.arrow_up : R.drawable.arrow_down);
        }

        symbolNameView.setText(FieldFormatUtil.getOrderNameFormatted(getContext(), order));

        Quote quote = order.getQuote();

        if(quote == null){

            final Security security = order.getSecurity();
            // The quote request is posted to this thread's looper, so it runs after the bind
            // returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    DataManager.getInstance().getmQuoteData().requestQuoteFor(security);
                }
            });
        }

        // A price above 0 reads as debit, below 0 as credit, and exactly 0 as even.
        String creditValue = context.getString(order.getPrice() > 0 ? R.string.debitMobile
                : order.getPrice() < 0 ? R.string.creditMobile : R.string.evenMobile);

        // The flag passed is hideInAlias itself, which is true only for limit orders with legs.
        setupField(creditView, creditValue, hideInAlias);

        setupField(markView, FieldFormatUtil.getMarkFormatted(context, quote), FieldBehavior.NEUTRAL.getColorId(), quote != null ? quote.getMarkChangeValue() : FieldBehavior.NEUTRAL, isMarkVisible);

        // A top-level mutual fund with its own mutual-fund side uses that side and its color;
        // every other order uses the order side, formatted with the option flag.
        if (isMutualFund && !hasParent && order.getOrderSideMf() != null) {
            setupField(sideView, FieldFormatUtil.getSideFormatted(getContext(), order.getOrderSideMf()).toUpperCase(), order.getOrderSideMf().getColorId(), !hideSide);
        } else {
            setupField(sideView, FieldFormatUtil.getSideFormatted(getContext(), order.getSide(), isOption).toUpperCase(), order.getSide().getColorId(), !hideSide);
        }

        if (isMutualFund) {

            // A mutual-fund child never shows quantity; a top-level one follows its own side's
            // setting, or showQuantity when it has none.
            boolean showQuantityMf = !hasParent && (order.getOrderSideMf() != null ? order.getOrderSideMf().isShowQty() : showQuantity);

            setupField(quantityView, FieldFormatUtil.getQuantityMfFullFormatted(getContext(), order, quote), showQuantityMf);

        } else {
            setupField(quantityView, FieldFormatUtil.getQuantityFormatted(getContext(), order, quote), showQuantity);
        }

        setupField(typePriceView, FieldFormatUtil.getOrderShortPriceStringFormatted(context, order), !hideTypePrice);

        String statusText;
        // Filled appends " @" and the average price at the quote's precision; PartiallyFilled
        // builds a labeled progress from executed and total quantity.
        switch (order.getStatus()) {
            case Filled:
                statusText = context.getResources().getString(order.getStatus().getTextCode()) + " @" + FieldFormatUtil.getNumberFormatted(context, order.getAveragePrice(), Quote.getPrecisionFor(quote));
                break;
            case PartiallyFilled:
                statusText = FieldFormatUtil.getLabeledProgressFormatted(context, OrderStatus.Filled.getTextCode(), order.getExecutedQuantity(), order.getQuantity());
                break;
            default:
                statusText = context.getResources().getString(order.getStatus().getTextCode());
        }

        // An attribute id, not a color: active maps to the rise color, filled to the neutral color
        // and anything else to the fall color. The same id colors both the status text and the
        // marker.
        int statusOnColorId = getColorIdByStatus(order);

        // Status is hidden for mutual-fund children and for complex orders.
        if (isMutualFund && hasParent) {
            setupField(statusView, statusText, statusOnColorId, false);
        } else {
            setupField(statusView, statusText, statusOnColorId, isStatusAvailable);
        }

        setupField(statusDateView, FieldFormatUtil.getOrderDateFormatted(context, order.getTransactionDate()), hasDate);

        View markerView = holder.getView(R.id.colorMarker);
        setupColorMarker(markerView, statusOnColorId, needColorMarker);

        setupCompanyLogo(holder.getImage(R.id.symbolIcon), order);

        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showOptionsMenu(order);
                return true;
            }
        });
    }

    private void setupColorMarker(View markerView, int colorId, boolean isVisible) {

        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without a marker
        // stay aligned.
        markerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        if (isVisible) {
            int colorMarkerColor = getColorById(colorId);
            markerView.setBackgroundColor(colorMarkerColor);
        }
    }

    private void setupCompanyLogo(ImageView logoImage, Order order) {

        if (logoImage != null) {
            ApplicationConfigurator configurator = DataManager.getInstance().getApplicationConfigurator();
            // Logos load only when both the app configuration and the user's settings allow them;
            // otherwise the view is removed from the layout.
            if (configurator.isEnableCompanyIcons() && AccountInfoStoreManager.getUserSettings().showCompanyLogos()) {
                logoImage.setVisibility(View.VISIBLE);

                String symbol = order.getSymbol().contains(" ") ? order.getSymbol().split(" ")[0] : order.getSymbol(); //only the part before the first space is used
                if (symbol.contains("@")) //'@' is stripped from the symbol
                    symbol = symbol.replace("@", "");

                // With "XYZ 100C" the address ends in "XYZ.png". SymbolDrawable draws the symbol
                // while the image loads, and the white background transform is applied to the
                // loaded logo.
                String imageUrl = "https://storage.googleapis.com/iex/api/logos/" + symbol + ".png";
                Glide.with(logoImage).
                        load(Uri.parse(imageUrl)).
                        placeholder(new SymbolDrawable(context, symbol)).
                        transform(new WhiteBackgroundTransform()).
                        into(logoImage);
            } else {
                logoImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Index 0 (transparent) is used for child orders, 1 for expanded rows and 2 for other
     * top-level rows. The attributes are resolved against the context's theme, and the TypedArray
     * is recycled before returning.
     */
    private int getColor(Order order, boolean expandable) {

        int[] attrs = new int[]{R.attr.transparent, R.attr.colorListExpandedBackground, R.attr.colorListActiveBackground};

        TypedArray a = context.obtainStyledAttributes(attrs);
        int colorId = order.hasParent() ? 0 : expandable ? 1 : 2;
        int color = a.getColor(colorId, 0);
        a.recycle();

        return color;
    }

    public Drawable getDrawableById(int drawableId) {
        // Requires the adapter's context to be a BaseToolbarActivity; any other context fails the
        // cast.
        BaseToolbarActivity activity = (BaseToolbarActivity) context;
        return activity.getDrawableById(drawableId);
    }

    private int getColorIdByStatus(Order order) {
        return order.getStatus().isActive() ?
                R.attr.quoteFieldRiseColor : order.getStatus().isFilled() ? R.attr.colorToastNeutral : R.attr.quoteFieldFallColor;
    }

    /**
     * Shared by the tap handlers of every row kind.
     */
    final void openDetails(Order order) {
        orderDataProcessor.processData(Op.ORDER_DETAILS, order);
    }
}
