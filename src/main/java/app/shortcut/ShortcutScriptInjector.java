/*
 * One-argument function that fills in the shortcut page's HTML document in place and returns Unit.
 * It sets the output charset to UTF-8 and passes the first body script through two string
 * replacements, the first of which uses the stored token as its replacement. When shortcuts are
 * enabled in the helper's themes, it writes localized button labels and four shortcut links, and
 * gives each link an icon. When shortcuts are disabled, it hides the whole shortcuts block
 * instead.
 */
package app.shortcut;

import android.graphics.Color;
import android.webkit.URLUtil;

import app.transform.BaseTransformer;
import app.transform.ViewUtils;

import com.ixrolix.webbrowser.R;

import helpers.CommonUtils;

import html.HtmlDocument;
import html.HtmlElement;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import text.CharSequenceUtils;
import text.StringReplaceUtils;

public final class ShortcutScriptInjector extends Lambda implements Function1 {
    public final ShortcutHelper host;
    public final String token;

    @Override
    public Object invoke(Object obj) {
        try {
            HtmlDocument document = (HtmlDocument) obj;
            BaseTransformer.requireNonNullParameter(document, "");
            document.outputSettings.charset("UTF-8");
            ShortcutHelper shortcutHelper = this.host;
            String replacement = this.token;
            HtmlElement body = document.body();
            BaseTransformer.requireNonNullWithMessage(body, "body()");
            // Only the first script element in the body is rewritten; the document must contain
            // one there.
            HtmlElement script = body.select("script").first();
            String scriptHtml = script.getHtml();
            BaseTransformer.requireNonNullWithMessage(scriptHtml, "html()");
            String replaced = StringReplaceUtils.replaceAll(scriptHtml, "", replacement, false, 4);
            script.setHtml(StringReplaceUtils.replaceAll(replaced, "&", "", false, 4));
            if (shortcutHelper.themes.isShortcutsEnabled()) {
                // List order fixes the element numbering: shortcut one goes to link1, shortcut
                // four to link4.
                ArrayList links = CommonUtils.newArrayList(new String[]{shortcutHelper.themes.getShortcutOne(), shortcutHelper.themes.getShortcutTwo(), shortcutHelper.themes.getShortcutThree(), shortcutHelper.themes.getShortcutFour()});
                body.getElementById("edit_shortcuts").setText(shortcutHelper.resources.getString(R.string.edit_shortcuts));
                body.getElementById("apply").setText(shortcutHelper.resources.getString(R.string.apply));
                body.getElementById("close").setText(shortcutHelper.resources.getString(R.string.close));
                body.getElementById("").setAttribute("href", (String) links.get(0));
                body.getElementById("").setAttribute("href", (String) links.get(1));
                body.getElementById("").setAttribute("href", (String) links.get(2));
                body.getElementById("").setAttribute("href", (String) links.get(3));
                Iterator iterator = links.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // position is one-based, so the element id for list index 2 is "link3".
                    int position = index + 1;
                    if (index < 0) {
                        CommonUtils.throwIndexOverflow();
                        throw null;
                    }
                    String link = (String) next;
                    // Valid URLs try the site's favicon first, and other values get a fixed
                    // generated icon straight away.
                    if (URLUtil.isValidUrl(link)) {
                        // If this URL cannot be built, the resulting MalformedURLException leaves
                        // invoke through the catch below unchanged.
                        URL url = new URL(StringReplaceUtils.replaceFirst(link, "", "", false, 4));
                        String hostName = url.getHost();
                        BaseTransformer.requireNonNullWithMessage(hostName, "url.host");
                        // The icon is a 64×64 gray tile showing the host's first letter in upper
                        // case; a host starting with 'w' gets a 'W'.
                        String iconBase64 = ShortcutHelper.toIconBase64(shortcutHelper, CommonUtils.createLetterBitmap(Character.toUpperCase(CharSequenceUtils.firstChar(hostName)), 64, 64, Color.GRAY));
                        body.getElementById("link" + position).setAttribute("src", link + "/favicon.ico");
                        // If the favicon fails to load, the browser runs this handler, which swaps
                        // in the letter tile as a base64 PNG data URL.
                        body.getElementById("link" + position).setAttribute("onerror", "this.src = 'data:image/png;base64," + iconBase64 + "';");
                    } else {
                        String fallbackIconBase64 = ShortcutHelper.toIconBase64(shortcutHelper, CommonUtils.createLetterBitmap((char) 63, 64, 64, Color.GRAY));
                        body.getElementById("link" + position).setAttribute("src", ViewUtils.join("data:image/png;base64,", fallbackIconBase64));
                    }
                    index = position;
                }
            } else {
                // An inline style hides the container, so no shortcut links or labels are filled
                // in.
                body.getElementById("shortcuts").setAttribute("style", "display: none;");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public ShortcutScriptInjector(ShortcutHelper shortcutHelper, String token) {
        // Arity 1 matches invoke's single document argument.
        super(1);
        this.host = shortcutHelper;
        this.token = token;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
