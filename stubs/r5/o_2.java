// Stand-in for RxJava's Single (obfuscated name r5.o_2): j = subscribe, k = subscribeActual, h = map, f = doOnSuccess.
package r5;

import androidx.lifecycle.c0_2;

public abstract class o_2<T> {

    public abstract void k(p_2<? super T> observer);

    // Runs on the calling thread.
    public final void j(p_2<? super T> observer) {
        k(observer);
    }

    public final <R> o_2<R> h(kotlin.jvm.functions.Function1<? super T, ? extends R> mapper) {
        return new Step<T, R>(this) {
            @Override
            R apply(T value) {
                return mapper.invoke(value);
            }
        };
    }

    public final o_2<T> f(w5.d_2<? super T> consumer) {
        return new Step<T, T>(this) {
            @Override
            T apply(T value) throws Exception {
                consumer.e(value);
                return value;
            }
        };
    }

    // Passes the upstream signals on, turning each value with apply; a throw becomes the error.
    abstract static class Step<T, R> extends o_2<R> {

        final o_2<T> upstream;

        Step(o_2<T> upstream) {
            this.upstream = upstream;
        }

        abstract R apply(T value) throws Exception;

        @Override
        public void k(p_2<? super R> observer) {
            upstream.j(new p_2<T>() {
                @Override
                public void c(t5.b_2 disposable) {
                    observer.c(disposable);
                }

                @Override
                public void a(Throwable error) {
                    observer.a(error);
                }

                @Override
                public void e(T value) {
                    R result;
                    try {
                        result = apply(value);
                    } catch (Throwable ex) {
                        c0_2.v(ex);
                        observer.a(ex);
                        return;
                    }
                    observer.e(result);
                }
            });
        }
    }
}
