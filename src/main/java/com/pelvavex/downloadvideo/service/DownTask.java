/*
 * Downloads one video entry described by a DownEntityGen. It first fetches the m3u8 playlist into
 * a folder for that entry, then parses it into a list of key and segment URLs and fetches them one
 * at a time, saving progress through greenDAO DAOs and reporting state through EventBus. startDown
 * is the entry point; getM3u8 builds downTaskEntityNList, getDownUrl starts down at the saved
 * current index, and each successful callback calls down for the next index. After the last item,
 * getM3u8Keys zips and encrypts the keys folder, writes a local test.m3u8, and getNewM3u8 compares
 * the playlist's segment names with the .zg files on disk. For lesson type "9", fetching the
 * playlist URL is the whole download.
 */
package com.pelvavex.downloadvideo.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.bean.DownTaskEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownFailEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownSuccessEvent;
import com.pelvavex.downloadvideo.gen.CourseItemBeanGenDao;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.downloadvideo.gen.DownTaskEntityGenDao;
import com.pelvavex.downloadvideo.util.CipherUtil;
import com.pelvavex.downloadvideo.util.LogUtil;
import com.pelvavex.downloadvideo.util.MemoryUtil;
import com.pelvavex.downloadvideo.util.OkHttpDownUtil;
import com.pelvavex.downloadvideo.util.OnDownloadListener;
import com.pelvavex.downloadvideo.util.ZipUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DownTask {
    /**
     * The entry being downloaded. Every callback changes and saves it, and its current counter is
     * also the index that getDownUrl resumes from.
     */
    private DownEntityGen downEntityN;
    /**
     * Built by getM3u8 in playlist order: key URLs tagged with ":offcnkeyindex" and a number, and
     * segment URLs. Items whose size check fails are appended again at the end.
     */
    private List<DownTaskEntityGen> downTaskEntityNList;
    private OkHttpDownUtil okHttpDownUtil;
    /**
     * Root download folder: the SD path, then the app path, then the user name, then "/DownLoad".
     * Each entry works in a subfolder named by its id joined directly to its classId.
     */
    private String sdPath;

    /**
     * The most recent request. Every download call replaces it, so pause and isDowning only see
     * the latest request.
     */
    private Call call;
    private DownEntityGenDao downEntityGenDao;
    private CourseItemBeanGenDao courseItemBeanGenDao;
    private DownTaskEntityGenDao downTaskEntityGenDao;
    /**
     * Name of the file that down is fetching, relative to the entry folder. onSuccess reads it to
     * choose the .zg or .keys check, so it always holds the value from the latest down call.
     */
    private String filename;
    private String sid;
    /**
     * zgs and localZgs hold segment base names from the re-fetched playlist and from the entry
     * folder, and getNewM3u8 compares the two.
     */
    private ArrayList<String> zgs = new ArrayList<>();
    private ArrayList<String> localZgs = new ArrayList<>();
    /**
     * Raw URL strings taken from the playlist; getM3u8 clears it before each parse.
     */
    private List<String> tsList;

    /**
     * Gets the three DAOs from the GreenDaoManager singleton and creates the entry folder only
     * when MemoryUtil reports the SD card as available. File.mkdir creates only the last level, so
     * the folder is created only if sdPath already exists.
     */
    public DownTask(DownEntityGen downEntity, Context context) {
        okHttpDownUtil = new OkHttpDownUtil();
        this.downEntityN = downEntity;
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        courseItemBeanGenDao = GreenDaoManager.getInstance().getCourseItemBeanGenDao();
        downTaskEntityGenDao = GreenDaoManager.getInstance().getDownTaskEntityGenDao();
        sdPath = MemoryUtil.getSDPath(context) + Properties.appPath + Properties.userName + "/DownLoad";

        tsList = new ArrayList<>();
        File file = new File(sdPath + "/" + downEntity.getId() + downEntity.getClassId());
        if (MemoryUtil.getSDState()) {
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    public DownEntityGen getDownEntityGen() {
        return downEntityN;
    }

    /**
     * With no saved m3u8 path, the playlist is fetched first. Otherwise the saved file is parsed
     * again and downloading resumes from the entry's current index.
     */
    public void startDown() {
        //得到m3u8文件的真实地址
        String m3u8Url = downEntityN.getUrl();
        LogUtil.e("m3u8Urldsuo",m3u8Url);

        if (TextUtils.isEmpty(downEntityN.getM3u8Path())) {
            // The local playlist name is the last 15 characters of the URL, so the URL must be at
            // least 15 characters long. For example, a URL ending in "/abcdefghij.m3u8" is saved
            // as "abcdefghij.m3u8". getM3u8Keys and getNewM3u8 build the same name.
            call = okHttpDownUtil.download(m3u8Url, sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + m3u8Url.substring(m3u8Url.length() - 15, m3u8Url.length()), new OnDownloadListener() {


                @Override
                public void onStart() {
                    // Only lesson type "9" reports the connect state here. Other types get their
                    // states from down's callbacks once parsing starts.
                    if (TextUtils.equals("9", downEntityN.getLesson_type())) {
                        downEntityN.setDownload_status("connect");

                        downEntityGenDao.insertOrReplace(downEntityN);
                        EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));
                    }
                }

                @Override
                public void onSuccess(Call call, Response response, File file) {

                    // The path is saved before parsing, so a later startDown skips this fetch and
                    // reads the local file instead.
                    downEntityN.setM3u8Path(sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + m3u8Url.substring(m3u8Url.length() - 15, m3u8Url.length()));

                    downEntityGenDao.insertOrReplace(downEntityN);

                    if (TextUtils.equals("9", downEntityN.getLesson_type())) {
                        downEntityN.setDownload_status("complete");
                        downEntityGenDao.update(downEntityN);
                        EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                        EventBus.getDefault().postSticky(new DownSuccessEvent(downEntityN));
                    } else {
                        getM3u8(file);
                    }

                }

                @Override
                public void onLoading(long total, long current, long speed) {
                    if (TextUtils.equals("9", downEntityN.getLesson_type())) {
                        downEntityN.setDownload_status("downing");
                        downEntityN.setDownSize(current);
                        // Progress is in tenths of a percent. For example, 300 of 1200 bytes gives
                        // 300 * 1000 / 1200 = 250.
                        downEntityN.setProgress_Size((int) (current * 1000 / total));
                        // A zero speed sample keeps the last stored speed instead of reporting 0.
                        if (speed == 0) {
                            downEntityN.setSpeed(downEntityN.getSpeed());
                        } else {
                            downEntityN.setSpeed(speed);
                        }

                        // When any subscriber is registered, the sticky progress event is removed
                        // before a plain one is posted. This way a later subscriber does not
                        // receive an outdated sticky state.
                        boolean hasEvent = EventBus.getDefault().hasSubscriberForEvent(DownProgressEvent.class);
                        if (hasEvent) {
                            LogUtil.e("hasEvent", hasEvent + "");
                            EventBus.getDefault().removeStickyEvent(DownProgressEvent.class);
                        }
                        EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                        downEntityGenDao.update(downEntityN);
                    }
                }

                // Appends one record to Properties.errorPath. The date, title, URL, message and
                // stack frames are joined by "*", followed by a newline and a "*|*" separator. The
                // entry is then marked "fail" and saved, and fail and progress events are posted.
                @Override
                public void onFailure(Call call, Exception e) {
                    //异常的存入
                    ArrayList<String> errors = new ArrayList<String>();
                    SimpleDateFormat df = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    String date = df.format(new Date());
                    String title = downEntityN.getTitle();
                    String url = downEntityN.getUrl();
                    String message = e.getMessage();
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    for (StackTraceElement errormsg : stackTrace) {
                        errors.add(errormsg.toString());
                    }
                    File crashFile = new File(Properties.errorPath);
                    if (!crashFile.exists()) {
                        try {
                            crashFile.createNewFile();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    FileWriter filerWriter = null;
                    BufferedWriter bufWriter = null;
                    try {
                        // Append mode keeps the earlier records in the error file.
                        filerWriter = new FileWriter(crashFile, true);
                        bufWriter = new BufferedWriter(filerWriter);
                        bufWriter.write(date + "*" + title + "*" + url + "*" + message + "*" + errors);
                        bufWriter.newLine();
                        bufWriter.write("*|*");
                        bufWriter.close();
                        filerWriter.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    LogUtil.e("downEntityN", "1111111111111111");
                    downEntityN.setDownload_status("fail");
                    downEntityGenDao.insertOrReplace(downEntityN);
                    EventBus.getDefault().post(new DownFailEvent(downEntityN));
                    EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                }
            });
        } else {
            File file = new File(downEntityN.getM3u8Path());
            LogUtil.e("elseelse", "11111111111");
            getM3u8(file);
        }
    }

    /**
     * Downloads item index of downTaskEntityNList, where max is the item count to reach. On
     * success the callback calls down again for the next index, so items run one at a time through
     * chained callbacks rather than in a loop.
     */
    public void down(final int index, final int max) {
        String url = downTaskEntityNList.get(index).getUrl();
        // The file name is everything after the last "/" in the URL.
        String filenameTemp = url.substring(url.lastIndexOf("/") + 1, url.length());
        if (filenameTemp.contains(":offcnkeyindex")) {
            // The key list entry carries a ":offcnkeyindex" plus number suffix added in getM3u8;
            // the number becomes the local file name under /keys, and the whole suffix is cut
            // off again before the request is made.
            filename = "/keys/" + filenameTemp.substring(filenameTemp.lastIndexOf(":offcnkeyindex") + ":offcnkeyindex".length()) + ".keys";
            // Everything from the last ":offcnkeyindex" marker on is removed from the request URL.
            url = url.substring(0, url.lastIndexOf(":offcnkeyindex"));
        } else {
            // Segment files keep their URL name. For example, a URL ending in "/seg001.zg" is
            // stored as "seg001.zg" in the entry folder.
            filename = filenameTemp;
        }
        // Stores the entry folder on the entity so that getM3u8Keys can find the keys folder
        // through getSdPath.
        downEntityN.setSdPath(sdPath + "/" + downEntityN.getId() + downEntityN.getClassId());
        LogUtil.e("这里是缓存失败", "==22==" + sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + filename);
        LogUtil.e("这里是缓存失败", "==33==" + url);
        final String finalUrl = url;
        LogUtil.e("finalUrl", finalUrl);
        LogUtil.e("finalUrl", downEntityN.getCurrent() + "");
        call = okHttpDownUtil.download(url, sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + filename, new OnDownloadListener() {
            // Copies of the arguments for this callback. currentIndex is increased only when an
            // item passes its size check.
            int currentIndex = index;
            int maxIndex = max;

            @Override
            public void onStart() {
                downEntityN.setDownload_status("connect");

                downEntityGenDao.insertOrReplace(downEntityN);
                EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));
            }

            @Override
            public void onLoading(long total, long current, long speed) {
                downEntityN.setDownload_status("downing");
                if (speed == 0) {
                    downEntityN.setSpeed(downEntityN.getSpeed());
                } else {
                    downEntityN.setSpeed(speed);
                }

                boolean hasEvent = EventBus.getDefault().hasSubscriberForEvent(DownProgressEvent.class);
                if (hasEvent) {
                    LogUtil.e("hasEvent", hasEvent + "");
                    EventBus.getDefault().removeStickyEvent(DownProgressEvent.class);
                }
                EventBus.getDefault().post(new DownProgressEvent(downEntityN));

                downEntityGenDao.update(downEntityN);
            }

            @Override
            public void onSuccess(Call call, Response response, File file) {
                // 判断这个文件是zg还是key文件
                if (filename.endsWith(".zg")) {
                    // The saved segment's size on disk is compared with the size the server
                    // reported.
                    String zgPath = sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + filename;
                    File file1 = new File(zgPath);
                    long zgLength = file1.length();
                    int statusCode = response.code();
                    long contentLength = 0;
                    if (statusCode == 200) {
                        contentLength = response.body().contentLength();
                    } else if (statusCode == 206) {
                        Headers headers = response.headers();
                        String rangeValue = headers.get("Content-Range");
                        if (rangeValue != null) {
                            int i = rangeValue.lastIndexOf("/");
                            String substring = rangeValue.substring(i + 1, rangeValue.length());
                            contentLength = Long.parseLong(substring);
                        }
                    }
                    // For a 200 reply the body length is the expected size; for 206 the total
                    // after "/" in Content-Range is used, for example "bytes 100-199/5000" gives
                    // 5000. When no expected size is known, the file is accepted as it is.
                    if (contentLength > 0 && zgLength != contentLength) {
                        //重新下载
                        DownTaskEntityGen downTaskEntityN = downTaskEntityNList.get(index);
                        // A segment with the wrong size is appended to the end of the list for a
                        // second attempt, and the chain goes on at index + 1 with max set to the
                        // new list size. For example, with 10 items and item 3 failing, the list
                        // grows to 11 and down(4, 11) runs next.
                        downTaskEntityNList.add(downTaskEntityN);
                        if (currentIndex < maxIndex) {
                            LogUtil.e("contentLength", "111");
                            LogUtil.e("contentLength", "222" + downTaskEntityNList.size());
                            down(index + 1, downTaskEntityNList.size());
                        }
                    } else {


                        // The downloaded size grows by the body's reported length. current counts
                        // completed items and is the resume index used in getDownUrl.
                        downEntityN.setDownSize(downEntityN.getDownSize() + response.body().contentLength());
                        downEntityN.setCurrent(downEntityN.getCurrent() + 1);
                        // Progress is in tenths of a percent over the list size, including any
                        // appended retries. For example, 5 of 20 items gives 250.
                        downEntityN.setProgress_Size((int) (downEntityN.getCurrent() * 1000 / downTaskEntityNList.size()));


                        EventBus.getDefault().post(new DownProgressEvent(downEntityN));

                        // The finished item is flagged complete and written to its own table.
                        downTaskEntityNList.get(currentIndex).setComplete(true);
                        LogUtil.e("热情得沙漠", "===" + downTaskEntityNList.get(currentIndex).toString());
                        LogUtil.e("热情得沙漠", "===" + "DownTaskEntity表插入数据");
                        downTaskEntityGenDao.insertOrReplace(downTaskEntityNList.get(currentIndex));
                        currentIndex++;
                        // While items remain, the next one is fetched. After the last one, the
                        // entry is marked complete and getM3u8Keys does the post-processing.
                        if (currentIndex < maxIndex) {
                            down(currentIndex, maxIndex);
                        } else {
                            //只需要判断一下m3u8文件中的所有的zg文件下载完成没有，完成了的话，就发一个完成的事件，失败的话，就什么都不做
                            downEntityN.setDownload_status("complete");

                            // Exceptions from saving or from getM3u8Keys are caught here, so the
                            // callback returns normally.
                            try {
                                downEntityGenDao.insertOrReplace(downEntityN);
                                EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));
                                getM3u8Keys();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (filename.endsWith(".keys")) {
                    String keyPath = sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + filename;
                    File file1 = new File(keyPath);
                    long zgLength = file1.length();
                    // A key file must be exactly 16 bytes long. Any other size is queued again,
                    // the same way as a segment with the wrong size.
                    if (zgLength != 16) {
                        //重新下载
                        DownTaskEntityGen downTaskEntityN = downTaskEntityNList.get(index);
                        downTaskEntityNList.add(downTaskEntityN);
                        if (currentIndex < maxIndex) {
                            down(index + 1, downTaskEntityNList.size());
                        }
                    } else {
                        // Counted the same way as a segment: size, current and per-mille progress
                        // are updated before moving on.
                        downEntityN.setDownSize(downEntityN.getDownSize() + response.body().contentLength());
                        downEntityN.setCurrent(downEntityN.getCurrent() + 1);
                        downEntityN.setProgress_Size((int) (downEntityN.getCurrent() * 1000 / downTaskEntityNList.size()));
                        EventBus.getDefault().post(new DownProgressEvent(downEntityN));

                        downTaskEntityNList.get(currentIndex).setComplete(true);
                        downTaskEntityGenDao.insertOrReplace(downTaskEntityNList.get(currentIndex));
                        currentIndex++;
                        // As with segments, the last item marks the entry complete and runs
                        // getM3u8Keys.
                        if (currentIndex < maxIndex) {
                            down(currentIndex, maxIndex);
                        } else {
                            downEntityN.setDownload_status("complete");
                            downEntityGenDao.insertOrReplace(downEntityN);
                            EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));
                            try {
                                getM3u8Keys();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Writes the same kind of record to the error file, using the URL actually requested.
            // It then marks the entry "fail", cancels the current call and clears the item's
            // complete flag in memory. That flag is not written to the database here.
            @Override
            public void onFailure(Call call, Exception e) {
                //异常存到文本
                LogUtil.e("onFailure", "222222222222222");

                ArrayList<String> errors = new ArrayList<String>();
                SimpleDateFormat df = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String date = df.format(new Date());
                String title = downEntityN.getTitle();
                String message = e.getMessage();
                StackTraceElement[] stackTrace = e.getStackTrace();
                for (StackTraceElement errormsg : stackTrace) {
                    errors.add(errormsg.toString());
                }
                File crashFile = new File(Properties.errorPath);
                if (!crashFile.exists()) {
                    try {
                        crashFile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                FileWriter filerWriter = null;
                BufferedWriter bufWriter = null;
                try {
                    filerWriter = new FileWriter(crashFile, true);
                    bufWriter = new BufferedWriter(filerWriter);
                    bufWriter.write(date + "*" + title + "*" + finalUrl + "*" + message + "*" + errors);
                    bufWriter.newLine();
                    bufWriter.write("*|*");
                    bufWriter.close();
                    filerWriter.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    // The finally block closes the FileWriter again, which also covers the case
                    // where an exception skipped the close calls in try.
                    if (filerWriter != null) {
                        try {
                            filerWriter.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                LogUtil.e("downEntityN", "222222222222222222");
                downEntityN.setDownload_status("fail");
                downEntityGenDao.insertOrReplace(downEntityN);
                // pause cancels whatever request call holds at this moment.
                pause();
                downTaskEntityNList.get(currentIndex).setComplete(false);
                EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));

            }
        });
    }

    /**
     * 重新解析m3u8文件
     */
    private void getNewM3u8() {
        //得到m3u8文件的真实地址
        String m3u8Url = downEntityN.getUrl();

        // Fetches the playlist again into a "mu38" subfolder, so the first copy in the entry
        // folder stays as it is.
        call = okHttpDownUtil.download(m3u8Url, sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + "mu38" + "/" + m3u8Url.substring(m3u8Url.length() - 15, m3u8Url.length()), new OnDownloadListener() {


            @Override
            public void onSuccess(Call call, Response response, File file) {
                //把m3u8文件取出来，把里面的zg文件名称存到list里面
                try {
                    FileInputStream inputStream = new FileInputStream(file.getAbsolutePath());
                    byte[] filecontent = new byte[(int) file.length()];
                    inputStream.read(filecontent);
                    inputStream.close();
                    // Each line containing ".zg" contributes the text between its last "/" and
                    // last ".". For example, "a/b/seg001.zg" gives "seg001".
                    String[] m3u8Line = (new String(filecontent)).split("\n");
                    for (int i = 0; i < m3u8Line.length; i++) {
                        if (m3u8Line[i].contains(".zg")) {
                            //切片的uri
                            String zgpath = m3u8Line[i];
                            Uri uri = Uri.parse(zgpath);
                            String string = uri.toString();
                            String filename = string.substring(string.lastIndexOf("/") + 1, string.lastIndexOf("."));
                            zgs.add(filename);
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //把本地缓存过的zg取出来存到list里面
                String filePath = sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/";
                File fileName = new File(filePath);
                // Only the top level of the entry folder is listed, and only names ending in ".zg"
                // are collected.
                File[] files = fileName.listFiles();

                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().endsWith(".zg")) {
                        String filename = files[i].getName().substring(0, files[i].getName().lastIndexOf("."));
                        localZgs.add(filename);
                    }
                }

                //用这两个list进行比较，看一下m3u8中的String对象得两个结合中是不是都包含，如果都包含，那就可以判定为这个是下载完成了。就进行合并了。
                if (zgs.size() == localZgs.size()) {
                    Collections.sort(zgs);
                    Collections.sort(localZgs);
                    if (zgs.containsAll(localZgs) && localZgs.containsAll(zgs)) {
                        EventBus.getDefault().postSticky(new DownSuccessEvent(downEntityN));
                    } else {
                        EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));
                    }
                } else {
                    EventBus.getDefault().postSticky(new DownProgressEvent(downEntityN));
                }
            }

            // A failure of this second fetch is ignored, and no event is posted.
            @Override
            public void onFailure(Call call, Exception e) {
            }

        });
    }

    /**
     * Runs after the last item. It reads the saved playlist, packs and encrypts the keys folder,
     * writes the rewritten playlist test.m3u8, and then calls getNewM3u8 for the final check.
     */
    private void getM3u8Keys() throws IOException {

        String fliepath = sdPath + "/" + downEntityN.getId() + downEntityN.getClassId() + "/" + downEntityN.getUrl().substring(downEntityN.getUrl().length() - 15, downEntityN.getUrl().length());

        File file = new File(fliepath);

        FileInputStream inputStream = new FileInputStream(file.getAbsolutePath());
        byte[] filecontent = new byte[(int) file.length()];
        inputStream.read(filecontent);
        inputStream.close();
        String m3u8 = (new String(filecontent));
        String[] m3u8Line = m3u8.split("\n");

        int keysIndex = 1;
        //加密key文件
        ZipUtil zipUtil = new ZipUtil();
        // The keys folder holds the numbered .keys files saved by down. It is zipped to a
        // temporary file first.
        zipUtil.zip(downEntityN.getSdPath() + "/keys", downEntityN.getSdPath() + "/keys.zip.temp");
        File keysTemp = new File(downEntityN.getSdPath() + "/keys.zip.temp");
        if (keysTemp.exists()) {
            Random random = new SecureRandom();
            // nextInt(99999) returns 0 to 99998, so the password lies between 10000 and 109998. It
            // is saved with the entry only when encryption succeeds, and the plain zip is deleted
            // only in that case.
            int pwd = random.nextInt(99999) + 10000;
            downEntityN.setPwd(pwd + "");
            CipherUtil cipherUtil = new CipherUtil();
            try {
                cipherUtil.encrypt(keysTemp.getAbsolutePath(), downEntityN.getSdPath() + "/keys.zip", pwd + "");
                keysTemp.delete();
                downEntityGenDao.insertOrReplace(downEntityN);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The keys folder is deleted whenever the temporary zip existed, even if encryption
            // threw.
            MemoryUtil.delFolder(downEntityN.getSdPath() + "/keys");
        }
        // test.m3u8 is the playlist rewritten to point at local file names.
        BufferedWriter bw = new BufferedWriter(new FileWriter(new File(downEntityN.getSdPath() + "/test.m3u8")));
        for (int i = 0; i < m3u8Line.length; i++) {
            //判断是否包含URI这个字段
            if (m3u8Line[i].contains("URI")) {
                //这个是key的路径
                String keyPath = m3u8Line[i].substring(m3u8Line[i].indexOf("\"") + 1, m3u8Line[i].lastIndexOf("\""));
                String s = keyPath.replace("getkeys", "getkeys_phone");
                String va = s + "&keys=" + downEntityN.getKeys();
                // Each URI value is replaced by a running local name. The first key line points to
                // "1.keys", the second to "2.keys", and so on, which matches the numbering getM3u8
                // gave the key downloads.
                m3u8Line[i] = m3u8Line[i].replace(keyPath, Uri.parse(keysIndex + ".keys") + "");
                keysIndex++;
            }
            // A segment line is cut down to the text after its last "/". For example,
            // "a/b/seg001.zg" becomes "seg001.zg", which is the name down saved it under.
            if (m3u8Line[i].contains(".zg")) {
                String zgpath = m3u8Line[i];
                int lastIndex = zgpath.lastIndexOf("/");
                String substring = zgpath.substring(lastIndex + 1);
                m3u8Line[i] = (Uri.parse(substring) + "");
            }
            bw.write(m3u8Line[i]);
            bw.newLine();
        }
        // getNewM3u8 starts only after the writer is closed, so test.m3u8 is complete on disk by
        // then.
        bw.close();
        //把m3u8文件中的zg文件取出来，查看下本地有没有这些数据，如果，本地有，就合并了，如果没有，就什么都不做。
        getNewM3u8();
    }

    /**
     * Cancels only the request currently held in call.
     */
    public void pause() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Reports downloading when a request exists and has not been cancelled.
     */
    public boolean isDowning() {
        return call != null && !call.isCanceled();
    }

    /**
     * Parses the playlist into key and segment URLs in file order. It then builds a fresh
     * DownTaskEntityGen for each URL, carrying the entry's cid, and hands the list to getDownUrl.
     */
    private void getM3u8(File file) {
        //读取本地存放的m3u8文件
        Long filelength = file.length();
        // The whole file is read with a single read call into an array sized to the file length.
        byte[] filecontent = new byte[filelength.intValue()];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(filecontent);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tsList.clear();
        String m3u8 = (new String(filecontent));
        String[] m3u8Line = m3u8.split("\n");
        String m3u8Prefix = "";
        int keyindex = 1;
        for (int i = 0; i < m3u8Line.length; i++) {
            //判断是否包含URI这个字段
            if (m3u8Line[i].contains("URI")) {
                //这个是key的路径
                m3u8Prefix = downEntityN.getUrl().substring(0, downEntityN.getUrl().lastIndexOf("/"));
                // The key URI is the text between the first and last double quote on the line.
                // "getkeys" is replaced by "getkeys_phone", and "&keys=" plus the entity's keys is
                // appended.
                String keyPath = m3u8Line[i].substring(m3u8Line[i].indexOf("\"") + 1, m3u8Line[i].lastIndexOf("\""));
                String s = keyPath.replace("getkeys", "getkeys_phone");
                String va = s + "&keys=" + downEntityN.getKeys();
                // The tag and number, counted from 1 in playlist order, are read back by down to
                // name the local key file.
                tsList.add(va + ":offcnkeyindex" + keyindex);
                keyindex++;
            }
            if (m3u8Line[i].contains(".zg")) {
                //切片
                if (m3u8Line[i].contains("http://") || m3u8Line[i].contains("https://")) {
                    tsList.add(m3u8Line[i].trim());
                } else {
                    tsList.add((m3u8Prefix + "/" + m3u8Line[i]).trim());
                }
            }
        }
        // Entities are new each time, so resuming depends on the entry's current counter, not on
        // saved complete flags.
        List<DownTaskEntityGen> downTaskEntities = new ArrayList<>();
        for (String name : tsList) {
            DownTaskEntityGen downTaskEntityN = new DownTaskEntityGen();
            downTaskEntityN.setCId(downEntityN.getCid_id());
            downTaskEntityN.setUrl(name);
            downTaskEntities.add(downTaskEntityN);
            LogUtil.e("DownTlIST1", downTaskEntityN.toString());
        }
        this.downTaskEntityNList = downTaskEntities;
        LogUtil.e("DownTlIST2", downTaskEntityNList.size() + "");
        getDownUrl();
    }

    /**
     * An empty list does nothing: no event is posted and no download starts.
     */
    private void getDownUrl() {
        if (downTaskEntityNList.size() > 0) {
            downEntityN.setSdPath(sdPath + "/" + downEntityN.getId() + downEntityN.getClassId());
            downEntityGenDao.insertOrReplace(downEntityN);
            EventBus.getDefault().post(new DownProgressEvent(downEntityN));

            LogUtil.e("切片的总数量", "==0==" + downTaskEntityNList.size());
            // Starting at current lets a restarted task skip the items already counted as
            // finished.
            down((int) downEntityN.getCurrent(), downTaskEntityNList.size());
        }
    }
}
