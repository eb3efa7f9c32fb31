/*
 * Copies the e-mail addresses and phone numbers of the sale's organization into the CustomerInfo
 * of the Sabre PassengerDetails request. The organization is resolved from its reference, and if
 * it cannot be resolved nothing is added. If it is neither an agency nor a corporate client, a
 * developer error is thrown. Whether the organization is an agency decides both the e-mail type
 * and the phone use type. Within one call, each e-mail address and each phone number is added
 * once.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddOrganizationCommunicationsProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx){
		EntityReference<Organization> orgRef= (EntityReference<Organization>) ctx.getMandatoryObject(IBusMidofficeContextKeys.ORGANIZATION);
		EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgRef);
		// An unresolved reference returns before the type check, so no error is raised for it.
		if (orgCont == null){
			return;
		}
        boolean isAgency = isAgency(orgCont);
        // An organization that has both types is treated as an agency.
        if (!isAgency && !isCorporateClient(orgCont)){
			throw Xeption.forDeveloper("Not allowed organization type", new Object[0]);
        }
		PassengerDetailsRQ request=(PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo=request.getTravelItineraryAddInfoRQ().getCustomerInfo();
		// The sets hold values after transformation, so two entries that normalize to the same
		// address add only one Email.
		Set<String> emails = new HashSet<>();
		Set<String> phones = new HashSet<>();

		for (Communication comm : orgCont.getEntity().getCommunications()) {
			if (comm.getType() == CommunicationType.EMAIL) {
				// A blank e-mail only adds a warning message to the context, and the loop goes on
				// with the next communication.
				if (StringUtils.isBlank(comm.getSense())) {
					ctx.addMessage(MessageHelper.createWarningMessage("проигнорирован пустой e-mail из профиля {0}", new Object[]{orgRef}));
				}
				else {
					String address = ProfileHelper.normalizeCommunicationPart(comm.getSense()).replaceAll("_", "==");
					if (emails.add(address)) {
						PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email email =
								new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email();
                        // When isIncludeBCEmailType is false, no type is set at all. Otherwise
                        // agencies get BC and corporate clients get CC.
                        if (SabreHelper.isIncludeBCEmailType(salesContext)) {
                            if (isAgency) {
                                email.setType(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type.BC);
                            } else {
                                email.setType(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type.CC);
                            }
                        }
						email.setAddress(address);
						// Remarks go into shortText only when they are non-blank and contain no
						// Cyrillic letters, with every '-' removed; for example, "OFFICE-1"
						// becomes "OFFICE1".
						if (!StringUtils.isBlank(comm.getRemarks()) && !TextUtil.containsCyrillicLetter(comm.getRemarks())) {
							email.setShortText(comm.getRemarks().replace("-", ""));
						}
						customerInfo.getEmailList().add(email);
					}
				}

			}
			else if (SabreHelper.COMMUNICATION_TYPES_AGENCY.containsKey(comm.getType())) {
				// Only types that are keys of COMMUNICATION_TYPES_AGENCY are treated as phones,
				// and any other type is ignored. A blank built number is skipped silently. A
				// non-blank number that fails checkPhoneNumber stops the processor with an
				// end-user error, and entries added to the request before it stay in place.
				String phone = SabreHelper.buildPhoneNumber(comm);
				if (StringUtils.isBlank(phone)) {
					continue;
				}
				if (!SabreHelper.checkPhoneNumber(phone)){
					throw Xeption.forEndUser("некорректный номер телефона организации {0}: {1}", new Object[]{orgRef, phone});
				}
				if (phones.add(phone)) {
					// ContactNumbers is created on the first phone, so an organization without
					// valid phones leaves it as it was.
					if (customerInfo.getContactNumbers() == null) {
						customerInfo.setContactNumbers(new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers());
					}
					PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber cn =
							new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber();
					// The use type is "A" for agencies and "B" for corporate clients, the same
					// split as BC/CC for e-mails.
					if (isAgency) {
						cn.setPhoneUseType("A");
					} else {
						cn.setPhoneUseType("B");
					}
					cn.setPhone(phone);
					customerInfo.getContactNumbers().getContactNumberList().add(cn);
				}
			}
		}
	}

    /**
     * Both type checks read the organization's type collection, which can contain more than one
     * type.
     */
    private static boolean isCorporateClient(EntityContainer<Organization> orgCont) {
        return orgCont.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT);
    }

    private static boolean isAgency(EntityContainer<Organization> orgCont) {
        return orgCont.getEntity().getTypes().contains(OrganizationType.AGENCY);
	}
}
