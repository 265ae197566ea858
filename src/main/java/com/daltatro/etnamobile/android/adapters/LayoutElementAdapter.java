/*
 * Lets subclasses give one holder factory and one bind method instead of a DataType. The default
 * data type forwards holder creation to the subclass's createViewHolder. Each LayoutViewHolderEx
 * sends its bind back to the adapter's onBind, passing itself as the holder. Any extra type that
 * also builds LayoutViewHolderEx holders, as PriceAlertLayoutAdapter does, shares that same
 * onBind.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.List;

/**
 * A LayoutAdapter whose default rows are LayoutViewHolderEx holders from createViewHolder, bound
 * through onBind(holder, item).
 */
public abstract class LayoutElementAdapter<T> extends LayoutAdapter<T> {

    /**
     * Passes a null data list and no loading footer to LayoutAdapter.
     */
    public LayoutElementAdapter(Context context) {
        this(context, null, false);
    }

    public LayoutElementAdapter(Context context, boolean loadingFooter) {
        this(context, null, loadingFooter);
    }

    public LayoutElementAdapter(Context context, List<T> dataList) {
        this(context, dataList, false);
    }

    /**
     * Every other constructor ends here, and loadingFooter reaches LayoutAdapter unchanged.
     */
    public LayoutElementAdapter(Context context, List<T> dataList, boolean loadingFooter) {
        super(context, dataList, loadingFooter);
    }

    protected abstract LayoutViewHolderEx createViewHolder(ViewGroup parent);

    public abstract void onBind(LayoutViewHolderEx holder, T data);

    @Override
    public DataType defineDefaultDataType() {
        // An anonymous type so the default row's holder comes from the subclass, reached through
        // LayoutElementAdapter.this.
        return new DataType() {
            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return LayoutElementAdapter.this.createViewHolder(parent);
            }
        };
    }

    /**
     * The default row holder. The content id remembers which item it shows (-1 while none);
     * onItemSelected/onItemClear mark a row being dragged or swiped.
     */
    public class LayoutViewHolderEx extends LayoutViewHolder {

        /**
         * A boxed Long, so setContentID can also store null, and getContentID then returns null
         * rather than -1.
         */
        private Long contentID = -1L;

        public LayoutViewHolderEx(ViewGroup parent, int layoutId, int... viewIds) {
            super(parent, layoutId, viewIds);
        }

        public CheckBox getCheckBox(int id) {
            return (CheckBox) getView(id);
        }

        public Long getContentID() {
            return contentID;
        }

        public void setContentID(Long contentID) {
            this.contentID = contentID;
        }

        /**
         * Both hooks are empty by default, so a row looks the same unless a holder subclass
         * overrides them.
         */
        public void onItemSelected() {
        }

        public void onItemClear() {
        }

        /**
         * Overrides the base holder's bind and hands this holder to the adapter, so subclasses get
         * typed access to its views.
         */
        @Override
        void onBind(T data) {
            LayoutElementAdapter.this.onBind(this, data);
        }
    }
}
