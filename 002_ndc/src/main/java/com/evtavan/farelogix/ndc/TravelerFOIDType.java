/*
 * Binds a traveler's list of FOID entries to XML with JiBX, along with an optional refs attribute.
 * The attribute helpers handle refs alone. The content helpers pass the whole list to
 * JiBX_farelogix_ndcMungeAdapter, which reads and writes the repeated entries. Each entry is the
 * nested FOID type, whose own helpers read and write its Type, ID and Issuer elements in that
 * order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/*
 * JiBX-bound list of traveler FOID entries with an optional refs attribute.
 */
public class TravelerFOIDType implements Serializable{

	private List<FOID> FOIDList; //element list
	private String refs; //attribute
	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * The list starts empty so a new object returns a list rather than null, and the reader has an
	 * existing list to hand to the adapter.
	 */
	public TravelerFOIDType() {
		this.FOIDList = new ArrayList<FOID>();
	}

	public List<FOID> getFOIDList() {
		return this.FOIDList;
	}

	/**
	 * This replaces the list reference outright, so the field becomes the very list the caller
	 * passed.
	 */
	public void setFOIDList(List<FOID> value) {
		this.FOIDList = value;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String value) {
		this.refs = value;
	}

	public static TravelerFOIDType JiBX_farelogix_ndc_newinstance_1_0(TravelerFOIDType value, UnmarshallingContext ctx) throws JiBXException {
		if (value==null) {
			value = new TravelerFOIDType();
		}
		return value;
	}

	/**
	 * refs is the only attribute of this type, so its presence alone decides the answer.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	public static TravelerFOIDType JiBX_farelogix_ndc_unmarshalAttr_1_0(TravelerFOIDType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(value);
		// Because the default is null, a missing refs attribute leaves the field null.
		value.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return value;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TravelerFOIDType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		String refs = value.getRefs();
		if ( refs != null) {
			ctx.attribute(0,"refs",refs);
		}
		ctx.popObject();
	}

	// the FOID collection is handled by the generated munge adapter
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_476(ctx);
	}

	public static TravelerFOIDType JiBX_farelogix_ndc_unmarshal_1_0(TravelerFOIDType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		// The current list goes through the adapter's newinstance and is then filled by the
		// adapter's unmarshal. The list that call returns replaces the field.
		value.setFOIDList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_476(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(value.getFOIDList(), ctx), ctx));
		ctx.popObject();
		return value;
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(TravelerFOIDType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		List<FOID> foidList = value.getFOIDList();
		// The adapter writes the entries from the list as it stands, and this type adds no
		// elements of its own.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_476(foidList, ctx);
		ctx.popObject();
	}

	/*
	 * Single FOID entry: Type and ID elements and an optional Issuer element.
	 */
	public static class FOID implements Serializable {

		private String type; //element
		private String ID; //element
		private String issuer; //element

		public String getType() {
			return this.type;
		}

		public void setType(String value) {
			this.type = value;
		}

		public String getID() {
			return this.ID;
		}

		public void setID(String value) {
			this.ID = value;
		}

		public String getIssuer() {
			return this.issuer;
		}

		public void setIssuer(String value) {
			this.issuer = value;
		}

		/**
		 * An existing entry is reused, and a new FOID is created only when the value is null.
		 */
		public static FOID JiBX_farelogix_ndc_newinstance_1_0(FOID value, UnmarshallingContext ctx) throws JiBXException {
			if (value==null) {
				value = new FOID();
			}
			return value;
		}

		public static FOID JiBX_farelogix_ndc_unmarshal_1_0(FOID value, UnmarshallingContext ctx) throws JiBXException {
			// Type and ID are read with no default, so both are required and must come in this
			// order, followed by an optional Issuer that defaults to null.
			ctx.pushTrackedObject(value);
			String type = ctx.parseElementText(null, "Type");
			value.setType(type);
			String id = ctx.parseElementText(null, "ID");
			value.setID(id);
			String issuer = ctx.parseElementText(null, "Issuer", null);
			value.setIssuer(issuer);
			ctx.popObject();
			return value;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(FOID value, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(value);
			String type = value.getType();
			// Type and ID are written every time, matching the reader, which requires them. Issuer
			// is written only when it is set.
			ctx.element(0,"Type",type);
			String id = value.getID();
			ctx.element(0,"ID",id);
			String issuer = value.getIssuer();
			if ( issuer != null) {
				ctx.element(0,"Issuer",issuer);
			}
			ctx.popObject();
		}

	}

}
