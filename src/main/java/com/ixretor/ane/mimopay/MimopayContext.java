/*
 * Holds the Mimopay instance shared by all bridge functions and maps the names called from
 * ActionScript to the function objects that handle them.
 */
package com.ixretor.ane.mimopay;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.mimopay.Mimopay;

import java.util.HashMap;
import java.util.Map;

public class MimopayContext extends FREContext {
    /**
     * Static, so it outlives any context; it stays null until init runs, and the other functions
     * dereference it directly.
     */
    static public Mimopay mimopay = null;

    public MimopayContext() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new function objects are built on each call; keys must match the names
        // used when calling into the extension.
        Map<String, FREFunction> funcMap = new HashMap<String, FREFunction>();
        funcMap.put("init" , new InitFunction());
        funcMap.put("executeTopup" , new ExecuteTopupFunction());
        funcMap.put("executeUPointAirtime", new ExecuteUPointAirtimeFunction());
        funcMap.put("executeXL" , new ExecuteXLFunction());
        funcMap.put("executeXLAirtime" , new ExecuteXLAirtimeFunction());
        funcMap.put("executeXLHrn" , new ExecuteXLHrnFunction());
        funcMap.put("executeATMs" , new ExecuteATMsFunction());
        funcMap.put("getSdkVersion" , new GetSdkVersionFunction());
        funcMap.put("enableGateway" , new EnableGatewayFunction());
        funcMap.put("enableLog" , new EnableLogFunction());
        funcMap.put("getLastResult" , new GetLastResultFunction());
        
        return funcMap;
    }
}
