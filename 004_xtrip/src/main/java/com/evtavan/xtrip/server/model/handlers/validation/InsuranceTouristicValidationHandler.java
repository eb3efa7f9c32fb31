/*
 * Validates touristic insurance products, leaving the results in the product's own validation
 * message list. validate clears earlier OTHER and STATISTICS messages, stops for FAKE tickets, and
 * runs GeneralProductValidationHelper with an index provider for InsuranceTouristicIndex. Then,
 * unless the status is one of the void statuses, it appends the hard errors built by
 * createValidationMessages. Unlike the accident handler, the provider here names systemNumber as
 * the system-number property and reports that the product has a ticket type.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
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

public class InsuranceTouristicValidationHandler implements ProductValidationHandler<InsuranceTouristic> {

    static final Logger log = LoggerFactory.getLogger(InsuranceTouristicValidationHandler.class);

    @Override
    public Class<InsuranceTouristic> getProductClass() {
        return InsuranceTouristic.class;
    }

    @Override
    public void validate(InsuranceTouristic product, ProductValidationContext ctx) throws Exception {
        // The list is edited in place and belongs to the product; nothing is returned, and the
        // caller reads the outcome from the product.
        var messages = product.getValidationMessages();
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        // FAKE tickets end with the two categories cleared and no new messages.
        if (product.getTicketType() == TicketType.FAKE) {
            return;
        }
        // Provider answers are constant. The helper receives the same messages list that the hard
        // checks extend later, plus the context with any previous booking version.
        GeneralProductValidationHelper.getAllValidationMessages(product,
                new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, InsuranceTouristicIndex>() {

                    @Override
                    public Class<InsuranceTouristicIndex> getIndexClass() {
                        return InsuranceTouristicIndex.class;
                    }

                    @Override
                    public String getSystemNumberIndexPropertyName() {
                        return InsuranceTouristicIndex.Property.systemNumber.name();
                    }

                    @Override
                    public String getStatusIndexPropertyName() {
                        return InsuranceTouristicIndex.Property.status.name();
                    }

                    @Override
                    public String getProductTypeIndexPropertyName() {
                        return InsuranceTouristicIndex.Property.ticketType.name();
                    }

                    @Override
                    public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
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
        // Void statuses are checked only after the general helper, so void products still get its
        // messages but never the hard errors.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }
        messages.addAll(createValidationMessages(product));
    }

    /**
     * Each missing field adds exactly one message, in the order supplier, agent, start date, end
     * date, system number. A product missing both dates and nothing else yields two messages.
     * Unlike the accident checks, status has no effect inside this method, and the supplier is
     * read through InsuranceTouristicHelper rather than a direct getter.
     */
    List<ValidationMessage> createValidationMessages(InsuranceTouristic ticket) throws Exception {
        var result = new ArrayList<ValidationMessage>();
        //поставщик
        if (InsuranceTouristicHelper.getSupplier(ticket) == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ITI_VENDOR_NOT_DEFINED));
        }
        //агент
        if (ticket.getAgent() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ITI_AGENT_NOT_DEFINED));
        }
        //дата начала
        if (ticket.getStartDate() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ITI_START_DATE_NOT_DEFINED));
        }
        //дата окончания
        if (ticket.getEndDate() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ITI_END_DATE_NOT_DEFINED));
        }
        //сис. номер
        if (ticket.getSystemNumber() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ITI_SYSTEM_NUMBER_NOT_DEFINED));
        }
        return result;
    }


}
