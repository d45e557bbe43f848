package o1;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Maps the written (file, text) pair to the file's URL.
 */
public final class ResultMapper implements Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object invoke(Object pair) {
        return "file://" + ((File) ((Pair) pair).getFirst()).getPath();
    }
}
