/*
 * Holds one page of a product listing together with the filters that can narrow it. The reply
 * nests data, then page, then a list of products; each product has a list of SKUs, and each SKU
 * has a list of specification values. Beside the page, data also offers brand filters and
 * attribute filters. Below data, every class has private fields and only getters, so values can
 * only be filled in by reflection, as a JSON mapper does it; the app reads them and never changes
 * them.
 */
package com.obvanor.showmestore.net.response;

import java.util.List;

public class ProductListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PageBean page;
        private List<FilterBrandsBean> filterBrands;
        private List<FilterAttributesBean> filterAttributes;

        public PageBean getPage() {
            return page;
        }

        public List<FilterBrandsBean> getFilterBrands() {
            return filterBrands;
        }

        public List<FilterAttributesBean> getFilterAttributes() {
            return filterAttributes;
        }

        /**
         * Only the current page's products are in content. pageNumber, total and totalPages are
         * taken as given and are never checked against the size of content.
         */
        public static class PageBean {
            private int pageNumber;
            private int total;
            private int totalPages;
            private List<ContentBean> content;

            public int getPageNumber() {
                return pageNumber;
            }

            public int getTotal() {
                return total;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            /**
             * One product on the page. price and marketPrice are doubles, so adding prices up can
             * carry binary rounding error: for example, 0.1 + 0.2 gives 0.30000000000000004, not
             * 0.3.
             */
            public static class ContentBean {
                private int id;
                private String name;
                private String image;
                private double price;
                private double marketPrice;
                private String unit;
                private String type;
                /**
                 * Can be null, because nothing in this class sets it, so check it before
                 * iterating.
                 */
                private List<SkusBean> skus;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public double getPrice() {
                    return price;
                }

                public double getMarketPrice() {
                    return marketPrice;
                }

                public String getUnit() {
                    return unit;
                }

                public String getType() {
                    return type;
                }

                public List<SkusBean> getSkus() {
                    return skus;
                }

                /**
                 * One entry of a product's skus list, with its own price, unit prices, stock and
                 * limit figures. The int fields read 0 when they are never set.
                 */
                public static class SkusBean {
                    private int id;
                    private double price;
                    private double unitPrice;
                    private double unitMarketPrice;
                    private int availableStock;
                    /**
                     * The field is named isOutOfStock, so its getter is isIsOutOfStock. Gson,
                     * which this package uses, matches fields by name, so it expects the JSON key
                     * isOutOfStock.
                     */
                    private boolean isOutOfStock;
                    private int limited;
                    private int addQuantity;
                    private List<SpecificationValuesBean> specificationValues;

                    public int getId() {
                        return id;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public double getUnitPrice() {
                        return unitPrice;
                    }

                    public double getUnitMarketPrice() {
                        return unitMarketPrice;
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

                    /**
                     * Holds one specification value as a string; the SKU's list of these together
                     * describes that SKU.
                     */
                    public static class SpecificationValuesBean {
                        private String value;

                        public String getValue() {
                            return value;
                        }
                    }
                }
            }
        }

        /**
         * A brand offered as a filter for the listing, identified by its id and name.
         */
        public static class FilterBrandsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * An attribute filter: id and name identify it, and options lists the string choices under
         * it.
         */
        public static class FilterAttributesBean {
            private int id;
            private String name;
            private List<String> options;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getOptions() {
                return options;
            }
        }
    }
}
