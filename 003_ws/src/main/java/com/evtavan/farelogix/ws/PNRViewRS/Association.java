package com.evtavan.farelogix.ws.PNRViewRS;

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
 * Carries a repeated TravelerElementNumber list; the constructor guarantees the list starts empty
 * rather than null.
 */
public class Association implements Serializable, IUnmarshallable, IMarshallable {
	//
	// Accessor methods for field: travelerElementNumberList
	//
	/**
	 * Get travelerElementNumberList field.
	 * 
	 * @return travelerElementNumberList
	 */
	public List<TravelerElementNumber> getTravelerElementNumberList() {
		return travelerElementNumberList;
	}

	/**
	 * Set travelerElementNumberList field.
	 * 
	 * @param travelerElementNumberList
	 */
	public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
		this.travelerElementNumberList = travelerElementNumberList;
	}

	/**
	 * Wraps the text of one TravelerElementNumber element; each instance is one entry of the outer
	 * list.
	 */
	public static class TravelerElementNumber implements Serializable {
		//
		// Accessor methods for field: travelerElementNumber
		//
		/**
		 * Get travelerElementNumber field.
		 * 
		 * @return travelerElementNumber
		 */
		public String getTravelerElementNumber() {
			return travelerElementNumber;
		}

		/**
		 * Set travelerElementNumber field.
		 * 
		 * @param travelerElementNumber
		 */
		public void setTravelerElementNumber(String travelerElementNumber) {
			this.travelerElementNumber = travelerElementNumber;
		}

		/**
		 * Test method for TravelerElementNumber element.
		 * 
		 * @param ctx
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
				throws JiBXException {
			return ctx.isAt(null, "TravelerElementNumber");
		}

		/**
		 * New method for TravelerElementNumber element.
		 * 
		 * @param ctx
		 */
		public static Association.TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(
				Association.TravelerElementNumber inst, UnmarshallingContext ctx)
				throws JiBXException {
			if (inst == null) {
				inst = new Association.TravelerElementNumber();
			}
			return inst;
		}

		/**
		 * Unmarshal method for TravelerElementNumber element.
		 * 
		 * @param ctx
		 */
		public static Association.TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(
				Association.TravelerElementNumber inst, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(inst);
			inst.setTravelerElementNumber(ctx.parseElementText(null, "TravelerElementNumber"));
			ctx.popObject();
			return inst;
		}

		/**
		 * Marshal method for TravelerElementNumber element.
		 * 
		 * @param ctx
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(
				Association.TravelerElementNumber inst, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(inst);
			// Writes the element even when the number is null.
			ctx.element(0, "TravelerElementNumber", inst.getTravelerElementNumber());
			ctx.popObject();
		}

		//
		// INSTANCE FIELDS
		//
		private String travelerElementNumber;
	}

	//
	// Constructors
	//

	/**
	 * Default constructor.
	 */
	public Association() {
		super();
		// Starting with an empty list lets unmarshalling add into an existing collection and lets
		// marshalling iterate without a null check.
		travelerElementNumberList = new ArrayList<TravelerElementNumber>();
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
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Association").unmarshal(this, ctx);
	}

	//
	// Methods from IMarshallable
	//

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.Association";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Association";
	}

	/**
	 * Marshal instance to context.
	 * 
	 * @param ctx
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Association").marshal(this, ctx);
	}

	//
	// Type-specific methods
	//

	/**
	 * New method for Association type binding.
	 * 
	 * @param ctx
	 */
	public static Association JiBX_binding_PNRViewRS_newinstance_1_0(Association inst,
			UnmarshallingContext ctx) throws JiBXException {
		if (inst == null) {
			inst = new Association();
		}
		return inst;
	}

	/**
	 * Unmarshal method for Association type binding.
	 * 
	 * @param ctx
	 */
	public static Association JiBX_binding_PNRViewRS_unmarshal_1_0(Association inst,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst);
		// The adapter receives the current list, so entries parsed here go into that list object;
		// the adapter's behaviour on the list contents is defined elsewhere.
		inst.setTravelerElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_401(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(inst.getTravelerElementNumberList(), ctx), ctx));
		ctx.popObject();
		return inst;
	}

	/**
	 * Marshal method for Association type binding.
	 * 
	 * @param ctx
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(Association inst,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(inst);
		// The whole list is handed to the adapter, which writes the entries; if the list has been
		// set to null, the adapter decides the outcome.
		JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_402(inst.getTravelerElementNumberList(), ctx);
		ctx.popObject();
	}

	//
	// INSTANCE FIELDS
	//
	private List<TravelerElementNumber> travelerElementNumberList;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
