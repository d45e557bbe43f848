/*
 * Rule of type 11 that matches a URL against a wildcard pattern with a hand-written backtracking
 * scan instead of a regex. Each pass of the outer loop first searches the URL for the pattern
 * character at pi, unless skipSearch is set, and then compares the rest of the pattern from the
 * URL position that follows. A '*' starts a new pass with a new search. A mismatch either retries
 * further along the URL, moves on to the next host label, or fails. The constructor sets anchored
 * for patterns that start with "||".
 */
package app.filter;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class PatternRule extends FilterRule {
    /**
     * Set when the pattern starts with "||"; matching then begins at the host, and retries happen
     * only at the start of a host label.
     */
    public final boolean anchored;

    @Override public int getType() {
        return 11;
    }

    // '*' matches any run of characters, '^' a separator character; a leading "||" starts after the scheme,
    // a single leading '|' at the URL start
    @Override
    public boolean matches(Uri url) {
        String urlstr = url.toString();
        int len = urlstr.length();
        boolean result = false;
        boolean skipSearch;
        int ui;
        int pi;

        if (anchored) {
            ui = StringsKt.indexOf(urlstr, ':', 0, false);
            if (ui < 0) {
                return result;
            }
            int spi = ui + 1;
            if (spi >= len || urlstr.charAt(spi) != '/') {
                return result;
            }
            ui += 2;
            while (ui < len && urlstr.charAt(ui) == '/') {
                ui++;
            }
            // pi points at the second '|', so the first compare begins with the pattern character
            // after "||". skipSearch stays set, so later passes never search and only compare.
            skipSearch = true;
            pi = 1;
        } else {
            ui = 0;
            skipSearch = false;
            pi = 0;
        }
        outer:
        while (true) {
            fail:
            {
                if (ui < len) {
                    if (!skipSearch) {
                        char pc = filter.charAt(pi);
                        if (pc != '|') {
                            // A '*' in search position is just stepped over, and the next pass
                            // searches for the character after it; a pattern whose last character
                            // is '*' matches once it reaches that point.
                            if (pc == '*') {
                                if (filter.length() <= ++pi) {
                                    result = true;
                                    break;
                                }
                                continue;
                            }
                            if (pc == '^') {
                                // find the next separator character
                                int ulen = urlstr.length();
                                while (true) {
                                    if (ui >= ulen) {
                                        ui = -1;
                                        break;
                                    }
                                    char c = urlstr.charAt(ui);
                                    // These inline ranges form the separator set used while a '^'
                                    // is being searched for; the compare loop below uses
                                    // isSeparator instead.
                                    if (c < '%'
                                            || ('&' <= c && c < '-')
                                            || c == '/'
                                            || (':' <= c && c < 'A')
                                            || ('[' <= c && c < '_')
                                            || c == '`'
                                            || ('{' <= c && c < '\u0080')) {
                                        break;
                                    }
                                    ui++;
                                }
                                if (ui < 0) {
                                    break fail;
                                }
                                // ui now points past the separator; if that is the URL end, the
                                // match succeeds only when this '^' is the last pattern character.
                                if (urlstr.length() == ++ui) {
                                    if (pi == StringsKt.getLastIndex(filter)) {
                                        result = true;
                                        break;
                                    }
                                    break fail;
                                }
                            } else {
                                // find the next occurrence of the pattern character
                                int ulen = urlstr.length();
                                while (true) {
                                    if (ui >= ulen) {
                                        ui = -1;
                                        break;
                                    }
                                    char c = urlstr.charAt(ui);
                                    if (pc == c
                                            || ignoreCase && Character.toUpperCase(pc) == Character.toUpperCase(c)) {
                                        break;
                                    }
                                    ui++;
                                }
                                if (pi == filter.length()) {
                                    result = true;
                                    break;
                                }
                                if (ui < 0) {
                                    break fail;
                                }
                                // ui moves past the found character, so the compare starts right
                                // after it, and a retry after a mismatch searches on from the next
                                // position.
                                if (urlstr.length() == ++ui) {
                                    if (pi == StringsKt.getLastIndex(filter)) {
                                        result = true;
                                        break;
                                    }
                                    break fail;
                                }
                            }
                        } else {
                            if (pi == 0 && ui == 0) {
                                // A leading '|' anchors the pattern at the URL start: one compare there.
                                skipSearch = true;
                                continue;
                            }
                            // A '|' in any other position is searched for literally in the URL; a
                            // '|' that is the last pattern character also matches when only the
                            // last URL character remains.
                            if (pi == StringsKt.getLastIndex(filter) && ui == len - 1) {
                                result = true;
                                break;
                            }
                            ui = StringsKt.indexOf(urlstr, '|', ui, false);
                            if (ui < 0) {
                                break;
                            }
                        }
                    }
                    // compare the rest of the pattern from the current position
                    int end = filter.length() + ui - pi - 1;
                    int plen = filter.length();
                    int pj = pi + 1;
                    int uj = ui;
                    while (true) {
                        if (pj < plen) {
                            int next = pj + 1;
                            char pc = filter.charAt(pj);
                            // A '|' as the last pattern character matches only at the URL end;
                            // elsewhere it is compared literally. A last '*' also accepts the empty rest there.
                            if ((pc == '|' || pc == '*') && uj == len && pj == filter.length() - 1) {
                                break;
                            }
                            // If the URL runs out before the pattern does, the else branch moves
                            // ui one step and the pass restarts.
                            if (uj < end && uj < len) {
                                char uc = urlstr.charAt(uj);
                                if (uc == pc) {
                                    uj++;
                                    pj = next;
                                    continue;
                                }
                                if (pc == '*') {
                                    if (next == filter.length()) {
                                        break;
                                    }
                                    ui = uj;
                                    pi = next;
                                    result = false;
                                    skipSearch = false;
                                    continue outer;
                                }
                                // A '^' in the pattern accepts any character for which the base
                                // class isSeparator holds; when ignoreCase is set, other
                                // characters also match regardless of case.
                                if (pc == '^' && isSeparator(uc)) {
                                    uj++;
                                    pj = next;
                                    continue;
                                } else {
                                    if (ignoreCase && Character.toUpperCase(uc) == Character.toUpperCase(pc)) {
                                        uj++;
                                        pj = next;
                                        continue;
                                    }
                                    if (anchored) {
                                        // move on to the next host label
                                        int ulen = urlstr.length();
                                        while (true) {
                                            if (ui < ulen) {
                                                char c = urlstr.charAt(ui);
                                                if (c == '.') {
                                                    break;
                                                }
                                                if (c != '/') {
                                                    ui++;
                                                    continue;
                                                }
                                            }
                                            // Reached on a '/' or the URL end before any '.', so
                                            // there is no further host label and the rule fails.
                                            ui = -1;
                                            break;
                                        }
                                        if (ui < 0) {
                                            break fail;
                                        }
                                        ui++;
                                    } else if (skipSearch) {
                                        break fail;
                                    }
                                }
                            } else {
                                ui++;
                            }
                        } else if (uj == end) {
                            break;
                        }
                        result = false;
                        continue outer;
                    }
                    result = true;
                    break;
                }
            }
            // A pass that starts at or past the URL end lands here with no match, and so does
            // every break out of fail.
            result = false;
            break;
        }
        return result;
    }

    public PatternRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
        // Both leading '|' characters stay in filter; matching skips them by starting with pi at
        // 1.
        anchored = StringsKt.startsWith(filter, "||", false);
    }
}
