/*
 * Gives JPA access to CommReplyEvent rows keyed by a Long id, serving reads from the Spring cache
 * and clearing caches on every write. Each save or delete here empties the whole commReplyEvent
 * region and also the CharacteristicSpecList, resourceSpec and businessSpec regions, so reads
 * cached there are rebuilt from the database after any change made through this repository.
 */
package com.ai.bss.resource.spec.repository;

import com.ai.bss.resource.spec.model.CommReplyEvent;

import java.util.Optional;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Lookups cache into one "commReplyEvent" region: by id under the bare id, by commandId and by
 * eventId under keys prefixed "commandId_" and "eventId_", so equal numbers never share an entry.
 */
@Repository
public interface CommReplyEventRepository extends JpaRepository<CommReplyEvent, Long> {

    /**
     * A cache hit skips the database, so a row changed outside this repository's save and delete
     * methods stays stale until one of them clears the region.
     */
    @Override
    @Cacheable(cacheNames = "commReplyEvent", key = "#p0")
    Optional<CommReplyEvent> findById(Long id);

    /**
     * This is a single-result derived query, so if more than one row matches, Spring Data throws
     * instead of picking one; commandId 7 is cached under the key "commandId_7".
     */
    @Cacheable(cacheNames = "commReplyEvent", key = "'commandId_'+#p0")
    CommReplyEvent findByCommandId(Long commandId);

    /**
     * This behaves like findByCommandId: eventId 7 is cached under the key "eventId_7".
     */
    @Cacheable(cacheNames = "commReplyEvent", key = "'eventId_'+#p0")
    CommReplyEvent findByEventId(Long eventId);

    /**
     * The whole region is cleared because a save can change commandId or eventId, and the entity
     * passed in no longer carries the old values needed to build the stale keys.
     */
    @Override
    @Caching(evict = {
            @CacheEvict(value = "commReplyEvent", allEntries = true),
            @CacheEvict(value = "CharacteristicSpecList", allEntries = true),
            @CacheEvict(value = "resourceSpec", allEntries = true),
            @CacheEvict(value = "businessSpec", allEntries = true)
    })
    <S extends CommReplyEvent> S save(S commReplyEvent);

    /**
     * Eviction runs only after the delete returns, so a failed delete leaves all four regions
     * intact.
     */
    @Caching(evict = {
            @CacheEvict(value = "commReplyEvent", allEntries = true),
            @CacheEvict(value = "CharacteristicSpecList", allEntries = true),
            @CacheEvict(value = "resourceSpec", allEntries = true),
            @CacheEvict(value = "businessSpec", allEntries = true)
    })
    void deleteByCommandId(Long commandId);

    /**
     * This clears the same set as save, so every write path here leaves the four regions empty.
     */
    @Override
    @Caching(evict = {
            @CacheEvict(value = "commReplyEvent", allEntries = true),
            @CacheEvict(value = "CharacteristicSpecList", allEntries = true),
            @CacheEvict(value = "resourceSpec", allEntries = true),
            @CacheEvict(value = "businessSpec", allEntries = true)
    })
    void delete(CommReplyEvent commReplyEvent);

}
