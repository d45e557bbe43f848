// Stand-in for a Kotlin function reference (obfuscated name e7.h_2); hands on to kotlin.jvm.internal.FunctionReferenceImpl.
package e7;

public abstract class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {

    public h_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
