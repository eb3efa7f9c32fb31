/*
 * Writes route debug data to SLF4J loggers named from a configurable logger name, and decides per
 * processor whether data is traced by checking whether a matching DUMP logger has debug enabled.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultDebugHandler implements DebugHandler {

    private static final long serialVersionUID = -5176662796894290777L;

    /**
     * The class name is used when no loggerName is configured.
     */
    private String loggerName = getClass().getName(); // default

    private boolean debugDataDisabled;

    @Override
    public boolean isDebugDataDisabled(MessageContext ctx) {
        return debugDataDisabled;
    }

    @Override
    public void configure(Map<String, String> properties) {
        loggerName = properties.get("loggerName");
        debugDataDisabled = "true".equals(properties.get("debug-data-disabled"));
        // configure assigns the lookup result first, so this restores the default when the
        // property is absent.
        if (loggerName == null) loggerName = getClass().getName();
    }

    @Override
    public boolean isTraceData(String processorId, MessageContext ctx) {
        // Tracing is switched per processor by a logger named, for example,
        // "DUMP.com.evtavan.xtrip.server.ibus.<loggerName>.a.b" for processor id "a:b".
        return LoggerFactory.getLogger(
                TextUtil.concatWithDelimeter(".", "DUMP.com.evtavan.xtrip.server.ibus", loggerName,
                        processorId.replace(":", "."))).isDebugEnabled();
    }

    @Override
    public void save(DebugData data, MessageContext ctx) {
        // For example, loggerName "route" logs to "com.evtavan.xtrip.server.ibus.route".
        Logger log = LoggerFactory.getLogger("com.evtavan.xtrip.server.ibus." + loggerName);
        if (log.isDebugEnabled()) {
            // The debug check avoids building the debug text when the logger would drop it.
            log.debug(data.buildDebugInfo(true));
        }
    }
}
