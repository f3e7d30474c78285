package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.detail.ChatDetailFragment
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.HistoryViewModel
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.offMain
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatAnswer
import unnamed.ChatConversation
import unnamed.ChatQuestion
import unnamed.GenieChat
import unnamed.HistoryAdapter
import unnamed.ShareFragment
import unnamed.SyncedUserRepository

/**
 * The rails under a text: on a created answer, copy puts it on the clipboard, paste puts the
 * clipboard into the question, share offers it to the system chooser; a saved chat's answer is
 * shared to one chosen app through the share sheet. A blank prompt cannot be created.
 */
@RunWith(RobolectricTestRunner::class)
class TextActionsTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)

    @Test
    fun onACreatedTextCopyPasteAndShareDoWhatTheySay() {
        signIn("702301")
        val activity = launchNavigation("CHAT_DESTINATION")
        val view = openWriteTab(activity).requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)
        val answer = view.findViewById<EditText>(R.id.answerInput)
        question.setText("Write a short poem about the sea")
        view.findViewById<View>(R.id.generateButton).performClick()
        waitUntil { answer.text.startsWith("You asked:") }
        val questionRail = view.findViewById<View>(R.id.questionRail)
        val answerRail = view.findViewById<View>(R.id.answerRail)

        // Copy (the rail's copy card): the answer is on the clipboard.
        answerRail.findViewById<View>(R.id.paywall).performClick()
        assertEquals(answer.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Paste (the question rail's paste card): the clipboard's text becomes the question.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "Describe a lighthouse at night"))
        questionRail.findViewById<View>(R.id.emoji).performClick()
        assertEquals("Describe a lighthouse at night", question.text.toString())

        // Share (the share card): the system chooser with the answer as sent text.
        answerRail.findViewById<View>(R.id.style).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(answer.text.toString(), send.getStringExtra(Intent.EXTRA_TEXT))

        // Paste on the answer rail works while the answer is edited (the rail's edit card).
        val answerPaste = answerRail.findViewById<View>(R.id.emoji)
        assertFalse(answerPaste.isEnabled)
        answerRail.findViewById<View>(R.id.edit).performClick()
        waitUntil { answer.hasFocus() && answerPaste.isEnabled }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "A calm sea under a grey sky."))
        tap(answerPaste)
        assertEquals("A calm sea under a grey sky.", answer.text.toString())
    }

    @Test
    fun aBlankPromptIsRefusedAndATypedOneIsCreated() {
        signIn("702302")
        val activity = launchNavigation("CHAT_DESTINATION")
        val write = openWriteTab(activity)
        val view = write.requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)
        val create = view.findViewById<View>(R.id.generateButton)

        // Blank: the create button is off, and a tap on it creates nothing.
        question.setText("   ")
        idle()
        assertFalse(create.isEnabled)
        tap(create)
        // Nor does the keyboard's Done key.
        question.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle(500)
        assertEquals("", write.viewModel.resultText.value)
        val dao = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao
        assertEquals(0, offMain { dao.getAllHistoryItems().first() }.size)

        // Typed: the same tap creates the text.
        question.setText("Write a thank-you note")
        idle()
        assertTrue(create.isEnabled)
        tap(create)
        waitUntil { write.viewModel.resultText.value.startsWith("You asked: \"Write a thank-you note\"") }
    }

    @Test
    fun aSavedChatAnswerIsSharedToOneChosenApp() {
        installApp("com.example.notes")
        val now = System.currentTimeMillis()
        val chat = ChatConversation(
            now - 60_000,
            listOf(GenieChat(ChatQuestion(now - 60_000, "What is a haiku?"), ChatAnswer(now - 59_000, "A short poem in three lines.", creditsUsed = 2), ""))
        )
        val activity = launchNavigation("HISTORY_DESTINATION")
        offMain { ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao.update(chat) }

        // History -> the chat -> its answer's share card -> the share sheet.
        val history = navHost(activity).childFragmentManager.primaryNavigationFragment!!
        row(history.requireView().findViewById(R.id.historyItems)) { (it.adapter as HistoryAdapter).currentList.indexOfFirst { row -> row.chat != null } }
            .findViewById<View>(R.id.historyCard).performClick()
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is ChatDetailFragment && it.view != null } }
        val detail = navHost(activity).childFragmentManager.primaryNavigationFragment as ChatDetailFragment
        row(detail.requireView().findViewById(R.id.recyclerView)) { 0 }
            .findViewById<View>(R.id.answerEditRail).findViewById<View>(R.id.style).performClick()
        waitUntil { detail.childFragmentManager.findFragmentByTag("ShareFragment")?.view != null }
        val sheet = detail.childFragmentManager.findFragmentByTag("ShareFragment") as ShareFragment

        // The app that takes shared text is listed; a tap sends the answer to that app alone.
        val apps = sheet.requireView().findViewById<RecyclerView>(R.id.appList)
        waitUntil { apps.adapter!!.itemCount == 1 }
        row(apps) { 0 }.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.example.notes", sent.`package`)
        assertEquals("A short poem in three lines.", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(app.getString(R.string.share_subject_chat), sent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("ai.content.generator.writer.assistant", sent.getStringExtra("androidx.core.app.EXTRA_CALLING_PACKAGE"))
    }

    /** An installed app with a launcher activity and an activity that takes shared text. */
    private fun installApp(packageName: String) {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().also {
            it.packageName = packageName
            it.applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(main)
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val share = ComponentName(packageName, "$packageName.Share")
        packageManager.addActivityIfNotPresent(share)
        packageManager.addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
    }

    private fun signIn(subject: String) {
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        val account = googleAccount(subject)
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow() as GenieUser
    }

    /** The row of [list] at the position [position] picks, once the list shows it. */
    private fun row(list: RecyclerView, position: (RecyclerView) -> Int): View {
        waitUntil { list.adapter != null && position(list) in 0 until list.adapter!!.itemCount }
        val at = position(list)
        list.scrollToPosition(at)
        waitUntil { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }
}
