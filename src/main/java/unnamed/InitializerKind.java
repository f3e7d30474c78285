/*
 * One Function0 class stands for 27 lazy initializers, and the static block tells them apart by
 * giving each shared instance its own kind number. invoke switches on kind. Some kinds build a
 * list through buildItems. Others build a helper object, a main-thread Handler, Google sign-in
 * options, the DayOfWeek values or a Source from resolveSource. The encoder kinds call
 * registerEncoders for its side effect and return Unit. buildItems and registerEncoders switch on
 * the same kind again, so each of them gives a useful result only for the kinds that invoke sends
 * to it.
 */
package unnamed;

import android.accounts.Account;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitializerKind extends Lambda implements Function0 {
    public static final InitializerKind APP_PROMOS;
    public static final InitializerKind PLAIN_FACTORY;
    public static final InitializerKind CREDIT_BANNERS;
    public static final InitializerKind CUSTOMER_SERVICE_TOPICS;
    public static final InitializerKind ASYNC_HELPER;
    public static final InitializerKind ENCODER_INIT_FIRST;
    public static final InitializerKind ENCODER_INIT_SECOND;
    public static final InitializerKind ENCODER_INIT_THIRD;
    public static final InitializerKind SCREEN_NINE;
    public static final InitializerKind SCREEN_TEN;
    public static final InitializerKind ENCODER_INIT_FOURTH;
    public static final InitializerKind ENCODER_INIT_FIFTH;
    public static final InitializerKind ENCODER_INIT_SIXTH;
    public static final InitializerKind DAY_OF_WEEK_VALUES;
    public static final InitializerKind SIGN_IN_OPTIONS;
    public static final InitializerKind ENCODER_INIT_SEVENTH;
    public static final InitializerKind SCREEN_SIXTEEN;
    public static final InitializerKind SCREEN_SEVENTEEN;
    public static final InitializerKind PARSER_HELPER;
    public static final InitializerKind MAIN_HANDLER;
    public static final InitializerKind CLASS_OBJECT;
    public static final InitializerKind SOURCE_TWENTY_ONE;
    public static final InitializerKind SOURCE_TWENTY_TWO;
    public static final InitializerKind SOURCE_TWENTY_THREE;
    public static final InitializerKind SOURCE_TWENTY_FOUR;
    public static final InitializerKind SOURCE_TWENTY_FIVE;
    public static final InitializerKind SOURCE_TWENTY_SIX;
    /**
     * Fixed at construction and read by invoke, buildItems, registerEncoders and resolveSource to
     * choose their branch.
     */
    public final int kind;

    static {
        // Each constant's kind matches its place in this block, 0 through 26, and the cases below
        // are keyed to those numbers, so changing a number changes what that constant builds.
        APP_PROMOS = new InitializerKind(0);
        PLAIN_FACTORY = new InitializerKind(1);
        CREDIT_BANNERS = new InitializerKind(2);
        CUSTOMER_SERVICE_TOPICS = new InitializerKind(3);
        ASYNC_HELPER = new InitializerKind(4);
        ENCODER_INIT_FIRST = new InitializerKind(5);
        ENCODER_INIT_SECOND = new InitializerKind(6);
        ENCODER_INIT_THIRD = new InitializerKind(7);
        SCREEN_NINE = new InitializerKind(8);
        SCREEN_TEN = new InitializerKind(9);
        ENCODER_INIT_FOURTH = new InitializerKind(10);
        ENCODER_INIT_FIFTH = new InitializerKind(11);
        ENCODER_INIT_SIXTH = new InitializerKind(12);
        DAY_OF_WEEK_VALUES = new InitializerKind(13);
        SIGN_IN_OPTIONS = new InitializerKind(14);
        ENCODER_INIT_SEVENTH = new InitializerKind(15);
        SCREEN_SIXTEEN = new InitializerKind(16);
        SCREEN_SEVENTEEN = new InitializerKind(17);
        PARSER_HELPER = new InitializerKind(18);
        MAIN_HANDLER = new InitializerKind(19);
        CLASS_OBJECT = new InitializerKind(20);
        SOURCE_TWENTY_ONE = new InitializerKind(21);
        SOURCE_TWENTY_TWO = new InitializerKind(22);
        SOURCE_TWENTY_THREE = new InitializerKind(23);
        SOURCE_TWENTY_FOUR = new InitializerKind(24);
        SOURCE_TWENTY_FIVE = new InitializerKind(25);
        SOURCE_TWENTY_SIX = new InitializerKind(26);
    }

    /** CUSTOMER_SERVICE_TOPICS (kind 3) under the name CustomerServiceViewModel uses. */
    public static final InitializerKind INSTANCE = CUSTOMER_SERVICE_TOPICS;

    public InitializerKind(int kind) {
        // The 0 passed to Lambda is its arity, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
    }

    /**
     * Kinds 22 to 25 map to their own Source singletons, and every other kind gets DefaultSource,
     * including 26, which invoke routes here through its default branch.
     */
    public final Source resolveSource() {
        switch (kind) {
            case 22:
                return SourceTwentyTwo.INSTANCE;
            case 23:
                return SourceTwentyThree.INSTANCE;
            case 24:
                return SourceTwentyFour.INSTANCE;
            case 25:
                return SourceTwentyFive.INSTANCE;
            default:
                return DefaultSource.INSTANCE;
        }
    }

    /**
     * Returns the built value for list, helper and handler kinds. Returns Unit for encoder
     * kinds and null for kind 21. Each call builds a new object except for shared singletons,
     * Object.class and the DayOfWeek array.
     */
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kinds 0, 2, 3, 8 and 17 all delegate to buildItems, which picks the list by
                // switching on kind a second time.
                return buildItems();
            case 1:
                return new PlainFactory();
            case 2:
                return buildItems();
            case 3:
                return buildItems();
            case 4:
                return new AsyncHelper();
            case 5:
                // Of the encoder kinds 5, 6, 7, 10, 11, 12 and 15, only 7 does work in
                // registerEncoders; the others fall to its empty default and just return Unit.
                registerEncoders();
                return unit;
            case 6:
                registerEncoders();
                return unit;
            case 7:
                registerEncoders();
                return unit;
            case 8:
                return buildItems();
            // Kinds 9 and 16 both return a new ViewHelper on each call, whichever inner branch is
            // taken.
            case 9: {
                ViewHelper z;
                switch (kind) {
                    case 9:
                        z = new ViewHelper();
                        break;
                    default:
                        z = new ViewHelper();
                        break;
                }

                return z;
            }
            case 10:
                registerEncoders();
                return unit;
            case 11:
                registerEncoders();
                return unit;
            case 12:
                registerEncoders();
                return unit;
            case 13:
                return DayOfWeek.values();
            case 14: {
                // Copies the default sign-in options with this app's server client id.
                GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
                new HashSet<>();
                new HashMap<>();
                Checks.checkNotNull(options);
                String serverClientId = AuthConfig.serverClientId;
                // Fails when the app's server client id is empty, or when the default options
                // already carry a server client id that differs from it.
                Checks.checkNotEmpty(serverClientId);
                String existingServerClientId = options.getServerClientId();
                Checks.checkArgument("two different server client ids provided",
                        existingServerClientId == null || existingServerClientId.equals(serverClientId));
                // The builder adds the email scope, and openid since an ID token is requested.
                return new GoogleSignInOptions.Builder(options).requestIdToken(serverClientId).requestEmail().build();
            }
            case 15:
                registerEncoders();
                return unit;
            case 16: {
                ViewHelper z;
                switch (kind) {
                    case 9:
                        z = new ViewHelper();
                        break;
                    default:
                        z = new ViewHelper();
                        break;
                }

                return z;
            }
            case 17:
                return buildItems();
            case 18:
                return new ParserHelper();
            case 19:
                // Bound to the main looper, so work posted to this Handler runs on the UI thread.
                return new Handler(Looper.getMainLooper());
            case 20:
                return Object.class;
            case 21:
                // Kind 21 yields null rather than a value.
                return null;
            case 22:
                return resolveSource();
            case 23:
                return resolveSource();
            case 24:
                return resolveSource();
            case 25:
                return resolveSource();
            // Kind 26 and any unlisted kind end here.
            default:
                return resolveSource();
        }
    }

    /**
     * Builds the list for the current kind: four app promos for 0, decoded banner infos for 2,
     * four customer service topics for 3, nine action items for 8, and 33 version infos for any
     * other kind, which invoke uses for 17.
     */
    public final List buildItems() {
        switch (this.kind) {
            case 0:
                // Each promo holds a name, a store link and two resource ids, and the list is
                // rebuilt on every call.
                List items = CollectionsKt.listOf(
                        new AppfinityApp[]{new AppfinityApp("Recap", "https://play.google.com/store/apps/details?id=com.example.apps.first", 2131231382, 2131231192),
                                new AppfinityApp("Hush", "https://play.google.com/store/apps/details?id=com.example.apps.second", 2131231113, 2131231112),
                                new AppfinityApp("Gently", "https://play.google.com/store/apps/details?id=com.example.apps.third", 2131231081, 2131231080),
                                new AppfinityApp("Gurus", "https://play.google.com/store/apps/details?id=com.example.apps.fourth", 2131231102, 2131231103)});
                return items;
            case 2:
                JsonCodec json = AuthConfig.json;
                // Reads the json_credit_banner_infos remote-config string and decodes it as a list
                // of BannerInfo.
                String bannerJson = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("json_credit_banner_infos");
                Intrinsics.checkNotNullExpressionValue(bannerJson, "getString(...)");
                // getClass() acts as a null check, throwing NullPointerException if the shared
                // codec is unset.
                json.getClass();
                items = (List) json.decode(new SerializerWrapper(BannerInfo.Companion.serializer()), bannerJson);
                return items;
            case 3:
                // Each title id is paired with the CustomerServiceTopicType at the same index, so
                // the four ids must follow the enum's declared order; an enum with fewer than four
                // values would throw ArrayIndexOutOfBoundsException.
                Iterable titleIds = CollectionsKt.listOf(
                        new Integer[]{2132017722, 2132017723, 2132017724, 2132017725});
                // Sizes the result up front to the source's size, 4 here, with 10 only as the
                // fallback for non-collections.
                ArrayList topics = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleIds, 10));
                int position = 0;

                for (Object item : titleIds) {
                    int index = position++;
                    // Throws if the running index ever wraps past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    int titleRes = ((Number) item).intValue();
                    // For example, the first id becomes a topic with the flag false and type
                    // values()[0].
                    topics.add(new CustomerServiceTopic(titleRes, false, CustomerServiceTopicType.values()[index]));
                }

                items = topics;
                return items;
            case 8:
                // The third and sixth entries pass an Integer string id as the fifth argument; the
                // other seven pass null there together with the trailing 16 and null.
                items = CollectionsKt.listOf(
                        new ActionItem[]{new ActionItem(2131231200, 2132017346, 2132017345, 2132017332, null, 16, null),
                                new ActionItem(2131231144, 2132017337, 2132017336, 2132017332, null, 16, null),
                                new ActionItem(2131231179, 2132017357, 2132017355, 2132017335, Integer.valueOf(2132017356)),
                                new ActionItem(2131231139, 2132017344, 2132017343, 2132017335, null, 16, null),
                                new ActionItem(2131231206, 2132017351, 2132017350, 2132017334, null, 16, null),
                                new ActionItem(2131231207, 2132017354, 2132017352, 2132017332, Integer.valueOf(2132017353)),
                                new ActionItem(2131231205, 2132017349, 2132017348, 2132017334, null, 16, null),
                                new ActionItem(2131231210, 2132017339, 2132017338, 2132017334, null, 16, null),
                                new ActionItem(2131231159, 2132017341, 2132017340, 2132017333, null, 16, null)});
                return items;
            default:
                items = CollectionsKt.listOf(
                        new GenieVersionInfo[]{new GenieVersionInfo(2132017816, 2132017782),
                                new GenieVersionInfo(2132017815, 2132017781),
                                new GenieVersionInfo(2132017814, 2132017780),
                                new GenieVersionInfo(2132017812, 2132017778),
                                new GenieVersionInfo(2132017811, 2132017777),
                                new GenieVersionInfo(2132017810, 2132017776),
                                new GenieVersionInfo(2132017809, 2132017775),
                                new GenieVersionInfo(2132017808, 2132017774),
                                new GenieVersionInfo(2132017807, 2132017773),
                                new GenieVersionInfo(2132017806, 2132017772),
                                new GenieVersionInfo(2132017805, 2132017771),
                                new GenieVersionInfo(2132017804, 2132017770),
                                new GenieVersionInfo(2132017803, 2132017769),
                                new GenieVersionInfo(2132017802, 2132017768),
                                new GenieVersionInfo(2132017801, 2132017767),
                                new GenieVersionInfo(2132017800, 2132017766),
                                new GenieVersionInfo(2132017799, 2132017765),
                                new GenieVersionInfo(2132017798, 2132017764),
                                new GenieVersionInfo(2132017797, 2132017763),
                                new GenieVersionInfo(2132017796, 2132017762),
                                new GenieVersionInfo(2132017795, 2132017761),
                                new GenieVersionInfo(2132017794, 2132017760),
                                new GenieVersionInfo(2132017793, 2132017759),
                                new GenieVersionInfo(2132017792, 2132017758),
                                new GenieVersionInfo(2132017791, 2132017757),
                                new GenieVersionInfo(2132017790, 2132017756),
                                new GenieVersionInfo(2132017789, 2132017755),
                                new GenieVersionInfo(2132017788, 2132017754),
                                new GenieVersionInfo(2132017787, 2132017753),
                                new GenieVersionInfo(2132017786, 2132017752),
                                new GenieVersionInfo(2132017785, 2132017751),
                                new GenieVersionInfo(2132017784, 2132017750),
                                new GenieVersionInfo(2132017783, 2132017749)});
                return items;
        }
    }

    /**
     * Only kind 7 does work here. It builds one encoder per TokenizerEncoding, keyed by
     * encodingName, then installs the one found under GPT_3_5_TURBO's key in TokenUtils. Every
     * other kind returns at once.
     */
    public final void registerEncoders() {
        switch (this.kind) {
            case 7:
                ConcurrentHashMap encoders = new ConcurrentHashMap();
                for (TokenizerEncoding encoding : TokenizerEncoding.values()) {
                    // Ordinals 0 to 3 each get an EncoderFactory with the same number, and any
                    // enum constant past ordinal 3 throws IllegalStateException naming its
                    // encoding.
                    switch (encoding.ordinal()) {
                        case 0:
                            // computeIfAbsent keeps the first encoder stored under a name, so if
                            // two encodings share a name, the earlier one wins.
                            encoders.computeIfAbsent(encoding.encodingName, new EncoderFactory(0));
                            break;
                        case 1:
                            encoders.computeIfAbsent(encoding.encodingName, new EncoderFactory(1));
                            break;
                        case 2:
                            encoders.computeIfAbsent(encoding.encodingName, new EncoderFactory(2));
                            break;
                        case 3:
                            encoders.computeIfAbsent(encoding.encodingName, new EncoderFactory(3));
                            break;
                        default:
                            throw new IllegalStateException(StringConcat.concat("Unknown encoding type ", encoding.encodingName));
                    }
                }

                // The model's key must equal one of the encoding names; if none matches,
                // requireNonNull throws NullPointerException with the message built by
                // ErrorMessageSupplier.
                Object encoder = encoders.get(ModelType.GPT_3_5_TURBO.info.key);
                Objects.requireNonNull(encoder, new ErrorMessageSupplier(ModelType.GPT_3_5_TURBO));

                // The map is local, so only this one encoder outlives the call.
                TokenUtils.setEncoder((TokenEncoder) encoder);
                return;
            default:
        }
    }
}
