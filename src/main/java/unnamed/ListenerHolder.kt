package unnamed

/** The snackbar handle a sheet keeps to reuse for its favourite messages (MultiActionHandler). */
typealias ListenerHolder = com.google.android.material.snackbar.Snackbar
