package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * response message, its status and errors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class HotelsResponse {

    private Status status;
    private Errors errors;

    public Status getStatus() {
        return status;
    }

    public Errors getErrors() {
        return errors;
    }

    /**
     * The errors of a response.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Errors {

        private List<Message> error = new ArrayList<>();

        public List<Message> getError() {
            return error;
        }
    }
}
