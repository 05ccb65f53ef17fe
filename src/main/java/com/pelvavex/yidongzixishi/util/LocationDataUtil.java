/*
 * Parses the bundled province list with Gson, sorts it by JsonBean's own ordering, and both stores
 * it in the static field and returns it.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.yidongzixishi.bean.JsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省份数据：读取 assets/province.json（region_code、region_name），按拼音首字母排序。
 * 最近一次读取的列表同时保存在 mDatas 中，供列表分隔线按首字母分组。
 */
public class LocationDataUtil {
    /**
     * Replaced, not cleared, on each load, so a list handed out earlier stays unchanged.
     */
    public static List<JsonBean> mDatas = new ArrayList<>();

    public static List<JsonBean> getlocationData(Context context) {
        List<JsonBean> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            List<JsonBean> parsed = new Gson().fromJson(reader, new TypeToken<List<JsonBean>>() {
            }.getType());
            // An empty file makes Gson return null. That case and a read failure both leave an
            // empty list, which is still sorted and stored.
            if (parsed != null) {
                list.addAll(parsed);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Collections.sort(list);
        mDatas = list;
        return list;
    }
}
