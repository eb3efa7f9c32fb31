/*
 * Adds one configured key and value to a map kept in the context under
 * SAVE_PARAMETERS_CONTEXT_VALUES. The map is created on first use, so several of these processors
 * in one flow add their entries into the same map.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class UpdateSaveParametersContextProcessor extends BaseProcessor {

    private String key;
    private Object value;

    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        // A present "bool-value" is parsed as a boolean; otherwise "str-value" is used, and one of
        // the two must be given.
        String boolValue = IbusConfigurationHelper.getOptionalParameter(parameters, "bool-value");
        // Boolean.parseBoolean gives false for any text other than "true" in any case, so "yes"
        // stores false rather than falling back to "str-value".
        value = boolValue == null ? null : Boolean.parseBoolean(boolValue);
        if (value == null)
            value = IbusConfigurationHelper.getOptionalParameter(parameters, "str-value");
        if (value == null)
            throw Xeption.forDeveloper("value is missing");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<String, Object> contextValues = ctx.getObject(IBusStandardContextKeys.SAVE_PARAMETERS_CONTEXT_VALUES);
        // The new map is put into the context before it is filled, so later processors find and
        // extend this same instance.
        if (contextValues == null) {
            contextValues = new HashMap<>();
            ctx.putObject(IBusStandardContextKeys.SAVE_PARAMETERS_CONTEXT_VALUES, contextValues);
        }
        // A key already present, from an earlier processor, is overwritten.
        contextValues.put(key, value);
    }
}
