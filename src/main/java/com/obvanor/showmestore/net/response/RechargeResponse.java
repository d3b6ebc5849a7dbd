/*
 * Holds a reply whose data names a default payment plugin. It reuses the DefaultPaymentPluginBean
 * type nested in OrderPaymentPluginsData, so both replies share one shape for the plugin, and a
 * change to that type affects both.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderPaymentPluginsData;

public class RechargeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private OrderPaymentPluginsData.DefaultPaymentPluginBean defaultPaymentPlugin;

        public OrderPaymentPluginsData.DefaultPaymentPluginBean getDefaultPaymentPlugin() {
            return defaultPaymentPlugin;
        }

        public void setDefaultPaymentPlugin(OrderPaymentPluginsData.DefaultPaymentPluginBean defaultPaymentPlugin) {
            this.defaultPaymentPlugin = defaultPaymentPlugin;
        }
    }
}
