package app.blocker;

import java.util.Collections;
import java.util.Set;

public final class BlockerDefaults {
    // What loadEntities reads when nothing is stored yet.
    public static final Set<String> emptyEntities = Collections.emptySet();
}
