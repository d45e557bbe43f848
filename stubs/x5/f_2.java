// Stand-in for RxJava's SequentialDisposable (obfuscated name x5.f_2).
package x5;

import java.util.concurrent.atomic.AtomicReference;

public final class f_2 extends AtomicReference<t5.b_2> {
}
