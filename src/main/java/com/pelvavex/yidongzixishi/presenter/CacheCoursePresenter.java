/*
 * Turns a course outline into the lists a cache screen shows, checking them against the local
 * download table. returnCurrentData takes the top-level entries, the lower-level entries and the
 * full outline. It drops entries with no video lesson under them, and it works out which video
 * lessons are still to download. It marks entries whose video is already stored as complete, then
 * hands three lists to the view. dealSqlData must run after it, because it reads the
 * pending-lesson list that returnCurrentData leaves in a field.
 */
package com.pelvavex.yidongzixishi.presenter;

import android.text.TextUtils;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.yidongzixishi.interfaces.CacheCourseView;

import java.util.ArrayList;
import java.util.List;

public class CacheCoursePresenter {
    private CacheCourseView cacheCourseView;
    /**
     * These lists are fields that the shown code never clears, so each call to returnCurrentData
     * adds to whatever earlier calls left in them.
     */
    private List<CourseSample> otherDataList = new ArrayList<>();
    private List<CourseSample> firstList = new ArrayList<>();
    private List<CourseSample> allDataList = new ArrayList<>();
    private List<CourseSample> allDataCanCacheList = new ArrayList<>();
    private List<DownEntityGen> course_item_beans = new ArrayList<>();
    private List<DownEntityGen> saveList = new ArrayList<>();

    private DownEntityGenDao downEntityGenDao;

    public CacheCoursePresenter(CacheCourseView cacheCourseView) {
        this.cacheCourseView = cacheCourseView;
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
    }

    public void returnCurrentData(List<CourseSample> currentData, List<CourseSample> otherData, List<CourseSample> allData) {
        firstList.addAll(currentData);
        otherDataList.addAll(otherData);
        // 拿到当前存在sql中的所有视频
        List<DownEntityGen> courseItemBeansTemp = downEntityGenDao.loadAll();
        LogUtil.e("getdata", "=========" + courseItemBeansTemp);
        if (courseItemBeansTemp != null)
            course_item_beans.addAll(courseItemBeansTemp);
        // A top-level entry is kept only if something under it has lesson type "1". For a chapter
        // with id 5, a child with parent id "chapter5" counts if it is a type-1 lesson. A child
        // unit with id 9 instead adds every type-1 entry whose parent id is "unit9". A top-level
        // unit counts its direct type-1 children. Any other top-level type counts once per outline
        // entry, so it stays whenever allData is not empty.
        for (int i = 0; i < firstList.size(); i++) {
            int childNum = 0;
            for (int k = 0; k < allData.size(); k++) {
                if (firstList.get(i).getCurrentType().equals("chapter")) {
                    if (allData.get(k).getParentId().equals("chapter" + firstList.get(i).getId())) {
                        if (allData.get(k).getCurrentType().equals("lesson") && allData.get(k).getLesson_type().equals("1")) {
                            childNum++;
                        } else if (allData.get(k).getCurrentType().equals("unit")) {// 说明是三级目录有三级父目录
                            for (int m = 0; m < allData.size(); m++) {
                                if (allData.get(m).getParentId().equals("unit" + allData.get(k).getId()) && allData.get(m).getLesson_type().equals("1")) {
                                    childNum++;
                                }
                            }
                        }
                    }
                } else if (firstList.get(i).getCurrentType().equals("unit")) {
                    if (allData.get(k).getParentId().equals("unit" + firstList.get(i).getId()) && allData.get(k).getLesson_type().equals("1")) {
                        childNum++;
                    }
                } else {
                    childNum++;
                }
            }

            if (childNum == 0) {
                // Removing an element shifts the next one into slot i, so i steps back to check
                // that element rather than skip it.
                firstList.remove(i);
                i--;
            }
        }

        for (int i = 0; i < firstList.size(); i++) {
            // Entries of lesson type "2" are dropped even if they passed the child count above.
            if (firstList.get(i).getLesson_type().equals("2")) {
                firstList.remove(i);
                i--;
            }
        }

        for (int i = 0; i < otherDataList.size(); i++) {
            // Only lessons whose type is not "1" are removed here; entries of other types stay for
            // the next check.
            if (!otherDataList.get(i).getLesson_type().equals("1") && otherDataList.get(i).getCurrentType().equals("lesson")) {
                otherDataList.remove(i);
                i--;
            }
        }

        // 筛选出视频类型
        for (CourseSample sampample : allData) {
            // A video lesson has lesson type "1", current type lesson and a non-empty video size.
            if ("1".equals(sampample.getLesson_type())) {
                if ("lesson".equals(sampample.getCurrentType())) {
                    if (!TextUtils.isEmpty(sampample.getVideoSize())) {
                        allDataList.add(sampample);
                    }
                }
            }
        }

        // Drops a lower-level unit when no video lesson names it as parent; other kinds stay
        // whenever allDataList is not empty. Downloaded lessons are still in allDataList at this
        // point, so a unit whose videos are all stored is kept.
        for (int i = 0; i < otherDataList.size(); i++) {
            int childNum = 0;
            for (int k = 0; k < allDataList.size(); k++) {
                if (otherDataList.get(i).getCurrentType().equals("unit")) {
                    if (allDataList.get(k).getParentId().equals("unit" + otherDataList.get(i).getId())) {
                        childNum++;
                    }
                } else {
                    childNum++;
                }
            }
            if (childNum == 0) {
                otherDataList.remove(i);
                i--;
            }
        }

        // Completed downloads, oldest first; a video lesson with the same id as one of these goes
        // into allDataCanCacheList.
        List<DownEntityGen> downEntityList = downEntityGenDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.eq("complete")).orderAsc(DownEntityGenDao.Properties.Timestamp).build().list();
        if (downEntityList != null) {
            for (CourseSample sample : allDataList) {
                for (DownEntityGen downEntity : downEntityList) {
                    if (sample.getId().equals(downEntity.getId())) {
                        allDataCanCacheList.add(sample);
                    }
                }
            }
        }

        // From here allDataList holds only video lessons with no completed download, which
        // dealSqlData later reads.
        allDataList.removeAll(allDataCanCacheList);

        // These are new lists holding the same objects, so the status set below also shows in
        // firstList and otherDataList.
        List<CourseSample> firstSampleList = new ArrayList<>();
        List<CourseSample> otherSampleList = new ArrayList<>();
        List<CourseSample> allSampleList = new ArrayList<>();

        for (CourseSample course : firstList) {
            firstSampleList.add(course);
        }
        for (CourseSample course : otherDataList) {
            otherSampleList.add(course);
        }
        for (CourseSample course : allDataList) {
            allSampleList.add(course);
        }

        for (CourseSample courseSample : allDataCanCacheList) {
            for (CourseSample downCourseSample : firstSampleList) {
                if (courseSample.getId().equals(downCourseSample.getId())) {
                    downCourseSample.setClickStatus("complete");
                }
            }
        }
        for (CourseSample courseSample : allDataCanCacheList) {
            for (CourseSample downCourseSample : otherSampleList) {
                if (courseSample.getId().equals(downCourseSample.getId())) {
                    downCourseSample.setClickStatus("complete");
                }
            }
        }

        cacheCourseView.currentData(firstSampleList, otherSampleList, allSampleList);

    }

    /**
     * Each stored row whose id matches a pending video lesson is set to "pause" and written back.
     * The entries of currentList with those ids get the same click status. The changed rows are
     * then passed to the view.
     */
    public void dealSqlData(List<CourseSample> currentList) {
        List<DownEntityGen> currentSqlData = new ArrayList<>();
        List<DownEntityGen> downEntities = downEntityGenDao.loadAll();
        for (DownEntityGen downEntity : downEntities) {
            for (CourseSample courseSample : allDataList) {
                if (courseSample.getId().equals(downEntity.getId())) {
                    downEntity.setDownload_status("pause");
                    downEntityGenDao.insertOrReplace(downEntity);
                    currentSqlData.add(downEntity);
                }
            }
        }

        for (DownEntityGen downEntity : currentSqlData) {
            for (CourseSample sample : currentList) {
                if (downEntity.getId().equals(sample.getId())) {
                    sample.setClickStatus("pause");
                }
            }
        }

        cacheCourseView.returnSqlData(currentSqlData);
    }
}
