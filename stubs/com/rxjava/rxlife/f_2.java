/*
 * Stand-in for RxLife's lifecycle-bound observable under its shrunk name: a. runs the request
 * of l.f.i.r off the main thread and hands the answer, parsed by gson, to the observer on the
 * main thread while the lifecycle owner lives.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import l.f.i.r;

public final class f_2<T> {
    private final r request;
    private final Class<T> type;
    private h_2 life;

    public f_2(r request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    public f_2<T> g(h_2 life) {
        this.life = life;
        return this;
    }

    public void a(h.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T result;
            try {
                result = new Gson().fromJson(request.execute(), type);
            } catch (Exception e) {
                main.post(() -> {
                    if (life == null || life.isAlive()) {
                        observer.onError(e);
                    }
                });
                return;
            }
            main.post(() -> {
                if (life == null || life.isAlive()) {
                    observer.d(result);
                    observer.onComplete();
                }
            });
        }).start();
    }
}
