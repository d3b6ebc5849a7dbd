/*
 * Read-only detail of one return. A header bean holds the return and order serial numbers, status,
 * consignee, phone, price, refund amount and creation time. A list holds the returned items, each
 * with its own name, thumbnail, quantity, refund amount, reason, memo and image list.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class OrderReturnsViewData {
    private OrderReturnsBean orderReturns;
    private List<OrderReturnsItemsBean> orderReturnsItems;

    public OrderReturnsBean getOrderReturns() {
        return orderReturns;
    }

    public List<OrderReturnsItemsBean> getOrderReturnsItems() {
        return orderReturnsItems;
    }

    public static class OrderReturnsBean {
        private String sn;
        /**
         * orderSn links the return to its order by serial number, not by the int id used in
         * OrderListData.ContentBean.
         */
        private String orderSn;
        private String status;
        private String consignee;
        private String phone;
        private double price;
        /**
         * The header's price and refund amount are stored as given, and nothing here checks them
         * against the sum of the items' refund amounts.
         */
        private double refundAmount;
        private long createdDate;

        public String getSn() {
            return sn;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStatus() {
            return status;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public double getPrice() {
            return price;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public long getCreatedDate() {
            return createdDate;
        }
    }

    public static class OrderReturnsItemsBean {
        private String name;
        private String thumbnail;
        private int quantity;
        private double refundAmount;
        private String reason;
        private String memo;
        /**
         * Image references are plain strings, and the class does not fix whether they are paths or
         * URLs.
         */
        private List<String> images;

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public String getReason() {
            return reason;
        }

        public String getMemo() {
            return memo;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
