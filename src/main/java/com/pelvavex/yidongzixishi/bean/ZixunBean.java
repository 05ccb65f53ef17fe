/*
 * Models a news module reply: the module id, a status flag, a prompt message, a map of
 * sub-category keys to category ids, a form key for opening the detail page, and the news items.
 * Callers check flag first, because msg carries text only for the login and payment cases.
 * type_list arrives as a key-to-string map, so sub-categories can be added without changing the
 * class.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;
import java.util.Map;

public class ZixunBean {


    /**
     * modelid : 2
     * flag : 1
     * msg :
     * type_list : {"catid":"38","catid2":"49","catid3":"26","catid4":"4","catid5":"41"}
     * form : 2_38
     * news_list : [{"id":"742","thumb":"uploadfile/202010/20201028145405552.png","title":"报考指南","description":"","url":"news_content.html?news_id=742","time":"2020-10-28 14:53","catid":"38","infos":"访问成功"}
     */

    private String modelid;          //资讯模块 id
    private String flag;             //返回状态   1：有数据；3：请求登录；2：请求支付
    private String msg;              //flag 为 3 或者 2 的时候返回的文字提示
    /**
     * Keys such as catid and catid2 map to category id strings; a key that is not present returns
     * null from Map.get.
     */
    private Map<String, String> type_list; //二级模块的类型 key：值      catid：分类id 公考问答等等
    /**
     * In the sample above, form reads 2_38, matching modelid 2 and the catid value 38.
     */
    private String form;             //跳转到详情页面
    /**
     * Each item is a ZixunNewsListBean; the sample items carry an id, a thumbnail path, a title, a
     * relative url and a category id.
     */
    private List<ZixunNewsListBean> news_list;

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public Map<String, String> getType_list() {
        return type_list;
    }

    public void setType_list(Map<String, String> type_list) {
        this.type_list = type_list;
    }

    public List<ZixunNewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<ZixunNewsListBean> news_list) {
        this.news_list = news_list;
    }

    @Override
    public String toString() {
        // type_list and news_list print through their own toString methods.
        return "ZixunBean{" +
                "modelid='" + modelid + '\'' +
                ", flag='" + flag + '\'' +
                ", msg='" + msg + '\'' +
                ", type_list=" + type_list +
                ", form='" + form + '\'' +
                ", news_list=" + news_list +
                '}';
    }

}
