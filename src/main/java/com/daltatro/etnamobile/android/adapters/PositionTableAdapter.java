/*
 * Adds nothing to BaseTFHAdapter beyond fixing the row type to Position and accepting only a
 * PositionTableModel as the table model.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.fragment.position.PositionTableModel;

import java.util.List;

/**
 * The positions table's adapter.
 */
public class PositionTableAdapter extends BaseTFHAdapter<Position> {

    public PositionTableAdapter(Context context, PositionTableModel tableModel, List<Position> positions) {
        super(context, tableModel, positions);
    }
}
