/*
 * Checks the ManageReservation response and fails when the server reports errors or an
 * unsuccessful result.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.www.ManageReservationResponse;

public class CorteosManageReservationResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ManageReservationResponse response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        var result = response.getManageReservationResult();
        Objects.requireNonNull(result, "Result is missing in response");
        // Errors are checked first, so the server's own messages take priority over the generic
        // end-user failure below.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getStringList())) {
            throw CorteosCustomerHelper.createException(result.getErrors().getStringList());
        }
        // With no errors but a false result, the user gets this fixed message instead of a
        // developer message.
        if (!result.isResult()) {
            throw Xeption.forEndUser("Manage reservation request was unsuccessful");
        }
    }
}
