/*
 * Turns one of thirty integer kinds, fixed at construction, into a one-argument Kotlin function
 * whose invoke casts its argument and runs the branch for that kind. Six kinds (0, 3, 4, 13, 16,
 * 19, 20) bind an inflated layout: they look up required child views by resource id, return a
 * holder of some of them, and otherwise throw a NullPointerException naming the first id not
 * found. Other kinds configure kotlinx.serialization Json, Navigation pop-up and navOptions
 * builders, or pull sort keys, display names, flags, formatted preference lines, parent views,
 * tagged lifecycle owners, base contexts or a parent graph out of their argument. The helpers
 * sortKeyOf, displayNameOf and baseContextOf are reached from invoke and switch on the same kind.
 * Apart from kind, no state is kept, so the shared instances can be reused for any number of
 * calls.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;

import java.util.Map;

import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Extending Lambda with arity 1 and implementing the erased Function1 means invoke receives an
 * Object; passing a value of the wrong type for the instance's kind fails with ClassCastException
 * at the cast in that branch, before the null check runs.
 */
public final class ViewBindingLambda extends Lambda implements Function1 {
    /**
     * Each constant pre-builds the instance for one kind, so callers pick a behaviour by choosing
     * a constant rather than allocating; INSTANCE_n always carries kind n.
     */
    public static final ViewBindingLambda INSTANCE_0 = new ViewBindingLambda(0);
    public static final ViewBindingLambda INSTANCE_1 = new ViewBindingLambda(1);
    public static final ViewBindingLambda INSTANCE_2 = new ViewBindingLambda(2);
    public static final ViewBindingLambda INSTANCE_3 = new ViewBindingLambda(3);
    public static final ViewBindingLambda INSTANCE_4 = new ViewBindingLambda(4);
    public static final ViewBindingLambda INSTANCE_5 = new ViewBindingLambda(5);
    public static final ViewBindingLambda INSTANCE_6 = new ViewBindingLambda(6);
    public static final ViewBindingLambda INSTANCE_7 = new ViewBindingLambda(7);
    public static final ViewBindingLambda INSTANCE_8 = new ViewBindingLambda(8);
    public static final ViewBindingLambda INSTANCE_9 = new ViewBindingLambda(9);
    public static final ViewBindingLambda INSTANCE_10 = new ViewBindingLambda(10);
    public static final ViewBindingLambda INSTANCE_11 = new ViewBindingLambda(11);
    public static final ViewBindingLambda INSTANCE_12 = new ViewBindingLambda(12);
    public static final ViewBindingLambda INSTANCE_13 = new ViewBindingLambda(13);
    public static final ViewBindingLambda INSTANCE_14 = new ViewBindingLambda(14);
    public static final ViewBindingLambda INSTANCE_15 = new ViewBindingLambda(15);
    public static final ViewBindingLambda INSTANCE_16 = new ViewBindingLambda(16);
    public static final ViewBindingLambda INSTANCE_17 = new ViewBindingLambda(17);
    public static final ViewBindingLambda INSTANCE_18 = new ViewBindingLambda(18);
    public static final ViewBindingLambda INSTANCE_19 = new ViewBindingLambda(19);
    public static final ViewBindingLambda INSTANCE_20 = new ViewBindingLambda(20);
    public static final ViewBindingLambda INSTANCE_21 = new ViewBindingLambda(21);
    public static final ViewBindingLambda INSTANCE_22 = new ViewBindingLambda(22);
    public static final ViewBindingLambda INSTANCE_23 = new ViewBindingLambda(23);
    public static final ViewBindingLambda INSTANCE_24 = new ViewBindingLambda(24);
    public static final ViewBindingLambda INSTANCE_25 = new ViewBindingLambda(25);
    public static final ViewBindingLambda INSTANCE_26 = new ViewBindingLambda(26);
    public static final ViewBindingLambda INSTANCE_27 = new ViewBindingLambda(27);
    public static final ViewBindingLambda INSTANCE_28 = new ViewBindingLambda(28);
    public static final ViewBindingLambda INSTANCE_29 = new ViewBindingLambda(29);
    /**
     * Selects the branch in invoke and in the three helpers; it never changes after construction.
     * A value outside 0..29 is accepted and lands in each switch's default branch.
     */
    public final int kind;

    public ViewBindingLambda(int i) {
        // Arity 1 tells the Kotlin runtime this lambda takes exactly one parameter, matching
        // Function1.
        super(1);
        this.kind = i;
    }

    /**
     * Used by kinds 26 and 27; both switch arms run the same code, so the kind only matters for
     * which constant is passed around.
     */
    public final Context baseContextOf(Context context) {
        switch (kind) {
            case 26:
                KotlinUtils.checkNotNullParameter(context, "it");
                // An Activity or other ContextWrapper yields the context it wraps; a Context that
                // is not a wrapper yields null, so applying this repeatedly unwraps one layer per
                // call until it reaches null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            default:
                KotlinUtils.checkNotNullParameter(context, "it");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
    }

    /**
     * Returns the key that kinds 7 to 12 sort ChatOrWriteItem values by; Booleans are boxed, and
     * as Comparable false orders before true.
     */
    public final Comparable sortKeyOf(ChatOrWriteItem it) {
        switch (kind) {
            case 7:
                KotlinUtils.checkNotNullParameter(it, "it");
                // Kind 7 keys on whether a chat is attached, so in an ascending sort items with no
                // chat (false) come before items with one (true).
                return it.getChat() != null;
            case 8:
                KotlinUtils.checkNotNullParameter(it, "it");
                // Kinds 8 and 11 both key on the creation value, so they give the same order; that
                // value must itself be Comparable for the sort to work.
                return it.getCreated();
            case 9:
                KotlinUtils.checkNotNullParameter(it, "it");
                // Kind 9 keys on the favorite flag; non-favorites (false) sort ahead of favorites
                // (true) in ascending order.
                return it.isFavorite();
            case 10:
                KotlinUtils.checkNotNullParameter(it, "it");
                // Kind 10 keys on whether a history item is attached, with the same
                // false-before-true order as kind 7.
                return it.getHistoryItem() != null;
            case 11:
                KotlinUtils.checkNotNullParameter(it, "it");
                return it.getCreated();
            default:
                // Kind 12 and any other kind reaching this helper fall here, so kind 12 behaves
                // exactly like kind 9.
                KotlinUtils.checkNotNullParameter(it, "it");
                return it.isFavorite();
        }
    }

    /**
     * Serves kinds 14 and 15; both arms return the language's display name, so the two kinds give
     * identical results.
     */
    public final String displayNameOf(Language language) {
        switch (kind) {
            case 14:
                KotlinUtils.checkNotNullParameter(language, "it");
                return language.getDisplayName();
            default:
                KotlinUtils.checkNotNullParameter(language, "it");
                return language.getDisplayName();
        }
    }

    /**
     * Dispatches on kind; every branch first casts the argument to the type its kind expects and
     * null-checks it under the name shown in the check, then either returns a value, returns Unit
     * for builder blocks, or throws.
     */
    @Override
    public final Object invoke(Object object) {
        // Builder-style kinds (1, 2, 5, 18, 28) return this shared Unit to satisfy Function1's
        // Object result.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // Initial ids double as the reported id when the matching check fails without setting one
        int pendingId = 2131361901;
        // Only kind 16 reads this; if every view before its Guideline lookup is found but the
        // Guideline 2131362603 is not, no branch overwrites it and the message names 2131362603.
        int radioMissingId = 2131362603;
        // In kinds 0 and 20 the ImageView 2131362619 check has no else branch, so when that view
        // is missing this starting value is what reaches the exception message.
        int missingId = 2131362619;
        switch (kind) {
            // Binds a FrameLayout root carrying switches, a slider, text views and cards; the
            // lookups run in a fixed order and the first one returning null decides the id
            // reported.
            case 0: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                // If the very first TextView is absent the outermost else sets missingId to
                // 2131361900 directly; if this passes but 2131361901 is absent, the else copies
                // the starting pendingId, which already holds 2131361901.
                if ((TextView) ViewFinder.findView(view, 2131361900) != null) {
                    if ((TextView) ViewFinder.findView(view, 2131361901) != null) {
                        // pendingId is set to the id about to be looked up, so each matching else
                        // branch only has to copy it; for example a missing card 2131361906 leaves
                        // pendingId at 2131361906 and the message names it.
                        pendingId = 2131361906;
                        if ((MaterialCardView) ViewFinder.findView(view, 2131361906) != null) {
                            if ((LottieAnimationView) ViewFinder.findView(view, 2131361907) == null) {
                                // Checks written as if-null/else-if set missingId directly instead
                                // of using pendingId, so both styles report the same first missing
                                // id.
                                missingId = 2131361907;
                            } else if ((LinearLayout) ViewFinder.findView(view, 2131361908) == null) {
                                missingId = 2131361908;
                            } else {
                                pendingId = 2131361909;
                                // Kept because the returned holder stores it; most other lookups
                                // in this branch only prove the view exists.
                                MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findView(view, 2131361909);
                                if (materialSwitch != null) {
                                    // The root is cast only after several lookups have succeeded,
                                    // so a root that is not a FrameLayout throws
                                    // ClassCastException here rather than the missing-view
                                    // exception.
                                    FrameLayout rootLayout = (FrameLayout) view;
                                    // The button is stored in the result; if it is absent the id
                                    // 2131362017 is reported and the remaining checks are skipped.
                                    MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362017);
                                    if (button == null) {
                                        missingId = 2131362017;
                                    } else if ((Guideline) ViewFinder.findView(view, 2131362136) == null) {
                                        missingId = 2131362136;
                                    } else if ((ImageView) ViewFinder.findView(view, 2131362308) == null) {
                                        missingId = 2131362308;
                                    } else {
                                        pendingId = 2131362311;
                                        if ((MaterialCardView) ViewFinder.findView(view, 2131362311) != null) {
                                            pendingId = 2131362312;
                                            if ((LinearLayout) ViewFinder.findView(view, 2131362312) != null) {
                                                pendingId = 2131362313;
                                                if ((LottieAnimationView) ViewFinder.findView(view, 2131362313) != null) {
                                                    pendingId = 2131362314;
                                                    if ((TextView) ViewFinder.findView(view, 2131362314) != null) {
                                                        pendingId = 2131362315;
                                                        if ((TextView) ViewFinder.findView(view, 2131362315) != null) {
                                                            pendingId = 2131362316;
                                                            MaterialSwitch materialSwitch1 = (MaterialSwitch) ViewFinder.findView(view, 2131362316);
                                                            if (materialSwitch1 != null) {
                                                                if ((MaterialCardView) ViewFinder.findView(view, 2131362321) == null) {
                                                                    missingId = 2131362321;
                                                                } else {
                                                                    pendingId = 2131362555;
                                                                    if ((TextView) ViewFinder.findView(view, 2131362555) != null) {
                                                                        // The TextView 2131362556 is kept for the result and
                                                                        // reported directly if missing, without going
                                                                        // through pendingId.
                                                                        TextView textView = (TextView) ViewFinder.findView(view, 2131362556);
                                                                        if (textView == null) {
                                                                            missingId = 2131362556;
                                                                        } else {
                                                                            pendingId = 2131362569;
                                                                            // pendingId already names the slider, so a null
                                                                            // slider is reported through the else that copies
                                                                            // pendingId.
                                                                            Slider slider = (Slider) ViewFinder.findView(view, 2131362569);
                                                                            if (slider != null) {
                                                                                if ((Guideline) ViewFinder.findView(view, 2131362603) == null) {
                                                                                    missingId = 2131362603;
                                                                                } else if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                                                                    // From here missingId is often set before the
                                                                                    // lookup, so a null result simply falls through with
                                                                                    // the right id already stored; the two styles
                                                                                    // alternate depending on which variable each check
                                                                                    // uses.
                                                                                    missingId = 2131362648;
                                                                                    if ((LinearLayout) ViewFinder.findView(view, 2131362648) != null) {
                                                                                        // The title id comes from the app's R class rather
                                                                                        // than a numeric literal; a missing title is
                                                                                        // reported through the else that copies pendingId.
                                                                                        pendingId = R.id.title;
                                                                                        if ((TextView) ViewFinder.findView(view, R.id.title) != null) {
                                                                                            missingId = 2131362672;
                                                                                            if ((TextView) ViewFinder.findView(view, 2131362672) != null) {
                                                                                                pendingId = 2131362675;
                                                                                                if ((TextView) ViewFinder.findView(view, 2131362675) != null) {
                                                                                                    missingId = 2131362695;
                                                                                                    // This lookup is not cast, so a view of any type
                                                                                                    // with id 2131362695 satisfies the check.
                                                                                                    if (ViewFinder.findView(view, 2131362695) != null) {
                                                                                                        pendingId = 2131362732;
                                                                                                        TextView textView2 = (TextView) ViewFinder.findView(view, 2131362732);
                                                                                                        if (textView2 != null) {
                                                                                                            missingId = 2131362760;
                                                                                                            if ((MaterialCardView) ViewFinder.findView(view, 2131362760) != null) {
                                                                                                                missingId = 2131362761;
                                                                                                                MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewFinder.findView(view, 2131362761);
                                                                                                                if (materialSwitch2 != null) {
                                                                                                                    missingId = 2131362764;
                                                                                                                    if ((LottieAnimationView) ViewFinder.findView(view, 2131362764) != null) {
                                                                                                                        // Reached only when every required view was found;
                                                                                                                        // the holder receives seven of them in this order,
                                                                                                                        // so changing the DialogRowBinding constructor means
                                                                                                                        // changing this argument list.
                                                                                                                        return new DialogRowBinding(materialSwitch, button, materialSwitch1, textView, slider, textView2, materialSwitch2);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Each of these else branches copies the id stored
                                                                                                            // just before the failed lookup; removing one would
                                                                                                            // leave missingId at a stale value and the message
                                                                                                            // would name the wrong view.
                                                                                                            missingId = pendingId;
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = pendingId;
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            missingId = pendingId;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                missingId = pendingId;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        missingId = pendingId;
                                                                    }
                                                                }
                                                            } else {
                                                                missingId = pendingId;
                                                            }
                                                        } else {
                                                            missingId = pendingId;
                                                        }
                                                    } else {
                                                        missingId = pendingId;
                                                    }
                                                } else {
                                                    missingId = pendingId;
                                                }
                                            } else {
                                                missingId = pendingId;
                                            }
                                        } else {
                                            missingId = pendingId;
                                        }
                                    }
                                } else {
                                    missingId = pendingId;
                                }
                            }
                        } else {
                            missingId = pendingId;
                        }
                    } else {
                        missingId = pendingId;
                    }
                } else {
                    missingId = 2131361900;
                }
                // Every failing path of kind 0 ends here; getResourceName turns the numeric id
                // into its resource name for the message, and it throws
                // Resources.NotFoundException instead if the id is not a resource in this view's
                // Resources.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                // A missing required view is treated as a fatal layout mismatch: the caller gets a
                // NullPointerException rather than a partial binding.
                throw new NullPointerException(message);
            }
            // Accepts an event and does nothing with it beyond the null check, returning Unit.
            case 1: {
                IgnoredEvent event = (IgnoredEvent) object;
                // The inner switch re-tests the same kind; for kind 1 it takes the first arm, but
                // both arms only null-check, so the result is Unit either way.
                switch (kind) {
                    case 1:
                        KotlinUtils.checkNotNullParameter(event, "it");
                        break;
                    default:
                        KotlinUtils.checkNotNullParameter(event, "it");
                        break;
                }
                return unit;
            }
            // Same no-op as kind 1; here the inner switch always takes its default arm, which does
            // the same null check.
            case 2: {
                IgnoredEvent event = (IgnoredEvent) object;
                switch (kind) {
                    case 1:
                        KotlinUtils.checkNotNullParameter(event, "it");
                        break;
                    default:
                        KotlinUtils.checkNotNullParameter(event, "it");
                        break;
                }
                return unit;
            }
            // Binds a FrameLayout header and returns the button and two text views; other views
            // are only checked for presence.
            case 3: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                FrameLayout rootLayout = (FrameLayout) view;
                // id starts at the first lookup's id, so a missing button needs no else branch to
                // be reported correctly.
                int id = 2131362016;
                MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362016);
                if (button != null) {
                    id = 2131362049;
                    if ((MaterialCardView) ViewFinder.findView(view, 2131362049) != null) {
                        id = 2131362058;
                        TextView textView = (TextView) ViewFinder.findView(view, 2131362058);
                        if (textView != null) {
                            // This ImageView lookup does not update id first, so its failure is
                            // reported by an explicit else that sets 2131362308.
                            if ((ImageView) ViewFinder.findView(view, 2131362308) != null) {
                                // The message view's id is taken from another library's generated
                                // R class; resource ids from merged R classes resolve to the same
                                // value at runtime.
                                id = com.google.firebase.perf.R.id.message;
                                TextView textView2 = (TextView) ViewFinder.findView(view, com.google.firebase.perf.R.id.message);
                                if (textView2 != null) {
                                    id = 2131362473;
                                    if ((TextView) ViewFinder.findView(view, 2131362473) != null) {
                                        // The last two checks only prove presence; their explicit
                                        // id assignments below cover failures, since id still
                                        // holds 2131362473 at this point.
                                        if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                            if (ViewFinder.findView(view, 2131362695) != null) {
                                                // The HeaderBinding argument order is button,
                                                // title-like text, message text; it must match its
                                                // constructor.
                                                return new HeaderBinding(button, textView, textView2);
                                            }
                                            id = 2131362695;
                                        } else {
                                            id = 2131362619;
                                        }
                                    }
                                }
                            } else {
                                id = 2131362308;
                            }
                        }
                    }
                }
                // Any failure above lands here with id naming the first view that was not found.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Binds a FrameLayout footer; unlike kind 3, id has no starting value and every
            // failing check assigns it in its own else branch.
            case 4: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                FrameLayout rootLayout = (FrameLayout) view;
                MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362016);
                int id;
                if (button != null) {
                    if ((ImageView) ViewFinder.findView(view, 2131362308) != null) {
                        TextView textView = (TextView) ViewFinder.findView(view, com.google.firebase.perf.R.id.message);
                        if (textView != null) {
                            if ((TextView) ViewFinder.findView(view, 2131362473) != null) {
                                if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                    if (ViewFinder.findView(view, 2131362695) != null) {
                                        // Set before the lookup so that a missing second button
                                        // falls straight through to the exception with 2131362734.
                                        id = 2131362734;
                                        MaterialButton button1 = (MaterialButton) ViewFinder.findView(view, 2131362734);
                                        if (button1 != null) {
                                            // Argument order is message text, first button, second
                                            // button.
                                            return new FooterBinding(textView, button, button1);
                                        }
                                    } else {
                                        id = 2131362695;
                                    }
                                } else {
                                    id = 2131362619;
                                }
                            } else {
                                id = 2131362473;
                            }
                        } else {
                            id = com.google.firebase.perf.R.id.message;
                        }
                    } else {
                        id = 2131362308;
                    }
                } else {
                    id = 2131362016;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Configures a kotlinx.serialization Json instance; this runs inside the Json builder
            // block, so the settings apply to the instance being built.
            case 5: {
                JsonBuilder settings = (JsonBuilder) object;
                KotlinUtils.checkNotNullParameter(settings, "$this$Json");
                // Lenient parsing accepts input that strict JSON rejects, such as unquoted
                // strings.
                settings.setLenient(true);
                // Properties present in the input but not in the target class are skipped instead
                // of failing decoding.
                settings.setIgnoreUnknownKeys(true);
                // A null for a non-nullable property with a default, or an unknown enum value, is
                // replaced by the property's default instead of throwing.
                settings.setCoerceInputValues(true);
                // Properties whose value equals their default are left out when encoding.
                settings.setEncodeDefaults(false);
                return unit;
            }
            // Maps a message to its content as a String, for example to join or display message
            // texts.
            case 6: {
                ContentMessage response = (ContentMessage) object;
                KotlinUtils.checkNotNullParameter(response, "it");
                return String.valueOf(response.getContent());
            }
            // Kinds 7 to 12 forward to sortKeyOf, which picks the key by kind; see that method for
            // which flag or value each kind uses.
            case 7:
                return sortKeyOf((ChatOrWriteItem) object);
            case 8:
                return sortKeyOf((ChatOrWriteItem) object);
            case 9:
                return sortKeyOf((ChatOrWriteItem) object);
            case 10:
                return sortKeyOf((ChatOrWriteItem) object);
            case 11:
                return sortKeyOf((ChatOrWriteItem) object);
            // Kind 12 falls into sortKeyOf's default arm and so sorts by the favorite flag, the
            // same as kind 9.
            case 12:
                return sortKeyOf((ChatOrWriteItem) object);
            // Binds a ConstraintLayout root with two edit texts and two buttons; id tracks the
            // next lookup in the same way as kinds 3 and 4.
            case 13: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362016);
                int id;
                if (button != null) {
                    if ((ImageView) ViewFinder.findView(view, 2131362308) != null) {
                        // The ImageView and TextView checks before this one set id only on
                        // failure, through their explicit else branches.
                        if ((TextView) ViewFinder.findView(view, 2131362473) != null) {
                            id = 2131362483;
                            EditText editText = (EditText) ViewFinder.findView(view, 2131362483);
                            if (editText != null) {
                                id = 2131362484;
                                if ((MaterialCardView) ViewFinder.findView(view, 2131362484) != null) {
                                    id = 2131362485;
                                    EditText editText1 = (EditText) ViewFinder.findView(view, 2131362485);
                                    if (editText1 != null) {
                                        id = 2131362486;
                                        if ((MaterialCardView) ViewFinder.findView(view, 2131362486) != null) {
                                            id = 2131362491;
                                            if ((TextView) ViewFinder.findView(view, 2131362491) != null) {
                                                id = 2131362495;
                                                if ((TextView) ViewFinder.findView(view, 2131362495) != null) {
                                                    id = 2131362547;
                                                    MaterialButton button1 = (MaterialButton) ViewFinder.findView(view, 2131362547);
                                                    if (button1 != null) {
                                                        id = com.google.firebase.perf.R.id.spacer;
                                                        // The spacer id comes from another library's R
                                                        // class; any view type satisfies this check.
                                                        if (ViewFinder.findView(view, com.google.firebase.perf.R.id.spacer) != null) {
                                                            if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                                                if (ViewFinder.findView(view, 2131362695) != null) {
                                                                    // The ConstraintLayout cast happens only after all
                                                                    // lookups succeed, so a root of another type throws
                                                                    // ClassCastException here instead of a missing-view
                                                                    // message.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    // Argument order is the first button, both edit
                                                                    // texts in lookup order, then the second button.
                                                                    return new ButtonRowBinding(button, editText, editText1, button1);
                                                                }
                                                                id = 2131362695;
                                                            } else {
                                                                id = 2131362619;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            id = 2131362473;
                        }
                    } else {
                        id = 2131362308;
                    }
                } else {
                    id = 2131362016;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Kinds 14 and 15 both forward to displayNameOf and return the same display name.
            case 14:
                return displayNameOf((Language) object);
            case 15:
                return displayNameOf((Language) object);
            // Checks a FrameLayout root with two cards, two radio buttons and two included
            // layouts, then hands construction to RadioCardBinding.bind.
            case 16: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                FrameLayout rootLayout = (FrameLayout) view;
                // id starts at the first lookup's id and is advanced before each step, so the else
                // branches can copy it into radioMissingId.
                int id = 2131361916;
                MaterialCardView cardView = (MaterialCardView) ViewFinder.findView(view, 2131361916);
                if (cardView != null) {
                    id = 2131361917;
                    MaterialCardView cardView2 = (MaterialCardView) ViewFinder.findView(view, 2131361917);
                    if (cardView2 != null) {
                        id = 2131362002;
                        MaterialRadioButton radioButton = (MaterialRadioButton) ViewFinder.findView(view, 2131362002);
                        if (radioButton != null) {
                            id = 2131362005;
                            MaterialRadioButton radioButton1 = (MaterialRadioButton) ViewFinder.findView(view, 2131362005);
                            if (radioButton1 != null) {
                                // The button and Guideline checks set radioMissingId directly,
                                // without updating id.
                                MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362017);
                                if (button == null) {
                                    radioMissingId = 2131362017;
                                } else if ((Guideline) ViewFinder.findView(view, 2131362136) == null) {
                                    radioMissingId = 2131362136;
                                } else {
                                    id = 2131362191;
                                    View includedView = ViewFinder.findView(view, 2131362191);
                                    if (includedView != null) {
                                        // Each included view is passed to
                                        // IncludedLayoutBinding.bind as soon as it is found, so a
                                        // failure inside that bind surfaces before the remaining
                                        // checks run.
                                        IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                                        if ((ImageView) ViewFinder.findView(view, 2131362308) == null) {
                                            radioMissingId = 2131362308;
                                        } else {
                                            id = 2131362370;
                                            if ((TextView) ViewFinder.findView(view, 2131362370) != null) {
                                                id = 2131362430;
                                                View includedView2 = ViewFinder.findView(view, 2131362430);
                                                if (includedView2 != null) {
                                                    IncludedLayoutBinding includedBinding2 = IncludedLayoutBinding.bind(includedView2);
                                                    // There is no else here: a missing Guideline leaves
                                                    // radioMissingId at its starting value 2131362603,
                                                    // which is the id reported.
                                                    if ((Guideline) ViewFinder.findView(view, 2131362603) != null) {
                                                        if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                                            if ((TextView) ViewFinder.findView(view, R.id.title) != null) {
                                                                if (ViewFinder.findView(view, 2131362695) != null) {
                                                                    // With every required view present, building the
                                                                    // result is delegated to RadioCardBinding.bind on
                                                                    // the same root view.
                                                                    return RadioCardBinding.bind(view);
                                                                }
                                                                radioMissingId = 2131362695;
                                                            } else {
                                                                radioMissingId = R.id.title;
                                                            }
                                                        } else {
                                                            radioMissingId = 2131362619;
                                                        }
                                                    }
                                                } else {
                                                    radioMissingId = id;
                                                }
                                            } else {
                                                radioMissingId = id;
                                            }
                                        }
                                    } else {
                                        radioMissingId = id;
                                    }
                                }
                            } else {
                                radioMissingId = id;
                            }
                        } else {
                            radioMissingId = id;
                        }
                    } else {
                        radioMissingId = id;
                    }
                } else {
                    radioMissingId = id;
                }
                // All failing paths of kind 16 end here with radioMissingId naming the first
                // absent view.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(radioMissingId));
                throw new NullPointerException(message);
            }
            // Returns a boxed Boolean telling whether this language state is the device's own
            // language.
            case 17: {
                LanguageState languageState = (LanguageState) object;
                KotlinUtils.checkNotNullParameter(languageState, "it");
                return languageState.isDeviceLanguage();
            }
            // Configures a Navigation popUpTo block used while navigating.
            case 18: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                KotlinUtils.checkNotNullParameter(popUpTo, "$this$popUpTo");
                // Inclusive means the popUpTo destination itself is also removed from the back
                // stack, not just the entries above it.
                popUpTo.setInclusive(true);
                // Popped entries do not have their state saved, so it cannot be restored later.
                popUpTo.setSaveState(false);
                return unit;
            }
            // Binds a FrameLayout title root with a text view between two buttons.
            case 19: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                FrameLayout rootLayout = (FrameLayout) view;
                MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362016);
                int id;
                if (button != null) {
                    // id is set before the TextView and second-button lookups, so their failures
                    // fall through; the later checks set id in explicit else branches.
                    id = 2131362031;
                    TextView textView = (TextView) ViewFinder.findView(view, 2131362031);
                    if (textView != null) {
                        id = 2131362045;
                        MaterialButton button1 = (MaterialButton) ViewFinder.findView(view, 2131362045);
                        if (button1 != null) {
                            if ((ImageView) ViewFinder.findView(view, 2131362308) != null) {
                                if ((TextView) ViewFinder.findView(view, 2131362473) != null) {
                                    if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                        if (ViewFinder.findView(view, 2131362695) != null) {
                                            // Argument order is the text view, then the first and
                                            // second buttons.
                                            return new TitleBinding(textView, button, button1);
                                        }
                                        id = 2131362695;
                                    } else {
                                        id = 2131362619;
                                    }
                                } else {
                                    id = 2131362473;
                                }
                            } else {
                                id = 2131362308;
                            }
                        }
                    }
                } else {
                    id = 2131362016;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Binds a FrameLayout root with two text views, a switch, two sliders and a card.
            case 20: {
                View view = (View) object;
                KotlinUtils.checkNotNullParameter(view, "it");
                // If this TextView is missing, the outermost else copies pendingId, which still
                // holds its starting value 2131361901, the id just looked up.
                if ((TextView) ViewFinder.findView(view, 2131361901) != null) {
                    if ((LottieAnimationView) ViewFinder.findView(view, 2131361907) == null) {
                        missingId = 2131361907;
                    } else if ((LinearLayout) ViewFinder.findView(view, 2131361908) == null) {
                        missingId = 2131361908;
                    } else {
                        // The root is cast only after the first three checks pass, so a root that
                        // is not a FrameLayout throws ClassCastException at this point.
                        FrameLayout rootLayout = (FrameLayout) view;
                        pendingId = 2131361990;
                        TextView textView = (TextView) ViewFinder.findView(view, 2131361990);
                        if (textView != null) {
                            pendingId = 2131361991;
                            TextView textView2 = (TextView) ViewFinder.findView(view, 2131361991);
                            if (textView2 != null) {
                                MaterialButton button = (MaterialButton) ViewFinder.findView(view, 2131362017);
                                if (button == null) {
                                    missingId = 2131362017;
                                } else if ((Guideline) ViewFinder.findView(view, 2131362136) == null) {
                                    missingId = 2131362136;
                                } else {
                                    pendingId = 2131362148;
                                    if ((MaterialCardView) ViewFinder.findView(view, 2131362148) != null) {
                                        pendingId = 2131362149;
                                        MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.findView(view, 2131362149);
                                        if (materialSwitch != null) {
                                            if ((ImageView) ViewFinder.findView(view, 2131362308) == null) {
                                                missingId = 2131362308;
                                            } else if ((MaterialCardView) ViewFinder.findView(view, 2131362321) == null) {
                                                missingId = 2131362321;
                                            } else {
                                                pendingId = 2131362490;
                                                Slider slider = (Slider) ViewFinder.findView(view, 2131362490);
                                                if (slider != null) {
                                                    if ((TextView) ViewFinder.findView(view, 2131362556) == null) {
                                                        missingId = 2131362556;
                                                    } else if ((Guideline) ViewFinder.findView(view, 2131362603) == null) {
                                                        missingId = 2131362603;
                                                    } else {
                                                        pendingId = 2131362612;
                                                        Slider slider1 = (Slider) ViewFinder.findView(view, 2131362612);
                                                        if (slider1 != null) {
                                                            // A missing ImageView here has no else, so missingId
                                                            // keeps its starting value 2131362619 and that id is
                                                            // reported.
                                                            if ((ImageView) ViewFinder.findView(view, 2131362619) != null) {
                                                                if ((TextView) ViewFinder.findView(view, 2131362672) != null) {
                                                                    // From here missingId is set before each lookup, so
                                                                    // null results simply fall through; the checks
                                                                    // without a preset id report through explicit else
                                                                    // branches.
                                                                    missingId = 2131362673;
                                                                    if ((TextView) ViewFinder.findView(view, 2131362673) != null) {
                                                                        if ((TextView) ViewFinder.findView(view, 2131362675) != null) {
                                                                            missingId = 2131362677;
                                                                            if ((TextView) ViewFinder.findView(view, 2131362677) != null) {
                                                                                missingId = 2131362678;
                                                                                if ((TextView) ViewFinder.findView(view, 2131362678) != null) {
                                                                                    missingId = 2131362681;
                                                                                    if ((TextView) ViewFinder.findView(view, 2131362681) != null) {
                                                                                        if (ViewFinder.findView(view, 2131362695) != null) {
                                                                                            // This TextView is kept for the result; when it is
                                                                                            // absent the else sets 2131362732 directly.
                                                                                            TextView textView3 = (TextView) ViewFinder.findView(view, 2131362732);
                                                                                            if (textView3 != null) {
                                                                                                missingId = 2131362775;
                                                                                                if ((MaterialCardView) ViewFinder.findView(view, 2131362775) != null) {
                                                                                                    // Seven views go into the holder in this order: both
                                                                                                    // text views, button, switch, both sliders, and the
                                                                                                    // last text view.
                                                                                                    return new SliderRowBinding(textView, textView2, button, materialSwitch, slider, slider1, textView3);
                                                                                                }
                                                                                            } else {
                                                                                                missingId = 2131362732;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = 2131362695;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            missingId = 2131362675;
                                                                        }
                                                                    }
                                                                } else {
                                                                    missingId = 2131362672;
                                                                }
                                                            }
                                                        } else {
                                                            missingId = pendingId;
                                                        }
                                                    }
                                                } else {
                                                    missingId = pendingId;
                                                }
                                            }
                                        } else {
                                            missingId = pendingId;
                                        }
                                    } else {
                                        missingId = pendingId;
                                    }
                                }
                            } else {
                                missingId = pendingId;
                            }
                        } else {
                            missingId = pendingId;
                        }
                    }
                } else {
                    missingId = pendingId;
                }
                // All failing paths of kind 20 meet here with missingId naming the first view that
                // was not found.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            // Ignores the context beyond the null check and always returns the same EmptyResult
            // object.
            case 21:
                KotlinUtils.checkNotNullParameter((Context) object, "it");
                return EmptyResult.INSTANCE;
            // Formats one stored preference as an indented line of text; the key must be a
            // Preferences.Key or the cast throws ClassCastException.
            case 22: {
                Map.Entry entry = (Map.Entry) object;
                KotlinUtils.checkNotNullParameter(entry, "entry");
                // For a key named theme holding true this yields two spaces, then theme = true;
                // the value is rendered through string concatenation.
                return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
            }
            // Ignores the creation extras beyond the null check and builds a fresh
            // SavedStateHandlesVM on every call.
            case 23:
                KotlinUtils.checkNotNullParameter((CreationExtras) object, "$this$initializer");
                return new SavedStateHandlesVM();
            // Steps one level up the view tree.
            case 24: {
                View currentView = (View) object;
                KotlinUtils.checkNotNullParameter(currentView, "currentView");
                ViewParent parent = currentView.getParent();
                // A parent that is a ViewParent but not a View, as at the top of a window's
                // hierarchy, or no parent at all, yields null, which ends a walk up the tree.
                return parent instanceof View ? (View) parent : null;
            }
            // Reads the lifecycle owner stored as a tag on a view.
            case 25: {
                View viewParent = (View) object;
                KotlinUtils.checkNotNullParameter(viewParent, "viewParent");
                // The tag key comes from another library's R class; the tag lookup returns null
                // when nothing was stored under it.
                Object tag = viewParent.getTag(com.google.firebase.perf.R.id.view_tree_lifecycle_owner);
                // Any tag value that is not a LifecycleOwner, including null, gives null instead
                // of throwing.
                return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            }
            // Kinds 26 and 27 both forward to baseContextOf and unwrap one ContextWrapper layer.
            case 26:
                return baseContextOf((Context) object);
            case 27:
                return baseContextOf((Context) object);
            // Configures navigation options for a single navigate call.
            case 28: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder) object;
                KotlinUtils.checkNotNullParameter(navOptions, "$this$navOptions");
                // With launchSingleTop, navigating to the destination already on top of the back
                // stack reuses that entry instead of pushing another copy.
                navOptions.setLaunchSingleTop(true);
                return unit;
            }
            // Kind 29 and any kind outside 0..28 end up here.
            default: {
                NavDestination destination = (NavDestination) object;
                KotlinUtils.checkNotNullParameter(destination, "destination");
                // A destination with no parent graph, such as the root graph itself, always yields
                // null. Example: destination id 5 whose parent starts at 5 gives that graph; a
                // parent that starts at 7 gives null.
                NavGraph parent = destination.getParent();
                // The parent is returned only when this destination is its start destination
                return parent != null && parent.getStartDestinationId() == destination.getId() ? parent : null;
            }
        }
    }
}
