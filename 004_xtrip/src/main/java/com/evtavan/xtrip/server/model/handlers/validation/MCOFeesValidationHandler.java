/*
 * Validates MCO fee products, writing into the product's validation message list. After earlier
 * OTHER and STATISTICS messages are cleared, a blank SCN ends validation with a single SCN-missing
 * message. Otherwise GeneralProductValidationHelper runs with an index provider that uses the scn
 * property as the system number, and non-void products then also get a payment type check. This
 * handler has no FAKE ticket type check.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesIndex;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MCOFeesValidationHandler implements ProductValidationHandler<MCOFees> {

    static final Logger log = LoggerFactory.getLogger(MCOFeesValidationHandler.class);

    @Override
    public Class<MCOFees> getProductClass() {
        return MCOFees.class;
    }

    @Override
    public void validate(MCOFees product, ProductValidationContext ctx) throws Exception {
        var messages = product.getValidationMessages();
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        // The SCN is the property the provider below names as the system number, so the general
        // helper is only reached with a non-blank SCN. A product with a blank SCN and no payment
        // type gets just the SCN message.
        if (TextUtil.isBlank(product.getScn())) {
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.MCOFI_SCN_NOT_DEFINED));
            return;
        }
        // Every flag in this provider is false, telling the helper that this product has no
        // equivalent fare, ticket type, blank owner or subagency. The product type property is
        // named type rather than ticketType.
        GeneralProductValidationHelper.getAllValidationMessages(product,
                new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, MCOFeesIndex>() {

                    @Override
                    public Class<MCOFeesIndex> getIndexClass() {
                        return MCOFeesIndex.class;
                    }

                    @Override
                    public String getSystemNumberIndexPropertyName() {
                        return MCOFeesIndex.Property.scn.name();
                    }

                    @Override
                    public String getStatusIndexPropertyName() {
                        return MCOFeesIndex.Property.status.name();
                    }

                    @Override
                    public String getProductTypeIndexPropertyName() {
                        return MCOFeesIndex.Property.type.name();
                    }

                    @Override
                    public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                        return Collections.emptyList();
                    }

                    @Override
                    public boolean hasEquivalentFare() {
                        return false;
                    }

                    @Override
                    public boolean hasTicketType() {
                        return false;
                    }

                    @Override
                    public boolean hasBlankOwner() {
                        return false;
                    }

                    @Override
                    public boolean hasSubagency() {
                        return false;
                    }
                }, messages, ctx);
        // Products with a void status keep the general helper's messages but skip the payment type
        // check.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }
        messages.addAll(createValidationMessages(product));

    }

    /**
     * Returns at most one message, for a missing payment type; the caller appends it to the
     * product's list.
     */
    List<ValidationMessage> createValidationMessages(MCOFees ticket) throws Exception {
        var result = new ArrayList<ValidationMessage>();
        //тип оплаты
        if (ticket.getPaymentType() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.MCOFI_PAYMENT_TYPE_NOT_DEFINED));
        }

        return result;
    }


}
