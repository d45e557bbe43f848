package app.reactive;

import androidx.lifecycle.c0_2;

public final class RunCompletable extends r5.a_2 {

    public final w5.a_2 action;

    public RunCompletable(w5.a_2 action) {
        this.action = action;
    }

    /**
     * Runs action on the calling thread. A signal reaches the observer only while the handle's a()
     * is false; otherwise errors go to n6.a_2.b.
     */
    @Override
    public void e(r5.c_2 observer) {
        t5.b_2 disposable = f.c_2.l();
        observer.c(disposable);
        try {
            action.run();
        } catch (Throwable ex) {
            c0_2.v(ex);
            if (!((t5.c_2) disposable).a()) {
                observer.a(ex);
            } else {
                n6.a_2.b(ex);
            }
            return;
        }

        if (!((t5.c_2) disposable).a()) {
            observer.b();
        }
    }
}
