package com.jm.hunlianshejiao.ui.mine.mpw.bean;

/**
 * A province or city of the area lists; select is kept by the picker only.
 */
public class City {

    private int id;
    private String name;
    private String shortname;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
