/*
 * Rebuilds the stored index data of one physical storage over a time range. The range is split
 * into fixed-hour parts, and one job for each part and type pair runs on a thread pool. doJob
 * takes the range start from the configuration or from getDate, builds the parts newest first, and
 * hands each pair to processEntityType. That call either regenerates an entity's indexes through
 * its index handlers or saves each asset back. Each record is written in its own transaction, and
 * errors are either reported as events or, with stop-on-error, end the task. Progress, the
 * finished range and the already wiped index classes go through toXML and fromXML, so a resumed
 * run continues from the finished range.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.ReindexIndexStorageTaskConfiguration;
import com.evtavan.xtrip.common.model.tasks.RepairSecondaryStorageTaskConfiguration;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

/**
 * State shared between runs lives in instance fields that pool threads and toXML both read and
 * write.
 */
public class ReindexIndexStorageTask extends BaseLongRunningTask<ReindexIndexStorageTaskConfiguration>{

	/**
	 * Volatile because configure or fromXML sets it, and pool threads started in doJob and getDate
	 * then read it.
	 */
	protected volatile ReindexIndexStorageTaskConfiguration config;

	/**
	 * Parts in newest-first order. Null until doJob builds it, and fromXML does not restore it, so
	 * a restored task rebuilds it from doneTo.
	 */
	private List<Part> partList = null;

	/**
	 * Total of part and type jobs over the whole task; -1 means not yet known. It only grows, so a
	 * resumed run with fewer parts keeps the first run's total for progress.
	 */
	private int totalCount = -1;

	/**
	 * Jobs counted as done before this run. doJob derives it as totalCount minus this run's jobs,
	 * and toXML raises it by one per finished part.
	 */
	private int doneCount = 0;

	/**
	 * Lower bound of the newest stretch of fully finished parts; when set, it becomes the end of
	 * the range on the next run.
	 */
	private Date doneTo = null;

	/**
	 * Index classes already wiped by deleteAllEntityIndexes; the set also serves as the lock for
	 * that wipe.
	 */
	private final Set<Class<?>> deletedIndexesClasses = new HashSet<Class<?>>();

	/**
	 * Runs the job directly on the calling thread with the given callback.
	 */
	public void test(LongRunningTask.EventsCallback callback) throws Exception {
		doJob(callback);
	}

	@Override
	public void configure(ReindexIndexStorageTaskConfiguration configuration) throws Exception {
		config = configuration;
	}

	/**
	 * Resolves the configured storage uid through LogicalStorageRegistry and fails with
	 * IllegalStateException if the uid is absent or not registered, before any worker starts.
	 */
	protected PhysicalStorage getStorage() {
		LogicalStorageRegistry registry = LogicalStorageRegistry.get();
		String uid = config.getStorageUid();
		if (uid == null) {
			throw new IllegalStateException("Storage not defined");
		}
		PhysicalStorage storage = registry.getStorage(uid);
		if (storage == null) {
			throw new IllegalStateException("Storage not found: " + uid);
		}
		return storage;
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.ReindexIndexSorageTask_description);
	}

	/**
	 * Splits [configDate, date] into parts of the configured hours (24 if not positive), walking
	 * back from date so the list is newest first and the oldest part is clipped to configDate.
	 * With configDate Mon 00:00, date Tue 06:00 and 24 hours, the first part is (Mon 06:00, Tue
	 * 06:00). The next start would be Sun 06:00, which is clipped, giving (Mon 00:00, Mon 06:00),
	 * and the loop ends. A null configDate gives no parts; a null date means now.
	 */
	protected List<Part> getPartList(Date configDate, Date date) throws Exception {
		List<Part> result = new ArrayList<Part>();
		if (configDate == null) {
			return result;
		}
		int hours = (config.getHours() > 0) ? config.getHours() : 24;
		Calendar current = Calendar.getInstance();
		if (date != null) {
			current.setTime(date);
		}

		Calendar next = Calendar.getInstance();
		// Ends once current is at or before configDate, so a date at or before configDate yields
		// an empty list.
		while (current.getTimeInMillis() > configDate.getTime()) {
			next.setTimeInMillis(current.getTimeInMillis());
			next.add(Calendar.HOUR, -hours);
			if (next.getTimeInMillis() < configDate.getTime()) {
				next.setTimeInMillis(configDate.getTime());
			}
			result.add(new Part(next.getTime(), current.getTime()));
			current.add(Calendar.HOUR, -hours);
		}
		return result;
	}

	/**
	 * Finds the range start when none is configured. Each type's newest record date is read in
	 * parallel, and the earliest of these dates is returned, or null if no type has records or
	 * every lookup fails.
	 */
	protected Date getDate(final boolean isUsedCreateDate, final LongRunningTask.EventsCallback callback) throws Exception {
		Collection<Class<?>> entityTypeList = getEntityTypeList();
		// These two types are left out of the date search only; doJob asks getEntityTypeList again
		// and does not remove them.
		entityTypeList.remove(PhysicalBulkDictionaryData.class);
		entityTypeList.remove(RepairSecondaryStorageTaskConfiguration.DBPropertiesType.class);
		final PhysicalStorage storage = getStorage();

		Date result = null;
		// A thread-safe collection, because workers add to it concurrently.
		final Collection<Date> dateList = new LinkedBlockingDeque<Date>();
		ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(), (config.getThreadCount() > 0) ? config.getThreadCount() : 1);
		// One count per type. Every worker counts down in finally, so the await below ends even
		// when a worker returns early on stop or fails.
		final CountDownLatch countDown = new CountDownLatch(entityTypeList.size());
		try {
			for (final Class<?> entityType : entityTypeList) {
				service.submit(new Runnable() {
					@Override
					public void run() {
						try {
							if (isToBeStopped()) {
								return;
							}

							PhysicalStorageSession session = storage.createSession(null);
							try {
								Date typeDate = getEntityTypeDate(storage, session, entityType, isUsedCreateDate);
								if (typeDate != null) {
									dateList.add(typeDate);
								}
							} finally {
								session.close();
							}
						} catch (Throwable t) {
							log.error("error in task", t);
							callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", entityType.getName(), t.toString()));
							// A worker skips stop() once a stop has already been requested.
							if (config.isStopOnError() && !isToBeStopped()) {
								log.debug("stop task");
								try {
									stop();
								} catch (Exception e) {
									log.error("unable to stop task", e);
									callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
								}
							}
						} finally {
							countDown.countDown();
						}
					}
				});
			}
			countDown.await();
		} finally {
			service.dispose();
		}

		// Keeps the earliest of the per-type dates.
		for (Date typeDate : dateList) {
			if (typeDate != null) {
				if ((result == null) || result.after(typeDate)) {
					result = typeDate;
				}
			}
		}

		return result;
	}

	/**
	 * Dispatches by class; a class that is both BaseEntity and BaseAsset is handled as an entity,
	 * and any other class fails with IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	protected Date getEntityTypeDate(PhysicalStorage storage, PhysicalStorageSession session, Class<?> clazz, boolean isUsedCreateDate) throws Exception {
		if (BaseEntity.class.isAssignableFrom(clazz)) {
			return getEntityStorageDate(storage, session, (Class<BaseEntity>) clazz, isUsedCreateDate);
		}
		if (BaseAsset.class.isAssignableFrom(clazz)) {
			return getAssetStorageDate(storage, session, (Class<BaseAsset>) clazz);
		}
		throw new IllegalArgumentException("Wrong class for reindex task: " + clazz);
	}

	/**
	 * Asks for a single uid in descending order, passing the configured create-date flag, then
	 * loads that entity and returns its created or modified date. Returns null when the type has
	 * no entities or the entity cannot be loaded.
	 */
	protected <T extends BaseEntity> Date getEntityStorageDate(PhysicalStorage storage, PhysicalStorageSession session, Class<T> clazz, boolean isUsedCreateDate) throws Exception {
		EntityPhysicalStorage entityPhysicalStorage = storage.getEntityStorage();
		List<String> uidList = entityPhysicalStorage.getEntityUids(clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, session);
		Date date = null;
		if (uidList.size() >= 1) {
			PhysicalEntityData<T> entity = entityPhysicalStorage.loadEntity(clazz, uidList.get(0), null, session);
			date = (entity != null) ? (isUsedCreateDate ? entity.getCreated() : entity.getModified()) : null;
		}
		return date;
	}

	/**
	 * Same lookup for assets: it takes the first uid in descending order and returns that asset's
	 * modified date, or null when the type has no assets.
	 */
	protected <A extends BaseAsset> Date getAssetStorageDate(PhysicalStorage storage, PhysicalStorageSession session, Class<A> clazz) throws Exception {
		AssetPhysicalStorage primaryAssetPhysicalStorage = storage.getAssetStorage();
		List<String> uidList = primaryAssetPhysicalStorage.getAssetUids(clazz, null, null, SortOrder.DESC, 1, session);
		Date date = null;
		if (uidList.size() >= 1) {
			PhysicalAssetData<A> asset = primaryAssetPhysicalStorage.loadAsset(clazz, uidList.get(0), session);
			date = asset.getAsset().getModified();
		}
		return date;
	}

	/**
	 * Collects entity classes from MetaRegistry by their ids, and asset data classes from the
	 * Hibernate registry when it is published. Class.forName fails the whole call if one id cannot
	 * be loaded. The set is narrowed to the configured type names if any are given, and a fresh
	 * mutable set is returned, which callers may shrink.
	 */
	protected Collection<Class<?>> getEntityTypeList() throws Exception {
		Collection<Class<?>> result = new HashSet<Class<?>>();
		MetaRegistry metaRegistry = MetaRegistry.get();
		for (EntityType value : metaRegistry.getEntities().values()) {
			result.add(Class.forName(value.getId()));
		}

		HibernatePhysicalStorageRegistry hpsr = null;
		// An IllegalArgumentException from getPublished is taken as an absent registry, leaving
		// only the entity classes.
		try {
			hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
		} catch (IllegalArgumentException e) {
			// registry not published
		}

		if (hpsr != null) {
			for (Class<?> assetClass : hpsr.getAssetDataClasses().keySet()) {
				result.add(assetClass);
			}
		}

		Set<String> typeList = config.getTypeList();
		if ((typeList != null) && (typeList.size() > 0)) {
			// Iterates over a copy so types can be removed from the set during the loop.
			for (Class<?> type : new ArrayList<Class<?>>(result)) {
				if (!typeList.contains(type.getName())) {
					result.remove(type);
				}
			}
		}

		// ModifiedObjectReference и DeletedObjectReference не надо индексировать
		result.remove(ModifiedObjectReference.class);
		result.remove(DeletedObjectReference.class);

		return result;
	}

	/**
	 * Wipes all stored indexes of each handler's index class for this entity type, at most once
	 * per class per task. Failures are rethrown with stop-on-error; otherwise they are logged and
	 * reported, and the next handler is tried.
	 */
	protected <E extends BaseEntity> void deleteAllEntityIndexes(PhysicalStorage storage, Class<E> entityClass, LongRunningTask.EventsCallback callback) throws Throwable {
		EntityPhysicalStorage entityPhysicalStorage = storage.getEntityStorage();
		LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
		Collection<IndexHandler<E, EntityIndex<E>>> handlers = storageRegistry.getIndexHandlers(entityClass);
		for (IndexHandler<E, EntityIndex<E>> handler : handlers) {
			@SuppressWarnings("unchecked")
			Class<EntityIndex<E>> indexClass = handler.getIndexClass();
			if (indexClass == null) {
				// This throw is outside the per-class try, so it aborts the whole call rather than
				// just this handler.
				throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
			}
			try {
				// Each index class is wiped once per task, even when several parts or threads
				// reach it, and the set is persisted so a resumed run does not wipe it again. The
				// class is marked before deleting, so if the delete fails it is not retried. The
				// wipe runs under the lock, so another part of the type waits for it to end before
				// it rebuilds indexes that the wipe would otherwise erase.
				synchronized (deletedIndexesClasses) {
					if (deletedIndexesClasses.contains(indexClass)) {
						continue;
					}
					deletedIndexesClasses.add(indexClass);
					PhysicalStorageSession session = storage.createSession(null);
					boolean commited = false;
					try {
						session.begin();

						entityPhysicalStorage.deleteAllIndexes(indexClass, session);

						session.commit();
						commited = true;
					} finally {
						if (!commited) {
							session.rollback();
						}
						session.close();
					}
				}
			} catch (Throwable t) {
				if (config.isStopOnError()) {
					throw t;
				}
				log.error(String.format("error in task (class %s, index %s): %s", entityClass.getName(), indexClass.getName(), t.toString()), t);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}: {2}", entityClass.getName(), indexClass.getName(), t.toString()));
			}
		}
	}

	protected <E extends BaseEntity> boolean processEntityStorage(PhysicalStorage storage, Part part, Class<E> entityClass, LongRunningTask.EventsCallback callback) throws Throwable {
		// With delete-all on, the wipe runs before the uid list is read, so each part of this type
		// first waits on the wipe or skips it.
		if (config.isDeleteAllIndexes()) {
			deleteAllEntityIndexes(storage, entityClass, callback);
		}
		EntityPhysicalStorage entityPhysicalStorage = storage.getEntityStorage();
		LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
		Collection<String> uidList;
		// The uid list is read in its own short session, which is closed before any record is
		// processed.
		PhysicalStorageSession uidsSession = storage.createSession(null);
		try {
			uidList = entityPhysicalStorage.getEntityUids(entityClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, uidsSession);
		} finally {
			uidsSession.close();
		}
		// Each uid is reindexed handler by handler, each in its own transaction, so one failing
		// index leaves the others committed.
		for (String uid : uidList) {
			try {
				// Returning false tells doJob that this part of the type is unfinished, so toXML
				// will not count the part as done.
				if (isToBeStopped()) {
					return false;
				}
				Collection<IndexHandler<E, EntityIndex<E>>> handlers = storageRegistry.getIndexHandlers(entityClass);
				for (IndexHandler<E, EntityIndex<E>> handler : handlers) {
					@SuppressWarnings("unchecked")
					Class<EntityIndex<E>> indexClass = handler.getIndexClass();
					if (indexClass == null) {
						// Thrown outside the inner try, so the outer catch handles it and the
						// remaining handlers of this uid are skipped.
						throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
					}
					try {
						PhysicalStorageSession session = storage.createSession(null);
						// The flag is set only after commit succeeds, so the finally rolls back on
						// any failure, including one from commit itself.
						boolean commited = false;
						try {
							session.begin();

							processEntityIndexStorage(storage, session, part, handler, indexClass, uid);

							session.commit();
							commited = true;
						} finally {
							if (!commited) {
								session.rollback();
							}
							session.close();
						}
					} catch (Throwable t) {
						// With stop-on-error the error leaves the method and reaches the worker in
						// doJob, which requests a stop; otherwise the next handler runs.
						if (config.isStopOnError()) {
							throw t;
						}
						log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
						callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", entityClass.getName(), indexClass.getName(), uid, t.toString()));
					}
				}
			} catch (Throwable t) {
				if (config.isStopOnError()) {
					throw t;
				}
				log.error(String.format("error in task (class %s, uid %s): %s", entityClass.getName(), uid, t.toString()), t);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", entityClass.getName(), uid, t.toString()));
			}
		}
		return true;
	}

	/**
	 * Rebuilds one entity's indexes of one index class inside the caller's transaction. It builds
	 * new index rows from the newest version of the entity, deletes the stored rows for the uid,
	 * then saves the new ones. A missing or VOID entity gives an empty list, so its old rows are
	 * deleted and none are written.
	 */
	@SuppressWarnings("unchecked")
	protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void processEntityIndexStorage(PhysicalStorage storage, PhysicalStorageSession session, Part part, IndexHandler<E, I> handler, Class<I> indexClass, String uid) throws Throwable {
		Date now = Environment.getPublished(TimeService.class).currentDate();
		EntityPhysicalStorage entityPhysicalStorage = storage.getEntityStorage();
		PhysicalEntityData<E> physicalEntityData = entityPhysicalStorage.loadEntity(handler.getEntityType(), uid, null, session);
		List<BaseIndexData<E, I>> newIndexes = null;
		if (physicalEntityData != null && physicalEntityData.getStatus() != EntityStatus.VOID) {
			// versionsCount - 1 selects the last version, so the indexes reflect the newest state;
			// with 3 versions, index 2 is used.
			EntityContainer<E> etc = LogicalEntityStorage.toEntityContainer(physicalEntityData, physicalEntityData.getVersionsCount() - 1, storage, session);
			newIndexes = new ArrayList<BaseIndexData<E, I>>();
			handler.create(etc, newIndexes);
			// Every new row gets a fresh uid, the container's uid and type name, the entity's
			// toString as its caption, and the TimeService time read once at the start.
			for (BaseIndexData<E, I> indexData : newIndexes) {
				indexData.setUid(UUIDGenerator.generate(true).toString());
				indexData.setContainerUid(etc.getUid());
				indexData.setEntityType(etc.getEntityType().getName());
				indexData.setReferenceCaption(etc.getEntity().toString());
				indexData.setModified(now);
			}
		} else {
			newIndexes = Collections.emptyList();
		}
		Map<EntityPhysicalStorage, List<D>> oldIndexes = entityPhysicalStorage.getIndexes(indexClass, uid, session);
		// The raw casts bridge the generic types of the loaded rows and of the new list to the
		// storage method signatures.
		entityPhysicalStorage.deleteIndexes(indexClass, uid, (Map) oldIndexes, session);
		entityPhysicalStorage.saveIndexes(indexClass, Collections.<EntityPhysicalStorage, Collection<BaseIndexData<E, I>>> singletonMap(null, (List) newIndexes), uid, session);
	}

	/**
	 * Handles assets by loading each one in the part's range and saving it back through saveAsset,
	 * with the loaded data as both arguments, each in its own transaction.
	 */
	protected <A extends BaseAsset> boolean processAssetStorage(PhysicalStorage storage, Part part, Class<A> assetClass, LongRunningTask.EventsCallback callback) throws Throwable {
		AssetPhysicalStorage assetPhysicalStorage = storage.getAssetStorage();
		Collection<String> uidList;
		PhysicalStorageSession uidsSession = storage.createSession(null);
		try {
			uidList = assetPhysicalStorage.getAssetUids(assetClass, part.getFrom(), part.getTo(), SortOrder.DESC, null, uidsSession);
		} finally {
			uidsSession.close();
		}
		for (String uid : uidList) {
			try {
				if (isToBeStopped()) {
					return false;
				}
				PhysicalStorageSession session = storage.createSession(null);

				try {
					PhysicalAssetData<A> asset = assetPhysicalStorage.loadAsset(assetClass, uid, session);
					// Data without an asset is treated as an error and goes through the
					// stop-on-error handling below, while a missing record only logs a warning.
					if (asset != null && asset.getAsset() == null) {
						throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
					}
					if (asset == null) {
						log.warn(String.format("asset not found: class %s, uid %s", assetClass.getName(), uid));
						// continue still runs the outer finally, so the session is closed.
						continue;
					}
					boolean commited = false;
					try {
						session.begin();

						assetPhysicalStorage.saveAsset(asset, asset, session);

						session.commit();
						commited = true;
					} finally {
						if (!commited) {
							session.rollback();
						}
					}
				} finally {
					session.close();
				}
			} catch (Throwable t) {
				if (config.isStopOnError()) {
					throw t;
				}
				log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", assetClass.getName(), uid, t.toString()));
			}
		}
		return true;
	}

	/**
	 * Same dispatch as getEntityTypeDate, returning whether this part of the type was fully
	 * processed.
	 */
	@SuppressWarnings("unchecked")
	protected boolean processEntityType(PhysicalStorage storage, Class<?> clazz, Part part, LongRunningTask.EventsCallback callback) throws Throwable {
		if (BaseEntity.class.isAssignableFrom(clazz)) {
			return processEntityStorage(storage, part, (Class<BaseEntity>) clazz, callback);
		}
		if (BaseAsset.class.isAssignableFrom(clazz)) {
			return processAssetStorage(storage, part, (Class<BaseAsset>) clazz, callback);
		}
		throw new IllegalArgumentException("Wrong class for reindex task: " + clazz);
	}

	/**
	 * A new SimpleDateFormat per call, since that class is not thread-safe.
	 */
	private static DateFormat createDateTimeFormat() {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
	}

	/**
	 * Runs one pass: fixes the range, builds the parts, then submits one job per part and type and
	 * waits for all of them before reporting the task finished.
	 */
	@Override
	protected void doJob(final LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("task started");
		final PhysicalStorage storage = getStorage();

		Date configDate = config.getDate();
		// Without a configured date, getDate computes the start; if it gives null, getPartList
		// returns no parts and the run does nothing.
		Date startDate = (configDate != null) ? configDate : getDate(config.isUsedCreateDate(), callback);

		// A resumed run ends its range at doneTo, the start of the finished stretch, so finished
		// parts are not redone.
		Date finishDate = (doneTo != null) ? doneTo : new Date();

		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Параметры запуска:"));
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата начала диапазона: {0}", (startDate != null) ? createDateTimeFormat().format(startDate) + ((configDate != null) ? "" : " (вычислена)") : "(вычислить не удалось)"));
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата окончания диапазона: {0}", createDateTimeFormat().format(finishDate)));

		// This branch covers a restored doneTo. Otherwise a list kept from an earlier doJob on
		// this instance is reused.
		if (doneTo != null) {
			partList = getPartList(startDate, doneTo);
		}
		if (partList == null) {
			partList = getPartList(startDate, finishDate);
		}

		final Collection<Class<?>> entityTypeList = getEntityTypeList();
		int typeCount = entityTypeList.size();
		ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(), (config.getThreadCount() > 0) ? config.getThreadCount() : 1);
		try {
			// maxCount is this run's job count, and totalCount keeps the first run's larger
			// figure. For example, 10 parts by 3 types give 30; resumed with 4 parts left,
			// maxCount is 12, and doneCount and resumeDelta are 18.
			final int maxCount = partList.size() * typeCount;
			if (totalCount == -1 || totalCount < maxCount) {
				totalCount = maxCount;
			}
			doneCount = totalCount - maxCount;
			final int resumeDelta = doneCount;

			final CountDownLatch countDown = new CountDownLatch(maxCount);
			// Progress is reported about every twentieth of the jobs; with 12 jobs, pd is 1, so
			// every job reports.
			final int pd = Math.max(maxCount / 20, 1);
			for (final Part part : partList) {
				// Each part counts down once per type that finishes and reaches 0 only when all
				// its types are done, which toXML checks.
				part.getDownCount().set(typeCount);
				for (final Class<?> entityType : entityTypeList) {
					service.submit(new Runnable() {
						@Override
						public void run() {
							try {
								if (isToBeStopped()) {
									return;
								}
								try {
									if (processEntityType(storage, entityType, part, callback)) {
										part.getDownCount().decrementAndGet();
										// The latch is counted down only in finally, so the +1
										// includes this job. In the example above, the first job
										// here gives current 1 and progress 100 * 19 / 30 = 63.
										long current = maxCount - countDown.getCount() + 1;
										byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
										// Skips the report unless the count hits a multiple of pd,
										// progress reaches 100 or a stop is requested.
										if ((((current + resumeDelta) % pd) != 0) && (progress < 100) && !isToBeStopped()) {
											return;
										}
										callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
										callback.updateProgress(progress);
									}
								} catch (Throwable t) {
									log.error("error in task", t);
									callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", entityType.getName(), t.toString()));
									if (config.isStopOnError() && !isToBeStopped()) {
										log.debug("stop task");
										try {
											stop();
										} catch (Exception e) {
											log.error("unable to stop task", e);
											callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
										}
									}
								}
							} finally {
								countDown.countDown();
							}
						}
					});
				}
			}
			// Waits for every job, including those that return early on stop, since each counts
			// down in finally.
			countDown.await();
		} finally {
			service.dispose();
		}
		callback.taskFinished();
		log.debug("task finished");
	}

	/**
	 * One time slice [from, to] of the range, with a counter of types still to finish. The counter
	 * is -1 until doJob sets it, so a part never submitted is not taken as done.
	 */
	protected static class Part {

		public Part(Date from, Date to) {
			this.from = from;
			this.to = to;
		}

		private final Date from;
		private final Date to;
		private final AtomicInteger downCount = new AtomicInteger(-1);

		public Date getFrom() {
			return from;
		}

		public Date getTo() {
			return to;
		}

		public AtomicInteger getDownCount() {
			return downCount;
		}
	}

	/**
	 * Saves the configuration and progress. Walking the parts newest first, it stops at the first
	 * unfinished one: the from of the last finished part becomes doneTo, and doneCount grows by
	 * one per finished part. With P0 and P1 done and P2 not, doneTo is P1's from.
	 */
	@Override
	public void toXML(Element elm) throws Exception {
		config.toXML(elm);
		XHelper.writeInt(elm, "totalCount", totalCount);
		// Without a newly finished part, the doneTo restored from an earlier run is kept.
		Date date = doneTo;
		if (partList != null) {
			for (Part part : partList) {
				if (part.getDownCount().get() != 0) {
					break;
				}
				date = part.getFrom();
				doneCount++;
			}
		}
		if (date != null) {
			XHelper.writeDate(elm, "doneTo", date);
		}
		XHelper.writeInt(elm, "doneCount", doneCount);
		// Saved so a resumed run does not wipe the same index classes again.
		for (Class<?> clazz : deletedIndexesClasses) {
			XHelper.writeString(elm, "deletedIndexesClasses/item", clazz.getName());
		}
	}

	/**
	 * Restores state with -1 and 0 as the count defaults and a possibly null doneTo, and resolves
	 * the saved class names back to classes. partList is left alone, so doJob rebuilds it from
	 * doneTo.
	 */
	@Override
	public void fromXML(Element elm) throws Exception {
		config = new ReindexIndexStorageTaskConfiguration();
		config.fromXML(elm);
		totalCount = XHelper.readInt(elm, "totalCount", -1);
		doneCount = XHelper.readInt(elm, "doneCount", 0);
		doneTo = XHelper.readDate(elm, "doneTo");
		deletedIndexesClasses.clear();
		for (Element itemElm : XmlUtil.getElements(elm, "deletedIndexesClasses/item")) {
			String className = XHelper.readString(itemElm, ".");
			Class<?> clazz = XHelper.getClass(className);
			deletedIndexesClasses.add(clazz);
		}
	}

}
