/*
 * Holds a list of printer destinations and moves it to and from XML through JiBX static hooks,
 * with the list itself handled by the shared munge adapter. Each PrinterDestination is an element
 * whose attributes carry a Type code and an optional CountryCode, and whose text content is the
 * destination string. Attributes and content have separate read and write hooks. The Type
 * attribute maps to the nested enum by constant name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TktPrinterGroup implements Serializable {

    /**
     * Created empty in the constructor; unmarshalling stores back whatever list the adapter hooks
     * return.
     */
    private List<PrinterDestination> printerDestinationList;

    public TktPrinterGroup() {
        printerDestinationList = new ArrayList<PrinterDestination>();
    }

    public List<PrinterDestination> getPrinterDestinationList() {
        return printerDestinationList;
    }

    public void setPrinterDestinationList(List<PrinterDestination> list) {
        printerDestinationList = list;
    }

    public static TktPrinterGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(TktPrinterGroup target, UnmarshallingContext ctx) throws JiBXException
    {
        if (target == null)
            target = new TktPrinterGroup();
        return target;
    }

    /**
     * Presence of the whole group rests entirely on the adapter's list test.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        return JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_test_1_171(ctx);
    }

    /**
     * The existing list passes through the adapter's newinstance and unmarshal hooks and the
     * returned list is stored back; there is no presence gate, so the list is always read.
     */
    public static TktPrinterGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TktPrinterGroup target, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(target);
        target.setPrinterDestinationList(
          JiBX_binding_CommonTicketingTypesMungeAdapter.
            JiBX_binding_CommonTicketingTypes_unmarshal_1_171(
              JiBX_binding_CommonTicketingTypesMungeAdapter.
                JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                  target.getPrinterDestinationList(), ctx
                ), ctx
            )
          );
        ctx.popObject();
        return target;
    }



    /**
     * Hands the list to the adapter on every call, without a null check of its own.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TktPrinterGroup target, MarshallingContext ctx) throws JiBXException
    {

        List list;
        ctx.pushObject(target);
        list = target.getPrinterDestinationList();
        JiBX_binding_CommonTicketingTypesMungeAdapter.
          JiBX_binding_CommonTicketingTypes_marshal_1_171(list, ctx);
        ctx.popObject();
    }

    /**
     * Has no explicit constructor, so the newinstance hook uses the default one and all three
     * fields start null.
     */
    public static class PrinterDestination implements Serializable {

        private String string;
        private Type type;
        private String countryCode;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public static PrinterDestination JiBX_binding_CommonTicketingTypes_newinstance_1_0(PrinterDestination target, UnmarshallingContext ctx) throws JiBXException
        {
            if (target == null)
                target = new PrinterDestination();
            return target;
        }

        /**
         * Attribute half of reading a destination. The Type text is trimmed before lookup, so
         * surrounding spaces are tolerated. Lookup uses the exact constant name, so "b" or any
         * unknown code makes valueOf throw IllegalArgumentException. CountryCode falls back to
         * null when the attribute is absent.
         */
        public static PrinterDestination JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(PrinterDestination target, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(target);
            String argtypeText = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
            if(argtypeText != null)
                target.setType(Type.valueOf(argtypeText));
            else
                target.setType(null);
            target.setCountryCode(ctx.attributeText(null, "CountryCode", null));
            ctx.popObject();
            return target;
        }

        /**
         * Content half: the element's text becomes the destination string as read, with no
         * trimming step here.
         */
        public static PrinterDestination JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PrinterDestination target, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(target);
            target.setString(ctx.parseContentText());
            ctx.popObject();
            return target;
        }


        /**
         * Type is written on every call by its constant name, the inverse of the valueOf lookup on
         * input; CountryCode is written only when set.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(PrinterDestination target, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(target);
            ctx.attribute(0, "Type", target.getType().name());
            if(target.getCountryCode() != null)
                ctx.attribute(0, "CountryCode", target.getCountryCode());
            ctx.popObject();
        }


        /**
         * Writes the string as the element's text content; the attributes come from the separate
         * hook above.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PrinterDestination target, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(target);
            ctx.content(target.getString());
            ctx.popObject();
        }

        /**
         * Allowed Type codes; each constant's name is the exact attribute text accepted on input
         * and produced on output.
         */
        public enum Type implements Serializable {

        B,
        I,
        M,
        T,
        H;


            private Type() {}
        }
    }
}
