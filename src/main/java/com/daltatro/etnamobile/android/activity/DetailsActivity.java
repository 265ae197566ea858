package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Hosts the one fragment whose class the caller passes in "fragmentClassData" (trade search,
 * settings, account or watchlist selector, column editor, signals). The fragment reads the rest
 * of the extras from this activity's intent.
 */
public class DetailsActivity extends SessionActivity {

    public DetailsActivity() {
        super(R.layout.details_layout, new ArrayList<ResponseType>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra("fragmentClassData");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, Fragment.instantiate(this, fragmentClass.getName()))
                    .commit();
        }
    }

    /**
     * The hosted fragment gets its back handling first, so an editor can put its result on the
     * intent before the activity closes.
     */
    @Override
    public void finish() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        }
        super.finish();
    }
}
