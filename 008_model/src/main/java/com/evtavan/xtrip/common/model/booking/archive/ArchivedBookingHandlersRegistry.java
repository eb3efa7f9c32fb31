package com.evtavan.xtrip.common.model.booking.archive;

public class ArchivedBookingHandlersRegistry {

    private String allHandlers;


    public String getAllHandlers() {
        return allHandlers;
    }

    public void setAllHandlers(String value) {
        allHandlers = value;
    }
}
