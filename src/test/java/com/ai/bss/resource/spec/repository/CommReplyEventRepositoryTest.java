/*
 * Checks the reply-event repository against the running application. Saved rows must be found by
 * id, by command and by event, and a delete by command must remove only that command's reply. Each
 * test reads back what it saved.
 */
package com.ai.bss.resource.spec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.bss.resource.spec.model.CommReplyEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CommReplyEventRepositoryTest extends RepositoryTestSupport {

    @Autowired
    CommReplyEventRepository repository;

    @BeforeEach
    void deleteRows() {
        // Runs after the inherited cache clearing, so each test starts with an empty table and
        // empty caches.
        repository.deleteAllInBatch();
    }

    @Test
    void findsEventsByEachKeyAndDeletesByCommand() {
        CommReplyEvent a = repository.save(event(100L, 200L));
        CommReplyEvent b = repository.save(event(101L, 201L));

        assertEquals(a.getId(), repository.findById(a.getId()).get().getId());
        assertEquals(b.getId(), repository.findByCommandId(101L).getId());
        assertEquals(b.getId(), repository.findByEventId(201L).getId());
        // A lookup with no matching event gives null, not an exception.
        assertNull(repository.findByEventId(999L));

        // The delete by command runs inside a template transaction; the lookups after it show
        // command 101 gone and command 100 kept.
        transaction.executeWithoutResult(status -> repository.deleteByCommandId(101L));
        assertNull(repository.findByCommandId(101L));
        assertEquals(a.getId(), repository.findByCommandId(100L).getId());
    }

    @Test
    void keepsIdCommandAndEventLookupsApart() {
        CommReplyEvent a = repository.save(event(300L, 400L));
        // b's command id is a's id and b's event id is a's command id, so one number is asked for
        // under different keys: id a.id gives a, command a.id gives b, event 300 gives b, command
        // 300 gives a.
        CommReplyEvent b = repository.save(event(a.getId(), 300L));

        assertEquals(b.getId(), repository.findByCommandId(a.getId()).getId());
        assertEquals(a.getId(), repository.findById(a.getId()).get().getId());
        assertEquals(b.getId(), repository.findByEventId(300L).getId());
        assertEquals(a.getId(), repository.findByCommandId(300L).getId());
    }

    private static CommReplyEvent event(Long commandId, Long eventId) {
        CommReplyEvent event = new CommReplyEvent();
        event.setCommandId(commandId);
        event.setEventId(eventId);
        return event;
    }
}
