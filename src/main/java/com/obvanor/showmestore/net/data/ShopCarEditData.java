/*
 * Wraps one seletePos string, given at construction and replaceable by its setter; implementing
 * Serializable lets Java serialization write it.
 */
package com.obvanor.showmestore.net.data;

import java.io.Serializable;

public class ShopCarEditData implements Serializable{
    private String seletePos;

    public ShopCarEditData(String seletePos) {
        this.seletePos = seletePos;
    }

    public void setSeletePos(String seletePos) {
        this.seletePos = seletePos;
    }

    public String getSeletePos() {

        return seletePos;
    }
}
