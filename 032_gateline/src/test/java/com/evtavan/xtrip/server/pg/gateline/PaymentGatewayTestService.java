/*
 * Runs a card payment flow through the Gateline connector against a GatelineStandIn server, only
 * when the amount file exists. Start saves settings pointing at the server under the uid the
 * resolver expects, builds and saves a booking file for the amount, and takes the connector from
 * the registry. Payments are then initiated, checked, paid with a plain HTTP POST to the checkout
 * URL, confirmed or cancelled through bus routes, and their order state is fetched with a GET.
 * Each payment's gateway id is taken from the checkout URL, because checks and routes identify the
 * payment by that id. The started server is kept in a field so that stop can shut it down.
 */
package com.evtavan.xtrip.server.pg.gateline;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.pg.model.PaymentCheckParameters;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationParameters;
import com.evtavan.xtrip.common.pg.model.PaymentParameters;
import com.evtavan.xtrip.common.pg.model.PgName;
import com.evtavan.xtrip.server.model.BookingFileSaveTestService;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.pg.IBusPgContextKeys;
import com.evtavan.xtrip.server.pg.PGConnector;
import com.evtavan.xtrip.server.pg.PGConnectorRegistry;

import stubs.gateline.GatelineStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/payment-amount,
 * it points the Gateline settings at a stand-in of the gateway and, for a booking file whose client
 * pays that amount by a Gateline card, initiates a payment through the connector, checks it
 * (not paid), pays it at the stand-in's checkout page as the payer would, checks it again and
 * confirms it; a second payment is initiated and cancelled. Each step is logged for
 * TransfersStartTest.
 */
public class PaymentGatewayTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(PaymentGatewayTestService.class);

    /**
     * Null unless start found the amount file; stop relies on that to know whether a server was
     * started.
     */
    private GatelineStandIn gateline;

    @Override
    public String getUid() {
        return "payment-gateway-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        File amountFile = new File(Environment.getRootFolder(), "config/test/payment-amount");
        if (!amountFile.exists())
            return;
        // The file holds one decimal number, such as "1500.50"; trimming allows a trailing
        // newline, and any other content fails to parse.
        double amount = Double.parseDouble(new String(Files.readAllBytes(amountFile.toPath()), StandardCharsets.UTF_8).trim());
        gateline = new GatelineStandIn().start();
        EntityContainer<GatelinePgSettings> settings = EntityContainer.create(new GatelinePgSettings());
        // The container takes the resolver's fixed uid so the connector finds these settings when
        // it looks them up.
        settings.setUid(GatelinePgSettingsResolver.GATELINE_PG_CONFIGURATION_UID);
        settings.getEntity().setName("Gateline stand-in");
        settings.getEntity().setType(SystemSettingsType.PG_CONFIGURATION);
        settings.getEntity().setPgName(PgName.GATELINE);
        settings.getEntity().setServiceUrl(gateline.getUrl());
        EntityStorage.get().save(settings, true);
        EntityContainer<BookingFile> bookingFile = bookingFile(amount);
        // The connector is the one registered for GATELINE, configured by the settings saved
        // above.
        PGConnector connector = PGConnectorRegistry.get().get(PgName.GATELINE);

        Payment payment = payment(bookingFile);
        PaymentInitiationParameters initiation = new PaymentInitiationParameters();
        initiation.setPayment(payment);
        // The return URL carries the booking file's number as a query parameter.
        initiation.setReturnUrl("https://agency.example/payment?file=" + bookingFile.getEntity().getNumber());
        String checkout = connector.initiatePayment(initiation).getRedirectForm().getUrl();
        log.info("payment " + payment.getPaymentId() + " initiated, checkout " + checkout);
        // The gateway's payment id is the checkout URL's last path segment; for example
        // ".../checkout/abc123" gives "abc123".
        payment.setPgPaymentId(checkout.substring(checkout.lastIndexOf('/') + 1));
        PaymentCheckParameters check = new PaymentCheckParameters();
        check.setPayment(payment);
        // The first check comes before any payment, so a thrown exception is the expected outcome;
        // both outcomes are logged.
        try {
            connector.checkPayment(check);
            log.info("payment " + payment.getPaymentId() + " paid before paying");
        } catch (Exception e) {
            log.info("payment " + payment.getPaymentId() + " not paid: " + e.getMessage());
        }
        // Posts to the checkout page the way a payer would submit it, which marks the order paid
        // at the server.
        log.info("paid at the gateway: " + post(checkout));
        // This check is not caught, so a payment still unpaid ends start with the exception.
        connector.checkPayment(check);
        log.info("payment " + payment.getPaymentId() + " checked paid");
        route("pg-connector:confirm-payment-route", check, connector);
        // The server URL is joined directly with "order/", so it is expected to end with a slash.
        log.info("payment " + payment.getPaymentId() + " confirmed: " + get(gateline.getUrl() + "order/" + payment.getPgPaymentId()));

        // The second payment reuses the initiation parameters with only the payment replaced, so
        // it has the same return URL.
        Payment cancelled = payment(bookingFile);
        initiation.setPayment(cancelled);
        checkout = connector.initiatePayment(initiation).getRedirectForm().getUrl();
        cancelled.setPgPaymentId(checkout.substring(checkout.lastIndexOf('/') + 1));
        PaymentParameters cancel = new PaymentParameters();
        cancel.setPayment(cancelled);
        route("pg-connector:cancel-payment-route", cancel, connector);
        log.info("payment " + cancelled.getPgPaymentId() + " cancelled: " + get(gateline.getUrl() + "order/" + cancelled.getPgPaymentId()));
    }

    /**
     * A booking file with one reservation whose air ticket the client pays by a Gateline card (the
     * agency pays the supplier on credit).
     */
    private static EntityContainer<BookingFile> bookingFile(double amount) throws Exception {
        // The parties the booking file refers to are created first.
        BookingFileSaveTestService.createParties();
        // One traveller and one reservation with an air product; the vendor pays the amount on
        // credit and the client pays the same amount by Gateline card.
        TestBookingFileBuilder builder = new TestBookingFileBuilder().traveller().end()
                .reservation().airProduct().systemNumber("5552400099887")
                .vendorContractRelation().fop().paymentType(PaymentType.CREDIT).amount(amount).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.GATELINE_CREDIT_CARD).amount(amount).end().end()
                .end().end();
        // The number is the current time in milliseconds modulo one million; for example
        // 1700000123456 gives "123456", and no leading zeros are kept.
        builder.getEntity().setNumber(Long.toString(System.currentTimeMillis() % 1000000));
        // The first reservation gets the DEFAULT record locator PGTEST.
        CommonReservationGdsNameInfoHelper.setRecordLocator(builder.getEntity().getReservations().get(0), GdsName.SABRE,
                RecordLocatorType.DEFAULT, "PGTEST");
        return builder.create();
    }

    private static Payment payment(EntityContainer<BookingFile> bookingFile) {
        Payment payment = new Payment();
        // A payment refers to its booking file only by reference; the gateway id is set after
        // initiation.
        payment.setBookingFile(bookingFile.toReference());
        payment.setPaymentType(PaymentType.GATELINE_CREDIT_CARD);
        return payment;
    }

    private static void route(String routeId, PaymentParameters parameters, PGConnector connector) {
        Map<String, Object> data = new HashMap<>();
        // The routes take both the payment parameters and the connector from the map.
        data.put(IBusPgContextKeys.INPUT_PAYMENT_PARAMETERS.name(), parameters);
        data.put(IBusPgContextKeys.PG_CONNECTOR.name(), connector);
        IntegrationBusFacade.get().processRouteSync(routeId, data);
    }

    private static String post(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // Enabling output and closing the stream at once sends a POST with an empty body.
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        return read(connection);
    }

    private static String get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // HttpURLConnection throws an IOException here for an error status, so a failed request
        // ends start; try-with-resources closes the stream either way.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public void stop() {
        // The field is null when start returned early, so there is then no server to stop.
        if (gateline != null)
            gateline.stop();
    }
}
