package unnamed

import androidx.lifecycle.ViewModel

/** The base of the app's view models; their work runs in viewModelScope. */
abstract class BaseViewModel : ViewModel()
