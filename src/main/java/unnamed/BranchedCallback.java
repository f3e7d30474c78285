/*
 * Packs many unrelated one-argument callbacks into one function object, and the integer kind picks
 * which body runs. Some bodies update fragment views from observed values: credit balances,
 * account state, voice and translation lists, app groups and token counts. Others settle a
 * future-like completer, cancel pending work, resolve class descriptors by name for Java scopes,
 * or work out nullability and type-argument details. invoke switches on kind and either handles
 * obj inline or hands it to findClass, showValue, bindItems or handleError. Each of those switches
 * on kind again. owner and captured are cast to whatever the chosen branch needs, so the
 * constructor's three arguments must be chosen together.
 */
package unnamed;

import ai.content.generator.writer.assistant.credits.CreditsFragment;
import ai.content.generator.writer.assistant.introduction.IntroductionFragment;
import ai.content.generator.writer.assistant.models.GenieUser;
import ai.content.generator.writer.assistant.more.MoreFragment;
import ai.content.generator.writer.assistant.user.AccountFragment;
import ai.content.generator.writer.assistant.write.WriteFragment;
import ai.content.generator.writer.assistant.write.WriteViewModel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Kotlin's Lambda with Function1 lets one instance be passed wherever a one-argument
 * function is expected. A kind paired with owner or captured objects of the wrong runtime type is
 * not caught at construction; it fails with ClassCastException only when invoke runs that branch.
 */
public final class BranchedCallback extends Lambda implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    /**
     * Main object the chosen branch acts on, for example a view binding, a scope, a dy completer,
     * a signal or an override holder. Kinds 17 and 21 test it for null before use; the other
     * branches dereference it directly.
     */
    public final Object owner;
    /**
     * Secondary object the branch closes over, usually a fragment, a context or a value. Kind 9
     * receives a GenieUser here that may be null, and that branch handles the null case.
     */
    public final Object captured;

    /**
     * super(1) tells Lambda the arity is one. All three fields are final and set only here, so an
     * instance never changes branch after it is built.
     */
    public BranchedCallback(int kind, Object owner, Object captured) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    /**
     * invoke calls this for kinds 19 and 24. Kind 19 gets the three-source lookup in the me2
     * scope; every other kind uses the jj4 entries map in the default branch. It returns null when
     * nothing matches instead of throwing. The one exception is when more than one generated class
     * carries the requested name.
     */
    public final j60 findClass(Name name) {
        int kind = this.kind;
        Object captured = this.captured;
        j60 result = null;
        Object owner = this.owner;
        switch (kind) {
            // Kind 19 tries three sources in a fixed order. Only the first source whose name set
            // or map contains the name is consulted, so a name found in an earlier set never
            // reaches a later one, even when that earlier lookup finds nothing.
            case 19: {
                y84.o(name, "name");
                me2 scope = (me2) owner;
                // First source: the name set from scope.r. On a match, the class id is built as
                // the owner descriptor's id plus this name, and the finder is asked for a Java
                // class with scope.o as the outer class. A finder miss leaves result null.
                boolean contains = ((Set) scope.r.invoke()).contains(name);
                j60 ownerDescriptor = scope.n;
                if (contains) {
                    bz0 context = (bz0) captured;
                    eq3 finder = ((e12) context.a).b;
                    p60 ownerId = gu0.f(ownerDescriptor);
                    y84.l(ownerId);
                    p60 classId = ownerId.d(name);
                    f02 outerClass = scope.o;
                    dq3 javaClass = finder.a(new j02(classId, outerClass, 2));
                    if (javaClass != null) {
                        ge2 descriptor = new ge2(context, ownerDescriptor, javaClass, null);
                        ((bd1) ((e12) context.a).s).getClass();
                        result = descriptor;
                    }
                } else if (((Set) scope.s.invoke()).contains(name)) {
                    bz0 context = (bz0) captured;
                    qh2 generated = new qh2();
                    ((qb0) ((e12) context.a).x).c(context, ownerDescriptor, name, generated);
                    j2 classes = y84.g(generated);
                    // Zero generated classes leaves result null, and exactly one is returned. Two
                    // or more throw IllegalStateException listing them; with a count of 2, neither
                    // class is picked and the whole lookup fails.
                    int count = classes.g();
                    if (count != 0) {
                        if (count != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + classes).toString());
                        }
                        result = (j60) l90.c2(classes);
                    }
                } else {
                    // Last source: a record keyed by the name in scope.t's map. An absent key
                    // leaves the record null and the method returns null.
                    kq3 record = (kq3) ((Map) scope.t.invoke()).get(name);
                    if (record != null) {
                        bz0 context = (bz0) captured;
                        tf4 storage = context.b();
                        // The le2 supplier is not run here. It is wrapped in a uk2 together with
                        // the storage manager, and the wrapper is passed to a31.G0 along with two
                        // values derived from the record.
                        le2 supplier = new le2(scope, 2);
                        zk2 storageManager = (zk2) storage;
                        storageManager.getClass();
                        uk2 lazyValue = new uk2(storageManager, supplier);
                        result = a31.G0(context.b(), scope.n, name, lazyValue, wp5.u0(context, record), ((lx3) ((e12) context.a).j).B0(record));
                    }
                }
                return result;
            }
            default: {
                // Default branch, used by kind 24. Only a dh3 entry present in entries.a yields a
                // descriptor, built from the captured vu0's F.c(), entries.c, and an mu0 that
                // wraps a d40 of the descriptor and the entry.
                y84.o(name, "name");
                jj4 entries = (jj4) owner;
                dh3 entry = (dh3) ((Map) entries.a).get(name);
                if (entry != null) {
                    vu0 classDescriptor = (vu0) captured;
                    result = a31.G0(classDescriptor.F.c(), classDescriptor, name, (i33) entries.c, new mu0(classDescriptor.F.c(), new d40(22, classDescriptor, entry)), rc4.a);
                }
                return result;
            }
        }
    }

    /**
     * Writes an observed integer into a TextView. invoke sends kinds 0 and 4 here, and kind 4
     * falls to the default branch.
     */
    public final void showValue(Integer num) {
        int kind = this.kind;
        Object captured = this.captured;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                wd1 binding = (wd1) owner;
                // Kind 0 unboxes num with intValue, so it expects a non-null token count.
                y84.l(num);
                // The number shown is credits, not tokens. num is converted with
                // gq4.tokensToCredits and becomes the single format argument of the string
                // resource.
                binding.f.setText(((k40) captured).n(2132017738, Integer.valueOf(gq4.tokensToCredits(num.intValue()))));
                return;
            }

            default: {
                ((je1) owner).a.setText(((IntroductionFragment) captured).m(num != null && num.intValue() == 2 ? 2132017323 : 2132017599));
                return;
            }
        }
    }

    /**
     * Only kind 14 reads th. Kinds 2, 17 and 25 and the default branch each perform a fixed action
     * and ignore the throwable they receive.
     */
    public final void handleError(Throwable th) {
        int kind = this.kind;
        Object captured = this.captured;
        Object owner = this.owner;
        switch (kind) {
            case 2:
                // Kind 2 hands the owner TextView and the captured ForegroundColorSpan to pp0.P.
                pp0.P((TextView) owner, (ForegroundColorSpan) captured);
                return;
            // Kind 14 settles the dy completer from a completion outcome. A null th counts as
            // success and takes its value from captured.c(). A CancellationException calls
            // cancel(true) on the future, and any other throwable is passed to the future's j.
            // Every path sets d to true before touching the future.
            case 14:
                if (th != null) {
                    if (th instanceof CancellationException) {
                        ((dy) owner).d = true;
                        fy future = ((dy) owner).b;
                        // The test passes only when b is non-null and cancel returned true. If the
                        // future is missing or refused the cancel, the method returns and a, b and
                        // c keep their references.
                        if (!((future == null || !future.b.cancel(true)) ? false : true)) {
                            return;
                        }
                        ((dy) owner).a = null;
                        ((dy) owner).b = null;
                        ((dy) owner).c = null;
                        return;
                    }
                    ((dy) owner).d = true;
                    fy failedFuture = ((dy) owner).b;
                    // Failure follows the same rule: a, b and c are cleared only when j returns
                    // true for this throwable.
                    if (!((failedFuture == null || !failedFuture.b.j(th)) ? false : true)) {
                        return;
                    }
                    ((dy) owner).a = null;
                    ((dy) owner).b = null;
                    ((dy) owner).c = null;
                    return;
                }
                dy completer = (dy) owner;
                // Success path: captured.c() is read before d is set, and its value is handed to
                // the future's i. The references are cleared only if i returns true.
                Object value = ((as0) captured).c();
                completer.d = true;
                fy completedFuture = completer.b;
                if (!((completedFuture == null || !completedFuture.b.i(value)) ? false : true)) {
                    return;
                }
                completer.a = null;
                completer.b = null;
                completer.c = null;
                return;
            // Kind 17 cancels the owner signal when one was supplied. It then calls b(null) on the
            // captured h22 whether or not a signal existed.
            case 17: {
                CancellationSignal signal = (CancellationSignal) owner;
                if (signal != null) {
                    signal.cancel();
                }
                ((h22) captured).b(null);
                return;
            }
            case 25:
                ((up1) owner).c.removeCallbacks((Runnable) captured);
                return;
            default:
                ((vx2) owner).a(captured);
                return;
        }
    }

    /**
     * Binds a list emission to views for kinds 7 and 8. invoke also sends kind 12 here, which has
     * no case and runs the default branch that reads token counts.
     */
    public final void bindItems(List list) {
        int kind = this.kind;
        // z and i are scratch values reused per branch. Kind 7 uses them for the empty flag and
        // the resulting visibility, and kind 8 reuses z as its any-selected flag.
        boolean z = true;
        int i = 0;
        Object captured = this.captured;
        Object owner = this.owner;
        switch (kind) {
            case 7: {
                in4 voicesFragment = (in4) owner;
                w92[] properties = in4.Z0;
                ((bn4) voicesFragment.X0.getValue()).k(list);
                View view = ((hg1) captured).c;
                y84.m(view, "noVoicesFound");
                // z stays true for a null or empty list, giving visibility 0 so noVoicesFound
                // shows. A list of three voices sets z false and i to 8, which hides it.
                if (list != null && !list.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    i = 8;
                }
                view.setVisibility(i);
                return;
            }
            case 8: {
                TranslationSource service;
                // The service comes from the item that l90.N1 returns. A null list or a null item
                // leaves service null, which selects the non-Google icon and tint below.
                at4 firstItem = list != null ? (at4) l90.N1(list) : null;
                if (firstItem != null) {
                    service = firstItem.getService();
                } else {
                    service = null;
                }
                TranslationSource googleTranslate = TranslationSource.GOOGLE_TRANSLATE;
                // Icon and tint are chosen as a pair. Only GOOGLE_TRANSLATE selects the first
                // pair; any other service, or none, selects the second.
                int iconRes = service == googleTranslate ? 2131231166 : 2131231364;
                int tintAttr = service == googleTranslate ? 2130969895 : 2130968867;
                wg1 binding = (wg1) owner;
                binding.c.setImageResource(iconRes);
                TranslateFragment fragment = (TranslateFragment) captured;
                binding.c.setColorFilter(sy1.t0(tintAttr, fragment));
                if (list != null) {
                    Iterable iterable = list;
                    boolean anySelected = false;
                    // Looks for any selected item. An empty collection skips the loop and leaves
                    // the flag false, and a null list also yields false.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            if (((at4) it.next()).isSelected()) {
                                anySelected = true;
                                break;
                            }
                        }
                    }
                    z = anySelected;
                } else {
                    z = false;
                }
                // A second pass keeps the first selected item, or null when none is selected. The
                // click listener below is built with that item.
                at4 selectedItem = null;
                if (list != null) {
                    for (Object item : list) {
                        if (((at4) item).isSelected()) {
                            selectedItem = (at4) item;
                            break;
                        }
                    }
                }
                View actionButton = binding.e;
                actionButton.setEnabled(z);
                // With a selection the action button is enabled at full alpha. Without one it is
                // disabled and dimmed to 0.33.
                actionButton.setAlpha(z ? 1.0f : 0.33f);
                fragment.getAdapter().getValue().submitList(list);
                // The listener is replaced on every emission, so it always closes over the latest
                // service and selection rather than those of an earlier list.
                actionButton.setOnClickListener(new x30(service, fragment, selectedItem, 3));
                return;
            }
            default: {
                // Kind 12 expects a list of at least two numbers: answer tokens taken through
                // l90.L1 and total tokens at index 1. A list with fewer than two elements throws
                // at get(1).
                y84.l(list);
                int answerTokens = ((Number) l90.L1(list)).intValue();
                int totalTokens = ((Number) list.get(1)).intValue();
                gp4 logger = ip4.a;
                logger.h("~!");
                // Logs the answer token count through ip4.a before any text is changed.
                logger.a("writeAnswerTokens: " + answerTokens);
                hh1 binding = (hh1) owner;
                TextView answerText = binding.a;
                wj1 formatter = wj1.a;
                answerText.setText(wj1.c(Integer.valueOf(gq4.tokensToCharacters(answerTokens))));
                // Remaining characters come from the token difference, not from subtracting two
                // character counts. With total 1000 and answer 300, it converts 700 tokens and
                // formats the result with wj1.c.
                String remaining = wj1.c(gq4.tokensToCharacters(totalTokens - answerTokens));
                TextView remainingText = binding.b;
                remainingText.setText(remaining);
                // The credits line uses the total tokens converted by gq4.tokensToCredits, not the
                // remaining amount.
                binding.g.setText(((ig5) captured).n(2132017737, gq4.tokensToCredits(totalTokens)));
                return;
            }
        }
    }

    /**
     * Entry point called through Function1. It switches on kind, casts obj to what that branch
     * expects, and either handles it inline or delegates to a helper. View-updating kinds return
     * Unit. Kinds 18 through 24 return a computed value, which for several of them can be null.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // i serves as a 0/1 flag in kinds 22 and 13. text is the subtitle fallback in kind 10.
        // result stays null in kind 20 unless a descriptor is found.
        int i = 0;
        int kind = this.kind;
        String text = "";
        Object result = null;
        Object captured = this.captured;
        Object owner = this.owner;
        switch (kind) {
            // Kinds 0 and 4 both go to showValue, whose own switch tells them apart.
            case 0:
                showValue((Integer) obj);
                return unit;

            case 4:
                showValue((Integer) obj);
                return unit;

            case 19:
                return findClass((Name) obj);

            // Kind 10 creates this callback with its binding and user and passes it to em3.o1 with
            // the profile image; the e90 argument is only checked. It shows the initials view, and
            // the text falls back to "" when the user or the initials are null.
            case 9: {
                y84.o((e90) obj, "it");
                nd1 binding = (nd1) owner;
                View view = binding.h;
                y84.m(view, "initials");
                view.setVisibility(0);
                GenieUser user = (GenieUser) captured;
                String initials = null;
                if (user != null) {
                    initials = user.getInitials();
                }
                if (initials == null) {
                    initials = "";
                }
                binding.h.setText(initials);
                return unit;
            }

            // Kind 22 returns a Boolean for an annotation. It is true at once for a be2 whose g is
            // set, or for any be2 while enhancer.f is TYPE_PARAMETER_BOUNDS. Otherwise it is true
            // only when the captured type is non-null, passes vb2.G, and the targets read through
            // le4.t name "TYPE".
            case 22: {
                y84.o(obj, "$this$extractNullability");
                ew2 enhancer = (ew2) owner;
                mc2 type = ((g3) captured).a;
                enhancer.getClass();
                eb annotated = (eb) obj;
                if (annotated instanceof jd3) {
                    ((jd3) annotated).a();
                }
                if (annotated instanceof be2) {
                    e12 components = (e12) ((bz0) enhancer.e).a;
                    components.t.getClass();
                    if (((be2) annotated).g || ((ib) enhancer.f) == ib.TYPE_PARAMETER_BOUNDS) {
                        i = 1;
                        return Boolean.valueOf(i != 0);
                    }
                }
                if (type != null && vb2.G((ic2) type)) {
                    kb annotationTypes = enhancer.b();
                    annotationTypes.getClass();
                    // A null targets value leaves targetsType false. The match against "TYPE" is
                    // an exact string comparison, so a differently cased name does not count.
                    Object targets = annotationTypes.d(annotated, le4.t);
                    boolean targetsType = false;
                    if (targets != null) {
                        ArrayList targetNames = annotationTypes.a(targets, false);
                        if (!targetNames.isEmpty()) {
                            Iterator it = targetNames.iterator();
                            while (it.hasNext()) {
                                if (y84.e((String) it.next(), "TYPE")) {
                                    targetsType = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (targetsType) {
                        e12 components = (e12) ((bz0) enhancer.e).a;
                        components.t.getClass();
                        i = 1;
                    }
                }
                return Boolean.valueOf(i != 0);
            }

            // Kind 23 returns null in two cases: when enhancer.c is set and the type passes
            // captured.p, or when the type, its constructor or its parameter list is null.
            // Otherwise it returns one g3 per paired parameter and argument.
            case 23: {
                g3 item = (g3) obj;
                y84.o(item, "it");
                ew2 enhancer = (ew2) owner;
                boolean restricted = enhancer.c;
                mc2 type = item.a;
                if (!restricted || !(type != null && ((ex4) captured).p(type))) {
                    if (type != null) {
                        ex4 typeSystem = (ex4) captured;
                        ov4 constructor = typeSystem.O(type);
                        if (constructor != null) {
                            List parameters = typeSystem.u(constructor);
                            if (parameters != null) {
                                Iterable iterable = (Iterable) parameters;
                                Iterable arguments = (Iterable) typeSystem.p0(type);
                                Iterator parameterIterator = iterable.iterator();
                                Iterator argumentIterator = arguments.iterator();
                                // The list capacity is the smaller of the two i90.v1 results,
                                // matching the loop below. The loop pairs parameters with
                                // arguments and stops at the shorter sequence, so 2 parameters and
                                // 3 arguments give 2 entries and the third argument is ignored.
                                int parameterCount = i90.v1(iterable, 10);
                                ArrayList enhancedList = new ArrayList(Math.min(parameterCount, i90.v1(arguments, 10)));
                                while (true) {
                                    if (!parameterIterator.hasNext()) {
                                        break;
                                    }
                                    if (!argumentIterator.hasNext()) {
                                        break;
                                    }
                                    Object nextParameter = parameterIterator.next();
                                    Object nextArgument = argumentIterator.next();
                                    pw4 parameter = (pw4) nextParameter;
                                    xw4 argument = (xw4) nextArgument;
                                    boolean star = typeSystem.l(argument);
                                    u12 qualifiers = item.b;
                                    g3 enhanced;
                                    // A star argument, one for which typeSystem.l is true, keeps
                                    // only the item's qualifiers and the parameter and has a null
                                    // type. Any other argument keeps its own type, with the
                                    // qualifiers merged through annotationTypes.b using that
                                    // type's g().
                                    if (star) {
                                        enhanced = new g3(null, qualifiers, parameter);
                                    } else {
                                        ic2 argumentType = typeSystem.f(argument);
                                        r0 annotationTypes = enhancer.b();
                                        y84.o(argumentType, "<this>");
                                        enhanced = new g3(argumentType, annotationTypes.b(qualifiers, argumentType.g()), parameter);
                                    }
                                    enhancedList.add(enhanced);
                                }
                                return enhancedList;
                            }
                            return null;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }

            case 24:
                return findClass((Name) obj);

            case 12:
                bindItems((List) obj);
                return unit;

            case 8:
                bindItems((List) obj);
                return unit;

            case 7:
                bindItems((List) obj);
                return unit;

            // Kind 1 renders the credits screen from a state object, branching on its class. hj0
            // is treated as connected, kj0 as logged out, ij0 as loading, jj0 as offers loaded,
            // gj0 as offers with a selection, and fj0 as carrying a purchase result. Each emission
            // sets every view again, so no visibility carries over from the previous state.
            case 1: {
                lj0 state = (lj0) obj;
                be1 binding = (be1) owner;
                View googlePlayIcon = binding.o;
                y84.m(googlePlayIcon, "googlePlayIcon");
                // hj0 shows the Google Play icon and the connected text and hides licenseContent.
                // Any other state, null included, does the reverse.
                boolean connected = state instanceof hj0;
                googlePlayIcon.setVisibility(connected ? 0 : 8);
                View connectedText = binding.m;
                y84.m(connectedText, "googlePlayConnectedText");
                connectedText.setVisibility(connected ? 0 : 8);
                View licenseContent = binding.r;
                y84.m(licenseContent, "licenseContent");
                boolean notConnected = !connected;
                licenseContent.setVisibility(notConnected ? 0 : 8);
                // The nine views below share one visibility. They show unless the state is hj0 or
                // kj0, so a kj0 state hides all nine and an ij0 state leaves them shown.
                int showOffers = 1;
                if (connected || (state instanceof kj0)) {
                    showOffers = 0;
                }
                boolean loading = state instanceof ij0;
                View[] views = new View[9];
                MaterialCardView materialCardView = (MaterialCardView) binding.x.a;
                y84.m(materialCardView, "getRoot(...)");
                views[0] = materialCardView;
                MaterialCardView materialCardView2 = (MaterialCardView) binding.y.a;
                y84.m(materialCardView2, "getRoot(...)");
                views[1] = materialCardView2;
                RecyclerView recyclerView = binding.p;
                y84.m(recyclerView, "hushPitchPoints");
                views[2] = recyclerView;
                ConstraintLayout firstLayout = binding.i.b();
                y84.m(firstLayout, "getRoot(...)");
                views[3] = firstLayout;
                ConstraintLayout secondLayout = binding.j.b();
                y84.m(secondLayout, "getRoot(...)");
                views[4] = secondLayout;
                tx0 offersCard = binding.k;
                ConstraintLayout offersLayout = offersCard.b();
                y84.m(offersLayout, "getRoot(...)");
                views[5] = offersLayout;
                RecyclerView recyclerView2 = binding.g;
                y84.m(recyclerView2, "creditsList");
                views[6] = recyclerView2;
                RecyclerView recyclerView3 = binding.l;
                y84.m(recyclerView3, "faqList");
                views[7] = recyclerView3;
                ImageView imageView = binding.A;
                y84.m(imageView, "womanWithPhone");
                views[8] = imageView;
                for (View view : (List<View>) y84.F0(views)) {
                    view.setVisibility(showOffers != 0 ? 0 : 8);
                }
                CreditsFragment creditsFragment = (CreditsFragment) captured;
                boolean hasOffers = state instanceof gj0;
                gj0 offersState = hasOffers ? (gj0) state : null;
                int canBuy;
                // canBuy is 1 when a gj0 has a selected offer, or when a jj0 holds an offer that
                // is both trial and selected. Every other state gives 0. The buy button also
                // requires r0() to be false.
                if ((offersState != null ? offersState.getSelectedOffer() : null) == null) {
                    jj0 loadedOffers = state instanceof jj0 ? (jj0) state : null;
                    boolean trialSelected = false;
                    if (loadedOffers != null) {
                        List<CreditOffer> creditOffers = loadedOffers.getCreditOffers();
                        if (creditOffers != null) {
                            for (CreditOffer offer : creditOffers) {
                                if (offer.isTrialCredits() && offer.isSelected()) {
                                    trialSelected = true;
                                    break;
                                }
                            }
                        }
                    }
                    canBuy = trialSelected ? 1 : 0;
                } else {
                    canBuy = 1;
                }
                ei2 offersLoadedCard = binding.n;
                MaterialCardView materialCardView3 = offersLoadedCard.a;
                y84.m(materialCardView3, "getRoot(...)");
                boolean offersLoaded = state instanceof jj0;
                // The offers-loaded card and both loading views are toggled through em3.C with the
                // fragment's o(). The card is also disabled while the state is ij0.
                em3.C(materialCardView3, offersLoaded, creditsFragment.o());
                offersLoadedCard.a.setEnabled(!loading);
                LottieAnimationView lottieAnimationView = binding.s;
                y84.m(lottieAnimationView, "loadingGooglePlayAnim");
                em3.C(lottieAnimationView, loading, creditsFragment.o());
                TextView loadingText = binding.t;
                y84.m(loadingText, "loadingText");
                em3.C(loadingText, loading, creditsFragment.o());
                View creditInfoCard = binding.f;
                y84.m(creditInfoCard, "creditInfoCard");
                boolean loggedOut = state instanceof kj0;
                // The credit info card shows only for a state that is neither kj0 nor hj0; a null
                // state shows it.
                creditInfoCard.setVisibility(!loggedOut && !connected ? 0 : 8);
                TextView balanceView = binding.h;
                Long currentCreditBalance;
                String balanceText;
                String balance;
                // The balance is turned into text and passed to gu5.p0 along with "-". A null
                // state, or a null balance, sets the text to null.
                if (state != null && (currentCreditBalance = state.getCurrentCreditBalance()) != null
                        && (balanceText = currentCreditBalance.toString()) != null) {
                    balance = gu5.p0(balanceText, "-");
                } else {
                    balance = null;
                }
                balanceView.setText(balance);
                // Offers are dimmed to 0.15 alpha unless the state is gj0.
                offersCard.b().setAlpha(hasOffers ? 1.0f : 0.15f);
                View subtitleText = binding.w;
                y84.m(subtitleText, "subtitleText");
                subtitleText.setVisibility(loggedOut ? 0 : 8);
                View licenseRoot = binding.e.a;
                y84.m(licenseRoot, "getRoot(...)");
                licenseRoot.setVisibility(notConnected ? 0 : 8);
                View loginButton = binding.u;
                y84.m(loginButton, "loginButton");
                loginButton.setVisibility(loggedOut ? 0 : 8);
                View buyButton = binding.d;
                y84.m(buyButton, "buyButton");
                buyButton.setVisibility(canBuy != 0 && !creditsFragment.r0() ? 0 : 8);
                View info = binding.q;
                y84.m(info, "info");
                gj0 offersForInfo = hasOffers ? (gj0) state : null;
                boolean hasNonTrialOffer = false;
                if (offersForInfo != null) {
                    List<CreditOffer> creditOffers = offersForInfo.getCreditOffers();
                    if (creditOffers != null) {
                        for (CreditOffer offer : creditOffers) {
                            if (!offer.isTrialCredits()) {
                                hasNonTrialOffer = true;
                                break;
                            }
                        }
                    }
                }
                // info shows only when a gj0 lists at least one non-trial offer. A null or empty
                // offer list, or any other state, hides it.
                info.setVisibility(hasNonTrialOffer ? 0 : 8);
                gj0 offersForSelection = hasOffers ? (gj0) state : null;
                CreditOffer selectedOffer;
                // A selected trial offer hides the arrow and switches binding.c to a flat
                // ColorDrawable and binding.b to the other text colour. A gj0 without a selection,
                // or any other state, keeps the arrow and the drawable background.
                boolean trialOfferSelected = offersForSelection != null
                        && (selectedOffer = offersForSelection.getSelectedOffer()) != null
                        && selectedOffer.isTrialCredits();
                View arrow = binding.a;
                y84.m(arrow, "arrow");
                arrow.setVisibility(!trialOfferSelected ? 0 : 8);
                Drawable background;
                if (trialOfferSelected) {
                    background = new ColorDrawable(pp0.z(2131099773, creditsFragment));
                } else {
                    background = pp0.t(2131231097, creditsFragment);
                }
                int textColorRes = trialOfferSelected ? 2131099682 : 2131100451;
                binding.c.setBackground(background);
                binding.b.setTextColor(pp0.z(textColorRes, creditsFragment));
                // Unless the state is kj0, the joined text and its three parts go into a yi0 run
                // through pp0.J. A kj0 state instead puts a fixed string into binding.z.
                if (!loggedOut) {
                    String intro = creditsFragment.m(2132017700);
                    y84.m(intro, "getString(...)");
                    String highlighted = creditsFragment.m(2132017702);
                    y84.m(highlighted, "getString(...)");
                    String outro = creditsFragment.m(2132017701);
                    y84.m(outro, "getString(...)");
                    pp0.J(creditsFragment, new yi0(creditsFragment, intro + highlighted + outro, intro, highlighted, null));
                } else {
                    binding.z.setText(creditsFragment.m(2132017612));
                }
                vi4 offersAdapter = creditsFragment.L0;
                // Only the first matching branch runs. jj0 refreshes the offers adapter and may
                // show its error, gj0 only refreshes the adapter, and fj0 reacts to its purchase
                // result. Any other state leaves the list unchanged.
                if (offersLoaded) {
                    ri0 adapter = (ri0) offersAdapter.getValue();
                    jj0 loadedState = (jj0) state;
                    adapter.k(loadedState.getCreditOffers());
                    String error = loadedState.getError();
                    // The error is passed to t0 only when r0() is false, vg4.P0(error) is false
                    // and the fragment's last message is null.
                    if (!creditsFragment.r0() && !vg4.P0(error) && creditsFragment.getLastMessage() == null) {
                        creditsFragment.t0(error);
                    }
                } else if (hasOffers) {
                    ((ri0) offersAdapter.getValue()).k(((gj0) state).getCreditOffers());
                } else if (state instanceof fj0) {
                    fj0 purchaseState = (fj0) state;
                    bk3 purchaseResult = purchaseState.getResult();
                    // zj3 opens CreditsPurchaseConfirmationFragment with three Long arguments. The
                    // user's credits and registration time are unboxed, so both are expected to be
                    // non-null.
                    if (purchaseResult instanceof zj3) {
                        CreditsPurchaseConfirmationFragment.Companion confirmationCompanion = CreditsPurchaseConfirmationFragment.Companion;
                        Pair[] arguments = new Pair[3];
                        Long credits = purchaseState.getUser().getCredits();
                        y84.l(credits);
                        long creditBalance = credits.longValue();
                        // Purchased credits are the package's credits times the purchase quantity;
                        // a package of 500 bought with quantity 2 gives 1000.
                        long purchasedCredits = ((zj3) purchaseState.getResult()).getPackageToBuy().getCredits() * ((zj3) purchaseState.getResult()).getPurchase().getQuantity();
                        Long registeredEpochMs = purchaseState.getUser().getRegisteredEpochMs();
                        y84.l(registeredEpochMs);
                        long registeredAt = registeredEpochMs.longValue();
                        confirmationCompanion.getClass();
                        arguments[0] = new Pair(CreditsPurchaseConfirmationFragment.NEW_BALANCE_KEY, Long.valueOf(creditBalance));
                        arguments[1] = new Pair(CreditsPurchaseConfirmationFragment.CREDITS_PURCHASED_KEY, Long.valueOf(purchasedCredits));
                        arguments[2] = new Pair(CreditsPurchaseConfirmationFragment.REGISTERED_KEY, Long.valueOf(registeredAt));
                        Bundle bundle = sy1.t(arguments);
                        CreditsPurchaseConfirmationFragment confirmation = new CreditsPurchaseConfirmationFragment();
                        confirmation.setArguments(bundle);
                        confirmation.b0(creditsFragment.h(), "CreditsPurchaseConfirmationFragment");
                    } else if (purchaseResult instanceof wj3) {
                        creditsFragment.t0(((wj3) purchaseState.getResult()).getMsg());
                    } else if (purchaseResult instanceof ak3) {
                        String message = creditsFragment.m(2132017644);
                        y84.m(message, "getString(...)");
                        creditsFragment.t0(message);
                    }
                }
                return unit;
            }

            // Kind 6 rebuilds the grouped app lists from a map. The container is emptied first so
            // a repeated emission does not stack rows, and noAppsFound shows for a null or empty
            // map.
            case 6: {
                Map map = (Map) obj;
                xf1 binding = (xf1) owner;
                binding.f.removeAllViews();
                View noAppsFound = binding.e;
                y84.m(noAppsFound, "noAppsFound");
                noAppsFound.setVisibility((map == null || map.isEmpty()) ? 0 : 8);
                if (map != null) {
                    o84 appsFragment = (o84) captured;
                    // Each entry adds a label, read from the string resource of its key's label,
                    // followed by a RecyclerView of that entry's apps. Rows appear in the map's
                    // iteration order.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        b01 companion = o84.Z0;
                        appsFragment.getClass();
                        List apps = (List) entry.getValue();
                        d84 adapter = new d84(new c40(appsFragment, 4));
                        Context fragmentContext = appsFragment.i();
                        TextView label = new TextView(fragmentContext);
                        label.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        label.setTextAppearance(2132083493);
                        Context context = binding.a.getContext();
                        y84.m(context, "getContext(...)");
                        label.setTextColor(sy1.u0(context, 2130968867));
                        label.setText(appsFragment.m(((e84) entry.getKey()).getLabel()));
                        Context listContext = appsFragment.i();
                        // Each row gets its own adapter and layout manager and a bottom margin of
                        // 20. The adapter receives the apps only after both views are added to the
                        // container.
                        RecyclerView appList = new RecyclerView(new ag0(listContext, 2132083132), null);
                        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins(0, 0, 0, 20);
                        appList.setLayoutParams(layoutParams);
                        appList.setAdapter(adapter);
                        appList.getContext();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appList.getContext());
                        linearLayoutManager.setOrientation(0);
                        appList.setLayoutManager(linearLayoutManager);
                        appList.setNestedScrollingEnabled(true);
                        appList.setHorizontalScrollBarEnabled(true);
                        wj1 helper = wj1.a;
                        // setHorizontalScrollbarThumbDrawable exists only from API 29, so the
                        // SDK_INT > 28 check keeps older devices on the default thumb.
                        if (Build.VERSION.SDK_INT > 28) {
                            appList.setHorizontalScrollbarThumbDrawable(pp0.t(2131231391, appsFragment));
                        }
                        // A zero fade duration combined with fading disabled keeps the horizontal
                        // scrollbar permanently visible.
                        appList.setScrollBarFadeDuration(0);
                        appList.setScrollBarStyle(16777216);
                        appList.setScrollbarFadingEnabled(false);
                        appList.setBackground(pp0.t(2131230969, appsFragment));
                        ViewGroup viewGroup = binding.f;
                        viewGroup.addView(label);
                        viewGroup.addView(appList);
                        adapter.k(apps);
                    }
                }
                return unit;
            }

            // Kind 20 resolves a class request in the ue2 package scope. It finds a binary class
            // either from the request's Java class or by class id and metadata version, and
            // deserializes it when its kind is CLASS. Otherwise it may fall back to a ge2
            // descriptor built from a Java class.
            case 20: {
                qe2 request = (qe2) obj;
                y84.o(request, "request");
                ue2 scope = (ue2) owner;
                cd1 packageName = scope.o.e;
                Name className = request.a;
                p60 classId = new p60(packageName, className);
                bz0 scopeContext = scope.b;
                f02 javaClass = request.b;
                wb2 lookup;
                // When the request carries a Java class, its binary name is loaded through gu5.e1
                // on the finder's a. A missing Class, or a null from vq3.g, leaves lookup null.
                if (javaClass != null) {
                    xb2 finder = ((e12) ((bz0) captured).a).c;
                    y84.o(((e12) scopeContext.a).d.c().c, "<this>");
                    a62 metadataVersion = a62.g;
                    xq3 classFinder = (xq3) finder;
                    classFinder.getClass();
                    y84.o(metadataVersion, "jvmMetadataVersion");
                    String binaryName = ((dq3) javaClass).c().b();
                    Class foundClass = gu5.e1(classFinder.a, binaryName);
                    if (foundClass != null) {
                        wq3 binaryClass = vq3.g(foundClass);
                        if (binaryClass != null) {
                            lookup = new wb2(binaryClass);
                        } else {
                            lookup = null;
                        }
                    } else {
                        lookup = null;
                    }
                } else {
                    xb2 finder = ((e12) ((bz0) captured).a).c;
                    y84.o(((e12) scopeContext.a).d.c().c, "<this>");
                    a62 metadataVersion = a62.g;
                    lookup = ((xq3) finder).a(classId, metadataVersion);
                }
                dc2 kotlinClass;
                if (lookup != null) {
                    kotlinClass = lookup.g;
                } else {
                    kotlinClass = null;
                }
                p60 kotlinClassId;
                if (kotlinClass != null) {
                    kotlinClassId = ((wq3) kotlinClass).a();
                } else {
                    kotlinClassId = null;
                }
                // If the found id satisfies j() or has c set, the request resolves to null with no
                // fallback. A missing id still goes through the decision below.
                if (kotlinClassId == null || !kotlinClassId.j() && !kotlinClassId.c) {
                    // lookupResult starts as se2.g, which means fallback. A CLASS-kind binary that
                    // deserializes becomes re2, and a non-CLASS binary becomes te2.g. A CLASS
                    // binary without class data stays se2.g.
                    ww1 lookupResult = se2.g;
                    if (kotlinClass != null) {
                        wq3 binaryClass = (wq3) kotlinClass;
                        if (binaryClass.b.a == yb2.CLASS) {
                            av0 deserialization = ((e12) scopeContext.a).d;
                            deserialization.getClass();
                            g60 classData = deserialization.g(kotlinClass);
                            j60 descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                ju0 components = deserialization.c();
                                p60 binaryClassId = binaryClass.a();
                                descriptor = components.u.a(binaryClassId, classData);
                            }
                            if (descriptor != null) {
                                lookupResult = new re2(descriptor);
                            }
                        } else {
                            lookupResult = te2.g;
                        }
                    }
                    // re2 returns its descriptor and te2 returns null. se2 takes the Java
                    // fallback, and any other value throws jd1.
                    if (lookupResult instanceof re2) {
                        result = ((re2) lookupResult).g;
                    } else if (!(lookupResult instanceof te2)) {
                        if (!(lookupResult instanceof se2)) {
                            throw new jd1(null);
                        }
                        // A Java class is looked up by class id only when the request did not
                        // already carry one.
                        if (javaClass == null) {
                            javaClass = ((e12) ((bz0) captured).a).b.a(new j02(classId, null, 4));
                        }
                        cd1 fqName;
                        if (javaClass != null) {
                            fqName = ((dq3) javaClass).c();
                        } else {
                            fqName = null;
                        }
                        // A ge2 is built only when the fq name passes the d() check and its parent
                        // equals the scope's package fq name. A class whose parent is a different
                        // package yields null.
                        if (fqName != null && !fqName.d()) {
                            cd1 parentName = fqName.e();
                            k93 packageFragment = scope.o;
                            if (y84.e(parentName, packageFragment.e)) {
                                bz0 capturedContext = (bz0) captured;
                                ge2 descriptor = new ge2(capturedContext, packageFragment, javaClass, null);
                                ((bd1) ((e12) capturedContext.a).s).getClass();
                                result = descriptor;
                            }
                        }
                    }
                }
                return result;
            }

            // Kind 11 ignores the answer string and sets isScanning to the opposite of the
            // captured state's edit mode, so while the answer is in edit mode scanning is false.
            case 11: {
                String answer = (String) obj;
                WriteFragment writeFragment = (WriteFragment) owner;
                WriteViewModel viewModel = writeFragment.getViewModel();
                viewModel.isScanning().setValue(!((EditRailAnswerState) captured).getAnswerInEditMode());
                return unit;
            }

            // Kind 18 returns the owner property alone when its name equals accessorName.
            // Otherwise it joins the results of me2's v and w for that name with l90.Y1.
            case 18: {
                Name accessorName = (Name) obj;
                y84.o(accessorName, "accessorName");
                rp0 property = (x94) owner;
                if (y84.e(property.getName(), accessorName)) {
                    return (Collection) y84.E0(property);
                }
                me2 scope = (me2) captured;
                ArrayList functions = me2.v(scope, accessorName);
                return l90.Y1(me2.w(scope, accessorName), functions);
            }

            // Kind 13 configures navigation options. az2.c is applied first every time. A popUpTo
            // is added only when the owner destination is an lz2 and no element of its g44.b1
            // hierarchy equals the b of the controller's current destination.
            case 13: {
                rz2 navOptions = (rz2) obj;
                y84.o(navOptions, "$this$navOptions");
                navOptions.a(az2.c);
                jz2 destination = (jz2) owner;
                if (destination instanceof lz2) {
                    c44 hierarchy = g44.b1(destination, az2.e);
                    cz2 controller = (cz2) captured;
                    boolean containsCurrent = false;
                    Iterator it = hierarchy.iterator();
                    while (it.hasNext()) {
                        jz2 ancestor = (jz2) it.next();
                        jz2 current = controller.f();
                        if (y84.e(ancestor, current != null ? current.b : null)) {
                            containsCurrent = true;
                            break;
                        }
                    }
                    if (!containsCurrent) {
                        i = 1;
                    }
                }
                if (i != 0) {
                    lz2 graph = ((cz2) captured).c;
                    // A controller whose graph was never set throws IllegalStateException here.
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()".toString());
                    }
                    // The popUpTo id is B of the element that e44.h1 picks from the sequence
                    // g44.b1 builds out of graph.o(graph.F, true) with az2.n.
                    navOptions.d = ((jz2) e44.h1(g44.b1(graph.o(graph.F, true), az2.n))).B;
                    // e is reset to false, then a fresh gd3 is configured by az2.d and its a and b
                    // are copied into e and f, so the pop-up flags come only from az2.d.
                    navOptions.e = false;
                    gd3 popUpToOptions = new gd3();
                    az2.d.invoke(popUpToOptions);
                    navOptions.e = popUpToOptions.a;
                    navOptions.f = popUpToOptions.b;
                }
                return unit;
            }

            // Kind 5 is a click handler. The View is only checked, and the fragment's O() plus the
            // captured string are passed to sy1.F1.
            case 5:
                y84.o((View) obj, "it");
                sy1.F1(((MoreFragment) owner).O(), (String) captured);
                return unit;

            // Kinds 14 and 17 share handleError, and kinds 2 and 25 and the default branch go
            // there as well. Of all these, only kind 14 reads the throwable.
            case 14:
            case 17:
                handleError((Throwable) obj);
                return unit;

            case 2:
                handleError((Throwable) obj);
                return unit;

            // Kind 10 renders the account screen from a Pair holding a loading flag and a user. A
            // null pair counts as not loading with no user.
            case 10: {
                Pair pair = (Pair) obj;
                String email = null;
                GenieUser user = pair != null ? (GenieUser) pair.getSecond() : null;
                int hasUser = 0;
                // Loading shows the animation and hides the title and subtitle. For (true, user)
                // it also hides the profile card, credit card, log-out and delete buttons and the
                // Google button.
                int loading = pair != null && ((Boolean) pair.getFirst()).booleanValue() ? 1 : 0;
                if (user != null) {
                    hasUser = 1;
                }
                nd1 binding = (nd1) owner;
                View loadingView = binding.i;
                y84.m(loadingView, "loadingLottieAnim");
                loadingView.setVisibility(loading != 0 ? 0 : 8);
                TextView titleText = binding.n;
                y84.m(titleText, "titleText");
                titleText.setVisibility(loading == 0 ? 0 : 8);
                TextView subtitleText = binding.m;
                y84.m(subtitleText, "subtitleText");
                subtitleText.setVisibility(loading == 0 ? 0 : 8);
                View profileImageCard = binding.l;
                y84.m(profileImageCard, "profileImageCard");
                profileImageCard.setVisibility((hasUser == 0 || loading != 0) ? 8 : 0);
                AccountFragment accountFragment = (AccountFragment) captured;
                View creditCard = binding.b;
                y84.m(creditCard, "creditCard");
                // When isInOnboarding is true, the credit card, log-out, delete and done views are hidden, and
                // the root of binding.a shows only when there is no user.
                creditCard.setVisibility((hasUser == 0 || loading != 0 || AccountFragment.isInOnboarding(accountFragment)) ? 8 : 0);
                View googleButton = binding.g;
                y84.m(googleButton, "googleButton");
                // The Google button shows only with no user and not loading. The profile card, by
                // contrast, shows only with a user and not loading.
                googleButton.setVisibility((hasUser == 0 && loading == 0) ? 0 : 8);
                View logOutButton = binding.j;
                y84.m(logOutButton, "logOutButton");
                logOutButton.setVisibility((hasUser == 0 || loading != 0 || AccountFragment.isInOnboarding(accountFragment)) ? 8 : 0);
                View deleteAccountButton = binding.d;
                y84.m(deleteAccountButton, "deleteAccountButton");
                deleteAccountButton.setVisibility((hasUser == 0 || loading != 0 || AccountFragment.isInOnboarding(accountFragment)) ? 8 : 0);
                View doneButton = binding.f;
                y84.m(doneButton, "doneButton");
                // The done button ignores user and loading state and depends only on
                // isInOnboarding.
                doneButton.setVisibility(AccountFragment.isInOnboarding(accountFragment) ? 8 : 0);
                View root = binding.a.a;
                y84.m(root, "getRoot(...)");
                root.setVisibility((hasUser == 0 && AccountFragment.isInOnboarding(accountFragment)) ? 0 : 8);
                View initialsView = binding.h;
                y84.m(initialsView, "initials");
                // The initials start hidden on every emission. The kind 9 callback passed to
                // em3.o1 may show them again, filled with the user's initials or "".
                initialsView.setVisibility(8);
                ImageView profileImage = binding.k;
                y84.m(profileImage, "profileImage");
                em3.o1(profileImage, user != null ? user.getProfilePictureUrl() : null, 2131231115, new BranchedCallback(9, binding, user), 12);
                // With a user, the title and subtitle show the display name and the email, and a
                // null email becomes "". With no user, the title gets a TextAppearanceSpan from
                // the position vg4.N0 returns for "." to the end, skipped when that position is
                // negative, and the subtitle gets a fixed string.
                if (hasUser != 0) {
                    titleText.setText(user != null ? user.getDisplayName() : null);
                    if (user != null) {
                        email = user.getEmail();
                    }
                    if (email != null) {
                        text = email;
                    }
                    subtitleText.setText(text);
                } else {
                    String string = titleText.getContext().getString(2132017472);
                    y84.m(string, "getString(...)");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                    if (vg4.N0(string, ".", 0, false, 6) >= 0) {
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(titleText.getContext(), 2132083141), vg4.N0(string, ".", 0, false, 6), string.length(), 33);
                    }
                    titleText.setText(spannableStringBuilder);
                    subtitleText.setText(accountFragment.m(2132017471));
                }
                // The credits string is formatted with the user's credits, or with null when there
                // is no user.
                String creditsText = accountFragment.n(2132017186, user != null ? user.getCredits() : null);
                TextView creditsView = binding.c;
                creditsView.setText(creditsText);
                return unit;
            }

            // Kind 3 ignores its Void argument and passes the owner user to n15.e.h. Only after
            // that does it hand an mv3 wrapping Unit, together with the captured hz, to wj1.i.
            case 3: {
                Void ignored = (Void) obj;
                n15.e.h((GenieUser) owner);
                wj1 helper = wj1.a;
                wj1.i(new mv3(unit), (hz) captured);
                return unit;
            }

            // Kind 21 resolves a value for an index. An entry in the owner's override map wins;
            // otherwise the captured defaults array is used when the index is in bounds, and t12.e
            // in every other case. With 3 defaults and no override, index 2 returns defaults[2],
            // while 3 or -1 returns t12.e.
            case 21: {
                int index = ((Number) obj).intValue();
                xv4 overrides = (xv4) owner;
                if (overrides != null) {
                    Map byIndex = overrides.a;
                    if (byIndex != null) {
                        t12 found = (t12) byIndex.get(index);
                        if (found != null) {
                            return found;
                        }
                    }
                }
                t12[] defaults = (t12[]) captured;
                if (index >= 0) {
                    y84.o(defaults, "<this>");
                    if (index <= defaults.length - 1) {
                        return defaults[index];
                    }
                }
                return t12.e;
            }

            case 25:
                handleError((Throwable) obj);
                return unit;

            // Any kind not matched above lands here and goes through handleError. Unless that kind
            // is 2, 14, 17 or 25, handleError's default branch calls a on the vx2 owner with
            // captured.
            default:
                handleError((Throwable) obj);
                return unit;
        }
    }
}
