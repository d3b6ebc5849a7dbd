/*
 * Read-only bundle for checkout: a cart tag, a default receiver, default payment and shipping
 * methods, an order header, member details, usable coupons and sub-orders. It reuses the receiver
 * entry of ReceiverListData, the order header of OrderViewData and the coupon entry of
 * CouponCodeListData instead of declaring its own. Any change to those nested types therefore
 * changes this shape too. Its own nested types cover method ids, the member's address and balance,
 * and sub-orders with their items.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class OrderCheckoutData {
    private String cartTag;
    private ReceiverListData.ContentBean defaultReceiver;
    /**
     * The payment and shipping defaults share MethodBean, which holds only an int id.
     */
    private MethodBean defaultPaymentMethod;
    private MethodBean defaultShippingMethod;
    private OrderViewData.OrderBean order;
    private MemberBean member;
    private List<CouponCodeListData.ContentBean> usableCoupons;
    private List<SubOrdersBean> subOrders;

    public String getCartTag() {
        return cartTag;
    }

    public ReceiverListData.ContentBean getDefaultReceiver() {
        return defaultReceiver;
    }

    public MethodBean getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    public MethodBean getDefaultShippingMethod() {
        return defaultShippingMethod;
    }

    public OrderViewData.OrderBean getOrder() {
        return order;
    }

    public MemberBean getMember() {
        return member;
    }

    public List<CouponCodeListData.ContentBean> getUsableCoupons() {
        return usableCoupons;
    }

    public List<SubOrdersBean> getSubOrders() {
        return subOrders;
    }

    public static class MethodBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class MemberBean {
        /**
         * MemberBean carries only address, memo and balance, a smaller set of fields than
         * MemberGetInfoData.
         */
        private String address;
        private String addressMemo;
        private double balance;

        public String getAddress() {
            return address;
        }

        public String getAddressMemo() {
            return addressMemo;
        }

        public double getBalance() {
            return balance;
        }
    }

    /**
     * Unlike OrderViewData.SubOrdersBean, this sub-order has no id, and its items use their own
     * type, which has no sn, unit or returnable quantity.
     */
    public static class SubOrdersBean {
        private String name;
        private String deliveryTime;
        private List<SubOrderItemsBean> subOrderItems;

        public String getName() {
            return name;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public List<SubOrderItemsBean> getSubOrderItems() {
            return subOrderItems;
        }

        public static class SubOrderItemsBean {
            private String type;
            private String name;
            private String thumbnail;
            private double price;
            /**
             * No line total is stored; one would be price times quantity, for example 2.5 times 4
             * gives 10.0.
             */
            private int quantity;
            private List<String> specifications;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public List<String> getSpecifications() {
                return specifications;
            }
        }
    }
}
