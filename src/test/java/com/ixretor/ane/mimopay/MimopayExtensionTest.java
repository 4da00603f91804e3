/*
 * Checks the extension along the path the runtime uses. setUp builds the extension, takes its
 * context, attaches an Activity and records every status event in events; each test then calls
 * functions by name and checks the events, log lines or returned objects. The stub SDK answers
 * each payment at once through its listener, so events is filled before call returns. tearDown
 * resets the two static fields the tests change, which would otherwise carry over between tests.
 */
package com.ixretor.ane.mimopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.mimopay.Mimopay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Each job as the AIR runtime joins it: extension, context, functions called by name. */
@RunWith(RobolectricTestRunner.class)
public class MimopayExtensionTest {
    /**
     * Each entry is the code, a space and the level. The level is the JSON array of method name,
     * arguments and server name, e.g. PURCHASE_ERROR ["executeXL","staging"].
     */
    private final List<String> events = new ArrayList<>();
    private MimopayExtension extension;
    private FREContext ctx;

    @Before
    public void setUp() {
        extension = new MimopayExtension();
        extension.initialize();
        ctx = extension.createContext("");
        ctx.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ctx.setStatusListener((code, level) -> events.add(code + " " + level));
    }

    @After
    public void tearDown() {
        Mimopay.status = "ERROR";
        // Clearing the stored SDK keeps the before-init test valid whatever order the tests run
        // in.
        MimopayContext.mimopay = null;
        extension.dispose();
    }

    @Test
    public void startGivesOneContextWithElevenFunctions() {
        assertSame(ctx, extension.createContext("other"));
        assertEquals(new HashSet<>(Arrays.asList("init", "executeTopup", "executeUPointAirtime",
                "executeXL", "executeXLAirtime", "executeXLHrn", "executeATMs", "getSdkVersion",
                "enableGateway", "enableLog", "getLastResult")), ctx.getFunctions().keySet());
    }

    @Test
    public void callBeforeInitIsLoggedAndReturnsNull() {
        // With no SDK stored, GetSdkVersionFunction fails with a NullPointerException, which
        // AbstractFunction logs under that class name before returning null.
        assertNull(call("getSdkVersion"));
        assertTrue(logged("GetSdkVersionFunction", Log.ERROR, "NullPointerException"));
    }

    @Test
    public void initSetsUpPaymentsThatAnswerUnpaid() {
        init("staging-key");
        call("executeXL");
        // The stub's default status ERROR becomes PURCHASE_ERROR, and the server is staging
        // because enableGateway was never called.
        assertEquals(List.of("PURCHASE_ERROR [\"executeXL\",\"staging\"]"), events);
    }

    @Test
    public void initHandsUncaughtExceptionsOnToTheHandlerBefore() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // This is set before init, so it is the handler that init finds and must hand exceptions
        // on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            init("staging-key");
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void initGoesOnWhenMerchantRefusesAnEmptyKey() {
        // Merchant.get throws on an empty key, yet the payment after this still gives exactly one
        // event, so init logs the error and builds the SDK anyway.
        init("");
        assertTrue(logged("InitFunction", Log.ERROR, "empty staging key"));
        call("executeXL");
        assertEquals(1, events.size());
    }

    @Test
    public void eachStatusGivesItsEventAndAnUnknownOneNone() {
        init("staging-key");
        // PENDING has no event of its own, so four calls give three events; FATALERROR maps to
        // PURCHASE_FETAL_ERROR.
        for (String status : new String[]{"SUCCESS", "FATALERROR", "USERCANCELED", "PENDING"}) {
            Mimopay.status = status;
            call("executeXL");
        }
        assertEquals(List.of("PURCHASE_SUCCESS [\"executeXL\",\"staging\"]",
                "PURCHASE_FETAL_ERROR [\"executeXL\",\"staging\"]",
                "PURCHASE_CANCELED [\"executeXL\",\"staging\"]"), events);
    }

    @Test
    public void topupPicksItsOverloadAndRefusesCodeWithoutChannel() {
        init("staging-key");
        // Empty strings count as absent. Two empties pick the no-argument overload, a channel
        // alone picks the one-argument overload and both values pick the two-argument one. A code
        // with no channel is refused with a debug log and no event.
        call("executeTopup", s(""), s(""));
        call("executeTopup", s("smartfren"), s(""));
        call("executeTopup", s("smartfren"), s("1234"));
        call("executeTopup", s(""), s("1234"));
        assertEquals(List.of("PURCHASE_ERROR [\"executeTopup\",\"staging\"]",
                "PURCHASE_ERROR [\"executeTopup\",\"smartfren\",\"staging\"]",
                "PURCHASE_ERROR [\"executeTopup\",\"smartfren\",\"1234\",\"staging\"]"), events);
        assertTrue(logged("ExecuteTopupFunction", Log.DEBUG, "invalid param"));
    }

    @Test
    public void uPointAirtimeNeedsBothValuesOrNone() {
        init("staging-key");
        // No arguments at all count as none given. With two values and no flag, autosendsms goes
        // in as false, as the second event shows.
        call("executeUPointAirtime");
        call("executeUPointAirtime", s("10000"), s("0812"));
        call("executeUPointAirtime", s("10000"), s("0812"), FREObject.newObject(true));
        // An amount with an empty phone number is refused, so four calls give three events.
        call("executeUPointAirtime", s("10000"), s(""));
        assertEquals(List.of("PURCHASE_ERROR [\"executeUPointAirtime\",\"staging\"]",
                "PURCHASE_ERROR [\"executeUPointAirtime\",\"10000\",\"0812\",\"false\",\"staging\"]",
                "PURCHASE_ERROR [\"executeUPointAirtime\",\"10000\",\"0812\",\"true\",\"staging\"]"), events);
        assertTrue(logged("ExecuteUPointAirtimeFunction", Log.DEBUG, "invalid param"));
    }

    @Test
    public void xlAirtimeNeedsBothValuesOrNone() {
        init("staging-key");
        // Two empties pick the no-argument overload; an empty amount with a phone number is
        // refused.
        call("executeXLAirtime", s(""), s(""));
        call("executeXLAirtime", s("5000"), s("0817"), FREObject.newObject(true));
        call("executeXLAirtime", s(""), s("0817"));
        assertEquals(List.of("PURCHASE_ERROR [\"executeXLAirtime\",\"staging\"]",
                "PURCHASE_ERROR [\"executeXLAirtime\",\"5000\",\"0817\",\"true\",\"staging\"]"), events);
        assertTrue(logged("ExecuteXLAirtimeFunction", Log.DEBUG, "invalid param"));
    }

    @Test
    public void xlHrnPassesItsCodeWhenGiven() {
        init("staging-key");
        call("executeXLHrn", s(""));
        call("executeXLHrn", s("9876"));
        assertEquals(List.of("PURCHASE_ERROR [\"executeXLHrn\",\"staging\"]",
                "PURCHASE_ERROR [\"executeXLHrn\",\"9876\",\"staging\"]"), events);
    }

    @Test
    public void atmsPicksItsOverloadAndRefusesAmountWithoutChannel() {
        init("staging-key");
        // Missing arguments are read as empty, so a call with none picks the no-argument overload.
        call("executeATMs");
        call("executeATMs", s("bca"));
        call("executeATMs", s("bca"), s("50000"));
        call("executeATMs", s(""), s("50000"));
        assertEquals(List.of("PURCHASE_ERROR [\"executeATMs\",\"staging\"]",
                "PURCHASE_ERROR [\"executeATMs\",\"bca\",\"staging\"]",
                "PURCHASE_ERROR [\"executeATMs\",\"bca\",\"50000\",\"staging\"]"), events);
        assertTrue(logged("ExecuteATMsFunction", Log.DEBUG, "invalid param"));
    }

    @Test
    public void sdkVersionComesBackAsAString() {
        init("staging-key");
        assertEquals(MimopayContext.mimopay.getSdkVersion(), call("getSdkVersion").getAsString());
    }

    @Test
    public void enableGatewaySwitchesTheServer() {
        init("staging-key");
        // The stub appends gateway or staging to each answer's params, so the event level shows
        // which server the flag chose.
        call("enableGateway", FREObject.newObject(true));
        call("executeXL");
        call("enableGateway", FREObject.newObject(false));
        call("executeXL");
        assertEquals(List.of("PURCHASE_ERROR [\"executeXL\",\"gateway\"]",
                "PURCHASE_ERROR [\"executeXL\",\"staging\"]"), events);
    }

    @Test
    public void enableLogTurnsTheSdkLogOn() {
        init("staging-key");
        call("executeXL");
        // Logging is off by default; once it is on, the stub writes one debug line per payment
        // under the tag Mimopay.
        assertTrue(ShadowLog.getLogsForTag("Mimopay").isEmpty());
        call("enableLog", FREObject.newObject(true));
        call("executeXL");
        assertEquals(1, ShadowLog.getLogsForTag("Mimopay").size());
    }

    @Test
    public void lastResultIsEncodedAsOneString() {
        init("staging-key");
        // Before any payment the SDK's last result is an empty array, encoded as []. Afterwards it
        // holds the status first, then the method, the arguments and the server.
        assertEquals("[]", call("getLastResult").getAsString());
        call("executeXLHrn", s("9876"));
        assertEquals("[\"ERROR\",\"executeXLHrn\",\"9876\",\"staging\"]", call("getLastResult").getAsString());
    }

    private void init(String secretKeyStaging) {
        call("init", s("user@example.com"), s("M001"), s("Gold"), s("tx-1"),
                s(secretKeyStaging), s("gateway-key"), s("IDR"));
    }

    /**
     * Zero varargs give an empty array, which getString reads as absent arguments.
     */
    private FREObject call(String name, FREObject... args) {
        return ctx.getFunctions().get(name).call(ctx, args);
    }

    private static FREObject s(String value) {
        return FREObject.newObject(value);
    }

    /**
     * True when some entry under the tag has exactly that level and a message containing the text.
     */
    private static boolean logged(String tag, int level, String text) {
        return ShadowLog.getLogsForTag(tag).stream()
                .anyMatch(item -> item.type == level && String.valueOf(item.msg).contains(text));
    }
}
