package com.alterix.ai.data.room.message;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.garvonor.db.DaoTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import androidx.room.EntityUpsertionAdapter;

/**
 * The fields are typed Object; the Room constructor fills them with the database and its adapters,
 * and each method works only on an instance built by it.
 */
public final class MessageDao implements AiMessageDao {
    public final Object database;
    public Object upsertionAdapter;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    public MessageDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MessageInsertAdapter(database, 0);
        this.deleteAdapter = new MessageUpdateDeleteAdapter(database, 0);
        this.updateAdapter = new MessageUpdateDeleteAdapter(database, 1);
        // upsertionAdapter gets the variant-1 insert and variant-2 update adapters, wrapped in an EntityUpsertionAdapter.
        this.upsertionAdapter = new EntityUpsertionAdapter(new MessageInsertAdapter(database, 1), new MessageUpdateDeleteAdapter(database, 2));
    }

    public MessageDao() {
        this.database = new Object();
    }

    public final Object queryMessages(String sessionCode, kotlin.coroutines.Continuation<? super java.util.List<MessageEntry>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AiMessageEntry WHERE sessionCode = ?", 1);
        if (sessionCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionCode);
        }
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new MessageQueryCallable(this, query, 0), (kotlin.coroutines.Continuation) continuation);
    }

    public final RoomDatabase getDb() {
        return (RoomDatabase) database;
    }

    /**
     * Needs the Room constructor, since database is cast to RoomDatabase. The DaoTask carries this DAO,
     * code 3 and the entry, and the result comes back through the continuation.
     */
    public final Object insert(MessageEntry entry, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute((RoomDatabase) database, true, new DaoTask(this, 3, entry), continuation);
    }
}
