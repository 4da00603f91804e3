/*
 * Forwards amount, phone number and an optional auto-send-SMS flag to executeUPointAirtime on the
 * shared Mimopay instance, choosing the overload by which strings are present, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ExecuteUPointAirtimeFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String amount= getString(args, 0);
        String phoneNumber= getString(args, 1);
        boolean autosendsms=false;
        // The flag is read only when a third argument exists; otherwise it stays false.
        if (args!=null && args.length>2){
            autosendsms=args[2].getAsBool();
        }

        // Both empty gives the no-argument call, both present gives the full call, and exactly one
        // present is only logged.
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(amount)) {
            Log.d("ExecuteUPointAirtimeFunction", "call -> executeUPointAirtime()");
            MimopayContext.mimopay.executeUPointAirtime();
        } else if(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(amount)) {
            Log.d("ExecuteUPointAirtimeFunction", "call -> executeUPointAirtime(amount,phoneNumber,autosendsms)");
            MimopayContext.mimopay.executeUPointAirtime(amount, phoneNumber, autosendsms);
        } else{
            Log.d("ExecuteUPointAirtimeFunction", "invalid param");
        }
        return null;
    }
}
