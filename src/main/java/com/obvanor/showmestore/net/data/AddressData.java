package com.obvanor.showmestore.net.data;

import java.io.Serializable;

/**
 * A place picked on the map: X holds the latitude, Y the longitude.
 */
public class AddressData implements Serializable {

    private String addressName;

    private String detailsAddress;

    private String addressX;

    private String addressY;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getAddressX() {
        return addressX;
    }

    public void setAddressX(String addressX) {
        this.addressX = addressX;
    }

    public String getAddressY() {
        return addressY;
    }

    public void setAddressY(String addressY) {
        this.addressY = addressY;
    }
}
