/*
 * Checks a transfer reservation creation request before booking. process reads the current
 * parameters, the sales context, the full collection of creation parameters and the travellers,
 * then runs passenger, customer, round-trip and agent-email checks, followed by start-point checks
 * picked by the type of the GDS start place. Problems are recorded as ValidationMessage entries in
 * the validation contexts of the parameters or trip points rather than thrown, except the
 * agent-email check, which throws an end-user Xeption. The shared validate helper performs each
 * start-point field check from a getter, a length limit and a target message list.
 */
package com.evtavan.xtrip.server.transfers.ibus.createBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.BaseReservationCreationParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfers.PlaceType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.transfers.ContactPerson;
import com.evtavan.xtrip.common.transfers.GdsPlaceInfo;
import com.evtavan.xtrip.common.transfers.TransfersValidationMessages;
import com.evtavan.xtrip.common.transfers.TravellersRequirementProvider;
import com.evtavan.xtrip.common.transfers.TripPoint;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.ibus.TransfersHelper;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class TransfersCreateReservationValidationProcessor extends BaseProcessor {

    /**
     * A contact person name longer than 100 characters gets a length message; exactly 100 passes.
     */
    private static final int MAX_CONTACT_PERSON_NAME_LENGTH = 100;

    @Override
    public void process(MessageContext ctx) throws Exception {
        TransferReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Collection<BaseReservationCreationParameters> parametersCollection = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATIONS_CREATION_PARAMETERS);
        List<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);

        validatePassengerData(parameters, salesContext, travellers);
        validateContactPerson(parameters);
        validateRoundTrip(parameters, parametersCollection);
        // Because this check throws, a blank agent email stops processing before the start-point
        // checks below are run.
        validateSalesContext(salesContext);

        GdsPlaceInfo startPlace = parameters.getTripDetails().getSearchGdsResponse().getStartPlace();
        TripPoint startPoint = parameters.getTripDetails().getStart();
        // Only railway-station and airport start places get field checks; any other place type
        // skips them.
        if (startPlace.getType().equals(PlaceType.RAILWAY_STATION)) {
            validateTrainParameters(startPoint);
        } else if (startPlace.getType().equals(PlaceType.AIRPORT)) {
            // The terminal number is demanded only when the GDS start place lists a non-empty
            // terminal.
            validateFlightParameters(startPoint, !startPlace.getTerminal().isEmpty());
        }
    }

    private void validateSalesContext(SalesContext sc) {
        String agentEmail = TransfersHelper.getAgentEmail(sc);
       // The email comes from TransfersHelper for the sales context; a blank value throws an
       // end-user Xeption.
       if(TextUtil.isBlank(agentEmail)) {
           throw Xeption.forEndUser("В вашем профиле на заполнен email, который обязателен для выписки заказа");
       }
    }

    /**
     * With more than one leg, the first parameters in the collection count as the outbound leg; if
     * the current parameters are a different instance (reference comparison), they are treated as
     * the return leg. A single-leg request is never checked.
     */
    private void validateRoundTrip(TransferReservationCreationParameters backParameters, Collection<BaseReservationCreationParameters> parametersCollection) {
        if (parametersCollection.size() > 1) {
            TransferReservationCreationParameters toParams = (TransferReservationCreationParameters) parametersCollection.iterator().next();
            if (toParams != backParameters) { // check reverse direction
                validateBackLeg(backParameters, toParams);
            }
        }
    }

    private void validateBackLeg(TransferReservationCreationParameters backParameters, TransferReservationCreationParameters toParams) {
        Date backStart = backParameters.getTripDetails().getStart().getTime();
        Date toStart = toParams.getTripDetails().getStart().getTime();
        // The return start must be strictly after the outbound start. Example: outbound 10:00 and
        // return 10:00 gives a message on the return start time; if either time is null, no check
        // is made.
        if (backStart != null && toStart != null && (backStart.before(toStart) || backStart.equals(toStart))) {
            backParameters.getTripDetails().getStart().getValidationContext().getTimeValidationMessages()
                    .add(TransfersValidationMessages.getIncorrectDateArrivalDepartures());
        }
    }

    private void validatePassengerData(TransferReservationCreationParameters params, SalesContext salesContext, List<Traveller> travellers) {
        // If the organization requires full traveller data, each traveller is validated in full;
        // otherwise only the passenger count is checked.
        if(isRequiredFullTravellers(salesContext)) {
            travellers.forEach(FullTravellerValidator::validate);
        } else {
            validatePassengersCount(params);
        }
    }

    private boolean isRequiredFullTravellers(SalesContext salesContext) {
        // The client, when set, takes precedence over the subagency in deciding the requirement.
        EntityReference<Organization> companyRef = salesContext.getClient() != null ? salesContext.getClient() : salesContext.getSubagency();
        Organization subagency = EntityStorage.get().resolve(companyRef).getEntity();
        return TravellersRequirementProvider.isRequired(subagency);
    }

    private void validatePassengersCount(TransferReservationCreationParameters params) {
        // A null or zero count returns early, so the capacity comparison below never runs on a
        // missing value.
        if (params.getPassengersCount() == null || params.getPassengersCount() < 1) {
            params.getValidationContext().getPassengersCountValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
            return;
        }

        // Example: 5 passengers with a car capacity of 4 adds a capacity message; 4 passengers
        // passes.
        if (params.getPassengersCount() > params.getTripDetails().getSearchGdsResponse().getCarClass().getCapacity()) {
            params.getValidationContext().getPassengersCountValidationMessages().add(TransfersValidationMessages.getCapacityExceeded());
        }
    }

    private void validateContactPerson(TransferReservationCreationParameters parameters) {
        // A null customer adds a missing-required-field message to the parameters' validation
        // context.
        if (parameters.getCustomer() == null) {
            parameters.getValidationContext().getPassengersCountValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
    }

    /**
     * Checks the name for blankness and the length limit, then requires a phone and checks its
     * parts.
     */
    private void validateContactPerson(ContactPerson contactPerson) {
        String name = contactPerson.getName();
        if(TextUtil.isBlank(name)) {
            contactPerson.getValidationContext().getNameValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        } else if (name.length() > MAX_CONTACT_PERSON_NAME_LENGTH) {
            contactPerson.getValidationContext().getNameValidationMessages().add(TransfersValidationMessages.getNameLengthExceeded(MAX_CONTACT_PERSON_NAME_LENGTH));
        }
        if(contactPerson.getPhone() != null) {
            validatePhone(contactPerson.getPhone());
        } else {
            contactPerson.getValidationContext().getPhoneValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
    }

    /**
     * Each phone part is checked on its own, and the format check runs even when parts are blank,
     * so a blank sense can get both a missing and a format message.
     */
    private void validatePhone(Communication phone) {
        if(TextUtil.isBlank(phone.getCountryCode())) {
            phone.getValidationContext().getCountryCodeValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
        if(TextUtil.isBlank(phone.getCityCode())) {
            phone.getValidationContext().getCityCodeValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
        if(TextUtil.isBlank(phone.getSense())) {
            phone.getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
        if(!TransfersHelper.validatePhoneNumber(phone)) {
            phone.getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getPhoneFormatError());
        }
    }

    private void validateTrainParameters(TripPoint startPoint) {
        // Blank train numbers or ones over 5 characters are rejected; carriage numbers allow up to
        // 10.
        validate(startPoint, TripPoint::getTrainNumber, str -> str.length() > 5, TripPoint.TripPointValidationContext::getTrainNumberValidationMessages,
                TransfersValidationMessages.getIncorrectTrainNumber());
        validate(startPoint, TripPoint::getTrainCarriageNumber, str -> str.length() > 10, TripPoint.TripPointValidationContext::getTrainCarriageNumberValidationMessages,
                TransfersValidationMessages.getIncorrectTrainCarriageNumber());
    }

    private void validateFlightParameters(TripPoint startPoint, boolean isTerminalMandatory) {
        if (isTerminalMandatory) {
            validate(startPoint, TripPoint::getTerminalNumber, str -> str.length() > 15, TripPoint.TripPointValidationContext::getTerminalNumberValidationMessages,
                    TransfersValidationMessages.getIncorrectTerminalNumber());
        }
        // Flight numbers allow up to 6 characters and terminal numbers up to 15; blank values are
        // rejected either way.
        validate(startPoint, TripPoint::getFlightNumber, str -> str.length() > 6, TripPoint.TripPointValidationContext::getFlightNumberValidationMessages,
                TransfersValidationMessages.getIncorrectFlightNumber());
    }

    private static void validate(
            TripPoint tripPoint,
            Function<TripPoint, String> tripPointStringFunction,
            Predicate<String> predicate,
            Function<TripPoint.TripPointValidationContext, Collection<ValidationMessage>> function,
            ValidationMessage validationMessage
    ) {
        // Because || short-circuits, the length predicate runs only on a non-blank string; when
        // either test fails, the message goes to the list chosen from the trip point's validation
        // context.
        String str = tripPointStringFunction.apply(tripPoint);
        if (TextUtil.isBlank(str) || predicate.test(str)) {
            function.apply(tripPoint.getValidationContext()).add(validationMessage);
        }
    }

}
