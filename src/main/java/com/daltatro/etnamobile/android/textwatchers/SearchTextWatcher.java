/*
 * A TextWatcher that acts only in afterTextChanged: it sends the trimmed text to a TextProcessor,
 * or on empty input clears the BaseSearchAdapter and then tells the processor.
 */
package com.daltatro.etnamobile.android.textwatchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.daltatro.etnamobile.android.adapters.BaseSearchAdapter;

/**
 * Passes the trimmed search text on once it has at least minLength characters. Emptied input
 * clears the suggestions and is reported as such.
 */
public class SearchTextWatcher implements TextWatcher {

    public interface TextProcessor {
        void processText(String text);

        void onInputEmptiness();
    }

    private final BaseSearchAdapter adapter;
    private final int minLength;
    private final TextProcessor processor;

    public SearchTextWatcher(BaseSearchAdapter adapter, int minLength, TextProcessor processor) {
        this.adapter = adapter;
        this.minLength = minLength;
        this.processor = processor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty and keeps spaces out of the length
        // test: with minLength 2, " a " trims to "a" and is ignored.
        String text = s.toString().trim();
        if (text.isEmpty()) {
            adapter.clear();
            processor.onInputEmptiness();
        } else if (text.length() >= minLength) {
            processor.processText(text);
        }
    }
}
