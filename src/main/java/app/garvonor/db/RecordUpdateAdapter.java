/*
 * Room delete-or-update adapter for GarvonorRecordEntry. Room compiles the statement from
 * createQuery, then calls bind for each entity to fill its placeholders. Kind 0 deletes the row
 * whose uid matches the entity. Kinds 1 and above rewrite every column of the row whose uid
 * matches. Each kind binds exactly as many parameters as its SQL has placeholders: one for the
 * delete and eight for the updates.
 */
package app.garvonor.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kind 0 deletes by uid, kind 1 runs UPDATE OR ABORT, and other kinds run a plain UPDATE. The SQL
 * in createQuery() and the bindings in bindEntry must change together.
 */
public final class RecordUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Chooses both the SQL text and how many parameters bindEntry fills, so the two switches must
     * agree.
     */
    public final int kind;

    /**
     * Every branch forwards to bindEntry, which holds the kind-specific binding; a
     * non-GarvonorRecordEntry entity fails the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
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

    /**
     * Parameter numbers follow the placeholder order in createQuery for the same kind.
     */
    public final void bindEntry(SupportSQLiteStatement statement, GarvonorRecordEntry entry) {
        switch (kind) {
            case 0:
                // The delete has one placeholder, the uid in the WHERE clause, so nothing else is
                // bound.
                statement.bindLong(1, entry.uid);
                return;
            case 1:
                String content = entry.content;
                if (content == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, content);
                }
                String garvonorLogId = entry.garvonorLogId;
                if (garvonorLogId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, garvonorLogId);
                }
                String createTime = entry.createTime;
                if (createTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createTime);
                }
                statement.bindLong(4, entry.type);
                String userId = entry.userId;
                if (userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userId);
                }
                String resolveContent = entry.resolveContent;
                if (resolveContent == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, resolveContent);
                }
                // Parameter 7 sets uid to its own value and parameter 8 picks the row: uid 5 gives
                // SET uid = 5 WHERE uid = 5. If no row has that uid, nothing changes.
                statement.bindLong(7, entry.uid);
                statement.bindLong(8, entry.uid);
                return;
            default:
                String content2 = entry.content;
                if (content2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, content2);
                }
                String garvonorLogId2 = entry.garvonorLogId;
                if (garvonorLogId2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, garvonorLogId2);
                }
                String createTime2 = entry.createTime;
                if (createTime2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createTime2);
                }
                statement.bindLong(4, entry.type);
                String userId2 = entry.userId;
                if (userId2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userId2);
                }
                String resolveContent2 = entry.resolveContent;
                if (resolveContent2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, resolveContent2);
                }
                // Same pairing as kind 1: the SET value and the WHERE key are both the entity's
                // uid.
                statement.bindLong(7, entry.uid);
                statement.bindLong(8, entry.uid);
                return;
        }
    }

    public RecordUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Only the uid identifies the row, so the entity's other fields have no effect on
                // the delete.
                return "DELETE FROM `AiGarvonorRecordEntry` WHERE `uid` = ?";
            case 1:
                // OR ABORT fails the statement on a constraint conflict, such as a garvonorLogId
                // that another row already holds under a unique index.
                return "UPDATE OR ABORT `AiGarvonorRecordEntry` SET `content` = ?,`garvonorLogId` = ?,`createTime` = ?,`type` = ?,`userId` = ?,`resolveContent` = ?,`uid` = ? WHERE `uid` = ?";
            default:
                // Plain UPDATE uses SQLite's default conflict handling; the record DAO uses this
                // kind as the update half of its upsert.
                return "UPDATE `AiGarvonorRecordEntry` SET `content` = ?,`garvonorLogId` = ?,`createTime` = ?,`type` = ?,`userId` = ?,`resolveContent` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }
}
