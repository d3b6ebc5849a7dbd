/*
 * Mutable list entry for a member: id, name, status, a current flag and a list of business scopes.
 */
package com.obvanor.showmestore.net.data;

import java.util.List;

public class MemberListData {

    private String id;

    private String name;

    private String status;

    /**
     * Marks this entry as current; nothing here stops several entries in one list from all
     * carrying true at once.
     */
    private boolean current;

    /**
     * Has the same List<String> shape as the scopes in MemberGetInfoData.
     */
    private List<String> businessScopes;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public List<String> getBusinessScopes() {
        return businessScopes;
    }

    public void setBusinessScopes(List<String> businessScopes) {
        this.businessScopes = businessScopes;
    }
}
