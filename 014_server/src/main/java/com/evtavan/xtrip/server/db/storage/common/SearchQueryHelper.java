/*
 * Turns storage search and projection queries into Hibernate Criteria over a data class, using
 * MetaRegistry metadata of an optional index class to decide how each property is matched, sorted
 * and projected. Both execute methods first merge restriction-derived criterions for the current
 * user into a cloned query. They then call buildCriteria, which ANDs the filter and free-text
 * criterion with translated SearchCriterion trees and adds sorting, paging and a projection list
 * mapped back to beans by AliasToBeanResultTransformer. For search queries the total count comes
 * from the fetched page or from a second row-count query, and each FilterQuery gets its distinct
 * values from a grouped query with that filter left out. The useArray flag chooses between
 * ArrayRestrictions and pipe-delimited LIKE patterns such as "%|code|%" for collection properties;
 * restrictionProvider is read once, in the static initializer, and only affects how free text is
 * split into words.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gen.model.ModelCodeGenHelper;
import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.search.FilterQuery;
import com.evtavan.xtrip.common.search.PredefinedKeyWords;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriteria;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.StorageQuery;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DateInterval;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.OrderBySqlFormula;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.AliasedProjection;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.transform.ResultTransformer;
import org.slf4j.LoggerFactory;

public final class SearchQueryHelper {

    /**
     * Public name of the container uid property; the same literal is also listed among the INDEX
     * must-have projections below.
     */
    public static final String CONTAINER_UID = "containerUid";
    /**
     * Set once by the static initializer below; when null, free-text words of any length are kept.
     */
    private static FreeTextSearchRestrictionProvider restrictionProvider;

    static {
        // The provider class is named by a JVM system property and built through
        // XHelper.getInstance; a blank or absent property leaves the provider null.
        String className = System.getProperty("free-text-search-restriction-provider.className");
        if (!TextUtil.isBlank(className)) {
            restrictionProvider = (FreeTextSearchRestrictionProvider) XHelper.getInstance(className);
        } else {
            restrictionProvider = null;
        }
    }

    /**
     * Properties added to every projection list built in buildCriteria, chosen by the kind of data
     * class, so projected rows keep these fields even when the caller's preferred properties leave
     * them out.
     */
    private static final Map<Type, Collection<String>> MUST_HAVE = new HashMap<>();
    static {
        MUST_HAVE.put(Type.OTHER, Arrays.asList("uid"));
        MUST_HAVE.put(Type.ASSET, Arrays.asList("uid", "modified"));
        MUST_HAVE.put(Type.INDEX, Arrays.asList("uid", "entityType", "containerUid", "referenceCaption", "navigationKey", "modified"));
    }

    /**
     * Runs one search and fills a SearchResult with data, total count and per-filter value lists;
     * a COUNT_ONLY query runs only the row-count query and leaves data and filters empty.
     */
    public static <T> SearchResult<T> execute(
            final Session session,
            final Class<T> dataCls,
            final Class<?> indexCls,
            SearchQuery searchQuery,
            final boolean useArray) throws Exception {

        // The query is cloned before criterions are appended, so the caller's object is not
        // changed; with no restrictions the original is used as is.
        if (searchQuery.getCriteria().getRestrictions().size() > 0) {
            searchQuery = XCloneHelper.clone(searchQuery);
            searchQuery.getCriteria().getCriterions().addAll(RestrictionsHelper.getCriterions(
                    searchQuery.getCriteria().getRestrictions(),
                    UserData.get().getCurrentUser(),
                    Collections.emptyList()));
        }

        final SearchResult<T> result = new SearchResult<>();
        result.setTimestamp(new Date());
        ResultMode resultMode = searchQuery.getResultMode();

        if (ResultMode.COUNT_ONLY == resultMode) {
            result.setTotalCount(getCount(session, dataCls, indexCls, searchQuery, useArray));
        } else {
            // The data query fetches at most limit + 1 rows (see buildCriteria), and the extra row
            // tells the count logic below whether more rows exist.
            result.getData().addAll(buildCriteria(session, dataCls, searchQuery, false, indexCls, useArray).list());
            // Modes other than DATA_AND_COUNT (and other than null, which takes the branches
            // below) never run a count query: the total is known only when the whole result was
            // read (offset 0, no limit), and is otherwise set to -1.
            if (ResultMode.DATA_AND_COUNT != resultMode && null != resultMode) {
                if (searchQuery.getOffset() == 0 && searchQuery.getLimit() <= 0) {
                    result.setTotalCount(result.getData().size());
                } else {
                    result.setTotalCount(-1);
                }
            } else if (searchQuery.getOffset() > 0) {
                result.setTotalCount(getCount(session, dataCls, indexCls, searchQuery, useArray));
            } else if (searchQuery.getLimit() <= 0) {
                result.setTotalCount(result.getData().size());
            } else if (result.getData().size() < searchQuery.getLimit()) {
                result.setTotalCount(result.getData().size());
            } else {
                result.setTotalCount(getCount(session, dataCls, indexCls, searchQuery, useArray));
            }
            // Drops the probe row: with limit 20 and 21 rows read, the 21st is removed and 20
            // remain.
            if (searchQuery.getLimit() > 0 && result.getData().size() > searchQuery.getLimit()) {
                result.getData().remove(result.getData().size() - 1);
            }
            // Filters whose property is marked not filterable in the index metadata are skipped;
            // every other filter gets its value list filled by updateFilter.
            for (FilterQuery filter : searchQuery.getFilters()) {
                if (!isAppropriateForFilterring(filter.getProperty(), indexCls.getName())) {
                    continue;
                }
                updateFilter(session, dataCls, indexCls, searchQuery, result, filter, useArray);
            }
        }
        return result;
    }

    /**
     * Returns false only when MetaRegistry is published and the index metadata marks the property,
     * or else the collection of that name, as not filterable; an unpublished registry, an unknown
     * index class or an unknown property all give true.
     */
    private static boolean isAppropriateForFilterring(String property, String className) {
        if (!Environment.isPublished(MetaRegistry.class)) {
            return true;
        }
        IndexType indexType = MetaRegistry.get().getIndexes().get(className);
        if (indexType == null) {
            return true;
        }
        IndexProperty indexProperty = indexType.getProperties().get(property);
        if (indexProperty != null) {
            return indexProperty.isFilterable();
        }
        IndexCollection indexCollection = indexType.getCollections().get(property);
        if (indexCollection != null) {
            return indexCollection.isFilterable();
        }
        return true;
    }

    /**
     * Runs a projection query and returns the raw rows Hibernate produces for the projection;
     * restrictions are merged into a clone exactly as in the search execute method.
     */
    public static List<?> execute(
            final Session session,
            final Class<?> dataCls, final Class<?> indexCls,
            ProjectionQuery projectionQuery, final boolean useArray)
            throws Exception {
        if (!projectionQuery.getCriteria().getRestrictions().isEmpty()) {
            projectionQuery = XCloneHelper.clone(projectionQuery);
            projectionQuery.getCriteria().getCriterions().addAll(RestrictionsHelper.getCriterions(
                    projectionQuery.getCriteria().getRestrictions(),
                    UserData.get().getCurrentUser(), Collections.emptyList()));
        }
        final Criteria criteria = session.createCriteria(dataCls);
        // Only the free-text criterion is passed as the extra filter here, and sorting from the
        // criteria is applied because applySorting is true.
        buildCriteria(projectionQuery.getCriteria(), criteria, buildFreeTextPatternCriterion(projectionQuery), true, indexCls, useArray);
        // An empty projection list gives null from buildProjections, and that null is handed to
        // setProjection as is.
        criteria.setProjection(buildProjections(projectionQuery.getProjections()));
        return criteria.list();
    }

    /**
     * Builds the same criteria as the data query in counting mode: a rowCount projection, with no
     * paging, sorting or bean projection.
     */
    private static int getCount(final Session session, final Class<?> dataCls,
                                final Class<?> indexCls, final SearchQuery searchQuery,
                                final boolean useArray) {
        // Hibernate 3.6, which StringValueCriterion's StringType.INSTANCE needs, gives the row count
        // as a Long.
        return ((Number) buildCriteria(session, dataCls, searchQuery, true, indexCls, useArray).uniqueResult()).intValue();
    }

    /**
     * Fills result.getFilter(property) with the distinct values that property takes under all the
     * other filters. References come back as three grouped columns and are rebuilt as
     * EntityReference or NestedEntityReference. Collections are split into single codes, and codes
     * are wrapped as enums or dictionary references where the metadata says so. The values collect
     * in a HashSet, so duplicates are removed before the final sort.
     */
    @SuppressWarnings("unchecked")
    private static <T> void updateFilter(final Session session,
                                         final Class<T> dataCls, final Class<?> indexCls,
                                         final SearchQuery searchQuery,
                                         final SearchResult<T> result, final FilterQuery filter,
                                         final boolean useArray) throws Exception {
        boolean erType = isEntityReference(indexCls, filter.getProperty());
        boolean erNestedType = isNestedEntityReference(indexCls, filter.getProperty());
        // A property that is either kind of reference makes the grouped query return the value,
        // entity class name and reference caption columns instead of the bare value.
        Criteria criteria = buildFilterCriteria(session, dataCls, indexCls, erType || erNestedType, searchQuery, filter, useArray);
        Set<Object> val = new HashSet<>();
        List<?> list = new ArrayList<>(criteria.list());
        // For nested references row[0] holds "nestedUid||mainUid" and row[1] holds
        // "nestedClass||mainClass"; rows with a null value are skipped.
        if (erNestedType) {
            Class nestedPropertyClass = null;
            Class mainPropertyClass = null;
            for (Object element : list) {
                Object[] row = (Object[]) element;
                if (row[0] == null)
                    continue;
                // Both classes are resolved from the first non-null row only and reused for every
                // later row.
                if (nestedPropertyClass == null) {
                    // The pattern "[|]{2}" splits on a literal double bar: "N||M" gives ["N",
                    // "M"], so index 0 is the nested part and index 1 the main part.
                    String[] types = row[1].toString().split("[|]{2}");
                    mainPropertyClass = XHelper.getClass(types[1]);
                    nestedPropertyClass = XHelper.getClass(types[0]);
                }
                final String[] uids = row[0].toString().split("[|]{2}");
                final NestedEntityReference nestedEnityReference = new NestedEntityReference(
                        new EntityReference(uids[1], mainPropertyClass, null),
                        uids[0], nestedPropertyClass, row[2] != null ? row[2].toString()
                        : null);
                // Each distinct reference is actualized once, on its first insertion, with remote
                // calls disabled.
                if (!val.contains(nestedEnityReference)) {
                    if (val.add(nestedEnityReference)) {
                        EntityStorage.get().actualize(
                                nestedEnityReference,
                                new EntityStorageActualizeParameters()
                                        .useRemoteCallIfNecessary(false)
                        );
                    }
                }
            }
        } else if (erType) {
            // For plain entity references row[0] is the uid, row[1] the stored entity class name
            // and row[2] the caption.
            Class refClass = null;
            for (final Object element : list) {
                final Object[] row = (Object[]) element;
                if (row[0] == null) {
                    continue;
                }
                // The class is resolved once from the first non-null row; before loading, the
                // stored class name is passed through each entity renamer listed for the
                // property's type, in order, when the index metadata knows the property.
                if (refClass == null) {
                    String className = row[1].toString();
                    IndexType indexType = MetaRegistry.get().getIndexes().get(indexCls.getName());
                    if (indexType != null) {
                        IndexProperty indexProperty = indexType.getProperties().get(filter.getProperty());
                        if (indexProperty != null) {
                            for (String resultClassName : ModelCodeGenHelper.getEntityRenamersClassNames(MetaRegistry.get(), indexProperty.getType())) {
                                className = MetaRegistry.get().findEntityRenamer(resultClassName).renameIndexClassNameField(className);
                            }
                        }
                    }
                    refClass = XHelper.getClass(className);
                }
                final EntityReference ref = new EntityReference(row[0].toString(),
                        refClass, row[2] != null ? row[2].toString() : null);
                // EntityStorage.actualize runs only when the reference was not already in the set.
                if (val.add(ref)) {
                    EntityStorage.get().actualize(
                            ref,
                            new EntityStorageActualizeParameters()
                                    .useRemoteCallIfNecessary(false)
                    );
                }
            }
        } else {
            Class dictCls = getDictionaryClass(indexCls, filter.getProperty());
            Class enumCls = getEnumClass(indexCls, filter.getProperty());
            // Collection values arrive either as String[] (array columns) or as one pipe-delimited
            // string; for example "|A|B|" split on "\\|" gives "", "A" and "B", and the blank
            // entry is dropped.
            if (isCollection(indexCls, filter.getProperty())) {
                List<Object> newList = new ArrayList<Object>();
                if (enumCls != null) {
                    for (Object element : list) {
                        if (element == null) {
                            continue;
                        }
                        if (element instanceof String[]) {
                            // Array elements are converted with Enum.valueOf, which throws
                            // IllegalArgumentException for a code that is not a constant of
                            // enumCls.
                            Function<String, Object> transform = c -> Enum.valueOf(enumCls, c);
                            newList.addAll(
                                    Arrays.stream((String[]) element)
                                            .map(transform)
                                            .collect(Collectors.toSet())
                            );
                        } else {
                            // Codes of the pipe form are converted one by one; blanks are skipped
                            // and repeats within newList are not added again.
                            for (String code : ((String) element).split("\\|")) {
                                if (!TextUtil.isBlank(code)) {
                                    Enum<?> e = Enum.valueOf(enumCls, code);
                                    if (!newList.contains(e)) {
                                        newList.add(e);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (Object element : list) {
                        if (element == null) {
                            continue;
                        }
                        if (element instanceof String[]) {
                            // For non-enum collections blank array entries are dropped; duplicates
                            // across rows are removed later by the val set.
                            newList.addAll(Arrays.stream((String[]) element)
                                    .filter(TextUtil::nonBlank)
                                    .collect(Collectors.toSet())
                            );
                        } else {
                            for (String code : ((String) element).split("\\|")) {
                                if (!TextUtil.isBlank(code) && !newList.contains(code)) {
                                    newList.add(code);
                                }
                            }
                        }
                    }
                }
                // From here the single codes replace the raw rows, so the dictionary or plain
                // branch below sees one value per code.
                list = newList;
            }
            // A dictionary property wraps each code via the Reference class's String constructor,
            // found by reflection; a missing constructor raises an exception out of this method.
            if (dictCls != null) {
                for (final Object element : list) {
                    if (element == null) {
                        continue;
                    }
                    val.add(dictCls.getConstructor(String.class).newInstance(element));
                }
            } else {
                for (final Object element : list) {
                    if (element == null) {
                        continue;
                    }
                    Object e = element;
                    // Date values are passed through MiscUtil.cloneDate before being stored; other
                    // values are stored as returned.
                    if (element instanceof Date) {
                        e = MiscUtil.cloneDate((Date) element);
                    }
                    val.add(e);
                }
            }
        }
        // The values are appended to the list the SearchResult keeps for this property and then
        // sorted in place.
        List<Object> resultList = result.getFilter(filter.getProperty());
        resultList.addAll(val);
        Collections.sort(resultList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                // When both values are dates or null, the order is the negated MiscUtil.compare
                // result, so dates sort newest first; any other pair, including a date against a
                // string, is compared by toString through TextUtil.compare.
                if ((o1 == null || o1 instanceof Date) && (o2 == null || o2 instanceof Date)) {
                    return -MiscUtil.compare((Date) o1, (Date) o2);
                }
                String str1 = o1 == null ? null : o1.toString();
                String str2 = o2 == null ? null : o2.toString();
                return TextUtil.compare(str1, str2, false, true);
            }
        });
    }

    /**
     * Gives true only when the index class is registered and the property is listed among its
     * collections; a null index class or an unregistered one gives false.
     */
    public static boolean isCollection(final Class<?> indexCls, final String property) {
        if (indexCls == null) {
            return false;
        }
        final MetaRegistry metaRegistry = MetaRegistry.get();
        final IndexType idxType = metaRegistry.getIndexes().get(indexCls.getName());
        if (idxType == null) {
            return false;
        }
        return idxType.getCollections().containsKey(property);
    }

    /**
     * Builds the grouped value query for one filter: the query's own criterions plus every filter
     * except filterQuery itself, with free text ignored and no sorting from the criteria. This way
     * the offered values reflect the other active filters.
     */
    private static <T> Criteria buildFilterCriteria(final Session session, final Class<T> dataCls,
                                                    final Class<?> indexCls, final boolean refType,
                                                    final SearchQuery searchQuery, final FilterQuery filterQuery,
                                                    final boolean useArray) {
        final Criteria result = session.createCriteria(dataCls);
        buildCriteria(
                searchQuery.getCriteria(),
                result,
                buildFilterCriterion(searchQuery, filterQuery, true, indexCls, useArray),
                false, indexCls, useArray
        );
        // For references the projection groups by value, class name and caption in that order,
        // which is the row layout updateFilter reads as row[0], row[1] and row[2].
        final ProjectionList projs = Projections.projectionList();
        Projection proj = Projections.groupProperty(filterQuery.getProperty());
        if (refType) {
            projs.add(proj);
            projs.add(Projections.groupProperty(filterQuery.getProperty() + "EntityClassName"));
            projs.add(Projections.groupProperty(filterQuery.getProperty() + "ReferenceCaption"));
            proj = projs;
        }
        result.setProjection(proj);
        // Reference values are ordered by their caption column, other values by the property
        // itself; a null or other sort order adds no ordering.
        if (filterQuery.getSortOrder() != null) {
            switch (filterQuery.getSortOrder()) {
                case ASC:
                    result.addOrder(Order.asc(refType ? filterQuery.getProperty() + "ReferenceCaption" : filterQuery.getProperty()));
                    break;
                case DESC:
                    result.addOrder(Order.desc(refType ? filterQuery.getProperty() + "ReferenceCaption" : filterQuery.getProperty()));
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Returns the Reference class for a dictionary-typed property or collection: a type T listed
     * in the registry's dictionaries maps to the class named T + "Reference". Properties are
     * checked before collections; any other type gives null. A class that cannot be loaded is
     * logged and also gives null.
     */
    public static Class<?> getDictionaryClass(final Class<?> indexCls, final String property) {
        if (indexCls == null) return null;
        final MetaRegistry metaRegistry = MetaRegistry.get();
        final IndexType idxType = metaRegistry.getIndexes().get(indexCls.getName());
        if (idxType == null) return null;
        final IndexProperty idxProp = idxType.getProperties().get(property);
        if (idxProp != null)
            try {
                return metaRegistry.getDictionaries().containsKey(idxProp.getType()) ? XHelper.getClass(idxProp.getType() + "Reference") : null;
            } catch (final ClassNotFoundException e) {
                LoggerFactory.getLogger(SearchQueryHelper.class).error("unable to initialize class " + idxProp.getType(), e);
                return null;
            }
        final IndexCollection indexCollection = idxType.getCollections().get(property);
        if (indexCollection != null)
            try {
                return metaRegistry.getDictionaries().containsKey(indexCollection.getElementType()) ? Class.forName(indexCollection.getElementType() + "Reference") : null;
            } catch (final ClassNotFoundException e) {
                LoggerFactory.getLogger(SearchQueryHelper.class).error("unable to initialize class " + indexCollection.getElementType(), e);
                return null;
            }
        return null;
    }

    /**
     * Returns the enum class for a property or collection whose type is listed among the
     * registry's enums or enum refs, checking properties before collections; otherwise, or when
     * the class cannot be loaded, gives null.
     */
    public static Class<?> getEnumClass(final Class<?> indexCls, final String property) {
        if (indexCls == null) return null;
        final MetaRegistry metaRegistry = MetaRegistry.get();
        final IndexType idxType = metaRegistry.getIndexes().get(indexCls.getName());
        if (idxType == null) {
            return null;
        }
        final IndexProperty idxProp = idxType.getProperties().get(property);
        if (idxProp != null)
            try {
                return (metaRegistry.getEnums().containsKey(idxProp.getType()) || metaRegistry.getEnumRefs().containsKey(idxProp.getType())) ? XHelper.getClass(idxProp.getType()) : null;
            } catch (final ClassNotFoundException e) {
                LoggerFactory.getLogger(SearchQueryHelper.class).error("unable to initialize class " + idxProp.getType(), e);
                return null;
            }
        final IndexCollection indexCollection = idxType.getCollections().get(property);
        if (indexCollection != null)
            try {
                return (metaRegistry.getEnums().containsKey(indexCollection.getElementType()) || metaRegistry.getEnumRefs().containsKey(indexCollection.getElementType())) ? Class.forName(indexCollection.getElementType()) : null;
            } catch (final ClassNotFoundException e) {
                LoggerFactory.getLogger(SearchQueryHelper.class).error("unable to initialize class " + indexCollection.getElementType(), e);
                return null;
            }
        return null;
    }

    /**
     * A null index class is never an entity reference; otherwise the decision is left to
     * MetaRegistryHelper.
     */
    public static boolean isEntityReference(final Class<?> indexCls, final String property) {
        return (indexCls != null) && MetaRegistryHelper.isEntityReference(indexCls.getName(), property);
    }

    /**
     * True only for a registered index class whose plain property (not a collection) has a type
     * containing "||".
     */
    public static boolean isNestedEntityReference(final Class<?> indexCls, final String property) {
        if (indexCls == null) return false;
        final MetaRegistry metaRegistry = MetaRegistry.get();
        final IndexType idxType = metaRegistry.getIndexes().get(indexCls.getName());
        if (idxType == null) return false;
        final IndexProperty idxProp = idxType.getProperties().get(property);
        return (idxProp != null) && isNestedEntityReference(idxProp.getType());
    }

    /**
     * Records usage statistics for an index class: each sort property once per entry in the orders
     * map, and each property named in the criterions, through statFiltered.
     */
    public static <E extends BaseEntity, I extends EntityIndex<E>> void statSortedAndFiltered(final Class<I> clazz, final StorageQuery query) {
        for (final String propId : query.getCriteria().getOrders().keySet()) {
            IndexUsageHandler.get().statSorting(clazz.getName(), propId);
        }
        for (final SearchCriterion criterion : query.getCriteria().getCriterions()) {
            statFiltered(clazz, criterion);
        }
    }

    /**
     * Simple, between and check criterions record their property; NOT and junction criterions
     * recurse into their children; any other kind, such as InCriterion, records nothing.
     */
    private static <E extends BaseEntity, I extends EntityIndex<E>> void statFiltered(final Class<I> clazz, final SearchCriterion criterion) {
        if (criterion instanceof SearchCriterion.SimpleCriterion) {
            final SearchCriterion.SimpleCriterion sc = (SearchCriterion.SimpleCriterion) criterion;
            IndexUsageHandler.get().statFiltering(clazz.getName(), sc.getProperty());
        } else if (criterion instanceof SearchCriterion.BetweenCriterion) {
            final SearchCriterion.BetweenCriterion sc = (SearchCriterion.BetweenCriterion) criterion;
            IndexUsageHandler.get().statFiltering(clazz.getName(), sc.getProperty());
        } else if (criterion instanceof SearchCriterion.NotCriterion) {
            final SearchCriterion.NotCriterion sc = (SearchCriterion.NotCriterion) criterion;
            statFiltered(clazz, sc.getCriterion());
        } else if (criterion instanceof SearchCriterion.JunctionCriterion) {
            final SearchCriterion.JunctionCriterion sc = (SearchCriterion.JunctionCriterion) criterion;
            for (final SearchCriterion crit : sc.getCriterions()) {
                statFiltered(clazz, crit);
            }
        } else if (criterion instanceof SearchCriterion.CheckCriterion) {
            final SearchCriterion.CheckCriterion sc = (SearchCriterion.CheckCriterion) criterion;
            IndexUsageHandler.get().statFiltering(clazz.getName(), sc.getProperty());
        }
    }

    /**
     * Pairs a property name with an optional SQL projection expression taken from index metadata;
     * equality uses both fields so the projection set in buildCriteria keeps one entry when
     * preferred and must-have properties overlap.
     */
    private static class ExtendedProperty {
        private final String property;
        private final String projection;

        public ExtendedProperty(String property, String projection) {
            this.property = property;
            this.projection = projection;
        }

        public String getProperty() {
            return property;
        }

        public String getProjection() {
            return projection;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ExtendedProperty) {
                ExtendedProperty other = (ExtendedProperty) obj;
                return MiscUtil.equals(property, other.property) && MiscUtil.equals(projection, other.projection);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(property, projection);
        }
    }

    /**
     * Only INDEX data classes look up a projection expression, first among properties and then
     * among collections; every other case gives a null projection, which later becomes a plain
     * property projection.
     */
    private static ExtendedProperty toExtendedProperty(final Class<?> indexCls, Type type, String property) {
        if (type == Type.INDEX) {
            final MetaRegistry metaRegistry = MetaRegistry.get();
            final IndexType indexType = metaRegistry.getIndexes().get(indexCls.getName());
            if (indexType != null) {
                final IndexProperty indexProperty = indexType.getProperties().get(property);
                if (indexProperty != null) {
                    return new ExtendedProperty(property, indexProperty.getProjection());
                }
                final IndexCollection indexCollection = indexType.getCollections().get(property);
                if (indexCollection != null) {
                    return new ExtendedProperty(property, indexCollection.getProjection());
                }
            }
        }
        return new ExtendedProperty(property, null);
    }

    private enum Type {
        INDEX,
        ASSET,
        OTHER
    }

    private static Type getType(Class<?> dataCls) {
        // BaseIndexData is tested first, so a class that also extends BaseAssetData is treated as
        // INDEX.
        return BaseIndexData.class.isAssignableFrom(dataCls) ? Type.INDEX : BaseAssetData.class.isAssignableFrom(dataCls) ? Type.ASSET : Type.OTHER;
    }

    /**
     * Nested reference types are written as two class names joined by "||", the same separator
     * updateFilter splits on.
     */
    private static boolean isNestedEntityReference(String type) {
        return type.contains("||");
    }

    /**
     * Builds the Criteria for the data query or, with forCounting, for the row-count query. The
     * data form applies sorting, paging and a bean projection; the counting form only sets a
     * rowCount projection.
     */
    private static <T> Criteria buildCriteria(
            final Session session,
            final Class<T> dataCls,
            final SearchQuery searchQuery,
            final boolean forCounting,
            final Class<?> indexCls,
            final boolean useArray) {
        final Criteria result = session.createCriteria(dataCls);
        buildCriteria(
                searchQuery.getCriteria(),
                result,
                buildFilterCriterion(searchQuery, null, false, indexCls, useArray),
                !forCounting,
                indexCls, useArray);
        if (!forCounting) {
            if (searchQuery.getOffset() > 0) result.setFirstResult(searchQuery.getOffset());
            // One row beyond the limit is requested so that execute can tell a full page from the
            // last page.
            if (searchQuery.getLimit() > 0) result.setMaxResults(searchQuery.getLimit() + 1);
            Type type = getType(dataCls);
            Set<String> prefProps = searchQuery.getPreferredProperties();
            // An index query without preferred properties projects every property and collection
            // of the index metadata; for other data types an empty set leaves the projection
            // unset, so whole entities are loaded.
            if (prefProps.size() == 0 && Type.INDEX == type) {
                final MetaRegistry metaRegistry = MetaRegistry.get();
                final IndexType indexType = metaRegistry.getIndexes().get(indexCls.getName());
                if (indexType != null) {
                    prefProps = new HashSet<>();
                    prefProps.addAll(indexType.getProperties().keySet());
                    prefProps.addAll(indexType.getCollections().keySet());
                }
            }
            if (prefProps.size() != 0) {
                Set<ExtendedProperty> props = prefProps.stream()
                        .map(property -> toExtendedProperty(indexCls, type, property))
                        .collect(Collectors.toSet());
                // The must-have properties of the data type are added even when the caller asked
                // for fewer.
                Collection<String> mustHave = MUST_HAVE.get(type);
                if (mustHave != null) {
                    props.addAll(
                            mustHave.stream()
                                    .map(property -> toExtendedProperty(indexCls, type, property))
                                    .collect(Collectors.toSet())
                    );
                }
                // For index classes each requested property that holds an entity, entity ref or
                // nested reference, and each collection of such elements (or of BaseEntity), also
                // projects its EntityClassName and ReferenceCaption columns, so the bean gets the
                // data needed to rebuild the reference.
                switch (type) {
                    case INDEX:
                        final MetaRegistry metaRegistry = MetaRegistry.get();
                        final IndexType indexType = metaRegistry.getIndexes().get(indexCls.getName());
                        if (indexType != null) {
                            for (final String property : prefProps) {
                                final IndexProperty indexProperty = indexType.getProperties().get(property);
                                if (indexProperty != null
                                        && (metaRegistry.getEntities().containsKey(indexProperty.getType())
                                        || metaRegistry.getEntityRefs().containsKey(indexProperty.getType())
                                        || isNestedEntityReference(indexProperty.getType()))) {
                                    props.add(new ExtendedProperty(property + "EntityClassName", null));
                                    props.add(new ExtendedProperty(property + "ReferenceCaption", null));
                                    continue;
                                }
                                final IndexCollection indexCollection = indexType.getCollections().get(property);
                                if (indexCollection != null
                                        && (BaseEntity.class.getName().equals(indexCollection.getElementType())
                                        || metaRegistry.getEntities().containsKey(indexCollection.getElementType())
                                        || metaRegistry.getEntityRefs().containsKey(indexCollection.getElementType())
                                        || isNestedEntityReference(indexCollection.getElementType()))) {
                                    props.add(new ExtendedProperty(property + "EntityClassName", null));
                                    props.add(new ExtendedProperty(property + "ReferenceCaption", null));
                                    continue;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                ProjectionList projectionList = Projections.projectionList();
                for (ExtendedProperty property : props) {
                    // A property without a metadata projection is added as a plain property under
                    // its own name, with getColumnAliases overridden to return null. One with an
                    // expression becomes an SQL projection "expr AS name" typed by the Hibernate
                    // metadata of dataCls; for example projection "lower(title)" on property
                    // "title" gives "lower(title) AS title".
                    if (TextUtil.isBlank(property.getProjection())) {
                        projectionList.add(new AliasedProjection(Projections.property(property.getProperty()), property.getProperty()) {
                            private static final long serialVersionUID = -2074344692016692586L;

                            @Override
                            public String[] getColumnAliases(String s, int l) {
                                return null;
                            }
                        });
                    } else {
                        projectionList.add(Projections.sqlProjection(
                                String.format(
                                        "%s AS %s",
                                        property.getProjection(),
                                        property.getProperty()),
                                new String[]{
                                        property.getProperty(),
                                },
                                new org.hibernate.type.Type[]{
                                        session.getSessionFactory().getClassMetadata(dataCls).getPropertyType(property.getProperty()),
                                }
                        ));
                    }
                }
                // Each projected tuple is turned back into an instance of dataCls by the
                // transformer at the end of this file.
                result
                        .setProjection(projectionList)
                        .setResultTransformer(new AliasToBeanResultTransformer(session, dataCls));
            }
        } else {
            result.setProjection(Projections.rowCount());
        }
        return result;
    }

    /**
     * Combines every filter that has a value into one AND criterion, skipping filterToUpdate, then
     * adds the free-text criterion unless ignoreFreeText is set. Returns null when nothing
     * applies.
     */
    private static Criterion buildFilterCriterion(
            final SearchQuery searchQuery,
            final FilterQuery filterToUpdate,
            final boolean ignoreFreeText,
            final Class<?> indexCls,
            final boolean useArray) {
        Criterion result = null;
        for (final FilterQuery filterQuery : searchQuery.getFilters()) {
            Object value = filterQuery.getValue();
            // Values are reduced to what is stored: a nested reference to "nestedUid||mainUid", an
            // entity reference to its uid and a dictionary reference to its code.
            if (value instanceof NestedEntityReference<?, ?>) {
                NestedEntityReference<?, ?> ref = (NestedEntityReference<?, ?>) value;
                value = String.format("%s||%s", ref.getNestedEntityUid(), ref.getUid());
            } else if (value instanceof EntityReference<?>) {
                value = ((EntityReference<?>) value).getUid();
            } else if (value instanceof DictionaryReference) {
                value = ((DictionaryReference) value).getCode();
            }
            // A filter with no value does not restrict the query, and the filter whose values are
            // being computed is left out so its own choice does not narrow its list.
            if (value == null || (filterToUpdate != null && filterToUpdate.equals(filterQuery))) {
                continue;
            }
            Criterion subCrit = null;
            // Non-collection properties use equality; collections test membership, for example
            // value "B" against "|A|B|" through the pattern "%|B|%", or an array contains test
            // when useArray is set; enums are matched by name().
            if (!isCollection(indexCls, filterQuery.getProperty())) {
                subCrit = Restrictions.eq(filterQuery.getProperty(), value);
            } else {
                if (value instanceof Enum) {
                    if (useArray) {
                        subCrit = ArrayRestrictions.contains(filterQuery.getProperty(), new String[]{((Enum) value).name()});
                    } else {
                        subCrit = Restrictions.like(filterQuery.getProperty(), "%|" + ((Enum) value).name() + "|%");
                    }
                } else if (useArray) {
                    subCrit = ArrayRestrictions.contains(filterQuery.getProperty(), new String[]{value.toString()});
                } else {
                    subCrit = Restrictions.like(filterQuery.getProperty(), "%|" + value + "|%");
                }
            }
            if (result == null) {
                result = subCrit;
            } else {
                result = Restrictions.and(result, subCrit);
            }
        }
        if (!ignoreFreeText) {
            final Criterion freeTextCriterion = buildFreeTextPatternCriterion(searchQuery);
            if (freeTextCriterion != null) {
                if (result == null) {
                    result = freeTextCriterion;
                } else {
                    result = Restrictions.and(result, freeTextCriterion);
                }
            }
        }
        return result;
    }

    /**
     * Splits the free-text pattern on single spaces and ANDs one lowercase LIKE on aggregatedData
     * per distinct word, so every word must appear. Only the pattern is lowercased, not the
     * column. Returns null when the pattern is blank or no word survives.
     */
    private static Criterion buildFreeTextPatternCriterion(final StorageQuery query) {
        Criterion result = null;
        if (!TextUtil.isBlank(query.getCriteria().getFreeTextPattern())) {
            final Set<String> words = new HashSet<>();
            for (String str : query.getCriteria().getFreeTextPattern().split(" ")) {
                if (TextUtil.isBlank(str)) {
                    continue;
                }
                str = str.trim();
                // With a restricting provider, words shorter than three characters are dropped, so
                // "to go far" keeps only "far".
                if (restrictionProvider != null && restrictionProvider.isRestrictedFreeTextSearch() && str.length() < 3) {
                    continue;
                }
                if (!words.contains(str)) {
                    words.add(str);
                    // Wildcards are translated per word: "tri*" becomes "%tri%%" and "a?c" becomes
                    // "%a_c%".
                    final String pattern = prepareSqlLikePattern(str);
                    if (result == null) {
                        result = Restrictions.like("aggregatedData", pattern.toLowerCase());
                    } else {
                        result = Restrictions.and(result, Restrictions.like("aggregatedData", pattern.toLowerCase()));
                    }
                    // The check follows the insert, so at most five distinct words are used and
                    // the rest of the pattern is ignored.
                    if (words.size() > 4) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Adds the criterions and filter of one SearchCriteria to an existing Criteria and, with
     * applySorting, its orders. Reference properties are sorted by their caption column, and a
     * sort locale or index metadata can replace the plain order with an SQL formula.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void buildCriteria(
            final SearchCriteria sc,
            final Criteria criteria,
            final Criterion filter,
            final boolean applySorting,
            final Class<?> indexCls,
            final boolean useArray) {
        if (!sc.getCriterions().isEmpty()) {
            // With a filter present, all criterions are chained into one AND expression with it;
            // without one, each criterion is added separately, and Hibernate also joins separate
            // additions with AND.
            if (filter != null) {
                Criterion crt = filter;
                for (final SearchCriterion criterion : sc.getCriterions()) {
                    crt = Restrictions.and(crt, buildCriterion(criterion, indexCls, useArray));
                }
                criteria.add(crt);
            } else {
                for (final SearchCriterion criterion : sc.getCriterions()) {
                    criteria.add(buildCriterion(criterion, indexCls, useArray));
                }
            }
        } else if (filter != null) {
            criteria.add(filter);
        }
        if (applySorting) {
            for (Map.Entry<String, SortOrder> entry : sc.getOrders().entrySet()) {
                // Entity and nested reference properties are sorted on the companion
                // ReferenceCaption column rather than on the stored uid.
                final String prop =
                        (isEntityReference(indexCls, entry.getKey()) || isNestedEntityReference(indexCls, entry.getKey()))
                                ? (entry.getKey() + "ReferenceCaption")
                                : entry.getKey();

                String sqlFormulaForOrderBy = null;
                boolean orderIgnoreCase = false;
                // A locale-specific order applies only when a non-blank locale is set for the key
                // and the sort column is a plain identifier, since that name is spliced into SQL
                // text.
                if (sc.getLocales().containsKey(entry.getKey()) && !TextUtil.isBlank(sc.getLocales().get(entry.getKey()))
                        && prop.matches("[A-Za-z_][A-Za-z0-9_]*")) {
                    String localeForOrderBy = sc.getLocales().get(entry.getKey());
                    // The formula takes the text after "<locale>__||" with SQL
                    // substring-from-pattern; for locale "en" the pattern is
                    // en__\|\|([0-9A-Za-zА-Яа-я -]+). The locale passes through
                    // escapeSqlStringLiteral first.
                    sqlFormulaForOrderBy = "substring(" + prop + " from '" + escapeSqlStringLiteral(localeForOrderBy) + "__\\|\\|([0-9A-Za-zА-Яа-я -]+)')";
                } else {
                    // Without a locale, index metadata can give a custom order formula and an
                    // ignore-case flag; the lookup uses the resolved column name, so a reference
                    // property is looked up under its ReferenceCaption name.
                    if (indexCls != null && prop != null) {
                        final IndexType indexType = MetaRegistryHelper.getIndexType(indexCls.getName());
                        if (indexType != null) {
                            final IndexProperty indexProperty = indexType.getProperties().get(prop);
                            if (indexProperty != null) {
                                final String order = indexProperty.getOrder();
                                if (TextUtil.nonBlank(order)) {
                                    sqlFormulaForOrderBy = order;
                                }
                                orderIgnoreCase = indexProperty.isOrderIgnoreCase();
                            } else {
                                final IndexCollection indexCollection = indexType.getCollections().get(prop);
                                if (indexCollection != null) {
                                    orderIgnoreCase = indexCollection.isOrderIgnoreCase();
                                }
                            }
                        }
                    }
                }

                // A non-blank formula becomes an OrderBySqlFormula with the direction appended to
                // its text; otherwise a plain Order is used. The ignore-case flag applies to both
                // kinds.
                switch (entry.getValue()) {
                    case ASC:
                        Order order;
                        if (!TextUtil.isBlank(sqlFormulaForOrderBy)) {
                            order = OrderBySqlFormula.sqlFormula(sqlFormulaForOrderBy + " ASC", true);
                        } else {
                            order = Order.asc(prop);
                        }
                        order = orderIgnoreCase ? order.ignoreCase() : order;
                        criteria.addOrder(order);
                        break;
                    case DESC:
                        if (!TextUtil.isBlank(sqlFormulaForOrderBy)) {
                            order = OrderBySqlFormula.sqlFormula(sqlFormulaForOrderBy + " DESC", false);
                        } else {
                            order = Order.desc(prop);
                        }
                        order = orderIgnoreCase ? order.ignoreCase() : order;
                        criteria.addOrder(order);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Recursively translates a SearchCriterion tree into Hibernate criteria; index metadata
     * decides whether a property is treated as a collection, and useArray picks array operators
     * over pipe-string patterns.
     */
    @SuppressWarnings("unchecked")
    public static Criterion buildCriterion(final SearchCriterion sc, final Class<?> indexCls, final boolean useArray) {
        // NotBetweenCriterion is tested first, so a not-between instance that would also pass the
        // BetweenCriterion test still becomes a negated range.
        if (sc instanceof SearchCriterion.NotBetweenCriterion) {
            final SearchCriterion.NotBetweenCriterion crt = (SearchCriterion.NotBetweenCriterion) sc;
            return Restrictions.not(Restrictions.between(crt.getProperty(), crt.getLo(), crt.getHi()));
        } else if (sc instanceof SearchCriterion.BetweenCriterion) {
            final SearchCriterion.BetweenCriterion crt = (SearchCriterion.BetweenCriterion) sc;
            return Restrictions.between(crt.getProperty(), crt.getLo(), crt.getHi());
        } else if (sc instanceof SearchCriterion.CheckCriterion) {
            final SearchCriterion.CheckCriterion crt = (SearchCriterion.CheckCriterion) sc;
            switch (crt.getCheck()) {
                // Empty means null or "" for plain columns, and null or an empty array for array
                // collections; NOT_EMPTY is the matching conjunction of both tests.
                case IS_EMPTY:
                    if (useArray && isCollection(indexCls, crt.getProperty())) {
                        return Restrictions.disjunction().add(Restrictions.isNull(crt.getProperty())).add(ArrayRestrictions.empty(crt.getProperty()));
                    }
                    return Restrictions.disjunction().add(Restrictions.eq(crt.getProperty(), "")).add(Restrictions.isNull(crt.getProperty()));
                case NOT_EMPTY:
                    if (useArray && isCollection(indexCls, crt.getProperty())) {
                        return Restrictions.conjunction().add(ArrayRestrictions.nonEmpty(crt.getProperty())).add(Restrictions.isNotNull(crt.getProperty()));
                    }
                    return Restrictions.conjunction().add(Restrictions.ne(crt.getProperty(), "")).add(Restrictions.isNotNull(crt.getProperty()));
                default:
                    throw new IllegalStateException("unsupported search criterion check operation " + crt.getCheck());
            }
        } else if (sc instanceof SearchCriterion.InCriterion) {
            final SearchCriterion.InCriterion crt = (SearchCriterion.InCriterion) sc;
            Object[] values = crt.getValues();
            String[] stringValues = null;
            // The type of the first value decides the conversion, and every value is then cast to
            // that type: references become uids, dictionary references become codes, and anything
            // else is passed through unchanged.
            if (values != null && values.length > 0 && values[0] instanceof EntityReference<?>) {
                stringValues = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    stringValues[i] = ((EntityReference<?>) values[i]).getUid();
                }
            }
            if (values != null && values.length > 0 && values[0] instanceof DictionaryReference) {
                stringValues = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    stringValues[i] = ((DictionaryReference) values[i]).getCode();
                }
            }
            return Restrictions.in(crt.getProperty(), stringValues == null ? values : stringValues);
        } else if (sc instanceof SearchCriterion.NotCriterion) {
            final SearchCriterion.NotCriterion crt = (SearchCriterion.NotCriterion) sc;
            return Restrictions.not(buildCriterion(crt.getCriterion(), indexCls, useArray));
        } else if (sc instanceof SearchCriterion.SimpleCriterion) {
            final SearchCriterion.SimpleCriterion crt = (SearchCriterion.SimpleCriterion) sc;
            Object value = crt.getValue();
            boolean isNestedEntityReference = false;
            // A nested reference is written "nested|main" for collections and "nested||main" for
            // plain columns, matching how each form is stored.
            if (value instanceof NestedEntityReference<?, ?>) {
                NestedEntityReference<?, ?> ref = (NestedEntityReference<?, ?>) value;
                value = isCollection(indexCls, crt.getProperty()) ?
                        String.format("%s|%s", ref.getNestedEntityUid(), ref.getUid())
                        : String.format("%s||%s", ref.getNestedEntityUid(), ref.getUid());
                isNestedEntityReference = true;
            } else if (value instanceof EntityReference<?>) {
                value = ((EntityReference<?>) value).getUid();
            } else if (value instanceof DictionaryReference) {
                value = ((DictionaryReference) value).getCode();
            } else if (value instanceof PredefinedKeyWords) {
                return useKeywordValue((SearchCriterion.SimpleCriterion) sc);
            }
            switch (crt.getOperation()) {
                case EQ:
                    // The null test uses the original value, so an EQ with no value matches rows
                    // where the column is null.
                    if (crt.getValue() == null) {
                        return Restrictions.isNull(crt.getProperty());
                    }
                    return Restrictions.eq(crt.getProperty(), value);
                case GE:
                    return Restrictions.ge(crt.getProperty(), value);
                case GT:
                    return Restrictions.gt(crt.getProperty(), value);
                case ILIKE:
                    if (useArray && isCollection(indexCls, crt.getProperty())) {
                        return CompatibleRestrictions.ilike(crt.getProperty(), value);
                    }
                    return Restrictions.ilike(crt.getProperty(), value);
                case QUERY:
                    if (isCollection(indexCls, crt.getProperty())) {
                        if (useArray) {
                            return ArrayRestrictions.query(crt.getProperty(), value);
                        }
                        return CompatibleRestrictions.query(crt.getProperty(), value);
                    }
                    return ExRestrictions.query(crt.getProperty(), value);
                case STARTS_WITH:
                    if (isCollection(indexCls, crt.getProperty())) {
                        if (useArray) {
                            return ArrayRestrictions.startsWith(crt.getProperty(), value);
                        }
                        // The pipe pattern for a collection prefix is "%|" + value + "%|", so
                        // value "Ro" gives "%|Ro%|".
                        return Restrictions.like(crt.getProperty(), "%|" + value + "%|");
                    }
                    return ExRestrictions.startsWith(crt.getProperty(), value);
                case ISTARTS_WITH:
                    return ExRestrictions.istartsWith(crt.getProperty(), value);
                case IEQ:
                    if (crt.getValue() == null) {
                        return Restrictions.isNull(crt.getProperty());
                    }
                    return ExRestrictions.ieq(crt.getProperty(), value);
                case LE:
                    return Restrictions.le(crt.getProperty(), value);
                case LIKE:
                    return Restrictions.like(crt.getProperty(), value);
                case LT:
                    return Restrictions.lt(crt.getProperty(), value);
                // NE with a value also admits rows where the column is null, which plain SQL
                // inequality would exclude.
                case NE:
                    if (crt.getValue() == null) {
                        return Restrictions.isNotNull(crt.getProperty());
                    }
                    final Disjunction disj = Restrictions.disjunction();
                    disj.add(Restrictions.ne(crt.getProperty(), value));
                    disj.add(Restrictions.isNull(crt.getProperty()));
                    return disj;
                case CONTAINS:
                    if (null == value) value = "";
                    if (useArray) {
                        return ArrayRestrictions.contains(crt.getProperty(), new String[]{value.toString()});
                    }
                    // Collection codes are matched between bars: value "B" gives "%|B|%"; a nested
                    // value "n|m" is wrapped first, giving "%||n|m||%".
                    String str = isNestedEntityReference ? "|" + value + "|" : value.toString();
                    return Restrictions.like(crt.getProperty(), "%|" + str + "|%");
                case ICONTAINS:
                    if (null == value) value = "";
                    if (useArray) {
                        return ArrayRestrictions.icontains(crt.getProperty(), new String[]{value.toString()});
                    }
                    str = isNestedEntityReference ? "|" + value + "|" : value.toString();
                    return Restrictions.ilike(crt.getProperty(), "%|" + str + "|%");
                case BEGINS:
                    // BEGINS anchors on the first stored entry: value "A" gives the
                    // case-insensitive pattern "|A|%", and ENDS below gives "%|A|" for the last
                    // entry.
                    if (null == value) value = "";
                    if (useArray) {
                        return ArrayRestrictions.ifirst(crt.getProperty(), value.toString());
                    }
                    str = isNestedEntityReference ? "|" + value + "|" : value.toString();
                    return Restrictions.ilike(crt.getProperty(), "|" + str + "|%");
                case ENDS:
                    if (null == value) value = "";
                    if (useArray) {
                        return ArrayRestrictions.ilast(crt.getProperty(), value.toString());
                    }
                    str = isNestedEntityReference ? "|" + value + "|" : value.toString();
                    return Restrictions.ilike(crt.getProperty(), "%|" + str + "|");
                case CONTAINS_ONLY:
                    // CONTAINS_ONLY matches a collection holding exactly one entry: "|A|" for pipe
                    // strings, or an array equal to {"A"}.
                    if (null == value) value = "";
                    if (useArray) {
                        return ArrayRestrictions.eq(crt.getProperty(), new String[]{value.toString()});
                    }
                    str = isNestedEntityReference ? "|" + value + "|" : value.toString();
                    return Restrictions.ilike(crt.getProperty(), "|" + str + "|");
                default:
                    throw new IllegalStateException("unsupported search criterion operation " + crt.getOperation());
            }
        } else if (sc instanceof SearchCriterion.JunctionCriterion) {
            // A junction becomes an OR or an AND of its recursively built children.
            final SearchCriterion.JunctionCriterion crt = (SearchCriterion.JunctionCriterion) sc;
            final Junction junction;
            if (crt.isDisjunction()) {
                junction = Restrictions.disjunction();
            } else {
                junction = Restrictions.conjunction();
            }
            for (final SearchCriterion subSc : crt.getCriterions()) {
                junction.add(buildCriterion(subSc, indexCls, useArray));
            }
            return junction;
        } else {
            throw new IllegalStateException("unsupported search criterion " + sc);
        }
    }

    /**
     * Maps a predefined date keyword to an interval [lo, hi] and then applies the comparison
     * operation to that interval rather than to a single date.
     */
    private static Criterion useKeywordValue(final SearchCriterion.SimpleCriterion sc) {
        final PredefinedKeyWords keyword = (PredefinedKeyWords) sc.getValue();
        Date lo = null;
        Date hi = null;
        switch (keyword) {
            case TODAY:
                final Date today = new Date();
                lo = MiscUtil.clearTime(today);
                hi = MiscUtil.setDayEndTime(today);
                break;
            case YESTERDAY:
                // YESTERDAY moves a calendar for the current time back one day and takes the same
                // day bounds as TODAY.
                final GregorianCalendar cal = new GregorianCalendar();
                cal.add(Calendar.DATE, -1);
                lo = MiscUtil.clearTime(cal.getTime());
                hi = MiscUtil.setDayEndTime(cal.getTime());
                break;
            case CURRENT_WEEK_BSP:
                lo = MiscUtil.getStartDecade(3);
                hi = MiscUtil.getEndDecade(3);
                break;
            case LAST_WEEK_BSP:
                lo = MiscUtil.getStartDecade(4);
                hi = MiscUtil.getEndDecade(4);
                break;
            case CURRENT_DECADE:
                lo = MiscUtil.getStartDecade(1);
                hi = MiscUtil.getEndDecade(1);
                break;
            case LAST_DECADE:
                lo = MiscUtil.getStartDecade(2);
                hi = MiscUtil.getEndDecade(2);
                break;
            case CURRENT_MONTH:
                final DateInterval interval = MiscUtil.getCurrentMonth();
                lo = interval.getBeginDate();
                hi = interval.getEndDate();
                break;
            case LAST_MONTH:
                final DateInterval previousInterval = MiscUtil.getPreviousMonth();
                lo = previousInterval.getBeginDate();
                hi = previousInterval.getEndDate();
                break;
            case LAST_7_DAYS:
                final DateInterval interval7 = MiscUtil.getLastDays(7);
                lo = interval7.getBeginDate();
                hi = interval7.getEndDate();
                break;
            case LAST_30_DAYS:
                final DateInterval interval30 = MiscUtil.getLastDays(30);
                lo = interval30.getBeginDate();
                hi = interval30.getEndDate();
                break;
            case LAST_HALF_YEAR:
                final DateInterval intervalHalfYear = MiscUtil.getLastHalfYear();
                lo = intervalHalfYear.getBeginDate();
                hi = intervalHalfYear.getEndDate();
                break;
            default:
                throw new IllegalStateException("unsupported keyword search criterion" + keyword);
        }
        // Guards against a MiscUtil helper returning no bound, which would otherwise put a null
        // into the restriction.
        if (lo == null || hi == null) {
            throw new IllegalStateException("date interval is not defined");
        }
        // EQ means within the interval, GE on or after its start, GT after its end, LE up to its
        // end and LT before its start; NE means outside the interval or null.
        switch (sc.getOperation()) {
            case EQ:
                return Restrictions.between(sc.getProperty(), lo, hi);
            case GE:
                return Restrictions.ge(sc.getProperty(), lo);
            case GT:
                return Restrictions.gt(sc.getProperty(), hi);
            case LE:
                return Restrictions.le(sc.getProperty(), hi);
            case LT:
                return Restrictions.lt(sc.getProperty(), lo);
            case NE:
                final Disjunction disj = Restrictions.disjunction();
                disj.add(Restrictions.not(Restrictions.between(sc.getProperty(), lo, hi)));
                disj.add(Restrictions.isNull(sc.getProperty()));
                return disj;
            default:
                throw new IllegalStateException("unsupported search criterion operation " + sc.getOperation());
        }
    }

    /**
     * An empty list gives null, a single projection is returned bare, and several are wrapped in a
     * ProjectionList in list order.
     */
    private static Projection buildProjections(final List<com.evtavan.xtrip.common.search.Projection> projections) {
        if (projections.isEmpty()) {
            return null;
        }
        if (projections.size() == 1) {
            return buildProjection(projections.get(0));
        }
        final ProjectionList result = Projections.projectionList();
        for (final com.evtavan.xtrip.common.search.Projection prj : projections) {
            result.add(buildProjection(prj));
        }
        return result;
    }

    /**
     * Maps a projection description onto the matching Hibernate aggregate or property projection;
     * any other projection kind or operation throws IllegalStateException.
     */
    public static Projection buildProjection(final com.evtavan.xtrip.common.search.Projection projection) {
        if (projection instanceof com.evtavan.xtrip.common.search.Projection.RowCountProjection) {
            return Projections.rowCount();
        } else if (projection instanceof com.evtavan.xtrip.common.search.Projection.SimpleProjection) {
            final com.evtavan.xtrip.common.search.Projection.SimpleProjection prj = (com.evtavan.xtrip.common.search.Projection.SimpleProjection) projection;
            final String prop = prj.getProperty();
            switch (prj.getOperation()) {
                case AVG:
                    return Projections.avg(prop);
                case COUNT:
                    return Projections.count(prop);
                case MAX:
                    return Projections.max(prop);
                case MIN:
                    return Projections.min(prop);
                case SUM:
                    return Projections.sum(prop);
                case PROPERTY:
                    return Projections.property(prop);
                case GROUP:
                    return Projections.groupProperty(prop);
                default:
                    throw new IllegalStateException("unsupported projection operation " + prj.getOperation());
            }
        }
        throw new IllegalStateException("unsupported projection " + projection);
    }

    /**
     * Doubles backslashes and single quotes for use inside a quoted SQL literal; for example it's
     * becomes it''s.
     */
    private static String escapeSqlStringLiteral(final String str) {
        return str.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Turns user wildcards into LIKE wildcards and wraps the word: "*" becomes "%", "?" becomes
     * "_", so "ab*" gives "%ab%%".
     */
    private static String prepareSqlLikePattern(final String str) {
        return "%" + str.replaceAll("\\*", "%").replaceAll("\\?", "_") + "%";
    }

    private SearchQueryHelper() {
        super();
    }

    /**
     * Turns each projected tuple into an instance of the mapped class through Hibernate class
     * metadata, using the projection aliases (the property names) as property names.
     */
    public static class AliasToBeanResultTransformer implements ResultTransformer {
        private static final long serialVersionUID = -3574080869086061762L;

        private final Class<?> resultClass;
        private final Session session;

        public AliasToBeanResultTransformer(Session session, Class<?> resultClass) {
            this.resultClass = resultClass;
            this.session = session;
        }

        public Object transformTuple(Object[] tuple, String[] aliases) {
            // The metadata and entity mode are read from the session for every tuple.
            ClassMetadata classMetadata = session.getSessionFactory().getClassMetadata(resultClass);
            EntityMode entityMode = session.getEntityMode();
            String idName = classMetadata.getIdentifierPropertyName();

            Object result;

            // When the class has an identifier property, the tuple column with that alias supplies
            // the id for ClassMetadata.instantiate; if no column carries it the id stays null.
            if (idName != null) {
                Object idValue = null;
                for (int i = 0; i < aliases.length; i++) {
                    if (idName.equals(aliases[i])) {
                        idValue = tuple[i];
                        break;
                    }
                }
                result = classMetadata.instantiate((Serializable) idValue, entityMode);
            } else {
                // Without an identifier property the class is created through its no-argument
                // constructor, and any failure is rethrown as HibernateException.
                try {
                    result = resultClass.newInstance();
                } catch (Exception e) {
                    throw new HibernateException("Could not instantiate " + resultClass);
                }
            }

            // Every remaining aliased column is written to the new object through the metadata;
            // the identifier column is skipped because instantiate already received it.
            for (int i = 0; i < aliases.length; i++) {
                String propertyName = aliases[i];
                if (idName != null && idName.equals(propertyName)) {
                    continue;
                }
                classMetadata.setPropertyValue(result, propertyName, tuple[i], entityMode);
            }
            return result;
        }

        @SuppressWarnings("rawtypes")
        public List transformList(List collection) {
            return collection;
        }

        /**
         * The hash code depends only on the result class, not on the session.
         */
        @Override
        public int hashCode() {
            return resultClass.hashCode();
        }
    }

}
