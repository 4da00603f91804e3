/*
 * Calls executeXLHrn on the shared Mimopay instance, adding the first argument as code when it is
 * non-empty, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ExecuteXLHrnFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String code= getString(args, 0);
        // Null and empty code both select the no-argument overload.
        if (TextUtils.isEmpty(code)){
            Log.d("ExecuteXLHrnFunction", "call -> executeXLHrn()");
            MimopayContext.mimopay.executeXLHrn();
        } else{
            Log.d("ExecuteXLHrnFunction", "call -> executeXLHrn(code)");
            MimopayContext.mimopay.executeXLHrn(code);
        }
        return null;
    }
}
