/*
 * Validates an agency memo product on its own message list. Only OTHER messages are cleared, so
 * STATISTICS messages survive re-validation. Common checks run through
 * GeneralProductValidationHelper with a provider that names no index properties and turns every
 * capability off, including the issuing agent. FOP checks follow. No status or ticket-type
 * filtering is applied.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgencyMemoProductValidationHandler implements ProductValidationHandler<AgencyMemoProduct> {
    /**
     * Class-wide logger shared by all instances.
     */
    final static Logger log = LoggerFactory.getLogger(AgencyMemoProductValidationHandler.class);

    @Override
    public Class<AgencyMemoProduct> getProductClass() {
        return AgencyMemoProduct.class;
    }

    @Override
    public void validate(AgencyMemoProduct product, ProductValidationContext ct) throws Exception {
        List<ValidationMessage> messages = product.getValidationMessages();
        // Unlike the sibling handlers, STATISTICS messages are not removed here.
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        // Uses the common-message entry point instead of getAllValidationMessages, and the
        // validation context is not passed on.
        GeneralProductValidationHelper.addCommonValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, AgencyMemoProductIndex>() {
            @Override
            public Class<AgencyMemoProductIndex> getIndexClass() {
                return AgencyMemoProductIndex.class;
            }

            @Override
            public String getSystemNumberIndexPropertyName() {
                // No index property names are supplied, so the helper gets null for the
                // system-number, status and product-type fields.
                return null;
            }

            @Override
            public String getStatusIndexPropertyName() {
                return null;
            }

            @Override
            public String getProductTypeIndexPropertyName() {
                return null;
            }

            @Override
            public Collection getAdditionalSystemNumberCriterions() {
                // Returns null, not an empty collection, with a raw Collection type.
                return null;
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

            // This provider also overrides hasIssuingAgent, turning that check off as well.
            @Override
            public boolean hasIssuingAgent() {
                return false;
            }
        }, messages);

        // messages is the product's own list, so the helpers already add to it
        GeneralProductValidationHelper.addFOPValidationMessages(product, messages);
    }
    /**
     * Builds a new list with one AMP message per missing field. Reference fields count as missing
     * only when null, while airline code and system number also count as missing when blank. A
     * product with every field set yields an empty list.
     */
    List<ValidationMessage> createValidationMessages(AgencyMemoProduct product) throws Exception {
        ArrayList<ValidationMessage> validationMessages = new ArrayList<>();
        if (product.getBlankOwner() == null) {
            validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.AMP_BLANK_OWNER_NOT_DEFINED));
        }
        if (product.getSupplier() == null) {
            validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.AMP_SUPPLIER_NOT_DEFINED));
        }
        if (product.getAgency() == null) {
            validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.AMP_AGENCY_NOT_DEFINED));
        }
        if (product.getType() == null) {
            validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.AMP_TYPE_NOT_DEFINED));
        }
        if(TextUtil.isBlank(product.getAirlineCode())) {
            validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.AMP_AIRLINE_CODE_NOT_DEFINED));
        }
        if (TextUtil.isBlank(product.getSystemNumber())) {
            validationMessages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.AMP_SYSTEM_NUMBER_NOT_DEFINED));
        }
        return validationMessages;
    }

}
