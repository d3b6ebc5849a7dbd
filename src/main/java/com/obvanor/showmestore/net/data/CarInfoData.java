package com.obvanor.showmestore.net.data;

public class CarInfoData {
    private int quantity;
    private double effectivePrice;

    public int getQuantity() {
        return quantity;
    }

    public double getEffectivePrice() {
        return effectivePrice;
    }
}
