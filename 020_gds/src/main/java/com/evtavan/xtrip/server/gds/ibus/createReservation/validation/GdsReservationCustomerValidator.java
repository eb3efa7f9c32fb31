/*
 * Checks the booking customer's contact data before a GDS reservation is created. It reads the
 * sales context and the customer from the message context, runs the shared communication checks,
 * then adds a message for each missing contact channel. Problems are recorded on the customer's
 * validation context rather than thrown, so processing continues.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.EnumSet;

public class GdsReservationCustomerValidator extends BaseProcessor {
	
	@Override
	public void process(MessageContext ctx) throws Exception {
		SalesContext salesContext=ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		Customer customer=ctx.getMandatoryObject(IBusMidofficeContextKeys.CUSTOMER);
		validateCustomer(customer, salesContext);
	}

	private void validateCustomer(Customer customer, SalesContext salesContext) {
		GdsValidationHelper.validateCommunications(customer.getCommunications());
		// Phone and email are checked independently, so a customer with neither gets both messages
		// in the communications list.
		if(ProfileHelper.getPhoneCommunications(customer.getCommunications()).isEmpty()){
			customer.getValidationContext().getCommunicationsValidationMessages().add(GdsValidationMessages.getMissingCustomerPhone());
		}
		if(ProfileHelper.filterCommunications(customer.getCommunications(), EnumSet.of(CommunicationType.EMAIL)).isEmpty()){
			customer.getValidationContext().getCommunicationsValidationMessages().add(GdsValidationMessages.getMissingCustomerEmail());
		}
	}

}
