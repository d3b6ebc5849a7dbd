/*
 * Mutable holder for paying an order: an amount and the default payment plugin, which carries only
 * a string id.
 */
package com.obvanor.showmestore.net.data;

public class OrderPaymentPluginsData {

    private double amount;

    private DefaultPaymentPluginBean defaultPaymentPlugin;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public DefaultPaymentPluginBean getDefaultPaymentPlugin() {
        return defaultPaymentPlugin;
    }

    public void setDefaultPaymentPlugin(DefaultPaymentPluginBean defaultPaymentPlugin) {
        this.defaultPaymentPlugin = defaultPaymentPlugin;
    }

    public static class DefaultPaymentPluginBean {

        /**
         * This id is a String, whereas OrderCheckoutData.MethodBean keys a method by int, so the
         * two cannot be compared without converting one of them.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
