// Stand-in for the GDT ad SDK (an ad service, not rebuilt): the banner size.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
