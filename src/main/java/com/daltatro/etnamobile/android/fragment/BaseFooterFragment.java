package com.daltatro.etnamobile.android.fragment;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

/**
 * Base of the footers under a main tab, which expand and collapse.
 */
public abstract class BaseFooterFragment extends BaseDataFragment {

    protected BaseFooterFragment(List<ResponseType> responseTypes) {
        super(responseTypes);
    }

    public abstract void toggleFooter(boolean expand);
}
