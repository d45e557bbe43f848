package html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * A parsed HTML page, over jsoup's Document.
 */
public final class HtmlDocument {
    public final Document document;
    public final Document.OutputSettings outputSettings;

    public HtmlDocument(Document document) {
        this.document = document;
        this.outputSettings = document.outputSettings();
    }

    public static HtmlDocument parse(String html) {
        return new HtmlDocument(Jsoup.parse(html));
    }

    public HtmlElement body() {
        return new HtmlElement(document.body());
    }

    public void title(String title) {
        document.title(title);
    }

    // The whole page as text, written with outputSettings.
    public String html() {
        return document.outerHtml();
    }
}
