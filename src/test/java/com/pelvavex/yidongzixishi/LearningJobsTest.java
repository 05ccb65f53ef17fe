package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvavex.yidongzixishi.customview.WheelView;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The online learning jobs (J22-J26: a course's catalogue, a video lesson with its handout, an
 * article, a material, the live room and the user-exclusive courses) from the screens that open
 * them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest extends JobTest {

    /** J25: the room asks for its password, then shows the earlier messages and the announcement; a sent message comes back through the chat socket; exit leaves the room. */
    @Test
    public void liveRoomWithPasswordChatAndLeave() throws Exception {
        Set<String> played = ConcurrentHashMap.newKeySet();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo();
        });
        logIn("13900001325", "2", "事业单位", "", "");
        Activity room = open(LivingRoomUpdateActivity.class, new Intent(app(), LivingRoomUpdateActivity.class)
                .putExtra("roomId", "20102").putExtra("startTime", "0"));
        await(() -> room.findViewById(R.id.baseAnimate).isShown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the password panel slides in
        assertTrue(room.findViewById(R.id.editRoom).isShown());
        type(room, R.id.editRoom, "2468");
        click(room, R.id.textSure);

        await(() -> "张老师".equals(text(room, R.id.tvPortrait)));
        assertEquals("1人在线", text(room, R.id.tvPortraitNum));
        assertEquals("本节直播：事业单位公基公开课 直播课（2），课后讲义在目录中下载。", text(room, R.id.pamadenggonggao));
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
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int n; (n = in.read()) != -1; ) {
                body.write(n);
            }
            return new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
