/*
 * Shows a horizontally scrolling row of ten card buttons, each tied to one RailAction, and lets
 * the host screen enable, hide, restyle and attach listeners to them. The init block inflates the
 * layout, binds the ten cards into icons, sets their Lottie images, and hides the text-to-speech
 * card when speech is unavailable. setItemEnabled, hideItem and the companion's setClickListener
 * each map RailAction to a card with their own when, so the three mappings must stay in step.
 * Tooltips and the favorite snackbar are companion extensions that need a LifecycleOwner, taken
 * from the view tree, the host activity or the process.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.R
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView

import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.CallbackClickListener
import unnamed.CallbackLongClickListener
import unnamed.EditRailBinding
import unnamed.Failure
import unnamed.FlagClickListener
import unnamed.Logs
import unnamed.MenuCallback
import unnamed.RailAction
import unnamed.RailActionClickListener
import unnamed.RailItemBinding
import unnamed.ToggleClickListener
import unnamed.resolveColorAttr
import unnamed.showBalloon
import unnamed.showSnackbar

/**
 * Horizontally scrolling rail of ten action cards. Each card is reached through icons and selected
 * by RailAction.
 * The cards keep their layout names: share, paste, copy, translate, text scan, examples and
 * text-to-speech are the style, emoji, paywall, save, add, setting and regenerate cards.
 */
class EditRailView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0, 0) {

    /**
     * Built once in init from the ten cards, bound by position in the order that EditRailBinding's
     * constructor takes them.
     */
    private val icons: EditRailBinding

    /**
     * Written only by setFavoriteIcon and read by showFavoriteToast, which uses it to pick the
     * added or removed message.
     */
    var isFavorite = false; private set

    init {
        LayoutInflater.from(context).inflate(R.layout.edit_rail_view, this)

        // findRequiredViewById throws when the inflated layout lacks an ID, so construction fails
        // at once instead of later on a missing card.
        icons = EditRailBinding(
            RailItemBinding.bind(findRequiredViewById(R.id.edit)),
            RailItemBinding.bind(findRequiredViewById(R.id.style)),
            RailItemBinding.bind(findRequiredViewById(R.id.delete)),
            RailItemBinding.bind(findRequiredViewById(R.id.add)),
            RailItemBinding.bind(findRequiredViewById(R.id.paywall)),
            RailItemBinding.bind(findRequiredViewById(R.id.emoji)),
            RailItemBinding.bind(findRequiredViewById(R.id.save)),
            RailItemBinding.bind(findRequiredViewById(R.id.regenerate)),
            RailItemBinding.bind(findRequiredViewById(R.id.favorite)),
            RailItemBinding.bind(findRequiredViewById(R.id.setting)),
        ).also {
            it.setupIcons()
        }

        // Only shown when text-to-speech is supported and has not failed
        icons.regenerate.root.apply {
            // Throws ClassCastException if the application is not a GenieApp. The check runs only
            // here, so later changes to the speech state neither show nor hide the card again.
            val app = context.applicationContext as GenieApp
            val textToSpeech = app.textToSpeech
            val isAvailable = textToSpeech.isTextToSpeechSupported()

            visibility = if (isAvailable && textToSpeech.state.value !is Failure) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * ViewBindings searches this view's children; a missing ID throws NullPointerException with
     * the resource name in its message.
     */
    private fun findRequiredViewById(id: Int): View =
        ViewBindings.findChildViewById<View>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * Recomputed on every access. A null view-tree owner is logged and then replaced by the
     * NavigationActivity, or failing that by the process-wide owner, so the result is never null.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = findViewTreeLifecycleOwner().also {
            if (it == null) {
                Logs.logException(
                    Throwable("findViewTreeLifecycleOwner is null")
                )
            }
        } ?: activity ?: ProcessLifecycleOwner.get()

    /**
     * The walk steps through each wrapper's baseContext to the activity. A BaseActivity that is not
     * a NavigationActivity, or no activity at all, gives null.
     */
    private val activity: NavigationActivity?
        get() {
            var tmpContext: Context? = context
            // The walk stops at the first BaseActivity, so a BaseActivity of another type ends it
            // with null rather than looking further out.
            while (tmpContext is ContextWrapper) {
                if (tmpContext is BaseActivity)
                    return tmpContext as? NavigationActivity

                tmpContext = tmpContext.baseContext
            }

            return null
        }

    /**
     * setIconRes casts each icon view to LottieAnimationView. The paywall card gets no image here;
     * setFavoriteIcon sets it later.
     */
    private fun EditRailBinding.setupIcons() {
        style.icon.setIconRes(R.drawable.ic_edit_answer_lottie)

        edit.icon.setIconRes(R.drawable.ic_edit_lottie)

        delete.icon.setIconRes(R.drawable.ic_regenerate_light_lottie)

        emoji.icon.setIconRes(R.drawable.ic_paywall_light_red_lottie)

        save.icon.setIconRes(R.drawable.ic_emoji_lottie)

        regenerate.icon.setIconRes(R.drawable.ic_copy_lottie)

        setting.icon.setIconRes(R.drawable.ic_settings_lottie)

        add.icon.setIconRes(R.drawable.ic_delete_lottie)

        favorite.icon.setIconRes(R.drawable.ic_favorite_lottie)
    }

    /**
     * Used as an expression, so the when must cover every RailAction; it yields Unit from
     * whichever branch runs.
     */
    fun setItemEnabled(type: RailAction, value: Boolean) = when (type) {
        RailAction.EDIT -> icons.edit.root.setCardEnabledState(value)
        RailAction.SHARE -> icons.style.root.setCardEnabledState(value)
        RailAction.PASTE -> icons.emoji.root.setCardEnabledState(value)
        RailAction.COPY -> icons.paywall.root.setCardEnabledState(value)
        RailAction.TRANSLATE -> icons.save.root.setCardEnabledState(value)
        RailAction.TEXT_SCAN -> icons.add.root.setCardEnabledState(value)
        RailAction.DELETE -> icons.delete.root.setCardEnabledState(value)
        RailAction.EXAMPLES -> icons.setting.root.setCardEnabledState(value)
        RailAction.TEXT_TO_SPEECH -> icons.regenerate.root.setCardEnabledState(value)
        RailAction.FAVORITE -> icons.favorite.root.setCardEnabledState(value)
    }

    private fun MaterialCardView.setCardEnabledState(isEnabled: Boolean) {
        // A disabled card stays visible at 0.33 opacity and is disabled; enabling it brings back
        // full opacity.
        alpha = if (isEnabled) 1f else 0.33f
        setEnabled(isEnabled)
    }

    /**
     * GONE takes the card out of the layout, so the other cards close the gap and the scroll width
     * shrinks. Nothing in this class makes a card visible again.
     */
    fun hideItem(type: RailAction) {
        when (type) {
            RailAction.EDIT -> icons.edit.root.visibility = GONE
            RailAction.SHARE -> icons.style.root.visibility = GONE
            RailAction.PASTE -> icons.emoji.root.visibility = GONE
            RailAction.COPY -> icons.paywall.root.visibility = GONE
            RailAction.TRANSLATE -> icons.save.root.visibility = GONE
            RailAction.TEXT_SCAN -> icons.add.root.visibility = GONE
            RailAction.DELETE -> icons.delete.root.visibility = GONE
            RailAction.EXAMPLES -> icons.setting.root.visibility = GONE
            RailAction.TEXT_TO_SPEECH -> icons.regenerate.root.visibility = GONE
            RailAction.FAVORITE -> icons.favorite.root.visibility = GONE
        }
    }


    fun setAnswerEditModeIcon(isOn: Boolean) {
        // When on, the delete card is filled and outlined in colorPrimary with a
        // colorSurfaceBright icon. When off, it has a colorSurfaceDim fill, a colorOutline stroke
        // and a colorPrimary icon, all resolved against this view's theme.
        val containerColor = if (isOn) R.attr.colorPrimary else R.attr.colorSurfaceDim
        val cardStrokeColor = if (isOn) R.attr.colorPrimary else R.attr.colorOutline
        val iconColor = if (isOn) R.attr.colorSurfaceBright else R.attr.colorPrimary

        icons.delete.apply {
            root.setCardBackgroundColor(this@EditRailView.context.resolveColorAttr(containerColor))
            root.strokeColor = this@EditRailView.context.resolveColorAttr(cardStrokeColor)
            (icon as LottieAnimationView).setColorFilter(this@EditRailView.context.resolveColorAttr(iconColor))
        }
    }

    fun setFavoriteIcon(isFavorite: Boolean) {
        // Stored before the image is changed, so a later showFavoriteToast reports the state set
        // here.
        this.isFavorite = isFavorite

        val drawableRes = if (isFavorite) {
            R.drawable.ic_favorite_on
        } else {
            R.drawable.ic_favorite_off
        }

        (icons.paywall.icon as LottieAnimationView).setImageResource(drawableRes)
    }

    /**
     * The card of [type] runs [onAction] when clicked; with [hasIndicator], when long-clicked
     * (setClickListener's second listener, which only the text-to-speech card has).
     */
    fun addAction(type: RailAction, hasIndicator: Boolean = false, onAction: MenuCallback) {
        // The named arguments route this to the companion's extension, with content null and
        // isMine and isFullReportType at their defaults, false and true.
        setClickListener(type, isSecondLongClickEnabled = hasIndicator, onAction = onAction)
    }

    /** Takes the card of [type] off this rail. */
    fun removeAction(type: RailAction) = hideItem(type)

    /** Takes the card of [item] off this rail (WriteDetailFragment's name for [hideItem]). */
    fun hideText(item: RailAction) = hideItem(item)

    /**
     * The card of [item] runs [listener] when clicked; with [onLongClick], when long-clicked (the
     * text-to-speech card's second listener).
     */
    fun setClickListener(item: RailAction, onLongClick: Boolean = false, listener: MenuCallback) {
        // Same routing as addAction, under different parameter names.
        setClickListener(item, isSecondLongClickEnabled = onLongClick, onAction = listener)
    }

    companion object {
        const val ZERO_FLAGS = 0

        /**
         * A card's listener as the write screen's state binder sets it (QuestionAnswerBinder): [flag]
         * is the card's report flag; [mask] only names the defaults of the caller's form.
         */
        @JvmStatic
        @JvmName("setClickListener\$default")
        fun setClickListenerFrom(
            rail: EditRailView,
            type: RailAction,
            content: String?,
            flag: Boolean,
            isSecondLongClickEnabled: Boolean,
            onAction: MenuCallback?,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ) = rail.setClickListener(type, content, flag, isSecondLongClickEnabled, flag, onAction)

        /**
         * Each call replaces the card's earlier listener of the same kind, so the last call for a
         * type wins. The integer given to each listener differs per card and is passed through
         * unchanged.
         */
        fun EditRailView.setClickListener(
            type: RailAction,
            content: String? = null,
            isMine: Boolean = false,
            isSecondLongClickEnabled: Boolean = false,
            isFullReportType: Boolean = true,
            onAction: MenuCallback? = null
        ) = when (type) {
            RailAction.EDIT -> icons.edit.root.setOnClickListener(
                FlagClickListener(
                    isFullReportType,
                    this,
                    onAction
                )
            )

            RailAction.SHARE -> icons.style.root.setOnClickListener(
                RailActionClickListener(this, onAction, 0)
            )

            RailAction.PASTE -> icons.emoji.root.setOnClickListener(
                FlagClickListener(this, isFullReportType, onAction, 0)
            )

            RailAction.COPY -> icons.paywall.root.setOnClickListener(
                ToggleClickListener(this, content, onAction)
            )

            RailAction.TRANSLATE -> icons.save.root.setOnClickListener(
                CallbackClickListener(3, onAction)
            )

            RailAction.TEXT_SCAN -> icons.add.root.setOnClickListener(
                RailActionClickListener(this, onAction, 1)
            )

            RailAction.DELETE -> icons.delete.root.setOnClickListener(
                FlagClickListener(this, isMine, onAction, 2)
            )

            RailAction.EXAMPLES -> icons.setting.root.setOnClickListener(
                CallbackClickListener(1, onAction)
            )

            // Click and long-click are separate listeners, so two calls, one with each setting,
            // give the text-to-speech card both.
            RailAction.TEXT_TO_SPEECH -> if (isSecondLongClickEnabled) {
                icons.regenerate.root.setOnLongClickListener(
                    CallbackLongClickListener(
                        onAction,
                        2
                    )
                )
            } else {
                icons.regenerate.root.setOnClickListener(
                    CallbackClickListener(
                        2,
                        onAction
                    )
                )
            }

            RailAction.FAVORITE -> icons.favorite.root.setOnClickListener(
                CallbackClickListener(0, onAction)
            )
        }

        fun EditRailView.showTooltip(
            type: RailAction,
            anchor: View,
            isReportType: Boolean = false,
            isCopyable: Boolean = false,
            delayInMillis: Long = 1500
        ) {
            // Types other than the four listed get R.string.empty. The balloon is marked show-once
            // and appears after delayInMillis, 1500 by default.
            showBalloon(
                context,
                anchor,
                lifecycleOwner,
                resId = when (type) {
                    RailAction.EDIT -> R.string.edit
                    RailAction.SHARE -> R.string.strike_through
                    RailAction.PASTE -> if (isReportType) R.string.edit_answer else R.string.summarize
                    RailAction.DELETE -> if (isCopyable) R.string.copyable else R.string.uncopyable
                    else -> R.string.empty
                },
                delayInMillis = delayInMillis,
                isShowOnce = true
            )
        }

        /**
         * Throws ClassCastException when the view is not a LottieAnimationView.
         */
        private fun View.setIconRes(@DrawableRes iconRes: Int) {
            (this as LottieAnimationView).setImageResource(iconRes)
        }

        fun EditRailView.showFavoriteToast(message: String?, callback: MenuCallback?) {
            // Read as it stands: true shows the removed message with the off icon, false shows the
            // added message with the on icon.
            val isFavoriteMsg = this.isFavorite
            val toastMessage = message.orEmpty()
            val trimmedMessage = toastMessage.trim()

            (activity as NavigationActivity).getSnackbarAnchor().showSnackbar(
                snackbarTextId = if (isFavoriteMsg) {
                    R.string.removed_from_favorites
                } else {
                    R.string.added_to_favorites
                },
                iconRes = if (isFavoriteMsg) R.drawable.ic_favorite_off
                else R.drawable.ic_favorite_on,
                textParam = if (toastMessage.length > 50) trimmedMessage.take(50) + "..." else trimmedMessage,
                lifecycleOwner = lifecycleOwner,
            )
            // The callback receives null once the snackbar has been requested, and the analytics
            // event is logged last.
            callback?.invoke(null)

            AnalyticsLogger.logEvent("edit_rail_favorite_option")
        }
    }
}
