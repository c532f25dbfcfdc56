package com.norranor.happycup;

import android.app.Activity;
import android.os.Bundle;

import com.norranor.happycup.adv.AdvEvent;
import com.unity3d.player.UnityPlayer;

/**
 * The game screen: it shows the Unity player and hands it to AdvEvent, which puts the ads on it.
 */
public class MainActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        AdvEvent.getInstance().initAdvSdk(this, mUnityPlayer);
    }
}
