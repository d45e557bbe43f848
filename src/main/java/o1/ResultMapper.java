package o1;

import io.reactivex.functions.Function;

import java.io.File;

import kotlin.Pair;

/**
 * Maps the written (file, text) pair to the file's URL.
 */
public final class ResultMapper implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object apply(Object pair) {
        return "file://" + ((File) ((Pair) pair).getFirst()).getPath();
    }
}
