/*
 * Supplies Room with the SQL and bindings for changing existing TaldeTiaRecordEntry rows, each
 * matched by uid. Variant 0 deletes by uid, variant 1 runs UPDATE OR ABORT and any other value a
 * plain UPDATE; createQuery() and bindValues() switch on the same field, so the placeholders match
 * the chosen statement. The DAO builds variants 0 and 1 as its delete and update adapters and
 * variant 2 as the update half of its upsert adapter.
 */
package app.taldetia;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaldeTiaRecordMutationAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Set once in the constructor; every value other than 0 and 1 falls to the default branch.
     */
    public final int variant;

    public TaldeTiaRecordMutationAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Each branch only casts; an item that is not a TaldeTiaRecordEntry fails with
        // ClassCastException before any binding.
        switch (this.variant) {
            case 0:
                TaldeTiaRecordEntry entry = (TaldeTiaRecordEntry) item;
                bindValues(statement, entry);
                return;
            case 1:
                TaldeTiaRecordEntry updateEntry = (TaldeTiaRecordEntry) item;
                bindValues(statement, updateEntry);
                return;
            default:
                TaldeTiaRecordEntry defaultEntry = (TaldeTiaRecordEntry) item;
                bindValues(statement, defaultEntry);
                return;
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, TaldeTiaRecordEntry entry) {
        int currentVariant = this.variant;
        String content = entry.content;
        switch (currentVariant) {
            case 0:
                // The DELETE has one placeholder, so only uid is bound; the entry's other fields
                // are ignored, and a row whose uid differs is untouched.
                statement.bindLong(1, entry.uid);
                return;
            case 1:
                String wishLogId = entry.wishLogId;
                String createTime = entry.createTime;
                int type = entry.type;
                String userId = entry.userId;
                // Positions 1 to 5 follow the SET list: content, wishLogId, createTime, type,
                // userId; null strings go through bindNull.
                if (content == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, content);
                }
                if (wishLogId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, wishLogId);
                }
                if (createTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createTime);
                }
                statement.bindLong(4, type);
                if (userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userId);
                }
                // uid fills both the SET `uid` = ? at 6 and the WHERE `uid` = ? at 7, so the key
                // is rewritten with its own value; an entry with uid 5 updates only row 5, and one
                // whose uid matches no row changes nothing.
                statement.bindLong(6, entry.uid);
                statement.bindLong(7, entry.uid);
                return;
            default:
                String wishLogIdValue = entry.wishLogId;
                String createTimeValue = entry.createTime;
                int typeValue = entry.type;
                String userIdValue = entry.userId;
                if (content == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, content);
                }
                if (wishLogIdValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, wishLogIdValue);
                }
                if (createTimeValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createTimeValue);
                }
                statement.bindLong(4, typeValue);
                if (userIdValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userIdValue);
                }
                statement.bindLong(6, entry.uid);
                statement.bindLong(7, entry.uid);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `TaldeTiaRecordEntry` WHERE `uid` = ?";
            case 1:
                return "UPDATE OR ABORT `TaldeTiaRecordEntry` SET `content` = ?,`wishLogId` = ?,`createTime` = ?,`type` = ?,`userId` = ?,`uid` = ? WHERE `uid` = ?";
            default:
                return "UPDATE `TaldeTiaRecordEntry` SET `content` = ?,`wishLogId` = ?,`createTime` = ?,`type` = ?,`userId` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }
}
