/*
 * Builds the shared Mimopay instance from seven string arguments and connects its result callback
 * to status events on the calling context. Before that it installs a logging default
 * uncaught-exception handler and passes both key arguments through Merchant.get. The other
 * functions read MimopayContext.mimopay, so init must run first, and each later init replaces the
 * instance and its callback.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.mimopay.Mimopay;
import com.mimopay.MimopayInterface;
import com.mimopay.merchant.Merchant;

import java.util.ArrayList;

public class InitFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(final FREContext ctx, FREObject[] args) throws Exception {
        // Argument order is fixed: user id or email, merchant code, product name, transaction id,
        // staging key, gateway key, currency.
        String emailOrUserId = getString(args, 0);
        String merchantCode = getString(args, 1);
        String productName = getString(args, 2);
        String transactionId = getString(args, 3);
        String secretKeyStaging = getString(args, 4);
        String secretKeyGateway = getString(args, 5);
        String currency = getString(args, 6);

        // This runs on every init call and sets the process-wide default. Uncaught exceptions from
        // any thread then reach TopExceptionHandler, which logs them and hands them on to the
        // handler it replaced.
        Thread.setDefaultUncaughtExceptionHandler(new TopExceptionHandler());

        Log.d("InitFunction", "call init-> emailOrUserId:" + emailOrUserId + ",merchantCode:" + merchantCode + ",productName:" + productName + ",transactionId:" + transactionId + ",currency:" + currency);

        // If Merchant.get throws, init logs the exception and carries on with whatever values were
        // converted so far; a failure on the second call leaves only the staging key converted.
        try {
            secretKeyStaging = Merchant.get(true, secretKeyStaging);
            secretKeyGateway = Merchant.get(false, secretKeyGateway);
        } catch (Exception e) {
            Log.e("InitFunction", e.getMessage(), e);
        }

        MimopayContext.mimopay = new Mimopay(ctx.getActivity().getApplicationContext(),
                emailOrUserId, merchantCode, productName, transactionId,
                secretKeyStaging, secretKeyGateway, currency, new MimopayInterface() {
            @Override
            public void onReturn(String info, ArrayList<String> params) {
                Log.d("MimopayInterface", "info:" +info+", params:"+encodeParams(params));
                // Comparison ignores case; each of the four known values maps to one event code
                // with the encoded params as the event level, and any other value dispatches
                // nothing.
                if (info.equalsIgnoreCase("SUCCESS")) {
                    ctx.dispatchStatusEventAsync("PURCHASE_SUCCESS", encodeParams(params));
                } else if (info.equalsIgnoreCase("ERROR")) {
                    ctx.dispatchStatusEventAsync("PURCHASE_ERROR", encodeParams(params));
                } else if (info.equalsIgnoreCase("FATALERROR")) {
                    ctx.dispatchStatusEventAsync("PURCHASE_FETAL_ERROR", encodeParams(params));
                } else if (info.equalsIgnoreCase("USERCANCELED")) {
                    ctx.dispatchStatusEventAsync("PURCHASE_CANCELED", encodeParams(params));
                }
            }
        });

        Log.d("InitFunction", "end of init");
        return null;
    }

    /**
     * The constructor captures the current default, so each init call wraps the previous handler;
     * after n calls one exception is logged n times before reaching the first handler that was
     * set.
     */
    public class TopExceptionHandler implements Thread.UncaughtExceptionHandler {
        public Thread.UncaughtExceptionHandler defaultUEH;

        TopExceptionHandler() {
            this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Log.e("Mimopay", "uncaught exception!! reason: " + e.toString(), e);
            if (defaultUEH != null) {
                defaultUEH.uncaughtException(t, e);
            }
        }
    }

}
