/*
 * Stress-tests the shared dictionary cache by running search loops and insertion loops against the
 * same instance at the same time. Each search task copies 10000 CITY-type search results into a
 * set, and each modify task puts 10000 new city locations. The test passes only if every task
 * finishes without throwing; any exception inside a task surfaces when its future is awaited.
 */
package com.evtavan.xtrip.server.model.cache.dict;

import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.Test;

public class ConcurrentDictCacheTest extends ModelTestBase {
    @Test
    public void testSearchByIndexDuringUpdate() throws Exception {
        final DictionaryCache dictCache = DictionaryCache.get();

        final int iterationsNumber = 10000;

        Runnable searchTask = () -> {
            for (int i = 0; i < iterationsNumber; i++) {
                // Building the HashSet iterates the whole search result while other threads are
                // putting entries, so iterating a result during a concurrent update is what gets
                // exercised.
                final Set<GeoLocation> geoLocations = new HashSet<>(dictCache.search(GeoLocation.class,
                        DictSearchCriterion.eq(GeoLocation.Property.type.name(), LocationType.CITY)));
                if (geoLocations.size() < 0)
                    throw new RuntimeException("Error");
            }
        };

        Runnable modifyTask = () -> {
            for (int i = 0; i < iterationsNumber; i++) {
                GeoLocation geoLocation = new GeoLocation();
                // Codes come from random ints, so two puts, even from different tasks, may carry
                // the same code.
                geoLocation.setCode(String.valueOf(ThreadLocalRandom.current().nextInt()));
                geoLocation.setType(LocationType.CITY);
                dictCache.put(geoLocation);
            }
        };

        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        final ExecutorService executer = Executors.newFixedThreadPool(availableProcessors);

        // Half the processor count gives one search and one modify task per pair, so the task
        // count matches the pool size; for example, 8 processors give 4 pairs and 8 tasks. On one
        // processor 1/2 is 0, so it is raised to 1 and the two tasks share a single thread.
        int numberTask = availableProcessors / 2;
        if (numberTask == 0) {
            numberTask = 1;
        }

        // Every task is submitted while the stream is collected, so all are queued before the
        // first get() waits.
        final List<Future<?>> futures = IntStream.range(0, numberTask)
                .boxed()
                .flatMap(i -> Stream.of(executer.submit(searchTask), executer.submit(modifyTask)))
                .collect(Collectors.toList());

        try {
            for (Future<?> future : futures) {
                // get() blocks until the task ends and rethrows a task failure wrapped in
                // ExecutionException.
                future.get();
            }
        } catch (Exception e) {
            // On failure the remaining tasks are interrupted before the exception is rethrown.
            executer.shutdownNow();
            throw e;
        }
    }
}
