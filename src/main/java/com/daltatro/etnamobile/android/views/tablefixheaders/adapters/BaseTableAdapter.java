package com.daltatro.etnamobile.android.views.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Supplies the cells of a TableFixHeaders. Row -1 is the fixed header row and column -1 the fixed
 * first column; rows 0..getRowCount()-1 and columns 0..getColumnCount()-1 scroll.
 */
public abstract class BaseTableAdapter {

    /**
     * Told when the whole table or some cells of one row must be redrawn.
     */
    public interface Observer {
        void onChanged();

        void onItemChanged(int row, Collection<Integer> columns);
    }

    private final List<Observer> observers = new ArrayList<>();

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    public abstract int getHeight(int row);

    public abstract int getWidth(int column);

    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();

    public void registerObserver(Observer observer) {
        observers.add(observer);
    }

    public void unregisterObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyDataSetChanged() {
        for (Observer observer : observers) {
            observer.onChanged();
        }
    }

    /**
     * Redraws the given columns of one row; a null collection redraws nothing.
     */
    public void notifyItemChanged(int row, Collection<Integer> columns) {
        if (columns == null) {
            return;
        }
        for (Observer observer : observers) {
            observer.onItemChanged(row, columns);
        }
    }
}
