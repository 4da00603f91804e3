/*
 * Subclasses put their work in invoke, and the runtime calls call, which wraps it in the
 * catch-all. The helpers read string arguments and pack several strings into one JSON array string
 * for ActionScript.
 */
package com.ixretor.ane.mimopay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.Collection;

/**
 * Base of every function that ActionScript calls. An exception out of invoke (a call before init,
 * an argument of the wrong type) is logged and null is returned, so the AIR app goes on.
 */
public abstract class AbstractFunction implements FREFunction {
    @Override
    public FREObject call(FREContext ctx, FREObject[] args) {
        try {
            return invoke(ctx, args);
        } catch (Exception e) {
            // The tag is the concrete subclass's simple name, so a failure in one function is
            // logged as, say, GetSdkVersionFunction.
            Log.e(getClass().getSimpleName(), "call failed: " + e, e);
            return null;
        }
    }

    protected abstract FREObject invoke(FREContext ctx, FREObject[] args) throws Exception;

    /** The argument at index as a String; null where it was not passed. */
    protected String getString(FREObject[] args, int index) {
        // A short args array is treated like an absent argument, so callers that pass fewer values
        // never hit an index error.
        if (args == null || args.length <= index || args[index] == null) {
            return null;
        }
        return args[index].getAsString();
    }

    /** One JSON array string, from which ActionScript gets the same items back. */
    protected String encodeParams(String[] params) {
        return encodeParams(Arrays.asList(params));
    }

    protected String encodeParams(Collection<String> params) {
        return new JSONArray(params).toString();
    }
}
