/*
 * Throws a newly built exception on every message it processes. The message text is "text" if
 * present, else "format", filled with context values named by "params". The exception comes from
 * "cls" via reflection, else from a Xeption factory chosen by "type", else it is a plain
 * Exception.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ThrowExceptionProcessor<T extends Exception> extends BaseProcessor {

    /**
     * "type" must match a constant's name exactly, since valueOf is case-sensitive.
     */
    public enum XeptionType {
        ADMIN,
        DEVELOPER,
        END_USER
    }

    private String text;
    /**
     * Context keys in the order they fill the placeholders of "format".
     */
    final private List<String> ibusParams = new ArrayList<>();
    private String format;
    private Class<T> cls;
    private XeptionType xeptionType;

    @Override
    public void configure(Map<String, String> parameters) {
        text = IbusConfigurationHelper.getOptionalParameter(parameters, "text");
        format = IbusConfigurationHelper.getOptionalParameter(parameters, "format");
        // parse ibus params
        StringTokenizer ibusParamsParser = new StringTokenizer(IbusConfigurationHelper.getOptionalParameter(parameters, "params", ""), " \t\n\r\f,;");
        while (ibusParamsParser.hasMoreTokens()) {
            ibusParams.add(ibusParamsParser.nextToken());
        }
        String buffer = IbusConfigurationHelper.getOptionalParameter(parameters, "cls");
        if (!TextUtil.isBlank(buffer))
            try {
                cls = (Class<T>) Class.forName(buffer);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        buffer = IbusConfigurationHelper.getOptionalParameter(parameters, "type");
        if (!TextUtil.isBlank(buffer)) {
            // An unknown name throws IllegalArgumentException during configuration.
            xeptionType = XeptionType.valueOf(buffer);
        }
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // Stays empty when neither "text" nor "format" is given.
        String message = "";
        T exception = null;
        if (!TextUtil.isBlank(text)) {
            message = text;
        } else if (!TextUtil.isBlank(format)) {
            if (!CollectionUtil.isEmpty(ibusParams)) {
                List ibusValues = new ArrayList(ibusParams.size());
                for (String ibusParam : ibusParams) {
                    ibusValues.add(ctx.getObject(ibusParam));
                }
                // Each key's context value fills the placeholders in order, e.g. format "id=%s
                // user=%s", params "id,user" and values 7 and "bob" give "id=7 user=bob".
                message = String.format(format, ibusValues.toArray(new Object[ibusValues.size()]));
            } else {
                // Without params the format is used as literal text, so a "%" in it is not
                // interpreted.
                message = format;
            }
        }
        if (cls != null) {
            // With a blank message the class's no-argument constructor is used instead.
            if (!TextUtil.isBlank(message)) {
                // The class must declare a constructor taking one String; setAccessible lets a
                // non-public one be used.
                Constructor<T> constrictorWithMessage = cls.getDeclaredConstructor(String.class);
                if (!constrictorWithMessage.isAccessible()) constrictorWithMessage.setAccessible(true);
                exception = constrictorWithMessage.newInstance(message);
            } else {
                exception = cls.newInstance();
            }
        } else if (xeptionType != null) {
            switch (xeptionType) {
                case ADMIN:
                    exception = (T) Xeption.forAdmin(message);
                    break;
                case DEVELOPER:
                    exception = (T) Xeption.forDeveloper(message);
                    break;
                case END_USER:
                    exception = (T) Xeption.forEndUser(message);
                    break;
                default:
                    throw Xeption.forDeveloper(String.format("not supported XeptionType=[%s]", xeptionType));
            }
        } else {
            // With neither "cls" nor "type", a plain checked Exception carries the message.
            exception = (T) new Exception(message);
        }
        // The casts to T are unchecked under erasure, so any built exception is thrown as it is.
        throw exception;
    }
}
