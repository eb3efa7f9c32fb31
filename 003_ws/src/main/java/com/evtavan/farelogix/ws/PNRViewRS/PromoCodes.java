package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * PNR ElementNumber for corresponding promotional codes.
 */
public class PromoCodes 
	implements Serializable,IUnmarshallable,IMarshallable
{
	/**
	 * Starts as an empty list, but the setter and unmarshalling may replace it with null or with a
	 * caller's list, which is then held directly.
	 */
	private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
	private String elementNumber;
	private AirlineCode airlineCode;
	private String source;
	private String sourceRef;
	private String corporateIndex;
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * List of the Travelers' element Numbers (PNR) that this promo code applies to.
	 */
	public List<TravelerElementNumber> getTravelerElementNumberList()
	{
		return this.travelerElementNumberList;
	}
	
	/**
	 * List of the Travelers' element Numbers (PNR) that this promo code applies to.
	 */
	public void setTravelerElementNumberList(List<TravelerElementNumber> value)
	{
		this.travelerElementNumberList = value;
	}
	
	/**
	 * The PNR element Number that the promo code is attached to (travel components)
	 */
	public String getElementNumber()
	{
		return this.elementNumber;
	}
	/**
	 * The PNR element Number that the promo code is attached to (travel components)
	 */
	public void setElementNumber(String value)
	{
		this.elementNumber = value;
	}
	/**
	 * Airline in which the promo code belongs to.
	 */
	public AirlineCode getAirlineCode()
	{
		return this.airlineCode;
	}
	
	/**
	 * Airline in which the promo code belongs to.
	 */
	public void setAirlineCode(AirlineCode value)
	{
		this.airlineCode = value;
	}
	
	/**
	 * User entered/formatted entry of the source element from where the promo code has been entered and corresponds to
	 */
	public String getSource()
	{
		return this.source;
	}
	
	/**
	 * User entered/formatted entry of the source element from where the promo code has been entered and corresponds to
	 */
	public void setSource(String value)
	{
		this.source = value;
	}
	
	/**
	 * The PNR section where the promo code has been entered for
	 */
	public String getSourceRef()
	{
		return this.sourceRef;
	}
	/**
	 * The PNR section where the promo code has been entered for
	 */
	public void setSourceRef(String value)
	{
		this.sourceRef = value;
	}
	
	/**
	 * This is used in the case where the same ElementNumber is in more than one corporation.
	 */
	public String getCorporateIndex()
	{
		return this.corporateIndex;
	}
	/**
	 * This is used in the case where the same ElementNumber is in more than one corporation.
	 */
	public void setCorporateIndex(String value)
	{
		this.corporateIndex = value;
	}
	
	/* JiBX to marshall PromoCodes */
	/**
	 * @exclude
	 */
	public static PromoCodes JiBX_binding_PNRViewRS_newinstance_1_0(PromoCodes value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    if (value == null) {
	        value = new PromoCodes();
	    }
	    return value;
	}

	/**
	 * @exclude
	 */
	public static PromoCodes JiBX_binding_PNRViewRS_unmarshalAttr_1_0(PromoCodes value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    // Absent attributes come back as null, so a reused instance has its Source, SourceRef and
	    // CorporateIndex overwritten with null when they are missing.
	    ctx.pushTrackedObject(value);
	    value.setSource(ctx.attributeText(null, "Source", null));
	    value.setSourceRef(ctx.attributeText(null, "SourceRef", null));
	    value.setCorporateIndex(ctx.attributeText(null, "CorporateIndex", null));
	    ctx.popObject();
	    return value;
	}

	/**
	 * @exclude
	 */
	public static PromoCodes JiBX_binding_PNRViewRS_unmarshal_1_0(PromoCodes value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // The list is replaced, not merged: if no TravelerElementNumber element is at the cursor
	    // it becomes null, otherwise the existing list is reused by the adapter and filled with
	    // the parsed entries.
	    value.setTravelerElementNumberList(!JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_419(ctx)
	            ? null
	            : JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_419(
	                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(value.getTravelerElementNumberList(), ctx), ctx));
	    // Child order matters when reading: the traveler list, then ElementNumber, then the
	    // airline code, the same order the marshal method writes them.
	    value.setElementNumber(ctx.parseElementText(null, "ElementNumber"));
	    // The existing AirlineCode is passed in so the registered unmarshaller can fill it in
	    // place rather than build a new one.
	    value.setAirlineCode((AirlineCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
	            .unmarshal(value.getAirlineCode(), ctx));
	    ctx.popObject();
	    return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
	{
	    ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
	    return "com.evtavan.farelogix.ws.PNRViewRS.PromoCodes";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.PromoCodes";
	}

	/**
	 * @exclude
	 */
	public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(PromoCodes value, MarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // Null attributes are skipped entirely rather than written as empty values, matching the
	    // null default used when reading.
	    if (value.getSource() != null)
	    {
	        ctx.attribute(0, "Source", value.getSource());
	    }
	    if (value.getSourceRef() != null)
	    {
	        ctx.attribute(0, "SourceRef", value.getSourceRef());
	    }
	    if (value.getCorporateIndex() != null)
	    {
	        ctx.attribute(0, "CorporateIndex", value.getCorporateIndex());
	    }
	    ctx.popObject();
	}

	/**
	 * @exclude
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(PromoCodes value, MarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    List<TravelerElementNumber> travelerElementNumberList = value.getTravelerElementNumberList();
	    // A null list writes no TravelerElementNumber elements, and reading such output yields
	    // null again rather than an empty list.
	    if (travelerElementNumberList != null)
	    {
	        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_419(travelerElementNumberList, ctx);
	    }
	    // ElementNumber is always written, whether or not it is null.
	    ctx.element(0, "ElementNumber", value.getElementNumber());
	    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(value.getAirlineCode(), ctx);
	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
	    ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes").marshal(this, ctx);
	}

	/**
	 * One traveler reference per entry; several entries let one promo code apply to several
	 * travelers.
	 */
	public static class TravelerElementNumber implements java.io.Serializable
	{
		private String travelerElementNumber;
		
		
		/**
		 * Element number of the corresponding traveler to which this promo code is attached to
		 */
		public String getTravelerElementNumber()
		{
			return this.travelerElementNumber;
		}
		/**
		 * Element number of the corresponding traveler to which this promo code is attached to
		 */
		public void setTravelerElementNumber(String value)
		{
			this.travelerElementNumber = value;
		}
		
		
		
		/* JiBX to marshall PromoCodes.TravelerElementNumber */
		/**
		 * @exclude
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
		{
		    return ctx.isAt(null, "TravelerElementNumber");
		}

		/**
		 * @exclude
		 */
		public static TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(TravelerElementNumber value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    if (value == null) {
		        value = new TravelerElementNumber();
		    }
		    return value;
		}
		
		/**
		 * @exclude
		 */
		public static TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(TravelerElementNumber value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushTrackedObject(value);
		    // The element text becomes the value, so each entry carries exactly one traveler
		    // element number.
		    value.setTravelerElementNumber(ctx.parseElementText(null, "TravelerElementNumber"));
		    ctx.popObject();
		    return value;
		}
		

		/**
		 * @exclude
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerElementNumber value, MarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushObject(value);
		    ctx.element(0,"TravelerElementNumber", value.getTravelerElementNumber());
		    ctx.popObject();
		}
		
	}
}
