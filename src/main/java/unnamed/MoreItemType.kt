package unnamed

import ai.content.generator.writer.assistant.R
import android.content.Context
import androidx.annotation.StringRes

/**
 * What a More row does (LambdaDispatcher case 10; MoreFragment itself opens the privacy policy and
 * the terms); [title] is the row's text.
 */
enum class MoreItemType(@StringRes val title: Int) {
    SETTINGS(R.string.more_open_settings),
    PRIVACY_POLICY(R.string.more_privacy_policy),
    TERMS_OF_USE(R.string.more_terms_use),
    SHARE(R.string.more_share),
    REVIEW(R.string.more_review),
    ACCOUNT(R.string.more_account),
    INTRODUCTION(R.string.more_introduction),
    CONTACT_US(R.string.more_contact_us),
    APPFINITY(R.string.more_other_apps);

    companion object {
        /** The More row titled [title] as a MoreItem (no icon: the rows show none); null for a title no type has. */
        fun item(context: Context, title: String): MoreItem? =
            entries.firstOrNull { context.getString(it.title) == title }?.let { MoreItem(0, title, it) }
    }
}
