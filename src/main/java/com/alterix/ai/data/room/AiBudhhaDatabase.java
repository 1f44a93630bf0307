package com.alterix.ai.data.room;

import androidx.room.c0_2;

import app.taldetia.ThemeTintUtil;

import app.garvonor.db.RecordDaoImpl;

import com.alterix.ai.data.room.message.MessageDao;

import common.WoodFishActivityCompanion;

public abstract class AiBudhhaDatabase extends c0_2 {

    /**
     * Volatile, so other threads see a fully published instance.
     */
    public static volatile AiBudhhaDatabase INSTANCE = null;

    public static final WoodFishActivityCompanion migration = new WoodFishActivityCompanion(3, 0);
    public abstract MessageDao messageDao();

    public abstract RecordDaoImpl wishRecordDao();

    public abstract ThemeTintUtil garvonorRecordDao();
}
