/*
 * Read-only detail of a product: names and texts, type, unit, a marketable flag, a favourite id
 * and a category, plus lists of SKUs, images, grouped parameters and promotions. Each SKU carries
 * prices, stock, a purchase limit, an add quantity and its specification values. Parameters are
 * groups of name and value entries. Only the image bean implements Serializable; the product
 * itself and its other nested types do not.
 */
package com.obvanor.showmestore.net.data;

import java.io.Serializable;
import java.util.List;

public class ProductDetailData {
    private String name;
    private String caption;
    private String introduction;
    private String type;
    private String unit;
    private boolean marketable;
    /**
     * favoriteId is an int that defaults to 0 when absent, and the class does not define which
     * value means not a favourite.
     */
    private int favoriteId;
    private CategoryChildrenItemData storeProductCategory;
    private List<SkusBean> skus;
    private List<ProductImagesBean> productImages;
    private List<ParameterValuesBean> parameterValues;
    private List<PromotionsBean> promotions;

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isMarketable() {
        return marketable;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public CategoryChildrenItemData getStoreProductCategory() {
        return storeProductCategory;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<ProductImagesBean> getProductImages() {
        return productImages;
    }

    public List<ParameterValuesBean> getParameterValues() {
        return parameterValues;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    /** The unit with a prefix, e.g. getUnit("每") gives "每箱". */
    public String getUnit(String prefix) {
        // Uses plain string concatenation: a null unit gives the prefix followed by the text null,
        // and a null prefix gives null followed by the unit. For example, prefix "per " with unit
        // "box" gives "per box".
        return prefix + unit;
    }

    public static class SkusBean {
        private int id;
        private String sn;
        private double price;
        /**
         * price, unitPrice and marketPrice are three separately stored doubles, and none is
         * derived from the others here.
         */
        private double unitPrice;
        private double marketPrice;
        private int availableStock;
        /**
         * isOutOfStock is stored apart from availableStock, so this class does not keep the flag
         * and a stock of 0 consistent.
         */
        private boolean isOutOfStock;
        /**
         * limited and addQuantity are plain ints that default to 0, and no rule between them and
         * availableStock is enforced here.
         */
        private int limited;
        private int addQuantity;
        private List<SpecificationValuesBean> specificationValues;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public double getPrice() {
            return price;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getAvailableStock() {
            return availableStock;
        }

        public boolean isIsOutOfStock() {
            return isOutOfStock;
        }

        public int getLimited() {
            return limited;
        }

        public int getAddQuantity() {
            return addQuantity;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }

        public static class SpecificationValuesBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }

    public static class ProductImagesBean implements Serializable {
        private String large;

        public String getLarge() {
            return large;
        }
    }

    public static class ParameterValuesBean {
        /**
         * group names a set of entries, so entries with the same name in different groups are kept
         * apart.
         */
        private String group;
        private List<EntriesBean> entries;

        public String getGroup() {
            return group;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public static class EntriesBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public static class PromotionsBean {
        private String name;
        private String title;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
