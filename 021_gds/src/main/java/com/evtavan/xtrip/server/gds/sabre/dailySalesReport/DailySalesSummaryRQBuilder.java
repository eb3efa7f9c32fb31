/*
 * Builds the daily sales summary request from the report parameters in the context and stores it,
 * with its service action code, under the Sabre web-service request keys. The PCC and report date
 * are always set; settlement type and airline are added only when given.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.sabre.dqb.stl.STLHeaderRQ;
import com.evtavan.sabre.dqb.tktas._AirlineChoice;
import com.evtavan.sabre.dqb.tktas._DailySSSelectionCriteria;
import com.evtavan.sabre.dqb.tktas._DailySalesSummaryRQ;
import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.sql.Date;

import org.apache.commons.lang.StringUtils;

public class DailySalesSummaryRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DailySalesReportParameters parameters =
                (DailySalesReportParameters) ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);

        _DailySalesSummaryRQ request = new _DailySalesSummaryRQ();
        request.setVersion("1.2.2");
        request.setHeader(new STLHeaderRQ());

        _DailySSSelectionCriteria criteria = new _DailySSSelectionCriteria();
        criteria.setPseudoCityCode(parameters.getPcc());
        // The parameter date is converted to java.sql.Date through its millisecond value; a null
        // date fails here with NullPointerException.
        criteria.setReportDate(new Date(parameters.getDate().getTime()));
        // A null, empty or whitespace-only qualifier leaves the settlement type unset.
        if (!StringUtils.isBlank(parameters.getQualifier())) {
            criteria.setSettlementType(parameters.getQualifier());
        }
        if (parameters.getCarrier() != null) {
            _AirlineChoice airlineChoice = new _AirlineChoice();
            // The carrier is mapped to its native code by SabreHelper before it goes into the
            // request.
            airlineChoice.setAirlineCode(SabreHelper.getNativeCode(parameters.getCarrier()));
            criteria.setAirline(airlineChoice);
        }
        request.setSelectionCriteria(criteria);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "TKT_TravelAgencyReportsRQ");
    }
}
