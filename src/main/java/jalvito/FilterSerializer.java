package jalvito;

import androidx.lifecycle.c0_2;

import binary.Bytes;
import encoding.LengthEncoder;
import app.filter.DomainLookup;
import filter.Filter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import s6.d_2;

public final class FilterSerializer {
    public final byte[] sizeBuffer = new byte[4];
    public final byte[] shortBuffer = new byte[2];

    public final void writeFilter(OutputStream outputStream, Filter filter) throws IOException {
        // Plain patterns without domains are written in a compact form
        if (filter.getType() == 6 && !m7.m.O(filter.pattern, '/', false, 2) && !m7.m.Q(filter.pattern, '.', false, 2)
                && filter.domains == null && !filter.matchCase) {
            outputStream.write(12);
            Bytes.putShort(filter.typeMask, shortBuffer);
            outputStream.write(shortBuffer);
            outputStream.write(filter.options & 0xff);
            byte[] patternBytes = filter.pattern.getBytes(m7.a_2.b);
            Bytes.putShort(patternBytes.length, shortBuffer);
            outputStream.write(shortBuffer);
            outputStream.write(patternBytes);
            return;
        }
        outputStream.write(filter.getType() & 0xff);
        Bytes.putShort(filter.typeMask, shortBuffer);
        outputStream.write(shortBuffer);
        outputStream.write(filter.options & 0xff);
        Charset charset = m7.a_2.b;
        byte[] patternBytes = filter.pattern.getBytes(charset);
        LengthEncoder.writeLength(outputStream, patternBytes.length, shortBuffer, sizeBuffer);
        outputStream.write(patternBytes);
        outputStream.write(filter.matchCase ? 1 : 0);
        String keyword = "";
        byte[] bytesBytes;
        if (filter.hasNoKeyword()) {
            bytesBytes = "".getBytes(charset);
        } else {
            // The longest token of the lower-cased pattern is used as keyword
            String lowerPattern = filter.pattern.toLowerCase(Locale.ENGLISH);
            ArrayList tokens = (ArrayList) c0_2.n(lowerPattern);
            int size = tokens.size();
            int longest = 0;
            for (int i = 0; i < size; i++) {
                String token = (String) tokens.get(i);
                if (token.length() > longest) {
                    longest = token.length();
                    keyword = token;
                }
            }
            bytesBytes = keyword.getBytes(m7.a_2.b);
        }
        Bytes.putShort(bytesBytes.length, shortBuffer);
        outputStream.write(shortBuffer);
        outputStream.write(bytesBytes);
        DomainLookup domainLookup = filter.domains;
        outputStream.write(Math.min(domainLookup == null ? 0 : domainLookup.getSize(), 255));
        DomainLookup domainLookup2 = filter.domains;
        if (domainLookup2 != null) {
            outputStream.write(domainLookup2.isMatchAll() ? 1 : 0);
            int iMin = Math.min(domainLookup2.getSize(), 255);
            for (int i2 = 0; i2 < iMin; i2++) {
                byte[] bytesBytes2 = domainLookup2.keyAt2(i2).getBytes(m7.a_2.b);
                int length = bytesBytes2.length;
                byte[] shortBuffer = this.shortBuffer;
                Bytes.putShort(length, shortBuffer);
                outputStream.write(shortBuffer);
                outputStream.write(bytesBytes2);
                outputStream.write(domainLookup2.valueAt2(i2) ? 1 : 0);
            }
        }
    }

    public final void writeTerminator(OutputStream outputStream) throws IOException {
        byte[] bytes = "".getBytes(m7.a_2.b);
        outputStream.write(bytes);
    }

    public final void writeFilterPairs(OutputStream out, List<? extends d_2<? extends Filter, String>> filters) throws IOException {
        writeTerminator(out);
        Bytes.putInt(filters.size(), this.sizeBuffer);
        out.write(this.sizeBuffer);
        for (d_2<? extends Filter, String> filterPair : filters) {
            writeFilter(out, filterPair.a);
            byte[] bytes = filterPair.b.getBytes(m7.a_2.b);
            int settingLength = bytes.length;
            byte[] shortBuffer = this.shortBuffer;
            Bytes.putShort(settingLength, shortBuffer);
            out.write(shortBuffer);
            out.write(bytes);
        }
        writeTerminator(out);
    }

    public final void writeFilters(OutputStream out, List<? extends Filter> filters) throws IOException {
        writeTerminator(out);
        Bytes.putInt(filters.size(), this.sizeBuffer);
        out.write(this.sizeBuffer);
        Iterator<? extends Filter> it = filters.iterator();
        while (it.hasNext()) {
            writeFilter(out, it.next());
        }
        writeTerminator(out);
    }
}
