/*
 * Unity player activity that turns command names from native code into ad calls. Native code gets
 * the activity through registerCallBack and sends names to onJniCall, which queues them on a
 * main-looper Handler. callJava then maps each name to a BusinessAd call, such as showing a banner
 * or a rewarded video. Resume and pause events are passed on to BusinessAd, and checkShop sets a
 * flag once a stored count reaches three.
 */
package com.oo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.unity3d.player.UnityPlayerActivity;

public class YdActivity extends UnityPlayerActivity {
    static final int HANDLER_MSG_CALLJAVA = 1000;
    /**
     * Bound to the main looper, so commands from whatever thread calls onJniCall reach callJava,
     * and its ad calls, on the UI thread. Messages with any other what value only go to the base
     * handler.
     */
    final Handler handler  = new Handler(Looper.getMainLooper()){
    //创建一个消息发送端
         @Override
         public void handleMessage(Message msg)
          { 
             //此处作为消息的接收端
             if(msg.what == HANDLER_MSG_CALLJAVA)
            {
                callJava((String)msg.obj);
            }
            super.handleMessage(msg);
          }
    };
    //是否进行促活
    public boolean shopFlag = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before content is added, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //注册C++的绑定接口
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                registerUnityHook();
            }
        }, 1000);
        registerCallBack(this); 
        BusinessAd.getInstance().init(this);
    }

    public  void onJniCall(String method){
        // Wraps the name in a message rather than calling callJava directly, so the command runs
        // on the main thread.
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = method;
        handler.sendMessage(message);
    }

    private  void callJava(String method){
        // Tick commands are kept out of the log. method must not be null, and a name that matches
        // no branch is ignored.
        if(!method.equals("OnTick"))
        {
            Log.i("ydgame", "callJava: " + method);
        }
        if (method.equals("ShowBanner"))
        {
            showBannerAd();
        }
        else if(method.equals("ShowRewarVideoAd"))
        {
            showRewardAd();
        }
        else if(method.equals("ShowInsert"))
        {
            showInsertAd();
        }
        else if(method.equals("ShowFullScreen")) {
            showFullScreenAd();
        }
        else if(method.equals("HideBanner")) {
            hideBannerAd();
        }else if(method.equals("ShowMistakeRewardAd")) {
            showMistakeRewardAd();
        }else if(method.equals("message")){
            showMessage();
        }
    }
    private void showMessage() {
        Toast.makeText(this, "每次启动游戏的首次加载地图会比较慢,请耐心等待一下噢~^o^~(3~5分钟)", Toast.LENGTH_LONG).show();
    }


    /**
     * Once the flag is set, it stays true for the life of the activity without reading preferences
     * again. For example, a stored count of 2 returns false, and a count of 3 sets the flag and
     * returns true. A missing key reads as 0.
     */
    public boolean checkShop(){
        if(shopFlag){
            return true;
        }

        //判断是否能支持促活
        SharedPreferences sp = getApplicationContext().getSharedPreferences("com.jlgame.znb.hffk.mmy.v2" +
                ".playerprefs", MODE_PRIVATE);
        int count = sp.getInt("GlobalPlayerPrefsInt_WIN%20LOSE%20COUNT", 0);
        LogUtils.d("checkShop:"+count);
        if(count>=3){
            shopFlag = true;
            return true;
        }else {
            return false;
        }
    }

    public void showMistakeRewardAd() {
        BusinessAd.getInstance().showMistakeRewardAd();
    }
    public void showBannerAd() {
        BusinessAd.getInstance().showBanner();
    }
    public void hideBannerAd() {
        BusinessAd.getInstance().hideBanner();
    }
    public void showInsertAd() {
        BusinessAd.getInstance().showInsert(null);
    }
    //显示激励广告
    public void showRewardAd() {
        // Only reward completion and show failure are logged; the other callbacks do nothing.
        BusinessAd.getInstance().showReward(new IRewardProxyListener() {
            @Override
            public void onAdReward() {
                Log.i("ydgame", "观看广告完成！");
            }

            @Override
            public void onAdShowFailed(int adCode, String adError) {
                Log.i("ydgame", "观看广告失败！");
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdClickSkip() {

            }
        });
    }
    public void showFullScreenAd() {
        BusinessAd.getInstance().showFullVideo(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause reach BusinessAd only after the base activity has handled them.
        BusinessAd.getInstance().onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        BusinessAd.getInstance().onPause(this);
    }

    //JNI
    public native  String registerUnityHook();
    /**
     * Called from onCreate with this activity, before BusinessAd is initialised.
     */
    public native void registerCallBack(Object unityActivity);
}
