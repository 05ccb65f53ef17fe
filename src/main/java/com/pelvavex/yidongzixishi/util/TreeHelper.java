/*
 * Turns a list of nested DataSpecialBean records into a flat list of Node objects for a
 * collapsible tree shown in a RecyclerView. It also keeps a second list of the rows currently
 * shown. converData2Node walks each record depth-first, linking parents, children and leaf flags.
 * It appends nodes in pre-order, so every node comes after its parent and before its later
 * siblings. expandOrCollapse flips one shown row, and filterVisableDatas rebuilds the shown list
 * in place from the full list, so both lists passed in must be the ones the adapter reads.
 */
package com.pelvavex.yidongzixishi.util;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.yidongzixishi.bean.DataSpecialBean;
import com.pelvavex.yidongzixishi.bean.Node;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

    /**
     * 转换数据
     */
    public List<Node> converData2Node(List<DataSpecialBean> datas) {

        // Each top-level record becomes a root node, followed in the result by all its
        // descendants: root A with children B (which has child C) and D gives A, B, C, D. datas
        // and every nested code list must be non-null, since size() and iteration are called on
        // them.
        List<Node> mAllNodes = new ArrayList<>();
        Node mainNode;

        for (DataSpecialBean data : datas) {
            mainNode = new Node();
            mainNode.setId(data.getId());
            mainNode.setFid(data.getFid());
            mainNode.setTotal(data.getTotal());
            mainNode.setIsRoot(true);
            mainNode.setPid_id(data.getPid_id());
            //转换数据中的name字段
            mainNode.setName(data.getName());
            // The root is added before its subtree so the flat list stays in pre-order, which
            // filterVisableDatas depends on to place children under their parent.
            mAllNodes.add(mainNode);
            //遍历取出所有子目录
            setChildernData(mainNode, data, mAllNodes);
        }
        return mAllNodes;
    }

    /**
     * 遍历子目录
     */
    private void setChildernData(Node node, DataSpecialBean data, List<Node> mAllNodes) {

        // Gives node its child nodes recursively. Each child gets the parent link and is appended
        // to mAllNodes before its own subtree, and a node whose code list is empty is marked as a
        // leaf instead.
        List<DataSpecialBean> codes = data.getCode();
        Node childrenNode;

        if (codes.size() > 0) {

            List<Node> nodeChildrens = new ArrayList<>();
            for (DataSpecialBean codeBean : codes) {
                childrenNode = new Node();
                childrenNode.setId(codeBean.getId());
                childrenNode.setFid(codeBean.getFid());
                childrenNode.setTotal(codeBean.getTotal());
                childrenNode.setIsRoot(false);
                childrenNode.setPid_id(codeBean.getPid_id());
                childrenNode.setParent(node);
                //转换数据中的name字段
                childrenNode.setName(codeBean.getName());
                nodeChildrens.add(childrenNode);

                mAllNodes.add(childrenNode);

                // The else branch has to mark the leaf here, because the recursive call, which
                // would otherwise do it, is skipped.
                if (codeBean.getCode().size() > 0) {
                    setChildernData(childrenNode, codeBean, mAllNodes);
                } else {
                    childrenNode.setLeaf(true);
                }
            }
            node.setChildren(nodeChildrens);
        } else {
            node.setLeaf(true);
        }
    }

    /**
     * position indexes the shown list, not the full list. Clicking a leaf returns without a
     * refresh. Otherwise the flag flips, and on collapse every expanded descendant is collapsed
     * too, so reopening shows only direct children.
     */
    public void expandOrCollapse(int position, List<Node> mVisableNodes, List<Node> mAllNodes, RecyclerView.Adapter adapter) {
        Node n = mVisableNodes.get(position);
        if (n != null) {
            if (n.isLeaf()) {
                return;
            } else {
                n.setExpand(!n.isExpand());
                if (!n.isExpand()) {
                    setChildrenExpand(n);
                }
            }
            //过滤可见数据
            filterVisableDatas(mVisableNodes, mAllNodes);
            // Refreshes every row, since the shown list may have grown or shrunk by many entries
            // at once.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Clears and refills the caller's list object rather than making a new one, and keeps the
     * order of mAllNodes. A node is kept when it is a root or when its isParentExpand reports
     * true.
     */
    public void filterVisableDatas(List<Node> mVisableNodes, List<Node> mAllNodes) {
        mVisableNodes.clear();
        for (Node node : mAllNodes) {
            if (node.isParentExpand() || node.isRoot()) {
                mVisableNodes.add(node);
            }
        }

    }

    /**
     * Only descends into expanded non-leaf children, so leaves and already collapsed branches are
     * skipped. n needs a children list, which setChildernData gives every non-leaf node.
     */
    private void setChildrenExpand(Node n) {
        List<Node> nodes = n.getChildren();
        if (nodes.size() > 0) {
            for (Node node : nodes) {
                if (!node.isLeaf()) {
                    if (node.isExpand()) {
                        node.setExpand(false);
                        setChildrenExpand(node);
                    }

                }

            }
        }
    }

}
