package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * parameters of a search of hotels by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FindHotelsParam {

    private InvocationContext context;
    private String search;
    private boolean systemOnly;
    private Boolean includeOffline;
    private Boolean includeOnline;
    private Integer limit;

    public InvocationContext getContext() {
        return context;
    }

    public void setContext(InvocationContext value) {
        context = value;
    }

    public void setSearch(String value) {
        search = value;
    }

    public void setSystemOnly(boolean value) {
        systemOnly = value;
    }

    public void setIncludeOffline(Boolean value) {
        includeOffline = value;
    }

    public void setIncludeOnline(Boolean value) {
        includeOnline = value;
    }

    public void setLimit(Integer value) {
        limit = value;
    }
}
