/*
 * Appends one AdvancePassenger entry carrying a residence or destination address to the
 * special-service part of a PassengerDetails request. The address comes from the DOCA information
 * in the message context. The entry is tied to the passenger by the name number from
 * PassengerDetailsHelper.getMajorNameNumber, and the passenger type only decides the lap-child
 * flag. Each call adds a new entry to the request list, so running it twice for one passenger
 * produces two entries.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.DocaAddressType;
import com.evtavan.xtrip.common.gds.model.DocaInformation;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddDocaProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DictionaryReference<PassengerType> passengerType = ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        DocaInformation docaInfo = ctx.getMandatoryObject(IBusGdsContextKeys.DOCA_INFORMATION);
        // The same name-number helper is used by the DOCO and DOCS processors, so all three kinds
        // of entry point to the same passenger.
        String nameNumber = PassengerDetailsHelper.getMajorNameNumber(ctx);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger ap = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger();
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.ResidentDestinationAddress rda = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.ResidentDestinationAddress();
        // Any address type other than DESTINATION or RESIDENCE throws here, before anything is
        // added to the request.
        rda.setType(docaAddressTypeToString(docaInfo.getType()));
        rda.setCity(docaInfo.getCity());
        // Only the country is converted, to its native code via SabreHelper; the other address
        // fields are copied as given.
        rda.setCountry(SabreHelper.getCountryNativeCode(docaInfo.getCountry()));
        rda.setState(docaInfo.getStateProvince());
        rda.setStreet(docaInfo.getStreet());
        rda.setZip(docaInfo.getZipPostalCode());
        ap.setResidentDestinationAddress(rda);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName pn = new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName();
        pn.setNameNumber(nameNumber);
        // True only when the passenger type is an infant type.
        pn.setLapChild(DictHelper.isInfantPassengerType(passengerType));
        ap.setPersonName(pn);
        // The entry is appended only after every field is set, so a failure above leaves the
        // request without a partial entry.
        request.getSpecialReqDetails().getSpecialServiceRQ().getAdvancePassengerList().add(ap);
    }

    /**
     * Maps DESTINATION to "D" and RESIDENCE to "R". Any other constant throws a developer
     * exception, and a null type throws NullPointerException from the switch itself.
     */
    private static String docaAddressTypeToString(DocaAddressType type) {
        switch (type) {
            case DESTINATION:
                return "D";
            case RESIDENCE:
                return "R";
            default:
                throw Xeption.forDeveloper("unexpected doca address type", type);
        }
    }

}
