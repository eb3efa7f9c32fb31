/*
 * Request parameters that add a price quote number, a ticketing flag and a string-to-string
 * statistic map to the web parameters. getValue and setValue look up these fields by member name
 * and pass any other name to the superclass chain.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.HashMap;
import java.util.Map;

public class AddAfsRemarksParameters
        extends BaseWebParameters {

    private static final long serialVersionUID = 1323720833420385453L;
    private int pqNumber;
    private boolean ticketing;

    public int getPqNumber() {
        return pqNumber;
    }

    public void setPqNumber(int value) {
        this.pqNumber = value;
    }

    public boolean isTicketing() {
        return ticketing;
    }

    public void setTicketing(boolean value) {
        this.ticketing = value;
    }

    /**
     * The map is final and starts empty, so callers fill it through the map returned by
     * getStatistic. setValue has no branch for "statistic" and passes that name upward.
     */
    private final HashMap<String, String> statistic = new HashMap<>();

    public Map<String, String> getStatistic() {
        return statistic;
    }

    @Override
    public Object getValue(String memberId) {
        if ("pqNumber".equals(memberId)) {
            return this.pqNumber;
        }
        if ("ticketing".equals(memberId)) {
            return this.ticketing;
        }
        if ("statistic".equals(memberId)) {
            return this.statistic;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("pqNumber".equals(memberId)) {
            // The cast unboxes the value, so null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            this.pqNumber = (Integer) value;
            return;
        }
        if ("ticketing".equals(memberId)) {
            this.ticketing = (Boolean) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
