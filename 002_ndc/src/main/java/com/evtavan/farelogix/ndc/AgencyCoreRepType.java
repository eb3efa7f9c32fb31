/*
 * Extends the seller representation with three optional child elements, OtherIDs, PseudoCity and
 * IATA_Number, which are read and written in that fixed order after the base type's content. The
 * attribute methods only delegate to the base, because this level adds no attributes. Reading sets
 * a field to null when its element is absent, and writing leaves out any element whose field is
 * null. The nested OtherIDs holds a list of OtherID entries, each a text value with optional refs
 * and Description attributes. PseudoCity is a text value with an optional Owner attribute.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AgencyCoreRepType extends SellerCoreRepType implements Serializable {

	private OtherIDs otherIDs;

	private PseudoCity pseudoCity;

	/**
	 * Text of the IATA_Number element; null when that element is absent.
	 */
	private String iATANumber;

	public OtherIDs getOtherIDs() {
		return otherIDs;
	}

	public void setOtherIDs(OtherIDs otherIDs) {
		this.otherIDs = otherIDs;
	}

	public PseudoCity getPseudoCity() {
		return pseudoCity;
	}

	public void setPseudoCity(PseudoCity pseudoCity) {
		this.pseudoCity = pseudoCity;
	}

	public String getIATANumber() {
		return iATANumber;
	}

	public void setIATANumber(String iATANumber) {
		this.iATANumber = iATANumber;
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Runs the base type's attribute reader with this object pushed as current; this subclass
	 * reads no attributes of its own.
	 */
	public static AgencyCoreRepType JiBX_farelogix_ndc_unmarshalAttr_4_0(AgencyCoreRepType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		SellerCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_3_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	/**
	 * The base content must be consumed first, because each isAt check below only tests the
	 * element the parser is on now. The three optional elements are then expected in the order
	 * OtherIDs, PseudoCity, IATA_Number, and one that arrives out of that order is not picked up
	 * by these checks.
	 */
	public static AgencyCoreRepType JiBX_farelogix_ndc_unmarshal_4_0(AgencyCoreRepType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		SellerCoreRepType.JiBX_farelogix_ndc_unmarshal_3_0(obj, ctx);
		if (((IUnmarshallingContext)ctx).isAt(null, "OtherIDs")) {
			// OtherIDs has no attributes, so the parser moves straight past its start tag.
			ctx.parsePastStartTag(null, "OtherIDs");
			obj.setOtherIDs(OtherIDs.JiBX_farelogix_ndc_unmarshal_1_0(OtherIDs.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherIDs(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "OtherIDs");
		} else {
			// Clearing the field matters when an existing instance is reused: an old value must
			// not survive a read in which the element is missing.
			obj.setOtherIDs((OtherIDs)null);
		}
		if (((IUnmarshallingContext)ctx).isAt(null, "PseudoCity")) {
			// Stopping on the start tag first lets the Owner attribute be read before the parser
			// steps into the text content.
			ctx.parseToStartTag(null, "PseudoCity");
			obj.setPseudoCity(PseudoCity.JiBX_farelogix_ndc_unmarshalAttr_1_0(PseudoCity.JiBX_farelogix_ndc_newinstance_1_0(obj.getPseudoCity(), ctx), ctx));
			ctx.parsePastStartTag(null, "PseudoCity");
			obj.setPseudoCity(PseudoCity.JiBX_farelogix_ndc_unmarshal_1_0(obj.getPseudoCity(), ctx));
			ctx.parsePastCurrentEndTag(null, "PseudoCity");
		} else {
			obj.setPseudoCity((PseudoCity)null);
		}
		// With a null default, an absent IATA_Number gives null instead of failing.
		obj.setIATANumber(ctx.parseElementText(null, "IATA_Number", null));
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_4_0(AgencyCoreRepType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		SellerCoreRepType.JiBX_farelogix_ndc_marshalAttr_3_0(obj, ctx);
		ctx.popObject();
	}

	/**
	 * Writes the elements in the order the reader expects, base content first. For example, an
	 * object whose only extra field is an IATA number of 12345678 produces the base content
	 * followed by one IATA_Number element.
	 */
	public static void JiBX_farelogix_ndc_marshal_4_0(AgencyCoreRepType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		SellerCoreRepType.JiBX_farelogix_ndc_marshal_3_0(obj, ctx);
		if(obj.getOtherIDs() != null) {
			OtherIDs a_obj1 = obj.getOtherIDs();
			ctx.startTag(0, "OtherIDs");
			OtherIDs.JiBX_farelogix_ndc_marshal_1_0(a_obj1, ctx);
			ctx.endTag(0, "OtherIDs");
		}
		if(obj.getPseudoCity() != null) {
			PseudoCity a_obj2 = obj.getPseudoCity();
			// The start tag stays open here so the Owner attribute can be added before
			// closeStartContent ends it.
			ctx.startTagAttributes(0, "PseudoCity");
			PseudoCity.JiBX_farelogix_ndc_marshalAttr_1_0(a_obj2, ctx);
			ctx.closeStartContent();
			PseudoCity.JiBX_farelogix_ndc_marshal_1_0(a_obj2, ctx);
			ctx.endTag(0, "PseudoCity");
		}
		if(obj.getIATANumber() != null) {
			ctx.element(0, "IATA_Number", obj.getIATANumber());
		}
		ctx.popObject();
	}

	public static AgencyCoreRepType JiBX_farelogix_ndc_newinstance_4_0(AgencyCoreRepType a_instance, UnmarshallingContext ctx)
		throws JiBXException {

		if(a_instance == null) {
			a_instance = new AgencyCoreRepType();
		}
		return a_instance;
	}

	/**
	 * This type adds no attributes, so whether attributes are present is decided entirely by the
	 * base.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_4_0(UnmarshallingContext ctx) throws JiBXException {
		return SellerCoreRepType.JiBX_farelogix_ndc_attrTest_3_0(ctx);
	}

	/**
	 * True if the parser is on anything this type can begin with: the base content or any of the
	 * three optional elements.
	 */
	public static boolean JiBX_farelogix_ndc_test_4_0(UnmarshallingContext ctx) throws JiBXException {
		return (SellerCoreRepType.JiBX_farelogix_ndc_test_3_0(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "OtherIDs") || ((IUnmarshallingContext)ctx).isAt(null, "PseudoCity") || ((IUnmarshallingContext)ctx).isAt(null, "IATA_Number"));
	}

	public static class OtherIDs implements Serializable {

		/**
		 * Starts as an empty list, so a fresh instance returns a list rather than null until the
		 * setter replaces it.
		 */
		private List<OtherID> otherIDList = new ArrayList<OtherID>();

		public List<OtherID> getOtherIDList() {
			return otherIDList;
		}

		public void setOtherIDList(List<OtherID> otherIDList) {
			this.otherIDList = otherIDList;
		}

		public static OtherIDs JiBX_farelogix_ndc_newinstance_1_0(OtherIDs a_instance, UnmarshallingContext ctx) throws JiBXException {

			if(a_instance == null) {
				a_instance = new OtherIDs();
			}
			return a_instance;
		}

		public static OtherIDs JiBX_farelogix_ndc_unmarshal_1_0(OtherIDs obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// The current list goes through the adapter's newinstance and unmarshal calls, and
			// whatever they return replaces the field.
			obj.setOtherIDList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_205(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherIDList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(OtherIDs obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_205(obj.getOtherIDList(), ctx);
			ctx.popObject();
		}

		public static class OtherID implements Serializable {

			private String string;

			private String refs;

			private String description;

			public String getString() {
				return string;
			}

			public void setString(String string) {
				this.string = string;
			}

			public String getRefs() {
				return refs;
			}

			public void setRefs(String refs) {
				this.refs = refs;
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public static OtherID JiBX_farelogix_ndc_newinstance_1_0(OtherID a_instance, UnmarshallingContext ctx) throws JiBXException {

				if(a_instance == null) {
					a_instance = new OtherID();
				}
				return a_instance;
			}

			/**
			 * Both attributes are optional; a missing one is stored as null.
			 */
			public static OtherID JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherID obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				obj.setRefs(ctx.attributeText(null, "refs", null));
				obj.setDescription(ctx.attributeText(null, "Description", null));
				ctx.popObject();
				return obj;
			}

			public static OtherID JiBX_farelogix_ndc_unmarshal_1_0(OtherID obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				obj.setString(ctx.parseContentText());
				ctx.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherID obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				MarshallingContext a_ctx1 = ctx;
				if(obj.getRefs() != null) {
					// The context returned by attribute is kept and then used for the Description
					// attribute.
					a_ctx1 = a_ctx1.attribute(0, "refs", obj.getRefs());
				}
				if(obj.getDescription() != null) {
					a_ctx1.attribute(0, "Description", obj.getDescription());
				}
				ctx.popObject();
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(OtherID obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}
	}

	public static class PseudoCity implements Serializable {

		private String string;

		private String owner;

		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}

		public String getOwner() {
			return owner;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}

		public static PseudoCity JiBX_farelogix_ndc_newinstance_1_0(PseudoCity a_instance, UnmarshallingContext ctx) throws JiBXException {

			if(a_instance == null) {
				a_instance = new PseudoCity();
			}
			return a_instance;
		}

		/**
		 * Stores null when the optional Owner attribute is absent.
		 */
		public static PseudoCity JiBX_farelogix_ndc_unmarshalAttr_1_0(PseudoCity obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setOwner(ctx.attributeText(null, "Owner", null));
			ctx.popObject();
			return obj;
		}

		public static PseudoCity JiBX_farelogix_ndc_unmarshal_1_0(PseudoCity obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(PseudoCity obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if(obj.getOwner() != null) {
				ctx.attribute(0, "Owner", obj.getOwner());
			}
			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(PseudoCity obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
		}
	}
}
