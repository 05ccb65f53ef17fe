/*
 * Fetches playlist details for a list of lessons, one lesson at a time over HTTP. startDown begins
 * at the first lesson. Each request's callback posts an M3U8Event on the default EventBus and only
 * then starts the next request, so lessons run strictly in sequence while sharing the call and
 * errorNum fields. getDownEntity separately turns one fetched M3u8Bean into a DownEntityGen
 * record.
 */
package com.pelvavex.downloadvideo.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.bean.M3u8Bean;
import com.pelvavex.downloadvideo.event.M3U8Event;
import com.pelvavex.downloadvideo.interfaces.ResponseIF;
import com.pelvavex.downloadvideo.util.LogUtil;
import com.pelvavex.downloadvideo.util.OkHttpDownUtil;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class DownM3u8Task {

    /**
     * One client is created per task and reused for every lesson request in the batch.
     */
    private OkHttpClient okHttpClient;
    /**
     * Holds only the latest request; each new lesson overwrites it, so cancel and isDowning act on
     * the lesson in flight.
     */
    private Call call;
    private List<CourseSample> data;
    private DownService mService;
    /**
     * Consecutive network failures for the current lesson; reset to zero after any success and
     * after giving up on a lesson.
     */
    private int errorNum;

    public CourseItemBeanGen getMyCourseBean() {
        return myCourseBean;
    }

    private CourseItemBeanGen myCourseBean;

    public DownM3u8Task(List<CourseSample> data, CourseItemBeanGen myCourseBean, DownService mService) {
        LogUtil.e("DownM3u8Task", "" + data);
        okHttpClient = new OkHttpClient();
        this.data = data;
        this.myCourseBean = myCourseBean;
        this.mService = mService;

    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isDowning() {
        return call != null && !call.isCanceled();
    }

    public void startDown() {
        LogUtil.e("startDown", data.size() + "||" + isDowning());
        // size is the last index, not the count: three lessons give downM3u8Url(0, 2), and an
        // empty list gives (0, -1), where the next method returns at once.
        downM3u8Url(0, data.size() - 1);
    }

    private void downM3u8Url(final int index, final int size) {
        if (data == null || data.size() == 0) {
            return;
        }
        LogUtil.e("startDown", "==============" + data.toString());
        final CourseSample courseSample = data.get(index);
        FormBody.Builder mBuilder = new FormBody.Builder();
        mBuilder.add("lesson_id", courseSample.getId());
        mBuilder.add("in_pack", courseSample.getInPack());
        mBuilder.add("client_type", "android");
        if (!TextUtils.isEmpty(courseSample.getCourse_id())) {
            mBuilder.add("course_id", courseSample.getCourse_id());
        }
        call = OkHttpDownUtil.postOccAsynHttp(okHttpClient, mBuilder, Properties.m3u8Url, mService, new ResponseIF() {
            @Override
            public void getHttpData(final String str) {
                LogUtil.e("startDown", "==============" + str);
                errorNum = 0;//请求成功
                try {
                    Gson gson = new Gson();
                    final M3u8Bean m3u8Bean = gson.fromJson(str, M3u8Bean.class);
                    // Trace for three lessons: indexes 0 and 1 post events with the last flag
                    // false and chain on, while index 2 posts true and stops.
                    if (index < size) {
                        EventBus.getDefault().post(new M3U8Event(myCourseBean, m3u8Bean, data.get(index), false));
                        downM3u8Url(index + 1, size);
                    } else {
                        EventBus.getDefault().post(new M3U8Event(myCourseBean, m3u8Bean, data.get(index), true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void nologin(String str) {

            }

            @Override
            public void requestError() {
                LogUtil.e("startDown", "+++++++===========++++++");
            }

            @Override
            public void requestErrorNet() {
                LogUtil.e("startDown", "++++++++++++++++++++");
                // Each failure is counted: the same lesson is asked for three times in all, then
                // it fails and is left out (an event without m3u8Bean), and the batch goes on.
                errorNum++;
                // With errorNum at 1 or 2 the same index is retried; the third failure takes the
                // else branch.
                if (errorNum < 3) {
                    downM3u8Url(index, size);
                } else {
                    errorNum = 0;
                    // The last flag is true only when the lesson given up on is the final one, so
                    // listeners still see the batch end.
                    EventBus.getDefault().post(new M3U8Event(myCourseBean, null, data.get(index), index >= size));
                    if (index < size) {
                        downM3u8Url(index + 1, size);
                    }
                }

            }
        });
    }

    public DownEntityGen getDownEntity(String sdPath, M3u8Bean m3u8Bean, CourseItemBeanGen myCourseBean, CourseSample courseSample) {

        DownEntityGen downEntityN = new DownEntityGen();
        String url;
        if (TextUtils.equals("9", courseSample.getLesson_type())) {

            url = m3u8Bean.getData().getUri();
        } else {
            url = m3u8Bean.getData().getUrl();
        }
        String keys = m3u8Bean.getData().getKey();
        try {
            // The key is URL-encoded as UTF-8; if encoding throws, the caught exception leaves the
            // raw key in place.
            keys = URLEncoder.encode(keys, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String size = m3u8Bean.getData().getSize();
        String title = m3u8Bean.getData().getName();
        String length = m3u8Bean.getData().getLength_time();
        // Fields are filled only when the encoded key is non-empty or the lesson is type "9";
        // otherwise a blank DownEntityGen is returned.
        if (!TextUtils.isEmpty(keys) || TextUtils.equals("9", courseSample.getLesson_type())) {
            String classId = myCourseBean.getId();
            downEntityN.setId(courseSample.getId());
            downEntityN.setHandout_id(courseSample.getHandout_id());
            downEntityN.setLesson_type(courseSample.getLesson_type());

            downEntityN.setClassId(classId);
            downEntityN.setUrl(url);
            downEntityN.setKeys(keys);
            downEntityN.setSize(size);
            downEntityN.setTitle(title);
            downEntityN.setLength_time(length);
            downEntityN.setDownload_status("wait");
            // Lesson id and class id are joined with no separator: sdPath "/sd", id "12" and
            // classId "7" give "/sd/127".
            downEntityN.setSdPath(sdPath + "/" + downEntityN.getId() + downEntityN.getClassId());
            downEntityN.setCurrent(0L);
            // Here an underscore separates them, so the same ids give "7_12".
            downEntityN.setCid_id(downEntityN.getClassId() + "_" + downEntityN.getId());
            downEntityN.setTimestamp(System.currentTimeMillis() + "");
        }
        return downEntityN;
    }
}
