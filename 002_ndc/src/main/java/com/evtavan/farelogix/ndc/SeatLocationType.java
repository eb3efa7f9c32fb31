package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

public class SeatLocationType implements java.io.Serializable {

	private String column;

	private Row row;

	private Characteristics characteristics;

	private Associations associations;

	public static final String JiBX_bindingList =
	  "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Get column.
	 * Text for column information.
	 * @return Field value or null if not set.
	 *
	 * @Nullable
	 */
	public String getColumn() {
		return column;
	}

	/**
	 * Set column.
	 * Text for column information.
	 * @param column Value to set.
	 */
	public void setColumn(String column) {
		this.column = column;
	}

	/**
	 * Get row.
	 * @return Field value or null if not set.
	 *
	 * @Nullable
	 */
	public Row getRow() {
		return row;
	}

	/**
	 * Set row.
	 * @param row Value to set.
	 */
	public void setRow(Row row) {
		this.row = row;
	}

	/**
	 * Get characteristics.
	 * Characteristic of the location of a seat in relationship to other locations or sections.
	 * @return Field value or null if not set.
	 *
	 * @Nullable
	 */
	public Characteristics getCharacteristics() {
		return characteristics;
	}

	/**
	 * Set characteristics.
	 * Characteristic of the location of a seat in relationship to other locations or sections.
	 * @param characteristics Value to set.
	 */
	public void setCharacteristics(Characteristics characteristics) {
		this.characteristics = characteristics;
	}

	/**
	 * Get associations.
	 * Container for associations between seats and associated objects (e.g. fares and traveler(s)).
	 * @return Field value or null if not set.
	 *
	 * @Nullable
	 */
	public Associations getAssociations() {
		return associations;
	}

	/**
	 * Set associations.
	 * Container for associations between seats and associated objects (e.g. fares and traveler(s)).
	 * @param associations Value to set.
	 */
	public void setAssociations(Associations associations) {
		this.associations = associations;
	}

	//
	// JiBX unmarshalling support
	//

	public static com.evtavan.farelogix.ndc.SeatLocationType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.SeatLocationType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.SeatLocationType();
		}
		return obj;
	}

	/**
	 * Reads the children in fixed order (Column, Row, Characteristics, Associations); each is
	 * optional, and any child that is absent sets its field to null, replacing whatever the passed
	 * instance held.
	 */
	public static com.evtavan.farelogix.ndc.SeatLocationType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatLocationType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushTrackedObject(obj);
		// The null default makes Column optional: a missing element yields null rather than an
		// exception.
		obj.setColumn(ctx.parseElementText(null, "Column", null));
		if (ctx.isAt(null, "Row")) {
			com.evtavan.farelogix.ndc.SeatLocationType.Row JiBX_381_tmpobj;
			// Row carries its refs attribute on the start tag, so the parser must stop at the
			// start tag, read attributes, and only then move past it into the child content.
			ctx.parseToStartTag(null, "Row");
			// An existing Row on the target is reused and filled in place; a new one is created
			// only when the field is null.
			JiBX_381_tmpobj = obj.getRow();
			JiBX_381_tmpobj = com.evtavan.farelogix.ndc.SeatLocationType.Row.JiBX_farelogix_ndc_newinstance_1_0(JiBX_381_tmpobj, ctx);
			JiBX_381_tmpobj = com.evtavan.farelogix.ndc.SeatLocationType.Row.JiBX_farelogix_ndc_unmarshalAttr_1_0(JiBX_381_tmpobj, ctx);
			ctx.parsePastStartTag(null, "Row");
			JiBX_381_tmpobj = com.evtavan.farelogix.ndc.SeatLocationType.Row.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_381_tmpobj, ctx);
			ctx.parsePastCurrentEndTag(null, "Row");
			obj.setRow(JiBX_381_tmpobj);
		} else {
			// Clears any earlier Row so a reused instance does not keep stale data when the
			// element is missing.
			obj.setRow((com.evtavan.farelogix.ndc.SeatLocationType.Row)null);
		}
		if (ctx.isAt(null, "Characteristics")) {
			com.evtavan.farelogix.ndc.SeatLocationType.Characteristics JiBX_382_tmpobj;
			// Characteristics has no attributes, so the start tag is skipped straight away, unlike
			// Row.
			ctx.parsePastStartTag(null, "Characteristics");
			JiBX_382_tmpobj = obj.getCharacteristics();
			JiBX_382_tmpobj = com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.JiBX_farelogix_ndc_newinstance_1_0(JiBX_382_tmpobj, ctx);
			JiBX_382_tmpobj = com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_382_tmpobj, ctx);
			ctx.parsePastCurrentEndTag(null, "Characteristics");
			obj.setCharacteristics(JiBX_382_tmpobj);
		} else {
			obj.setCharacteristics((com.evtavan.farelogix.ndc.SeatLocationType.Characteristics)null);
		}
		com.evtavan.farelogix.ndc.Associations JiBX_383_tmpobj;
		// Associations is handled by the unmarshaller registered under its class name; isPresent
		// decides from the current element whether it appears at all.
		if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").isPresent(ctx)) {
			JiBX_383_tmpobj = null;
		} else {
			JiBX_383_tmpobj = obj.getAssociations();
			JiBX_383_tmpobj = (com.evtavan.farelogix.ndc.Associations)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal(JiBX_383_tmpobj, ctx);
		}
		obj.setAssociations(JiBX_383_tmpobj);
		ctx.popObject();
		return obj;
	}

	//
	// JiBX marshalling support
	//

	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatLocationType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(obj);
		if (obj.getColumn() != null) {
			ctx.element(0, "Column", obj.getColumn());
		}
		if (obj.getRow() != null) {
			com.evtavan.farelogix.ndc.SeatLocationType.Row JiBX_384_tmpobj;
			JiBX_384_tmpobj = obj.getRow();
			// Start tag is left open so the Row attributes can be written before closeStartContent
			// ends it.
			ctx.startTagAttributes(0, "Row");
			com.evtavan.farelogix.ndc.SeatLocationType.Row.JiBX_farelogix_ndc_marshalAttr_1_0(JiBX_384_tmpobj, ctx);
			ctx.closeStartContent();
			com.evtavan.farelogix.ndc.SeatLocationType.Row.JiBX_farelogix_ndc_marshal_1_0(JiBX_384_tmpobj, ctx);
			ctx.endTag(0, "Row");
		}
		if (obj.getCharacteristics() != null) {
			com.evtavan.farelogix.ndc.SeatLocationType.Characteristics JiBX_385_tmpobj;
			JiBX_385_tmpobj = obj.getCharacteristics();
			ctx.startTag(0, "Characteristics");
			com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.JiBX_farelogix_ndc_marshal_1_0(JiBX_385_tmpobj, ctx);
			ctx.endTag(0, "Characteristics");
		}
		if (obj.getAssociations() != null) {
			com.evtavan.farelogix.ndc.Associations JiBX_386_tmpobj;
			JiBX_386_tmpobj = obj.getAssociations();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(JiBX_386_tmpobj, ctx);
		}
		ctx.popObject();
	}

	/**
	 * True when the parser is positioned at any child this type can start with, so a caller can
	 * tell whether a SeatLocationType is present.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return (ctx.isAt(null, "Column") || ctx.isAt(null, "Row") || ctx.isAt(null, "Characteristics") || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Associations").isPresent(ctx));
	}

	/**
	 * Row number and type plus optional seat data, with a refs attribute on the element itself.
	 */
	public static class Row implements java.io.Serializable {

		private String number;

		private String type;

		private SeatDataType seatData;

		private String refs;

		/**
		 * Get number.
		 * @return Field value or null if not set.
		 */
		public String getNumber() {
			return number;
		}

		/**
		 * Set number.
		 * @param number Value to set.
		 */
		public void setNumber(String number) {
			this.number = number;
		}

		/**
		 * Get type.
		 * @return Field value or null if not set.
		 */
		public String getType() {
			return type;
		}

		/**
		 * Set type.
		 * @param type Value to set.
		 */
		public void setType(String type) {
			this.type = type;
		}

		/**
		 * Get seatData.
		 * @return Field value or null if not set.
		 *
		 * @Nullable
		 */
		public SeatDataType getSeatData() {
			return seatData;
		}

		/**
		 * Set seatData.
		 * @param seatData Value to set.
		 */
		public void setSeatData(SeatDataType seatData) {
			this.seatData = seatData;
		}

		/**
		 * Get refs.
		 * One or more references to the relevant IDs in Seat Map Messages  (this is needed when a single row number  has more than one Row object). Multiple references is used when a location is linked to more than one row or position in a seat map.
		 * @return Field value or null if not set.
		 */
		public String getRefs() {
			return refs;
		}

		/**
		 * Set refs.
		 * One or more references to the relevant IDs in Seat Map Messages  (this is needed when a single row number  has more than one Row object). Multiple references is used when a location is linked to more than one row or position in a seat map.
		 * @param refs Value to set.
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}

		//
		// JiBX unmarshalling support
		//

		public static com.evtavan.farelogix.ndc.SeatLocationType.Row JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Row obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.SeatLocationType.Row();
			}
			return obj;
		}

		/**
		 * Reads only the refs attribute; must run while the parser is still on the Row start tag.
		 */
		public static com.evtavan.farelogix.ndc.SeatLocationType.Row JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Row obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * Number and Type are optional text elements, read in that order before SeatData.
		 */
		public static com.evtavan.farelogix.ndc.SeatLocationType.Row JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Row obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			obj.setNumber(ctx.parseElementText(null, "Number", null));
			obj.setType(ctx.parseElementText(null, "Type", null));
			if (ctx.isAt(null, "SeatData")) {
				SeatDataType JiBX_388_tmpobj;
				ctx.parsePastStartTag(null, "SeatData");
				JiBX_388_tmpobj = obj.getSeatData();
				JiBX_388_tmpobj = SeatDataType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_388_tmpobj, ctx);
				JiBX_388_tmpobj = SeatDataType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_388_tmpobj, ctx);
				ctx.parsePastCurrentEndTag(null, "SeatData");
				obj.setSeatData(JiBX_388_tmpobj);
			} else {
				// Clears any earlier SeatData when the element is absent, so a reused Row holds
				// only what this document contains.
				obj.setSeatData((SeatDataType)null);
			}
			ctx.popObject();
			return obj;
		}

		//
		// JiBX marshalling support
		//

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Row obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Row obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			// element returns the context, so the chain can continue on the returned value; both
			// names refer to the same context here.
			org.jibx.runtime.impl.MarshallingContext mbean_0 = ctx;
			if (obj.getNumber() != null) {
				mbean_0 = mbean_0.element(0, "Number", obj.getNumber());
			}
			if (obj.getType() != null) {
				mbean_0.element(0, "Type", obj.getType());
			}
			if (obj.getSeatData() != null) {
				SeatDataType JiBX_389_tmpobj;
				JiBX_389_tmpobj = obj.getSeatData();
				ctx.startTag(0, "SeatData");
				SeatDataType.JiBX_farelogix_ndc_marshal_1_0(JiBX_389_tmpobj, ctx);
				ctx.endTag(0, "SeatData");
			}
			ctx.popObject();
		}

	}

	/**
	 * Wrapper whose list holds every Characteristic child; the list starts empty but the setter
	 * accepts null.
	 */
	public static class Characteristics implements java.io.Serializable {

		private List<Characteristic> characteristicList = new ArrayList<Characteristic>();

		/**
		 * Get characteristicList.
		 * Unique reference number for the characteristics type.
		 * @return Field value or null if not set.
		 */
		public List<Characteristic> getCharacteristicList() {
			return characteristicList;
		}

		/**
		 * Set characteristicList.
		 * Unique reference number for the characteristics type.
		 * @param characteristicList Value to set.
		 */
		public void setCharacteristicList(List<Characteristic> characteristicList) {
			this.characteristicList = characteristicList;
		}

		//
		// JiBX unmarshalling support
		//

		public static com.evtavan.farelogix.ndc.SeatLocationType.Characteristics JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.SeatLocationType.Characteristics();
			}
			return obj;
		}

		public static com.evtavan.farelogix.ndc.SeatLocationType.Characteristics JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			java.util.List<com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic> JiBX_391_tmpobj;
			// The current list, if any, is handed on so entries can be added to it rather than to
			// a fresh list.
			JiBX_391_tmpobj = obj.getCharacteristicList();
			JiBX_391_tmpobj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(JiBX_391_tmpobj, ctx);
			JiBX_391_tmpobj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_373(JiBX_391_tmpobj, ctx);
			// Replaces the list reference with whatever the adapter returned.
			obj.setCharacteristicList(JiBX_391_tmpobj);
			ctx.popObject();
			return obj;
		}

		//
		// JiBX marshalling support
		//

		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			java.util.List<com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic> JiBX_392_tmpobj;
			JiBX_392_tmpobj = obj.getCharacteristicList();
			// The whole list, including an empty one, is passed to the adapter; a null list set
			// via the setter reaches the adapter as null.
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_374(JiBX_392_tmpobj, ctx);
			ctx.popObject();
		}

		/**
		 * A code-set entry extended with optional remarks; base fields are read and written
		 * through CodesetType.
		 */
		public static class Characteristic extends CodesetType implements java.io.Serializable {

			private Remarks remarks;

			/**
			 * Get remarks.
			 * Remarks associated with the seat characteristics type.
			 * @return Field value or null if not set.
			 *
			 * @Nullable
			 */
			public Remarks getRemarks() {
				return remarks;
			}

			/**
			 * Set remarks.
			 * Remarks associated with the seat characteristics type.
			 * @param remarks Value to set.
			 */
			public void setRemarks(Remarks remarks) {
				this.remarks = remarks;
			}

			//
			// JiBX unmarshalling support
			//

			public static com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				if (obj == null) {
					obj = new com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic();
				}
				return obj;
			}

			public static com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				ctx.pushTrackedObject(obj);
				// Only the inherited attributes are read; this type adds no attributes of its own.
				CodesetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
				ctx.popObject();
				return obj;
			}

			public static com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				ctx.pushObject(obj);
				// Base content comes first, then Remarks, matching the order in the marshal
				// method.
				CodesetType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
				com.evtavan.farelogix.ndc.Remarks JiBX_394_tmpobj;
				if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx)) {
					JiBX_394_tmpobj = null;
				} else {
					JiBX_394_tmpobj = obj.getRemarks();
					JiBX_394_tmpobj = (com.evtavan.farelogix.ndc.Remarks)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(JiBX_394_tmpobj, ctx);
				}
				obj.setRemarks(JiBX_394_tmpobj);
				ctx.popObject();
				return obj;
			}

			//
			// JiBX marshalling support
			//

			public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				ctx.pushObject(obj);
				CodesetType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
				ctx.popObject();
			}

			public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.SeatLocationType.Characteristics.Characteristic obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				ctx.pushObject(obj);
				// Base content is written before Remarks so the output matches the read order.
				CodesetType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
				if (obj.getRemarks() != null) {
					com.evtavan.farelogix.ndc.Remarks JiBX_395_tmpobj;
					JiBX_395_tmpobj = obj.getRemarks();
					ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(JiBX_395_tmpobj, ctx);
				}
				ctx.popObject();
			}

		}

	}

}
