/*
 * Binds a Restrictions XML element that carries four optional Y/N flag attributes (MinimumStay,
 * MaximumStay, Advance, Penalty) and free text content. The attribute method fills the four enum
 * fields from the start tag, and the content method stores the element text. The marshal methods
 * write them back in the same split, skipping any flag that is null. For example, MinimumStay="Y"
 * Penalty="N" with text "NONREF" unmarshals to Y, null, null, N and "NONREF", and marshals back
 * with only those two attributes.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Restrictions implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Raw element text, kept untrimmed as parseContentText returns it.
	 */
	private String transmittedString;
	private MinimumStay replaceMinimumStay;
	private MaximumStay replaceMaximumStay;
	private Advance advancePurchase;
	private Penalty cancellationPenalty;

	/**
	* ATTRIBUTE: MinimumStay
	*/
	public enum MinimumStay implements Serializable { Y, N }
	/**
	* ATTRIBUTE: MaximumStay
	*/
	public enum MaximumStay implements Serializable { Y, N }
	/**
	* ATTRIBUTE: Advance
	*/
	public enum Advance implements Serializable { Y, N }
	/**
	* ATTRIBUTE: Penalty
	*/
	public enum Penalty implements Serializable { Y, N }
	/* -------------Setters/Getters------------- */
	public String getString() { return transmittedString; }
	public void setString(String string) { this.transmittedString = string; }
	
	public MinimumStay getMinimumStay() { return replaceMinimumStay; }
	public void setMinimumStay(MinimumStay replaceMinimumStay) { this.replaceMinimumStay = replaceMinimumStay; }
	
	public MaximumStay getMaximumStay() { return replaceMaximumStay; }
	public void setMaximumStay(MaximumStay replaceMaximumStay) { this.replaceMaximumStay = replaceMaximumStay; }
	
	public Advance getAdvance() { return advancePurchase; }
	public void setAdvance(Advance advancePurchase) { this.advancePurchase = advancePurchase; }
	
	public Penalty getPenalty() { return cancellationPenalty; }
	public void setPenalty(Penalty cancellationPenalty) { this.cancellationPenalty = cancellationPenalty; }
	
	/**
	 * Returns the passed instance when given one, creating a new Restrictions only for null.
	 */
	public static Restrictions JiBX_binding_CommonTicketingTypes_newinstance_1_0(Restrictions inst, UnmarshallingContext ctx) throws JiBXException {
		// trivial context method
		if(inst == null) inst = new Restrictions();
		return inst;
	}
	
	public static Restrictions JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Restrictions inst, UnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = ictx;
		ctx.pushTrackedObject(inst);
		String yy = null;
		// Each flag uses the null-default form of attributeText, so an absent attribute leaves the
		// field null rather than failing.
		yy = ctx.attributeText(null, "MinimumStay", null);
		yy = WhitespaceConversions.trim(yy);
		if (yy != null) {
			// Trimmed text must be exactly Y or N; lowercase or other values make valueOf throw
			// IllegalArgumentException.
			inst.setMinimumStay(MinimumStay.valueOf(yy));
		} else {
			inst.setMinimumStay(null);
		}
		yy = ctx.attributeText(null, "MaximumStay", null);
		yy = WhitespaceConversions.trim(yy);
		if (yy != null) {
			inst.setMaximumStay(MaximumStay.valueOf(yy));
		} else {
			inst.setMaximumStay(null);
		}
		yy = ctx.attributeText(null, "Advance", null);
		yy = WhitespaceConversions.trim(yy);
		if (yy != null) {
			inst.setAdvance(Advance.valueOf(yy));
		} else {
			inst.setAdvance(null);
		}
		yy = ctx.attributeText(null, "Penalty", null);
		yy = WhitespaceConversions.trim(yy);
		if (yy != null) {
			inst.setPenalty(Penalty.valueOf(yy));
		} else {
			inst.setPenalty(null);
		}
		// Balances the pushTrackedObject above; the content pass pushes the object again on its
		// own.
		ctx.popObject();
		return inst;
	}

	public static Restrictions JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Restrictions inst, UnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = ictx;
		ctx.pushObject(inst);
		inst.setString(ctx.parseContentText());
		ctx.popObject();
		return inst;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").unmarshal(this, ctx);
	}
	/**
	 * Returns the same fully qualified class name used as the lookup key in marshal and unmarshal
	 * below.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions";
	}
	
	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Restrictions resctions, MarshallingContext ictx)
			throws JiBXException {
		MarshallingContext ctx = ictx;
		ctx.pushObject(resctions);
		
		// Flags are written in the fixed order MinimumStay, MaximumStay, Advance, Penalty, each
		// only when set.
		if (resctions.getMinimumStay() != null) {
			ctx.attribute(0, "MinimumStay", resctions.getMinimumStay().name());
		}
		if (resctions.getMaximumStay() != null) {
			ctx.attribute(0, "MaximumStay", resctions.getMaximumStay().name());
		}
		if (resctions.getAdvance() != null) {
			ctx.attribute(0, "Advance", resctions.getAdvance().name());
		}
		if (resctions.getPenalty() != null) {
			ctx.attribute(0, "Penalty", resctions.getPenalty().name());
		}
		
		ctx.popObject();
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Restrictions resctions, MarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = ictx;
		ctx.pushObject(resctions);
		// Writes only the element text; the four flags are handled separately by the attribute
		// method above.
		ctx.content(resctions.getString());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").marshal(this, ctx);
	}
	
	/**
	 * Holds the binding factory class name between vertical bar delimiters.
	 */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
