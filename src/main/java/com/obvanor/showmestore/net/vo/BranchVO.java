/*
 * Holds a store to send as a request body. The constructor takes all six values at once and there
 * are no getters or setters, so nothing changes an instance after it is built, and its fields are
 * only read through serialization.
 */
package com.obvanor.showmestore.net.vo;

/**
 * Body of member/list/save and account/member/save: a store to create.
 */
public class BranchVO {

    private String address;

    private String addressMemo;

    private String consignee;

    private String coordinate;

    private String name;

    private int warehouseId;

    public BranchVO(String address, String addressMemo, String consignee, String coordinate, String name, int warehouseId) {
        this.address = address;
        this.addressMemo = addressMemo;
        this.consignee = consignee;
        this.coordinate = coordinate;
        this.name = name;
        this.warehouseId = warehouseId;
    }
}
