/*
 * Builds the menu binding from its inflated view and labels the four action buttons. The public
 * constructor maps 30 slots, and the private one casts each slot into its field. It then clears
 * the tags of the root and the four buttons, stores the binding on the view, and calls G(), which
 * sets bit 0x1 and requests a rebind. executeBindings() takes and clears the flags under the lock
 * and, if bit 0x1 was set, passes each button with its string to ViewUtils.setButtonLabel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.transform.ViewUtils;
import com.ixrolix.webbrowser.R;

public class MenuBindingImpl extends MenuBinding {

  public long mDirtyFlags = -1L;

  public MenuBindingImpl(DataBindingComponent component, View view) {
    // Slot 0 is the root LinearLayout, slots 1 to 4 are the back, forward, reload and bookmarks
    // buttons, and slots 5 to 29 come from VIEWS_WITH_IDS.
    this(component, view, ViewDataBinding.mapBindings(component, view, 30, null, VIEWS_WITH_IDS));
  }

  private MenuBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Arguments follow MenuBinding's parameter order, not slot order. For example, slot 24, mapped
    // from R.id.menuItemAdBlock, is the seventh view argument, so each cast must match the view
    // type at that ID.
    super(component, view, 0, (View) bindings[6], (View) bindings[16], (View) bindings[21], (View) bindings[25], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (CheckBox) bindings[24], (TextView) bindings[12], (
      TextView) bindings[20], (TextView) bindings[17], (CheckBox) bindings[23], (CheckBox) bindings[22], (TextView) bindings[14], (TextView) bindings[29], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[10], (
      TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[27], (TextView) bindings[11], (TextView) bindings[28], (TextView) bindings[18], (TextView) bindings[26], (ImageButton) bindings[1], (ImageButton) bindings[4], (
      ImageButton) bindings[2], (ImageButton) bindings[3], (ScrollView) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    // These four buttons have their tags cleared along with the root; they are the same set of
    // views that executeBindings() labels.
    this.actionBackButton.setTag(null);
    this.actionBookmarksButton.setTag(null);
    this.actionForwardButton.setTag(null);
    this.actionReloadButton.setTag(null);
    view.setTag(R.id.dataBinding, this);
    G();
  }

  @Override
  public void executeBindings() {
    long flag = 0;
    synchronized (this) {
      flag = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Bit 0x1 is the only bit G() sets, so a rebind after G() labels all four buttons, and a
    // second rebind without G() changes nothing.
    if ((flag & 0x1L) != 0L) {
      ViewUtils.setButtonLabel(this.actionBackButton, R.string.action_back, actionBackButton);
      ViewUtils.setButtonLabel(this.actionBookmarksButton, R.string.action_bookmarks, actionBookmarksButton);
      ViewUtils.setButtonLabel(this.actionForwardButton, R.string.action_forward, actionForwardButton);
      ViewUtils.setButtonLabel(this.actionReloadButton, R.string.action_reload, actionReloadButton);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void G() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.header, 5);
    VIEWS_WITH_IDS.put(R.id.divider1, 6);
    VIEWS_WITH_IDS.put(R.id.scrollViewItems, 7);
    VIEWS_WITH_IDS.put(R.id.layoutMenuItems, 8);
    VIEWS_WITH_IDS.put(R.id.menuItemNewTab, 9);
    VIEWS_WITH_IDS.put(R.id.menuItemIncognito, 10);
    VIEWS_WITH_IDS.put(R.id.menuItemSessions, 11);
    VIEWS_WITH_IDS.put(R.id.menuItemAddBookmark, 12);
    VIEWS_WITH_IDS.put(R.id.menuItemHistory, 13);
    VIEWS_WITH_IDS.put(R.id.menuItemDownloads, 14);
    VIEWS_WITH_IDS.put(R.id.menuItemPrint, 15);
    VIEWS_WITH_IDS.put(R.id.divider2, 16);
    VIEWS_WITH_IDS.put(R.id.menuItemCopyLink, 17);
    VIEWS_WITH_IDS.put(R.id.menuItemShare, 18);
    VIEWS_WITH_IDS.put(R.id.menuItemFind, 19);
    VIEWS_WITH_IDS.put(R.id.menuItemAddToHome, 20);
    VIEWS_WITH_IDS.put(R.id.divider3, 21);
    VIEWS_WITH_IDS.put(R.id.menuItemDesktopMode, 22);
    VIEWS_WITH_IDS.put(R.id.menuItemDarkMode, 23);
    VIEWS_WITH_IDS.put(R.id.menuItemAdBlock, 24);
    VIEWS_WITH_IDS.put(R.id.divider4, 25);
    VIEWS_WITH_IDS.put(R.id.menuItemTranslate, 26);
    VIEWS_WITH_IDS.put(R.id.menuItemReaderMode, 27);
    VIEWS_WITH_IDS.put(R.id.menuItemSettings, 28);
    VIEWS_WITH_IDS.put(R.id.menuItemExit, 29);
  }
}
