/*
 * Detail of one order in three parts: an OrderBean header, a flat list of OrderItemsBean lines,
 * and a list of SubOrdersBean groups whose lines are again OrderItemsBean. The header and most
 * item fields are read-only. Each item's selQuantity and returnedPrice have setters, so those are
 * the only item values code can change after the object is filled. Other types reuse these ones:
 * OrderListData entries list OrderItemsBean lines, and OrderCheckoutData carries an OrderBean.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class OrderViewData {
    private OrderBean order;
    /**
     * orderItems and the items inside subOrders are held in separate lists, and nothing here keeps
     * the two in step.
     */
    private List<OrderItemsBean> orderItems;
    private List<SubOrdersBean> subOrders;

    public OrderBean getOrder() {
        return order;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public List<SubOrdersBean> getSubOrders() {
        return subOrders;
    }

    public static class OrderBean {
        private String sn;
        private String status;
        private boolean hasExpired;
        private boolean hasServiceExpired;
        private int returnableQuantity;
        private long createdDate;
        /**
         * now and expire are longs stored beside createdDate; a remaining time would be expire
         * minus now, for example expire 1,800,000 and now 600,000 leave 1,200,000 in the same
         * unit.
         */
        private long now;
        private long expire;
        private int storeId;
        private String storeName;
        private String memberName;
        private String memberAddress;
        private String consignee;
        private String phone;
        private String deliveryTime;
        /**
         * The money fields are stored as given: price, tax, freight, both discounts, amount,
         * amountPaid, amountPayable and refundAmount are never recomputed from one another here.
         */
        private double price;
        private double tax;
        private double freight;
        private double couponDiscount;
        private double promotionDiscount;
        private double amount;
        private double amountPaid;
        private double amountPayable;
        private double refundAmount;

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public boolean isHasExpired() {
            return hasExpired;
        }

        public boolean isHasServiceExpired() {
            return hasServiceExpired;
        }

        public int getReturnableQuantity() {
            return returnableQuantity;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public long getNow() {
            return now;
        }

        public long getExpire() {
            return expire;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberAddress() {
            return memberAddress;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public double getPrice() {
            return price;
        }

        public double getTax() {
            return tax;
        }

        public double getFreight() {
            return freight;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public double getPromotionDiscount() {
            return promotionDiscount;
        }

        public double getAmount() {
            return amount;
        }

        public double getAmountPaid() {
            return amountPaid;
        }

        public double getAmountPayable() {
            return amountPayable;
        }

        public double getRefundAmount() {
            return refundAmount;
        }
    }

    public static class OrderItemsBean {
        private String sn;
        private String name;
        private String thumbnail;
        private String unit;
        private String type;
        private List<String> specifications;
        private double price;
        /**
         * saq is kept as a double, while quantity and returnableQuantity are ints.
         */
        private double saq;
        /**
         * subtotal is stored rather than computed, and nothing here checks that it equals price
         * times quantity.
         */
        private double subtotal;
        private int quantity;
        private int returnableQuantity;
        /**
         * selQuantity and returnedPrice are the two item fields with setters; they start at 0 and
         * can be changed after the item is filled, unlike the read-only fields above.
         */
        private int selQuantity;
        private double returnedPrice;

        public String getSn() {
            return sn;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUnit() {
            return unit;
        }

        public String getType() {
            return type;
        }

        public List<String> getSpecifications() {
            return specifications;
        }

        public double getPrice() {
            return price;
        }

        public double getSaq() {
            return saq;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getReturnableQuantity() {
            return returnableQuantity;
        }

        public int getSelQuantity() {
            return selQuantity;
        }

        /**
         * Stores the value as given; no check keeps it between 0 and returnableQuantity.
         */
        public void setSelQuantity(int selQuantity) {
            this.selQuantity = selQuantity;
        }

        public double getReturnedPrice() {
            return returnedPrice;
        }

        public void setReturnedPrice(double returnedPrice) {
            this.returnedPrice = returnedPrice;
        }
    }

    /**
     * Groups order lines under a name and a delivery time. id, name and the items have setters but
     * deliveryTime does not, so a group built in code keeps deliveryTime null.
     */
    public static class SubOrdersBean {
        private int id;
        private String name;
        private String deliveryTime;
        private List<OrderItemsBean> subOrderItems;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public List<OrderItemsBean> getSubOrderItems() {
            return subOrderItems;
        }

        /**
         * Replaces the whole list reference rather than adding to the existing items.
         */
        public void setSubOrderItems(List<OrderItemsBean> subOrderItems) {
            this.subOrderItems = subOrderItems;
        }
    }
}
