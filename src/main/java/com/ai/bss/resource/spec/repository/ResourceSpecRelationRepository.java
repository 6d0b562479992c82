/*
 * Gives JPA access to ResourceSpecRelation rows and caches lookups by spec, resource spec and
 * relation type in the ResourceSpecRelation region. Every write method here, namely save, saveAll,
 * the derived deletes, the by-entity and by-id deletes and the JPQL batch delete, clears both
 * ResourceSpecRelation and ResourceSpecRelationBySpecId in full. As a result, no cached relation
 * list outlives a change made through this repository.
 */
package com.ai.bss.resource.spec.repository;

import com.ai.bss.resource.spec.model.ResourceSpecRelation;

import java.util.List;
import java.util.Optional;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ResourceSpecRelationRepository extends JpaRepository<ResourceSpecRelation, Long> {

    /**
     * This derived delete removes every relation with the given specId; eviction follows only if
     * the call returns without error.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
    void deleteBySpecId(Long specId);

    /**
     * The inherited method is overridden so that deleting by primary key also clears both regions.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
	@Override
    void deleteById(Long id);

    /**
     * The bulk JPQL delete runs as one statement without loading entities, so entities already
     * held in the current persistence context are not updated to reflect the removal.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
    @Modifying
    @Query("delete from ResourceSpecRelation where specRelId in (?1)")
    void batchDeleteBySpecRelId(@Param(value = "ids") List<Long> ids);
    
    List<ResourceSpecRelation> findByCreateDateIsNullAndAndDoneCode(String doneCode);

    /**
     * This removes the relations of all the given spec ids in one call and clears both regions
     * once after it returns.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
    void deleteBySpecIdIn(Iterable<Long> specIds);

    @CacheEvict(cacheNames = "ResourceSpecRelationBySpecId", key = "#p0")
    List<ResourceSpecRelation> findBySpecId(Long specId);
    
    /**
     * Keys join arguments with "_", for example spec 3 and resSpec 9 give "3_9"; the spec-and-relType
     * lookup prefixes its key with "relType_", so no two lookups in this region share a key.
     */
    @Cacheable(cacheNames = "ResourceSpecRelation", key = "#p0+'_'+#p1")
    List<ResourceSpecRelation> findBySpecIdAndResSpecId(Long specId,Long resSpecId);
    
    /**
     * The key has three parts; for example, spec 3, resSpec 9 and type T give "3_9_T".
     */
    @Cacheable(cacheNames = "ResourceSpecRelation", key = "#p0+'_'+#p1+'_'+#p2")
    List<ResourceSpecRelation> findBySpecIdAndResSpecIdAndRelType(Long specId,Long resSpecId, String relType);

    /**
     * Without the "relType_" prefix, spec 3 with type "9" would share the key "3_9" with
     * findBySpecIdAndResSpecId(3, 9).
     */
    @Cacheable(cacheNames = "ResourceSpecRelation", key = "'relType_'+#p0+'_'+#p1")
    List<ResourceSpecRelation> findBySpecIdAndRelType(Long specId, String relType);

    @CacheEvict(cacheNames = "ResourceSpecRelation", key = "#p0")
    List<ResourceSpecRelation> findByResSpecId(Long resSpecId);

    @CacheEvict(cacheNames = "ResourceSpecRelation", key = "#p0")
    @Override
    Optional<ResourceSpecRelation> findById(Long id);

    /**
     * The regions are cleared whole because the list keys combine spec, resource spec and type
     * values that the saved entity may have changed.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
	@Override
    <S extends ResourceSpecRelation> S save(S entity);

    /**
     * Eviction happens once for the whole batch, and an exception while saving any element skips
     * it.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
	@Override
    <S extends ResourceSpecRelation> List<S> saveAll(Iterable<S> entities);

    /**
     * This evicts the same two regions as save.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
	@Override
    void delete(ResourceSpecRelation entity);

    /**
     * Eviction happens once after the whole collection is deleted, not once per entity.
     */
    @Caching(evict = {
            @CacheEvict(value = "ResourceSpecRelationBySpecId", allEntries = true),
            @CacheEvict(value = "ResourceSpecRelation", allEntries = true)})
    void deleteAll(Iterable<? extends ResourceSpecRelation> entities);
}
