/*
 * Writes filter rules to an OutputStream as binary records, either singly or as a list with a
 * 4-byte count and an optional setting string per rule. Both list writers call writeFilter, which
 * picks a compact record for plain case-insensitive patterns without domains, or a full record
 * carrying the match flag, a keyword and a capped domain table. Every method reuses the two
 * scratch buffers on the instance, so one instance should not be written from two threads at once.
 */
package jalvito;

import androidx.lifecycle.c0_2;

import binary.Bytes;
import encoding.LengthEncoder;
import app.filter.DomainLookup;
import app.filter.FilterRule;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FilterSerializer {
    /**
     * The 4-byte buffer holds list counts and the 2-byte buffer holds short lengths and the type
     * mask, each overwritten before each write.
     */
    public final byte[] sizeBuffer = new byte[4];
    public final byte[] shortBuffer = new byte[2];

    public final void writeFilter(OutputStream outputStream, FilterRule filter) throws IOException {
        // Plain patterns without domains are written in a compact form
        if (filter.getType() == 6 && !StringsKt.contains(filter.filter, '/', false) && !StringsKt.endsWith(filter.filter, '.', false)
                && filter.domains == null && filter.ignoreCase) {
            // Tag 12 stands in place of the type byte, and the pattern length is always a 2-byte
            // short here rather than the encoded length of the full form.
            outputStream.write(12);
            Bytes.putShort(filter.typeMask, shortBuffer);
            outputStream.write(shortBuffer);
            outputStream.write(filter.options & 0xff);
            byte[] patternBytes = filter.filter.getBytes(Charsets.UTF_8);
            Bytes.putShort(patternBytes.length, shortBuffer);
            outputStream.write(shortBuffer);
            outputStream.write(patternBytes);
            return;
        }
        outputStream.write(filter.getType() & 0xff);
        Bytes.putShort(filter.typeMask, shortBuffer);
        outputStream.write(shortBuffer);
        outputStream.write(filter.options & 0xff);
        Charset charset = Charsets.UTF_8;
        byte[] patternBytes = filter.filter.getBytes(charset);
        LengthEncoder.writeLength(outputStream, patternBytes.length, shortBuffer, sizeBuffer);
        outputStream.write(patternBytes);
        // A 1 marks a case-sensitive rule, which is the inverse of the ignoreCase field.
        outputStream.write(!filter.ignoreCase ? 1 : 0);
        String keyword = "";
        byte[] bytesBytes;
        // Regex rules get an empty keyword, written as a zero length and no bytes.
        if (filter.isRegex()) {
            bytesBytes = "".getBytes(charset);
        } else {
            // The longest token of the lower-cased pattern is used as keyword
            String lowerPattern = filter.filter.toLowerCase(Locale.ENGLISH);
            ArrayList tokens = (ArrayList) c0_2.n(lowerPattern);
            int size = tokens.size();
            int longest = 0;
            for (int i = 0; i < size; i++) {
                String token = (String) tokens.get(i);
                // The strict comparison keeps the first token on ties, so for tokens of lengths 3,
                // 5, 5 the first 5-long one wins.
                if (token.length() > longest) {
                    longest = token.length();
                    keyword = token;
                }
            }
            bytesBytes = keyword.getBytes(Charsets.UTF_8);
        }
        Bytes.putShort(bytesBytes.length, shortBuffer);
        outputStream.write(shortBuffer);
        outputStream.write(bytesBytes);
        DomainLookup domainLookup = filter.domains;
        // The count is capped at 255 to fit one byte, and the loop below uses the same cap, so the
        // written count always matches the number of entries that follow.
        outputStream.write(Math.min(domainLookup == null ? 0 : domainLookup.getSize(), 255));
        DomainLookup domainLookup2 = filter.domains;
        if (domainLookup2 != null) {
            // The match-all flag is written only when domains exist, so readers must use the count
            // byte to know whether it is present.
            outputStream.write(domainLookup2.isMatchAll() ? 1 : 0);
            int iMin = Math.min(domainLookup2.getSize(), 255);
            for (int i2 = 0; i2 < iMin; i2++) {
                byte[] bytesBytes2 = domainLookup2.keyAt2(i2).getBytes(Charsets.UTF_8);
                int length = bytesBytes2.length;
                byte[] shortBuffer = this.shortBuffer;
                Bytes.putShort(length, shortBuffer);
                outputStream.write(shortBuffer);
                outputStream.write(bytesBytes2);
                // Each domain entry is a 2-byte length, the UTF-8 name and one byte for its
                // boolean value.
                outputStream.write(domainLookup2.valueAt2(i2) ? 1 : 0);
            }
        }
    }

    public final void writeTerminator(OutputStream outputStream) throws IOException {
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        outputStream.write(bytes);
    }

    /**
     * Each pair is written as its filter record followed by the setting string as a 2-byte length
     * and UTF-8 bytes.
     */
    public final void writeFilterPairs(OutputStream out, List<? extends Pair<? extends FilterRule, String>> filters) throws IOException {
        writeTerminator(out);
        Bytes.putInt(filters.size(), this.sizeBuffer);
        out.write(this.sizeBuffer);
        for (Pair<? extends FilterRule, String> filterPair : filters) {
            writeFilter(out, filterPair.getFirst());
            byte[] bytes = filterPair.getSecond().getBytes(Charsets.UTF_8);
            int settingLength = bytes.length;
            byte[] shortBuffer = this.shortBuffer;
            Bytes.putShort(settingLength, shortBuffer);
            out.write(shortBuffer);
            out.write(bytes);
        }
        writeTerminator(out);
    }

    /**
     * Writes the 4-byte rule count, then each rule record in iteration order.
     */
    public final void writeFilters(OutputStream out, List<? extends FilterRule> filters) throws IOException {
        writeTerminator(out);
        Bytes.putInt(filters.size(), this.sizeBuffer);
        out.write(this.sizeBuffer);
        Iterator<? extends FilterRule> it = filters.iterator();
        while (it.hasNext()) {
            writeFilter(out, it.next());
        }
        writeTerminator(out);
    }
}
