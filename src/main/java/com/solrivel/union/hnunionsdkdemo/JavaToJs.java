/*
 * Connects a WebView page to the ad code. The page calls onMessage with an "&"-separated command:
 * the first field picks an ad type, and later fields pick the slot and on/off state. Each command
 * is routed to the static GameMainActivity.mGameMainActivity. Results go back to the page as
 * javascript: URLs loaded into GameMainActivity.webview, either a number through send or the
 * pulled config through Listener. Every call depends on those static fields being set before the
 * page sends anything.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.json.JSONObject;

/**SDK与网站交互类,交互信息由网站编写规范
 *
 */
public class JavaToJs {
    /**
     * For example, "banner&2&0" splits into ["banner","2","0"] and hides the second banner, and
     * "feed&1&1" shows the first feed. A first field that matches no branch does nothing.
     */
    @JavascriptInterface//必须声明，否则报错
    public void onMessage(String type) {
        Log.d("[AdManager]",type);
        String[] arr= type.split("&");

        //&1/&0
        if(arr[0].equals("banner")){
            // 显示与隐藏banner
            if (arr[1].equals("1")) {
                GameMainActivity.mGameMainActivity.setBannerShow(arr[2].equals("1"));
            }else if(arr[1].equals("2")){
                GameMainActivity.mGameMainActivity.setBannerShow2(arr[2].equals("1"));
            }
        }else if(arr[0].equals("in")){
            // 插屏广告
            if(GameMainActivity.isFull){
                // While isFull is true, every interstitial command is dropped.
                return;
            }
            if(arr[1].equals("1")){
                GameMainActivity.mGameMainActivity.showInterstitialAd();
                // Showing slot 1 hides slot 2, and showing slot 2 hides slot 1; slots 3 and 4 hide
                // no other slot.
                GameMainActivity.mGameMainActivity.interstitialAd2.setVisibility(false);
            }else if(arr[1].equals("2")){
                GameMainActivity.mGameMainActivity.showInterstitialAd2();
                GameMainActivity.mGameMainActivity.interstitialAd.setVisibility(false);
            }else if(arr[1].equals("3")){
                GameMainActivity.mGameMainActivity.showInterstitialAd3();
            }else if(arr[1].equals("4")){
                GameMainActivity.mGameMainActivity.showInterstitialAd4();
            }

        }else if(arr[0].equals("full")){
            // 全屏视频
            GameMainActivity.mGameMainActivity.showFullVideoAd();

        }else if(arr[0].equals("reward")){
            // 激励视频+展示
            if(arr[1].equals("1")){
                // Any second field other than "1" goes to the second reward video.
                GameMainActivity.mGameMainActivity.showRewardVideoAd();
            }else{
                GameMainActivity.mGameMainActivity.showRewardVideoAd2();
            }

        }else if(arr[0].equals("feed")){
            // 信息流
            if (arr[1].equals("1")) {
                GameMainActivity.mGameMainActivity.setFeedShow1(arr[2].equals("1"));
            }
            else if(arr[1].equals("2")){
                GameMainActivity.mGameMainActivity.setFeedShow2(arr[2].equals("1"));
            }
            else if(arr[1].equals("3")){

            }

        }else if(arr[0].equals("config")){
            // 平台化配置拉取
            requestCustomData();

        }else if(arr[0].equals("yujiazai")){
            // 预加载广告
            yujiazai();
        }else if (arr[0].equals("exit")){
            GameMainActivity.mGameMainActivity.onExit();
        }
    }

    @JavascriptInterface
    public  void send(int type) {
        // Sends a number back to the page by calling its JavaScript onMessage function, on the UI
        // thread, as the WebView may only be called there.
        String js="javascript:onMessage("+type+")";
        GameMainActivity.mGameMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.webview.loadUrl(js);
            }
        });
    }

    /** 拉取平台自定义配置，并把结果回传给网页
     */
    public void requestCustomData() {
        // On success the data is spliced in without quoting, so the page gets it as a JavaScript
        // literal, such as a JSON object. On failure the error is quoted with JSONObject.quote, so
        // it arrives as a string even if it holds quotes or parentheses.
        HNCUnionSDK.requestCustomData(GameMainActivity.mGameMainActivity, new IHNCustomListener() {

            @Override
            public void onSuccess(final String data) {
                Log.d("[AdManager]",data);
                String js="javascript:Listener("+data+")";

                GameMainActivity.webview.loadUrl(js);

            }

            @Override
            public void onFail(String error) {
                Log.d("[AdManager]",error);
                String js="javascript:Listener("+JSONObject.quote(error)+")";
                GameMainActivity.webview.loadUrl(js);
            }
        });
    }


    /**
     * Loads at most one interstitial per call. It checks slots 1 to 4 in order, starts a load for
     * the first one not ready, and returns. If all four are ready, it does nothing. For example,
     * if slot 1 is ready and slot 2 is not, one call loads INTERSTITIAL_ID2. Slot 3 is reached
     * only by a later call, once slot 2 reports ready.
     */
    public void yujiazai(){
        if(!GameMainActivity.mGameMainActivity.interstitialAd.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            return;
        }
        if(!GameMainActivity.mGameMainActivity.interstitialAd2.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            return;
        }
        if(!GameMainActivity.mGameMainActivity.interstitialAd3.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            return;
        }
        if(!GameMainActivity.mGameMainActivity.interstitialAd4.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
            return;
        }
    }

}
