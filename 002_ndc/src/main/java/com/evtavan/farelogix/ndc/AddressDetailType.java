/*
 * Extends the core address with an optional Directions element that follows the Address element
 * and holds a list of DirectionsType entries. Every reader and writer runs the core type's
 * matching method first and then handles Directions, so the Address element always precedes it.
 * The nested Directions class owns the list and delegates reading and writing its entries to
 * methods of JiBX_farelogix_ndcMungeAdapter, while this class writes and consumes the surrounding
 * Directions tags.
 */
package com.evtavan.farelogix.ndc;

public class AddressDetailType extends com.evtavan.farelogix.ndc.AddressCoreType
	implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	/**
	 * Null means no Directions element; unmarshalling sets it to null when the element is absent.
	 */
	private com.evtavan.farelogix.ndc.AddressDetailType.Directions directions;
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public com.evtavan.farelogix.ndc.AddressDetailType.Directions getDirections()
	{
		return directions;
	}

	public void setDirections(com.evtavan.farelogix.ndc.AddressDetailType.Directions val)
	{
		directions = val;
	}

	//
	// Unmarshalling

	public static com.evtavan.farelogix.ndc.AddressDetailType JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.AddressDetailType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException
	{
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AddressDetailType();
		}

		return obj;
	}

	public static com.evtavan.farelogix.ndc.AddressDetailType JiBX_farelogix_ndc_unmarshalAttr_2_0
		(com.evtavan.farelogix.ndc.AddressDetailType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushTrackedObject(obj);
		com.evtavan.farelogix.ndc.AddressCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ndc.AddressDetailType JiBX_farelogix_ndc_unmarshal_2_0
		(com.evtavan.farelogix.ndc.AddressDetailType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		// Core content comes first, so after this call the parser sits just past the Address end
		// tag, where Directions may appear.
		com.evtavan.farelogix.ndc.AddressCoreType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		// unmarshal optional single value child element
		if (ctx.isAt(null, "Directions")) {
			ctx.parsePastStartTag(null, "Directions");
			// The existing Directions object is reused when present, else a new one is made, and
			// its list is read between the start and end tags.
			obj.setDirections(com.evtavan.farelogix.ndc.AddressDetailType.Directions.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AddressDetailType.Directions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDirections(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Directions");
		} else {
			// Clearing here keeps directions on a reused object from surviving a read whose input
			// has no Directions element.
			obj.setDirections((com.evtavan.farelogix.ndc.AddressDetailType.Directions)null);
		}
		ctx.popObject();
		return obj;
	}

	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressDetailType").unmarshal(this, ictx);
	}

	public java.lang.String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.AddressDetailType";
	}

	//
	// Marshalling

	public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.AddressDetailType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.AddressCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.AddressDetailType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.AddressCoreType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		// Directions is written only when set, with its start and end tags around whatever the
		// list marshaller emits.
		if (obj.getDirections() != null) {
			ctx.startTag(0, "Directions");
			com.evtavan.farelogix.ndc.AddressDetailType.Directions.JiBX_farelogix_ndc_marshal_1_0(obj.getDirections(), ctx);
			ctx.endTag(0, "Directions");
		}
		ctx.popObject();
	}

	public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		ictx.getMarshaller("com.evtavan.farelogix.ndc.AddressDetailType").marshal(this, ictx);
	}

	//
	// Precompiled test methods

	public static boolean JiBX_farelogix_ndc_attrTest_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		// Attributes are the core type's only; this subtype adds none.
		if (com.evtavan.farelogix.ndc.AddressCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
			return true;
		}

		return false;
	}

	public static boolean JiBX_farelogix_ndc_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
		throws org.jibx.runtime.JiBXException
	{
		// Either an Address element or a Directions element at the current position counts as the
		// start of this content.
		if (com.evtavan.farelogix.ndc.AddressCoreType.JiBX_farelogix_ndc_test_1_0(ctx)) {
			return true;
		}
		if (ctx.isAt(null, "Directions")) {
			return true;
		}

		return false;
	}

	public static class Directions implements java.io.Serializable
	{
		/**
		 * Starts as an empty list rather than null, so entries can be added to a new Directions
		 * without a setter call.
		 */
		private java.util.List<DirectionsType> directionList = new java.util.ArrayList<DirectionsType>();

		public java.util.List<DirectionsType> getDirectionList()
		{
			return directionList;
		}

		public void setDirectionList(java.util.List<DirectionsType> val)
		{
			directionList = val;
		}

		//
		// Unmarshalling

		public static com.evtavan.farelogix.ndc.AddressDetailType.Directions JiBX_farelogix_ndc_newinstance_1_0
			(com.evtavan.farelogix.ndc.AddressDetailType.Directions obj,
				org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		{
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.AddressDetailType.Directions();
			}

			return obj;
		}

		public static com.evtavan.farelogix.ndc.AddressDetailType.Directions JiBX_farelogix_ndc_unmarshal_1_0
			(com.evtavan.farelogix.ndc.AddressDetailType.Directions obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
			throws org.jibx.runtime.JiBXException
		{
			ctx.pushTrackedObject(obj);
			// The current list is passed to the adapter's factory method, and the list the
			// adapter's reader returns replaces the field.
			obj.setDirectionList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_171(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDirectionList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		//
		// Marshalling

		public static void JiBX_farelogix_ndc_marshal_1_0
			(com.evtavan.farelogix.ndc.AddressDetailType.Directions obj,
				org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
		{
			ctx.pushObject(obj);
			// Writes only the entries; the caller emits the enclosing Directions tags.
			com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_172(obj.getDirectionList(), ctx);
			ctx.popObject();
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AddressDetailType";
	}
}
