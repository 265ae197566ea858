/*
 * Flattens orders into display rows where each order is followed by its legs, and binds each row's
 * name, side, quantity and price, indented by nesting depth. extractLegs builds the rows and,
 * through processIndents, refills a static id-to-depth table that each new adapter copies into
 * ownIndents and ownIndentMax. Null entries become transparent separator rows. Option orders use
 * the two-line leg layout and all other orders use the single-line default, and both are bound by
 * bindCommonFields.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("Convert2Diamond")
public class OrdersLayoutAdapterCompact
    extends LayoutAdapter<Order> {

  private static int indentMax;
  private static Map<Long, Integer> indents = new HashMap<Long, Integer>();
  /**
   * These private copies keep this adapter's depths fixed even after a later adapter refills the
   * shared static table.
   */
  private final Map<Long, Integer> ownIndents = new HashMap<Long, Integer>(indents);
  private final int ownIndentMax = indentMax;


  public OrdersLayoutAdapterCompact(Context context, List<Order> data, boolean addLegsSeparately) {
    // extractLegs runs before the superclass sees the list and also rebuilds the static indent
    // table, which is copied into this adapter's own fields for bindCommonFields.
    super(context, extractLegs(data, addLegsSeparately));
    // The null check lets separator entries fall through to the next type.
    add(new DataTypeForPosition() {
      @Override
      boolean useForDataPosition(int position) {
        Order item = getDataList().get(position);
        return item != null && item.isOption();
      }

      @Override
      LayoutViewHolder createViewHolder(ViewGroup parent) {
        return new LayoutViewHolder(parent, R.layout.leg_info_row,
            R.id.legInfoText, R.id.legSide, R.id.legQuantity, R.id.legPrice) {

          @Override
          void onBind(Order order) {
            bindCommonFields(this, order);
          }
        };
      }
    });
    add(new DataTypeForPosition() {
      @Override
      boolean useForDataPosition(int position) {
        return getDataList().get(position) == null;
      }

      @Override
      LayoutViewHolder createViewHolder(ViewGroup parent) {
        return new LayoutViewHolder(parent, R.layout.account_intersection_row) {

          @Override
          void onBind(Order order) {
            itemView.setBackgroundColor(Color.TRANSPARENT);
          }
        };
      }
    });
  }

  /**
   * Each order is followed directly by its legs, so parents always precede children. With
   * addLegsSeparately, legs are expanded depth-first: A with legs B, C where B has leg D gives A,
   * B, D, C; without it, A, B, C. Null entries are kept in place as separators.
   */
  private static List<Order> extractLegs(List<Order> data, boolean addLegsSeparately) {
    List<Order> filteredData = new ArrayList<Order>();
    for (Order item : data) {
      filteredData.add(item);
      if (item != null && !item.getLegs().isEmpty()) {
        List<Order> legs = item.getLegs();
        if (addLegsSeparately) {
          legs = extractLegs(legs, true);
        }
        filteredData.addAll(legs);
      }
    }
    processIndents(filteredData);
    return filteredData;
  }

  /**
   * Gives each order its parent's depth plus one, or 0 when the parent id has no entry, so it
   * relies on parents coming before their legs. For A, B (parent A) and D (parent B) the depths
   * are 0, 1 and 2, and indentMax ends at 2. An empty list leaves indentMax at 0.
   */
  private static void processIndents(List<Order> data) {
    indents.clear();
    indentMax = 0;
    for (Order item : data) {
      if (item != null) {
        Integer indent = indents.get(item.getParentId());
        indents.put(item.getId(), indent == null ? 0 : indent + 1);
        indentMax = indents.get(item.getId()) >= indentMax ? indents.get(item.getId()) : indentMax;
      }
    }
  }

  private void bindCommonFields(LayoutViewHolder holder, Order order) {
    // Without a context the dimension lookup below cannot run, so the row is left unbound.
    if (context == null) {
      return;
    }
    TextView nameField = holder.getTextView(R.id.legInfoText);
    TextView sideField = holder.getTextView(R.id.legSide);
    TextView quantityField = holder.getTextView(R.id.legQuantity);
    TextView legPriceField = holder.getTextView(R.id.legPrice);

    boolean hasLegs = !order.getLegs().isEmpty();
    boolean isLeg = order.hasParent();
    boolean isComplex = order.isComplex();
    boolean isOption = order.isOption();
    boolean isMF = order.isMutualFund();

    // The parent is looked up in the global order store, not in this adapter's list, and is null
    // for top-level orders.
    Order parentOrder = DataManager.getInstance().getmOrderData().getOrderById(order.getParentId());
    boolean isParentComplex = false;

    if (parentOrder != null) {
      isParentComplex = parentOrder.isComplex() ? true : false;
    }
    // Side shows only for non-fund orders that have legs, quantity only for orders that have legs,
    // and price only for legs whose parent is not complex.
    boolean hideSide = !hasLegs || (hasLegs && isMF) ? true : false;
    boolean hideQuantity = !hasLegs ? true : false;
    boolean hidePrice = !isLeg || isParentComplex;

    // Fund legs and full-liquidation fund orders show their quantity even though they have no legs
    // of their own.
    if (isMF && (isLeg || order.getOrderSideMf() == OrderSideMf.FullLiquidation)) {
      hideQuantity = false;
    }
    setupField(
        nameField, FieldFormatUtil.getOrderNameFormatted(
            getContext(), order
        ),
        true
    );

    // A fund-specific side is formatted without a side colour; other orders use the generic side
    // and its colour id.
    if (isMF && order.getOrderSideMf() != null) {
      setupField(
          sideField, FieldFormatUtil.getSideFormatted(
              getContext(), order.getOrderSideMf()
          ),
          hideSide
      );
    } else {
      setupField(
          sideField, FieldFormatUtil.getSideFormatted(
              getContext(), order.getSide(), isOption
          ),
          order.getSide().getColorId(),
          hideSide
      );
    }

    setupField(
        quantityField,
        FieldFormatUtil.getVerifyOrderQuantityFormatted(getContext(), order, order.getQuote()),
        hideQuantity
    );

    setupField(
        legPriceField, FieldFormatUtil.getLabeledStringFormatted(getContext(), R.string.priceFieldMobile,
            FieldFormatUtil.getOrderNormalPriceStringFormatted(getContext(), order)
        ),
        hidePrice
    );

    int padding = context.getResources().getDimensionPixelSize(R.dimen.padding);
    // With padding 8 px and depth 2, the left indent is 2 * 8 * 2 = 32 px.
    int indentCoef = ownIndents.get(order.getId());
    int indent = indentCoef * padding * 2;
    // With padding 8 px and a max depth of 2, a depth-1 leg gets 16 px on top, a depth-2 leg gets
    // 0 px and a top-level order gets 24 px.
    int topPadding = indentCoef >= ownIndentMax ? 0 : padding * 2;
    final int pTop = order.hasParent() ? topPadding : padding * 3;
    holder.itemView.setPadding(indent, pTop, 0, 0);

  }

  /**
   * Orders that are neither options nor null use the single-line row, with the same shared
   * binding.
   */
  @Override
  public DataType defineDefaultDataType() {
    return new DataType() {
      @Override
      LayoutViewHolder createViewHolder(ViewGroup parent) {
        return new LayoutViewHolder(parent, R.layout.leg_info_row_single_line,
            R.id.legInfoText, R.id.legSide, R.id.legQuantity, R.id.legPrice) {

          @Override
          void onBind(Order order) {
            bindCommonFields(this, order);
          }
        };
      }
    };
  }
}
