/*
 * Turns the context value under a configured key into a routing key string: enum names, strings
 * and other objects' text pass through, while iterables and maps route to fixed type names.
 * Configured fallbacks cover a null or blank value and an empty iterable.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.BooleanUtils;

public class ContextKeyProvider extends BaseRoutingKeyProvider {

    private String key;
    private String ifNull;
    private String ifEmptyCollection;
    private boolean toString;


    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        ifNull = IbusConfigurationHelper.getOptionalParameter(parameters, "if-null");
        ifEmptyCollection = IbusConfigurationHelper.getOptionalParameter(parameters, "if-empty-collection");
        // toString defaults to true; when false, strings and plain objects route as
        // "java.lang.Object".
        toString = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "to-string", Boolean.TRUE.toString()));
    }

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Object object = ctx.getObject(key);
        // A null value with no if-null fallback throws NullPointerException; with a fallback,
        // control reaches the final return.
        if (object == null && TextUtil.isBlank(ifNull)) {
            Objects.requireNonNull(object);
        }
        if (object != null) {
            if (object instanceof Enum) {
                return ((Enum<?>) object).name();
            } else if (object instanceof String) {
                String s = (String) object;
                // A blank string routes to ifNull, which may itself be null; for example "ABC"
                // returns "ABC" when toString is true.
                return TextUtil.isBlank(s) ? ifNull : toString ? s : "java.lang.Object";
            } else if (object instanceof Iterable) {
                final Iterable iterable = (Iterable) object;
                // The empty check runs only when a fallback is configured; an empty list without
                // one still returns "java.lang.Iterable".
                if (!TextUtil.isBlank(ifEmptyCollection) && !(iterable.iterator().hasNext())) {
                    return ifEmptyCollection;
                }
                return "java.lang.Iterable";
            } else if (object instanceof Map) {
                return "java.util.Map";
            } else {
                return toString ? object.toString() : "java.lang.Object";
            }
        }
        return ifNull;
    }

}
