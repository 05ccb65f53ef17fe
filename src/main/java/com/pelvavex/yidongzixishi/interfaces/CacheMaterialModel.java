/*
 * Contract for loading a course's material list, where the result goes to the given listener
 * rather than being returned.
 */
package com.pelvavex.yidongzixishi.interfaces;

public interface CacheMaterialModel {
    /* 此方法用来上传courseId获取对应的资料列表信息 */
    void getMaterialDataBought(String courseId, boolean bought, CacheMaterialListener cacheMaterialListener);
}
