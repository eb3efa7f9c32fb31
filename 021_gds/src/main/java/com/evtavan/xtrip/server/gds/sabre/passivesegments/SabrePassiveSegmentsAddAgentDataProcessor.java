/*
 * Writes agent-side data from the passive request into the PassengerDetailsRQ payload: valid phone
 * numbers as contact numbers, the DK number as customer identifier, and a ticketing entry with
 * ticket type "7T-A". The payload must already carry TravelItineraryAddInfoRQ and its
 * CustomerInfo, since both are used without a null check.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.TravelItineraryAddInfoRQ;

public class SabrePassiveSegmentsAddAgentDataProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        SabrePassiveSegmentsRequest passiveRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        for (Communication comm : passiveRequest.getCommunications()) {
            String phone = SabreHelper.buildPhoneNumber(comm);
            // Numbers that fail checkPhoneNumber are skipped. The ContactNumbers container below
            // is created only once a number passes, so with no valid phone it is left as it was.
            if (!SabreHelper.checkPhoneNumber(phone)) {
                continue;
            }
            if (request.getTravelItineraryAddInfoRQ().getCustomerInfo().getContactNumbers() == null) {
                request.getTravelItineraryAddInfoRQ().getCustomerInfo().setContactNumbers(new TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers());
            }
            TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber cn = new TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber();
            // The use type is looked up by communication type in SabreHelper.COMMUNICATION_TYPES.
            cn.setPhoneUseType(SabreHelper.COMMUNICATION_TYPES.get(comm.getType()));
            cn.setPhone(phone);
            request.getTravelItineraryAddInfoRQ().getCustomerInfo().getContactNumbers().getContactNumberList().add(cn);
        }
        request.getTravelItineraryAddInfoRQ().getCustomerInfo().setCustomerIdentifier(passiveRequest.getDkNumber());
        if (request.getTravelItineraryAddInfoRQ().getAgencyInfo() == null) {
            request.getTravelItineraryAddInfoRQ().setAgencyInfo(new TravelItineraryAddInfoRQ.AgencyInfo());
        }
        // A new Ticketing object replaces any already on AgencyInfo, which is created first if
        // absent.
        TravelItineraryAddInfoRQ.AgencyInfo.Ticketing tkt = new TravelItineraryAddInfoRQ.AgencyInfo.Ticketing();
        tkt.setTicketType("7T-A");
        request.getTravelItineraryAddInfoRQ().getAgencyInfo().setTicketing(tkt);
    }
}
