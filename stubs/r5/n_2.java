// Stand-in for RxJava's Scheduler (obfuscated name r5.n_2); hands on to the io.reactivex.Scheduler it is given.
package r5;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class n_2 {

    public final Scheduler scheduler;

    public n_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    // Schedules run for immediate execution; the handle cancels it.
    public t5.b_2 b(Runnable run) {
        Disposable task = scheduler.scheduleDirect(run);
        return task::dispose;
    }
}
