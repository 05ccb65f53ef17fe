/*
 * Checks the download service against one logged-in user's database. A first service instance
 * creates the database and the test writes four download records. A second instance is then
 * created on the same files to see which records it pauses. Delete-course events posted on the
 * default EventBus must remove only the matching rows and their files. The DAO is read from the
 * GreenDaoManager singleton after the first create, and each check detaches it so that rows come
 * from disk.
 */
package com.pelvavex.yidongzixishi.server;

import android.app.Application;
import android.os.Environment;

import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The download service of a logged-in user: its records live in that user's database on the SD
 * card; a restart pauses every unfinished record; deleting a course's cache removes only that
 * course's records of the chosen side (finished or not) and their files.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhiBoDownServiceTest {

    /**
     * Builds a record whose key cid_id is classId + "_" + id, so course 7 lesson 1 is loaded back
     * as "7_1".
     */
    private static DownEntityGen record(String classId, String id, String status, String timestamp) {
        DownEntityGen entity = new DownEntityGen();
        entity.setClassId(classId);
        entity.setId(id);
        entity.setCid_id(classId + "_" + id);
        entity.setDownload_status(status);
        entity.setTimestamp(timestamp);
        return entity;
    }

    @Test
    public void restartPausesUnfinishedAndCourseDeleteRemovesOnlyThatSide() throws Exception {
        // Reports the SD card as mounted, so the database file can be made under the external
        // storage directory, which the first assertion checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // The phone appears twice in the database path, as a folder and as the file name.
        UserDataUtil.setPhone(app, "13800000001");
        File sd = Environment.getExternalStorageDirectory();

        // Only onCreate runs; that alone is enough to open the database and to subscribe.
        ServiceController<ZhiBoDownService> first = Robolectric.buildService(ZhiBoDownService.class).create();
        assertTrue(new File(sd, MyApplication.appPath + "13800000001/db/13800000001").exists());
        DownEntityGenDao dao = GreenDaoManager.getInstance().getDownEntityGenDao();
        // Stands for the finished lesson's files; deleting course 7's finished side must also
        // remove this directory.
        File lessonFiles = new File(sd, "lesson72");
        lessonFiles.mkdirs();
        // Course 7 gets one downloading record and one complete record; course 8 gets one complete
        // record and one waiting record. This lets each delete be checked against both sides.
        DownEntityGen finished = record("7", "2", "complete", "100");
        finished.setSdPath(lessonFiles.getAbsolutePath());
        dao.insertOrReplace(record("7", "1", "downing", "300"));
        dao.insertOrReplace(finished);
        dao.insertOrReplace(record("8", "3", "complete", "200"));
        dao.insertOrReplace(record("8", "4", "wait", "50"));
        first.destroy();

        // A second create on the same database must turn "downing" and "wait" into "pause" and
        // leave "complete" as it is.
        ServiceController<ZhiBoDownService> restarted = Robolectric.buildService(ZhiBoDownService.class).create();
        try {
            // Clears the DAO's cache of loaded entities, so each load reads the row the service
            // wrote rather than the object the test inserted.
            dao.detachAll();
            assertEquals("pause", dao.load("7_1").getDownload_status());
            assertEquals("pause", dao.load("8_4").getDownload_status());
            assertEquals("complete", dao.load("7_2").getDownload_status());

            // true selects the finished records of course 7, and false the unfinished ones of
            // course 8. The database checks follow the posts at once.
            EventBus.getDefault().post(new DownDeleteCourseEvent("7", true));
            EventBus.getDefault().post(new DownDeleteCourseEvent("8", false));

            dao.detachAll();
            assertNull(dao.load("7_2"));
            assertNull(dao.load("8_4"));
            assertEquals("pause", dao.load("7_1").getDownload_status());
            assertEquals("complete", dao.load("8_3").getDownload_status());
            // The file removal may finish after post returns, so this polls for up to 50 × 20 ms,
            // one second.
            for (int i = 0; i < 50 && lessonFiles.exists(); i++) {
                Thread.sleep(20);
            }
            assertTrue(!lessonFiles.exists());
        } finally {
            // Destroyed in finally, so a failed assertion still ends the service before the next
            // test.
            restarted.destroy();
        }
    }
}
