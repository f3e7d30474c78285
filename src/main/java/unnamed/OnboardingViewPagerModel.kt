package unnamed

import androidx.annotation.DrawableRes

/** One onboarding page: its title, description and image. */
data class OnboardingViewPagerModel(
    val title: String,
    val description: String,
    @DrawableRes val drawable: Int
)
