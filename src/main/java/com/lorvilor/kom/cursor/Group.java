/*
 * Holds a group's id, title, has-children flag and untyped entries list, set and read through
 * accessors with no checks.
 */
package com.lorvilor.kom.cursor;

import java.util.List;

public class Group extends BaseModel {
    private int id;
    private boolean hasChildren;
    private String title;
    private List entries;

    public int getId() {
        return id;
    }
    
    public void setEntries(List entries) {
        this.entries = entries;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean hasChildren() {
        // Returns the value given to setHasChildren; entries is not consulted.
        return hasChildren;
    }

    public String getTitle() {
        return title;
    }

    public List getEntries() {
        return entries;
    }
}
