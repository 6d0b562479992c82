/*
 * Checks the message-parsing repository. A rule must be found by its id and by the pair of message
 * spec and parsing type, and once deleted it must stop being found while its sibling stays.
 */
package com.ai.bss.resource.spec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.bss.resource.spec.model.MessageParsing;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MessageParsingRepositoryTest extends RepositoryTestSupport {

    @Autowired
    MessageParsingRepository repository;

    @BeforeEach
    void deleteRows() {
        repository.deleteAllInBatch();
    }

    @Test
    void findsParsingByIdAndBySpecAndTypeUntilDeleted() {
        MessageParsing json = repository.save(parsing(7L, "json"));
        // Both rules share spec 7, so the pair lookup must tell them apart by type alone.
        MessageParsing xml = repository.save(parsing(7L, "xml"));

        // Here findById hands back the entity itself rather than an Optional.
        assertEquals(json.getId(), repository.findById(json.getId()).getId());
        assertEquals(xml.getId(), repository.findByMessageSpecIdAndMessageParsingType(7L, "xml").getId());
        // Spec 8 has no rule, so the pair lookup gives null.
        assertNull(repository.findByMessageSpecIdAndMessageParsingType(8L, "xml"));

        // The pair that found xml was read just before; after the delete it must give null.
        repository.delete(xml);
        assertNull(repository.findByMessageSpecIdAndMessageParsingType(7L, "xml"));
        assertEquals(json.getId(), repository.findByMessageSpecIdAndMessageParsingType(7L, "json").getId());
    }

    private static MessageParsing parsing(Long messageSpecId, String type) {
        MessageParsing parsing = new MessageParsing();
        parsing.setMessageSpecId(messageSpecId);
        parsing.setMessageParsingType(type);
        return parsing;
    }
}
