// Stand-in for RxJava's Action (obfuscated name w5.a_2).
package w5;

public interface a_2 {

    void run() throws Exception;
}
