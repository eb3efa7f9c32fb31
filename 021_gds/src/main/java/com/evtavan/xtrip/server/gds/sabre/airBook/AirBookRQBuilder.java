/*
 * Turns AirBookRQParameters into an OTA_AirBookLLSRQ request with one flight segment per input
 * segment. Most fields are copied straight from the input, and SabreHelper converts locations and
 * airlines to Sabre codes. The configured booking status and the party size are the same on every
 * segment.
 */
package com.evtavan.xtrip.server.gds.sabre.airBook;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirBookRQ;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

/** Builds request OTAAirBookRQ
 * Context inp: AIR_BOOK_RQ_PARAMETERS
 * Context out: SABRE_WS_REQUEST_PAYLOAD, SABRE_WS_SERVICE_ACTION_CODE
 * **/
public class AirBookRQBuilder
        extends BaseProcessor
{
    /**
     * sabre example: <attribute name="status" value="HK" />
     * sabre field: <OriginDestinationInformation><FlightSegment Status="HK"></OriginDestinationInformation>
     *
     * one segment can have one status (for example "HK") for all PAX
     */
    private String status;

    @Override
    public void configure(Map<String, String> parameters) {
        // With no "status" parameter this stays null, and every segment's status is then set to
        // null.
        this.status = parameters.get("status");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS);

        OTAAirBookRQ request = buildRequest(parameters);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirBookLLSRQ");
    }

    /**
     * FastDateFormat is thread-safe, so this one static instance is shared across calls. Its
     * output has minute precision, with no seconds or time zone.
     */
    private static FastDateFormat DF_SEGMENT=FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm");

    /**
     * Write into request the segments and the total seat count of the parameters.
     * @param parameters Input parameters to write into request.
     * @return OTAAirBookRQ complete request
     */
    private OTAAirBookRQ buildRequest(AirBookRQParameters parameters) {
        OTAAirBookRQ request = new OTAAirBookRQ();
        request.setVersion("2.2.0");
        request.setReturnHostCommand(Boolean.TRUE);

        for(FlightSegment fs: parameters.getSegments()) {
            OTAAirBookRQ.FlightSegment sabreFs=new OTAAirBookRQ.FlightSegment();
            sabreFs.setDepartureDateTime(DF_SEGMENT.format(fs.getDateBegin()));
            sabreFs.setArrivalDateTime(DF_SEGMENT.format(fs.getDateEnd()));
            // The same flight number fills both FlightNumber and MarketingAirlineFlightNumber.
            sabreFs.setFlightNumber(fs.getFlightNumber());
            // Every segment gets the total seat count, so the whole party is booked on each
            // segment. A count of 0 is sent as "0".
            sabreFs.setNumberInParty(Integer.toString(parameters.getTotalSeatCount()));
            sabreFs.setResBookDesigCode(fs.getBookingClass());
            sabreFs.setStatus(status);
            sabreFs.setOriginLocation(SabreHelper.getNativeCode(fs.getLocationBegin()));
            sabreFs.setDestinationLocation(SabreHelper.getNativeCode(fs.getLocationEnd()));
            sabreFs.setMarketingAirlineCode(SabreHelper.getNativeCode(fs.getAirline()));
            sabreFs.setMarketingAirlineFlightNumber(fs.getFlightNumber());

            // The null-tolerant lookup lets a segment with no operating airline skip this element,
            // and blank codes are skipped too.
            String operatingAirlineCode= SabreHelper.getNativeCodeOrNull(fs.getOperatingAirline());
            if(!StringUtils.isBlank(operatingAirlineCode)){
                OTAAirBookRQ.FlightSegment.OperatingAirline airline=new OTAAirBookRQ.FlightSegment.OperatingAirline();
                airline.setCode(operatingAirlineCode);
                sabreFs.setOperatingAirline(airline);
            }

            String marriageGrpProperty = SabreCustomPropertiesHelper.getMarriageGrp(fs);
            // A segment with no marriage-group property is marked as married (true); otherwise
            // SabreHelper converts the stored property.
            boolean marriageGroupInd = marriageGrpProperty==null?true:SabreHelper.marriageGrp2MarriageGrp(marriageGrpProperty);
            OTAAirBookRQ.FlightSegment.MarriageGrp marriageGrp=new OTAAirBookRQ.FlightSegment.MarriageGrp();
            marriageGrp.setInd(marriageGroupInd);
            sabreFs.setMarriageGrp(marriageGrp);

            // Segments are added in input order, which fixes their order in the request.
            request.getOriginDestinationInformationList().add(sabreFs);

        }
        return request;
    }
}
