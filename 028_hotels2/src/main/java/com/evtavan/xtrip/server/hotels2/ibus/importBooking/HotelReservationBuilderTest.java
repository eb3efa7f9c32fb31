/*
 * Runs the reservation builder against recorded aggregator responses and compares its output with
 * stored expected reservations. Each test names a scenario. testScenario loads <scenario>.xml as a
 * LoadReservationResponse and seeds a fresh MessageContext with the response's return value, a
 * test GDS account and a test sales context. It then runs process, checks that no room carries a
 * token, and compares the result with <scenario>_result.xml after clearing the same fields on both
 * sides.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.LoadReservationResponse;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.server.hotels2.HotelsTestBase;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.XModelAssert;

import org.junit.Assert;
import org.junit.Test;

public class HotelReservationBuilderTest extends HotelsTestBase {

    HotelReservationBuilder processor = new HotelReservationBuilder();

    @Test
    public void testSell1() throws Exception {
        testScenario("Sell1");
    }

    @Test
    public void testSell2() throws Exception {
        testScenario("Sell2");
    }

    @Test
    public void testRefund() throws Exception {
        testScenario("Refund");
    }

    private void testScenario(String scenario) throws Exception {
        String responseFile = scenario + ".xml";
        String resultFile = scenario + "_result.xml";
        LoadReservationResponse response = getResponseFromFile(responseFile, LoadReservationResponse.class);
        MessageContext ctx = new MessageContext();
        // getReturn supplies the object the builder later reads from this key as its
        // ReservationResult.
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE, response.getReturn());
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, createGdsAccount());
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, createSalesContext());
        processor.process(ctx);
        // The builder must have stored its result under RESERVATION, otherwise this mandatory
        // lookup fails the test.
        Reservation actual = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Room tokens are expected to be absent; some fields are cleared before comparison
        checkRoomTokens(actual);
        // clearSomeFields is inherited from the test base; because it runs on both actual and
        // expected, only the fields it leaves must match.
        clearSomeFields(actual);
        Reservation expected = new Reservation();
        loadXSerializable(resultFile, expected);
        clearSomeFields(expected);
        XModelAssert.assertEntityEquals(expected, actual);
    }

    /**
     * Streams every HotelProduct of the reservation, flattens them to their rooms and asserts that
     * each room token is null; a reservation without hotel products passes.
     */
    private void checkRoomTokens(Reservation reservation) {
        BookingStreamHelper.getProductsStream(reservation, HotelProduct.class)
                .flatMap(hp -> hp.getRooms().stream())
                .forEach(room -> {
                    Assert.assertNull(room.getToken());
                });
    }

}
