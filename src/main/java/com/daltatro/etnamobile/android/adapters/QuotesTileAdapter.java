/*
 * Binds watch-list securities to tiles that show the symbol, description, last price, percent
 * change, a price chart, position and order markers, and an optional company logo. A missing quote
 * or an unknown position status triggers a request through DataManager, while the tile shows empty
 * or neutral values. Clicking a tile sends the security to the supplied DataProcessor as
 * SECURITY_DETAILS. A swipe dismissal sends SECURITY_REMOVE_FROM_WATCHLIST and removes the row,
 * but only once modification has been allowed. The exchange state set on the adapter is passed to
 * each chart update.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.UpdateChartRunnable;
import com.daltatro.etnamobile.android.adapters.helper.ItemTouchHelperAdapter;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.views.SymbolDrawable;
import com.daltatro.etnamobile.android.views.glide.WhiteBackgroundTransform;

import java.util.List;

import org.solnera.StockChartView;

public class QuotesTileAdapter extends LayoutElementAdapter<WatchListSecurity> implements ItemTouchHelperAdapter {

  /**
   * Receives detail and watch-list removal requests for securities; it is supplied by the
   * constructor's caller.
   */
  private DataProcessor<Security> mSymbolDataProcessor;

  /**
   * Starts false, so a swipe dismissal removes nothing until setModificationAllowed(true) is
   * called.
   */
  private boolean modificationAllowed;
  private ExchangeState currentExchangeState = ExchangeState.undefined;

  public QuotesTileAdapter(
      Context context, List<WatchListSecurity> data, final DataProcessor<Security> mSymbolDataProcessor
  ) {
    super(context, data, false);
    this.mSymbolDataProcessor = mSymbolDataProcessor;
    this.modificationAllowed = false;
  }

  @Override
  protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
    return new LayoutViewHolderEx(
        parent, R.layout.symbol_quote_tile, R.id.symbolName, R.id.symbolDescription,
        R.id.positionMarker, R.id.orderMarker,
        R.id.quoteLast, R.id.quoteChg, R.id.chart, R.id.noData, R.id.symbolIcon
    ) {
      // Colours the tile with the danger colour while it is selected for a touch gesture;
      // onItemClear removes the background again.
      @Override
      public void onItemSelected() {
        super.onItemSelected();
        itemView.setBackgroundColor(getColorById(R.attr.colorDanger));
      }

      @Override
      public void onItemClear() {
        super.onItemClear();
        itemView.setBackgroundResource(0);
      }
    };
  }


  @Override
  public void onBind(final LayoutViewHolderEx holder, final WatchListSecurity security) {
    // A recycled holder keeps its previous content id, so a mismatch means the tile now shows a
    // different security and its chart must be redrawn.
    boolean securityChanged = ((long) holder.getContentID() != security.getId());
    holder.setContentID(security.getId());
    if (EtnaSecurityType.Option.equals(security.getSecurityType())) {
      String type = FieldFormatUtil.getOptionTypeFromName(security.getName());
      // Option tiles show the first space-separated token of the name followed by the option type,
      // and the description is taken from the full name.
      String name = security.getName().split(" ")[0] + " " + type;
      holder.getTextView(R.id.symbolName).setText(name);
      holder.getTextView(R.id.symbolDescription).setText(
          FieldFormatUtil.getOptionDescriptionFormattedNoType(context, security.getName())
      );
    } else {
      holder.getTextView(R.id.symbolName).setText(security.getName());
      holder.getTextView(R.id.symbolDescription).setText(security.getDescription());
    }

    Quote q = security.getQuote();
    if (q == null) {
      // The tile is still bound right away, with null values and neutral behaviour.
      DataManager.getInstance().getmQuoteData().requestQuoteFor(security);
    }
    final int precision = Quote.getPrecisionFor(q);
    Double last = (q == null) ? null : q.getLast();
    Double chg = (q == null) ? null : q.getChangePc();
    FieldBehavior lastBehavior = (q == null) ? FieldBehavior.NEUTRAL : q.getLastChangeValue();
    FieldBehavior chgBehavior = (q == null) ? FieldBehavior.NEUTRAL : q.getChangePcChangeValue();

    setupField(
        holder.getTextView(R.id.quoteLast),
        FieldFormatUtil.getNumberFormatted(context, last, precision),
        FieldBehavior.NEUTRAL.getColorId(), lastBehavior
    );
    setupField(
        holder.getTextView(R.id.quoteChg),
        FieldFormatUtil.getPercentsFormatted(context, chg, security),
        chgBehavior.getColorId()
    );

    // The chart is redrawn only for a new security or an invalidated chart, and marking it valid
    // at once stops later binds from posting again. Posting defers the drawing to the chart view's
    // message queue.
    if (securityChanged || !security.isChartValid()) {
      StockChartView chart = (StockChartView) holder.getView(R.id.chart);
      chart.post(new UpdateChartRunnable(chart, holder.getView(R.id.noData), security, currentExchangeState));
      security.setChartValid(true);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mSymbolDataProcessor.processData(Op.SECURITY_DETAILS, security);
      }
    });

    // Setting the flag to false before the request keeps the position marker hidden and stops
    // repeat binds from sending the request again.
    if (security.getHasPosition() == null) {
      security.setHasPosition(false);
      DataManager.getInstance().getmPositionData().requestPositionFor(security);
    }
    holder.getView(R.id.positionMarker).setVisibility(security.getHasPosition() ? View.VISIBLE : View.GONE);

    // A null order flag counts as no order.
    holder.getView(R.id.orderMarker).setVisibility(security.getHasOrder() != null && security.getHasOrder() ?
        View.VISIBLE : View.GONE);

    ImageView icon = holder.getImage(R.id.symbolIcon);
    if (icon != null) {
      // Logos need both the app-wide switch and the user's setting; otherwise the icon is hidden.
      if (DataManager.getInstance().getApplicationConfigurator().isEnableCompanyIcons() &&
          AccountInfoStoreManager.getUserSettings().showCompanyLogos()) {
        icon.setVisibility(View.VISIBLE);
        // Options use the underlying symbol so they show the same logo. Any '@' is stripped before
        // the symbol forms the logo file name and the placeholder drawable.
        String etnaIcon = EtnaSecurityType.Option.equals(security.getSecurityType()) ?
            security.getUnderlyingSecuritySymbol() :
            security.getSymbol();
        if (etnaIcon.contains("@")) {
          etnaIcon = etnaIcon.replace("@", "");
        }
        Glide.with(icon)
            .load(Uri.parse("https://storage.googleapis.com/iex/api/logos/" + etnaIcon + ".png"))
            .placeholder(new SymbolDrawable(context, etnaIcon))
            .transform(new WhiteBackgroundTransform())
            .into(icon);
      } else {
        icon.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onItemDismiss(int position) {
    // The item is read and reported to the processor before it leaves the list.
    if (modificationAllowed) {
      mSymbolDataProcessor.processData(
          Op.SECURITY_REMOVE_FROM_WATCHLIST,
          getDataItem(position)
      );
      getDataList().remove(position);
      notifyItemRemoved(position);
    }
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
  }

  public boolean isModificationAllowed() {
    return modificationAllowed;
  }

  public void setModificationAllowed(boolean modificationAllowed) {
    this.modificationAllowed = modificationAllowed;
  }

  /**
   * Only charts drawn after this call use the new state; charts already marked valid are not
   * redrawn here.
   */
  public void setCurrentExchangeState(ExchangeState currentExchangeState) {
    this.currentExchangeState = currentExchangeState;
  }

  public ExchangeState getCurrentExchangeState() {
    return currentExchangeState;
  }
}
