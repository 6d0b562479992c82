package com.ai.bss.resource.spec.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * A resource category; categories form a tree through their parent's id.
 */
@Entity
public class ResourceCategory {

    /** Generated key. */
    @Id
    @GeneratedValue
    private Long id;

    /** Display name, checked for duplicates. */
    private String categoryName;

    /** "1" while the category is active. */
    private String dataStatus;

    /** Parent category, null for a top-level one. */
    private Long upCategoryId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Child and top-level lookups return only rows holding "1". A child with "0" is left out even
     * though its parent matches.
     */
    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * The top-level lookup returns active rows with null here. A category with no children gives
     * an empty list, not null.
     */
    public Long getUpCategoryId() {
        return upCategoryId;
    }

    public void setUpCategoryId(Long upCategoryId) {
        this.upCategoryId = upCategoryId;
    }
}
