/*
 * Reads a StructureFareRulesRS response and stores, for each passenger type in its summary, how
 * many pricing units it holds, under the passenger type segment tariff count key.
 */
package com.evtavan.xtrip.server.gds.sabre.autorefund;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.StructureFareRulesRS;

import java.util.Map;
import java.util.stream.Collectors;

public class StructureFareRulesRQParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        StructureFareRulesRS response = (StructureFareRulesRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Passenger type codes are resolved to dictionary references; toMap has no merge function,
        // so two details with the same resolved type throw IllegalStateException.
        Map<DictionaryReference<PassengerType>, Integer> priceUnitParams =
                response.getSuccess().getSummaryPassengerDetailList().stream()
                        .collect(Collectors.toMap(passengerDetail ->
                                        SabreHelper.resolveNativeCode(PassengerType.class, passengerDetail.getPassengerTypeCode()),
                                passengerDetail -> passengerDetail.getAll().getPricingUnitDataList().size()));
        ctx.putObject(IBusGdsContextKeys.PASSENGER_TYPE_SEGMENT_TARIFF_COUNT_MAP, priceUnitParams);
    }
}
