/*
 * Fetches a course outline as soon as the presenter is built and flattens the nested JSON into
 * three lists for the outline screen. The lists hold the top-level entries, every second- and
 * third-level entry, and all entries together. The request posts the course id as a form field,
 * and the response is read up to three levels deep. Each child's parent id is its parent's type
 * joined to its parent's id. A progress dialog is shown before the request and hidden when a
 * response or an error arrives.
 */
package com.pelvavex.yidongzixishi.presenter;

import android.app.Activity;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.interfaces.CourseCategoryFragmentIF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:课程大纲Presenter
 */

public class CourseCategoryPresenter {

    private CourseCategoryFragmentIF courseCategoryFragmentIF;
    private Activity context;

    /**
     * The lists are filled only by the single request the constructor starts, and they are handed
     * to the view as they are.
     */
    private List<CourseSample> firstList;// 只存一级
    private List<CourseSample> allDataList;// 存的是所有有数据的list
    private List<CourseSample> otherDataList;

    public CourseCategoryPresenter(CourseCategoryFragmentIF courseCategoryFragmentIF, Activity context, String course_id) {
        this.courseCategoryFragmentIF = courseCategoryFragmentIF;
        this.context = context;

        firstList = new ArrayList<>();
        allDataList = new ArrayList<>();
        otherDataList = new ArrayList<>();

        // The request starts here, so the view must already be able to show a dialog while this
        // constructor runs.
        getData(course_id);
    }

    private void getData(String course_id) {
        // 显示进度对话框
        courseCategoryFragmentIF.showDialog();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("course_id", course_id);
        // The data reaches the view only through getHttpData; the other callbacks deliver nothing.
        OkHttputil.postOccAsynHttp(formBody, "http://www.course-service.example/app_lesson_v1/lesson_get_course_list_2/", context, new ResponseIF() {
            @Override
            public void getHttpData(String data) {
                try {
                    // The body must be an object with a "data" array, where each element is one
                    // top-level entry with its own "list" array of children.
                    JSONObject object = new JSONObject(data);
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject firstObject = array.getJSONObject(i);
                        CourseSample courseSample = new CourseSample();
                        String firstType = firstObject.optString("type");
                        // The course id stored on each entry comes from the response, not from the
                        // request, and this local hides the method parameter.
                        String course_id = firstObject.optString("course_id");
                        courseSample.setCourse_id(course_id);
                        String first_id = firstObject.optString("id");
                        String first_lesson_type = firstObject.optString("lesson_type");
                        courseSample.setId(first_id);
                        courseSample.setLesson_type(first_lesson_type);
                        courseSample.setParentId("");
                        courseSample.setCurrentLevel(1);
                        courseSample.setShowChild(false);
                        courseSample.setIsHaveParent(false);
                        courseSample.setName(firstObject.optString("name"));
                        String number = firstObject.optString("number");
                        courseSample.setNumber(number);
                        // This is the same id as first_id; it is used below to build the
                        // children's parent id.
                        String id = firstObject.optString("id");
                        courseSample.setCurrentType(firstType);
                        courseSample.setInPack(firstObject.optString("in_pack"));
                        courseSample.setZhiboStatus(firstObject.optString("zhibo_status"));
                        courseSample.setLearningStatus(firstObject.optString("learning_status"));
                        String media_length = firstObject.optString("media_length");
                        courseSample.setMediaLength(media_length);
                        courseSample.setVideoSize(firstObject.optString("video_size"));
                        courseSample.setFree(firstObject.optString("free"));
                        // getJSONArray throws when "list" is missing, which ends the parse for
                        // this entry and for every entry after it.
                        JSONArray secondArray = firstObject.getJSONArray("list");
                        // listsize records the child count whatever it is, including zero.
                        courseSample.setListsize(secondArray.length());
                        if (secondArray != null && secondArray.length() > 0) {
                            courseSample.setIsHaveChild(true);
                            for (int j = 0; j < secondArray.length(); j++) {
                                JSONObject secondObject = secondArray.getJSONObject(j);
                                CourseSample courseSample1 = new CourseSample();
                                courseSample1.setCourse_id(firstObject.optString("course_id"));
                                // The second-level id and in_pack, and the third-level id, use
                                // getString, so if one is missing an exception is thrown and the
                                // parse stops.
                                courseSample1.setId(secondObject.getString("id"));
                                courseSample1.setLesson_type(secondObject.optString("lesson_type"));
                                courseSample1.setCurrentLevel(2);
                                courseSample1.setIsHaveParent(true);
                                String secondType = secondObject.optString("type");
                                String secondId = secondObject.optString("id");
                                // A chapter with id 5 gives its children the parent id "chapter5",
                                // the form that CacheCoursePresenter compares against.
                                courseSample1.setParentId(firstType + id);
                                courseSample1.setShowChild(false);
                                courseSample1.setName(secondObject.optString("name"));
                                courseSample1.setCurrentType(secondType);
                                courseSample1.setInPack(secondObject.getString("in_pack"));
                                courseSample1.setZhiboStatus(secondObject.optString("zhibo_status"));
                                courseSample1.setLearningStatus(secondObject.optString("learning_status"));
                                courseSample1.setMediaLength(secondObject.optString("media_length"));
                                courseSample1.setVideoSize(secondObject.optString("video_size"));
                                courseSample1.setNumber(secondObject.optString("number"));
                                JSONArray thirdArray = secondObject.getJSONArray("list");
                                courseSample1.setListsize(thirdArray.length());
                                // Levels two and three take "free" and course_id from the
                                // top-level object, not from their own.
                                courseSample1.setFree(firstObject.optString("free"));
                                if (thirdArray.length() > 0) {
                                    courseSample1.setIsHaveChild(true);
                                    for (int k = 0; k < thirdArray.length(); k++) {
                                        JSONObject thirdObject = thirdArray.getJSONObject(k);
                                        CourseSample courseSample2 = new CourseSample();
                                        courseSample2.setCourse_id(firstObject.optString("course_id"));
                                        courseSample2.setId(thirdObject.getString("id"));
                                        courseSample2.setCurrentLevel(3);
                                        courseSample2.setLesson_type(thirdObject.optString("lesson_type"));
                                        courseSample2.setIsHaveChild(false);
                                        courseSample2.setIsHaveParent(true);
                                        // Third-level entries point at their second-level parent,
                                        // for example "unit9" for a unit with id 9.
                                        courseSample2.setParentId(secondType + secondId);
                                        courseSample2.setName(thirdObject.optString("name"));
                                        courseSample2.setCurrentType(thirdObject.optString("type"));
                                        courseSample2.setInPack(thirdObject.optString("in_pack"));
                                        courseSample2.setZhiboStatus(thirdObject.optString("zhibo_status"));
                                        courseSample2.setLearningStatus(thirdObject.optString("learning_status"));
                                        courseSample2.setMediaLength(thirdObject.optString("media_length"));
                                        courseSample2.setVideoSize(thirdObject.optString("video_size"));
                                        courseSample2.setFree(firstObject.optString("free"));
                                        courseSample2.setNumber(thirdObject.optString("number"));
                                        // Children are added before their parent. For chapter A
                                        // holding unit B with lessons C and D, allDataList becomes
                                        // C, D, B, A and otherDataList becomes C, D, B.
                                        allDataList.add(courseSample2);
                                        otherDataList.add(courseSample2);
                                    }
                                } else {
                                    courseSample1.setIsHaveChild(false);
                                }
                                allDataList.add(courseSample1);
                                otherDataList.add(courseSample1);
                            }
                        } else {
                            courseSample.setIsHaveChild(false);
                        }
                        allDataList.add(courseSample);
                        firstList.add(courseSample);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This also runs after a parse error, so the view may receive partial or empty
                // lists.
                courseCategoryFragmentIF.setCourseCategoryData(firstList, otherDataList, allDataList);
                // 隐藏进度对话框
                courseCategoryFragmentIF.hideDialog();
            }

            @Override
            public void requestError() {
                // Both error callbacks only close the dialog, and the view gets no data.
                courseCategoryFragmentIF.hideDialog();
            }

            @Override
            public void requestErrorNet() {
                courseCategoryFragmentIF.hideDialog();
            }

            @Override
            public void nologin(String status) {

            }
        });

    }
}
