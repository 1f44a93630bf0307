package app.garvonor.db;

import androidx.room.c0_2;
import androidx.room.i_2;

import q0.h_2;

/**
 * Kind 0 deletes by uid, kind 1 runs UPDATE OR ABORT, and other kinds run a plain UPDATE. The SQL
 * in c() and the bindings in bindEntry must change together.
 */
public final class RecordUpdateAdapter extends i_2 {
    public final int kind;

    @Override
    public final void e(h_2 statement, Object entity) {
        switch (kind) {
            case 0:
                bindEntry(statement, (GarvonorRecordEntry) entity);
                return;
            case 1:
                bindEntry(statement, (GarvonorRecordEntry) entity);
                return;
            default:
                bindEntry(statement, (GarvonorRecordEntry) entity);
                return;
        }
    }

    public final void bindEntry(h_2 statement, GarvonorRecordEntry entry) {
        switch (kind) {
            case 0:
                // The DELETE has a single placeholder, so only uid is bound.
                statement.Z(1, entry.uid);
                return;
            case 1:
                String content = entry.content;
                if (content == null) {
                    statement.C(1);
                } else {
                    statement.r(1, content);
                }
                String garvonorLogId = entry.garvonorLogId;
                if (garvonorLogId == null) {
                    statement.C(2);
                } else {
                    statement.r(2, garvonorLogId);
                }
                String createTime = entry.createTime;
                if (createTime == null) {
                    statement.C(3);
                } else {
                    statement.r(3, createTime);
                }
                statement.Z(4, entry.type);
                String userId = entry.userId;
                if (userId == null) {
                    statement.C(5);
                } else {
                    statement.r(5, userId);
                }
                String resolveContent = entry.resolveContent;
                if (resolveContent == null) {
                    statement.C(6);
                } else {
                    statement.r(6, resolveContent);
                }
                // uid is bound twice. Parameter 7 sets the column and parameter 8 picks the row in
                // WHERE. Both come from entry.uid, so the key is never changed. An entry whose uid
                // matches no row updates nothing.
                statement.Z(7, entry.uid);
                statement.Z(8, entry.uid);
                return;
            default:
                String content2 = entry.content;
                if (content2 == null) {
                    statement.C(1);
                } else {
                    statement.r(1, content2);
                }
                String garvonorLogId2 = entry.garvonorLogId;
                if (garvonorLogId2 == null) {
                    statement.C(2);
                } else {
                    statement.r(2, garvonorLogId2);
                }
                String createTime2 = entry.createTime;
                if (createTime2 == null) {
                    statement.C(3);
                } else {
                    statement.r(3, createTime2);
                }
                statement.Z(4, entry.type);
                String userId2 = entry.userId;
                if (userId2 == null) {
                    statement.C(5);
                } else {
                    statement.r(5, userId2);
                }
                String resolveContent2 = entry.resolveContent;
                if (resolveContent2 == null) {
                    statement.C(6);
                } else {
                    statement.r(6, resolveContent2);
                }
                // Same double uid binding as kind 1, for the plain UPDATE.
                statement.Z(7, entry.uid);
                statement.Z(8, entry.uid);
                return;
        }
    }

    public RecordUpdateAdapter(c0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "DELETE FROM `AiGarvonorRecordEntry` WHERE `uid` = ?";
            case 1:
                return "UPDATE OR ABORT `AiGarvonorRecordEntry` SET `content` = ?,`garvonorLogId` = ?,`createTime` = ?,`type` = ?,`userId` = ?,`resolveContent` = ?,`uid` = ? WHERE `uid` = ?";
            default:
                return "UPDATE `AiGarvonorRecordEntry` SET `content` = ?,`garvonorLogId` = ?,`createTime` = ?,`type` = ?,`userId` = ?,`resolveContent` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }
}
