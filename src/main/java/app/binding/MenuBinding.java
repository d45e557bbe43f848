/*
 * Gives the browser's main menu binding typed fields for its header, four action buttons, the
 * scrollable item list with its dividers, and each menu item. MenuBindingImpl maps the 30 views
 * and passes them in. Most items are TextViews, but desktop mode, dark mode and ad blocking are
 * CheckBoxes, so those three carry a checked state.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {

  /**
   * In MenuBindingImpl.executeBindings() these four buttons are the only views given labels.
   */
  public final ImageButton actionBackButton;
  public final ImageButton actionBookmarksButton;
  public final ImageButton actionForwardButton;
  public final ImageButton actionReloadButton;
  /**
   * The four plain View dividers are mapped in MenuBindingImpl by the IDs divider1 to divider4.
   */
  public final View dividerFour;
  public final View dividerOne;
  public final View dividerThree;
  public final View dividerTwo;
  public final LinearLayout headerLayout;
  public final TextView menuItemAddBookmark;
  public final TextView menuItemAddToHome;
  public final CheckBox menuItemAdBlock;
  public final TextView menuItemCopyLink;
  public final CheckBox menuItemDarkMode;
  public final CheckBox menuItemDesktopMode;
  public final TextView menuItemDownloads;
  public final TextView menuItemExit;
  public final TextView menuItemFind;
  public final TextView menuItemHistory;
  public final TextView menuItemIncognito;
  public final TextView menuItemNewTab;
  public final TextView menuItemPrint;
  public final TextView menuItemReaderMode;
  public final TextView menuItemSessions;
  public final TextView menuItemSettings;
  public final TextView menuItemShare;
  public final TextView menuItemTranslate;
  public final ScrollView scrollViewItems;
  public final LinearLayout menuItemsLayout;
  public static final int NO_FLAGS = 0;

  /**
   * Parameter order differs from both field order and slot order, and each argument is matched by
   * position only. Adding or moving a view therefore means changing this list and the casts in
   * MenuBindingImpl together. For example, menuItemAdBlock, the seventh view argument, receives
   * slot 24.
   */
  public MenuBinding(Object component,
    View view,
    int variableIndex, View dividerOne,
    View dividerTwo,
    View dividerThree,
    View dividerFour,
    LinearLayout headerLayout,
    LinearLayout menuItemsLayout, CheckBox menuItemAdBlock,
    TextView menuItemAddBookmark,
    TextView menuItemAddToHome,
    TextView menuItemCopyLink,
    CheckBox menuItemDarkMode, CheckBox menuItemDesktopMode,
    TextView menuItemDownloads,
    TextView menuItemExit,
    TextView menuItemFind,
    TextView menuItemHistory,
    TextView menuItemIncognito,
    TextView menuItemNewTab,
    TextView menuItemPrint,
    TextView menuItemReaderMode,
    TextView menuItemSessions,
    TextView menuItemSettings,
    TextView menuItemShare,
    TextView menuItemTranslate,
    ImageButton actionBackButton,
    ImageButton actionBookmarksButton,
    ImageButton actionForwardButton,
    ImageButton actionReloadButton,
    ScrollView scrollViewItems) {
    super(component, view, variableIndex);
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.headerLayout = headerLayout;
    this.menuItemsLayout = menuItemsLayout;
    this.menuItemAdBlock = menuItemAdBlock;
    this.menuItemAddBookmark = menuItemAddBookmark;
    this.menuItemAddToHome = menuItemAddToHome;
    this.menuItemCopyLink = menuItemCopyLink;
    this.menuItemDarkMode = menuItemDarkMode;
    this.menuItemDesktopMode = menuItemDesktopMode;
    this.menuItemDownloads = menuItemDownloads;
    this.menuItemExit = menuItemExit;
    this.menuItemFind = menuItemFind;
    this.menuItemHistory = menuItemHistory;
    this.menuItemIncognito = menuItemIncognito;
    this.menuItemNewTab = menuItemNewTab;
    this.menuItemPrint = menuItemPrint;
    this.menuItemReaderMode = menuItemReaderMode;
    this.menuItemSessions = menuItemSessions;
    this.menuItemSettings = menuItemSettings;
    this.menuItemShare = menuItemShare;
    this.menuItemTranslate = menuItemTranslate;
    this.actionBackButton = actionBackButton;
    this.actionBookmarksButton = actionBookmarksButton;
    this.actionForwardButton = actionForwardButton;
    this.actionReloadButton = actionReloadButton;
    this.scrollViewItems = scrollViewItems;
  }
}
