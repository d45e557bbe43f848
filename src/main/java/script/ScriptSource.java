/*
 * Supplies one script as a string through a single getter.
 */
package script;

public interface ScriptSource {
    String getScrollFixScript();
}
