package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * AirlineTypeAIDM complex type.
 *
 * @see com.evtavan.farelogix.ndc.AirlineTypeAIDM
 */
public class AirlineTypeAIDM implements Serializable {
	/**
	 * Both elements are optional; a null field is never written and reads back as null.
	 */
	private String airlineName/* element */;
	private String airlineDesignator/* element */;
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Access method for airlineName.
	 *
	 * @return the current value of airlineName
	 */
	public String getAirlineName() {
		return airlineName;
	}

	/**
	 * Setting method for airlineName.
	 *
	 * @param airlineName the new value for airlineName
	 */
	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}
	/**
	 * Access method for airlineDesignator.
	 *
	 * @return the current value of airlineDesignator
	 */
	public String getAirlineDesignator() {
		return airlineDesignator;
	}

	/**
	 * Setting method for airlineDesignator.
	 *
	 * @param airlineDesignator the new value for airlineDesignator
	 */
	public void setAirlineDesignator(String airlineDesignator) {
		this.airlineDesignator = airlineDesignator;
	}

	/**
	 * Factory method for instances of class com.evtavan.farelogix.ndc.AirlineTypeAIDM.
	 *
	 * @param obj the instance into which values should be inserted (may be null)
	 * @param ctx the unmarshalling context
	 * @return instance having values inserted into fields
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirlineTypeAIDM JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AirlineTypeAIDM obj,
		UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AirlineTypeAIDM();
		}
		return obj;
	}

	/**
	 * Unmarshal content for class com.evtavan.farelogix.ndc.AirlineTypeAIDM.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from content inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirlineTypeAIDM JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AirlineTypeAIDM obj,
		UnmarshallingContext ctx) throws JiBXException {
		// Elements must appear in order, AirlineName before AirlineDesignator, because each is
		// parsed once in sequence.
		ctx.pushTrackedObject(obj);
		obj.setAirlineName(ctx.parseElementText(null, "AirlineName", null));
		obj.setAirlineDesignator(ctx.parseElementText(null, "AirlineDesignator", null));
		ctx.popObject();
		return obj;
	}

	/**
	 * Marshal content for class com.evtavan.farelogix.ndc.AirlineTypeAIDM.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AirlineTypeAIDM obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext mctx = ctx;
		if (obj.getAirlineName() != null) {
			// Writing goes through the context returned by element(), so the second element
			// follows on the same chain.
			mctx = mctx.element(0, "AirlineName", obj.getAirlineName());
		}
		if (obj.getAirlineDesignator() != null) {
			mctx.element(0, "AirlineDesignator", obj.getAirlineDesignator());
		}
		ctx.popObject();
	}


	/**
	 * Test for presence of content matching mapping.
	 *
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// The type counts as present if either element starts here, since both are optional and
		// either may be the first one seen.
		return ctx.isAt(null, "AirlineName") || ctx.isAt(null, "AirlineDesignator");
	}
}
