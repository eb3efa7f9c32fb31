package com.evtavan.xtrip.server.ibus.standard.serverdependent;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * <p>Дано ключ свойства в конфигурационном файле.
 * По нему можно прочитать конфигурационное значение.
 * Это значение проверяется на true или false.
 * По результату проверки возвращается "true" или "false".</p>
 *
 * <h4>Параметры инициализации:</h4>
 * <ul>
 * <li title="property-key">
 *     <p>Ключ свойства из конфигурационного файла сервера.</p>
 * </li>
 * </ul>
 */
public class BooleanServerConfigurationPropertyProvider extends BaseRoutingKeyProvider {
    /**
     * Key into the server configuration; set once by configure and never null or blank after it
     * returns successfully.
     */
    private String property;

    @Override
    public void configure(Map<String, String> parameters) {
        property = parameters.get("property-key");
        // A missing or blank key is rejected at configuration time, so lookups never run with an
        // absent key.
        if (TextUtil.isBlank(property))
            throw new IllegalArgumentException();
    }

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The routing key is always the literal "true" or "false", never null.
        return Boolean.toString(getValue());
    }

    private boolean getValue() {
        Object value = getServerConfigValue();
        if (value == null)
            return false;
        // Only a case-insensitive "true" counts; null, empty or any other text routes as "false".
        return "true".equalsIgnoreCase(value.toString());
    }

    /**
     * Protected so subclasses can supply the value from elsewhere; returns null when the key is
     * absent from the configuration.
     */
    protected Object getServerConfigValue() {
        ServerApplication serverApplication = Environment.getPublished(ServerApplication.class);
        return serverApplication.getConfiguration().get(property);
    }
}
