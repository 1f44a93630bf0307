package com.alterix.ai.data.room.message;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.p_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.p1_2;
import androidx.fragment.app.t0;
import androidx.room.c0_2;

import app.garvonor.db.DaoTask;

import com.bumptech.glide.j_2;
import com.google.android.exoplayer2.v0_2;
import com.google.common.primitives.h_2;

import e3.q_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import x3.i_2;
import x3.s_2;

/**
 * The fields are typed Object because each constructor fills them with different kinds: Room
 * adapters, view and fragment objects, or maps and a set. Each method works only with the
 * constructor that stored the types it casts to.
 */
public final class MessageDao implements androidx.core.os.e_2 {
    public final Object database;
    public Object userAgent;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    public MessageDao(c0_2 database) {
        this.database = database;
        this.insertAdapter = new MessageInsertAdapter(database, 0);
        this.deleteAdapter = new MessageUpdateDeleteAdapter(database, 0);
        this.updateAdapter = new MessageUpdateDeleteAdapter(database, 1);
        // userAgent gets the variant-1 insert and variant-2 update adapters, wrapped in b0_2.
        this.userAgent = new b0_2(new MessageInsertAdapter(database, 1), new MessageUpdateDeleteAdapter(database, 2));
    }

    /**
     * Expects updateAdapter to be an i_2 or null and userAgent a String. Any other field types
     * throw ClassCastException.
     */
    public final com.google.android.exoplayer2.drm.b_2 buildDrmManager(v0_2 configuration) {
        i_2 factory = (i_2) this.updateAdapter;
        // With no factory, a new s_2 is used, and its b is set from userAgent.
        if (factory == null) {
            s_2 defaultFactory = new s_2();
            defaultFactory.b = (String) this.userAgent;
            factory = defaultFactory;
        }
        Uri uri = configuration.b;
        j_2 callback = new j_2(uri == null ? null : uri.toString(), configuration.f, factory);
        Iterator iterator = configuration.c.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The getClass() calls throw NullPointerException for a null key or value before it
            // reaches the map.
            key.getClass();
            value.getClass();
            // Each put holds the map's own lock.
            synchronized ((Map) callback.g) {
                ((Map) callback.g).put(key, value);
            }
        }
        HashMap parameters = new HashMap<>();
        UUID defaultUuid = com.google.android.exoplayer2.i_2.a;
        p_2 policy = new p_2();
        UUID uuid = configuration.a;
        q_2 provider = com.google.android.exoplayer2.drm.f_2.d;
        uuid.getClass();
        boolean firstOption = configuration.d;
        boolean secondOption = configuration.e;
        int[] types = h_2.k(configuration.g);
        // Every type is tested for being 1 or 2 before the manager is built.
        for (int type : types) {
            com.bumptech.glide.c_2.v(type == 2 || type == 1);
        }
        // types is cloned, so the manager does not share the local array.
        com.google.android.exoplayer2.drm.b_2 manager = new com.google.android.exoplayer2.drm.b_2(uuid, provider, callback, parameters, firstOption, (int[]) types.clone(), secondOption, policy, 300000L);
        byte[] bytes = configuration.h;
        // The copy keeps the manager from sharing the caller's array; null stays null.
        byte[] bytesCopy = bytes != null ? Arrays.copyOf(bytes, bytes.length) : null;
        // The emptiness of manager.m is checked before v and w are set.
        com.bumptech.glide.c_2.A(manager.m.isEmpty());
        manager.v = 0;
        manager.w = bytesCopy;
        return manager;
    }

    @Override
    public final void h() {
        // Valid only with the view constructor: database is the View, insertAdapter its ViewGroup,
        // and deleteAdapter the j_2 callback.
        Object view = this.database;
        ((View) view).clearAnimation();
        ((ViewGroup) this.insertAdapter).endViewTransition((View) view);
        ((androidx.fragment.app.j_2) this.deleteAdapter).a();
        // The verbose message is built only when t0.J(2) is true.
        if (t0.J(2)) {
            Log.v("FragmentManager", "Animation from operation " + (p1_2) this.updateAdapter + " has been cancelled.");
        }
    }

    public MessageDao() {
        this.database = new Object();
    }

    public MessageDao(View view, ViewGroup group, androidx.fragment.app.j_2 callback, m_2 info, p1_2 operation) {
        this.userAgent = info;
        this.database = view;
        this.insertAdapter = group;
        this.deleteAdapter = callback;
        this.updateAdapter = operation;
    }

    public MessageDao(s2.j_2 owner) {
        this.database = owner;
        this.insertAdapter = new HashMap<>();
        this.deleteAdapter = new HashSet<>();
        this.updateAdapter = new HashMap<>();
    }

    /**
     * Needs the Room constructor, since database is cast to c0_2. The DaoTask carries this DAO,
     * code 3 and the entry, and the result comes back through the continuation.
     */
    public final Object insert(MessageEntry entry, kotlin.coroutines.Continuation continuation) {
        return androidx.room.f_2.b((c0_2) database, new DaoTask(this, 3, entry), continuation);
    }
}
