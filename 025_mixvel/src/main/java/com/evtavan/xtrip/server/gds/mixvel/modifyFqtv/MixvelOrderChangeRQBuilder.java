/*
 * Builds the order-change request that sends loyalty card deletions, additions and updates for a
 * booked order. process reads the change parameters and the reservation from the message context.
 * It maps each traveller to the passenger id held on its air products and collects the GDS ids of
 * all segments. The populate methods then walk the travellers' cards and emit one change entry per
 * matching card, or two for an update. The finished request and its endpoint path are stored in
 * the context.
 */
package com.evtavan.xtrip.server.gds.mixvel.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.LoyaltyProgramActionTypeEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.LoyaltyProgramType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.DataListsType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.LoyaltyProgramAccountChangeListType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.LoyaltyProgramAccountChangeType;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.RequestType;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class MixvelOrderChangeRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ModifyAirlineBonusCardsParameters parameters = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Traveller> travellers = reservation.getBookingFile().getTravellers();
        // Maps traveller uid to the traveller's GDS passenger id, taken from the air products. A
        // traveller on two products with id P1 yields the pair (uid, P1) twice, and distinct drops
        // the repeat. That matters because toMap throws IllegalStateException on a repeated key,
        // so each traveller must carry one GDS id across its products. A traveller on no air
        // product gets no entry and later receives a null passenger reference.
        Map<String, String> travellerUidToPaxId = AirProductHelper.getAirProductsStream(reservation)
                .map(p -> new MiscUtil.Pair<>(p.getTraveller().getUid(), p.getTravellerGdsId()))
                .distinct()
                .collect(Collectors.toMap(MiscUtil.Pair::getFirst, MiscUtil.Pair::getSecond));

        // The same segment list is attached to every loyalty entry, so each card change is
        // requested for all segments of the order.
        List<String> paxSegmentRefIDs = getPaxSegmentRefIDs(reservation);
        // The order id comes from the reservation and is set on each loyalty entry rather than at
        // request level.
        MixvelOrderChangeRQ orderChangeRq = buildMixvelOrderChangeRQ(parameters, travellers, travellerUidToPaxId, paxSegmentRefIDs, MixvelHelper.getOrderId(reservation));
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderChangeRq);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/change");
    }

    /**
     * Collects the GDS ids of all segments of every air Product in the reservation, in product,
     * tariff and segment order. Other product types and blank ids are skipped; repeated ids are
     * kept.
     */
    private List<String> getPaxSegmentRefIDs(Reservation reservation) {
        return reservation.getProducts().stream()
                .filter(bp -> bp instanceof Product)
                .map(bp -> (Product) bp)
                .flatMap(product -> product.getSegmentTariffs().stream())
                .flatMap(st -> st.getSegments().stream())
                .map(Segment::getGdsId)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toList());
    }

    /**
     * Only the DataLists part of the request is filled, and it holds nothing but the loyalty
     * account list.
     */
    private MixvelOrderChangeRQ buildMixvelOrderChangeRQ(ModifyAirlineBonusCardsParameters parameters,
                                                         List<Traveller> travellers,
                                                         Map<String, String> travellerUidToPaxId,
                                                         List<String> paxSegmentRefIDs,
                                                         String orderId) {
        MixvelOrderChangeRQ orderChangeRq = new MixvelOrderChangeRQ();
        RequestType request = new RequestType();
        DataListsType dataLists = new DataListsType();
        populateLoyalty(dataLists, parameters, travellers, travellerUidToPaxId, paxSegmentRefIDs, orderId);
        request.setDataLists(dataLists);
        orderChangeRq.setRequest(request);
        return orderChangeRq;
    }

    private void populateLoyalty(DataListsType dataLists,
                                 ModifyAirlineBonusCardsParameters parameters, List<Traveller> travellers,
                                 Map<String, String> travellerUidToPaxId,
                                 List<String> paxSegmentRefIDs,
                                 String orderId) {
        // The account list is created only if at least one change exists, so a request with
        // nothing to change carries no loyalty list element. Entries are then appended in the
        // order deletes, adds, updates.
        if (!parameters.getCardUidsToDelete().isEmpty() || !parameters.getCardsToAdd().isEmpty() || !parameters.getCardsToUpdate().isEmpty()) {
            dataLists.setLoyaltyProgramAccountList(new LoyaltyProgramAccountChangeListType());
            List<LoyaltyProgramAccountChangeType> loyalty = dataLists.getLoyaltyProgramAccountList().getLoyaltyProgramAccount();
            populateLoyaltyDelete(loyalty, parameters.getCardUidsToDelete(), travellers, travellerUidToPaxId, paxSegmentRefIDs, orderId);
            populateLoyaltyAdd(loyalty, parameters.getCardsToAdd(), travellers, travellerUidToPaxId, paxSegmentRefIDs, orderId);
            populateLoyaltyUpdate(loyalty, parameters.getCardsToUpdate(), travellers, travellerUidToPaxId, paxSegmentRefIDs, orderId);
        }
    }

    /**
     * For each uid to delete, scans every traveller's cards and emits a DELETE entry built from
     * the matching stored card. A uid held by no traveller produces nothing, and a uid found on
     * two travellers produces one entry for each.
     */
    private void populateLoyaltyDelete(List<LoyaltyProgramAccountChangeType> loyalty,
                                       Set<String> cardsUidToDelete,
                                       List<Traveller> travellers,
                                       Map<String, String> travellerUidToPaxId,
                                       List<String> paxSegmentRefIDs,
                                       String orderId) {
        for (String cardUidToDelete : cardsUidToDelete) {
            for (Traveller traveller : travellers) {
                String paxId = travellerUidToPaxId.get(traveller.getUid());
                traveller.getAirlineBonusCards().stream()
                        .filter(travellerCard -> travellerCard.getUid().equals(cardUidToDelete))
                        .map(card -> buildLoyaltyProgramAccount(card, paxSegmentRefIDs, LoyaltyProgramActionTypeEnum.DELETE, paxId, orderId))
                        .forEach(loyalty::add);
            }
        }
    }

    /**
     * Matches each card to add by its uid against cards already attached to travellers, so the
     * card must already be on a traveller in the booking file or nothing is sent. The ADD entry is
     * built from that traveller card, not from the parameter object.
     */
    private void populateLoyaltyAdd(List<LoyaltyProgramAccountChangeType> loyalty,
                                    Set<AirlineBonusCardParameters> cardsToAdd,
                                    List<Traveller> travellers,
                                    Map<String, String> travellerUidToPaxId,
                                    List<String> paxSegmentRefIDs,
                                    String orderId) {
        for (AirlineBonusCardParameters cardToAdd : cardsToAdd) {
            for (Traveller traveller : travellers) {
                String paxId = travellerUidToPaxId.get(traveller.getUid());
                traveller.getAirlineBonusCards().stream()
                        .filter(travellerCard -> travellerCard.getUid().equals(cardToAdd.getCard().getUid()))
                        .map(card -> buildLoyaltyProgramAccount(card, paxSegmentRefIDs, LoyaltyProgramActionTypeEnum.ADD, paxId, orderId))
                        .forEach(loyalty::add);
            }
        }
    }

    /**
     * Изменение карты передаётся как удаление старой карты и добавление новой
     */
    private void populateLoyaltyUpdate(List<LoyaltyProgramAccountChangeType> loyalty,
                                       Set<BookingAirlineBonusCard> cardsToUpdate,
                                       List<Traveller> travellers,
                                       Map<String, String> travellerUidToPaxId,
                                       List<String> paxSegmentRefIDs,
                                       String orderId) {
        for (BookingAirlineBonusCard cardToUpdate : cardsToUpdate) {
            for (Traveller traveller : travellers) {
                String paxId = travellerUidToPaxId.get(traveller.getUid());
                traveller.getAirlineBonusCards().stream()
                        .filter(travellerCard -> travellerCard.getUid().equals(cardToUpdate.getUid()))
                        .forEach(travellerCard -> {
                            // The DELETE entry takes its number and airline from the card held on
                            // the traveller, while the ADD entry takes them from cardToUpdate. If
                            // the traveller still holds number 111 and the update carries 222, the
                            // pair sent is DELETE 111 then ADD 222 for the same passenger.
                            loyalty.add(buildLoyaltyProgramAccount(travellerCard, paxSegmentRefIDs, LoyaltyProgramActionTypeEnum.DELETE, paxId, orderId));
                            loyalty.add(buildLoyaltyProgramAccount(cardToUpdate, paxSegmentRefIDs, LoyaltyProgramActionTypeEnum.ADD, paxId, orderId));
                        });
            }
        }
    }

    /**
     * Builds one change entry from the card's account number and airline. It adds every segment
     * reference, the action given in value, the passenger reference (null when the traveller had
     * no GDS id) and the order reference.
     */
    private LoyaltyProgramAccountChangeType buildLoyaltyProgramAccount(BookingAirlineBonusCard airlineBonusCard,
                                                                       List<String> paxSegmentRefIDs,
                                                                       LoyaltyProgramActionTypeEnum value,
                                                                       String paxRefId,
                                                                       String orderId) {
        LoyaltyProgramAccountChangeType loyaltyProgramAccount = new LoyaltyProgramAccountChangeType();
        loyaltyProgramAccount.setAccountNumber(airlineBonusCard.getNumber());
        LoyaltyProgramType loyaltyProgram = new LoyaltyProgramType();
        CarrierType carrier = new CarrierType();
        // The booking's airline is converted with MixvelHelper.getNativeCode before it is sent as
        // the carrier designator code.
        carrier.setAirlineDesigCode(MixvelHelper.getNativeCode(airlineBonusCard.getAirline()));
        loyaltyProgram.setCarrier(carrier);
        loyaltyProgramAccount.setLoyaltyProgram(loyaltyProgram);
        // Appends all collected segment ids to this entry's reference list, so an order with
        // segments S1 and S2 gives each card entry both S1 and S2.
        loyaltyProgramAccount.getPaxSegmentRefID().addAll(paxSegmentRefIDs);
        loyaltyProgramAccount.setActionType(value);
        loyaltyProgramAccount.setPaxRefID(paxRefId);
        loyaltyProgramAccount.setOrderRefID(orderId);
        return loyaltyProgramAccount;
    }
}
