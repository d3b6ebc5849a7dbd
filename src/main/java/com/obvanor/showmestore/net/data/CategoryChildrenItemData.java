package com.obvanor.showmestore.net.data;

public class CategoryChildrenItemData {
    private int id;
    private String name;
    private int grade;
    private String treePath;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGrade() {
        return grade;
    }

    public String getTreePath() {
        return treePath;
    }

    public String getIcon() {
        return icon;
    }
}
