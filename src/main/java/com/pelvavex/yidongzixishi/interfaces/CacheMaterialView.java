/*
 * View-side counterpart of CacheMaterialListener: it receives a converted material list, or
 * noData.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.ProcessedMatetrialData;

import java.util.List;

public interface CacheMaterialView {
    void returnMaterialData(List<ProcessedMatetrialData> listData);

    void noData();
}
