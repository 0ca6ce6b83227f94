/*
 * A mutable holder for a name, an int headPhoto and an int collectionType, with constructors for
 * zero, two or three of them.
 */
package com.jm.hunlianshejiao.ui.main.fgm;

public class SearchUser {
    private String name;
    private int headPhoto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(int headPhoto) {
        this.headPhoto = headPhoto;
    }

    /**
     * Leaves collectionType at 0.
     */
    public SearchUser(String name, int headPhoto) {
        this.name = name;
        this.headPhoto = headPhoto;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    private int collectionType;
    public SearchUser(String name, int headPhoto, int collectionType) {
        this.name = name;
        this.headPhoto = headPhoto;
        this.collectionType = collectionType;
    }

    /**
     * Leaves name null and both int fields at 0.
     */
    public SearchUser() {
    }
}
