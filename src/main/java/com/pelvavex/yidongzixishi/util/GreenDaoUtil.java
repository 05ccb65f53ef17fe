/*
 * Wraps greenDAO access for five tables: user exam choices, cached paper lists, list-refresh data,
 * full paper JSON and submitted answers, all reached through the session from GreenDaoManager.
 * User rows for one phone form a set in which updataUserExam marks one row as chosen by setting
 * isChecked to "1", and getUserData and updataUserData then read or edit that row. Several methods
 * look a row up by a key (phone, paper id or answer id) and either update the found row or insert
 * the given bean. getReportResult and getWrongParseResult join a stored paper with a stored answer
 * record, parse the answer string by hand, and return a result object serialised with Gson, or an
 * empty string when either record is missing.
 */
package com.pelvavex.yidongzixishi.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.BodysBean;
import com.pelvavex.yidongzixishi.bean.DailyPracticeBean;
import com.pelvavex.yidongzixishi.bean.DataBean;
import com.pelvavex.yidongzixishi.bean.DataBeanX;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;
import com.pelvavex.yidongzixishi.bean.ExampaperContentBean;
import com.pelvavex.yidongzixishi.bean.ExampaperImgBean;
import com.pelvavex.yidongzixishi.bean.InfoBean;
import com.pelvavex.yidongzixishi.bean.MyAnswerDataBean;
import com.pelvavex.yidongzixishi.bean.PaperBean;
import com.pelvavex.yidongzixishi.bean.PaperDataBean;
import com.pelvavex.yidongzixishi.bean.PartBean;
import com.pelvavex.yidongzixishi.bean.QListBean;
import com.pelvavex.yidongzixishi.bean.ReportCardBean;
import com.pelvavex.yidongzixishi.bean.ReportDataBean;
import com.pelvavex.yidongzixishi.bean.TableOfExampaperData;
import com.pelvavex.yidongzixishi.bean.TableOfExampaperListBean;
import com.pelvavex.yidongzixishi.bean.TableOfMyAnswerBean;
import com.pelvavex.yidongzixishi.bean.TableOfRefreshBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.bean.WrongTopicBean;
import com.pelvavex.yidongzixishi.bean.WrongtopicContentBean;
import com.pelvavex.yidongzixishi.control.GreenDaoManager;
import com.pelvavex.yidongzixishi.greendao.TableOfExampaperDataDao;
import com.pelvavex.yidongzixishi.greendao.TableOfExampaperListBeanDao;
import com.pelvavex.yidongzixishi.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.yidongzixishi.greendao.TableOfRefreshBeanDao;
import com.pelvavex.yidongzixishi.greendao.TableOfUserinfoBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * 操作数据库工具类
 */
public class GreenDaoUtil {


    /**
     * 插入用户提交的用户数据
     *
     * @param userinfoBean
     */
    public static void insertUserData(TableOfUserinfoBean userinfoBean) {
        // The bean is inserted as given, with no check for an existing row with the same phone and
        // exam, so calling this twice leaves two rows.
        TableOfUserinfoBeanDao userDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        userDao.insert(userinfoBean);
    }

    /**

     * 更新用户数据
     *
     * @param phone
     * @param examId
     * @param cityId
     */
    public static void updataUserExam(String phone, String examId, String cityId) {
        //根据手机号查出用户所有数据的list集合
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        // Selects every row for this phone; the loop below rewrites isChecked on each of them so
        // that the chosen row ends up with "1".
        Query<TableOfUserinfoBean> build = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).build();
        //根据 手机号 和 考试id 和 (城市ID 如果不为空)  找出用户所要选中的数据  遍历的时候比较方便进行判断
        TableOfUserinfoBean findUser;
        // With no city the target row is matched by phone and exam only; with a city the city must
        // match too. unique() returns null when nothing matches and throws when more than one row
        // matches.
        if (TextUtils.isEmpty(cityId)) {
//            城市为空
            findUser = userinfoBeanDao.queryBuilder()
                    .where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                    .where(TableOfUserinfoBeanDao.Properties.ExamId.eq(examId))
                    .build()
                    .unique();
        } else {
//           城市不为空
            findUser = userinfoBeanDao.queryBuilder()
                    .where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                    .where(TableOfUserinfoBeanDao.Properties.ExamId.eq(examId))
                    .where(TableOfUserinfoBeanDao.Properties.CityId.eq(cityId))
                    .build().unique();

        }

        // The flags are only rewritten when the target row exists, so an unknown exam or city
        // leaves every row's flag as it was.
        if (findUser == null) {
//            没有找到要选中的数据, 不做任何更新
        } else {
            // Each list() call runs the query again, so the size check, the loop bound and get(i)
            // each read a fresh result of the phone query.
            if (build != null && build.list().size() != 0) {
                for (int i = 0; i < build.list().size(); i++) {
//                循环更改每一条数据
                    TableOfUserinfoBean tableOfUserinfoBean = build.list().get(i);
                    LogUtil.e("findUser", "====+" + findUser.toString() + "  " + i);
                    LogUtil.e("sizesize", "===" + build.list().size());
                    // Without a city a row is marked by exam id; with a city it is marked by city
                    // id alone, so any row of this phone with that city gets "1", whatever its
                    // exam. Example: rows (exam A), (exam B) with examId B and no city end as "0",
                    // "1".
                    if (TextUtils.isEmpty(cityId)) {
//            比较考试ID, 相同的数据 isChecked 设为 1, 其余设为 0
                        if (!TextUtils.equals(examId, build.list().get(i).getExamId())) {
                            tableOfUserinfoBean.setIsChecked("0");
                        } else {
                            tableOfUserinfoBean.setIsChecked("1");
                        }
                    } else {
//               中文类型需要进行比较城市是否相等并进行设置
                        if (!TextUtils.equals(cityId, build.list().get(i).getCityId())) {
                            tableOfUserinfoBean.setIsChecked("0");
                        } else {
                            tableOfUserinfoBean.setIsChecked("1");
                        }

                    }

                    // Each row is written back one at a time, so the flags of all rows for the
                    // phone are changed by as many separate updates.
                    LogUtil.e("findUser", "==" + findUser.toString());
                    //更新每次循环出来的每一条数据数据
                    GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao().update(tableOfUserinfoBean);
                }
            }
        }

    }

    /**
     * 根据手机号更新用户数据库的数​​据
     *
     * @param phone
     * @param userInfoBean
     */
    public static void updataUserData(String phone, TableOfUserinfoBean userInfoBean) {
        //根据所需手机号查出选中的那一组数据
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();

        // Finds the row marked "1" for this phone; if updataUserExam left more than one row
        // marked, unique() throws.
        TableOfUserinfoBean findUser = userinfoBeanDao.queryBuilder()
                .where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                .where(TableOfUserinfoBeanDao.Properties.IsChecked.eq("1"))
                .build()
                .unique();
        if (findUser != null) {

            // Exam id and exam name are only overwritten when the new bean carries a non-empty
            // value, so a bean with only city fields keeps the current exam.
            String examId = userInfoBean.getExamId();
            if (!TextUtils.isEmpty(examId)) {
                findUser.setExamId(examId);
            }
            String examName = userInfoBean.getExamName();
            if (!TextUtils.isEmpty(examName)) {
                findUser.setExamName(examName);
            }
            // City name and id are copied without a check, so a null or empty city in the new bean
            // clears the stored city.
            String cityName = userInfoBean.getCityName();
            findUser.setCityName(cityName);
            String cityId = userInfoBean.getCityId();
            findUser.setCityId(cityId);
            GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao().update(findUser);
        } else {
            // With no chosen row yet, the whole bean is stored as a new row with whatever
            // isChecked value it carries.
            insertUserData(userInfoBean);
        }


    }

    /**
     * 根据手机号返回数据库的用户数据
     *
     * @param phone
     * @return
     */
    public static TableOfUserinfoBean getUserData(String phone) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        // Returns the chosen row for the phone, or null if none is marked "1".
        TableOfUserinfoBean findUser =
                userinfoBeanDao.queryBuilder()
                        .where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                        .where(TableOfUserinfoBeanDao.Properties.IsChecked.eq("1"))
                        .build()
                        .unique();
        return findUser;
    }

    /**
     * 根据手机号和考试ID返回数据库中唯一的一组数​​据
     *
     * @param phone
     * @param examId
     * @return
     */
    public static TableOfUserinfoBean getAddExam(String phone, String examId) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        // Returns null if the phone has no row for this exam; a second row with the same phone and
        // exam makes unique() throw.
        TableOfUserinfoBean findUser = userinfoBeanDao
                .queryBuilder()
                .where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                .where(TableOfUserinfoBeanDao.Properties.ExamId.eq(examId))
                .build()
                .unique();
        return findUser;
    }

    /**
     * 获取所有用户添加的数据
     *
     * @param phone
     * @return
     */
    public static Query<TableOfUserinfoBean> getAddExams(String phone) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        // Returns the built query, not its results, so callers run it with list() or unique() and
        // see the table's state at that time.
        Query<TableOfUserinfoBean> build = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).build();
        return build;
    }

    /**
     * Deletes at most one row for the phone, picked by city id when examId is "1000" and by exam
     * id otherwise.
     */
    public static void deleteUserData(String phone, String examId, String cityId) {
        TableOfUserinfoBeanDao userinfoBeanDao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        TableOfUserinfoBean findUser;
        // For the exam id "1000" the exam id is not used in the match; only phone and city id are.
        if (TextUtils.equals("1000", examId)) {
            findUser = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).
                    where(TableOfUserinfoBeanDao.Properties.CityId.eq(cityId))
                    .build().unique();
        } else {
            findUser = userinfoBeanDao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone)).
                    where(TableOfUserinfoBeanDao.Properties.ExamId.eq(examId))
                    .build().unique();

        }
        // Nothing is deleted when no row matches.
        if (findUser != null) {
            GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao().delete(findUser);
        }
    }

    /**
     * 插入所有试卷列表
     *
     * @param paperListBean
     */
    public static void insertOrUpdateExamPaperListData(String phone, String cType, TableOfExampaperListBean paperListBean) {
        TableOfExampaperListBeanDao exampaperListBeanDao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // The existing record is looked up by the phone inside the bean, while the found record is
        // then given the phone argument.
        TableOfExampaperListBean exampaperListdata = getExampaperListdata(paperListBean.getPhone());
        if (exampaperListdata != null) {
            exampaperListdata.setPhone(phone);
            exampaperListdata.setCtype(cType);
            exampaperListdata.setData(paperListBean.getData());
            exampaperListBeanDao.update(exampaperListdata);
        } else {
            // On insert the bean is stored as it is, so its own phone and type are kept and the
            // phone and cType arguments are not used.
            exampaperListBeanDao.insert(paperListBean);
        }
    }

    /**
     * 更新试卷列表
     *
     * @param phone          手机号
     * @param cType          考试类型
     * @param examPaperId    试卷ID
     * @param status         作答状态
     * @param answerPosition 最新作答的题号
     */
    public static void updateExamPaperListData(String phone, String cType, String examPaperId, String status, String answerPosition) {
        TableOfExampaperListBeanDao exampaperListBeanDao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // Only an existing list record is changed; with no record for this phone the method does
        // nothing.
        TableOfExampaperListBean exampaperListdata = getExampaperListdata(phone);
        if (exampaperListdata != null) {
            String data = exampaperListdata.getData();
            exampaperListdata.setPhone(phone);
            exampaperListdata.setCtype(cType);
            // The cached list is a JSON string; it is parsed into PaperBean, edited in place and
            // serialised back, so only status and answer_num of matching papers change.
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                // Each level of the nested data is checked for null so a list with missing parts
                // is left as it is instead of throwing.
                if (paperBean != null && paperBean.getData() != null && paperBean.getData().getData() != null) {
                    List<PaperDataBean> paperDataBeans = paperBean.getData().getData();
                    for (PaperDataBean paperDataBean : paperDataBeans) {
                        String exampaper_id = paperDataBean.getExampaper_id();
                        // Every paper whose id matches is updated, not only the first. An empty
                        // status or position keeps the old value, so passing status "" and
                        // position "5" moves only answer_num to "5".
                        if (TextUtils.equals(exampaper_id, examPaperId)) {
                            if (!TextUtils.isEmpty(status)) {
                                paperDataBean.setStatus(status);
                            }
                            if (!TextUtils.isEmpty(answerPosition)) {
                                paperDataBean.setAnswer_num(answerPosition);
                            }

                        }
                    }
                    // 把修改后的列表写回记录
                    exampaperListdata.setData(gson.toJson(paperBean));
                }
            }
            // The record is written even when the data string is empty, so the phone and type set
            // above are still stored.
            exampaperListBeanDao.update(exampaperListdata);
        }
    }

    /**
     * 获取试卷列表刷新的数据接口
     *
     * @param phoneNum
     * @return
     */
    public static TableOfRefreshBean getRefreshData(String phoneNum) {
        TableOfRefreshBeanDao refreshBeanDao = GreenDaoManager.getInstance().getSession().getTableOfRefreshBeanDao();
        // The refresh record is keyed by phone; unique() returns null when there is none.
        TableOfRefreshBean refreshBean = refreshBeanDao.queryBuilder().where(TableOfRefreshBeanDao.Properties.Phone.eq(phoneNum)).build().unique();
        return refreshBean;
    }

    /**
     * 插入或者更新试卷数据列表刷新的数据
     *
     * @param refreshBean
     */
    public static void insertOrUpdateRefreshData(TableOfRefreshBean refreshBean) {
        TableOfRefreshBeanDao refreshBeanDao = GreenDaoManager.getInstance().getSession().getTableOfRefreshBeanDao();
        // The existing record is found by the bean's own phone, so the setPhone below writes back
        // the same value and only the data changes.
        TableOfRefreshBean refreshData = getRefreshData(refreshBean.getPhone());
        if (refreshData != null) {
            refreshData.setPhone(refreshBean.getPhone());
            refreshData.setData(refreshBean.getData());
            refreshBeanDao.update(refreshData);

        } else {
            // With no record for this phone the given bean becomes the new row.
            refreshBeanDao.insert(refreshBean);
        }
    }

    /**
     * 获取试卷列表的数据
     *
     * @return
     */
    public static TableOfExampaperListBean getExampaperListdata(String phoneNum) {
        TableOfExampaperListBeanDao exampaperListBeanDao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // Returns the single list record for a phone, or null; updateExamPaperListData and
        // insertOrUpdateExamPaperListData both depend on there being at most one.
        TableOfExampaperListBean exampaperListBean = exampaperListBeanDao.queryBuilder().where(TableOfExampaperListBeanDao.Properties.Phone.eq(phoneNum)).build().unique();
        return exampaperListBean;
    }


    /**
     * 存储试卷数据  传过来的是完整的试卷数据的JSON  拿到试卷id
     *
     * @param dailyPracticeBeanstr
     */
    public static void insertExampaperData(String dailyPracticeBeanstr) {

        Gson gson = new Gson();
        // The full paper JSON is parsed only to read the flag, type, paper id and paper type; the
        // raw string itself is what gets stored.
        DailyPracticeBean dailyPracticeBean = gson.fromJson(dailyPracticeBeanstr, DailyPracticeBean.class);
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        // getData() and getPaperinfo() are used without null checks, so JSON without those parts
        // makes this line throw.
        String exampaper_id = dailyPracticeBean.getData().getPaperinfo().getExampaper_id();
        int paper_type = dailyPracticeBean.getData().getPaperinfo().getPaper_type();
        // A paper without an id cannot be looked up later by getExampaperdata, so it is always
        // inserted as a new row, and repeated calls add repeated rows.
        if (TextUtils.isEmpty(exampaper_id)) {
            TableOfExampaperData exampaperdatabean = new TableOfExampaperData(null, dailyPracticeBean.getFlag(),
                    dailyPracticeBean.getData().getCtype(),
                    exampaper_id, paper_type,
                    dailyPracticeBeanstr);
            exampaperbeandao.insert(exampaperdatabean);
        } else {
            // A paper with an id is kept once: the stored row is found by that id and updated, or
            // a new row is inserted.
            TableOfExampaperData exampaperdata = getExampaperdata(exampaper_id);
            if (exampaperdata != null) {
                exampaperdata.setFlag(dailyPracticeBean.getFlag());
                exampaperdata.setCtype(dailyPracticeBean.getData().getCtype());
                exampaperdata.setJsenoftheexampaperbean(dailyPracticeBeanstr);
                // Flag, type and JSON are replaced on update, but the stored paper_type keeps its
                // first value.
                exampaperbeandao.update(exampaperdata);
            } else {
                TableOfExampaperData exampaperdatabean = new TableOfExampaperData(null, dailyPracticeBean.getFlag(),
                        dailyPracticeBean.getData().getCtype(),
                        exampaper_id, paper_type,
                        dailyPracticeBeanstr);
                exampaperbeandao.insert(exampaperdatabean);
            }

        }

    }

    /**
     * 根据试卷id获取试卷的数据
     *
     * @param exampaper_id
     * @return
     */
    public static TableOfExampaperData getExampaperdata(String exampaper_id) {
        // Returns the stored paper row for this id, or null; getReportResult and
        // getWrongParseResult repeat the same query inline.
        LogUtil.e("exampaper_id=======", exampaper_id);
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        TableOfExampaperData findExampaperdata = exampaperbeandao
                .queryBuilder()
                .where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaper_id))
                .build()
                .unique();
        return findExampaperdata;
    }

    /**
     * 插入或者更新存储用户交的答案
     *
     * @param tableOfMyAnswerBean
     */
    public static void insertOrUpdataMyAnswerdata(TableOfMyAnswerBean tableOfMyAnswerBean) {
        TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // Answer records are keyed by answer id; a match means a later save of the same answer
        // sheet.
        TableOfMyAnswerBean findMyAnswer = myAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(tableOfMyAnswerBean.getAnswer_id())).build().unique();
        if (findMyAnswer != null) {
            // Start time and parameters are only replaced when the new bean carries them, so a
            // null field keeps the stored value.
            String answertime = tableOfMyAnswerBean.getStarttime();
            if (answertime != null) {
                findMyAnswer.setStarttime(answertime);
            }
            String answervalue = tableOfMyAnswerBean.getParameters();
            if (answervalue != null) {
                findMyAnswer.setParameters(answervalue);
            }
            String answer_id = tableOfMyAnswerBean.getAnswer_id();
            // An empty id or one already holding the marker "answerid" is replaced by "answerid"
            // plus the current time, so a record that has no server id gets a new marker on each
            // save. An empty id on the new bean throws nothing here, but a null id throws on
            // equals.
            if (answer_id.equals("") || answer_id.contains("answerid")) {
                // 如果没有answer_id   给一个标识  用当前的时间截替代
                findMyAnswer.setAnswer_id("answerid" + System.currentTimeMillis());
            }
            // Use time differs from the fields above: an empty string also keeps the stored value,
            // not only null.
            String usetime = tableOfMyAnswerBean.getUsetime();
            if (!TextUtils.isEmpty(usetime)) {
                findMyAnswer.setUsetime(usetime);
            }
            myAnswerBeanDao.update(findMyAnswer);
        } else {
            // With no record for this answer id the bean is inserted whole.
            myAnswerBeanDao.insert(tableOfMyAnswerBean);
        }

    }

    /**
     * 获取用户所有数据
     *
     * @return
     */
    public static List<TableOfMyAnswerBean> getAllMyAnswers() {
        TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // Returns every answer record with no filter, including ones already sent.
        List<TableOfMyAnswerBean> myAnswerBeenlist = tableOfMyAnswerBeanDao.queryBuilder()
                .build()
                .list();
        return myAnswerBeenlist;
    }

    /**
     * 获取还没有上传到服务器的用户答案数据
     *
     * @return
     */
    public static List<TableOfMyAnswerBean> getAllUnUploadToServerMyAnswers() {
        TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // Records whose Commit_complete is "0" are the ones not yet sent.
        List<TableOfMyAnswerBean> myAnswerBeenlist = tableOfMyAnswerBeanDao.queryBuilder()
                .where(TableOfMyAnswerBeanDao.Properties.Commit_complete.eq("0"))
                .build()
                .list();
        if (myAnswerBeenlist != null) {
            for (int i = 0; i < myAnswerBeenlist.size(); i++) {
                // Marker ids made by insertOrUpdataMyAnswerdata are cleared on the returned beans
                // so they go out with an empty answer id; the change is not written back to the
                // table here.
                if (myAnswerBeenlist.get(i).getAnswer_id().contains("answerid")) {
                    myAnswerBeenlist.get(i).setAnswer_id("");
                }
            }
        }
        return myAnswerBeenlist;
    }

    /**
     * 查找答题报告结果
     *
     * @param exampaperid
     * @param answerid
     * @return
     */
    public static String getReportResult(String exampaperid, String answerid) {
        // Builds the report for one answer sheet by joining the stored paper with the stored
        // answers and counting right and total answers per part.
        TableOfExampaperDataDao tableOfExampaperDataDao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // Both lookups must succeed; otherwise the method returns an empty string instead of a
        // report.
        TableOfExampaperData findExampaperdata = tableOfExampaperDataDao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaperid)).build().unique();
        TableOfMyAnswerBean findMyAnswer = myAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(answerid)).build().unique();
        if (findExampaperdata != null && findMyAnswer != null) {
            Gson gson = new Gson();
            DailyPracticeBean dailyPracticeBean = gson.fromJson(findExampaperdata.getJsenoftheexampaperbean(), DailyPracticeBean.class);
            List<MyAnswerDataBean> myanswerdatalist = new ArrayList<>();
            // Parameters are parsed by string splitting, not by Gson. Example:
            // {"12_1_305_1":"A","12_6_306_2":""} loses its braces, then splits on quote-comma into
            // "12_1_305_1":"A and "12_6_306_2":"".
            String datalist = findMyAnswer.getParameters().replace("{", "").replace("}", "");
            String[] dataarray = datalist.split("\",");
            for (int m = 0; m < dataarray.length; m++) {
                // Only the text between the first and second colon is kept as the answer; an entry
                // with no colon throws when split[1] is read.
                String[] split = dataarray[m].split(":");
                String[] firstpart = split[0].replace("\"", "").split("_");
                String myanswer = "";
                // Quotes are stripped from the answer, so "A becomes A and "" becomes the empty
                // string, which later counts as not answered.
                if (!TextUtils.isEmpty(split[1])) {
                    myanswer = split[1].replace("\"", "");
                }
                MyAnswerDataBean myAnswerData = new MyAnswerDataBean();
                DataBean dataBean = new DataBean();
                // The key must have four underscore parts, read as paper part id, model, question
                // id and current number; fewer parts throw. Example: 12_1_305_1 gives part 12,
                // model 1, question 305, number 1.
                dataBean.setExampaper_paperid(firstpart[0]);
                dataBean.setExampaper_model(firstpart[1]);
                dataBean.setExampaper_questionid(firstpart[2]);
                dataBean.setExampaper_currentnum(firstpart[3]);
                myAnswerData.setDataBean(dataBean);
                myAnswerData.setMyanswer(myanswer);
                LogUtil.e("myanswer", "===" + myanswer);
                myanswerdatalist.add(myAnswerData);
            }
            // The report is built from fresh beans; right and total per part are kept as strings,
            // with an empty string meaning zero.
            ReportCardBean reportCardBean = new ReportCardBean();
            ReportDataBean reportdatabean = new ReportDataBean();
            List<BodysBean> bodys = new ArrayList<>();
            // One body per paper part, each starting with an empty question list, so every part
            // appears in the report even with no questions.
            for (int i = 0; i < dailyPracticeBean.getData().getPart().size(); i++) {
                BodysBean body = new BodysBean();
                List<QListBean> q_list = new ArrayList<>();
                body.setBodyid(dailyPracticeBean.getData().getPart().get(i).getPart_id());
                body.setBodyname(dailyPracticeBean.getData().getPart().get(i).getPart_name());
                body.setQ_list(q_list);
                LogUtil.e("body", "===" + body.toString());
                bodys.add(body);
            }
            // Each question goes to the first body whose id equals its paper id; questions whose
            // paper id matches no part are left out.
            for (int i = 0; i < dailyPracticeBean.getData().getData().size(); i++) {
                for (int j = 0; j < bodys.size(); j++) {
                    if (dailyPracticeBean.getData().getData().get(i).getExampaper_paperid().equals(bodys.get(j).getBodyid())) {
                        QListBean qListBean = new QListBean();
                        qListBean.setQ_id(dailyPracticeBean.getData().getData().get(i).getExampaper_currentnum());
                        qListBean.setQuestion_id(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid());
                        // Only the first answer with the same question id is used; a question with
                        // no answer is still listed, but with no q_type and without raising the
                        // part total.
                        for (int k = 0; k < myanswerdatalist.size(); k++) {
                            if (dailyPracticeBean.getData().getData().get(i).getExampaper_questionid().equals
                                    (myanswerdatalist.get(k).getDataBean().getExampaper_questionid())) {

                                // Questions with model "6" have no key comparison: any non-empty
                                // answer counts as right (q_type "0"), an empty one as not
                                // answered ("2").
                                if (TextUtils.equals("6", dailyPracticeBean.getData().getData().get(i).getExampaper_model())) {
                                    if (TextUtils.isEmpty(myanswerdatalist.get(k).getMyanswer())) {
                                        qListBean.setQ_type("2");
                                    } else {
                                        qListBean.setQ_type("0");
                                        // 判断回答对的题目列表和总题目列表是否有数值
                                        if (TextUtils.isEmpty(bodys.get(j).getRight())) {
                                            bodys.get(j).setRight("1");
                                        } else {
                                            bodys.get(j).setRight(Integer.parseInt(bodys.get(j).getRight()) + 1 + "");
                                        }
                                    }
                                } else {
                                    // Other questions are right only on an exact, case-sensitive
                                    // string match with the correct answer; a null correct answer
                                    // throws here.
                                    if (dailyPracticeBean.getData().getData().get(i).getExampaper_correctanswer().equals(myanswerdatalist.get(k).getMyanswer())) {
                                        // 回答正确的题目数量
                                        // 判断回答对的题目列表和总题目列表是否有数值
                                        if (TextUtils.isEmpty(bodys.get(j).getRight())) {
                                            bodys.get(j).setRight("1");
                                        } else {
                                            bodys.get(j).setRight(Integer.parseInt(bodys.get(j).getRight()) + 1 + "");
                                        }
                                        // 判断状态 是 作对还是做错 还是未作
                                        qListBean.setQ_type("0");
                                    } else {
                                        // A wrong answer is split by content: empty gives "2" (not
                                        // answered), anything else gives "1" (wrong).
                                        if (myanswerdatalist.get(k).getMyanswer().equals("")) {
                                            qListBean.setQ_type("2");
                                        } else {
                                            qListBean.setQ_type("1");
                                        }

                                    }
                                }
                                // 判断总体题目列表是否有数值
                                if (TextUtils.isEmpty(bodys.get(j).getTotal())) {
                                    // Total counts answered and unanswered questions that have an
                                    // answer entry. Example: right "" becomes "1", then "2" on the
                                    // next right answer.
                                    bodys.get(j).setTotal("1");
                                } else {
                                    bodys.get(j).setTotal(Integer.parseInt(bodys.get(j).getTotal()) + 1 + "");
                                }
                                // Stops after the first matching answer so a question is never
                                // counted twice.
                                break;
                            }

                        }

                        // The question is appended to its part whether or not an answer was found,
                        // then the loop moves on to the next question.
                        List<QListBean> listBeen = bodys.get(j).getQ_list();
                        listBeen.add(qListBean);
                        bodys.get(j).setQ_list(listBeen);
                        break;
                    }
                }
            }

            InfoBean info = new InfoBean();
            // The overall total is the number of questions in the paper, not the sum of the part
            // totals, so questions without answers or without a part still count.
            info.setTotal("" + dailyPracticeBean.getData().getData().size());
            int rightnum = 0;
            // Overall right is the sum of the part counts, with an empty count taken as zero.
            // Example: parts with "3", "" and "2" give 5.
            for (int i = 0; i < bodys.size(); i++) {
                if (!TextUtils.isEmpty(bodys.get(i).getRight())) {
                    rightnum = rightnum + Integer.parseInt(bodys.get(i).getRight());
                }
            }
            info.setRight(rightnum + "");
            // Both commit time and times are taken from the stored start time.
            info.setCommit_time(findMyAnswer.getStarttime());
            info.setTimes(findMyAnswer.getStarttime());
            info.setPaper_type(findMyAnswer.getPaper_type());
            reportdatabean.setInfo(info);
            reportdatabean.setBodys(bodys);
            reportCardBean.setFlag("1");
            reportCardBean.setMsg("获取成功");
            reportCardBean.setData(reportdatabean);
            // The report is returned as JSON with flag "1" and the success message.
            return gson.toJson(reportCardBean);
        } else {
            // An empty string signals that the paper or the answer sheet was not found.
            return "";
        }

    }

    /**
     * Builds the wrong-question list for one answer sheet: the stored paper's questions are copied
     * into wrong-question beans, graded against the stored answers, and kept according to
     * parseType.
     */
    public static String getWrongParseResult(String parseType, String exampaperid, String answerid) {
        TableOfExampaperDataDao tableOfExampaperDataDao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        TableOfMyAnswerBeanDao myAnswerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        TableOfExampaperData findExampaperdata = tableOfExampaperDataDao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaperid)).build().unique();
        TableOfMyAnswerBean findMyAnswer = myAnswerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(answerid)).build().unique();
        // As in getReportResult, a missing paper or answer record yields an empty string.
        if (findExampaperdata != null && findMyAnswer != null) {
            Gson gson = new Gson();
            DailyPracticeBean dailyPracticeBean = gson.fromJson(findExampaperdata.getJsenoftheexampaperbean(), DailyPracticeBean.class);
            List<MyAnswerDataBean> myanswerdatalist = new ArrayList<>();
            String datalist = findMyAnswer.getParameters().replace("{", "").replace("}", "");
            // Splitting on quote-comma, as the report parser does, keeps commas inside a quoted
            // answer value from breaking an entry, so both parsers read the same parameters alike.
            String[] dataarray = datalist.split("\",");
                // The same hand parsing as getReportResult: each entry's key gives part, model,
                // question id and number, and the answer loses its quotes; a key with fewer than
                // four parts or an entry with no colon throws.
                for (int m = 0; m < dataarray.length; m++) {
                    String[] split = dataarray[m].split(":");
                    String[] firstpart = split[0].replace("\"", "").split("_");
                    String myanswer = "";
                    if (!TextUtils.isEmpty(split[1])) {
                        myanswer = split[1].replace("\"", "");
                    }
                    MyAnswerDataBean myAnswerData = new MyAnswerDataBean();
                    DataBean dataBean = new DataBean();
                    dataBean.setExampaper_paperid(firstpart[0]);
                    dataBean.setExampaper_model(firstpart[1]);
                    dataBean.setExampaper_questionid(firstpart[2]);
                    dataBean.setExampaper_currentnum(firstpart[3]);
                    myAnswerData.setDataBean(dataBean);
                    myAnswerData.setMyanswer(myanswer);
                    myanswerdatalist.add(myAnswerData);

                }
            WrongTopicBean wrongTopicBean = new WrongTopicBean();
            DataBeanX dataBeanX = new DataBeanX();
            // Collected ids and paper images are copied from the paper unchanged, so the result
            // carries them whatever questions are kept.
            List<String> wrongCollecteds = new ArrayList<>();
            List<String> examPaperCollected = dailyPracticeBean.getData().getCollected();
            wrongCollecteds.addAll(examPaperCollected);
            dataBeanX.setCollected(wrongCollecteds);
            List<ExampaperImgBean> wrongImgs = new ArrayList<>();
            // addAll throws if the paper JSON has no image list, as it does for the collected list
            // above.
            List<ExampaperImgBean> exampaperImgs = dailyPracticeBean.getData().getExampaper_img();
            wrongImgs.addAll(exampaperImgs);
            dataBeanX.setExampaper_img(wrongImgs);
            List<DataWrongBean> dataWrongBeans = new ArrayList<>();
            // Every question's fields are copied first; whether the bean is kept is decided only
            // after its answer is found.
            for (int i = 0; i < dailyPracticeBean.getData().getData().size(); i++) {
                DataBean paperInfoBean = dailyPracticeBean.getData().getData().get(i);
                DataWrongBean dataWrongBean = new DataWrongBean();
                dataWrongBean.setWrongtopic_typename(paperInfoBean.getExampaper_typename());
                dataWrongBean.setWrongtopic_type(paperInfoBean.getExampaper_typeid());
                dataWrongBean.setWrongtopic_model(paperInfoBean.getExampaper_model());
                dataWrongBean.setWrongtopic_title(paperInfoBean.getExampaper_title());
                dataWrongBean.setWrongtopic_titleimg(paperInfoBean.getExampaper_titleimg());
                dataWrongBean.setWrongtopic_material(paperInfoBean.getExampaper_material());
                List<ExampaperContentBean> exampaperContents = paperInfoBean.getExampaper_content();
                List<WrongtopicContentBean> wrongtopicContentList = new ArrayList<>();
                // Options are copied one by one with name, title and title image only.
                for (ExampaperContentBean exampaperContent : exampaperContents) {
                    WrongtopicContentBean wrongtopicContentBean = new WrongtopicContentBean();
                    wrongtopicContentBean.setWrongtopic_selectname(exampaperContent.getExampaper_selectname());
                    wrongtopicContentBean.setWrongtopic_selecttitle(exampaperContent.getExampaper_selecttitle());
                    wrongtopicContentBean.setWrongtopic_selecttitleimg(exampaperContent.getExampaper_selecttitleimg());
                    wrongtopicContentList.add(wrongtopicContentBean);

                }
                dataWrongBean.setWrongtopic_content(wrongtopicContentList);
                dataWrongBean.setWrongtopic_correctanswer(paperInfoBean.getExampaper_correctanswer());
                dataWrongBean.setWrongtopic_parsing(paperInfoBean.getExampaper_parsing());
                dataWrongBean.setWrongtopic_parsing_img(paperInfoBean.getExampaper_parsingimg());
                dataWrongBean.setWrongtopic_parsing_video(paperInfoBean.getExampaper_parsingvideo());
                dataWrongBean.setWrongtopic_parsing_music(paperInfoBean.getExampaper_parsingmusic());
                dataWrongBean.setWrongtopic_site(paperInfoBean.getExampaper_site());
                dataWrongBean.setWrongtopic_paperid(paperInfoBean.getExampaper_paperid());
                dataWrongBean.setWrongtopic_papername(paperInfoBean.getExampaper_papername());
                dataWrongBean.setWrongtopic_questionid(paperInfoBean.getExampaper_questionid());

                // The first answer with the same question id decides the flag; a question with no
                // answer entry is never added to the list.
                for (int k = 0; k < myanswerdatalist.size(); k++) {
                    if (dailyPracticeBean.getData().getData().get(i).getExampaper_questionid().equals
                            (myanswerdatalist.get(k).getDataBean().getExampaper_questionid())) {
                        String myanswer = myanswerdatalist.get(k).getMyanswer();
                        dataWrongBean.setUser_correctanswer(myanswer);
                        // For model "6" an empty answer is kept with flag "2"; a non-empty one
                        // gets flag "0" and is not added, even when parseType is "2".
                        if (TextUtils.equals("6", dailyPracticeBean.getData().getData().get(i).getExampaper_model())) {
                            if (TextUtils.isEmpty(myanswerdatalist.get(k).getMyanswer())) {
                                dataWrongBean.setFlag("2");
                                dataWrongBeans.add(dataWrongBean);
                            } else {
                                dataWrongBean.setFlag("0");
                            }
                        } else {
                            // Other questions compare the answer with the correct answer as exact
                            // strings; a null correct answer throws.
                            if (dailyPracticeBean.getData().getData().get(i).getExampaper_correctanswer().equals(myanswerdatalist.get(k).getMyanswer())) {
                                // 判断状态 是 作对还是做错 还是未作
                                dataWrongBean.setFlag("0");
                                // 答对的题目只在 parseType 为 2 时加入列表
                                if (TextUtils.equals("2", parseType)) {
                                    dataWrongBeans.add(dataWrongBean);
                                }
                            } else {
                                // Not answered ("2") and wrong ("1") questions are always added,
                                // whatever parseType is.
                                if (myanswerdatalist.get(k).getMyanswer().equals("")) {
                                    dataWrongBean.setFlag("2");
                                    dataWrongBeans.add(dataWrongBean);
                                } else {
                                    dataWrongBean.setFlag("1");
                                    dataWrongBeans.add(dataWrongBean);
                                }

                            }
                        }
                        // Stops at the first matching answer so each question is added at most
                        // once.
                        break;

                    }
                }
            }
            // The kept questions keep paper order; the result is serialised with flag "1" and the
            // success message.
            dataBeanX.setData(dataWrongBeans);
            wrongTopicBean.setData(dataBeanX);
            wrongTopicBean.setFlag("1");
            wrongTopicBean.setMsg("获取成功");
            return gson.toJson(wrongTopicBean);


        } else {
            // An empty string tells callers that no parse result could be built.
            return "";
        }

    }

}
