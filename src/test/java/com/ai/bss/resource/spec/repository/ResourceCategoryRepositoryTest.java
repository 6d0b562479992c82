/*
 * Checks the category repository's tree and name lookups: children of a parent, top-level
 * categories, and name duplicates. Only rows with data status "1" count in the child and top-level
 * lists. A second test renames a category and expects both the single lookup and the top-level
 * list to show the new name.
 */
package com.ai.bss.resource.spec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.bss.resource.spec.model.ResourceCategory;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ResourceCategoryRepositoryTest extends RepositoryTestSupport {

    @Autowired
    ResourceCategoryRepository repository;

    @BeforeEach
    void deleteRows() {
        repository.deleteAllInBatch();
    }

    @Test
    void listsActiveChildrenAndTopLevelAndChecksNames() {
        ResourceCategory top = repository.save(category("Top", "1", null));
        repository.save(category("Off", "0", null));
        ResourceCategory a = repository.save(category("A", "1", top.getId()));
        ResourceCategory b = repository.save(category("B", "1", top.getId()));
        // C is a child of Top but inactive, and Off is top-level but inactive; neither may appear
        // in the lists below.
        repository.save(category("C", "0", top.getId()));

        // Both child queries give A and B, and a leaf such as A has no children.
        assertEquals(Set.of(a.getId(), b.getId()), ids(repository.findByUpCategoryId(top.getId())));
        assertEquals(Set.of(a.getId(), b.getId()), ids(repository.findResourceSpecCategorysByUpCategoryId(top.getId())));
        assertTrue(repository.findByUpCategoryId(a.getId()).isEmpty());
        // Off is left out by its status, so Top is the only top-level row.
        assertEquals(Set.of(top.getId()), ids(repository.findResourceSpecCategorysNoUpCategoryId()));
        assertEquals(Set.of(a.getId()), ids(repository.findByCategoryName("A")));
        // Excluding a category's own id lets it keep its name: A checked against itself finds
        // nothing, but A checked from B finds a, a clash for B.
        assertTrue(repository.findByCategoryNameAndIdNot("A", a.getId()).isEmpty());
        assertEquals(Set.of(a.getId()), ids(repository.findByCategoryNameAndIdNot("A", b.getId())));
    }

    @Test
    void showsRenameInCachedLookups() {
        ResourceCategory category = repository.save(category("Old", "1", null));
        assertEquals("Old", repository.findById(category.getId()).getCategoryName());
        // Both reads happen before the rename, so any result they left behind must not hide the
        // change.
        assertEquals("Old", repository.findResourceSpecCategorysNoUpCategoryId().get(0).getCategoryName());

        category.setCategoryName("New");
        // The object keeps its generated id, so this save updates the same row rather than adding
        // one, and get(0) still finds the only top-level row.
        repository.save(category);
        assertEquals("New", repository.findById(category.getId()).getCategoryName());
        assertEquals("New", repository.findResourceSpecCategorysNoUpCategoryId().get(0).getCategoryName());
    }

    private static ResourceCategory category(String name, String dataStatus, Long upCategoryId) {
        ResourceCategory category = new ResourceCategory();
        category.setCategoryName(name);
        category.setDataStatus(dataStatus);
        category.setUpCategoryId(upCategoryId);
        return category;
    }

    /**
     * Compares as sets so the tests do not depend on the order the queries return rows in.
     */
    private static Set<Long> ids(List<ResourceCategory> categories) {
        return categories.stream().map(ResourceCategory::getId).collect(Collectors.toSet());
    }
}
