/*
 * Renders a settings list of mixed items: each Setting becomes an editable row, each String a
 * footer, and any other item a header that must be an int string resource id. A row shows one of
 * four controls chosen by setting type (spinner, check box, number value or text value), and small
 * listener classes write changes straight back to the Setting. All number settings share one
 * NumberPicker dialog, created in the constructor and reconfigured for the tapped setting on each
 * click. Dismissing that dialog hides the soft keyboard and calls notifyDataSetChanged so the row
 * shows the new value.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.settings.BooleanSetting;
import com.daltatro.etnamobile.android.entities.settings.NumberSetting;
import com.daltatro.etnamobile.android.entities.settings.Setting;
import com.daltatro.etnamobile.android.entities.settings.SkipVerifyClosingPositionSetting;
import com.daltatro.etnamobile.android.entities.settings.SkipVerifyOrdersCancellationsSetting;
import com.daltatro.etnamobile.android.entities.settings.SkipVerifyOrdersSetting;
import com.daltatro.etnamobile.android.entities.settings.TextSetting;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.utils.NumberFormatter;

import java.util.List;

@Deprecated
@SuppressWarnings("Convert2Diamond")
public class SettingsAdapter
    extends BaseAdapter<Object> {

  /**
   * These type ids stay within 0..2 to match getViewTypeCount.
   */
  private static final int HEADER = 0;
  private static final int ROW = 1;
  private static final int FOOTER = 2;
  /**
   * Shared by every number row and reconfigured on each click.
   */
  private NumberPicker numberPicker;
  private AlertDialog numberDialog;

  public SettingsAdapter(Context context, List<Object> data) {
    super(context, R.layout.setting_header_row, data);
    View numberLayout = LayoutInflater
        .from(getContext())
        .inflate(R.layout.number_settings_layout, null);
    numberPicker = numberLayout.findViewById(R.id.numberSettingPicker);
    // The dialog has no buttons, so a picked value is stored as the picker moves rather than on
    // confirmation.
    numberDialog = AlertBuilder
        .createAlertFromViewWithoutButtons(
            getContext(), getContext().getString(R.string.selectQuantityPrompt), numberLayout
        );
    numberDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // This cast needs the context to be a BaseToolbarActivity; the keyboard is hidden using
        // the focused view's window token.
        View v = ((BaseToolbarActivity) getContext()).getCurrentFocus();
        if (v != null) {
          InputMethodManager imm =
              (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // Refreshes the rows so a number row shows the value chosen in the dialog.
        notifyDataSetChanged();
      }
    });
  }

  @Override
  public int getViewTypeCount() {
    // Count of various cell layouts
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    Object data = getItem(position);
    // Settings map to rows and Strings to footers; any other item, such as an Integer resource id,
    // maps to a header.
    return data instanceof Setting ? ROW : (data instanceof String ? FOOTER : HEADER);
  }

  @Override
  public boolean isEnabled(int position) {
    // Only setting rows react to taps; headers and footers cannot be selected.
    return getItemViewType(position) == ROW;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View result;

    if (getItemViewType(position) == HEADER) {
      result = inflater.inflate(R.layout.setting_header_row, parent, false);
      TextView nameView = (TextView) result;
      // A header item must be an Integer string resource id, or this cast fails.
      nameView.setText((int) getItem(position));
    } else if (getItemViewType(position) == FOOTER) {
      result = inflater.inflate(R.layout.settings_footer, parent, false);
      TextView nameView = (TextView) result;
      nameView.setText((String) getItem(position));
    } else {
      // Each call inflates a new view, so values and listeners are set fresh on every bind.
      result = inflater.inflate(R.layout.setting_row, parent, false);
      processSetting(result, (Setting) getItem(position));
    }
    return result;
  }

  /**
   * Looks up all four value controls in the row, sets up the one that matches the setting type,
   * then hides the others.
   */
  private void processSetting(View rowView, final Setting setting) {
    setValue(rowView, R.id.settingName, getContext().getString(setting.getNameResourceID()));
    final Spinner settingsSpinner = rowView.findViewById(R.id.settingValue);
    CheckBox checkBox = rowView.findViewById(R.id.settingCheckBoxValue);
    TextView numberValue = rowView.findViewById(R.id.numberValue);
    TextView textValue = rowView.findViewById(R.id.textValue);
    switch (setting.getSettingType()) {
      case SingleChoice:
        settingsSpinner.setPromptId(setting.getPromptResourceId());
        settingsSpinner
            .setAdapter(
                new DisplayNameSpinnerAdapter(
                    getContext(), R.layout.spinner_item_settings, setting.getSettings()
                )
            );
        // The index comes from the same list that the spinner adapter shows, so the position
        // SettingSelectionListener receives maps straight back to a value.
        settingsSpinner.setSelection(setting.getSettings().indexOf(setting.getSelectedValue()));
        settingsSpinner
            .setOnItemSelectedListener(new SettingSelectionListener(setting));
        // A tap anywhere on the row opens the spinner's choices.
        rowView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            settingsSpinner.performClick();
          }
        });
        break;
      case Check:
        BooleanSetting checkSetting = (BooleanSetting) setting;
        // The box is set before the listener is attached, so showing the stored state neither
        // writes it back nor shows the disclaimer.
        checkBox.setChecked(checkSetting.isChecked());
        CheckChangeListener listener = new CheckChangeListener(checkSetting);
        // The three skip-verification settings show a disclaimer each time they are switched on.
        if (setting instanceof SkipVerifyOrdersSetting || setting instanceof SkipVerifyClosingPositionSetting
            || setting instanceof SkipVerifyOrdersCancellationsSetting) {
          listener
              .setOnCheckedAlert(
                  AlertBuilder
                      .createSimpleAlert(
                          getContext(), R.string.skipOrderVerificationDisclaimerTitle,
                          R.string.skipOrderVerificationDisclaimerMessage
                      )
              );
        }
        checkBox.setOnCheckedChangeListener(listener);
        break;
      case Number:
        final NumberSetting numberSetting = (NumberSetting) setting;
        numberValue.setText(NumberFormatter.format(numberSetting.getSelectedValue(), 0));
        rowView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The range is set before the value so the value lands within the new bounds. The
            // listener is replaced so that changes go to this setting.
            numberPicker.setMinValue(numberSetting.getMinValue());
            numberPicker.setMaxValue(numberSetting.getMaxValue());
            numberPicker.setValue(numberSetting.getSelectedValue());
            numberPicker.setOnValueChangedListener(new NumberSettingValueChangeListener(numberSetting));
            numberDialog.setTitle(getContext().getString(numberSetting.getPromptResourceId()));
            numberDialog.show();
          }
        });
        break;
      case Text:
        TextSetting textSetting = (TextSetting) setting;
        textValue.setText(textSetting.getSelectedValue());
        // Text settings supply their own click behaviour.
        rowView.setOnClickListener(textSetting.getOnClickListener());
        break;
    }
    settingsSpinner.setVisibility(setting.getSettingType() == Setting.SettingType.SingleChoice ?
        View.VISIBLE : View.GONE);
    checkBox.setVisibility(setting.getSettingType() == Setting.SettingType.Check ?
        View.VISIBLE : View.GONE);
    numberValue.setVisibility(setting.getSettingType() == Setting.SettingType.Number ?
        View.VISIBLE : View.GONE);
    // A text row hides its value when the text is empty.
    textValue
        .setVisibility(
            setting.getSettingType() == Setting.SettingType.Text &&
                textValue.getText().length() > 0 ? View.VISIBLE : View.GONE
        );
  }

  private void setValue(View base, int id, Object value) {
    if (value != null) {
      ((TextView) base.findViewById(id)).setText(value.toString());
    }
  }

  /**
   * Stores the chosen index in the setting; an empty selection changes nothing.
   */
  private class SettingSelectionListener implements AdapterView.OnItemSelectedListener {
    private Setting setting;

    private SettingSelectionListener(Setting setting) {
      this.setting = setting;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      setting.selectValue(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
  }

  private class CheckChangeListener
      implements CompoundButton.OnCheckedChangeListener {
    private BooleanSetting setting;
    private AlertDialog dialog = null;


    private CheckChangeListener(BooleanSetting setting) {
      this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The alert only informs: the setting takes the new state whether or not an alert is shown.
      if (isChecked && dialog != null) {
        dialog.show();
      }
      setting.onCheck(isChecked);
    }

    public void setOnCheckedAlert(AlertDialog dialog) {
      this.dialog = dialog;
    }
  }

  /**
   * Builds a fresh disclaimer each time the box is switched on, then stores the new state in the
   * same way as CheckChangeListener.
   */
  private class SkipVerificationCheckChangeListener
      implements CompoundButton.OnCheckedChangeListener {
    private BooleanSetting setting;

    private SkipVerificationCheckChangeListener(BooleanSetting setting) {
      this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
        AlertBuilder
            .createSimpleAlert(
                getContext(), R.string.skipOrderVerificationDisclaimerTitle,
                R.string.skipOrderVerificationDisclaimerMessage
            )
            .show();
      }
      setting.onCheck(isChecked);

    }
  }

  private class NumberSettingValueChangeListener
      implements NumberPicker.OnValueChangeListener {
    private NumberSetting numberSetting;

    private NumberSettingValueChangeListener(NumberSetting numberSetting) {
      this.numberSetting = numberSetting;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      // The picker's range comes from the setting's own minimum and maximum, so newVal is passed
      // on unchanged.
      numberSetting.selectValue(newVal);
    }
  }
}
