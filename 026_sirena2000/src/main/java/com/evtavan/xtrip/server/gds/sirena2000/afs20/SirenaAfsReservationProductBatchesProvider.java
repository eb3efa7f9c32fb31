/*
 * Splits the reservation's air products that are listed for update into batches that can share one
 * pricing request. Products are chosen by uid from the context, kept only if their category is
 * AIR, and grouped by a key built from their route and passenger type. The same four flags as in
 * the pricing-route request builder decide which segment fields take part in the key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.pricingRoute.PricingRouteHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SirenaAfsReservationProductBatchesProvider extends BaseTargetsProvider<List<Product>> {
    private boolean setClass;
    private boolean setSubclass;
    private boolean setFlight;
    private boolean setDirect;

    public void configure(Map<String, String> parameters) {
        if(parameters.containsKey("setClass"))
            setClass = Boolean.parseBoolean(parameters.get("setClass"));
        if(parameters.containsKey("setSubclass"))
            setSubclass = Boolean.parseBoolean(parameters.get("setSubclass"));
        if(parameters.containsKey("setFlight"))
            setFlight = Boolean.parseBoolean(parameters.get("setFlight"));
        if(parameters.containsKey("setDirect"))
            setDirect = Boolean.parseBoolean(parameters.get("setDirect"));
    }

    @Override
    public Collection<List<Product>> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUids = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_PRODUCT_UIDS_TO_UPDATE);
        // Collectors.groupingBy collects into a HashMap, so the order of the batches is not
        // defined, while products inside a batch keep reservation order.
        return reservation.getProducts().stream().filter(bp -> productUids.contains(bp.getUid())).map(bp -> (Product)bp).filter(prod -> {
            return prod.getProductCategory() == ProductCategory.AIR;
        }).collect(Collectors.groupingBy((prod) -> buildProductKey(prod))).values();
    }

    /**
     * The key is a list holding one list per segment, in tariff and segment order, followed by the
     * passenger type code; lists compare element by element, so two products share a batch only
     * when every entry matches. For example, with all flags off a one-segment product gives
     * [[departure, arrival, date, false], type].
     */
    private Object buildProductKey(Product prod) {
        List<Object> keys = new ArrayList<>();
        for(SegmentTariff st : prod.getSegmentTariffs()){
            for(Segment seg : st.getSegments()){
                List<Object> segKeys = new ArrayList<>();
                segKeys.add(SirenaHelper.getNativeCode(seg.getDepartureLocation()));
                segKeys.add(SirenaHelper.getNativeCode(seg.getArriveLocation()));
                segKeys.add(PricingRouteHelper.DF.format(seg.getStartDate()));
                if(setClass){
                    segKeys.add(SirenaHelper.serviceClassToString(DictHelper.findClassOfService(seg, prod.getIssueDate())));
                }
                if(setSubclass){
                    segKeys.add(seg.getClassOfSvcCode());
                }
                if(setFlight){
                    segKeys.add(SirenaHelper.getNativeCode(seg.getAirline()));
                    segKeys.add(seg.getFlightNo());
                }
                // Added whatever its value; it is the same for every product, so it never splits a
                // batch.
                segKeys.add(setDirect);
                keys.add(segKeys);
            }
        }
        keys.add(SirenaHelper.getNativeCode(prod.getPassengerType()));
        return keys;
    }
}
