/*
 * Builds an order-change request that adds DOCO and DOCA remarks for each traveller on an existing
 * reservation. process reads the travellers and the reservation from the context and takes the
 * mix-order and order IDs from the reservation. Each DOCO and DOCA entry becomes a pax-segment
 * remark with action ADD. The request and its change endpoint are stored for the sending step, and
 * the iteration order of the traveller collection decides which passenger reference each remark
 * gets.
 */
package com.evtavan.xtrip.server.gds.mixvel.sendDocoDoca;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.gds.mixvel.createReservation.MixvelOrderCreateRQHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RemarkTypeEnum;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.DataListsType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.PaxSegmentRemarkChangeListType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.PaxSegmentRemarkChangeType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.RemarkActionTypeEnum;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.RequestType;

import java.util.Collection;

public class MixvelDocoDocaRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        @SuppressWarnings("unchecked")
        Collection<Traveller> travellers = (Collection<Traveller>) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        MixvelOrderChangeRQ mixvelOrderCreateRQ = new MixvelOrderChangeRQ();
        RequestType request = new RequestType();
        MixOrderRefType mixOrder = new MixOrderRefType();
        // MixOrderID identifies the order at request level, while the orderId read below is
        // repeated on every remark as its OrderRefID.
        mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));
        request.setMixOrder(mixOrder);
        DataListsType dataLists = new DataListsType();
        String orderId = MixvelHelper.getOrderId(reservation);
        // Passenger references are 1-based positions in the traveller collection, so the first
        // traveller is "Pax-1" and the third is "Pax-3". idx is copied into the effectively final
        // id because the lambdas below cannot capture a counter that changes.
        int idx = 1;
        for(Traveller traveller : travellers) {
            final String id = String.valueOf(idx);
            // Each DOCO entry becomes one remark, with text from buildDocoText in the shared
            // helper from the order-creation package, called with false.
            traveller.getDocoInformations().forEach(doco -> {
                PaxSegmentRemarkChangeType paxSegmentRemarkType = new PaxSegmentRemarkChangeType();
                paxSegmentRemarkType.setOrderRefID(orderId);
                paxSegmentRemarkType.setPaxRefID("Pax-".concat(id));
                paxSegmentRemarkType.setType(RemarkTypeEnum.DOCO);
                paxSegmentRemarkType.setText(MixvelOrderCreateRQHelper.buildDocoText(doco, false));
                paxSegmentRemarkType.setActionType(RemarkActionTypeEnum.ADD);
                // The remark list is created on the first remark only, so if no traveller has DOCO
                // or DOCA entries, PaxSegmentRemarkList stays unset rather than being sent empty.
                if (dataLists.getPaxSegmentRemarkList() == null) {
                    dataLists.setPaxSegmentRemarkList(new PaxSegmentRemarkChangeListType());
                }
                dataLists.getPaxSegmentRemarkList().getPaxSegmentRemark().add(paxSegmentRemarkType);
            });

            // A traveller's DOCA remarks are added after all of that traveller's DOCO remarks,
            // which fixes their order in the request.
            traveller.getDocaInformations().forEach(doca -> {
                PaxSegmentRemarkChangeType paxSegmentRemarkType = new PaxSegmentRemarkChangeType();
                paxSegmentRemarkType.setOrderRefID(orderId);
                paxSegmentRemarkType.setPaxRefID("Pax-".concat(id));
                paxSegmentRemarkType.setType(RemarkTypeEnum.DOCA);
                paxSegmentRemarkType.setText(MixvelOrderCreateRQHelper.buildDocaText(doca, false));
                paxSegmentRemarkType.setActionType(RemarkActionTypeEnum.ADD);
                if (dataLists.getPaxSegmentRemarkList() == null) {
                    dataLists.setPaxSegmentRemarkList(new PaxSegmentRemarkChangeListType());
                }
                dataLists.getPaxSegmentRemarkList().getPaxSegmentRemark().add(paxSegmentRemarkType);
            });
            // Incremented once per traveller even when that traveller has no entries, so "Pax-n"
            // always matches the traveller's position.
            idx++;
        }
        request.setDataLists(dataLists);
        mixvelOrderCreateRQ.setRequest(request);

        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, mixvelOrderCreateRQ);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/change");
    }
}
