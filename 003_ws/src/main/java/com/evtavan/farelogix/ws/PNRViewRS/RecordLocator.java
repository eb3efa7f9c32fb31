package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * PNR record locator that this PNR view request will retrieve the corresponding record for.
 */
public class RecordLocator 
	implements Serializable,IUnmarshallable,IMarshallable
{
	
	
	/**
	 * The element's text content; the attribute sits on the same element.
	 */
	private String string;
	private String aggregatorRecordLocator;
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * PNR record locator that this PNR view request will retrieve the corresponding record for.
	 */
	public String getString()
	{
		return this.string;
	}
	
	public void setString(String value)
	{
		this.string = value;
	}
	
	/**
	 * External record locator that corresponds to this PNR record. This is an optional value
	 * and will be used in communication with non-automated travel agents, as an identifier for call center requests.
	 */
	public String getAggregatorRecordLocator()
	{
		return this.aggregatorRecordLocator;
	}
	
	public void setAggregatorRecordLocator(String value)
	{
		this.aggregatorRecordLocator = value;
	}

	
	/* JiBX to marshall PNRViewRS.RecordLocator */
	/**
	 * @exclude
	 */
	public static RecordLocator JiBX_binding_PNRViewRS_newinstance_1_0(RecordLocator value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    if (value == null) {
	        value = new RecordLocator();
	    }
	    return value;
	}

	/**
	 * @exclude
	 */
	public static RecordLocator JiBX_binding_PNRViewRS_unmarshalAttr_1_0(RecordLocator value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    // An absent AggregatorRecordLocator attribute yields null, clearing any value on a reused
	    // instance.
	    ctx.pushTrackedObject(value);
	    value.setAggregatorRecordLocator(ctx.attributeText(null, "AggregatorRecordLocator", null));
	    ctx.popObject();
	    return value;
	}

	/**
	 * @exclude
	 */
	public static RecordLocator JiBX_binding_PNRViewRS_unmarshal_1_0(RecordLocator value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // The locator is the element's text content itself, not a child element, so attributes
	    // must be read first by the attribute method.
	    value.setString(ctx.parseContentText());
	    ctx.popObject();
	    return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
	{
	    ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.RecordLocator").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
	    return "com.evtavan.farelogix.ws.PNRViewRS.RecordLocator";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.RecordLocator";
	}

	/**
	 * @exclude
	 */
	public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(RecordLocator value, MarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // The attribute is written only when set, so a missing external locator produces no empty
	    // attribute.
	    if(value.getAggregatorRecordLocator() != null)
	    {
	        ctx.attribute(0, "AggregatorRecordLocator", value.getAggregatorRecordLocator());
	    }
	    ctx.popObject();
	}
	
	/**
	 * @exclude
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(RecordLocator value, MarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // The locator is written as the element's text body; the attribute method must already
	    // have run for this element.
	    ctx.content(value.getString());
	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
	    ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.RecordLocator").marshal(this, ctx);
	}
}
