/*
 * Hosts four tab fragments (study, coach, test and mine) in one container, and on a fresh start
 * asks a server whether a newer app version exists. initView creates the fragments, or after
 * recreation recovers them by their class-name tags, and initData then shows the first one. Tab
 * clicks swap the icons and call switchFragment, which tracks the visible fragment in
 * currentFragment. The update path runs isUpdate's signed HTTP request and stores the parsed
 * fields. update_App_Version then compares them with the installed versionName and may show a
 * dialog. EventBus delivers StudyEvents to the coach fragment from initView until onDestroy.
 */
package com.pelvavex.yidongzixishi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.pelvavex.toolslibrary.bean.CheckUpdateBean;
import com.pelvavex.toolslibrary.utils.Sign_Tool;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.event.StudyEvent;
import com.pelvavex.yidongzixishi.fragment.CoachFragment;
import com.pelvavex.yidongzixishi.fragment.MineFragment;
import com.pelvavex.yidongzixishi.fragment.StudyFragment;
import com.pelvavex.yidongzixishi.fragment.TestFragment;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_study)
    ImageView mIvStudy;
    @BindView(R.id.iv_coach)
    ImageView mIvCoach;
    @BindView(R.id.iv_test)
    ImageView mIvTest;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    /**
     * Index into mFragments set by the last tab click: 0 is study, 1 coach, 2 test and 3 mine,
     * which is the order initView fills the list in.
     */
    private int position;

    /**
     * Holds the four tab fragments in tab order. onViewClicked and initData index into it, so its
     * order must stay in step with the position values.
     */
    private ArrayList<BaseFragment> mFragments;
    private StudyFragment studyFragment;
    private CoachFragment coachFragment;
    private TestFragment testFragment;
    private MineFragment mineFragment;
    /**
     * The fragment last shown by switchFragment. It starts null and is null again after
     * recreation, so the first switch has nothing to hide.
     */
    private Fragment currentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. The starting value of
     * 0 makes the first press always show it.
     */
    private long exitTimes = 0;

    @Override
    public int getContentId() {
        return R.layout.activity_yidong_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, so onEventRefresh stops receiving once the
        // activity ends.
        EventBus.getDefault().register(this);
        mFragments = new ArrayList<>();
        // On a fresh start no fragment exists yet, so all four are created. On recreation the
        // fragment manager has already restored any that were added, and each is found by the
        // class-name tag that switchFragment used when adding it.
        if (savedInstanceState == null) {
            studyFragment = StudyFragment.newInstance(null);
            coachFragment = CoachFragment.newInstance(null);
            testFragment = TestFragment.newInstance(null);
            mineFragment = MineFragment.newInstance(null);
        } else {
            studyFragment = (StudyFragment) getSupportFragmentManager().findFragmentByTag(StudyFragment.class.getName());
            // A tab never opened before recreation was never added, so its lookup returns null and
            // a new instance is made.
            if (studyFragment == null) studyFragment = StudyFragment.newInstance(null);
            coachFragment = (CoachFragment) getSupportFragmentManager().findFragmentByTag(CoachFragment.class.getName());
            if (coachFragment == null) coachFragment = CoachFragment.newInstance(null);
            testFragment = (TestFragment) getSupportFragmentManager().findFragmentByTag(TestFragment.class.getName());
            if (testFragment == null) testFragment = TestFragment.newInstance(null);
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
            if (mineFragment == null) mineFragment = MineFragment.newInstance(null);
        }
        mFragments.add(studyFragment);
        mFragments.add(coachFragment);
        mFragments.add(testFragment);
        mFragments.add(mineFragment);
        // The version check runs only on a fresh start, not again on rotation or other recreation.
        if (savedInstanceState == null) {
            //设置升级
            isUpdate();
        } else {
            // Restored fragments come back with their saved visibility, and currentFragment is
            // null, so switchFragment would hide none of them. Hiding every added fragment here
            // leaves initData's switch showing only the first tab.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (BaseFragment fragment : mFragments) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The 1 passed to the Glide target limits an animated drawable to a single loop, so the
        // selected study icon plays once and then stays still.
        Glide.with(this).load(R.drawable.tab_study1).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(mIvStudy, 1));
        // Needs initView to have filled mFragments first. It always opens the study tab, whichever
        // tab was visible before recreation.
        switchFragment(currentFragment, mFragments.get(0));
    }

    /**
     * Shows toFragment and hides fromFragment in one transaction. On first use toFragment is added
     * under its class name, so initView can find it after recreation. Selecting the fragment that
     * is already current does nothing, and fromFragment may be null.
     */
    public void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (currentFragment != toFragment) {
            // currentFragment is updated before the commit, so a repeated click on the same tab is
            // ignored even while the transaction is still pending.
            currentFragment = toFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!toFragment.isAdded()) { // 先判断是否被add过
                if (fromFragment != null) {
                    transaction.hide(fromFragment);
                }
                transaction.add(R.id.fl_container, toFragment, toFragment.getClass().getName()).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                if (fromFragment != null) {
                    transaction.hide(fromFragment);
                }
                transaction.show(toFragment).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }


    /**
     * Each tab click sets position, puts the plain image back on the other three icons and plays
     * the selected tab's animated icon once over a plain placeholder. It then shows the fragment
     * at position.
     */
    @OnClick({R.id.rl_study, R.id.rl_coach, R.id.rl_test, R.id.rl_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_study:
                position = 0;
                Glide.with(this).load(R.drawable.tab_study1).placeholder(R.drawable.tab_study).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(mIvStudy, 1));
                mIvCoach.setImageResource(R.drawable.tab_coach);
                mIvTest.setImageResource(R.drawable.tab_test);
                mIvMine.setImageResource(R.drawable.table_mine_my);
                break;
            case R.id.rl_coach:
                position = 1;
                mIvStudy.setImageResource(R.drawable.tab_study);
                Glide.with(this).load(R.drawable.tab_coach2).placeholder(R.drawable.tab_coach).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(mIvCoach, 1));
                mIvTest.setImageResource(R.drawable.tab_test);
                mIvMine.setImageResource(R.drawable.table_mine_my);
                break;
            case R.id.rl_test:
                position = 2;
                mIvStudy.setImageResource(R.drawable.tab_study);
                mIvCoach.setImageResource(R.drawable.tab_coach);
                Glide.with(this).load(R.drawable.tab_test1).placeholder(R.drawable.tab_test).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(mIvTest, 1));
                mIvMine.setImageResource(R.drawable.table_mine_my);
                break;
            case R.id.rl_mine:
                position = 3;
                mIvStudy.setImageResource(R.drawable.tab_study);
                mIvCoach.setImageResource(R.drawable.tab_coach);
                mIvTest.setImageResource(R.drawable.tab_test);
                Glide.with(this).load(R.drawable.tab_mine1).placeholder(R.drawable.tab_mine).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(mIvMine, 1));
                break;
        }
        // If the clicked id matched no case, position keeps its earlier value, and the switch does
        // nothing when that fragment is already current.
        switchFragment(currentFragment, mFragments.get(position));
    }

    /**
     * Scales the view on both axes at once from its size up to 1.3 times and back over 500 ms,
     * slowing down as the animation runs.
     */
    public void showAnim(ImageView iv) {
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(iv, "scaleX", 1, 1.3f, 1);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(iv, "scaleY", 1, 1.3f, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleAnimatorX, scaleAnimatorY);
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * POSTING mode runs this on whichever thread posted the StudyEvent. The method only forwards
     * the event to the coach fragment.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventRefresh(StudyEvent event) {
        coachFragment.setSelectExam(event);
    }


    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the hint exits. A later press shows the hint again and
        // restarts the window, so presses at 0, 2500 and 3000 ms give hint, hint, then exit.
        if ((System.currentTimeMillis() - exitTimes) > 2000) {
            showNormalToast("再次按返回键退出");
            exitTimes = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 升级相关
     */
    private String url = null;
    private String result = null;
    /**
     * appversion through isupdate are written by the response callback and read by
     * update_App_Version. Any of them stays null if parsing fails before it is reached. Only an
     * isupdate of "2" selects the forced dialog; any other value gives the optional one.
     */
    private String appversion = null;//新版本版本号
    private String newappurl = null;//安装包地址
    private TextView toupdate;//立即更新
    private ImageView cancel;
    private String update_message;//新版本升级详情
    private String isupdate;//2：强制更新
    private TextView mTvDialogVersion;
    private TextView dialog_message;
    /**
     * Sends a GET for the latest version info, signed by Sign_Tool over vallist, which holds the
     * same values as the app, request_type and s query parameters in that order. A non-empty
     * response is handed on to update_App_Version.
     */
    private void  isUpdate(){
        Sign_Tool sign = new Sign_Tool();
        ArrayList<String> vallist = new ArrayList<String>();
        vallist.add("20");
        vallist.add("pelvavex_app_version");
        vallist.add("android");
        String sign_str = sign.getSign(vallist);
        url = "http://app.studyportal.example/phone_api/return_url5.php?app=20&request_type=pelvavex_app_version&s=android&sign="
                + sign_str;
        LogUtil.e("url","===="+url);
        OkHttputil.getDataHttp(url, this, new ResponseIF() {
            @Override
            public void getHttpData(String result) {
                LogUtil.e("checkUpdateBean","====="+result);
                // An empty response shows nothing.
                if (!TextUtils.isEmpty(result)){
                    // A parse failure or a null info object is caught here, but update_App_Version
                    // still runs afterwards. Its guard then shows nothing while appversion or
                    // newappurl is missing.
                    try{
                        Gson gson = new Gson();
                        CheckUpdateBean checkUpdateBean = gson.fromJson(result,CheckUpdateBean.class);
                        LogUtil.e("checkUpdateBean","====="+checkUpdateBean.toString());
                        appversion = checkUpdateBean.getInfo().getVersion();
                        newappurl= checkUpdateBean.getInfo().getUrl();
                        update_message = checkUpdateBean.getInfo().getExplainapp();
                        isupdate = checkUpdateBean.getInfo().getUpdateapp();
                        LogUtil.e("update_message",update_message+"======"+appversion+"====="+newappurl+"isupdate==="+isupdate);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    update_App_Version();
                }
            }

            @Override
            public void requestError() {

            }

            @Override
            public void requestErrorNet() {

            }
        });
    }

    /**
     * Shows the dialog only when four things hold: the activity is not finishing, the server
     * version and download URL are both non-empty, and the server version string differs from the
     * installed versionName.
     */
    public void update_App_Version() {
        if (!isFinishing() && appversion != null && !appversion.equals("") && !appversion.equals(getVersionName()) && !TextUtils.isEmpty(newappurl)) {
            LogUtil.e("newappurl","===="+newappurl);
            View view = LayoutInflater.from(this).inflate(R.layout.up_dialog, null);
            // The dialog is shown first, and then its window content is replaced with the inflated
            // up_dialog layout.
            final Dialog dialog = new AlertDialog.Builder(this,R.style.FullScreenDialog).create();
            dialog.show();
            dialog.getWindow().setContentView(view);
            toupdate = (TextView) view.findViewById(R.id.update);
            cancel = (ImageView) view.findViewById(R.id.cancel);
            mTvDialogVersion = (TextView) view.findViewById(R.id.tv_dialog_version);
            dialog_message = (TextView) view.findViewById(R.id.dialog_message);
            // In the forced case the close icon is hidden and back cannot dismiss the dialog, so
            // the update button is the only way out. It opens newappurl through an ACTION_VIEW
            // intent, and a failure to start that intent is only logged.
            if (isupdate.equals("2")) {// 强制更新
                cancel.setVisibility(View.GONE);
                dialog.setCancelable(false);
                toupdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent it = new Intent("android.intent.action.VIEW");
                            it.setData(Uri.parse(newappurl));
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
            }else{//非强制更新
                String net_version = appversion;//网络版本
                String current_version  = getVersionName();//当前版本
                // Only a strictly newer server version keeps the dialog open. Server 1.2.9 against
                // installed 1.2.10 compares as 1, and 1.0 against 1.0.0 compares as 0. In both
                // cases the dialog, already shown, is dismissed.
                if(compareVersion(current_version, net_version) < 0){
                    LogUtil.e("version====","net_version="+net_version+",current_version=="+current_version);
                    //更新版本
                    mTvDialogVersion.setText("V" + net_version);
                    dialog_message.setText(update_message);
                    //点击升级
                    toupdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent it = new Intent("android.intent.action.VIEW");
                                it.setData(Uri.parse(newappurl));
                                startActivity(it);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });
                    //取消
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }
        }
    }

    // 获取当前版本号
    public String getVersionName() {
        // Reads the installed package's versionName, the string that the server version is
        // compared against.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Compares dotted version strings part by part as numbers and returns -1, 0 or 1 when a is
     * lower than, equal to or higher than b. A missing part counts as 0, so "2.1" equals "2.1.0",
     * and "2.10" beats "2.9" because 10 > 9.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = versionPart(pa, i);
            long y = versionPart(pb, i);
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Returns the leading digits of part i as a number. It returns 0 when i is past the end or
     * when the part starts with no digit: " 3beta" is trimmed and gives 3, while "rc1" gives 0.
     */
    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // The regex keeps only the run of digits at the start of the trimmed part and drops
        // everything after it.
        String digits = parts[i].trim().replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    @Override
    protected void onDestroy() {
        // Unregistration follows super.onDestroy and ends delivery to onEventRefresh.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
