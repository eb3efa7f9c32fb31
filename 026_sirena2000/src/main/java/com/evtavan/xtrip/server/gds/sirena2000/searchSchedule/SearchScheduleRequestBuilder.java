/*
 * Turns schedule search parameters from the message context into a Sirena schedule query. process
 * reads the mandatory parameters and sales context, then wraps the query built by buildQuery in a
 * SirenaRequest. It stores that request under SIRENA_REQUEST so a later processor in the chain can
 * send it. Optional filters are copied only when set, and the answer parameters ask for city/port
 * marks, full dates and the et flag.
 */
package com.evtavan.xtrip.server.gds.sirena2000.searchSchedule;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.ScheduleQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.format.DateTimeFormatter;

public class SearchScheduleRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // getMandatoryObject is used for both inputs, so this step relies on earlier steps having
        // put them into the context.
        ScheduleSearchParameters parameters = (ScheduleSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.SCHEDULE_SEARCH_PARAMETERS);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(parameters, salesContext));
    }

    private SirenaRequest<ScheduleQuery> buildRequest(ScheduleSearchParameters parameters, SalesContext salesContext) {
        SirenaRequest<ScheduleQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(parameters, salesContext));
        // The request is built with the secure and privileged flags both off.
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private ScheduleQuery buildQuery(ScheduleSearchParameters parameters, SalesContext salesContext) {
        ScheduleQuery query = new ScheduleQuery();

        // Location, airline and time bounds are optional; a null value leaves the matching query
        // field unset rather than sending an empty value.
        if (parameters.getLocationBegin() != null) {
            query.setDeparture(SirenaHelper.getNativeCode(parameters.getLocationBegin()));
        }
        if (parameters.getLocationEnd() != null) {
            query.setArrival(SirenaHelper.getNativeCode(parameters.getLocationEnd()));
        }
        if (parameters.getAirline() != null) {
            ScheduleQuery.Company company = new ScheduleQuery.Company();
            company.setValue(SirenaHelper.getNativeCode(parameters.getAirline()));
            query.setCompany(company);
        }
        // Times go out as 24-hour hours and minutes with leading zeros, so 9:05 becomes "09:05".
        DateTimeFormatter fmTime = DateTimeFormatter.ofPattern("HH:mm");
        if (parameters.getTimeStart() != null) {
            query.setTimeFrom(parameters.getTimeStart().format(fmTime));
        }
        if (parameters.getTimeEnd() != null) {
            query.setTimeTill(parameters.getTimeEnd().format(fmTime));
        }
        // Always sent, so a false value is stated explicitly rather than left out.
        query.setDirect(parameters.isDirectOnly());
        // Dates are sent as two-digit day, month and year separated by dots.
        final DateTimeFormatter fmt = DateTimeFormatter.ofPattern("dd.MM.yy");
        if (parameters.getDate() != null) {
            query.setDate(parameters.getDate().format(fmt));
        }
        // With no end date, date2 repeats the start date, so the query covers a single-day window.
        if (parameters.getDateEnd() != null) {
            query.setDate2(parameters.getDateEnd().format(fmt));
        } else {
            query.setDate2(parameters.getDate().format(fmt));
        }

        // These answer options affect how the response is shaped, and the response parser relies
        // on that shape.
        ScheduleQuery.AnswerParams ap = new ScheduleQuery.AnswerParams();
        ap.setMarkCityport(true);
        ap.setFullDate(true);
        ap.setShowEt(true);
        query.setAnswerParams(ap);

        return query;
    }

}
