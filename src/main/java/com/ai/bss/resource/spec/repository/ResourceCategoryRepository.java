/*
 * Gives JPA access to ResourceCategory rows and caches single categories by id in "category", a
 * parent's child list in two separate regions, and the top-level list in one region. Both list
 * queries return only rows whose dataStatus is '1', and "top-level" means upCategoryId is null.
 * Save and delete evict only the entity's own id entry but clear every list region in full,
 * including isTemplateAndCategoryId, which ResourceSpecRepository fills, because one change can
 * alter any parent's list.
 */
package com.ai.bss.resource.spec.repository;

import com.ai.bss.resource.spec.model.ResourceCategory;

import java.io.Serializable;
import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ResourceCategoryRepository extends JpaRepository<ResourceCategory, Serializable>, JpaSpecificationExecutor<ResourceCategory> {

    /**
     * The key is the bare id, which matches the "#p0.id" eviction in save and delete, so a write
     * refreshes exactly this category's entry.
     */
    @Cacheable(cacheNames = "category", key = "#p0")
    ResourceCategory findById(Long id);

    /**
     * This runs the same query as findResourceSpecCategorysByUpCategoryId but caches into its own
     * region; each write clears both regions.
     */
    @Cacheable(cacheNames = "categorysByUpCategoryId", key = "#p0")
    @Query(value = "from ResourceCategory where dataStatus = '1' and upCategoryId = ?1")
    List<ResourceCategory> findByUpCategoryId(Long upCategoryId);

    /**
     * The list regions are wiped whole because the saved category may have moved to another
     * parent, and the old parent's key cannot be read from the new state.
     */
    @Caching(evict = {
            @CacheEvict(value = "category", key = "#p0.id"),
            @CacheEvict(value = "resCategoryNoUpCategoryId", allEntries = true),
            @CacheEvict(value = "resCategoryByUpCategoryId", allEntries = true),
            @CacheEvict(value = "isTemplateAndCategoryId", allEntries = true),
            @CacheEvict(value = "categorysByUpCategoryId", allEntries = true)
    })
	@Override
    <S extends ResourceCategory> S save(S entity);

    /**
     * This applies the same evictions as save, so a deleted category drops out of every cached
     * child list and the top-level list.
     */
    @Caching(evict = {
            @CacheEvict(value = "category", key = "#p0.id"),
            @CacheEvict(value = "resCategoryNoUpCategoryId", allEntries = true),
            @CacheEvict(value = "resCategoryByUpCategoryId", allEntries = true),
            @CacheEvict(value = "isTemplateAndCategoryId", allEntries = true),
            @CacheEvict(value = "categorysByUpCategoryId", allEntries = true)
    })
	@Override
    void delete(ResourceCategory entity);
    
    /**
     * Find ResourceCategory by upCategoryId. Used to cache the
     * results.
     * 
     * @param upCategoryId
     * @return list of resource categories
     */
    @Cacheable(cacheNames = "resCategoryByUpCategoryId", key = "#p0")
    @Query(value = "from ResourceCategory where dataStatus = '1' and upCategoryId = ?1")
	List<ResourceCategory> findResourceSpecCategorysByUpCategoryId(Long upCategoryId);

    /**
     * Find ResourceCategory with no upCategoryId. Used to cache the
     * results.
     * 
     * @return list
     */
    @Cacheable(cacheNames = "resCategoryNoUpCategoryId")
    @Query(value = "from ResourceCategory where dataStatus = '1' and upCategoryId is null")
	List<ResourceCategory> findResourceSpecCategorysNoUpCategoryId();
	
	/**
	 * This lookup is uncached and has no dataStatus filter, so it returns every row with exactly
	 * this name.
	 */
	List<ResourceCategory> findByCategoryName(String categoryName);
	
    /**
     * For name "A" and id 3 it returns rows named "A" whose id is not 3; an empty list means no
     * other category holds that name.
     */
    List<ResourceCategory> findByCategoryNameAndIdNot(String categoryName, Long id);

}
