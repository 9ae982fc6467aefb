/*
 * Holds the recipient account, recipient name and a message for a withdrawal, and reports the
 * recipient account as its Entity identity.
 */
package com.evroren.miniprompter.bean;

import com.evroren.framework.beans.Entity;

public class WithDrawalsItemExtra extends Entity {

    private String message;
    private String recipient_account;
    private String recipient_name;

    /**
     * Because the identity is recipient_account, two extras that hold the same account report
     * equal identities.
     */
    @Override
    public String getEntityUuid() {
        return recipient_account;
    }

    public String getMessage() {
        return message;
    }

    public String getRecipient_account() {
        return recipient_account;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecipient_account(String recipient_account) {
        this.recipient_account = recipient_account;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }
}
