/*
 * Mutable summary of a member: name, status, rank name, balance, coupon count and points, each
 * with a getter and a setter.
 */
package com.obvanor.showmestore.net.data;

public class MemberIndexData {

    private String name;

    /**
     * Status is free text, and no set of allowed values is checked here.
     */
    private String status;

    private String memberRankName;

    private double balance;

    /**
     * The counts are plain ints that default to 0, so an unfilled summary shows no coupons and no
     * points rather than a missing value.
     */
    private int couponCodeCount;

    private int point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemberRankName() {
        return memberRankName;
    }

    public void setMemberRankName(String memberRankName) {
        this.memberRankName = memberRankName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCouponCodeCount() {
        return couponCodeCount;
    }

    public void setCouponCodeCount(int couponCodeCount) {
        this.couponCodeCount = couponCodeCount;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
