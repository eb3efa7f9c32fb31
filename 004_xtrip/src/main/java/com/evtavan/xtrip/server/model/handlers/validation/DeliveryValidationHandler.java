/*
 * Rebuilds a delivery's validation messages in place in the list the delivery itself holds.
 * validate first drops the old messages of category OTHER and stops there for void statuses.
 * Otherwise it appends the form-of-payment messages from GeneralProductValidationHelper and then
 * the field checks from createValidationMessages. The context argument is not read.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeliveryValidationHandler implements ProductValidationHandler<Delivery> {

    static final Logger log = LoggerFactory.getLogger(DeliveryValidationHandler.class);

    @Override
    public Class<Delivery> getProductClass() {
        return Delivery.class;
    }

    @Override
    public void validate(Delivery product, ProductValidationContext ct) throws Exception {
        // This is the product's own list, so every removal and addition below changes the delivery
        // directly.
        List<ValidationMessage> messages = product.getValidationMessages();
        // The removal runs before the void check, so a voided delivery ends up with no OTHER
        // messages at all.
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        // Void deliveries get no new messages.
        if (ProductStatusHandler.getAllVoidStatuses().contains(DeliveryHelper.getProductStatus(product))) {
            return;
        }
        GeneralProductValidationHelper.addFOPValidationMessages(product, messages);
        messages.addAll(createValidationMessages(product));
    }

    /**
     * Adds one fresh message per missing field and does not look at the existing list; an empty
     * result means agency, agent, issue date and both period ends are all set.
     */
    List<ValidationMessage> createValidationMessages(Delivery ticket) throws Exception {
        ArrayList<ValidationMessage> result = new ArrayList<ValidationMessage>();
        if (ticket.getAgency() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.DI_AGENCY_NOT_DEFINED));
        }
        if (ticket.getAgent() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.DI_AGENT_NOT_DEFINED));
        }
        if (ticket.getIssueDate() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.DI_ISSUE_DATE_NOT_DEFINED));
        }
        // A period missing either end or both ends yields a single message, not two.
        if (ticket.getStartDate() == null || ticket.getEndDate() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.DI_DELIVERY_PERIOD_NOT_DEFINE));
        }
        return result;
    }
}
