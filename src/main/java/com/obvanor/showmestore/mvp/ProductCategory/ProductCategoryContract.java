/*
 * Declares the category request and the view callbacks that receive a top-level list with a map of
 * children keyed by parent id, plus flags for empty levels.
 */
package com.obvanor.showmestore.mvp.ProductCategory;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;

import java.util.List;
import java.util.Map;

public interface ProductCategoryContract {

    interface view extends IMvpView{

        void oneAndTwo(List<CategoryChildrenItemData> topLevel, Map<Integer, List<CategoryChildrenItemData>> childrenMap);

        void isNull(boolean is);

        void isAllNull(boolean is);

    }
    interface presenter {

        /**
         * 获取商品分类
         */
        void productCategoryAll();

    }
}
