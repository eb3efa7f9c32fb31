/*
 * Reads the payment parameters an earlier step left in the message context and publishes the
 * payment and its resolved booking file under the keys later steps of the gateway route read; it
 * can only run after those parameters have been put in the context.
 */
package com.evtavan.xtrip.server.pg.ibus.pgconnector;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.pg.model.PaymentParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.pg.IBusPgContextKeys;

/**
 * Puts the payment of the operation's parameters (INPUT_PAYMENT_PARAMETERS) into PAYMENT, and its
 * booking file, loaded, into BOOKING_FILE.
 */
public class PutPaymentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PaymentParameters parameters = ctx.getMandatoryObject(IBusPgContextKeys.INPUT_PAYMENT_PARAMETERS);
        Payment payment = parameters.getPayment();
        // The payment is stored before the booking file is resolved, so it is already in the
        // context if resolving fails.
        ctx.putObject(IBusPgConnectorContextKeys.PAYMENT, payment);
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, EntityStorage.get().resolve(payment.getBookingFile()));
    }
}
