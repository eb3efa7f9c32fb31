/*
 * In-memory catalogue of integration bus descriptions: nodes, endpoints, element metadata,
 * request-reply adapters, advices and debug handlers. Each kind sits in its own map keyed by the
 * description's getId(). Register methods add entries and getters look them up by id. The maps are
 * plain HashMaps with no synchronization, so concurrent registration and lookup need outside
 * coordination.
 */
package com.evtavan.xtrip.server.ibus;

import com.evtavan.xtrip.server.ibus.model.AdapterDescription;
import com.evtavan.xtrip.server.ibus.model.AdviceDescription;
import com.evtavan.xtrip.server.ibus.model.BaseElementMetadata;
import com.evtavan.xtrip.server.ibus.model.BaseEndpointDescription;
import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;
import com.evtavan.xtrip.server.ibus.model.DebugHandlerDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegrationBusRegistry {

	private final Map<String, BaseNodeDescription> nodes = new HashMap<>();
	private final Map<String, BaseEndpointDescription> endpoints = new HashMap<>();
	private final Map<String, BaseElementMetadata> metadata = new HashMap<>();
	private final Map<String, AdapterDescription> requestReplyAdapters = new HashMap<>();
	private final Map<String, AdviceDescription> advices = new HashMap<>();
	private final Map<String, DebugHandlerDescription> debugHandlers = new HashMap<>();

	public BaseNodeDescription getNode(String id) {
		return nodes.get(id);
	}

	/**
	 * Unchecked cast that generics erase, so a node of another class fails with ClassCastException
	 * only where the caller assigns the result.
	 */
	public <T extends BaseNodeDescription> T getNode(String id, Class<T> cls) {
		return (T) nodes.get(id);
	}

	/**
	 * Matches by exact class, not instanceof. Asking for a base class returns no nodes whose
	 * runtime class is one of its subclasses.
	 */
	public <T extends BaseNodeDescription> List<T> getAllNodes(Class<T> cls) {
		List<T> result = new ArrayList<>();
		for (BaseNodeDescription item : nodes.values()) {
			if (item.getClass().equals(cls)) {
				result.add((T) item);
			}
		}
		return result;
	}

	/**
	 * A second node with the same id replaces the first without notice; the same holds for every
	 * register method here.
	 */
	public void registerNode(BaseNodeDescription proc) {
		nodes.put(proc.getId(), proc);
	}

	public BaseEndpointDescription getEndpoint(String id) {
		return endpoints.get(id);
	}

	/**
	 * Adds no class check; it casts the result of getEndpoint(id).
	 */
	public <T extends BaseEndpointDescription> T getEndpoint(String id, Class<T> cls) {
		return (T)getEndpoint(id);
	}

	public void registerEndpoint(BaseEndpointDescription endpoint) {
		endpoints.put(endpoint.getId(), endpoint);
	}

	public void registerDebugHandler(DebugHandlerDescription endpoint) {
		debugHandlers.put(endpoint.getId(), endpoint);
	}

	public DebugHandlerDescription getDebugHandler(String id) {
		return debugHandlers.get(id);
	}

	public AdapterDescription getRequestReplyAdapter(String id) {
		return requestReplyAdapters.get(id);
	}

	public void registerRequestReplyAdapter(AdapterDescription adapter) {
		requestReplyAdapters.put(adapter.getId(), adapter);
	}

	public AdviceDescription getAdvice(String id) {
		return advices.get(id);
	}

	public void registerAdvice(AdviceDescription adapter) {
		advices.put(adapter.getId(), adapter);
	}

	/**
	 * Returns the map's live values view rather than a copy. Later registrations show through it,
	 * and removing from it removes from the registry.
	 */
	public Collection<AdapterDescription> getAllRequestReplyAdapters() {
		return requestReplyAdapters.values();
	}

	public Collection<BaseEndpointDescription> getAllEndpoints() {
		return endpoints.values();
	}

	public Collection<AdviceDescription> getAllAdvices() {
		return advices.values();
	}
	
	public BaseElementMetadata getMetadata(String id) {
		return metadata.get(id);
	}
	
	public <T extends BaseElementMetadata> T getMetadata(String id, Class<T> cls) {
		return (T)metadata.get(id);
	}
	
	public void registerMetadata(BaseElementMetadata item) {
		metadata.put(item.getId(), item);
	}
	
}
