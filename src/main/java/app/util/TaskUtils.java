/*
 * Static helpers used across the app: blocking waits on Task objects and combining them through
 * their listener queues, index-range checks with formatted messages, theme color resolution and a
 * luminance test, root Koin scope lookup, service-type to class-name mapping, emoji font provider
 * discovery, and a cached instant-app check. The two static fields form a cache that only
 * isInstantApp reads and writes, under the TaskUtils class lock. Instances carry only kind, which
 * picks how toString and hashCode behave, and the static methods never touch it. Task outcomes
 * reach waiters through listeners queued on each task's Dispatcher with the direct executor.
 */
package app.util;

import C3.CancelListener;
import C3.CountingListener;
import C3.Dispatcher;
import C3.DownloadRepository;
import C3.FailureListener;
import C3.ListenerCall;
import C3.SuccessListener;
import C3.Task;
import C3.TaskExecutors;

import Q4.LatchListener;

import V5.Checks;
import V5.ThemeUtils;

import E.ColorUtils;

import C.ResourceColors;

import androidx.core.provider.FontRequest;

import b0.EmojiConfig;
import b0.FontRequestEmojiConfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.prilazo.alto.service.core.FirmwareService;

import f4.CallableTask;

import h6.KoinComponent;
import i6.KoinGlobals;
import O0.KoinInstance;
import r6.KoinRegistry;
import s6.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import p3.Preconditions;

import s5.StringOps;

import t4.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskUtils {
    /**
     * Application context whose instant-app status is held in instantAppCache; passing a different
     * application context triggers a fresh query.
     */
    public static Context appContext;
    public static Boolean instantAppCache;

    /**
     * A resource reference is resolved as a color, and inline data is returned as-is. If the
     * attribute is unresolved, defaultValue is returned.
     */
    public static int resolveAttributeInt(Context context, int attr, int defaultValue) {
        TypedValue typedValueResolveAttribute = ThemeUtils.resolveAttribute(context, attr);
        Integer num = null;
        if (typedValueResolveAttribute != null) {
            int i = typedValueResolveAttribute.resourceId;
            num = Integer.valueOf((i == 0 ? typedValueResolveAttribute.data : ResourceColors.resolveColor(context, i)));
        }
        return num != null ? num : defaultValue;
    }

    // True when current equals other, or is other wrapped in a single outer pair of parentheses
    public static boolean matchesWrapped(String current, String other) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (current.equals(other)) {
            return true;
        }
        // Also guards the charAt and substring calls below, which need at least one character.
        if (current.length() == 0) {
            return false;
        }
        int openBracketLevel = 0;
        for (int i = 0; i < current.length(); i++) {
            char c = current.charAt(i);
            if (i == 0 && c != '(') {
                return false;
            }
            if (c == '(') {
                openBracketLevel++;
            } else if (c == ')') {
                openBracketLevel--;
                // A bracket that closes the outer pair before the last character means more than
                // one group, so "(a)(b)" fails at index 2.
                if (openBracketLevel == 0 && i != current.length() - 1) {
                    return false;
                }
            }
        }
        // Unbalanced input such as "((a)" ends at level 1 and fails here.
        if (openBracketLevel != 0) {
            return false;
        }
        // The outer pair is dropped and the inside trimmed, so "( a+b )" matches "a+b".
        String inner = current.substring(1, current.length() - 1);
        Intrinsics.checkNotNullExpressionValue(inner, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return Intrinsics.areEqual(StringOps.trim(inner).toString(), other);
    }

    /**
     * Same resourceId rule as resolveAttributeInt but with no default; the attribute is resolved
     * by name, with the view's canonical class name passed to the lookup.
     */
    public static int getColor(View view, int attrResId) {
        Context context = view.getContext();
        TypedValue tv = ThemeUtils.resolveAttributeByName(attrResId, view.getContext(), view.getClass().getCanonicalName());
        return tv.resourceId == 0 ? tv.data : ResourceColors.resolveColor(context, tv.resourceId);
    }

    /**
     * Blocks until the task finishes or the wait expires, then returns or throws as getTaskResult
     * does. It rejects the main thread and null arguments, and returns at once for a task that is
     * already complete.
     */
    public static Object awaitTaskWithTimeout(Task task, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotGoogleApiHandlerThread();
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        // One listener is queued for each outcome (success, failure, cancel) on the direct
        // executor; whichever outcome arrives counts down the latch awaited below.
        LatchListener countdown = new LatchListener(8);
        DownloadRepository direct = TaskExecutors.directExecutor;
        Dispatcher dispatcher = task.listenerQueue;
        dispatcher.add(new ListenerCall(direct, (SuccessListener) countdown));
        task.flushIfComplete();
        dispatcher.add(new ListenerCall(direct, (FailureListener) countdown));
        task.flushIfComplete();
        dispatcher.add(new ListenerCall(direct, (CancelListener) countdown));
        task.flushIfComplete();
        // The wait is 30000 units of timeUnit, whatever the unit: MILLISECONDS gives 30 seconds,
        // SECONDS about 8.3 hours. On expiry nothing is done to the task itself.
        if (!((CountDownLatch) countdown.latch).await(30000L, timeUnit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getTaskResult(task);
    }

    /**
     * Immutable one-element list; a null element is allowed.
     */
    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    /**
     * A service that is itself a KoinComponent uses its own Koin's root scope. Otherwise the
     * globally started Koin application is required, and if none has been started the call throws
     * IllegalStateException.
     */
    public static final Scope resolveKoinScope(FirmwareService service) {
        if ((Object) service instanceof KoinComponent) {
            return ((KoinRegistry) ((KoinComponent) (Object) service).getKoin().scopeRegistry).rootScope;
        }
        KoinInstance instance = KoinGlobals.koinApplication;
        if (instance == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return ((KoinRegistry) instance.scopeRegistry).rootScope;
    }

    /**
     * Stops at the first char that is at or above 128 or for which Character.isLetter holds, so
     * ASCII letters count too: "abc" gives true at 'a', while "123" and "" give false.
     */
    public static final boolean hasNonAsciiLetter(String text) {
        boolean found = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Intrinsics.compare(c, 128) >= 0 || Character.isLetter(c)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static Task whenAllTasks(List tasks) {
        // A null or empty list yields an already-completed task with a null result.
        if (tasks == null || tasks.isEmpty()) {
            return completedTask(null);
        }
        // Every element is checked before any listener is attached, so a list with a null is
        // rejected without leaving listeners on earlier tasks.
        for (Object task : tasks) {
            if (((Task) task) == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        Task whenAllTask = new Task();
        // One CountingListener, given the task count and the result task, is queued as the
        // success, failure and cancel listener on each input; completing whenAllTask is left to
        // it.
        CountingListener countingListener = new CountingListener(tasks.size(), whenAllTask);
        for (Object task : tasks) {
            Task current = (Task) task;
            DownloadRepository direct = TaskExecutors.directExecutor;
            Dispatcher dispatcher = current.listenerQueue;
            dispatcher.add(new ListenerCall(direct, (SuccessListener) countingListener));
            current.flushIfComplete();
            dispatcher.add(new ListenerCall(direct, (FailureListener) countingListener));
            current.flushIfComplete();
            dispatcher.add(new ListenerCall(direct, (CancelListener) countingListener));
            current.flushIfComplete();
        }
        return whenAllTask;
    }

    public static String resolveServiceClass(String serviceType) {
        // Locale.ROOT makes the match independent of the device locale, so "HEARTBEAT" and
        // "heartbeat" map alike. An unknown type is returned unchanged and in its original case:
        // "Check_Updates" maps to the CheckUpdates class name, while "foo" stays "foo".
        String lowerCase = serviceType.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "ota_install_updates":
                serviceType = "com.prilazo.alto.service.OTAInstallUpdates";
                break;
            case "download_install":
                serviceType = "com.prilazo.alto.service.DownloadInstall";
                break;
            case "check_updates":
                serviceType = "com.prilazo.alto.service.CheckUpdates";
                break;
            case "heartbeat":
                serviceType = "com.prilazo.alto.service.Heartbeat";
                break;
            case "ota_check_updates":
                serviceType = "com.prilazo.alto.service.OTACheckUpdates";
                break;
            case "install":
                serviceType = "com.prilazo.alto.service.Install";
                break;
            default:
                break;
        }
        return serviceType;
    }

    /**
     * Returns null when no system app answers the emoji font action or its package can no longer
     * be found. Otherwise it returns a config built from a FontRequest that names the provider's
     * authority, its package and its signing certificates.
     */
    public static EmojiConfig getEmojiFontProviderConfig(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Checks.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        // First provider that belongs to a system application
        ProviderInfo providerInfo;
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                // Only providers from system apps are accepted.
                if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    break;
                }
            }
        }
        FontRequest request;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Every signer certificate is passed to the font request.
                Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                List list = new ArrayList<>();
                for (Signature signature : signatures) {
                    list.add(signature.toByteArray());
                }
                // All certificate bytes share one inner list, wrapped in a singleton outer list as
                // a single certificate set.
                request = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        return request == null ? null : new EmojiConfig(new FontRequestEmojiConfig(context, request));
    }

    /**
     * The result is set before the task is handed out, so no caller sees it pending.
     */
    public static Task completedTask(Object object) {
        Task task = new Task();
        task.setResult(object);
        return task;
    }

    /**
     * Builds the message for an index outside 0..size. A negative index is reported first, even
     * when size is also negative; (5, 3, "index") gives "index (5) must not be greater than size
     * (3)".
     */
    public static String formatSizeMessage(int index, int size, String invalidArg) {
        if (index < 0) {
            return Strings.format("%s (%s) must not be negative", invalidArg, Integer.valueOf(index));
        }
        if (size < 0) {
            // A negative size is a caller error of its own and throws instead of producing a
            // message.
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return Strings.format("%s (%s) must not be greater than size (%s)", invalidArg, Integer.valueOf(index), Integer.valueOf(size));
    }

    /**
     * Valid indexes run from 0 to size - 1. With size 3, index 3 throws "index (3) must be less
     * than size (3)", and index -1 gets the not-negative message.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            message = Strings.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = Strings.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Unlike checkElementIndex, index may equal size: size 3 accepts 0 through 3.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatSizeMessage(index, size, "index"));
        }
    }

    /**
     * Accepts start <= end within 0..size. The message names the first bad part in the order
     * start, end, then their order, so (2, 1, 5) gives "end index (1) must not be less than start
     * index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : formatSizeMessage(end, size, "end index") : formatSizeMessage(start, size, "start index"));
        }
    }

    /**
     * Queries the package manager once per application context, under the class lock; later calls
     * with the same application context return the cached flag.
     */
    public static boolean isInstantApp(Context context) {
        boolean isInstantApp;
        synchronized (TaskUtils.class) {
            Context applicationContext = context.getApplicationContext();
            if (TaskUtils.appContext != null && TaskUtils.instantAppCache != null && TaskUtils.appContext == applicationContext) {
                return TaskUtils.instantAppCache.booleanValue();
            }
            // Cleared first, so that if the package manager call throws, no stale flag stays
            // cached and the next call queries again.
            TaskUtils.instantAppCache = null;
            isInstantApp = applicationContext.getPackageManager().isInstantApp();
            TaskUtils.instantAppCache = isInstantApp;
            TaskUtils.appContext = applicationContext;
        }
        return isInstantApp;
    }

    /**
     * Overlays overlay onto background with its alpha scaled by ratio. For example, alpha 255 and
     * ratio 0.5 give round(127.5) = 128.
     */
    public static int blendColors(int background, int overlay, float ratio) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(ratio * Color.alpha(overlay))), background);
    }

    /**
     * Same listener setup as awaitTaskWithTimeout, but waits with no time limit; only an interrupt
     * ends the wait early.
     */
    public static Object awaitTask(Task task) throws InterruptedException, ExecutionException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotGoogleApiHandlerThread();
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        LatchListener countdown = new LatchListener(8);
        DownloadRepository direct = TaskExecutors.directExecutor;
        Dispatcher dispatcher = task.listenerQueue;
        dispatcher.add(new ListenerCall(direct, (SuccessListener) countdown));
        task.flushIfComplete();
        dispatcher.add(new ListenerCall(direct, (FailureListener) countdown));
        task.flushIfComplete();
        dispatcher.add(new ListenerCall(direct, (CancelListener) countdown));
        task.flushIfComplete();
        ((CountDownLatch) countdown.latch).await();
        return getTaskResult(task);
    }

    /**
     * Returns the task before the callable runs; the CallableTask given to the executor holds both
     * the task and the callable.
     */
    public static Task callOnExecutor(Executor executor, Callable callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Task task = new Task();
        executor.execute(new CallableTask(task, 18, callable));
        return task;
    }

    /**
     * Exact, case-sensitive match: only "GET" and "HEAD" give false, so "get" and "POST" give
     * true.
     */
    public static final boolean allowsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /**
     * Success returns the result; a canceled task throws CancellationException; any other state
     * throws ExecutionException wrapping task.getException().
     */
    public static Object getTaskResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    // Relative luminance (Y of XYZ) above one half
    public static boolean isColorDark(int color) {
        // Only color 0 returns early. Any other value, including opaque black, goes through the
        // computation, where alpha plays no part.
        if (color == 0) {
            return false;
        }
        // Reuses a per-thread three-slot buffer from ColorUtils, created on first use in each
        // thread.
        ThreadLocal threadLocal = ColorUtils.TEMP_ARRAY;
        double[] tempResult = (double[]) threadLocal.get();
        if (tempResult == null) {
            tempResult = new double[3];
            threadLocal.set(tempResult);
        }
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        if (tempResult.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Each channel is scaled to 0..1 and linearized with the sRGB curve: values below 0.04045
        // are divided by 12.92, others become ((c + 0.055) / 1.055)^2.4. A channel of 128 gives
        // 0.502, then about 0.216.
        double scaledRed = r / 255.0d;
        double linearRed = scaledRed < 0.04045d ? scaledRed / 12.92d : Math.pow((scaledRed + 0.055d) / 1.055d, 2.4d);
        double scaledGreen = g / 255.0d;
        double linearGreen = scaledGreen < 0.04045d ? scaledGreen / 12.92d : Math.pow((scaledGreen + 0.055d) / 1.055d, 2.4d);
        double scaledBlue = b / 255.0d;
        double linearBlue = scaledBlue < 0.04045d ? scaledBlue / 12.92d : Math.pow((scaledBlue + 0.055d) / 1.055d, 2.4d);
        tempResult[0] = ((0.3576d * linearGreen) + (0.4124d * linearRed) + (0.1805d * linearBlue)) * 100.0d;
        tempResult[1] = ((0.7152d * linearGreen) + (0.2126d * linearRed) + (0.0722d * linearBlue)) * 100.0d;
        tempResult[2] = ((0.1192d * linearGreen) + (0.0193d * linearRed) + (linearBlue * 0.9505d)) * 100.0d;
        // Y is brought back to 0..1: white gives 1.0 and true, while gray 128,128,128 gives about
        // 0.216 and false.
        return tempResult[1] / 100.0d > 0.5d;
    }

    @Override
    public int hashCode() {
        // Kind 3 hashes the simple class name, so two kind-3 instances of the same class hash
        // alike; other kinds keep identity hashing.
        switch (this.kind) {
            case 3:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        // Kind 3 prints only the simple name of the runtime class; other kinds use
        // Object.toString.
        switch (this.kind) {
            case 3:
                String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                Intrinsics.checkNotNull(simpleName);
                return simpleName;
            default:
                return super.toString();
        }
    }

    /**
     * Set once in the constructor; toString and hashCode single out only the value 3.
     */
    public final int kind;

    public TaskUtils(int kind) {
        this.kind = kind;
    }
}
