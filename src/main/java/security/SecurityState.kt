package security

/** The connection state the URL bar shows an icon for. */
sealed class SecurityState {
    object None : SecurityState()

    object Secure : SecurityState()

    object Unsecured : SecurityState()
}
