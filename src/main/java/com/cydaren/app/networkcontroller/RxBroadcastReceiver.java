/*
 * Wraps an Android broadcast receiver in an RxJava Observable that emits each matching Intent.
 * Each subscription registers its own receiver and unregisters it when that subscription ends; the
 * stream never completes or errors by itself.
 */
package com.cydaren.app.networkcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class RxBroadcastReceiver {

    private RxBroadcastReceiver() {
        // Static-only holder; throwing here also blocks instantiation through reflection.
        throw new AssertionError("no instances");
    }

    public static Observable<Intent> create(@NonNull final Context context,
                                            @NonNull final IntentFilter filter) {
        return Observable.create(new Observable.OnSubscribe<Intent>() {
            @Override
            public void call(final Subscriber<? super Intent> subscriber) {

                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override public void onReceive(Context context, Intent intent) {
                        subscriber.onNext(intent);
                    }
                };

                context.registerReceiver(receiver, filter);

                // Unsubscribing is the only way the receiver is removed; a subscription that is
                // never ended keeps it registered with the context.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override public void call() {
                        context.unregisterReceiver(receiver);
                    }
                }));
            }
        });
    }
}
