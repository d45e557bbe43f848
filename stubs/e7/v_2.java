// Stand-in for Kotlin's TypeIntrinsics (obfuscated name e7.v_2); hands on to kotlin.jvm.internal.TypeIntrinsics.
package e7;

import java.util.List;

public final class v_2 {

    public static List a(Object list) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
    }
}
