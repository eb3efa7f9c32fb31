package com.evtavan.farelogix.ws.PNRViewRS;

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
 * Expiry month and year, each a required integer child element in Month then Year order.
 */
public class CCExpiration implements Serializable, IUnmarshallable, IMarshallable {
	//
	// Accessor methods for field: month
	//
	/**
	 * Get month field.
	 * 
	 * @return month
	 */
	public BigInteger getMonth() {
		return month;
	}

	/**
	 * Set month field.
	 * 
	 * @param month
	 */
	public void setMonth(BigInteger month) {
		this.month = month;
	}

	//
	// Accessor methods for field: year
	//
	/**
	 * Get year field.
	 * 
	 * @return year
	 */
	public BigInteger getYear() {
		return year;
	}

	/**
	 * Set year field.
	 * 
	 * @param year
	 */
	public void setYear(BigInteger year) {
		this.year = year;
	}

	//
	// Constructors
	//

	/**
	 * Default constructor.
	 */
	public CCExpiration() {
		super();
	}

	//
	// Methods from IUnmarshallable
	//

	/**
	 * Unmarshal instance from context.
	 * 
	 * @param ctx
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.CCExpiration").unmarshal(this, ctx);
	}

	//
	// Methods from IMarshallable
	//

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.CCExpiration";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.CCExpiration";
	}

	/**
	 * Marshal instance to context.
	 * 
	 * @param ctx
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.CCExpiration").marshal(this, ctx);
	}

	//
	// Type-specific methods
	//

	/**
	 * New method for CCExpiration type binding.
	 * 
	 * @param ctx
	 */
	public static CCExpiration JiBX_binding_PNRViewRS_newinstance_1_0(CCExpiration inst,
			UnmarshallingContext ctx) throws JiBXException {
		if (inst == null) {
			inst = new CCExpiration();
		}
		return inst;
	}

	/**
	 * Unmarshal method for CCExpiration type binding.
	 * 
	 * @param ctx
	 */
	public static CCExpiration JiBX_binding_PNRViewRS_unmarshal_1_0(CCExpiration inst,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst);
		BigInteger month_1;
		// The text is trimmed before parsing because BigInteger rejects leading or trailing
		// whitespace, e.g. " 07 " becomes 7.
		String text_1 = WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
		if (text_1 == null) {
			month_1 = null;
		} else {
			// Non-numeric text throws NumberFormatException rather than a JiBXException.
			month_1 = new BigInteger(text_1);
		}
		inst.setMonth(month_1);
		BigInteger year_3;
		String text_3 = WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
		if (text_3 == null) {
			year_3 = null;
		} else {
			year_3 = new BigInteger(text_3);
		}
		inst.setYear(year_3);
		ctx.popObject();
		return inst;
	}

	/**
	 * Marshal method for CCExpiration type binding.
	 * 
	 * @param ctx
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(CCExpiration inst,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(inst);
		// Both fields must be non-null before marshalling, or toString throws
		// NullPointerException.
		ctx.element(0, "Month", inst.getMonth().toString());
		ctx.element(0, "Year", inst.getYear().toString());
		ctx.popObject();
	}

	//
	// INSTANCE FIELDS
	//
	private BigInteger month;
	private BigInteger year;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
