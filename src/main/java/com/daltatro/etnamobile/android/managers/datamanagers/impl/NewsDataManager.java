/*
 * Caches news lists per symbol, each fetched once through a REST message, and builds preview
 * images for news links in two background steps. First a page fetch reads the article's Open Graph
 * image URL. Then a second task downloads and downsamples that image into a small bitmap cache and
 * notifies listeners with UPDATE_PREVIEW, so they can ask again. The work runs on a four-thread
 * pool, while results are written to the maps in onPostExecute on the main thread.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Pair;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.News;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SymbolBasedOperation;
import com.daltatro.etnamobile.android.entities.responses.NewsResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.NewsData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.messages.rest.NewsMessage;
import com.daltatro.etnamobile.android.utils.FixedSizeMap;
import com.daltatro.etnamobile.android.utils.Logger;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class NewsDataManager implements NewsData {

    private static final int FIXED_PREVIEW_MAP_SIZE = 20;
    private static final int FIXED_THREAD_NUMBER    = 4;

    private Map<String, List<News>> newsMap = new HashMap<>();
    /**
     * Keyed by news URL. A (null, null) pair marks a page fetch in flight, and any entry stops
     * that page from being fetched again.
     */
    private Map<String, Pair<String, String>> htmlAndOgImageCacheMap = new HashMap<>(); // first - html ; second - Open Graph image
    /**
     * Bitmaps are keyed by image URL, not news URL, so articles sharing an image share one entry.
     */
    private FixedSizeMap<String, Bitmap> previewMap = new FixedSizeMap<>(FIXED_PREVIEW_MAP_SIZE);
    private ExecutorService executor = Executors.newFixedThreadPool(FIXED_THREAD_NUMBER);
    private SessionData sessionData;
    /**
     * Set in initResources from a dimension resource and used as both the target width and height.
     */
    private int previewImageSize;

    @Override
    public void initResources(Context context) {
        previewImageSize = context.getResources().getDimensionPixelSize(R.dimen.news_preview_image_size);
    }

    public NewsDataManager(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public void clearData() {
        newsMap.clear();
        // shutdown accepts no new tasks but lets queued and running ones finish, and a new pool
        // takes later work. The preview maps are kept; only the news lists are cleared.
        executor.shutdown();
        executor = Executors.newFixedThreadPool(FIXED_THREAD_NUMBER);
    }

    @Override
    public void processEvent(Response response) {
        // Replies are ignored unless some symbol was requested since construction or clearData.
        // The result is stored but not rewritten.
        if (newsMap.isEmpty()) {
            return;
        }
        switch(response.getResponseType()) {
            case GET_NEWS:

                NewsResponse newsResponse = (NewsResponse)response;
                SymbolBasedOperation oper = (SymbolBasedOperation)newsResponse.getMessage().getData();
                // Overwrites the empty placeholder put by request().
                newsMap.put(oper.getSymbol(), newsResponse.getResult());
                break;
        }
    }

    private List<News> getNewsBySymbol(String symbol) {
        // Returns a copy, so listeners cannot change the cache.
        return new ArrayList<>(newsMap.get(symbol));
    }

    private boolean request(String symbol) {
        if (!newsMap.containsKey(symbol)) {
            // Placeholder, so a repeat call before the reply publishes an empty list instead of
            // sending again.
            newsMap.put(symbol, new ArrayList<News>());

            String ticket = sessionData.getTicket();
            String token = sessionData.getWebApiToken();

            SymbolBasedOperation newsOperation = new SymbolBasedOperation(ticket, token, symbol);
            DataManager.getInstance().sendMessage(new NewsMessage(newsOperation));
            return true;
        }
        return false;
    }


    private boolean requestPreview(String newsUrl) {
        if (!htmlAndOgImageCacheMap.containsKey(newsUrl)) {
            // The placeholder pair marks the page as being fetched.
            htmlAndOgImageCacheMap.put(newsUrl, new Pair<String, String>(null, null));
            new NewsPreviewTask(newsUrl, htmlAndOgImageCacheMap, this).executeOnExecutor(executor);
            return true;
        }
        return false;
    }

    /**
     * Returns true when a page fetch or image download was started, and false only when a bitmap
     * entry already exists for the page's image URL.
     */
    private boolean requestPreviewImage(String newsUrl) {
        if (!requestPreview(newsUrl)) {
            String ogImageUrl = htmlAndOgImageCacheMap.get(newsUrl).second;
            if (!previewMap.containsKey(ogImageUrl)) {
                new DownloadTask(newsUrl, ogImageUrl, previewImageSize, previewImageSize, previewMap).executeOnExecutor(executor);
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public Bitmap getNewsPreviewImage(String newsUrl) {
        // Example: the first call for a URL starts the page fetch and returns null. After the
        // UPDATE_PREVIEW for that URL, a further call finds the bitmap and returns it.
        if (!requestPreviewImage(newsUrl)) {
            String ogImageUrl = htmlAndOgImageCacheMap.get(newsUrl).second;
            return previewMap.get(ogImageUrl);
        }
        return null;
    }

    @Override
    public String getNewsPreviewHtml(String newsUrl) {
        if (htmlAndOgImageCacheMap.containsKey(newsUrl)) {
            return htmlAndOgImageCacheMap.get(newsUrl).first;
        }
        return null;
    }

    @Override
    public void requestNewsBySymbol(String symbol) {
        if (!request(symbol)) {
            Response response =  new Response<>(getNewsBySymbol(symbol), ResponseType.GET_NEWS);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    private static class DownloadTask extends AsyncTask<Void, Void, Bitmap> {

        private int width;
        private int height;
        private String newsUrl;
        private String ogImageUrl;
        private FixedSizeMap<String, Bitmap> previewMap;

        DownloadTask(String newsUrl, String ogImageUrl, int width, int height, FixedSizeMap<String, Bitmap> previewMap) {
            this.newsUrl    = newsUrl;
            this.ogImageUrl = ogImageUrl;
            this.width      = width;
            this.height     = height;
            this.previewMap = previewMap;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap image = null;
            try {
                URL urlConnect = new URL(ogImageUrl);
                InputStream inputConnection = urlConnect.openConnection().getInputStream();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the image size; no pixels are decoded.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeStream(inputConnection, null, options);

                final int H = options.outHeight;
                final int W = options.outWidth;
                options.inJustDecodeBounds = false;

                int imageSize = Math.min(H, W);
                int requiredSize = Math.min(width, height);
                // Example: a 1000x600 image with a 200 px target gives a minimum side of 600 and a
                // sample size of 600/200 = 3. BitmapFactory rounds that down to 2 and decodes at
                // 500x300.
                options.inSampleSize = imageSize > requiredSize ? imageSize / requiredSize : 1;

                // The first pass consumed the stream, so the URL is opened again for the real
                // decode.
                inputConnection = urlConnect.openConnection().getInputStream();
                image = BitmapFactory.decodeStream(inputConnection, null, options);

            } catch (Exception e) {
                // Any failure leaves image null, and that null is still passed to the cache and
                // announced in onPostExecute.
                Logger.printToLog("fetching news image preview failed for url: " + ogImageUrl);
                Logger.printToLog(e);
                e.printStackTrace();
            }
            return image;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread, so the shared map is only written there.
            previewMap.put(ogImageUrl, result);
            InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<>(newsUrl, ResponseType.UPDATE_PREVIEW));
        }
    }

    private static class NewsPreviewTask extends AsyncTask<Void, Void, Pair<String, String>> {

        private String newsUrl;
        private Map<String, Pair<String, String>> htmlAndOgImageCacheMap;
        private NewsDataManager newsDataManager;

        NewsPreviewTask(String newsUrl,
                        Map<String, Pair<String, String>> htmlAndOgImageCacheMap,
                        NewsDataManager newsDataManager) {
            this.newsUrl = newsUrl;
            this.htmlAndOgImageCacheMap = htmlAndOgImageCacheMap;
            this.newsDataManager = newsDataManager;
        }

        @Override
        protected Pair<String, String> doInBackground(Void... params) {
            String ogImageUrl = null;
            try {
                Document doc = Jsoup.connect(newsUrl).get();

                // Only the first og:image meta tag is used; without one, the image URL stays null.
                Element thumbnail = doc.select("meta[property=\"og:image\"]").first();

                if (thumbnail != null) {
                    ogImageUrl = thumbnail.attr("content");
                }
            } catch (Exception | OutOfMemoryError e) {
                // OutOfMemoryError is caught too, so a huge page ends as a pair with no image URL
                // instead of the error propagating.
                Logger.printToLog(e);
                e.printStackTrace();
            }
            return new Pair<>(null, ogImageUrl);
        }

        @Override
        protected void onPostExecute(Pair<String, String> result) {
            htmlAndOgImageCacheMap.remove(newsUrl);
            htmlAndOgImageCacheMap.put(newsUrl, result);
            // The URL is now in the cache, so requestPreviewImage skips the page fetch and goes on
            // to the image download, unless that image is already cached.
            newsDataManager.requestPreviewImage(newsUrl);
        }
    }
}
