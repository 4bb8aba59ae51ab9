// Stand-in for the Qiyu customer-service SDK in this build: status-bar notification settings (defaults).
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
