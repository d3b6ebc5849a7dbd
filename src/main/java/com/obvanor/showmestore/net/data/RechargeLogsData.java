/*
 * Mutable page of log entries with a total count, a page number and the entries, each holding a
 * type, a credit, a debit and a creation time.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class RechargeLogsData {

    private int total;

    /**
     * pageNumber is stored as received, and whether counting starts at 0 or 1 is not fixed here.
     */
    private int pageNumber;

    private List<ContentBean> content;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String type;

        /**
         * Credit and debit are separate doubles, so an entry's net change is credit minus debit;
         * for example, a 50.0 credit and a 0.0 debit give +50.0.
         */
        private double credit;

        private double debit;

        private long createdDate;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public double getDebit() {
            return debit;
        }

        public void setDebit(double debit) {
            this.debit = debit;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }
    }
}
