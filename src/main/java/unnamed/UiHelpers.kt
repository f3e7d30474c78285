/*
 * Gathers several unrelated helpers into one class: building Kotlin types and JVM descriptors,
 * turning DataStore preferences into protobuf and back, and showing snackbars, dialogs, power
 * menus, balloons and toasts. Each mask-taking UI helper first uses the set bits of its mask to
 * swap arguments for defaults, then builds the widget. Many of them catch any exception, log it,
 * and fall back to a toast through showToastWithDefaults, which reaches launchToast and then the
 * main dispatcher. Type creation runs through createTypeWithScope or
 * createSimpleTypeWithMemberScope into createSimpleTypeImpl. writePreferences and readPreferences
 * are inverses: one maps each value to a protobuf Value case and the other maps each case back to
 * a typed key.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.MessageLite
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.iid.InstanceIdResult
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import java.io.FileInputStream
import java.io.OutputStream
import java.lang.reflect.Member
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The instance members give a SQLite open-helper factory, a platform-function filter, a DataStore
 * preferences serializer, and a Task continuation that extracts a token. The static helpers live
 * in the companion and need no instance.
 */
class UiHelpers : SupportSQLiteOpenHelper.Factory, TypeDescriptorFactory, ClassMappingProvider, ErasureProjector, DeclarationFilter,
    ParameterNameLoader, ModalityMapper, SimpleTypeFactory, StoreSerializer, FlexibleTypeBuilder, SnackbarPresenter,
    DialogPresenter, MenuPresenter, BalloonPresenter, ToastPresenter, Continuation<Any, String> {
    companion object {
        val packageViewFactoryCapability = CapabilityKey("PackageViewDescriptorFactory")
        /**
         * Each of these is a separate object, built once when the companion initializes, so they
         * are distinct by identity even though all share one class.
         */
        val instanceA = UiHelpers()
        val instanceC = UiHelpers()
        val instanceD = UiHelpers()
        val instanceE = UiHelpers()
        val instanceN = UiHelpers()
        val instanceUpperA = UiHelpers()
        val instanceUpperB = UiHelpers()
        val instanceUpperC = UiHelpers()
        val instanceUpperD = UiHelpers()
        val instanceUpperE = UiHelpers()
        val instanceUpperF = UiHelpers()
        val instanceUpperG = UiHelpers()
        val instanceUpperI = UiHelpers()
        val instanceUpperK = UiHelpers()
        val instanceUpperL = UiHelpers()
        val instanceUpperM = UiHelpers()
        var reflectionInfo: ValueHolder? = null

        /**
         * Uses reflection so it can run whether or not the runtime has parameter reflection. If
         * the member's runtime class has no public getParameters method, the lookup throws
         * NoSuchMethodException and the holder carries two nulls. Otherwise it carries
         * getParameters and Parameter.getName. Both outcomes pass the same leading value 23.
         */
        fun getParameterInfo(member: Member): ValueHolder {
            val memberClass = member.javaClass
            val getParametersMethod = try {
                memberClass.getMethod("getParameters")
            } catch (e: NoSuchMethodException) {
                return ValueHolder(23, null, null)
            }
            // Parameter is loaded through the loader that ReflectionUtils.safeClassLoader returns
            // for the member's class, and getName is resolved on that loaded class.
            val parameterClass = ReflectionUtils.safeClassLoader(memberClass).loadClass("java.lang.reflect.Parameter")
            return ValueHolder(23, getParametersMethod, parameterClass.getMethod("getName"))
        }

        /**
         * Picks the projection used for a type argument when a type parameter is erased.
         * Attributes that are not JavaTypeAttrs always give an out projection of the erased bound.
         * For Java attributes, flexibility ordinal 2 gives an invariant projection of the bound.
         * Ordinals 0 and 1 take three paths: a parameter whose variance forbids the out position
         * gets invariant Nothing; an erased bound whose constructor has parameters gets an out
         * projection; any other bound gets a star projection.
         */
        fun projectTypeArgument(
            nw: TypeParamDescriptor,
            typeAttr: ErasureTypeAttributes,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: BaseKotlinType
        ): ProjectedType {
            val defaultProjection = if (typeAttr is JavaTypeAttrs) {
                // Raw attributes keep their own flexibility. Non-raw ones are forced to INFLEXIBLE
                // before the ordinal is tested, so only raw attributes can reach the branch that
                // their own flexibility selects.
                val nonNullAttr = if (!typeAttr.isRaw) typeAttr.withFlexibility(JavaFlexibility.INFLEXIBLE) else typeAttr
                when (nonNullAttr.flexibility.ordinal) {
                    0, 1 -> {
                        if (!nw.variance().allowsOutPosition) {
                            val variance: TypeVariance = TypeVariance.INVARIANT
                            // Nothing comes from the built-ins of the parameter's own module. No
                            // Kotlin type argument can fail to fit it, which is why it is used
                            // where an out projection is not allowed.
                            val invariantType = DescriptorHelpers.builtIns(nw).nothingType()
                            ProjectedType(invariantType, variance)
                        } else {
                            val parameters = erasedUpperBound.typeConstructorRef().parameters()
                            if (!parameters.isEmpty()) {
                                val variance = TypeVariance.OUT_VARIANCE
                                ProjectedType(erasedUpperBound, variance)
                            } else {
                                // A bound with no type parameters of its own has nothing to
                                // project with out, so the argument becomes a star projection
                                // built from the parameter and the adjusted attributes.
                                TypeHelpers.starProjection(nw, nonNullAttr)
                            }
                        }
                    }
                    2 -> {
                        val variance = TypeVariance.INVARIANT
                        ProjectedType(erasedUpperBound, variance)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                val variance = TypeVariance.OUT_VARIANCE
                ProjectedType(erasedUpperBound, variance)
            }
            return defaultProjection
        }

        /**
         * Builds a JVM type descriptor by recursion. An array adds one '[' per level in front of
         * its element's descriptor, and an object becomes L + internal name + ;. For example, an
         * array of ObjectTypeRef("java/lang/String") gives "[Ljava/lang/String;". A primitive ref
         * with a null primitive gives "V".
         */
        fun toDescriptor(type: JvmTypeRef): String {
            return when (type) {
                is ArrayTypeRef -> "[" + toDescriptor(type.elementType)
                is PrimitiveTypeRef -> type.primitive?.desc() ?: "V"
                is ObjectTypeRef -> "L${type.internalName};"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Finds the mutable counterpart of a read-only collection class. It looks up the unsafe
         * fully qualified name in readOnlyToMutable and then resolves the result through the
         * built-ins of the same descriptor. A class with no entry throws IllegalArgumentException
         * and does not return null.
         */
        fun toMutableClassDescriptor(descriptor: KClassDescriptor): KClassDescriptor {
            val fqName = DescriptorNames.fqNameUnsafe(descriptor)
            val prefix = JavaKotlinClassMap.functionPrefix
            val mutableClassId = JavaKotlinClassMap.readOnlyToMutable[fqName] as SafeFqName?
                ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
            return DescriptorHelpers.builtIns(descriptor).classByFqName(mutableClassId)
        }

        /**
         * Reverses toDescriptor by dispatching on the first character, so an empty string throws
         * at representation[0]. The first PrimitiveKind whose descriptor starts with that
         * character wins. Arrays recurse on everything after '[', so "[[Ljava/lang/String;" gives
         * two ArrayTypeRef layers around an ObjectTypeRef.
         */
        fun parseTypeDescriptor(representation: String): JvmTypeRef {
            val firstChar = representation[0]

            val primitiveType = PrimitiveKind.values().find { primitiveType ->
                primitiveType.desc()[0] == firstChar
            }

            return when {
                primitiveType != null -> PrimitiveTypeRef(primitiveType)
                // 'V' is tested only after the primitive search. It yields a PrimitiveTypeRef with
                // a null primitive, which toDescriptor turns back into "V".
                firstChar == 'V' -> PrimitiveTypeRef(null)
                firstChar == '[' -> {
                    val arrayElementRepresentation = representation.substring(1)
                    ArrayTypeRef(parseTypeDescriptor(arrayElementRepresentation))
                }
                else -> {
                    if (firstChar == 'L') {
                        representation.endsWith(';')
                    }
                    // Drops the first and last characters, so "Ljava/lang/String;" becomes
                    // "java/lang/String". Any input that reaches this branch loses those two
                    // characters whatever they are.
                    val internalName = representation.substring(1, representation.length - 1)
                    ObjectTypeRef(internalName)
                }
            }
        }

        fun internalNameType(internalName: String): ObjectTypeRef {
            return ObjectTypeRef(internalName)
        }

        /**
         * When the two bounds are equal there is nothing flexible, so the bound itself is returned
         * and no FlexibleTypePair is made.
         */
        fun flexibleType(lowerBound: SimpleKotlinType, upperBound: SimpleKotlinType): UnwrappedKotlinType {
            return if (lowerBound == upperBound) lowerBound else FlexibleTypePair(lowerBound, upperBound)
        }

        /**
         * Colors only the first case-insensitive match of searchText inside textToHighlight. For
         * the query "cat" in "Concatenate", startIndex is 3 and endIndex is 3 + 3 = 6. A null
         * query always shows plain text. An empty query passes contains and gives a zero-length
         * span at 0. Any exception is logged, and the view keeps whatever text it had before.
         */
        fun highlightSearchText(view: TextView, searchText: String?, textToHighlight: String, context: Context) {
            val query = searchText ?: ""
            try {
                if (textToHighlight.contains(query, ignoreCase = true) && searchText != null) {
                    val startIndex = textToHighlight.indexOf(searchText, 0, ignoreCase = true)
                    val endIndex = searchText.length + startIndex

                    // The span is set on a new Spannable built from the string, because a plain
                    // String cannot carry spans.
                    val spannable = Spannable.Factory.getInstance().newSpannable(textToHighlight)
                    spannable.setSpan(
                        ForegroundColorSpan(ThemeUtils.colorFromAttr(context, 2130968885)),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    view.text = spannable
                } else {
                    view.text = textToHighlight
                }
            } catch (e: Exception) {
                Logs.instance.logError("Error highlighting search query: $searchText", e)
            }
        }

        /**
         * Builds a type for an integer-literal constructor that is non-nullable and has no
         * arguments. Its member scope is an error scope of kind INTEGER_LITERAL_TYPE_SCOPE, so
         * member lookups on it give errors and not real members.
         */
        fun createErrorType(attributes: TypeAttrs, constructor: IntegerLiteralConstructor): SimpleKotlinType {
            return createSimpleTypeWithMemberScope(
                attributes,
                constructor,
                emptyList<Any>(),
                false,
                ErrorScopes.createErrorScope(
                    ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE,
                    true,
                    "unknown integer literal type"
                )
            )
        }

        /**
         * Maps a Java fully qualified name to its Kotlin class id and resolves that id through the
         * given built-ins. It returns null when the Java name has no mapping.
         */
        fun mapToBuiltInClass(mapper: UiHelpers, fqName: SafeFqName, builtIns: BuiltInsRegistry): KClassDescriptor? {
            val prefix = JavaKotlinClassMap.functionPrefix
            return JavaKotlinClassMap.mapJavaToKotlin(fqName)?.let { classId ->
                builtIns.classByFqName(classId.asSingleFqName())
            }
        }

        /**
         * A null modality, or any value not listed, becomes FINAL, so callers always receive a
         * modality.
         */
        fun modalityOf(modality: ProtoModality?): ModalityKind = when (modality) {
            ProtoModality.FINAL -> ModalityKind.FINAL
            ProtoModality.OPEN -> ModalityKind.OPEN
            ProtoModality.ABSTRACT -> ModalityKind.ABSTRACT
            ProtoModality.SEALED -> ModalityKind.SEALED
            else -> ModalityKind.FINAL
        }

        /**
         * Tints the icon in one of two ways: from a theme attribute when styleTextColor is given,
         * or else from the color resource iconColorRes. It then makes the icon a square of the
         * given pixel size and sets it as the start drawable of a TextView inside the snackbar.
         */
        @JvmStatic
        fun setSnackbarIcon(snackbar: Snackbar, context: Context, iconRes: Int, styleTextColor: Int?, iconColorRes: Int) {
            val icon = ContextCompat.getDrawable(context, iconRes)
            val iconSize = context.resources.getDimensionPixelOffset(2131165991)

            icon?.apply {
                if (styleTextColor != null) {
                    setTint(ThemeUtils.colorFromAttr(context, styleTextColor))
                } else {
                    setTint(ContextCompat.getColor(context, iconColorRes))
                }
                setTintMode(PorterDuff.Mode.SRC_IN)
                // setCompoundDrawables uses the bounds the drawable already has, so without this
                // call the icon would draw at zero size. If the drawable could not be loaded, icon
                // is null and the start drawable is cleared.
                setBounds(0, 0, iconSize, iconSize)
            }

            val textView = snackbar.view.findViewById<TextView>(2131362574)
            textView.setCompoundDrawables(icon, null, null, null)
            textView.compoundDrawablePadding = textView.resources.getDimensionPixelOffset(2131165286)
        }

        /**
         * Wires two cards to scroll the RecyclerView to its top or bottom and to follow scroll
         * state. The casts need a LinearLayoutManager, or a ClassCastException is thrown.
         * itemCounter is shared by the bottom click listener, both visibility blocks and the
         * position listener. scrollRef is shared by the state and position listeners.
         */
        fun setupCardSelection(owner: LifecycleOwner, view: RecyclerView, topCard: MaterialCardView, bottomCard: MaterialCardView) {
            val itemCounter = Ref.IntRef()
            val scrollRef = Ref.ObjectRef<Job?>()
            val layoutManager = view.layoutManager as LinearLayoutManager

            // Each channel buffers up to two pending values, which lets the scroll listener hand
            // positions to the visibility blocks without blocking scroll callbacks.
            val topChannel = Channel<Int>(2)
            val bottomChannel = Channel<Int>(2)

            topCard.findViewById<TextView>(R.id.label).setText(R.string.history_scroll_top)
            bottomCard.findViewById<TextView>(R.id.label).setText(R.string.history_scroll_bottom)
            topCard.setOnClickListener(ScrollTopClickListener(view, false))
            bottomCard.setOnClickListener(ScrollBottomClickListener(view, false, itemCounter))

            // Collection runs in the owner's lifecycleScope, so both visibility collectors are
            // cancelled together with that lifecycle.
            topChannel.receiveAsFlow()
                .onEach(TopButtonVisibilityBlock(topChannel, itemCounter, topCard, null))
                .launchIn(owner.lifecycleScope)
            bottomChannel.receiveAsFlow()
                .onEach(BottomButtonVisibilityBlock(bottomChannel, itemCounter, bottomCard, null))
                .launchIn(owner.lifecycleScope)

            RecyclerScrollHelpers.onScroll(view, owner,
                ScrollStateListener(scrollRef, owner, topCard, bottomCard),
                ScrollPositionListener(scrollRef, layoutManager, owner, itemCounter, topChannel, bottomChannel)
            )
        }

        /**
         * Builds and shows a tooltip anchored below view with zero offsets. Unit 1 in
         * applyDimension is COMPLEX_UNIT_DIP, so the arrow is 8dp and the corners 14dp. The
         * balloon closes on an outside touch, when the lifecycle pauses, or after duration. Any
         * failure is logged and gives null in place of a balloon.
         */
        fun showBalloon(context: Context, view: View, lifecycleOwner: LifecycleOwner, textRes: Int, duration: Long, dismissOnClick: Boolean): Balloon? {
            return try {
                val builder = Balloon.Builder(context).apply {
                    arrowSize = TypedValue.applyDimension(1, 8f, Resources.getSystem().displayMetrics).roundToInt()
                    val minSize = Int.MIN_VALUE.toFloat()
                    width = TypedValue.applyDimension(1, minSize, Resources.getSystem().displayMetrics).roundToInt()
                    height = TypedValue.applyDimension(1, minSize, Resources.getSystem().displayMetrics).roundToInt()
                    cornerRadius = TypedValue.applyDimension(1, 14.0f, Resources.getSystem().displayMetrics)
                    dismissWhenTouchOutside = true
                    dismissWhenClicked = dismissOnClick
                    // The overlay-click flag is written only when clicks should not dismiss, and
                    // then it is set to false too.
                    if (!dismissOnClick) dismissWhenOverlayClicked = dismissOnClick
                    text = context.getString(textRes)
                    textColor = ThemeUtils.colorFromAttr(context, 2130968863)
                    textIsHtml = false
                    textSize = 14.0f
                    backgroundColor = ThemeUtils.colorFromAttr(context, 2130968885)
                    arrowOrientation = ArrowOrientation.TOP
                    balloonAnimation = BalloonAnimation.FADE
                    this.lifecycleOwner = lifecycleOwner
                    autoDismissDuration = duration
                    dismissWhenLifecycleOnPause = true
                    setPadding(4)
                }

                builder.build()
                val balloon = builder.build()
                val views = arrayOf(view)
                balloon.showAlignBottom(view, 0, 0)
                balloon
            } catch (e: Exception) {
                Logs.instance.logError("Error showing balloon tip", e)
                null
            }
        }

        // Bits of mask select the default value of the matching argument.
        fun showPowerMenu(
            title: String?, context: Context, owner: LifecycleOwner, list: List<*>, icons: List<*>, colorIconAttr: Int,
            iconResArg: Int?, iconTintArg: Int?, anchor: CardView, position: MenuPosition, selectedPositionArg: Int?,
            gravityArg: Int, onMenuItemClick: ((Int) -> Unit)?, mask: Int
        ) {
            // Bit 0x20 resets colorIcon to the default attribute. Because the item loop switches
            // tints only when colorIcon differs from that default, setting the bit turns off the
            // highlighting of the selected icon. For example, mask 0x220 also forces the
            // RIGHT_BOTTOM position.
            var colorIcon = colorIconAttr
            if ((mask and 0x20) != 0) {
                colorIcon = 2130969895
            }
            val iconRes = if ((mask and 0x40) != 0) null else iconResArg
            val iconTint = if ((mask and 0x80) != 0) null else iconTintArg
            val menuPosition = if ((mask and 0x200) != 0) MenuPosition.RIGHT_BOTTOM else position
            val selectedItemPosition = if ((mask and 0x400) != 0) null else selectedPositionArg
            val textGravity = if ((mask and 0x800) != 0) 8388611 else gravityArg
            // Unlike the other bits, 0x1000 does not supply a default: the header card is shown
            // only when this bit is set.
            val showHeader = (mask and 0x1000) != 0

            try {
                // Each list entry becomes a PowerMenuItem, and its icon is the one at the same
                // index in icons or none. An item is marked selected only when its index equals
                // selectedItemPosition. A non-String entry fails the cast, and the catch below
                // turns that into a toast.
                val menuItems = list.mapIndexed { index, item ->
                    val icon = icons.getOrNull(index) as Int?
                    var tintColorAttr = 2130969895
                    if (colorIcon != 2130969895) {
                        // With a non-default colorIcon, the selected index gets one theme tint and
                        // every other index another, so the icon colors agree with the
                        // selected-row styling.
                        tintColorAttr = if (selectedItemPosition == null || index != selectedItemPosition) 2130968867 else 2130968858
                    }
                    val iconDrawable = icon?.let { AppCompatResources.getDrawable(context, it) }?.apply {
                        setColorFilter(ThemeUtils.colorFromAttr(context, tintColorAttr), PorterDuff.Mode.SRC_ATOP)
                    }
                    PowerMenuItem(item as String, selectedItemPosition != null && index == selectedItemPosition, 0, iconDrawable)
                }
                val builder = PowerMenu.Builder(context).apply {
                    addItemList(menuItems)
                    setMenuRadius(12f)
                    setWidth(ThemeUtils.dimenPixels(context, 2131165990))
                    setDividerHeight(2)
                    setTextSize(15)
                    setTextTypeface(Typeface.create("quicksand_semi_bold", 0))
                    setTextGravity(textGravity)
                    setPadding(ThemeUtils.dimenPixels(context, 2131165345))
                    setTextColor(ThemeUtils.colorFromAttr(context, 2130968867))
                    setMenuColor(ThemeUtils.colorFromAttr(context, 2130968890))
                    setSelectedTextColor(ThemeUtils.colorFromAttr(context, R.attr.colorPrimary))
                    setSelectedMenuColor(ThemeUtils.colorFromAttr(context, 2130968858))
                    setIconPadding(12)
                    setMenuShadow(2f)
                    setSelectedEffect(true)
                    setHeaderView(2131558490)
                    setDivider(ColorDrawable(ThemeUtils.colorFromAttr(context, 2130969008)))
                    setHeight(ThemeUtils.dimenPixels(context, 2131165337))
                    setOnMenuItemClickListener(MenuClickAdapter(onMenuItemClick, 2))
                    setLifecycleOwner(owner)
                    setAutoDismiss(true)
                    setShowBackground(false)
                }
                val menu = builder.build()

                // The header layout is inflated by the builder. Its root must be a
                // ConstraintLayout, and the title, icon and card are found by id inside it.
                val header = menu.headerView as ConstraintLayout
                val titleView: TextView = header.findViewById<TextView>(2131362676)
                titleView.text = title
                titleView.gravity = 17
                val iconView = header.findViewById<ImageView>(2131362310)
                val headerCard = header.findViewById<MaterialCardView>(2131361974)
                headerCard.visibility = if (showHeader) View.VISIBLE else View.GONE
                if (iconRes != null) {
                    iconView.setImageResource(iconRes)
                }
                if (iconTint != null) {
                    iconView.setColorFilter(ThemeUtils.colorFromAttr(context, iconTint))
                }
                val listView: ListView = menu.listView

                // Ordinals 0 to 4 choose the anchor placement. Any other ordinal shows nothing and
                // throws nothing.
                when (menuPosition.ordinal) {
                    0 -> menu.showAsDropDown(anchor)
                    1 -> menu.showAsAnchorRightTop(anchor)
                    2 -> menu.showAsAnchorLeftBottom(anchor)
                    3 -> menu.showAsAnchorRightBottom(anchor)
                    4 -> menu.showAsAnchorLeftTop(anchor)
                }
            } catch (e: Exception) {
                Logs.instance.logException(e)
                // Mask 30 is 0b11110. It keeps the resource id, clears the direct message, and
                // sets duration 1, gravity 80 and asToast false.
                showToastWithDefaults(context, 2132017410, null, false, 30)
            }
        }

        // Bits of mask select the default value of the matching argument.
        @JvmStatic
        fun showDialog(
            context: Context, titleRes: Int, titleArg: String?, messageRes: Int, messageArg: String?, firstFormatArg: String?,
            secondFormatArg: String?, positiveRes: Int, negativeRes: Int, onPositive: (() -> Unit)?, onNegative: (() -> Unit)?,
            twoButtons: Boolean, iconRes: Int?, mask: Int
        ) {
            var iconId: Int? = null
            // Title and message bits make an explicit string null, and the string resource then
            // fills in further down. Bit 0x800 forces both buttons to show, bit 0x1000 sets
            // buttonMode to 1, and bit 0x2000 leaves the icon unset.
            var title = if ((mask and 4) != 0) null else titleArg
            var message = if ((mask and 0x10) != 0) null else messageArg
            val firstArg = if ((mask and 0x20) != 0) null else firstFormatArg
            val secondArg = if ((mask and 0x40) != 0) null else secondFormatArg
            val positiveCallback = if ((mask and 0x200) != 0) null else onPositive
            val negativeCallback = if ((mask and 0x400) != 0) null else onNegative
            var showBoth = twoButtons
            if ((mask and 0x800) != 0) {
                showBoth = true
            }
            val buttonMode = if ((mask and 0x1000) != 0) 1 else 0
            if ((mask and 0x2000) == 0) {
                iconId = iconRes
            }

            val builder = MaterialAlertDialogBuilder(context)
            if (title == null) {
                title = context.getString(titleRes)
            }
            builder.setTitle(title)
            if (message == null) {
                // The message is formatted with as many arguments as are present. secondArg is
                // used only when firstArg is non-null, so a lone second argument is ignored.
                message = if (firstArg == null) {
                    context.getString(messageRes)
                } else if (secondArg == null) {
                    context.getString(messageRes, firstArg)
                } else {
                    context.getString(messageRes, firstArg, secondArg)
                }
            }
            builder.setMessage(message)
            if (iconId != null) {
                builder.setIcon(iconId)
            }
            val positiveText = context.getString(positiveRes)
            val positiveListener = DialogButtonClickListener(positiveCallback, 0)
            builder.setPositiveButton(positiveText, positiveListener)
            val negativeText = context.getString(negativeRes)
            val negativeListener = DialogButtonClickListener(negativeCallback, 1)
            builder.setNegativeButton(negativeText, negativeListener)

            // AlertDialog creates its buttons while it is being shown, so show must come before
            // getButton. Called earlier, getButton returns null and the property writes below
            // would throw.
            val dialog = builder.create()
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
            // Neither back nor an outside touch can close the dialog, so it ends only through a
            // button.
            dialog.setCancelable(false)

            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)

            positiveButton.maxLines = 1
            negativeButton.maxLines = 1

            if (!showBoth) {
                // 17 is Gravity.CENTER. The positive label is centered when only one button is
                // meant to show.
                positiveButton.gravity = 17
            }
            if (buttonMode == 0) {
                negativeButton.gravity = 17
            }

            negativeButton.maxLines = 1
            negativeButton.ellipsize = TextUtils.TruncateAt.END
            negativeButton.visibility = if (!showBoth) View.INVISIBLE else View.VISIBLE

            positiveButton.maxLines = 1
            positiveButton.ellipsize = TextUtils.TruncateAt.END
            // Traced: buttonMode 0 gives 0 xor 1 = 1, so the button is INVISIBLE, and buttonMode 1
            // gives 0, so it is VISIBLE. The positive button therefore shows only when mask bit
            // 0x1000 is set. INVISIBLE keeps the button's space in the layout.
            positiveButton.visibility = if ((buttonMode xor 1) != 0) View.INVISIBLE else View.VISIBLE
        }

        // Bits of mask select the default value of the matching argument.
        @JvmStatic
        fun showSnackbar(
            view: View, messageRes: Int?, iconRes: Int, formatArg: String?, animationModeArg: Int, iconColorRes: Int,
            durationArg: Int, buttonActionText: String?, ng: LifecycleOwner, messageText: String?, onAction: ((View) -> Unit)?,
            onDismiss: (() -> Unit)?, mask: Int
        ): Snackbar? {
            // As elsewhere, set bits swap in defaults, with two inverted cases. Bit 0x100 empties
            // the action text when set, and bit 0x4000 turns the icon on when set. Bit 0x400 makes
            // the lifecycle block wait 200 ms and not 0, and a set 0x80 gives a 3500 ms duration.
            val resolvedRes = if ((mask and 2) != 0) null else messageRes
            val messageArg = if ((mask and 8) != 0) "" else formatArg
            val animationMode = if ((mask and 0x10) != 0) 0 else animationModeArg
            val iconColor = if ((mask and 0x40) != 0) 2131100408 else iconColorRes
            val duration = if ((mask and 0x80) != 0) 3500 else durationArg
            val actionText = if ((mask and 0x100) == 0) buttonActionText else ""
            val dismissDelay = if ((mask and 0x400) != 0) 200L else 0L
            val message = if ((mask and 0x800) != 0) null else messageText
            val actionCallback = if ((mask and 0x1000) != 0) null else onAction
            val dismissCallback = if ((mask and 0x2000) != 0) null else onDismiss
            val isIconSet = (mask and 0x4000) != 0

            // Views may only be touched on the main thread. Any other thread gets null at once,
            // without the toast fallback.
            if (!Looper.getMainLooper().isCurrentThread) {
                return null
            }

            try {
                val context = view.rootView.context
                val resources = view.rootView.context.resources
                // A direct message wins. Otherwise the resource is formatted with messageArg, and
                // when neither exists the method returns null before any snackbar is made.
                val text = message ?: resources.getString(resolvedRes ?: return null, messageArg)
                val dismissListener = DismissCallback(dismissCallback)
                val snackbar = Snackbar.make(view, text, duration)
                val rootLayout = snackbar.view as ViewGroup

                // Any earlier anchor listener is detached first, so a reused snackbar does not
                // keep listening on an old view.
                // The global-layout listener is added only for an attached view; the attach-state
                // listener is always added to cover the rest.
                snackbar.setAnchorView(view)

                snackbar.setAnimationMode(animationMode)
                rootLayout.setOnClickListener(TaggedClickListener(snackbar, 10))

                if (isIconSet) {
                    setSnackbarIcon(snackbar, context, iconRes, null, iconColor)
                }

                // The first child of the snackbar view must be a SnackbarContentLayout, or the
                // cast throws and the catch falls back to a toast.
                val actionColor = ThemeUtils.colorFromAttr(context, 2130969661)
                (rootLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
                val stateListener = ActionRunner(actionCallback, snackbar, view, 4)
                val actionView = (rootLayout.getChildAt(0) as SnackbarContentLayout).actionView
                snackbar.setAction(actionText, stateListener)

                snackbar.addCallback(dismissListener)
                // The delay is 0 or 200 ms, chosen by bit 0x400. The block receives the snackbar,
                // the owner and the same dismiss callback that addCallback registered.
                launchDelayed(ng, dismissDelay, SnackbarLifecycleBlock(snackbar, ng, dismissListener, null))
                return snackbar
            } catch (e: Exception) {
                Logs.instance.logError("Error showing snackbar", e)
                val context = view.rootView.context
                // Mask 28 is 0b11100. It keeps both the resource and the message, and sets
                // duration 1, gravity 80 and asToast false.
                showToastWithDefaults(context, resolvedRes, message, false, 28)
                return null
            }
        }

        /**
         * Launches in GlobalScope on the main dispatcher. The job is tied to no lifecycle, and the
         * UI work inside ToastBlock runs on the main thread whatever thread called this.
         */
        fun launchToast(context: Context, integer: Int?, messageText: String?, duration: Int, gravity: Int, asToast: Boolean) {
            val scope = GlobalScope
            val defaultDispatcher = Dispatchers.Default
            scope.launch(
                Dispatchers.Main,
                block = ToastBlock(asToast, integer, messageText, context, duration, gravity, null)
            )
        }

        // Bits of mask select the default value of the matching argument.
        @JvmStatic
        fun showToastFor(md: Fragment, integer: Int?, messageText: String?, asToast: Boolean, mask: Int) {
            // Duration and gravity have no argument of their own. Bit 4 selects duration 1 over 0,
            // and bit 8 selects gravity 80 over 0. 80 is the value of Gravity.BOTTOM.
            val messageRes = if ((mask and 1) != 0) null else integer
            val message = if ((mask and 2) != 0) null else messageText
            val duration = if ((mask and 4) != 0) 1 else 0
            val gravity = if ((mask and 8) != 0) 80 else 0
            val resolvedAsToast = if ((mask and 0x10) != 0) false else asToast
            launchToast(md.requireContext(), messageRes, message, duration, gravity, resolvedAsToast)
        }

        /** showToastFor under the name MultiActionHandler calls. */
        @JvmStatic
        fun showMessage(md: Fragment, integer: Int?, messageText: String?, asToast: Boolean, mask: Int) =
            showToastFor(md, integer, messageText, asToast, mask)

        // Bits of mask select the default value of the matching argument.
        @JvmStatic
        fun showToastWithDefaults(context: Context, integer: Int?, directMessage: String?, asToast: Boolean, mask: Int) {
            // Uses the same bit layout as showToastFor but takes a Context in place of a fragment.
            // For example, mask 30 keeps integer, drops directMessage, and passes duration 1,
            // gravity 80 and asToast false.
            launchToast(
                context,
                if ((mask and 1) != 0) null else integer,
                if ((mask and 2) != 0) null else directMessage,
                if ((mask and 4) != 0) 1 else 0,
                if ((mask and 8) != 0) 80 else 0,
                if ((mask and 0x10) != 0) false else asToast
            )
        }

        /**
         * Uses the class's own type constructor, no nullability and no explicit refiner, so the
         * refiner falls back to the default inside createTypeWithScope.
         */
        fun createSimpleType(attributes: TypeAttrs, descriptor: KClassDescriptor, arguments: List<*>): SimpleKotlinType {
            val typeConstructor = descriptor.typeConstructor()
            return createTypeWithScope(attributes, typeConstructor, arguments, false, null)
        }

        /**
         * Returns the classifier's cached default type when there are no attributes, no arguments
         * and no nullability. Otherwise it picks a member scope by classifier kind. Type
         * parameters use their default type's scope. Classes use an unsubstituted or substituted
         * scope, refined when the class is a ModuleAwareClass. Aliases get an error scope, and
         * intersections a combined scope. Anything else throws IllegalStateException.
         */
        fun createTypeWithScope(
            attributes: TypeAttrs,
            constructor: KTypeConstructor,
            arguments: List<*>,
            nullable: Boolean,
            refinerArg: TypeRefiner?
        ): SimpleKotlinType {
            if (attributes.isEmpty() && arguments.isEmpty() && !nullable && constructor.declarationDescriptor() != null) {
                return constructor.declarationDescriptor()!!.defaultType()
            }
            val descriptor = constructor.declarationDescriptor()
            var refiner = refinerArg
            val memberScope: MemberScopeRef
            if (descriptor is TypeParamDescriptor) {
                memberScope = descriptor.defaultType().memberScope()
            } else if (descriptor is KClassDescriptor) {
                if (refiner == null) {
                    DescriptorHelpers.typeRefiner(DescriptorHelpers.module(descriptor))
                    // A missing refiner becomes DefaultTypeRefiner.instance, so the refined-scope
                    // calls below always receive a non-null refiner.
                    refiner = DefaultTypeRefiner.instance
                }
                // With no arguments, no substitution is needed. Otherwise ConstructorSubstitution
                // maps the constructor's parameters to the given arguments before the scope is
                // computed.
                memberScope = if (arguments.isEmpty()) {
                    (descriptor as? ModuleAwareClass)?.refinedUnsubstitutedScope(refiner)
                        ?: descriptor.unsubstitutedMemberScope()
                } else {
                    val substitution = ConstructorSubstitution.factory.create(constructor, arguments)
                    (descriptor as? ModuleAwareClass)?.refinedMemberScope(substitution, refiner)
                        ?: descriptor.memberScope(substitution)
                }
            } else if (descriptor is TypeAliasDesc) {
                memberScope = ErrorScopes.createErrorScope(
                    ErrorScopeKind.SCOPE_FOR_ABBREVIATION_TYPE,
                    true,
                    (descriptor as Descriptor).getName().toString()
                )
            } else if (constructor is IntersectionConstructor) {
                memberScope = IntersectionScopes.create("member scope for intersection type", constructor.supertypes)
            } else {
                throw IllegalStateException("Unsupported classifier: $descriptor for constructor: $constructor")
            }
            // The factory captures the arguments, attributes, constructor and nullability so a
            // refined copy of the type can be built later for another refiner.
            val lazyRecursionDetector = RefinedTypeFactory(arguments, attributes, constructor, nullable)
            return createSimpleTypeImpl(attributes, constructor, arguments, nullable, memberScope, lazyRecursionDetector)
        }

        fun createSimpleTypeWithMemberScope(attributes: TypeAttrs, constructor: KTypeConstructor, arguments: List<*>, nullable: Boolean, memberScope: MemberScopeRef): SimpleKotlinType {
            // The scope is fixed by the caller, so the factory also captures memberScope and any
            // refined copy keeps that same scope.
            val lazyRecursionDetector = ScopeTypeFactory(constructor, arguments, attributes, nullable, memberScope, 1)
            return createSimpleTypeImpl(attributes, constructor, arguments, nullable, memberScope, lazyRecursionDetector)
        }

        fun createSimpleTypeImpl(attributes: TypeAttrs, constructor: KTypeConstructor, arguments: List<*>, nullable: Boolean, memberScope: MemberScopeRef, refinedTypeFactory: (TypeRefiner) -> SimpleKotlinType?): SimpleKotlinType {
            val simpleType = SimpleTypeInstance(constructor, arguments, nullable, memberScope, refinedTypeFactory)
            // Empty attributes give the bare SimpleTypeInstance. Otherwise it is wrapped in
            // AttributedSimpleType so the attributes go with it.
            return if (attributes.isEmpty()) simpleType else AttributedSimpleType(simpleType, attributes)
        }
    }

    constructor()

    /**
     * Counts round up to whole bytes and 64-bit words. For example, first = 10 gives (10 + 7) / 8
     * = 2 bytes and (10 + 63) / 64 = 1 word.
     */
    constructor(first: Int, second: Int, third: Int, fourth: Int) {
        val product = second * third
        Math.ceil((third / 128).toDouble())
        val firstBytes = (first + 7) / 8
        val firstWords = (first + 63) / 64
        val fourthBytes = (fourth + 7) / 8
        val secondBytes = (second + 7) / 8
        val productWords = (product + 63) / 64
        val productBytes = (product + 7) / 8
        val buffer = WorkBuffer()
        BufferSetup(buffer, first).run()
    }

    /**
     * The opt getters return a default instead of throwing when a key is absent, so a partial JSON
     * object does not make construction fail.
     */
    constructor(obj: JSONObject) {
        obj.optString("billingPeriod")
        obj.optString("priceCurrencyCode")
        obj.optString("formattedPrice")
        obj.optLong("priceAmountMicros")
        obj.optInt("recurrenceMode")
        obj.optInt("billingCycleCount")
    }

    constructor(value: Int, flag: Boolean, otherFlag: Boolean)

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Each call makes a new framework factory and hands it the configuration.
        return FrameworkSQLiteOpenHelperFactory().create(configuration)    }

    override fun isFunctionAvailable(classDescriptor: KClassDescriptor, functionDescriptor: PlatformFunctionDescriptor): Boolean {
        // Every class and function pair is reported as available, whatever is passed in.
        return true
    }

    /**
     * Each preference value is matched to its proto case by runtime type. A Set is assumed to hold
     * Strings. Any other type throws IllegalStateException, and a null value throws from the !!.
     * The stream is flushed but not closed, so closing it stays with the caller.
     */
    fun writePreferences(preferences: Any, output: OutputStream) {
        val map = (preferences as Preferences).asMap()
        val mapBuilder = PreferencesProto.PreferenceMap.newBuilder()
        for (entry in map.entries) {
            val key = entry.key as Preferences.Key<*>
            val value = entry.value
            val name = key.name
            val valueProto: PreferencesProto.Value = when (value) {
                is Boolean -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    valueBuilder.setBoolean(value)
                    valueBuilder.build() as PreferencesProto.Value
                }
                is Float -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    valueBuilder.setFloat(value.toFloat())
                    valueBuilder.build() as PreferencesProto.Value
                }
                is Double -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    valueBuilder.setDouble(value.toDouble())
                    valueBuilder.build() as PreferencesProto.Value
                }
                is Int -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    valueBuilder.setInteger(value.toInt())
                    valueBuilder.build() as PreferencesProto.Value
                }
                is Long -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    valueBuilder.setLong(value.toLong())
                    valueBuilder.build() as PreferencesProto.Value
                }
                is String -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    valueBuilder.setString(value)
                    valueBuilder.build() as PreferencesProto.Value
                }
                is Set<*> -> {
                    val valueBuilder = PreferencesProto.Value.newBuilder()
                    val setBuilder = PreferencesProto.StringSet.newBuilder()
                    @Suppress("UNCHECKED_CAST")
                    setBuilder.addAllStrings(value as Set<String>)
                    valueBuilder.setStringSet(setBuilder)
                    valueBuilder.build() as PreferencesProto.Value
                }
                else -> throw IllegalStateException(
                    value!!.javaClass.name.toString() + "PreferencesSerializer does not support type: "
                )
            }
            mapBuilder.putPreferences(name, valueProto)
        }
        val message: MessageLite = mapBuilder.build() as PreferencesProto.PreferenceMap
        val size = message.serializedSize
        // The write buffer is at most 4096 bytes. A 100-byte map gets a 100-byte buffer, and a
        // 10000-byte map gets 4096 bytes written in several chunks.
        val bufferSize = if (size > 4096) 4096 else size
        val codedOutput = CodedOutputStream.newInstance(output, bufferSize)
        message.writeTo(codedOutput)
        // CodedOutputStream holds bytes in its own buffer, so without flush the tail of the map
        // could never reach output.
        codedOutput.flush()
    }

    /**
     * Parses a PreferenceMap and rebuilds typed keys from each value's case. Malformed bytes, a
     * null case and an unset value each throw CorruptionException, so DataStore can treat the file
     * as corrupt and not as empty.
     */
    fun readPreferences(stream: FileInputStream): MutablePreferences {
        val proto: PreferencesProto.PreferenceMap
        try {
            proto = PreferencesProto.PreferenceMap.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }

        val pairs = arrayOfNulls<Preferences.Pair<*>>(0)
        val preferences = mutablePreferencesOf()
        val pairsCopy = Arrays.copyOf(pairs, 0)

        if (pairsCopy.size > 0) {
            val pair = pairsCopy[0]
            throw NullPointerException()
        }

        val map = proto.preferencesMap
        for (entry in map.entries) {
            val key = entry.key as String
            val value = entry.value as PreferencesProto.Value

            val valueCase = value.valueCase

            // ValueCaseMapping translates the case's ordinal into the branch numbers 1 to 8 below.
            // A null case becomes -1.
            val caseIndex = if (valueCase == null) -1 else ValueCaseMapping.map[valueCase.ordinal]
            when (caseIndex) {
                -1 -> throw CorruptionException("Value case is null.")
                1 -> preferences.set(booleanPreferencesKey(key), value.getBoolean())
                2 -> preferences.set(floatPreferencesKey(key), value.getFloat())
                3 -> preferences.set(doublePreferencesKey(key), value.getDouble())
                4 -> preferences.set(intPreferencesKey(key), value.getInteger())
                5 -> preferences.set(longPreferencesKey(key), value.getLong())
                6 -> preferences.set(stringPreferencesKey(key), value.getString())
                // The proto's strings list becomes a Set, so duplicate strings collapse to one
                // entry.
                7 -> preferences.set(stringSetPreferencesKey(key), value.getStringSet().stringsList.toSet())
                8 -> throw CorruptionException("Value not set.")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val map1 = preferences.asMap()
        val map2 = LinkedHashMap(map1)
        return preferences.toPreferences() as MutablePreferences
    }

    override fun then(task: Task<Any>): String {
        // task.result throws if the task failed or has not finished. Otherwise the result must be
        // an InstanceIdResult, and its token is returned.
        return (task.result as InstanceIdResult).token
    }
}
