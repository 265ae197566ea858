/*
 * Wraps a list of generated-model Formula objects as a successful Response with the given response
 * type.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import io.swagger.client.model.Formula;

import java.util.List;

public class FormulasResponse extends Response<List<Formula>> {
    public FormulasResponse(List<Formula> result, ResponseType responseType) {
        super(result, responseType);
    }
}
