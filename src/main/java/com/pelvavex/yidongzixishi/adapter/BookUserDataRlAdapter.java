/*
 * Shows each course entry of a list as a card with its title, an icon and one of three background
 * shapes chosen by position, and opens UserDataActivity for the tapped entry. onCreateViewHolder
 * builds a MyViewHolder that finds its views once and sets the tap listener, and onBindViewHolder
 * only calls show(), which reads the entry at the holder's layout position. The same list is read
 * both when binding and on each tap, at that moment's position.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.UserDataActivity;
import com.pelvavex.yidongzixishi.bean.BookUserDataBean;

import java.util.List;

public class BookUserDataRlAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BookUserDataBean.DataBean.ListBean> list;
    /**
     * There are only ten icons and show() cycles through this array by position, so the icons
     * repeat after the tenth item.
     */
    private int[] imags = new int[]{R.drawable.home_one, R.drawable.home_two, R.drawable.home_three, R.drawable.home_four, R.drawable.home_five, R.drawable.home_six,R.drawable.home_seven, R.drawable.home_eight, R.drawable.home_nine, R.drawable.home_ten};
    private int[] colors = new int[]{R.color.color_e8ebff, R.color.color_fff3ee, R.color.color_e8f8fb};

    public BookUserDataRlAdapter(Context context, List<BookUserDataBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.book_user_rl_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position argument is not passed on; show() takes its index from getLayoutPosition
        // instead.
        myViewHolder.show();
    }

    @Override
    public int getItemCount() {
        // list must be non-null; an empty list shows no items.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView book_user_item_item_im;
        private TextView book_user_item_item_tv;
        private RelativeLayout book_user_item_item_bg;
        private View view_view1;

        /**
         * Each holder looks its views up once and attaches one tap listener, which reads whatever
         * entry sits at its position when tapped.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            //图片资源
            book_user_item_item_im = (ImageView) itemView.findViewById(R.id.book_user_item_item_im);

            //文本信息
            book_user_item_item_tv = (TextView) itemView.findViewById(R.id.book_user_item_item_tv);

            //背景
            book_user_item_item_bg = (RelativeLayout) itemView.findViewById(R.id.book_user_item_item_bg);

            //分割线
            view_view1 = itemView.findViewById(R.id.view_view1);

            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The tapped entry's title and id go to UserDataActivity as "courseName" and
                    // "courseId".
                    intent.putExtra("courseName", list.get(getLayoutPosition()).getTitle());
                    intent.putExtra("courseId", list.get(getLayoutPosition()).getId());
                    intent.setClass(context, UserDataActivity.class);
                    context.startActivity(intent);
                    // Re-applies the same background that show() chose for this position.
                    if (getLayoutPosition() > 2) {
                        if (getLayoutPosition() % 3 == 0) {
                            book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_on_shap);
                        } else if (getLayoutPosition() % 3 == 1) {
                            book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_two_shap);
                        } else if (getLayoutPosition() % 3 == 2) {
                            book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_three_shap);
                        }
                    } else {
                        if (getLayoutPosition() == 0) {
                            book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_on_shap);
                        } else if (getLayoutPosition() == 1) {
                            book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_two_shap);
                        } else if (getLayoutPosition() == 2) {
                            book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_three_shap);
                        }
                    }
                }
            });
        }

        /**
         * Fills the holder from the entry at its layout position.
         */
        public void show() {
            BookUserDataBean.DataBean.ListBean listBean = list.get(getLayoutPosition());
            String title = listBean.getTitle();
            //显示数据到界面
            book_user_item_item_tv.setText(title);

            //显示图片
            book_user_item_item_im.setImageResource(imags[getLayoutPosition() % imags.length]);

            //显示背景色
            if (getLayoutPosition() > 2) {
                if (getLayoutPosition() % 3 == 0) {
                    book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_on_shap);
                } else if (getLayoutPosition() % 3 == 1) {
                    book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_two_shap);
                } else if (getLayoutPosition() % 3 == 2) {
                    book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_three_shap);
                }
            } else {
                if (getLayoutPosition() == 0) {
                    book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_on_shap);
                } else if (getLayoutPosition() == 1) {
                    book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_two_shap);
                } else if (getLayoutPosition() == 2) {
                    book_user_item_item_bg.setBackgroundResource(R.drawable.book_user_three_shap);
                }

            }

            //显示分割线
            if ((list.size() - 1) == getLayoutPosition()) {
                view_view1.setVisibility(View.VISIBLE);
            }
        }
    }
}
