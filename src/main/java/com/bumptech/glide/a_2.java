/*
 * Cloneable type with no fields of its own. Its equality and hash depend only on the shared
 * KeyDefaults.defaultKey, so every instance equals every other a_2 and all instances share one
 * hash code.
 */
package com.bumptech.glide;

import app.keys.KeyDefaults;
import app.util.EqualityUtils;

public final class a_2 implements Cloneable {
    @Override
    public final a_2 clone() {
        try {
            // Makes a shallow copy through Object.clone. a_2 implements Cloneable, so the catch
            // only wraps the checked exception.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true for any a_2, because the key is compared with itself; any other object gives
     * false.
     */
    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            androidx.datastore.preferences.core.h_2 key = KeyDefaults.defaultKey;
            other.getClass();
            if (EqualityUtils.areEqual(key, key)) {
                return true;
            }
        }
        return false;
    }

    public final int c() {
        return KeyDefaults.defaultKey.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof a_2) && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
