/*
 * Validates accident insurance products in place, writing results into the product's own
 * validation message list. validate clears earlier OTHER and STATISTICS messages and stops for
 * FAKE tickets. It then hands the product to GeneralProductValidationHelper with an anonymous
 * index provider describing how this product type is indexed. Products whose status is among the
 * void statuses stop there; all others also get the hard checks from createValidationMessages
 * appended to the same list. Order matters: the clearing must come first, and the hard checks run
 * after the general helper.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex;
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

public class InsuranceAccidentValidationHandler implements ProductValidationHandler<InsuranceAccident> {

    static final Logger log = LoggerFactory.getLogger(InsuranceAccidentValidationHandler.class);

    @Override
    public Class<InsuranceAccident> getProductClass() {
        return InsuranceAccident.class;
    }

    @Override
    public void validate(InsuranceAccident product, ProductValidationContext ctx) throws Exception {
        var messages = product.getValidationMessages();
        // Clears OTHER and STATISTICS messages left from an earlier run before any are added, so
        // calling validate again on the same product starts with these categories empty; messages
        // of other categories stay.
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        // A FAKE ticket keeps only the clearing above: neither the general checks nor the hard
        // checks run for it.
        if (product.getTicketType() == TicketType.FAKE) {
            return;
        }
        // The provider tells the general helper which index class and which property names to use:
        // ticket number as the system number, status, and ticket type. Its flags declare what this
        // product carries, and no extra system-number criteria are added.
        GeneralProductValidationHelper.getAllValidationMessages(product,
                new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, InsuranceAccidentIndex>() {

                    @Override
                    public Class<InsuranceAccidentIndex> getIndexClass() {
                        return InsuranceAccidentIndex.class;
                    }

                    @Override
                    public String getSystemNumberIndexPropertyName() {
                        return InsuranceAccidentIndex.Property.ticketNumber.name();
                    }

                    @Override
                    public String getStatusIndexPropertyName() {
                        return InsuranceAccidentIndex.Property.status.name();
                    }

                    @Override
                    public String getProductTypeIndexPropertyName() {
                        return InsuranceAccidentIndex.Property.ticketType.name();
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
                        return false;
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

        // Void products still go through the general helper above but skip the hard checks, so a
        // void ticket lacking an agent gets no agent message.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }
        //добавляем жесткие ошибки
        messages.addAll(createValidationMessages(product));
    }

    /**
     * Builds a fresh list of hard errors, one per missing field; nothing is added to the product
     * here, and the caller appends the list.
     */
    List<ValidationMessage> createValidationMessages(InsuranceAccident ticket) throws Exception {
        var result = new ArrayList<ValidationMessage>();
        //агент
        if (ticket.getAgent() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.IAI_AGENT_NOT_DEFINED));
        }
        //тип пассажира
        if (ticket.getPassengerType() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.IAI_PASSENGER_TYPE_NOT_DEFINED));
        }
        //субагентство
        if (InsuranceAccidentHelper.getSubagency(ticket) == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.IAI_SUBAGENCY_NOT_DEFINED));
        }
        //сис. номер
        if (ticket.getSystemNumber() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.IAI_SYSTEM_NUMBER_NOT_DEFINED));
        }

        // For status VOID the insurance sum check is skipped while the four checks above still
        // apply: a ticket with no agent and no insurance sum yields one message when VOID and two
        // otherwise.
        if (ticket.getStatus() == ProductStatus.VOID) {
            return result;
        }
        //страховая сумма
        if (ticket.getInsuranceSum() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.IAI_INSURANCE_SUM_NOT_DEFINED));
        }

        return result;
    }


}
