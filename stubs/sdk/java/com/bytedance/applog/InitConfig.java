// Stand-in for ByteDance AppLog in this build: the settings AppLog.init is given.
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;
    /**
     * The AppLog stub reads only appId, channel and logger, so the other settings change nothing.
     */
    public UriConfig uriConfig;
    public boolean abEnable;
    public boolean autoStart;
    public ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public InitConfig setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
        return this;
    }

    public InitConfig setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public InitConfig setLogger(ILogger logger) {
        this.logger = logger;
        return this;
    }
}
