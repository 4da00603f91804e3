/*
 * Drives the extension once and prints to the console. It builds the extension and its context,
 * gives the context an Activity and a listener that prints each status event, calls the functions
 * in order and then disposes the extension. init goes first because the other functions work on
 * the SDK that init sets up; called before it, they only log an error and return null.
 */
package com.ixretor.ane.mimopay;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the AIR runtime's part: loads the extension, calls its functions by name and prints what
 * comes back. Run it with: mvn -q test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() {
        // Sends Log output from the functions and the SDK to the console, so logged failures show
        // beside the printed results.
        ShadowLog.stream = System.out;
        MimopayExtension extension = new MimopayExtension();
        extension.initialize();
        FREContext ctx = extension.createContext("");
        ctx.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ctx.setStatusListener((code, level) -> System.out.println("status event: " + code + " " + level));

        call(ctx, "init", s("user@example.com"), s("M001"), s("Gold coins"), s("tx-1"),
                s("staging-key"), s("gateway-key"), s("IDR"));
        call(ctx, "getSdkVersion");
        call(ctx, "enableLog", FREObject.newObject(true));
        call(ctx, "executeTopup", s("smartfren"), s("1234567890"));
        call(ctx, "enableGateway", FREObject.newObject(true));
        call(ctx, "executeUPointAirtime", s("10000"), s("08123456789"), FREObject.newObject(true));
        call(ctx, "executeATMs", s(""), s("50000"));
        call(ctx, "executeXL");
        call(ctx, "getLastResult");
        extension.dispose();
    }

    private static void call(FREContext ctx, String name, FREObject... args) {
        FREObject result = ctx.getFunctions().get(name).call(ctx, args);
        // A null result, as after a caught failure, prints as null.
        System.out.println(name + " returned " + (result == null ? null : result.getAsString()));
    }

    private static FREObject s(String value) {
        return FREObject.newObject(value);
    }
}
