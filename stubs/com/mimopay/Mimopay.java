// Stand-in for the Mimopay payment SDK, a billing service that no registry serves. Each payment
// answers at once through the listener, unpaid ("ERROR") unless a test sets status.
package com.mimopay;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class Mimopay {
    /** The status of every answer; only tests set it ("SUCCESS", "FATALERROR", "USERCANCELED"). */
    public static String status = "ERROR";

    private final MimopayInterface listener;
    private boolean gateway = false;
    private boolean log = false;
    private String[] lastResult = new String[0];

    public Mimopay(Context context, String emailOrUserId, String merchantCode, String productName,
                   String transactionId, String secretKeyStaging, String secretKeyGateway,
                   String currency, MimopayInterface listener) {
        this.listener = listener;
    }

    public void executeTopup() { answer("executeTopup"); }

    public void executeTopup(String channel) { answer("executeTopup", channel); }

    public void executeTopup(String channel, String code) { answer("executeTopup", channel, code); }

    public void executeUPointAirtime() { answer("executeUPointAirtime"); }

    public void executeUPointAirtime(String amount, String phoneNumber, boolean autosendsms) {
        answer("executeUPointAirtime", amount, phoneNumber, String.valueOf(autosendsms));
    }

    public void executeXL() { answer("executeXL"); }

    public void executeXLAirtime() { answer("executeXLAirtime"); }

    public void executeXLAirtime(String amount, String phoneNumber, boolean autosendsms) {
        answer("executeXLAirtime", amount, phoneNumber, String.valueOf(autosendsms));
    }

    public void executeXLHrn() { answer("executeXLHrn"); }

    public void executeXLHrn(String code) { answer("executeXLHrn", code); }

    public void executeATMs() { answer("executeATMs"); }

    public void executeATMs(String channel) { answer("executeATMs", channel); }

    public void executeATMs(String channel, String amount) { answer("executeATMs", channel, amount); }

    public String getSdkVersion() {
        return "stand-in-1.0";
    }

    public void enableGateway(boolean enabled) {
        gateway = enabled;
    }

    public void enableLog(boolean enabled) {
        log = enabled;
    }

    public String[] getLastResult() {
        return lastResult;
    }

    private void answer(String... methodAndArgs) {
        ArrayList<String> params = new ArrayList<>(Arrays.asList(methodAndArgs));
        params.add(gateway ? "gateway" : "staging");
        if (log) {
            Log.d("Mimopay", status + " " + params);
        }
        ArrayList<String> result = new ArrayList<>(params);
        result.add(0, status);
        lastResult = result.toArray(new String[0]);
        listener.onReturn(status, params);
    }
}
