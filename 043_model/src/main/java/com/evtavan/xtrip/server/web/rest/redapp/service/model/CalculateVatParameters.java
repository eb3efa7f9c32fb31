/*
 * Request parameters that extend BaseParameters directly, without the target and token of the web
 * variant. They add a validating airline code, a fare as RestPrice, a list of segment locations
 * and a list of taxes. getValue can read all four fields by name, but setValue can write only the
 * two scalar fields.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class CalculateVatParameters
        extends BaseParameters {

    private static final long serialVersionUID = 1333559941827160416L;
    private String validatingAirlineCode;
    private RestPrice fare;

    public String getValidatingAirlineCode() {
        return validatingAirlineCode;
    }

    public void setValidatingAirlineCode(String value) {
        this.validatingAirlineCode = value;
    }

    public RestPrice getFare() {
        return fare;
    }

    public void setFare(RestPrice value) {
        this.fare = value;
    }

    /**
     * The list is final and starts empty; callers add segments through getSegments, because
     * setValue passes "segments" upward.
     */
    private final ArrayList<SegmentLocations> segments = new ArrayList<>();

    public List<SegmentLocations> getSegments() {
        return segments;
    }

    /**
     * The taxes list follows the same rule: it is final and filled through getTaxes.
     */
    private final ArrayList<RestTax> taxes = new ArrayList<>();

    public List<RestTax> getTaxes() {
        return taxes;
    }

    @Override
    public Object getValue(String memberId) {
        if ("validatingAirlineCode".equals(memberId)) {
            return this.validatingAirlineCode;
        }
        if ("fare".equals(memberId)) {
            return this.fare;
        }
        if ("segments".equals(memberId)) {
            return this.segments;
        }
        if ("taxes".equals(memberId)) {
            return this.taxes;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("validatingAirlineCode".equals(memberId)) {
            this.validatingAirlineCode = (String) value;
            return;
        }
        if ("fare".equals(memberId)) {
            // A value that is not a RestPrice throws ClassCastException.
            this.fare = (RestPrice) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
