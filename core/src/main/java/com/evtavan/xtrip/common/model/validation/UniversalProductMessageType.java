/*
 * Message types for universal products. Each constant serves as both its code and its error code,
 * always has ERROR severity and carries a fixed category. Its text key is the enum's simple name
 * joined to the constant by an underscore.
 */
package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;

/**
 * Validation messages of universal products.
 */
public enum UniversalProductMessageType implements ValidationMessageType {
    /**
     * Both constants carry the OTHER category and differ only in name and text key.
     */
    UNIVERSAL_PRODUCT_DESCRIPTION_IS_NULL(ValidationMessageCategory.OTHER),
    UNIVERSAL_PRODUCT_UNABLE_TO_LOAD_DESCRIPTION(ValidationMessageCategory.OTHER);

    private final ValidationMessageCategory category;

    UniversalProductMessageType(ValidationMessageCategory category) {
        this.category = category;
    }

    /**
     * The constant's name, e.g. UNIVERSAL_PRODUCT_DESCRIPTION_IS_NULL, which is also the error
     * code below.
     */
    @Override
    public String getCode() {
        return name();
    }

    @Override
    public String getErrorCode() {
        return name();
    }

    @Override
    public ValidationMessageCategory getCategory() {
        return category;
    }

    @Override
    public ValidationMessageSeverity getDefaultSeverity() {
        // Every constant defaults to ERROR, whatever its category.
        return ValidationMessageSeverity.ERROR;
    }

    @Override
    public String getMessageKey() {
        // Gives e.g. "UniversalProductMessageType_UNIVERSAL_PRODUCT_UNABLE_TO_LOAD_DESCRIPTION"
        // for the second constant.
        return "UniversalProductMessageType_" + name();
    }
}
