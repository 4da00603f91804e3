/*
 * Turns the string array from getLastResult on the shared Mimopay instance into one string through
 * encodeParams and returns it as an FREObject.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class GetLastResultFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        String[] lastResult = MimopayContext.mimopay.getLastResult();
        String lastResultStr = encodeParams(lastResult);
        Log.d("GetLastResultFunction", "lastResult:"+lastResultStr);
        return FREObject.newObject(lastResultStr);
    }
}
