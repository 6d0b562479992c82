/*
 * Gives uncached JPA access to ResourceSpecModelRelation rows, which are looked up and deleted by
 * specId.
 */
package com.ai.bss.resource.spec.repository;

import com.ai.bss.resource.spec.model.ResourceSpecModelRelation;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ResourceSpecModelRelationRepository extends JpaRepository<ResourceSpecModelRelation, Serializable>, JpaSpecificationExecutor<ResourceSpecModelRelation> {

    /**
     * This is a single-result derived query: more than one row for a specId makes Spring Data
     * throw.
     */
    ResourceSpecModelRelation findBySpecId(Long specId);

    void deleteBySpecId(Long specId);
}
