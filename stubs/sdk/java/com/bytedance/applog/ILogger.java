// Stand-in for ByteDance AppLog in this build: receives AppLog's log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
