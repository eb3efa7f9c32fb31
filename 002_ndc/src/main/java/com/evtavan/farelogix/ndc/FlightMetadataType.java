/*
 * Holds the flight-related metadata fields of an NDC message on top of the inherited
 * metadata-object base, and maps them to and from XML through the JiBX runtime. Unmarshalling
 * first lets the base type read its attributes and leading content. It then reads ActionCode,
 * BindingKey, FlightStatus, Frequency, InstantPurchase, Meals, OnTimePerformance and Remarks in
 * that fixed order, and marshalling writes them in the same order, skipping each null field. Most
 * child types are reached through marshallers and unmarshallers looked up by class name, while the
 * nested Meals wrapper is handled inline. The static test methods let a caller check whether the
 * reader is positioned at any of this type's content before parsing it.
 */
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

public  class FlightMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable
{
	private String actionCode;
	private String bindingKey;
	private FlightStatus flightStatus;
	private Frequency frequency;
	private InstantPurchase instantPurchase;
	private Meals meals;
	private OnTimePerformance onTimePerformance;
	private Remarks remarks;

	public String getActionCode() { return actionCode; }
	public void setActionCode(String actionCode) { this.actionCode = actionCode; }
	public String getBindingKey() { return bindingKey; }
	public void setBindingKey(String bindingKey) { this.bindingKey = bindingKey; }
	public FlightStatus getFlightStatus() { return flightStatus; }
	public void setFlightStatus(FlightStatus flightStatus) { this.flightStatus = flightStatus; }
	public Frequency getFrequency() { return frequency; }
	public void setFrequency(Frequency frequency) { this.frequency = frequency; }
	public InstantPurchase getInstantPurchase() { return instantPurchase; }
	public void setInstantPurchase(InstantPurchase instantPurchase) { this.instantPurchase = instantPurchase; }
	public Meals getMeals() { return meals; }
	public void setMeals(Meals meals) { this.meals = meals; }
	public OnTimePerformance getOnTimePerformance() { return onTimePerformance; }
	public void setOnTimePerformance(OnTimePerformance onTimePerformance) { this.onTimePerformance = onTimePerformance; }
	public Remarks getRemarks() { return remarks; }
	public void setRemarks(Remarks remarks) { this.remarks = remarks; }

	/**
	 * Reuses the object passed in so unmarshalling can fill an existing instance; only a null
	 * argument yields a fresh one.
	 */
	public static FlightMetadataType JiBX_farelogix_ndc_newinstance_2_0(FlightMetadataType obj, UnmarshallingContext ictx) throws JiBXException {
		return ((obj != null) ? obj : new FlightMetadataType());
	}

	/**
	 * Reads attributes only. This type adds none of its own, so it delegates wholly to the base
	 * type while the object is on the context stack.
	 */
	public static FlightMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(FlightMetadataType obj,
		UnmarshallingContext ictx) throws JiBXException {
		ictx.pushTrackedObject(obj);
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
		ictx.popObject();
		return obj;
	}


	/**
	 * Content is consumed strictly in sequence, so an element placed out of order is not picked up
	 * by its setter. Each optional field absent at the reader's position is set to null, so
	 * unmarshalling into a reused object clears values left from an earlier read.
	 */
	public static FlightMetadataType JiBX_farelogix_ndc_unmarshal_2_0(FlightMetadataType obj,
		UnmarshallingContext ictx) throws JiBXException
	{
		ictx.pushObject(obj);
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
		// The trailing null is the value returned when the ActionCode element is absent, which
		// makes the element optional; BindingKey below works the same way.
		obj.setActionCode(ictx.parseElementText(null,"ActionCode",null));
		obj.setBindingKey(ictx.parseElementText(null,"BindingKey",null));
		// isPresent asks the FlightStatus unmarshaller whether its element is at the current
		// position. Only then is the unmarshaller called, and it receives the existing child so
		// that object can be filled in place.
		obj.setFlightStatus(!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightStatus").
			isPresent(ictx) ? null : (FlightStatus)((IUnmarshallingContext)ictx).
			getUnmarshaller("com.evtavan.farelogix.ndc.FlightStatus").unmarshal(obj.getFlightStatus(), ictx));
		obj.setFrequency(!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.Frequency").
			isPresent(ictx) ? null : (Frequency)((IUnmarshallingContext)ictx).
			getUnmarshaller("com.evtavan.farelogix.ndc.Frequency").unmarshal(obj.getFrequency(), ictx));
		obj.setInstantPurchase(!((IUnmarshallingContext)ictx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.InstantPurchase").isPresent(ictx) ? null : (InstantPurchase)
			((IUnmarshallingContext)ictx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.InstantPurchase").unmarshal(obj.getInstantPurchase(), ictx));
		// Meals has no unmarshaller for its own element, so this method consumes the wrapper tags
		// itself and lets Meals parse only the list inside.
		if(((IUnmarshallingContext)ictx).isAt(null,"Meals")) {
			ictx.parsePastStartTag(null,"Meals");
			obj.setMeals((Meals.JiBX_farelogix_ndc_unmarshal_1_0(Meals.JiBX_farelogix_ndc_newinstance_1_0(
				obj.getMeals(),ictx),ictx)));
			// Consumes the Meals end tag so the next presence check sees the following sibling.
			ictx.parsePastCurrentEndTag(null,"Meals");
		} else {
			obj.setMeals((Meals)null);
		}
		obj.setOnTimePerformance(!((IUnmarshallingContext)ictx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.OnTimePerformance").isPresent(ictx) ? null : (OnTimePerformance)
			((IUnmarshallingContext)ictx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.OnTimePerformance").unmarshal(obj.getOnTimePerformance(), ictx));
		obj.setRemarks(!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
			isPresent(ictx) ? null : (Remarks)((IUnmarshallingContext)ictx).
			getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(obj.getRemarks(), ictx));
		// Pops the object pushed at the start; every push in these methods is paired with a pop
		// before returning.
		ictx.popObject();
		return obj;
	}

	/**
	 * Looks up the unmarshaller registered under this class name and fills this instance rather
	 * than creating another.
	 */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.FlightMetadataType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(FlightMetadataType obj,
		MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(obj);
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
		ictx.popObject();
	}

	/**
	 * Base content goes first, then the fields in the same order the unmarshal method expects, so
	 * output that is read back lands in the same fields. A null field writes nothing at all, not
	 * an empty element.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(FlightMetadataType obj,
		MarshallingContext ictx) throws JiBXException {
		ictx.pushObject(obj);
		MarshallingContext ouctx = ictx;
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
		if (obj.getActionCode() != null) {
			ouctx = ouctx.element(0,"ActionCode", obj.getActionCode());
		}
		if (obj.getBindingKey() != null) {
			ouctx.element(0,"BindingKey", obj.getBindingKey());
		}
		if (obj.getFlightStatus() != null) {
			((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.FlightStatus").
				marshal(obj.getFlightStatus(), ictx);
		}
		if (obj.getFrequency() != null) {
			((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.Frequency").
				marshal(obj.getFrequency(), ictx);
		}
		if (obj.getInstantPurchase() != null) {
			((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.InstantPurchase").
				marshal(obj.getInstantPurchase(), ictx);
		}
		// Writes the Meals wrapper tags here, matching the unmarshal side, with Meals writing only
		// its list between them.
		if (obj.getMeals() != null) {
			ictx.startTag(0, "Meals");
			Meals.JiBX_farelogix_ndc_marshal_1_0(obj.getMeals(), ictx);
			ictx.endTag(0, "Meals");
		}
		if (obj.getOnTimePerformance() != null) {
			((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OnTimePerformance").
				marshal(obj.getOnTimePerformance(), ictx);
		}
		if (obj.getRemarks() != null) {
			((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.Remarks").
				marshal(obj.getRemarks(), ictx);
		}
		ictx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").marshal(this, ictx);
	}

	/**
	 * This type has no attributes beyond the base type's, so the base test alone decides.
	 */
	public static  boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ictx) throws JiBXException
	{
		return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ictx);
	}


	/**
	 * True if the base type's content or any one of the eight optional elements is at the current
	 * position. For example, a reader sitting on a Remarks start tag gives true even though every
	 * earlier element is missing.
	 */
	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ictx) throws JiBXException
	{
		return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ictx) || ictx.isAt(null,"ActionCode") || ictx.isAt(
			null,"BindingKey") || ((IUnmarshallingContext)ictx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.FlightStatus").isPresent(ictx) || ((IUnmarshallingContext)ictx).
			getUnmarshaller("com.evtavan.farelogix.ndc.Frequency").isPresent(ictx) || ((IUnmarshallingContext)
			ictx).getUnmarshaller("com.evtavan.farelogix.ndc.InstantPurchase").isPresent(ictx) || ((IUnmarshallingContext)
			ictx).isAt(null,"Meals") || ((IUnmarshallingContext)ictx).getUnmarshaller(
			"com.evtavan.farelogix.ndc.OnTimePerformance").isPresent(ictx) || ((IUnmarshallingContext)ictx).
			getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx);
	}

	/**
	 * Holds the list inside the Meals wrapper element; the wrapper tags themselves are read and
	 * written by FlightMetadataType.
	 */
	public static  class Meals implements Serializable
	{
		/**
		 * Starts as an empty list, so a freshly built instance returns a list rather than null
		 * until a caller sets null.
		 */
		private List<String> mealList = new ArrayList<String>();

		public List<String> getMealList() {
			return mealList;
		}
		public void setMealList(List<String> mealList) {
			this.mealList = mealList;
		}

		public static Meals JiBX_farelogix_ndc_newinstance_1_0(Meals obj, UnmarshallingContext ictx)
			throws JiBXException
		{
			return ((obj != null) ? obj : new Meals());
		}


		/**
		 * Passes the current list to the adapter's newinstance method and stores whatever list the
		 * adapter's unmarshal method returns, so the field is replaced by reference.
		 */
		public static Meals JiBX_farelogix_ndc_unmarshal_1_0(Meals obj,
			UnmarshallingContext ictx) throws JiBXException
		{
			ictx.pushTrackedObject(obj);
			obj.setMealList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_346(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getMealList(),ictx),ictx));
			ictx.popObject();
			return obj;
		}


		public static void JiBX_farelogix_ndc_marshal_1_0(Meals obj,
			MarshallingContext ictx) throws JiBXException {
			ictx.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_346(obj.getMealList(), ictx);
			ictx.popObject();
		}
	}

	/**
	 * Names the binding factory this class belongs to, delimited by vertical bars.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.FlightMetadataType";
	}
}
