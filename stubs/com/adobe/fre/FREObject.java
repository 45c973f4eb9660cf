// Stand-in for the Adobe AIR runtime's FREObject (AIR is a host that no registry serves): holds an
// int, a boolean or a String; reading it as another type throws.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public int getAsInt() throws Exception {
        // A wrong type throws ClassCastException here, not AIR's FRETypeMismatchException.
        return (Integer) value;
    }

    public boolean getAsBool() throws Exception {
        return (Boolean) value;
    }

    public String getAsString() throws Exception {
        return (String) value;
    }
}
