/*
 * Holds a name set at construction, plus channel and partnerCode, which stay null until their
 * setters run. Each setter returns the same instance, so calls chain, as in new
 * EKycContractAndTncModel(n).setChannel(c).setPartnerCode(p).
 */
package com.zentatix.ekyc.android.model;

public class EKycContractAndTncModel {
    private String channel;
    private String name;
    private String partnerCode;

    /**
     * The only constructor, so a name, which may be null, must be supplied up front. setName can
     * replace it later.
     */
    public EKycContractAndTncModel(String strName) {
        this.name = strName;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getName() {
        return this.name;
    }

    public String getPartnerCode() {
        return this.partnerCode;
    }

    public EKycContractAndTncModel setChannel(String strChannel) {
        this.channel = strChannel;
        return this;
    }

    public EKycContractAndTncModel setName(String strName) {
        this.name = strName;
        return this;
    }

    public EKycContractAndTncModel setPartnerCode(String strPartnerCode) {
        this.partnerCode = strPartnerCode;
        return this;
    }
}
