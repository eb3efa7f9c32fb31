/*
 * Stores assets through Hibernate by turning each asset into its registered data entity and back.
 * The constructor records which asset classes have byte[] properties. With blob cleanup on, those
 * properties are nulled before saving, and searches return only uids for such assets. loadAsset
 * places the loaded entity in the result context, and saveAsset and deleteAsset reuse it through
 * toAssetData, so the session is not queried again. Every method casts the storage session to the
 * Hibernate session type.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.FilterQuery;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.common.SearchQueryHelper;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Criteria;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernateAssetStorage implements AssetPhysicalStorage {

	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * When true, byte[] properties are nulled before each save, and search results for assets that
	 * have them carry only the uid.
	 */
	private final boolean cleanupBlobs;

	/**
	 * A separate logger with the .UPDATE suffix, so that save and delete tracing can be enabled on
	 * its own.
	 */
	private final Logger updateLog = LoggerFactory.getLogger(getClass().getName() + ".UPDATE");

	/**
	 * Used only to label the debug messages for saves and deletes.
	 */
	private String storageId;

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	// asset class -> names of byte[] properties of its data class
	private final Map<Class<?>, Set<String>> assetsWithBlobs = new HashMap<Class<?>, Set<String>>();

	/**
	 * Scans every registered data class for bean properties typed byte[]. For example, a data
	 * class with a byte[] property named photo maps its asset class to the set {photo}. Only
	 * classes with at least one such property get an entry, so containsKey serves as the blob test
	 * elsewhere.
	 */
	public HibernateAssetStorage(boolean blobCleaner) {
		this.cleanupBlobs = blobCleaner;
		for (Map.Entry<Class<?>, Class<?>> item : (Environment
				.getPublished(HibernatePhysicalStorageRegistry.class)).getAssetDataClasses().entrySet()) {
			Class<?> dataClass = item.getValue();
			for (PropertyDescriptor d : PropertyUtils.getPropertyDescriptors(dataClass)) {
				if (byte[].class.equals(d.getPropertyType())) {
					Set<String> set = assetsWithBlobs.get(item.getKey());
					if (set == null) {
						set = new HashSet<String>();
						assetsWithBlobs.put(item.getKey(), set);
					}
					set.add(d.getName());
				}
			}
		}
	}

	@Override
	public <A extends BaseAsset> SearchResult<A> searchAssets(final Class<A> assetClass, final SearchQuery query,
			final PhysicalStorageSession ps) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(() -> {
			SearchResult<? extends BaseAssetData<A>> searchResult = SearchQueryHelper.execute(getSession(ps),
					(Environment.getPublished(HibernatePhysicalStorageRegistry.class))
							.getAssetDataClass(assetClass),
					null, query, false);
			SearchResult<A> result = new SearchResult<A>();
			result.setTimestamp(searchResult.getTimestamp());
			result.setTotalCount(searchResult.getTotalCount());
			// Without blob cleanup, each entity is turned into an asset limited to the query's
			// preferred properties.
			for (BaseAssetData<A> item : searchResult.getData()) {
				if (cleanupBlobs && assetsWithBlobs.containsKey(assetClass)) {
					// blobs are not stored, so only the uid is returned
					A emtyAsset = assetClass.newInstance();
					emtyAsset.setUid(item.getUid());
					result.getData().add(emtyAsset);
				} else {
					result.getData().add(item.toAsset(query.getPreferredProperties()));
				}
			}
			// Copies the filter values for each requested filter property from the raw result onto
			// the converted result.
			for (FilterQuery filter : query.getFilters()) {
				result.getFilter(filter.getProperty())
						.addAll(searchResult.getFilter(filter.getProperty()));
			}
			return result;
		});
	}

	@Override
	public <A extends BaseAsset> ProjectionResult searchAssets(final Class<A> assetClass, final ProjectionQuery query,
			final PhysicalStorageSession ps) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(() -> {
			ProjectionResult result = new ProjectionResult();
			// Only row-count and simple projections add an alias; any other kind is skipped. Alias
			// order follows query order, and column values are matched to aliases by that
			// position.
			for (Projection prj : query.getProjections()) {
				if ((Object) prj instanceof Projection.RowCountProjection) {
					result.getAliases().add(((Projection.RowCountProjection) (Object) prj).getAlias());
				} else if ((Object) prj instanceof Projection.SimpleProjection) {
					result.getAliases().add(((Projection.SimpleProjection) (Object) prj).getAlias());
				}
			}
			// With no aliases, no query runs, and an empty result is returned after a warning.
			if (result.getAliases().isEmpty()) {
				log.warn("no resulting projections defined in query " + query);
				return result;
			}
			List<?> data = SearchQueryHelper.execute(getSession(ps),
					(Environment.getPublished(HibernatePhysicalStorageRegistry.class))
							.getAssetDataClass(assetClass),
					null, query, false);
			// With one projection, each row is a single scalar, for example a count of 42, which
			// becomes {alias=42}. With several projections, each row is an Object[] whose elements
			// pair up with the aliases by index.
			if (result.getAliases().size() == 1) {
				String alias = result.getAliases().get(0);
				for (Object obj : data) {
					result.getData().add(Collections.singletonMap(alias, obj));
				}
			} else {
				for (Object obj : data) {
					Object[] arr = (Object[]) obj;
					// If a row's width differs from the alias count, the whole read fails.
					if (arr.length != result.getAliases().size()) {
						throw new IllegalStateException("illegal size of projection data");
					}
					Map<String, Object> map = new HashMap<String, Object>();
					for (int i = 0; i < arr.length; i++) {
						map.put(result.getAliases().get(i), arr[i]);
					}
					result.getData().add(map);
				}
			}
			return result;
		});
	}

	Session getSession(PhysicalStorageSession ps) {
		// The session must be the Hibernate implementation; any other type fails the cast with
		// ClassCastException.
		return ((HibernateSessionManager.HibernatePhysicalStorageSession) ps).getSession();
	}

	@Override
	public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData,
			PhysicalStorageSession ps) throws Exception {
		BaseAssetData<A> assetData = toAssetData(asset, ps);
		// saveOrUpdate throws NonUniqueObjectException when another instance with the same id is
		// already attached. merge then copies this state onto the attached instance, and that
		// instance is the one saved.
		try {
			getSession(ps).saveOrUpdate(assetData);
		} catch (NonUniqueObjectException e) {
			assetData = (BaseAssetData<A>) getSession(ps).merge(assetData);
			getSession(ps).saveOrUpdate(assetData);
		}
		// The guard keeps the message from being formatted when debug logging is off. Assets whose
		// getAsset is null are saved but not logged.
		if (updateLog.isDebugEnabled() && asset.getAsset() != null) {
			updateLog.debug(String.format("storage %s: saved asset %s uid = %s modified = %s", storageId,
					asset.getAsset().getClass(), asset.getAsset().getUid(), asset.getAsset().getModified()));
		}
	}

	@Override
	public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession ps) throws Exception {
		// The entity is resolved through toAssetData first, so it is always an instance the
		// session can delete, whether taken from the context, loaded or newly built.
		getSession(ps).delete(toAssetData(asset, ps));
		if (updateLog.isDebugEnabled() && asset.getAsset() != null) {
			updateLog.debug(String.format("storage %s: deleted asset %s uid = %s", storageId, asset.getAsset().getClass(),
					asset.getAsset().getUid()));
		}
	}

	@Override
	public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(final Class<A> assetClass, final String uid,
			final PhysicalStorageSession ps) throws Exception {
		return HibernatePhysicalStorageHelper.tryRead(() -> {
			@SuppressWarnings("unchecked")
			BaseAssetData<A> data = (BaseAssetData<A>) getSession(ps)
					.get((Environment.getPublished(HibernatePhysicalStorageRegistry.class))
							.getAssetDataClass(assetClass), uid);
			// A missing row gives null rather than an empty result.
			if (data == null) {
				return null;
			}
			PhysicalAssetData<A> result = new PhysicalAssetData<A>();
			// An empty preferred-property set is passed, which is different from the search path
			// that passes the query's preferences.
			A asset = data.toAsset(Collections.<String> emptySet());
			result.setAsset(asset);
			// The entity is kept under its uid, so a later save or delete with this result finds
			// it and skips another session lookup.
			result.getContext().put(data.getUid(), data);
			return result;
		});
	}

	private <A extends BaseAsset> BaseAssetData<A> toAssetData(PhysicalAssetData<A> data, PhysicalStorageSession ps)
			throws Exception {
		BaseAssetData<A> assetData = null;
		// Looks for the entity in three places in turn: a context entry whose uid equals the
		// asset's uid, then session.get, then a new instance. Context values of another type or
		// uid are skipped.
		for (Object obj : data.getContext().values()) {
			if (obj instanceof BaseAssetData) {
				@SuppressWarnings("unchecked")
				BaseAssetData<A> cached = (BaseAssetData<A>) obj;
				if (cached.getUid().equals(data.getAsset().getUid())) {
					assetData = cached;
					break;
				}
			}
		}
		HibernatePhysicalStorageRegistry registry = (Environment
				.getPublished(HibernatePhysicalStorageRegistry.class));
		Class<? extends BaseAssetData<? extends BaseAsset>> clazz = registry.getAssetDataClass(data.getAsset().getClass());
		if (assetData == null) {
			assetData = (BaseAssetData<A>) getSession(ps).get(clazz, data.getAsset().getUid());
		}
		if (assetData == null) {
			assetData = (BaseAssetData<A>) clazz.newInstance();
		}
		// Whatever its source, the entity is overwritten with the asset's current state before it
		// is returned.
		assetData.fromAsset(data.getAsset());
		// Blob fields are cleared by reflection among the fields declared directly on the data
		// class. A property is cleared only when a declared field has exactly its name.
		if (cleanupBlobs) {
			Set<String> set = assetsWithBlobs.get(data.getAsset().getClass());
			if (set != null) {
				for (String item : set) {
					for (Field field : clazz.getDeclaredFields()) {
						if (field.getName().equals(item)) {
							field.setAccessible(true);
							field.set(assetData, null);
							break;
						}
					}
				}
			}
		}
		return assetData;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <A extends BaseAsset> List<String> getAssetUids(Class<A> assetClass, Date minDate, Date maxDate,
			SortOrder sortOrder, Integer maxCount, PhysicalStorageSession ps) throws Exception {
		Class<? extends BaseAssetData<A>> dataClass = (Environment
				.getPublished(HibernatePhysicalStorageRegistry.class)).getAssetDataClass(assetClass);
		Criteria crit = getSession(ps).createCriteria(dataClass.getName());
		// Filters on modified, with minDate inclusive and maxDate exclusive: bounds of 1 and 2
		// January keep rows modified on 1 January and drop those at midnight on 2 January. A null
		// bound adds no restriction.
		String datePropertyName = "modified";
		if (minDate != null)
			crit.add(Restrictions.ge(datePropertyName, minDate));
		if (maxDate != null)
			crit.add(Restrictions.lt(datePropertyName, maxDate));
		// Any other sort order, null included, leaves the order to the database.
		if (sortOrder == SortOrder.ASC)
			crit.addOrder(Order.asc(datePropertyName));
		else if (sortOrder == SortOrder.DESC)
			crit.addOrder(Order.desc(datePropertyName));
		// Only uid values are selected, so crit.list returns strings that are copied into a new
		// list.
		crit.setProjection(Projections.property("uid"));
		if (maxCount != null)
			crit.setMaxResults(maxCount);
		return new ArrayList<String>(crit.list());
	}

	@SuppressWarnings("unchecked")
	@Override
	public <A extends BaseAsset> boolean isAssetExist(Class<A> assetClass, String uid, PhysicalStorageSession ps)
			throws Exception {
		// HQL on the registered entity name, with the uid bound as a parameter rather than
		// concatenated into the query.
		String queryStr = "SELECT count(*) FROM "
				+ (Environment.getPublished(HibernatePhysicalStorageRegistry.class))
						.getAssetDataClass(assetClass).getName() + " WHERE uid=:uid";
		Query qry = getSession(ps).createQuery(queryStr);
		qry.setString("uid", uid);
		List<?> list = qry.list();
		// The asset exists when the count row is present and greater than zero.
		return !list.isEmpty() && ((Number) list.get(0)).intValue() > 0;
	}
}
