package com.evtavan.xtrip.common.reports.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The render handlers of the reports by their ids (e.g. stock-order-print-form); published by
 * whoever registers the first of them.
 */
public class RenderHandlersRegistry {

    /**
     * ConcurrentHashMap lets handlers be registered and looked up from several threads. It rejects
     * a null id or handler with NullPointerException, and get(null) throws as well.
     */
    private final Map<String, RenderHandler> handlers = new ConcurrentHashMap<>();

    public void register(String id, RenderHandler handler) {
        // Registering an id again replaces its earlier handler.
        handlers.put(id, handler);
    }

    /** The handler of the id; null where none is registered. */
    public RenderHandler get(String id) {
        return handlers.get(id);
    }
}
