/*
 * Calls one of three executeTopup overloads on the shared Mimopay instance, chosen by whether
 * channel and code, the first two string arguments, are empty, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ExecuteTopupFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String channel= getString(args, 0);
        String code= getString(args, 1);
        Log.d("ExecuteTopupFunction", "channel -> "+channel+", code->"+code);

        // An empty code is dropped: with channel also empty the no-argument call runs, otherwise
        // executeTopup(channel), so ("x", "") gives executeTopup("x").
        if (TextUtils.isEmpty(code)) {
            if (TextUtils.isEmpty(channel)){
                Log.d("ExecuteTopupFunction", "call -> executeTopup()");
                MimopayContext.mimopay.executeTopup();
            } else{
                Log.d("ExecuteTopupFunction", "call -> executeTopup(channel)");
                MimopayContext.mimopay.executeTopup(channel);
            }
        } else if (TextUtils.isEmpty(channel)){
            Log.d("ExecuteTopupFunction", "invalid param");
        } else {
            Log.d("ExecuteTopupFunction", "call -> executeTopup(channel, code)");
            MimopayContext.mimopay.executeTopup(channel, code);
        }
        return null;
    }
}
