// Stand-in for the Unity Ads banner error (the stand-in banner never fails to load).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
}
