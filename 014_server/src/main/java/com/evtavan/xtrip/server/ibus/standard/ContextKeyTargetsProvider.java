/*
 * Supplies targets from a context value: a collection used as is, or a map viewed as its keys,
 * values or entries, as chosen by the map parameter.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class ContextKeyTargetsProvider extends BaseTargetsProvider<Object> {

    private String key;
    private boolean emptyIfNull;
    private MapOperation mapOperation;

    public enum MapOperation{KEYS, VALUES, ENTRIES;}

    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        // An absent or non-true value leaves emptyIfNull false.
        emptyIfNull = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "empty-if-null"));
        String buffer = IbusConfigurationHelper.getOptionalParameter(parameters, "map");
        if (!TextUtil.isBlank(buffer)) {
            // Must be an exact constant name; valueOf throws on anything else.
            mapOperation = MapOperation.valueOf(buffer);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<Object> getTargets(MessageContext ctx) throws Exception {
        Object res = ctx.getObject(key);
        // Without empty-if-null, a null value is returned as null on the collection path, and the
        // map path throws when dereferencing it.
        if (res == null && emptyIfNull) {
            return Collections.emptyList();
        }
        if (mapOperation != null) {
            Map map = (Map)res;
            switch (mapOperation) {
                case KEYS:
                    // Keys, values and entries are the map's own views, not copies.
                    return map.keySet();
                case VALUES:
                    return map.values();
                case ENTRIES:
                    return map.entrySet();
                default:
                    throw Xeption.forDeveloper("usupported={0}", mapOperation.name());
            }
        } else {
            // A value that is not a Collection fails the cast here.
            return (Collection)res;
        }
    }
}
