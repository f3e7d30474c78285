package unnamed

import ai.content.generator.writer.assistant.introduction.IntroductionFragment
import androidx.viewpager2.widget.ViewPager2

/**
 * The introduction's next / start chat action, as ClickDispatcher's kind 13 does it: every page but
 * the last advances by one; on the last page (index 2) the introduction closes and is recorded as
 * shown, then the fragment's listener is told.
 */
fun IntroductionFragment.onNextClicked(pager: ViewPager2) {
    AppInfo.logEvent("next_page_introduction")
    if (pager.currentItem == 2) {
        NavigationHelper.navigateUp(this)
        dataStoreManager.saveBoolean(dataStoreManager.introductionShownPref, true)
        listener?.onIntroductionDone()
        return
    }
    pager.currentItem = pager.currentItem + 1
}
