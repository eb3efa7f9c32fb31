/*
 * Holds a fare indicator code and two optional attributes, and converts them to and from XML
 * through the JiBX runtime. Reading takes two steps over one element: the attribute method reads
 * refs and Cat35NetFareInd from the start tag, then the content method reads the FareIndicatorCode
 * child. Writing works the same way, with the attribute writer putting out attributes before the
 * content writer adds the child element. The test methods let a caller check whether the
 * attributes or the child element are present before reading.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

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
 * Свойства тарифа
 */
public class FileFareType implements Serializable, IUnmarshallable, IMarshallable {

    private String fareIndicatorCode;                        //Код тарифа
    private String refs;
    /**
     * Boxed so that null can stand for an absent attribute: the writer skips it, and the reader
     * sets it to null when the attribute is missing.
     */
    private Boolean cat35NetFareInd;

    public String getFareIndicatorCode() {
        return fareIndicatorCode;
    }

    public void setFareIndicatorCode(String fareIndicatorCode) {
        this.fareIndicatorCode = fareIndicatorCode;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public Boolean getCat35NetFareInd() {
        return cat35NetFareInd;
    }

    public void setCat35NetFareInd(Boolean cat35NetFareInd) {
        this.cat35NetFareInd = cat35NetFareInd;
    }

    /**
     * Reuses the object passed in, so reading into an existing instance fills it in place; a new
     * one is created only when the argument is null.
     */
    public static FileFareType JiBX_farelogix_ndc_newinstance_1_0(FileFareType obj,UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FileFareType();
        }
        return obj;
    }

    public static FileFareType JiBX_farelogix_ndc_unmarshalAttr_1_0(FileFareType obj,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // A missing attribute returns the null default, which also overwrites any earlier value on
        // a reused object.
        String v = ctx.attributeText(null, "refs", null);
        obj.setRefs(v);
        // The flag is trimmed before it is parsed, so " 1 " becomes true; deserializeBoolean
        // accepts forms such as true, false, 1 and 0 and throws on other text.
        v = WhitespaceConversions.trim(ctx.attributeText(null, "Cat35NetFareInd", null));
        obj.setCat35NetFareInd((v==null) ? null : Utility.deserializeBoolean(v));
        ctx.popObject();
        return obj;
    }

    public static FileFareType JiBX_farelogix_ndc_unmarshal_1_0(FileFareType obj,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Passing a null default means a missing FareIndicatorCode element gives null rather than
        // an error.
        String v = ctx.parseElementText(null, "FareIndicatorCode", null);
        obj.setFareIndicatorCode(v);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FileFareType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FileFareType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FileFareType obj,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            String value = obj.getRefs();
            // Each attribute is written only when its value is non-null, so a null field comes
            // back as a missing attribute.
            if(value!=null) {
                ctx = ctx.attribute(0, "refs", value);
            }
        }
        {
            Object value = (Object)obj.getCat35NetFareInd();
            if(value!=null) {
                // serializeBoolean writes the canonical word, so an input of 1 is written back out
                // as true.
                ctx = ctx.attribute(0, "Cat35NetFareInd", Utility.serializeBoolean(obj.getCat35NetFareInd()));
            }
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FileFareType obj,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            String value = obj.getFareIndicatorCode();
            if(value!=null) {
                ctx = ctx.element(0, "FareIndicatorCode", value);
            }
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FileFareType").marshal(this, ctx);
    }

    /**
     * Returns true if either attribute is on the current start tag; a tag with neither attribute
     * gives false.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "refs")) {
            return true;
        }
        if (ctx.hasAttribute(null, "Cat35NetFareInd")) {
            return true;
        }
        return false;
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareIndicatorCode");
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FileFareType";
    }
}
