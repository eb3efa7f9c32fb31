/*
 * Serves the remote calls that create personal-data requests for a person or an organization and
 * then drive each stored request through background search, process and restore tasks. Every call
 * uses the same frame: it renames the thread, checks the invocation context, reads the request
 * from EntityStorage and tests its status, then rewrites the request inside LockUtil.lock for that
 * reference and saves it. The state the calls share is the stored request itself, chiefly its
 * status, task uid and search results; a queued task receives only the request reference. Calls
 * must follow the status order: a process start needs SEARCH_DONE or an interrupted or failed
 * process, and a restore start needs PROCESS_DONE or an interrupted or failed restore. No method
 * here writes SEARCH_DONE, PROCESS_DONE or any *_FAILED status.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.rpc.PersonalDataService;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.PersonalDataOrganizationSearchData;
import com.evtavan.xtrip.common.model.PersonalDataPersonSearchData;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataOrganizationRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestStatus;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataErasureOrganizationProcessTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataErasureOrganizationSearchTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataErasurePersonProcessTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataErasurePersonSearchTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataRestrictionPersonProcessTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataRestrictionPersonRestoreTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonalDataRestrictionPersonSearchTask;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

/**
 * Each request kind follows the same pattern: create in NEW, then start and stop calls that move
 * it through SEARCHING, PROCESSING and, for restriction, RESTORING. A start queues a long-running
 * task and stores its uid on the request; a stop cancels that task and marks the matching
 * *_INTERRUPTED status. Status preconditions are checked on the request as first resolved and
 * again under the request lock, before any task is queued.
 */
public class PersonalDataServiceImpl extends BaseSecureServiceImpl implements PersonalDataService {

	/**
	 * Builds a PersonalDataPersonRequest of type ERASURE_PERSON in status NEW holding the given
	 * search data, saves it and returns its reference, which the erasure person start and stop
	 * calls below take. The search data is stored as passed; nothing here checks it for null or
	 * emptiness.
	 */
	@Override
	public EntityReference<PersonalDataPersonRequest> createErasurePersonRequest(ServiceInvocationContext ctx, PersonalDataPersonSearchData searchData) throws ServiceException {
		try {
			// The thread is renamed for the length of the call and put back in the finally block,
			// whether the call returns, throws a ServiceException or fails in any other way.
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-createErasurePersonRequest");
			// checkContext sits outside the inner try, so whatever it throws is not logged or
			// wrapped by the catch below; it leaves the method as thrown, after the thread name is
			// restored.
			checkContext(ctx);
			try {
				PersonalDataPersonRequest request = new PersonalDataPersonRequest();
				request.setType(PersonalDataRequestType.ERASURE_PERSON);
				// NEW lets the search start run first; the process and restore starts both reject
				// it, and no task uid exists yet.
				request.setStatus(PersonalDataRequestStatus.NEW);
				request.setSearchData(searchData);
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityContainer.create(request);
				// The data source label goes into the container's version info before the save, so
				// the stored version carries the kind of write that produced it, such as
				// search-start or process-interrupted.
				requestContainer.getVersionInfo().setDataSource("create-erasure-person-request");
				EntityStorage.get().save(requestContainer, true);
				// The reference is taken only after the save has returned, so a failed save never
				// hands the caller a reference.
				return requestContainer.toReference();
			} catch (Throwable e) {
				log.error("erasure person request create failed", e);
				throw new ServiceException("erasure person request create failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}


	/**
	 * Queues an erasure person search for a request in NEW, SEARCH_INTERRUPTED, SEARCH_FAILED or
	 * SEARCH_DONE, so a finished search can be run again. Example: a request in SEARCH_DONE
	 * holding three results ends in SEARCHING with an empty result list and the new task's uid; a
	 * request in PROCESSING is rejected with "invalid request status PROCESSING" inside a
	 * ServiceException.
	 */
	@Override
	public void erasurePersonSearchStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasurePersonSearchStart");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				// A reference that resolves to nothing ends the call quietly: no exception, no
				// task and no save.
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.NEW ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_FAILED ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_DONE) {
						// The task is queued under the lock before the request is saved, because the
						// saved request records this task's uid. If the save then throws, the task
						// stays queued while the stored status is unchanged. The caller still gets
						// a ServiceException.
						// The lambda edits the container that LockUtil.lock passes in, not the one
						// resolved above. The status check above is repeated on it, and the task is
						// queued only if the status is unchanged, so two concurrent starts cannot
						// both queue a task. Only the task uid, the status, the cleared results and
						// the data source are written under the lock.
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							// If the lock hands over no container, the lambda does nothing and the
							// call returns normally.
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataErasurePersonSearchTask.class, null, null, requestReference, true);
								// The uid stored here is what a later stop call passes to
								// stopTask.
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.SEARCHING);
								// Results of any earlier search are dropped in the same save that
								// sets SEARCHING, so a rerun from SEARCH_DONE does not keep the
								// old list.
								updatedRequest.getSearchResults().clear();
								requestContainer1.getVersionInfo().setDataSource("search-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						// This Exception is caught by the Throwable handler below, so the caller
						// sees it only as the cause of a ServiceException.
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure person search start failed", e);
				throw new ServiceException("erasure person search start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Moves a SEARCHING erasure person request to SEARCH_INTERRUPTED; any other status, including
	 * NEW or SEARCH_DONE, is rejected. The task is asked to stop first, outside the lock, and the
	 * status is written afterwards under the lock.
	 */
	@Override
	public void erasurePersonSearchStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasurePersonSearchStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.SEARCHING) {
						// With no recorded task uid the call to the task manager is skipped, but
						// the request is still marked interrupted below.
						if (request.getTaskUid() != null) {
							// The result of stopTask is not used. If stopTask throws, the catch
							// below wraps the exception and the request stays in SEARCHING,
							// because the lock step is never reached.
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						// Only the status and data source change here; the task uid and any search
						// results gathered so far stay on the stored request.
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("search-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						// Example: stopping a request already in SEARCH_INTERRUPTED fails with
						// "invalid request status SEARCH_INTERRUPTED", so a second stop is an
						// error rather than a no-op.
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure person search stop failed", e);
				throw new ServiceException("erasure person search stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Queues the erasure person processing task once a search has finished, or as a retry after
	 * PROCESS_INTERRUPTED or PROCESS_FAILED. NEW and every SEARCH_* status other than SEARCH_DONE
	 * are rejected, so a request must pass through a search first. Unlike the search start, this
	 * leaves the search results as they are.
	 */
	@Override
	public void erasurePersonProcessStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasurePersonProcessStart");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.SEARCH_DONE ||
							request.getStatus() == PersonalDataRequestStatus.PROCESS_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.PROCESS_FAILED) {
						// The status seen before locking is captured so the lambda can compare it
						// with the status on the locked container. Enum constants compare exactly
						// by identity.
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								// Checked again under the lock, so two concurrent starts cannot both queue a task.
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								// The task is given only the request reference, and its new uid
								// replaces the finished search task's uid on the request.
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataErasurePersonProcessTask.class, null, null, requestReference, true);
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.PROCESSING);
								requestContainer1.getVersionInfo().setDataSource("process-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						// Example: calling this on a request in SEARCHING throws "invalid request
						// status SEARCHING" and leaves the running search untouched.
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure person process start failed", e);
				throw new ServiceException("erasure person process start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Stops a PROCESSING erasure person request and marks it PROCESS_INTERRUPTED, a status from
	 * which a process start may be issued again. The task manager is called before the lock is
	 * taken.
	 */
	@Override
	public void erasurePersonProcessStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasurePersonProcessStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.PROCESSING) {
						// A null task uid skips stopTask; the status still moves to
						// PROCESS_INTERRUPTED.
						if (request.getTaskUid() != null) {
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("process-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure person process stop failed", e);
				throw new ServiceException("erasure person process stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Organization counterpart of the person create: an ERASURE_ORGANIZATION request in NEW that
	 * holds organization search data and is saved before its reference is returned.
	 */
	@Override
	public EntityReference<PersonalDataOrganizationRequest> createErasureOrganizationRequest(ServiceInvocationContext ctx, PersonalDataOrganizationSearchData searchData) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-createErasureOrganizationRequest");
			checkContext(ctx);
			try {
				PersonalDataOrganizationRequest request = new PersonalDataOrganizationRequest();
				request.setType(PersonalDataRequestType.ERASURE_ORGANIZATION);
				// The same fixed number literal is set on every organization request created here.
				request.setNumber("00000001");
				request.setStatus(PersonalDataRequestStatus.NEW);
				request.setSearchData(searchData);
				EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityContainer.create(request);
				requestContainer.getVersionInfo().setDataSource("create-erasure-organization-request");
				EntityStorage.get().save(requestContainer, true);
				return requestContainer.toReference();
			} catch (Throwable e) {
				log.error("erasure organization request create failed", e);
				throw new ServiceException("erasure organization request create failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Same rules as the person search start, applied to a PersonalDataOrganizationRequest and
	 * queuing PersonalDataErasureOrganizationSearchTask; a rerun from SEARCH_DONE again clears the
	 * stored results.
	 */
	@Override
	public void erasureOrganizationSearchStart(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasureOrganizationSearchStart");
			checkContext(ctx);
			try {
				// Null when the reference resolves to nothing; the call then returns without
				// error.
				EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataOrganizationRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.NEW ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_FAILED ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_DONE) {
						// Example: two calls both read SEARCH_FAILED. The first sets SEARCHING
						// under the lock, so the second finds SEARCHING there and fails with
						// "invalid request status SEARCHING".
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataOrganizationRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataOrganizationRequest updatedRequest = requestContainer1.getEntity();
								// Checked again under the lock, so two concurrent starts cannot both queue a task.
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataErasureOrganizationSearchTask.class, null, null, requestReference, true);
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.SEARCHING);
								updatedRequest.getSearchResults().clear();
								requestContainer1.getVersionInfo().setDataSource("search-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure organization search start failed", e);
				throw new ServiceException("erasure organization search start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Stops an organization search in SEARCHING and leaves it in SEARCH_INTERRUPTED, from which a
	 * new search start is allowed.
	 */
	@Override
	public void erasureOrganizationSearchStop(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasureOrganizationSearchStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataOrganizationRequest request = requestContainer.getEntity();
					// Only SEARCHING may be stopped, so an organization search that is already in
					// SEARCH_DONE or SEARCH_FAILED is rejected.
					if (request.getStatus() == PersonalDataRequestStatus.SEARCHING) {
						// The guard lets a request with no task uid still move to
						// SEARCH_INTERRUPTED.
						if (request.getTaskUid() != null) {
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataOrganizationRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataOrganizationRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("search-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure organization search stop failed", e);
				throw new ServiceException("erasure organization search stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Organization counterpart of the erasure process start: from SEARCH_DONE, PROCESS_INTERRUPTED
	 * or PROCESS_FAILED it queues PersonalDataErasureOrganizationProcessTask and sets PROCESSING.
	 */
	@Override
	public void erasureOrganizationProcessStart(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasureOrganizationProcessStart");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataOrganizationRequest request = requestContainer.getEntity();
					// PROCESS_DONE is not in this list, so an organization request whose
					// processing has finished cannot be processed again through this call.
					if (request.getStatus() == PersonalDataRequestStatus.SEARCH_DONE ||
							request.getStatus() == PersonalDataRequestStatus.PROCESS_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.PROCESS_FAILED) {
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataOrganizationRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataOrganizationRequest updatedRequest = requestContainer1.getEntity();
								// Checked again under the lock, so two concurrent starts cannot both queue a task.
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataErasureOrganizationProcessTask.class, null, null, requestReference, true);
								// The new uid overwrites the search task's uid, so a later stop
								// targets this processing task.
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.PROCESSING);
								requestContainer1.getVersionInfo().setDataSource("process-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure organization process start failed", e);
				throw new ServiceException("erasure organization process start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Moves a PROCESSING organization request to PROCESS_INTERRUPTED after asking the task manager
	 * to stop its task; every other status is rejected.
	 */
	@Override
	public void erasureOrganizationProcessStop(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-erasureOrganizationProcessStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataOrganizationRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataOrganizationRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.PROCESSING) {
						if (request.getTaskUid() != null) {
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataOrganizationRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataOrganizationRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("process-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("erasure organization process stop failed", e);
				throw new ServiceException("erasure organization process stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Creates a person request of type RESTRICTION_PERSON in NEW. It uses the same
	 * PersonalDataPersonRequest class as erasure, and the type set here marks it as a restriction
	 * request. It also gets the same fixed number literal as the organization create.
	 */
	@Override
	public EntityReference<PersonalDataPersonRequest> createRestrictionPersonRequest(ServiceInvocationContext ctx, PersonalDataPersonSearchData searchData) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-createRestrictionPersonRequest");
			checkContext(ctx);
			try {
				PersonalDataPersonRequest request = new PersonalDataPersonRequest();
				request.setType(PersonalDataRequestType.RESTRICTION_PERSON);
				request.setNumber("00000001");
				request.setStatus(PersonalDataRequestStatus.NEW);
				request.setSearchData(searchData);
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityContainer.create(request);
				requestContainer.getVersionInfo().setDataSource("create-restriction-person-request");
				EntityStorage.get().save(requestContainer, true);
				return requestContainer.toReference();
			} catch (Throwable e) {
				log.error("restriction person request create failed", e);
				throw new ServiceException("restriction person request create failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}


	/**
	 * Restriction search start with the same allowed statuses and result clearing as the erasure
	 * person search start, but queuing PersonalDataRestrictionPersonSearchTask. Example: a request
	 * in SEARCH_INTERRUPTED moves to SEARCHING with a new task uid and no results.
	 */
	@Override
	public void restrictionPersonSearchStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-restrictionPersonSearchStart");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.NEW ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_FAILED ||
							request.getStatus() == PersonalDataRequestStatus.SEARCH_DONE) {
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								// Checked again under the lock, so two concurrent starts cannot both queue a task.
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataRestrictionPersonSearchTask.class, null, null, requestReference, true);
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.SEARCHING);
								updatedRequest.getSearchResults().clear();
								requestContainer1.getVersionInfo().setDataSource("search-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("restriction person search start failed", e);
				throw new ServiceException("restriction person search start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Stops a running restriction search; the request keeps its task uid and search results and
	 * ends in SEARCH_INTERRUPTED.
	 */
	@Override
	public void restrictionPersonSearchStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-restrictionPersonSearchStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.SEARCHING) {
						if (request.getTaskUid() != null) {
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.SEARCH_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("search-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("restriction person search stop failed", e);
				throw new ServiceException("restriction person search stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Starts restriction processing from SEARCH_DONE or from an interrupted or failed processing
	 * run, and sets PROCESSING. A request must be in PROCESS_DONE before the restore start below
	 * accepts it.
	 */
	@Override
	public void restrictionPersonProcessStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-restrictionPersonProcessStart");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					// No RESTORE_* status is in this list, so once a restore has begun the request
					// cannot return to processing through this call.
					if (request.getStatus() == PersonalDataRequestStatus.SEARCH_DONE ||
							request.getStatus() == PersonalDataRequestStatus.PROCESS_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.PROCESS_FAILED) {
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								// Checked again under the lock, so two concurrent starts cannot both queue a task.
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataRestrictionPersonProcessTask.class, null, null, requestReference, true);
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.PROCESSING);
								requestContainer1.getVersionInfo().setDataSource("process-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("restriction person process start failed", e);
				throw new ServiceException("restriction person process start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Stops a PROCESSING restriction request and leaves it in PROCESS_INTERRUPTED, which a new
	 * process start accepts but a restore start rejects.
	 */
	@Override
	public void restrictionPersonProcessStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-restrictionPersonProcessStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.PROCESSING) {
						// If stopTask throws, the catch rethrows the exception wrapped and the
						// request stays in PROCESSING.
						if (request.getTaskUid() != null) {
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.PROCESS_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("process-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("restriction person process stop failed", e);
				throw new ServiceException("restriction person process stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Queues PersonalDataRestrictionPersonRestoreTask for a restriction request in PROCESS_DONE,
	 * or whose previous restore was interrupted or failed, and sets RESTORING. Example: a request
	 * in PROCESS_INTERRUPTED is rejected here and has to be processed again first.
	 */
	@Override
	public void restrictionPersonRestoreStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-restrictionPersonRestoreStart");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.PROCESS_DONE ||
							request.getStatus() == PersonalDataRequestStatus.RESTORE_INTERRUPTED ||
							request.getStatus() == PersonalDataRequestStatus.RESTORE_FAILED) {
						PersonalDataRequestStatus status = request.getStatus();
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								// Checked again under the lock, so two concurrent starts cannot both queue a task.
								if (updatedRequest.getStatus() != status) {
									throw new Exception(String.format("invalid request status %s", updatedRequest.getStatus()));
								}
								LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class).addTask(
										PersonalDataRestrictionPersonRestoreTask.class, null, null, requestReference, true);
								// This replaces the processing task's uid, so the restore stop
								// below passes the restore task's uid to stopTask.
								updatedRequest.setTaskUid(taskInfo.getUid());
								updatedRequest.setStatus(PersonalDataRequestStatus.RESTORING);
								requestContainer1.getVersionInfo().setDataSource("restore-start");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("restriction person restoration start failed", e);
				throw new ServiceException("restriction person restoration start failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Only a RESTORING request can be stopped; it moves to RESTORE_INTERRUPTED, from which a
	 * restore start may be issued again.
	 */
	@Override
	public void restrictionPersonRestoreStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException {
		try {
			DebugUtil.setThreadName("FxPersonalDataServiceImpl-restrictionPersonProcessStop");
			checkContext(ctx);
			try {
				EntityContainer<PersonalDataPersonRequest> requestContainer = EntityStorage.get().resolve(requestReference);
				if (requestContainer != null) {
					PersonalDataPersonRequest request = requestContainer.getEntity();
					if (request.getStatus() == PersonalDataRequestStatus.RESTORING) {
						// Skipped when no task uid is recorded; the status change below happens
						// either way.
						if (request.getTaskUid() != null) {
							Environment.getPublished(LongRunningTasksManager.class).stopTask(request.getTaskUid());
						}
						LockUtil.lock(requestReference, (EntityContainer<PersonalDataPersonRequest> requestContainer1) -> {
							if (requestContainer1 != null) {
								PersonalDataPersonRequest updatedRequest = requestContainer1.getEntity();
								updatedRequest.setStatus(PersonalDataRequestStatus.RESTORE_INTERRUPTED);
								requestContainer1.getVersionInfo().setDataSource("restore-interrupted");
								EntityStorage.get().save(requestContainer1, true);
							}
						});
					} else {
						// Example: a request in PROCESS_DONE has no running restore, so this
						// throws "invalid request status PROCESS_DONE".
						throw new Exception(String.format("invalid request status %s", request.getStatus()));
					}
				}
			} catch (Throwable e) {
				log.error("restriction person process stop failed", e);
				throw new ServiceException("restriction person process stop failed", e);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}
}
