/*
 * Tests that FilterSerializer writes rules as exact bytes: a compact form for a plain separator
 * rule and a full form with keyword, domains and the pair's text.
 */
package jalvito;

import static org.junit.Assert.assertArrayEquals;

import app.filter.SeparatorRule;
import app.filter.SingleDomainLookup;
import app.filter.UrlContainsRule;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;

public class FilterSerializerTest {
    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String) {
                // Writes as many bytes as the string has chars, which agree only for single-byte
                // text such as this ASCII.
                out.write(((String) part).getBytes(), 0, ((String) part).length());
            } else {
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void compactFormForPlainSeparatorPattern() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new FilterSerializer().writeFilters(out, Collections.singletonList(new SeparatorRule("ads.com", 0x1234, true, null, 7)));
        // One rule follows 0,0,0,1; 0x1234 goes high byte first; 0,7 precedes the seven chars of
        // ads.com.
        assertArrayEquals(bytes(0, 0, 0, 1, 12, 0x12, 0x34, 7, 0, 7, "ads.com"), out.toByteArray());
    }

    @Test
    public void fullFormWithKeywordAndDomains() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UrlContainsRule rule = new UrlContainsRule("/AdServer/x", 3, new SingleDomainLookup(false, "example.com"), 1);
        new FilterSerializer().writeFilterPairs(out, Collections.singletonList(new Pair<>(rule, "on")));
        // Each text follows its length: 11 for /AdServer/x, 8 for adserver, 11 for example.com, 2
        // for on.
        assertArrayEquals(bytes(0, 0, 0, 1, 1, 0, 3, 1, 0, 11, "/AdServer/x", 1, 0, 8, "adserver",
                1, 0, 0, 11, "example.com", 0, 0, 2, "on"), out.toByteArray());
    }
}
