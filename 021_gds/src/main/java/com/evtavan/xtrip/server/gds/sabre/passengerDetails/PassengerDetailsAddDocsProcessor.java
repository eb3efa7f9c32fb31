/*
 * Appends a passport document entry for one traveller to the AdvancePassenger list of a
 * PassengerDetails request. It first finds the start date of the last travel segment, from the
 * flight in the context if one is present, else from the product's segment tariffs. That date is
 * needed because internal passports and birthday notifications get an expiry one year later.
 * Travellers with a blank passport number are skipped. When several travellers share a number,
 * adult-category ones are flagged as document holder, and all name fields are cut to 30
 * characters.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddDocsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Date lastSegmentStartDate = null;
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        if (flight != null) {
            List<FlightSegment> segments = FlightHelper.getSegments(flight);
            // The last element is taken, so the segment list must be non-empty; an empty list
            // throws IndexOutOfBoundsException.
            lastSegmentStartDate = segments.get(segments.size() - 1).getDateBegin();
        } else {
            // The product is mandatory only when no flight is in the context.
            Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
            List<Segment> segments = AirProductHelper.getSegments(product.getSegmentTariffs());
            lastSegmentStartDate = segments.get(segments.size() - 1).getStartDate();
        }
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        // Returns before the request is touched, so no document entry is sent for this traveller.
        // The segment lookup above still runs and can fail first.
        if (StringUtils.isBlank(traveller.getPassport().getNumber())) {
            return;
        }
        // The count includes this traveller, so 1 means unique. For example, two travellers both
        // holding passport 123 give a count of 2, so the number is not unique.
        boolean isUniqueNumber = travellers.stream().filter(t -> traveller.getPassport().getNumber().equals(t.getPassport().getNumber())).collect(Collectors.toList()).size() == 1;
        DictionaryReference<PassengerType> passengerType = ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        String nameNumber = PassengerDetailsHelper.getMajorNameNumber(ctx);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger ap = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger();
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document doc = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document();

        // For INTERNAL and BIRTHDAY_NOTIFICATION passports the expiry is derived: a last segment
        // starting on day D gives D plus one year, via MiscUtil.addYearsToDate. Other types use
        // the passport's own expiry.
        doc.setExpirationDate(new java.sql.Date(getExpired(traveller.getPassport(), lastSegmentStartDate).getTime()));

        doc.setNumber(traveller.getPassport().getNumber());
        // The SU-specific passport type is used only when a flight is present and its carrier
        // passes SabreHelper.isSu. When the data comes from a product, the general builder is
        // always used.
        doc.setType(flight != null && SabreHelper.isSu(flight.getCarrier()) ? SabreHelper.buildPassportTypeSu(traveller.getPassport().getType()) : SabreHelper.buildPassportType(traveller.getPassport().getType()));
        // Both the issuing country and the nationality country are taken from the passport's
        // citizenship.
        doc.setIssueCountry(SabreHelper.getCountryNativeCode(traveller.getPassport().getCitizenship()));
        doc.setNationalityCountry(SabreHelper.getCountryNativeCode(traveller.getPassport().getCitizenship()));
        ap.setDocument(doc);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName pn = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName();
        // Among travellers sharing a number, only those in an adult passenger-type category get
        // the document-holder flag; a unique number leaves it unset.
        if (!isUniqueNumber) {
            if (DictHelper.isAdultPassengerTypeCategory(passengerType)) {
                pn.setDocumentHolder(true);
            }
        }
        // The birthday is required, and a null birthday fails here with NullPointerException.
        pn.setDateOfBirth(new java.sql.Date(traveller.getPassport().getBirthday().getTime()));
        pn.setGender(getGender(traveller.getPassport(), passengerType));
        pn.setNameNumber(nameNumber);

        // A surname longer than 30 characters is cut to its first 30; a 35-character surname keeps
        // only characters 0 to 29.
        if (traveller.getPassport().getLastName().length() > 30) {
            pn.setSurname(traveller.getPassport().getLastName().substring(0, 30));
        } else {
            pn.setSurname(traveller.getPassport().getLastName());
        }

        String givenName;
        // The middle name is joined to the first name with a space before the 30-character cut, so
        // a long middle name can be partly or fully dropped.
        if (!StringUtils.isBlank(traveller.getPassport().getMiddleName())) {
            givenName = String.format("%s %s", traveller.getPassport().getFirstName(), traveller.getPassport().getMiddleName());
        } else {
            givenName = traveller.getPassport().getFirstName();
        }
        pn.setGivenName(givenName.length() > 30 ? givenName.substring(0, 30) : givenName);
        // The second name goes into the separate middle-name field, only when non-blank, and is
        // also limited to 30 characters.
        if (!StringUtils.isBlank(traveller.getPassport().getSecondName())) {
            if (traveller.getPassport().getSecondName().length() > 30) {
                pn.setMiddleName(traveller.getPassport().getSecondName().substring(0, 30));
            } else {
                pn.setMiddleName(traveller.getPassport().getSecondName());
            }
        }
        ap.setPersonName(pn);
        request.getSpecialReqDetails().getSpecialServiceRQ().getAdvancePassengerList().add(ap);
    }

    /**
     * Every passport type other than INTERNAL and BIRTHDAY_NOTIFICATION relies on
     * passport.getExpired() being non-null.
     */
    private static java.sql.Date getExpired(Passport passport, Date lastSegmentStartDate) {
        switch (passport.getType()) {
            case INTERNAL:
            case BIRTHDAY_NOTIFICATION:
                return new java.sql.Date(MiscUtil.addYearsToDate(lastSegmentStartDate, 1).getTime());
            default:
                return new java.sql.Date(passport.getExpired().getTime());
        }
    }

    /**
     * Maps MALE to M and FEMALE to F, or to the infant codes MI and FI for infant passenger types.
     * Any other gender throws a developer exception.
     */
    private static PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender getGender(Passport passport, DictionaryReference<PassengerType> passengerType) {
        switch (passport.getGender()) {
            case MALE:
                if (DictHelper.isInfantPassengerType(passengerType))
                    return PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender.MI;
                return PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender.M;
            case FEMALE:
                if (DictHelper.isInfantPassengerType(passengerType))
                    return PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender.FI;
                return PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender.F;
            default:
                throw Xeption.forDeveloper("unexpected gender {1}", passport.getGender());
        }
    }

}
