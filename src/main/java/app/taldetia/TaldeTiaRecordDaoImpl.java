package app.taldetia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.garvonor.db.DaoTask;
import app.garvonor.db.LogIdStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityUpsertionAdapter;

// Holds six values whose meaning depends on the constructor used: the adapters of the AI wish
// record DAO, or a set of views.
public final class TaldeTiaRecordDaoImpl implements TaldeTiaRecordDao {

    public final Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object deleteByLogIdStatement;
    public Object upsertAdapter;

    /**
     * DAO wiring. The INSERT OR ABORT adapter, the delete adapter and the UPDATE OR ABORT adapter
     * get their own fields. upsertAdapter pairs the plain INSERT adapter with the plain UPDATE
     * adapter.
     */
    public TaldeTiaRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TaldeTiaRecordInsertAdapter(database, 0);
        this.deleteAdapter = new TaldeTiaRecordMutationAdapter(database, 0);
        this.updateAdapter = new TaldeTiaRecordMutationAdapter(database, 1);
        this.deleteByLogIdStatement = new LogIdStatement(this, database, 2);
        this.upsertAdapter = new EntityUpsertionAdapter(
                new TaldeTiaRecordInsertAdapter(database, 1),
                new TaldeTiaRecordMutationAdapter(database, 2));
    }

    public TaldeTiaRecordDaoImpl(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, TextView textView) {
        this.database = rootView;
        this.insertAdapter = firstView;
        this.deleteAdapter = secondView;
        this.updateAdapter = thirdView;
        this.deleteByLogIdStatement = fourthView;
        this.upsertAdapter = textView;
    }

    @Override
    public Object insert(TaldeTiaRecordEntry entry, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) database, true, new DaoTask(this, 5, entry), continuation);
    }

    @Override
    public Object delRecord(String wishLogId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) database, true, new DaoTask(this, 4, wishLogId), continuation);
    }

    /** Newest first. */
    @Override
    public Object loadAllRecords(Continuation<? super List<TaldeTiaRecordEntry>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaldeTiaRecordEntry ORDER BY uid DESC", 0);
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new DaoTask(this, 6, query), continuation);
    }
}
