/*
 * Holds public fields of cache, store, executor and key types for other code to fill in. The
 * constructor sets only l and m, a and b get fresh instances from their initializers, and every
 * other field starts null.
 */
package com.bumptech.glide;

import androidx.appcompat.app.m0_2;
import androidx.room.b0_2;

import app.cache.MemoryStore;
import app.cache.SizeCalculator;
import app.cache.StoreFactory;
import app.collection.KeyMap;
import app.executor.TaskExecutor;

import com.bumptech.glide.load.engine.q_2;

import java.util.List;

public final class f_2 {
    public final int l;
    public SizeCalculator j;
    public MemoryStore f;
    public TaskExecutor g;
    public TaskExecutor h;
    public StoreFactory i;
    public TaskExecutor o;
    public androidx.datastore.preferences.core.h_2 k;
    public androidx.datastore.preferences.core.h_2 n;
    public List p;
    public final KeyMap a = new KeyMap();
    public final b0_2 b = new b0_2(1);
    public final m0_2 m;
    public q_2 c;
    public com.bumptech.glide.load.engine.bitmap_recycle.d_2 d;
    public com.bumptech.glide.load.engine.bitmap_recycle.h_2 e;

    public f_2() {
        l = 4;
        // m receives this instance before the constructor returns. At that point a, b and l are
        // already set and the others are still null.
        m = new m0_2(this, 22);
    }
}
