package app.garvonor.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The task's behaviour depends on kind. Kind 0 writes resolveContent for one garvonorLogId. Any other
 * kind does nothing.
 */
public final class RecordWriteTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object newContent;
    public final Object logId;

    @Override
    public final Object call() throws Exception {
        int kind = this.kind;
        Object logId = this.logId;
        Object newContent = this.newContent;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Runs the shared statement that sets resolveContent for a garvonorLogId, inside a transaction
                RecordDaoImpl dao = (RecordDaoImpl) owner;
                Object statement = dao.updateByLogIdStatement;
                SupportSQLiteStatement compiled = ((SharedSQLiteStatement) statement).acquire();
                // The statement is "SET resolveContent=? where garvonorLogId = ?", so newContent binds as
                // the new resolveContent and logId binds as the garvonorLogId.
                String newContentStr = (String) newContent;
                if (newContentStr == null) {
                    compiled.bindNull(1);
                } else {
                    compiled.bindString(1, newContentStr);
                }
                String logIdStr = (String) logId;
                // A null garvonorLogId binds SQL NULL. "= NULL" never matches in SQL, so no row is
                // updated.
                if (logIdStr == null) {
                    compiled.bindNull(2);
                } else {
                    compiled.bindString(2, logIdStr);
                }
                RoomDatabase database = (RoomDatabase) dao.database;
                database.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    ((RoomDatabase) ((RecordDaoImpl) owner).database).setTransactionSuccessful();
                } finally {
                    // The transaction is closed and the statement handed back even when execution
                    // throws, so the shared statement is always returned.
                    database.endTransaction();
                    ((SharedSQLiteStatement) statement).release(compiled);
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    public RecordWriteTask(Object owner, int kind, Object newContent, Object logId) {
        this.kind = kind;
        this.owner = owner;
        this.newContent = newContent;
        this.logId = logId;
    }
}
