/*
 * Room insertion adapter for GarvonorRecordEntry. Room calls createQuery once to compile the
 * statement, then calls bind for each entity to fill its seven placeholders before running it.
 * kind chooses only the conflict clause in the SQL text. The record DAO builds kind 0 as its
 * insert adapter and kind 1 as the insert half of its upsert adapter.
 */
package app.garvonor.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a GarvonorRecordEntry into an INSERT on AiGarvonorRecordEntry. Kind 0 uses INSERT OR ABORT and
 * any other kind uses plain INSERT. Both bind the same seven parameters.
 */
public final class RecordInsertAdapter extends EntityInsertionAdapter {
    /**
     * Only createQuery reads this in a way that changes behaviour; every branch of bindEntry does
     * the same thing.
     */
    public final int kind;

    /**
     * Room passes the entity as Object, so anything other than a GarvonorRecordEntry fails the
     * cast with ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both kinds bind the same way; kind only changes the SQL text returned by createQuery().
        switch (kind) {
            case 0:
                bindEntry(statement, (GarvonorRecordEntry) entity);
                return;
            default:
                bindEntry(statement, (GarvonorRecordEntry) entity);
                return;
        }
    }

    /**
     * The parameter order must match the column list in createQuery(): content, garvonorLogId, createTime,
     * type, userId, resolveContent, uid. Null strings bind SQL NULL.
     */
    public final void bindEntry(SupportSQLiteStatement statement, GarvonorRecordEntry entry) {
        // Each branch writes parameters 1 through 7 in the same order, so the two column lists in
        // createQuery must stay the same.
        switch (kind) {
            case 0:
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
                // The int type is widened to long, because SQLite integer binding takes a long.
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
                // Bound into nullif(?, 0): uid 0 becomes SQL NULL, so the database supplies the
                // value, while uid 42 is stored as 42.
                statement.bindLong(7, entry.uid);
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
                // Same as kind 0, so a new entry with uid 0 also reaches SQL as NULL here.
                statement.bindLong(7, entry.uid);
                return;
        }
    }

    public RecordInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR ABORT makes a constraint conflict fail the statement and throw, leaving
                // earlier changes in the transaction in place.
                return "INSERT OR ABORT INTO `AiGarvonorRecordEntry` (`content`,`garvonorLogId`,`createTime`,`type`,`userId`,`resolveContent`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            default:
                // With no conflict clause, SQLite uses its default, which is also ABORT; a
                // conflict here throws, and the upsert adapter then tries the update.
                return "INSERT INTO `AiGarvonorRecordEntry` (`content`,`garvonorLogId`,`createTime`,`type`,`userId`,`resolveContent`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        }
    }
}
