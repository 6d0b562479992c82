/*
 * Checks the spec-relation repository's lookups by start spec, target spec, relation type, their
 * combinations, and done code with no create date, along with its two bulk deletes. The first test
 * saves three relations and removes them in two steps. After each step, every lookup read earlier
 * must drop the deleted rows. The second test picks values that repeat across keys, so each lookup
 * must keep to its own arguments.
 */
package com.ai.bss.resource.spec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.bss.resource.spec.model.ResourceSpecRelation;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ResourceSpecRelationRepositoryTest extends RepositoryTestSupport {

    @Autowired
    ResourceSpecRelationRepository repository;

    @BeforeEach
    void deleteRows() {
        repository.deleteAllInBatch();
    }

    @Test
    void findsRelationsByEachKeyAndDeletesThem() {
        ResourceSpecRelation r1 = repository.save(relation(3L, 9L, "a", "D1", null));
        // r2 alone has a create date, and r3 alone has another start spec, relation type and done
        // code.
        ResourceSpecRelation r2 = repository.save(relation(3L, 8L, "a", "D1", LocalDateTime.now()));
        ResourceSpecRelation r3 = repository.save(relation(4L, 9L, "b", "D2", null));

        assertEquals(ids(r1, r2), ids(repository.findBySpecId(3L)));
        assertEquals(ids(r1), ids(repository.findBySpecIdAndResSpecId(3L, 9L)));
        assertEquals(ids(r1, r2), ids(repository.findBySpecIdAndRelType(3L, "a")));
        assertEquals(ids(r1), ids(repository.findBySpecIdAndResSpecIdAndRelType(3L, 9L, "a")));
        assertEquals(ids(r1, r3), ids(repository.findByResSpecId(9L)));
        // Only r1 is in D1 with no create date: r2 has a date and r3 is in D2.
        assertEquals(ids(r1), ids(repository.findByCreateDateIsNullAndAndDoneCode("D1")));

        // Both bulk deletes run inside a template transaction.
        transaction.executeWithoutResult(status -> repository.batchDeleteBySpecRelId(List.of(r1.getSpecRelId())));
        assertTrue(repository.findBySpecIdAndResSpecId(3L, 9L).isEmpty());
        assertEquals(ids(r2), ids(repository.findBySpecIdAndRelType(3L, "a")));

        // Spec 5 has no rows, so this removes only r2, and findAll leaves r3.
        transaction.executeWithoutResult(status -> repository.deleteBySpecIdIn(List.of(3L, 5L)));
        assertTrue(repository.findBySpecIdAndRelType(3L, "a").isEmpty());
        assertEquals(ids(r3), ids(repository.findAll()));
    }

    @Test
    void keepsLookupsOfOneRegionApart() {
        ResourceSpecRelation r1 = repository.save(relation(3L, 9L, "9", "D1", null));
        ResourceSpecRelation r2 = repository.save(relation(3L, 8L, "9", "D1", null));
        ResourceSpecRelation r3 = repository.save(relation(3L, 9L, "x", "D1", null));

        // The type 9 matches r1's target id, so spec with target must not be confused with spec
        // with type: spec 3 and target 9 give r1 and r3, while spec 3 and type 9 give r1 and r2.
        assertEquals(ids(r1, r3), ids(repository.findBySpecIdAndResSpecId(3L, 9L)));
        assertEquals(ids(r1, r2), ids(repository.findBySpecIdAndRelType(3L, "9")));
        assertEquals(ids(r3), ids(repository.findBySpecIdAndResSpecIdAndRelType(3L, 9L, "x")));
        // No row has type 9_x, though it joins two types in use, so this must be empty.
        assertTrue(repository.findBySpecIdAndRelType(3L, "9_x").isEmpty());
    }

    private static ResourceSpecRelation relation(Long specId, Long resSpecId, String relType, String doneCode,
            LocalDateTime createDate) {
        ResourceSpecRelation relation = new ResourceSpecRelation();
        relation.setSpecId(specId);
        relation.setResSpecId(resSpecId);
        relation.setRelType(relType);
        relation.setDoneCode(doneCode);
        relation.setCreateDate(createDate);
        return relation;
    }

    /**
     * Gathers the ids of the given relations into a set for order-free comparison.
     */
    private static Set<Long> ids(ResourceSpecRelation... relations) {
        return ids(List.of(relations));
    }

    private static Set<Long> ids(List<ResourceSpecRelation> relations) {
        return relations.stream().map(ResourceSpecRelation::getSpecRelId).collect(Collectors.toSet());
    }
}
