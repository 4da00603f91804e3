/*
 * Picks an executeATMs overload on the shared Mimopay instance from which of the first two string
 * arguments, channel and amount, are non-empty, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ExecuteATMsFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String channel= getString(args, 0);
        String amount= getString(args, 1);

        // TextUtils.isEmpty treats null and zero-length alike, so both missing selects the
        // no-argument call.
        if (TextUtils.isEmpty(channel) && TextUtils.isEmpty(amount)) {
            Log.d("ExecuteATMsFunction", "call -> executeATMs()");
            MimopayContext.mimopay.executeATMs();
        } else if(!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(amount)) {
            Log.d("ExecuteATMsFunction", "call -> executeATMs(channel, amount)");
            MimopayContext.mimopay.executeATMs(channel, amount);
        } else if (!TextUtils.isEmpty(channel)){
            Log.d("ExecuteATMsFunction", "call -> executeATMs(channel)");
            MimopayContext.mimopay.executeATMs(channel);
        } else{
            Log.d("ExecuteATMsFunction", "invalid param");
        }
        return null;
    }
}
