package unnamed

/**
 * Genie error
 *
 * @param msg error message
 */
data class GenieError(val msg: String , val type: GenieErrorType)
