/*
 * Checks the resource-spec repository's single lookups by id and by model with vendor. It also
 * checks its list lookups by product key, template flag with category, template, name or model,
 * and the variants that leave out one spec id. Two further tests change or delete a saved spec and
 * expect lookups read before the change to show it afterwards, including for a spec with no
 * product key.
 */
package com.ai.bss.resource.spec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.bss.resource.spec.model.ResourceSpec;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ResourceSpecRepositoryTest extends RepositoryTestSupport {

    @Autowired
    ResourceSpecRepository repository;

    @BeforeEach
    void deleteRows() {
        repository.deleteAllInBatch();
    }

    @Test
    void findsSpecsByEachKeyAndChecksNames() {
        // The template has flag 1 and no template of its own; a and b have flag 0, are both made
        // from it, and share category 10 and model M2.
        ResourceSpec template = repository.save(spec("T", "M1", "V1", "PK1", "1", 10L, null));
        ResourceSpec a = repository.save(spec("A", "M2", "V1", "PK2", "0", 10L, template.getSpecId()));
        ResourceSpec b = repository.save(spec("B", "M2", "V2", "PK3", "0", 10L, template.getSpecId()));

        assertEquals(a.getSpecId(), repository.findResourceSpecBySpecId(a.getSpecId()).getSpecId());
        // An id with no row gives null.
        assertNull(repository.findResourceSpecBySpecId(-1L));
        // Model and vendor together single out b, since a shares b's model but not its vendor.
        assertEquals(b.getSpecId(), repository.findByDeviceModelAndVendorCode("M2", "V2").getSpecId());
        assertEquals(Set.of(a.getSpecId()), ids(repository.findByProductKey("PK2")));
        // The template is in category 10 too but is left out by its flag.
        assertEquals(Set.of(a.getSpecId(), b.getSpecId()), ids(repository.findByIsTemplateAndCategoryId("0", 10L)));
        assertEquals(Set.of(a.getSpecId(), b.getSpecId()), ids(repository.findByTemplateId(template.getSpecId())));

        assertEquals(Set.of(a.getSpecId()), ids(repository.findBySpecName("A")));
        assertTrue(repository.findBySpecNameAndSpecIdNot("A", a.getSpecId()).isEmpty());
        assertEquals(Set.of(a.getSpecId(), b.getSpecId()), ids(repository.findByDeviceModel("M2")));
        // Leaving out a's id keeps only b of the two M2 specs.
        assertEquals(Set.of(b.getSpecId()), ids(repository.findByDeviceModelAndSpecIdNot("M2", a.getSpecId())));
    }

    @Test
    void showsSavedChangeInCachedLookups() {
        ResourceSpec spec = repository.save(spec("A", "M1", "V1", "PK1", "0", 10L, null));
        assertEquals("A", repository.findResourceSpecBySpecId(spec.getSpecId()).getSpecName());
        assertEquals(Set.of(spec.getSpecId()), ids(repository.findByIsTemplateAndCategoryId("0", 10L)));

        spec.setSpecName("A2");
        // Moving the spec to category 11 must take it out of the category 10 list read above.
        spec.setCategoryId(11L);
        repository.save(spec);
        assertEquals("A2", repository.findResourceSpecBySpecId(spec.getSpecId()).getSpecName());
        assertTrue(repository.findByIsTemplateAndCategoryId("0", 10L).isEmpty());
    }

    @Test
    void savesFindsAndDeletesSpecWithoutProductKey() {
        // The empty result is read first, so the new row must still show up after it.
        assertTrue(repository.findByTemplateId(5L).isEmpty());
        ResourceSpec spec = repository.save(spec("A", "M1", "V1", null, "0", 10L, 5L));
        assertEquals(Set.of(spec.getSpecId()), ids(repository.findByTemplateId(5L)));
        // A null product key finds the spec whose key is null, as Spring Data JPA turns a null
        // argument of a derived query into an is-null test.
        assertEquals(Set.of(spec.getSpecId()), ids(repository.findByProductKey(null)));

        // After the delete, the template lookup that found the spec must be empty again.
        repository.delete(spec);
        assertTrue(repository.findByTemplateId(5L).isEmpty());
    }

    /**
     * Arguments follow the entity's fields: name, model, vendor, product key, template flag,
     * category and template id.
     */
    private static ResourceSpec spec(String name, String deviceModel, String vendorCode, String productKey,
            String isTemplate, Long categoryId, Long templateId) {
        ResourceSpec spec = new ResourceSpec();
        spec.setSpecName(name);
        spec.setDeviceModel(deviceModel);
        spec.setVendorCode(vendorCode);
        spec.setProductKey(productKey);
        spec.setIsTemplate(isTemplate);
        spec.setCategoryId(categoryId);
        spec.setTemplateId(templateId);
        return spec;
    }

    private static Set<Long> ids(List<ResourceSpec> specs) {
        return specs.stream().map(ResourceSpec::getSpecId).collect(Collectors.toSet());
    }
}
