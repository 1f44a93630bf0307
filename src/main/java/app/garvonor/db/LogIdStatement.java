package app.garvonor.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * SQL for statements keyed by a log id. Kind 0 deletes garvonor records, kind 1 sets resolveContent,
 * and other kinds delete wish records. In kind 1, parameter 1 is resolveContent and parameter 2 is
 * the garvonorLogId.
 */
public final class LogIdStatement extends SharedSQLiteStatement {
    public final int kind;
    public final Object dao;

    public LogIdStatement(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM AiGarvonorRecordEntry where garvonorLogId = ?";
            case 1:
                return "UPDATE AiGarvonorRecordEntry SET resolveContent=? where garvonorLogId = ?";
            default:
                return "DELETE FROM TaldeTiaRecordEntry where wishLogId = ?";
        }
    }
}
