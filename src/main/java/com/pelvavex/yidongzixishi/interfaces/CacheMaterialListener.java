/*
 * Result callback for material loading. CacheMaterialModelImpl calls noData when converting the
 * reply throws.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.ProcessedMatetrialData;

import java.util.List;

public interface CacheMaterialListener {
    void noData();

    void returnMaterialData(List<ProcessedMatetrialData> list);
}
