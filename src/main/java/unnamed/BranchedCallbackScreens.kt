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
import com.android.billingclient.api.Purchase
import com.google.android.material.card.MaterialCardView

/*
 * The screen parts that BranchedCallback's app kinds bind, under the names the first commit gives
 * them: the views each branch sets (only those), the states it reads and the fragments' members it
 * calls. The account screen (nd1) and the other-apps screen (xf1, o84) hand their views to kinds
 * 10 and 6; the credits screen's binding is a be1 for kind 1 and the translate sheet's a wg1 for
 * kind 8 (its rows are at4s); the voices sheet binds its own generated binding. These are the
 * shapes of the first commit's renderers.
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

/**
 * The credits screen (kind 1): the views its state renderer sets. FragmentCreditsBinding, the
 * screen's binding, is one.
 */
open class be1(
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
 * The credits screen's state in the first commit's renderer (kind 1), which CreditsState's classes
 * are: hj0 connected to the store (none is), kj0 signed out (NoUser), ij0 loading (LoadingOffers),
 * gj0 offers to pick from (OffersAvailable), jj0 the free offer with an error to show (IntroOffer),
 * fj0 a purchase's outcome (PurchaseSuccess, PurchaseInProgress).
 */
interface lj0 {
    val currentCreditBalance: Long?
}

interface hj0 : lj0

interface kj0 : lj0

interface ij0 : lj0

interface gj0 : lj0 {
    val selectedOffer: CreditOffer?

    val creditOffers: List<CreditOffer>?
}

interface jj0 : lj0 {
    val creditOffers: List<CreditOffer>?

    val error: String?
}

interface fj0 : lj0 {
    val result: bk3?

    val user: GenieUser
}

/** A purchase's outcome (ResultState): zj3 bought (SuccessState), wj3 failed with a message (ErrorState), ak3 cancelled (Canceled). */
interface bk3

interface zj3 : bk3 {
    val packageToBuy: PackageToBuy

    val purchase: Purchase
}

interface wj3 : bk3 {
    val msg: String
}

interface ak3 : bk3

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

/** The other-apps screen (kind 6; AppfinityFragment): its context and strings (i, m). */
abstract class o84(layoutId: Int, screenId: Int) : BaseFragment(layoutId, screenId) {
    companion object {
        @JvmField
        val Z0 = b01()
    }
}

/** A category of other apps: its label's string. */
fun interface e84 {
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
