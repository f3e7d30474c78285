package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's own screens (CrashActivity). EditRailView only tests a context for it while it
 * walks up to the NavigationActivity; no member is needed beyond AppCompatActivity's.
 */
abstract class BaseActivity : AppCompatActivity()
