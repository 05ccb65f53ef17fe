/*
 * Shows the splash layout for two seconds, then opens the guide, login, subject or main screen.
 * Before the delay it reads the saved phone number's user row for a city, fetches a sid if none is
 * stored, and posts a user-log request when the city differs from the one last recorded in
 * preferences. Without a connection it only shows a toast, and the timed navigation still runs.
 * The login and guide flags are read before the delay, but the user row is fetched again when the
 * timer fires.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.GetSidUtil;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import okhttp3.FormBody;

public class SplashActivity extends BaseActivity {

    /**
     * Both start empty, so when no phone or user row is found the city-change check below is
     * skipped and no log is posted.
     */
    private String cityId="";
    private String cityName="";
    @Override
    public int getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String phone = UserDataUtil.getPhone(this);
        if (!TextUtils.isEmpty(phone)){
            //如果有手机号数据，查找用户数据表中对应的用户数据
            TableOfUserinfoBean sqlDataOfUserInfo = GreenDaoUtil.getUserData(phone);
            if (sqlDataOfUserInfo!=null){
                //获取城市id和城市名称
                cityId=sqlDataOfUserInfo.getCityId();
                cityName=sqlDataOfUserInfo.getCityName();
            }
            }
            // Runs whether or not a phone number was found.
            boolean isNetConnected = NetMonitorUtil.isNetworkConnected(this);
            if (isNetConnected){
                String sid = UserDataUtil.getSid(this);
                // No sid is stored yet, so one is requested; the navigation below does not wait
                // for it.
                if (TextUtils.isEmpty(sid)){
                    //sid为空时，需要获取一次sid
                    GetSidUtil.getInstance(this).getSid();
                }
                // "splashCityId" holds the city last reported. For example, stored "" and user
                // city "12" posts once and stores "12"; a later launch with "12" posts nothing.
                String splashCityId = (String) SpUtil.get(this, "splashCityId", "");
                if (!TextUtils.isEmpty(cityId)&&!TextUtils.equals(splashCityId,cityId)){
                    //城市与上次记录的不同时，记录新城市并上报一次用户日志
                    SpUtil.put(this,"splashCityId",cityId);
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("area_id",cityId);
                    builder.add("area_name",cityName);
                    builder.add("source", "3");
                    // All three callbacks are empty, so the response and any failure are ignored.
                    OkHttputil.postDataHttp(builder, "http://www.study-room.example/publicApp/User_log", this, new ResponseIF() {
                        @Override
                        public void getHttpData(String responseResult) {

                        }

                        @Override
                        public void requestError() {

                        }

                        @Override
                        public void requestErrorNet() {

                        }
                    });
                }
            }else {
                showNormalToast("请连接网络");
            }
            // Read now, before the delay; the runnable uses these captured values, not values read
            // when it runs.
            boolean isLogin = UserDataUtil.getIsLogin(this);
            boolean isGuideEnter = UserDataUtil.getIsGuideEnter(this);
            // The Handler is created on the thread running initView, and the runnable runs on that
            // thread 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //根据用户数据、引导页和登录状态决定跳转的页面
                    Intent intent=new Intent();
                    // The phone and user row are read again when the timer fires rather than
                    // reusing the values from initView.
                    String phone = UserDataUtil.getPhone(SplashActivity.this);
                    TableOfUserinfoBean sqlDataOfUserInfo = GreenDaoUtil.getUserData(phone);
                    if (sqlDataOfUserInfo!=null){
                        //数据表内存有用户信息
                        String examName = sqlDataOfUserInfo.getExamName();
                        String examId = sqlDataOfUserInfo.getExamId();
                        LogUtil.e("isGuideEnter","==="+isGuideEnter);
                        LogUtil.e("examName","==="+examName);
                        LogUtil.e("examId","==="+examId);
                        LogUtil.e("isLogin","==="+isLogin);
                        // With a stored row: no guide yet goes to the guide, not logged in goes to
                        // login, and logged in goes to main only if both exam name and exam id are
                        // non-empty, otherwise to subject selection.
                        if (isGuideEnter){
                            //已经看过引导界面
                            if (isLogin){
                                //已经登录成功
                                if (!TextUtils.isEmpty(examName)&&!TextUtils.isEmpty(examId)){
                                    //已经选中科目
                                    intent.setClass(SplashActivity.this,MainActivity.class);
                                }else{
                                    //未选中科目
                                    intent.setClass(SplashActivity.this,SubjectActivity.class);
                                }
                            }else {
                                //没有登录，跳转登录界面
                                intent.setClass(SplashActivity.this,LoginActivity.class);
                            }
                        }else {
                            //引导界面没有执行过，需要先执行引导界面
                            intent.setClass(SplashActivity.this,GuideActivity.class);
                        }
                    }else {
                        //数据表内无用户信息
                        if (isGuideEnter){
                            //已看过引导界面，进入登录界面
                            intent.setClass(SplashActivity.this,LoginActivity.class);
                        }else {
                            //未看过引导界面，进入引导页
                            intent.setClass(SplashActivity.this,GuideActivity.class);
                        }
                    }
                    // finish() closes the splash so Back from the next screen does not return to
                    // it.
                    startActivity(intent);
                    finish();
                }
            },2000);
        }
    }
