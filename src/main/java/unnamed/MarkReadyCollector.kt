package unnamed

public suspend fun PreferenceState.markReady(action: suspend (value: PreferenceState) -> PreferenceState): PreferenceState {
    // The action runs first, and the cast below throws unless it returns a MutablePreferenceState.
    val result = action(this)
    // The transformed value is flagged on the result, not on the input
    (result as MutablePreferenceState).readySignal.set(true)
    return result
}
