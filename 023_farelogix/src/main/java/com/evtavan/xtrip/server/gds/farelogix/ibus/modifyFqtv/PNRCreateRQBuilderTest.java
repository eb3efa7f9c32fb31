/*
 * Checks that PNRCreateRQBuilder turns one card to add into a request with the right traveller
 * reference, airline code, card number, end-transaction settings and record locator. The test
 * builds a minimal context: one card for traveller uid TestTravelerUID1, and a reservation whose
 * single product carries that traveller and the GDS id ProductGdsID. It also saves a Farelogix
 * account linked as the reservation's online GDS account and sets a FARELOGIX default record
 * locator.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Assert;
import org.junit.Test;

public class PNRCreateRQBuilderTest extends ModelTestBase {

    @Test
    public void test() throws Exception {
        MessageContext ctx = new MessageContext();
        ModifyAirlineBonusCardsParameters mabcp = new ModifyAirlineBonusCardsParameters();
        AirlineBonusCardParameters acp = new AirlineBonusCardParameters();
        acp.setTravellerUid("TestTravelerUID1");
        BookingAirlineBonusCard babc = new BookingAirlineBonusCard();
        // The airline is a dictionary reference for code SU, which the builder reads back as the
        // frequent-flyer company code checked below.
        babc.setAirline(FarelogixHelper.getDictReference(Airline.class, "SU"));
        babc.setNumber("12345678");
        acp.setCard(babc);
        mabcp.getCardsToAdd().add(acp);
        ctx.putObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS, mabcp);
        Reservation reservation = new Reservation();
        FarelogixGdsAccount account = new FarelogixGdsAccount();
        account.setGds(GdsName.FARELOGIX);
        EntityContainer<FarelogixGdsAccount> accountCtr = EntityContainer.create(account);
        // The account container is saved in EntityStorage, and its reference is then attached to
        // the reservation's GDS name info.
        EntityStorage.get().save(accountCtr, true);

        reservation.getGdsNameInfo().setOnlineGdsAccount(accountCtr.toReference());
        Product prod = new Product();
        prod.setGdsId("ProductGdsID");
        Traveller trav = new Traveller();
        // This uid must equal the card's traveller uid, otherwise the builder's product lookup
        // finds nothing.
        trav.setUid("TestTravelerUID1");
        prod.setTraveller(trav);
        reservation.getProducts().add(prod);
        // "RecordLocator" is registered for FARELOGIX with type DEFAULT, and the last assertion
        // expects the request to carry exactly this value.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.FARELOGIX, RecordLocatorType.DEFAULT, "RecordLocator");
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        new PNRCreateRQBuilder().process(ctx);
        PNRCreateRQ pnrCreateRQ = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);

        // Only one card was added, so element 0 is the only frequent traveller group.
        Assert.assertEquals("ProductGdsID", pnrCreateRQ.getOtherPNRElements().getFrequentTravelerGroups().get(0).getTravelerIDRef());
        Assert.assertEquals("SU", pnrCreateRQ.getOtherPNRElements().getFrequentTravelerGroups().get(0).getFfCompanyCode());
        Assert.assertEquals("12345678", pnrCreateRQ.getOtherPNRElements().getFrequentTravelerGroups().get(0).getFfNumber());
        Assert.assertEquals(PNRCreateRQ.TransactionType.END_TRANSACTION_RETRIEVE_PNR, pnrCreateRQ.getEndTransaction().getTransactionType());
        Assert.assertEquals(Boolean.TRUE, pnrCreateRQ.getEndTransaction().isIgnoreWarnings());
        Assert.assertEquals("RecordLocator", pnrCreateRQ.getRecordLocator());

    }
}
