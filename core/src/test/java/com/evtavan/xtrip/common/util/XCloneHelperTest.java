/*
 * Tests that XCloneHelper's deep copy keeps the reverse comparator of sorted maps and sets, and
 * copies a map and a set wrapped as unmodifiable.
 */
package com.evtavan.xtrip.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Test;

public class XCloneHelperTest {

    @Test
    public void sortedCollectionsKeepTheirComparator() {
        // Reverse order puts "b" first, so a copy that fell back to natural ordering would put "a"
        // first and fail both asserts.
        SortedSet<String> codes = new TreeSet<>(Comparator.reverseOrder());
        codes.addAll(Arrays.asList("a", "b"));
        SortedMap<String, SortedSet<String>> map = new TreeMap<>(Comparator.reverseOrder());
        // One set object is the value under both keys.
        map.put("a", codes);
        map.put("b", codes);
        SortedMap<String, SortedSet<String>> copy = XCloneHelper.clone(map);
        Assert.assertEquals("b", copy.firstKey());
        Assert.assertEquals("b", copy.get("a").first());
    }

    @Test
    public void unmodifiableMapOfSetIsCloned() {
        Map<String, Set<String>> map = Collections.unmodifiableMap(
                Collections.singletonMap("k", Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("a", "b")))));
        Map<String, Set<String>> copy = XCloneHelper.clone(map);
        // Map equality compares entries only, so the copy may be of any Map class as long as its
        // keys and set contents match.
        Assert.assertEquals(map, copy);
    }
}
