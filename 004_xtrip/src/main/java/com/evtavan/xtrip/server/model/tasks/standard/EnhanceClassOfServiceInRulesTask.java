/*
 * Extends the service class restrictions in stored rule sets so that each standard class also
 * admits its premium counterpart. findReferences walks the meta registry to find, for each root
 * entity type, the property paths that lead from that root to RuleSet values. collectUids lists
 * the stored root entities through their indexes. doJob then resolves each root entity and gathers
 * rule sets along its paths with getRuleSets and collectRuleSets. It patches SERVICE_CLASSES
 * restrictions in place and saves the container only when a list grew. The XML and configuration
 * hooks are empty.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.EntityCollection;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.meta.Property;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Introspectable;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class EnhanceClassOfServiceInRulesTask extends BaseLongRunningTask<Serializable> {

    @Override
    public void configure(Serializable configuration) throws Exception {
    }

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// Keys are root entity type ids, used below as class names. Each value holds paths of
		// property or collection ids, ordered from the root down to the RuleSet.
		Map<String, List<List<String>>> data = findReferences(RuleSet.class.getName());
		int i = 0;
		for (Map.Entry<String, List<List<String>>> entry : data.entrySet()) {
			Class<BaseEntity> entityClass = (Class<BaseEntity>)Class.forName(entry.getKey());
			List<List<String>> paths = entry.getValue();
			// Uids come from every index of the root type and are collected once per type.
			Set<String> uids = collectUids(entry.getKey());
			int j = 0;
			for (String uid : uids) {
				EntityContainer<BaseEntity> container = EntityStorage.get().resolve(new EntityReference<>(uid, entityClass, null));
				boolean modified = false;
				// All paths for this type are applied to the same entity, and the result set keeps
				// each rule set once.
				for (RuleSet ruleSet : getRuleSets(container.getEntity(), paths)) {
					if (ruleSet != null
							&& ruleSet.getRules() != null) {
						for (RuleSettings rs : ruleSet.getRules()) {
							for (RuleRestriction rr : rs.getRestrictions()) {
								// Only restrictions on the SERVICE_CLASSES property are touched.
								// Their value is treated as a mutable list of ClassOfService and
								// extended in place.
								if ("SERVICE_CLASSES".equals(rr.getProperty().getId())) {
									if (rr.getValue() != null) {
										List<ClassOfService> value = (List<ClassOfService>)rr.getValue();
										// Each standard class adds its premium partner only if it
										// is missing. For example, [ECONOMY, BUSINESS] becomes
										// [ECONOMY, BUSINESS, PREMIUM, PREMIUM_BUSINESS], and a
										// second run finds both present and leaves modified false.
										if (value.contains(ClassOfService.ECONOMY)
												&& !value.contains(ClassOfService.PREMIUM)) {
											value.add(ClassOfService.PREMIUM);
											modified = true;
										}
										if (value.contains(ClassOfService.BUSINESS)
												&& !value.contains(ClassOfService.PREMIUM_BUSINESS)) {
											value.add(ClassOfService.PREMIUM_BUSINESS);
											modified = true;
										}
										if (value.contains(ClassOfService.FIRST)
												&& !value.contains(ClassOfService.PREMIUM_FIRST)) {
											value.add(ClassOfService.PREMIUM_FIRST);
											modified = true;
										}
									}
								}
							}
						}
					}
				}
				// Unchanged entities are not saved, so a rerun writes nothing for rule sets
				// already patched.
				if (modified) {
					container.getVersionInfo().setDataSource("EnhanceClassOfServiceInRulesProcessTask");
					EntityStorage.get().save(container, true);
				}
				// i and j are zero-based, so the first entity of the first type logs as 0 of the
				// total.
				this.log.debug(String.format("entity %s (%d of %d) uid %s (%d of %d) modified=%s",
						entry.getKey(),
						i,
						data.size(),
						uid,
						j,
						uids.size(),
						Boolean.toString(modified)));
				j++;
			}
			i++;
		}
		callback.taskFinished();
    }

	@Override
	public void fromXML(Element elm) throws Exception {
		
	}

	@Override
	public L10nMessage getDescription() {
		// The description is built from a literal text rather than a Messages key.
		return L10nResourcesManager.createL10nMessage("Внедрение премиум классов обслуживания");
	}

	@Override
	public void toXML(Element elm) throws Exception {

	}

    /**
     * Returns, for each root entity type, the paths from it to values of type entityId. Example:
     * root R has property a of non-root type X, and X has property b of type entityId. The
     * recursive call for X returns {R: [[a]]}, and appending b gives {R: [[a, b]]}.
     */
    private static Map<String, List<List<String>>> findReferences(String entityId) {
        Map<String, List<List<String>>> data = new HashMap<>();
        Collection<EntityType> ets = MetaRegistry.get().getEntities().values();
        for (EntityType et : ets) {
            // A property declared on a type also belongs to each of its descendant types, so every
            // one of them gets its own paths.
            Set<String> entities = findAllChildren(et.getId());
            entities.add(et.getId());
            Set<Property> properties = et.getProperties().values().stream()
                    .filter(p -> p.getType().equals(entityId))
                    .collect(Collectors.toSet());
            if (!properties.isEmpty()) {
                for (Property property : properties) {
                    entities.stream()
                            .forEach((String entity) -> {
                                // A root type ends the path with the matching id. A nested type is
                                // traced further up by recursion, and the id is appended to each
                                // returned path, so the order stays root first.
                                if (MetaRegistryHelper.getEntityType(entity).isRoot()) {
                                    if (!data.containsKey(entity)) {
                                        data.put(entity, new ArrayList<>());
                                    }
                                    data.get(entity).add(new ArrayList(Collections.singletonList(property.getId())));
                                } else {
                                    Map<String, List<List<String>>> subdata = findReferences(entity);
                                    for (Map.Entry<String, List<List<String>>> entry : subdata.entrySet()) {
                                        if (!data.containsKey(entry.getKey())) {
                                            data.put(entry.getKey(), new ArrayList<>());
                                        }
                                        entry.getValue().stream()
                                                .forEach((List<String> path) -> {
                                                    path.add(property.getId());
                                                    data.get(entry.getKey()).add(path);
                                                });
                                    }
                                }
                            });
                }
            }
            // Collections whose element type is entityId are handled like properties, with the
            // collection id as the path step.
            Set<EntityCollection> collections = et.getCollections().values().stream()
                    .filter(ec -> ec.getElementType().equals(entityId))
                    .collect(Collectors.toSet());
            if (!collections.isEmpty()) {
                for (EntityCollection collection : collections) {
                    entities.stream()
                            .forEach((String entity) -> {
                                if (MetaRegistryHelper.getEntityType(entity).isRoot()) {
                                    if (!data.containsKey(entity)) {
                                        data.put(entity, new ArrayList<>());
                                    }
                                    data.get(entity).add(new ArrayList(Collections.singletonList(collection.getId())));
                                } else {
                                    Map<String, List<List<String>>> subdata = findReferences(entity);
                                    for (Map.Entry<String, List<List<String>>> entry : subdata.entrySet()) {
                                        if (!data.containsKey(entry.getKey())) {
                                            data.put(entry.getKey(), new ArrayList<>());
                                        }
                                        entry.getValue().stream()
                                                .forEach((List<String> path) -> {
                                                    path.add(collection.getId());
                                                    data.get(entry.getKey()).add(path);
                                                });
                                    }
                                }
                            });
                }
            }
        }
        return data;
    }

    /**
     * Returns all direct and indirect descendants found through extendsId, not including entityId
     * itself; the caller adds that itself.
     */
    private static Set<String> findAllChildren(String entityId) {
        Set<String> immediateChildren = MetaRegistry.get().getEntities().values().stream()
                .filter(et -> entityId.equals(et.getExtendsId()))
                .map(et -> et.getId())
                .collect(Collectors.toSet());
        Set<String> result = new HashSet<>();
        result.addAll(immediateChildren);
        immediateChildren.stream()
                .forEach(child -> result.addAll(findAllChildren(child)));
        return result;
    }

    /**
     * Gathers the uids of the containers behind every index of the type; the set drops uids that
     * appear in several indexes.
     */
    private static Set<String> collectUids(String entityId) throws Exception {
        Set<String> result = new HashSet<>();
        for (IndexType indexType : MetaRegistryHelper.getIndexes(MetaRegistryHelper.getEntityType(entityId))) {
            SearchQuery query = new SearchQuery();
            // Asks for containerUid as the preferred property; only the source uid is read from
            // each result.
            query.getPreferredProperties().add("containerUid");
            List<EntityIndex<BaseEntity>> data = EntityStorage.get().search((Class<EntityIndex<BaseEntity>>)Class.forName(indexType.getId()), query).getData();
            for (EntityIndex idx : data) {
                result.add(idx.getSource().getUid());
            }
        }
        return result;
    }

    /**
     * Merges the rule sets found along every path into one set, so a rule set reached by two paths
     * is patched once.
     */
    private Collection<RuleSet> getRuleSets(BaseEntity entity, List<List<String>> paths) {
        Set<RuleSet> result = new HashSet<>();
        for (List<String> path : paths) {
            collectRuleSets(entity, path, 0, result);
        }
        return result;
    }

    /**
     * Walks one path from obj. A null ends the branch, a collection fans out over its elements at
     * the same step, and at the end of the path the value is cast to RuleSet. Example: for path
     * [a, b] where a holds a list of two items, each item's b is collected, giving up to two rule
     * sets.
     */
    private static void collectRuleSets(Object obj, List<String> path, int index, Set<RuleSet> result) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Collection) {
            for (Object elm : (Collection<?>)obj) {
                collectRuleSets(elm, path, index, result);
            }
            return;
        }
        if (index == path.size()) {
            result.add((RuleSet)obj);
            return;
        }
        // Each step reads the named property through Introspectable and moves one position along
        // the path.
        collectRuleSets(((Introspectable)obj).getValue(path.get(index)), path, index + 1, result);
    }

}
