/*
 * Loads course materials through a model and marks the ones already saved on the device before
 * passing them to the view. The presenter acts as the model's listener, so results come back
 * through returnMaterialData or noData.
 */
package com.pelvavex.yidongzixishi.presenter;

import android.os.Environment;
import android.support.v4.app.Fragment;

import com.pelvavex.yidongzixishi.bean.ProcessedMatetrialData;
import com.pelvavex.yidongzixishi.interfaces.CacheMaterialListener;
import com.pelvavex.yidongzixishi.interfaces.CacheMaterialModel;
import com.pelvavex.yidongzixishi.interfaces.CacheMaterialModelImpl;
import com.pelvavex.yidongzixishi.interfaces.CacheMaterialView;

import java.io.File;
import java.util.List;

public class CacheMaterialPresenter implements CacheMaterialListener {

    private CacheMaterialView cacheMaterialView;
    private CacheMaterialModel cacheMaterialModel;
    private String SDPath;

    public CacheMaterialPresenter(CacheMaterialView view) {
        this.cacheMaterialView = view;
        // The view must be a Fragment, because its activity is handed to the model.
        cacheMaterialModel = new CacheMaterialModelImpl(((Fragment)view).getActivity());
        SDPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取资料的数据
     *
     * @param courseId 课程的id
     * @param isBought 是否购买过
     */
    public void getMaterialData(String courseId, boolean isBought) {
        cacheMaterialModel.getMaterialDataBought(courseId, isBought, this);
    }

    @Override
    public void returnMaterialData(List<ProcessedMatetrialData> list) {

        // 遍历找出已经下载到本地的资料，把clickstatus进行设置
        for (ProcessedMatetrialData matetrialData : list) {
            if (matetrialData.isBuy()) {
                // Only the last path segment of the file address is used: for ".../docs/a.pdf" the
                // check looks for a.pdf directly under the external storage root.
                String[] strings = matetrialData.getFileUri().split("/");
                File file = new File(SDPath, strings[strings.length - 1]); //设置下载的路径
                if (file.exists()) {
                    matetrialData.setClickStatus("complete");
                }
            }

        }
        cacheMaterialView.returnMaterialData(list);

    }

    @Override
    public void noData() {
        // An empty result goes straight to the view.
        cacheMaterialView.noData();
    }
}
