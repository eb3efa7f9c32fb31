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
 * Java content class for Check(2) element declaration.
 */
public class Check implements Serializable, IUnmarshallable, IMarshallable
{
	private Integer number;
	private LocalDate signedDate;
	private String orderTo;
	
	public final static String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public Check() {
		super();
	}
	/**
	 * Get the 'Number' element value.
	 * 
	 * @return value
	 */
	public Integer getNumber() {
		return number;
	}

	/**
	 * Set the 'Number' element value.
	 * 
	 * @param number
	 */
	public void setNumber(Integer number) {
		this.number = number;
	}

	/**
	 * Get the 'SignedDate' element value.
	 * 
	 * @return value
	 */
	public LocalDate getSignedDate() {
		return signedDate;
	}

	/**
	 * Set the 'SignedDate' element value.
	 * 
	 * @param signedDate
	 */
	public void setSignedDate(LocalDate signedDate) {
		this.signedDate = signedDate;
	}

	/**
	 * Get the 'OrderTo' element value.
	 * 
	 * @return value
	 */
	public String getOrderTo() {
		return orderTo;
	}

	/**
	 * Set the 'OrderTo' element value.
	 * 
	 * @param orderTo
	 */
	public void setOrderTo(String orderTo) {
		this.orderTo = orderTo;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx
	 * @param obj 
	 * @return new value
	 * @throws JiBXException
	 */
	public static Check JiBX_farelogix_ndc_newinstance_1_0(Check obj, UnmarshallingContext ctx) throws JiBXException {
	    
	  if (obj == null) {
	  	obj = new Check();
	  }
		
	  return obj;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx
	 * @param obj 
	 * @return unmarshalled value
	 * @throws JiBXException
	 */
	public static Check JiBX_farelogix_ndc_unmarshal_1_0(Check obj, UnmarshallingContext ctx) throws JiBXException {
	    
	  ctx.pushTrackedObject(obj);

	  // A single buffer is reused for each trimmed text value, and null means the element was
	  // absent.
	  String text = null;

	  obj.setNumber((((text=WhitespaceConversions.trim(ctx.parseElementText(null, "Number", null)))==null?null:new Integer(text))));
	  obj.setSignedDate((((text=WhitespaceConversions.trim(ctx.parseElementText(null, "SignedDate", null)))==null?null:JodaConvert.deserializeLocalDate(text))));
	  obj.setOrderTo(ctx.parseElementText(null, "OrderTo", null));
	  ctx.popObject();

	  return obj;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx 
	 * @throws JiBXException
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	    
	  ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Check").unmarshal(this, ctx);
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @return name of element definition
	 */
	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.Check";
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param obj value to marshal
	 * @param ctx 
	 * @throws JiBXException
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(Check obj, MarshallingContext ctx) throws JiBXException {
	    
	  // Fields are written in the same order they are read back. Number is written with
	  // Integer.toString, so 42 is emitted as "42".
	  ctx.pushObject(obj);
	  if (obj.getNumber() != null) {
	    ctx.element(0, "Number", obj.getNumber().toString());
	  }
	  if (obj.getSignedDate() != null) {
	    // Dates go through the same JodaConvert pair used when reading, which keeps a round trip
	    // stable.
	    ctx.element(0, "SignedDate", JodaConvert.serializeLocalDate(obj.getSignedDate()));
	  }
	  if (obj.getOrderTo() != null) {
	    ctx.element(0, "OrderTo", obj.getOrderTo());
	  }
	  ctx.popObject();

	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx 
	 * @throws JiBXException
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
	    
	  ctx.getMarshaller("com.evtavan.farelogix.ndc.Check").marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Check";
	}
}
