/*
 * Validates visa products by running the shared general checks through an anonymous index provider
 * and writing the results into the product's validation message list. It first removes OTHER and
 * STATISTICS messages, then returns early for FAKE tickets and for any void status, so those
 * products get no new messages. This handler adds no visa-specific checks of its own beyond the
 * general helper.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class VisaProductValidationHandler implements ProductValidationHandler<VisaProduct>{

    @Override
    public Class<VisaProduct> getProductClass() {
        return VisaProduct.class;
    }

    @Override
    public void validate(VisaProduct product, ProductValidationContext cx) throws Exception {
        List<ValidationMessage> additionalMessages=product.getValidationMessages();
        MessageHelper.removeMessages(additionalMessages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(additionalMessages,ValidationMessageCategory.STATISTICS);
        if(product.getTicketType() == TicketType.FAKE){
            return;
        }
        // Unlike the universal product handler, the void check here comes before the general
        // helper, so void visas receive none of its messages.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())){
            return;
        }
        GeneralProductValidationHelper.getAllValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, VisaProductIndex>() {
            @Override
            public Class<VisaProductIndex> getIndexClass() {
                return VisaProductIndex.class;
            }

            @Override
            public String getSystemNumberIndexPropertyName() {
                // Visa indexes use systemNumber directly as the system-number property.
                return VisaProductIndex.Property.systemNumber.name();
            }

            @Override
            public String getStatusIndexPropertyName() {
                return VisaProductIndex.Property.status.name();
            }

            @Override
            public String getProductTypeIndexPropertyName() {
                return VisaProductIndex.Property.ticketType.name();
            }

            @Override
            public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                // Returns an empty list rather than null, so no additional system-number criteria
                // are supplied.
                return Collections.emptyList();
            }

            @Override
            public boolean hasEquivalentFare() {
                // An equivalent fare is always expected for visas, with no description-based
                // exception.
                return true;
            }

            @Override
            public boolean hasTicketType() {
                return true;
            }

            @Override
            public boolean hasBlankOwner() {
                // Visa products report no blank owner, unlike the universal and hotel providers.
                return false;
            }

            @Override
            public boolean hasSubagency() {
                return true;
            }
        }, additionalMessages, cx);
    }

}
