/*
 * Binds each transaction into one row with its description, its date formatted by the order date
 * formatter, and its fee in dollars, or an empty fee field when the transaction has none.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import io.swagger.client.model.TransactionMapModel;

import java.util.Date;

public class TransactionsAdapter extends LayoutElementAdapter<TransactionMapModel> {
    public TransactionsAdapter(Context context) {
        super(context, true);
    }

    @Override
    protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new LayoutViewHolderEx(parent, R.layout.transactions_row, R.id.transactionDescription, R.id.transactionDate, R.id.transactionFee);
    }

    @Override
    public void onBind(LayoutViewHolderEx vh, TransactionMapModel transaction) {
        vh.getTextView(R.id.transactionDescription).setText(transaction.getDescription());

        // Epoch seconds are multiplied by 1000 to give the milliseconds that java.util.Date
        // expects. For example, 1,700,000,000 s becomes 1,700,000,000,000 ms. Any fraction of a
        // second is dropped.
        vh.getTextView(R.id.transactionDate).setText(
                DateUtil.getOrderDateFormatter().format(new Date(transaction.getDate().toEpochSecond() * 1000L)));
        // A null fee shows as an empty string. Otherwise the fee value is formatted with two
        // decimal places.
        vh.getTextView(R.id.transactionFee).setText(
                transaction.getFee() != null
                        ? FieldFormatUtil.getDollarsFormatted(context, 1, transaction.getFee().getValue(), 2, false)
                        : ""
        );
    }
}
