/*
 * Shows strategy sessions in a RecyclerView through BaseViewHolderAdapter, which gets the row
 * layout. getViewHolder wraps each inflated view in a StrategyViewHolder that finds its three text
 * views once. onBindViewHolder fills them from the session at that position and sets the tap that
 * opens SignalsFragment.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;
import com.daltatro.etnamobile.android.fragment.strategy.SignalsFragment;
import com.daltatro.etnamobile.android.interfaces.FragmentOpener;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

/**
 * Strategy session rows; a tap opens the session's signals.
 */
public class StrategyViewHolderAdapter extends BaseViewHolderAdapter<StrategyViewHolderAdapter.StrategyViewHolder, StrategySession> {

    /**
     * Opens SignalsFragment for the tapped session.
     */
    private final FragmentOpener<StrategySession> fragmentOpener;

    public StrategyViewHolderAdapter(Context context, List<StrategySession> sessions, FragmentOpener<StrategySession> fragmentOpener) {
        super(context, sessions, R.layout.strategy_session_row);
        this.fragmentOpener = fragmentOpener;
    }

    @Override
    protected StrategyViewHolder getViewHolder(View view) {
        return new StrategyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StrategyViewHolder holder, int position) {
        final StrategySession session = getItem(position);
        holder.strategyName.setText(session.getSignalName());
        holder.strategyDate.setText(FieldFormatUtil.getOrderDateFormatted(getContext(), session.getCreateDate()));
        // Only StatusActive reads as active; any other status, null included, shows the stopped
        // text.
        holder.strategyStatus.setText(session.getStrategyStatusType() == StrategyStatusType.StatusActive
                ? R.string.activeStrategyStatusMobile : R.string.stoppedStrategyStatusMobile);
        // The listener is replaced on each bind, so a recycled holder opens the session it
        // currently shows.
        holder.itemView.setOnClickListener(v -> fragmentOpener.openDataFragment(session, SignalsFragment.class));
    }

    /**
     * An inner class with a private constructor, so only this adapter creates it, in
     * getViewHolder.
     */
    public class StrategyViewHolder extends RecyclerView.ViewHolder {

        private final TextView strategyName;
        private final TextView strategyDate;
        private final TextView strategyStatus;

        /**
         * The views are looked up once per holder, so every bind reuses them.
         */
        private StrategyViewHolder(View view) {
            super(view);
            strategyName = view.findViewById(R.id.strategyName);
            strategyDate = view.findViewById(R.id.strategyDate);
            strategyStatus = view.findViewById(R.id.strategyStatus);
        }
    }
}
