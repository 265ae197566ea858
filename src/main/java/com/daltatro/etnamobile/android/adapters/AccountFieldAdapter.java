/*
 * Lays the account tab out on LayoutAdapter: two headers (account switcher, chart), the balance
 * fields as data rows, and footers for loading, funding and account management, in that order.
 * Data rows take one of three layouts: a blank separator for null entries, a selector row for
 * fields with sub-fields, and a plain name/value row for the rest. Outside callers push changes
 * through the update and set methods, which store state in fields read at bind time and then ask
 * the adapter to rebind the affected rows.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.UpdateAccountChartRunnable;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.AccountBalance;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import io.swagger.client.model.AccountValueItem;

import java.util.ArrayList;
import java.util.List;

import org.solnera.StockChartView;
import org.solnera.series.BarSeries;
import org.solnera.series.StockSeries;

/**
 * The account tab's rows: the active account (opening the account selector when switching is
 * enabled) with the status of a pending account request, the account value chart, one row per
 * balance field (a field with sub-fields gets a selector choosing which of them to show), then the
 * loading row and the fund and manage account buttons.
 */
public class AccountFieldAdapter extends LayoutAdapter<AccountBalance.AccountField> {

    /**
     * Receives the account selector, funding and management launch operations.
     */
    private final DataProcessor<Account> dataProcessor;
    /**
     * Read once at construction; its flags decide which rows show and whether the account row is
     * tappable.
     */
    private final ApplicationConfigurator configurator = DataManager.getInstance().getApplicationConfigurator();
    /**
     * Kept so status changes can rebind just this header.
     */
    private final ExtraRow switcherHeader;
    private final AccountManagementFooter managementFooter;
    /**
     * Both series are created once and handed to every chart update, so each redraw reuses the
     * same series objects.
     */
    private final StockSeries chartSeries = new StockSeries();
    private final BarSeries volumeSeries = new BarSeries();
    /**
     * Null until updateAccountChart is called; the chart header draws nothing meanwhile.
     */
    private List<AccountValueItem> chartItems;
    /**
     * Null hides the status line under the account name.
     */
    private String accountProgressStatus;

    public AccountFieldAdapter(Context context, List<AccountBalance.AccountField> fields, DataProcessor<Account> dataProcessor) {
        // true adds the loading footer, which the base class puts ahead of the footers added
        // below.
        super(context, fields, true);
        this.dataProcessor = dataProcessor;
        switcherHeader = new SwitcherHeader();
        addHeader(switcherHeader);
        addHeader(new ChartHeader());
        addFooter(new FundingFooter());
        // The management footer shows only while the configuration enables the add-account button.
        managementFooter = new AccountManagementFooter(dataProcessor) {
            @Override
            boolean isVisible() {
                return configurator.isEnableAddAccountButton();
            }
        };
        addFooter(managementFooter);
        // Registered first on purpose: the next type calls canExpand on the item, which would fail
        // on the null separators this type claims.
        add(new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int position) {
                // The organized fields hold a null between sections.
                return getDataItem(position) == null;
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.account_intersection_row) {
                    @Override
                    void onBind(AccountBalance.AccountField field) {
                    }
                };
            }
        });
        add(new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int position) {
                // Fields without sub-fields fall through to the default plain row. This type is
                // not an ExpandableDataType, so the base adapter's expand toggle does not apply to
                // it.
                return getDataItem(position).canExpand();
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.account_expanded_row, R.id.fieldName, R.id.fieldSelector,
                        R.id.fieldValue, R.id.showDetails) {
                    @Override
                    void onBind(AccountBalance.AccountField field) {
                        bindExpandableField(this, field);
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
                return new LayoutViewHolder(parent, R.layout.account_section_row, R.id.fieldName, R.id.fieldValue, R.id.showDetails) {
                    @Override
                    void onBind(AccountBalance.AccountField field) {
                        // getTextCode is used as a string resource id.
                        getTextView(R.id.fieldName).setText(field.getName().getTextCode());
                        getTextView(R.id.fieldValue).setText(formatValue(field));
                        // The details view stays hidden here, as it does in the sub-field row.
                        getView(R.id.showDetails).setVisibility(View.GONE);
                    }
                };
            }
        };
    }

    /**
     * The selector lists the field's sub-fields; the value shown is the chosen one's.
     */
    private void bindExpandableField(final LayoutViewHolder holder, AccountBalance.AccountField field) {
        // The names are built in the same order as expandables, so a spinner position indexes both
        // lists alike.
        final List<AccountBalance.AccountField> expandables = field.getExpandables();
        List<String> names = new ArrayList<>();
        for (AccountBalance.AccountField expandable : expandables) {
            names.add(context.getString(expandable.getName().getTextCode()));
        }
        holder.getTextView(R.id.fieldName).setText(field.getName().getTextCode());
        // The parent field's own value shows until the selector reports a choice.
        holder.getTextView(R.id.fieldValue).setText(formatValue(field));
        holder.getView(R.id.showDetails).setVisibility(View.GONE);
        Spinner selector = (Spinner) holder.getView(R.id.fieldSelector);
        // A fresh spinner adapter and listener are set on each bind, so a recycled row does not
        // keep the previous field's choices.
        selector.setAdapter(new BaseSpinnerAdapter<>(context, names));
        selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the chosen sub-field by spinner position; for example, choosing the
                // third name shows expandables.get(2).
                holder.getTextView(R.id.fieldValue).setText(formatValue(expandables.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Counts (pending orders, day trades) as whole numbers, other numbers as dollars. */
    private String formatValue(AccountBalance.AccountField field) {
        Object value = field.getValue();
        // Only Double values are formatted: dayTrades 3.0 shows as a number with no decimals,
        // while any other field's 1234.5 goes through the dollar formatter with two decimals.
        if (value instanceof Double) {
            return field.getName() == TraderAccountFieldType.pendingOrdersCount || field.getName() == TraderAccountFieldType.dayTrades
                    ? FieldFormatUtil.getNumberFormatted(context, (Double) value, 0)
                    : FieldFormatUtil.getDollarsFormatted(context, 1, (Double) value, 2, false);
        }
        // Any other non-null type is printed through String.valueOf; null shows the shared
        // placeholder.
        return value != null ? String.valueOf(value) : FieldFormatUtil.getNullPrettyValue(context);
    }

    /**
     * The position is a data-list index; notifyDataItemChanged adds the visible header count to
     * reach the adapter position.
     */
    public void update(int position, AccountBalance.AccountField field) {
        getDataList().set(position, field);
        notifyDataItemChanged(position);
    }

    public void updateAccountSwitcher() {
        switcherHeader.notifyItemChanged();
    }

    /**
     * A full refresh is needed because the funding footer's visibility depends on the active
     * account, so the row count itself can change.
     */
    public void updateAccountFunding() {
        notifyDataSetChanged();
    }

    public void updateAccountChart(List<AccountValueItem> items) {
        // The chart header reads these items when it next binds.
        chartItems = items;
        notifyDataSetChanged();
    }

    /**
     * Only the switcher header, which shows the status, is rebound.
     */
    public void setAccountProgressStatus(String status) {
        accountProgressStatus = status;
        switcherHeader.notifyItemChanged();
    }

    public void setPendingAccountRequestsMode(boolean pendingAccountRequestsMode) {
        // The footer does not notify itself when the mode changes, so this rebind is what updates
        // the button.
        managementFooter.setPendingAccountRequestsMode(pendingAccountRequestsMode);
        managementFooter.notifyItemChanged();
    }

    private class SwitcherHeader extends ExtraRow {
        @Override
        LayoutViewHolder createViewHolder(ViewGroup parent) {
            return new ExtraRowHolder(parent, R.layout.account_switcher_header_row_2, R.id.fieldName, R.id.fieldSelector,
                    R.id.accountStatus, R.id.arrow);
        }

        @Override
        void bind(LayoutViewHolder holder) {
            // The active account is read fresh at each bind; with none, the selector text falls
            // back to the null placeholder.
            Account account = DataManager.getInstance().getmAccountData().getActiveAccount();
            boolean switchable = configurator.isEnableAccountSwitcher();
            holder.getTextView(R.id.fieldName).setText(R.string.accountMobile);
            holder.getTextView(R.id.fieldSelector).setText(account != null ? account.getPrettyFormatted()
                    : FieldFormatUtil.getNullPrettyValue(context));
            TextView status = holder.getTextView(R.id.accountStatus);
            status.setText(accountProgressStatus);
            status.setVisibility(accountProgressStatus != null ? View.VISIBLE : View.GONE);
            holder.getView(R.id.arrow).setVisibility(switchable ? View.VISIBLE : View.GONE);
            // Without switching, the listener is set to null so a recycled row no longer opens the
            // selector.
            holder.itemView.setOnClickListener(switchable
                    ? v -> dataProcessor.processData(Op.ACCOUNT_SELECTOR_LAUNCH, null) : null);
        }
    }

    private class ChartHeader extends ExtraRow {
        @Override
        LayoutViewHolder createViewHolder(ViewGroup parent) {
            return new ExtraRowHolder(parent, R.layout.account_history_header_row, R.id.chart, R.id.balance, R.id.date);
        }

        @Override
        void bind(LayoutViewHolder holder) {
            // Nothing is bound while chartItems is null, so the chart stays as it was until items
            // arrive.
            if (chartItems != null) {
                StockChartView chart = (StockChartView) holder.getView(R.id.chart);
                // The context must be a BaseToolbarActivity, or this cast throws. The drawing is
                // posted to the chart view so it runs later on the UI thread instead of inside
                // binding.
                chart.post(new UpdateAccountChartRunnable((BaseToolbarActivity) context, chart, holder.getTextView(R.id.balance),
                        holder.getTextView(R.id.date), chartItems, chartSeries, volumeSeries));
            }
        }

        @Override
        boolean isVisible() {
            return configurator.isEnableAccountHistory();
        }
    }

    private class FundingFooter extends ExtraRow {
        @Override
        LayoutViewHolder createViewHolder(ViewGroup parent) {
            return new ExtraRowHolder(parent, R.layout.account_funding_button, R.id.fundAccountButton);
        }

        @Override
        void bind(LayoutViewHolder holder) {
            // The active account is read when the button is tapped, not when the row was bound.
            holder.getView(R.id.fundAccountButton).setOnClickListener(v -> dataProcessor.processData(Op.ACCOUNT_FUNDING_LAUNCH,
                    DataManager.getInstance().getmAccountData().getActiveAccount()));
        }

        @Override
        boolean isVisible() {
            // Both conditions are checked each time the adapter counts rows; without an active
            // account the row disappears.
            return configurator.isEnableFundAccountButton()
                    && DataManager.getInstance().getmAccountData().getActiveAccount() != null;
        }
    }
}
