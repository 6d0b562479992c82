package com.ai.bss.resource.spec.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * A reply to a command, tied to the command and the event it answers.
 */
@Entity
public class CommReplyEvent {

    /** Generated key. */
    @Id
    @GeneratedValue
    private Long id;

    /** Command this reply answers. */
    private Long commandId;

    /** Event this reply answers. */
    private Long eventId;

    /**
     * Null until the entity is saved; the generated key is filled in then.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Looked up one row at a time by command id, apart from id and event lookups even when the
     * numbers coincide.
     */
    public Long getCommandId() {
        return commandId;
    }

    public void setCommandId(Long commandId) {
        this.commandId = commandId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }
}
