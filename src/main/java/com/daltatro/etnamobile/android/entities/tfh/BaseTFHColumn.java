/*
 * Subclasses supply the define methods and the bind steps, and the public getters forward to them.
 * getHeaderView and getCellView inflate a layout only when no view is given for reuse, tag the new
 * view with a CellViewHolder built from the declared view ids, then bind; later calls reuse the
 * holder from the tag. Header taps reach the data processor only when notifyOnUpdates was set and
 * a processor is attached.
 */
package com.daltatro.etnamobile.android.entities.tfh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * One column of a table with fixed headers: its header and cell layouts, sizes, the views each
 * cell holds and how an element is bound to them. Serializable with its model; the context is
 * transient.
 */
public abstract class BaseTFHColumn<T> implements Serializable {

    /**
     * Request code passed to the data processor when the header is tapped.
     */
    protected static final int REQUEST_HEADER_CLICK = 1;

    private final boolean notifyOnUpdates;
    /**
     * Columns start selected; the flag is only stored, read back and printed by toString here.
     */
    private boolean selected = true;
    /**
     * Transient, so after deserialization it is null until setContext runs again; it is used only
     * when inflating without a parent.
     */
    private transient Context context;
    /**
     * Null until setDataProcessor is called; header taps are ignored while it stays null.
     */
    private ModelDataProcessor<T> dataProcessor;

    /**
     * @param notifyOnUpdates whether taps on the header are passed to the model's data processor
     */
    public BaseTFHColumn(boolean notifyOnUpdates) {
        this.notifyOnUpdates = notifyOnUpdates;
    }

    public int getId() {
        return defineId();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDataProcessor(ModelDataProcessor<T> dataProcessor) {
        this.dataProcessor = dataProcessor;
    }

    public Collection<ResponseType> getResponseTypes() {
        return defineResponseTypes();
    }

    /**
     * The layouts this column inflates, header first.
     */
    public List<Integer> getViewTypes() {
        return Arrays.asList(getHeaderLayoutResId(), getCellLayoutResId());
    }

    public int getHeaderLayoutResId() {
        return defineHeaderLayoutResId();
    }

    public int getCellLayoutResId() {
        return defineCellLayoutResId();
    }

    public int getColumnWidthResId() {
        return defineColumnWidthResId();
    }

    public int getHeightResId(boolean isHeader) {
        return isHeader ? defineHeaderHeightResId() : defineCellHeightResId();
    }

    public int getHeaderShortNameResId() {
        return defineHeaderShortNameResId();
    }

    /**
     * The full header name, as the column editor lists it.
     */
    public String getDisplayName(Context context) {
        return context.getString(defineHeaderFullNameResId());
    }

    public View getHeaderView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passing false for attachToRoot lets the parent supply layout params while leaving
            // the adding of the view to the caller.
            view = inflater(parent).inflate(getHeaderLayoutResId(), parent, false);
            // A reused convertView keeps its holder, so it must come from this same header layout,
            // or the cast and the view lookups go wrong.
            view.setTag(new CellViewHolder(view, defineHeaderViewIDs()));
        }
        // Binding runs for new and reused views alike, so changes since the last draw show up each
        // time the header is drawn.
        onBindHeader((CellViewHolder) view.getTag());
        // Each call replaces the previous listener; the checks run at tap time, so a processor
        // attached after the view was built is still reached.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyOnUpdates && dataProcessor != null) {
                    // Passes the request code, this column (the outer instance, not the listener)
                    // and the tapped view.
                    dataProcessor.processData(REQUEST_HEADER_CLICK, BaseTFHColumn.this, v);
                }
            }
        });
        return view;
    }

    public View getCellView(T element, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater(parent).inflate(getCellLayoutResId(), parent, false);
            view.setTag(new CellViewHolder(view, defineCellViewIDs()));
        }
        // Every call rebinds, because a reused cell may still show the element it was last bound
        // to.
        onBindCell((CellViewHolder) view.getTag(), element);
        return view;
    }

    private LayoutInflater inflater(ViewGroup parent) {
        // Prefers the parent's context; with a null parent it falls back to the stored context,
        // which is null until setContext has run.
        return LayoutInflater.from(parent != null ? parent.getContext() : context);
    }

    /**
     * Does nothing in this class; subclasses can override it to record messages.
     */
    protected void log(String message) {}

    protected abstract int defineId();

    protected abstract Collection<ResponseType> defineResponseTypes();

    protected abstract int defineHeaderHeightResId();

    protected abstract int defineHeaderLayoutResId();

    protected abstract int defineHeaderShortNameResId();

    protected abstract int defineHeaderFullNameResId();

    protected abstract int[] defineHeaderViewIDs();

    protected abstract void onBindHeader(CellViewHolder holder);

    protected abstract int defineCellLayoutResId();

    protected abstract int defineColumnWidthResId();

    protected abstract int defineCellHeightResId();

    protected abstract int[] defineCellViewIDs();

    protected abstract void onBindCell(CellViewHolder holder, T element);

    @Override
    public String toString() {
        // Example: a selected column whose defineId returns 3 prints as its simple class name
        // followed by {id=3, selected=true}.
        return getClass().getSimpleName() + "{id=" + defineId() + ", selected=" + selected + '}';
    }
}
