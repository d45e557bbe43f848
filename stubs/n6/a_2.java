// Stand-in for RxJavaPlugins (obfuscated name n6.a_2); hands on to io.reactivex.plugins.RxJavaPlugins.
package n6;

public final class a_2 {

    // Reports an error that can reach no observer.
    public static void b(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
