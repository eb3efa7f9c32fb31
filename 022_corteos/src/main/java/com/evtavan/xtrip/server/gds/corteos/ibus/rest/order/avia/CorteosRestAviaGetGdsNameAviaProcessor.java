/*
 * Maps the itinerary's idSystem code to a GdsName and a record-locator type and stores both in the
 * context, where the reservation and traveller processors read them. The locator type defaults to
 * DEFAULT and is refined only for Sirena.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestAviaGetGdsNameAviaProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestItinerary itinerary = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        // Set before the null check so that RECORD_LOCATOR_TYPE is present even when idSystem is
        // missing.
        ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);
        String locator = itinerary.getLocator();
        GdsName gdsName = null;
        Integer id = itinerary.getIdSystem();
        // With no idSystem, GDS_NAME is not put at all.
        if (id == null){
            return;
        }
        switch (id) {
            case 2:
                // A locator containing any Cyrillic letter is stored as SIRENA_CYRILLIC, any other
                // as SIRENA_LATIN.
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, TextUtil.containsCyrillicLetter(locator)
                        ? RecordLocatorType.SIRENA_CYRILLIC
                        : RecordLocatorType.SIRENA_LATIN);
                gdsName = GdsName.SIRENA;
                break;
            case 9:
                gdsName = GdsName.MY_AGENT;
                break;
            case 3:
                gdsName = GdsName.AMADEUS;
                break;
            case 4:
                gdsName = GdsName.GALILEO;
                break;
            case 5:
                gdsName = GdsName.SABRE;
                break;
            case 6:
                // Codes 6 and any code not listed leave gdsName null, so null is stored under
                // GDS_NAME.
                gdsName = null;
                break;
            case 7:
                gdsName = GdsName.AMADEUS;
                break;
        }
        ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gdsName);
    }
}
