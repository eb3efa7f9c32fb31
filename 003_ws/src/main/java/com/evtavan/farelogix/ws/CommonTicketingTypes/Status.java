package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Status implements Serializable
{

    /**
     * Ticket Status.
     */
    private StatusInner status;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public StatusInner getStatus()
    {
        return status;
    }

    /**
     * Set the 'Status' attribute value.
     * 
     */
    public void setStatus(StatusInner status)
    {
        this.status = status;
    }

    // JiBX generated unmarshalling methods - do not edit

    public static Status JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (Status obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Status();
        }
        return obj;
    }

    public static Status JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (Status obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        String textValue;
        
        textValue = ctx.attributeText(null, "Status");
        textValue = WhitespaceConversions.trim(textValue);
        obj.setStatus(textValue == null ? null :
            StatusInner._jibx_deserialize(textValue));
        ctx.popObject();
        return obj;
    }

    // JiBX generated marshalling methods - do not edit

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
        (Status obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.attribute(0, "Status", StatusInner._jibx_serialize(obj.getStatus()));
        ctx.popObject();
    }

    // JiBX generated template selection method - do not edit

    public static boolean JiBX_binding_CommonTicketingTypes_attrTest_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        
        return ctx.hasAttribute(null, "Status");
    }

    public enum StatusInner implements Serializable
    {
        /**
         * Ticket has been generated
         * 
         */
        TICKETED("TICKETED"),
        /**
         * Ticket has been issued
         * 
         */
        ISSUED("ISSUED"),
        /**
         * Ticket has been voided
         * 
         */
        VOIDED("VOIDED"),
        /**
         * Ticket has been exchanged
         * 
         */
        EXCHANGED("EXCHANGED"),
        /**
         * Ticket has been refunded
         * 
         */
        REFUNDED("REFUNDED"),
        /**
         * Ticket has been generated
         * 
         */
        TICKETED1("Ticketed"),
        /**
         * Ticket has been issued
         * 
         */
        ISSUED1("Issued"),
        /**
         * Ticket has been voided
         * 
         */
        VOIDED1("Voided"),
        /**
         * Ticket has been exchanged
         * 
         */
        EXCHANGED1("Exchanged"),
        /**
         * Ticket has been refunded
         * 
         */
        REFUNDED1("Refunded");

        private final String value;

        StatusInner(String s) {
            value = s;
        }

        public String xmlValue() {
            return value;
        } 

        public static StatusInner convert(String s) {
            StatusInner[] vals = values();
            for (int i = 0; i < vals.length; i++) {
                if (vals[i].xmlValue().equals(s)) {
                    return vals[i];
                }
            }
            return null;
        }

        public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_Status$StatusInner_jibx_serialize(StatusInner obj) {
            if (obj == null) {
                return null;
            } else {
                return obj.xmlValue();
            }
        }


        public static String _jibx_serialize(StatusInner obj) {
            return _com_evtavan_farelogix_ws_CommonTicketingTypes_Status$StatusInner_jibx_serialize(obj);
        }


        public static StatusInner _com_evtavan_farelogix_ws_CommonTicketingTypes_Status$StatusInner_jibx_deserialize(String s)
            throws JiBXException {
            if (s == null) {
                return null;
            } else {
                StatusInner[] vals = values();
                int i = vals.length;
                while (--i >= 0) {
                    if (s.equals(vals[i].xmlValue())) {
                        return vals[i];
                    }
                }
                String buffer = "No match found for value '" + s +
                    "' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.Status$StatusInner";
                throw new JiBXException(buffer);
            }
        }


        public static StatusInner _jibx_deserialize(String obj) throws JiBXException {
            return _com_evtavan_farelogix_ws_CommonTicketingTypes_Status$StatusInner_jibx_deserialize(obj);
        }

    }

}
