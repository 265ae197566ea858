package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

/**
 * Base of the screens opened before sign-in (recovery, registration, password, web pages). The
 * toolbar shows an Up arrow that acts as Back, so subclasses' onBackPressed runs for it too.
 */
public abstract class HomeUpToolbarActivity extends BaseToolbarActivity {

    protected HomeUpToolbarActivity(int layoutId, List<ResponseType> responseTypes) {
        super(layoutId, responseTypes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
