// Stand-in for the ad SDK (not the real SDK): the answer to a custom data request.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String data);

    void onFail(String error);
}
