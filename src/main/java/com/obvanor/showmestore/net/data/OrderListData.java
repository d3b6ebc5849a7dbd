/*
 * Read-only page of orders: a total count and a list of entries, and nothing ties total to the
 * size of that list. Each ContentBean summarises one order and lists its items as
 * OrderViewData.OrderItemsBean. The same ContentBean also serves as the entry type of
 * OrderReturnsListData.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class OrderListData {
    private int total;
    private List<ContentBean> content;

    public int getTotal() {
        return total;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int id;
        private String sn;
        private String status;
        private String statusText;
        /**
         * There are two separate expiry flags, one for the order and one for its service, and both
         * default to false when absent.
         */
        private boolean hasExpired;
        private boolean hasServiceExpired;
        private int quantity;
        /**
         * returnableQuantity is stored apart from quantity, and the class does not check that it
         * stays at or below quantity.
         */
        private int returnableQuantity;
        private double amount;
        private double refundAmount;
        private long createdDate;
        private List<OrderViewData.OrderItemsBean> items;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public boolean isHasExpired() {
            return hasExpired;
        }

        public boolean isHasServiceExpired() {
            return hasServiceExpired;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getReturnableQuantity() {
            return returnableQuantity;
        }

        public double getAmount() {
            return amount;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public List<OrderViewData.OrderItemsBean> getItems() {
            return items;
        }
    }
}
