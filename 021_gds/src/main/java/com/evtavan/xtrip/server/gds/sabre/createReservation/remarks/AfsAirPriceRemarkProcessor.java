/*
 * Reads the OTA_AirPrice response stored after the pricing call, extracts its total amount as a
 * Double, and records it for the AFS type in context. A found value is saved to the MOM
 * statistical data and, unless turned off in configuration, also added as a GDS remark. The
 * ticketing and no_gds_remarks settings read in configure shape both steps. The four handled types
 * match those that AfsAirPriceRQBuilder prices.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.corp.StatHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.corp.AbstractSabreAFS;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreAFS;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreStatHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public final class AfsAirPriceRemarkProcessor extends BaseProcessor {

    /**
     * Both flags come from configure; a missing key gives parseBoolean(null), which is false.
     */
    boolean isTicketing;
    boolean noGdsRemarks;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        isTicketing = Boolean.parseBoolean(parameters.get("ticketing"));
        noGdsRemarks = Boolean.parseBoolean(parameters.get("no_gds_remarks"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        AFSType afsType = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
        Double pricing;
        // Each case reads the same response slot and passes the same flag combination that
        // AfsAirPriceRQBuilder used for that type. Any other type throws a developer Xeption.
        switch (afsType) {
            case HBF1:
                {
                    OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                    pricing = extractWPNCPricing(afsType, response, true, false, true);
                }
                break;
            case HBF2:
                {
                    OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                    pricing = extractWPNCPricing(afsType, response, true, false, false);
                }
                break;
            case LAF2:
                {
                    OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                    pricing = extractWPNCPricing(afsType, response, false, false, false);
                }
                break;
            case LPF1:
                {
                    OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                    pricing = extractWPNCPricing(afsType, response, false, true, false);
                }
                break;
            default:
                throw Xeption.forDeveloper("Unable to process AFS by AfsAirPriceRemarkProcessor", afsType);
        }

        // When no price is found, the processor only logs a warning: nothing is saved to MOM and
        // no remark is added.
        if (pricing == null) {
            log.warn(afsType + " stat value can't be extracted from the OTA_AirPrice response");
        } else {
            // The same AFS handler object both saves the value and is passed to addRemark, so both
            // steps use one definition of the type.
            SabreAFS<Double> sabreAfs = AbstractSabreAFS.getMandatorySabreAFS(afsType);
            StatisticalData statData = StatHelper.getStatisticalData(ctx);
            sabreAfs.saveValueToMOM(pricing, statData, isTicketing);
            // Corporate booking parameters are fetched only when remarks are enabled, so they are
            // required in the context only in that case.
            if (!noGdsRemarks) {
                CorporateBookingParameters params = ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
                SabreStatHelper.addRemark(sabreAfs, ctx, params, pricing, isTicketing);
            }
        }
    }

    @Deprecated
    public static Double extractWPNCPricing(AFSType afsType, OTAAirPriceRS response, boolean onlyUnrestrictedFare, boolean
            includingWithNoSeats, boolean excludingTax) {
        Double result = null;
        if (response != null) {
            OTAAirPriceRS.PriceQuote pq = response.getPriceQuote();
            if (pq != null) {
                OTAAirPriceRS.PriceQuote.PricedItinerary pi = pq.getPricedItinerary();
                if (pi != null) {
                    String totalFareStr = pi.getTotalAmount();
                    if (StringUtils.isNotEmpty(totalFareStr)) {
                        try {
                            result = Double.valueOf(totalFareStr);
                        } catch (NumberFormatException e) {
                            throw Xeption.forDeveloper("Non-numeric {0} value from Sabre: {1}", afsType.name(), totalFareStr);
                        }
                    }
                }
            }
        }
        return result;
    }
}
