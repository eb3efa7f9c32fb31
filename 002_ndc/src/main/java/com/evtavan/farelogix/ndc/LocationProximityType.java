/*
 * Maps a proximity value to and from XML: a refs attribute and the child elements Application,
 * AreaValue and UOM, in that order. Attribute methods handle only refs, and content methods handle
 * the three children. Application and AreaValue are read without a default, while UOM and refs
 * fall back to null and are written only when set. AreaValue is kept as a BigDecimal, parsed from
 * trimmed text when read and turned back into text when written.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LocationProximityType implements Serializable {
   
    private String application;
    private BigDecimal areaValue;
    private String UOM;
    private String refs;
   
    public String getApplication() {
        return application;
    }
   
    public void setApplication(String application) {
        this.application = application;
    }
   
    public BigDecimal getAreaValue() {
        return areaValue;
    }
   
    public void setAreaValue(BigDecimal areaValue) {
        this.areaValue = areaValue;
    }
   
    public String getUOM() {
        return UOM;
    }
   
    public void setUOM(String UOM) {
        this.UOM = UOM;
    }
   
    public String getRefs() {
        return refs;
    }
   
    public void setRefs(String refs) {
        this.refs = refs;
    }
   
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
        throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        // True only when a refs attribute is present on the current element.
        return ctx.hasAttribute(null, "refs");
    }

   
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
        throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        // True when the parser is at any of the three child elements, so a caller can tell whether
        // this content starts here.
        return ctx.isAt(null, "Application") || ctx.isAt(null, "AreaValue") || ctx.isAt(null, "UOM");
    }
   
    public static LocationProximityType JiBX_farelogix_ndc_newinstance_1_0(
        LocationProximityType obj, UnmarshallingContext ictx) throws JiBXException {
       
        if (obj == null) obj = new LocationProximityType();
        return obj;
    }
   
    public static LocationProximityType JiBX_farelogix_ndc_unmarshalAttr_1_0(LocationProximityType obj,
        UnmarshallingContext ictx) throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        ctx.pushTrackedObject(obj);
        // The null default means a missing refs attribute leaves the field null instead of causing
        // an error.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
   
    public static LocationProximityType JiBX_farelogix_ndc_unmarshal_1_0(LocationProximityType obj,
        UnmarshallingContext ictx) throws JiBXException {
       
        org.jibx.runtime.impl.UnmarshallingContext ctx =
            ictx;
        ctx.pushObject(obj);
        // No default is given here, so Application is treated as required and the parse fails if
        // it is not the next element.
        obj.setApplication(ctx.parseElementText(null, "Application"));
        // AreaValue is also required; its text is trimmed before conversion, so " 12.50 " becomes
        // BigDecimal 12.50. Text that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        String areaText = WhitespaceConversions.trim(ctx.parseElementText(null,
            "AreaValue"));
        obj.setAreaValue(areaText == null ? null : new BigDecimal(areaText));
        // The null default makes UOM optional: a missing element yields null.
        obj.setUOM(ctx.parseElementText(null, "UOM", null));
        ctx.popObject();
        return obj;
    }
   
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(LocationProximityType obj,
        MarshallingContext ictx) throws JiBXException {
       
        MarshallingContext ctx = ictx;
        ctx.pushObject(obj);
        // refs is written only when set, which matches the optional read.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
       
        ctx.popObject();
    }
   
    public static void JiBX_farelogix_ndc_marshal_1_0(LocationProximityType obj,
        MarshallingContext ictx) throws JiBXException {
       
        MarshallingContext ctx = ictx;
        ctx.pushObject(obj);
        // Application and AreaValue are always written, in the same order they are read; each
        // element call returns the context, so the calls can be chained.
        ctx.element(0, "Application", obj.getApplication())
            .element(0, "AreaValue", Java5DecimalConvert.
            serializeDecimal(obj.getAreaValue()));
        // UOM is written only when non-null, which matches its optional read.
        if (obj.getUOM() != null) {
            ctx.element(0, "UOM", obj.getUOM());
        }
       
        ctx.popObject();
    }
   
    /**
     * The JiBX runtime reads this constant to find the binding factory class that goes with this
     * type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
