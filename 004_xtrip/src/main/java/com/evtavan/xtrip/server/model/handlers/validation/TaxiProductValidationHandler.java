/*
 * Validates taxi products in the product's own message list. validate clears earlier OTHER and
 * STATISTICS messages, then returns early for FAKE tickets and for any void status. Only after
 * both checks does it run GeneralProductValidationHelper with an index provider for
 * TaxiProductIndex, followed by the static getValidationMessages step that receives the same list.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TaxiProductValidationHandler implements ProductValidationHandler<TaxiProduct> {

    @Override
    public Class<TaxiProduct> getProductClass() {
        return TaxiProduct.class;
    }

    @Override
    public void validate(TaxiProduct product, ProductValidationContext ctx) throws Exception {
        // The messages list belongs to the product and is changed in place; validate itself
        // returns nothing.
        var messages = product.getValidationMessages();
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        if (product.getTicketType() == TicketType.FAKE) {
            return;
        }
        // Unlike the insurance handlers, the void check comes before the general helper. A void
        // taxi product therefore gets no messages from the helper at all, only the clearing above.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }

        // The provider names systemNumber, status and ticketType as the index properties, adds no
        // extra system-number criteria and sets all four flags to true.
        GeneralProductValidationHelper.getAllValidationMessages(product,
                new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, TaxiProductIndex>() {
                    @Override
                    public Class<TaxiProductIndex> getIndexClass() {
                        return TaxiProductIndex.class;
                    }

                    @Override
                    public String getSystemNumberIndexPropertyName() {
                        return TaxiProductIndex.Property.systemNumber.name();
                    }

                    @Override
                    public String getStatusIndexPropertyName() {
                        return TaxiProductIndex.Property.status.name();
                    }

                    @Override
                    public String getProductTypeIndexPropertyName() {
                        return TaxiProductIndex.Property.ticketType.name();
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

        // Runs after the general helper with the same list, so anything added here follows the
        // helper's messages.
        getValidationMessages(product, messages);

    }

    static void getValidationMessages(TaxiProduct product, List<ValidationMessage> messages) throws Exception {

    }
}
