// Stand-in for the solsarix library's Alipay wrapper: no Alipay app and no money; the user backs out.
package com.solsarix.external.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * pay() records the order text in lastOrderInfo and answers on the main thread, as Alipay does when
 * its screen closes. The answer is CANCELED (nothing paid) unless a test has set the next answer
 * with setNextAnswer; that answer is used once. The activity and the private key are not used: no
 * Alipay screen opens and nothing is signed.
 */
public class Alipay {

    /** Told how far a payment has got and whether it succeeded. */
    public interface Callback {
        void onSuccess();

        void onPrepareRequest(String info);

        void onInvokeUI(boolean isLoading, String message);
    }

    /** The order text of the last pay() call. */
    public static String lastOrderInfo;

    private static PayHandler.PayStatus nextAnswer;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PayHandler handler;
    private final Callback callback;

    public Alipay(Activity activity, PayHandler handler, String privateKey) {
        this.handler = handler;
        this.callback = null;
    }

    public Alipay(Activity activity, Callback callback, String privateKey) {
        this.handler = null;
        this.callback = callback;
    }

    /** For tests: what the next pay() answers. */
    public static void setNextAnswer(PayHandler.PayStatus status) {
        nextAnswer = status;
    }

    public void pay(AlipayOrder order) {
        lastOrderInfo = order.toString();
        final PayHandler.PayStatus status = nextAnswer == null ? PayHandler.PayStatus.CANCELED : nextAnswer;
        nextAnswer = null;
        final Result result = resultOf(status);
        if (callback != null) {
            callback.onPrepareRequest("正在调用支付宝");
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResponse(status, result);
                } else {
                    callback.onInvokeUI(false, result.memo);
                    if (status == PayHandler.PayStatus.SUCCESS) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    private static Result resultOf(PayHandler.PayStatus status) {
        switch (status) {
            case SUCCESS:
                return new Result("9000", "支付成功");
            case PROCESSING:
                return new Result("8000", "支付结果确认中");
            case FAILED:
                return new Result("4000", "支付失败");
            default:
                return new Result("6001", "用户取消支付");
        }
    }
}
