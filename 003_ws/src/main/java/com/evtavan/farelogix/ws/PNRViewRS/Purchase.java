package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CityCode;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Location to purchase ticket. Format will be IATA City Code or plain text.
 */
public class Purchase 
	implements Serializable,IUnmarshallable,IMarshallable
{
	/**
	 * -1 means no choice has been made yet; 0 and 1 are the two alternatives below.
	 */
	private int purchaseSelect = -1;

	private static final int CITY_CODE_CHOICE = 0;
	private static final int CITY_NAME_CHOICE = 1;
	
	private CityCode cityCode;
	private String cityName;
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * Re-selecting the same choice is allowed, so a setter may be called repeatedly; switching to
	 * the other choice throws until clearPurchaseSelect() resets the state.
	 */
	private void setPurchaseSelect( int select)
	{
		if( this.purchaseSelect == -1)
		{
			this.purchaseSelect = select;
		}
		else if( this.purchaseSelect != select)
		{
			/*
			 *  A different choice is already selected; it must be cleared by
			 *  clearPurchaseSelect() before another choice can be selected.
			 */
			throw new IllegalStateException( "Need to call clearPurchaseSelect() before changing existing choice");
		}
	}

	/**
	 * Clear this choice to an unselected state. This must be called before any
	 * alternate choice is selected. Otherwise an error will occur.
	 */
	public void clearPurchaseSelect()
	{
		this.purchaseSelect = -1;
	}


	public boolean ifCityCode()
	{
		return( this.purchaseSelect == CITY_CODE_CHOICE);
	}
	public CityCode getCityCode()
	{
		return this.cityCode;
	}
	
	public void setCityCode( CityCode value)
	{
		// Selection happens before assignment, so a rejected switch leaves the field unchanged.
		this.setPurchaseSelect( CITY_CODE_CHOICE);
		this.cityCode = value;
	}

	public boolean ifCityName()
	{
		return( this.purchaseSelect == CITY_NAME_CHOICE);
	}
	public String getCityName()
	{
		return this.cityName;
	}

	/**
	 * Location to purchase ticket as plain text.
	 */
	public void setCityName( String value)
	{
		// Passing null still marks CityName as selected, and marshalling will then write a
		// CityName element with no value.
		this.setPurchaseSelect( CITY_NAME_CHOICE);
		this.cityName = value;
	}
	
	
	
	/* JiBX to marshall Purchase */
	/**
	 * @exclude
	 */
	public static Purchase JiBX_binding_PNRViewRS_newinstance_1_0(Purchase value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    if (value == null) {
	        value = new Purchase();
	    }
	    return value;
	}

	/**
	 * @exclude
	 */
	public static Purchase JiBX_binding_PNRViewRS_unmarshal_1_0(Purchase value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushTrackedObject(value);
	    // Only one alternative is read: CityCode takes precedence, and CityName is checked only
	    // when no CityCode is present; if neither is there, nothing is selected.
	    if(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ctx))
	    {
	        // optional child element 
	    	value.setCityCode(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ctx)
	    	        ? (CityCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").unmarshal(value.getCityCode(), ctx)
	    	        : null);
	    }
	    else if(ctx.isAt(null,"CityName"))
	    {
	        // optional child value element 
	        value.setCityName(ctx.parseElementText(null, "CityName"));
	    }
	    ctx.popObject();
	    return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
	{
	    ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Purchase").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
	    return "com.evtavan.farelogix.ws.PNRViewRS.Purchase";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Purchase";
	}
	
	/**
	 * @exclude
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(Purchase value, MarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // Each branch is written only when it is the selected choice, so a value left in place
	    // by clearPurchaseSelect() is not written.
	    if(value.ifCityCode() && value.getCityCode() != null)
	    {
	        // optional child element 
	        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(value.getCityCode(), ctx);
	    }
	    if (value.ifCityName())
	    {
	        ctx.element(0,"CityName", value.getCityName());
	    }
	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
	    ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Purchase").marshal(this, ctx);
	}
}
