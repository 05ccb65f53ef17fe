package com.pelvavex.yidongzixishi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the knowledge-point tree shown by SpecialPracticeAdapter, built by TreeHelper from
 * DataSpecialBean. A node is shown when it is a root or its parent is expanded.
 */
public class Node {

    private String id;
    private String fid;
    private String pid_id;
    private String name;
    private String total;
    private boolean isRoot;
    private boolean isLeaf;
    private boolean isExpand;
    private Node parent;
    /**
     * Starts as an empty list, so it is never null unless setChildren is given null.
     */
    private List<Node> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public Node getParent() {
        return parent;
    }

    /**
     * This does not add the node to the parent's children; keep both links in step.
     */
    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * True when the parent is expanded. Collapsing a node collapses its descendants too
     * (TreeHelper), so the parent alone decides.
     */
    public boolean isParentExpand() {
        // A root has no parent, so this returns false for it; roots are shown through isRoot
        // instead.
        return parent != null && parent.isExpand();
    }

    public List<Node> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, so later changes to that list show up here.
     */
    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
