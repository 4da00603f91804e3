/*
 * Returns the SDK version string from the shared Mimopay instance as an FREObject, after logging
 * it.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class GetSdkVersionFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String sdkVersion = MimopayContext.mimopay.getSdkVersion();
        Log.d("GetSdkVersionFunction", "sdkVersion:"+sdkVersion);

        return FREObject.newObject(sdkVersion);
    }
}
