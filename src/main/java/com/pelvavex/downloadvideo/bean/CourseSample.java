/*
 * Holds one entry of a course listing, such as a chapter, video or material item. It stores tree
 * links (parent id, child flags, level) and UI state (expansion, selection, click status,
 * progress), and it can cross Android component boundaries as a Parcelable. The CREATOR passes
 * each incoming Parcel to the private constructor. That constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.pelvavex.downloadvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseSample implements Parcelable{
	/**
	 * Required by the Parcelable contract: Android looks up this static field by name to rebuild
	 * instances, and createFromParcel delegates to the private Parcel constructor, while newArray
	 * only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<CourseSample> CREATOR = new Parcelable.Creator<CourseSample>() {
		public CourseSample createFromParcel(Parcel in) {
			return new CourseSample(in);
		}

		public CourseSample[] newArray(int size) {
			return new CourseSample[size];
		}
	};
	/**
	 * parentId names the enclosing entry, while isHaveParent and isHaveChild are separate flags
	 * that nothing in this class keeps in step with parentId or with any child list.
	 */
	private String parentId;
	private boolean isHaveParent = false;
	private boolean isHaveChild = false;
	/**
	 * showChild is view state for expanding an entry's children, and it starts false, so a freshly
	 * built node is collapsed.
	 */
	private boolean showChild = false;
	/**
	 * Depth in the tree; the no-arg constructor leaves it 0 until setCurrentLevel is called.
	 */
	private int currentLevel;
	private String currentType;
	private String name;//章节的名称
	private String lesson_type;//视频类型
	private String id;//章节的id
	private String inPack;//是否打包售卖

	private String zhiboStatus;//直播状态
	private String learningStatus;//视频之间的学习状态
	private String mediaLength;//视频时长
	private String videoSize;//视频大小
	private String course_id;//课程id
	private String number;//视频或者资料的编号

	private String handout_id;
	/**
	 * Starts as the text "default" only for instances built with the no-arg constructor; the
	 * Parcel constructor overwrites it with whatever was written, which may be null.
	 */
	private String clickStatus = "default";
	private boolean selected = false;
	/**
	 * Stored as a plain int with no range check, so setProgress accepts any value, including
	 * negatives.
	 */
	private int progress;

	//下载资料
	private String material_type;
	private String video_length;
	private String material_size;

	/**
	 * listsize and free are neither written to nor read from the parcel, so a copy made through
	 * the CREATOR always has listsize 0 and free null.
	 */
	private int listsize;//课程用来存放长度

	private String free;

	/**
	 * Leaves every String field null except clickStatus, every boolean false and every int 0;
	 * callers fill the rest through the setters.
	 */
	public CourseSample() {
	}

	@Override
	public String toString() {
		return "CourseSample{" +
				"parentId='" + parentId + '\'' +
				", isHaveParent=" + isHaveParent +
				", isHaveChild=" + isHaveChild +
				", showChild=" + showChild +
				", currentLevel=" + currentLevel +
				", currentType='" + currentType + '\'' +
				", name='" + name + '\'' +
				", lesson_type='" + lesson_type + '\'' +
				", id='" + id + '\'' +
				", inPack='" + inPack + '\'' +
				", zhiboStatus='" + zhiboStatus + '\'' +
				", learningStatus='" + learningStatus + '\'' +
				", mediaLength='" + mediaLength + '\'' +
				", videoSize='" + videoSize + '\'' +
				", course_id='" + course_id + '\'' +
				", number='" + number + '\'' +
				", handout_id='" + handout_id + '\'' +
				", clickStatus='" + clickStatus + '\'' +
				", selected=" + selected +
				", progress=" + progress +
				", material_type='" + material_type + '\'' +
				", video_length='" + video_length + '\'' +
				", material_size='" + material_size + '\'' +
				", listsize=" + listsize +
				", free='" + free + '\'' +
				'}';
	}

	public String getVideo_length() {
		return video_length;
	}

	public void setVideo_length(String video_length) {
		this.video_length = video_length;
	}

	public String getMaterial_size() {
		return material_size;
	}

	public void setMaterial_size(String material_size) {
		this.material_size = material_size;
	}

	public String getMaterial_type() {
		return material_type;
	}

	public void setMaterial_type(String material_type) {
		this.material_type = material_type;
	}

	public String getHandout_id() {
		return handout_id;
	}

	public void setHandout_id(String handout_id) {
		this.handout_id = handout_id;
	}

	public String getClickStatus() {
		return clickStatus;
	}

	public void setClickStatus(String clickStatus) {
		this.clickStatus = clickStatus;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getListsize() {
		return listsize;
	}

	public void setListsize(int listsize) {
		this.listsize = listsize;
	}

	public String getFree() {
		return free;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getVideoSize() {
		return videoSize;
	}

	public void setVideoSize(String videoSize) {
		this.videoSize = videoSize;
	}

	public String getMediaLength() {
		return mediaLength;
	}

	public void setMediaLength(String mediaLength) {
		this.mediaLength = mediaLength;
	}

	public String getZhiboStatus() {
		return zhiboStatus;
	}

	public void setZhiboStatus(String zhiboStatus) {
		this.zhiboStatus = zhiboStatus;
	}

	public String getLearningStatus() {
		return learningStatus;
	}

	public void setLearningStatus(String learningStatus) {
		this.learningStatus = learningStatus;
	}

	public String getInPack() {
		return inPack;
	}

	public void setInPack(String inPack) {
		this.inPack = inPack;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLesson_type() {
		return lesson_type;
	}

	public void setLesson_type(String lesson_type) {
		this.lesson_type = lesson_type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * The getter follows the field name, while its setter is setIsHaveParent; isHaveChild uses the
	 * same pairing.
	 */
	public boolean isHaveParent() {
		return isHaveParent;
	}

	public void setIsHaveParent(boolean isHaveParent) {
		this.isHaveParent = isHaveParent;
	}

	public boolean isHaveChild() {
		return isHaveChild;
	}

	public void setIsHaveChild(boolean isHaveChild) {
		this.isHaveChild = isHaveChild;
	}

	public boolean isShowChild() {
		return showChild;
	}

	public void setShowChild(boolean showChild) {
		this.showChild = showChild;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public String getCurrentType() {
		return currentType;
	}

	public void setCurrentType(String currentType) {
		this.currentType = currentType;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Reads in the written order: parentId, three flag bytes, currentLevel, the Strings through
	 * clickStatus, progress, the three material Strings, and finally selected. Adding, moving or
	 * removing a read here without the same change in writeToParcel shifts every later value into
	 * the wrong field.
	 */
	private CourseSample(Parcel in) {
		this.parentId = in.readString();
		this.isHaveParent = in.readByte() != 0;//isHaveParent == true if byte != 0
		this.isHaveChild = in.readByte() != 0;
		this.showChild = in.readByte() != 0;
		this.currentLevel = in.readInt();
		this.currentType = in.readString();
		this.name = in.readString();
		this.lesson_type = in.readString();
		this.id = in.readString();
		this.inPack = in.readString();
		this.zhiboStatus = in.readString();
		this.learningStatus = in.readString();
		this.mediaLength = in.readString();
		this.videoSize = in.readString();
		this.course_id = in.readString();
		this.number = in.readString();
		this.handout_id = in.readString();
		this.clickStatus = in.readString();
		this.progress = in.readInt();
		this.material_type = in.readString();
		this.video_length = in.readString();
		this.material_size = in.readString();
		this.selected = in.readByte() != 0;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, so no special-content flag is reported.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes each boolean as a single byte, 1 or 0, which the reader turns back with != 0; flags
	 * is never consulted. selected is written last, after material_size, even though it is
	 * declared earlier, and the reader depends on that position.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.parentId);
		dest.writeByte((byte) (this.isHaveParent ? 1 : 0)); //if isHaveParent == true, byte == 1
		dest.writeByte((byte) (this.isHaveChild ? 1 : 0));
		dest.writeByte((byte) (this.showChild ? 1 : 0));
		dest.writeInt(this.currentLevel);
		dest.writeString(this.currentType);
		dest.writeString(this.name);
		dest.writeString(this.lesson_type);
		dest.writeString(this.id);
		dest.writeString(this.inPack);
		dest.writeString(this.zhiboStatus);
		dest.writeString(this.learningStatus);
		dest.writeString(this.mediaLength);
		dest.writeString(this.videoSize);
		dest.writeString(this.course_id);
		dest.writeString(this.number);
		dest.writeString(this.handout_id);
		dest.writeString(this.clickStatus);
		dest.writeInt(this.progress);
		dest.writeString(this.material_type);
		dest.writeString(this.video_length);
		dest.writeString(this.material_size);
		dest.writeByte((byte) (this.selected ? 1 : 0));

	}
}
