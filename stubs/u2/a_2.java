// Stand-in for RxJava's CompletableOnSubscribe (obfuscated name u2.a_2).
package u2;

public interface a_2 {

    void a(r5.b_2 emitter) throws Exception;
}
