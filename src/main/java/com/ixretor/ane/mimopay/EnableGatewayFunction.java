/*
 * Passes the first argument, read as a boolean, to enableGateway on the shared Mimopay instance
 * that init creates, and returns null.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class EnableGatewayFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
        boolean enabled = args[0].getAsBool();
        Log.d("EnableGatewayFunction", "enabled:" + enabled);
        MimopayContext.mimopay.enableGateway(enabled);
        return null;
    }
}
