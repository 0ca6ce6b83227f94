package com.jm.hunlianshejiao.bean;

/**
 * A name with a selected flag, for simple selectable lists.
 */
public class TestBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
