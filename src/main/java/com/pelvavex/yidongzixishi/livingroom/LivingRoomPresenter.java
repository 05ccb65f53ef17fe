/*
 * Coordinates a live course room between the model, the landscape view, the portrait view, a
 * websocket connection and a media player. Room loading runs as getRoom, then getRoomData and
 * getAllRoomData callbacks, which copy fields into the shared LivingDataSaveUtil, show the room,
 * resolve host names, request danmu, open the socket on the first push address and request the
 * announcement. Socket callbacks then switch addresses, start the stream, update the room count,
 * show PPT pages and store whiteboard strokes per page. connectLineFirst and connectLineSecond
 * tear down the socket and player and reconnect with the default or the rebuilt address lists.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.CidData2Bean;
import com.pelvavex.yidongzixishi.bean.LivingRoomData;
import com.pelvavex.yidongzixishi.bean.PptInfoBean;
import com.pelvavex.yidongzixishi.bean.RoleBean;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.MediaPlayerUtil;
import com.pelvavex.yidongzixishi.util.NetConfig;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter for user actions, as the model's result listener and as the socket's event
 * listener, so all three kinds of calls update the same livingDataSaveUtil.
 */
public class LivingRoomPresenter implements LivingRoomPresenterIF,LivingRoomListener, OkHttpSocketListener {
    private LivingRoomModelIF livingRoomModel;//Model
    private LivingRoomViewIF livingRoom;//竖屏View
    private LivingRoomView livingRoomView;//横屏View
    private LivingDataSaveUtil livingDataSaveUtil;
    private WebSocketUtil webSocketUtil;
    /**
     * Copies of the first server-supplied push list, poll list and stream URL, kept so
     * connectLineFirst can restore them after connectLineSecond has overwritten the lists in
     * livingDataSaveUtil.
     */
    private List<String> cpListDefault = new ArrayList<>();
    private List<String> fpListDefault = new ArrayList<>();
    private String rtmpDefault ="";//默认的第一条线路三个值
    private MediaPlayerUtil mediaPlayerUtil;
    private static HttpDnsService httpdns;
    /**
     * Whiteboard strokes keyed by page number; each page maps to a list of strokes and each stroke
     * is a list of points.
     */
    private Map<String, List<List<LivingPoint>>> map;

    /**
     * The view passed in must be an Activity, because it is cast to one for the model, the player,
     * the DNS service and every session-id lookup.
     */
    public LivingRoomPresenter(LivingRoomView livingRoomView) {
        livingDataSaveUtil = new LivingDataSaveUtil();
        this.livingRoomView = livingRoomView;
        livingRoomModel = new LivingRoomModelImpl((Activity) livingRoomView,this);
        webSocketUtil = WebSocketUtil.getWebSocketUtil(this);
        mediaPlayerUtil = new MediaPlayerUtil((Activity) livingRoomView);
        //获取DNSService实例
        httpdns = HttpDns.getService(((Activity)livingRoomView).getApplicationContext(), "YOUR_HTTPDNS_ACCOUNT_ID");
        //获取点集合
        map = livingDataSaveUtil.getPointMap();
    }

    public void setPortraitLivingRoom(LivingRoomViewIF livingRoom) {
        this.livingRoom = livingRoom;
    }

    @Override
    public void getCourse(String index) {
        livingRoomModel.getCourse(index,this);
    }

    //礼物赠送
    @Override
    public void sendGift(String num) {
        livingRoomModel.sendGift(livingDataSaveUtil.getCid(),num);
    }

    //弹幕发送
    @Override
    public void sendDanmu(String danmu) {
        livingRoomModel.sendDanmu(danmu,livingDataSaveUtil.getCid());
    }

    //分享的内容
    @Override
    public void share() {
        // Decodes the app logo and writes it to external storage, where storeImageToSDCARD skips
        // the write if the file is already there.
        Bitmap bmp = BitmapFactory.decodeResource(((Activity)livingRoomView).getResources(), R.drawable.app_logo);

        storeImageToSDCARD(bmp,"zhiBo",this.getSDPath());
        String path = livingDataSaveUtil.getMap();
        String[] paths = path.split("_");
        // The stored start and end times are multiplied by 1000, so they are treated as seconds
        // and parsed with Long.parseLong, which throws if getRoomData never stored them.
        String start_time = DateUtils.getDateToMin(Long.parseLong(livingDataSaveUtil.getZhibo_start_time())*1000);
        String end_time = DateUtils.getDateToMin(Long.parseLong(livingDataSaveUtil.getZhibo_end_time())*1000);
        // Builds the time text by fixed character positions in the formatted dates, so it depends
        // on the exact layout returned by DateUtils.getDateToMin.
        String time = "直播时间："+start_time.substring(5,11)+" "+start_time.substring(11,13)+":"+start_time.substring(14,16)+"-"+end_time.substring(11,13)+":"+end_time.substring(14,16);
        String content = "我正在听"+livingDataSaveUtil.getLesson_title()+","+"快来和我一起学习吧!";
    }

    //尝试第一条线路连接
    @Override
    public void connectLineFirst() {
        // The old socket and player are released before a new player is created, so no stream or
        // connection from the previous line keeps running.
        webSocketUtil.closeWebSocket();
        mediaPlayerUtil.mediaOnDestroy();
        mediaPlayerUtil = new MediaPlayerUtil((Activity) livingRoomView);
        // Needs at least two push addresses, because connectSecondPath later reconnects with index
        // 1 of the list restored here.
        if (cpListDefault.size() > 1 ) {//保证有线路数据
            livingDataSaveUtil.setCpList(cpListDefault);
            livingDataSaveUtil.setFpList(fpListDefault);
            livingDataSaveUtil.setRtmpUrl(rtmpDefault);
            webSocketUtil.connect(NetConfig.socketUrl(livingDataSaveUtil.getCpList().get(0),
                    livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));
        }
    }

    //尝试第二条线路连接
    @Override
    public void connectLineSecond() {
        webSocketUtil.closeWebSocket();
        mediaPlayerUtil.mediaOnDestroy();
        mediaPlayerUtil = new MediaPlayerUtil((Activity) livingRoomView);
        LogUtil.e("ZHESHIZHIX", "=========================");
        // Both values come from earlier calls: the websocket host is set by dealDns and the stream
        // URL by getAllRoomData, so this does nothing before room data has arrived.
        if (!TextUtils.isEmpty(livingDataSaveUtil.getWebSocketDns())
            && !TextUtils.isEmpty(livingDataSaveUtil.getRtmpUrl())){//保证有线路数据

            // The stream URL is rebuilt on the host or IP held in rtmpDns, which the background
            // lookup in dealDns may already have replaced with a resolved address.
            livingDataSaveUtil.setRtmpUrl("rtmp://" + livingDataSaveUtil.getRtmpDns() + "/live-relay.example/live/");
            List<String> cpList = new ArrayList<>();
            // Order matters: index 0 uses port 8000 and index 1 port 5000, which matches
            // connectSecondPath taking index 1 and connectSecondStep choosing poll index 0 for
            // port "8000" and index 1 otherwise.
            cpList.add(livingDataSaveUtil.getWebSocketDns() + ":8000/pu");
            cpList.add(livingDataSaveUtil.getWebSocketDns() + ":5000/pu");
            livingDataSaveUtil.setCpList(cpList);
            List<String> fpList = new ArrayList<>();
            fpList.add(livingDataSaveUtil.getWebSocketDns() + ":8000/po");
            fpList.add(livingDataSaveUtil.getWebSocketDns() + ":5000/po");
            livingDataSaveUtil.setFpList(fpList);
            webSocketUtil.connect(NetConfig.socketUrl(livingDataSaveUtil.getCpList().get(0),
                    livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));
            LogUtil.e("ZHESHIZHIX", NetConfig.socketUrl(livingDataSaveUtil.getCpList().get(0),
                    livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));

        }
    }

    //点击确认后，发送密码给服务器
    @Override
    public void commitPassWord(String password) {
        livingRoomModel.commitPassWord(livingDataSaveUtil.getCid(),password,this);
    }

    @Override
    public void getRoom() {
        // Calls refreshRoomData on the portrait view right after the request is sent, so
        // setPortraitLivingRoom has to be called first or livingRoom is null.
        livingRoomModel.getRoom(livingDataSaveUtil,this);//获取房间数据
        livingRoom.refreshRoomData();
    }
    //退出课程直播间
    @Override
    public void exitRoom() {
        webSocketUtil.closeWebSocket();
        mediaPlayerUtil.mediaOnDestroy();
        livingRoomModel.exitRoom(livingDataSaveUtil.getCid());//退出直播间
    }

    /**
     * ===================================房间内数据(回调) ================================
     */
    @Override
    public void getRoomData(CidData2Bean cidData2Bean) {
        LogUtil.e("房间内数据","==cidData2Bean==="+cidData2Bean);
        // Each field is copied only when present and non-empty, so values from an earlier response
        // stay in place when a later one leaves them out.
        if (cidData2Bean.getData()!=null && !TextUtils.isEmpty(cidData2Bean.getData().getCid())){
            livingDataSaveUtil.setCid(cidData2Bean.getData().getCid());//获取到房间的CID值
        }
        if (cidData2Bean.getData()!=null && !TextUtils.isEmpty(cidData2Bean.getData().getMap())){
            livingDataSaveUtil.setMap(cidData2Bean.getData().getMap());//分享链接
        }
        //直播开始时间
        if (cidData2Bean.getData()!=null && !TextUtils.isEmpty(cidData2Bean.getData().getZhibo_start_time())) {
            livingDataSaveUtil.setZhibo_start_time(cidData2Bean.getData().getZhibo_start_time());
        }
        //直播结束时间
        if (cidData2Bean.getData()!=null && !TextUtils.isEmpty(cidData2Bean.getData().getZhibo_end_time())) {
            livingDataSaveUtil.setZhibo_end_time(cidData2Bean.getData().getZhibo_end_time());
        }
        //课程名字
        if (cidData2Bean.getData()!=null && !TextUtils.isEmpty(cidData2Bean.getData().getLesson_title())) {
            livingDataSaveUtil.setLesson_title(cidData2Bean.getData().getLesson_title());
        }

        // Requests the full room data again with the stored CID, and the result comes back through
        // getAllRoomData.
        livingRoomModel.getRoom(livingDataSaveUtil,this);//获取房间数据
    }

    @Override
    public void dealAnimation() {
        livingRoomView.passwordAnimation();
    }

    @Override
    public void getAllRoomData(LivingRoomData livingRoomData) {
        LogUtil.e("房间内数据","==LivingRoomData==="+livingRoomData);
        if (livingRoomData != null) {
            //线路数据
            if (livingRoomData.getCpList()!=null) {
                // The defaults are appended to, not replaced, and keep whatever the first line
                // offered for connectLineFirst.
                cpListDefault.addAll(livingRoomData.getCpList());
                livingDataSaveUtil.setCpList(livingRoomData.getCpList());
            }
            if (livingRoomData.getFpList() != null) {
                fpListDefault.addAll(livingRoomData.getFpList());
                livingDataSaveUtil.setFpList(livingRoomData.getFpList());
            }

            if (!TextUtils.isEmpty(livingRoomData.getRtmpUrl())) {
                rtmpDefault = livingRoomData.getRtmpUrl();
                livingDataSaveUtil.setRtmpUrl(livingRoomData.getRtmpUrl());
            }
            if (!TextUtils.isEmpty(livingRoomData.getTeacherImg())) {
                livingDataSaveUtil.setTeacherImg(livingRoomData.getTeacherImg());
            }
            if (!TextUtils.isEmpty(livingRoomData.getRoomNum()))
            {
                livingDataSaveUtil.setRoomNum(livingRoomData.getRoomNum());
            }
            if (!TextUtils.isEmpty(livingRoomData.getTeacherFlowers())) {
                livingDataSaveUtil.setTeacherFlowers(livingRoomData.getTeacherFlowers());
            }
            if (!TextUtils.isEmpty(livingRoomData.getTeacherIcons())) {
                livingDataSaveUtil.setTeacherIcons(livingRoomData.getTeacherIcons());
            }
            if (!TextUtils.isEmpty(livingRoomData.getUserFlowers())) {
                livingDataSaveUtil.setUserFlowers(livingRoomData.getUserFlowers());//学生鲜花
            }
            if (!TextUtils.isEmpty(livingRoomData.getUserIcons())) {
                livingDataSaveUtil.setUserIcons(livingRoomData.getUserIcons());
            }
            if (!TextUtils.isEmpty(livingRoomData.getTeacherName())) {
                livingDataSaveUtil.setTeacherName(livingRoomData.getTeacherName());
            }
            if (livingRoomData.getInfoBeanList() !=null) {
                livingDataSaveUtil.setInfoBeanList(livingRoomData.getInfoBeanList());//存储返回的PPT信息
            }

            // The room is shown before dealDns runs, so the view sees the addresses exactly as the
            // server sent them.
            livingRoomView.showLivingRoom(livingDataSaveUtil);

            //进行dns转换
            dealDns(livingDataSaveUtil);
            //拿到CID，请求弹幕
            livingRoomModel.getDanmu(livingDataSaveUtil.getCid(),this);

            //连接到服务器
            webSocketUtil.connect(NetConfig.socketUrl(livingDataSaveUtil.getCpList().get(0),
                    livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));

            //直播间公告信息
            livingRoomModel.getGonggaoxinxi(livingDataSaveUtil, this);

        }
    }

    @Override
    public void getFirstDanmuData(List<RoleBean> danmuDatas) {
        livingDataSaveUtil.setDamuList(danmuDatas);
        livingRoomView.showFirstDanmu(livingDataSaveUtil);
    }

    @Override
    public void showGonggao(String gonggao) {
        livingDataSaveUtil.setGonggao(gonggao);
        livingRoomView.showGonggao(livingDataSaveUtil);
    }

    @Override
    public void clearDanmu() {
        // Clears the stored danmu list in place rather than replacing it.
        livingDataSaveUtil.getDamuList().clear();

    }

    @Override
    public void passwordIsRight() {
        livingRoomView.passIsRight();
    }

    @Override
    public void passwordIsWrong() {
        livingRoomView.passwordIsWrong();
    }

    @Override
    public void refreshFlowerAndGoldcoin() {
        // Uses the portrait view, which has to have been set through setPortraitLivingRoom.
        livingRoom.refreshRoomData();
    }


    /**
     * ===================线路处理 ===================
     */

    private void dealDns(LivingDataSaveUtil livingDataSaveUtil) {
        // Takes the host from the first poll address as the text before the first colon; for
        // example "host:8000/po" gives "host", and an address with no colon makes substring throw.
        if (livingDataSaveUtil.getFpList() != null && livingDataSaveUtil.getFpList().size() > 0) {
            String fp = livingDataSaveUtil.getFpList().get(0);
            String fpDns = fp.substring(0, fp.indexOf(":"));
            livingDataSaveUtil.setWebSocketDns(fpDns);
        }

        if (!TextUtils.isEmpty(livingDataSaveUtil.getRtmpUrl())) {
            String rtmp = livingDataSaveUtil.getRtmpUrl();
            String rtmpDns = rtmp.substring(rtmp.indexOf("//") + 2, rtmp.indexOf("/", 10));
            livingDataSaveUtil.setRtmpDns(rtmpDns);
        }

        //提前获取解析结果并缓存到内存，注意只是域名，
        httpdns.setPreResolveHosts(new ArrayList<String>(Arrays.asList(livingDataSaveUtil.getWebSocketDns(),livingDataSaveUtil.getRtmpDns())));
        // The lookups run on a separate thread and are not awaited, so callers that run right
        // after dealDns may still see host names rather than IPs.
        new Thread(new Runnable() {
            public void run() {
            //获取域名解析后的ip
                String wsDns = httpdns.getIpByHost("chat-gateway.example");
                String rtmpDns = httpdns.getIpByHost("live-relay.example");
                if (!TextUtils.isEmpty(wsDns)) {
                    livingDataSaveUtil.setWebSocketDns(wsDns);
                }
                if (!TextUtils.isEmpty(rtmpDns)) {
                livingDataSaveUtil.setRtmpDns(rtmpDns);
                }

                LogUtil.e("DNS", "====" + livingDataSaveUtil.getWebSocketDns());
                LogUtil.e("DNS","==2=="+livingDataSaveUtil.getRtmpUrl());
            }

        }).start();

    }




    /**
     * ===================websocket连接回调 ==================
     */

    @Override
    public void connectSecondPath(String dataJson) {
        // Switches to the second push address, so the push list needs at least two entries.
        webSocketUtil.connect(NetConfig.socketUrl(livingDataSaveUtil.getCpList().get(1),
                livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));
    }

    @Override
    public void connectSecondStep(String updatePort) {
        LogUtil.e("房间内所有数据","==="+livingDataSaveUtil);
        // Port "8000" chooses the first poll address and any other value the second; the two lists
        // are built in that port order.
        if (updatePort.equals("8000")) {
            webSocketUtil.connect(NetConfig.pollSocketUrl(livingDataSaveUtil.getFpList().get(0),
                    livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));
        }else {
            webSocketUtil.connect(NetConfig.pollSocketUrl(livingDataSaveUtil.getFpList().get(1),
                    livingDataSaveUtil.getCid(),UserDataUtil.getSid((Activity) livingRoomView)));
        }
    }

    @Override
    public void setPPTdata(String dataJson, boolean isMe) {
        LogUtil.e("ppt","==00=="+dataJson);
        // The message is comma-separated; field 2 is matched against PPT ids and field 3 is the
        // page number, so fewer than four fields makes the array access throw.
        String[] result = dataJson.split(",");
        livingDataSaveUtil.setPage(result[3]);
        for (PptInfoBean bean : livingDataSaveUtil.getInfoBeanList()) {
            if (bean.getId().equals(result[2])) {
                LogUtil.e("我的ppt","====="+bean.getTurl());
                // Keeps the text before the first dot of the PPT address and appends the page and
                // ".jpg"; for "a/b/c/slide.png" and page "4" this gives "a/b/c/slide4.jpg".
                String   pptUrl = bean.getTurl().split("\\.")[0]+(livingDataSaveUtil.getPage())+".jpg";
                String[] pptUrlArr = pptUrl.split("/");
                // Needs the last three path segments; with fewer it returns at once, so
                // drawAllLines is skipped as well.
                if (pptUrlArr.length < 3) {
                    return;
                }

                // Continuing the example, the segments "b", "c" and "slide4.jpg" become
                // ".../b/c/images1/slide4.jpg" on the fixed media host.
                String pptUrlReal = "http://media-assets.example/m/files/"+pptUrlArr[pptUrlArr.length - 3]+"/"+pptUrlArr[pptUrlArr.length - 2]+"/images1/"+pptUrlArr[pptUrlArr.length - 1];
                livingDataSaveUtil.setPptUrl(pptUrlReal);
                livingRoomView.showPPT(livingDataSaveUtil);
            }
        }
        // Lines are redrawn only for messages from other users, using the page just stored.
        if (!isMe){
           livingRoomView.drawAllLines(livingDataSaveUtil.getPage());
        }
    }

    @Override
    public void updateRoomNum(String dataJson) {
        try {
            // Expects a body shaped like {"twool":{"roomnum":...}}; if parsing fails the error is
            // printed and the stored count stays unchanged.
            JSONObject jsonObject = new JSONObject(dataJson);
            JSONObject object = jsonObject.getJSONObject("twool");
            String roomnum = object.getString("roomnum");
            LogUtil.e("直播房间的人数","roomnum="+roomnum);
            livingDataSaveUtil.setRoomNum(roomnum);//刷新房间人数
            livingRoomView.updateRoomNum(livingDataSaveUtil);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVideoData(String dataJson) {
        //拉流播放
        mediaPlayerUtil.mediaStart(livingDataSaveUtil.getRtmpUrl()+dataJson);
    }

    @Override
    public void returnPoint(String pointData, String withdraw) {

    }

    @Override
    public void clearPoint(String dataJson) {
        livingRoomView.clearPoint(dataJson);
    }

    /**
     * 持续弹幕
     * @param json
     */

    @Override
    public void constantDanMu(String json) {
        // New messages are added to the stored list and also gathered into damuListLand, so the
        // landscape view gets only the messages from this batch.
        List<RoleBean> danmuList = livingDataSaveUtil.getDamuList();
        List<RoleBean> damuListLand = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                RoleBean danmuData = new RoleBean();
                danmuData.setText(jsonObject.getString("text"));
                danmuData.setUsername(jsonObject.getString("username"));
                danmuList.add(danmuData);
                damuListLand.add(danmuData);
            }

            livingDataSaveUtil.setDamuList(danmuList);
            LogUtil.e("弹幕信息","==5=="+danmuList);
           livingRoomView.showConstantDanmu(livingDataSaveUtil,damuListLand);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    //画点
    @Override
    public void pointDrawLine(String pointData) {
        // Data without "^" is ignored, so a stroke needs at least one separator to be drawn.
        if (pointData.contains("^")) {
            //线段数组
            List<LivingPoint> points = new ArrayList<>();
            //解析字符串，存储数据，各点之间以^分隔
            String[] strs = pointData.split("\\^");
            for (String val : strs) {
                String[] ponit = val.split(",");
                // Segments with fewer than seven comma fields are skipped; field 3 is the page,
                // fields 4 and 5 are x and y, and field 6 is a decimal colour.
                if (ponit.length >= 7) {

                    // Each valid point overwrites the stored page, so the whole stroke is filed
                    // under the page of its last valid point.
                    livingDataSaveUtil.setPage(ponit[3]);
                    //线段的x,y坐标和线段颜色：ponit[4]-ponit[6]
                    LivingPoint livingPoint = new LivingPoint(ponit[4], ponit[5], Integer.toHexString(Integer.parseInt(ponit[6])));
                    points.add(livingPoint);
                    livingDataSaveUtil.setTemporaryList(points);
                }
            }

            //存储数据
            if (map.get(livingDataSaveUtil.getPage()) != null) {
                List<List<LivingPoint>> lists =  map.get(livingDataSaveUtil.getPage());
                lists.add(points);
                map.put(livingDataSaveUtil.getPage(), lists);
            } else {
                List<List<LivingPoint>> lists = new ArrayList<>();
                lists.add(points);
                map.put(livingDataSaveUtil.getPage(), lists);
            }

            // Writes the updated map back before asking the view to draw, so the view reads
            // strokes that include this one.
            livingDataSaveUtil.setPointMap(map);
            livingRoomView.drawLine();
        }
    }
    /**
     * Returns the shared data holder itself, so callers see later updates made by this presenter.
     */
    public LivingDataSaveUtil getLivingRoomData() {
        return livingDataSaveUtil;

    }



    /**      存储图片到SDCard
     * @param colorImage
     * @param ImageName
     * @param path
     */
    public void storeImageToSDCARD(Bitmap colorImage, String ImageName, String path) {
        File file = new File(path);
        // mkdir creates only the last directory of the path, so the parent has to exist already.
        if (!file.exists()) {
            file.mkdir();
        }
        File imagefile = new File(file, ImageName + ".jpg");
        // An image file that already exists is left as it is and nothing is written.
        if (!imagefile.exists()) {
            try {
                imagefile.createNewFile();
                FileOutputStream fos = new FileOutputStream(imagefile);
                colorImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {

            LogUtil.e("ssssss", "文件不存在");// 文件存在

        }
    }

    /**
     * 获取手机sdcard的目录
     * @return
     */
    public String getSDPath() {
        // sdDir is set only when external storage is mounted, so callers need mounted storage
        // before the path is turned into a string.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }
}
