/*
 * Passes the first argument, read as a boolean, to enableLog on the shared Mimopay instance that
 * init creates, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class EnableLogFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        boolean enabled = args[0].getAsBool();
        Log.d("EnableLogFunction", "enabled:" + enabled);
        MimopayContext.mimopay.enableLog(enabled);
        return null;
    }
}
