package com.ai.bss.resource.spec.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * How messages of one message spec are parsed for one parsing type.
 */
@Entity
public class MessageParsing {

    /** Generated key. */
    @Id
    @GeneratedValue
    private Long id;

    /** Message spec the rule belongs to. */
    private Long messageSpecId;

    /** Parsing type, for example "json". */
    private String messageParsingType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A rule is found by spec id and type together, so one spec can hold several rules, for
     * example spec 7 with both "json" and "xml".
     */
    public Long getMessageSpecId() {
        return messageSpecId;
    }

    public void setMessageSpecId(Long messageSpecId) {
        this.messageSpecId = messageSpecId;
    }

    public String getMessageParsingType() {
        return messageParsingType;
    }

    public void setMessageParsingType(String messageParsingType) {
        this.messageParsingType = messageParsingType;
    }
}
