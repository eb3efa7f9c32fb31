/*
 * First step for a Mixvel order view. It takes the GDS account container and the parsed response
 * from the message context and creates an empty Reservation bound to that account, with the Mixvel
 * order ID as its record locator. The reservation is then put back into the context under the
 * reservation key.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

public class MixvelOrderViewRSPreParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        // Both objects are fetched as mandatory, so earlier pipeline steps must already have
        // stored the account and the response.
        EntityContainer<MixvelGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        Reservation reservation = new Reservation();
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        CommonReservationGdsNameInfoHelper.setRecordLocator(
                reservation, GdsName.MIXVEL,
                RecordLocatorType.MIXVEL_MIX_ORDER_ID,
                orderViewRS.getResponse().getMixOrder().getMixOrderID());
        // MixvelOrderViewRSUpdatePricingProcessor reads the reservation from this key, so it must
        // run after this step.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }
}
