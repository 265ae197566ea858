/*
 * Builds a registration form at runtime from a schema fetched from the server, then submits the
 * filled fields as a registration request. onCreate sends the schema request. The
 * REGISTRATION_SCHEMA reply in onMessageOk inflates one section per unit and one labeled input row
 * per field, recording each EditText in inputs under its unit and field. The done button calls
 * sendData, which reads inputs back unit by unit into a RegistrationRequest and sends it. A
 * successful submission stores the entered login and password, sets RESULT_OK and closes the
 * screen, so there is only form data to read after the schema reply has been handled.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.RegistrationData;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.interfaces.InputErrorHandler;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.WebApiMessageStub;
import com.flurry.android.FlurryAgent;

import io.swagger.client.model.Address;
import io.swagger.client.model.City;
import io.swagger.client.model.Credentials;
import io.swagger.client.model.Location;
import io.swagger.client.model.Name;
import io.swagger.client.model.PostalCode;
import io.swagger.client.model.PrimaryPhone;
import io.swagger.client.model.RegistrationRequest;
import io.swagger.client.model.RegistrationSchemaUnitField;
import io.swagger.client.model.RegistrationUnitSchema;
import io.swagger.client.model.SecondaryPhone;
import io.swagger.client.model.UserInfoModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationActivityEx extends HomeUpToolbarActivity implements InputErrorHandler {

    private LinearLayout formContainer;
    private Button doneButton;
    private LayoutInflater inflater;

    /**
     * Maps unit to field to EditText and is filled only from the schema reply. sendData and
     * getValue read the form solely through this map, so a unit or field absent from the schema is
     * absent here too.
     */
    private Map<UnitType, Map<FieldType, View>> inputs = new HashMap<>();

    public RegistrationActivityEx() {
        // Passes the layout and the three response types that this screen switches on in
        // onMessageOk and onMessageError.
        super(R.layout.registration_layout, Arrays.asList(ResponseType.REGISTRATION_SUBMISSION,
                ResponseType.REGISTRATION_SCHEMA, ResponseType.REGISTRATION_ACTIVATION));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.registrationMobile);
        FlurryAgent.logEvent("Registration screen was opened");
        formContainer = findViewById(R.id.formContainer);

        doneButton = findViewById(R.id.doneButton);
        // No check here waits for the schema; a click before it arrives finds inputs empty and
        // sends a request with no units set.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        // init layout
        inflater = getLayoutInflater();
        // The form stays empty until the schema reply arrives; hideAlert is called on both the ok
        // and the error path for that response.
        showProgressDialog();
        DataManager.getInstance().sendMessage(new WebApiMessageStub(new Object(), ResponseType.REGISTRATION_SCHEMA));
    }

    @Override
    public void onMessageOk(final Response response) {
        switch (response.getResponseType()) {
            case REGISTRATION_SCHEMA:
                // Sections are laid out in the order the server lists the units.
                List<RegistrationUnitSchema> units = (List<RegistrationUnitSchema>) response.getResult();

                // sections are attached to formContainer, so each new one is the next child
                int childIndex = 0;
                for (int u = 0; u < units.size(); u++) {
                    RegistrationUnitSchema unitSchema = units.get(u);

                    // valueOf needs the unit name to match a constant name exactly; any other name
                    // throws IllegalArgumentException and stops building the form.
                    UnitType unitType = UnitType.valueOf(unitSchema.getUnitName());

                    // With attachToRoot true, inflate returns formContainer itself, not the new
                    // section, so the section is reached through getChildAt. Example: a
                    // Credentials unit with Login and Password fields uses children 0, 1 and 2,
                    // and the next unit's header is child 3.
                    LinearLayout unitBlock = (LinearLayout) inflater.inflate(R.layout.registration_dynamic_unit_section, formContainer, true);
                    ((TextView) ((LinearLayout) unitBlock.getChildAt(childIndex++)).findViewWithTag("unitName")).setText(unitType.name);

                    // A unit listed twice in the schema shares one field map, and a repeated field
                    // replaces the earlier EditText.
                    if (!inputs.containsKey(unitType)) {
                        inputs.put(unitType, new HashMap<FieldType, View>());
                    }

                    for (int i = 0; i < unitSchema.getFields().size(); i++) {
                        RegistrationSchemaUnitField field = unitSchema.getFields().get(i);
                        LinearLayout inputBlock = (LinearLayout) inflater.inflate(R.layout.registration_dynamic_input_section, formContainer, true);
                        LinearLayout row = ((LinearLayout) inputBlock.getChildAt(childIndex++));
                        TextView inputLabel = row.findViewWithTag("label");
                        EditText inputEdit = row.findViewWithTag("input");

                        // Required fields get a trailing asterisk, so a required Login field is
                        // labeled Login*.
                        inputLabel.setText(field.getFieldName() + (field.isRequired() ? "*" : ""));
                        // The same exact-name rule applies as for units: an unknown field name
                        // throws before its EditText is recorded.
                        FieldType fieldType = FieldType.valueOf(field.getFieldName());

                        inputs.get(unitType).put(fieldType, inputEdit);
                    }
                }

                hideAlert();
                break;
            case REGISTRATION_SUBMISSION:
                hideAlert();
                UserInfoModel info = (UserInfoModel) response.getResult();
                // The login screen signs in with the stored credentials of the new user (111).
                AccountInfoStoreManager.saveAccountInfo(this, new RegistrationData(this,
                        getValue(UnitType.Credentials, FieldType.Login), getValue(UnitType.Credentials, FieldType.Password)));
                // The caller gets RESULT_OK only on this path; an error reply leaves the screen
                // open with the form as entered.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    @Override
    public boolean onMessageError(final Response response) {

        // For the three registration responses, only hideAlert is called and false is returned;
        // every other type goes to the parent handler.
        switch (response.getResponseType()) {
            case REGISTRATION_ACTIVATION:
            case REGISTRATION_SCHEMA:
            case REGISTRATION_SUBMISSION:
                hideAlert();
                return false;

            default:
                return super.onMessageError(response);
        }
    }

    /**
     * Builds one request part per unit present in inputs. Units the schema did not send leave
     * their part unset, and fields missing within a unit are passed as null.
     */
    private void sendData() {
        RegistrationRequest request = new RegistrationRequest();

        // HashMap iteration order is arbitrary, but each unit sets its own distinct request part,
        // so the order does not change the result.
        for (UnitType unit : inputs.keySet()) {

            switch (unit) {

                case Credentials:
                    String login = getValue(unit, FieldType.Login);
                    String password = getValue(unit, FieldType.Password);
                    String email = getValue(unit, FieldType.Email);

                    request.setCredentials(new Credentials().email(email).login(login).password(password));
                    break;
                case City:
                    String cityName = getValue(unit, FieldType.CityName);
                    request.setCity(new City().cityName(cityName));
                    break;
                case Location:
                    String country = getValue(unit, FieldType.Country);
                    // The state text is converted to the client's enum with fromValue; the name
                    // suffix below is converted the same way.
                    Location.StateEnum state = Location.StateEnum.fromValue(getValue(unit, FieldType.State));

                    request.setLocation(new Location().country(country).state(state));
                    break;
                case Name:
                    String firstName = getValue(unit, FieldType.FirstName);
                    String lastName = getValue(unit, FieldType.LastName);
                    String middleName = getValue(unit, FieldType.MiddleName);
                    Name.SuffixEnum suffix = Name.SuffixEnum.fromValue(getValue(unit, FieldType.Suffix));
                    request.setName(new Name().firstName(firstName).lastName(lastName).middleName(middleName).suffix(suffix));
                    break;
                case PostalCode:
                    String code = getValue(unit, FieldType.Code);
                    request.setPostalCode(new PostalCode().code(code));
                    break;
                case PrimaryPhone:
                    String primaryPhone = getValue(unit, FieldType.PhoneNumber);
                    request.setPrimaryPhone(new PrimaryPhone().phoneNumber(primaryPhone));
                    break;
                // PrimaryPhone and SecondaryPhone both read a PhoneNumber field; they stay apart
                // because inputs is keyed by unit first.
                case SecondaryPhone:
                    String secondaryPhone = getValue(unit, FieldType.PhoneNumber);
                    request.setSecondaryPhone(new SecondaryPhone().phoneNumber(secondaryPhone));
                    break;
                case Address:
                    String firstAddress = getValue(unit, FieldType.AddressFirst);
                    String secondAddress = getValue(unit, FieldType.AddressSecond);
                    request.setAddress(new Address().addressFirst(firstAddress).addressSecond(secondAddress));
                    break;
            }
        }

        DataManager.getInstance().sendMessage(new WebApiMessageStub(request, ResponseType.REGISTRATION_SUBMISSION));
    }

    /**
     * Returns null when the schema did not deliver this field for this unit.
     */
    private String getValue(UnitType unit, FieldType field) {
        // The outer lookup assumes the schema reply added this unit; only a missing field within a
        // known unit yields null.
        View view = inputs.get(unit).get(field);
        return view == null ? null : ((EditText) view).getText().toString();
    }

    @Override
    public void handleError(int confirm, int entry, String error) {
        // Compares the confirmation field with the original entry, both looked up by id through
        // getEdit. The error shows on the confirmation field only and is cleared once the two
        // texts match.
        EditText confirmEdit = getEdit(confirm, EditText.class);
        EditText entryEdit = getEdit(entry, EditText.class);

        if (!confirmEdit.getText().toString().equals(entryEdit.getText().toString())) {
            confirmEdit.setError(error);
        } else {
            confirmEdit.setError(null);
        }
    }

    /**
     * Handles only the privacy policy button, opening WebInfoActivity with the page file name in
     * the Info extra; clicks from any other view id are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.privacyPolicyBtn) {
            Intent privacyPolicy = new Intent(RegistrationActivityEx.this, WebInfoActivity.class);
            privacyPolicy.putExtra("Info", "PrivacyPolicy.html");
            startActivity(privacyPolicy);
        }
    }

    /**
     * Constant names must equal the schema's unit names, because onMessageOk resolves them with
     * valueOf; the name field also supplies the section header text.
     */
    private enum UnitType {
        Credentials("Credentials"),
        Address("Address"),
        City("City"),
        Location("Location"),
        Name("Name"),
        PostalCode("PostalCode"),
        PrimaryPhone("PrimaryPhone"),
        SecondaryPhone("SecondaryPhone");

        int resId;
        String name;

        UnitType(String str) {
            this.name = str;
        }

        /**
         * Searches the constants by their name field and returns null when none matches, rather
         * than throwing as valueOf does.
         */
        UnitType getByName(String name) {

            for (UnitType field : values()) {
                if (field.name.equals(name))
                    return field;
            }
            return null;
        }
    }

    /**
     * Schema field names are resolved with valueOf, so each constant name must equal the name the
     * server sends; fieldName holds the same text.
     */
    private enum FieldType {
        Login("Login"),
        Email("Email"),
        Password("Password"),
        AddressFirst("AddressFirst"),
        AddressSecond("AddressSecond"),
        CityName("CityName"),
        Country("Country"),
        State("State"),
        FirstName("FirstName"),
        LastName("LastName"),
        MiddleName("MiddleName"),
        Suffix("Suffix"),
        Code("Code"),
        PhoneNumber("PhoneNumber");

        private String fieldName;

        FieldType(String name) {
            this.fieldName = name;
        }

        FieldType getByName(String name) {

            for (FieldType field : values()) {
                if (field.fieldName.equals(name))
                    return field;
            }
            return null;
        }
    }

    /**
     * When the password field gains focus, both it and the field with id passwordConfirmationInput
     * are emptied and the confirmation error is cleared, so the password and its confirmation are
     * entered again from scratch.
     */
    private class PasswordFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                EditText confirmEdit = getEdit(R.id.passwordConfirmationInput, EditText.class);
                String empty = "";
                RegistrationActivityEx.this.setTextAndClearError(confirmEdit, empty);
                ((EditText) view).setText(empty);
            }
        }
    }

    private void setTextAndClearError(EditText confirmEdit, String empty) {
        confirmEdit.setText(empty);
        confirmEdit.setError(null);
    }

    /**
     * Only sets the error text from the given string resource; the field's text is left unchanged.
     */
    private void clearFieldAndSetError(EditText edit, int passwordsNotMatch) {
        edit.setError(getString(passwordsNotMatch));
    }
}
