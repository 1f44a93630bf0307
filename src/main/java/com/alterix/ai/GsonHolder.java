/*
 * Wraps one Gson instance, fixed at construction in a final field, for sharing.
 */
package com.alterix.ai;

import com.google.gson.Gson;

public final class GsonHolder {

    public final Gson gson;

    public GsonHolder(Gson gson) {
        this.gson = gson;
    }
}
