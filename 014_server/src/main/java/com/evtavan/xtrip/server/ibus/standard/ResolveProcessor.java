/*
 * Reads a reference-like object from the message context, resolves it to the entity it points at,
 * and stores the outcome under a second configured key. Entity indexes and entity references go
 * through the global entity storage, using load parameters built from the configuration. Nested
 * references are resolved by the helper against the message's storage context or a fresh one. Any
 * other object type ends in a developer Xeption.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.BooleanUtils;

public class ResolveProcessor extends BaseProcessor {

    private String key;
    private String result;
    /**
     * Defaults to false when no-cache is absent. Only a value Boolean.parseBoolean reads as true
     * turns caching off.
     */
    private boolean noCache;
    /**
     * Stays null when tolerant is absent or is not a word BooleanUtils recognises, such as true,
     * false, yes, no, on or off.
     */
    private Boolean tolerant;

    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        result = IbusConfigurationHelper.getMandatoryParameter(parameters, "result");
        noCache = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "no-cache", Boolean.FALSE.toString()));
        tolerant = BooleanUtils.toBooleanObject(IbusConfigurationHelper.getOptionalParameter(parameters, "tolerant", null));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object object = ctx.getMandatoryObject(key);
        Object result = null;
        EntityStorageLoadParameters loadParameters = new EntityStorageLoadParameters().noCache(noCache);
        // The irrelevance-tolerant-query entry is added only when tolerant was configured, so an
        // unset value leaves the load context untouched.
        if (Objects.nonNull(tolerant)) {
            loadParameters.context("irrelevance-tolerant-query", tolerant);
        }
        if (object instanceof EntityIndex) {
            EntityIndex<?> index = (EntityIndex<?>) object;
            // An index is not resolved itself; its source is resolved instead.
            result = EntityStorage.get().resolve(index.getSource(), loadParameters);
        } else if (object instanceof EntityReference) {
            EntityReference<?> reference = (EntityReference<?>) object;
            result = EntityStorage.get().resolve(reference, loadParameters);
        } else if (object instanceof NestedEntityReference) {
            final NestedEntityReference<?, ?> ref = (NestedEntityReference<?, ?>) object;
            // The load parameters built above are not passed on this path. Resolution uses the
            // message's storage context when one is present, otherwise a newly created one.
            result = EntityStorageHelper.resolve(
                    ref,
                    ctx.hasObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT)
                            ? (EntityStorageContext) ctx.getObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT)
                            : EntityStorageHelper.createContext()
            );
        } else {
            throw Xeption.forDeveloper(String.format("unsupported object=[%s]", object.getClass().getName()));
        }
        // this.result is the configured target key; the local variable result shadows that field.
        ctx.putObject(this.result, result);
    }
}
