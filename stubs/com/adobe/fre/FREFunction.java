// Stand-in for the Adobe AIR runtime's FREFunction (AIR is a host that no registry serves).
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
