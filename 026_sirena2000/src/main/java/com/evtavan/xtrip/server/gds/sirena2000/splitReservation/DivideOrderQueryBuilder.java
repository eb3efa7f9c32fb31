/*
 * Builds the Sirena request that splits selected passengers off an existing order. It reads the
 * reservation, the product UIDs to split off and the order's OrderAnswer from the context, and
 * stores the finished SirenaRequest under SIRENA_REQUEST. Each chosen air product is matched to a
 * passenger in the OrderAnswer's PNR by GDS id. That passenger's name and surname go into the
 * DivideOrderQuery beside the order's regnum and surname.
 */
package com.evtavan.xtrip.server.gds.sirena2000.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.DivideOrderQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class DivideOrderQueryBuilder extends BaseProcessor {
    /**
     * Строит запрос на разделение заявки Сирены
     *
     * @param ctx контекст
     */
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUidsToSplit = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT);
        // SIRENA_ANSWER must still hold the OrderAnswer from an earlier order read.
        // DivideOrderAnswerParser later reads a DivideOrderAnswer under the same key.
        OrderAnswer orderAnswer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        SirenaRequest<DivideOrderQuery> request = buildRequest(reservation, productUidsToSplit, orderAnswer);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }

    /**
     * The request is sent non-secure and privileged; only the query depends on the reservation.
     */
    private SirenaRequest<DivideOrderQuery> buildRequest(Reservation reservation, Collection<String> productUidsToSplit, OrderAnswer orderAnswer) {
        SirenaRequest<DivideOrderQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(reservation, productUidsToSplit, orderAnswer));
        request.setSecure(false);
        request.setPrivileged(true);
        return request;
    }

    private DivideOrderQuery buildQuery(Reservation reservation, Collection<String> productUidsToSplit, OrderAnswer orderAnswer) {
        DivideOrderQuery query = new DivideOrderQuery();
        // The regnum and surname identify the existing Sirena order that is to be divided.
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        // A product is kept only if its UID is in the split set, it is an air Product and its
        // category is AIR. With the set {u1, u2}, where u1 is an air product and u2 a hotel, only
        // u1 is kept.
        List<Product> products = reservation.getProducts().stream()
                .filter(bp -> productUidsToSplit.contains(bp.getUid()))
                .filter(bp -> bp instanceof Product)
                .map(bp -> (Product) bp)
                .filter(p -> p.getProductCategory() == ProductCategory.AIR)
                .collect(Collectors.toList());
        // If no product passes the filters, the query goes out with an empty passenger list.
        for (Product product : products) {
            DivideOrderQuery.Passenger passenger = new DivideOrderQuery.Passenger();
            // The product's GDS id is compared to the passenger ids in the PNR. For example, a
            // product with GDS id "2" takes its names from PNR passenger "2".
            Pnr.Passengers.Passenger orderPassenger = orderAnswer.getPnr().getPassengers().getPassengers().stream()
                    .filter(p -> p.getId().equals(product.getGdsId()))
                    .findAny()
                    .orElseThrow(() -> Xeption.forDeveloper("passenger not found for gds id {0}", product.getGdsId()));
            passenger.setName(orderPassenger.getName());
            passenger.setSurname(orderPassenger.getSurname());
            // One query passenger is added per matched product, so two products sharing a GDS id
            // produce the same passenger twice.
            query.getPassengers().add(passenger);
        }
        return query;
    }
}
