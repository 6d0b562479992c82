package com.ai.bss.resource.spec.model;

import java.time.LocalDateTime;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * A relation of one resource spec to another.
 */
@Entity
public class ResourceSpecRelation {

    /** Generated key. */
    @Id
    @GeneratedValue
    private Long specRelId;

    /** Spec the relation starts from. */
    private Long specId;

    /** Spec the relation points at. */
    private Long resSpecId;

    /** Kind of relation. */
    private String relType;

    /** Code of the operation that wrote the row. */
    private String doneCode;

    /** When the row was created; null until set. */
    private LocalDateTime createDate;

    public Long getSpecRelId() {
        return specRelId;
    }

    public void setSpecRelId(Long specRelId) {
        this.specRelId = specRelId;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    /**
     * Rows are looked up from both ends: by starting spec and by this target spec.
     */
    public Long getResSpecId() {
        return resSpecId;
    }

    public void setResSpecId(Long resSpecId) {
        this.resSpecId = resSpecId;
    }

    public String getRelType() {
        return relType;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }

    public String getDoneCode() {
        return doneCode;
    }

    public void setDoneCode(String doneCode) {
        this.doneCode = doneCode;
    }

    /**
     * Rows still null here, with a given done code, are what the done-code lookup returns. Setting
     * a date takes a row out of that result.
     */
    public LocalDateTime getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDateTime createDate) {
        this.createDate = createDate;
    }
}
