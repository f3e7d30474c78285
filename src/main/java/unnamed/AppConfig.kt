package unnamed

object AppConfig {
    /**
     * The OAuth web client id that Google sign-in asks ID tokens for, the audience Firebase Auth's
     * Google provider checks. A placeholder, like the Realtime Database URL.
     */
    const val googleServerClientId = "000000000000-placeholder.apps.googleusercontent.com"
}
