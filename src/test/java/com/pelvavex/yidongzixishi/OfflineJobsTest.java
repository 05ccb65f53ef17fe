package com.pelvavex.yidongzixishi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownSuccessEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.downloadvideo.gen.DownTaskEntityGenDao;
import com.pelvavex.downloadvideo.util.CipherUtil;
import com.pelvavex.downloadvideo.util.ZipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The offline jobs (J27-J29: download lessons, manage the cache, play offline) as a user walks them
 * from the screens that start them, with the download service that the login starts, against the
 * backend stand-in; then the download rules: a lesson without playlist fails after the retries,
 * pause keeps the finished files and start resumes, a deleted lesson leaves nothing behind.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest extends JobTest {
    /**
     * These are the 16 bytes the server's key file holds; the unpacked 1.keys must equal them byte
     * for byte.
     */
    private static final byte[] KEY = "0123456789:;<=>?".getBytes(StandardCharsets.US_ASCII);
    /** cid_id of the lessons whose download the service reported finished */
    private final Set<String> done = ConcurrentHashMap.newKeySet();
    /** cid_id and status of each progress report */
    private final Set<String> progress = ConcurrentHashMap.newKeySet();

    /**
     * EventBus.getDefault() lives for the whole JVM, so a registration left behind would keep
     * filling this instance's sets in later tests.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribers run on the posting thread, the service's worker, which is why the sets are
     * concurrent.
     */
    @Subscribe
    public void onEvent(DownSuccessEvent event) {
        done.add(event.getDownEntityN().getCid_id());
    }

    @Subscribe
    public void onEvent(DownProgressEvent event) {
        // The entry is the cid_id and the status joined by a space, as in "108_10801 downing".
        progress.add(event.getDownEntityN().getCid_id() + " " + event.getDownEntityN().getDownload_status());
    }

    /** J27: 下载 on an enrolled course puts its catalogue in download mode; the chosen lessons download through the service into the user's DownLoad folder, keys encrypted, rows complete; a cached lesson says so when tapped. */
    @Test
    @Config(qualifiers = "h1200dp") // a tall phone: the whole download list on the screen
    public void chosenLessonsOfTheCatalogueDownloadForOfflineUse() throws Exception {
        logInAndRunService("13900001401");
        CourseDetailsActivity d = details("108");
        click(d, R.id.couserdetial_lijibaoming); // the free course is enrolled first (J20)
        // Download mode needs both the button shown and the download list loaded; clicking earlier
        // finds nothing to list.
        await(() -> d.findViewById(R.id.couserdetial_xiazai).isShown() && d.muluFragment.datalistdownload.size() > 0);
        click(d, R.id.couserdetial_xiazai);
        assertNotNull(withText(d, "1. [视频] 国考考前资料包 视频精讲（1）"));
        click(d, R.id.all_select_button); // 全选: the videos and the material
        tap(d, "5. [视频] 国考考前资料包 视频精讲（5）"); // chosen off again
        tap(d, "4. [资料] 国考考前资料包 资料（4）"); // this one from its own page below
        // The button counts the chosen lessons; the two taps after 全选 bring it to 2.
        assertEquals("确定缓存（2）", text(d, R.id.chakanhuancun));
        click(d, R.id.chakanhuancun);
        assertEquals("查看缓存", text(d, R.id.chakanhuancun));
        await(() -> done.containsAll(Arrays.asList("108_10801", "108_10802")));
        assertTrue(progress.contains("108_10801 downing"));
        // A lesson taken off the choice never gets a row.
        assertNull(row("108_10805"));
        CourseDetailsActivity again = details("108");
        await(() -> again.findViewById(R.id.couserdetial_xiazai).isShown() && again.muluFragment.datalistdownload.size() > 0);
        click(again, R.id.couserdetial_xiazai);
        tap(again, "1. [视频] 国考考前资料包 视频精讲（1）"); // already cached
        assertEquals("已缓存", toast());

        CourseSample material = sample("10804", "9");
        material.setMaterial_type("zip");
        MaterialActivity page = open(MaterialActivity.class, new Intent(app(), MaterialActivity.class)
                .putExtra("courseSample", material).putExtra("course_id", "108").putExtra("title", "国考考前资料包"));
        await(() -> withText(page, "国考考前资料包 资料（4）.zip"));
        click(page, R.id.btn_download);
        await(() -> page.findViewById(R.id.btn_openwithotherapp).isShown());
        assertTrue(done.contains("108_10804"));
        File downLoad = new File(Environment.getExternalStorageDirectory(), "offcnitc/yidongzixishi/13900001401/DownLoad");
        for (String id : new String[] {"10801", "10802"}) {
            DownEntityGen video = row("108_" + id);
            // The folder name is the lesson id followed by the course id, e.g. "10801" + "108" =
            // "10801108".
            File folder = new File(downLoad, id + "108");
            assertEquals(folder.getPath(), video.getSdPath());
            // Each video has four file rows.
            assertEquals(4, fileRows("108_" + id));
            for (String name : new String[] {"0.zg", "1.zg", "2.zg", "test.m3u8", "keys.zip"}) {
                assertTrue(name, new File(folder, name).exists());
            }
            // The plain keys folder is gone once the lesson finishes; only keys.zip stays.
            assertFalse(new File(folder, "keys").exists());
            // ISO-8859-1 maps each byte to one char, so a plain entry name would show up; its
            // absence shows keys.zip is stored encrypted.
            assertFalse(new String(Files.readAllBytes(new File(folder, "keys.zip").toPath()), StandardCharsets.ISO_8859_1).contains("1.keys"));
            // Decrypting with the row's pwd and unzipping must give back exactly the server's key
            // bytes.
            new CipherUtil().decrypt(folder + "/keys.zip", folder + "/keys.zip.temp", video.getPwd());
            new ZipUtil().unZip(folder + "/keys.zip.temp", folder + "/");
            assertArrayEquals(KEY, Files.readAllBytes(new File(folder, "1.keys").toPath()));
        }
        File file = new File(row("108_10804").getM3u8Path());
        assertEquals(new File(downLoad, "10804108"), file.getParentFile());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/material/kaodian.zip").toPath()), Files.readAllBytes(file.toPath()));
    }

    /** J28: Mine -> 我的缓存 lists the course of the finished lessons and the SD card; its header opens the running download, which pauses and starts again; edit mode deletes the course with its rows and files. */
    @Test
    public void offlineCacheListsFinishedCoursesAndManagesTheRunningOnes() throws Exception {
        logInAndRunService("13900001402");
        download(sample("10801", "1"), sample("10804", "9"));
        await(() -> done.contains("108_10801") && done.contains("108_10804"));
        CountDownLatch line = backend.hold("/hls/10802/2.zg");
        download(sample("10802", "1"));
        // A count of 1 is the sign the request for 2.zg has reached the server and is held there,
        // so the lesson is mid-download.
        await(() -> line.getCount() == 1);

        // The stats take block count, free blocks and available blocks; with the default 4096-byte
        // block this is 64 MiB total and 16 MiB available, so 48 MiB count as used. They are
        // registered before the screens open so the cache screen reads them.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16384, 6144, 4096); // 64 MiB, 16 MiB free to the app
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.rl_mine);
        tap(main, "我的缓存");
        // The screen is built through a controller so its lifecycle can be paused and restarted
        // around the downloading screen.
        ActivityController<OfflineCacheActivity> screen = Robolectric.buildActivity(OfflineCacheActivity.class, next(OfflineCacheActivity.class)).setup();
        OfflineCacheActivity cache = screen.get();
        assertNotNull(withText(cache, "国考考前资料包"));
        assertNotNull(withText(cache, "2个视频"));
        assertEquals("1", text(cache, R.id.downing_num));
        // The expected text uses Formatter so it matches the device's own size format.
        assertEquals("总空间: " + Formatter.formatFileSize(app(), 64L << 20) + "/可用空间: " + Formatter.formatFileSize(app(), 16L << 20), text(cache, R.id.tv_totalSize));
        assertEquals(48, ((ProgressBar) cache.findViewById(R.id.progressBar)).getProgress()); // MiB used of 64

        tap(cache.findViewById(R.id.downing_num));
        // The cache screen is paused and stopped as when the downloading screen covers it;
        // restarting it below reloads the list, now with the third video.
        screen.pause().stop();
        DownloadingActivity downloading = follow(DownloadingActivity.class);
        tap(downloading, "国考考前资料包 视频精讲（2）");
        await(() -> withText(downloading, "缓存暂停"));
        assertEquals("pause", row("108_10802").getDownload_status());
        line.countDown();
        click(downloading, R.id.ll_start_stop); // 全部开始
        await(() -> done.contains("108_10802"));
        assertEquals(4, fileRows("108_10802"));
        assertTrue(new File(row("108_10802").getSdPath(), "keys.zip").exists());

        downloading.finish(); // back
        // The list shows "3个视频" only after this reload.
        screen.restart().resume();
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
            // Rows go as the delete is tapped; the file rows and folders are removed later, hence
            // the waits.
            assertNull(row(cid));
            await(() -> fileRows(cid) == 0);
        }
        for (File folder : folders) {
            await(() -> !folder.exists());
        }
    }

    /** J29: a cached course opens its lessons: the video plays from the local server with its key unpacked (and removed on exit), the material unpacks into a folder; edit mode deletes a lesson with its files. */
    @Test
    public void cachedCoursePlaysItsVideoOfflineAndOpensItsMaterial() throws Exception {
        logInAndRunService("13900001403");
        download(sample("10801", "1"), sample("10804", "9"));
        await(() -> done.contains("108_10801") && done.contains("108_10804"));
        File video = new File(row("108_10801").getSdPath());

        OfflineCacheActivity cache = open(OfflineCacheActivity.class, new Intent(app(), OfflineCacheActivity.class));
        tap(cache, "国考考前资料包");
        DownCourseActivity course = follow(DownCourseActivity.class);
        assertEquals("国考考前资料包", text(course, R.id.headTitle));
        assertNotNull(withText(course, "[资料] 国考考前资料包 资料（4）"));
        tap(course, "[视频] 国考考前资料包 视频精讲（1）");
        ActivityController<OffinePlayActivity> play = Robolectric.buildActivity(OffinePlayActivity.class, next(OffinePlayActivity.class)).setup();
        String url = shadowOf((VideoView) play.get().findViewById(R.id.offine_videoview)).getVideoURIString();
        assertEquals("http://127.0.0.1:23456" + video + "/test.m3u8", url);
        String playlist = new String(get(url), StandardCharsets.UTF_8);
        // The playlist refers to the key and the segments by relative names, so the local server
        // resolves them in the lesson's folder.
        assertTrue(playlist, playlist.contains("URI=\"1.keys\"") && playlist.contains("\n0.zg\n"));
        assertArrayEquals(KEY, get("http://127.0.0.1:23456" + video + "/1.keys"));
        // Destroying the player must remove the unpacked key and the decrypted zip.
        play.pause().stop().destroy();
        assertFalse(new File(video, "1.keys").exists());
        assertFalse(new File(video, "keys.zip.temp").exists());

        tap(course, "[资料] 国考考前资料包 资料（4）");
        String folder = next(WenjianmuluActivity.class).getStringExtra("filepath");
        assertEquals(row("108_10804").getSdPath() + "/804_kaodian", folder);
        assertTrue(new File(folder, "kaodian/考点梳理.txt").exists());

        // The delete bar shows only in edit mode.
        assertFalse(course.findViewById(R.id.bottemlayout).isShown());
        click(course, R.id.tv_edit);
        tap(course, "[视频] 国考考前资料包 视频精讲（1）");
        click(course, R.id.deletebutton);
        assertNull(withText(course, "[视频] 国考考前资料包 视频精讲（1）"));
        assertNull(row("108_10801"));
        assertFalse(video.exists());
        // Deleting one lesson leaves the other lessons of the course.
        assertNotNull(row("108_10804"));
    }

    /** A lesson whose playlist the server hasn't (404) is asked for three times, then fails without a row; the other lesson of the batch downloads. */
    @Test
    public void lessonWithoutPlaylistFailsAfterTheRetriesAndTheBatchGoesOn() throws Exception {
        logInAndRunService("13900001404");
        download("203", "事业单位资料包", sample("20301", "1"), sample("20305", "1"));
        await(() -> done.contains("203_20301"));
        assertNull(row("203_20305"));
        // Only the lesson that downloaded has a row.
        assertEquals(1, GreenDaoManager.getInstance().getDownEntityGenDao().count());
    }

    /** Pause (of the lesson, or of all) in the middle of a lesson keeps its finished files and their rows; start asks only for the rest. */
    @Test
    public void pauseKeepsTheFinishedFilesAndStartResumes() throws Exception {
        logInAndRunService("13900001405");
        CountDownLatch line = backend.hold("/hls/10801/2.zg");
        download(sample("10801", "1"));
        await(() -> line.getCount() == 1);
        DownloadingActivity downloading = open(DownloadingActivity.class, new Intent(app(), DownloadingActivity.class));
        tap(downloading, "国考考前资料包 视频精讲（1）");
        await(() -> withText(downloading, "缓存暂停"));
        line.countDown();
        settle();
        File folder = new File(row("108_10801").getSdPath());
        assertEquals("pause", row("108_10801").getDownload_status());
        // Three of the four file rows are finished and 2.zg is the one missing, so current matches
        // the rows kept.
        assertEquals(3, row("108_10801").getCurrent());
        assertEquals(3, fileRows("108_10801"));
        assertTrue(new File(folder, "keys/1.keys").exists() && new File(folder, "1.zg").exists());
        assertFalse(new File(folder, "2.zg").exists());

        // This holds 0.zg only to count its requests; a count still at 2 below shows the resume
        // never asked for it again.
        CountDownLatch first = backend.hold("/hls/10801/0.zg"); // a request for it again would stall
        CountDownLatch again = backend.hold("/hls/10801/2.zg");
        tap(downloading, "国考考前资料包 视频精讲（1）"); // start
        await(() -> again.getCount() == 1);
        // While a lesson downloads, the header offers pausing all.
        assertEquals("全部暂停", text(downloading, R.id.allPlayOrPause));
        click(downloading, R.id.ll_start_stop);
        await(() -> withText(downloading, "缓存暂停"));
        again.countDown();
        // The released answer reaches a call the pause already cancelled; it must not add a file
        // row or change the status.
        settle(); // the stalled answer arrives at a cancelled call
        assertEquals(3, fileRows("108_10801"));
        assertEquals("pause", row("108_10801").getDownload_status());
        tap(downloading, "国考考前资料包 视频精讲（1）"); // start
        await(() -> done.contains("108_10801"));
        // Still 2 means no second request for 0.zg arrived.
        assertEquals(2, first.getCount());
        assertEquals(4, fileRows("108_10801"));
        assertTrue(new File(folder, "2.zg").exists() && new File(folder, "keys.zip").exists());
    }

    /** A lesson deleted in the middle of its download leaves neither its row, nor the rows of its files, nor its folder. */
    @Test
    public void deletedLessonLeavesNoRowsOrFiles() throws Exception {
        logInAndRunService("13900001406");
        CountDownLatch line = backend.hold("/hls/10801/2.zg");
        download(sample("10801", "1"));
        await(() -> line.getCount() == 1);
        File folder = new File(row("108_10801").getSdPath());
        DownloadingActivity downloading = open(DownloadingActivity.class, new Intent(app(), DownloadingActivity.class));
        click(downloading, R.id.tv_head_commit); // 编辑
        tap(downloading, "国考考前资料包 视频精讲（1）");
        click(downloading, R.id.delete);
        line.countDown();
        assertNull(withText(downloading, "国考考前资料包 视频精讲（1）"));
        assertNull(row("108_10801"));
        // The row goes at once; its file rows and folder go after the held answer is released.
        await(() -> fileRows("108_10801") == 0 && !folder.exists());
    }

    /** Without an SD card the download service keeps the user's records in the app's own database. */
    @Test
    public void withoutSdCardTheRecordsStayInTheAppsDatabase() throws Exception {
        // The storage state must be unmounted before login, when the service picks where the
        // records go.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        logInAndRunService("13900001407");
        DownEntityGen entity = new DownEntityGen();
        entity.setCid_id("108_10801");
        GreenDaoManager.getInstance().getDownEntityGenDao().insertOrReplace(entity);
        assertTrue(app().getDatabasePath("13900001407").exists());
    }

    // ---- shared steps ----

    /** A GET past the proxy, as the phone's player asks its own local server. */
    private static byte[] get(String url) throws Exception {
        // NO_PROXY keeps a JVM-wide proxy setting from taking the request to the local server.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Logs in as in a fresh app process and runs the download service that the login starts. */
    private void logInAndRunService(String phone) throws Exception {
        logInAndRunDownloads(phone, "1", "国家公务员");
        // Registration comes after the login so only this user's service events are collected.
        EventBus.getDefault().register(this);
    }

    /** Lessons of course 108 (国考考前资料包) to the download service, as its catalogue's 下载 posts them. */
    private static void download(CourseSample... samples) {
        download("108", "国考考前资料包", samples);
    }

    private static void download(String courseId, String title, CourseSample... samples) {
        CourseItemBeanGen course = new CourseItemBeanGen();
        course.setId(courseId);
        course.setTitle(title);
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
        // greenDAO's identity scope would otherwise hand back the entity it cached earlier, not
        // the row as the service last wrote it.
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
