/*
 * An activity that receives Unity Ads initialization callbacks and ignores both. It shares the SDK
 * class's simple name, so Unity fully qualifies the SDK type.
 */
package com.galvorio.tafsirabbasi.global;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;

public class UnityAds extends AppCompatActivity implements IUnityAdsInitializationListener {

    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {
    }
}
