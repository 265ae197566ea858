/*
 * Requests news by symbol, and returns a news item's preview image or HTML looked up by its URL.
 */
package com.daltatro.etnamobile.android.managers.datamanagers;

import android.graphics.Bitmap;

/**
 * Defines interface methods for news
 */
public interface NewsData extends BaseData {

    void requestNewsBySymbol(String symbol);

    Bitmap getNewsPreviewImage(String newsUrl);

    String getNewsPreviewHtml(String newsUrl);
}
