package com.daltatro.etnamobile.android.entities.tfh;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one table cell, looked up once by the ids given. The content id remembers
 * which element the cell shows (-1 while none).
 */
public class CellViewHolder {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();
    private Long contentID = -1L;

    public CellViewHolder(View itemView, int... viewIds) {
        this.itemView = itemView;
        for (int id : viewIds) {
            views.put(id, itemView.findViewById(id));
        }
    }

    public View getView(int id) {
        return views.get(id);
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImage(int id) {
        return (ImageView) getView(id);
    }

    public Long getContentID() {
        return contentID;
    }

    public void setContentID(Long contentID) {
        this.contentID = contentID;
    }
}
