/*
 * Copies the customer's communications into the customer info of the passenger details request.
 * Emails become email entries, typed CC unless the subagency's metadata turns the type off, and
 * phone types listed in SabreHelper.COMMUNICATION_TYPES become contact numbers whose use type
 * comes from that map. There is no send-to-GDS filter here, so every email and every mapped phone
 * type is copied. The customer is optional; without one, the step returns before the request or
 * sales context is read.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddCustomerCommunicationsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Customer customer = ctx.getObject(IBusMidofficeContextKeys.CUSTOMER);
        if (customer == null) {
            return;
        }
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo = request.getTravelItineraryAddInfoRQ().getCustomerInfo();
        for (Communication comm : customer.getCommunications()) {
            if (comm.getType() == CommunicationType.EMAIL) {
                PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email email = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email();
                // isAddEmailType runs once for each email and resolves the subagency each time.
                // When it returns false, the email type is left unset.
                if (isAddEmailType(salesContext)) {
                    email.setType(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type.CC);
                }
                // As for agents, every "_" in the normalized address becomes "==". A blank remark
                // is sent as "/".
                email.setAddress(ProfileHelper.normalizeCommunicationPart(comm.getSense()).replaceAll("_", "=="));
                if (!StringUtils.isBlank(comm.getRemarks())) {
                    email.setShortText(comm.getRemarks());
                }else{
                    email.setShortText("/");
                }
                customerInfo.getEmailList().add(email);
            } else if (SabreHelper.COMMUNICATION_TYPES.keySet().contains(comm.getType())) {
                // The contact-number container is created lazily on the first phone, so a customer
                // with only emails adds no empty element.
                if (customerInfo.getContactNumbers() == null) {
                    customerInfo.setContactNumbers(new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers());
                }
                PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber cn = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber();
                // Unlike the agent step, the use type depends on the communication type, taken
                // from the same map that admits it to this branch.
                cn.setPhoneUseType(SabreHelper.COMMUNICATION_TYPES.get(comm.getType()));
                String phone = SabreHelper.buildPhoneNumber(comm);
                if (!SabreHelper.checkPhoneNumber(phone)) {
                    // An invalid phone aborts the step with an end-user error that carries the
                    // number. Entries added earlier in the loop remain in the request.
                    throw Xeption.forEndUser("некорректный номер телефона покупателя: {0}", phone);
                }
                cn.setPhone(phone);
                customerInfo.getContactNumbers().getContactNumberList().add(cn);
            }
        }
    }

    /**
     * Returns false only when the first metadata entry whose key code equals the enum name
     * REMOVE_TYPE_FROM_AGENT_EMAIL_IN_SABRE has the value Boolean.TRUE. It returns true in every
     * other case, including no such entry. The subagency must resolve to an entity, or reading its
     * metadata throws.
     */
    private boolean isAddEmailType(SalesContext salesContext) {
        EntityReference<Organization> subagencyRef = salesContext.getSubagency();
        Organization subagency = EntityStorage.get().resolve(subagencyRef).getEntity();
        Optional<Metadata> metadata = subagency.getMetadata().stream()
                .filter(md -> MetadataKey.REMOVE_TYPE_FROM_AGENT_EMAIL_IN_SABRE.name().equals(md.getKey().getCode()))
                .findFirst();
        if (metadata.isPresent() && Boolean.TRUE == metadata.get().getValue()) {
            return false;
        }
        return true;
    }
}
