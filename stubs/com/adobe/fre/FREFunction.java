// Stand-in for the Adobe AIR runtime's FREFunction: not served by any registry.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext ctx, FREObject[] args);
}
