/*
 * Base for fragments that show data of the active account. It also subscribes to
 * ACCOUNT_CHANGE_INTERNAL and requests its data again whenever that message arrives.
 */
package com.daltatro.etnamobile.android.fragment;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAccountDataFragment extends BaseDataFragment {

    protected BaseAccountDataFragment(final List<ResponseType> responseTypes) {
        super(includeResponseTypes(responseTypes));
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case ACCOUNT_CHANGE_INTERNAL:
                requestData();
                break;
        }
    }

    private static List<ResponseType> includeResponseTypes(List<ResponseType> responseTypes) {
        // Copies the list so the caller's list is not modified, which also lets callers pass an
        // unmodifiable list.
        final List<ResponseType> responseTypeList = new ArrayList<>(responseTypes);
        responseTypeList.add(ResponseType.ACCOUNT_CHANGE_INTERNAL);
        return responseTypeList;
    }
}
