/*
 * Holds one stored record row: six values set by the constructor, plus a uid that starts at 0 and
 * is assigned later. Equality, hashing and the text form all cover the six constructor values and
 * skip uid, so two entries that differ only by uid compare equal and hash alike. The type is
 * final, so no subclass can change these rules.
 */
package app.garvonor.db;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of AiGarvonorRecordEntry. Only resolveContent and uid can change after construction.
 */
public final class GarvonorRecordEntry {
    public final String content;
    public final String garvonorLogId;
    public final String createTime;
    public final int type;
    public final String userId;
    /**
     * Mutable, and part of equals and hashCode, so changing it while the entry sits in a HashSet
     * or is a HashMap key leaves it in the wrong bucket.
     */
    public String resolveContent;
    /**
     * Not set by the constructor, so it starts at 0; the insert adapters bind it through nullif(?,
     * 0), which turns 0 into SQL NULL.
     */
    public long uid;

    public GarvonorRecordEntry(String content, String garvonorLogId, String createTime, int type, String userId, String resolveContent) {
        this.content = content;
        this.garvonorLogId = garvonorLogId;
        this.createTime = createTime;
        this.type = type;
        this.userId = userId;
        this.resolveContent = resolveContent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GarvonorRecordEntry)) {
            return false;
        }
        GarvonorRecordEntry other = (GarvonorRecordEntry) o;
        String content = other.content;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only another null.
        if (!Intrinsics.areEqual(this.content, content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.garvonorLogId, other.garvonorLogId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTime, other.createTime)) {
            return false;
        }
        // type is a primitive, so it is compared by value with no null check.
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolveContent, other.resolveContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String content = this.content;
        // Each step adds the next field's hash to the running value, then multiplies by 31. With
        // every string null and type 1: hash1..hash3 are 0, hash4 = (1 + 0) * 31 = 31, hash5 = 31
        // * 31 = 961, and the result is 961.
        int hash1 = (content == null ? 0 : content.hashCode()) * 31;
        String garvonorLogId = this.garvonorLogId;
        int hash2 = (hash1 + (garvonorLogId == null ? 0 : garvonorLogId.hashCode())) * 31;
        String createTime = this.createTime;
        int hash3 = (hash2 + (createTime == null ? 0 : createTime.hashCode())) * 31;
        int hash4 = (Integer.hashCode(this.type) + hash3) * 31;
        String userId = this.userId;
        int hash5 = (hash4 + (userId == null ? 0 : userId.hashCode())) * 31;
        String resolveContent = this.resolveContent;
        return hash5 + (resolveContent != null ? resolveContent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String content = this.content;
        String garvonorLogId = this.garvonorLogId;
        String createTime = this.createTime;
        int type = this.type;
        String userId = this.userId;
        String resolveContent = this.resolveContent;
        StringBuilder sb = new StringBuilder();
        // Prints the table name AiGarvonorRecordEntry and leaves out uid.
        sb.append("AiGarvonorRecordEntry(content=");
        sb.append(content);
        sb.append(", garvonorLogId=");
        sb.append(garvonorLogId);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", type=");
        sb.append(type);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", resolveContent=");
        sb.append(resolveContent);
        sb.append(")");
        return sb.toString();
    }
}
