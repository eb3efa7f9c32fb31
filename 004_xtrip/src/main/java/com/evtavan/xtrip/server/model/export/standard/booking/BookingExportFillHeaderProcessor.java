/*
 * Fills the top-level part of a booking export from the booking held in the message context: its
 * number, converted workflow status and deleted flag, then the client organization, the customer's
 * contact details and the external system codes. The export object, the booking and the deleted
 * flag are read from the context, so they must be placed there before this step. Referenced
 * profiles are loaded from entity storage, and a reference that does not resolve just leaves the
 * related section or field unset. External codes are appended to the export's existing list rather
 * than replacing it.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingCommunicationExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ClientExport;
import com.evtavan.xtrip.common.model.export.booking.v2.CustomerContactDetailsExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ExternalSystemCode;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BookingExportFillHeaderProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		BookingFileExport exportedObject = (BookingFileExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
		BookingFile booking = (BookingFile) ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE);
		Boolean deleted = (Boolean) ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_DELETED.name());
		exportedObject.setBookingNumber(booking.getNumber());
		exportedObject.setWorkflowStatus(MetadataBasedExportHelper.convertEnum(booking.getWorkflowStatus()));
		exportedObject.setDeleted(deleted);

		if (booking.getCustomerProfile() != null) {
			EntityReference<Organization> customerRef = booking.getCustomerProfile();
			EntityContainer<Organization> container = EntityStorage.get().resolve(customerRef);
			// The client section is created only when the organization actually loads; otherwise
			// the export carries no client.
			if (container != null && container.getEntity() != null) {
				Organization customerProfile = container.getEntity();
				ClientExport clientExport = new ClientExport();
				exportedObject.setClient(clientExport);
				clientExport.setCode(customerProfile.getCode());
				clientExport.setKpp(customerProfile.getKpp());
				MetadataBasedExportHelper.convertL10nStringCollection(clientExport.getNames(),
				        customerProfile.getFullName());
				// The registration id goes out as the INN, and a missing beneficiary code stays
				// null instead of becoming text.
				clientExport.setInn(customerProfile.getRegistrationId());
				clientExport.setBeneficiaryCode(customerProfile.getBeneficiaryCode() == null ? null : customerProfile.getBeneficiaryCode().toString());
			}
		}

		// Only these four types are exported; any other communication of the customer is skipped.
		List<CommunicationType> communicationTypes = Arrays.asList(CommunicationType.EMAIL, CommunicationType.CELL, CommunicationType.MOBILE, CommunicationType.WORK_PHONE);
		Customer customer = booking.getCustomer();
		if (customer != null) {
			CustomerContactDetailsExport contactDetailsExport = new CustomerContactDetailsExport();
			contactDetailsExport.setContactName(customer.getName());
			List<String> emails = new ArrayList<>();
			for (Communication communication : customer.getCommunications()) {
				if (!communicationTypes.contains(communication.getType()))
					continue;
				// Entries with a blank value are dropped, so an empty email or number never
				// reaches the export.
				if (TextUtil.isBlank(communication.getSense()))
					continue;
				// Emails are gathered as plain strings and converted in one step below, while each
				// phone type becomes a structured entry with country, city and internal number.
				if (CommunicationType.EMAIL == communication.getType()) {
					emails.add(communication.getSense());
				} else {
					BookingCommunicationExport communicationExport = new BookingCommunicationExport();
					communicationExport.setType(MetadataBasedExportHelper.convertEnum(communication.getType()));
					communicationExport.setSense(communication.getSense());
					communicationExport.setCountryCode(communication.getCountryCode());
					communicationExport.setCityCode(communication.getCityCode());
					communicationExport.setInternalNumber(communication.getInternalNumber());
					contactDetailsExport.getPhoneNumbers().add(communicationExport);
				}
			}
			MetadataBasedExportHelper.convertStringCollection(contactDetailsExport.getEmails(), emails);
			// The contact profile uid is set only when the person reference resolves.
			if (customer.getProfile() != null) {
				EntityContainer<Person> person = EntityStorage.get().resolve(customer.getProfile());
				if (person != null) {
					contactDetailsExport.setContactProfileUid(person.getUid());
				}
			}
			exportedObject.setCustomerContactDetails(contactDetailsExport);
		}

		exportedObject.getExternalSystemCodes().addAll(
		        booking.getExternalCodes().stream().map(code -> {
			        ExternalSystemCode exportCode = new ExternalSystemCode();
			        exportCode.setSystem(code.getSystem().getCode());
			        exportCode.setCode(code.getCode());
			        return exportCode;
		        }).collect(Collectors.toList())
		);
	}

}
