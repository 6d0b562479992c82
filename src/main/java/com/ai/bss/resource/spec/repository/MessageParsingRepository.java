/*
 * Gives JPA access to MessageParsing rows and caches reads in one messageParsing region under two
 * key shapes: the id alone, and messageSpecId joined to the parsing type with "_". Save and delete
 * clear the region in full, because a combined-key entry cannot be located from the entity's id
 * alone.
 */
package com.ai.bss.resource.spec.repository;

import com.ai.bss.resource.spec.model.MessageParsing;

import java.io.Serializable;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface MessageParsingRepository extends JpaRepository<MessageParsing, Serializable>, JpaSpecificationExecutor<MessageParsing> {

    /**
     * Id 5 is cached under the key 5, while combined keys always contain "_" (spec 5 and type X
     * give "5_X"), so the two shapes never collide.
     */
    @Cacheable(cacheNames = "messageParsing", key = "#p0")
    MessageParsing findById(Long id);

    @CacheEvict(value = "messageParsing", allEntries = true)
	@Override
    <S extends MessageParsing> S save(S entity);

    /**
     * The whole region is dropped, both the id entry and the combined-key entry of the deleted
     * row.
     */
    @CacheEvict(value = "messageParsing", allEntries = true)
	@Override
    void delete(MessageParsing entity);
    
    /**
     * Find messageParsing by messageSpecId And parsing type.
     * Used to cache the results.
     * @param messageSpecId
     * @param messageParsingType
     * @return messageParsing object
     */
    @Cacheable(cacheNames = "messageParsing", key = "#p0+'_'+#p1")
    MessageParsing findByMessageSpecIdAndMessageParsingType(Long messageSpecId, String messageParsingType);
}
