/*
 * Serves as the real data source behind the advanced cached entity storage by passing each call to
 * the entity storage of LogicalStorage.get(). Every method records its start time and, in a
 * finally block, hands the elapsed time to reportDbQuery, so slow calls are reported even when
 * they throw. Each report carries an operation label, the parameters, and the entity's uid and
 * type. Delete by reference goes through this class's own load and delete(container), so one call
 * can produce up to three reports.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.cache.common.ReferenceActualizationResult;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECActualStorage;
import com.evtavan.xtrip.common.model.entity.parameters.BaseEntityStorageParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageIsAvailableParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageRollbackParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.threadactivity.ThreadActivityLog;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

public class AECServerActualStorage implements AECActualStorage{

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>>
			ProjectionResult search(Class<I> classEntity, ProjectionQuery query, EntityStorageSearchParameters parameters)
			throws Exception {
		long start=System.currentTimeMillis();
		try {
			// The projection search shares its label family with the plain search below but is
			// reported as "searchProjection" so the two can be told apart.
			return LogicalStorage.get().getEntityStorage().search(classEntity, query, parameters);
		}
		finally {
			reportDbQuery("searchProjection", start, parameters, null, classEntity);
		}
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>>
			SearchResult<I> search(Class<I> classEntity, SearchQuery query, EntityStorageSearchParameters parameters)
			throws Exception {
		long start=System.currentTimeMillis();
		try {
			return LogicalStorage.get().getEntityStorage().search(classEntity, query, parameters);
		}
		finally {
			reportDbQuery("search", start, parameters, null, classEntity);
		}
	}

	@Override
	public <E extends BaseEntity>
			EntityContainer<E> save(EntityContainer<E> etc, boolean withCheckPoint, EntityStorageSaveParameters parameters)
			throws Exception {
		long start=System.currentTimeMillis();
		try {
			// The storage call's own result is not used; the same container passed in is returned.
			LogicalStorage.get().getEntityStorage().save(etc, withCheckPoint, parameters);
			return etc;
		}
		finally {
			reportDbQuery("save", start, parameters, etc.getUid(), etc.getEntityType());
		}
	}

	@Override
	public <E extends BaseEntity>
			EntityContainer<E> rollback(EntityContainer<E> etc,
					int versionNumber, EntityStorageRollbackParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			LogicalStorage.get().getEntityStorage().rollback(etc, versionNumber, parameters);
			return etc;
		}
		finally {
			reportDbQuery("rollback", start, parameters, etc.getUid(), etc.getEntityType());
		}
	}

	@Override
	public <E extends BaseEntity> EntityContainer<E> load(Class<E> entityType, String uid, Integer versionNumber) throws Exception {
		long start=System.currentTimeMillis();
		try {
			// Version loads build fresh default load parameters here.
			return LogicalStorage.get().getEntityStorage().load(entityType, uid, versionNumber, new EntityStorageLoadParameters());
		}
		finally {
			// With null parameters, reportDbQuery labels this call as going to master.
			reportDbQuery("loadVersion", start, null, uid, entityType);
		}
	}
	
	@Override
	public <E extends BaseEntity> EntityContainer<E> load(EntityReference<E> ref, EntityStorageLoadParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			return LogicalStorage.get().getEntityStorage().load(ref, parameters);
		}
		finally {
			reportDbQuery("load", start, parameters, ref.getUid(), ref.getType());
		}
	}
	
	@Override
	public <E extends BaseEntity>
			boolean isAvailable(Class<E> entityType, String uid, EntityStorageIsAvailableParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			return LogicalStorage.get().getEntityStorage().isAvailable(entityType, uid, parameters);
		}
		finally {
			reportDbQuery("isAvailable", start, parameters, uid, entityType);
		}
	}
	
	@Override
	public <E extends BaseEntity> void delete(EntityReference<E> ref, EntityStorageDeleteParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			// Loads through this class, so the load is timed and reported on its own as "load"
			// before any deletion.
			EntityContainer<E> ctr=load(ref, new EntityStorageLoadParameters());
			// A reference that loads to null deletes nothing, but "deleteReference" is still
			// reported.
			if (ctr!=null) {
				// Delegates to delete(container), which adds its own "deleteContainer" report; a
				// successful delete by reference thus yields load, deleteContainer and
				// deleteReference entries.
				delete(ctr, parameters);
			}
		}
		finally {
			reportDbQuery("deleteReference", start, parameters, ref.getUid(), ref.getType());
		}
	}
	
	@Override
	public <E extends BaseEntity>
			ReferenceActualizationResult<E> actualizeReference(EntityReference<E> ref, EntityStorageActualizeParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			return LogicalStorage.get().getEntityStorage().actualizeReference(ref, parameters);
		}
		finally {
			reportDbQuery("actualizeReference", start, parameters, ref.getUid(), ref.getType());
		}
	}
	
	@Override
	public <E extends BaseEntity, T extends BaseEntity>
			ReferenceActualizationResult<T> actualizeNestedReference(NestedEntityReference<E, T> ref, EntityStorageActualizeParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			return LogicalStorage.get().getEntityStorage().actualizeNestedReference(ref, parameters);
		}
		finally {
			// Nested references are reported with the nested entity's uid and type, not the
			// owner's.
			reportDbQuery("actualizeNestedReference", start, parameters, ref.getNestedEntityUid(), ref.getNestedEntityType());
		}
	}
	
	@Override
	public <E extends BaseEntity> void delete(EntityContainer<E> etc, EntityStorageDeleteParameters parameters) throws Exception {
		long start=System.currentTimeMillis();
		try {
			LogicalStorage.get().getEntityStorage().delete(etc, parameters);
		}
		finally {
			reportDbQuery("deleteContainer", start, parameters, etc.getUid(), etc.getEntityType());
		}
	}
	
	private static void reportDbQuery(String operation, long start, BaseEntityStorageParameters<?> parameters, String uid, Class<?> type) {
		// Reports only when the log is enabled and elapsed time is strictly greater than the
		// minimum; a call lasting exactly the minimum is not reported.
		if (ThreadActivityLog.isEnabled() && System.currentTimeMillis()-start>ThreadActivityLog.getMinDuration()) {
        	StringBuilder sb=new StringBuilder();
        	sb.append("db.query ");
        	sb.append(operation);
        	sb.append(" @");
        	// "slave" is chosen only when the context maps "irrelevance-tolerant-query" to
        	// Boolean.TRUE; null parameters, a null context, a missing key or any other value give
        	// "master".
        	if (parameters!=null&&parameters.getContext()!=null&&Boolean.TRUE.equals(parameters.getContext().get("irrelevance-tolerant-query"))) {
        		sb.append("slave");
        	}
        	else {
        		sb.append("master");
        	}
        	sb.append(" (");
        	// Elapsed time is read again here, so the printed value can be slightly larger than
        	// the one that passed the threshold.
        	sb.append(System.currentTimeMillis()-start);
        	sb.append(" ms)\ndetails: uid=");
        	sb.append(uid);
        	sb.append(", type=");
        	sb.append(MiscUtil.getSimpleClassName(type));
        	ThreadActivityLog.reportStackTrace(sb.toString());
		}
	}
}
