/*
 * Calls executeXL on the shared Mimopay instance with no arguments, ignoring anything passed in,
 * and returns null.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class ExecuteXLFunction extends AbstractFunction {
    @Override
    protected FREObject invoke(FREContext ctx, FREObject[] args) throws Exception {
    	Log.d("ExecuteXLFunction", "call");
    	MimopayContext.mimopay.executeXL();
        return null;
    }
}
