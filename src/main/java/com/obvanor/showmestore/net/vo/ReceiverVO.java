package com.obvanor.showmestore.net.vo;

/**
 * Body of member/receiver/save and update; id is -1 for a new receiver.
 */
public class ReceiverVO {

    private String consignee;

    private int id;

    private boolean isDefault;

    private String phone;

    public ReceiverVO(String consignee, int id, boolean isDefault, String phone) {
        this.consignee = consignee;
        this.id = id;
        this.isDefault = isDefault;
        this.phone = phone;
    }
}
