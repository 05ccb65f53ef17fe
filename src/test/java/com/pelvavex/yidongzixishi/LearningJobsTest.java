package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;

import com.pelvavex.yidongzixishi.customview.WheelView;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The online learning jobs (J22-J26: a course's catalogue, a video lesson with its handout, an
 * article, a material, the live room and the user-exclusive courses) from the screens that open
 * them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest extends JobTest {

    /** 立即报名 on a free course, then the course opened again (the catalogue keeps the state it was made with). */
    private static CourseDetailsActivity enrol(String courseId) throws Exception {
        CourseDetailsActivity d = details(courseId);
        click(d, R.id.couserdetial_lijibaoming);
        await(() -> !d.findViewById(R.id.couserdetial_lijibaoming).isShown());
        d.finish();
        return details(courseId);
    }

    /** J22: the catalogue of an enrolled course; a video lesson plays from the app's own local server, its playlist carrying the key; the handout shows. */
    @Test
    public void catalogueVideoLessonAndHandout() throws Exception {
        logInAndRunDownloads("13900001322", "1", "国家公务员");
        CourseDetailsActivity d = enrol("108");
        tap(d, "第一章 基础精讲");
        tap(d, "1. [视频] 国考考前资料包 视频精讲（1）");
        await(() -> d.findViewById(R.id.continuePlay).isShown()); // the phone is on mobile data
        click(d, R.id.continuePlay);

        String played = shadowOf((VideoView) d.findViewById(R.id.videoview)).getVideoURIString();
        assertTrue(played, played.startsWith("http://127.0.0.1:") && played.endsWith("/tempFile/m3u8_path.m3u8"));
        String playlist = local(played);
        assertTrue(playlist, playlist.contains("#EXT-X-KEY:METHOD=AES-128,URI=\"http://kejian3.example/getkeys?lesson_id=10801&zgKeys="
                + URLEncoder.encode("9GJd0Hb6H0Kd==", "UTF-8") + "\""));
        assertTrue(playlist.contains("http://kejian3.example/hls/10801/0.zg"));

        click(d, R.id.jiangyibtn);
        await(() -> shadowOf((WebView) d.findViewById(R.id.jiangyicontent)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) d.findViewById(R.id.jiangyicontent)).getLastLoadDataWithBaseURL().data
                .contains("<h3>国考考前资料包 视频精讲（1） 讲义</h3>"));
    }

    /** J23: an article lesson of the catalogue shows its title, date and paragraphs. */
    @Test
    public void articleLessonFromTheCatalogue() throws Exception {
        logInAndRunDownloads("13900001323", "1", "国家公务员");
        CourseDetailsActivity d = enrol("108");
        tap(d, "第一章 基础精讲");
        tapRow(d, R.id.mulu_fragment_liebiao, "3. [图文] 国考考前资料包 图文讲解（3）");
        Intent intent = next(WenzhangActivity.class);
        assertEquals("10803", intent.getStringExtra("lessonid"));
        Activity article = open(WenzhangActivity.class, intent);
        await(() -> "国考考前资料包 图文讲解（3）".equals(text(article, R.id.title_main)));
        assertEquals("2026-11-04", text(article, R.id.tv_date));
        ListView blocks = article.findViewById(R.id.web_view);
        assertEquals(3, blocks.getAdapter().getCount()); // two paragraphs around a picture
        assertNotNull(withText(article, "        本文梳理国考考前资料包的重点内容。"));
    }

    /** J24: a material lesson: its page previews it online, downloads it with progress, opens the zip as a folder; a download can be cancelled. */
    @Test
    public void materialPreviewDownloadOpenAndCancel() throws Exception {
        logInAndRunDownloads("13900001324", "1", "国家公务员");
        CourseDetailsActivity d = enrol("108");
        tap(d, "第二章 专项突破");
        tap(d, "4. [资料] 国考考前资料包 资料（4）");
        MaterialActivity page = follow(MaterialActivity.class);
        await(() -> withText(page, "国考考前资料包 资料（4）.zip"));
        click(page, R.id.zaixianyulan);
        assertEquals("https://docs.google.com/viewer?url=http://kejian3.example/material/10804_kaodian.zip",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        CountDownLatch line = backend.hold("/material/10804_kaodian.zip");
        click(page, R.id.btn_download);
        await(() -> line.getCount() == 1);
        await(() -> text(page, R.id.jinduxianshi_tv).startsWith("等待缓存......"));
        click(page, R.id.btn_cancle);
        line.countDown();
        assertEquals("下载", text(page, R.id.btn_download));
        assertTrue(page.findViewById(R.id.btn_download).isShown());

        click(page, R.id.btn_download);
        await(() -> page.findViewById(R.id.btn_openwithotherapp).isShown());
        click(page, R.id.btn_openwithotherapp);
        Intent folder = await(() -> shadowOf(app()).getNextStartedActivity());
        assertTrue(folder.getStringExtra("filepath").endsWith("/DownLoad/10804108/804_kaodian")); // the uri's last 15 characters
        Activity files = open(WenjianmuluActivity.class, folder);
        tap(files, "kaodian");
        assertNotNull(withText(files, "考点梳理.txt"));
    }

    /** J26: a user-exclusive course opens its lessons without enrolment: the video plays, with no handout button. */
    @Test
    public void userExclusiveCourseOpensLessonsWithoutEnrolment() throws Exception {
        logInAndRunDownloads("13900001326", "2", "事业单位");
        Activity data = open(UserDataActivity.class, new Intent(app(), UserDataActivity.class)
                .putExtra("courseId", "203").putExtra("courseName", "事业单位资料包"));
        tap(data, "第一章 基础精讲");
        tap(data, "1. [视频] 事业单位资料包 视频精讲（1）");
        await(() -> data.findViewById(R.id.continuePlay).isShown());
        click(data, R.id.continuePlay);
        String played = shadowOf((VideoView) data.findViewById(R.id.videoview)).getVideoURIString();
        assertTrue(local(played).contains("getkeys?lesson_id=20301&zgKeys="));
        assertFalse(data.findViewById(R.id.jiangyibtn).isShown());
    }

    /** The last-learn bar follows the lesson that the user opened last, and opens it. */
    @Test
    public void lastLearnBarFollowsTheLessonOpenedLast() throws Exception {
        logInAndRunDownloads("13900001329", "1", "国家公务员");
        CourseDetailsActivity d = enrol("108");
        assertFalse(d.findViewById(R.id.shangcizuihouxuexi_relativelayout).isShown());
        tap(d, "第二章 专项突破");
        tap(d, "4. [资料] 国考考前资料包 资料（4）");
        await(() -> withText(follow(MaterialActivity.class), "国考考前资料包 资料（4）.zip"));
        d.finish();
        d = details("108");
        assertEquals("国考考前资料包 资料（4）", text(d, R.id.ziliaolist_item_name_shangcixuexi));

        tapRow(d, R.id.mulu_fragment_liebiao, "第一章 基础精讲");
        tapRow(d, R.id.mulu_fragment_liebiao, "3. [图文] 国考考前资料包 图文讲解（3）");
        Activity article = follow(WenzhangActivity.class);
        await(() -> "国考考前资料包 图文讲解（3）".equals(text(article, R.id.title_main)));
        d.finish();
        d = details("108");
        assertEquals("国考考前资料包 图文讲解（3）", text(d, R.id.ziliaolist_item_name_shangcixuexi));
        tap(d, "国考考前资料包 图文讲解（3）");
        assertEquals("10803", next(WenzhangActivity.class).getStringExtra("lessonid"));
    }

    /** A lesson of a course that is not bought: 请先报名！ and nothing opens. */
    @Test
    public void lessonOfACourseNotBoughtAsksToEnrol() throws Exception {
        logInAndRunDownloads("13900001328", "1", "国家公务员");
        CourseDetailsActivity d = details("104");
        tap(d, "目录");
        tap(d, "第一章 基础精讲");
        tap(d, "1. [视频] 国考申论精讲班 视频精讲（1）");
        assertEquals("请先报名！", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(d.findViewById(R.id.continuePlay).isShown());
    }

    /** J25: the catalogue's latest-live bar opens the room: the stream reaches the player, the earlier messages and the announcement show; sent messages come back through the chat socket; a turn of the phone keeps the slide on the screen; exit leaves the room. */
    @Test
    public void liveRoomChatAndLeave() throws Exception {
        Set<String> played = ConcurrentHashMap.newKeySet();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo();
        });
        logInAndRunDownloads("13900001325", "1", "国家公务员");
        CourseDetailsActivity d = enrol("101");
        assertEquals("直播中", text(d, R.id.tv_zhibozhuangtai));
        tap(d, "国考行测公开课 直播课（2）"); // the latest-live bar
        Activity room = follow(LivingRoomUpdateActivity.class);

        await(() -> "张老师".equals(text(room, R.id.tvPortrait)));
        assertEquals("1人在线", text(room, R.id.tvPortraitNum));
        await(() -> "本节直播：国考行测公开课 直播课（2），课后讲义在目录中下载。".equals(text(room, R.id.pamadenggonggao)));
        await(() -> chat(room).contains("助教: 欢迎来到直播间，请文明发言。"));
        await(() -> played.contains(DataSource.toDataSource("rtmp://live-relay.example/live/10102").toString()));

        click(room, R.id.lt);
        type(room, R.id.edit, "老师讲得好");
        ((EditText) room.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> chat(room).contains("139****1325: 老师讲得好"));
        type(room, R.id.edit, "讲义在哪</a>");
        ((EditText) room.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> chat(room).contains("139****1325: 讲义在哪</a>"));

        // turned to landscape and back, the slide area fits the portrait screen's width at 4:3
        Configuration turned = new Configuration(room.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        room.onConfigurationChanged(turned);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        room.onConfigurationChanged(turned);
        int width = room.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, room.findViewById(R.id.livingImgsPortrait).getLayoutParams().width);
        assertEquals(width * 3 / 4, room.findViewById(R.id.livingImgsPortrait).getLayoutParams().height);

        String other = sessionOf("13900001330");
        assertEquals("2", post("/appchat/indexnew/?cid=10102&php_new_123sid=" + other).getJSONObject("twool").getString("roomnum"));
        room.finish();
        settle();
        assertEquals("1", post("/appchat/indexnew/?cid=10102&php_new_123sid=" + other).getJSONObject("twool").getString("roomnum"));
    }

    /** A room with a password: a wrong one shows the code's message and keeps the room closed; the right one opens it. */
    @Test
    public void roomPasswordIsChecked() throws Exception {
        logInAndRunDownloads("13900001327", "2", "事业单位");
        Activity room = open(LivingRoomUpdateActivity.class, new Intent(app(), LivingRoomUpdateActivity.class)
                .putExtra("roomId", "20102").putExtra("startTime", "0"));
        await(() -> room.findViewById(R.id.baseAnimate).isShown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the password panel slides in
        assertTrue(room.findViewById(R.id.editRoom).isShown());
        type(room, R.id.editRoom, "1357");
        click(room, R.id.textSure);
        await(() -> room.findViewById(R.id.errorText).isShown());
        assertEquals("密码错误", text(room, R.id.errorText));
        assertTrue(room.findViewById(R.id.baseAnimate).isShown());
        assertEquals("", text(room, R.id.tvPortraitNum));

        type(room, R.id.editRoom, "2468");
        click(room, R.id.textSure);
        await(() -> "张老师".equals(text(room, R.id.tvPortrait)));
        assertFalse(room.findViewById(R.id.baseAnimate).isShown());
        assertEquals("1人在线", text(room, R.id.tvPortraitNum));
    }

    /** Swipes the list until the row with the text is on the screen, then taps it. */
    private static void tapRow(Activity a, int list, String text) throws Exception {
        RecyclerView rows = a.findViewById(list);
        for (int i = 0; withText(rows, text) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
        }
        tap(a, text);
    }

    /** The lines of the room's chat wheel, as the screen draws them. */
    @SuppressWarnings("unchecked")
    private static List<String> chat(Activity room) throws Exception {
        Field items = WheelView.class.getDeclaredField("mItems");
        items.setAccessible(true);
        return (List<String>) items.get(room.findViewById(R.id.wheelView));
    }

    /** What the app's own local server answers for a URL (the player's request, not through the proxy). */
    private static String local(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return read(in);
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int n; (n = in.read()) != -1; ) {
            body.write(n);
        }
        return body.toString(StandardCharsets.UTF_8.name());
    }

    /** Another registered user's session, logged in on the backend (a second phone in the room). */
    private String sessionOf(String phone) throws Exception {
        backend.addUser(phone, "secret");
        String sid = post("/app_user/get_session_id/").getJSONObject("data").getString("sid");
        post("/app_user/user_login/?username=" + phone + "&password=secret&php_new_123sid=" + sid);
        return sid;
    }

    private static JSONObject post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://zhibo.edu.example" + path).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(read(in));
        }
    }
}
