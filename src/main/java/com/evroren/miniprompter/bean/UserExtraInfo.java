/*
 * Holds extra user data: an encrypted secret, a public key, the time the secret was generated and
 * a paid-member flag, all through plain accessors.
 */
package com.evroren.miniprompter.bean;

public class UserExtraInfo {

    /**
     * encrypted_secret :
     * paid_member : false
     * public_key :
     * secret_gen_time : 0
     */

    private String encrypted_secret;
    /**
     * paid_member is a primitive boolean read through isPaid_member, so an unset value reads as
     * false rather than null.
     */
    private boolean paid_member;
    private String public_key;
    private long secret_gen_time;

    public String getEncrypted_secret() {
        return encrypted_secret;
    }

    public String getPublic_key() {
        return public_key;
    }

    public long getSecret_gen_time() {
        return secret_gen_time;
    }

    public boolean isPaid_member() {
        return paid_member;
    }

    public void setEncrypted_secret(String encrypted_secret) {
        this.encrypted_secret = encrypted_secret;
    }

    public void setPaid_member(boolean paid_member) {
        this.paid_member = paid_member;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public void setSecret_gen_time(long secret_gen_time) {
        this.secret_gen_time = secret_gen_time;
    }
}
