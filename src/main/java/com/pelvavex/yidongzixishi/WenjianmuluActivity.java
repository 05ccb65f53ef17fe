/*
 * Browses a folder on the device. The start path arrives as the "filepath" extra, and its entries
 * fill a RecyclerView. Tapping a subfolder swaps the list in place to that folder's contents and
 * retitles the header, and tapping a file starts the Intent that OpenMaterialTools builds for it.
 * The mutable filepath field holds the folder currently shown and wenjianmulu holds its entry
 * names; both convert and the click handler read them, so they must change together before the
 * adapter is notified. There is no step back up a level; back closes the screen.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.util.MaterialUtil;
import com.pelvavex.yidongzixishi.util.OpenMaterialTools;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;

public class WenjianmuluActivity extends BaseActivity {
    @BindView(R.id.headBack)
    ImageView iv_back;
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.wenjianmulu_recyclerview)
    RecyclerView wenjianmul_recyclerview;
    /**
     * Bare entry names of the current folder, in the order File.list returns them; full paths are
     * rebuilt each time as filepath + "/" + name.
     */
    ArrayList<String> wenjianmulu = new ArrayList<>();
    private String filepath;
    /**
     * Starts this screen on a folder; initData reads the path back under the same "filepath" key.
     */
    public static void ActionStart( Context context,String filepath){
        Intent intent=new Intent();
        intent.setClass(context,WenjianmuluActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("filepath",filepath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public int getContentId() {
        return R.layout.activity_wenjianmulu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @OnClick({R.id.headBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;

        }
    }
    @Override
    protected void initData() {
        filepath = getIntent().getExtras().getString("filepath");
        super.initData();
        final File file = new File(filepath);
        mHeadTitle.setText(file.getName());
        // Only an existing path is listed; otherwise the header still shows the name but the list
        // stays empty. The path is made absolute so the later string joins give full paths.
        if (file.exists()) {
            filepath = file.getAbsolutePath();
            for (String st : file.list()) {
                wenjianmulu.add(st);
            }
        }
        wenjianmul_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        final CommonAdapter<String> mdownAdapter=new CommonAdapter<String>(this,R.layout.item_coursedatial_xiazaimulu,wenjianmulu) {
            @Override
            public void convert(ViewHolder holder, String s) {
                // Each row rebuilds its full path to pick an icon: folders get the folder icon,
                // and files get one chosen from their extension.
                File file1 = new File(filepath + "/" + s);
                if (file1.isDirectory()) {
                    holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_file);
                }else {
                    String name = file1.getName();
                    // The type is the text after the last dot in the file name, e.g.
                    // "/sdcard/a/b.pdf" gives "pdf". A name with no dot gives an empty type.
                    int dot = name.lastIndexOf('.');
                    String type = dot >= 0 ? name.substring(dot + 1) : "";
                    holder.setImageResource(R.id.lessontype_img, MaterialUtil.getMaterialTypeSmallIcon(type));
                }
                holder.setText(R.id.ziliaolist_item_name,s);
            }
        };
        mdownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                File file2 = new File(filepath + "/" + wenjianmulu.get(position));
                // A folder whose listing comes back null, as File.list returns on an I/O error,
                // leaves the current view unchanged. Otherwise filepath, the names and the title
                // switch to that folder before notifyDataSetChanged redraws the reused adapter.
                if (file2.isDirectory()) {
                    String[] children = file2.list();
                    if (children == null) {
                        return;
                    }
                    filepath = file2.getAbsolutePath();
                    wenjianmulu.clear();
                    for (String st : children) {
                        wenjianmulu.add(st);
                    }
                    mHeadTitle.setText(file2.getName());
                    mdownAdapter.notifyDataSetChanged();
                } else {
                    // Files open through the Intent OpenMaterialTools builds from the full path of
                    // the tapped entry.
                    Intent intent = OpenMaterialTools.openFile(filepath + "/" + wenjianmulu.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        wenjianmul_recyclerview.setAdapter(mdownAdapter);
    }
}
