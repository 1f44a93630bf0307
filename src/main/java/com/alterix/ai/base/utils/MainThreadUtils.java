/*
 * Lets any thread hand work to the main thread through one Handler bound to the main Looper, which
 * is created lazily on the first post. Also holds an application Context that getContext will not
 * return until it has been assigned.
 */
package com.alterix.ai.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.alterix.ai.ui.home.chat.voice.VoiceRecordRunnable;

/**
 * 主线程相关工具类
 * */
public abstract class MainThreadUtils {

    /**
     * Guards only the lazy creation of mainHandler, so two threads posting at once cannot each
     * build a separate Handler.
     */
    public static final Object lock = new Object();

    public static Context appContext;

    public static Handler mainHandler;

    public static Context getContext() {
        if (appContext == null) {
            // Throws UninitializedPropertyAccessException naming mContext. The throw null after it
            // is unreachable and only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return appContext;
    }

    public static void post(@NonNull VoiceRecordRunnable runnable) {
        synchronized (lock) {
            if (mainHandler == null) {
                // 主线程消息队列的 Looper对象 实例化的 Handler，确保实例化的 Handler 所进过的消息队列都是在主线程执行
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // Posting needs no lock because Handler queues messages from any thread.
        mainHandler.post(runnable);
    }

    /**
     * The same for any other task: it runs on the main thread as soon as the queue reaches it.
     */
    public static void post(@NonNull Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public static void postDelayed(@NonNull Runnable runnable, long delayMillis) {
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.postDelayed(runnable,delayMillis);
    }


}
