/*
 * Checks a VAT calculation request taken from REST_PARAMS and stops at the first problem by
 * throwing a developer Xeption. It checks the validating airline code, then the fare amount, then
 * the segment locations, then the taxes. Nothing is written back to the context, so a request that
 * passes leaves the pipeline state unchanged.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.calculateVat;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CalculateVatParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestPrice;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestTax;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.SegmentLocations;

import java.util.List;
import java.util.Objects;

public class VatCalculationParametersValidationProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        var parameters = ctx.<CalculateVatParameters> getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        validateVatCalculationParameters(parameters);
    }

    /**
     * Because the checks run in this fixed order and each one throws, a request with several
     * faults reports only the earliest group, for example a blank airline code before a missing
     * fare.
     */
    private void validateVatCalculationParameters(CalculateVatParameters parameters) {
        validateValidatingAirlineCode(parameters.getValidatingAirlineCode());
        validateFare(parameters.getFare());
        validateAirSegmentsLocations(parameters.getSegments());
        validateTaxes(parameters.getTaxes());
    }

    private void validateValidatingAirlineCode(String validatingAirlineCode) {
        if (TextUtil.isBlank(validatingAirlineCode)) {
            throw Xeption.forDeveloper("[validatingAirlineCode] not set.");
        }
    }

    /**
     * Only the presence of the fare and its amount is checked; the value itself, such as zero or a
     * negative number, is not checked.
     */
    private void validateFare(RestPrice fare) {
        if (fare == null) {
            throw Xeption.forDeveloper("[fare] not set.");
        }
        if (fare.getAmount() == null) {
            throw Xeption.forDeveloper("[amount] in [fare] not set.");
        }
    }

    /**
     * The list must be non-null, because isEmpty is called on it directly. An empty list is
     * rejected.
     */
    private void validateAirSegmentsLocations(List<SegmentLocations> segments) {
        if (segments.isEmpty()) {
            throw Xeption.forDeveloper("[segments] not set.");
        }

        // Null entries are skipped. Only the first segment with a blank end is reported, and
        // departure is tested first, so a segment missing both ends reports departure.
        segments.stream()
                .filter(Objects::nonNull)
                .filter(s -> TextUtil.isBlank(s.getDeparture()) || TextUtil.isBlank(s.getArrival()))
                .findFirst()
                .ifPresent(s -> {
                    if (TextUtil.isBlank(s.getDeparture())) {
                        throw Xeption.forDeveloper("[departure] in [segments] not set.");
                    }
                    if (TextUtil.isBlank(s.getArrival())) {
                        throw Xeption.forDeveloper("[arrival] in [segments] not set.");
                    }
                });
    }

    /**
     * No taxes at all is accepted. Otherwise null entries are skipped, and the first incomplete
     * tax reports a missing amount before a blank code.
     */
    private void validateTaxes(List<RestTax> taxes) {
        if (!taxes.isEmpty()) {
            taxes.stream()
                    .filter(Objects::nonNull)
                    .filter(t -> t.getAmount() == null || TextUtil.isBlank(t.getCode()))
                    .findFirst()
                    .ifPresent(s -> {
                        if (s.getAmount() == null) {
                            throw Xeption.forDeveloper("[amount] in [taxes] not set.");
                        }
                        if (TextUtil.isBlank(s.getCode())) {
                            throw Xeption.forDeveloper("[code] in [taxes] not set.");
                        }
                    });
        }
    }
}
