/*
 * Runs each kind of URL filter rule against sample addresses. For each rule it checks the numeric
 * type code and which addresses match, with a leading ! marking an expected miss. The cases cover
 * substring, host-and-path, separator, wildcard, pattern and regex rules. The domain lookup cases
 * resolve a host by its most specific stored suffix.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.internal.runners.statements.FailOnTimeout;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    // Asserts the rule's type and, for each url, whether it matches (a leading '!' means it must not).
    private static void check(FilterRule rule, int type, String... urls) {
        assertEquals(type, rule.getType());
        for (String url : urls) {
            boolean expected = !url.startsWith("!");
            assertEquals(rule.filter + " ~ " + url, expected, rule.matches(Uri.parse(expected ? url : url.substring(1))));
        }
    }

    @Test
    public void substringRules() {
        check(new UrlContainsRule("/ads/", 0, null, 0), 1, "http://x.com/ads/1", "!http://x.com/ADS/1");
        // host only; the whole text when there is no host
        check(new HostContainsRule("ads", 0, true, null, 0), 3, "http://ads.com/", "!http://x.com/ads", "!http://ADS.com/", "mailto:ads@x");
    }

    @Test
    public void hostPathRule() {
        // The first rule matches only the exact host. The second also accepts subdomains, but not
        // a host that merely ends with the text, nor a path that contains it.
        check(new HostPathRule("example.com", 0, false, null, 0, 0), 2, "http://example.com/a", "!http://a.example.com/");
        check(new HostPathRule("EXAMPLE.com", 0, true, null, 0, 1), 4, "http://a.example.com/a", "!http://badexample.com/", "!http://x.com/example.com");
        check(new HostPathRule("EXAMPLE.com", 0, false, null, 0, 1), 4, "!http://example.com/");
    }

    @Test
    public void separatorRule() {
        // The text must be followed by a separator such as ? or by the end of the address, so adsx
        // misses. Letter case in the host matters here.
        check(new SeparatorRule("x.com/ads", 0, null, 0), 5, "http://x.com/ads?a=1", "http://x.com/ads", "!http://x.com/adsx", "!http://X.com/ads");
        // Subdomains match in any letter case, but the text must start at a host label and end at
        // a separator or the end. So badexample and example.company miss.
        check(new SeparatorRule("example.com", 0, true, null, 0), 6, "http://a.EXAMPLE.com/x", "http://example.com",
                "!http://badexample.com/", "!http://example.company/");
    }

    @Test
    public void wildcardAndRegexRules() {
        // * spans any run of characters. With true the path's letter case is ignored, and with
        // false it is not.
        check(new TrieRule("*/ads/*.gif", 0, true, null, 0), 7, "http://x.com/ADS/a.gif", "!http://x.com/ads/a.png");
        check(new TrieRule("*/ads/*.gif", 0, false, null, 0), 7, "!http://x.com/ADS/a.gif");
        check(new HostTrieRule("ads.*.com", 0, false, null, 0), 8, "http://ADS.x.com/a", "!http://x.com/ads.y.com");
        check(new PatternMatchRule("ads[0-9]+", 0, false, null, 0), 9, "http://x.com/?q=ads12", "!http://x.com/?q=ADS12");
        check(new PatternMatchRule("ads[0-9]+", 0, true, null, 0), 9, "http://x.com/?q=ADS12");
        check(new RegexRule("^ads[0-9]\\.", 0, false, null, 0), 10, "http://ADS1.x.com/", "!http://x.com/ads1.");
        assertTrue(new RegexRule("a", 0, false, null, 0).isRegex());
        assertFalse(new UrlContainsRule("a", 0, null, 0).isRegex());
    }

    @Test
    public void patternRule() {
        // In pattern text, * spans any characters, and ^ needs a separator character after it. A |
        // at either end anchors to the start or end of the address, and || anchors to a host
        // label.
        check(new PatternRule("x.com/*.gif", 0, false, null, 0), 11, "http://x.com/a/b.gif", "!http://x.com/a/b.png");
        check(new PatternRule("x.com/ads*", 0, false, null, 0), 11, "http://x.com/ads", "http://x.com/ads1", "!http://x.com/ad");
        // / and ? count as separators for ^, but a dot does not, and neither does the end of the
        // address.
        check(new PatternRule("ads^", 0, false, null, 0), 11, "http://x.com/ads/b", "http://x.com/ads?x", "!http://ads.x.com/", "!http://x.com/ads");
        check(new PatternRule("|http://ads", 0, false, null, 0), 11, "http://ads.x.com/", "!https://ads.x.com/",
                "!http://x.com/?u=http://ads", "!http://x.com/a");
        check(new PatternRule("banner|", 0, false, null, 0), 11, "http://x.com/banner", "!http://x.com/banner.gif");
        check(new PatternRule("||example.com^", 0, false, null, 0), 11, "http://ads.example.com/b", "https://example.com/a?x",
                "!http://badexample.com/ads", "!http://x.com/example.com/");
        check(new PatternRule("ADS", 0, false, null, 0), 11, "http://x.com/ADS", "!http://x.com/ads");
        check(new PatternRule("||EXAMPLE.com^", 0, true, null, 0), 11, "http://ads.example.com/b");
    }

    // an anchored pattern whose '^' meets a non-separator moves on to the next host label; it used to loop forever.
    // Robolectric's test timeout only interrupts, which a busy loop never sees; JUnit's own runs the check on its own thread.
    @Test
    public void anchoredSeparatorMismatch() throws Throwable {
        FailOnTimeout.builder().withTimeout(10, TimeUnit.SECONDS).build(new Statement() {
            @Override
            public void evaluate() {
                // tracker.network misses because the character after the text is not a separator.
                // cdn.tracker.net matches at a later label, and nottracker.net starts no label.
                check(new PatternRule("||tracker.net^", 0, false, null, 0), 11, "!https://tracker.network/", "https://tracker.net/pixel",
                        "https://cdn.tracker.net/x", "!https://nottracker.net/");
                check(new PatternRule("||cdn.io^", 0, false, null, 0), 11, "!https://cdn.io.evil.com/");
            }
        }).evaluate();
    }

    @Test
    public void domainLookups() {
        // A lookup returns the value of the host's most specific stored suffix, matched at dots. A
        // host with no stored suffix, or a bare top-level label, gives null.
        DomainBooleanMap map = new DomainBooleanMap(2);
        map.put("example.com", true);
        map.put("a.example.com", false);
        assertEquals(Boolean.TRUE, map.matchDomain("b.example.com"));
        assertEquals(Boolean.FALSE, map.matchDomain("x.a.example.com"));
        assertNull(map.matchDomain("example.org"));
        assertNull(map.matchDomain("com"));

        // The single lookup matches its domain and any subdomain. badexample.com gives null
        // because the match must start at a label.
        SingleDomainLookup single = new SingleDomainLookup(true, "example.com");
        assertEquals(Boolean.TRUE, single.matchDomain("example.com"));
        assertEquals(Boolean.TRUE, single.matchDomain("a.example.com"));
        assertNull(single.matchDomain("badexample.com"));
    }
}
