/*
 * Builds the set_agent_discount request: a regnum element, then one unit element per passenger and
 * segment pair, then an optional request_params element. XStream maps fields to XML through the
 * annotations, so the nested classes decide the shape: the ids go into attributes of unit, and the
 * fare becomes a small element with text and an attribute. tick_ser is a child element of
 * request_params. Nothing is validated, and fields left null are not written.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Query set_agent_discount: the agent's discount of the fare (its ticket designator and discount)
 * of each passenger on each segment of a PNR.
 */
@XStreamAlias("set_agent_discount")
public class SetAgentDiscountQuery extends AbstractSirenaQuery {

    public static class Unit {

        /**
         * ToAttributedValueConverter writes the value field as the fare element's text and every
         * other field as an attribute. So discount ends up as an attribute named by its alias, not
         * as a child element.
         */
        @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
        public static class Fare {

            private String value;
            @XStreamAlias("discount")
            private String discount;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String value) {
                discount = value;
            }
        }

        /**
         * These two attributes together pick one passenger on one segment, so covering two
         * passengers on three segments takes six units.
         */
        @XStreamAlias("passenger_id")
        @XStreamAsAttribute
        private String passengerId;
        @XStreamAlias("segment_id")
        @XStreamAsAttribute
        private String segmentId;
        @XStreamAlias("fare")
        private Fare fare;

        public String getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(String value) {
            passengerId = value;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public void setSegmentId(String value) {
            segmentId = value;
        }

        public Fare getFare() {
            return fare;
        }

        public void setFare(Fare value) {
            fare = value;
        }
    }

    public static class RequestParams {

        @XStreamAlias("tick_ser")
        private String tickSer;

        public String getTickSer() {
            return tickSer;
        }

        public void setTickSer(String value) {
            tickSer = value;
        }
    }

    @XStreamAlias("regnum")
    private Regnum regnum;
    /**
     * Implicit list: each Unit is written as a repeated unit element straight under
     * set_agent_discount, with no wrapping element.
     */
    @XStreamImplicit(itemFieldName = "unit")
    private List<Unit> units = new ArrayList<>();
    @XStreamAlias("request_params")
    private RequestParams requestParams;

    public Regnum getRegnum() {
        return regnum;
    }

    public void setRegnum(Regnum value) {
        regnum = value;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public void setUnits(List<Unit> value) {
        units = value;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams value) {
        requestParams = value;
    }
}
