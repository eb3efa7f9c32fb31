/*
 * Checks the FinalizeDrafts response and fails when the server reports errors or an unsuccessful
 * result.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.www.FinalizeDraftsResponse;

public class CorteosFinalizeDraftsResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FinalizeDraftsResponse response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        var result = response.getFinalizeDraftsResult();
        // A response without a result body stops here with this message, before either check below
        // runs.
        Objects.requireNonNull(result, "Result is missing in response");
        // Server error strings are checked before the boolean result. A response that carries
        // errors therefore always raises the developer exception with those messages, whatever its
        // result flag says.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getStringList())) {
            throw CorteosCustomerHelper.createException(result.getErrors().getStringList());
        }
        if (!result.isResult()) {
            throw Xeption.forEndUser("Finalize drafts request was unsuccessful");
        }
    }
}
