// Stand-in for AndroidX core's ViewPropertyAnimatorCompat (obfuscated name l0.c0_2); only the value type of l0.x.a.
package l0;

public final class c0_2 {
}
