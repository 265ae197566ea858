package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The Gson set-up of the Web API models: OffsetDateTime as ISO-8601 text with offset
 * ("2024-01-02T15:04:05Z"). Numbers inside untyped values (Object, Map&lt;String, Object&gt;) keep
 * their JSON text, so 81 reads back as "81", not "81.0".
 */
public class JSON {
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeTypeAdapter())
      .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
      .create();

  public String serialize(Object obj) {
    return gson.toJson(obj);
  }

  /**
   * An empty body gives null.
   */
  public <T> T deserialize(String body, Type returnType) {
    return gson.fromJson(body, returnType);
  }

  public static class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {
    @Override
    public void write(JsonWriter out, OffsetDateTime date) throws IOException {
      if (date == null) {
        out.nullValue();
      } else {
        out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date));
      }
    }

    @Override
    public OffsetDateTime read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return OffsetDateTime.parse(in.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
  }
}
