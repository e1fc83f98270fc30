// Stand-in for the Unity Ads banner: a view of the banner's size in dp showing a plain "Ad"
// placeholder; load() reports loaded to the listener, posted to the main thread.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerView extends TextView {
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);

        void onBannerShown(BannerView bannerView);
    }

    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports loaded, even offline; the SDK's banner can fail to load.
     */
    public void load() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onBannerLoaded(this));
        }
    }
}
