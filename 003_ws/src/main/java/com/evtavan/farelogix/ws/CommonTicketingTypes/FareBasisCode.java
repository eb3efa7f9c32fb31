/*
 * Converts an element that carries text content and two optional attributes, PriceClass and Code,
 * to a bean and back with JiBX. Reading takes the attributes first while at the start tag and then
 * takes the text. Writing emits only non-null attributes and then the text. Absent attributes
 * therefore round-trip as null fields and back to absent attributes.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FareBasisCode  implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Holds the element's text content, exposed through getString/setString.
     */
    private String value;

    public String getString() {
        return value;
    }
    public void setString(String value) {
        this.value = value;
    }

    /**
     * Raw PriceClass attribute text; unlike Code, it is not trimmed on read.
     */
    private String priceClass;

    public String getPriceClass() {
        return priceClass;
    }
    public void setPriceClass(String priceClass) {
        this.priceClass = priceClass;
    }

    /**
     * Code attribute parsed as a whole number.
     */
    private BigInteger code;

    public BigInteger getCode() {
        return code;
    }
    public void setCode(BigInteger code) {
        this.code = code;
    }



    // JiBX binding methods

    /** JiBX-binding-generated instance creation method for unmarshalling type. */
    public static FareBasisCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareBasisCode obj,
                                                                                              UnmarshallingContext ctx) throws JiBXException {
        // Reuses a passed instance so its fields are overwritten in place; creates one only when
        // null.
        return obj != null ? obj : new FareBasisCode();
    }

    /** JiBX-binding-generated attribute extraction method for unmarshalling type. */
    public static FareBasisCode JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FareBasisCode obj,
                                                                                                UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        // The three-argument attributeText yields null when PriceClass is absent, and the value is
        // stored exactly as written, surrounding spaces included.
        obj.setPriceClass(ctx.attributeText(null, "PriceClass", null));
        // Code is trimmed, then parsed: " 42 " becomes 42, an absent attribute gives null, and
        // non-numeric text throws NumberFormatException.
        String codeText = WhitespaceConversions.trim(ctx.attributeText(null, "Code", null));
        obj.setCode(codeText == null ? null : new BigInteger(codeText));
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated content unmarshalling method. */
    public static FareBasisCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareBasisCode obj,
                                                                                            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The element body becomes the string value after the attributes have been read.
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated constructor-unmarshal method. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Fills this instance through the unmarshaller registered under the class name returned by
        // JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode").unmarshal(this, ctx);
    }

    /** JiBX-binding-generated name-check method. */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode";
    }

    /** JiBX-binding-generated attribute content generation method. */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FareBasisCode obj,
                                                                                     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Null attributes are skipped, which matches the null the reader stores for an absent
        // attribute.
        if (obj.getPriceClass() != null) {
            ctx.attribute(0, "PriceClass", obj.getPriceClass());
        }
        // Code is written in decimal through BigInteger.toString, the form the reader parses back.
        if (obj.getCode() != null) {
            ctx.attribute(0, "Code", obj.getCode().toString());
        }
        ctx.popObject();
    }

    /** JiBX-binding-generated content marshalling method. */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareBasisCode obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        // Writes the stored string as the element's text after the start tag has been closed.
        ctx.content(obj.getString());
        ctx.popObject();
    }

    /** JiBX-binding-generated constructor-marshal method. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class's name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode").marshal(this, ctx);
    }

    /** JiBX binding factory list. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
