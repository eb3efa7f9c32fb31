package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;

/**
 * Validation messages of the standard product handlers, rules, stock control and statistics.
 */
public enum StandartValidationMessageType implements ValidationMessageType {
    AMP_AGENCY_NOT_DEFINED(ValidationMessageCategory.OTHER),
    AMP_AIRLINE_CODE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    AMP_BLANK_OWNER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    AMP_SUPPLIER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    AMP_SYSTEM_NUMBER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    AMP_TYPE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    API3_CANT_DEFINE_BASE_FARE_CURRENCY(ValidationMessageCategory.OTHER),
    API3_CANT_DEFINE_CLIENT_CURRENCY(ValidationMessageCategory.OTHER),
    API3_CANT_DEFINE_CURRENCY_FROM_OPTIONS(ValidationMessageCategory.OTHER),
    API3_CANT_DEFINE_RATE_TYPE(ValidationMessageCategory.OTHER),
    API3_CANT_DEFINE_VENDOR_CURRENCY(ValidationMessageCategory.OTHER),
    API3_CURRENCES_NOT_EQUALS(ValidationMessageCategory.OTHER),
    API3_NO_CURRENCY_RATE_IN_DICT(ValidationMessageCategory.OTHER),
    APVC_DIFFERENT_TOTAL_VAT(ValidationMessageCategory.OTHER),
    ATCRH_AGENCY_NOT_DEFINED(ValidationMessageCategory.RULES),
    ATCRH_CARRIER_NOT_DEFINED(ValidationMessageCategory.RULES),
    ATCRH_CLIENT_NOT_DEFINED(ValidationMessageCategory.RULES),
    ATCRH_SYSTEM_ERROR(ValidationMessageCategory.RULES),
    ATI_AGENCY_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_AGENT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_ARRIVE_POINT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_BLANKOWNER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_CLASS_OF_SERVICE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_DEPART_POINT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_EQUIVALENT_FARE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_ISSUE_DATE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_PASSENGER_TYPE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_RESERVATION_ID_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_SUBAGENCY_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_SYSTEM_NUMBER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATI_TICKET_TYPE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ATVH_FIX_ISNT_PERCENT(ValidationMessageCategory.OTHER),
    ATVH_PERCENT_ISNT_FIX(ValidationMessageCategory.OTHER),
    ATVH_PRODUCT_STATUS_UNDEFINED(ValidationMessageCategory.OTHER),
    BOOKING_FILE_MISSING_AGENCY(ValidationMessageCategory.OTHER),
    COSVH_FARE_NOT_EQUAL_SUM(ValidationMessageCategory.OTHER),
    DIFFERENT_VALUES_FOR_COMMON_UDID(ValidationMessageCategory.OTHER),
    DI_AGENCY_NOT_DEFINED(ValidationMessageCategory.OTHER),
    DI_AGENT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    DI_DELIVERY_PERIOD_NOT_DEFINE(ValidationMessageCategory.OTHER),
    DI_ISSUE_DATE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    FCAS_CURRENCY_RATE_IS_1(ValidationMessageCategory.RULES),
    FOP_DETALIZATION_CONTRACT_CURRENCY_IS_NULL(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_CONTRACT_IS_NULL(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_DIFFERENT_AMOUNTS_FOR_FOP(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_INVALID_FOP_COMPONENT_TYPE(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_INVALID_FOP_COMPONENT_VAT(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_IS_NULL(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_MISSING_FOR_FOP(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_NOMENCLATURE_HANDLER_IS_NULL(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_NO_TAX_BASIS_IN_VAT_DETALIZATION(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_NO_TRAVELLER(ValidationMessageCategory.FOP_DETALIZATION),
    FOP_DETALIZATION_NO_TRAVELLERS(ValidationMessageCategory.FOP_DETALIZATION),
    GPVH_FOP_HAS_ONLY_AGENT(ValidationMessageCategory.OTHER),
    GPVH_FOP_HAS_ONLY_DATE(ValidationMessageCategory.OTHER),
    GPVH_FOP_HAS_ONLY_DATE_SUBAGENCY(ValidationMessageCategory.OTHER),
    GPVH_FOP_TICKET_NOT_EQUAL(ValidationMessageCategory.OTHER),
    GPVH_FOP_TYPE_MISSING(ValidationMessageCategory.OTHER),
    GPVH_REFUND_PRODUCT_TOTAL_GT_SELL_PRODUCT_TOTAL(ValidationMessageCategory.OTHER),
    GPVH_TOTAL_CLIENT_DISCOUNTS_PAYMENT_NOT_EQUAL_TO_DISCOUNTS(ValidationMessageCategory.OTHER),
    GPVH_TOTAL_CLIENT_FEES_PAYMENT_NOT_EQUAL_TO_FEES(ValidationMessageCategory.OTHER),
    GPVH_TOTAL_PRODUCT_PRICE_PAYMENT_NOT_EQUAL_TO_PRODUCT_PRICE(ValidationMessageCategory.OTHER),
    GPVH_TOTAL_PRODUCT_PRICE_PAYMENT_NOT_EQUAL_TO_PRODUCT_PRICE_VENDOR(ValidationMessageCategory.OTHER),
    GPVH_VOIDED_TICKET_IN_SHIPMENT(ValidationMessageCategory.OTHER),
    IAI_AGENT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    IAI_INSURANCE_SUM_NOT_DEFINED(ValidationMessageCategory.OTHER),
    IAI_PASSENGER_TYPE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    IAI_SUBAGENCY_NOT_DEFINED(ValidationMessageCategory.OTHER),
    IAI_SYSTEM_NUMBER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ITI_AGENT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ITI_END_DATE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ITI_START_DATE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ITI_SYSTEM_NUMBER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    ITI_VENDOR_NOT_DEFINED(ValidationMessageCategory.OTHER),
    MCOFI_PAYMENT_TYPE_NOT_DEFINED(ValidationMessageCategory.OTHER),
    MCOFI_SCN_NOT_DEFINED(ValidationMessageCategory.OTHER),
    PCAS_CANT_LOAD_COMMISSION_DESCRIPTION(ValidationMessageCategory.RULES),
    PCAS_COMMISSION_BASIS_NOT_DEFINED(ValidationMessageCategory.RULES),
    PCAS_COMMISSION_PAYMENT_TYPE_NOT_DEFINED(ValidationMessageCategory.RULES),
    PCAS_ERROR_LOADING_COMMISSION(ValidationMessageCategory.RULES),
    PCAS_FIRST_SELL_IS_FAKE(ValidationMessageCategory.RULES),
    PCAS_LOADING_COMMISSION_PROPERTIES_FAILED(ValidationMessageCategory.RULES),
    PCAS_SEGMENT_FARE_COPY_FAILED(ValidationMessageCategory.RULES),
    PH_AGENCY_NOT_EQUAL_PCC(ValidationMessageCategory.OTHER),
    PH_DUPLICATE_PRODUCT(ValidationMessageCategory.OTHER),
    PH_MORE_THAN_ONE_SALE_POINT_PCC(ValidationMessageCategory.OTHER),
    PH_PCC_NOT_DEFINED(ValidationMessageCategory.OTHER),
    PH_SALESPOINT_NOT_EQUAL_PCC(ValidationMessageCategory.OTHER),
    PH_SUBAGENCY_NOT_EQUAL_PCC(ValidationMessageCategory.OTHER),
    PRODUCT_MISSING_ISSUING_AGENT(ValidationMessageCategory.OTHER),
    PRODUCT_MISSING_ISSUING_AGENT_SUBAGENCY(ValidationMessageCategory.OTHER),
    RH_CANT_APPLY_RULES(ValidationMessageCategory.RULES),
    RH_CANT_VIRTUALIZE_TICKET_421(ValidationMessageCategory.RULES),
    RH_CANT_VIRTUALIZE_TICKET_870(ValidationMessageCategory.RULES),
    RH_CANT_VIRTUALIZE_TICKET_99A(ValidationMessageCategory.RULES),
    RH_CANT_VIRTUALIZE_TICKET_SPECIAL_SCHEME(ValidationMessageCategory.RULES),
    RH_CLIENT_CONTRACT_DIDNT_APPIED_CUSTOMER_NOT_DEFINED(ValidationMessageCategory.RULES),
    RH_COMMISION_WAS_PARTIALLY_REFUNDED(ValidationMessageCategory.RULES),
    RH_COMMISSION_UPDATE_FAILED(ValidationMessageCategory.RULES),
    RH_ERROR_APPLYING_CONTRACTS(ValidationMessageCategory.RULES),
    RH_ERROR_APPLYING_RULES(ValidationMessageCategory.RULES),
    RH_ERROR_FINDING_CONTRACT(ValidationMessageCategory.RULES),
    RH_MISSING_CONTRACT_OF_TYPE(ValidationMessageCategory.RULES),
    RH_MORE_THAN_ONE_AGENCY(ValidationMessageCategory.RULES),
    RH_MORE_THAN_ONE_BLANKOWNER(ValidationMessageCategory.RULES),
    RH_MORE_THAN_ONE_VENDOR(ValidationMessageCategory.RULES),
    RH_NO_ONE_RULE_WAS_APPLIED(ValidationMessageCategory.RULES),
    RH_NO_VENDOR_AND_BLANKOWNER(ValidationMessageCategory.RULES),
    RH_NO_VENDOR_TRY_BLANKOWNER(ValidationMessageCategory.RULES),
    RH_RULE_APPLY_TRAVEL_POLICY_ERROR(ValidationMessageCategory.RULES),
    RH_RULE_WAS_APPLIED(ValidationMessageCategory.RULES),
    RH_SUBAGENCY_CONTRACT_DIDNT_APPIED_SUBAGENCY_NOT_DEFINED(ValidationMessageCategory.RULES),
    RH_TRY_GET_AGENCY_FROM_MAINTAB(ValidationMessageCategory.RULES),
    RH_TRY_GET_AGENCY_FROM_VALIDATOR(ValidationMessageCategory.RULES),
    RH_TRY_GET_BLANKOWNER_FROM_VALIDATOR(ValidationMessageCategory.RULES),
    RH_VENDOR_CONTRACT_DIDNT_APPIED_AGENCY_NOT_DEFINED(ValidationMessageCategory.RULES),
    S7VH_PREVIOUS_PRODUCT_NOT_DEFINED(ValidationMessageCategory.OTHER),
    SCI_DUPLICATE_SCN(ValidationMessageCategory.STOCK_CONTROL),
    SCI_NO_BLANK_FOUND(ValidationMessageCategory.STOCK_CONTROL),
    STAT_MISSING_AFS_BKG(ValidationMessageCategory.STATISTICS),
    STAT_MISSING_AFS_OVERALL(ValidationMessageCategory.STATISTICS),
    STAT_MISSING_AFS_TKT(ValidationMessageCategory.STATISTICS),
    STAT_MISSING_COST_CODE(ValidationMessageCategory.STATISTICS),
    STAT_MISSING_REASON_CODE(ValidationMessageCategory.STATISTICS),
    TRANSFER_MISSING_DEPARTURE_COUNTRY(ValidationMessageCategory.OTHER),
    TRANSFER_SYSTEM_NUMBER_NOT_DEFINED(ValidationMessageCategory.OTHER),
    TRH_AIRLINE_NOT_DEFINED(ValidationMessageCategory.RULES),
    TRH_CANT_ASSIGN_COMMISSION_TO_SEGMENT(ValidationMessageCategory.RULES),
    TRH_CANT_LOAD_AIRLINE(ValidationMessageCategory.RULES),
    TRH_FARE_NOT_ASSIGNED_TO_SEGMENT(ValidationMessageCategory.RULES),
    TRH_FARE_NOT_ASSIGNED_TO_SEGMENT_TARIFF(ValidationMessageCategory.RULES),
    TRH_FOP_LINKING_FAILED(ValidationMessageCategory.RULES),
    TRH_FOP_NOT_ASSIGNED_TO_FARE_AND_TAX(ValidationMessageCategory.RULES),
    TRH_TAX_NOT_ASSIGNED_TO_SEGMENT(ValidationMessageCategory.RULES),
    TRH_TAX_NOT_ASSIGNED_TO_SEGMENT_TARIFF(ValidationMessageCategory.RULES),
    UNABLE_TO_CALCULATE_VAT(ValidationMessageCategory.OTHER);

    private final ValidationMessageCategory category;

    StandartValidationMessageType(ValidationMessageCategory category) {
        this.category = category;
    }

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
        return ValidationMessageSeverity.ERROR;
    }

    @Override
    public String getMessageKey() {
        return "StandartValidationMessageType_" + name();
    }
}
