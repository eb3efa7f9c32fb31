/*
 * Re-validates an additional-service product in place on the product's own message list. Earlier
 * OTHER and STATISTICS messages are dropped. Products in any void status stop there, and all
 * others go to GeneralProductValidationHelper. An anonymous index provider tells that helper which
 * AdditionalServiceProductIndex fields to query and which checks apply.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AdditionalServiceProductValidationHandler implements ProductValidationHandler<AdditionalServiceProduct> {
    @Override
    public Class<AdditionalServiceProduct> getProductClass() {
        return AdditionalServiceProduct.class;
    }

    @Override
    public void validate(AdditionalServiceProduct product, ProductValidationContext ctx) throws Exception {
        // The list belongs to the product, so removals here change the product directly.
        List<ValidationMessage> messages = product.getValidationMessages();
        // Clearing both categories first means results from a previous run of these categories do
        // not remain alongside new ones.
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        // Void products keep the cleared list and get no further checks.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }
        // The provider maps the helper's abstract questions onto this product's index property
        // names and capability flags.
        GeneralProductValidationHelper.getAllValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, AdditionalServiceProductIndex>() {
            @Override
            public Class<AdditionalServiceProductIndex> getIndexClass() {
                return AdditionalServiceProductIndex.class;
            }

            @Override
            public String getSystemNumberIndexPropertyName() {
                return AdditionalServiceProductIndex.Property.systemNumber.name();
            }

            @Override
            public String getStatusIndexPropertyName() {
                return AdditionalServiceProductIndex.Property.status.name();
            }

            @Override
            public String getProductTypeIndexPropertyName() {
                // The index has no product-type property, so null is returned.
                return null;
            }

            @Override
            public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                // Adds a criterion on category equal to this product's own category to
                // system-number lookups.
                return Collections.singletonList(SearchCriterion.eq(AdditionalServiceProductIndex.Property.category.name(), product.getCategory()));
            }

            @Override
            public boolean hasEquivalentFare() {
                // This product kind has no equivalent fare, ticket type or blank owner, so those
                // checks are switched off.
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
                // Subagency is the only optional capability reported as present.
                return true;
            }
        }, messages, ctx);
    }

}
