/*
 * Supplies Room with the SQL and parameter binding for writing a TaldeTiaRecordEntry as a new row.
 * Room calls createQuery() to compile the statement, then bind() for each entry, which forwards to
 * bindValues() to fill the six placeholders. The DAO uses variant 0 for its insert adapter and
 * variant 1 as the insert half of its upsert adapter.
 */
package app.taldetia;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a TaldeTiaRecordEntry into a six-placeholder INSERT. Variant 0 uses INSERT OR ABORT and any
 * other value uses a plain INSERT. Both variants bind the same way.
 */
public final class TaldeTiaRecordInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set once in the constructor and read by both createQuery() and bindValues(), so the SQL text
     * and the binding come from the same variant.
     */
    public final int variant;

    public TaldeTiaRecordInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Room passes the entity as Object; the cast throws ClassCastException for any other type.
        switch (this.variant) {
            case 0:
                TaldeTiaRecordEntry entry = (TaldeTiaRecordEntry) item;
                bindValues(statement, entry);
                return;
            default:
                TaldeTiaRecordEntry defaultEntry = (TaldeTiaRecordEntry) item;
                bindValues(statement, defaultEntry);
                return;
        }
    }

    /**
     * Placeholder positions must follow the column list in createQuery(): content 1, wishLogId 2, createTime
     * 3, type 4, userId 5, uid 6. A null string is bound with bindNull and never with bindString.
     */
    public final void bindValues(SupportSQLiteStatement statement, TaldeTiaRecordEntry entry) {
        int currentVariant = this.variant;
        String content = entry.content;
        switch (currentVariant) {
            case 0:
                String wishLogId = entry.wishLogId;
                String createTime = entry.createTime;
                int type = entry.type;
                String userId = entry.userId;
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
                // type is an int widened to the long that bindLong takes, so this column is never
                // bound as null.
                statement.bindLong(4, type);
                if (userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userId);
                }
                // Bound to nullif(?, 0) in the SQL: a uid of 0, the value of a never-assigned uid,
                // is written as NULL, while any other value, e.g. 7, is written as is.
                statement.bindLong(6, entry.uid);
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
                return;
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Both statements pass the key through nullif, so a fresh entry with uid 0 does
                // not insert a literal 0 key.
                return "INSERT OR ABORT INTO `TaldeTiaRecordEntry` (`content`,`wishLogId`,`createTime`,`type`,`userId`,`uid`) VALUES (?,?,?,?,?,nullif(?, 0))";
            default:
                // In the upsert pairing, a constraint failure raised by this plain INSERT is what
                // sends Room's upsertion adapter on to the paired UPDATE.
                return "INSERT INTO `TaldeTiaRecordEntry` (`content`,`wishLogId`,`createTime`,`type`,`userId`,`uid`) VALUES (?,?,?,?,?,nullif(?, 0))";
        }
    }
}
