/*
 * Writes an int big-endian into the start of a caller's buffer, which must hold at least 2 or 4
 * bytes.
 */
package binary;

/** Big-endian writers into reusable buffers. */
public final class Bytes {
    public static void putShort(int value, byte[] buffer) {
        // For 0x1234, buffer[0] gets 0x12 and buffer[1] gets 0x34; bits above the low 16 are
        // dropped.
        buffer[0] = (byte) (value >> 8);
        buffer[1] = (byte) value;
    }

    public static void putInt(int value, byte[] buffer) {
        buffer[0] = (byte) (value >> 24);
        buffer[1] = (byte) (value >> 16);
        buffer[2] = (byte) (value >> 8);
        buffer[3] = (byte) value;
    }
}
