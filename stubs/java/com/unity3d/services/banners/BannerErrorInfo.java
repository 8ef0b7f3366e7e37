// Stand-in for the real Unity Ads SDK class: contacts nothing, used so the app builds and runs here.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
