package unnamed

/** The form's field errors; null where the field is fine. */
data class FormState(
    val messageError: String? = null,
    val subjectError: String? = null,
)
