package com.obvanor.showmestore.net.data;

import java.util.List;

public class CouponCodeListData {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String code;

        private String name;

        private String title;

        private double price;

        private double minimumPrice;

        private long beginDate;

        private long endDate;

        private boolean hasExpired;

        private boolean isUsed;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMinimumPrice() {
            return minimumPrice;
        }

        public void setMinimumPrice(double minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public boolean isHasExpired() {
            return hasExpired;
        }

        public void setHasExpired(boolean hasExpired) {
            this.hasExpired = hasExpired;
        }

        public boolean isIsUsed() {
            return isUsed;
        }

        public void setIsUsed(boolean isUsed) {
            this.isUsed = isUsed;
        }
    }
}
