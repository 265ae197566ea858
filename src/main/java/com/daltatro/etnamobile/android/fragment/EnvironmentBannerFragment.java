/*
 * Shows the active environment as an upper-cased banner with its configured colour and, when the
 * app's environment array holds more than one entry, a collapsible list of the other environments.
 * onActivityCreated builds the view holder and adapter, fills the list through setTradingBanner,
 * and then restores the expanded flag from the saved bundle. onResume applies that flag through
 * toggleFooter, which rotates the arrow and expands or collapses the section. The adapter gets
 * this fragment as its DataProcessor, and an ENVIRONMENT_SELECT op reaching processData is passed
 * on to the internal messaging manager as an environment change.
 */
package com.daltatro.etnamobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.EnvironmentAdapter;
import com.daltatro.etnamobile.android.adapters.LayoutAdapter;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.utils.StyleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Can display actual environment and allow choose another one
 */

public class EnvironmentBannerFragment extends BaseFooterFragment implements DataProcessor<String> {

    /**
     * Bundle key that carries the expanded flag across fragment recreation.
     */
    private static final String expandedStateKey = "EnvironmentBannerFragmentExpanded";

    protected ScreenViewHolder vh;
    private LayoutAdapter<String> adapter;
    private int duration;

    /**
     * True while the other-environments section is shown; toggleFooter writes it and
     * onSaveInstanceState stores it.
     */
    protected boolean expanded;

    public EnvironmentBannerFragment() {
        super(Collections.emptyList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.environment_banner, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vh = new ScreenViewHolder(getView());

        duration = getResources().getInteger(R.integer.animationDuration);
        // Takes its first value from the inflated layout's visibility; setTradingBanner and the
        // saved bundle below may then replace it.
        expanded = vh.anotherEnvironmentSection.getVisibility() == View.VISIBLE;
        adapter = new EnvironmentAdapter(getContext(), this);

        initRecyclerView(vh.dataList, adapter);

        setTradingBanner();

        // This runs after setTradingBanner, so a saved value wins over anything set there. The
        // views themselves only change later, when onResume calls toggleFooter.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(expandedStateKey)) {
                expanded = savedInstanceState.getBoolean(expandedStateKey);
            }
        }


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(expandedStateKey, expanded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored flag to the views on every resume, which is where a restored
        // expanded state becomes visible.
        toggleFooter(expanded);
    }

    @Override
    public void toggleFooter(boolean mode) {
        expanded = mode;
        // Expanded turns the arrow 180 degrees and collapsed turns it back to 0, over the
        // animationDuration resource length.
        vh.arrow.animate().rotation(mode ? 180 : 0).setDuration(duration).start();
        StyleUtil.expandCollapseView(vh.anotherEnvironmentSection, mode);
    }

    /**
     * Inverts the current state; the selector's click listener uses it.
     */
    private void toggleFooter() {
        toggleFooter(!expanded);
    }

    @Override
    protected void onRequestDataAsync() {
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
    }

    /**
     * Does nothing while the fragment is not added, because it needs the activity and resources.
     * Example: with three environments and the second one active, the adapter gets the other two,
     * and the arrow and click toggle are enabled. With a single entry, no listener is attached and
     * expanded is forced to false.
     */
    protected void setTradingBanner() {
        if (isAdded()) {

            setBannerView((BaseToolbarActivity) getActivity(), vh.delayField);

            // Wrapped in an ArrayList because the fixed-size list from Arrays.asList throws
            // UnsupportedOperationException on remove.
            List<String> environments = new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(R.array.environments)));

            if (environments.size() > 1) {

                // Removal is by equals; if the active name is not in the array, the list is left
                // unchanged.
                environments.remove(AccountInfoStoreManager.getActiveEnvironment());
                adapter.update(environments);

                vh.arrow.setVisibility(View.VISIBLE);

                vh.environmentSelectorRoot.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        toggleFooter();
                    }
                });

            } else {
                expanded = false;
            }

        }
    }

    /**
     * Static so any screen can style a TextView the same way. The background colour comes from the
     * activity's getColorById, called with the stored colour resource id.
     */
    public static void setBannerView(BaseToolbarActivity baseActivity, TextView banner) {
        banner.setText(AccountInfoStoreManager.getActiveEnvironment().toUpperCase());
        banner.setBackgroundColor(baseActivity.getColorById(AccountInfoStoreManager.getActiveEnvironmentColorResId()));
    }

    @Override
    public void processData(Op op, String data) {
        // Only ENVIRONMENT_SELECT is acted on; every other op is ignored.
        switch (op) {
            case ENVIRONMENT_SELECT: {
                InternalMessagingManagerImpl.getInstance().notifyChangeEnvironment(data);
                break;
            }
        }
    }

    /**
     * Looks up the banner views once from the environment_banner layout; the arrow is the view
     * with id expandedView.
     */
    public class ScreenViewHolder {

        View environmentSelectorRoot;
        ImageView arrow;

        TextView delayField;

        View anotherEnvironmentSection;
        RecyclerView dataList;

        public ScreenViewHolder(View view) {

            environmentSelectorRoot = view.findViewById(R.id.environmentSelectorRoot);
            arrow = view.findViewById(R.id.expandedView);
            delayField = view.findViewById(R.id.delayField);
            anotherEnvironmentSection = view.findViewById(R.id.anotherEnvironmentSection);
            dataList = view.findViewById(R.id.dataList);
        }

    }

}
