package encoding;

import binary.Bytes;

import java.io.IOException;
import java.io.OutputStream;

public final class LengthEncoder {
    // A length below 0x8000 is two big-endian bytes (top bit clear); a longer one is four
    // big-endian bytes with the top bit set as marker, so a reader tells them apart by bit 7.
    public static void writeLength(OutputStream out, int length, byte[] shortBuffer, byte[] intBuffer) throws IOException {
        if (length < 0x8000) {
            Bytes.putShort(length, shortBuffer);
            out.write(shortBuffer);
        } else {
            Bytes.putInt(length | 0x80000000, intBuffer);
            out.write(intBuffer);
        }
    }
}
