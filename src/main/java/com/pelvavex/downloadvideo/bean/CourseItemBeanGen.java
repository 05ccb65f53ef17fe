/*
 * Holds one course that has downloads. Only id, title, image and price go to the COURSEITEMBEAN
 * table, which CourseItemBeanGenDao maps to columns 0 to 3. The download totals and the two flags
 * live only in memory, so a course read back from the database starts with down_size and down_num
 * at 0 and both flags false.
 */
package com.pelvavex.downloadvideo.bean;

/**
 * 下载的课程（班级），表 "COURSEITEMBEAN"，主键是课程 id。
 * down_size、down_num、checked、first 只用于界面和下载顺序，不存库。
 */
public class CourseItemBeanGen {
    /**
     * Primary key of the table; CourseItemBeanGenDao treats an entity with a null id as having no
     * key.
     */
    private String id;
    private String title;
    private String image;
    private String price;
    private long down_size;//已下载的总大小
    private int down_num;//已下载的视频个数
    private boolean checked;
    private boolean first;//是否优先下载

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getDown_size() {
        return down_size;
    }

    public void setDown_size(long down_size) {
        this.down_size = down_size;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
