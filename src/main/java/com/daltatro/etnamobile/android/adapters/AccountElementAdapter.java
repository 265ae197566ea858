/*
 * Binds Account entities to rows of the accounts_row layout and forwards user actions to a
 * DataProcessor as Op codes. Each row shows the account's pretty-formatted name, and tapping the
 * row sends ACCOUNT_SELECT. For editable accounts the edit icon sends ACCOUNT_MANAGEMENT_LAUNCH
 * instead. A held footer can be switched into pending-requests mode and redrawn.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;

public class AccountElementAdapter extends LayoutElementAdapter<Account> {

    private LayoutAdapter<Account>.AccountManagementFooter accountManagement;
    /**
     * Receives every row action; the adapter itself holds no account logic.
     */
    private DataProcessor<Account> dataProcessor;

    public AccountElementAdapter(Context context, DataProcessor<Account> dataProcessor) {
        super(context, true);
        this.dataProcessor = dataProcessor;
    }

    @Override
    protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new LayoutViewHolderEx(parent, R.layout.accounts_row, R.id.accountName, R.id.editAccountButton);
    }

    @Override
    public void onBind(LayoutViewHolderEx holder, final Account element) {
        TextView accountNameView = holder.getTextView(R.id.accountName);
        accountNameView.setText(element.getPrettyFormatted());
        if (element.isEditable()) {
            ImageView editButton = holder.getImage(R.id.editAccountButton);
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataProcessor.processData(Op.ACCOUNT_MANAGEMENT_LAUNCH, element);
                }
            });
        }

        holder.getView(R.id.editAccountButton).setVisibility(element.isEditable() ? View.VISIBLE : View.INVISIBLE);

        // The clickable edit icon takes its own taps, so a tap on it launches management rather
        // than selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProcessor.processData(Op.ACCOUNT_SELECT, element);
            }
        });
    }

    public void setPendingAccountRequestsMode(boolean pendingAccountRequestsMode) {
        // While no footer is held this does nothing; otherwise it sets the mode and redraws the
        // footer row.
        if (accountManagement != null) {
            accountManagement.setPendingAccountRequestsMode(pendingAccountRequestsMode);
            accountManagement.notifyItemChanged();
        }
    }
}
