package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The element's own text content maps to one CabinInner constant.
 */
public class Cabin implements Serializable, IUnmarshallable, IMarshallable {
	//
	// Accessor methods for field: cabin
	//
	/**
	 * Get cabin field.
	 * 
	 * @return cabin
	 */
	public CabinInner getCabin() {
		return cabin;
	}

	/**
	 * Set cabin field.
	 * 
	 * @param cabin
	 */
	public void setCabin(CabinInner cabin) {
		this.cabin = cabin;
	}

	//
	// Constructors
	//

	/**
	 * Default constructor.
	 */
	public Cabin() {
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
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Cabin").unmarshal(this, ctx);
	}

	//
	// Methods from IMarshallable
	//

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.Cabin";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Cabin";
	}

	/**
	 * Marshal instance to context.
	 * 
	 * @param ctx
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Cabin").marshal(this, ctx);
	}

	/**
	 * New method for Cabin type binding.
	 * 
	 * @param ctx
	 */
	public static Cabin JiBX_binding_PNRViewRS_newinstance_1_0(Cabin inst,
			UnmarshallingContext ctx) throws JiBXException {
		if (inst == null) {
			inst = new Cabin();
		}
		return inst;
	}

	/**
	 * Unmarshal method for Cabin type binding.
	 * 
	 * @param ctx
	 */
	public static Cabin JiBX_binding_PNRViewRS_unmarshal_1_0(Cabin inst,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst);
		CabinInner cabin_1;
		String text_1 = WhitespaceConversions.trim(ctx.parseContentText());
		if (text_1 == null) {
			cabin_1 = null;
		} else {
			// valueOf is case-sensitive and throws IllegalArgumentException for any text other
			// than F, C, Y, W, R or J, e.g. "y" fails.
			cabin_1 = CabinInner.valueOf(text_1);
		}
		inst.setCabin(cabin_1);
		ctx.popObject();
		return inst;
	}

	//
	// INSTANCE FIELDS
	//
	private CabinInner cabin;

	public enum CabinInner implements Serializable {
		F, C, Y, W, R, J;
	}

	/**
	 * Marshal method for Cabin type binding.
	 * 
	 * @param ctx
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(Cabin inst, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(inst);
		// cabin must be set before marshalling; a null value throws NullPointerException.
		ctx.content(inst.getCabin().name());
		ctx.popObject();
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
