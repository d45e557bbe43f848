/*
 * Callback interface that receives a new scroll position along with the previous one.
 */
package app.scroll;

public interface ScrollListener {
    void onScrollChanged(int scrollX, int scrollY, int previousScrollX, int previousScrollY);
}
