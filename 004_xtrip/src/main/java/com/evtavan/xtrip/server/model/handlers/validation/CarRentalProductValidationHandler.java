/*
 * Validates a car rental product on its own message list. The OTHER and STATISTICS messages are
 * cleared first. FAKE tickets and products in any void status stop after that clearing. All others
 * go to GeneralProductValidationHelper through a CarRentalProductIndex provider that reports every
 * capability as present.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CarRentalProductValidationHandler implements ProductValidationHandler<CarRentalProduct> {
    @Override
    public Class<CarRentalProduct> getProductClass() {
        return CarRentalProduct.class;
    }

    @Override
    public void validate(CarRentalProduct product, ProductValidationContext ctx) throws Exception {
        // The product's own list: removals here change the product directly.
        List<ValidationMessage> messages = product.getValidationMessages();
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        // FAKE tickets receive no new messages.
        if (product.getTicketType() == TicketType.FAKE) {
            return;
        }
        // Void status is checked before the helper, so void rentals skip general validation
        // entirely.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }
        // The provider maps the helper's questions onto car rental index property names.
        GeneralProductValidationHelper.getAllValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, CarRentalProductIndex>() {

            @Override
            public Class<CarRentalProductIndex> getIndexClass() {
                return CarRentalProductIndex.class;
            }

            @Override
            public String getSystemNumberIndexPropertyName() {
                return CarRentalProductIndex.Property.systemNumber.name();
            }

            @Override
            public String getStatusIndexPropertyName() {
                return CarRentalProductIndex.Property.status.name();
            }

            @Override
            public String getProductTypeIndexPropertyName() {
                return CarRentalProductIndex.Property.ticketType.name();
            }

            @Override
            public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                // System-number lookups use no extra criteria.
                return Collections.emptyList();
            }

            @Override
            public boolean hasEquivalentFare() {
                // Equivalent fare, ticket type, blank owner and subagency checks are all enabled
                // for car rentals.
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
    }
}
