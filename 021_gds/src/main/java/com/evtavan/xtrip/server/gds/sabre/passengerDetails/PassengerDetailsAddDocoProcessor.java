/*
 * Appends a visa document of type "V" for one passenger to the AdvancePassenger list of a
 * PassengerDetails request, built from the DOCO information in the message context. Dates are
 * converted to java.sql.Date and countries to native codes through
 * SabreHelper.getCountryNativeCode. The place of birth is assembled by getPlaceOfBirth from city,
 * state and country. The entry is tied to the passenger by the major name number and flagged as a
 * lap child for infant passenger types.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.DocoInformation;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.sql.Date;

public class PassengerDetailsAddDocoProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DictionaryReference<PassengerType> passengerType = ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        DocoInformation docoInfo = ctx.getMandatoryObject(IBusGdsContextKeys.DOCO_INFORMATION);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        String nameNumber = PassengerDetailsHelper.getMajorNameNumber(ctx);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger ap = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger();
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document doc = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document();
        doc.setNumber(docoInfo.getVisaNumber());
        doc.setType("V");
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document.Visa visa = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document.Visa();
        // Issue and expiration dates are required, and a null value here throws
        // NullPointerException. The applicable country below, by contrast, is optional.
        visa.setIssueDate(new Date(docoInfo.getVisaIssueDate().getTime()));
        visa.setExpirationDate(new Date(docoInfo.getVisaExpirationDate().getTime()));
        // Left unset when no applicable country is given, instead of passing null to the country
        // conversion.
        if (docoInfo.getVisaApplicableCountry() != null) {
            visa.setApplicableCountry(SabreHelper.getCountryNativeCode(docoInfo.getVisaApplicableCountry()));
        }
        // Always set, even when every birthplace part is missing; in that case the value is an
        // empty string.
        visa.setPlaceOfBirth(getPlaceOfBirth(docoInfo));
        visa.setPlaceOfIssue(docoInfo.getVisaIssuePlace());
        doc.setVisa(visa);
        ap.setDocument(doc);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName pn = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName();
        pn.setNameNumber(nameNumber);
        pn.setLapChild(DictHelper.isInfantPassengerType(passengerType));
        ap.setPersonName(pn);
        // Appended last, so an exception while building the visa adds nothing to the request.
        request.getSpecialReqDetails().getSpecialServiceRQ().getAdvancePassengerList().add(ap);
    }

    /**
     * Joins city, state and country code with single spaces and skips blank parts; the state is
     * used only together with a non-blank city. For example, city Paris with a blank state and a
     * country gives "Paris " followed by the country code. A state with no city is dropped.
     */
    private static String getPlaceOfBirth(DocoInformation docoInfo) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtil.isBlank(docoInfo.getPlaceOfBirthCity())) {
            sb.append(docoInfo.getPlaceOfBirthCity());
            if (!TextUtil.isBlank(docoInfo.getPlaceOfBirthState())) {
                sb.append(' ');
                sb.append(docoInfo.getPlaceOfBirthState());
            }
        }
        // The country is checked for null only, and the separating space is added only if city
        // text was already appended.
        if (docoInfo.getPlaceOfBirthCountry() != null) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(SabreHelper.getCountryNativeCode(docoInfo.getPlaceOfBirthCountry()));
        }
        return sb.toString();
    }

}
