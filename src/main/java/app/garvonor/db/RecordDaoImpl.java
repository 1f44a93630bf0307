/*
 * One class that serves three roles, chosen by the constructor and recorded in kind. The
 * RoomDatabase constructor sets kind 0 and builds the insert, delete, update and upsert adapters
 * plus two log-id statements. The DAO methods cast database to RoomDatabase and hand a DaoTask or
 * RecordWriteTask to CoroutinesRoom.execute, which runs it and resumes the continuation. The
 * Context constructor builds a tooltip view and its window layout, and the remaining constructor
 * stores views passed in by the caller. Each method works only for the kind whose objects it
 * casts; otherwise it throws ClassCastException.
 */
package app.garvonor.db;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import db.WishRecordDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityUpsertionAdapter;

// The fields' meaning depends on kind: record DAO (0), tooltip popup (1) or view binding (2, 3, ...).
public final class RecordDaoImpl implements WishRecordDao {

    /**
     * 0 for the database role, 1 for the tooltip role, and whatever the caller passes for stored
     * views.
     */
    public final int kind;
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteAdapter;
    public final Object updateAdapter;
    public final Object deleteByLogIdStatement;
    public final Object updateByLogIdStatement;
    public final Object upsertAdapter;

    /**
     * Every branch performs the same cast. For kind 0 (database is a RoomDatabase) and kind 1 (a Context),
     * the cast throws ClassCastException. Only call this for view-binding kinds.
     */
    public final ConstraintLayout getDatabase() {
        int kind = this.kind;
        Object database = this.database;
        switch (kind) {
            case 2:
                ConstraintLayout layout = (ConstraintLayout) database;
                return layout;
            case 3:
                ConstraintLayout layout2 = (ConstraintLayout) database;
                return layout2;
            default:
                ConstraintLayout layout3 = (ConstraintLayout) database;
                return layout3;
        }
    }

    /**
     * Adapter kinds: the insert adapter uses INSERT OR ABORT, the delete adapter deletes by uid,
     * and the update adapter uses UPDATE OR ABORT. The statements delete by garvonorLogId or set
     * resolveContent by garvonorLogId. The upsert pairs a plain INSERT with a plain UPDATE.
     */
    public RecordDaoImpl(RoomDatabase database) {
        kind = 0;
        this.database = database;
        insertAdapter = new RecordInsertAdapter(database, 0);
        deleteAdapter = new RecordUpdateAdapter(database, 0);
        updateAdapter = new RecordUpdateAdapter(database, 1);
        deleteByLogIdStatement = new LogIdStatement(this, database, 0);
        updateByLogIdStatement = new LogIdStatement(this, database, 1);
        // Room's EntityUpsertionAdapter tries the insert and falls back to the update when the
        // insert hits a unique-constraint conflict.
        upsertAdapter = new EntityUpsertionAdapter(new RecordInsertAdapter(database, 1), new RecordUpdateAdapter(database, 2));
    }

    /**
     * Stores each argument unchanged; kind comes from the caller, and getDatabase reads the first
     * argument back as the root layout.
     */
    public RecordDaoImpl(ConstraintLayout database, ImageView insertAdapter, Object deleteAdapter, View updateAdapter, View deleteByLogIdStatement, View updateByLogIdStatement, View upsertAdapter, int kind) {
        this.kind = kind;
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.deleteAdapter = deleteAdapter;
        this.updateAdapter = updateAdapter;
        this.deleteByLogIdStatement = deleteByLogIdStatement;
        this.updateByLogIdStatement = updateByLogIdStatement;
        this.upsertAdapter = upsertAdapter;
    }

    /**
     * The fields here hold tooltip objects, not database ones: insertAdapter is the inflated
     * tooltip view, deleteAdapter its message TextView, updateAdapter the window layout
     * parameters, deleteByLogIdStatement a Rect, and the last two are int[2] buffers.
     */
    public RecordDaoImpl(Context context) {
        kind = 1;
        updateAdapter = new WindowManager.LayoutParams();
        deleteByLogIdStatement = new Rect();
        updateByLogIdStatement = new int[2];
        upsertAdapter = new int[2];
        this.database = context;
        insertAdapter = LayoutInflater.from(context).inflate(androidx.appcompat.R.layout.abc_tooltip, null);
        // The message view is looked up inside the tooltip view inflated on the line above, so the
        // inflate must come first.
        deleteAdapter = (TextView) ((View) insertAdapter).findViewById(androidx.appcompat.R.id.message);
        ((WindowManager.LayoutParams) updateAdapter).setTitle(RecordDaoImpl.class.getSimpleName());
        ((WindowManager.LayoutParams) updateAdapter).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) updateAdapter).type = 1002;
        ((WindowManager.LayoutParams) updateAdapter).width = -2;
        ((WindowManager.LayoutParams) updateAdapter).height = -2;
        ((WindowManager.LayoutParams) updateAdapter).format = -3;
        ((WindowManager.LayoutParams) updateAdapter).windowAnimations = androidx.appcompat.R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) updateAdapter).flags = 24;
    }

    @Override
    public Object insert(GarvonorRecordEntry entry, Continuation<? super Unit> continuation) {
        // Passing true runs the task inside a transaction; DaoTask kind 1 receives the entry.
        return CoroutinesRoom.execute((RoomDatabase) database, true, new DaoTask(this, 1, entry), continuation);
    }

    @Override
    public Object delete(String logId, Continuation<? super Unit> continuation) {
        // Also runs in a transaction, with DaoTask kind 0 receiving the log id.
        return CoroutinesRoom.execute((RoomDatabase) database, true, new DaoTask(this, 0, logId), continuation);
    }

    /** Newest first. */
    @Override
    public Object getAllGarvonorRecordEntry(Continuation<? super List<GarvonorRecordEntry>> continuation) {
        // The query has no placeholders, so it is acquired with an argument count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AiGarvonorRecordEntry ORDER BY uid DESC", 0);
        // Reads run outside a transaction (false), and the cancellation signal lets the query stop
        // when the coroutine is cancelled.
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new DaoTask(this, 2, query), continuation);
    }

    @Override
    public Object updateContent(String resolveContent, String logId, Continuation<? super Unit> continuation) {
        // Argument order matters: RecordWriteTask binds resolveContent as parameter 1 and logId as
        // parameter 2.
        return CoroutinesRoom.execute((RoomDatabase) database, true, new RecordWriteTask(this, 0, resolveContent, logId), continuation);
    }
}
