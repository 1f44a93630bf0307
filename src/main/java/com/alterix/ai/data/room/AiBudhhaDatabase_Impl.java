package com.alterix.ai.data.room;

import android.content.Context;

import androidx.appcompat.app.h_2;
import androidx.appcompat.widget.p_2;
import androidx.room.e0_2;
import androidx.room.g_2;
import androidx.room.q_2;

import app.taldetia.ThemeTintUtil;

import app.garvonor.db.RecordDaoImpl;

import b3.a_2;

import com.alterix.ai.data.room.message.MessageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q0.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiBudhhaDatabase_Impl extends AiBudhhaDatabase {
  public volatile MessageDao _messageDao;

  public volatile RecordDaoImpl _wishRecordDao;

  public volatile ThemeTintUtil _garvonorRecordDao;

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  @Override
  public final e_2 e(final g_2 config) {
    // The open callback wraps both the config and this database.
    final e0_2 _openCallback = new e0_2(config, new h_2(this));
    final Context context = config.a;
    a_2.n(context, "context");
    final String dbName = config.b;
    ((p_2) config.c).getClass();
    return new androidx.sqlite.db.framework.f_2(context, dbName, _openCallback, false, false);
  }

  @Override
  public final q_2 d() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so no shadow tables or views are declared. The three names must match
    // the entity tables; AiMessageEntry is the one the message adapters write.
    return new q_2(this, shadowTablesMap, viewTables, "AiMessageEntry", "TaldeTiaRecordEntry", "AiGarvonorRecordEntry");
  }

  @Override
  public final Map i() {
    // Each DAO maps to an empty list, so none of them needs type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ThemeTintUtil.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDaoImpl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set h() {
    // Empty set: no auto-migration specs are supplied.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    // Returns an empty list, so no auto migrations run.
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final RecordDaoImpl wishRecordDao() {
    // Double-checked creation. The volatile field lets the fast path skip the lock, and the check
    // inside the lock stops two threads from each building a DAO.
    if (_wishRecordDao != null) {
      return _wishRecordDao;
    } else {
      synchronized(this) {
        if(_wishRecordDao == null) {
          _wishRecordDao = new RecordDaoImpl(this);
        }
        return _wishRecordDao;
      }
    }
  }

  @Override
  public final MessageDao messageDao() {
    // Same double-checked creation as wishRecordDao, one MessageDao per database.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public final ThemeTintUtil garvonorRecordDao() {
    // Same double-checked creation as wishRecordDao.
    if (_garvonorRecordDao != null) {
      return _garvonorRecordDao;
    } else {
      synchronized(this) {
        if(_garvonorRecordDao == null) {
          _garvonorRecordDao = new ThemeTintUtil(this);
        }
        return _garvonorRecordDao;
      }
    }
  }
}
