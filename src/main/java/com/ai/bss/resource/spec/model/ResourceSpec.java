package com.ai.bss.resource.spec.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * A resource spec: a device model of one vendor, or a template that specs are made from.
 */
@Entity
public class ResourceSpec {

    /** Generated key. */
    @Id
    @GeneratedValue
    private Long specId;

    /** Display name, checked for duplicates. */
    private String specName;

    /** Device model. */
    private String deviceModel;

    /** Vendor code. */
    private String vendorCode;

    /** Product key. */
    private String productKey;

    /** Flag telling a template from a spec. */
    private String isTemplate;

    /** Resource category the spec is in. */
    private Long categoryId;

    /** Template the spec was made from. */
    private Long templateId;

    /**
     * Null until saved. The name and model checks exclude this id, so a spec never clashes with
     * itself.
     */
    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * Looked up on its own and, with the vendor code, as a single row, for example "M2" and "V2"
     * giving one spec.
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    /**
     * May be null; a lookup by a null key returns the specs saved without one.
     */
    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * Queried together with the category. The specs made from a template carry "0" where the
     * template carries "1".
     */
    public String getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(String isTemplate) {
        this.isTemplate = isTemplate;
    }

    /**
     * Changing it and saving moves the spec out of the cached list for its old category.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
