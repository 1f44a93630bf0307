/*
 * Plain value type for one stored wish record: the constructor sets five immutable fields, while
 * uid stays at 0 until assigned later. Equality and hashing compare only the five constructor
 * fields and ignore uid, so a loaded row and a fresh object with the same values are equal.
 */
package app.taldetia;

import com.alterix.ai.base.utils.StringUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * AI wish record, saved to the Room database.
 */
public final class TaldeTiaRecordEntry {
    public final String content;
    public final String wishLogId;
    public final String createTime;
    public final int type;
    public final String userId;
    /**
     * Only mutable field; the adapters bind it as the row key, and an unset 0 is stored as NULL by
     * the insert statement.
     */
    public long uid;
    public TaldeTiaRecordEntry(String content, String wishLogId,
                             String createTime,  int type, String userId) {
        this.content = content;
        this.wishLogId = wishLogId;
        this.createTime = createTime;
        this.type = type;
        this.userId = userId;
    }
    @Override
    public String toString() {
        return StringUtils.finishBuilder(new StringBuilder("TaldeTiaRecordEntry(content=").append(this.content).append(", wishLogId=").append(this.wishLogId)
                .append(", createTime=").append(this.createTime).append(", type=").append(this.type).append(", userId="), this.userId, ")");
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof TaldeTiaRecordEntry)) {
            return false;
        }
        TaldeTiaRecordEntry taldeTiaRecordEntry = (TaldeTiaRecordEntry) other;
        String taldeTiaContent = taldeTiaRecordEntry.content;

        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without a
        // NullPointerException.
        if (!Intrinsics.areEqual(this.content, taldeTiaContent)) {
            return false;
        }
        String otherWishLogId = taldeTiaRecordEntry.wishLogId;
        if (!Intrinsics.areEqual(this.wishLogId, otherWishLogId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTime, taldeTiaRecordEntry.createTime)) {
            return false;
        }
        if (this.type != taldeTiaRecordEntry.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, taldeTiaRecordEntry.userId)) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        String content = this.content;
        int userIdHash=0;
        // The usual 31-multiplier fold over content, wishLogId, createTime, type and userId, with
        // 0 for null; e.g. all strings null and type 2 gives ((0*31+0)*31+0)*31 = 0, then (2+0)*31
        // = 62, plus 0 = 62.
        int contentPart = (content == null ? 0 : content.hashCode()) * 31;
        String wishLogId = this.wishLogId;
        int createTimePart = (((contentPart + (wishLogId == null ? 0 : wishLogId.hashCode())) * 31) + (createTime == null ? 0 : createTime.hashCode())) * 31;
        int typeValue = type;
        int typePart = (Integer.hashCode(typeValue) + createTimePart) * 31;
        String userId = this.userId;
        if (userId != null) {
            userIdHash = userId.hashCode();
        }
        return typePart + userIdHash;
    }
}
