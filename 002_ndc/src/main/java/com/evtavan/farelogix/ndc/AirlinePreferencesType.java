package com.evtavan.farelogix.ndc;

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
 * AirlinePreferencesType complex type.
 *
 * @see com.evtavan.farelogix.ndc.AirlinePreferencesType
 */
public class AirlinePreferencesType implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * The list starts empty rather than null, so a freshly built instance can be marshalled and
	 * its getter used without a null check.
	 */
	private List<Airline> airlineList=new ArrayList<>();
	private String refs/* attr */;
	/**
	 * Names the binding factory this class was compiled against; the JiBX runtime reads this
	 * constant to find the binding, so it must match the factory class name.
	 */
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Access method for airlineList.
	 *
	 * @return the current value of airlineList
	 */
	public List<Airline> getAirlineList() {
		return airlineList;
	}

	/**
	 * Setting method for airlineList.
	 *
	 * @param airlineList the new value for airlineList
	 */
	public void setAirlineList(List<Airline> airlineList) {
		// The list is stored as given, not copied; a null here reaches the marshal step, which
		// passes the list straight to the adapter.
		this.airlineList = airlineList;
	}
	/**
	 * Access method for refs.
	 *
	 * @return the current value of refs
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Setting method for refs.
	 *
	 * @param refs the new value for refs
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Factory method for instances of class com.evtavan.farelogix.ndc.AirlinePreferencesType.
	 *
	 * @param obj the instance into which values should be inserted (may be null)
	 * @param ctx the unmarshalling context
	 * @return instance having values inserted into fields
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirlinePreferencesType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType obj,
		UnmarshallingContext ctx) throws JiBXException {
		// Unmarshalling may fill an instance the caller already holds; a new one is made only when
		// none is supplied.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AirlinePreferencesType();
		}
		return obj;
	}

	/**
	 * Unmarshal attributes for class com.evtavan.farelogix.ndc.AirlinePreferencesType.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from attributes inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirlinePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType obj,
		UnmarshallingContext ctx) throws JiBXException {
		// The tracked push lets the context report this object's position in errors while the
		// attribute is read.
		ctx.pushTrackedObject(obj);
		// A missing refs attribute yields null, so unmarshalling a second time clears a refs value
		// left from before.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	/**
	 * Unmarshal content for class com.evtavan.farelogix.ndc.AirlinePreferencesType.
	 *
	 * @param obj the instance into which values should be inserted
	 * @param ctx the unmarshalling context
	 * @return instance having values from content inserted
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ndc.AirlinePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType obj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The existing list is handed to the adapter, which may add to it, and the result replaces
		// the field, so a prior list is reused rather than discarded.
		obj.setAirlineList(JiBX_farelogix_ndcMungeAdapter.
			JiBX_farelogix_ndc_unmarshal_1_421(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirlineList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}

	/**
	 * Direct unmarshal method to unmarshal this instance from a context.
	 *
	 * @param ctx the unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").unmarshal(this, ctx);
	}

	/**
	 * Get mapped class name.
	 *
	 * @return class name
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.AirlinePreferencesType";
	}

	/**
	 * Marshal attributes for class com.evtavan.farelogix.ndc.AirlinePreferencesType.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		// A null refs is left out of the output, so an absent attribute reads back as null and
		// round-trips unchanged.
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	/**
	 * Marshal content for class com.evtavan.farelogix.ndc.AirlinePreferencesType.
	 *
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType obj, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(obj);
		// The whole airline list, including an empty one, is written by the adapter; the nested
		// Airline methods handle each entry.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_422(obj.getAirlineList(), ctx);
		ctx.popObject();
	}

	/**
	 * Direct marshal method to marshal this instance to a context.
	 *
	 * @param ctx the marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").marshal(this, ctx);
	}

	/**
	 * Test for presence of attributes.
	 *
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Only the refs attribute decides whether attributes are present, since it is the sole
		// attribute of this type.
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * Test for presence of content matching mapping.
	 *
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if present, <code>false</code> if not
	 * @throws JiBXException on error
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Content presence is decided entirely by the adapter test for the airline list elements.
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_16(ctx);
	}

	/**
	 * One airline entry; it has no unmarshal or marshal entry of its own and is read and written
	 * only through the static methods below, called from the adapter.
	 */
	public static class Airline implements Serializable {
		private AirlineIDType airlineID/* element */;
		private String geoIndicatorType/* element */;
		private String flightHaulLength/* element */;
		private String refs/* attr */;
		private PreferenceAttrGroup preferenceAttrGroup/* group */;

		/**
		 * Access method for airlineID.
		 *
		 * @return the current value of airlineID
		 */
		public AirlineIDType getAirlineID() {
			return airlineID;
		}

		/**
		 * Setting method for airlineID.
		 *
		 * @param airlineID the new value for airlineID
		 */
		public void setAirlineID(AirlineIDType airlineID) {
			this.airlineID = airlineID;
		}
		/**
		 * Access method for geoIndicatorType.
		 *
		 * @return the current value of geoIndicatorType
		 */
		public String getGeoIndicatorType() {
			return geoIndicatorType;
		}

		/**
		 * Setting method for geoIndicatorType.
		 *
		 * @param geoIndicatorType the new value for geoIndicatorType
		 */
		public void setGeoIndicatorType(String geoIndicatorType) {
			this.geoIndicatorType = geoIndicatorType;
		}
		/**
		 * Access method for flightHaulLength.
		 *
		 * @return the current value of flightHaulLength
		 */
		public String getFlightHaulLength() {
			return flightHaulLength;
		}

		/**
		 * Setting method for flightHaulLength.
		 *
		 * @param flightHaulLength the new value for flightHaulLength
		 */
		public void setFlightHaulLength(String flightHaulLength) {
			this.flightHaulLength = flightHaulLength;
		}
		/**
		 * Access method for refs.
		 *
		 * @return the current value of refs
		 */
		public String getRefs() {
			return refs;
		}

		/**
		 * Setting method for refs.
		 *
		 * @param refs the new value for refs
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}
		/**
		 * Access method for preferenceAttrGroup.
		 *
		 * @return the current value of preferenceAttrGroup
		 */
		public PreferenceAttrGroup getPreferenceAttrGroup() {
			return preferenceAttrGroup;
		}

		/**
		 * Setting method for preferenceAttrGroup.
		 *
		 * @param preferenceAttrGroup the new value for preferenceAttrGroup
		 */
		public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
			this.preferenceAttrGroup = preferenceAttrGroup;
		}

		/**
		 * Factory method for instances of class com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline.
		 *
		 * @param obj the instance into which values should be inserted (may be null)
		 * @param ctx the unmarshalling context
		 * @return instance having values inserted into fields
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline obj,
			UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes for class com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline.
		 *
		 * @param obj the instance into which values should be inserted
		 * @param ctx the unmarshalling context
		 * @return instance having values from attributes inserted
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setRefs(ctx.attributeText(null, "refs", null));
			// The preference group is built only when one of its attributes is present; otherwise
			// it is set to null, so a group from an earlier read does not survive.
			obj.setPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ?
				PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ctx), ctx)
				: null);
			ctx.popObject();
			return obj;
		}

		/**
		 * Unmarshal content for class com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline.
		 *
		 * @param obj the instance into which values should be inserted
		 * @param ctx the unmarshalling context
		 * @return instance having values from content inserted
		 * @throws JiBXException on error
		 */
		public static com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline obj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			AirlineIDType airlineID = obj.getAirlineID();
			// The airline ID is read through the registered AirlineIDType unmarshaller, with no
			// presence test, so it must come first in the content and cannot be missing.
			obj.setAirlineID((AirlineIDType)(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(airlineID, ctx)));
			// Element order is fixed: GeoIndicatorType and then FlightHaulLength, each optional
			// and set to null when absent.
			obj.setGeoIndicatorType(ctx.parseElementText(null, "GeoIndicatorType", null));
			obj.setFlightHaulLength(ctx.parseElementText(null, "FlightHaulLength", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes for class com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline.
		 *
		 * @param obj instance to be marshalled
		 * @param ctx marshalling context
		 * @throws JiBXException on error
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline obj, MarshallingContext ctx)
			throws JiBXException {
			ctx.pushObject(obj);
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
			// A null group writes no attributes, which matches the null that unmarshalling sets
			// when none of the group's attributes appear.
			if (preferenceAttrGroup != null) {
				PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ctx);
			}
			ctx.popObject();
		}

		/**
		 * Marshal content for class com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline.
		 *
		 * @param obj instance to be marshalled
		 * @param ctx marshalling context
		 * @throws JiBXException on error
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.AirlinePreferencesType.Airline obj, MarshallingContext ctx)
			throws JiBXException {
			ctx.pushObject(obj);
			MarshallingContext mctx = ctx;
			AirlineIDType airlineID = obj.getAirlineID();
			// The ID is marshalled without a null check, unlike the optional elements that follow
			// it.
			ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(airlineID, ctx);
			if (obj.getGeoIndicatorType() != null) {
				// The context returned by element() is kept in mctx, so the next element is
				// written through the same chain.
				mctx = mctx.element(0, "GeoIndicatorType", obj.getGeoIndicatorType());
			}
			if (obj.getFlightHaulLength() != null) {
				mctx.element(0, "FlightHaulLength", obj.getFlightHaulLength());
			}
			ctx.popObject();
		}

	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AirlinePreferencesType";
	}
}
