package com.pelvavex.yidongzixishi.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.M3u8Bean;
import com.pelvavex.downloadvideo.interfaces.ResponseIF;
import com.pelvavex.downloadvideo.util.OkHttpDownUtil;
import com.pelvavex.downloadvideo.util.OnDownloadListener;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.utils.MemoryUtil;
import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.interfaces.M3u8DataIF;
import com.pelvavex.yidongzixishi.util.UrlUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Fetches a lesson's m3u8 data from the server, downloads the playlist to a temp file, appends the
 * key to its URI lines and hands the result to the M3u8DataIF callback on the UI thread; the
 * static route helpers rewrite an already downloaded playlist in place.
 */
public class ObtainM3u8Control {

    private Activity activity;
    private M3u8DataIF m3u8DataIF;
    /**
     * Holds the parsed server response; downM3U8File works on the bean passed to it, which is this
     * one when called from getVideoData.
     */
    private M3u8Bean m3u8Bean;
    private String lessonId;
    private String inPack;
    /**
     * Optional; it is sent to the server only when non-empty.
     */
    private String course_id;

    public ObtainM3u8Control(Activity activity, M3u8DataIF m3u8DataIF, String lessonId, String inPack, String course_id) {
        this.activity = activity;
        this.m3u8DataIF = m3u8DataIF;
        this.lessonId = lessonId;
        this.inPack = inPack;
        this.course_id = course_id;
        // Construction starts the request at once, so the dialog is already showing when the
        // caller gets the object back.
        getVideoData();
    }

    /**
     * 获取视频数据
     */
    private void getVideoData() {
        // The dialog shown here is hidden by hideDialog when the response has no data, when the
        // request fails, or when the playlist download succeeds or fails.
        m3u8DataIF.showDialog();
        FormBody.Builder body = new FormBody.Builder();
        body.add("lesson_id", lessonId);
        body.add("in_pack", inPack);
        body.add("client_type", "android");
        if (!TextUtils.isEmpty(course_id)) {
            body.add("course_id", course_id);
        }

        OkHttputil.postOccAsynHttp(body, UrlUtil.getM3uUrl(), activity, new ResponseIF() {
            @Override
            public void getHttpData(String data) {
                LogUtil.e("m3u8Bean", "====" + data);
                try {
                    Gson gson = new Gson();
                    m3u8Bean = gson.fromJson(data, M3u8Bean.class);
                    // A response without a data object ends the flow here, and getM3u8Data is
                    // never called.
                    if (m3u8Bean == null || m3u8Bean.getData() == null) {
                        m3u8DataIF.hideDialog();
                        return;
                    }
                    LogUtil.e("m3u8Bean", "====" + m3u8Bean.toString());
                    downM3U8File(m3u8Bean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                m3u8DataIF.hideDialog();
            }

            @Override
            public void requestErrorNet() {
                m3u8DataIF.hideDialog();
            }

            @Override
            public void nologin(String message) {

            }
        });
    }

    /**
     * 下载M3U8文件，并修改文件内容
     */
    public void downM3U8File(final M3u8Bean m3u8Bean) {
        OkHttpDownUtil okHttputil = new OkHttpDownUtil();
        String url = m3u8Bean.getData().getUrl();
        // The playlist goes to a per-user temp folder under the SD path, and every lesson uses the
        // same file name, so each download replaces the previous one.
        String dirPath = MemoryUtil.getSDPath(MyApplication.getContext()) + Properties.appPath + Properties.userName + "/tempFile";
        final String path = dirPath + "/m3u8_path.m3u8";
        File file2 = new File(path);
        // The old file is deleted first so a stale playlist from an earlier lesson is not left at
        // the path.
        if (file2.exists()) {
            file2.delete();
        }
        okHttputil.download(url, path, new OnDownloadListener() {
            @Override
            public void onSuccess(Call call, Response response, File file) {
                m3u8DataIF.hideDialog();
                // The file is rewritten before its path is recorded and passed on, so the consumer
                // always reads the keyed version.
                modifyM3u8URI(file, m3u8Bean.getData().getKey());
                m3u8Bean.getData().setM3u8Path(path);
                // "one" is stored as the current route; routeOne and routeTwo change the file but
                // not this value.
                m3u8Bean.getData().setCurrentRoute("one");
                // runOnUiThread makes getM3u8Data run on the main thread whatever thread delivers
                // onSuccess.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //在主线程中回调
                        m3u8DataIF.getM3u8Data(m3u8Bean, lessonId);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Exception e) {
                m3u8DataIF.hideDialog();
            }
        });
    }

    /**
     * 在M3U8文件中含URI的行里追加zgKeys参数（值为URL编码后的key）
     */
    private void modifyM3u8URI(File toModifyFile, String keyValues) {
        // The whole file is buffered in memory and written back over the same file only after the
        // reader is closed.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            String line; //用来保存每次读取到的一行文件内容
            reader = new BufferedReader(new FileReader(toModifyFile));
            while ((line = reader.readLine()) != null) {

                if (line.contains("URI")) {
                    String beforeReplace = line.substring(0, line.lastIndexOf("\""));
                    String afterReplace = beforeReplace + "&zgKeys=" + URLEncoder.encode(keyValues, "UTF-8");
                    line = line.replace(beforeReplace, afterReplace);
                }
                // readLine strips line terminators, so each line is rewritten with "\n"; the
                // output uses LF endings and always ends with a newline.
                line = line + "\n";
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // Opening FileWriter truncates the file, so the buffered text fully replaces the
            // original.
            writer = new BufferedWriter(new FileWriter(toModifyFile));
            writer.write(sb.toString());
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 修改M3u8文件路由地址,改第一个
     */
    public static void routeOne(String m3u8Path) {
        // routeOne and routeTwo undo each other on any line that contains only one of the two
        // strings.
        changeRoute("kejian5", "kejian3", m3u8Path);
    }

    /**
     * 修改M3u8文件路由地址,改第二个
     */
    public static void routeTwo(String m3u8Path) {
        changeRoute("kejian3", "kejian5", m3u8Path);
    }

    /**
     * 修改M3u8文件路由地址
     */
    private static void changeRoute(String old, String now, String m3u8Path) {
        StringBuilder sb = null;
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            //先读完M3u8文件内容
            String line;
            reader = new BufferedReader(new FileReader(m3u8Path));
            sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // Only lines containing ".zg" change, and within them every occurrence of old is
                // replaced.
                if (line.contains(".zg")) {
                    line = line.replace(old, now);
                }
                line = line + "\n";
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 文件无法打开时不覆盖原文件
        if (sb == null) {
            return;
        }

        try {
            // The false flag makes FileWriter overwrite the file rather than append to it.
            writer = new BufferedWriter(new FileWriter(m3u8Path, false));
            writer.write(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
