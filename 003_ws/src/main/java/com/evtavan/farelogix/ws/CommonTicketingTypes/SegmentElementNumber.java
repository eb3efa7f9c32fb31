/*
 * Binds a SegmentElementNumber element with three optional string attributes (Source, ONPoint,
 * OFFPoint) and whole-number text content. The attribute methods copy the three strings straight
 * through. The content methods parse the trimmed text into a BigInteger on the way in and print it
 * with toString on the way out. For example, Source="A" with content " 3 " yields source "A", both
 * points null and integer 3.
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

/**
* ELEMENT: SegmentElementNumber
   * segment element number
*/
public class SegmentElementNumber implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * The element's numeric content; the other three fields come from attributes.
	 */
	private BigInteger segmentElementValue;
	private String segmentElementSource;
	private String segmentElementONPoint;
	private String segmentElementOFFPoint;
	
    public BigInteger getInteger() { return segmentElementValue; }
    public void setInteger(BigInteger segmentElementValue) { this.segmentElementValue = segmentElementValue; }
    
    public String getSource() { return segmentElementSource; }
    public void setSource(String segmentElementSource) { this.segmentElementSource = segmentElementSource; }
    
    public String getONPoint(){ return segmentElementONPoint; }
    public void setONPoint(String segmentElementONPoint) { this.segmentElementONPoint = segmentElementONPoint; }
    
    public String getOFFPoint() { return segmentElementOFFPoint; }
    public void setOFFPoint(String segmentElementOFFPoint) { this.segmentElementOFFPoint = segmentElementOFFPoint; }
    
    /**
     * Reuses a given instance, creating a new one only when null.
     */
    public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(SegmentElementNumber segmentElement, UnmarshallingContext ctx) throws JiBXException {
        // trivial context method
        if(segmentElement == null) segmentElement = new SegmentElementNumber();
        return segmentElement;
    }

    public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(SegmentElementNumber segmentElement, UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(segmentElement);
        String yy = null;
        // Attribute values are stored exactly as read, with no trimming, and are null when absent
        // because of the null default.
        yy = ctx.attributeText(null, "Source", null);
        segmentElement.setSource(yy);
        yy = ctx.attributeText(null, "ONPoint", null);
        segmentElement.setONPoint(yy);
        yy = ctx.attributeText(null, "OFFPoint", null);
        segmentElement.setOFFPoint(yy);
        ctx.popObject();
        return segmentElement;
    }

    public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SegmentElementNumber segmentElement, UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushObject(segmentElement);
        String yy = null;
        yy = ctx.parseContentText();
        // Only the content is trimmed, so surrounding whitespace is dropped before parsing;
        // non-numeric text makes the BigInteger constructor throw NumberFormatException.
        yy = WhitespaceConversions.trim(yy);
        if (yy != null) {
            segmentElement.setInteger(new BigInteger(yy));
        } else {
            segmentElement.setInteger(null);
        }
        ctx.popObject();
        return segmentElement;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber").unmarshal(this, ctx);
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(SegmentElementNumber segmentElement, MarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = ictx;
        ctx.pushObject(segmentElement);

        // Each attribute is written only when non-null, mirroring how absent attributes unmarshal
        // to null.
        if (segmentElement.getSource() != null) {
            ctx.attribute(0, "Source", segmentElement.getSource());
        }
        if (segmentElement.getONPoint() != null) {
            ctx.attribute(0, "ONPoint", segmentElement.getONPoint());
        }
        if (segmentElement.getOFFPoint() != null) {
            ctx.attribute(0, "OFFPoint", segmentElement.getOFFPoint());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SegmentElementNumber segmentElement, MarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = ictx;
        ctx.pushObject(segmentElement);
        // The integer must be set before marshalling, since toString is called on it directly; it
        // prints in plain decimal, so content read as 007 is written back as 7.
        ctx.content(segmentElement.getInteger().toString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber").marshal(this, ctx);
    }
    
    public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
