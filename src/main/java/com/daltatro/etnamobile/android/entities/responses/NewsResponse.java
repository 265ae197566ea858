/*
 * Wraps a list of News items as a successful Response, so isExceptionThrown returns false until
 * the code is changed.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.News;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class NewsResponse extends Response<List<News>> {
    public NewsResponse(List<News> result, ResponseType responseType) {
        super(result, responseType);
    }
}
