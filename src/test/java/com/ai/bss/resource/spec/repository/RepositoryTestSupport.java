package com.ai.bss.resource.spec.repository;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Runs the repository tests through the application with caching on. Each repository call runs in
 * its own transaction, as a caller's would, so cached entities are detached copies; the caches are
 * cleared before each test because they outlive the rows.
 */
@SpringBootTest
abstract class RepositoryTestSupport {

    /** The application's cache manager. */
    @Autowired
    CacheManager cacheManager;

    /** Gives the derived and bulk deletes the caller's transaction they need. */
    @Autowired
    TransactionTemplate transaction;

    @BeforeEach
    void clearCaches() {
        // JUnit runs this before the subclasses' row deletes, so each test starts with both empty
        // caches and empty tables.
        cacheManager.getCacheNames().forEach(name -> cacheManager.getCache(name).clear());
    }
}
