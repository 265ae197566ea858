/*
 * The auth step carried in the authResponse extra decides which of two sections is shown. In
 * create mode the PIN and phrase are typed into fields and sent from the toolbar's done item. In
 * enter mode the PIN is built digit by digit in enteredPin and mirrored by a star bar. Either send
 * stores the PIN in sentPin before the request, so the success reply can return exactly what was
 * sent, and an error reply clears the keypad entry.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Auth;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.Arrays;

/**
 * PIN step of the sign-in (auth step 1: create a PIN with a personal phrase, step 2: enter the
 * PIN on a keypad). On success it returns RESULT_OK with the PIN in ENTERED_PIN_DATA, which the
 * login screen adds to its token request.
 */
public class EnterPinActivity extends HomeUpToolbarActivity {

    /**
     * Keypad buttons by the digit they type; button11 erases the last digit.
     */
    private static final int[] DIGIT_BUTTONS = {R.id.button10, R.id.button1, R.id.button2, R.id.button3,
            R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    private Auth auth;
    private boolean createPin;
    private final StringBuilder enteredPin = new StringBuilder();
    /**
     * The PIN of the last request, read back in onMessageOk.
     */
    private String sentPin;
    /**
     * Set only in enter mode, so it stays null while a PIN is being created.
     */
    private RatingBar pinProgress;
    private EditText pinInput;
    private EditText phraseInput;

    public EnterPinActivity() {
        super(R.layout.pin_activity_layout, Arrays.asList(ResponseType.ENTER_PIN, ResponseType.CREATE_PIN));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = ((AuthResponse) getIntent().getSerializableExtra("authResponse")).getResult();
        // Only step 1 creates a PIN; any other step, or none, shows the keypad. Comparing with
        // Integer.valueOf(1) avoids unboxing a null step.
        createPin = Integer.valueOf(1).equals(auth.getAuthStep());
        View enterSection = findViewById(R.id.enterPinSection);
        View createSection = findViewById(R.id.createPinSection);
        enterSection.setVisibility(createPin ? View.GONE : View.VISIBLE);
        createSection.setVisibility(createPin ? View.VISIBLE : View.GONE);
        setTitle(createPin ? R.string.createPinTitleMobile : R.string.enterPinTitleMobile);

        // Each section has its own secretImage view, so the lookup is made inside the visible one.
        // Without an image URL the view is hidden.
        ImageView secretImage = (createPin ? createSection : enterSection).findViewById(R.id.secretImage);
        if (auth.getSecretImage() != null) {
            Glide.with(this).load(auth.getSecretImage()).into(secretImage);
        } else {
            secretImage.setVisibility(View.GONE);
        }

        if (createPin) {
            pinInput = findViewById(R.id.pinInput);
            phraseInput = findViewById(R.id.phraseInput);
            toolbar.inflateMenu(R.menu.done_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.doneBtn) {
                    sendCreatePin();
                    return true;
                }
                return false;
            });
            showKeyboard(pinInput);
        } else {
            ((TextView) findViewById(R.id.phrase)).setText(auth.getPersonalPhrase());
            pinProgress = findViewById(R.id.pinProgress);
            // One star per PIN digit. The rating counts the digits typed so far, and the bar only
            // displays them.
            pinProgress.setNumStars(getPinLength());
            pinProgress.setStepSize(1);
            pinProgress.setIsIndicator(true);
            // The index in DIGIT_BUTTONS is the digit appended. With a PIN length of 4, taps after
            // the fourth digit are ignored until one is erased.
            for (int digit = 0; digit < DIGIT_BUTTONS.length; digit++) {
                final int typed = digit;
                findViewById(DIGIT_BUTTONS[digit]).setOnClickListener(v -> {
                    if (enteredPin.length() < getPinLength()) {
                        enteredPin.append(typed);
                        pinProgress.setRating(enteredPin.length());
                    }
                });
            }
            findViewById(R.id.button11).setOnClickListener(v -> {
                if (enteredPin.length() > 0) {
                    enteredPin.setLength(enteredPin.length() - 1);
                    pinProgress.setRating(enteredPin.length());
                }
            });
            findViewById(R.id.buttonSubmit).setOnClickListener(v -> sendEnteredPin());
        }
    }

    private int getPinLength() {
        // The server's length when it gives one, else 4.
        return auth.getPinLength() != null ? auth.getPinLength() : 4;
    }

    private void sendEnteredPin() {
        // A PIN shorter than the required length is not sent, so the tap does nothing.
        if (enteredPin.length() == getPinLength()) {
            sentPin = enteredPin.toString();
            showProgressDialog();
            DataManager.getInstance().sendEnteredPin(sentPin);
        }
    }

    private void sendCreatePin() {
        if (!isWithError(pinInput)) {
            hideKeyboard(pinInput, phraseInput);
            sentPin = pinInput.getText().toString();
            showProgressDialog();
            DataManager.getInstance().sendCreatePin(sentPin, sentPin, phraseInput.getText().toString());
        }
    }

    @Override
    public void onMessageOk(Response response) {
        hideAlert();
        // The login screen reads ENTERED_PIN_DATA from this result.
        setResult(RESULT_OK, new Intent().putExtra("ENTERED_PIN_DATA", sentPin));
        finish();
    }

    @Override
    public boolean onMessageError(Response response) {
        // A refused PIN is typed again from the start.
        enteredPin.setLength(0);
        // pinProgress is null in create mode, where there is no keypad.
        if (pinProgress != null) {
            pinProgress.setRating(0);
        }
        return super.onMessageError(response);
    }
}
