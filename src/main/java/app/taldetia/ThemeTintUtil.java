package app.taldetia;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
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

    public final Object context;
    public Object tintTypes;
    public Object selectedTrack;
    public Object trackGroup;
    public Object resourceIds;
    public Object fallbackResources;

    /**
     * DAO wiring. The INSERT OR ABORT adapter, the delete adapter and the UPDATE OR ABORT adapter
     * get their own fields. fallbackResources pairs the plain INSERT adapter with the plain UPDATE
     * adapter.
     */
    public TaldeTiaRecordDaoImpl(RoomDatabase database) {
        this.context = database;
        this.tintTypes = new TaldeTiaRecordInsertAdapter(database, 0);
        this.selectedTrack = new TaldeTiaRecordMutationAdapter(database, 0);
        this.trackGroup = new TaldeTiaRecordMutationAdapter(database, 1);
        this.resourceIds = new LogIdStatement(this, database, 2);
        this.fallbackResources = new EntityUpsertionAdapter(
                new TaldeTiaRecordInsertAdapter(database, 1),
                new TaldeTiaRecordMutationAdapter(database, 2));
    }

    public TaldeTiaRecordDaoImpl(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, TextView textView) {
        this.context = rootView;
        this.tintTypes = firstView;
        this.selectedTrack = secondView;
        this.trackGroup = thirdView;
        this.resourceIds = fourthView;
        this.fallbackResources = textView;
    }

    /**
     * Linear scan. An empty array returns false.
     */
    public static boolean containsResource(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object insert(TaldeTiaRecordEntry entry, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) context, true, new DaoTask(this, 5, entry), continuation);
    }

    @Override
    public Object delRecord(String wishLogId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) context, true, new DaoTask(this, 4, wishLogId), continuation);
    }

    /** Newest first. */
    @Override
    public Object loadAllRecords(Continuation<? super List<TaldeTiaRecordEntry>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaldeTiaRecordEntry ORDER BY uid DESC", 0);
        return CoroutinesRoom.execute((RoomDatabase) context, false, DBUtil.createCancellationSignal(), new DaoTask(this, 6, query), continuation);
    }
}
