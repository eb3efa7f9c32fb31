/*
 * Copies the sales agent's communications that are marked for sending to the GDS into the customer
 * info of the passenger details request. Emails become entries of type BC, and types listed in
 * SabreHelper.COMMUNICATION_TYPES become contact numbers with use type "A". The agent is resolved
 * from the sales context through EntityStorage; if it resolves to null, the request is left
 * unchanged. The request payload and its customer info must already exist in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddAgentCommunicationsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Person agent = EntityStorage.get().resolve(salesContext.getAgent()).getEntity();
        // A missing agent is not an error here; the whole step is skipped.
        if (agent != null) {
            PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
            PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo = request.getTravelItineraryAddInfoRQ().getCustomerInfo();
            for (PersonCommunication comm : agent.getCommunications()) {
                // Only communications flagged with isSendToGds are copied. All others are ignored,
                // whatever their type.
                if (!comm.isSendToGds()) {
                    continue;
                }
                if (comm.getType() == CommunicationType.EMAIL) {
                    PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email email = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email();
                    email.setType(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type.BC);
                    email.setAddress(ProfileHelper.normalizeCommunicationPart(comm.getSense()).replaceAll("_", "=="));
                    if (!StringUtils.isBlank(comm.getRemarks())) {
                        email.setShortText(comm.getRemarks());
                    }else{
                        // A blank remark is replaced by "/", so every email entry gets a short
                        // text.
                        email.setShortText("/");
                    }
                    customerInfo.getEmailList().add(email);
                } else if (SabreHelper.COMMUNICATION_TYPES.containsKey(comm.getType())) {
                    // The contact-number container is created on the first phone only, so an agent
                    // with no phones adds no empty element.
                    if (customerInfo.getContactNumbers() == null) {
                        customerInfo.setContactNumbers(new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers());
                    }
                    PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber cn = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber();
                    // Agent phones always get use type "A", whatever their communication type.
                    cn.setPhoneUseType("A");
                    String phone = SabreHelper.buildPhoneNumber(comm);
                    if (!SabreHelper.checkPhoneNumber(phone)) {
                        // An invalid number aborts the step with an end-user error that carries
                        // the number. Entries already added in this loop stay in the request.
                        throw Xeption.forEndUser("некорректный номер телефона агента: {0}", phone);
                    }
                    cn.setPhone(phone);
                    customerInfo.getContactNumbers().getContactNumberList().add(cn);
                }
            }
        }
    }
}
