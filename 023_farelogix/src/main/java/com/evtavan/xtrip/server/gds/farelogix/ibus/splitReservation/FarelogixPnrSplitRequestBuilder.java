/*
 * Builds a Farelogix PNR split request that splits chosen passengers from an existing booking,
 * then puts it into the context under the Farelogix request key. The processor needs three context
 * entries: the reservation, the UIDs of the products to split and a Farelogix GDS account
 * container. Each UID is resolved to an air product, whose GDS id names a traveler element to
 * split off. The account name is sent as the received-from value.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRSplitRQ;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Request: PNRSplitRQ
 */
public class FarelogixPnrSplitRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUidsToSplit = (Collection<String>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT);


        @SuppressWarnings("unchecked")
        EntityContainer<FarelogixGdsAccount> accountCtr = (EntityContainer<FarelogixGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);


        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(reservation, productUidsToSplit, accountCtr.getEntity()));
    }

    private PNRSplitRQ buildRequest(Reservation reservation,
                                    Collection<String> productUidsToSplit, FarelogixGdsAccount gdsAccount) {
        PNRSplitRQ result = new PNRSplitRQ();
        result.setReceivedFrom(gdsAccount.getAccount());
        result.setRecordLocator(FarelogixHelper.getRecordLocator(reservation));

        result.setTravelerGroup(new PNRSplitRQ.TravelerGroup());
        // Travelers are added in the iteration order of the UID collection. The found object is
        // cast to Product, so each UID must name an air product of this reservation.
        productUidsToSplit.forEach(productUid->{
            Product prod= (Product)CollectionUtil.find(reservation.getProducts(), productUid);
            result.getTravelerGroup().getTravelers().add(buildTraveler(prod.getGdsId()));
        });
        return result;
    }

    /**
     * Only the element number is filled, taken from the product's GDS id.
     */
    private PNRSplitRQ.Traveler buildTraveler(String gdsId) {
        PNRSplitRQ.Traveler result=new PNRSplitRQ.Traveler();
        result.setElementNumber(gdsId);
        return result;
    }


}
