/*
 * Maps the Corteos system id of the current avia itinerary to a GdsName and a record locator type,
 * and stores both in the message context for later processors such as the reservation lookup.
 * RECORD_LOCATOR_TYPE is first set to DEFAULT and is overwritten only for ids 2 and 17. For id 17
 * a separate rules-and-statistics GDS name is also stored.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosAviaGetGdsNameProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosItinerary itinerary = (CorteosItinerary) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);
        String locator = itinerary.getLocator();
        // Stays null for ids 1 and 6 and for any id not listed in the switch, so GDS_NAME is then
        // stored as null.
        GdsName gdsName = null;
        Integer idSystem = itinerary.getIdSystem();
        // With no system id the method returns before GDS_NAME is put, leaving only the DEFAULT
        // locator type; a null Integer would otherwise throw when unboxed by the switch.
        if (idSystem == null) return;
        switch (idSystem) {
            case 1:
                break;
            case 2:
                // The Sirena locator type depends on the letters used: a locator with any Cyrillic
                // letter gets SIRENA_CYRILLIC, otherwise SIRENA_LATIN.
                ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, TextUtil.containsCyrillicLetter(locator) ? RecordLocatorType.SIRENA_CYRILLIC : RecordLocatorType.SIRENA_LATIN);
                gdsName = GdsName.SIRENA;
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
                break;
            case 7:
                gdsName = GdsName.S7NDC;
                break;
            case 8:
                gdsName = GdsName.LHG;
                break;
            case 9:
                gdsName = GdsName.MY_AGENT;
                break;
            case 10:
                gdsName = GdsName.AIR_FRANCE;
                break;
            case 11:
                gdsName = GdsName.OAA3_NDC;
                break;
            case 12:
                gdsName = GdsName.BRITISH_AIRWAYS;
                break;
            case 13:
                gdsName = GdsName.LHG_NDC;
                break;
            case 14:
                gdsName = GdsName.SU_NDC;
                break;
            case 15:
                gdsName = GdsName.TICKET_ME;
                break;
            case 16:
                gdsName = GdsName.ONELIYA;
                break;
            case 17:  // MIXVEL
                // a six-character Latin alphanumeric locator is treated as a Sirena one
                // rules and statistics GDS name is always MIXVEL
                if (locator != null && locator.trim().length() == 6 && !ValidationUtil.containsNonOnlyLatinLettersOrNumbers(locator)) {
                    ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.SIRENA_LATIN);
                    gdsName = GdsName.SIRENA;
                } else {
                    gdsName = GdsName.UNKNOWN;
                }
                // Only this case writes GDS_NAME_RULES_STATS; for every other id the key stays
                // unset, and the reservation processor then leaves the rules and statistics names
                // alone.
                ctx.putObject(IbusCorteosContextKeys.GDS_NAME_RULES_STATS, GdsName.MIXVEL);
                break;
            case 18:
                gdsName = GdsName.INMOB;
                break;
        }
        ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gdsName);
    }


}
