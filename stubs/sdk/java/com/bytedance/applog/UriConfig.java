// Stand-in for ByteDance AppLog in this build: the report server setting (this build reports nowhere).
package com.bytedance.applog;

public class UriConfig {
}
