/*
 * Maps the schedule query that XStream writes as a schedule element: route, company, date range,
 * time window, a direct flag and an optional answer_params block of flags. All values are strings
 * or boxed Booleans passed through as set, with no parsing or checks. Any field left null is left
 * out of the XML, which is how departure or arrival is omitted.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * Query schedule: the flights between two points (either may be left out) in a range of dates
 * (dd.MM.yy), of an airline, departing within a time range, direct only or with connections.
 */
@XStreamAlias("schedule")
public class ScheduleQuery extends AbstractSirenaQuery {

    /**
     * Written with its value as the element's text; since it has no other fields, a Company yields
     * the same company element a plain string would.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
    public static class Company {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Flags of answer_params, each a boxed Boolean that is left out of the XML when null.
     */
    public static class AnswerParams {

        @XStreamAlias("mark_cityport")
        private Boolean markCityport;
        @XStreamAlias("full_date")
        private Boolean fullDate;
        @XStreamAlias("show_et")
        private Boolean showEt;

        public Boolean getMarkCityport() {
            return markCityport;
        }

        public void setMarkCityport(Boolean value) {
            markCityport = value;
        }

        public Boolean getFullDate() {
            return fullDate;
        }

        public void setFullDate(Boolean value) {
            fullDate = value;
        }

        public Boolean getShowEt() {
            return showEt;
        }

        public void setShowEt(Boolean value) {
            showEt = value;
        }
    }

    @XStreamAlias("departure")
    private String departure;
    @XStreamAlias("arrival")
    private String arrival;
    @XStreamAlias("company")
    private Company company;
    /**
     * Date and date2 bound the range as strings in the caller's format; nothing here checks that
     * date comes before date2.
     */
    @XStreamAlias("date")
    private String date;
    @XStreamAlias("date2")
    private String date2;
    /**
     * Time window as raw strings; nothing checks that timeFrom is before timeTill.
     */
    @XStreamAlias("time_from")
    private String timeFrom;
    @XStreamAlias("time_till")
    private String timeTill;
    /**
     * Boxed: null sends no direct element, which differs from sending false.
     */
    @XStreamAlias("direct")
    private Boolean direct;
    @XStreamAlias("answer_params")
    private AnswerParams answerParams;

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String value) {
        departure = value;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String value) {
        arrival = value;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company value) {
        company = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        date = value;
    }

    public String getDate2() {
        return date2;
    }

    public void setDate2(String value) {
        date2 = value;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String value) {
        timeFrom = value;
    }

    public String getTimeTill() {
        return timeTill;
    }

    public void setTimeTill(String value) {
        timeTill = value;
    }

    public Boolean getDirect() {
        return direct;
    }

    public void setDirect(Boolean value) {
        direct = value;
    }

    public AnswerParams getAnswerParams() {
        return answerParams;
    }

    public void setAnswerParams(AnswerParams value) {
        answerParams = value;
    }
}
