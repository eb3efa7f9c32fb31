package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BaseProduct;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the common model handlers: product handlers by product class and template
 * descriptors by id. A product class without a registered handler gets a handler that reads
 * the properties of the product itself.
 */
public class HandlersRegistry {

    private final Map<Class<?>, ProductHandler<?>> productHandlers = new ConcurrentHashMap<>();
    private final Map<String, TemplateDescriptor> templates = new ConcurrentHashMap<>();

    public static HandlersRegistry get() {
        HandlersRegistry result = Environment.getPublished(HandlersRegistry.class);
        if (result == null) {
            synchronized (Environment.class) {
                result = Environment.getPublished(HandlersRegistry.class);
                if (result == null) {
                    result = new HandlersRegistry();
                    Environment.publish(result);
                }
            }
        }
        return result;
    }

    public void register(ProductHandler<?> handler) {
        productHandlers.put(handler.getProductClass(), handler);
    }

    public void register(TemplateDescriptor descriptor) {
        templates.put(descriptor.getId(), descriptor);
    }

    public TemplateDescriptor findTemplateHandler(String id) {
        return id == null ? null : templates.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseProduct> ProductHandler<T> findProductHandler(Class<? extends BaseProduct> cls) {
        if (cls == null) {
            return null;
        }
        return (ProductHandler<T>) productHandlers.computeIfAbsent(cls, item -> new ProductHandler<>((Class<T>) item));
    }
}
