/*
 * Validates transfer products, keeping results in the product's validation message list. validate
 * clears earlier OTHER and STATISTICS messages and returns early for FAKE tickets and void
 * statuses. It then runs GeneralProductValidationHelper with an index provider for TransferIndex.
 * Finally, getValidationMessages appends two transfer checks: missing departure country and blank
 * system number.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferIndex;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TransferValidationHandler implements ProductValidationHandler<Transfer> {

    @Override
    public Class<Transfer> getProductClass() {
        return Transfer.class;
    }

    @Override
    public void validate(Transfer product, ProductValidationContext ctx) throws Exception {
        var messages = product.getValidationMessages();
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        if (product.getTicketType() == TicketType.FAKE) {
            return;
        }
        // Checked before the general helper, so void transfers receive neither the helper's
        // messages nor the transfer checks.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }
        // All four provider flags are true and systemNumber is the system-number property; the
        // list and context are passed straight through to the helper.
        GeneralProductValidationHelper.getAllValidationMessages(product,
                new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, TransferIndex>() {
                    @Override
                    public Class<TransferIndex> getIndexClass() {
                        return TransferIndex.class;
                    }

                    @Override
                    public String getSystemNumberIndexPropertyName() {
                        return TransferIndex.Property.systemNumber.name();
                    }

                    @Override
                    public String getStatusIndexPropertyName() {
                        return TransferIndex.Property.status.name();
                    }

                    @Override
                    public String getProductTypeIndexPropertyName() {
                        return TransferIndex.Property.ticketType.name();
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
        getValidationMessages(product, messages);
    }

    /**
     * Each check adds at most one message, departure country first. A transfer with no start
     * country and a blank system number ends with two messages, in that order, after the helper's.
     */
    static void getValidationMessages(Transfer product, List<ValidationMessage> messages) throws Exception {
        checkNoDepartureCountry(product, messages);
        checkSystemNumber(product, messages);
    }

    /**
     * Only a null start country reference counts as missing; a non-null reference is accepted
     * without looking at the country it points to.
     */
    static void checkNoDepartureCountry(Transfer product, List<ValidationMessage> messages) throws Exception {
        DictionaryReference<Country> startCountry = product.getStartCountry();
        if (Objects.isNull(startCountry)) {
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.TRANSFER_MISSING_DEPARTURE_COUNTRY));
        }
    }

    /**
     * Uses TextUtil.isBlank rather than a plain null check, so a system number that is present but
     * blank is reported too, not only a missing one.
     */
    static void checkSystemNumber(Transfer product, List<ValidationMessage> messages) {
        if (TextUtil.isBlank(product.getSystemNumber())) {
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.TRANSFER_SYSTEM_NUMBER_NOT_DEFINED));
        }
    }
}
