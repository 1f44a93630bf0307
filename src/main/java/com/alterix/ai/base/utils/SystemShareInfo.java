/*
 * Immutable value holding the title, text and optional file for a system share, with equality
 * based on all three fields.
 */
package com.alterix.ai.base.utils;

import androidx.annotation.NonNull;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SystemShareInfo {

    public final String title;

    public final String text;

    public final File file;

    public SystemShareInfo(String title, String text, File file) {
        this.title = title;
        this.text = text;
        this.file = file;
    }

    @NonNull
    @Override
    public final String toString() {
        return "SystemShareInfo(title=" + title + ", text=" + text + ", file=" + file + ")";
    }

    @Override
    public final int hashCode() {
        // title and text must be non-null here, since hashCode is called on them directly. A null
        // file contributes 0, so the result is then (title.hashCode() * 31 + text.hashCode()) *
        // 31.
        int result = title.hashCode();
        result = result * 31 + text.hashCode();
        result = result * 31 + (file == null ? 0 : file.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemShareInfo)) {
            return false;
        }

        SystemShareInfo info = (SystemShareInfo) obj;

        // Fields are compared in order with Intrinsics.areEqual, which accepts nulls, and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.title, info.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, info.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, info.file)) {
            return false;
        }
        return true;
    }
}
