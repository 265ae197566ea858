/*
 * Holds a news item and converts API NewsResource objects into it, keeping the publication time as
 * a cached millisecond value.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.NewsResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class News implements Serializable{

    private String Attachment;
    private String Content;
    private String Header;
    private String Key;
    private long NewsId;
    private String Source;
    /**
     * Raw date text; getDate parses it only when dateLong has not been set.
     */
    private String Date;
    private Long dateLong;

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String Attachment) {
        this.Attachment = Attachment;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public long getNewsId() {
        return NewsId;
    }

    public void setNewsId(long NewsId) {
        this.NewsId = NewsId;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    /**
     * Returns the cached value if there is one. Otherwise it parses the thirteen characters at
     * indices 6 to 18 of Date as a long and caches the result; a Date shorter than 19 characters
     * throws StringIndexOutOfBoundsException.
     */
    public Long getDate() {
        if (dateLong == null) {
            dateLong = Long.parseLong(Date.substring(6, 19));
        }

        return dateLong;
    }

    public void setDateLong(Long dateLong){
        this.dateLong = dateLong;
    }

    /**
     * The model's date is multiplied by 1000 into dateLong, so 60 becomes 60000. getDate therefore
     * never parses Date for objects built here, and the Date string stays null.
     */
    public static News convertFromModel(NewsResource nr) {
        News ret = new News();

        ret.setAttachment(nr.getAttachment());
        ret.setContent(nr.getContent());
        ret.setDateLong(nr.getDate() * 1000L);
        ret.setHeader(nr.getHeader());
        ret.setKey(nr.getKey());
        ret.setNewsId(nr.getNewsId().intValue());
        ret.setSource(nr.getSource());

        return ret;
    }

    /**
     * Produces one News per resource, in input order.
     */
    public static List<News> convertFromModels(List<NewsResource> nrs) {
        List<News> ret = new ArrayList<>(nrs.size());
        for (NewsResource nr : nrs) {
            ret.add(convertFromModel(nr));
        }
        return ret;
    }
}
