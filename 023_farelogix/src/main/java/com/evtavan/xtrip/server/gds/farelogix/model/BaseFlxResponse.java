/*
 * Base for response messages: it collects InfoGroup elements, each holding Error entries with an
 * ErrorType attribute, a Code child and repeated Text children. Every list is created on the first
 * getter call and has no setter, so for a response without these elements the getters return empty
 * lists rather than null.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFlxResponse {
    @XStreamImplicit(itemFieldName = "InfoGroup")
    private List<InfoGroup> infoGroups;

    public List<InfoGroup> getInfoGroups() {
        if(infoGroups==null)
            infoGroups=new ArrayList<>();
        return infoGroups;
    }

    /**
     * A non-static inner class, so each InfoGroup instance is tied to an enclosing response
     * object.
     */
    public class InfoGroup{
        @XStreamImplicit(itemFieldName = "Error")
        private List<FlxError> errors;

        public List<FlxError> getErrors() {
            if(errors==null)
                errors=new ArrayList<>();
            return errors;
        }
    }

    public static class FlxError{
        @XStreamAsAttribute
        @XStreamAlias("ErrorType")
        private String errorType;
        @XStreamAlias("Code")
        private String code;
        /**
         * One FlxError may carry several Text elements, held in the list in the order they are
         * added.
         */
        @XStreamImplicit(itemFieldName = "Text")
        private List<String> text;

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<String> getText() {
            if(text==null)
                text=new ArrayList<>();
            return text;
        }
    }
}
