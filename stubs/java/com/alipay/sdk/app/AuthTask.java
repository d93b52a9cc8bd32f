// Stand-in for the Alipay SDK's AuthTask (billing): answers unpaid (resultStatus 6001, cancelled);
// only a test's own call of setAnswerPaidForTest(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static volatile boolean answerPaid;

    public AuthTask(Activity activity) {
    }

    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
