package com.pelvavex.downloadvideo.util;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载的回调接口
 */
public class OnDownloadListener {

	/**
	 * 下载成功
	 */
	public void onSuccess(Call call, Response response, File file) {}

	/**
	 * @param e 下载失败
	 */
	public void onFailure(Call call, Exception e) {

	}

	/**
	 * @param total 总进度
	 * @param currentSize 当前的进度
	 * @param speed 网络速度
	 */
	public void onLoading(long total, long currentSize, long speed) {}

	/**
	 * 开始
	 */
	public void onStart() {
	}
}
