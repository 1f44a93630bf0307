package app.garvonor.db;

import androidx.room.c0_2;
import androidx.room.h0_2;

import java.util.concurrent.Callable;

import kotlin.k_2;

import q0.h_2;

/**
 * The task's behaviour depends on kind. Kind 0 writes resolveContent for one garvonorLogId. Any other
 * kind reloads a cache entry and blocks until the reload finishes.
 */
public final class RecordWriteTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object value;

    @Override
    public final Object call() throws Exception {
        int kind = this.kind;
        Object value = this.value;
        Object key = this.key;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Runs the shared statement that sets resolveContent for a garvonorLogId, inside a transaction
                RecordDaoImpl dao = (RecordDaoImpl) owner;
                Object statement = dao.updateByLogIdStatement;
                h_2 compiled = ((h0_2) statement).a();
                // The statement is "SET resolveContent=? where garvonorLogId = ?", so key binds as
                // the new resolveContent and value binds as the garvonorLogId.
                String keyStr = (String) key;
                if (keyStr == null) {
                    compiled.C(1);
                } else {
                    compiled.r(1, keyStr);
                }
                String valueStr = (String) value;
                // A null garvonorLogId binds SQL NULL. "= NULL" never matches in SQL, so no row is
                // updated.
                if (valueStr == null) {
                    compiled.C(2);
                } else {
                    compiled.r(2, valueStr);
                }
                c0_2 database = (c0_2) dao.database;
                database.c();
                try {
                    compiled.y();
                    ((c0_2) ((RecordDaoImpl) owner).database).o();
                } finally {
                    // The transaction is closed and the statement handed back even when execution
                    // throws, so the shared statement is always returned.
                    database.l();
                    ((h0_2) statement).d(compiled);
                }
                return k_2.a;
            default:
                // Reloads a cache entry through the cache's loader
                return ((com.google.common.cache.g_2) owner).c.reload(key, value).get();
        }
    }

    public RecordWriteTask(Object owner, int kind, Object key, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
