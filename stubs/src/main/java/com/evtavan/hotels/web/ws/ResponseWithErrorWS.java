package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an answer
 * that may carry errors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ResponseWithErrorWS {

    private Errors errors;

    public Errors getErrors() {
        return errors;
    }

    /**
     * The errors of an answer.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Errors {

        private List<Message> errors = new ArrayList<>();

        public List<Message> getErrors() {
            return errors;
        }
    }
}
