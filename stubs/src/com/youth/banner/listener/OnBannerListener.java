package com.youth.banner.listener;

/** Stand-in for the youth Banner click callback: the position of the image tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
