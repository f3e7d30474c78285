package ai.content.generator.writer.assistant.more

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.offMain
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import unnamed.CustomerServiceRequest
import unnamed.MoreAdapter
import unnamed.SyncedUserRepository

/**
 * More > Contact us: a signed-out user is sent to the account screen; a signed-in one fills in the
 * form (send stays off until topic, order number and message are valid), attaches an image and
 * sends; the request lands in the app's database and the screen says so and returns.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    /**
     * Empty fragment that launch puts in place of the chat fragment.
     */
    class ChatStandIn : Fragment()

    @Test
    fun theContactFormSendsOnlyAValidRequestOfASignedInUser() {
        /**
         * Both the auth session and the repository's user state are cleared, so the screen sees a
         * signed-out user.
         */
        Firebase.auth.signOut()
        SyncedUserRepository.userState.value = null
        val activity = launch()
        val nav = navController(activity)
        activity.findViewById<View>(R.id.more_destination).performClick()
        idle()

        // Signed out: the account screen instead of the form.
        tapRow(activity, "Contact us")
        assertEquals(R.id.account_destination, nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        /**
         * The name and email asserted below come from this test account.
         */
        val account = googleAccount("640172")
        /**
         * The sign-in runs off the main thread, and getOrThrow makes a failed sign-in fail the
         * test.
         */
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow()
        /**
         * The uid names the database node where the sent request is looked up.
         */
        val uid = Firebase.auth.currentUser!!.uid
        tapRow(activity, "Contact us")
        assertEquals(R.id.customerServiceFragment, nav.currentDestination?.id)
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.userName).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.contactEmailText).text.contains("ada@example.com"))
        val send = activity.findViewById<View>(R.id.sendButton)
        val order = activity.findViewById<EditText>(R.id.googlePlayOrderNumb)
        val message = activity.findViewById<EditText>(R.id.userText)
        assertFalse(send.isEnabled)
        /**
         * Besides being disabled, the button is drawn at 0.33 alpha while the form is incomplete.
         */
        assertEquals(0.33f, send.alpha)

        // A purchase question: the order number must be Google Play's (GPA..., 24 characters or more).
        val topics = activity.findViewById<RecyclerView>(R.id.topicList)
        topics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        /**
         * The row is looked up again after the click's work has run, so its checked state reflects
         * the selection.
         */
        val purchase = topics.findViewHolderForAdapterPosition(0)!!.itemView as RadioButton
        assertEquals("Purchases and credits", purchase.text.toString())
        assertTrue(purchase.isChecked)
        type(message, "My credits did not arrive")
        /**
         * A number without the "GPA." prefix keeps send disabled even though the message is long
         * enough.
         */
        type(order, "1234-5678-9012-3456-7890")
        assertFalse(send.isEnabled)
        order.text.clear()
        /**
         * "GPA." plus 3312-4411-2201-55678 makes 4 + 20 = 24 characters, the shortest accepted
         * length.
         */
        type(order, "GPA.3312-4411-2201-55678")
        assertTrue(send.isEnabled)
        // A message of five characters is too short.
        message.text.clear()
        /**
         * Five characters are too few; the "!" typed next makes six and enables send.
         */
        type(message, "Hello")
        assertFalse(send.isEnabled)
        type(message, "!")
        assertTrue(send.isEnabled)
        assertEquals("Hello!", message.text.toString())

        // An image from the photo picker.
        activity.findViewById<View>(R.id.attachButton).performClick()
        idle()
        /**
         * Holds the intent that the attach button started, so a result can be delivered to it.
         */
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("photo picker started", picker)
        // A photo as a gallery app hands it over.
        val image = Uri.parse("content://com.example.gallery/photos/1000")
        /**
         * A 40 by 30 bitmap is compressed to PNG bytes in memory.
         */
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        /**
         * The content resolver now serves these bytes when the URI is opened.
         */
        shadowOf(app.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        /**
         * The OK result with the image URI reaches the activity's result callback as a picker
         * reply would.
         */
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        idle()
        assertTrue(activity.findViewById<View>(R.id.attachmentList).isShown)
        assertFalse(activity.findViewById<View>(R.id.attachButton).isShown)

        send.performClick()
        /**
         * Sending finishes off the main thread, so the looper is run until a toast appears.
         */
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.optimus_message), (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertEquals(R.id.more_destination, nav.currentDestination?.id)
        /**
         * The user's node must hold exactly one key. That key's child is then read as a
         * CustomerServiceRequest.
         */
        val sent = offMain {
            val requests = SyncedUserRepository.databaseRef.child("customer_service").child(uid)
            val key = (requests.get().await().getValue(Map::class.java)!!.keys.single() as String)
            requests.child(key).get().await().getValue(CustomerServiceRequest::class.java)!!
        }
        assertEquals(uid, sent.userId)
        assertEquals("ada@example.com", sent.email)
        assertEquals("PURCHASE", sent.topic)
        assertEquals("GPA.3312-4411-2201-55678", sent.orderNumber)
        assertEquals("Hello!", sent.message)
        assertTrue(sent.image!!.isNotEmpty())

        // Another question, on a topic that needs no order number, with a file that is no image: the
        // screen says the request failed and returns; nothing more is stored.
        tapRow(activity, "Contact us")
        /**
         * The second topic needs no order number, so a message alone enables send.
         */
        activity.findViewById<RecyclerView>(R.id.topicList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        type(activity.findViewById(R.id.userText), "The app closes when I scan")
        assertTrue(activity.findViewById<View>(R.id.sendButton).isEnabled)
        activity.findViewById<View>(R.id.attachButton).performClick()
        idle()
        val picker2 = shadowOf(activity).nextStartedActivityForResult
        val notAnImage = Uri.parse("content://com.example.gallery/photos/1001")
        shadowOf(app.contentResolver).registerInputStream(notAnImage, ByteArrayInputStream("not an image".toByteArray()))
        shadowOf(activity).receiveResult(picker2.intent, Activity.RESULT_OK, Intent().setData(notAnImage))
        idle()
        // As on a device, bytes that are no image decode to nothing (only from here on: Robolectric's
        // ImageDecoder, which shows the thumbnail, fails on them).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        activity.findViewById<View>(R.id.sendButton).performClick()
        waitFor { (ShadowToast.getLatestToast().view as TextView).text.toString() == app.getString(R.string.failed_to_load_message) }
        assertEquals(R.id.more_destination, nav.currentDestination?.id)
        val stored = offMain { SyncedUserRepository.databaseRef.child("customer_service").child(uid).get().await().getValue(Map::class.java)!! }
        /**
         * Still one entry: the failed request added nothing.
         */
        assertEquals(1, stored.size)
    }

    /** Types [text] into [field] a character at a time at the cursor, as the keyboard does. */
    private fun type(field: EditText, text: String) {
        for (c in text) {
            // selectionStart is -1 when the field has no cursor, so it is raised to 0 to insert at
            // the start.
            field.text.insert(field.selectionStart.coerceAtLeast(0), c.toString())
            // Running the looper after each character lets text watchers and the validation they
            // post run as they would while typing.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun launch(): NavigationActivity {
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java))
        // The factory is set before setup, so the fragments created during setup already go
        // through it.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                "ai.content.generator.writer.assistant.chat.ChatFragment" -> ChatStandIn()
                else -> super.instantiate(classLoader, className)
            }
        }
        controller.setup()
        idle()
        return controller.get()
    }

    private fun navController(activity: NavigationActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment).navController

    private fun tapRow(activity: NavigationActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The row is found by its title in the adapter's list and scrolled into view.
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        val position = (list.adapter as MoreAdapter).currentList.indexOf(title)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Runs the main looper until [condition] holds (the request is sent off the main thread). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 15 s of wall-clock time.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor advances the main looper's clock by 50 ms and runs what falls due. The short
            // sleep gives background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Checked once more, so a timeout fails with "timed out" rather than passing silently.
        assertTrue("timed out", condition())
    }

    private fun idle() {
        // Runs the main looper's tasks, including those posted with delays of up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }
}
