package com.obvanor.showmestore.net.data;

public class BalanceData {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
