/*
 * Validates reference MCO products with a minimal rule set instead of the shared railway base. It
 * clears OTHER and STATISTICS messages from the product's own list, then reports a missing related
 * product.
 */
package com.evtavan.xtrip.server.railway.handlers.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.railway.model.validation.RailwayValidationMessageType;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationContext;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationHandler;

import java.util.List;

public class RailwayReferenceMCOValidationHandler implements ProductValidationHandler<RailwayReferenceMCO> {
    /**
     * Определить класс продукта, для которого реализована функциональность
     */
    public Class<RailwayReferenceMCO> getProductClass() {
        return RailwayReferenceMCO.class;
    }

    /**
     * Выполнить валидацию поданного на вход продукта.
     *
     * @param product продукт, для которого выполняется валидация.
     * @param ctx     контекст валидации.
     */
    @Override
    public void validate(RailwayReferenceMCO product, ProductValidationContext ctx) {
        List<ValidationMessage> messages = product.getValidationMessages();
        // Unlike the base handler, it neither stops for FAKE tickets nor checks status, blank,
        // validator or segments.
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);

        // The stock-control handler derives blank owner, agent, subagency and traveller from the
        // related product, so without one all four come back null.
        if (product.getRelatedProduct() == null)
            messages.add(ValidationMessageHelper.createValidationMessage(RailwayValidationMessageType.RRMCOI_ASSIGNED_TICKET_NOT_DEFINED));
    }
}
