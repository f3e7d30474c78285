package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import org.json.JSONObject

/*
 * The screen parts that BranchedCallback's app kinds bind, under the names the first commit gives
 * them: the views each branch sets (only those), the states it reads and the fragments' members it
 * calls. The screens that now run (credits, account, other apps, voices) bind their own generated
 * bindings; these are the shapes of the first commit's renderers. The translate sheet runs kind 8
 * itself: its binding is a wg1 and its rows are at4s.
 */

/** The credits text of a settings sheet (kind 0): f shows it. */
class wd1(@JvmField val f: TextView)

/** What formats a string resource with arguments (a fragment's getString). */
fun interface k40 {
    fun n(resId: Int, vararg args: Any?): String
}

/** The introduction page's text (showValue's default). */
class je1(@JvmField val a: TextView)

/** The token counters (bindItems' default): a the answer, b what remains, g the credits. */
class hh1(@JvmField val a: TextView, @JvmField val b: TextView, @JvmField val g: TextView)

/** What formats the credits text of the counters (a fragment's getString). */
fun interface ig5 {
    fun n(resId: Int, vararg args: Any?): String
}

/** A Kotlin property reference of a fragment's delegated properties. */
interface w92

/** A fragment's companion object. */
class b01

/** The voices list (kind 7): the adapter the voices go to. */
class in4(@JvmField val X0: Lazy<bn4>) {
    companion object {
        @JvmField
        val Z0: Array<w92> = emptyArray()
    }
}

/** Takes the rows it shows. */
fun interface bn4 {
    fun k(list: List<Any?>?)
}

/** The voices sheet's empty-list text (kind 7). */
class hg1(@JvmField val c: View)

/** A language row of the translate sheet (kind 8), which LanguageState is: its service and whether it is picked. */
interface at4 {
    val service: TranslationSource?

    val isSelected: Boolean
}

/** The translate sheet's service icon c and translate button e (kind 8), which FragmentTranslateBinding holds. */
open class wg1(@JvmField val c: ImageView, @JvmField val e: View)

/** The result of a profile picture load that failed (kind 9 runs on it). */
class e90(@JvmField val error: Throwable?)

/** A layout whose root is a. */
class RootBinding(@JvmField val a: View)

/** The account screen (kinds 9 and 10): the views kind 10 shows, hides and fills. */
class nd1(
    @JvmField val a: RootBinding,
    @JvmField val b: View,
    @JvmField val c: TextView,
    @JvmField val d: View,
    @JvmField val f: View,
    @JvmField val g: View,
    @JvmField val h: TextView,
    @JvmField val i: View,
    @JvmField val j: View,
    @JvmField val k: ImageView,
    @JvmField val l: View,
    @JvmField val m: TextView,
    @JvmField val n: TextView
)

/** An included layout whose root is a constraint layout. */
class tx0(private val root: ConstraintLayout) {
    fun b(): ConstraintLayout = root
}

/** An included card. */
class ei2(@JvmField val a: MaterialCardView)

/** The credits screen (kind 1): the views its state renderer sets. */
class be1(
    @JvmField val a: View,
    @JvmField val b: TextView,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val e: ei2,
    @JvmField val f: View,
    @JvmField val g: RecyclerView,
    @JvmField val h: TextView,
    @JvmField val i: tx0,
    @JvmField val j: tx0,
    @JvmField val k: tx0,
    @JvmField val l: RecyclerView,
    @JvmField val m: View,
    @JvmField val n: ei2,
    @JvmField val o: View,
    @JvmField val p: RecyclerView,
    @JvmField val q: View,
    @JvmField val r: View,
    @JvmField val s: LottieAnimationView,
    @JvmField val t: TextView,
    @JvmField val u: View,
    @JvmField val w: View,
    @JvmField val x: ei2,
    @JvmField val y: ei2,
    @JvmField val z: TextView,
    @JvmField val A: ImageView
)

/**
 * The credits screen's state in the first commit's renderer (kind 1): hj0 connected to the store,
 * kj0 signed out, ij0 loading, gj0 offers to pick from, jj0 offers loaded (with an error to show),
 * fj0 a purchase's outcome.
 */
interface lj0 {
    fun getCurrentCreditBalance(): Long?
}

interface hj0 : lj0

interface kj0 : lj0

interface ij0 : lj0

interface gj0 : lj0 {
    fun getSelectedOffer(): CreditOffer?

    fun getCreditOffers(): List<CreditOffer>?
}

interface jj0 : lj0 {
    fun getCreditOffers(): List<CreditOffer>?

    fun getError(): String?
}

interface fj0 : lj0 {
    fun getResult(): bk3?

    fun getUser(): GenieUser
}

/** A purchase's outcome: zj3 bought, wj3 failed with a message, ak3 cancelled. */
interface bk3

class zj3(val packageToBuy: PackageToBuy, val purchase: Purchase) : bk3 {
    /** The purchase as the store reported it (c: its JSON). */
    class Purchase(@JvmField val c: JSONObject)
}

class wj3(val msg: String) : bk3

class ak3 : bk3

/** The offers list's adapter handle: getValue gives the adapter (kind 1). */
fun interface vi4 {
    fun getValue(): Any?
}

/** An adapter that takes the rows it shows under the name k. */
interface ri0 {
    fun k(list: List<Any?>?)
}

/**
 * The credits headline (kind 1): [text] with [highlighted] coloured, as CreditsTextUpdater shows
 * it; run while [fragment]'s view lives.
 */
class yi0(
    private val fragment: ai.content.generator.writer.assistant.credits.CreditsFragment,
    private val text: String,
    private val intro: String,
    private val highlighted: String,
    continuation: Any?
) {
    fun launchIn(owner: Fragment) {
        owner.launchOnViewLifecycle { fragment.CreditsTextUpdater(text, intro, highlighted) }
    }
}

/** The other-apps screen (kind 6): a the root, e the empty text, f the sections' container. */
class xf1(@JvmField val a: View, @JvmField val e: View, @JvmField val f: android.view.ViewGroup)

/** The other-apps screen (kind 6): its context and strings. */
abstract class o84 : Fragment() {
    fun i(): Context? = context

    fun m(resId: Int): String = getString(resId)

    companion object {
        @JvmField
        val Z0 = b01()
    }
}

/** A category of other apps: its label's string. */
interface e84 {
    fun getLabel(): Int
}

/** A tap on an app card of the other-apps screen (kind 6 builds it with its fragment). */
class c40(@JvmField val fragment: o84, @JvmField val kind: Int)

/** The app cards of one category (kind 6): k takes the apps. */
class d84(@JvmField val onClick: c40) : AppfinityAdapter() {
    fun k(list: List<Any?>?) = submitList(list.orEmpty().filterIsInstance<AppfinityApp>())
}

/** A context with the theme [theme] (kind 6 styles each list with it). */
class ag0(base: Context?, theme: Int) : ContextThemeWrapper(base, theme)
