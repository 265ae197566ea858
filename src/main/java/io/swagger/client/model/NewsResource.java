/*
 * Read-only news item filled from JSON with header, content, source, attachment, key and numeric
 * id; it has getters and no setters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A news item; Date is in epoch seconds.
 */
public class NewsResource {
  @SerializedName("Attachment")
  private String attachment = null;

  @SerializedName("Content")
  private String content = null;

  /**
   * Boxed Long: check for null before use, then multiply by 1000 for epoch milliseconds, e.g. a
   * Date of 60 becomes 60000 ms.
   */
  @SerializedName("Date")
  private Long date = null;

  @SerializedName("Header")
  private String header = null;

  @SerializedName("Key")
  private String key = null;

  /**
   * Boxed Integer that is null when NewsId is absent; it is a separate field from the string Key.
   */
  @SerializedName("NewsId")
  private Integer newsId = null;

  @SerializedName("Source")
  private String source = null;

  public String getAttachment() {
    return attachment;
  }

  public String getContent() {
    return content;
  }

  public Long getDate() {
    return date;
  }

  public String getHeader() {
    return header;
  }

  public String getKey() {
    return key;
  }

  public Integer getNewsId() {
    return newsId;
  }

  public String getSource() {
    return source;
  }
}
