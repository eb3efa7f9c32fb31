/*
 * Static checks used while validating a reservation request: two methods read a flight's outer
 * dates from its tariff-and-segment structure, and two others add validation messages to
 * collections the caller owns instead of throwing. validateCommunications calls
 * validateMandatoryNumberField for phone fields, so each problem found lands in the matching list
 * of that communication's validation context, and callers read those lists afterwards.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Date;

public class GdsValidationHelper {

    /**
     * Returns the begin date of the first segment of the first segment tariff, or null when the
     * flight is null or the tariff list or that tariff's segment list is empty; for tariffs [A(s1,
     * s2), B(s3)] it yields s1's dateBegin.
     */
    public static Date getFirstFlightDate(Flight flight) {
        if (flight == null) {
            return null;
        }
        if (flight.getSegmentTariffs().isEmpty()) {
            return null;
        }
        FlightSegmentTariff fst = flight.getSegmentTariffs().get(0);
        if (fst.getSegments().isEmpty()) {
            return null;
        }
        return fst.getSegments().get(0).getDateBegin();
    }

    /**
     * Mirror of getFirstFlightDate that takes the last tariff's last segment and returns its
     * dateEnd, so the same [A(s1, s2), B(s3)] gives s3's dateEnd; only the last tariff is
     * inspected, so an empty last tariff yields null even when earlier tariffs have segments.
     */
    public static Date getLastFlightDate(Flight flight) {
        if (flight == null) {
            return null;
        }
        if (flight.getSegmentTariffs().isEmpty()) {
            return null;
        }
        FlightSegmentTariff fst = flight.getSegmentTariffs().get(flight.getSegmentTariffs().size() - 1);
        if (fst.getSegments().isEmpty()) {
            return null;
        }
        return fst.getSegments().get(fst.getSegments().size() - 1).getDateEnd();
    }

    public static void validateCommunications(Collection<Communication> communications) {
        // A communication with no type gets one missing-value message on its type list and is
        // skipped. Phone types need a country code, a city code and a number. Email needs a
        // non-blank, well-formed address. Any other type passes with no messages.
        for (Communication comm : communications) {
            if (comm.getType() == null) {
                comm.getValidationContext().getTypeValidationMessages()
                        .add(StandardValidationMessages.getMissingRequiredValue());
                continue;
            }
            switch (comm.getType()) {
                case HOME_PHONE:
                case WORK_PHONE:
                case MOBILE: {
                    validateMandatoryNumberField(comm.getCountryCode(),
                            comm.getValidationContext().getCountryCodeValidationMessages());
                    validateMandatoryNumberField(comm.getCityCode(),
                            comm.getValidationContext().getCityCodeValidationMessages());
                    validateMandatoryNumberField(comm.getSense(),
                            comm.getValidationContext().getSenseValidationMessages());
                    break;
                }
                case EMAIL: {
                    if (TextUtil.isBlank(comm.getSense())) {
                        comm.getValidationContext().getSenseValidationMessages()
                                .add(StandardValidationMessages.getMissingRequiredValue());
                    }
                    else {
                        if (!TextUtil.isValidEmailAddress(comm.getSense())) {
                            comm.getValidationContext().getSenseValidationMessages()
                                    .add(StandardValidationMessages.getWrongValue());
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Adds at most one message per call: the missing-value message for blank text, otherwise the
     * digits-only message when ValidationUtil rejects the text, so one field never gets both.
     */
    public static void validateMandatoryNumberField(String value, Collection<ValidationMessage> messages) {
        if (TextUtil.isBlank(value)) {
            messages.add(StandardValidationMessages.getMissingRequiredValue());
        }
        else {
            if (!ValidationUtil.containsOnlyDigits(value)) {
                messages.add(GdsValidationMessages.getAllowDigitsOnly());
            }
        }
    }

}
