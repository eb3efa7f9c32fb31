/*
 * Builds and runs integration-bus routes described in the published IntegrationBusRegistry, and
 * caches the executable nodes, request-reply adapters, start points and end points it creates from
 * them. The constructor validates the registry graph, creates the "ibus" thread pool, collects
 * endpoint and node factories, and warms start points for inbound JMS-queue and RESTful endpoints.
 * Callers run a route inline with processRouteSync, schedule it on the pool with sendRouteAsync,
 * obtain an adapter, or start email consumers. The caches are filled lazily under one shared
 * read-write lock, using a read-then-recheck-under-write pattern. Each route run registers
 * DebugData while it executes so in-flight work can be dumped or counted, and the shutdown flags
 * make later calls fail fast.
 */
package com.evtavan.xtrip.server.ibus.impl.standard;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gracefulstop.GracefulStoppable;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.IntegrationBusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusAdapter;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.components.Advice;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusElement;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusEndPoint;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusNode;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusIteratorNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusMulticallNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusProcessorNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusRouteNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusSubrouteNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusSwitchNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusWhileLoopNode;
import com.evtavan.xtrip.server.ibus.impl.standard.nodes.IbusWireTapNode;
import com.evtavan.xtrip.server.ibus.model.AdapterDescription;
import com.evtavan.xtrip.server.ibus.model.AdviceDescription;
import com.evtavan.xtrip.server.ibus.model.AdviceMetadata;
import com.evtavan.xtrip.server.ibus.model.BaseEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.EmailInEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.EndpointType;
import com.evtavan.xtrip.server.ibus.model.IteratorDescription;
import com.evtavan.xtrip.server.ibus.model.IteratorMetadata;
import com.evtavan.xtrip.server.ibus.model.MulticallDescription;
import com.evtavan.xtrip.server.ibus.model.MulticallMetadata;
import com.evtavan.xtrip.server.ibus.model.NodeType;
import com.evtavan.xtrip.server.ibus.model.ProcessorDescription;
import com.evtavan.xtrip.server.ibus.model.ProcessorMetadata;
import com.evtavan.xtrip.server.ibus.model.RouteDescription;
import com.evtavan.xtrip.server.ibus.model.RoutingKeyMetadata;
import com.evtavan.xtrip.server.ibus.model.SubrouteDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchCaseDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchDefaultDescription;
import com.evtavan.xtrip.server.ibus.model.SwitchDescription;
import com.evtavan.xtrip.server.ibus.model.WhileLoopDescription;
import com.evtavan.xtrip.server.ibus.model.WhileLoopMetadata;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Facade for integration routes execution.
 * Can execute routes synchronously or asynchronously.
 */
public class StandardIntegrationBusFacadeImpl extends IntegrationBusFacade implements Disposable, GracefulStoppable {

	protected static final Logger log = LoggerFactory.getLogger(StandardIntegrationBusFacadeImpl.class);

	/**
	 * Executable nodes keyed by id: the wrapper nodes returned by createRoute, plus any inner
	 * nodes that factories register through ROUTE_CALLBACK. Guarded by rwLock.
	 */
	private final Map<String, IbusNode> nodesCache = new HashMap<>();
	/**
	 * Request-reply adapters keyed by adapter id, filled only by getRequestReplyAdapter while it
	 * holds the write lock.
	 */
	private final Map<String, IntegrationBusAdapter> adaptersCache = new HashMap<>();
	/**
	 * Start points keyed by endpoint id. Entries are added only by createEndPoints, which is
	 * reached through getStartPoint or createAdapter.
	 */
	private final Map<String, IbusStartPoint> startPointsCache = new HashMap<>();
	/**
	 * End points keyed by endpoint id, created once through computeIfAbsent and shared by every
	 * route and adapter that names the same id.
	 */
	private final Map<String, IbusEndPoint> endPointsCache = new HashMap<>();
	/**
	 * Maps an email consumer's settings uid to the start point of the email-in endpoint that
	 * carries that uid.
	 */
	private final Map<String, IbusStartPoint> consumersCache = new HashMap<>();

	/**
	 * Cached thread pool named "ibus". It runs async routes and wire taps, and also runs work that
	 * start points and nodes hand over through their callbacks.
	 */
	protected final ExecutorServiceFacade service;
	/**
	 * One lock over nodesCache, adaptersCache, startPointsCache and consumersCache. Being
	 * reentrant, it lets a thread that already holds the write lock take the read or write lock
	 * again, which nested cache lookups during creation depend on.
	 */
	private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

	/**
	 * Holds one DebugData per route run in progress, keyed by a random UUID. It is a concurrent
	 * map because pool threads add and remove entries without taking rwLock.
	 */
	private final ConcurrentHashMap<String, DebugData> debugDataMap = new ConcurrentHashMap<>();

	/**
	 * Start point factories by endpoint type, taken from EndpointFactoriesRegistry. If two
	 * factories report the same type, the one listed later replaces the earlier one.
	 */
	private final Map<EndpointType, IbusStartPoint.IbusStartPointFactory<?>> startPointsFactories = new HashMap<>();
	private final Map<EndpointType, IbusEndPoint.IbusEndPointFactory<?>> endPointsFactories = new HashMap<>();

	/**
	 * Factories for every node kind, fixed in the constructor and handed to node factories through
	 * ROUTE_CALLBACK.getFactory.
	 */
	private final Map<NodeType, IbusNode.IbusNodesFactory<?>> nodesFactories = new HashMap<>();

	/**
	 * Advices shared between nodes, read and filled by node factories through ROUTE_CALLBACK.
	 */
	private final Map<String, Advice> advicesCache = new HashMap<>();

	/**
	 * Set once dispose has disposed the pool, so a repeated dispose does nothing.
	 */
	private final AtomicBoolean shutdown = new AtomicBoolean();
	/**
	 * Set by the first initiateShutdown. checkShutdown and isShutdown read this flag, so new work
	 * is refused as soon as shutdown begins rather than only after the pool is disposed.
	 */
	private final AtomicBoolean shuttingDown = new AtomicBoolean();

	@SuppressWarnings("hiding")
	public StandardIntegrationBusFacadeImpl()
			throws Exception {
		// Validation runs first, so a malformed route graph aborts construction before any thread
		// pool is created.
		checkRegistryConsistency();
		service = Environment.getPublished(ExecutorServiceFacade.class).newCachedThreadPool("ibus");
		EndpointFactoriesRegistry reg = Environment.getPublished(EndpointFactoriesRegistry.class);
		for (IbusStartPoint.IbusStartPointFactory<?> factory : reg.getAllStartEndpoints()) {
			this.startPointsFactories.put(factory.getType(), factory);
		}
		for (IbusEndPoint.IbusEndPointFactory<?> factory : reg.getAllEndEndpoints()) {
			this.endPointsFactories.put(factory.getType(), factory);
		}
		this.nodesFactories.put(NodeType.PROCESSOR, new IbusProcessorNode.IbusProcessorNodeFactory());
		this.nodesFactories.put(NodeType.SUBROUTE, new IbusSubrouteNode.IbusSubrouteNodeFactory());
		this.nodesFactories.put(NodeType.ROUTE, new IbusRouteNode.IbusRouteNodeFactory());
		this.nodesFactories.put(NodeType.ITERATOR, new IbusIteratorNode.IbusIteratorNodeFactory());
		this.nodesFactories.put(NodeType.WHILE_LOOP, new IbusWhileLoopNode.IbusWhileLoopNodeFactory());
		this.nodesFactories.put(NodeType.SWITCH, new IbusSwitchNode.IbusSwitchNodeFactory());
		this.nodesFactories.put(NodeType.WIRETAP, new IbusWireTapNode.IbusWireTapNodeFactory());
		this.nodesFactories.put(NodeType.MULTICALL, new IbusMulticallNode.IbusMulticallNodeFactory());
		// Must come last: warming a start point builds its route, which needs the node factories,
		// and its callbacks hand work to service.
		setupEndpoints();
	}

	@Override
	public void dispose() {
		// initiateShutdown runs first so the flag is set and the pool stops taking work before it
		// is disposed. Repeated calls dispose the pool only once.
		initiateShutdown();
		if (!this.shutdown.getAndSet(true)) {
			service.dispose();
			log.info("ibus shut down");
		}
	}

	@Override
	public void initiateShutdown() {
		// getAndSet ensures that only the first caller logs and starts the pool shutdown; later
		// calls return quietly.
		if (!this.shuttingDown.getAndSet(true)) {
			log.info("shutting down ibus");
			service.initiateShutdown();
		}
	}

	@Override
	public boolean canStop() {
		// No condition here blocks stopping, so the bus is always reported as stoppable.
		return true;
	}

	@Override
	public boolean isShutdown() {
		// Returns true from the moment shutdown is initiated, not only after dispose has
		// completed.
		return this.shuttingDown.get();
	}

	public ExecutorServiceFacade getService() {
		return service;
	}

	/**
	 * Guard called at the entry of the operations that start new work, so they fail with
	 * IntegrationBusException once shutdown has begun.
	 */
	void checkShutdown() {
		if (this.shuttingDown.get()) {
			throw new IntegrationBusException("shutdown");
		}
	}

	private void setupEndpoints() throws Exception {
		IntegrationBusRegistry registry = Environment.getPublished(IntegrationBusRegistry.class);
		for (BaseEndpointDescription desc : registry.getAllEndpoints()) {
			// Only inbound JMS-queue and RESTful endpoints are created eagerly. If such an
			// endpoint is not the start point of any route, findRouteByStartPointId throws and
			// construction fails.
			if (desc.getType() == EndpointType.JMS_QUEUE_IN || desc.getType() == EndpointType.RESTFUL_IN) {
				getStartPoint(desc.getId()); // warm up cache
			}
		}
	}

	/**
	 * Walks every advice and every route in the registry and throws on the first inconsistency it
	 * finds: missing references, unloadable provider classes, routes nested in routes, or
	 * invocation cycles.
	 */
	public static void checkRegistryConsistency() throws Exception {
		log.info("ibus registry check in progress...");
		IntegrationBusRegistry reg = Environment.getPublished(IntegrationBusRegistry.class);
		for (AdviceDescription adviceDescription : reg.getAllAdvices()) {
			AdviceMetadata adviceMetadata = reg.getMetadata(adviceDescription.getMetadataRef(), AdviceMetadata.class);
			// An advice with a blank metadata ref passes this check; a non-blank ref must resolve
			// to AdviceMetadata.
			if (!TextUtil.isBlank(adviceDescription.getMetadataRef()) && adviceMetadata == null) {
				throw new IllegalStateException(String.format("advice %s refers to nonexistent metadata ref %s",
						adviceDescription.getId(), adviceDescription.getMetadataRef()));
			}
		}
		Set<String> ids = new HashSet<>();
		for (RouteDescription route : reg.getAllNodes(RouteDescription.class)) {
			// ids tracks only the chain of subroutes currently being descended, and it is reset
			// for each route, so separate routes may share subroutes freely.
			ids.clear();
			log.debug("check route: " + route.getId());
			checkSubroute(route, ids, reg);
		}
		log.info("ibus registry check complete");
	}

	/**
	 * Depth-first check of a subroute and everything it reaches: advice subroutes, child
	 * subroutes, and the subroutes referenced by iterators, multicalls, while loops and switch
	 * cases. Reaching the same subroute along two different branches is allowed; meeting it again
	 * on its own path is a cycle. For example, A→B→A throws at the second A, while A→B plus A→C→B
	 * passes.
	 */
	private static void checkSubroute(SubrouteDescription subroute, Collection<String> ids,
									  IntegrationBusRegistry reg) throws Exception {
		if (null == subroute) {
			throw new NullPointerException();
		}
		String subrouteId = subroute.getId();
		if (ids.contains(subrouteId)) {
			throw Xeption.forDeveloper("invocation cycle detected for subroute " + subrouteId);
		}
		// The id is added before descending and removed in the finally block, so ids holds exactly
		// the current path even when an exception unwinds through here.
		ids.add(subrouteId);
		try {
			// Advice before, after and exception subroutes are checked on the same path, so an
			// advice that calls back into the subroute it wraps is reported as a cycle.
			for (String adviceId : subroute.getAdvices()) {
				AdviceDescription adviceDesc = reg.getAdvice(adviceId);
				if (null == adviceDesc) {
					throw Xeption.forDeveloper("advice " + adviceId + " not found for subroute " + subrouteId);
				}
				if (adviceDesc.getBeforeSubrouteRef() != null) {
					SubrouteDescription beforeDesc =
							reg.getNode(adviceDesc.getBeforeSubrouteRef(), SubrouteDescription.class);
					if (null == beforeDesc) {
						throw Xeption.forDeveloper(
								"before " + adviceDesc.getBeforeSubrouteRef() + " of advice " + adviceId +
										" not found for subroute " + subrouteId);
					}
					checkSubroute(beforeDesc, ids, reg);
				}
				if (adviceDesc.getAfterSubrouteRef() != null) {
					SubrouteDescription afterDesc =
							reg.getNode(adviceDesc.getAfterSubrouteRef(), SubrouteDescription.class);
					if (null == afterDesc) {
						throw Xeption.forDeveloper(
								"after " + adviceDesc.getAfterSubrouteRef() + " of advice " + adviceId +
										" not found for subroute " + subrouteId);
					}
					checkSubroute(afterDesc, ids, reg);
				}
				if (adviceDesc.getExceptionSubrouteRef() != null) {
					SubrouteDescription exceptionDesc =
							reg.getNode(adviceDesc.getExceptionSubrouteRef(), SubrouteDescription.class);
					checkSubroute(exceptionDesc, ids, reg);
				}
			}
			for (String nodeId : subroute.getNodes()) {
				BaseNodeDescription desc = reg.getNode(nodeId);
				if (null == desc) {
					throw Xeption.forDeveloper("can't find node {0} in {1}", nodeId, subrouteId);
				}
				// Routes may appear only at the top level; a route id listed as a node of a
				// subroute is rejected.
				if (desc instanceof RouteDescription) {
					throw Xeption.forDeveloper("route {0} not allowed in {1}", nodeId, subrouteId);
				} else if (desc instanceof SubrouteDescription) {
					checkSubroute((SubrouteDescription) desc, ids, reg);
				} else if (desc instanceof ProcessorDescription) {
					ProcessorMetadata metadata =
							reg.getMetadata(((ProcessorDescription) desc).getMetadataRef(), ProcessorMetadata.class);
					if (null == metadata) {
						throw Xeption.forDeveloper("no metadata {0} found for processor {1}",
								((ProcessorDescription) desc).getMetadataRef(), desc.getId());
					}
					try {
						// A null class result means no implementation class was named. Any other
						// loading failure is caught below and rethrown with the class name and
						// location.
						if (XSHelper.getClass(metadata.getImplementationClassName(), false) == null) {
							throw Xeption.forDeveloper(
									"no implementation class specified from metadata {0} for node {1} in " +
											"subroute {2}", metadata.getId(), nodeId, subrouteId);
						}
					} catch (Xeption e) {
						// A Xeption thrown inside the try is rethrown unchanged, so the more
						// specific "no class specified" message is not replaced by the generic
						// load-failure message in the next catch.
						throw e;
					} catch (Exception e) {
						throw Xeption.forDeveloper(
								"unable to load implementation class {0} from metadata {1} for node " +
										"{2} in subroute {3}", metadata.getImplementationClassName(),
								metadata.getId(), nodeId, subrouteId);
					}
				} else if (desc instanceof IteratorDescription) {

					IteratorMetadata metadata =
							reg.getMetadata(((IteratorDescription) desc).getMetadataRef(), IteratorMetadata.class);
					if (null == metadata) {
						throw Xeption.forDeveloper("no metadata {0} found for iterator {1}",
								((IteratorDescription) desc).getMetadataRef(), desc.getId());
					}
					try {
						// Iterators get the same two-step class check as processors. After that,
						// the iterator's body subroute must exist and is checked on the current
						// path.
						if (XSHelper.getClass(metadata.getTargetsProviderImpl()) == null) {
							throw Xeption.forDeveloper(
									"no targets provider class specified from metadata {0} for node {1} " +
											"in subroute {2}", metadata.getId(), nodeId, subrouteId);
						}
					} catch (Xeption e) {
						throw e;
					} catch (Exception e) {
						throw Xeption.forDeveloper(
								"unable to load targets provider class {0} from metadata {1} for node " +
										"{2} in subroute {3}", metadata.getTargetsProviderImpl(),
								metadata.getId(), nodeId, subrouteId);
					}
					SubrouteDescription subDesc =
							reg.getNode(((IteratorDescription) desc).getSubrouteRef(), SubrouteDescription.class);
					if (null == subDesc) {
						throw Xeption.forDeveloper("can't find {0} in {1}",
								((IteratorDescription) desc).getSubrouteRef(), desc);
					}
					checkSubroute(subDesc, ids, reg);
				} else if (desc instanceof MulticallDescription) {

					// Multicall nodes check their targets provider class and then their body
					// subroute, in the same way as iterators.
					MulticallMetadata metadata =
					        reg.getMetadata(((MulticallDescription) desc).getMetadataRef(), MulticallMetadata.class);

                    try {
                        if (XSHelper.getClass(metadata.getTargetsProviderImpl()) == null) {
							throw Xeption.forDeveloper(
									"no targets provider class specified from metadata {0} for node {1} " +
											"in subroute {2}", metadata.getId(), nodeId, subrouteId);
                        }
                    } catch (Xeption e) {
                        throw e;
                    } catch (Exception e) {
						throw Xeption.forDeveloper(
								"unable to load targets provider class {0} from metadata {1} for node " +
										"{2} in subroute {3}", metadata.getTargetsProviderImpl(),
								metadata.getId(), nodeId, subrouteId);
                    }

					SubrouteDescription subDesc =
					        reg.getNode(((MulticallDescription) desc).getSubrouteRef(), SubrouteDescription.class);

                    if (null == subDesc) {
						throw Xeption.forDeveloper("can't find {0} in {1}",
								((MulticallDescription) desc).getSubrouteRef(), desc);
                    }
                    checkSubroute(subDesc, ids, reg);
				} else if (desc instanceof WhileLoopDescription) {

					// While loops check their condition provider class and then their body
					// subroute, as iterators do.
					WhileLoopMetadata metadata =
							reg.getMetadata(((WhileLoopDescription) desc).getMetadataRef(), WhileLoopMetadata.class);

					try {
						if (XSHelper.getClass(metadata.getConditionProviderClass()) == null) {
							throw Xeption.forDeveloper(
									"no condition provider class specified from metadata {0} for node {1} " +
											"in subroute {2}", metadata.getId(), nodeId, subrouteId);
						}
					} catch (Xeption e) {
						throw e;
					} catch (Exception e) {
						throw Xeption.forDeveloper(
								"unable to load condition provider class {0} from metadata {1} for node " +
										"{2} in subroute {3}",
								(metadata != null ? metadata.getConditionProviderClass() : "NULL"),
								(metadata != null ? metadata.getId() : "NULL"), nodeId, subrouteId);
					}

					SubrouteDescription subDesc =
							reg.getNode(((WhileLoopDescription) desc).getSubrouteRef(), SubrouteDescription.class);

					if (null == subDesc) {
						throw Xeption.forDeveloper("can't find {0} in {1}",
								((WhileLoopDescription) desc).getSubrouteRef(), desc);
					}
					checkSubroute(subDesc, ids, reg);
				} else if (desc instanceof SwitchDescription) {
					// A switch needs routing-key metadata and a loadable key provider. Then every
					// case subroute and the optional default subroute are checked.
					RoutingKeyMetadata metadata =
							reg.getMetadata(((SwitchDescription) desc).getMetadataRef(), RoutingKeyMetadata.class);
					if (null == metadata) {
						throw Xeption.forDeveloper("no metadata {0} found for switch {1}",
								((SwitchDescription) desc).getMetadataRef(), desc.getId());
					}
					try {
						if (XSHelper.getClass(metadata.getKeyProviderClass()) == null) {
							throw Xeption.forDeveloper(
									"no key provider class specified from metadata {0} for node {1} in " +
											"subroute {2}", metadata.getId(), nodeId, subrouteId);
						}
					} catch (Xeption e) {
						throw e;
					} catch (Exception e) {
						throw Xeption.forDeveloper(
								"unable to load key provider class {0} from metadata {1} for node {2} in " +
										"subroute {3}", metadata.getKeyProviderClass(), metadata.getId(),
								nodeId, subrouteId);
					}
					// Each case is checked against the same path, so several cases may point to
					// one subroute without that counting as a cycle.
					for (SwitchCaseDescription caseNodeDescr : ((SwitchDescription) desc).getCases().values()) {
						SubrouteDescription caseDesc =
								reg.getNode(caseNodeDescr.getRef(), SubrouteDescription.class);
						if (null == caseDesc) {
							throw Xeption.forDeveloper("can't find {0} in {1}", caseNodeDescr.getRef(),
									desc.getId());
						}
						checkSubroute(caseDesc, ids, reg);
					}
					SwitchDefaultDescription defaultRouteDescr = ((SwitchDescription) desc).getDefaultRoute();
					if (defaultRouteDescr != null) {
						SubrouteDescription defaultDesc =
								reg.getNode(defaultRouteDescr.getRef(), SubrouteDescription.class);
						if (null == defaultDesc) {
							throw Xeption.forDeveloper("can't find {0} in {1}",
									defaultRouteDescr.getRef(), desc);
						}
						checkSubroute(defaultDesc, ids, reg);
					}
				}
			}
		} finally {
			ids.remove(subrouteId);
		}
	}

	@Override
	public IntegrationBusAdapter getRequestReplyAdapter(String id) {
		// The read lock serves the common cached case. Because a read lock cannot be upgraded, it
		// is released before the write lock is taken, and the cache is checked again for an
		// adapter another thread created in between.
		Lock readLock = rwLock.readLock();
		readLock.lock();
		try {
			IntegrationBusAdapter adapter = adaptersCache.get(id);
			if (adapter != null) {
				return adapter;
			}
		} finally {
			readLock.unlock();
		}
		Lock writeLock = rwLock.writeLock();
		writeLock.lock();
		try {
			IntegrationBusAdapter adapter = adaptersCache.get(id);
			if (adapter != null) {
				return adapter;
			}
			// On failure the cause is logged and nothing is cached, so the next call for this id
			// tries again. The thrown IntegrationBusException carries only the message.
			try {
				adapter = createAdapter(id);
			} catch (Exception e) {
				log.error("unable to create adapter " + id, e);
				throw new IntegrationBusException("unable to create adapter " + id);
			}
			adaptersCache.put(id, adapter);
			return adapter;
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * Uses the same read-then-recheck-under-write pattern as getRequestReplyAdapter. The cached
	 * value is the wrapper node from createRoute.
	 */
	private IbusNode getRoute(String routeId) throws Exception {

		Lock readLock = rwLock.readLock();
		readLock.lock();
		try {
			IbusNode route = nodesCache.get(routeId);
			if (null != route) {
				return route;
			}
		} finally {
			readLock.unlock();
		}
		Lock writeLock = rwLock.writeLock();
		writeLock.lock();
		try {
			IbusNode route = nodesCache.get(routeId);
			if (null != route) {
				return route;
			}
			// createRoute runs under the write lock; registerNode calls from node factories
			// re-enter that lock on the same thread.
			route = createRoute(routeId);
			nodesCache.put(routeId, route);
			return route;
		} finally {
			writeLock.unlock();
		}

	}

	/**
	 * Method processes synchronously integration route with specified ID and returns processed data.
	 * A route is treated as a function: invocation result (block of data) returned to the caller.
	 * On exception method throws it back to the caller (API).
	 *
	 * @param routeId id of route to be processed
	 * @param data    input data for the route (will be overwritten with output data)
	 * @throws IntegrationBusException if any error occurs during processing
	 */
	@SuppressWarnings("ThrowableResultOfMethodCallIgnored")
	@Override
	public void processRouteSync(String routeId, Map<String, Object> data)
			throws IntegrationBusException {
		// A call made after shutdown has begun is rejected before any route is built.
		checkShutdown();
		IbusNode route;
		try {
			route = getRoute(routeId);
		} catch (IntegrationBusException e) {
			// An IntegrationBusException passes through unchanged; any other exception from
			// building the route is wrapped in one.
			throw e;
		} catch (Exception e) {
			throw new IntegrationBusException(e);
		}
		IbusMessage msg = new IbusMessage();
		MessageContext ctx = msg.getMessageContext();
		// Each call gets a fresh message. The caller's entries are copied into its raw data, but
		// the values remain the same objects the caller passed in.
		ctx.getRawData().putAll(data);
		try {
			long timing = System.currentTimeMillis();
			route.execute(msg);
			// The timing metric is recorded only when execute returns normally.
			Metrics.get().timingAndEvent("profiling.ibus-execute." + Metrics.cleanKeyPart(routeId), timing);
		} catch (Exception e) {
			throw new IntegrationBusException(e);
		}
		// The route's output replaces the caller's map even when the route recorded an exception
		// on the message, so partial results reach the caller before the throw below.
		data.clear();
		data.putAll(ctx.getRawData());
		// The caller always finds a "messages" key, holding an empty sorted map if the route put
		// none there.
		if (!data.containsKey("messages")) {
			data.put("messages", new TreeMap<>());
		}
		// Errors the route recorded on the message, rather than threw, are raised only after the
		// output has been copied back.
		Throwable e = msg.getException();
		if (e != null) {
			throw new IntegrationBusException(e);
		}
	}

	/**
	 * Method asynchronously schedules integration route with specified ID for execution.
	 *
	 * @param routeId IN - id of route to be processed
	 * @param data    IN - input data for the route
	 * @throws IntegrationBusException if the bus is shut down or the route can't be obtained.
	 */
	@Override
	public void sendRouteAsync(String routeId, Map<String, Object> data) throws IntegrationBusException {
		checkShutdown();
		IbusNode route;
		try {
			// The route is resolved on the caller's thread, so shutdown and unknown routes are
			// reported to the caller. Failures during the run itself are only logged.
			route = getRoute(routeId);
		} catch (IntegrationBusException e) {
			throw e;
		} catch (Exception e) {
			throw new IntegrationBusException(e);
		}

		IbusMessage msg = new IbusMessage();
		MessageContext ctx = msg.getMessageContext();
		ctx.getRawData().putAll(data);
		// The user and locale are captured on the calling thread and reapplied inside the task so
		// the route runs with them; the locale is applied only when one is set.
		String currentUser = LogicalStorage.get().getUser();
		Locale currentLocale = LocaleManager.get().getCurrentLocale();
		service.execute(() -> {
			try {
				LogicalStorage.get().setUser(currentUser);
				if (currentLocale != null) {
					LocaleManager.get().setCurrentLocale(currentLocale);
				}
				try {
					long timing = System.currentTimeMillis();
					route.execute(msg);
					Metrics.get().timingAndEvent("profiling.ibus-execute." + Metrics.cleanKeyPart(routeId), timing);
				} catch (Exception e) {
					throw new IntegrationBusException(e);
				}
			} catch (Exception e) {
				// Only thrown exceptions reach this log. An error that the route records on msg is
				// not inspected here.
				log.error("unable to execute async route", e);
			}
		});
	}

	/**
	 * Builds an adapter from the registry's AdapterDescription: its start point, which carries the
	 * start point's route, and its optional end point, both tied to this facade. It runs under the
	 * write lock held by getRequestReplyAdapter.
	 */
	private IntegrationBusAdapter createAdapter(String id) throws Exception {
		IntegrationBusRegistry registry = Environment.getPublished(IntegrationBusRegistry.class);
		AdapterDescription adapter = registry.getRequestReplyAdapter(id);
		MiscUtil.Pair<IbusStartPoint, IbusEndPoint> points =
				createEndPoints(adapter.getStartPoint(), adapter.getEndPoint());
		return new StandardIntegrationBusAdapter(id, points.getFirst(), points.getSecond(), this);
	}

	/**
	 * Returns the start point for startPointId, taken from the cache or newly created and cached,
	 * and an end point only when endPointId is non-null. It writes to plain HashMaps, so both
	 * callers invoke it while holding the write lock.
	 */
	private MiscUtil.Pair<IbusStartPoint, IbusEndPoint> createEndPoints(String startPointId, String endPointId) throws Exception {
		IbusStartPoint startPoint = startPointsCache.get(startPointId);
		if (null == startPoint) {
			startPoint = startPointsCache.get(startPointId);
		}
		if (null == startPoint) {
			startPoint = createStartPoint(startPointId);
			startPointsCache.put(startPointId, startPoint);
		}
		IbusEndPoint endPoint;
		if (endPointId != null) {
			// The endpoint's registered type selects the factory, and computeIfAbsent keeps a
			// single end point instance per id.
			endPoint = endPointsCache.computeIfAbsent(endPointId, k ->
					endPointsFactories.get(Environment.getPublished(IntegrationBusRegistry.class)
							.getEndpoint(endPointId).getType()).createEndPoint(endPointId));

		} else {
			endPoint = null;
		}
		return new MiscUtil.Pair<>(startPoint, endPoint);
	}

	/**
	 * Sends a copy of the message's raw data to another endpoint's start point on the pool,
	 * without waiting for the result. The "messages" entry is dropped from the copy. An endpoint
	 * that cannot be resolved throws to the caller at once, while failures during the tapped run
	 * are only logged.
	 */
	private void wireTap(IbusMessage msg, String endpoint, String elementId) {
		MessageContext mc = msg.getMessageContext();
		IbusMessage clonedMsg = new IbusMessage();
		MessageContext clonedCtx = clonedMsg.getMessageContext();
		clonedCtx.getRawData().putAll(mc.getRawData());
		clonedCtx.getRawData().remove("messages");
		IbusStartPoint startPoint;
		try {
			startPoint = getStartPoint(endpoint);
		} catch (Exception e) {
			log.error("unable to create start point " + endpoint, e);
			throw new IllegalArgumentException(
					String.format("no endpoint is registered for id %s, element = %s", endpoint, elementId));
		}
		String currentUser = LogicalStorage.get().getUser();
		Locale currentLocale = LocaleManager.get().getCurrentLocale();
		// The parent thread's id and name go into the worker thread's name; the original name is
		// restored in the finally block because pool threads are reused.
		String parentThreadId = Long.toString(Thread.currentThread().getId());
		String parentThreadName = Thread.currentThread().getName();
		service.execute(() -> {
			String currentThreadName = Thread.currentThread().getName();
			Thread.currentThread().setName(IntegrationBusHelper.getWireTapThreadName(elementId, parentThreadId,
					parentThreadName));
			try {
				LogicalStorage.get().setUser(currentUser);
				if (currentLocale != null) {
					LocaleManager.get().setCurrentLocale(currentLocale);
				}
				startPoint.sendMessage(clonedMsg);
				// A start point may record a failure on the message instead of throwing, so both
				// paths are logged.
				if (clonedMsg.getException() != null) {
					log.error("unable to execute wire trap route", clonedMsg.getException());
				}
			} catch (Throwable e) {
				log.error("unable to execute wire trap route", e);
			} finally {
				Thread.currentThread().setName(currentThreadName);
			}
		});

	}

	/**
	 * On a cache miss, finds the route whose start point is this endpoint and creates the start
	 * point together with that route's end point. createEndPoints stores the start point in the
	 * cache.
	 */
	private IbusStartPoint getStartPoint(String endpoint) throws Exception {
		Lock readLock = rwLock.readLock();
		readLock.lock();
		try {
			IbusStartPoint startPoint = startPointsCache.get(endpoint);
			if (startPoint != null) {
				return startPoint;
			}
		} finally {
			readLock.unlock();
		}
		Lock writeLock = rwLock.writeLock();
		writeLock.lock();
		try {
			IbusStartPoint startPoint = startPointsCache.get(endpoint);
			if (startPoint == null) {
				String routeId = findRouteByStartPointId(endpoint);
				RouteDescription route = Environment.getPublished(IntegrationBusRegistry.class).getNode(routeId,
						RouteDescription.class);
				startPoint = createEndPoints(endpoint, route.getEndPoint()).getFirst();
			}
			return startPoint;
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * Reuses or builds the route node, then asks the factory for this endpoint's type to create
	 * the start point. Its callback times each route run and passes runnables to the pool. It
	 * touches nodesCache without locking, so it is only reached under the write lock.
	 */
	private IbusStartPoint createStartPoint(String startPointId) throws Exception {
		String routeId = findRouteByStartPointId(startPointId);

		IbusNode route = nodesCache.get(routeId);
		if (null == route) {
			route = createRoute(routeId);
			nodesCache.put(routeId, route);
		}
		final IbusNode route2 = route;
		return startPointsFactories
				.get(Environment.getPublished(IntegrationBusRegistry.class).getEndpoint(startPointId).getType())
				.createStartPoint(new IbusStartPoint.IbusStartPointFactoryCallback() {
					@Override
					public void startRoute(IbusMessage msg) throws Exception {
						long timing = System.currentTimeMillis();
						route2.execute(msg);
						// The metric key uses the route id, except that routes whose id contains
						// "auto-" are keyed by the start point id.
						Metrics.get().timingAndEvent("profiling.ibus-execute." +
								Metrics.cleanKeyPart(routeId.contains("auto-") ? startPointId : routeId), timing);
					}

					@Override
					public void execute(Runnable runnable) {
						service.execute(runnable);
					}
				}, startPointId);
	}

	/**
	 * Callback shared by every route built here. It gives node factories access to the node and
	 * advice caches, the node factories, wire taps and the thread pool.
	 */
	private final IbusNode.IbusNodesFactoryIntegrationBusCallback ROUTE_CALLBACK =
			new IbusNode.IbusNodesFactoryIntegrationBusCallback() {
				@Override
				public <E extends IbusNode> void registerNode(String nodeId, E node) {
					// Takes the write lock, which the thread running createRoute already holds;
					// reentrancy lets it proceed.
					Lock writeLock = rwLock.writeLock();
					writeLock.lock();
					try {
						nodesCache.put(nodeId, node);
					} finally {
						writeLock.unlock();
					}
				}

				@SuppressWarnings("unchecked")
				@Override
				public <N extends IbusNode>  N getExistingNode(String nodeId) {
				    // This is the read lock despite the variable name. A thread holding the write
				    // lock may still acquire it, so lookups made during route creation do not
				    // block.
				    Lock writeLock = rwLock.readLock();
                    writeLock.lock();
                    try {
                        return  ((N)nodesCache.get(nodeId));
                    } finally {
                        writeLock.unlock();
                    }
				}

				@SuppressWarnings("unchecked")
				@Override
				public <N extends IbusNode> IbusNode.IbusNodesFactory<N> getFactory(NodeType nodeType) {
					return (IbusNode.IbusNodesFactory<N>) nodesFactories.get(nodeType);
				}

				@Override
				public Advice getExistingAdvice(String adviceId) {
					return advicesCache.get(adviceId);
				}

				@Override
				public void registerAdvice(String adviceId, Advice advice) {
					advicesCache.put(adviceId, advice);
				}


				@Override
				public void wireTap(IbusMessage msg, String endpoint, String elementId,
									IbusElement element) {
					StandardIntegrationBusFacadeImpl.this.wireTap(msg, endpoint, elementId);
				}

				@Override
				public void execute(Runnable runnable) {
					service.execute(runnable);
				}

				// Unlike the Runnable overload, this returns a Future so that nodes can wait for
				// and collect the task's result.
				@Override
				public <T> Future<T> execute(Callable<T> callable) {
					return service.submit(callable);
				}
			};

	/**
	 * Builds the route's node tree through the ROUTE factory and returns a wrapper node. The
	 * wrapper runs the tree, then forwards successful output to the route's end point. The
	 * wrapper, not routeNode, is what gets cached under routeId.
	 */
	private IbusNode createRoute(final String routeId) throws Exception {
		log.debug("publishing route: " + routeId);
		final IbusRouteNode routeNode =
				(IbusRouteNode) this.nodesFactories.get(NodeType.ROUTE).createNode(routeId, ROUTE_CALLBACK);
		final String endPointId = Environment.getPublished(IntegrationBusRegistry.class)
				.getNode(routeId, RouteDescription.class).getEndPoint();
		IbusEndPoint endPoint = null;
		// A blank end point id means no end point, so the route's result stays in the message.
		if (!TextUtil.isBlank(endPointId)) {
			endPoint = endPointsCache.computeIfAbsent(endPointId, k ->
					endPointsFactories.get(Environment.getPublished(IntegrationBusRegistry.class)
							.getEndpoint(endPointId).getType()).createEndPoint(endPointId));
		}
		final IbusEndPoint endPoint2 = endPoint;

		return new IbusNode() {
			@Override
			public void execute(IbusMessage msg) {
				// The thread is renamed after the route for the duration of the run and restored
				// in the finally block, because pool threads and caller threads are reused.
				String currentThreadName = Thread.currentThread().getName();
				Thread.currentThread().setName(IntegrationBusHelper.getThreadName(routeId));
				try {
					// The DebugData is listed in debugDataMap only while routeNode.execute runs,
					// and the finally block removes it even on exceptions, so dumps and counts
					// show in-flight runs only.
					DebugData debugData = new DebugData(routeId, routeNode.handler.isDebugDataDisabled(msg.getMessageContext()));
					msg.setDebugData(debugData);
					String debugDataId = UUIDGenerator.generate().toString();
					debugDataMap.put(debugDataId, debugData);
					try {
						routeNode.execute(msg);
					} finally {
						debugDataMap.remove(debugDataId);
					}

					// The message is sent to the end point only when no exception was recorded. A
					// send failure is stored on the message instead of thrown, so processRouteSync
					// raises it after copying the output back.
					if (msg.getException() == null) {
						if (endPoint2 != null) {
							try {
								log.debug("outgoing message " + endPointId);
								endPoint2.sendMessage(msg);
							} catch (Throwable e) {
								msg.setException(e);
							}
						} else {
							log.debug("outgoing message " + routeId);
						}
					}
				} finally {
					Thread.currentThread().setName(currentThreadName);
				}
			}

			@Override
			public BaseNodeDescription getDescription() {
				// The wrapper node has no description and always returns null.
				return null;
			}
		};
	}

	/**
	 * Linear scan over all routes; the first route whose start point equals the id wins.
	 * startPointId must be non-null because equals is called on it, and an unmatched id throws
	 * IllegalArgumentException.
	 */
	private String findRouteByStartPointId(String startPointId) {
		for (RouteDescription item : Environment.getPublished(IntegrationBusRegistry.class)
				.getAllNodes(RouteDescription.class)) {
			if (startPointId.equals(item.getStartPoint())) {
				return item.getId();
			}
		}
		throw new IllegalArgumentException(String.format("no route is connected with start point %s", startPointId));
	}


	/**
	 * Returns null for a null id. Otherwise it looks for the email-in endpoint whose settings uid
	 * equals id and caches that endpoint's start point. When nothing matches it returns null and
	 * caches nothing, so each later call for that id scans the registry again under the write
	 * lock.
	 */
	private IbusStartPoint findEndPointByConsumerId(String id) throws Exception {
		if (null == id) {
			return null;
		}
		Lock readLock = rwLock.readLock();
		readLock.lock();
		try {
			IbusStartPoint endpoint = consumersCache.get(id);
			if (endpoint != null) {
				return endpoint;
			}
		} finally {
			readLock.unlock();
		}
		Lock writeLock = rwLock.writeLock();
		writeLock.lock();
		try {
			IbusStartPoint endpoint = consumersCache.get(id);
			if (endpoint != null) {
				return endpoint;
			}
			for (BaseEndpointDescription item : Environment.getPublished(IntegrationBusRegistry.class)
					.getAllEndpoints()) {
				if ((item instanceof EmailInEndpointDescription) &&
						id.equals(((EmailInEndpointDescription) item).getSettingsUid())) {
					// getStartPoint takes the read lock and possibly the write lock while this
					// thread already holds the write lock; the reentrant lock allows both.
					endpoint = getStartPoint(item.getId());
					consumersCache.put(id, endpoint);
					break;
				}
			}

			return endpoint;
		} finally {
			writeLock.unlock();
		}
	}

	@Override
	public void startConsumer(String id) throws Exception {
		checkShutdown();
		IbusStartPoint startPoint = findEndPointByConsumerId(id);
		if (null == startPoint) {
			return;
		}
		startPoint.startPolling();
	}

	@Override
	public void refreshConsumer(String id) throws Exception {
		checkShutdown();
		IbusStartPoint startPoint = findEndPointByConsumerId(id);
		if (null == startPoint) {
			return;
		}
		startPoint.refreshPollingSettings();
	}

	@Override
	public String getRouteDumps() {
		StringBuilder sb = new StringBuilder("<dumps>");
		for (DebugData entry : debugDataMap.values()) {
			sb.append("\n").append(entry.buildDebugInfo(false));
		}
		sb.append("\n</dumps>");
		return sb.toString();
	}

	@Override
	public int getActiveRoutesCount() {
		return debugDataMap.size();
	}
}
