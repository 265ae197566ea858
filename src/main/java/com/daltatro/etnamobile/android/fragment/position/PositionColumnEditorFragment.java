/*
 * Column editor for the positions table: the generic BaseTFHColumnEditorFragment does the editing
 * for Position rows, and this class only sets the screen title once the activity exists.
 */
package com.daltatro.etnamobile.android.fragment.position;

import android.os.Bundle;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.fragment.BaseTFHColumnEditorFragment;

/**
 * The columns of the positions table.
 */
public class PositionColumnEditorFragment extends BaseTFHColumnEditorFragment<Position> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.columnsMobile);
    }
}
