package com.daltatro.etnamobile.android.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.daltatro.etnamobile.android.databinding.UpdateNamesDialogBinding;
import com.daltatro.etnamobile.android.databinding.UpdateUserInfoLayoutBinding;

/**
 * A dialog asking for the user's first and last names: the name inputs of update_names_dialog
 * above the submit and cancel buttons of update_user_info_layout. It closes only through
 * dismiss().
 */
public class UpdateUserInfoAlert {

    private final View contentView;
    private final AlertDialog dialog;

    public UpdateUserInfoAlert(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        UpdateNamesDialogBinding.inflate(inflater, content, true);
        UpdateUserInfoLayoutBinding.inflate(inflater, content, true);
        contentView = content;
        dialog = new AlertDialog.Builder(context).setView(contentView).setCancelable(false).create();
    }

    public View getContentView() {
        return contentView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
