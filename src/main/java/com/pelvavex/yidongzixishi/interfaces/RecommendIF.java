/*
 * Callback that receives a RecommendBean, with separate general and network error signals.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.RecommendBean;

public interface RecommendIF {
    void setRecommnedData(RecommendBean recommendBean);

    void requestError();

    void requestErrorNet();
}
