/*
 * Validates an Aeroexpress ticket on its own message list. The OTHER and STATISTICS messages are
 * cleared first, and FAKE tickets stop there. The general helper then runs with all four
 * capability flags on and ticketNumber as the system-number field. Only non-void tickets also get
 * the ATI field-presence checks from createValidationMessages appended.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AeroexpressTicketValidationHandler implements ProductValidationHandler<AeroexpressTicket> {
    /**
     * Class-wide logger shared by all instances.
     */
    final static Logger log = LoggerFactory.getLogger(AeroexpressTicketValidationHandler.class);

    @Override
    public Class<AeroexpressTicket> getProductClass() {
        return AeroexpressTicket.class;
    }

    @Override
    public void validate(AeroexpressTicket product, ProductValidationContext ctx) throws Exception {
            // The product's own list: removals and later additions change the product.
            List<ValidationMessage> messages = product.getValidationMessages();
            MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
            MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
            // FAKE tickets end with only the clearing done and receive no new messages.
            if (product.getTicketType() == TicketType.FAKE) {
                return;
            }
            GeneralProductValidationHelper.getAllValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, AeroexpressTicketIndex>() {
                @Override
                public Class<AeroexpressTicketIndex> getIndexClass() {
                    return AeroexpressTicketIndex.class;
                }

                @Override
                public String getSystemNumberIndexPropertyName() {
                    // On this index the system number is stored under the ticketNumber property.
                    return AeroexpressTicketIndex.Property.ticketNumber.name();
                }

                @Override
                public String getStatusIndexPropertyName() {
                    return AeroexpressTicketIndex.Property.status.name();
                }

                @Override
                public String getProductTypeIndexPropertyName() {
                    // The product type is matched through the index ticketType property.
                    return AeroexpressTicketIndex.Property.ticketType.name();
                }

                @Override
                public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                    // System-number lookups use no extra criteria.
                    return Collections.emptyList();
                }

                @Override
                public boolean hasEquivalentFare() {
                    return true;
                }

                @Override
                public boolean hasTicketType() {
                    return true;
                }

                @Override
                public boolean hasBlankOwner() {
                    return true;
                }

                @Override
                public boolean hasSubagency() {
                    return true;
                }
            }, messages, ctx);

            // Void status is checked only after the general helper. Void tickets therefore still
            // get general validation but skip the field checks below.
            if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                return;
            }

            // Appends the field checks after whatever the helper produced.
            messages.addAll(createValidationMessages(product));

    }

    /**
     * Returns a new list with one ATI message per missing field. The checks are independent, so
     * several can be reported at once, and a fully populated ticket yields an empty list.
     */
    List<ValidationMessage> createValidationMessages(AeroexpressTicket ticket) throws Exception {
        ArrayList<ValidationMessage> result = new ArrayList<>();
        if(ticket.getAgent() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_AGENT_NOT_DEFINED));
        }
        if (ticket.getArrivalLocation() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_ARRIVE_POINT_NOT_DEFINED));
        }
        if(ticket.getClassOfService() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_CLASS_OF_SERVICE_NOT_DEFINED));
        }
        if(ticket.getDepartureDate() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_DEPART_POINT_NOT_DEFINED));
        }
        if(ticket.getPassengerType() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_PASSENGER_TYPE_NOT_DEFINED));
        }
        if (ticket.getReservationId() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_RESERVATION_ID_NOT_DEFINED));
        }
        // Subagency is derived by AeroexpressTicketHelper rather than read from a single field.
        if(AeroexpressTicketHelper.getSubagency(ticket) == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_SUBAGENCY_NOT_DEFINED));
        }
        // Only null counts as missing here; an empty system number passes.
        if(ticket.getSystemNumber() == null){
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_SYSTEM_NUMBER_NOT_DEFINED));
        }
        return result;
    }
}
