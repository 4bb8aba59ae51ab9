// Stand-in for ByteDance AppLog in this build: the default report server setting.
package com.bytedance.applog.util;

import com.bytedance.applog.UriConfig;

public final class UriConstants {
    public static final UriConfig DEFAULT = new UriConfig();

    private UriConstants() {
    }
}
