package com.obvanor.showmestore.alipayapi;

import java.util.Map;

/**
 * The result map the Alipay SDK's payV2 returns: resultStatus ("9000" paid, "6001" cancelled, ...),
 * result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
