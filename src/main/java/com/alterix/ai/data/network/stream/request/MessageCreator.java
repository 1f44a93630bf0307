/*
 * Rebuilds a StreamRequest.Message from a Parcel by reading two strings in turn, and makes typed
 * arrays of that class for Android's Parcelable machinery.
 */
package com.alterix.ai.data.network.stream.request;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The two reads must follow the order in which the strings were written to the parcel.
        return new StreamRequest.Message(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StreamRequest.Message[size];
    }
}
