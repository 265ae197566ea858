/*
 * Receives registration schema and submission responses and casts each result to its expected
 * type. It holds no state, so clearData and initResources have nothing to do.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.datamanagers.RegistrationData;

import io.swagger.client.model.UserInfoModel;

import java.util.List;

public class RegistrationDataManager implements RegistrationData
{
    @Override
    public void processEvent(Response response)
    {
        // Response types other than the two registration ones pass through the switch untouched.
        switch (response.getResponseType())
        {
            case REGISTRATION_SCHEMA:
                List models = (List) response.getResult();

                break;
            case REGISTRATION_SUBMISSION:
                UserInfoModel userInfoModel = (UserInfoModel) response.getResult();

                break;
        }
    }

    @Override
    public void clearData()
    {

    }

    @Override
    public void initResources(Context context)
    {

    }
}
