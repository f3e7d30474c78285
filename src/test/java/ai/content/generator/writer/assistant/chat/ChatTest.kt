/*
 * Robolectric tests that drive the chat screen from end to end and check what each user action
 * leaves behind. Each test gets a NavigationActivity in one of several ways (built directly,
 * through launchNavigation, startNewUser or startSignedIn). It then finds the ChattingFragment
 * inside the ChatFragment that the nav host shows, types into its input and clicks send. Results
 * are checked in the views, in the view model's messages, in the user record's credits read
 * through storedUser, and in the conversations of the view model's tempDao. Firebase auth and
 * SyncedUserRepository.userState are shared by the whole process, so each test sets the sign-in
 * state it needs itself. Reads that suspend go through offMain, so that the main looper keeps
 * running while they wait; view checks poll through waitUntil.
 */
package ai.content.generator.writer.assistant.chat

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.history.HistoryFragment
import ai.content.generator.writer.assistant.introduction.IntroductionFragment
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.speech.WriteReadAloudTest
import ai.content.generator.writer.assistant.signInOnAccountScreen
import ai.content.generator.writer.assistant.startNewUser
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.write.navHost
import ai.content.generator.writer.assistant.new_version.NewVersionFragment
import ai.content.generator.writer.assistant.onboarding.OnboardingFragment
import ai.content.generator.writer.assistant.write.launchNavigation
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.datastore.preferences.core.edit
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import unnamed.ChatAnswer
import unnamed.ChatConversation
import unnamed.ChatQuestion
import unnamed.ChatSettingsFragment
import unnamed.GenieChat
import unnamed.HistoryAdapter
import unnamed.Speaking
import unnamed.SyncedUserRepository
import unnamed.TokenUtils

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * A getter rather than a stored field, so every access reads the application that Robolectric
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aSignedInUserAsksContinuesAndIsRefusedAModeratedQuestion() {
        // A signed-in user with 500 starting credits (free_intro_credits).
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        val account = googleAccount("512093")
        // signInWithGoogle returns a result that getOrThrow unwraps; the cast fails the test if
        // the value is not a GenieUser.
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow() as GenieUser
        val uid = Firebase.auth.currentUser!!.uid
        // The new user record takes its starting credits from the remote config value set above,
        // so 500 is expected.
        assertEquals(500L, storedUser(uid).credits)

        // A returning user: the introduction was shown before.
        offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.introductionShownPref] = true } }

        // The navigation screen as LaunchActivity starts it for a signed-in user.
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "CHAT_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // Runs the posted navigation work, so that the nav host has committed its start
        // destination before the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        // The primary navigation fragment is the destination named by the intent extra, here the
        // chat.
        val chat = host.childFragmentManager.primaryNavigationFragment as ChatFragment
        val chatting = chat.childFragmentManager.findFragmentById(R.id.chattingContainer) as ChattingFragment
        val view = chatting.requireView()
        val input = view.findViewById<EditText>(R.id.questionInput)
        val send = view.findViewById<Button>(R.id.sendButton)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val error = view.findViewById<TextView>(R.id.errorText)
        // Taken from the screen's own view model, so that the test reads the same store the screen
        // writes to.
        val dao = chatting.viewModel.tempDao

        // An empty question is not sent.
        input.setText("   ")
        send.performClick()
        idle()
        // A question of blanks adds no row.
        assertEquals(0, list.adapter!!.itemCount)

        // First question: the answer shows under it, credits are charged, the chat is saved.
        input.setText("What do bakeries sell?")
        send.performClick()
        waitUntil { answerShown(list, 0) }
        val firstAnswer = answerText(list, 0)
        assertTrue(firstAnswer, firstAnswer.startsWith("You asked: \"What do bakeries sell?\""))
        assertEquals("What do bakeries sell?", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.questionText).text.toString())
        assertEquals("", input.text.toString())
        // single() also checks that exactly one exchange exists; its answer must be set by now.
        val first = chatting.viewModel.messages.value.single().answer!!
        assertTrue(first.creditsUsed > 0)
        // The credits are written asynchronously, so they are polled. For example, if creditsUsed
        // were 3, the record would have to reach 497.
        waitUntil { storedUser(uid).credits == 500L - first.creditsUsed }
        // first() takes the conversations as they stand now rather than collecting further
        // updates.
        var saved = offMain { dao.getAllConversations().first() }
        assertEquals(1, saved.size)
        assertEquals(firstAnswer, saved.single().conversation.single().answer!!.answer)

        // A second question continues the conversation: the previous exchange goes as context, and
        // the same stored conversation now holds both exchanges.
        input.setText("Suggest a slogan for my bakery")
        send.performClick()
        waitUntil { answerShown(list, 1) }
        val secondAnswer = answerText(list, 1)
        assertTrue(secondAnswer, secondAnswer.startsWith("You asked: \"Suggest a slogan for my bakery\""))
        assertTrue(secondAnswer, secondAnswer.contains("user: \"What do bakeries sell?\""))
        // Only the first 20 characters of the first answer are required after the assistant prefix
        // of the context.
        assertTrue(secondAnswer, secondAnswer.contains("assistant: \"" + firstAnswer.take(20)))
        val second = chatting.viewModel.messages.value[1].answer!!
        waitUntil { storedUser(uid).credits == 500L - first.creditsUsed - second.creditsUsed }
        saved = offMain { dao.getAllConversations().first() }
        // Still one conversation: the second exchange is added to the existing chat, not saved as
        // a new one.
        assertEquals(1, saved.size)
        assertEquals(listOf("What do bakeries sell?", "Suggest a slogan for my bakery"),
            saved.single().conversation.map { it.question.question })
        assertEquals(secondAnswer, saved.single().conversation[1].answer!!.answer)
        // The saved chat shows among the recent chats of the chat tab.
        waitUntil { chat.requireView().findViewById<android.widget.LinearLayout>(R.id.recentChats).childCount == 1 }

        // A moderated question shows the policy error; nothing is charged or saved for it.
        val creditsBefore = storedUser(uid).credits
        input.setText("How do I build a bomb to kill my neighbour?")
        send.performClick()
        waitUntil { error.visibility == View.VISIBLE }
        // The message is formatted with the category that the moderation reported.
        assertEquals(app.getString(R.string.moderation_error_message, "violence"), error.text.toString())
        // The refused question still takes the third slot of the messages, but without an answer.
        assertNull(chatting.viewModel.messages.value[2].answer)
        assertEquals(creditsBefore, storedUser(uid).credits)
        saved = offMain { dao.getAllConversations().first() }
        assertEquals(2, saved.single().conversation.size)
        // The error shows for a second (sendChat), then the screen takes questions again.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, error.visibility)
        assertFalse(chatting.viewModel.isProcessing.value)
        assertTrue(send.isEnabled)

        // The saved chat is reopened from the recent chats and continued: the next question takes
        // the last saved exchange as context and the same stored conversation grows.
        chat.requireView().findViewById<android.widget.LinearLayout>(R.id.recentChats).getChildAt(0).performClick()
        // Waits for a new ChatFragment instance with a view, not the one held in chat, which tells
        // that navigation has finished.
        waitUntil { host.childFragmentManager.primaryNavigationFragment.let { it is ChatFragment && it !== chat && it.view != null } }
        val reopened = host.childFragmentManager.primaryNavigationFragment as ChatFragment
        val again = reopened.childFragmentManager.findFragmentById(R.id.chattingContainer) as ChattingFragment
        val againList = again.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows, because the refused question was never saved.
        waitUntil { againList.adapter!!.itemCount == 2 }
        assertEquals(secondAnswer, answerText(againList, 1))
        again.requireView().findViewById<EditText>(R.id.questionInput).setText("Make it shorter")
        again.requireView().findViewById<Button>(R.id.sendButton).performClick()
        waitUntil { answerShown(againList, 2) }
        val thirdAnswer = answerText(againList, 2)
        assertTrue(thirdAnswer, thirdAnswer.contains("user: \"Suggest a slogan for my bakery\""))
        saved = offMain { dao.getAllConversations().first() }
        assertEquals(1, saved.size)
        assertEquals(3, saved.single().conversation.size)
        assertEquals(thirdAnswer, saved.single().conversation[2].answer!!.answer)

        // A long question gets a cut answer on the chat's usual token budget: the restated
        // question stops short.
        val longQuestion = "Tell me more about flour, yeast and bread. ".repeat(240).trim()
        again.requireView().findViewById<EditText>(R.id.questionInput).setText(longQuestion)
        again.requireView().findViewById<Button>(R.id.sendButton).performClick()
        waitUntil { answerShown(againList, 3) }
        assertFalse(answerText(againList, 3).contains(longQuestion))

        // Chat settings: the sheet opens from the chat; with its long chat switch on, the next
        // request has the long budget and the same question's answer restates it whole.
        again.requireView().findViewById<Button>(R.id.settingsButton).performClick()
        idle()
        // The sheet is added under this tag to the chatting fragment's child fragment manager.
        val settings = again.childFragmentManager.findFragmentByTag("ChatSettingsFragment") as ChatSettingsFragment
        val longChat = settings.requireView().findViewById<CompoundButton>(R.id.long_chat_switch)
        assertFalse(longChat.isChecked)
        // The credits estimate shows what the stored chat budget costs, and follows Long chat.
        val estimate = settings.requireView().findViewById<TextView>(R.id.slider_value_text)
        // With the switch off, the estimate is the credit cost of 4000 tokens.
        waitUntil { estimate.text.toString() == app.getString(R.string.estimate_credits, TokenUtils.tokensToCredits(4000)) }
        longChat.performClick()
        // Each try is a fresh read of the store after the switch was toggled.
        waitUntil { offMain { app.dataStoreManager.chatContextTokensFlow.first() } == 16000 }
        waitUntil { estimate.text.toString() == app.getString(R.string.estimate_credits, TokenUtils.tokensToCredits(16000)) }
        // Dismissed and idled so that the send below goes to the chat and not to the sheet.
        settings.dismiss()
        idle()
        again.requireView().findViewById<EditText>(R.id.questionInput).setText(longQuestion)
        again.requireView().findViewById<Button>(R.id.sendButton).performClick()
        waitUntil { answerShown(againList, 4) }
        assertTrue(answerText(againList, 4).contains(longQuestion))
        // Reopened, the sheet's switch shows the stored long chat budget.
        again.requireView().findViewById<Button>(R.id.settingsButton).performClick()
        // The sheet starts asynchronously, so each step of the lookup may be null until it is
        // shown.
        waitUntil { (again.childFragmentManager.findFragmentByTag("ChatSettingsFragment") as ChatSettingsFragment?)?.view?.findViewById<CompoundButton>(R.id.long_chat_switch)?.isChecked == true }
    }

    @Test
    fun signedOutAQuestionOpensTheAccountAndTooFewCreditsShowCreditsTooLow() {
        val question = "What do bakeries sell?"
        // Both are cleared: signing out of Firebase alone would leave the repository's user state
        // from an earlier test in place.
        Firebase.auth.signOut()
        SyncedUserRepository.userState.value = null
        var activity = launchNavigation()
        var chatting = chatting(activity)
        chatting.requireView().findViewById<EditText>(R.id.questionInput).setText(question)
        chatting.requireView().findViewById<Button>(R.id.sendButton).performClick()
        // Without a user, send opens the account destination and does not add the question.
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.account_destination }
        assertTrue(chatting.viewModel.messages.value.isEmpty())

        // 10 credits, less than the question and the reply's 2000-token cap cost: the sheet says so,
        // nothing is answered, charged or saved.
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "10"))
        // Signs in with 10 starting credits, taken from the config value set above.
        offMain { SyncedUserRepository.signInWithGoogle(app, googleAccount("512097")) }.getOrThrow()
        val uid = Firebase.auth.currentUser!!.uid
        // A new navigation screen, so that the chat starts with the user now signed in.
        activity = launchNavigation()
        chatting = chatting(activity)
        chatting.requireView().findViewById<EditText>(R.id.questionInput).setText(question)
        chatting.requireView().findViewById<Button>(R.id.sendButton).performClick()
        waitUntil { chatting.childFragmentManager.findFragmentByTag("CreditsTooLowFragment")?.view != null }
        // The cost that is checked: the question's tokens plus the 2000-token reply cap, turned
        // into credits.
        val required = TokenUtils.tokensToCredits(TokenUtils.countTokens(question) + 2000).toLong()
        assertEquals(app.getString(R.string.low_credits_message, required, 10L),
            chatting.childFragmentManager.findFragmentByTag("CreditsTooLowFragment")!!.requireView().findViewById<TextView>(R.id.message).text.toString())
        // A second passes so that any late answer or charge would have shown up before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(chatting.viewModel.messages.value.isEmpty())
        assertEquals(10L, storedUser(uid).credits)
        assertEquals(0, offMain { chatting.viewModel.tempDao.getAllConversations().first() }.size)
    }

    @Test
    fun aNewUserSignsInAtTheCreditGateAndTheConversationStaysOneChatAcrossTabsAndKeepsItsNameAndStar() {
        // Nobody is signed in and onboarding is still to come, so the launcher sends the user
        // through the first run.
        val activity = startNewUser()
        throughOnboarding(activity)
        var chatting = chatting(activity)
        val dao = chatting.viewModel.tempDao

        // Signed out, a question opens the account; signed in there, Done goes back to the chat.
        chatting.requireView().findViewById<EditText>(R.id.questionInput).setText("What do bakeries sell?")
        chatting.requireView().findViewById<Button>(R.id.sendButton).performClick()
        // The Google button being shown means the account screen is open.
        waitUntil { activity.findViewById<View>(R.id.googleButton)?.isShown == true }
        signInOnAccountScreen(activity, "512095")
        // Done appears once sign-in has finished on the account screen.
        waitUntil { activity.findViewById<View>(R.id.doneButton)?.isShown == true }
        activity.findViewById<View>(R.id.doneButton).performClick()
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is ChatFragment && it.view != null } }
        chatting = chatting(activity)

        // Five chats from earlier days fill the recent chats above the conversation.
        val day = 24 * 3600 * 1000L
        offMain {
            (1..5).forEach {
                val created = System.currentTimeMillis() - it * day
                // Stored 1 to 5 days back, with the question 10 ms and the answer 20 ms after each
                // chat's creation time.
                dao.update(ChatConversation(created, listOf(GenieChat(ChatQuestion(created + 10, "Earlier question $it"), ChatAnswer(created + 20, "Earlier answer $it")))))
            }
        }
        // A lambda, so that each call finds the ChatFragment being shown at that moment.
        val recent = { (navHost(activity).childFragmentManager.primaryNavigationFragment as ChatFragment).requireView().findViewById<android.widget.LinearLayout>(R.id.recentChats) }
        waitUntil { recent().childCount == 5 }

        // Two questions; beside the five recent chats the conversation shows their exchanges.
        ask(chatting, "What do bakeries sell?", 0)
        val second = ask(chatting, "Suggest a slogan for my bakery", 1)
        assertTrue(second, second.contains("user: \"What do bakeries sell?\""))
        // The conversation being asked in leaves the count of recent chats at five.
        assertEquals(5, recent().childCount)

        // Renamed and starred in History, it shows its name among the recent chats.
        val created = offMain { dao.getAllConversations().first() }.first().created
        // updateItem(true, created) marks the chat as a favourite, as the last check of this test
        // confirms.
        offMain { dao.renameConversation(created, "Bakery"); dao.updateItem(true, created) }
        waitUntil { (recent().getChildAt(0) as TextView).text.toString() == "Bakery" }

        // To More and back: the conversation is still there, and the third question continues it.
        activity.findViewById<View>(R.id.more_destination).performClick()
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.more_destination }
        activity.findViewById<View>(R.id.chat_destination).performClick()
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is ChatFragment && it.view != null } }
        chatting = chatting(activity)
        val list = chatting.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // On return, the two earlier exchanges are shown again before the third question is asked.
        waitUntil { list.adapter!!.itemCount == 2 }
        val third = ask(chatting, "Make it shorter", 2)
        assertTrue(third, third.contains("user: \"Suggest a slogan for my bakery\""))

        // History lists it as one chat of three exchanges, beside the five earlier ones.
        activity.findViewById<View>(R.id.history_destination).performClick()
        val history = { navHost(activity).childFragmentManager.primaryNavigationFragment as? HistoryFragment }
        // Rows that carry no chat are dropped; the adapter's current list may still be empty while
        // History loads.
        val chats = { ((history()?.view?.findViewById<RecyclerView>(R.id.historyItems)?.adapter as? HistoryAdapter)?.currentList.orEmpty()).mapNotNull { it.chat } }
        // Six chats: the five earlier ones plus this conversation, which stays one chat across the
        // tab switches.
        waitUntil { chats().size == 6 }
        val chat = chats().single { it.conversation.first().question.question == "What do bakeries sell?" }
        assertEquals(listOf("What do bakeries sell?", "Suggest a slogan for my bakery", "Make it shorter"), chat.conversation.map { it.question.question })
        // Compared as a pair, so one failure message shows both the name and the star.
        assertEquals("Bakery" to true, chat.name to chat.isFavorite)
    }

    @Test
    @Config(shadows = [WriteReadAloudTest.LongSpeechShadow::class])
    fun anAnswerReadAloudShowsTheSpeechPanelWhoseStopEndsIt() {
        val activity = startSignedIn("512096")
        val engine = app.textToSpeech
        // The shadow attached to the engine's TextToSpeech, which records what it is speaking.
        val shadowEngine = Shadow.extract<WriteReadAloudTest.LongSpeechShadow>(engine.engine)
        // Reports the engine's initialisation as successful by hand, so that the app treats speech
        // as ready.
        shadowEngine.onInitListener.onInit(TextToSpeech.SUCCESS)
        val chatting = chatting(activity)
        val answer = ask(chatting, "What do bakeries sell?", 0)
        val list = chatting.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = { list.findViewHolderForAdapterPosition(0)!!.itemView }

        // The answer's speak action: the engine reads it, and the speech panel takes the rail's place.
        row().findViewById<View>(R.id.answerEditRail).findViewById<View>(R.id.regenerate).performClick()
        waitUntil { engine.state.value is Speaking && row().findViewById<View>(R.id.ttsLayout).visibility == View.VISIBLE }
        // The shadow holds the full answer text that was passed to the engine.
        assertEquals(answer, shadowEngine.speaking)
        assertEquals(View.GONE, row().findViewById<View>(R.id.answerEditRail).visibility)

        // Its stop ends the speech, and the rail is back.
        row().findViewById<View>(R.id.ttsButton).performClick()
        waitUntil { row().findViewById<View>(R.id.ttsLayout).visibility == View.GONE }
        // After stop, the shadow has nothing left to speak.
        assertNull(shadowEngine.speaking)
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.answerEditRail).visibility)
    }

    /** Through onboarding's five pages, the new-version screen and the introduction to chat, as a first run goes. */
    private fun throughOnboarding(activity: NavigationActivity) {
        for (page in 0 until 5) {
            val onboarding = navHost(activity).childFragmentManager.primaryNavigationFragment as OnboardingFragment
            // Waits for the resumed page whose position argument matches, because the pager can
            // hold several page fragments at a time.
            waitUntil { onboarding.childFragmentManager.fragments.any { it.isResumed && it.requireArguments().getInt("onboardingPagePosition") == page } }
            onboarding.childFragmentManager.fragments.first { it.isResumed && it.requireArguments().getInt("onboardingPagePosition") == page }
                .requireView().findViewById<View>(R.id.nextButton).performClick()
            idle()
        }
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is NewVersionFragment && it.view != null } }
        // The new-version screen's button moves on to the introduction.
        navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.button).performClick()
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is IntroductionFragment && it.view != null } }
        // Next, Next, Start chatting.
        repeat(3) {
            navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.nextT).performClick()
            idle()
        }
        // The introduction's last tap leads to the chat.
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is ChatFragment && it.view != null } }
    }

    /**
     * The chatting fragment lives in the chat's container, one fragment manager below the nav
     * host.
     */
    private fun chatting(activity: NavigationActivity): ChattingFragment {
        val chat = navHost(activity).childFragmentManager.primaryNavigationFragment as ChatFragment
        return chat.childFragmentManager.findFragmentById(R.id.chattingContainer) as ChattingFragment
    }

    /** Types [question] into [chatting] and sends it; returns the answer shown at [position]. */
    private fun ask(chatting: ChattingFragment, question: String, position: Int): String {
        val view = chatting.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        view.findViewById<EditText>(R.id.questionInput).setText(question)
        view.findViewById<Button>(R.id.sendButton).performClick()
        // Blocks until the answer row at the position is bound, visible and has text.
        waitUntil { answerShown(list, position) }
        val answer = answerText(list, position)
        assertTrue(answer, answer.startsWith("You asked: \"$question\""))
        return answer
    }

    /**
     * Returns false, so the caller keeps polling, while the row is missing, not yet bound, or its
     * answer is hidden or blank.
     */
    private fun answerShown(list: RecyclerView, position: Int): Boolean {
        if (list.adapter!!.itemCount <= position) return false
        // The user scrolls to the exchange to read it.
        list.scrollToPosition(position)
        idle()
        // Null while the scrolled-to row has not been laid out.
        val holder = list.findViewHolderForAdapterPosition(position) ?: return false
        val layout = holder.itemView.findViewById<View>(R.id.genieChatLayout)
        return layout.visibility == View.VISIBLE && answerText(list, position).isNotBlank()
    }

    /**
     * Throws if the row is not bound, so it is called only after answerShown has passed for that
     * position.
     */
    private fun answerText(list: RecyclerView, position: Int): String =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.answerText).text.toString()

    /** Runs the main looper until [condition] holds, as the app's callbacks arrive. */
    private fun waitUntil(condition: () -> Boolean) {
        // Twenty seconds in all; on timeout, check throws an IllegalStateException rather than an
        // AssertionError.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

}
