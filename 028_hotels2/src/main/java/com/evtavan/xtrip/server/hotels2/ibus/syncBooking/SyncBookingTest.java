/*
 * Data-driven tests that feed stored aggregator responses and booking files through the sync
 * processor chain, then compare the resulting booking file and messages with expected XML. Each
 * test method names a scenario, and testScenario turns that name into four resource names. It
 * builds a reservation from the response, then places that reservation and the stored booking's
 * first reservation under separate context keys. It runs the update, correct and traveller
 * processors in that order. Before any comparison it checks that the hotel products are consistent
 * with themselves.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.LoadReservationResponse;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ContractRelationAdditionalServicesDetalization;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceDataDetalization;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.HotelsTestBase;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.importBooking.HotelReservationBuilder;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.XModelAssert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class SyncBookingTest extends HotelsTestBase {

    /**
     * The processors are instance fields, and JUnit 4 creates a new test instance for each test
     * method, so tests share no processor objects.
     */
    private final HotelReservationBuilder buildProcessor = new HotelReservationBuilder();
    private final UpdateHotelReservationProcessor updateProcessor = new UpdateHotelReservationProcessor();
    private final CorrectHotelReservationProcessor correctProcessor = new CorrectHotelReservationProcessor();
    private final UpdateBookingFileTravellersProcessor bookingTravellersProcessor = new UpdateBookingFileTravellersProcessor();

    @Override
    public void setUp() throws Exception {
        super.setUp();
        // Messages are compared as text, so the locale is fixed before each scenario runs.
        LocaleManager.get().setCurrentLocale(LocaleHelper.RU_LOCALE);
    }

    @Test
    public void testCase1() throws Exception {
        testScenario("case1");
    }

    @Test
    public void testCase2() throws Exception {
        testScenario("case2");
    }

    @Test
    public void testCase3() throws Exception {
        testScenario("case3");
    }

    @Test
    public void testCase4() throws Exception {
        testScenario("case4");
    }

    @Test
    public void testCase5() throws Exception {
        testScenario("case5");
    }

    @Test
    public void testCase6() throws Exception {
        testScenario("case6");
    }

    @Test
    public void testCase7() throws Exception {
        testScenario("case7");
    }

    @Test
    public void testCase8() throws Exception {
        testScenario("case8");
    }

    @Test
    public void testCase9() throws Exception {
        testScenario("case9");
    }

    @Test
    public void testCase10() throws Exception {
        testScenario("case10");
    }

    @Test
    public void testCase11() throws Exception {
        testScenario("case11");
    }

    @Test
    public void testCase12() throws Exception {
        testScenario("case12");
    }

    /**
     * The resell scenarios and refund4 pass a GDS account container uid; every other scenario
     * passes null through the single-argument overload.
     */
    @Test
    public void testResell1() throws Exception {
        testScenario("resell1", "d803addf-2538-455f-96b8-0e351417208d");
    }

    @Test
    public void testResell2() throws Exception {
        testScenario("resell2", "2184bcfa-b9b0-440a-8ee4-8fa3f94bfb57");
    }

    @Test
    public void testRefund1() throws Exception {
        testScenario("refund1");
    }

    @Test
    public void testRefund2() throws Exception {
        testScenario("refund2");
    }

    @Test
    public void testRefund3() throws Exception {
        testScenario("refund3");
    }

    @Test
    public void testRefund4() throws Exception {
        testScenario("refund4", "11773015-b955-40c3-9cfd-9702e7d6f202");
    }

    @Test
    public void testRefund5() throws Exception {
        testScenario("refund5");
    }

    @Test
    public void testRefund6() throws Exception {
        testScenario("refund6");
    }

    @Test
    public void testRefund7() throws Exception {
        testScenario("refund7");
    }

    @Test
    public void testReject1() throws Exception {
        testScenario("reject1");
    }

    @Test
    public void testVat1() throws Exception {
        testScenario("vat1");
    }

    private void testScenario(String scenario) throws Exception {
        testScenario(scenario, null);
    }

    private void testScenario(String scenario, String gdsAccountCtrUid) throws Exception {
        // For example, "refund4" reads refund4.xml, refund4_booking.xml, refund4_result.xml and
        // refund4_result_messages.xml.
        String responseFile = scenario + ".xml";
        String bookingFile = scenario + "_booking.xml";
        String resultFile = scenario + "_result.xml";
        String messagesFile = scenario + "_result_messages.xml";
        LoadReservationResponse response = getResponseFromFile(responseFile, LoadReservationResponse.class);

        EntityContainer<BookingFile> bookingCtr = new EntityContainer<>();
        loadXSerializable(bookingFile, bookingCtr);

        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE, response.getReturn());
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, createGdsAccount(gdsAccountCtrUid));
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, createSalesContext());
        // The build processor reads the response, GDS account and sales context; afterwards
        // RESERVATION holds the reservation built from the response.
        buildProcessor.process(ctx);

        Reservation newReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The built reservation moves to HOTELS_RESERVATION, and RESERVATION is overwritten with
        // the stored booking's first reservation. The later processors therefore see the two
        // reservations under different keys.
        ctx.putObject(IBusHotelsContextKeys.HOTELS_RESERVATION, newReservation);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, bookingCtr.getEntity().getReservations().get(0));
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bookingCtr);
        updateProcessor.process(ctx);
        correctProcessor.process(ctx);
        // The message list is copied before the traveller processor runs, so only messages from
        // the build, update and correct steps are compared.
        List<Message> actualMessages = new ArrayList<>(ctx.getMessagesReadOnly());
        bookingTravellersProcessor.process(ctx);

        EntityContainer<BookingFile> actualCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        BookingFile actual = actualCtr.getEntity();
        // Consistency checks run on the real output before clearSomeFields can blank anything.
        BookingStreamHelper.getProductsStream(actual, HotelProduct.class).forEach(this::checkAdditionalServices);
        BookingStreamHelper.getProductsStream(actual, HotelProduct.class).forEach(this::checkTravellers);
        // The same clearing is applied to expected and actual, so the cleared fields never decide
        // equality.
        clearSomeFields(actual);

        BookingFile expected = new BookingFile();
        loadXSerializable(resultFile, expected);
        clearSomeFields(expected);
        XModelAssert.assertEntityEquals(expected, actual);

        List<Message> expectedMessages = loadXSerializableList(messagesFile);
        Assert.assertEquals(MessageHelper.toString(expectedMessages), MessageHelper.toString(actualMessages));
    }

    /**
     * Every additional service that a contract relation's detalization refers to, by its source,
     * must match the uid of one of the product's own additional services. Relations whose
     * detalization has no additional-services part are skipped by the nonNull filter.
     * findFirst().orElseThrow is used only to throw when no match exists.
     */
    private void checkAdditionalServices(HotelProduct hp) {
        List<AdditionalService> addServices = hp.getAdditionalServices();
        HotelProductHelper.getContractRelations(hp).stream()
                .map(BaseContractRelationData::getServiceData).map(ContractRelationServiceData::getDetalization).map(ContractRelationServiceDataDetalization::getAdditionalServices).filter(Objects::nonNull)
                .map(ContractRelationAdditionalServicesDetalization::getAdditionalServices).flatMap(Collection::stream)
                .forEach(crAddService -> addServices.stream().filter(as -> MiscUtil.equals(as.getUid(), crAddService.getSource())).findFirst()
                        .orElseThrow(() -> Xeption.forDeveloper("can't find additional service with uid {0}", crAddService.getSource())));
    }

    /**
     * Checks three lists against the product's traveller uids: passenger types and rooms must each
     * cover every traveller exactly once, and cost codes, when present, must each name a distinct
     * traveller.
     */
    private void checkTravellers(HotelProduct hp) {
        List<String> uids = hp.getTravellers().stream().map(BaseIdentity::getUid).collect(Collectors.toList());
        List<String> lostUids = new ArrayList<>(uids);
        for (PassengerTypeReference tpt : hp.getTravellersPassengerTypes()) {
            // remove drops one occurrence and returns false when nothing is left to drop. With
            // travellers [a, b] and passenger types [a, a], the second a fails here.
            if (!lostUids.remove(tpt.getTravellerUid())) {
                throw Xeption.forDeveloper("TravellersPassengerType has invalid travellerUid");
            }
        }

        // Any uid still in the list has no passenger type.
        if (!lostUids.isEmpty()) {
            throw Xeption.forDeveloper("TravellersPassengerTypes contains not all travellers");
        }

        lostUids = new ArrayList<>(uids);
        for (Room room : hp.getRooms()) {
            // A room that lists a uid already taken by an earlier room fails, because removeAll
            // below has dropped it. This makes each traveller belong to at most one room.
            if (!lostUids.containsAll(room.getRoomTravellersUids())) {
                throw Xeption.forDeveloper("RoomTravellersUids has invalid travellerUid");
            }
            lostUids.removeAll(room.getRoomTravellersUids());
        }

        // Any uid still in the list is not in any room.
        if (!lostUids.isEmpty()) {
            throw Xeption.forDeveloper("RoomTravellersUids contains not all travellers");
        }

        // Cost codes are checked only when statistical data exists. Each code must name a product
        // traveller not already used, but unlike the other two checks, not every traveller needs a
        // code.
        if (hp.getStatisticalData() != null) {
            lostUids = new ArrayList<>(uids);
            for (TravellerCostCodes tcc : hp.getStatisticalData().getTravellerCostCodes()) {
                if (!lostUids.remove(tcc.getTraveller().getUid())) {
                    throw Xeption.forDeveloper("TravellerCostCode has invalid travellerUid");
                }
            }
        }
    }
}
