// Stand-in for the billing SDK (not the real SDK): one subscription.
package com.hn.union.hnu.spg.model;

public class EPSubscriptionInfo {
    private String payCode;
    private boolean subsValid;
    private String purchaseTime;
    private String expirationDate;

    public String getPayCode() {
        return payCode;
    }

    public boolean isSubsValid() {
        return subsValid;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
