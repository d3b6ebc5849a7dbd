/*
 * Read-only result of pricing an order: price, tax, coupon and promotion discounts, amount paid
 * and amount payable, all as doubles.
 */
package com.obvanor.showmestore.net.data;

public class OrderCalculateData {
    private double price;
    private double tax;
    private double couponDiscount;
    private double promotionDiscount;
    /**
     * Each amount is stored as given with no arithmetic, so amountPayable is not derived from the
     * other fields here.
     */
    private double amountPaid;
    private double amountPayable;

    public double getPrice() {
        return price;
    }

    public double getTax() {
        return tax;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    public double getAmountPayable() {
        return amountPayable;
    }
}
