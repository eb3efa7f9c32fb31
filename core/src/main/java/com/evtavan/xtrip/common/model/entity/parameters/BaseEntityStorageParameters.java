package com.evtavan.xtrip.common.model.entity.parameters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Options of one entity storage call; the context carries named values to the storage session.
 * The setters return the parameters object itself, so options can be chained.
 */
public abstract class BaseEntityStorageParameters<P extends BaseEntityStorageParameters<P>> implements Serializable {

    private static final long serialVersionUID = -5026389402710932367L;

    /**
     * Mutable and handed out by getContext: wrappers such as the tolerant storage add keys in
     * place, and a repeated key overwrites.
     */
    private final Map<String, Object> context = new HashMap<>();

    public Map<String, Object> getContext() {
        return context;
    }

    public P context(String key, Object value) {
        context.put(key, value);
        return self();
    }

    @SuppressWarnings("unchecked")
    protected P self() {
        // This cast holds only when a subclass passes itself as P.
        return (P) this;
    }
}
