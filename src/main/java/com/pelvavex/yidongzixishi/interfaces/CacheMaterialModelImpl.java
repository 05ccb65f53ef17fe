/*
 * Posts a course id to the download-material URL through OkHttputil and turns the JSON reply into
 * a flat list of ProcessedMatetrialData for a CacheMaterialListener. The bought flag chooses the
 * response shape. LoggedMaterialBean entries supply file size and URI, while MaterialBean entries
 * get empty strings there. Any exception while converting leads to noData, and the three error
 * callbacks do nothing.
 */
package com.pelvavex.yidongzixishi.interfaces;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.LoggedMaterialBean;
import com.pelvavex.yidongzixishi.bean.LoggedMaterialData;
import com.pelvavex.yidongzixishi.bean.MaterialBean;
import com.pelvavex.yidongzixishi.bean.MaterialData;
import com.pelvavex.yidongzixishi.bean.ProcessedMatetrialData;
import com.pelvavex.yidongzixishi.presenter.OkHttputil;
import com.pelvavex.yidongzixishi.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class CacheMaterialModelImpl implements CacheMaterialModel {
    /**
     * Passed through to OkHttputil.postAsynHttp on each request.
     */
    private Activity activity;

    public CacheMaterialModelImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getMaterialDataBought(String courseId, final boolean bought, final CacheMaterialListener cacheMaterialListener) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        // This is the downloadvideo ResponseIF, not this package's one, because it also declares
        // nologin.
        OkHttputil.postAsynHttp(builder, UrlUtil.getDownMaterialUrl(), activity, new com.pelvavex.downloadvideo.interfaces.ResponseIF() {
            @Override
            public void getHttpData(String json) {
                // 资料列表数据
                try {
                    Gson gson = new Gson();
                    List<ProcessedMatetrialData> list = new ArrayList<>();
                    // True parses LoggedMaterialBean and copies size and URI. False parses
                    // MaterialBean, which carries neither here.
                    if (bought) {
                        LoggedMaterialBean bean = gson.fromJson(json, LoggedMaterialBean.class);
                        for (LoggedMaterialData data : bean.getData()) {
                            // Bought entries get "default" and 0 as their last two arguments.
                            ProcessedMatetrialData processedMatetrialData =
                                    new ProcessedMatetrialData(data.getId(), data.getName(), data.getFiletype(), bought, data.getFilesize(), data.getFileUri(), "default", 0);
                            list.add(processedMatetrialData);
                        }
                    } else {
                        MaterialBean bean = gson.fromJson(json, MaterialBean.class);
                        for (MaterialData data : bean.getData()) {
                            // Unbought entries get "", "", "" and 0 for the last four arguments.
                            ProcessedMatetrialData processedMatetrialData =
                                    new ProcessedMatetrialData(data.getId(), data.getName(), data.getFiletype(), bought, "", "", "", 0);
                            list.add(processedMatetrialData);
                        }
                    }
                    // An empty data array still reaches here and delivers an empty list, not
                    // noData.
                    cacheMaterialListener.returnMaterialData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheMaterialListener.noData();
                }
            }

            // requestError, requestErrorNet and nologin are all empty, so in those cases the
            // listener receives neither a list nor noData.
            @Override
            public void requestError() {

            }

            @Override
            public void requestErrorNet() {

            }

            @Override
            public void nologin(String code) {

            }
        });
    }
}
