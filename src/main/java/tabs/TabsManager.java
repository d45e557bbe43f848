package tabs;

import java.util.ArrayList;

import web.BrowserTab;

/**
 * The open tabs, in the order they were opened, and the one in front.
 */
public final class TabsManager {
    public final ArrayList<BrowserTab> tabs = new ArrayList<>();
    public BrowserTab currentTab;

    public int indexOfCurrentTab() {
        return tabs.indexOf(currentTab);
    }
}
