// Stand-in for the Adobe AIR runtime's FREExtension (AIR is a host that no registry serves).
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String contextType);

    void initialize();

    void dispose();
}
