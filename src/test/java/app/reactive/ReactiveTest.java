/*
 * Tests the small RxJava Completable and Maybe operators by subscribing a recording observer and
 * checking which signals arrive, and on which thread. A single-thread executor named worker backs
 * a scheduler for the thread-switching cases. A plugin error handler collects errors that could
 * not be delivered to a disposed or already-terminated observer. After each test the handler is
 * reset and the executor is stopped.
 */
package app.reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ReactiveTest {
    static final IOException BOOM = new IOException("boom");

    /**
     * Naming the thread lets the recorded events show whether the scheduler was used.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "worker"));
    final Scheduler scheduler = Schedulers.from(executor);
    final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    /** Records each signal with the thread it came on. */
    static final class Rec implements CompletableObserver, SingleObserver<Object> {
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * The first signal releases the latch, so await returns as soon as one event arrives.
         */
        final CountDownLatch signalled = new CountDownLatch(1);
        /**
         * When set, the observer disposes as soon as it is subscribed. As the first test shows,
         * the source still runs its action but must not signal.
         */
        boolean disposeAtOnce;

        public void onSubscribe(Disposable d) { if (disposeAtOnce) d.dispose(); }
        public void onError(Throwable e) { add("error " + e.getMessage()); }
        public void onComplete() { add("complete"); }
        public void onSuccess(Object v) { add("value " + v); }

        void add(String event) {
            events.add(event + " on " + Thread.currentThread().getName());
            signalled.countDown();
        }

        List<String> await() throws InterruptedException {
            // This gives up after five seconds without failing, and the assertions that follow
            // catch a missing event.
            signalled.await(5, TimeUnit.SECONDS);
            return events;
        }
    }

    /**
     * Captured on the test thread when the test is constructed, to compare against signals
     * expected to arrive synchronously.
     */
    final String here = Thread.currentThread().getName();

    @Before public void catchUndelivered() { RxJavaPlugins.setErrorHandler(undelivered::add); }

    @After public void tearDown() { RxJavaPlugins.reset(); executor.shutdownNow(); }

    @Test public void runCompletableSignalsOnlyWhileNotDisposed() throws Exception {
        Rec ok = new Rec(), failed = new Rec(), disposed = new Rec();
        List<String> ran = new CopyOnWriteArrayList<>();
        new RunCompletable(() -> ran.add("ran")).subscribe(ok);
        new RunCompletable(() -> { throw BOOM; }).subscribe(failed);
        disposed.disposeAtOnce = true;
        new RunCompletable(() -> ran.add("ran")).subscribe(disposed);
        new RunCompletable(() -> { throw BOOM; }).subscribe(disposed);
        assertEquals(List.of("ran", "ran"), ran);
        assertEquals(List.of("complete on " + here), ok.events);
        assertEquals(List.of("error boom on " + here), failed.events);
        assertEquals(List.of(), disposed.events);
        // The undelivered error arrives wrapped, with the original exception as its cause.
        assertSame(BOOM, undelivered.get(0).getCause());
    }

    @Test public void safeCompletableGivesOneTerminalSignal() {
        Rec twice = new Rec(), disposed = new Rec();
        new SafeCompletable(e -> { e.onComplete(); e.onComplete(); throw BOOM; }).subscribe(twice);
        disposed.disposeAtOnce = true;
        new SafeCompletable(e -> e.onComplete()).subscribe(disposed);
        new SafeCompletable(e -> { throw BOOM; }).subscribe(disposed);
        assertEquals(List.of("complete on " + here), twice.events);
        assertEquals(List.of(), disposed.events);
        // There are two undelivered errors: the one thrown after completing, and the one thrown
        // into the disposed observer. The dropped second complete adds none.
        assertEquals(2, undelivered.size());
    }

    @Test public void schedulerCompletableDeliversOnItsScheduler() throws Exception {
        Rec done = new Rec(), failed = new Rec();
        new SchedulerCompletable(new RunCompletable(() -> { }), scheduler).subscribe(done);
        new SchedulerCompletable(new RunCompletable(() -> { throw BOOM; }), scheduler).subscribe(failed);
        // await is needed because delivery happens later, on the worker thread.
        assertEquals(List.of("complete on worker"), done.await());
        assertEquals(List.of("error boom on worker"), failed.await());
    }

    @Test public void subscribeOnCompletableSubscribesOnItsScheduler() throws Exception {
        Rec done = new Rec();
        List<String> ranOn = new CopyOnWriteArrayList<>();
        // Both the action and the completion run on the worker, because subscribing itself moves
        // there.
        new SubscribeOnCompletable(new RunCompletable(() -> ranOn.add(Thread.currentThread().getName())), scheduler).subscribe(done);
        assertEquals(List.of("complete on worker"), done.await());
        assertEquals(List.of("worker"), ranOn);
    }

    @Test public void callableMaybeTurnsCompletionIntoTheValue() {
        Rec value = new Rec(), nothing = new Rec(), thrown = new Rec(), upstream = new Rec();
        CompletableSource completes = new RunCompletable(() -> { });
        // When the upstream completes, the supplier is called and its value emitted. A null value
        // becomes an error with RxJava's null message, and a thrown exception becomes an error. An
        // upstream failure skips the supplier entirely.
        new CallableMaybe<>(completes, () -> "v", null).subscribe(value);
        new CallableMaybe<>(completes, () -> null, null).subscribe(nothing);
        new CallableMaybe<>(completes, () -> { throw BOOM; }, null).subscribe(thrown);
        new CallableMaybe<>(new RunCompletable(() -> { throw BOOM; }), () -> "v", null).subscribe(upstream);
        assertEquals(List.of("value v on " + here), value.events);
        assertEquals(List.of("error The value supplied is null on " + here), nothing.events);
        assertEquals(List.of("error boom on " + here), thrown.events);
        assertEquals(List.of("error boom on " + here), upstream.events);
    }
}
