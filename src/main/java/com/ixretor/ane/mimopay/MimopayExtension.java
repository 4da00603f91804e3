/*
 * Creates one MimopayContext in initialize and returns that same object from createContext
 * whatever type is requested; dispose disposes it and clears the field.
 */
package com.ixretor.ane.mimopay;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MimopayExtension implements FREExtension{

    private MimopayContext ctx;

    @Override
    public FREContext createContext(String type) {
        return ctx;
    }

    @Override
    public void dispose() {
        ctx.dispose();
        ctx = null;
    }

    @Override
    public void initialize() {
        ctx = new MimopayContext();
    }

}
