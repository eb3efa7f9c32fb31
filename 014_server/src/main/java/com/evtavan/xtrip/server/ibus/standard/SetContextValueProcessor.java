/*
 * Builds one value from its configuration and stores it in the message context under "key".
 * configure reads every parameter once and loads a single class, taken from "cls", else "enum",
 * else "container". process then takes the first case that applies, in a fixed priority order, and
 * creates the value again on each call when the case is class-based. The "force" flag decides
 * which IbusHelper call stores the value.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

public class SetContextValueProcessor extends BaseProcessor {

    private String key;
    private boolean force;
    private Class cls;
    private String enumItem;
    private String enumCls;
    private String containerCls;
    private Boolean bool;
    private String str;
    private Integer integer;

    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
        // "force" defaults to "true" when absent; BooleanUtils.toBoolean gives true only for
        // "true", "on" or "yes" in any case, so "1" gives false.
        force = BooleanUtils.toBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "force", "true"));
        enumItem = IbusConfigurationHelper.getOptionalParameter(parameters, "enum-item");
        enumCls = IbusConfigurationHelper.getOptionalParameter(parameters, "enum");
        containerCls = IbusConfigurationHelper.getOptionalParameter(parameters, "container");
        // toBooleanObject yields null for absent or unrecognised text, so bool stays null and its
        // case is skipped in process.
        bool = BooleanUtils.toBooleanObject(IbusConfigurationHelper.getOptionalParameter(parameters, "boolean"));
        str = IbusConfigurationHelper.getOptionalParameter(parameters, "str");
        String intStr = IbusConfigurationHelper.getOptionalParameter(parameters, "int");
        // A non-numeric "int" fails here with NumberFormatException, at configuration rather than
        // per message.
        if (TextUtil.nonBlank(intStr))
            integer = Integer.parseInt(intStr);
        try {
            String buffer = IbusConfigurationHelper.getOptionalParameter(parameters, "cls");
            // "cls" is tried before "enum" and "container", so with both "cls" and "enum" given,
            // process still builds the enum value, but from the class named by "cls".
            if (!TextUtil.isBlank(buffer))
                cls = Class.forName(buffer);
            else if (!TextUtil.isBlank(enumCls))
                cls = Class.forName(enumCls);
            else if (!TextUtil.isBlank(containerCls))
                cls = Class.forName(containerCls);
        } catch (Throwable e) {
            // Any failure while loading the class, linkage errors included, is wrapped as a
            // developer Xeption.
            throw Xeption.forDeveloper("error config", e);
        }
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        final Object o;
        // Priority: enum item, all constants of the enum as a list, boolean, container wrapping a
        // new entity, new instance of cls, string, integer, else null; so "str" counts only when
        // no class and no boolean are configured.
        if (!TextUtil.isBlank(enumItem))
            o = Enum.valueOf(cls, enumItem);
        else if (!TextUtil.isBlank(enumCls))
            o = Arrays.asList(cls.getEnumConstants());
        else if (bool != null)
            o = bool;
        else if (!TextUtil.isBlank(containerCls))
            o = EntityContainer.create(((BaseEntity) cls.newInstance()));
        else if (cls != null)
            o = cls.newInstance();
        else if (str != null)
            o = str;
        else if (integer != null)
            o = integer;
        else o = null;
        // The lambda captures the final o, which is why o is declared final and assigned exactly
        // once above.
        if (force)
            IbusHelper.getForceObject(ctx, key, o);
        else
            IbusHelper.getObjectN(ctx, key, () -> o);
    }

}
