/*
 * Validates a universal product and records the findings in the product's own validation message
 * list. validate first removes old OTHER and STATISTICS messages and stops for FAKE tickets. It
 * then loads the product's description entity, because the shared general helper is configured
 * through an anonymous index provider whose equivalent-fare flag depends on that description.
 * After the general checks, products with any void status stop; the others get this handler's
 * agent, system-number and equivalent-fare checks appended. Failures while loading the description
 * never escape: each becomes a validation message and a null description.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.UniversalProductMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalProductValidationHandler implements ProductValidationHandler<UniversalProduct>{
    final Logger log = LoggerFactory.getLogger(UniversalProductValidationHandler.class);

    @Override
    public Class<UniversalProduct> getProductClass() {
        return UniversalProduct.class;
    }

    @Override
    public void validate(UniversalProduct product, ProductValidationContext cx) throws Exception {
        // New messages are added to the list returned by getValidationMessages, and the removal
        // calls below act on that same list, so earlier OTHER and STATISTICS results are dropped
        // before fresh ones are added.
        List<ValidationMessage> additionalMessages=product.getValidationMessages();
        MessageHelper.removeMessages(additionalMessages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(additionalMessages,ValidationMessageCategory.STATISTICS);
        // The removal runs before this check, so even a FAKE ticket loses its OTHER and STATISTICS
        // messages but receives no new ones.
        if(product.getTicketType() == TicketType.FAKE){
            return;
        }
        // Must run before the provider is built: hasEquivalentFare reads this possibly null
        // description, and the lookup may already add a description message to the list.
        UniversalProductDescription description = getDescription(product, additionalMessages);
        GeneralProductValidationHelper.getAllValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, UniversalProductIndex>() {
            @Override
            public Class<UniversalProductIndex> getIndexClass() {
                return UniversalProductIndex.class;
            }

            @Override
            public String getSystemNumberIndexPropertyName() {
                // The ticket number property serves as the system-number index property for this
                // product type.
                return UniversalProductIndex.Property.ticketNumber.name();
            }

            @Override
            public String getStatusIndexPropertyName() {
                return UniversalProductIndex.Property.status.name();
            }

            @Override
            public String getProductTypeIndexPropertyName() {
                return UniversalProductIndex.Property.ticketType.name();
            }

            @Override
            public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                // Supplies one equality criterion, on the description property with the product's
                // description reference, as the extra system-number criteria; the singleton list
                // cannot be modified.
                return Collections.singletonList(SearchCriterion.eq(UniversalProductIndex.Property.description.name(), product.getDescription()));
            }

            @Override
            public boolean hasEquivalentFare() {
                // Expects an equivalent fare unless the description is loaded and marks blank
                // owner and supplier as the agency; a null description, whether missing or
                // unloadable, still expects one.
                return description == null || !description.isBlankOwnerAndSupplierAreAgency();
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

        }, additionalMessages, cx);
        // Void products still get the general messages above but skip the handler-specific checks.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())){
            return;
        }
        additionalMessages.addAll(createValidationMessages(product,description));
    }

    /**
     * Builds a fresh list that the caller appends to the product's messages; it does not touch the
     * product's own list itself.
     */
    List<ValidationMessage> createValidationMessages(UniversalProduct ticket, UniversalProductDescription description) throws Exception {
        List<ValidationMessage> result = new ArrayList<>();
        if (ticket.getAgent() == null) {
            result.add(createValidationMessage(StandartValidationMessageType.ATI_AGENT_NOT_DEFINED));
        }
        if (ticket.getSystemNumber() == null) {
            result.add(createValidationMessage(StandartValidationMessageType.ATI_SYSTEM_NUMBER_NOT_DEFINED));
        }
        // Agent and system number are checked even for VOID; only the equivalent-fare check below
        // is skipped.
        if (ticket.getStatus() == ProductStatus.VOID ) {
            return result;
        }
        // With no description the fare check is skipped; getDescription has already added a
        // message for that case.
        if (description != null){
            // Example: a description whose blank owner and supplier are the agency gives isVoucher
            // true, so a missing equivalent fare is accepted.
            boolean isVoucher = description.isBlankOwnerAndSupplierAreAgency();
            if (!isVoucher && ticket.getEquivalentFare() == null){
                result.add(createValidationMessage(StandartValidationMessageType.ATI_EQUIVALENT_FARE_NOT_DEFINED));
            }
        }
        return result;
    }

    private static ValidationMessage createValidationMessage(ValidationMessageType type, Object... params){
        return ValidationMessageHelper.createValidationMessage(type,params);
    }

    /**
     * Returns the resolved description or null and never throws. A null reference adds
     * DESCRIPTION_IS_NULL. A null container from EntityStorage adds UNABLE_TO_LOAD_DESCRIPTION.
     * Any exception during the lookup is logged and also adds UNABLE_TO_LOAD_DESCRIPTION, with the
     * exception as its parameter.
     */
    private UniversalProductDescription getDescription(UniversalProduct ticket, List<ValidationMessage> additionalMessages) {
        if (ticket.getDescription() == null){
            log.warn(String.format("product %s: description is null", ticket.getSystemNumber()));
            additionalMessages.add(MessageHelper.createValidationMessage(UniversalProductMessageType.UNIVERSAL_PRODUCT_DESCRIPTION_IS_NULL, null));
            return null;
        }
        try {
            EntityContainer<UniversalProductDescription> descriptionContainer = EntityStorage.get().resolve(ticket.getDescription());
            if (descriptionContainer == null) {
                additionalMessages.add(MessageHelper.createValidationMessage(UniversalProductMessageType.UNIVERSAL_PRODUCT_UNABLE_TO_LOAD_DESCRIPTION, null));
                log.warn(String.format("product %s: description %s is absent in DB", ticket.getSystemNumber(),ticket.getDescription()));
                return null;
            }
            return descriptionContainer.getEntity();
        } catch (Exception e) {
            log.error("unable to resolve reference " + ticket.getDescription(), e);
            additionalMessages.add(MessageHelper.createValidationMessage(UniversalProductMessageType.UNIVERSAL_PRODUCT_UNABLE_TO_LOAD_DESCRIPTION,e));
            return null;
        }
    }

}
