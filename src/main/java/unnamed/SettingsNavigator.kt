package unnamed

import javax.inject.Inject

/**
 * The navigator the chat settings sheet is given (ChatSettingsFragment); the sheet opens the
 * system's text-to-speech settings itself (ClickDispatcher case 6, LambdaDispatcher case 3).
 */
class SettingsNavigator @Inject constructor()
