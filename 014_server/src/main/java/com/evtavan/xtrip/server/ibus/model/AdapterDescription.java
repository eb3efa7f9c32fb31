/*
 * Describes an adapter by its start and end points plus the names of the parameters it returns.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.Collection;
import java.util.HashSet;

public class AdapterDescription extends BaseItemDescription {

    private String startPoint;
    private String endPoint;

    /**
     * The getter exposes the live HashSet: callers add names in place, duplicates collapse and
     * order is not kept.
     */
    private final Collection<String> returnParams = new HashSet<>();

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String value) {
        this.startPoint = value;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String value) {
        this.endPoint = value;
    }

    public Collection<String> getReturnParams() {
        return returnParams;
    }

}
