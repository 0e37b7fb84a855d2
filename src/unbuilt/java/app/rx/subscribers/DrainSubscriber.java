/*
 * Relays signals to one downstream, using the AtomicInteger it extends as a guard: onNext emits
 * only when that value moves from 0 to 1, and a terminal signal raises it so later values are
 * dropped. Errors are gathered in an ErrorCollector, and the terminal outcome is built from them.
 * Demand made before the upstream arrives is held in requested and passed on later.
 */
package app.rx.subscribers;

import reactive.ReactiveSubscriber;
import streams.Subscription;
import subscriptions.SubscriptionHelper;
import errors.ErrorCollector;
import errors.ExceptionHelper;
import util.AppUtils;
import text.Strings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class DrainSubscriber extends AtomicInteger implements ReactiveSubscriber, Subscription {
    public final AtomicBoolean cancelled;
    public final ReactiveSubscriber downstream;
    public final ErrorCollector errors;
    public final AtomicLong requested;
    public final AtomicReference upstream;
    public volatile boolean done;

    public DrainSubscriber(ReactiveSubscriber actual) {
        this.downstream = actual;
        this.errors = new ErrorCollector();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.cancelled = new AtomicBoolean();
    }

    @Override
    public final void cancel() {
        if (this.done) {
            return;
        }
        SubscriptionHelper.cancel(this.upstream);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        ReactiveSubscriber subscriber = this.downstream;
        ErrorCollector errorCollector = this.errors;
        // Only a caller that finds the counter at 0 emits here; if an onNext is running, the
        // counter goes from 1 to 2, and that onNext's decrement to 1 makes it emit the terminal
        // signal instead.
        if (getAndIncrement() == 0) {
            errorCollector.getClass();
            Throwable ex = ExceptionHelper.terminate(errorCollector);
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        this.done = true;
        ReactiveSubscriber subscriber = this.downstream;
        ErrorCollector errorCollector = this.errors;
        errorCollector.getClass();
        // If the collector refuses the throwable, it goes to c_2.C rather than downstream.
        if (ExceptionHelper.addThrowable(errorCollector, t)) {
            if (getAndIncrement() == 0) {
                subscriber.onError(ExceptionHelper.terminate(errorCollector));
                return;
            }
            return;
        }
        com.bumptech.glide.c_2.C(t);
    }

    @Override
    public final void onNext(Object t) {
        // A value that arrives while another onNext is emitting, or after a terminal signal, finds
        // the counter nonzero and is dropped, not queued.
        if (get() == 0) {
            if (compareAndSet(0, 1)) {
                ReactiveSubscriber subscriber = this.downstream;
                subscriber.onNext(t);
                if (decrementAndGet() != 0) {
                    ErrorCollector errorCollector = this.errors;
                    errorCollector.getClass();
                    Throwable ex = ExceptionHelper.terminate(errorCollector);
                    if (ex != null) {
                        subscriber.onError(ex);
                    } else {
                        subscriber.onComplete();
                    }
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // The cancelled flag acts as a once-only guard: the first call flips it, and a later call
        // cancels its own subscription and this one, then reports an IllegalStateException.
        if (this.cancelled.compareAndSet(false, true)) {
            // Downstream is told before upstream is stored, so requests made inside its
            // onSubscribe land in requested; for example, a request of 5 is then forwarded as
            // s.request(5).
            this.downstream.onSubscribe(this);
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                long pending = this.requested.getAndSet(0L);
                if (pending != 0) {
                    s.request(pending);
                    return;
                }
                return;
            }
            return;
        }
        s.cancel();
        cancel();
        onError(new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"));
    }

    @Override
    public final void request(long n) {
        // Zero or negative amounts cancel upstream and end the stream with an
        // IllegalArgumentException that includes n.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException(Strings.format(n, "\u00a73.9 violated: positive request amount required but it was ")));
            return;
        }
        Subscription current = (Subscription) this.upstream.get();
        if (current != null) {
            current.request(n);
            return;
        }
        if (SubscriptionHelper.validate(n)) {
            AppUtils.addRequested(this.requested, n);
            // Re-reading upstream covers an onSubscribe that stored it in the meantime;
            // getAndSet(0) on both sides lets only one of them forward the pending amount.
            Subscription latest = (Subscription) this.upstream.get();
            if (latest != null) {
                long pending = this.requested.getAndSet(0L);
                if (pending != 0) {
                    latest.request(pending);
                }
            }
        }
    }
}
