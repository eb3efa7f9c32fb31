/*
 * Copies the traveller's email addresses and phone numbers into the CustomerInfo section of the
 * Sabre PassengerDetails request. The request, traveller, Sabre name number and sales context are
 * all read as mandatory objects, so earlier steps must have placed each of them. Every email
 * communication is added. Other communications become contact numbers only when SabreHelper maps
 * their type. Whether emails carry the name number is decided per subagency by isAddNameNumber.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddTravellerCommunicationsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo = request.getTravelItineraryAddInfoRQ().getCustomerInfo();
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        String nameNumber = (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBER);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        for (Communication comm : traveller.getCommunications()) {
            if (comm.getType() == CommunicationType.EMAIL) {
                PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email email = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email();
                email.setAddress(ProfileHelper.normalizeCommunicationPart(comm.getSense()).replaceAll("_", "=="));
                if (isAddNameNumber(salesContext)) {
                    email.setNameNumber(nameNumber);
                }
                // A null or blank remark leaves the email's short text unset.
                if (!StringUtils.isBlank(comm.getRemarks())) {
                    email.setShortText(comm.getRemarks());
                }
                customerInfo.getEmailList().add(email);
            } else {
                // Types with no entry in SabreHelper.COMMUNICATION_TYPES are dropped without
                // error. The same map also supplies the Sabre phone use type.
                if (SabreHelper.COMMUNICATION_TYPES.keySet().contains(comm.getType())) {
                    // ContactNumbers is created only when the first mapped phone appears, so a
                    // traveller with only emails leaves it as it was.
                    if (customerInfo.getContactNumbers() == null) {
                        customerInfo.setContactNumbers(new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers());
                    }
                    PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber cn =
                            new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber();
                    cn.setPhoneUseType(SabreHelper.COMMUNICATION_TYPES.get(comm.getType()));
                    cn.setPhone(SabreHelper.buildPhoneNumber(comm));
                    // Unlike emails, phone numbers get the name number regardless of subagency
                    // settings.
                    cn.setNameNumber(nameNumber);
                    customerInfo.getContactNumbers().getContactNumberList().add(cn);
                }
            }
        }
    }

    /**
     * Resolves the sales context's subagency and looks for a metadata entry whose key code equals
     * REMOVE_PASSENGER_BINDING_FROM_PASSENGER_EMAIL_IN_SABRE. Returns false only when the first
     * such entry holds Boolean.TRUE. A missing entry or any other value keeps the name number on
     * emails.
     */
    private boolean isAddNameNumber(SalesContext salesContext) {

        EntityReference<Organization> subagencyRef = salesContext.getSubagency();
        Organization subagency = EntityStorage.get().resolve(subagencyRef).getEntity();

        Optional<Metadata> metadata = subagency.getMetadata().stream().filter(md -> MetadataKey.REMOVE_PASSENGER_BINDING_FROM_PASSENGER_EMAIL_IN_SABRE.name().equals(md.getKey().getCode())).findFirst();

        if (metadata.isPresent() && Boolean.TRUE == metadata.get().getValue()) {
            return false;
        }
        return true;
    }
}
