package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * XML mapping for a HistoricPricingDate element that wraps a single Date child holding a
 * java.sql.Date.
 */
public class HistoricPricingDate implements Serializable, IUnmarshallable, IMarshallable {

    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Creates a new instance unless an existing object is passed in.
     *
     * @param obj existing object to unmarshal into, or null
     * @param ctx unmarshalling context
     */
    public static HistoricPricingDate JiBX_binding_CommonTypes_newinstance_1_0(HistoricPricingDate obj,
                                                                               UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new HistoricPricingDate();
        return obj;
    }

    /**
     * Unmarshals the Date child element.
     *
     * @param obj object unmarshalled
     * @param ctx unmarshalling context
     */
    public static HistoricPricingDate JiBX_binding_CommonTypes_unmarshal_1_0(HistoricPricingDate obj,
                                                                             UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The Date child is required by parseElementText; the text is trimmed before parsing, so
        // surrounding whitespace is accepted.
        String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
        // The text is parsed as an XML Schema date such as 2020-01-31 into a java.sql.Date.
        obj.setDate(text == null ? null : (Utility.deserializeSqlDate(text)));

        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object.
     *
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate").unmarshal(this, ctx);
    }

    /**
     * Returns the same name this class uses to look up its marshaller and unmarshaller.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate";
    }

    /**
     * Marshals the Date child element.
     *
     * @param obj object marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(HistoricPricingDate obj,
                                                            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The Date child is always written, even when no date is set; JiBX's serializer decides
        // what a null date produces here.
        ctx.element(0, "Date", Utility.serializeSqlDate(obj.getDate()));
        ctx.popObject();
    }

    /**
     * Marshal this object.
     *
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate").marshal(this, ctx);
    }

}
