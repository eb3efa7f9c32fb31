package com.evtavan.xtrip.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Collection helpers.
 */
public final class CollectionUtil {

    /**
     * Tells whether an item of one collection matches an item or key of another kind.
     */
    @FunctionalInterface
    public interface Equator<A, B> {

        /**
         * a is always an item of the first or searched collection; b is the key or an item of the
         * other collection.
         */
        boolean equal(A a, B b);
    }

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> coll) {
        return !isEmpty(coll);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return !isEmptyMap(map);
    }

    public static <C extends Collection<?>> C requireNonEmpty(C coll, java.util.function.Supplier<String> message) {
        // The supplier is called only on failure, so building the message costs nothing otherwise.
        if (isEmpty(coll))
            throw new IllegalArgumentException(message.get());
        return coll;
    }

    public static <C extends Collection<?>> C requireNonEmpty(C coll, String message) {
        if (isEmpty(coll))
            throw new IllegalArgumentException(message);
        return coll;
    }

    /**
     * The first item, null for an empty or null collection.
     */
    public static <T> T head(Collection<T> coll) {
        // For an unordered collection such as a HashSet, which item comes first is not fixed.
        return isEmpty(coll) ? null : coll.iterator().next();
    }

    public static <T> T getLastElement(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }

    /**
     * The only item; null for an empty collection, an error for several.
     */
    public static <T> T single(Collection<T> coll) {
        if (isEmpty(coll))
            return null;
        if (coll.size() > 1)
            throw new IllegalStateException("single item expected, found " + coll.size());
        return coll.iterator().next();
    }

    public static <T> List<T> filter(Collection<T> coll, ObjectFilter<? super T> filter) {
        List<T> result = new ArrayList<>();
        if (coll != null)
            for (T item : coll)
                if (filter.accept(item))
                    result.add(item);
        return result;
    }

    /**
     * The first item with the uid, for items that are {@link Identity}; the caller may name a subtype of the items
     * as the result.
     */
    @SuppressWarnings("unchecked")
    public static <T, R extends T> R find(Collection<T> coll, String uid) {
        // Items that are not Identity are skipped. The cast to R is unchecked, so a wrong R fails
        // only where the caller uses the result.
        if (coll != null && uid != null)
            for (T item : coll)
                if (item instanceof Identity && uid.equals(((Identity) item).getUid()))
                    return (R) item;
        return null;
    }

    public static <A, B> A find(Collection<A> coll, B key, Equator<? super A, ? super B> equator) {
        if (coll != null)
            for (A item : coll)
                if (equator.equal(item, key))
                    return item;
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <E extends Enum<E>> E findEnumConstant(Class<E> cls, String name) {
        // The match is exact and case-sensitive; a null or unknown name gives null rather than an
        // exception.
        if (name == null)
            return null;
        for (E item : cls.getEnumConstants())
            if (item.name().equals(name))
                return item;
        return null;
    }

    /**
     * Same items; with ignoreOrder in any order, else in the same order.
     */
    public static <T> boolean equals(Collection<T> c1, Collection<T> c2, boolean ignoreOrder) {
        return equals(c1, c2, (a, b) -> MiscUtil.equals(a, b), ignoreOrder);
    }

    public static <A, B> boolean equals(Collection<A> c1, Collection<B> c2, Equator<? super A, ? super B> equator, boolean ignoreOrder) {
        // A null collection counts as empty, so null equals an empty collection.
        int size1 = c1 == null ? 0 : c1.size();
        int size2 = c2 == null ? 0 : c2.size();
        if (size1 != size2)
            return false;
        if (size1 == 0)
            return true;
        if (!ignoreOrder) {
            // The ordered comparison follows both iterators, so for unordered collections the
            // result depends on their iteration order.
            Iterator<B> it = c2.iterator();
            for (A item : c1)
                if (!equator.equal(item, it.next()))
                    return false;
            return true;
        }
        // Each match is removed from the copy, so a duplicate in c1 needs its own duplicate in c2.
        // For example, [a, a] against [a, b] is false.
        List<B> rest = new ArrayList<>(c2);
        l1:
        for (A item : c1) {
            for (Iterator<B> it = rest.iterator(); it.hasNext(); )
                if (equator.equal(item, it.next())) {
                    it.remove();
                    continue l1;
                }
            return false;
        }
        return true;
    }

    /**
     * The same keys with equal values.
     */
    public static <K, V> boolean equals(Map<K, V> m1, Map<K, V> m2, boolean nullEqualsEmpty) {
        if (nullEqualsEmpty && isEmptyMap(m1) && isEmptyMap(m2))
            return true;
        // Without nullEqualsEmpty, null equals only null. Map.equals ignores the map types.
        return Objects.equals(m1, m2);
    }

    /**
     * Same items in any order, as the equator compares them.
     */
    public static <T> boolean sameCollections(Collection<T> c1, Collection<T> c2, Equator<? super T, ? super T> equator) {
        return equals(c1, c2, equator, true);
    }

    /**
     * Items of c1 without those matching an item of c2. With all every matching item is removed,
     * else each item of c2 removes one match.
     */
    public static <A, B> List<A> subtract(Collection<A> c1, Collection<B> c2, Equator<? super A, ? super B> equator, boolean all) {
        List<A> result = new ArrayList<>();
        if (c1 == null)
            return result;
        // c2 is copied, so removing matched items leaves the caller's collection unchanged.
        List<B> rest = c2 == null ? new ArrayList<>() : new ArrayList<>(c2);
        l1:
        for (A item : c1) {
            for (Iterator<B> it = rest.iterator(); it.hasNext(); )
                if (equator.equal(item, it.next())) {
                    // For c1 [a, a, b] and c2 [a], all gives [b]; otherwise the result is [a, b].
                    if (!all)
                        it.remove();
                    continue l1;
                }
            result.add(item);
        }
        return result;
    }

    /**
     * All subsets of the set, the empty one first.
     */
    public static <T> List<Set<T>> combinations(Set<T> set) {
        // n items give 2^n subsets; each item doubles the list. For example, {x, y} gives [], [x],
        // [y], [x, y].
        List<Set<T>> result = new ArrayList<>();
        result.add(new LinkedHashSet<>());
        for (T item : set) {
            // The size is fixed before the loop, so subsets added in this pass are not extended
            // again.
            int size = result.size();
            for (int n = 0; n < size; n++) {
                Set<T> subset = new LinkedHashSet<>(result.get(n));
                subset.add(item);
                result.add(subset);
            }
        }
        return result;
    }

    /**
     * The list of the key, a new empty one put first when there is none; the map may hold lists
     * or collections.
     */
    @SuppressWarnings("unchecked")
    public static <K, C extends Collection<?>> C getOrAddList(Map<K, C> map, K key) {
        // The unchecked cast puts an ArrayList into the map whatever C is. If C is not a type
        // ArrayList fits, the caller fails with ClassCastException.
        return map.computeIfAbsent(key, k -> (C) new ArrayList<>());
    }

    /**
     * The value of the key, put there from the factory where there is none.
     */
    public static <K, V> V getFromMap(Map<K, V> map, K key, java.util.function.Supplier<? extends V> factory) {
        // A null from the factory leaves the key absent and returns null, as computeIfAbsent does.
        return map.computeIfAbsent(key, k -> factory.get());
    }

    /**
     * Every combination taking one item of each list, in the lists' order: [[a, b], [c]] gives
     * [[a, c], [b, c]]; none where a list is empty.
     */
    public static <T> List<List<T>> cartesianProduct(List<List<T>> lists) {
        List<List<T>> result = new ArrayList<>();
        // Starts from one empty combination, so an empty list of lists gives [[]].
        result.add(new ArrayList<>());
        for (List<T> items : lists) {
            List<List<T>> next = new ArrayList<>();
            for (List<T> combination : result) {
                for (T item : items) {
                    List<T> extended = new ArrayList<>(combination);
                    extended.add(item);
                    next.add(extended);
                }
            }
            result = next;
        }
        return result;
    }

    /**
     * The items transformed, without the null results where skipNulls.
     */
    public static <A, B> List<B> transform(Function<? super A, ? extends B> transformer, Collection<? extends A> coll, boolean skipNulls) {
        List<B> result = new ArrayList<>();
        for (A item : coll) {
            B value = transformer.apply(item);
            // With skipNulls false, nulls are kept and the result has as many items as coll.
            if (value != null || !skipNulls)
                result.add(value);
        }
        return result;
    }

    public static <T> void sort(List<T> list, java.util.Comparator<? super T> comparator) {
        list.sort(comparator);
    }

    /**
     * Consecutive parts of at most size items.
     */
    public static <T> List<List<T>> split(Collection<T> coll, int size) {
        List<List<T>> result = new ArrayList<>();
        List<T> part = null;
        for (T item : coll) {
            // A size of zero or less still puts one item in each part.
            if (part == null || part.size() >= size) {
                part = new ArrayList<>();
                result.add(part);
            }
            part.add(item);
        }
        return result;
    }

    /**
     * The items in groups of those equal to the first of their group, the groups in the order their
     * first items come.
     */
    public static <T> List<List<T>> groupBy(Collection<T> coll, Equator<? super T, ? super T> equator) {
        List<List<T>> result = new ArrayList<>();
        for (T item : coll) {
            // Each item is compared only with the first item of each group, so with an equator
            // that is not transitive the grouping depends on the order of the items.
            List<T> group = result.stream().filter(items -> equator.equal(items.get(0), item)).findFirst().orElse(null);
            if (group == null) {
                group = new ArrayList<>();
                result.add(group);
            }
            group.add(item);
        }
        return result;
    }

    public static <A, B> boolean contains(Collection<A> coll, B key, Equator<? super A, ? super B> equator) {
        for (A item : coll)
            if (equator.equal(item, key))
                return true;
        return false;
    }

    /**
     * Adds to the first list the items of the second that match none of it.
     */
    public static <T> void merge(List<T> to, List<T> from, Equator<? super T, ? super T> equator) {
        if (from == null)
            return;
        // Each item is checked against to as it grows, so duplicates within from are added once.
        for (T item : from)
            if (!contains(to, item, equator))
                to.add(item);
    }

    /**
     * The roots and all their descendants, each node followed by its children's subtrees.
     */
    public static <T> Stream<T> flatTreeStream(Collection<T> roots, Function<? super T, ? extends Collection<T>> children) {
        // Traverses depth first, each node before its children; the recursion depth follows the
        // tree depth.
        return roots.stream().flatMap(item -> {
            Collection<T> nested = children.apply(item);
            return Stream.concat(Stream.of(item), isEmpty(nested) ? Stream.empty() : flatTreeStream(nested, children));
        });
    }

    public static String collectionToString(Collection<?> coll, String separator, boolean skipBlank) {
        return TextUtil.join(separator, coll, skipBlank);
    }

    public static boolean containAtLeastOneCommonElement(Collection<?> c1, Collection<?> c2) {
        if (isEmpty(c1) || isEmpty(c2))
            return false;
        // c2 is hashed, so matching uses equals and hashCode rather than an equator.
        Set<?> set = new HashSet<>(c2);
        for (Object item : c1)
            if (set.contains(item))
                return true;
        return false;
    }

    public static <T> void addIfNotNull(Collection<T> coll, T item) {
        if (item != null)
            coll.add(item);
    }

    public static <T> T firstNonNull(Collection<? extends T> values) {
        if (values != null)
            for (T item : values)
                if (item != null)
                    return item;
        return null;
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        for (T value : values)
            if (value != null)
                return value;
        return null;
    }

    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        // When several keys have the value, the first in the map's iteration order is returned.
        for (Map.Entry<K, V> entry : map.entrySet())
            if (Objects.equals(entry.getValue(), value))
                return entry.getKey();
        return null;
    }

    /**
     * The same items, in any order.
     */
    public static <T> boolean isSameContent(List<T> c1, List<T> c2) {
        return equals(c1, c2, true);
    }
}
