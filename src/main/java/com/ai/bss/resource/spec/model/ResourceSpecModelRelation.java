package com.ai.bss.resource.spec.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Ties a resource spec to its model; one row a spec.
 */
@Entity
public class ResourceSpecModelRelation {

    /** Generated key. */
    @Id
    @GeneratedValue
    private Long id;

    /** Resource spec the row belongs to. */
    private Long specId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Nothing here stops a second row for the same spec. If one exists, the single-row lookup
     * throws instead of picking one.
     */
    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }
}
