/*
 * Binds each News item to a news_row view showing its header, its date formatted from the stored
 * timestamp, and an optional preview image. Taps on a row go to the supplied DataProcessor as a
 * NEWS_DETAILS operation carrying that item. Preview bitmaps come from the news data held by
 * DataManager, keyed by the attachment URL.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.News;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class NewsViewHolderAdapter extends BaseViewHolderAdapter<NewsViewHolderAdapter.NewsViewHolder, News> {

    /**
     * Receives NEWS_DETAILS with the tapped item; every tap calls it without a null check.
     */
    private DataProcessor<Object> dataProcessor;

    public NewsViewHolderAdapter(Context context, List<News> newsList, DataProcessor<Object> dataProcessor) {
        super(context, newsList, R.layout.news_row);
        this.dataProcessor = dataProcessor;
    }

    @Override
    protected NewsViewHolder getViewHolder(View view) {
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, final int position) {

        final News news = getItem(position);
        // The Date constructor takes news.getDate() as epoch milliseconds.
        Date newsDate = new Date(news.getDate());

        holder.newsHeader.setText(news.getHeader());
        holder.newsDate.setText(DateUtil.getNewsDateFormatter().format(newsDate));

        // A new listener is set on every bind, replacing the one left by whatever item this
        // recycled view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProcessor.processData(Op.NEWS_DETAILS, news);
            }
        });

        final String attachmentUrl = news.getAttachment();

        if (attachmentUrl != null && !attachmentUrl.isEmpty()) {

            Bitmap bitmap = DataManager.getInstance().getmNewsData().getNewsPreviewImage(attachmentUrl);
            holder.newsPreview.setImageBitmap(bitmap);
            // The image is hidden when the news data has no bitmap for the URL, so rows without a
            // loaded preview take no space.
            holder.newsPreview.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        } else {

            // Clearing the bitmap stops a recycled view from showing the previous item's preview.
            holder.newsPreview.setImageBitmap(null);
            holder.newsPreview.setVisibility(View.GONE);
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        private TextView newsHeader;
        private TextView newsDate;
        private ImageView newsPreview;

        private NewsViewHolder(final View itemView) {
            super(itemView);
            newsHeader = itemView.findViewById(R.id.newsHeader);
            newsDate = itemView.findViewById(R.id.newsDate);
            newsPreview = itemView.findViewById(R.id.newsPreview);
        }
    }
}
