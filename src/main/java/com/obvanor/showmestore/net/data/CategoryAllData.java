/*
 * Holds two category lists, freshCategories and categories, both of CategoryChildrenItemData; the
 * getters return the stored list itself and the setters store the given one, with no null checks
 * or copying.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class CategoryAllData {
    private List<CategoryChildrenItemData> freshCategories;
    private List<CategoryChildrenItemData> categories;

    public List<CategoryChildrenItemData> getFreshCategories() {
        return freshCategories;
    }

    public void setFreshCategories(List<CategoryChildrenItemData> freshCategories) {
        this.freshCategories = freshCategories;
    }

    public List<CategoryChildrenItemData> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryChildrenItemData> categories) {
        this.categories = categories;
    }
}
