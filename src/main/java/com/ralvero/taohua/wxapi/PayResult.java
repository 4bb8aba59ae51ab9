package com.ralvero.taohua.wxapi;

import java.util.Map;

/**
 * The answer of an Alipay payment: resultStatus 9000 is paid, 6001 is cancelled by the user.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
