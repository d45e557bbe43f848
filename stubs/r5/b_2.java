// Stand-in for RxJava's CompletableEmitter (obfuscated name r5.b_2).
package r5;

public interface b_2 {

    void complete();
}
