package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of Sirena's answers: the errors an answer may carry instead of its data, each an error
 * element with its code and text.
 */
public abstract class AbstractSirenaAnswer {

    /**
     * An error element: its text is the message, its code attribute Sirena's error code.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
    public static class Error {

        // The converter turns every field except value into an attribute. So code is read from the
        // attribute, and value from the element's text.
        @XStreamAlias("code")
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            this.code = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The error elements sit directly in the answer, with no wrapper element. An answer without
     * errors leaves this list empty, not null.
     */
    @XStreamImplicit(itemFieldName = "error")
    private List<Error> errors = new ArrayList<>();

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * This replaces the list rather than copying it. Passing null here makes getErrors return
     * null.
     */
    public void setErrors(List<Error> value) {
        errors = value;
    }
}
