/*
 * Shows a collapsible tree of practice subjects. The constructor converts the given beans into
 * Node objects through TreeHelper and has TreeHelper fill a separate list with the visible nodes,
 * and the rows are built only from that visible list. Each bind chooses the node icon, its
 * placement and the top connector line from the node's root, leaf and expanded flags. It then
 * chooses a rough or thin divider based on whether the next visible node is a root. Tapping the
 * expand area passes the position, both lists and this adapter to TreeHelper.expandOrCollapse;
 * tapping the answer area forwards the node and the practice type to a listener.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DataSpecialBean;
import com.pelvavex.yidongzixishi.bean.Node;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.pelvavex.yidongzixishi.util.TreeHelper;

import java.util.ArrayList;
import java.util.List;

public class SpecialPracticeAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private TreeHelper treeHelper;
    private Activity mActivity;
    /**
     * Every converted node, built once in the constructor and passed unchanged to each expand or
     * collapse call.
     */
    private final List<Node> mAllNodes;
    /**
     * The nodes that are currently rows; getItemCount and show index into it, and it is handed to
     * TreeHelper both when it is first filled and on every expand or collapse.
     */
    private List<Node> mVisableNodes;
    //练习类型
    private int type;
    /**
     * Single answer listener; while it is null, taps on the answer area do nothing.
     */
    private OnAnswerClickListener onAnswerClickListener;

    public SpecialPracticeAdapter(Activity activity, List<DataSpecialBean> datas, int type) {
        this.mActivity = activity;
        this.inflater = LayoutInflater.from(mActivity);
        treeHelper = new TreeHelper();
        // Created before filtering, because filterVisableDatas receives it as the list to
        // populate.
        mVisableNodes = new ArrayList<>();
        //转化node对象
        mAllNodes = treeHelper.converData2Node(datas);
        //得到可见节点数据
        treeHelper.filterVisableDatas(mVisableNodes, mAllNodes);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_special_practice, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        // Counts only the visible nodes, so collapsed children take no rows.
        return mVisableNodes.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_error_look)
        ImageView ivErrorLook;
        @BindView(R.id.rl_expand)
        RelativeLayout rlExpand;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.topLine)
        ImageView topLine;
        @BindView(R.id.iv_node)
        ImageView ivNode;
        @BindView(R.id.view_thin_divide)
        View viewThinDivide;
        @BindView(R.id.view_rough_divide)
        View viewRoughDivide;
        @BindView(R.id.bottomLine)
        ImageView bottomLine;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        /**
         * The node icon's layout params exactly as inflated, saved before any bind replaces them,
         * so root rows can restore the original placement.
         */
        private final ViewGroup.LayoutParams rootLayoutParams;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootLayoutParams = ivNode.getLayoutParams();
        }

        public void show(final int position) {
            final Node node = mVisableNodes.get(position);
            //类型为1或2时显示题目数
            if (type == 1 || type == 2) {
                // type is fixed for the adapter, so every row takes the same branch. For other
                // types tvTotal keeps the visibility declared in the layout.
                String total = node.getTotal();
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(total + "题");
            }
            // Type 1 shows ivErrorLook, and type 2 swaps the drawable on ivRight instead.
            if (type == 1) {
                ivErrorLook.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                ivRight.setImageResource(R.drawable.mywrongsubject_scan_selector);
            }

            //显示数据,设置分组名称
            String name = node.getName();
            tvName.setText(name);

            //布局参数
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            //设置左边距
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mActivity.getResources().getDisplayMetrics());
            // 13dp converted to pixels and truncated by the cast; e.g. at density 2.0 this gives
            // 26px, and at 1.5 it gives 19px.
            layoutParams.leftMargin = margin;
            //垂直居中
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);


            // Branches are tested in order and the first match wins. An expanded root with
            // children keeps the original params and hides topLine; non-root rows get a
            // left-aligned position and a visible topLine.
            if (node.isRoot() && node.isExpand() && !node.isLeaf()) {
                ivNode.setImageResource(R.drawable.icon_topic_2);
                ivNode.setLayoutParams(rootLayoutParams);
                topLine.setVisibility(View.GONE);
            } else if (!node.isRoot() && node.isLeaf()) {
                // Non-root rows get the fresh params built on each bind, so rootLayoutParams is
                // never altered and stays valid for later root rows.
                ivNode.setImageResource(R.drawable.icon_topic_7);
                //设置靠左
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else if (!node.isExpand() && !node.isRoot() && !node.isLeaf()) {
                ivNode.setImageResource(R.drawable.icon_topic_4);
                //设置靠左
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else if (!node.isExpand() && !node.isRoot() && node.isLeaf()) {
                ivNode.setImageResource(R.drawable.icon_topic_3);
                //设置靠左
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else if (node.isExpand() && !node.isRoot() && !node.isLeaf()) {
                ivNode.setImageResource(R.drawable.icon_topic_5);
                //设置靠左
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else {
                // Only roots reach this branch: either collapsed, or without children. A childless
                // root shows icon_topic_3 and a collapsed parent shows icon_topic_1, both at the
                // original placement and without topLine.
                if (node.isLeaf()) {
                    ivNode.setImageResource(R.drawable.icon_topic_3);
                } else {//默认不展开（有子节点）
                    ivNode.setImageResource(R.drawable.icon_topic_1);
                }
                ivNode.setLayoutParams(rootLayoutParams);

                topLine.setVisibility(View.GONE);
            }

            //设置底线的线显示更新
            if (position == mVisableNodes.size() - 1) {
                //如果是最后一个，要显示粗线
                bottomLine.setVisibility(View.GONE);
                viewRoughDivide.setVisibility(View.VISIBLE);
                viewThinDivide.setVisibility(View.GONE);
            } else {
                //判断下一个position等不等于根节点，等于-->粗线 否则 细线
                Node nextNode = mVisableNodes.get(position + 1);
                // A rough divider closes a group: it shows when the next row is a new root or when
                // this is the last row. Inside a group, a thin divider plus bottomLine lead on to
                // the next child.
                if (nextNode.isRoot()) {
                    bottomLine.setVisibility(View.GONE);
                    viewRoughDivide.setVisibility(View.VISIBLE);
                    viewThinDivide.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                    viewRoughDivide.setVisibility(View.GONE);
                    viewThinDivide.setVisibility(View.VISIBLE);
                }
            }

            // Attached again on every bind with this bind's position, and TreeHelper receives this
            // adapter along with both node lists.
            rlExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //折叠或展开
                    treeHelper.expandOrCollapse(position, mVisableNodes, mAllNodes, SpecialPracticeAdapter.this);
                }
            });

            llAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The node and type captured at bind time are sent, so the listener sees the
                    // row as it was last bound.
                    if (onAnswerClickListener != null) {
                        onAnswerClickListener.setAnswerClick(node, type);
                    }
                }
            });

            ivErrorLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a total of exactly "0" shows the no-questions toast; any other total
                    // leaves this tap with no effect. getTotal must not return null, or equals
                    // throws.
                    if (node.getTotal().equals("0"))
                        new ToastUtil(mActivity, "当前科目没有试题");
                }
            });
        }
    }

    public interface OnAnswerClickListener {
        /**
         * Receives the tapped row's node and the adapter's practice type.
         */
        void setAnswerClick(Node node, int type);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    /**
     * Returns the field itself, so changes the caller makes to it alter the rows and need a notify
     * call to show.
     */
    public List<Node> getmVisableNodes() {
        return mVisableNodes;
    }
}
