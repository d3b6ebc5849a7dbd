package com.obvanor.showmestore.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports after every change of its field whether the field holds text: the listener gets the tag
 * the watcher was made with and true when the field is filled, false when it is empty.
 */
public class GumiTextWatcher implements TextWatcher {
    private final String who;
    private final ChangedListener listener;

    public GumiTextWatcher(String who, ChangedListener listener) {
        this.who = who;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.isFilled(who, s.length() > 0);
    }

    public interface ChangedListener {
        /** filled is true when the field holds text. */
        void isFilled(String who, boolean filled);
    }
}
