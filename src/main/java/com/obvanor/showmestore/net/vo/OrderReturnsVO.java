/*
 * Builds a return request step by step. Setters fill in the pickup address, phone and consignee
 * and attach a list of items, and each item is filled in through its own setters. Only the item
 * list, sn and images have getters, so callers can read the list back after setting it to add
 * items or photos.
 */
package com.obvanor.showmestore.net.vo;

import java.util.List;

/**
 * Body of member/order_returns/save: where to pick the goods up and, per item, how many, why and
 * the photos.
 */
public class OrderReturnsVO {

    private String address;

    private String phone;

    private String consignee;

    private List<OrderReturnsItemsBean> orderReturnsItems;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public List<OrderReturnsItemsBean> getOrderReturnsItems() {
        return orderReturnsItems;
    }

    public void setOrderReturnsItems(List<OrderReturnsItemsBean> orderReturnsItems) {
        this.orderReturnsItems = orderReturnsItems;
    }

    public static class OrderReturnsItemsBean {

        private String sn;

        /**
         * An int, so it reads 0 until setQuantity is called.
         */
        private int quantity;

        private String reason;

        private String memo;

        /**
         * The list is stored as given, with no copy, so adding to what getImages returns changes
         * what will be sent.
         */
        private List<String> images;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
