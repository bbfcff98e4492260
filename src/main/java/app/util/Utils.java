/*
 * Gathers unrelated static helpers with stub implementations of several Glide, Gson, Lottie and
 * Google Play services callback interfaces. The helpers normalize web and social links, read and
 * write UTF-8 files, build Lottie keyframe values, gate features behind token and login checks
 * that show a LoginRequiredDialog, blend colors through the sRGB transfer curves, and canonicalize
 * host names, where toCanonicalHost calls parseIpv6. dispatchResume stores failed values on a
 * DispatchedContinuation as CompletedExceptionally, the form unwrapResult turns back into a Result
 * failure, and handleCoroutineException routes errors to a context handler or the fallback. The
 * interface methods mostly return fixed values or do nothing.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.h1_2;

import app.cache2.DialogUtils;
import app.cache2.TokenPreferences;
import app.cache2.UserPrefs;
import app.login.ui.LoginRequiredDialog;
import app.bravitia.model2.ServiceType;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import app.coroutine.DispatchedContinuation;

import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ObjectConstructor;

import okhttp3.internal.Util;

import okio.Buffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.IDN;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;

import n2.e0;

import androidx.navigation.NavOptions;

import te.a0_2;
import te.t0_2;

public class Utils implements OnCompleteListener, e9.b_2, com.bumptech.glide.load.ResourceEncoder, com.bumptech.glide.manager.Lifecycle, e0, ObjectConstructor, com.bumptech.glide.load.resource.transcode.ResourceTranscoder{
    public static Utils lastUtils;
    public static final int[] navActionAttrs;
    public static final int[] navArgumentAttrs;
    public static Utils activeUtils;
    public static SignInOptions cachedOptions;
    public static final int[] deepLinkAttrs;
    public static final int[] navGraphAttrs;
    public static final Utils INSTANCE;
    public static final Utils DEFAULT;
    public static final Symbol NULL_MARKER;
    public static final Symbol UNDEFINED_MARKER;

    public static final int[] navRouteAttrs;

    static {
        // INSTANCE is the object createScaledPointKeyframes hands to n2.q.a; DEFAULT is a second,
        // distinct instance built the same way.
        INSTANCE = new Utils();
        DEFAULT = new Utils();
        NULL_MARKER = new Symbol("NULL");
        UNDEFINED_MARKER = new Symbol("UNDEFINED");
        // Each array lists attribute ids in a fixed order, mixing framework attributes from
        // android.R with app attributes; any TypedArray read by index with one of these arrays
        // depends on that order, so entries must not be reordered.
        navActionAttrs = new int[]{android.R.attr.id, app.bravitia.R.attr.destination, app.bravitia.R.attr.enterAnim, app.bravitia.R.attr.exitAnim, app.bravitia.R.attr.launchSingleTop, app.bravitia.R.attr.popEnterAnim, app.bravitia.R.attr.popExitAnim, app.bravitia.R.attr.popUpTo, app.bravitia.R.attr.popUpToInclusive, app.bravitia.R.attr.popUpToSaveState, app.bravitia.R.attr.restoreState};
        navArgumentAttrs = new int[]{android.R.attr.name, android.R.attr.defaultValue, app.bravitia.R.attr.argType, app.bravitia.R.attr.nullable};
        deepLinkAttrs = new int[]{android.R.attr.autoVerify, app.bravitia.R.attr.action, app.bravitia.R.attr.mimeType, app.bravitia.R.attr.uri};
        navGraphAttrs = new int[]{app.bravitia.R.attr.startDestination};
        navRouteAttrs = new int[]{android.R.attr.label, android.R.attr.id, app.bravitia.R.attr.route};
    }

    /**
     * The argument is never read; this constructor behaves like the no-argument one.
     */
    public Utils(Object ignored) {
    }

    public Utils() {
    }

    public static String ensureHttps(String s) {
        if (!s.startsWith("http"))
            s = a.a_2.a("https://", s);
        return s;
    }

    /**
     * configure fills the builder first; then only its animations, single-top flag and pop-up-to id
     * are kept.
     */
    public static final NavOptions buildNavOptions(Function1 configure) {
        NavOptions.Builder builder = new NavOptions.Builder();
        configure.invoke(builder);
        // popUpToInclusive is always false, whatever configure set (these NavOptions keep no
        // restore-state flag).
        return builder.setPopUpTo(builder.build().getPopUpTo(), false).build();
    }

    public static String normalizeLinkedInUrl(String s) {
        boolean contains = s.contains("linkedin.com/pub/") || s.contains("linkedin.com/in/") || s.contains("linkedin.com/profile/") || s.contains("linkedin.com/company/");
        String result;
        if (!contains)
            if (!s.contains("pub/") && !s.contains("in/") && !s.contains("profile/") && !s.contains("company/")) {
                result = !s.contains("linkedin.com") ? a.a_2.a("linkedin.com/in/", s) : s;
            } else if (s.startsWith("/")) {
                result = a.a_2.a("https://linkedin.com", s);
            } else {
                result = a.a_2.a("https://linkedin.com/", s);
            }
        else
            result = s;
        return result;
    }

    /**
     * Values are read by IntegerParser.INSTANCE at scale 1 and wrapped as an
     * AnimatableIntegerValue.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableIntegerValue createFloatKeyframes(com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        return new com.airbnb.lottie.model.animatable.AnimatableIntegerValue(n2.q.a(reader, composition, 1.0F, com.airbnb.lottie.parser.IntegerParser.INSTANCE, false));
    }

    public static com.airbnb.lottie.model.animatable.AnimatableFloatValue createPointKeyframes(com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition, boolean z) throws IOException {
        // Values are scaled by dpScale() only when z is true; otherwise the scale is 1.
        return new com.airbnb.lottie.model.animatable.AnimatableFloatValue(n2.q.a(reader, composition, z ? com.airbnb.lottie.utils.Utils.dpScale() : 1.0F, com.airbnb.lottie.parser.FloatParser.INSTANCE, false));
    }

    /**
     * Same pattern with ColorParser.INSTANCE and scale 1, giving an AnimatableColorValue.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableColorValue createColorKeyframes(com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        return new com.airbnb.lottie.model.animatable.AnimatableColorValue(n2.q.a(reader, composition, 1.0F, com.airbnb.lottie.parser.ColorParser.INSTANCE, false));
    }

    public static com.airbnb.lottie.model.animatable.AnimatablePointValue createScaledPointKeyframes(com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // Unlike the other builders, this one always applies dpScale(), passes this class's
        // INSTANCE where they pass a library parser, and sets the last argument to true; Utils.g
        // reads a point either through n2.o_2.b or as two numbers multiplied by the given scale.
        return new com.airbnb.lottie.model.animatable.AnimatablePointValue(n2.q.a(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), INSTANCE, true));
    }

    /**
     * The whole file is decoded as UTF-8 into one String, so memory use grows with file size; a
     * missing file makes the FileInputStream constructor throw FileNotFoundException before any
     * reader exists.
     */
    public static String readFileText(File file) throws IOException {
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset, "charset");
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = TextStreamsKt.readText(inputStreamReader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(inputStreamReader, error);
            }
        }
        CloseableKt.closeFinally(inputStreamReader, null);
        return text;
    }

    /**
     * A te.j_2 carries a failure (see dispatchResume); ResultKt.createFailure converts it. Any other
     * value passes through unchanged.
     */
    public static final Object unwrapResult(Object obj) {
        // CompletedExceptionally is the form dispatchResume stores for a failed value; here its
        // cause becomes a Result failure.
        if (obj instanceof CompletedExceptionally)
            return ResultKt.createFailure(((CompletedExceptionally) obj).cause);
        return obj;
    }

    /**
     * Only a DispatchedContinuation gets special handling; any other Continuation is resumed
     * directly with obj at the end. For a DispatchedContinuation the value is handed to its
     * dispatcher, queued through the thread's event loop, or resumed inline on the current thread,
     * with the conditions checked in that order.
     */
    public static void dispatchResume(Continuation receiver, Object obj) {
        UndispatchedCoroutine undispatched;
        boolean z = receiver instanceof DispatchedContinuation;
        if (z) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) receiver;
            Throwable exception = ae.d_2.a(obj);
            Object state;
            // When ae.d_2.a returns a non-null Throwable for obj, state wraps it in a
            // CompletedExceptionally; otherwise state is obj itself.
            if (exception == null)
                state = obj;
            else
                state = new CompletedExceptionally(exception, false);
            CoroutineDispatcher dispatcher = dispatchedContinuation.dispatcher;
            dispatchedContinuation.getContext();
            // state and e are written before dispatch receives the continuation, and the method
            // then returns without resuming anything itself.
            if (dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation.state = state;
                dispatchedContinuation.e = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            a0_2 eventLoop = t0_2.a.get();
            if (eventLoop == null) {
                eventLoop = new te.b_2(Thread.currentThread());
                t0_2.a.set(eventLoop);
            }
            // eventLoop.d is compared with 4294967296 (2^32): at or above it, state is stored and
            // the continuation goes to eventLoop.T instead of running inline; below it, 2^32 is
            // added first, e.g. d = 0 becomes 4294967296, so another call that sees this same loop
            // object before anything lowers d takes the T branch.
            long useCount = eventLoop.d;
            if (useCount >= 4294967296L) {
                dispatchedContinuation.state = state;
                dispatchedContinuation.e = 1;
                eventLoop.T(dispatchedContinuation);
                return;
            }
            eventLoop.d = useCount + 4294967296L;
            try {
                Job job = (Job) dispatchedContinuation.getContext().get(Job.Key);
                int i = 1;
                // i stays 1 only when the context holds a Job that is no longer active; then state
                // and the job's CancellationException go to dispatchedContinuation.a, and the
                // continuation is resumed with a failure carrying that exception instead of obj.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    dispatchedContinuation.a(state, cause);
                    dispatchedContinuation.resumeWith(ResultKt.createFailure(cause));
                } else
                    i = 0;
                if (i == 0) {
                    Continuation continuation = dispatchedContinuation.continuation;
                    Object countOrElement = dispatchedContinuation.threadContextValue;
                    CoroutineContext context = continuation.getContext();
                    // The continuation's thread-context elements are installed before resuming;
                    // oldValue is what restoreThreadContext needs to put the previous values back.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                    // NO_THREAD_ELEMENTS means nothing was installed, so no UndispatchedCoroutine
                    // is looked up and the finally block restores unconditionally; otherwise
                    // restoring is skipped only when clearThreadContext() returns false.
                    if (oldValue == ThreadContextKt.NO_THREAD_ELEMENTS)
                        undispatched = null;
                    else
                        undispatched = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
                    try {
                        // The inner continuation receives the original obj, not state; state is
                        // only stored on the branches that defer the resume.
                        dispatchedContinuation.continuation.resumeWith(obj);
                    } finally {
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                    }
                }
                // eventLoop.U() is called repeatedly until it returns false, after either the
                // inline resume or the cancellation resume.
                do {
                } while (eventLoop.U());
            } catch (Throwable error) {
                try {
                    dispatchedContinuation.h(error, null);
                } catch (Throwable fatal) {
                    eventLoop.S();
                    throw fatal;
                }
            }
            eventLoop.S();
            return;
        }
        receiver.resumeWith(obj);
    }

    /**
     * Returns null for anything it cannot canonicalize. A host without ":" is treated as a name:
     * it goes through IDN.toASCII and is lowercased with Locale.US, so the result does not depend
     * on the device's default locale; "Example.COM" becomes "example.com". Text containing ":" is
     * treated as an IPv6 literal.
     */
    public static final String toCanonicalHost(String host) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        String result = null;
        if (!StringsKt.contains(host, ":", false)) {
            try {
                // IDN.toASCII throws IllegalArgumentException for labels it cannot convert; the
                // catch below swallows it, so such hosts also end at the final return of null.
                String ascii = IDN.toASCII(host);
                Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (!(lowerCase.length() == 0)) {
                    int length = lowerCase.length();
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            result = lowerCase;
                            break;
                        }
                        char charAt = lowerCase.charAt(index);
                        // Only codes 32 to 126 outside the listed delimiters pass; the first other
                        // character, as in "a b", stops the loop with result still null, and an
                        // empty name never enters it.
                        if (Intrinsics.compare(charAt, 31) > 0 && Intrinsics.compare(charAt, 127) < 0 && StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) == -1)
                            index++;
                        else
                            break;
                    }
                }
                return result;
            } catch (IllegalArgumentException unused) {
            }
        } else {
            // Brackets are stripped only when both are present, so "[::1]" and "::1" parse the
            // same, while "[::1" is passed whole and fails at the "[".
            InetAddress inetAddress = StringsKt.startsWith(host, "[", false) && host.endsWith("]") ? parseIpv6(1, host.length() - 1, host) : parseIpv6(0, host.length(), host);
            if (inetAddress == null)
                return null;
            byte[] address = inetAddress.getAddress();
            // The 16-byte form is written compressed: the longest run of zero groups becomes "::",
            // ties go to the first run because the comparison is strict, and other groups are
            // lowercase hex without leading zeros, so "[2001:DB8:0:0:0:0:0:1]" becomes
            // "2001:db8::1".
            if (address.length == 16) {
                // Find the longest run of zero groups to compress with "::"
                int start = 0;
                int longestRunStart = -1;
                int longestRunLength = 0;
                while (start < address.length) {
                    int end = start;
                    while (end < 16 && address[end] == 0 && address[end + 1] == 0) {
                        end += 2;
                    }
                    int runLength = end - start;
                    // runLength counts bytes, so 4 means two zero groups; a lone zero group is
                    // printed as "0" rather than compressed.
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunStart = start;
                        longestRunLength = runLength;
                    }
                    // end already points past the run at the next nonzero group (or equals start
                    // if there was no run), so adding 2 skips that group before scanning again.
                    start = end + 2;
                }
                Buffer buffer = new Buffer();
                int index = 0;
                while (index < address.length) {
                    // The run writes only one colon here; the separator written before the next
                    // group supplies the second, so for "::1" the seven-group run and the last
                    // group's leading colon give "::1".
                    if (index == longestRunStart) {
                        buffer.writeByte(':');
                        index += longestRunLength;
                        // A run reaching byte 16 has no following group, so the second colon is
                        // added here; an all-zero address prints as "::".
                        if (index == 16)
                            buffer.writeByte(':');
                    } else {
                        if (index > 0)
                            buffer.writeByte(':');
                        byte high = address[index];
                        byte[] unused = Util.EMPTY_BYTE_ARRAY;
                        buffer.writeHexadecimalUnsignedLong((high & 255) << 8 | (address[index + 1] & 255));
                        index += 2;
                    }
                }
                return buffer.readUtf8();
            } else if (address.length == 4)
                return inetAddress.getHostAddress();
            else
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
        }
        return result;
    }

    /**
     * False for null; otherwise the scheme must be "content" and the authority MediaStore's, both
     * compared exactly.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static String toInstagramUrl(String link) {
        String url = link;
        if (!url.contains("instagram.com")) {
            url = a.a_2.a("https://instagram.com/", link);
        }
        return url;
    }

    public static String toWhatsAppUrl(String s) {
        if (s.startsWith("00"))
            s = "+" + s.substring(2);
        if (!s.contains("+"))
            s = a.a_2.a("+98", s);
        if (!s.contains("wa.me"))
            s = a.a_2.a("https://wa.me/", s);
        return s;
    }

    /**
     * text is encoded to UTF-8 before the FileOutputStream is opened, so a null text fails before
     * the file is touched; once opened, an existing file is truncated and replaced by these bytes.
     */
    public static void writeFileText(File file, String text) throws IOException {
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, error);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);
    }

    /**
     * Returns the input array itself when no neighbouring pair is equal by equals, which covers
     * empty and one-element arrays; otherwise it builds a DedupList, which compares with sameAs
     * instead, and copies it into a new array. Callers must not rely on getting a copy, and a null
     * element at index i-1 throws NullPointerException in the scan.
     */
    public static PathSegment[] removeConsecutiveDuplicates(PathSegment[] segments) {
        boolean hasDuplicate = false;
        for (int i = 1; i < segments.length; i++) {
            if (segments[i - 1].equals(segments[i])) {
                hasDuplicate = true;
                break;
            }
        }
        if (!hasDuplicate) {
            return segments;
        }
        DedupList dedupList = new DedupList(segments);
        return (PathSegment[]) dedupList.toArray(DedupList.EMPTY);
    }

    /**
     * Writes the simple class name, an opening brace and the identity hash in hex, with no closing
     * brace. Anonymous classes have an empty simple name, so the text after the last '.' of the
     * full name is used instead, such as "Outer$1" for "app.Outer$1".
     */
    public static void appendObjectTag(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Parses an IPv6 literal between pos and limit, or returns null if it is malformed.
     */
    public static final InetAddress parseIpv6(int pos, int limit, String input) {
        // The text is read group by group into a 16-byte array: written counts bytes filled,
        // compress is the byte offset recorded after "::" (-1 if none), and groupOffset marks
        // where the current group's text starts. Any throwable, including the UnknownHostException
        // getByAddress declares, is rethrown unchanged through rethrowUnchecked.
        try {
            byte[] address = new byte[16];
            int written = 0;
            int compress = -1;
            int groupOffset = -1;
            while (pos < limit) {
                // Text left over after sixteen bytes are filled means too many groups.
                if (written == 16) {
                    return null;
                }
                int afterMarker = pos + 2;
                // "::" may appear once; it adds two to written, so it stands for at least one zero
                // group, and compress records the offset where later groups begin. If it ends the
                // input, the loop stops with no group to read.
                if (afterMarker <= limit && StringsKt.startsWith(input, "::", pos, false)) {
                    if (compress != -1) {
                        return null;
                    }
                    written += 2;
                    compress = written;
                    if (afterMarker == limit) {
                        break;
                    }
                    groupOffset = afterMarker;
                } else {
                    // After the first group, each new group must follow a single ":"; a "."
                    // instead starts a dotted IPv4 tail, and any other character makes the input
                    // invalid.
                    if (written != 0) {
                        if (!StringsKt.startsWith(input, ":", pos, false)) {
                            if (StringsKt.startsWith(input, ".", pos, false)) {
                                // Embedded IPv4 suffix replaces the last group
                                int ipv4Offset = written - 2;
                                int ipv4Written = ipv4Offset;
                                boolean ipv4Valid;
                                ipv4:
                                while (true) {
                                    // The tail is accepted only when the input ends after exactly
                                    // four octets.
                                    if (groupOffset >= limit) {
                                        ipv4Valid = ipv4Written == ipv4Offset + 4;
                                        break;
                                    }
                                    // No room is left for another octet.
                                    if (ipv4Written == 16) {
                                        ipv4Valid = false;
                                        break;
                                    }
                                    // Every octet after the first must be preceded by '.'.
                                    if (ipv4Written != ipv4Offset) {
                                        if (input.charAt(groupOffset) != '.') {
                                            ipv4Valid = false;
                                            break;
                                        }
                                        groupOffset++;
                                    }
                                    int octetEnd = groupOffset;
                                    int octet = 0;
                                    while (octetEnd < limit) {
                                        char charAt = input.charAt(octetEnd);
                                        // Only characters '0' to '9' belong to an octet; the first
                                        // other character ends it.
                                        if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                            break;
                                        }
                                        // A digit after a leading zero is rejected, so "01" fails
                                        // while "0" alone is fine; a value above 255 also fails.
                                        if (octet == 0 && groupOffset != octetEnd) {
                                            ipv4Valid = false;
                                            break ipv4;
                                        }
                                        octet = octet * 10 + charAt - 48;
                                        if (octet > 255) {
                                            ipv4Valid = false;
                                            break ipv4;
                                        }
                                        octetEnd++;
                                    }
                                    // An empty octet, as in "1..2", fails.
                                    if (octetEnd - groupOffset == 0) {
                                        ipv4Valid = false;
                                        break;
                                    }
                                    address[ipv4Written] = (byte) octet;
                                    ipv4Written++;
                                    groupOffset = octetEnd;
                                }
                                if (!ipv4Valid) {
                                    return null;
                                }
                                // written had counted the replaced group's two bytes; adding two
                                // more covers the four octet bytes, and the loop ends because
                                // nothing may follow an IPv4 tail.
                                written += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupOffset = pos;
                }
                pos = groupOffset;
                int group = 0;
                // A group is one to four hex digits, ending at the first character for which
                // Util.parseHexDigit returns -1; an empty group or one like "12345" returns null.
                for (; pos < limit; pos++) {
                    int digit = Util.parseHexDigit(input.charAt(pos));
                    if (digit == -1) {
                        break;
                    }
                    group = (group << 4) + digit;
                }
                int groupLength = pos - groupOffset;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int next = written + 1;
                // The group is stored big-endian: "db8" becomes bytes 0x0d and 0xb8.
                address[written] = (byte) (group >>> 8 & 0xff);
                written = next + 1;
                address[next] = (byte) (group & 0xff);
            }
            // Fewer than sixteen bytes is valid only with "::": bytes after compress move to the
            // end and the gap is zeroed. For "2001:db8::1", written is 8 and compress 6, so bytes
            // 6-7 move to 14-15 and bytes 6 to 13 are cleared.
            if (written != 16) {
                if (compress == -1) {
                    return null;
                }
                int tail = written - compress;
                System.arraycopy(address, compress, address, 16 - tail, tail);
                Arrays.fill(address, compress, 16 - written + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Blends two ARGB colors in linear color space.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colors return at once, skipping all the float work.
        if (startColor == endColor) {
            return startColor;
        }
        // Channels are taken with shifts and & 0xff, which also removes the sign extension of >>
        // on colors whose alpha is 128 or more; alpha is scaled to 0-1 but kept out of the linear
        // conversion.
        float startAlpha = (startColor >> 24 & 0xff) / 255.0f;
        float startRed = toLinearComponent((startColor >> 16 & 0xff) / 255.0f);
        float startGreen = toLinearComponent((startColor >> 8 & 0xff) / 255.0f);
        float startBlue = toLinearComponent((startColor & 0xff) / 255.0f);
        float endRed = toLinearComponent((endColor >> 16 & 0xff) / 255.0f);
        float endGreen = toLinearComponent((endColor >> 8 & 0xff) / 255.0f);
        float endBlue = toLinearComponent((endColor & 0xff) / 255.0f);
        // Each channel's end, start and fraction go to h1_2.g with the start repeated as the last
        // argument; the RGB results are still linear and are turned back into sRGB below.
        float alpha = h1_2.g((endColor >> 24 & 0xff) / 255.0f, startAlpha, fraction, startAlpha);
        float red = h1_2.g(endRed, startRed, fraction, startRed);
        float green = h1_2.g(endGreen, startGreen, fraction, startGreen);
        float blue = h1_2.g(endBlue, startBlue, fraction, startBlue);
        float srgbComponent = toSrgbComponent(red) * 255.0f;
        float srgbComponent2 = toSrgbComponent(green) * 255.0f;
        float srgbComponent3 = toSrgbComponent(blue) * 255.0f;
        // Each channel is rounded to the nearest integer and repacked as alpha<<24 | red<<16 |
        // green<<8 | blue.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int redGreenBits = Math.round(srgbComponent) << 16 | alphaBits | Math.round(srgbComponent2) << 8;
        return Math.round(srgbComponent3) | redGreenBits;
    }

    /**
     * min is tested first, so when min > max the result is min for values below min and max for
     * all others; clampInt(5, 10, 0) returns 10.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * The link is parsed and a GET connection opened and connected here, so a malformed link or a
     * failed connect throws IOException before any result exists; the connection is returned
     * inside DefaultLottieFetchResult and is not closed by this method.
     */
    public static com.airbnb.lottie.network.DefaultLottieFetchResult openGetConnection(String link) throws IOException {
        final URL url = new URL(link);
        final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new com.airbnb.lottie.network.DefaultLottieFetchResult(httpURLConnection);
    }

    /**
     * sRGB decoding of one component in 0-1: values up to 0.04045 lie on the linear segment and
     * are divided by 12.92, larger ones use the 2.4 power curve; 0.5 maps to about 0.214.
     */
    public static float toLinearComponent(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * A CoroutineExceptionHandler in the context gets the exception first; if there is none, or it
     * throws, handleCoroutineExceptionImpl is used. When the handler throws something other than
     * the exception it was given, that error is wrapped in a RuntimeException with the original
     * added as suppressed, so neither is lost; a handler that rethrows the same exception passes
     * it on unchanged.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Inverse of toLinearComponent: up to 0.0031308 it multiplies by 12.92, above that it applies
     * 1.055 * f^(1/2.4) - 0.055, so 0.214 returns to about 0.5.
     */
    public static float toSrgbComponent(float f) {
        return f <= 0.0031308f ? f * 12.92f : (float) (Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }
    /**
     * True only when TokenPreferences.hasAccessToken reports no token; login state and business
     * fields are not checked here.
     */
    public static boolean isOffline(Context context) {
        if (!TokenPreferences.hasAccessToken(context))
            return true;
        return false;
    }

    /**
     * True when any of three checks fails: no access token, UserPrefs.isLoggedIn false, or an
     * empty getBizFieldsOfActivity result.
     */
    public static boolean isAccountMissing(Context context) {
        if (!TokenPreferences.hasAccessToken(context) || !UserPrefs.isLoggedIn(context) || UserPrefs.getBizFieldsOfActivity(context).isEmpty())
            return true;
        return false;
    }

    /**
     * Gates on the token check alone, so it can pass where requireBizAccount and requireLogin,
     * which use isAccountMissing, would show the dialog. On failure the dialog is shown for
     * ServiceType.JOB and false is returned; callers should stop on false.
     */
    public static boolean requireJobAccount(Context context) {
        if (!isOffline(context)) {
            return true;
        }
        DialogUtils.showTransparentDialog(new LoginRequiredDialog(context, ServiceType.JOB));
        return false;
    }

    /**
     * Same pattern with the stricter isAccountMissing check and ServiceType.BIZ.
     */
    public static boolean requireBizAccount(Context context) {
        if (!isAccountMissing(context)) {
            return true;
        }
        DialogUtils.showTransparentDialog(new LoginRequiredDialog(context, ServiceType.BIZ));
        return false;
    }

    /**
     * Also uses isAccountMissing, but the dialog gets the activity and bundle instead of a
     * ServiceType.
     */
    public static boolean requireLogin(androidx.appcompat.app.AppCompatActivity activity, Bundle bundle) {
        if (!isAccountMissing(activity)) {
            return true;
        }
        DialogUtils.showTransparentDialog(new LoginRequiredDialog(activity, bundle));
        return false;
    }

    @Override
    public boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        // obj must be a Resource whose get() returns a GifDrawable, or the cast throws
        // ClassCastException.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((com.bumptech.glide.load.engine.Resource) obj).get();
        boolean encoded;
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing the file does not
            // move the drawable's buffer.
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            // Only IOException is caught: it is logged at WARN (level 5) when the GifEncoder tag
            // allows it and false is returned; other exceptions propagate.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
    }

    @Override
    public Object g(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws IOException {
        // token is the peeked token's enum ordinal plus one; codes 1 and 3 both go to n2.o_2.b
        // with the scale, code 7 is read here, and any other code throws IllegalArgumentException
        // with a message built from token.
        int token = reader.peek().ordinal() + 1;
        PointF pointF;
        if (token == 1) {
            pointF = n2.o_2.b(reader, scale);
        } else if (token == 3) {
            pointF = n2.o_2.b(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException(a.b_2.a("Cannot convert json to point. Next token is ")
                        .append(d.a_2.l(token)).toString());
            }
            // Java evaluates arguments left to right, so the first nextDouble() is x.
            pointF = new PointF(
                    (float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            // Values after the first two numbers are skipped until hasNext() is false, so they
            // never reach the point.
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return pointF;
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // Listeners are not stored: each gets onStart() at once on registration, and
        // removeListener has nothing to undo.
        listener.onStart();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void c() {
    }

    @Override
    public void onComplete(Task target) {
    }

    /**
     * The canvas is not touched and true is returned every time.
     */
    @Override
    public boolean f(Canvas canvas) {
        return true;
    }

    @Override
    public e9.b_2 h(boolean z) {
        return this;
    }

    @Override
    public Object construct() {
        // Each call makes a new, empty ConcurrentSkipListMap, so constructed maps are sorted by
        // key and never shared between calls.
        return new ConcurrentSkipListMap();
    }

    @Override
    public com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource obj, com.bumptech.glide.load.Options options) {
        // Returns the input resource unchanged; no conversion or copy happens.
        return obj;
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        // SOURCE is returned whatever options hold.
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type is never produced and only lets callers write throw
        // rethrowUnchecked(error).
        throw (T) thrown;
    }
}
