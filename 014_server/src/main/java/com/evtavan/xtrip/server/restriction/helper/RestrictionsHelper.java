/*
 * Evaluates trees of restriction groups in two ways: against live objects, giving a three-valued
 * yes/no/undetermined answer, and as search criteria for queries. The object path first turns an
 * object into a map of proxies with buildProxies, which walks the registry's resource hierarchy
 * and links each proxy to its parent. getMatch then checks SIMPLE leaves by climbing from a proxy
 * up its parent chain to the one whose resource owns the property. getCriterions walks the same
 * group tree but asks the value handlers for SearchCriterion objects instead of booleans. Every
 * lookup goes through a RestrictionResourcesRegistry, which defaults to
 * RestrictionResourcesRegistry.get() when none is passed.
 */
package com.evtavan.xtrip.server.restriction.helper;

import com.evtavan.xtrip.common.meta.BaseClassType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.restriction.RestrictionGroupType;
import com.evtavan.xtrip.common.restriction.RestrictionValue;
import com.evtavan.xtrip.common.restriction.resource.RestrictionMatchable;
import com.evtavan.xtrip.common.restriction.resource.RestrictionQueryable;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResource;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProperty;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcePropertyCondition;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcePropertyDynamicValueHandler;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcePropertyValueHandler;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxyBuilder;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcesRegistry;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static and the class keeps no state apart from the shared logger, so each call
 * depends only on its arguments, the registry and MetaRegistry.
 */
public class RestrictionsHelper {

    private static final Logger log = LoggerFactory.getLogger(RestrictionsHelper.class);

    /**
     * Same as the five-argument overload, using the global registry returned by
     * RestrictionResourcesRegistry.get().
     */
    public static Boolean getMatch(RestrictionResourceProxy proxy, Collection<RestrictionGroup> restrictionGroups, String userId, Collection<RestrictionResourcePropertyDynamicValueHandler> handlers) throws Exception {
        return getMatch(proxy, restrictionGroups, userId, handlers, RestrictionResourcesRegistry.get());
    }

    /**
     * Combines the top-level groups like an AND that ignores undetermined groups. It returns false
     * as soon as any group is false, true if at least one group was true and none false, and null
     * if the collection is empty or every group gave null. Example: results [null, true, null]
     * give true, and [true, false, true] stop at the second group with false.
     */
    public static Boolean getMatch(RestrictionResourceProxy proxy, Collection<RestrictionGroup> restrictionGroups, String userId, Collection<RestrictionResourcePropertyDynamicValueHandler> handlers, RestrictionResourcesRegistry registry) throws Exception {
        Boolean match = null;
        for (RestrictionGroup restrictionGroup : restrictionGroups) {
            Boolean groupMatch = getMatch(proxy, restrictionGroup, userId, handlers, registry);
            if (groupMatch != null) {
                // match stays null until the first determined group; after that it only stays
                // true, because a false result returns at once.
                match = match != null ? match && groupMatch : groupMatch;
                if (!groupMatch) {
                    return false;
                }
            }
        }
        return match;
    }

    /**
     * Evaluates one group recursively. A null result means the group could not be decided: an id
     * is missing, something is not registered, or the property is not matchable. Parent groups
     * skip null results instead of treating them as false. Exceptions from the handlers and a
     * missing conforming proxy are passed on to the caller.
     */
    private static Boolean getMatch(RestrictionResourceProxy proxy, RestrictionGroup restrictionGroup, String userId, Collection<RestrictionResourcePropertyDynamicValueHandler> handlers, RestrictionResourcesRegistry registry) throws Exception {
        log.debug(String.format("checking restriction group %s", restrictionGroup.getType()));
        if (restrictionGroup.getType() == RestrictionGroupType.SIMPLE) {
            // For a SIMPLE group the value is a single RestrictionValue; the composite types
            // further down cast the same getValue() to a List of child groups.
            RestrictionValue restrictionValue = (RestrictionValue) restrictionGroup.getValue();
            String propertyId = restrictionValue.getPropertyId();
            if (propertyId == null) {
                log.debug(String.format("property id of restriction vaue is null, returning null"));
                return null;
            }
            String conditionId = restrictionValue.getConditionId();
            if (conditionId == null) {
                log.debug(String.format("condition id of restriction value is null, returning null"));
                return null;
            }
            log.debug(String.format("checking property restriction of property %s", propertyId));
            RestrictionResourceProperty property = registry.getProperty(propertyId);
            if (property == null) {
                log.debug(String.format("property %s is not registered, returning null", propertyId));
                return null;
            }
            RestrictionResourcePropertyCondition condition = registry.getCondition(conditionId);
            if (condition == null) {
                log.debug(String.format("condition %s is not registered, returning null", conditionId));
                return null;
            }
            // Only properties that implement RestrictionMatchable can be checked against a proxy;
            // any other property makes the leaf undetermined rather than failed.
            if (property instanceof RestrictionMatchable) {
                log.debug(String.format("property %s is matchable", property.getId()));
                RestrictionResourceProxy parentProxy = proxy;
                log.debug(String.format("checking proxies"));
                // Starts at the given proxy and moves to getParent() until a proxy's resource id
                // equals the property's resource id. So a property of a parent resource can be
                // checked from any descendant proxy.
                while (parentProxy != null) {
                    log.debug(String.format("checking proxy of resource %s", parentProxy.getResourceId()));
                    // property.getResourceId() is dereferenced here, so registered properties are
                    // expected to have a non-null resource id.
                    if (property.getResourceId().equals(parentProxy.getResourceId())) {
                        log.debug(String.format("proxy of resource %s conforms property %s", parentProxy.getResourceId(), property.getId()));
                        boolean match = false;
                        if (restrictionValue.getValue() instanceof RestrictionValue.DynamicValue) {
                            log.debug(String.format("value of restriction value is dynamic value"));
                            RestrictionValue.DynamicValue dynamicValue = (RestrictionValue.DynamicValue) restrictionValue.getValue();
                            String dynamicValueHandlerId = dynamicValue.getHandlerId();
                            if (dynamicValueHandlerId == null) {
                                log.debug(String.format("dynamic value handler id is null, returning null"));
                                return null;
                            }
                            // Handlers from the registry are searched before the caller's handlers
                            // and the first id match wins. If both define the same id, the
                            // registry's handler is used.
                            RestrictionResourcePropertyDynamicValueHandler dynamicValueHandler = Stream.concat(registry.getDynamicValueHandlers().stream(), handlers.stream()).filter(item -> item.getId().equals(dynamicValueHandlerId)).findFirst().orElse(null);
                            if (dynamicValueHandler == null) {
                                log.debug(String.format("dynamic value handler %s is not registered, returning null", dynamicValueHandlerId));
                                return null;
                            }
                            try {
                                match = dynamicValueHandler.match(property, parentProxy, condition, restrictionValue.getValue(), userId);
                            } catch (Exception e) {
                                log.error(String.format("shit happens on dynamic matching of %s %s %s (%s)", propertyId, conditionId, restrictionValue.getValue(), userId));
                                throw e;
                            }
                        } else {
                            log.debug(String.format("value of restriction value is simple value"));
                            // For plain values the handler is chosen by the pair of property id
                            // and condition id, not by the value itself. Both a missing mapping
                            // and an unregistered handler make the leaf undetermined.
                            String valueHandlerId = registry.getPropertyConditionValueHandler(propertyId, conditionId);
                            if (valueHandlerId == null) {
                                log.debug(String.format("value handler id is null, returning null"));
                                return null;
                            }
                            RestrictionResourcePropertyValueHandler valueHandler = registry.getValueHandler(valueHandlerId);
                            if (valueHandler == null) {
                                log.debug(String.format("value handler %s is not registered, returning null", valueHandlerId));
                                return null;
                            }
                            try {
                                match = valueHandler.match(property, parentProxy, condition, restrictionValue.getValue(), userId);
                            } catch (Exception e) {
                                log.error(String.format("shit happens on simple matching of %s %s %s (%s)", propertyId, conditionId, restrictionValue.getValue(), userId));
                                throw e;
                            }
                        }
                        // Only the first proxy in the chain that conforms to the property is
                        // evaluated, and its handler result decides the leaf; ancestors higher up
                        // are not consulted.
                        if (match) {
                            log.debug(String.format("proxy for property %s is matched", property.getId()));
                            return true;
                        } else {
                            log.debug(String.format("proxy for property %s is not matched", property.getId()));
                            return false;
                        }
                    } else {
                        log.debug(String.format("proxy of resource %s not conforms property %s", parentProxy.getResourceId(), property.getId()));
                        // When the chain runs out, parentProxy becomes null and the loop ends,
                        // which leads to the exception below.
                        parentProxy = parentProxy.getParent();
                        log.debug(String.format("using parent proxy %s", parentProxy != null ? String.format("of resource %s", parentProxy.getResourceId()) : null));
                    }
                }
                // Reaching this point means a matchable, registered property belongs to a resource
                // with no proxy anywhere in the chain. That is treated as an error, unlike the
                // null-returning cases above.
                log.error(String.format("proxy of resource %s conforming property %s not found", property.getResourceId(), property.getId()));
                throw new Exception(String.format("proxy of resource %s conforming property %s not found", property.getResourceId(), property.getId()));
            } else {
                log.debug(String.format("property %s is not matchable", property.getId()));
                return null;
            }
        } else if (restrictionGroup.getType() == RestrictionGroupType.NOT) {
            // A NOT group is false as soon as any child is true. Otherwise it is true if at least
            // one child was false, and null if no child was determined. Example: children [false,
            // null] give true, [null, true] give false, and [null] gives null. Since a true child
            // returns immediately, match can only be null or false after the loop.
            Boolean match = null;
            for (RestrictionGroup group : (List<RestrictionGroup>) restrictionGroup.getValue()) {
                Boolean groupMatch = getMatch(proxy, group, userId, handlers, registry);
                if (groupMatch != null) {
                    match = match != null ? match || groupMatch : groupMatch;
                    if (groupMatch) {
                        return false;
                    }
                }
            }
            // none of the evaluated children matched, so the negation holds
            return match == null ? null : !match;
        } else if (restrictionGroup.getType() == RestrictionGroupType.AND) {
            // AND over the children while ignoring null ones: it stops at the first false child.
            // If every child is null, or the list is empty, the result is null rather than true.
            Boolean match = null;
            for (RestrictionGroup group : (List<RestrictionGroup>) restrictionGroup.getValue()) {
                Boolean groupMatch = getMatch(proxy, group, userId, handlers, registry);
                if (groupMatch != null) {
                    match = match != null ? match && groupMatch : groupMatch;
                    if (!groupMatch) {
                        return false;
                    }
                }
            }
            return match;
        } else if (restrictionGroup.getType() == RestrictionGroupType.OR) {
            // OR over the children while ignoring null ones: it stops at the first true child. It
            // returns false only when at least one child was false and none true, and null when
            // nothing was determined.
            Boolean match = null;
            for (RestrictionGroup group : (List<RestrictionGroup>) restrictionGroup.getValue()) {
                Boolean groupMatch = getMatch(proxy, group, userId, handlers, registry);
                if (groupMatch != null) {
                    match = match != null ? match || groupMatch : groupMatch;
                    if (groupMatch) {
                        return true;
                    }
                }
            }
            return match;
        }
        // Any group type other than the four handled above is undetermined.
        return null;
    }

    /**
     * Takes both the object and its uid from the container and uses the global registry.
     */
    public static Map<String, RestrictionResourceProxy> buildProxies(EntityContainer<?> entityContainer, String resourceId) throws Exception {
        return buildProxies(entityContainer.getEntity(), entityContainer.getUid(), resourceId, RestrictionResourcesRegistry.get());
    }

    public static Map<String, RestrictionResourceProxy> buildProxies(EntityContainer<?> entityContainer, String resourceId, RestrictionResourcesRegistry registry) throws Exception {
        return buildProxies(entityContainer.getEntity(), entityContainer.getUid(), resourceId, registry);
    }

    /**
     * Without a container the proxies are built with a null container uid.
     */
    public static Map<String, RestrictionResourceProxy> buildProxies(Object object, String resourceId) throws Exception {
        return buildProxies(object, null, resourceId, RestrictionResourcesRegistry.get());
    }

    /**
     * Validates the arguments, resolves resourceId to a registered resource, possibly an ancestor
     * found through the meta registry, and then fills a new map with proxies keyed by proxy id. A
     * null argument throws; an unresolvable resource gives an empty map instead.
     */
    public static Map<String, RestrictionResourceProxy> buildProxies(Object object, String containerUid, String resourceId, RestrictionResourcesRegistry registry) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug("building proxies for " + (object != null ? object.getClass().getName() : null) + " using resource " + resourceId);
        }
        requireNonNull(object, () -> "object is null");
        requireNonNull(resourceId, () -> "resource id is null");
        requireNonNull(registry, () -> "registry is null");
        // The parameter is reassigned, so from here on resourceId is the resolved registered id,
        // for example a super entity's id when the given one has no resource of its own.
        resourceId = lookupResourceId(resourceId, registry);
        if (resourceId == null) {
            if (log.isDebugEnabled()) {
                log.debug("resources is not registered, returning empty map");
            }
            // Collections.emptyMap() is immutable, so callers must not try to add proxies to the
            // result in this case.
            return Collections.emptyMap();
        }
        // The private builder throws when the resource is absent, so this check turns that case
        // into an empty map instead.
        if (registry.getResource(resourceId) == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("resource %s is not found, returning empty map", resourceId));
            }
            return Collections.emptyMap();
        } else {
            Map<String, RestrictionResourceProxy> proxies = new HashMap<>();
            // Passes a null parent proxy because the top-level proxies have no parent; the
            // recursion fills the map in place.
            buildProxies(object, containerUid, resourceId, null, proxies, registry);
            return proxies;
        }
    }

    /**
     * Returns resourceId itself if the registry knows it. Otherwise it climbs the MetaRegistry
     * extends chain and returns the first ancestor id that is registered, or null when the chain
     * ends without one. Example: for A extends B extends C where only C is registered, it checks
     * A, B, then returns C.
     */
    public static String lookupResourceId(String resourceId, RestrictionResourcesRegistry registry) throws Exception {
        requireNonNull(resourceId, () -> "resource id is null");
        if (registry.getResource(resourceId) != null) {
            return resourceId;
        }
        if (log.isDebugEnabled()) {
            log.debug(String.format("resource %s is not registered, checking meta registry", resourceId));
        }
        String result = getExtendsId(resourceId);
        // The loop ends either by returning a registered id or when getExtendsId returns null, so
        // the value returned after the loop is always null.
        while (result != null) {
            log.debug(String.format("checking meta resource %s", result));
            if (registry.getResource(result) != null) {
                return result;
            }
            log.debug(String.format("meta resource %s is not registered", result));
            result = getExtendsId(result);
            log.debug(String.format("using super resource %s", result));
        }
        return result;
    }

    /**
     * Gives null both when MetaRegistry has no entity for the id and when the entity has no
     * extends id; either case ends the chain in lookupResourceId.
     */
    private static String getExtendsId(String resourceId) {
        return Optional.ofNullable(MetaRegistry.get().getEntities().get(resourceId)).map(BaseClassType::getExtendsId).orElse(null);
    }

    /**
     * Recursively walks the resource tree below resourceId. It adds proxies to the shared map and
     * passes down the nearest proxy as the parent of the next level's proxies. An unregistered
     * resource or proxy builder id that cannot be resolved throws.
     */
    private static void buildProxies(Object object, String containerUid, String resourceId, RestrictionResourceProxy parentProxy, Map<String, RestrictionResourceProxy> proxies, RestrictionResourcesRegistry registry) throws Exception {
        RestrictionResource resource = registry.getResource(resourceId);
        requireNonNull(resource, () -> "resource " + resourceId + " is not found");
        String resourceProxyBuilderId = registry.getResourceProxyBuilder(resourceId);
        // A resource without a proxy builder adds no proxies of its own. Its children are built
        // with the same parent proxy, so the resource is skipped over in the proxy chain.
        if (resourceProxyBuilderId == null) {
            if (log.isDebugEnabled()) {
                log.debug("resource proxy builder for resource " + resourceId + " is not found");
            }
            Collection<String> resourceChildIds = registry.getResourceChildren(resourceId);
            for (String resourceChildId : resourceChildIds) {
                buildProxies(object, containerUid, resourceChildId, parentProxy, proxies, registry);
            }
        } else {
            RestrictionResourceProxyBuilder resourceProxyBuilder = registry.getProxyBuilder(resourceProxyBuilderId);
            requireNonNull(resourceProxyBuilder, () -> "resource proxy builder " + resourceProxyBuilderId + " is not found");
            // A builder may return several proxies for one object, for example one per element;
            // each one becomes the parent of a separate subtree of child proxies.
            for (RestrictionResourceProxy proxy : resourceProxyBuilder.build(object, containerUid, parentProxy, registry)) {
                // Proxies are keyed by id in a HashMap, so a later proxy with the same id replaces
                // an earlier one.
                proxies.put(proxy.getId(), proxy);
                // The children are built again for every proxy the builder returns, each time with
                // that proxy as the parent.
                Collection<String> resourceChildIds = registry.getResourceChildren(resourceId);
                for (String resourceChildId : resourceChildIds) {
                    buildProxies(object, containerUid, resourceChildId, proxy, proxies, registry);
                }
            }
        }
    }

    /**
     * Same as the four-argument overload, using the global registry.
     */
    public static List<SearchCriterion> getCriterions(Collection<RestrictionGroup> restrictionGroups, String userId, Collection<RestrictionResourcePropertyDynamicValueHandler> handlers) throws Exception {
        return getCriterions(restrictionGroups, userId, handlers, RestrictionResourcesRegistry.get());
    }

    /**
     * Gives one criterion for each top-level group that produces one, in the order of the groups.
     * Groups that yield null are dropped, so the list may be shorter than the input or empty.
     */
    public static List<SearchCriterion> getCriterions(Collection<RestrictionGroup> restrictionGroups, String userId, Collection<RestrictionResourcePropertyDynamicValueHandler> handlers, RestrictionResourcesRegistry registry) throws Exception {
        List<SearchCriterion> criterions = new ArrayList<>();
        for (RestrictionGroup restrictionGroup : restrictionGroups) {
            SearchCriterion criterion = getCriterion(restrictionGroup, userId, handlers, registry);
            if (criterion != null) {
                criterions.add(criterion);
            }
        }
        return criterions;
    }

    /**
     * Turns one group into a SearchCriterion. It returns null when the group gives no constraint:
     * an id is missing, something is not registered, the property is not queryable, or the handler
     * returned null. Composite groups are built from their non-null children only.
     */
    private static SearchCriterion getCriterion(RestrictionGroup restrictionGroup, String userId, Collection<RestrictionResourcePropertyDynamicValueHandler> handlers, RestrictionResourcesRegistry registry) throws Exception {
        log.debug(String.format("checking restriction group %s", restrictionGroup.getType()));
        if (restrictionGroup.getType() == RestrictionGroupType.SIMPLE) {
            RestrictionValue restrictionValue = (RestrictionValue) restrictionGroup.getValue();
            String propertyId = restrictionValue.getPropertyId();
            if (propertyId == null) {
                log.debug(String.format("property id of restriction value is null, returning null"));
                return null;
            }
            String conditionId = restrictionValue.getConditionId();
            if (conditionId == null) {
                log.debug(String.format("condition id of restriction value is null, returning null"));
                return null;
            }
            log.debug(String.format("checking restriction of property %s", propertyId));
            RestrictionResourceProperty property = registry.getProperty(propertyId);
            if (property == null) {
                log.debug(String.format("property %s is not registered, returning null", propertyId));
                return null;
            }
            RestrictionResourcePropertyCondition condition = registry.getCondition(conditionId);
            if (condition == null) {
                log.debug(String.format("condition %s is not registered, returning null", conditionId));
                return null;
            }
            // Only properties that implement RestrictionQueryable can contribute to a query; other
            // properties are left out of the search instead of failing it.
            if (property instanceof RestrictionQueryable) {
                log.debug(String.format("property %s is queryable", property.getId()));
                SearchCriterion criterion = null;
                if (restrictionValue.getValue() instanceof RestrictionValue.DynamicValue) {
                    log.debug(String.format("value of restriction value is dynamic value"));
                    RestrictionValue.DynamicValue dynamicValue = (RestrictionValue.DynamicValue) restrictionValue.getValue();
                    String dynamicValueHandlerId = dynamicValue.getHandlerId();
                    if (dynamicValueHandlerId == null) {
                        log.debug(String.format("dynamic value handler id is null, returning null"));
                        return null;
                    }
                    RestrictionResourcePropertyDynamicValueHandler dynamicValueHandler = Stream.concat(registry.getDynamicValueHandlers().stream(), handlers.stream()).filter(item -> item.getId().equals(dynamicValueHandlerId)).findFirst().orElse(null);
                    if (dynamicValueHandler == null) {
                        log.debug(String.format("dynamic value handler %s is not registered, returning null", dynamicValueHandlerId));
                        return null;
                    }
                    // Unlike the matching path, the handler receives no proxy, only the property,
                    // condition, value and user id. Exceptions from getQuery are not caught or
                    // logged here.
                    criterion = dynamicValueHandler.getQuery(property, condition, restrictionValue.getValue(), userId);
                } else {
                    log.debug(String.format("value of restriction value is simple value"));
                    String valueHandlerId = registry.getPropertyConditionValueHandler(propertyId, conditionId);
                    if (valueHandlerId == null) {
                        log.debug(String.format("value handler id is null, returning null"));
                        return null;
                    }
                    RestrictionResourcePropertyValueHandler valueHandler = registry.getValueHandler(valueHandlerId);
                    if (valueHandler == null) {
                        log.debug(String.format("value handler %s is not registered, returning null", valueHandlerId));
                        return null;
                    }
                    criterion = valueHandler.getQuery(property, condition, restrictionValue.getValue(), userId);
                }
                if (criterion != null) {
                    log.debug(String.format("criterion of property %s is not empty", property.getId()));
                    return criterion;
                } else {
                    log.debug(String.format("criterion of property %s is empty, returning null", property.getId()));
                    return null;
                }
            } else {
                log.debug(String.format("property %s is not queryable, returning null", property.getId()));
                return null;
            }
        } else if (restrictionGroup.getType() == RestrictionGroupType.NOT) {
            // Each child criterion is negated and the negations are ANDed, so NOT[a, b] becomes
            // and(not a, not b), which means neither child may hold. Children that produce no
            // criterion are skipped.
            List<SearchCriterion> criterions = new ArrayList<>();
            for (RestrictionGroup group : (List<RestrictionGroup>) restrictionGroup.getValue()) {
                SearchCriterion criterion = getCriterion(group, userId, handlers, registry);
                if (criterion != null) {
                    criterions.add(SearchCriterion.not(criterion));
                }
            }
            log.debug(String.format("restriction group %s collects %s criterions", restrictionGroup.getType(), String.valueOf(criterions.size())));
            // An AND is built even when every child was skipped, so a NOT group with no usable
            // children still returns the result of SearchCriterion.and with no arguments rather
            // than null.
            return SearchCriterion.and(criterions.toArray(new SearchCriterion[criterions.size()]));
        } else if (restrictionGroup.getType() == RestrictionGroupType.AND) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (RestrictionGroup group : (List<RestrictionGroup>) restrictionGroup.getValue()) {
                SearchCriterion criterion = getCriterion(group, userId, handlers, registry);
                if (criterion != null) {
                    criterions.add(criterion);
                }
            }
            log.debug(String.format("restriction group %s collects %s criterions", restrictionGroup.getType(), String.valueOf(criterions.size())));
            // Children without a criterion are left out of the conjunction, so they do not narrow
            // the search.
            return SearchCriterion.and(criterions.toArray(new SearchCriterion[criterions.size()]));
        } else if (restrictionGroup.getType() == RestrictionGroupType.OR) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (RestrictionGroup group : (List<RestrictionGroup>) restrictionGroup.getValue()) {
                SearchCriterion criterion = getCriterion(group, userId, handlers, registry);
                if (criterion != null) {
                    criterions.add(criterion);
                }
            }
            log.debug(String.format("restriction group %s collects %s criterions", restrictionGroup.getType(), String.valueOf(criterions.size())));
            // Children without a criterion are simply left out of the disjunction; the OR covers
            // only the children that produced criteria.
            return SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()]));
        } else {
            log.debug(String.format("restriction group %s is not supported, returning null", restrictionGroup.getType()));
        }
        return null;
    }

    /**
     * Throws a checked Exception instead of a NullPointerException and logs the message at error
     * level first.
     */
    private static void requireNonNull(Object object, Supplier<String> errorMessageSupplier) throws Exception {
        if (object == null) {
            // The supplier is only called on failure, so messages that concatenate ids cost
            // nothing on the success path.
            String errorMessage = errorMessageSupplier.get();
            if (log.isErrorEnabled()) {
                log.error(errorMessage);
            }
            throw new Exception(errorMessage);
        }
    }
}
