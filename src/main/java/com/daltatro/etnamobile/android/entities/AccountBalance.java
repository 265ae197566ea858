/*
 * Holds an account's balance snapshot and its list of typed fields. setFields drops unnamed
 * entries, then uses the application's account field settings to derive cash, day-trade buying
 * power and stock maintenance margin from other fields, removes the fields those settings list,
 * and finally sorts by field type order. getFieldsOrganized then groups the sorted fields into
 * section headers with their child fields for display. Update builds the same list from a JSON
 * string via processStreamerFormat.
 */
package com.daltatro.etnamobile.android.entities;

import androidx.annotation.NonNull;

import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBalance {
  private long AccountId;
  private int PendingOrdersCount;
  private Double PendingCash;
  private Double CashBalance;
  private String Items;
  private List<AccountField> Fields = new ArrayList<>();
  /**
   * Rebuilt from Fields on every getFieldsOrganized call; Update replaces it with a fresh list
   * when it parses.
   */
  protected List<AccountField> fieldsOrganized = new ArrayList<>();

  public long getAccountId() {
    return AccountId;
  }

  public void setAccountId(long accountId) {
    AccountId = accountId;
  }

  public int getPendingOrdersCount() {
    return PendingOrdersCount;
  }

  public void setPendingOrdersCount(int pendingOrdersCount) {
    PendingOrdersCount = pendingOrdersCount;
  }

  public Double getPendingCash() {
    return PendingCash;
  }

  public void setPendingCash(Double pendingCash) {
    PendingCash = pendingCash;
  }

  public Double getCashBalance() {
    return CashBalance;
  }

  public void setCashBalance(Double cashBalance) {
    CashBalance = cashBalance;
  }

  public String getItems() {
    return Items;
  }

  public void setItems(String items) {
    Items = items;
  }

  public List<AccountField> getFields() {
    return Fields;
  }

  public void setFields(List<AccountField> fields) {
    // Walks backwards so that removing an index does not shift entries still to be visited. The
    // caller's list is modified and kept as Fields, not copied.
    for (int i = fields.size() - 1; i >= 0; i--) {
      if (fields.get(i).getName() == null) {
        fields.remove(i);
      }
    }
    this.Fields = fields;
    overrideFieldsStructure();
    // Sorting comes after the overrides because addField appends at the end. compareTo needs
    // non-null names, which the loop above guarantees.
    Collections.sort(Fields);
  }

  private void overrideFieldsStructure() {
    AccountFieldSettings afSettings =
        DataManager.getInstance().getApplicationConfigurator().getAccountFieldsSettings();
    // Keys are the field types the derivations read or write. Values start null and end up holding
    // the matching incoming field; if a type appears twice, the last one wins.
    Map<TraderAccountFieldType, AccountField> overrideMap = new HashMap<>();

    overrideMap.put(TraderAccountFieldType.cash, null);
    overrideMap.put(TraderAccountFieldType.availableCash, null);
    overrideMap.put(TraderAccountFieldType.dayTradeBuyingPower, null);
    for (TraderAccountFieldType item : afSettings.getBuyingPower()) {
      overrideMap.put(item, null);
    }
    overrideMap.put(TraderAccountFieldType.stockMaintenanceMargin, null);
    overrideMap.put(TraderAccountFieldType.maintenanceMargin, null);
    overrideMap.put(TraderAccountFieldType.optionMaintenanceMargin, null);

    for (AccountField item : this.Fields) {
      if (overrideMap.containsKey(item.getName())) {
        overrideMap.put(item.getName(), item);
      }
    }

    /** cash */
    if (overrideMap.get(TraderAccountFieldType.cash) == null) {
      addFieldIfPresent(TraderAccountFieldType.cash,
          overrideMap.get(TraderAccountFieldType.availableCash));
    }

    /** Buying Power (dayTradeBuyingPower) */
    if (overrideMap.get(TraderAccountFieldType.dayTradeBuyingPower) == null) {
      if (!afSettings.getBuyingPower().isEmpty()) {
        // Takes the first configured buying-power type that is present. For example, settings [A,
        // B] with only B present copy B's value. If none is present, the last pass adds a zero.
        for (int i = 0; i < afSettings.getBuyingPower().size(); i++) {
          TraderAccountFieldType item = afSettings.getBuyingPower().get(i);
          if (addFieldIfPresent(TraderAccountFieldType.dayTradeBuyingPower,
              overrideMap.get(item))) {
            break;
          }
          if (i == afSettings.getBuyingPower().size() - 1) {
            addFieldIfPresent(TraderAccountFieldType.dayTradeBuyingPower,
                new AccountField(TraderAccountFieldType.dayTradeBuyingPower, 0d));
          }
        }
      } else {
        addFieldIfPresent(TraderAccountFieldType.dayTradeBuyingPower,
            new AccountField(TraderAccountFieldType.dayTradeBuyingPower, 0d));
      }
    }

    /** Stock Maintenance Margin */
    if (overrideMap.get(TraderAccountFieldType.stockMaintenanceMargin) == null) {
      // A missing margin field raises a NullPointerException and a non-Double value a
      // ClassCastException. Both are swallowed, and the derived field is then not added. For
      // example, 500.0 minus 120.0 adds 380.0.
      try {
        AccountField mm = overrideMap.get(TraderAccountFieldType.maintenanceMargin);
        double mmVal = (Double) mm.getValue();
        AccountField omm = overrideMap.get(TraderAccountFieldType.optionMaintenanceMargin);
        double ommVal = (Double) omm.getValue();
        addField(TraderAccountFieldType.stockMaintenanceMargin, mmVal - ommVal);
      } catch (Exception ignore) {
      }
    }

    // Removes every field whose type appears in the settings' field list, including derived fields
    // added above.
    if (!afSettings.getFields().isEmpty()) {
      for (int i = Fields.size() - 1; i >= 0; i--) {
        AccountField af = Fields.get(i);
        if (afSettings.getFields().contains(af.Name)) {
          Fields.remove(i);
        }
      }
    }
  }

  private boolean addFieldIfPresent(TraderAccountFieldType newFieldName, AccountField fieldSoiurce) {
    if (fieldSoiurce != null) {
      addField(newFieldName, fieldSoiurce.getValue());
    }
    // Returns whether a source existed, which the buying-power loop uses to stop at the first hit.
    return fieldSoiurce != null;
  }

  private void addField(TraderAccountFieldType newFieldName, Object value) {
    AccountField newF = new AccountField();
    newF.setName(newFieldName);
    newF.setValue(value);
    // Replaces at most one existing field of the same type, so the derived value takes the place
    // of an earlier one.
    for (int i = Fields.size() - 1; i >= 0; i--) {
      if (Fields.get(i).getName() == newF.getName()) {
        Fields.remove(i);
        break;
      }
    }
    Fields.add(newF);
  }

  private void organizeFields() {
    fieldsOrganized.clear();
    AccountField currentSection = null;
    for (AccountField item : Fields
    ) {
      // Fields arrive sorted by type order, so the grouping relies on each section's header
      // preceding its members in that order.
      if (item.getName().isSectionHeader()) {
        try {
          // A null entry goes between headers of different sections as a separator. Failures while
          // reading section ids are ignored and just skip the separator.
          if (!fieldsOrganized.isEmpty() && fieldsOrganized.get(fieldsOrganized.size() - 1).getName().getSectionID() != item.getName().getSectionID()) {
            fieldsOrganized.add(null);
          }
        } catch (Exception ignore) {
        }
        currentSection = item;
        // Clearing first keeps repeated calls from accumulating children.
        currentSection.getExpandables().clear();
        fieldsOrganized.add(currentSection);
      } else {
        // Non-header fields that come before any header, or that belong to a different section
        // than the current header, are left out.
        if (currentSection != null && item.getName().getSectionID() == currentSection.getName().getSectionID()) {
          currentSection.getExpandables().add(item);
        }
      }
    }
  }

  public List<AccountField> getFieldsOrganized() {
    organizeFields();
    return fieldsOrganized;
  }

  public static class AccountField implements Comparable<AccountField> {
    private List<AccountField> expandables = new ArrayList<>();
    private TraderAccountFieldType Name;
    private Object Value;

    public AccountField() {
    }

    public AccountField(TraderAccountFieldType name, Object value) {
      this();

      Name = name;
      Value = value;
    }

    public TraderAccountFieldType getName() {
      return Name;
    }

    public void setName(TraderAccountFieldType name) {
      Name = name;
    }

    public Object getValue() {
      return Value;
    }

    public void setValue(Object value) {
      Value = value;
    }

    public List<AccountField> getExpandables() {
      if (expandables == null) {
        expandables = new ArrayList<>();
      }
      return expandables;
    }

    public void setExpandables(List<AccountField> expandables) {
      this.expandables = expandables;
    }

    public boolean canExpand() {
      return !getExpandables().isEmpty();
    }

    @Override
    public int compareTo(@NonNull AccountField o) {
      // Orders by enum ordinal, returning -1, 0 or 1; a null Name on either side throws.
      return Name.ordinal() > o.Name.ordinal() ? 1 : Name.ordinal() < o.Name.ordinal() ? -1 : 0;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      AccountField that = (AccountField) o;

      // Two fields are equal when their types match, whatever their values, which matches
      // hashCode.
      return Name == that.Name;
    }

    @Override
    public int hashCode() {
      return Name != null ? Name.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "AccountField{" +
          "Name=" + Name +
          ", Value=" + Value +
          '}';
    }
  }

  public static class Update extends AccountBalance {
    private String ItemsStr;

    public void processStreamerFormat() {
      parseItems();
    }

    private void parseItems() {
      fieldsOrganized = new ArrayList<>();
      // An empty or missing string still runs setFields. The derivation step can then add fields
      // such as a zero day-trade buying power.
      if (ItemsStr == null || ItemsStr.isEmpty()) {
        this.setFields(new ArrayList<>());
        return;
      }
      TypeToken<List<AccountField>> listType = new TypeToken<List<AccountField>>() {
      };
      List<AccountField> items = JsonUtils.readObject(ItemsStr, listType);
      this.setFields(items);
    }

    @Override
    public String getItems() {
      return ItemsStr;
    }

    /**
     * Redirects to ItemsStr, which parseItems reads. processStreamerFormat must be called after
     * setItems for the fields to reflect the new string.
     */
    @Override
    public void setItems(String items) {
      this.ItemsStr = items;
    }
  }
}
