/*
 * Puts an operation type, fixed once when the step is configured, into the context on every
 * message.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FindocOperationType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Поместить в контекст идентификатор типа операции
 */
public class FinDocsPutOperationTypeProcessor extends BaseProcessor {
    private FindocOperationType operation = null;

    @Override
    public void configure(Map<String, String> parameters) {
        // OPERATION must name a FindocOperationType constant exactly, or valueOf throws and
        // configuration fails. Until configure runs, process puts null.
        operation = FindocOperationType.valueOf(parameters.get("OPERATION"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_OPERATION_TYPE, operation);
    }

}
