/*
 * Subscribes with only an onNext consumer, uses fixed defaults for the other callbacks, and keeps
 * its upstream Subscription in itself as an AtomicReference. The CANCELLED marker ends the
 * subscriber: onComplete and onError set it before running callbacks, and onNext skips values once
 * it is present. Exceptions from the consumers become an error signal, and errors that cannot be
 * delivered go to c_2.C.
 */
package app.rx.subscribers;

import consumers.Consumer;
import reactive.ReactiveSubscriber;
import disposables.Disposable;
import exceptions.CompositeException;
import functions.Functions;
import handlers.SubscriptionConsumer;
import operators.EmptyConsumer;
import streams.Subscription;
import subscriptions.SubscriptionHelper;
import actions.Action;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber extends AtomicReference implements ReactiveSubscriber, Subscription, Disposable {
    public final Action onComplete;
    public final SubscriptionConsumer onError;
    public final Consumer onNext;
    public final EmptyConsumer onSubscribe;

    public LambdaSubscriber(Consumer onNext) {
        this.onNext = onNext;
        this.onError = Functions.ERROR_CONSUMER;
        this.onComplete = Functions.EMPTY_ACTION;
        this.onSubscribe = EmptyConsumer.INSTANCE;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marking the reference first means any onNext or onError that arrives afterwards is
            // dropped.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onComplete.getClass();
            } catch (Throwable t) {
                com.bumptech.glide.d_2.I(t);
                com.bumptech.glide.c_2.C(t);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onError.accept(t);
                return;
            } catch (Throwable inner) {
                com.bumptech.glide.d_2.I(inner);
                // When the error consumer itself throws, the original and the new throwable travel
                // together in one CompositeException.
                com.bumptech.glide.c_2.C(new CompositeException(t, inner));
                return;
            }
        }
        com.bumptech.glide.c_2.C(t);
    }

    @Override
    public final void onNext(Object t) {
        if (get() == SubscriptionHelper.CANCELLED) {
            return;
        }
        try {
            this.onNext.accept(t);
        } catch (Throwable ex) {
            com.bumptech.glide.d_2.I(ex);
            ((Subscription) get()).cancel();
            onError(ex);
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // The onSubscribe consumer runs only when setOnce keeps s.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                this.onSubscribe.accept(this);
            } catch (Throwable ex) {
                com.bumptech.glide.d_2.I(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    /**
     * Reads the stored reference directly, so onSubscribe must already have run.
     */
    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
