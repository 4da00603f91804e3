// Stand-in for the Adobe AIR runtime's FREObject: not served by any registry. It holds one value;
// asking for the other type throws, as the runtime's type mismatch does.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public String getAsString() {
        // Throws ClassCastException on a boolean; the runtime throws FRETypeMismatchException.
        return (String) value;
    }

    public boolean getAsBool() {
        return (Boolean) value;
    }
}
