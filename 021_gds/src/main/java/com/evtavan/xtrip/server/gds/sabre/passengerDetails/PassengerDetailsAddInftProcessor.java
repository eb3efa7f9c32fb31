/*
 * Adds an INFT SSR to the Sabre PassengerDetails request, but only when the current passenger type
 * is INFANT or INFANT_WITH_SITE. The SSR text is built from the traveller's passport as
 * surname/given name/birthday, with "/OS" added for INFANT_WITH_SITE. It is attached to the major
 * name number with a null segment id, so it is not tied to one segment.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictPredifinedValueProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddInftProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DictionaryReference<PassengerType> passengerType = (DictionaryReference<PassengerType>) ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        // Read as mandatory before the passenger type check, so the context must hold the provider
        // even for passengers who get no INFT.
        SabreHelper.SabreAviaParametersProvider parametersProvider = (SabreHelper.SabreAviaParametersProvider) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AVIA_PARAMETERS_PROVIDER);
        if (DictHelper.isEqualsPredifinedValue(passengerType, new DictPredifinedValueProvider[]{PassengerTypeValue.INFANT, PassengerTypeValue.INFANT_WITH_SITE})) {
            PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
            Traveller traveller = (Traveller) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
            String nameNumber = PassengerDetailsHelper.getMajorNameNumber(ctx);
            PassengerDetailsHelper.addSsr("INFT", null, nameNumber, buildInftText(passengerType, traveller, parametersProvider), request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
        }
    }

    /**
     * Builds SURNAME/GIVEN/BIRTHDAY and adds /OS for INFANT_WITH_SITE. The surname comes from
     * SabreHelper.buildSurname called with true, and the given name comes from buildGivenName,
     * which also gets the passenger type and the parameters provider.
     */
    private static String buildInftText(DictionaryReference<PassengerType> passengerType, Traveller traveller, SabreHelper.SabreAviaParametersProvider parametersProvider) {
        StringBuilder sb = new StringBuilder(40);
        sb.append(SabreHelper.buildSurname(traveller.getPassport(), true));
        sb.append('/');
        String givenName=SabreHelper.buildGivenName(traveller.getPassport(), passengerType, parametersProvider);
        // Everything from the first '*' onward is cut off. For example, "ANNA*ABC" becomes "ANNA",
        // and a name without '*' stays whole.
        int idx=givenName.indexOf('*');
        if (idx!=-1){
            givenName=givenName.substring(0, idx);
        }
        sb.append(givenName);
        sb.append('/');
        // The birthday uses the shared DF_SSR format and is upper-cased, so any letters the format
        // produces come out as capitals.
        sb.append(PassengerDetailsHelper.DF_SSR.format(traveller.getPassport().getBirthday()).toUpperCase());
        // Only INFANT_WITH_SITE gets the "/OS" suffix; for plain INFANT the text ends at the
        // birthday.
        if (DictHelper.isEqualsPredifinedValue(passengerType, new DictPredifinedValueProvider[]{PassengerTypeValue.INFANT_WITH_SITE})) {
            sb.append("/OS");
        }
        return sb.toString();
    }
}
