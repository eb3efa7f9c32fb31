package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * parameters of an autocompletion: the text searched and the PCCs whose hotels count.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AutocompleteParam {

    private InvocationContext context;
    private String search;
    private boolean systemOnly;
    private HotelsPccFilter pccFilter;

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

    public void setPccFilter(HotelsPccFilter value) {
        pccFilter = value;
    }
}
