/*
 * Holds a material's id, name and file type as text, each null until set; LoggedMaterialData
 * repeats these fields rather than extending this class.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One material of a course not bought.
 */
public class MaterialData {

    private String id;
    private String name;
    private String filetype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }
}
