/*
 * Binds a code string together with an optional GeoSpecCodeType attribute: the attribute is read
 * and written as the constant's exact name, and the code as the element's text. The static
 * attribute hook must run while the parser sits on the start tag, before the content hook reads
 * the text. The instance marshal and unmarshal methods pass the object to whatever handler the
 * context has registered under this class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class GeoSpecCode implements Serializable, IUnmarshallable, IMarshallable {
    private String string;
    private GeoSpecCodeType geoSpecCodeType;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public GeoSpecCode() {
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public GeoSpecCodeType getGeoSpecCodeType() {
        return geoSpecCodeType;
    }

    public void setGeoSpecCodeType(GeoSpecCodeType geoSpecCodeType) {
        this.geoSpecCodeType = geoSpecCodeType;
    }

    public static GeoSpecCode JiBX_farelogix_ndc_newinstance_1_0(GeoSpecCode target, UnmarshallingContext ctx) throws JiBXException {
        return target == null ? new GeoSpecCode() : target;
    }

    public static GeoSpecCode JiBX_farelogix_ndc_unmarshalAttr_1_0(GeoSpecCode target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        // The trimmed text is matched by valueOf, so " S " gives S. Text that names no constant,
        // including lowercase, makes valueOf throw IllegalArgumentException, and a missing
        // attribute falls back to the null default and leaves the type null.
        String value = WhitespaceConversions.trim(ctx.attributeText((String) null, "GeoSpecCodeType", null));
        target.setGeoSpecCodeType(value == null ? null : GeoSpecCodeType.valueOf(value));
        ctx.popObject();
        return target;
    }

    public static GeoSpecCode JiBX_farelogix_ndc_unmarshal_1_0(GeoSpecCode target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Reads the element's text content into the string field without the trimming applied to
        // the attribute.
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }

    /**
     * Looks up the unmarshaller registered under this class name and lets it fill this instance
     * from the context.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.GeoSpecCode").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.GeoSpecCode";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(GeoSpecCode target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Writes the constant name; an unset type writes no attribute.
        if (target.getGeoSpecCodeType() != null) {
            ctx.attribute(0, "GeoSpecCodeType", target.getGeoSpecCodeType().name());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(GeoSpecCode target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        ctx.content(target.getString());
        ctx.popObject();
    }

    /**
     * Looks up the marshaller registered under this class name and lets it write this instance to
     * the context.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.GeoSpecCode").marshal(this, ctx);
    }

    public static enum GeoSpecCodeType implements Serializable {
        A,
        S,
        Z,
        C,
        P,
        N;

        private GeoSpecCodeType() {
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.GeoSpecCode";
    }
}
