/*
 * Three constants, AUTO, LIGHT and DARK, with no fields or behaviour.
 */
package app.util;

public enum ColorRoles {
    AUTO,
    LIGHT,
    DARK
}
