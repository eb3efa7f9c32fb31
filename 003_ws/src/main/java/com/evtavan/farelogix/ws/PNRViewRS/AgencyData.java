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
 * Holds three optional child elements, each wrapped in its own nested class; a null field means
 * the element was absent.
 */
public class AgencyData implements Serializable, IUnmarshallable, IMarshallable {
	//
	// Accessor methods for field: signOn
	//
	/**
	 * Get signOn field.
	 * 
	 * @return signOn
	 */
	public SignOn getSignOn() {
		return signOn;
	}

	/**
	 * Set signOn field.
	 * 
	 * @param signOn
	 */
	public void setSignOn(SignOn signOn) {
		this.signOn = signOn;
	}

	//
	// Accessor methods for field: dutyCode
	//
	/**
	 * Get dutyCode field.
	 * 
	 * @return dutyCode
	 */
	public DutyCode getDutyCode() {
		return dutyCode;
	}

	/**
	 * Set dutyCode field.
	 * 
	 * @param dutyCode
	 */
	public void setDutyCode(DutyCode dutyCode) {
		this.dutyCode = dutyCode;
	}

	//
	// Accessor methods for field: IATA1
	//
	/**
	 * Get iATA1 field.
	 * 
	 * @return iATA1
	 */
	public IATA getIATA1() {
		return IATA1;
	}

	/**
	 * Set iATA1 field.
	 * 
	 * @param IATA1
	 */
	public void setIATA1(IATA IATA1) {
		this.IATA1 = IATA1;
	}

	/**
	 * Wraps the text of a SignOn element.
	 */
	public static class SignOn implements Serializable {
		//
		// Accessor methods for field: signOn
		//
		/**
		 * Get signOn field.
		 * 
		 * @return signOn
		 */
		public String getSignOn() {
			return signOn;
		}

		/**
		 * Set signOn field.
		 * 
		 * @param signOn
		 */
		public void setSignOn(String signOn) {
			this.signOn = signOn;
		}

		/**
		 * Test method for SignOn element.
		 * 
		 * @param ctx
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
				throws JiBXException {
			return ctx.isAt(null, "SignOn");
		}

		/**
		 * New method for SignOn element.
		 * 
		 * @param ctx
		 */
		public static AgencyData.SignOn JiBX_binding_PNRViewRS_newinstance_1_0(
				AgencyData.SignOn inst, UnmarshallingContext ctx) throws JiBXException {
			if (inst == null) {
				inst = new AgencyData.SignOn();
			}
			return inst;
		}

		/**
		 * Unmarshal method for SignOn element.
		 * 
		 * @param ctx
		 */
		public static AgencyData.SignOn JiBX_binding_PNRViewRS_unmarshal_1_0(
				AgencyData.SignOn inst, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(inst);
			// parseElementText reads the whole element including its start and end tags, so the
			// wrapper needs no separate tag handling.
			inst.setSignOn(ctx.parseElementText(null, "SignOn"));
			ctx.popObject();
			return inst;
		}

		/**
		 * Marshal method for SignOn element.
		 * 
		 * @param ctx
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(AgencyData.SignOn inst,
				MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(inst);
			// The element is always written, even when the text is null, so callers should set a
			// value before marshalling.
			ctx.element(0, "SignOn", inst.getSignOn());
			ctx.popObject();
		}

		//
		// INSTANCE FIELDS
		//
		private String signOn;
	}

	/**
	 * Wraps the text of a DutyCode element.
	 */
	public static class DutyCode implements Serializable {
		//
		// Accessor methods for field: dutyCode
		//
		/**
		 * Get dutyCode field.
		 * 
		 * @return dutyCode
		 */
		public String getDutyCode() {
			return dutyCode;
		}

		/**
		 * Set dutyCode field.
		 * 
		 * @param dutyCode
		 */
		public void setDutyCode(String dutyCode) {
			this.dutyCode = dutyCode;
		}

		/**
		 * Test method for DutyCode element.
		 * 
		 * @param ctx
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
				throws JiBXException {
			return ctx.isAt(null, "DutyCode");
		}

		/**
		 * New method for DutyCode element.
		 * 
		 * @param ctx
		 */
		public static AgencyData.DutyCode JiBX_binding_PNRViewRS_newinstance_1_0(
				AgencyData.DutyCode inst, UnmarshallingContext ctx) throws JiBXException {
			if (inst == null) {
				inst = new AgencyData.DutyCode();
			}
			return inst;
		}

		/**
		 * Unmarshal method for DutyCode element.
		 * 
		 * @param ctx
		 */
		public static AgencyData.DutyCode JiBX_binding_PNRViewRS_unmarshal_1_0(
				AgencyData.DutyCode inst, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(inst);
			inst.setDutyCode(ctx.parseElementText(null, "DutyCode"));
			ctx.popObject();
			return inst;
		}

		/**
		 * Marshal method for DutyCode element.
		 * 
		 * @param ctx
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(AgencyData.DutyCode inst,
				MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(inst);
			ctx.element(0, "DutyCode", inst.getDutyCode());
			ctx.popObject();
		}

		//
		// INSTANCE FIELDS
		//
		private String dutyCode;
	}

	/**
	 * Wraps the text of an IATA element; the field is named IATA1 while the XML element is named
	 * IATA.
	 */
	public static class IATA implements Serializable {
		//
		// Accessor methods for field: IATA1
		//
		/**
		 * Get iATA1 field.
		 * 
		 * @return iATA1
		 */
		public String getIATA1() {
			return IATA1;
		}

		/**
		 * Set iATA1 field.
		 * 
		 * @param IATA1
		 */
		public void setIATA1(String IATA1) {
			this.IATA1 = IATA1;
		}

		/**
		 * Test method for IATA element.
		 * 
		 * @param ctx
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
				throws JiBXException {
			return ctx.isAt(null, "IATA");
		}

		/**
		 * New method for IATA element.
		 * 
		 * @param ctx
		 */
		public static AgencyData.IATA JiBX_binding_PNRViewRS_newinstance_1_0(
				AgencyData.IATA inst, UnmarshallingContext ctx) throws JiBXException {
			if (inst == null) {
				inst = new AgencyData.IATA();
			}
			return inst;
		}

		/**
		 * Unmarshal method for IATA element.
		 * 
		 * @param ctx
		 */
		public static AgencyData.IATA JiBX_binding_PNRViewRS_unmarshal_1_0(
				AgencyData.IATA inst, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(inst);
			inst.setIATA1(ctx.parseElementText(null, "IATA"));
			ctx.popObject();
			return inst;
		}

		/**
		 * Marshal method for IATA element.
		 * 
		 * @param ctx
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(AgencyData.IATA inst,
				MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(inst);
			ctx.element(0, "IATA", inst.getIATA1());
			ctx.popObject();
		}

		//
		// INSTANCE FIELDS
		//
		private String IATA1;
	}

	//
	// Constructors
	//

	/**
	 * Default constructor.
	 */
	public AgencyData() {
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
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.AgencyData").unmarshal(this, ctx);
	}

	//
	// Methods from IMarshallable
	//

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.AgencyData";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.AgencyData";
	}

	/**
	 * Marshal instance to context.
	 * 
	 * @param ctx
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.AgencyData").marshal(this, ctx);
	}

	//
	// Type-specific methods
	//

	/**
	 * New method for AgencyData type binding.
	 * 
	 * @param ctx
	 */
	public static AgencyData JiBX_binding_PNRViewRS_newinstance_1_0(AgencyData inst,
			UnmarshallingContext ctx) throws JiBXException {
		if (inst == null) {
			inst = new AgencyData();
		}
		return inst;
	}

	/**
	 * Unmarshal method for AgencyData type binding.
	 * 
	 * @param ctx
	 */
	public static AgencyData JiBX_binding_PNRViewRS_unmarshal_1_0(AgencyData inst,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(inst);
		// An absent element sets the field to null, dropping any value the instance already held;
		// a present one reuses the existing child object when there is one.
		inst.setSignOn((SignOn.JiBX_binding_PNRViewRS_test_1_0(ctx)) ? (SignOn.JiBX_binding_PNRViewRS_unmarshal_1_0(
				SignOn.JiBX_binding_PNRViewRS_newinstance_1_0(inst.getSignOn(), ctx), ctx)) : (null));
		inst.setDutyCode((DutyCode.JiBX_binding_PNRViewRS_test_1_0(ctx)) ? (DutyCode.JiBX_binding_PNRViewRS_unmarshal_1_0(
				DutyCode.JiBX_binding_PNRViewRS_newinstance_1_0(inst.getDutyCode(), ctx), ctx)) : (null));
		inst.setIATA1((IATA.JiBX_binding_PNRViewRS_test_1_0(ctx)) ? (IATA.JiBX_binding_PNRViewRS_unmarshal_1_0(
				IATA.JiBX_binding_PNRViewRS_newinstance_1_0(inst.getIATA1(), ctx), ctx)) : (null));
		ctx.popObject();
		return inst;
	}

	/**
	 * Marshal method for AgencyData type binding.
	 * 
	 * @param ctx
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(AgencyData inst,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(inst);
		SignOn signon = inst.getSignOn();
		if (signon != null) {
			SignOn.JiBX_binding_PNRViewRS_marshal_1_0(signon, ctx);
		}
		DutyCode dutycode = inst.getDutyCode();
		if (dutycode != null) {
			DutyCode.JiBX_binding_PNRViewRS_marshal_1_0(dutycode, ctx);
		}
		IATA iata = inst.getIATA1();
		if (iata != null) {
			IATA.JiBX_binding_PNRViewRS_marshal_1_0(iata, ctx);
		}
		ctx.popObject();
	}

	//
	// INSTANCE FIELDS
	//
	private SignOn signOn;
	private DutyCode dutyCode;
	private IATA IATA1;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
