/*
 * Mutable holder for a member's details: identity, consignee, address with memo and coordinate, an
 * assigned warehouse, the default receiver, a receiver count, business scopes and a receiving time
 * window. It implements Serializable, and so do the WarehouseItemData and
 * ReceiverListData.ContentBean types of its warehouse and default receiver fields. That lets the
 * whole object graph travel through Java serialization, as long as the scopes list is itself
 * serializable.
 */
package com.obvanor.showmestore.net.data;

import java.io.Serializable;
import java.util.List;

public class MemberGetInfoData implements Serializable {

    private String id;

    private String name;

    private String consignee;

    private String address;

    private String addressMemo;

    /**
     * The coordinate is one string, and the class neither splits it into parts nor validates it.
     */
    private String coordinate;

    private WarehouseItemData warehouse;

    /**
     * Reuses the receiver list's entry type, so the default receiver carries the same id,
     * consignee, phone and default flag as a list entry.
     */
    private ReceiverListData.ContentBean defaultReceiver;

    /**
     * Stored apart from defaultReceiver; nothing here ties it to how many receivers were actually
     * loaded, and it reads 0 when unset.
     */
    private int receiverCount;

    private List<String> businessScopes;

    /**
     * The start and end of the receiving window are kept as plain strings, so comparing or
     * ordering them needs parsing first.
     */
    private String receivingTimeStart;

    private String receivingTimeEnd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressMemo() {
        return addressMemo;
    }

    public void setAddressMemo(String addressMemo) {
        this.addressMemo = addressMemo;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public WarehouseItemData getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(WarehouseItemData warehouse) {
        this.warehouse = warehouse;
    }

    public ReceiverListData.ContentBean getDefaultReceiver() {
        return defaultReceiver;
    }

    public void setDefaultReceiver(ReceiverListData.ContentBean defaultReceiver) {
        this.defaultReceiver = defaultReceiver;
    }

    public int getReceiverCount() {
        return receiverCount;
    }

    public void setReceiverCount(int receiverCount) {
        this.receiverCount = receiverCount;
    }

    public List<String> getBusinessScopes() {
        return businessScopes;
    }

    public void setBusinessScopes(List<String> businessScopes) {
        this.businessScopes = businessScopes;
    }

    public String getReceivingTimeStart() {
        return receivingTimeStart;
    }

    public void setReceivingTimeStart(String receivingTimeStart) {
        this.receivingTimeStart = receivingTimeStart;
    }

    public String getReceivingTimeEnd() {
        return receivingTimeEnd;
    }

    public void setReceivingTimeEnd(String receivingTimeEnd) {
        this.receivingTimeEnd = receivingTimeEnd;
    }
}
