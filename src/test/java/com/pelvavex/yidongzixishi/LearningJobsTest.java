package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.VideoView;
import android.widget.EditText;

import com.pelvavex.yidongzixishi.customview.WheelView;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;
import com.pelvavex.yidongzixishi.server.ZhiBoDownService;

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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** A user of that exam logs in; the download service that the login starts runs, as on the phone. */
    private void logIn(String phone, String examId, String examName) throws Exception {
        logIn(phone, examId, examName, "", "");
        Intent service = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(ZhiBoDownService.class, service).create().startCommand(0, 1);
    }

    /** The course screen, as a course tile opens it, with its catalogue loaded. */
    private static CourseDetailsActivity details(String courseId) throws Exception {
        CourseDetailsActivity d = open(CourseDetailsActivity.class, new Intent(app(), CourseDetailsActivity.class).putExtra("courseid", courseId));
        await(() -> d.couserDetailBean);
        settle();
        return d;
    }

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
        logIn("13900001322", "1", "国家公务员");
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

    /** A lesson of a course that is not bought: 请先报名！ and nothing opens. */
    @Test
    public void lessonOfACourseNotBoughtAsksToEnrol() throws Exception {
        logIn("13900001328", "1", "国家公务员");
        CourseDetailsActivity d = details("104");
        tap(d, "目录");
        tap(d, "第一章 基础精讲");
        tap(d, "1. [视频] 国考申论精讲班 视频精讲（1）");
        assertEquals("请先报名！", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(d.findViewById(R.id.continuePlay).isShown());
    }

    /** J25: the catalogue's latest-live bar opens the live lesson's room, which asks for its password, then shows the earlier messages and the announcement; a sent message comes back through the chat socket; exit leaves the room. */
    @Test
    public void liveRoomWithPasswordChatAndLeave() throws Exception {
        Set<String> played = ConcurrentHashMap.newKeySet();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo();
        });
        logIn("13900001325", "2", "事业单位");
        CourseDetailsActivity d = enrol("201");
        assertEquals("直播中", text(d, R.id.tv_zhibozhuangtai));
        tap(d, "事业单位公基公开课 直播课（2）"); // the latest-live bar
        Activity room = follow(LivingRoomUpdateActivity.class);
        await(() -> room.findViewById(R.id.baseAnimate).isShown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the password panel slides in
        assertTrue(room.findViewById(R.id.editRoom).isShown());
        type(room, R.id.editRoom, "2468");
        click(room, R.id.textSure);

        await(() -> "张老师".equals(text(room, R.id.tvPortrait)));
        assertEquals("1人在线", text(room, R.id.tvPortraitNum));
        await(() -> "本节直播：事业单位公基公开课 直播课（2），课后讲义在目录中下载。".equals(text(room, R.id.pamadenggonggao)));
        await(() -> chat(room).contains("助教: 欢迎来到直播间，请文明发言。"));
        await(() -> played.contains(DataSource.toDataSource("rtmp://live-relay.example/live/20102").toString()));

        click(room, R.id.lt);
        type(room, R.id.edit, "老师讲得好");
        ((EditText) room.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> chat(room).contains("139****1325: 老师讲得好"));

        String other = sessionOf("13900001326");
        post("/appchat/passwords/cid/20102/php_new_123sid/" + other + "/password/2468");
        assertEquals("2", post("/appchat/indexnew/?cid=20102&php_new_123sid=" + other).getJSONObject("twool").getString("roomnum"));
        room.finish();
        settle();
        assertEquals("1", post("/appchat/indexnew/?cid=20102&php_new_123sid=" + other).getJSONObject("twool").getString("roomnum"));
    }

    /** A wrong room password shows the code's message and leaves the room closed. */
    @Test
    public void wrongRoomPasswordKeepsTheRoomClosed() throws Exception {
        logIn("13900001327", "2", "事业单位", "", "");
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
