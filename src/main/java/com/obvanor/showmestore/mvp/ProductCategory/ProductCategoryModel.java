/*
 * Builds a category tree from the full category response, which comes either from the network or
 * from JSON text, and reports it to the view. Both entry points share getCategoryAll. It produces
 * a top-level list and a map from each top-level id to its second-level entries, and signals empty
 * levels through isAllNull and isNull.
 */
package com.obvanor.showmestore.mvp.ProductCategory;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.google.gson.Gson;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.data.CategoryAllData;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.net.response.CategoryAllResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoryModel extends BaseModel<ProductCategoryContract.view> implements ProductCategoryContract.presenter {
    @Override
    public void productCategoryAll() {
        ShowMiNetManager.productCategoryAll(getMvpView(), new ShowMiNetManager.OnLinkListener<CategoryAllResponse>() {
            @Override
            public void onSuccess(CategoryAllResponse categoryAllResponse) {
                if (categoryAllResponse.getData() != null) {
                    getCategoryAll(categoryAllResponse.getData());
                } else {
                    getMvpView().isAllNull(true);
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Parses the given JSON with Gson instead of calling the network. The text must parse to a
     * non-null response, because getData is called on it directly.
     */
    public void productCategoryAll(String json) {
        Gson gson = new Gson();
        CategoryAllResponse response = gson.fromJson(json, CategoryAllResponse.class);
        if (response.getData() != null) {
            getCategoryAll(response.getData());
        } else {
            getMvpView().isAllNull(true);
        }
    }

    private void getCategoryAll(CategoryAllData categoryData) {
        Map<Integer, List<CategoryChildrenItemData>> childrenMap = new HashMap<>();

        // Grade 0 marks a top-level entry, and any other grade counts as second level. Fresh
        // categories are added before regular ones, which sets the order of both lists.
        List<CategoryChildrenItemData> topLevel = new ArrayList<>();
        List<CategoryChildrenItemData> twoLevel = new ArrayList<>();

        List<CategoryChildrenItemData> items1 = categoryData.getFreshCategories();
        List<CategoryChildrenItemData> items2 = categoryData.getCategories();

        if (items1 != null) {
            for (CategoryChildrenItemData item : items1) {
                if (item.getGrade() == 0) {
                    topLevel.add(item);
                } else {
                    twoLevel.add(item);
                }
            }
        }

        if (items2 != null) {
            for (CategoryChildrenItemData item : items2) {
                if (item.getGrade() == 0) {
                    topLevel.add(item);
                } else {
                    twoLevel.add(item);
                }
            }
        }

        // Every top-level id gets a list, possibly empty, before matching, so the get below never
        // returns null. Entries that share an id also share one list.
        for (CategoryChildrenItemData itemData : topLevel) {
            childrenMap.put(itemData.getId(), new ArrayList<>());
        }
        // Example: a top-level id 3 with children whose treePath is "1,3" and "5" gives {3: [first
        // child]}. The second child joins no list but still counts toward twoLevel.
        for (CategoryChildrenItemData itemData : topLevel) {
            for (CategoryChildrenItemData childrenItemData : twoLevel) {
                // A child is added under every top-level entry whose id appears as a comma-delimited
                // entry in its treePath; for example, id 3 matches ",3,". treePath must be non-null.
                if (("," + childrenItemData.getTreePath() + ",").contains("," + itemData.getId() + ",")) {
                    childrenMap.get(itemData.getId()).add(childrenItemData);
                }
            }
        }

        // oneAndTwo is called only when there is at least one top-level entry, and always before
        // isAllNull(false).
        if (topLevel.size() > 0) {
            getMvpView().oneAndTwo(topLevel, childrenMap);
            getMvpView().isAllNull(false);
        } else {
            getMvpView().isAllNull(true);
        }

        // isNull depends only on whether any second-level entries exist, not on whether they
        // matched a parent.
        if (twoLevel.size() > 0) {
            getMvpView().isNull(false);
        } else {
            getMvpView().isNull(true);
        }

    }
}
