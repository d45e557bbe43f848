/*
 * Supplies a string asynchronously as an RxJava Single.
 */
package callback;

import io.reactivex.Single;

public interface StringSupplier {
    Single<String> getSource();
}
