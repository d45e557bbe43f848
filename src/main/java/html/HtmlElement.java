package html;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * One element of an HtmlDocument, over jsoup's Element.
 */
public final class HtmlElement {
    public final Element element;

    public HtmlElement(Element element) {
        this.element = element;
    }

    public Selection select(String cssQuery) {
        return new Selection(element.select(cssQuery));
    }

    // The first element, this one included, whose id equals the argument; elements without an
    // id have the id "". Null when there is none.
    public HtmlElement getElementById(String id) {
        for (Element candidate : element.getAllElements()) {
            if (candidate.id().equals(id)) {
                return new HtmlElement(candidate);
            }
        }
        return null;
    }

    public String getHtml() {
        return element.html();
    }

    public void setHtml(String html) {
        element.html(html);
    }

    public void setText(String text) {
        element.text(text);
    }

    public void setAttribute(String name, String value) {
        element.attr(name, value);
    }

    public void remove() {
        element.remove();
    }

    @Override
    public HtmlElement clone() {
        return new HtmlElement(element.clone());
    }

    public void appendChild(HtmlElement child) {
        element.appendChild(child.element);
    }

    /**
     * The elements a CSS query matched.
     */
    public static final class Selection {
        public final Elements elements;

        public Selection(Elements elements) {
            this.elements = elements;
        }

        public HtmlElement first() {
            return new HtmlElement(elements.first());
        }
    }
}
