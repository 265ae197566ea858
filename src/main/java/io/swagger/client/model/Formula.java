package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A position field (Name = FormulaFieldType name) computed by a JavaScript Expression.
 */
public class Formula {
  @SerializedName("Name")
  private String name = null;

  @SerializedName("Expression")
  private String expression = null;

  public String getName() {
    return name;
  }

  public String getExpression() {
    return expression;
  }
}
