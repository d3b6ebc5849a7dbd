/*
 * Mutable list of receivers, each a serializable ContentBean with an int id, a consignee, a phone
 * and a default flag.
 */
package com.obvanor.showmestore.net.data;

import java.io.Serializable;
import java.util.List;

public class ReceiverListData {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * ContentBean is reused as the default receiver in MemberGetInfoData and OrderCheckoutData,
     * and being Serializable lets MemberGetInfoData stay serializable as a whole.
     */
    public static class ContentBean implements Serializable {

        private int id;

        private String consignee;

        private String phone;

        private boolean isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * The accessors are named isIsDefault and setIsDefault after the field isDefault, and no
         * check keeps only one entry marked default.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
