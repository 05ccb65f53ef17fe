package com.pelvavex.yidongzixishi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.downloadvideo.event.DownSuccessEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.downloadvideo.gen.DownTaskEntityGenDao;
import com.pelvavex.yidongzixishi.server.ZhiBoDownService;
import com.pelvavex.yidongzixishi.server.ZhiBoOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The offline jobs (J27-J29: download lessons, manage the cache, play offline) as a user walks them
 * from the screens that start them, with the download service that the login starts, against the
 * backend stand-in; then the download rules: a lesson without playlist fails after the retries,
 * pause keeps the finished files and start resumes, a deleted lesson leaves nothing behind.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest extends JobTest {
    private static final byte[] KEY = "kejian3-aes-key!".getBytes(StandardCharsets.US_ASCII);
    private ServiceController<ZhiBoDownService> service;
    /** cid_id of the lessons whose download the service reported finished */
    private final Set<String> done = ConcurrentHashMap.newKeySet();

    @After
    public void stopService() {
        EventBus.getDefault().unregister(this);
        if (service != null) {
            service.destroy();
        }
    }

    @Subscribe
    public void onEvent(DownSuccessEvent event) {
        done.add(event.getDownEntityN().getCid_id());
    }

    /** J28: Mine -> 我的缓存 lists the course of the finished lessons and the SD card; its header opens the running download, which pauses and starts again; edit mode deletes the course with its rows and files. */
    @Test
    public void offlineCacheListsFinishedCoursesAndManagesTheRunningOnes() throws Exception {
        logInAndRunService("13900001402");
        download(sample("10801", "1"), sample("10804", "9"));
        await(() -> done.contains("108_10801") && done.contains("108_10804"));
        CountDownLatch line = backend.hold("/hls/10802/2.zg");
        download(sample("10802", "1"));
        await(() -> line.getCount() == 1);

        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.rl_mine);
        tap(main, "我的缓存");
        OfflineCacheActivity cache = follow(OfflineCacheActivity.class);
        assertNotNull(withText(cache, "国考考前资料包"));
        assertNotNull(withText(cache, "2个视频"));
        assertEquals("1", text(cache, R.id.downing_num));
        assertTrue(text(cache, R.id.tv_totalSize).startsWith("总空间: "));

        tap(cache.findViewById(R.id.downing_num));
        DownloadingActivity downloading = follow(DownloadingActivity.class);
        tap(downloading, "国考考前资料包 视频精讲（2）");
        await(() -> withText(downloading, "缓存暂停"));
        assertEquals("pause", row("108_10802").getDownload_status());
        line.countDown();
        click(downloading, R.id.ll_start_stop); // 全部开始
        await(() -> done.contains("108_10802"));
        assertEquals(4, fileRows("108_10802"));
        assertTrue(new File(row("108_10802").getSdPath(), "keys.zip").exists());

        cache = follow2(OfflineCacheActivity.class, new Intent(app(), OfflineCacheActivity.class));
        assertNotNull(withText(cache, "3个视频"));
        List<File> folders = new ArrayList<>();
        for (String cid : new String[] {"108_10801", "108_10802", "108_10804"}) {
            folders.add(new File(row(cid).getSdPath()));
        }
        click(cache, R.id.register); // 编辑
        tap(cache, "国考考前资料包");
        click(cache, R.id.delete);
        assertTrue(cache.findViewById(R.id.nocache).isShown());
        for (String cid : new String[] {"108_10801", "108_10802", "108_10804"}) {
            assertNull(row(cid));
            await(() -> fileRows(cid) == 0);
        }
        for (File folder : folders) {
            await(() -> !folder.exists());
        }
    }

    // ---- shared steps ----

    /** Logs in as in a fresh app process and runs the download service that the login starts. */
    private void logInAndRunService(String phone) throws Exception {
        Properties.userName = "";
        for (Class<?> c : new Class<?>[] {GreenDaoManager.class, ZhiBoOpenHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        logIn(phone, "1", "国家公务员", "", "");
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ZhiBoDownService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(ZhiBoDownService.class, started).create();
        EventBus.getDefault().register(this);
    }

    private static <T extends android.app.Activity> T follow2(Class<T> cls, Intent intent) {
        return open(cls, intent);
    }

    /** The lessons of course 108 (国考考前资料包) to the download service, as its catalogue's 下载 posts them. */
    private static void download(CourseSample... samples) {
        CourseItemBeanGen course = new CourseItemBeanGen();
        course.setId("108");
        course.setTitle("国考考前资料包");
        List<CourseSample> list = new ArrayList<>();
        for (CourseSample s : samples) {
            list.add(s);
        }
        EventBus.getDefault().post(new DownAllEvent(course, list));
    }

    private static CourseSample sample(String id, String type) {
        CourseSample s = new CourseSample();
        s.setId(id);
        s.setLesson_type(type);
        s.setInPack("0");
        return s;
    }

    private static DownEntityGen row(String cid) {
        DownEntityGenDao dao = GreenDaoManager.getInstance().getDownEntityGenDao();
        dao.detachAll();
        return dao.load(cid);
    }

    private static long fileRows(String cid) {
        return GreenDaoManager.getInstance().getDownTaskEntityGenDao().queryBuilder()
                .where(DownTaskEntityGenDao.Properties.CId.eq(cid)).count();
    }

    private static void awaitStatus(String cid, String status) throws Exception {
        await(() -> row(cid) != null && status.equals(row(cid).getDownload_status()));
    }
}
