/*
 * Forwards amount, phone number and an optional auto-send-SMS flag to executeXLAirtime on the
 * shared Mimopay instance, picking the overload by which strings are given, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ExecuteXLAirtimeFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String amount= getString(args, 0);
        String phoneNumber= getString(args, 1);
        boolean autosendsms=false;
        // Without a third argument the flag defaults to false.
        if (args!=null && args.length>2){
            autosendsms=args[2].getAsBool();
        }

        // Amount and phone number must be both empty or both non-empty; a lone value calls nothing
        // and is only logged.
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(amount)) {
            Log.d("ExecuteXLAirtimeFunction", "call -> executeXLAirtime()");
            MimopayContext.mimopay.executeXLAirtime();
        } else if(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(amount)) {
            Log.d("ExecuteXLAirtimeFunction", "call -> executeXLAirtime(amount,phoneNumber,autosendsms)");
            MimopayContext.mimopay.executeXLAirtime(amount, phoneNumber, autosendsms);
        } else{
            Log.d("ExecuteXLAirtimeFunction", "invalid param");
        }
        return null;
    }
}
