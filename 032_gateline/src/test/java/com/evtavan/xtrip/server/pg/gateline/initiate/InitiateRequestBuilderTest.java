/*
 * Builds a card payment scenario in a message context, runs InitiateRequestBuilder.process on it
 * and reads back the gateway request parameters it leaves under REQUEST_PARAMETERS. The settings,
 * the payment parameters, the booking file and the payment all go into the context before process
 * is called.
 */
package com.evtavan.xtrip.server.pg.gateline.initiate;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationParameters;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.pg.IBusPgContextKeys;
import com.evtavan.xtrip.server.pg.gateline.IBusPGGatelineContextKeys;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;

public class InitiateRequestBuilderTest {

    /**
     * A card payment of booking file 1001 in the gateway's testing mode: the gateway returns the
     * payer to the agency's page with status 1 where the payment succeeded and 0 where it failed.
     */
    @Test
    public void tellsTheReturnPageASuccessFromAFailure() throws Exception {
        BookingFile bookingFile = new BookingFile();
        bookingFile.setNumber("1001");
        Reservation reservation = new Reservation();
        // The reservation gets a record locator, and below its uid is added to the payment, so the
        // payment and the booking file refer to the same reservation.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, "PGTEST");
        bookingFile.getReservations().add(reservation);
        GatelinePgSettings settings = new GatelinePgSettings();
        settings.setServiceUrl("https://gateway.example/");
        settings.setTestingMode(true);
        settings.setTestAmount(10);
        Payment payment = new Payment();
        payment.setPaymentType(PaymentType.GATELINE_CREDIT_CARD);
        payment.getReservations().add(reservation.getUid());
        PaymentInitiationParameters params = new PaymentInitiationParameters();
        params.setPayment(payment);
        // The return URL already has a query, so the expected URLs add the status with an
        // ampersand: ...?file=1001 becomes ...?file=1001&status=1 and ...?file=1001&status=0.
        params.setReturnUrl("https://agency.example/payment?file=1001");
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusPgConnectorContextKeys.PG_SETTINGS, settings);
        ctx.putObject(IBusPgContextKeys.INPUT_PAYMENT_PARAMETERS, params);
        // The booking file goes in wrapped by EntityContainer.create, while the settings,
        // parameters and payment are put in as they are.
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, EntityContainer.create(bookingFile));
        // The same Payment instance sits both inside params and under its own key.
        ctx.putObject(IBusPgConnectorContextKeys.PAYMENT, payment);

        new InitiateRequestBuilder().process(ctx);

        Map<String, String> request = ctx.getObject(IBusPGGatelineContextKeys.REQUEST_PARAMETERS);
        assertEquals("https://agency.example/payment?file=1001&status=1", request.get("return_success_url"));
        assertEquals("https://agency.example/payment?file=1001&status=0", request.get("return_failure_url"));
    }
}
