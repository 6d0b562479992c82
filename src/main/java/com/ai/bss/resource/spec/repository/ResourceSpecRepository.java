package com.ai.bss.resource.spec.repository;

import com.ai.bss.resource.spec.model.ResourceSpec;

import java.io.Serializable;
import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

/**
 * The "resourceSpec" region is also cleared whole from the reply-event repository on each of its
 * writes.
 */
@Repository
public interface ResourceSpecRepository extends JpaRepository<ResourceSpec, Serializable>, JpaSpecificationExecutor<ResourceSpec> {

    /**
     * Search one resource by specId.
     *
     * @param specId specId.
     * @return Resource object.
     */
    @Cacheable(cacheNames = "resourceSpec", key = "#p0")
    ResourceSpec findResourceSpecBySpecId(Long specId);

    /***
     * Search one resource by device model and vendor code.
     *
     * @param deviceModel device model.
     * @param vendorCode  vendorCode.
     * @return Resource object.
     */
    ResourceSpec findByDeviceModelAndVendorCode(String deviceModel, String vendorCode);

    List<ResourceSpec> findBySpecName(String specName);
    
    List<ResourceSpec> findBySpecNameAndSpecIdNot(String specName, Long specId);
    
    List<ResourceSpec> findByDeviceModelAndSpecIdNot(String deviceModel,Long specId);

    List<ResourceSpec> findByDeviceModel(String deviceModel);

    /**
     * Evicts the entry keyed by the product key and reads the database each time.
     */
    @CacheEvict(cacheNames = "resourceSpec", key = "#p0", condition = "#p0 != null")
    List<ResourceSpec> findByProductKey(String productKey);

    /***
     * Search resources by isTemplate and categoryId.
     *
     * @param isTemplate
     * @param categoryId
     * @return list of Resource objects.
     */
    @Cacheable(cacheNames = "isTemplateAndCategoryId", key = "#p0+'_'+#p1")
    List<ResourceSpec> findByIsTemplateAndCategoryId(String isTemplate, Long categoryId);
    
    /**
     * Search resources by template id.
     *
     * @param templateId template id
     * @return list of Resource objects.
     */
    @Cacheable(cacheNames = "resSpecByTemplateId", key = "#p0")
    List<ResourceSpec> findByTemplateId(Long templateId);

    /**
     * Evicts under specId and, when set, productKey, since product-key calls evict entries under
     * that key; the list regions are cleared whole because a spec may move between template or
     * category groups.
     */
    @Caching(evict = {
            @CacheEvict(value = "resourceSpec", key = "#p0.specId"),
            @CacheEvict(value = "resourceSpec", key = "#p0.productKey", condition = "#p0.productKey != null"),
            @CacheEvict(value = "resourceSpecList", allEntries = true),
            @CacheEvict(value = "resSpecByTemplateId", allEntries = true),
            @CacheEvict(value = "isTemplateAndCategoryId", allEntries = true)
    })
	@Override
    <S extends ResourceSpec> S save(S entity);

    /**
     * Mirrors the evictions of save.
     */
    @Caching(evict = {
            @CacheEvict(value = "resourceSpec", key = "#p0.specId"),
            @CacheEvict(value = "resourceSpec", key = "#p0.productKey", condition = "#p0.productKey != null"),
            @CacheEvict(value = "resourceSpecList", allEntries = true),
            @CacheEvict(value = "resSpecByTemplateId", allEntries = true),
            @CacheEvict(value = "isTemplateAndCategoryId", allEntries = true)
    })
	@Override
    void delete(ResourceSpec entity);
    

}
