/*
 * Holds eight string fields, including a result code and message, as a plain mutable object. Each
 * setter stores its argument unchanged, null included, and returns the same instance so calls can
 * be chained. Each getter returns what was last set, or null. Unlike the contract model, it does
 * not implement Serializable.
 */
package com.zentatix.ekyc.android.model;

public class EKycDAOModel {
    private String area;
    private String deliveryPoint;
    private String deptLevel;
    private String deptParent;
    private String misId;
    private String name;
    /**
     * resultCode and resultMsg are set independently, and nothing here checks one against the
     * other.
     */
    private String resultCode;
    private String resultMsg;

    public String getArea() {
        return area;
    }

    public String getDeliveryPoint() {
        return deliveryPoint;
    }

    public String getDeptLevel() {
        return deptLevel;
    }

    public String getDeptParent() {
        return deptParent;
    }

    public String getMisId() {
        return misId;
    }

    public String getName() {
        return name;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public EKycDAOModel setArea(String area) {
        this.area = area;
        return this;
    }

    public EKycDAOModel setDeliveryPoint(String deliveryPoint) {
        this.deliveryPoint = deliveryPoint;
        return this;
    }

    public EKycDAOModel setDeptLevel(String deptLevel) {
        this.deptLevel = deptLevel;
        return this;
    }

    public EKycDAOModel setDeptParent(String deptParent) {
        this.deptParent = deptParent;
        return this;
    }

    public EKycDAOModel setMisId(String misId) {
        this.misId = misId;
        return this;
    }

    public EKycDAOModel setName(String name) {
        this.name = name;
        return this;
    }

    public EKycDAOModel setResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public EKycDAOModel setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
        return this;
    }

}
