/*
 * Read-only list of return entries that reuses OrderListData.ContentBean for each one and carries
 * no total.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class OrderReturnsListData {
    private List<OrderListData.ContentBean> content;

    public List<OrderListData.ContentBean> getContent() {
        return content;
    }
}
