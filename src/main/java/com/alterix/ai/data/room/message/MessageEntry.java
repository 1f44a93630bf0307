/*
 * Holds one chat message row as an immutable value, except for its database id uid, which stays
 * writable. Equality, hashing and the text form cover the seven constructor fields and leave uid
 * out, so two rows with the same content but different ids compare equal. The insert and update
 * adapters read these public fields directly when they bind statements.
 */
package com.alterix.ai.data.room.message;

import com.alterix.ai.base.utils.StringUtils;
import kotlin.jvm.internal.Intrinsics;
public final class MessageEntry {
    /**
     * Zero means the id is not yet assigned: the insert statements bind it through nullif(?, 0),
     * so SQLite then picks the id.
     */
    public long uid;
    public final int from;
    public final String sessionCode;
    public final String themeCode;

    public final long messageTimestamp;
    public final int messageType;
    public final int sendOrReceive;
    public final String message;

public MessageEntry(int from, String sessionCode, String themeCode, long messageTimestamp, int messageType, int sendOrReceive, String message) {
// themeCode must not be null, and this call throws before any field is set, which matches the NOT
// NULL column; sessionCode and message may be null.
Intrinsics.checkNotNullParameter(themeCode, "themeCode");
        this.from = from;
this.sessionCode = sessionCode;
        this.themeCode = themeCode;
        this.messageTimestamp = messageTimestamp;
        this.messageType = messageType;
        this.sendOrReceive = sendOrReceive;
this.message = message;

}

    /**
     * Starts with from times 31 and then, for each later field in declaration order, adds its hash
     * and multiplies by 31, with null strings counting as 0; themeCode goes through
     * StringUtils.hashStep instead. For example, with from = 1 and sessionCode = null, withFrom is
     * 31 and withSession is (31 + 0) * 31 = 961.
     */
    public final int hashCode() {
        int withFrom = Integer.hashCode(this.from) * 31;
        String session = this.sessionCode;
        int withSession = (withFrom + (session == null ? 0 : session.hashCode())) * 31;
        int withTheme = StringUtils.hashStep(this.themeCode, withSession, 31);
        int withTimestamp = (Long.hashCode(this.messageTimestamp) + withTheme) * 31;
        int withType = (Integer.hashCode(this.messageType) + withTimestamp) * 31;
        int withDirection = (Integer.hashCode(this.sendOrReceive) + withType) * 31;
        return withDirection + (this.message == null ? 0 : this.message.hashCode());
    }

    /**
     * Compares the same seven fields as hashCode, using null-aware string equality; uid is
     * ignored, so equal objects may stand for different rows.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntry)) {
            return false;
        }
        MessageEntry messageEntry = (MessageEntry) obj;
        if (this.from != messageEntry.from) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionCode, messageEntry.sessionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeCode, messageEntry.themeCode)) {
            return false;
        }
        if (this.messageTimestamp != messageEntry.messageTimestamp) {
            return false;
        }
        if (this.messageType != messageEntry.messageType) {
            return false;
        }
        if (this.sendOrReceive != messageEntry.sendOrReceive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, messageEntry.message)) {
            return false;
        }
        return true;
    }

    /**
     * The text is labelled AiMessageEntry and shows the message field under the label
     * messageString, and uid is not printed.
     */
    public final String toString() {
        int from = this.from;
        String str = this.sessionCode;
        StringBuilder sb = new StringBuilder("AiMessageEntry(from=");
        sb.append(from);
        sb.append(", sessionCode=");
        sb.append(str);
        sb.append(", themeCode=");
        sb.append(this.themeCode);
        sb.append(", messageTimestamp=");
        sb.append(this.messageTimestamp);
        sb.append(", messageType=");
        sb.append(this.messageType);
        sb.append(", sendOrReceive=");
        sb.append(this.sendOrReceive);
        sb.append(", messageString=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
