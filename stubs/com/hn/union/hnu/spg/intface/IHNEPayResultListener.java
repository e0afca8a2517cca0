// Stand-in for the billing SDK (not the real SDK): the answer to a payment.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IHNEPayResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onFailure(String msg);

    void onCancel();
}
