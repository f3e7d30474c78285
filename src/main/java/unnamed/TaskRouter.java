/*
 * Serves as a many-purpose holder: an int kind and two untyped slots, first and second, whose
 * meaning depends on the constructor used. Each constructor fixes a kind and fills the slots, and
 * each method casts the slots to the types it needs, so an object only works with the methods that
 * match how it was built: the hex-table kind 27 with decodeHex and writeHex, kind 10 with addEntry
 * and toString, the map kind 22 with getEncodedValue, and the logging kind 6 with the log methods.
 * then(Task) chooses by kind among a token exchange, a pending-request removal and translator
 * model preloading. get() chooses a session check for kind 15 and a provider pair otherwise.
 * Calling a method on a mismatched kind fails at the first cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.R;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;

import javax.inject.Provider;

public final class TaskRouter implements EntrySource, RemoteCall, InsetsListener, ResultSupplier, Provider, Continuation, SuccessContinuation {
    /**
     * Read by then(Task), get() and toString to choose behaviour; no access to the three fields is
     * synchronized.
     */
    public int kind;
    public Object first;
    public Object second;

    /**
     * Stores the slots as given, for example kind 5 from toJsonStrings.
     */
    public TaskRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The slots are swapped relative to the parameter order: TaskRouter(a, b, 19) gives first = b
     * and second = a.
     */
    public TaskRouter(Object first, Object second, int kind) {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }

    /**
     * Only first is set; second stays null for kind 13.
     */
    public TaskRouter(String name) {
        this.kind = 13;
        this.first = name;
    }

    /**
     * The value must be non-null; first starts as an empty list that addEntry appends to and
     * toString prints.
     */
    public TaskRouter(Object value) {
        this.kind = 10;
        CloseUtils.requireNonNull(value);
        this.second = value;
        this.first = new ArrayList();
    }

    /**
     * The package source in first is what resolveClass searches for top-level classes.
     */
    public TaskRouter(PackageSource packages) {
        LookupSettings settings = LookupDefaults.defaults;
        this.kind = 24;
        this.first = packages;
        this.second = settings;
    }

    /**
     * Exactly one of first and second ends up non-null: a Messenger for the platform interface, or
     * a CompatMessenger for the compat one.
     */
    public TaskRouter(IBinder binder) throws RemoteException {
        this.kind = 9;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                // String.valueOf turns a null descriptor into "null", so that case still logs a
                // non-empty descriptor before failing.
                String descriptor = String.valueOf(interfaceDescriptor);
                Log.w("MessengerIpcClient",
                        descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor)
                        : new String("Invalid interface descriptor: "));
                throw new RemoteException();
            }
            this.second = new CompatMessenger(binder);
            this.first = null;
        }
    }

    public TaskRouter(Key key, KeyOperation operation) {
        this.kind = 26;
        byte[] encoded = key.getEncoded();
        // Keys whose getEncoded returns null are kept as the Key object itself, so second holds
        // either a byte array or a Key.
        Object material = encoded != null ? encoded : key;
        this.first = operation;
        this.second = material;
    }

    /**
     * The client info may be null; the log methods then build entries without it.
     */
    public TaskRouter(Context context, zzio clientInfo) {
        this.kind = 6;
        this.second = new BillingLogWriter(context);
        this.first = clientInfo;
    }

    public TaskRouter(ObservableSource source) {
        this.kind = 0;
        this.first = source;
        // The callback is handed this object and the same source that first holds.
        this.second = new SourceCallback(this, source, 3);
    }

    public TaskRouter(Map map) {
        this(map, Function.identity());
    }

    /**
     * Both maps are filled from each entry; if two entries share a value, or the mapper gives two
     * keys the same result, the entry visited last wins in the affected map.
     */
    public TaskRouter(Map map, Function keyMapper) {
        this.kind = 22;
        this.first = new HashMap<>();
        this.second = new HashMap<>();
        // keeps both directions: mapped key -> value and value -> mapped key
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = keyMapper.apply(entry.getKey());
            Object value = entry.getValue();
            ((Map) this.first).put(key, value);
            ((Map) this.second).put(value, key);
        }
    }

    public TaskRouter(int kind) {
        this.kind = kind;
        // Kinds 7 and 20 leave both slots null.
        if (kind == 7 || kind == 20) {
            return;
        }
        if (kind == 8) {
            this.first = "";
            this.second = new ArrayList<>();
            return;
        }
        if (kind == 27) {
            // lower-case hex alphabet and its reverse lookup table
            this.first = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
            // 128 entries cover every ASCII code; codes that are not hex digits stay -1, which the
            // decoders treat as invalid.
            this.second = new byte[128];
            byte[] lookup = (byte[]) this.second;
            for (int i = 0; i < lookup.length; i++) {
                lookup[i] = -1;
            }
            byte[] alphabet = (byte[]) this.first;
            for (int i = 0; i < alphabet.length; i++) {
                // Each alphabet character maps to its position, so looking up the i-th alphabet
                // byte gives i.
                lookup[alphabet[i]] = (byte) i;
            }
            // upper-case letters decode like their lower-case forms
            lookup[65] = lookup[97];
            lookup[66] = lookup[98];
            lookup[67] = lookup[99];
            lookup[68] = lookup[100];
            lookup[69] = lookup[101];
            lookup[70] = lookup[102];
            return;
        }
        // Any other kind gets an entry list and index, already holding the default entry.
        this.first = new ArrayList<>();
        this.second = new EntryIndex();
        register(EntrySource.DEFAULT_ENTRY);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            // task.getResult throws if the task failed, so this branch expects a successful token
            // task and a non-null token.
            case 17:
                GetTokenResult result = (GetTokenResult) task.getResult();
                AuthClient auth = AuthClient.getInstance(((AuthUser) this.second).zza());
                ActionCodeSettings settings = (ActionCodeSettings) this.first;
                String token = result.getToken();
                CloseUtils.requireNonNull(token);
                return auth.zza(settings, token);
            case 19:
                PendingRequests queue = (PendingRequests) this.first;
                Pair entry = (Pair) this.second;
                // The removal holds the queue's own lock, so it is serialized with other code that
                // synchronizes on the same queue.
                synchronized (queue) {
                    queue.requests.remove(entry);
                }
                // Returning the same task passes its original outcome on unchanged.
                return task;
            default:
                TranslatorImpl translator = (TranslatorImpl) this.first;
                DownloadConditions preloadOptions = (DownloadConditions) this.second;
                // The translator preload must run on the UI handler's thread; the loader check
                // below repeats this for each model.
                CloseUtils.checkHandlerThread(UiThread.getInstance().handler);
                zzu builder = new zzu();
                TranslatorOptions translateOptions = translator.a;
                String sourceLang = translateOptions.getSourceLanguage();
                zzx languageTable = LanguageTables.table;
                String targetLang = translateOptions.getTargetLanguage();
                zzac languagesToLoad;
                
                // Equal languages load nothing, and English is never added: "de" to "en" loads
                // only "de", while "de" to "fr" loads both.
                if (sourceLang.equals(targetLang)) {
                    languagesToLoad = zzac.zzj();
                } else {
                    zzab langBuilder = new zzab();
                    if (!sourceLang.equals("en")) {
                        langBuilder.zzc(sourceLang);
                    }
                    if (!targetLang.equals("en")) {
                        langBuilder.zzc(targetLang);
                    }
                    languagesToLoad = langBuilder.zzd();
                }
                
                Iterator it = languagesToLoad.zzd_3();
                while (it.hasNext()) {
                    String langCode = (String) it.next();
                    LanguageModelKey modelKey = new LanguageModelKey(langCode);
                    ModelLoaderRegistry modelRepo = ModelLoaderRegistry.getInstance();
                    ModelLoader modelLoader = modelRepo.getLoader(modelKey, true);
                    CloseUtils.checkHandlerThread(UiThread.getInstance().handler);
                    // Only the first request for a loader starts its load chain; later requests
                    // reuse loadTask, so a loader's check runs once.
                    if (modelLoader.loadTask == null) {
                        ModelLoader.LOG.debug("TranslateModelLoader", "Initial loading, check for model updates.");
                        CancellationTokenSource tokenSource = modelLoader.cancellation = new CancellationTokenSource();
                        TaskCompletionSource completionSource = new TaskCompletionSource(tokenSource.getToken());
                        // delaySeconds becomes milliseconds, e.g. 2 becomes 2000, the delay before
                        // the timeout runnable is posted on the UI handler.
                        long timeoutMs = (long) (((double) modelLoader.settings.delaySeconds) * 1000.0);
                        UiThread uiThread = UiThread.getInstance();
                        TimeoutRunnable timeoutTask = new TimeoutRunnable(1, completionSource);
                        uiThread.handler.postDelayed(timeoutTask, timeoutMs);
                        Task availableCheckTask = completionSource.getTask();
                        Executor ioExecutor = RpcExecutors.DIRECT_EXECUTOR;
                        ContinuationHandler updateTask = new ContinuationHandler(22, modelLoader, preloadOptions);
                        Task chainedTask = availableCheckTask.continueWithTask(ioExecutor, updateTask);
                        Executor globalExecutor = RpcExecutors.DIRECT_EXECUTOR;
                        LoadCompletion finalHandler = new LoadCompletion(modelLoader);
                        // The chain runs the update step after the availability check, then the
                        // completion handler, all on the direct executor.
                        modelLoader.loadTask = chainedTask.continueWith(globalExecutor, finalHandler);
                    }
                    LoaderContinuation responseResolver = new LoaderContinuation(modelLoader, 5);
                    // Each language's result is continued separately and collected for the
                    // combined wait.
                    builder.zzc(modelLoader.loadTask.continueWith(RpcExecutors.DIRECT_EXECUTOR, responseResolver));
                }
                // Tasks.whenAll completes once every collected task has completed; with no
                // languages it completes at once.
                return Tasks.whenAll(builder.zzd());
        }
    }

    @Override
    public Task then(Object boolResult) {
        // second must be a CrashReportController; the boolean result is handed to work submitted
        // on its executor e.
        return ((CrashReportController) this.second).e.submitTask(new DeferredWork(5, this, (Boolean) boolResult));
    }

    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        // The applier receives a new PaddingState built from the stored one rather than the stored
        // object.
        InsetsState base = ((InsetsApplier) this.first).apply(view, insets, new PaddingState((PaddingState) this.second));
        return base;
    }

    public void handleResult(FetchResult result) {
        int code = result.code;
        // Code 0 counts as success; any other code is passed on to the failure delivery.
        boolean isSuccess = code == 0;
        if (!isSuccess) {
            ResultListener response = (ResultListener) this.first;
            ((Handler) this.second).post(new FailureDelivery(this, response, code, 4));
        } else {
            ResultListener response = (ResultListener) this.first;
            ((Handler) this.second).post(new SuccessDelivery(this, response, result.value, 0));
        }
    }

    @Override
    public void accept(Object client, Object taskSource) {
        ScaleModeUtils.check(this.second);
        ServiceClient jClient = (CommonServiceClient) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        TaskResultCallback callback = new TaskResultCallback(source);
        zaa service = (CommonServiceStub) jClient.getService();
        Parcel parcel = service.zaa();
        // The callback is written into the parcel first and then a null, before the call goes out
        // with code 6.
        zac.zae(parcel, callback);
        zac.zae(parcel, null);
        service.zac(6, parcel);
    }

    public ClassEntry resolveClass(JavaClassHandle handle) {
        ReflectedClass clazz = (ReflectedClass) handle;
        QualifiedName fqName = clazz.getFqName();
        Class jClass = clazz.klass;
        Class enclosingClass = jClass.getDeclaringClass();
        // Nested classes are found through their declaring class, e.g. Outer.Inner resolves Outer
        // first, then asks its inner scope for "Inner".
        ReflectedClass outerClass = (enclosingClass != null) ? new ReflectedClass(enclosingClass) : null;
        
        if (outerClass != null) {
            ClassEntry outerDescriptor = resolveClass(outerClass);
            InnerScope innerScope = (outerDescriptor != null) ? outerDescriptor.getInnerScope() : null;
            Classifier innerDescriptor = (innerScope != null) 
                ? innerScope.getClassifier(Names.identifier(jClass.getSimpleName()), LookupOrigin.FROM_JAVA_LOADER) 
                : null;
            // A classifier that is not a ClassEntry, or a failure at any step, gives null.
            return (innerDescriptor instanceof ClassEntry) ? (ClassEntry) innerDescriptor : null;
        }
        
        PackageSource moduleDesc = (PackageSource) this.first;
        QualifiedName parentFq = fqName.parent();
        List descriptors = moduleDesc.getPackages(parentFq);
        // Only the first package for the parent name is used; an empty list gives null.
        LoadedPackage pkgDesc = (LoadedPackage) CollectionUtils.firstOrNull(descriptors);
        if (pkgDesc != null) {
            ClassFinder classDataFinder = pkgDesc.context.classFinder;
            return classDataFinder.findClass(Names.identifier(jClass.getSimpleName()), handle);
        }
        return null;
    }

    @Override
    public String toString() {
        // Only kind 10 has the list and value this format reads.
        if (this.kind != 10) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.second.getClass().getSimpleName());
        sb.append('{');
        int size = ((List) this.first).size();
        for (int i = 0; i < size; i++) {
            sb.append((String) ((List) this.first).get(i));
            // Adds a separator after every entry except the last.
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public void register(StateEntry observer) {
        ((List) this.first).add(observer);
        if (observer instanceof KeyedEntry) {
            ((EntryIndex) this.second).addKeyed((KeyedEntry) observer);
        } else if (observer instanceof NestedEntry) {
            ((EntryIndex) this.second).addNested(((NestedEntry) observer).inner);
        }
    }

    public static String getResourcePackageName2(Context context) {
        try {
            // Names the package that holds the common Play services string resource; if that
            // resource is absent, the app's own package name is used.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException ex) {
            return context.getPackageName();
        }
    }

    @Override
    public Object get() {
        // Kinds other than 15 resolve first right away and wrap second in a memoizing provider.
        if (this.kind != 15) {
            Object callbackResult = ((Provider) this.first).get();
            MemoizedProvider requestResult = Providers.memoize((Provider) this.second);
            return new ProvidedPair((ProvidedService) callbackResult, requestResult);
        }
        SessionTracker appCheck = (SessionTracker) this.first;
        Bundle extras = (Bundle) this.second;
        int sessionId = extras.getInt("session_id");
        boolean exists;
        // A zero or unknown session id gives true; a session whose stored status is 6 gives false;
        // otherwise the result is true when the stored status and the bundle's status under the
        // suffixed key do not match.
        if (sessionId == 0) {
            exists = true;
        } else if (!appCheck.sessions.containsKey(Integer.valueOf(sessionId))) {
            exists = true;
        } else {
            SessionRecord session = (SessionRecord) appCheck.sessions.get(Integer.valueOf(sessionId));
            if (session.state.status == 6) {
                exists = false;
            } else {
                String suffix = SessionTracker.keySuffix(extras);
                String statusKey = KeyFormat.join("status", suffix);
                int currentStatus = extras.getInt(statusKey);
                exists = !KotlinUtils.statusMatches(session.state.status, currentStatus);
            }
        }
        return exists;
    }

    public void addEntry(Object value, String key) {
        ((List) this.first).add(key + "=" + value);
    }

    public byte[] decodeHex(int start, int length, String s) throws IOException {
        // Comparing start with s.length() - length avoids the overflow that start + length could
        // cause for large values.
        if (start < 0 || length < 0 || start > s.length() - length) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        if ((length & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }
        
        // Two hex characters make one byte, e.g. length 6 gives 3 bytes.
        int len = length >>> 1;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            // Characters above 127 index past the 128-entry table and throw
            // ArrayIndexOutOfBoundsException.
            byte b1 = ((byte[]) this.second)[s.charAt(start++)];
            byte b2 = ((byte[]) this.second)[s.charAt(start++)];
            // A -1 in either digit makes the result negative: -1 << 4 is -16, and OR with -1 is
            // -1. Valid digits give e.g. "0a" as 10.
            int output = (b1 << 4) | b2;
            if (output < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            out[i] = (byte) output;
        }
        return out;
    }

    public Object getEncodedValue(EncodingToken token) {
        Object val = ((Map) this.first).get(token);
        // A key mapped to null is reported as unknown, the same as a missing key.
        if (val != null) {
            return val;
        }
        throw new IllegalArgumentException("Unknown token for encoding: " + token);
    }

    public void startIntent(Context context, Uri uri) {
        ((Intent) this.first).setData(uri);
        ContextCompat.startActivity(context, (Intent) this.first, (Bundle) this.second);
    }

    public void logEvent(zzhy event) {
        // Null events are ignored, and any failure while building or writing the entry is logged,
        // not thrown.
        if (event == null) return;
        try {
            zziu builder = zziv.zzv();
            zzio client = (zzio) this.first;
            if (client != null) {
                builder.zzk(client);
            }
            builder.zzi(event);
            zziv protoLog = (zziv) builder.zzc();
            BillingLogWriter logger = (BillingLogWriter) this.second;
            logger.write(protoLog);
        } catch (Throwable err) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }

    public void logSubscriptionEvent(zzic event) {
        // Same flow as logEvent, but the event goes into the subscription field of the builder.
        if (event == null) return;
        try {
            zziu builder = zziv.zzv();
            zzio client = (zzio) this.first;
            if (client != null) {
                builder.zzk(client);
            }
            builder.zzj(event);
            zziv protoLog = (zziv) builder.zzc();
            BillingLogWriter logger = (BillingLogWriter) this.second;
            logger.write(protoLog);
        } catch (Throwable err) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }

    public static boolean isHexWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    public static TaskRouter toJsonStrings(String... patterns) {
        try {
            // the buffer calls declare no IOException of their own
            if (false) {
                throw (IOException) null;
            }
            // Each pattern becomes a quoted JSON string in UTF-8, kept next to a clone of the
            // patterns.
            ByteSequence[] encodedPatterns = new ByteSequence[patterns.length];
            OutputBuffer stringBuilder = new OutputBuffer();
            
            for (int i = 0; i < patterns.length; i++) {
                String pattern = patterns[i];
                String[] strings = JsonEscapes.REPLACEMENTS;
                stringBuilder.writeByte(34);
                int start = 0;
                int len = pattern.length();
                
                for (int j = 0; j < len; j++) {
                    char c = pattern.charAt(j);
                    String replacement;
                    // ASCII characters use the replacement table, where a null entry means the
                    // character is copied unchanged.
                    if (c < '\u0080') {
                        replacement = strings[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == 8232) {
                        replacement = "\\u2028";
                    } else if (c == 8233) {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }

                    if (start < j) {
                        stringBuilder.writeRange(start, j, pattern);
                    }
                    stringBuilder.writeUtf8(replacement);
                    start = j + 1;
                }
                
                if (start < len) {
                    stringBuilder.writeRange(start, len, pattern);
                }
                
                stringBuilder.writeByte(34);
                stringBuilder.readByte();
                encodedPatterns[i] = stringBuilder.readByteSequence();
            }
            // Cloning keeps later changes to the caller's array from reaching the stored patterns.
            return new TaskRouter(5, (String[]) patterns.clone(), Companion.of(encodedPatterns));
        } catch (IOException exception) {
            // Wraps the checked exception that the try block declares but does not throw.
            throw new AssertionError(exception);
        }
    }

    public void writeHex(ByteArrayOutputStream outputStream, String hexString) throws IOException {
        byte[] outBuffer = new byte[36];
        int encodedLen = hexString.length();
        
        // Trailing whitespace is dropped first so the pair loop ends on the last digit.
        while (encodedLen > 0 && isHexWhitespace(hexString.charAt(encodedLen - 1))) {
            encodedLen--;
        }
        
        int outIndex = 0;
        int inIndex = 0;
        
        while (inIndex < encodedLen) {
            // Whitespace is allowed before either digit of a pair, e.g. "0a 1b" and "0 a1b" both
            // decode to the same two bytes.
            while (inIndex < encodedLen && isHexWhitespace(hexString.charAt(inIndex))) {
                inIndex++;
            }
            byte b1 = ((byte[]) this.second)[hexString.charAt(inIndex++)];
            
            while (inIndex < encodedLen && isHexWhitespace(hexString.charAt(inIndex))) {
                inIndex++;
            }
            byte b2 = ((byte[]) this.second)[hexString.charAt(inIndex++)];
            
            // OR is negative if either lookup was -1, so one test catches an invalid first or
            // second digit.
            if ((b1 | b2) < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            
            outBuffer[outIndex++] = (byte) ((b1 << 4) | b2);
            
            // Full 36-byte chunks are flushed as they fill, so the buffer never has to grow.
            if (outIndex == 36) {
                outputStream.write(outBuffer);
                outIndex = 0;
            }
        }
        
        // Writes the final partial chunk, if any.
        if (outIndex > 0) {
            outputStream.write(outBuffer, 0, outIndex);
        }
    }
}
