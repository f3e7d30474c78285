package unnamed

/**
 * Where writing an email from the confirmation sheet stands (WriteViewModel.writeEmailGuideState):
 * Idle until it starts and again after resetState.
 */
sealed class WriteEmailGuideState {
    object Idle : WriteEmailGuideState()
    object Loading : WriteEmailGuideState()
    data class Success(val emailBody: String, val emailSubject: String) : WriteEmailGuideState()
    /** The guide failed; the sheet stays usable. */
    data class FailedInGuide(val errorMessage: String) : WriteEmailGuideState()
    data class Failed(val errorMessage: String) : WriteEmailGuideState()
}
