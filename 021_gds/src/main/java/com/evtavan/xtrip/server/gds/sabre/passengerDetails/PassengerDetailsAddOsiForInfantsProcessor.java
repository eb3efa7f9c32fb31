/*
 * Adds an other-service-information entry with an infant's passport number and birth date to the
 * passenger-details request, once per marketing carrier. process reads the traveller and passenger
 * type from the message context and returns early when there is no passport number. Only for
 * INFANT or INFANT_WITH_SITE types does it build the text in buildOsiForInfantText and pass it to
 * PassengerDetailsHelper.addOsi with the passenger's name number.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddOsiForInfantsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception{
        DictionaryReference<PassengerType> passengerType = ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        // The blank check runs before the type check, so a traveller without a passport number is
        // skipped whatever the type; getPassport() must not return null here.
        if(StringUtils.isBlank(traveller.getPassport().getNumber()))
            return;
        if(DictHelper.isEqualsPredifinedValue(passengerType, PassengerTypeValue.INFANT, PassengerTypeValue.INFANT_WITH_SITE)){
            PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
            String nameNumber = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBER);
            Collection<String> marketingCarrierCodes = ctx.getMandatoryObject(IBusGdsSabreContextKeys.MARKETING_CARRIER_CODES);
            // Each carrier code adds its own entry with the same text, so a repeated code gives a
            // repeated entry and an empty collection adds none.
            for(String code: marketingCarrierCodes)
                PassengerDetailsHelper.addOsi(code, nameNumber, buildOsiForInfantText(traveller),
                        request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
        }
    }

    private static String buildOsiForInfantText(Traveller traveller){
        StringBuilder sb = new StringBuilder(32);
        // For passport 123456 the text is PSPT123456/DOB followed by the birthday as formatted by
        // DF_SSR.
        sb.append("PSPT").append(traveller.getPassport().getNumber())
                .append("/DOB").append(PassengerDetailsHelper.DF_SSR.format(traveller.getPassport().getBirthday()));
        return sb.toString();
    }
}
