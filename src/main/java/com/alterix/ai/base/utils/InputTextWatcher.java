package com.alterix.ai.base.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterix.ai.ui.home.wishtree.dialog.WishProduceDialog;

/**
 * The app's text watchers. kind 1: the wish text, whose length it shows against the limit
 * ("12/36"). kind 2: the wood fish's step, which may not drop below 1 (a 0 is put back to 1).
 */
public final class InputTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public InputTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 1:
                WishProduceDialog dialog = (WishProduceDialog) this.owner;
                dialog.binding.titleText.setText(s.length() + "/" + dialog.maxInputLength);
                return;
            default:
                if (s.length() > 0 && s.toString().matches("0+")) {
                    s.replace(0, s.length(), "1");
                }
        }
    }
}
