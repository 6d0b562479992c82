/*
 * Checks the model-relation repository's single-row lookup by spec and its delete by spec. No row
 * gives null, one row gives that row, and two rows for one spec make the lookup throw.
 */
package com.ai.bss.resource.spec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ai.bss.resource.spec.model.ResourceSpecModelRelation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

class ResourceSpecModelRelationRepositoryTest extends RepositoryTestSupport {

    @Autowired
    ResourceSpecModelRelationRepository repository;

    @BeforeEach
    void deleteRows() {
        repository.deleteAllInBatch();
    }

    @Test
    void findsOneRowPerSpecAndDeletesBySpec() {
        ResourceSpecModelRelation five = repository.save(relation(5L));
        repository.save(relation(6L));
        assertEquals(five.getId(), repository.findBySpecId(5L).getId());
        assertNull(repository.findBySpecId(9L));

        // A second row for spec 6 breaks the one-row-a-spec rule, so the single-result lookup
        // throws IncorrectResultSizeDataAccessException.
        repository.save(relation(6L));
        assertThrows(IncorrectResultSizeDataAccessException.class, () -> repository.findBySpecId(6L));

        // The delete by spec needs the template's transaction around it.
        transaction.executeWithoutResult(status -> repository.deleteBySpecId(5L));
        assertNull(repository.findBySpecId(5L));
        // Of the three rows only spec 5's is deleted, leaving the two for spec 6.
        assertEquals(2, repository.count());
    }

    private static ResourceSpecModelRelation relation(Long specId) {
        ResourceSpecModelRelation relation = new ResourceSpecModelRelation();
        relation.setSpecId(specId);
        return relation;
    }
}
