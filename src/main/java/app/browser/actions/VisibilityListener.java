/*
 * Callback with one method reporting whether loading is in progress.
 */
package app.browser.actions;

public interface VisibilityListener {
    void setLoading(boolean bloading);
}
