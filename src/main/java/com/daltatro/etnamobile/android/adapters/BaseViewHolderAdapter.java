/*
 * Keeps its own copy of the items, inflates one layout per row and leaves holder creation and
 * binding to subclasses. The list methods change the copy without notifying RecyclerView, and sort
 * stores a comparator that updateSorted reapplies, so callers add or clear, re-sort and then
 * notify.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * RecyclerView adapter over a copy of the given items, each shown in a row of one layout. A
 * comparator set with sort() keeps the items ordered (updateSorted reapplies it).
 */
public abstract class BaseViewHolderAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private final Context context;
    /**
     * A private copy: later changes to the caller's list do not reach the adapter.
     */
    private final List<T> items = new ArrayList<>();
    private final int layoutRes;
    private Comparator<? super T> comparator;

    public BaseViewHolderAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        // A null list gives an empty adapter.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    protected abstract VH getViewHolder(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Neither clear nor addAll notifies or re-sorts; callers follow with updateSorted and a notify
     * call.
     */
    public void clear() {
        items.clear();
    }

    public void addAll(List<T> newItems) {
        items.addAll(newItems);
    }

    public void sort(Comparator<? super T> comparator) {
        this.comparator = comparator;
        updateSorted();
    }

    /**
     * Without a comparator the items stay in the order they were added.
     */
    public void updateSorted() {
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
    }
}
