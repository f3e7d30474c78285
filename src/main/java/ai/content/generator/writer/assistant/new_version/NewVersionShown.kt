package ai.content.generator.writer.assistant.new_version

import ai.content.generator.writer.assistant.R
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import unnamed.NewVersionFeature

/** What the new-version screen lists as new. */
val featureItems = listOf(
    NewVersionFeature(R.string.new_version_feature_title_1, R.string.new_version_feature_description_1),
    NewVersionFeature(R.string.new_version_feature_title_2, R.string.new_version_feature_description_2),
    NewVersionFeature(R.string.new_version_feature_title_3, R.string.new_version_feature_description_3)
)

/**
 * The continue action: marks the new-version screen shown (the next start no longer routes here)
 * and moves on to chat, which becomes the only screen on the back stack (onboarding, when it came
 * first, and this screen are left behind: back from chat leaves the app).
 */
fun NewVersionFragment.onNewVersionShown() {
    dataStoreManager.saveBoolean(dataStoreManager.newVersionShownPref, true)
    val navController = findNavController()
    navController.navigate(R.id.chat_destination, null, navOptions {
        popUpTo(navController.graph.id) { inclusive = false }
    })
}
