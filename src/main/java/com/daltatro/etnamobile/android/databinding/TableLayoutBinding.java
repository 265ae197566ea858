package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.tablefixheaders.TableFixHeaders;

/**
 * Table Layout Binding class.
 */
public final class TableLayoutBinding implements ViewBinding {
    /**
     * The root view for the table layout.
     */
    private final TableFixHeaders rootView;

    /**
     * The data table; the same view as the root.
     */
    public final TableFixHeaders dataTable;


    /**
     * Private constructor for TableLayoutBinding.
     *
     * @param rootView The table fix headers root view.
     * @param dataTable The data table.
     */
    private TableLayoutBinding(TableFixHeaders rootView, TableFixHeaders dataTable) {
        this.rootView = rootView;
        this.dataTable = dataTable;
    }

    /**
     * This method returns the root view of the TableLayoutBinding.
     *
     * @return The root view of the TableLayoutBinding.
     */
    @Override
    @NonNull
    public TableFixHeaders getRoot() {
        return rootView;
    }

    /**
     * This method inflates the table layout.
     *
     * @param inflater the layout inflater
     * @return table layout binding
     */
    @NonNull
    public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the table layout.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return table layout binding
     */
    @NonNull
    public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the table layout.
        View view = inflater.inflate(R.layout.table_layout, parent, false);

        // If the parent should contain the attached view.
        if (attachToParent) {
            parent.addView(view);
        }

        // Bind the view to the layout.
        return bind(view);
    }

    /**
     * Binds a view to a TableLayoutBinding object.
     *
     * @param rootView The view to bind.
     * @return The TableLayoutBinding object.
     * @throws NullPointerException If rootView is null.
     */
    @NonNull
    public static TableLayoutBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null argument at run time; this check throws with the
        // message "rootView" instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the data table is the root view itself, so both fields refer
        // to the same object. A child search only looks below the root and would not find it. A
        // root of any other type throws ClassCastException.
        return new TableLayoutBinding((TableFixHeaders) rootView, (TableFixHeaders) rootView);
    }
}
