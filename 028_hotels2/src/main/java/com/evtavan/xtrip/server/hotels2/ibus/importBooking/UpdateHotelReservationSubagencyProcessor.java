/*
 * Recomputes the subagency of the reservation in the context from client contract rules applied to
 * its first hotel product. Client contracts for that product are fetched and then applied. When
 * the resulting action set names a subagency different from the current one, the reservation and
 * each of its hotel products get the new subagency. Messages from the rules helpers are gathered
 * in a local list and are not passed to the context.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.HotelActionSet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateHotelReservationSubagencyProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Contracts are chosen and applied using only this first product, although a changed
        // subagency is then written to every product.
        HotelProduct product = HotelsReservationHelper.getFirstProduct(reservation);
        EntityReference<Organization> originalSubagency = reservation.getSubagency();
        List<Message> messages = new ArrayList<>();
        List<EntityContainer<Contract>> contracts = HotelRulesHelper.getContracts(product, ContractType.CLIENT, messages);
        RuleProxy<HotelPropertySet, HotelActionSet> ruleProxy = HotelRulesHelper.applyContracts(product, contracts, messages);
        if (ruleProxy != null) {
            EntityReference<Organization> newSubagency = ruleProxy.getActionSet().getSubagency();
            // A null subagency from the rules leaves everything unchanged, and so does one equal
            // to the current subagency; in both cases the products keep their contractRulesApplied
            // flag.
            if (newSubagency != null && !MiscUtil.equals(originalSubagency, newSubagency)) {
                reservation.setSubagency(newSubagency);
                HotelsReservationHelper.getProductsStream(reservation).forEach(hp -> {
                    HotelProductHelper.setSubagency(hp, newSubagency);
                    // After its subagency changes, each product's contract rules are marked as not
                    // applied.
                    hp.setContractRulesApplied(false);
                });
            }
        }
    }
}
