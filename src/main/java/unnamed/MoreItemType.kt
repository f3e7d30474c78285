package unnamed

import ai.content.generator.writer.assistant.R
import androidx.annotation.StringRes

/** What a More row does (LambdaDispatcher case 10); [title] is the row's text. */
enum class MoreItemType(@StringRes val title: Int) {
    SETTINGS(R.string.more_open_settings),
    SHARE(R.string.more_share),
    REVIEW(R.string.more_review),
    ACCOUNT(R.string.more_account),
    INTRODUCTION(R.string.more_introduction),
    CONTACT_US(R.string.more_contact_us),
    APPFINITY(R.string.more_other_apps),
}
