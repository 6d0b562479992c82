package com.ai.bss.resource.spec;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * Starts the data layer: finds the repositories and entities below this package and turns on the
 * cache annotations they carry.
 */
@SpringBootApplication
@EnableCaching
public class ResourceSpecApplication {

    /**
     * Boots the application context.
     *
     * @param args command-line arguments, handed to Spring Boot.
     */
    public static void main(String[] args) {
        // Spring Boot scans this package and those below it, so entities, repositories and cached
        // beans must stay under it.
        SpringApplication.run(ResourceSpecApplication.class, args);
    }
}
