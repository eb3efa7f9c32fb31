/*
 * Reads string parameters from a configuration map by name. The mandatory lookups reject null,
 * empty or whitespace-only values by throwing IllegalArgumentException, and the optional lookups
 * return whatever the map holds.
 */
package com.evtavan.xtrip.server.ibus;

import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public final class IbusConfigurationHelper {

    public static String getMandatoryParameter(Map<String, String> parameters, String parameterName) {
        return getParameter(parameters, parameterName, true);
    }

    public static String getOptionalParameter(Map<String, String> parameters, String parameterName) {
        return getParameter(parameters, parameterName, false);
    }

    /**
     * Looks up the value as optional and hands it, with the fallback def, to MiscUtil.orElse to
     * pick the result.
     */
    public static String getOptionalParameter(Map<String, String> parameters, String parameterName, String def) {
        return MiscUtil.orElse(getParameter(parameters, parameterName, false), def);
    }

    /**
     * Only the mandatory path checks the value; when optional, a blank string such as "  " comes
     * back unchanged rather than as null.
     */
    public static String getParameter(Map<String, String> parameters, String parameterName, boolean mandatory) {
        String param = parameters.get(parameterName);
        if (mandatory && StringUtils.isBlank(param)) {
            throwParamRequiredXeption(parameterName);
        }
        return param;
    }

    /**
     * Always throws, so callers never continue past it; for "host" the message reads "[host]
     * parameter is required."
     */
    public static void throwParamRequiredXeption(String paramName) {
        throw new IllegalArgumentException(String.format("[%s] parameter is required.", paramName));
    }
}
