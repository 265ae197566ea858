/*
 * Read-only watchlist record that Gson fills from JSON, including its list of securities and a
 * kind read through the nested TypeEnum adapter. The adapter turns the kind into and out of its
 * JSON text: writing emits getValue(), and reading passes the next string to fromValue. Kind text
 * that matches no constant therefore deserializes to null rather than failing.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class WatchlistModel {
  /**
   * Watchlist kind; ordinal 1 (System) cannot be modified (WatchList.isModificationDisallowed).
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    USER("User"),
    SYSTEM("System");

    /**
     * The exact JSON text for this constant; fromValue and the adapter both go through it rather
     * than through the constant's name.
     */
    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static TypeEnum fromValue(String text) {
      // Linear scan over both constants. Because matching is exact, "user" in lower case yields
      // null while "User" yields USER.
      for (TypeEnum b : TypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString requires a string token, and whatever it reads is mapped through fromValue,
        // so unknown text becomes a null kind.
        return TypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("Name")
  private String name = null;

  @SerializedName("Description")
  private String description = null;

  @SerializedName("ReadOnly")
  private Boolean readOnly = null;

  @SerializedName("Type")
  private TypeEnum type = null;

  /**
   * Left null rather than empty when the JSON has no SecurityList; the getter hands out this list
   * itself.
   */
  @SerializedName("SecurityList")
  private List<SecurityModel> securityList = null;

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Returns the boxed value, so callers must handle null when the JSON omitted ReadOnly.
   */
  public Boolean isReadOnly() {
    return readOnly;
  }

  public TypeEnum getType() {
    return type;
  }

  public List<SecurityModel> getSecurityList() {
    return securityList;
  }
}
