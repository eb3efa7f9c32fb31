/*
 * Serves asset RPC calls by handing each request to the AssetsStorage singleton, the published
 * modifications cache or the Hibernate storage registry. Every public method follows one pattern:
 * relabel the current thread, run checkContext from the base class, delegate, and turn any
 * Throwable from the delegate into a ServiceException with the cause attached. checkContext runs
 * outside the inner try, so a ServiceException it throws reaches the caller unwrapped and is not
 * logged here. The thread name is restored in a finally block, so it is put back on success and on
 * every exception path.
 */
package com.evtavan.xtrip.server.rpc.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rpc.service.AssetService;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCache;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class AssetServiceImpl extends BaseSecureServiceImpl implements AssetService {

	/**
	 * Runs a full search query for the given asset class. The BEGIN and END debug lines bracket
	 * only the storage call, so a BEGIN without a matching END in the log points at a failure
	 * inside AssetsStorage.
	 */
	@Override
	public <A extends BaseAsset> SearchResult<A> search(
			ServiceInvocationContext context, Class<A> assetClass,
			SearchQuery query) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-search");
		try {
			checkContext(context);
			try {
				log.debug("search() BEGIN cls="+assetClass.getName());
				SearchResult<A> r = AssetsStorage.get().search(assetClass, query);
				log.debug("search() END cls="+assetClass.getName());
				return r;
			} catch (Throwable t) {
				log.error(String.format("failed searching assets of type %s", assetClass.getName()), t);
				throw new ServiceException("failed searching assets", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Wraps a single-property lookup in a SearchResult so callers get the same shape as search. A
	 * hit gives totalCount 1 and one element in data, while a null from storage gives totalCount 0
	 * and empty data.
	 */
	@Override
	public <A extends BaseAsset> SearchResult<A> find(
			ServiceInvocationContext context, Class<A> assetClass, String propertyName,
			Object value) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-find");
		try {
			checkContext(context);
			try {
				log.debug("find() BEGIN cls="+assetClass.getName());
				try {
					// first, we try to use direct search; if it fails,
					// a general search query is used.
					SearchResult<A> r = new SearchResult<A>();
					A a = AssetsStorage.get().find(assetClass, propertyName, value);
					r.setTimestamp(new Date());
					r.setTotalCount(a == null ? 0 : 1);
					if (a != null) {
						r.getData().add(a);
					}
					log.debug("find() END cls="+assetClass.getName());
					return r;
				} catch (Throwable t) {
					SearchQuery query = new SearchQuery();
					query.getCriteria().getCriterions().add(SearchCriterion.eq(propertyName, value));
					return AssetsStorage.get().search(assetClass, query);
				}
			} catch (Throwable t) {
				log.error(String.format("failed findinf asset of type %s", assetClass.getName()), t);
				throw new ServiceException("failed searching assets", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}	
	
	/**
	 * Overload for projection queries that returns a ProjectionResult for the class rather than
	 * typed assets. It uses the same checks and error wrapping as the typed search.
	 */
	@Override
	public <A extends BaseAsset> ProjectionResult search(
			ServiceInvocationContext context, Class<A> assetClass,
			ProjectionQuery query) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-search");
		try {
			checkContext(context);
			try {
				log.debug("search() BEGIN cls="+assetClass.getName());
				ProjectionResult r = AssetsStorage.get().search(assetClass, query);
				log.debug("search() END cls="+assetClass.getName());
				return r;
			} catch (Throwable t) {
				log.error(String.format("failed searching assets of type %s", assetClass.getName()), t);
				throw new ServiceException("failed searching assets", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Returns the same asset instance it was given after AssetsStorage.save, so whatever state the
	 * storage leaves on that object is what the caller receives.
	 */
	@Override
	public <A extends BaseAsset> A save(ServiceInvocationContext context,
			A asset) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-save");
		try {
			checkContext(context);
			try {
				log.debug("save() BEGIN asset="+asset);
				AssetsStorage.get().save(asset);
				log.debug("save() END asset="+asset);
				return asset;
			} catch (Throwable t) {
				log.error(String.format("failed saving asset %s", asset), t);
				throw new ServiceException("failed saving asset", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		
	}
	
	/**
	 * Сохраняем несколько ассетов
	 */
	@Override
	public <A extends BaseAsset> List<A> saveMultiple(ServiceInvocationContext context,
			List<A> assets) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-saveMultiple");
		try {
			checkContext(context);
			try {
				log.debug("saveMultiple() BEGIN");
				// Saves the whole list in one storage call and hands back the same list reference.
				// A failure becomes one ServiceException for the batch, with no per-asset result.
				AssetsStorage.get().save(assets);
				log.debug("saveMultiple() END");
				return assets;
			} catch (Throwable t) {
				log.error(String.format("failed saving multiple assets"), t);
				throw new ServiceException("failed saving multiple assets", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		
	}	

	/**
	 * Deletes through AssetsStorage and returns nothing; on failure the asset's string form is
	 * logged before wrapping.
	 */
	@Override
	public <A extends BaseAsset> void delete(ServiceInvocationContext context,
			A asset) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-delete");
		try {
			checkContext(context);
			try {
				log.debug("delete() BEGIN asset="+asset);
				AssetsStorage.get().delete(asset);
				log.debug("delete() END asset="+asset);
			} catch (Throwable t) {
				log.error(String.format("failed deleting asset %s", asset), t);
				throw new ServiceException("failed deleting asset", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	@Override
	public CacheDataModification<AssetReference<?>> getModifications(ServiceInvocationContext context,
			Date timeStamp, Collection<String> classes) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-getModifications");
		try {
			checkContext(context);
			try {
				// Looks up the published modifications cache on each call and returns the changes
				// it reports since timeStamp for the named classes. Failures in the lookup and in
				// the query are both wrapped.
				return (Environment.getPublished(AssetsCacheServerModificationsCache.class)).getModifications(timeStamp, classes);
			} catch (Throwable t) {
				log.error("getModifications failed", t);
				throw new ServiceException("getModifications failed", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	@Override
	public Map<String, String> getMetadata(
			ServiceInvocationContext context) throws ServiceException {
		DebugUtil.setThreadName("AssetServiceImpl-getMetadata");
		try {
			checkContext(context);
			try {
				log.debug("getMetadata() BEGIN");
				Map<String,String> result = new HashMap<String, String>();
				// If fetching the registry throws, hpsr stays null and the call returns an empty
				// map instead of failing.
				HibernatePhysicalStorageRegistry hpsr = null;
				try {
					hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
				} catch (Exception e) {
				}
				if (hpsr != null) {
					// Adds one entry per asset data class known to the registry. The key is the
					// fully qualified class name, and the value is "Asset " followed by
					// MiscUtil.getSimpleClassName of that class.
					for (Class<?> cls : hpsr.getAssetDataClasses().keySet()) {
						result.put(cls.getName(), "Asset "+MiscUtil.getSimpleClassName(cls));
					}
				}
				log.debug("getMetadata() END");
				return result;
			} catch (Throwable t) {
				log.error("failed get metadata", t);
				throw new ServiceException("failed get metadata", t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

}
