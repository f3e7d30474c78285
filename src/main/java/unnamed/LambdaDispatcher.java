/*
 * Packs many unrelated one-argument callbacks into one Function1, where the kind passed at
 * construction picks the branch and target supplies the object that the branch casts and acts on.
 * The branches cover UI reactions (locale change, navigation, button state, update prompts, the
 * "more" menu) and helpers for type and reflection lookups, file stores and futures. applyState,
 * onError and onStringSelected switch on kind again, so each one is reached only from the kinds
 * that share it. Most kinds return Unit, while predicate kinds return Boolean and lookup kinds
 * return an object or null.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.chat.ChatFragment;
import ai.content.generator.writer.assistant.credits.CreditsFragment;
import ai.content.generator.writer.assistant.credits.CreditsViewModel;
import ai.content.generator.writer.assistant.extension_function.ViewBindingObserver;
import ai.content.generator.writer.assistant.global.GenieApp;
import ai.content.generator.writer.assistant.global.LaunchActivity;
import ai.content.generator.writer.assistant.global.NavigationActivity;
import ai.content.generator.writer.assistant.more.MoreFragment;
import ai.content.generator.writer.assistant.write.WriteViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.AnimBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.FileStore.Failure;
import unnamed.TypeContext.Components;

public final class LambdaDispatcher extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and in the helpers, and target must have the type that branch
     * casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public LambdaDispatcher(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts the argument to the type that the current kind expects and returns Unit unless the
     * branch computes a value.
     */
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ItemData item = (ItemData) p1;
                Locale chosenLocale = item.locale;
                Locale[] locales = new Locale[1];
                locales[0] = chosenLocale;
                // Wrapping the chosen locale as a one-element list replaces any earlier
                // application locales with that single locale.
                LocaleList localeList = LocaleListFactory.create(locales);
                LocaleListWrapper localeListWrapper = new LocaleListWrapper(localeList);
                AppLocales.setApplicationLocales(new LocaleRequest(localeListWrapper));
                DataStoreManager preferences = ((AppLanguageFragment) this.target).dataStoreManager;
                // A missing dataStoreManager aborts with an exception before anything is saved or
                // logged, although the locale has already been applied.
                if (preferences == null) {
                    y84.g1("dataStoreManager");
                    throw null;
                }
                String language = chosenLocale.getLanguage();
                // Only the language code is stored; region and script are dropped, so en-GB is
                // saved as "en".
                preferences.saveString(preferences.appLanguagePref, language);
                AppInfo.logEvent("set_app_language_" + chosenLocale.getDisplayLanguage(Locale.ENGLISH));
                return unit;
            }
            case 1: {
                ChatConversation conversation = (ChatConversation) p1;
                ChatFragment fragment = (ChatFragment) this.target;
                Object result;
                try {
                    Pair[] arguments = new Pair[1];
                    // The conversation travels to the chat screen as a JSON string under
                    // "chatConversationKey", and the screen must decode it with the same
                    // serializer.
                    String encoded = JsonConfig.json.encodeToString(ChatConversation.Companion.serializer(), conversation);
                    arguments[0] = new Pair("chatConversationKey", encoded);
                    NavigationHelper.navigateTo(fragment, R.id.chatFragment, false, NavigationHelper.DIALOG_ANIMS, sy1.t(arguments), 2);
                    result = unit;
                } catch (Throwable t) {
                    result = xx4.s(t);
                }
                // Any throwable caught during encoding or navigation is logged and shown as a
                // snackbar rather than passed on.
                Throwable error = mv3.a(result);
                if (error != null) {
                    Logs.Companion.logThrowable(error);
                    UiHelpers.showSnackbar(((NavigationActivity) fragment.N()).getSnackbarHost(), 2132017368, 2131231157, null, 0, 2131099765, 0, null, fragment.o(), null, null, null, 32184);
                }
                return unit;
            }
            case 2: {
                this.applyState((Boolean) p1);
                return unit;
            }
            case 3: {
                ChatSettingsFragment fragment = (ChatSettingsFragment) this.target;
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(268435456);
                Object result;
                try {
                    // Starting the settings screen can throw, and that failure is logged and
                    // reported with a snackbar instead of crashing.
                    fragment.U(intent);
                    result = unit;
                } catch (Throwable t) {
                    result = xx4.s(t);
                }
                Throwable error = mv3.a(result);
                if (error != null) {
                    Logs.Companion.logThrowable(error);
                    UiHelpers.showSnackbar(((NavigationActivity) fragment.N()).getSnackbarHost(), 2132017381, 2131231157, null, 1, 2131099765, 0, null, fragment.o(), null, null, null, 32168);
                }
                return unit;
            }
            case 4: {
                CreditOffer offer = (CreditOffer) p1;
                CreditsFragment fragment = (CreditsFragment) this.target;
                Object result;
                try {
                    // The offer is pushed into the view model's purchase request stream; only an
                    // exception counts as failure here, and it is logged together with the offer
                    // and shown as a toast.
                    fragment.getCreditsViewModel().getPurchaseRequests().tryEmit(offer);
                    result = unit;
                } catch (Throwable t) {
                    result = xx4.s(t);
                }
                Throwable error = mv3.a(result);
                if (error != null) {
                    Logs.Companion.logMessage("Error while making purchase. Package: " + offer, error);
                    UiHelpers.showToastFor(fragment, 2132017376, null, false, 30);
                }
                return unit;
            }
            case 5: {
                // Any non-null argument enables the button, and null disables it and dims it to
                // one third opacity.
                boolean z = p1 != null;
                ActionBinding binding = (ActionBinding) this.target;
                binding.button.setEnabled(z);
                float f = z ? 1.0f : 0.33f;
                binding.button.setAlpha(f);
                return unit;
            }
            case 6: {
                // Called with each lifecycle owner, it attaches a new ViewBindingObserver for the
                // delegate to that owner's lifecycle.
                Lifecycle lifecycle = ((LifecycleOwner) p1).getLifecycle();
                lifecycle.addObserver(new ViewBindingObserver((FragmentViewBindingDelegate) this.target));
                return unit;
            }
            // Kinds 7, 8 and 12 all hand the string to onStringSelected, which switches on kind
            // again.
            case 7: {
                this.onStringSelected((String) p1);
                return unit;
            }
            case 8: {
                this.onStringSelected((String) p1);
                return unit;
            }
            case 9: {
                ShowAppUpdateState state = (ShowAppUpdateState) p1;
                // Nothing happens when the state is null, lacks version info or a user, or its
                // version info does not ask for a dialog.
                if ((state != null ? state.getVersionInfo() : null) != null && state.getUser() != null
                        && state.getVersionInfo().getShowDialog()) {
                    boolean notBlocked = !state.getUser().isUserBlocked();
                    boolean outsideWriting = state.getDestination().getDestination().getId() != R.id.writeImagesFragment
                            && state.getDestination().getDestination().getId() != R.id.write_destination;
                    // For example, a minimum of 4800 forces the update; a minimum of 4000 with a
                    // current version of 4800 offers an optional one; if both are at most 4700,
                    // the second condition fails and no dialog shows.
                    boolean forceUpdate = state.getVersionInfo().getMinimumVersion() > 4700;
                    boolean newerAvailable = 4700 < state.getVersionInfo().getCurrentVersion();
                    // Forced and optional prompts use different title and message resources,
                    // paired with the server-supplied title and message text.
                    int titleRes = forceUpdate ? 2132017742 : 2132017739;
                    int messageRes = forceUpdate ? 2132017743 : 2132017741;
                    NavigationActivity activity = (NavigationActivity) this.target;
                    Boolean[] conditions = new Boolean[4];
                    conditions[0] = notBlocked;
                    conditions[1] = newerAvailable || forceUpdate;
                    conditions[2] = outsideWriting;
                    // While the activity reports a write in progress, the prompt is held back.
                    conditions[3] = !activity.isWriteBusy();
                    // the dialog is shown only when every condition holds
                    boolean showDialog = true;
                    for (Object condition : (Iterable) y84.F0(conditions)) {
                        if (!(Boolean) condition) {
                            showDialog = false;
                            break;
                        }
                    }
                    if (showDialog) {
                        // The prompt takes its version info: later states carry none, so it shows once.
                        activity.getStateFlow().setValue(null);
                        DialogClickListener openStore = new DialogClickListener(activity, 3);
                        DialogDismissListener notNow = new DialogDismissListener(0, activity, forceUpdate);
                        // A forced prompt shows no Not now: its Update opens the store and then closes
                        // the activity as Not now would, so the app is not used past it.
                        UiHelpers.showDialog(activity, titleRes, state.getVersionInfo().getTitle(), messageRes, state.getVersionInfo().getMessage(), null, null, 2132017740, 2132017465, forceUpdate ? () -> { openStore.invoke(); notNow.invoke(); return Unit.INSTANCE; } : openStore, notNow, !forceUpdate, 2131231154, 4192);
                    }
                }
                return unit;
            }
            case 10: {
                MoreItem item = (MoreItem) p1;
                // Each menu item logs an analytics event and then navigates, shares or opens the
                // store page.
                MoreItemType type = item.getType();
                switch (type) {
                    case SHARE: {
                        AppInfo.logEvent("share app");
                        MoreFragment fragment = (MoreFragment) this.target;
                        String text = fragment.n(2132017679, "https://play.google.com/store/apps/details?id=ai.content.generator.writer.assistant");
                        ShareUtils.shareText(fragment, text, null, true, 2);
                        break;
                    }
                    case REVIEW: {
                        MoreFragment fragment = (MoreFragment) this.target;
                        // When opening the store page yields a failure, a snackbar reports it, and
                        // the event is logged either way.
                        if (mv3.a(sy1.l1(fragment.O(), "https://play.google.com/store/apps/details?id=ai.content.generator.writer.assistant")) != null) {
                            UiHelpers.showSnackbar(((NavigationActivity) fragment.N()).getSnackbarHost(), 2132017374, 2131231157, null, 0, 2131099765, 0, null, fragment.o(), null, null, null, 32184);
                        }
                        AppInfo.logEvent("leave a review");
                        break;
                    }
                    case SETTINGS: {
                        AppInfo.logEvent("settings");
                        NavigationHelper.navigateTo((MoreFragment) this.target, R.id.settingsFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10);
                        break;
                    }
                    case ACCOUNT: {
                        AppInfo.logEvent("account");
                        NavigationHelper.navigateTo((MoreFragment) this.target, R.id.accountFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10);
                        break;
                    }
                    case INTRODUCTION: {
                        AppInfo.logEvent("introduction");
                        NavigationHelper.navigateTo((MoreFragment) this.target, R.id.introductionDialog, false, NavigationHelper.DIALOG_ANIMS, null, 10);
                        break;
                    }
                    case CONTACT_US: {
                        // A signed-in user reaches customer service, and anyone without a stored
                        // user is sent to the account screen.
                        if (SyncedUserRepository.userStore.getValue() != null) {
                            NavigationHelper.navigateTo((MoreFragment) this.target, R.id.customerServiceFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10);
                            AppInfo.logEvent("contact us");
                            break;
                        }
                        AppInfo.logEvent("contact_us_not_logged_in");
                        NavigationHelper.navigateTo((MoreFragment) this.target, R.id.accountFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10);
                        break;
                    }
                    case APPFINITY: {
                        AppInfo.logEvent("appfinity apps");
                        NavigationHelper.navigateTo((MoreFragment) this.target, R.id.applicationFragment, false, null, null, 14);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 11: {
                List list = (List) p1;
                // enabled only when a list is present and none of its entries is blank
                boolean enabled = false;
                // A null list leaves the button disabled, while an empty list enables it because
                // no entry fails the check.
                if (list != null) {
                    enabled = true;
                    for (Object entry : list) {
                        if (vg4.P0((String) entry)) {
                            enabled = false;
                            break;
                        }
                    }
                }
                ButtonRowBinding binding = (ButtonRowBinding) this.target;
                binding.button.setEnabled(enabled);
                float f = enabled ? 1.0f : 0.33f;
                binding.button.setAlpha(f);
                return unit;
            }
            case 12: {
                this.onStringSelected((String) p1);
                return unit;
            }
            case 13: {
                LanguageState languageState = (LanguageState) p1;
                // Acts as a filter: with the Google source a language passes when downloaded, and
                // with any other source when marked favorite.
                return (TranslationSource) this.target == TranslationSource.GOOGLE_TRANSLATE ? languageState.isDownloaded() : languageState.isFavorite();
            }
            case 14: {
                this.applyState((Boolean) p1);
                return unit;
            }
            case 15: {
                AnimBuilder animationBuilder = (AnimBuilder) p1;
                NavigationAnimations animations = (NavigationAnimations) this.target;
                // All four enter, pop-enter, exit and pop-exit animations are copied from the
                // target onto the navigation builder.
                animationBuilder.setEnter(animations.getEnter());
                animationBuilder.setPopEnter(animations.getPopEnter());
                animationBuilder.setExit(animations.getExit());
                animationBuilder.setPopExit(animations.getPopExit());
                return unit;
            }
            case 16: {
                // Kinds 16 and 20 both go to onError, which uses the kind to decide between the
                // file store path and the future path.
                this.onError((Throwable) p1);
                return unit;
            }
            case 17: {
                Map.Entry entry = (Map.Entry) p1;
                Iterable views = (Collection) this.target;
                View value = (View) entry.getValue();
                // Combines the target's views with the view taken from the entry, and the entry's
                // key is ignored.
                return l90.G1(views, p45.k(value));
            }
            case 18: {
                String key = (String) p1;
                FilterState filterState = (FilterState) this.target;
                ArrayList items = filterState.items;
                // Gathers the members of every group before comparing them with the items and the
                // hidden list.
                Iterable groups = ((Map) filterState.groups.getValue()).values();
                ArrayList members = new ArrayList<>();
                for (Object group : groups) {
                    CollectionUtils.addAll(((Group) group).members, members);
                }
                ArrayList remaining = l90.Y1(members, items);
                // The result is true when the key is absent from the list derived from the hidden
                // values and the remaining members.
                return !l90.Y1((List) filterState.hidden.getValue(), remaining).contains(key);
            }
            case 19: {
                OptionEntry entry = (OptionEntry) p1;
                // Builds an action of variant 1 that ties the clicked entry to the target handler.
                return new OptionAction(1, (OptionHandler) this.target, entry);
            }
            case 20: {
                this.onError((Throwable) p1);
                return unit;
            }
            case 21: {
                IOException exception = (IOException) p1;
                ((DiskCache) this.target).closed = true;
                return unit;
            }
            case 22: {
                // Printing the collection itself as a placeholder keeps a self-containing
                // collection from recursing forever in toString.
                return p1 == this.target ? "(this Collection)" : String.valueOf(p1);
            }
            case 23: {
                ModuleRef module = (ModuleRef) p1;
                TypeRef builtIns = module.builtIns();
                // The target's type is rewritten against the built-ins of the module it is given.
                return builtIns.substitute(((TypeRef) this.target).type());
            }
            case 24: {
                Method method = (Method) p1;
                boolean keep = false;
                // Synthetic methods are always dropped, and on non-enum classes every other method
                // is kept.
                if (!method.isSynthetic()) {
                    if (((ClassRef) this.target).isEnum()) {
                        String name = method.getName();
                        // the compiler-generated enum members values() and valueOf(String) are skipped
                        boolean enumMember;
                        if (y84.e(name, "values")) {
                            enumMember = method.getParameterTypes().length == 0;
                        } else if (y84.e(name, "valueOf")) {
                            // Only the exact overloads are skipped: valueOf(String) is dropped,
                            // but a valueOf(int) declared on the enum is kept.
                            enumMember = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
                        } else {
                            enumMember = false;
                        }
                        if (!enumMember) {
                            keep = true;
                        }
                    } else {
                        keep = true;
                    }
                }
                return keep;
            }
            case 25: {
                // Ignores its argument and reports whether the target descriptor's key is in the
                // special-type mapping.
                return JavaSpecialTypes.mapping.containsKey(gu5.y((Descriptor) this.target));
            }
            case 26: {
                cd1 id = (cd1) p1;
                Map values = ((PackageValues) this.target).values;
                Map matching = new LinkedHashMap<>();
                for (Object item : values.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    cd1 key = (cd1) entry.getKey();
                    // An entry matches when its key equals the id or, unless id.d() holds, equals
                    // id.e().
                    if (y84.e(id, key) || y84.e(id.d() ? null : id.e(), key)) {
                        matching.put(entry.getKey(), entry.getValue());
                    }
                }
                // With no matching entry, the lookup returns null.
                if (matching.isEmpty()) {
                    matching = null;
                }
                if (matching == null) {
                    return null;
                }
                // pick the matching entry with the shortest relative name
                Iterator iterator = matching.entrySet().iterator();
                Object best = null;
                if (iterator.hasNext()) {
                    best = iterator.next();
                    if (iterator.hasNext()) {
                        int bestLength = gu5.X0((cd1) ((Map.Entry) best).getKey(), id).b().length();
                        do {
                            Object next = iterator.next();
                            int length = gu5.X0((cd1) ((Map.Entry) next).getKey(), id).b().length();
                            // Only a strictly shorter name replaces the current best, so with
                            // lengths 5, 3, 3 the first entry of length 3 wins.
                            if (bestLength > length) {
                                best = next;
                                bestLength = length;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Map.Entry bestEntry = (Map.Entry) best;
                return bestEntry != null ? bestEntry.getValue() : null;
            }
            case 27: {
                uz1 annotation = (uz1) p1;
                MapperContext mapperContext = (MapperContext) this.target;
                // Maps the annotation using the target's context and options.
                return AnnotationMapper.mapAnnotation(mapperContext.context, annotation, mapperContext.options);
            }
            case 28: {
                TypeParameterRef typeParameterRef = (TypeParameterRef) p1;
                LazyTypeParameters typeParameters = (LazyTypeParameters) this.target;
                Integer index = (Integer) typeParameters.indices.get(typeParameterRef);
                // A type parameter that is missing from the indices map yields null rather than a
                // new parameter.
                if (index == null) {
                    return null;
                }
                int indexValue = index.intValue();
                TypeContext context = typeParameters.context;
                Components components = (Components) context.components;
                DeclarationScope containing = (DeclarationScope) context.containing;
                TypeContext ownerContext = new TypeContext(components, typeParameters, containing);
                qp0 source = typeParameters.source;
                TypeContext childContext = gu5.E(ownerContext, source.g());
                // The stored offset shifts the index, so offset 2 with index 1 gives position 3.
                int offset = typeParameters.offset + indexValue;
                return new LazyTypeParameter(childContext, typeParameterRef, offset, source);
            }
            default: {
                MemberRef m = (MemberRef) p1;
                boolean keep = false;
                // A member must pass the target's predicate before the interface check runs, and a
                // failing member yields false.
                if ((Boolean) ((Filter) this.target).predicate.invoke(m)) {
                    Class declaringClass = ((Method) m.member()).getDeclaringClass();
                    // equals, hashCode and toString declared on an interface are skipped
                    boolean objectMethod = false;
                    if (declaringClass.isInterface()) {
                        String name = m.name().asString();
                        switch (name) {
                            case "equals": {
                                Value value = (Value) l90.e2(m.valueParameters());
                                Object valueType = value != null ? value.type : null;
                                ClassValueType classType = valueType instanceof ClassValueType ? (ClassValueType) valueType : null;
                                if (classType != null) {
                                    Object classifier = ((ClassValueHolder) classType).b;
                                    // equals counts as the Object method only when its parameter's
                                    // classifier is java.lang.Object, so equals(String) on an
                                    // interface is kept.
                                    objectMethod = classifier instanceof ClassNameRef
                                            && y84.e(((ClassRef) (ClassNameRef) classifier).fqName().asString(), "java.lang.Object");
                                }
                                break;
                            }
                            case "hashCode":
                            case "toString": {
                                // hashCode and toString are skipped only without parameters; an
                                // overload such as toString(int) is kept.
                                objectMethod = ((ArrayList) m.valueParameters()).isEmpty();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    if (!objectMethod) {
                        keep = true;
                    }
                }
                return keep;
            }
        }
    }

    /**
     * Applies a nullable Boolean; kind 2 toggles section visibility, and every other caller
     * enables a button.
     */
    public final void applyState(Boolean state) {
        switch (this.kind) {
            case 2: {
                ListSectionBinding section = (ListSectionBinding) this.target;
                View view = section.binding.root;
                view.setVisibility(y84.e(state, Boolean.TRUE) ? 0 : 8);
                View listAndTitle = section.listAndTitle;
                // TRUE shows only the root, FALSE shows only the list and title, and null hides
                // both.
                listAndTitle.setVisibility(!y84.e(state, Boolean.FALSE) ? 8 : 0);
                return;
            }
            default: {
                ButtonHolder holder = (ButtonHolder) this.target;
                View view = holder.view;
                // Only TRUE enables the view; FALSE and null both disable it and dim it to 0.33
                // alpha.
                view.setEnabled(y84.e(state, Boolean.TRUE));
                float f = y84.e(state, Boolean.TRUE) ? 1.0f : 0.33f;
                holder.view.setAlpha(f);
                return;
            }
        }
    }

    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 16: {
                // A non-null throwable is published as a Failure result before cleanup.
                if (throwable != null) {
                    ((FileStore) this.target).results.emit(new Failure(throwable));
                }
                Object lock = FileStore.lock;
                FileStore fileStore = (FileStore) this.target;
                // The file's path leaves the shared open-files registry under the class-wide lock,
                // whether the run succeeded or failed.
                synchronized (lock) {
                    FileStore.openFiles.remove(fileStore.getFile().getAbsolutePath());
                }
                return;
            }
            default: {
                EventOutlet outlet = (EventOutlet) this.target;
                // Null means normal completion, which requires the future to be done already;
                // otherwise an IllegalArgumentException is thrown.
                if (throwable == null) {
                    if (!outlet.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (throwable instanceof CancellationException) {
                    // Cancellation is passed on by cancelling the future, allowing it to
                    // interrupt, instead of storing the exception.
                    outlet.future.cancel(true);
                } else {
                    Throwable cause = throwable.getCause();
                    // The wrapping throwable is unwrapped to its cause when one exists, so callers
                    // see the underlying error.
                    outlet.future.setException(cause != null ? cause : throwable);
                }
                return;
            }
        }
    }

    public final void onStringSelected(String string) {
        switch (this.kind) {
            case 7: {
                // The string is ignored; any value just triggers a widget refresh with the
                // application context.
                Context applicationContext = ((GenieApp) this.target).getApplicationContext();
                WidgetUpdater.update(applicationContext);
                return;
            }
            case 8: {
                LaunchActivity activity = (LaunchActivity) this.target;
                y84.l(string);
                Context applicationContext = activity.getApplicationContext();
                // Navigation starts a new activity built from the string, and this launch activity
                // then finishes.
                activity.startActivity(NavigationHelper.createNavigationIntent(applicationContext, string));
                activity.finish();
                return;
            }
            default: {
                y84.l(string);
                // The string must be a constant name of TranslationSource; any other value makes
                // valueOf throw IllegalArgumentException.
                TranslationSource source = TranslationSource.valueOf(string);
                RadioCardBinding binding = (RadioCardBinding) this.target;
                // Each radio option is checked only for its own source, so a third source leaves
                // both unchecked.
                binding.googleOption.setChecked(source == TranslationSource.GOOGLE_TRANSLATE);
                boolean openAi = source == TranslationSource.OPEN_AI;
                binding.openAiOption.setChecked(openAi);
                return;
            }
        }
    }
}
