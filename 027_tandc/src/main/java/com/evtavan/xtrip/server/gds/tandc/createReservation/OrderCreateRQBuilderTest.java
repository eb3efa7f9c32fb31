/*
 * Unit test for OrderCreateRQBuilder. setUp loads a Flight from flight.xml, and configure then
 * adds a tour code, an account code and tripartite contract SSRs to it. configure also fills a
 * MessageContext with the flight, the reservation creation parameters and one traveller per seat.
 * The test runs the builder on that context and reads the OrderCreateRQ stored under
 * TA_NDC_WS_REQUEST_PAYLOAD. It checks that the contract data appears as free-text remarks in the
 * first instruction.
 */
package com.evtavan.xtrip.server.gds.tandc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.util.RandomUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCreateRQ;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class OrderCreateRQBuilderTest extends GDSTestBase {

    /**
     * Raw SSR strings put into the tripartite contract; the test expects each to come back
     * prefixed with "RMRK;".
     */
    private final static String RMRK1 = "CLIDTK;TK;TKCCC1234567";
    private final static String RMRK2 = "OSI;TK;TRCD SAMPLE AGENCY";
    private final static String TOUR_CODE = "QUW1310";
    private final static String ACCOUNT_CODE = "CK961";

    private Flight flight;
    /**
     * Static, so the counter is shared by all instances and keeps rising across setUp calls in one
     * JVM instead of restarting at zero for each test.
     */
    static int index = 0;
    private MessageContext ctx;
    private TaNdcGdsAccount gdsAccount;

    /**
     * configure must run after the flight is loaded, because it mutates that flight and puts it in
     * the context.
     */
    @Override
    public void setUp() throws Exception {
        super.setUp();
        flight = loadXSerializable("flight.xml", Flight.class);
        configure();
    }

    @Test
   public void testOrderCreateRQBuilder()  throws Exception{
        OrderCreateRQBuilder builder = new OrderCreateRQBuilder();
        builder.process(ctx);
        // The builder leaves its result in the context rather than returning it, so the request is
        // read back by key.
        OrderCreateRQ rq = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD);
        // Only the first instruction is inspected; its remark objects are reduced to their strings
        // so plain contains checks work.
        List<String> remarkList = rq.getDataLists().getInstructionsList().getInstructionList().get(0).getFreeFormTextInstruction().getRemarkList().stream().map(x -> x.getString()).collect(Collectors.toList());
        Assert.assertTrue(remarkList.contains("RMRK;"+RMRK1));
        Assert.assertTrue(remarkList.contains("RMRK;"+RMRK2));
        // With tour code QUW1310 and account code CK961, the expected remark is "QUW1310/CK961".
        Assert.assertTrue(remarkList.contains(TOUR_CODE+"/"+ACCOUNT_CODE));
        // The expected remark for the INDICATOR_N tour code type set in configure.
        Assert.assertTrue(remarkList.contains("IND;UN"));
   }


    private void configure() {
        ctx = new MessageContext();
        flight.setTourCode(TOUR_CODE);
        flight.setAccountCode(ACCOUNT_CODE);
        TripartiteContractDetails tripartiteContractDetails = new TripartiteContractDetails();
        tripartiteContractDetails.getSsrs().add(RMRK1);
        tripartiteContractDetails.getSsrs().add(RMRK2);
        tripartiteContractDetails.setTourcodeType(TripartiteContractCalculationIndicatorType.INDICATOR_N);
        flight.setTripartiteContractDetails(tripartiteContractDetails);
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
        GdsReservationCreationParameters parameters = new GdsReservationCreationParameters();
        List<GdsTraveller> gdsTravellerList = new ArrayList<>();
        List<Traveller> travellerList = new ArrayList<>();
        // Each seat entry yields getCount() traveller pairs. For example, seats of 2 adults then 1
        // child, with index starting at 0, give ids "0", "1" and "2", and the first two are typed
        // with the adult reference.
        flight.getSeats().forEach(sp -> {
            DictionaryReference<PassengerType> passengerType = sp.getPassengerType();
            for (int i = 0; i < sp.getCount(); i++) {
                GdsTraveller gdsTraveller = new GdsTraveller();
                gdsTravellerList.add(gdsTraveller);
                gdsTraveller.setPassengerType(passengerType);
                // One string serves as the GdsTraveller's gds id and traveller uid and as the
                // Traveller's uid, so the two objects of a pair share that value.
                String ind = String.valueOf(index);
                gdsTraveller.setGdsId(ind);
                gdsTraveller.setTravellerUid(ind);
                Traveller traveller = new Traveller();
                travellerList.add(traveller);
                traveller.setUid(ind);
                Passport passport = new Passport();
                traveller.setPassport(passport);
                // Citizenship is looked up in the dictionary cache under the "RU" key, so the
                // cache must already be loaded when configure runs.
                Country country = DictionaryCache.get().getAll(Country.class).get("RU");
                passport.setCitizenship(country.toReference());
                passport.setFirstName(RandomUtil.getRandomString(RandomUtil.Chars.ALPHA, 10, 10));
                passport.setMiddleName(RandomUtil.getRandomString(RandomUtil.Chars.ALPHA, 10, 10));
                passport.setLastName(RandomUtil.getRandomString(RandomUtil.Chars.ALPHA, 10, 10));
                passport.setType(PassportType.PASSPORT);
                passport.setNumber("123456");
                // Dates are relative to today, so the passport expires six years ahead and the
                // holder is thirty whenever the test runs.
                passport.setExpired(Date.valueOf(LocalDate.now().plusYears(6)));
                passport.setBirthday(Date.valueOf(LocalDate.now().minusYears(30)));
                passport.setGender(Gender.MALE);
                index++;
            }
        });
        // The GdsTravellers go into the creation parameters, while the Travellers go into the
        // context as a separate list under TRAVELLERS.
        parameters.getGdsTravellers().addAll(gdsTravellerList);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS, parameters);
        ctx.putObject(IBusMidofficeContextKeys.TRAVELLERS, travellerList);
        gdsAccount = new TaNdcGdsAccount();
        gdsAccount.setAgencyCode("Agency");
    }

}
