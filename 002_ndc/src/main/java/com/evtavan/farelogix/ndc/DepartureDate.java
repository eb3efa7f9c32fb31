package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Wraps a single LocalDate written as element content.
 */
public class DepartureDate implements Serializable, IUnmarshallable
 , IMarshallable {

    private LocalDate departureDate;

    /**
     * Get character data in element.
     * 
     * @return content of element
     */
    public LocalDate getDepartureDate() {
        return departureDate;
    }

    /**
     * Set character data in element.
     * 
     * @param departureDate content of element
     */
    public void setDepartureDate(LocalDate departureDate) {
        this.departureDate = departureDate;
    }

    // Unmarshalling helper methods

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DepartureDate JiBX_farelogix_ndc_newinstance_1_0
     (DepartureDate obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DepartureDate();
        }
        return obj;
    }

    /**
     * Unmarshal object data.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DepartureDate JiBX_farelogix_ndc_unmarshal_1_0
     (DepartureDate obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Whitespace is trimmed before parsing so that padded content such as " 2020-01-31 " still
        // converts; if trim gives null, the date stays null.
        String text = WhitespaceConversions.trim(ctx.parseContentText());
        // A malformed date makes the converter throw, which fails the whole unmarshal.
        obj.setDepartureDate(text == null ? null : JodaConvert.deserializeLocalDate(text));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object from extended unmarshaller interface.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IUnmarshallable#unmarshal
     *  (org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The key must equal the value JiBX_getName returns.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DepartureDate").unmarshal(this, ctx);
    }

    /**
     * Get formal literal name for object (used by extended marshaller/unmarshaller interface).
     * 
     * @return literal name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DepartureDate";
    }

    //
    // Marshalling helper methods

    /**
     * Marshal object.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DepartureDate obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // No null check here, so a null date reaches the serializer unchanged.
        ctx.content(JodaConvert.serializeLocalDate(obj.getDepartureDate()));
        ctx.popObject();
    }

    /**
     * Marshal object from extended marshaller interface.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DepartureDate").marshal(this, ctx);
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DepartureDate";
    }
}
