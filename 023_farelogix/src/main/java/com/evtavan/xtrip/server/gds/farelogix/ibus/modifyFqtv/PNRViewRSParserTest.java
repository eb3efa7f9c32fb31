/*
 * Tests PNRViewRSParser on the success path. It sets up one SU card numbered 123123 for a single
 * traveller, plus a response holding one frequent traveler group with the same element number,
 * airline code and card number. The test passes when process returns without throwing, and it has
 * no assertions of its own.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Test;

public class PNRViewRSParserTest extends ModelTestBase {

    @Test
    public void test() throws Exception {
        MessageContext ctx = new MessageContext();
        ModifyAirlineBonusCardsParameters mabcp = new ModifyAirlineBonusCardsParameters();
        AirlineBonusCardParameters acp = new AirlineBonusCardParameters();
        // This UID must equal the Traveller uid on the product built below, or the parser's
        // product lookup will not find the card's traveller.
        acp.setTravellerUid("TravellerUID");
        BookingAirlineBonusCard babc = new BookingAirlineBonusCard();
        babc.setAirline(FarelogixHelper.getDictReference(Airline.class, "SU"));
        babc.setNumber("123123");
        acp.setCard(babc);
        mabcp.getCardsToAdd().add(acp);
        ctx.putObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS, mabcp);

        Reservation reservation = new Reservation();
        Product prod = new Product();
        Traveller trav = new Traveller();
        trav.setUid("TravellerUID");
        prod.setTraveller(trav);
        // The GDS id is set to the same string as the response group's traveler element number,
        // because the parser compares these two values.
        prod.setGdsId("TravellerUID");
        // The product is marked AIR to match the air-product lookup the parser uses.
        prod.setProductCategory(ProductCategory.AIR);
        reservation.getProducts().add(prod);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);

        PNRViewRS pnrViewRS = new PNRViewRS();
        PNRViewRS.FrequentTravelerGroup ft = new PNRViewRS.FrequentTravelerGroup();
        ft.setTravelerElementNumber("TravellerUID");
        // Company code SU and number 123123 repeat the card built above; changing either one makes
        // the parser throw.
        ft.setFfCompanyCode("SU");
        ft.setFfNumber("123123");
        pnrViewRS.getFrequentTravelerGroups().add(ft);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, pnrViewRS);

        // Nothing is asserted afterwards: a thrown Xeption fails the test and a normal return
        // passes it.
        new PNRViewRSParser().process(ctx);

    }
}
