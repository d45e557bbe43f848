package o1;

import d7.l_2;

import java.io.File;

/**
 * Maps the written (file, text) pair to the file's URL.
 */
public final class ResultMapper implements l_2 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object invoke(Object pair) {
        return "file://" + ((File) ((s6.d_2) pair).a).getPath();
    }
}
