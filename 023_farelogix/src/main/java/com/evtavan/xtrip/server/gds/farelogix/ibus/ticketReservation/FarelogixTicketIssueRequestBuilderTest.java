/*
 * Tests the ticket issue request builder on a reservation with two air products that share the
 * same two segments and have no form of payment. The built request is wrapped in an XXTransaction
 * request envelope. It is then compared with the FarelogixTicketIssueRequest.xml resource through
 * FarelogixTestUtil.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixTestUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.FarelogixRequest;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketIssueRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransaction;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Test;

public class FarelogixTicketIssueRequestBuilderTest extends ModelTestBase {

    @Override
    public void setUp() throws Exception {
        super.setUp();
    }

    @Test
    public void testRequestBuilder() throws Throwable{
        FarelogixTicketIssueRequestBuilder processor = new FarelogixTicketIssueRequestBuilder();
        MessageContext ctx = new MessageContext();
        // Only the reservation goes into the context and no FOP is put in, so the builder takes
        // its no-card branch and the expected request pays with CASH.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, buildReservation());

        processor.process(ctx);
        TicketIssueRQ rq = (TicketIssueRQ) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        // The request is wrapped in a transaction envelope so it can be compared against the
        // stored XML document.
        XXTransaction xxtr = new XXTransaction();
        xxtr.setRequest(new FarelogixRequest());
        xxtr.getRequest().setTicketIssueRQ(rq);
        FarelogixTestUtil.assertObjects(getClass(), "FarelogixTicketIssueRequest.xml", xxtr);
    }

    private Reservation buildReservation() throws Exception {
        FarelogixGdsAccount account = new FarelogixGdsAccount();
        account.setGds(GdsName.FARELOGIX);
        EntityContainer<FarelogixGdsAccount> accountCtr = EntityContainer.create(account);
        // The account is saved in the entity storage so that the reference set on the reservation
        // below points to a stored entity.
        EntityStorage.get().save(accountCtr, true);

        Reservation result = new Reservation();
        CommonReservationGdsNameInfoHelper.setRecordLocator(result, GdsName.FARELOGIX, RecordLocatorType.DEFAULT, "pnr");
        result.getGdsNameInfo().setOnlineGdsAccount(accountCtr.toReference());

        SegmentTariff st = new SegmentTariff();

        Segment seg = new Segment();
        seg.setGdsId("segmentGdsId1");
        st.getSegments().add(seg);

        Segment seg1 = new Segment();
        seg1.setGdsId("segmentGdsId2");
        st.getSegments().add(seg1);

        Product prod = new Product();
        prod.setGdsId("travelerId1");
        // Each product gets its own clone of the tariff. The two products therefore hold separate
        // segment objects with the same GDS ids, segmentGdsId1 and segmentGdsId2.
        prod.getSegmentTariffs().add(XCloneHelper.clone(st, true));
        result.getProducts().add(prod);

        // With two products, the request lists travelerId1 and travelerId2, each with both
        // segments, because flights are built from the first product and reused.
        Product prod1 = new Product();
        prod1.setGdsId("travelerId2");
        prod1.getSegmentTariffs().add(XCloneHelper.clone(st, true));
        result.getProducts().add(prod1);

        return result;
    }
}
