/*
 * Edits a table model's columns in a list. The model is read from the activity's intent, and its
 * available columns feed an adapter. An ItemTouchHelper with up and down drag and no swipe
 * reorders the rows; the adapter starts a drag through onStartDrag. On back, the edited order is
 * written back into the model and saved, and the model is placed in the result intent with
 * RESULT_OK. The fragment listens to no server responses.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.BaseTFHColumnEditorAdapter;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;

import java.util.ArrayList;

/**
 * Column editor of a table model passed in "TFH_MODEL_DATA": columns are shown or hidden by their
 * check box and reordered by their handle. Leaving the editor saves the columns and returns the
 * model in "TFH_MODEL_DATA_UPDATED" with RESULT_OK.
 */
public abstract class BaseTFHColumnEditorFragment<T> extends BaseFragment implements BaseTFHColumnEditorAdapter.OnStartDragListener {
    private BaseTFHModel<T> model;
    private ItemTouchHelper touchHelper;

    protected BaseTFHColumnEditorFragment() {
        super(new ArrayList<ResponseType>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_tfh_column_editor_layout, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        model = (BaseTFHModel<T>) getActivity().getIntent().getSerializableExtra("TFH_MODEL_DATA");
        // The adapter gets the model's list of available columns and this fragment as the listener
        // that starts drags.
        BaseTFHColumnEditorAdapter<T> adapter = new BaseTFHColumnEditorAdapter<>(getContext(), model.getAvailableColumns(), this);
        RecyclerView dataList = initRecyclerView(R.id.dataList, adapter);
        // A swipe direction of 0 turns swiping off, so rows can only be dragged vertically.
        touchHelper = new ItemTouchHelper(new EditorItemTouchCallback(adapter, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0));
        touchHelper.attachToRecyclerView(dataList);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts dragging the row at once, so the adapter decides which touch begins a drag.
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // model is null if back is pressed before onActivityCreated has read it; nothing is saved
        // or returned then.
        if (model == null) {
            return;
        }
        // A copy: updateColumns empties the model's list before filling it again.
        model.updateColumns(new ArrayList<>(model.getAvailableColumns()));
        // Saved after updateColumns, so the stored settings match the new order.
        model.saveColumnSettings(getContext());
        // The same incoming intent is returned, with the updated model added under its own key.
        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("TFH_MODEL_DATA_UPDATED", model));
    }

    @Override
    public void onMessageOk(Response response) {
    }
}
