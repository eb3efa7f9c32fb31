/*
 * Maps an element whose text body is a whole number, with optional Source, ONPoint and OFFPoint
 * string attributes, to and from Java objects through the JiBX runtime. Attributes and body are
 * handled by separate static pairs of methods: the attribute methods read or write the three
 * strings on the element, and the content methods read or write the number as a BigInteger. The
 * instance marshal and unmarshal methods do no mapping themselves and delegate to the handler
 * registered under this class's full name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.math.BigInteger;

public class SegmentElementNumber implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    
    /**
     * Taken from the element's text body rather than from an attribute, and set to null when that
     * parsed text comes back null.
     */
    private BigInteger integer;
	private String source;
	private String ONPoint;
	private String OFFPoint;	
	/**
	 * Names the binding factory class between vertical bars; the JiBX runtime reads this constant
	 * to find the binding for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
     * 
     * @return integer
     */
    
    public BigInteger getInteger()
    {
        return integer;
    }
    
    /**
     * 
     * @param integer Integer
     */
    
    public void setInteger( BigInteger integer )
    {
        this.integer = integer;
    }
	
	/**
     * 
     * @return source
     */
    
    public String getSource()
    {
        return source;
    }
    
    /**
     * 
     * @param source Source
     */
    
    public void setSource( String source )
    {
        this.source = source;
    }
	
	/**
     * 
     * @return ONPoint
     */
    
    public String getONPoint()
    {
        return ONPoint;
    }
    
    /**
     * 
     * @param ONPoint ONPoint
     */
    
    public void setONPoint( String ONPoint )
    {
        this.ONPoint = ONPoint;
    }
	
	/**
     * 
     * @return OFFPoint
     */
    
    public String getOFFPoint()
    {
        return OFFPoint;
    }
    
    /**
     * 
     * @param OFFPoint OFFPoint
     */
    
    public void setOFFPoint( String OFFPoint )
    {
        this.OFFPoint = OFFPoint;
    }
	
    /**
     * Generated JiBX factory method.
     * @param instance
     * @param ctx 
     * @return instance created
     */
    
    public static SegmentElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(SegmentElementNumber instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Reuses the instance passed in and creates a new SegmentElementNumber only when the
        // argument is null.
        return (instance != null ? instance : new SegmentElementNumber());
    }
    
    /**
     * Generated JiBX attribute unmarshalling method.
     * @param instance
     * @param ctx 
     * @return instance unmarshalled
     */
    
    public static SegmentElementNumber JiBX_binding_PNRViewRS_unmarshalAttr_1_0(SegmentElementNumber instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushTrackedObject(instance);
        // Each attribute is read with a null default, so a missing attribute sets its field to
        // null instead of failing, and any earlier value in that field is replaced.
        instance.setSource(ctx.attributeText(null, "Source", null));
        instance.setONPoint(ctx.attributeText(null, "ONPoint", null));
        instance.setOFFPoint(ctx.attributeText(null, "OFFPoint", null));
        ctx.popObject();
        return instance;
    }
    
    /**
     * Generated JiBX unmarshalling method.
     * @param instance
     * @param ctx 
     * @return instance unmarshalled
     */
	    
	public static SegmentElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(SegmentElementNumber instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
       	// Uses pushObject here, whereas the attribute method uses pushTrackedObject; popObject
       	// below balances the push either way.
       	ctx.pushObject(instance);
        // Reads the current element's text content without naming the element, then trims before
        // parsing. For example, " 7 " becomes BigInteger 7, while non-numeric text throws
        // NumberFormatException.
        java.lang.String value0 = ctx.parseContentText();
        instance.setInteger(value0 == null ? null : new BigInteger(org.jibx.runtime.WhitespaceConversions.trim(value0)));
        ctx.popObject();
        return instance;
    }
    
    
    /**
     * Generated method.
     */
    
    public void unmarshal( org.jibx.runtime.IUnmarshallingContext ctx ) throws org.jibx.runtime.JiBXException
    {
        // Fetches the unmarshaller registered under the full class name and hands it this object.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").unmarshal(this, ctx);
    }
    
    /**
     * Generated method.
     * @return binding name of this class
     */
    
    public String JiBX_getName()
    {
        // Returns the full class name that also serves as the lookup key in marshal and unmarshal;
        // JiBX_className returns the same string.
        return "com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber";
    }
    
    /**
     * Generated JiBX attribute marshalling method.
     * @param instance
     * @param ctx 
     */
    
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(SegmentElementNumber instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
		// Writes an attribute only when its value is non-null, matching the null default on
		// reading, so attributes that were absent stay absent on output. Each attribute call
		// returns a context, which is kept in mctx for the next call.
		if (instance.getSource() != null) mctx = mctx
                .attribute(0, "Source", instance.getSource());
		if (instance.getONPoint() != null) mctx = mctx
                .attribute(0, "ONPoint", instance.getONPoint());
		if (instance.getOFFPoint() != null) mctx
                .attribute(0, "OFFPoint", instance.getOFFPoint());
        ctx.popObject();
    }
	
	/**
     * Generated JiBX marshalling method.
     * @param instance
     * @param ctx 
     */
    
    public static void JiBX_binding_PNRViewRS_marshal_1_0(SegmentElementNumber instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
		// Writes the number's decimal string as the element body, so 12 is written as 12; integer
		// must be non-null because toString is called on it.
		mctx.content(instance.getInteger().toString());
        mctx.popObject();
    }
    
    
    /**
     * Generated method.
     */
    
    public void marshal( org.jibx.runtime.IMarshallingContext ctx ) throws org.jibx.runtime.JiBXException
    {
        // Fetches the marshaller registered under the same class-name key used by unmarshal and
        // lets it write this object.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").marshal(this, ctx);
    }
	
}
