/*
 * Declares the app's Room database, with abstract accessors for one message DAO and two record
 * DAOs, an alias accessor, and a lazily built instance shared across the process. Room supplies
 * the accessor bodies in the generated subclass, which getInstance obtains through
 * Room.databaseBuilder.
 */
package com.alterix.ai.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.taldetia.TaldeTiaRecordDaoImpl;

import app.garvonor.db.RecordDaoImpl;

import com.alterix.ai.data.room.message.MessageDao;

import activitycompanion.WoodFishActivityCompanion;

public abstract class AiBudhhaDatabase extends RoomDatabase {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built database.
     */
    public static volatile AiBudhhaDatabase INSTANCE = null;

    public static final WoodFishActivityCompanion COMPANION = new WoodFishActivityCompanion(3, 0);
    public abstract MessageDao messageDao();

    public abstract RecordDaoImpl wishRecordDao();

    public abstract TaldeTiaRecordDaoImpl garvonorRecordDao();

    /** The wish records, the same DAO as garvonorRecordDao(). */
    public TaldeTiaRecordDaoImpl recordWishDao() {
        return garvonorRecordDao();
    }

    /** The one database of the app, file "aiBuddhaDatabase", opened on first use. */
    public static AiBudhhaDatabase getInstance(Context context) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two databases.
        if (INSTANCE == null) {
            synchronized (AiBudhhaDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is what gets kept, so the database holds no
                    // reference to the context passed in.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AiBudhhaDatabase.class, "aiBuddhaDatabase").build();
                }
            }
        }
        return INSTANCE;
    }
}
