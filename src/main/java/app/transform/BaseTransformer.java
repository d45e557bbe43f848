/*
 * Page transformation keyed by an integer mode, combined with a set of static helpers. On the
 * instance side, transform acts only in mode 3, and buildEdgePath draws a straight edge that
 * CurlTransformer replaces with a pointed one. Two methods turn a TextView's scroll offset into
 * line indices. writeEntries serializes BinaryEntry records to a stream. The require and
 * throwUninitialized helpers build exceptions and pass them through trimStackTrace, so that
 * reported traces begin outside this class.
 */
package app.transform;

import android.view.View;
import android.widget.TextView;

import binary.Bytes;

import core.UninitializedPropertyException;

import format.TextFormat;

import encoding.LengthEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import model.BinaryEntry;

import pager.ViewTransformation;

import kotlin.text.Charsets;

public class BaseTransformer implements ViewTransformation {
    public final int mode;

    public BaseTransformer(int mode) {
        this.mode = mode;
    }

    public boolean isCurl() {
        return this instanceof CurlTransformer;
    }

    /**
     * The default edge is one straight segment from the current point to (length, 0).
     */
    public void buildEdgePath(float length, float center, float interpolation, PathBuilder path) {
        path.lineTo(length, 0.0f);
    }

    @Override
    public void transform(View view, float position) {
        // Only mode 3 does anything: it restores full opacity whatever the position. Every other
        // mode leaves the view untouched.
        switch (mode) {
            case 3:
                view.setAlpha(1.0f);
                return;
            default:
                return;
        }
    }

    public static String formatString(String pattern, Object value) {
        return TextFormat.format(pattern, value);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compareInts(int first, int second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public int getLastVisibleLine(TextView textView) {
        int lineHeight = textView.getLineHeight();
        if (lineHeight == 0) {
            return 0;
        }
        int scrollY = textView.getScrollY();
        int line = Math.abs((textView.getHeight() + scrollY - 1) / lineHeight);
        if (line < 0) {
            return 0;
        }
        // The result is clamped to the last real line, so a view taller than its text reports that
        // text's final line.
        return line >= textView.getLineCount() ? textView.getLineCount() - 1 : line;
    }

    public int getFirstVisibleLine(TextView textView) {
        int lineHeight = textView.getLineHeight();
        if (lineHeight == 0) {
            return 0;
        }
        int line = textView.getScrollY() / lineHeight;
        if (line < 0) {
            return 0;
        }
        return line >= textView.getLineCount() ? textView.getLineCount() - 1 : line;
    }

    public void writeEmpty(OutputStream outputStream) throws IOException {
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        requireNonNullWithMessage(bytes, "this as java.lang.String).getBytes(charset)");
        outputStream.write(bytes);
    }

    public void writeEntries(OutputStream out, List list) throws IOException {
        // These scratch buffers are shared by the count and by every length prefix written below.
        byte[] intBuffer = new byte[4];
        byte[] shortBuffer = new byte[2];
        // The stream starts with the record count as a 4-byte integer.
        Bytes.putInt(list.size(), intBuffer);
        out.write(intBuffer);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BinaryEntry entry = (BinaryEntry) iterator.next();
            // Each entry is written as one type byte (the low 8 bits of typeCode), then one byte
            // for each flag as 0 or 1, then the name and the value. Each string is a length prefix
            // followed by its UTF-8 bytes.
            out.write(entry.typeCode() & 255);
            out.write(entry.firstFlag ? 1 : 0);
            out.write(entry.secondFlag ? 1 : 0);
            String name = entry.name;
            Charset charset = Charsets.UTF_8;
            byte[] bytes = name.getBytes(charset);
            requireNonNullWithMessage(bytes, "this as java.lang.String).getBytes(charset)");
            // The length is a byte count, not a character count: a one-character name "é" has
            // length 2.
            LengthEncoder.writeLength(out, bytes.length, shortBuffer, intBuffer);
            out.write(bytes);
            byte[] valueBytes = entry.value.getBytes(charset);
            requireNonNullWithMessage(valueBytes, "this as java.lang.String).getBytes(charset)");
            LengthEncoder.writeLength(out, valueBytes.length, shortBuffer, intBuffer);
            out.write(valueBytes);
        }
    }

    /**
     * Same check as the others, but it throws IllegalStateException with the message "name must
     * not be null".
     */
    public static void requireStateNotNull(Object value, String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(ViewUtils.join(name, " must not be null"));
            trimStackTrace(exception, BaseTransformer.class.getName());
            throw exception;
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception, BaseTransformer.class.getName());
            throw exception;
        }
    }

    public static void requireNonNullWithMessage(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(ViewUtils.join(name, " must not be null"));
            trimStackTrace(exception, BaseTransformer.class.getName());
            throw exception;
        }
    }

    /**
     * The message names the calling method and the parameter, using buildNullParameterMessage.
     */
    public static void requireNonNullParameter(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(buildNullParameterMessage(name));
            trimStackTrace(exception, BaseTransformer.class.getName());
            throw exception;
        }
    }

    /**
     * Same as requireNonNullParameter, but the exception type is IllegalArgumentException.
     */
    public static void requireNonNullArgument(Object value, String name) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(buildNullParameterMessage(name));
            trimStackTrace(exception, BaseTransformer.class.getName());
            throw exception;
        }
    }

    public static String buildNullParameterMessage(String name) {
        // This reads a fixed frame, index 4, as the method to report. The result is only
        // meaningful when this method is called directly from the require helpers; any other call
        // depth reports a different frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + name;
    }

    // Drops every frame up to and including the last one from the given class.
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // If no frame matches, lastIndex stays -1 and the whole trace is kept. For example, frames
        // [X, Base, Base, Y] are cut to [Y].
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return throwable;
    }

    public static void throwUninitialized(String name) {
        // This throws UninitializedPropertyException, with this class's frames trimmed like the
        // helpers above.
        String message = "lateinit property " + name + " has not been initialized";
        UninitializedPropertyException exception = new UninitializedPropertyException(message);
        trimStackTrace(exception, BaseTransformer.class.getName());
        throw exception;
    }
}
