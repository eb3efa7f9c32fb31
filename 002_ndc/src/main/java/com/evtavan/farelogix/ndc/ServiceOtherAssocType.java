/*
 * Holds a list of other associations and reads or writes them with the JiBX runtime; each
 * association is a type text with an optional Code attribute plus a reference value. The outer
 * class delegates reading, testing and writing of its list to helper methods on
 * JiBX_farelogix_ndcMungeAdapter. The nested OtherAssociation class reads and writes one entry
 * itself. The outer class implements neither IMarshallable nor IUnmarshallable, so it is reached
 * only through its static methods.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ServiceOtherAssocType implements java.io.Serializable {
	
	private List<OtherAssociation> otherAssociationList;
	
	/**
	 * Get the 'OtherAssociationList' element value.
	 * 
	 * @return value
	 */
	public List<OtherAssociation> getOtherAssociationList() {
		return otherAssociationList;
	}
	
	/**
	 * Set the 'OtherAssociationList' element value.
	 * 
	 * @param otherAssociationList
	 */
	public void setOtherAssociationList(List<OtherAssociation> otherAssociationList) {
		this.otherAssociationList = otherAssociationList;
	}
	
	public ServiceOtherAssocType() {
		otherAssociationList = new ArrayList<>();
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * One association entry: the Type element's text and its Code attribute, followed by a
	 * required ReferenceValue element.
	 */
	public static class OtherAssociation implements java.io.Serializable {
		
		private java.lang.String typeString;
		private java.lang.String typeCode;
		private java.lang.String referenceValue;
		
		/**
		 * Get the 'OtherAssociation-Type' element value.
		 * 
		 * @return value
		 */
		public java.lang.String getTypeString() {
			return typeString;
		}
		
		/**
		 * Set the 'OtherAssociation-Type' element value.
		 * 
		 * @param typeString
		 */
		public void setTypeString(java.lang.String typeString) {
			this.typeString = typeString;
		}
		
		/**
		 * Get the 'Code' attribute value.
		 * 
		 * @return value
		 */
		public java.lang.String getTypeCode() {
			return typeCode;
		}
		
		/**
		 * Set the 'Code' attribute value.
		 * 
		 * @param typeCode
		 */
		public void setTypeCode(java.lang.String typeCode) {
			this.typeCode = typeCode;
		}
		
		/**
		 * Get the 'ReferenceValue' element value.
		 * 
		 * @return value
		 */
		public java.lang.String getReferenceValue() {
			return referenceValue;
		}
		
		/**
		 * Set the 'ReferenceValue' element value.
		 * 
		 * @param referenceValue
		 */
		public void setReferenceValue(java.lang.String referenceValue) {
			this.referenceValue = referenceValue;
		}
		
		public static OtherAssociation JiBX_farelogix_ndc_newinstance_1_0(OtherAssociation obj,
				UnmarshallingContext ictx) throws JiBXException {
			if (obj == null) {
				obj = new OtherAssociation();
			}
			return obj;
		}
		
		public static OtherAssociation JiBX_farelogix_ndc_unmarshal_1_0(OtherAssociation obj,
				UnmarshallingContext ictx) throws JiBXException {
			ictx.pushTrackedObject(obj);
			// These steps must follow document order. The parser stops at the Type start tag so
			// its Code attribute can be read, with a missing Code giving null. It then moves past
			// the tag to read the text, and past the end tag before reading ReferenceValue.
			ictx.parseToStartTag(null, "Type");
			// begin unmarshal attribute(s)
			obj.setTypeCode(ictx.attributeText(null, "Code", null));
			// end of unmarshal attribute(s)
			ictx.parsePastStartTag(null, "Type");
			// unmarshal text content for typeString
			obj.setTypeString(ictx.parseContentText());
			// ReferenceValue has no default, so a missing element makes parseElementText throw
			// JiBXException instead of returning null.
			ictx.parsePastCurrentEndTag(null, "Type");
			// unmarshal text content for referenceValue
			obj.setReferenceValue(ictx.parseElementText(null, "ReferenceValue"));
			ictx.popObject();
			return obj;
		}
		
		public static void JiBX_farelogix_ndc_marshal_1_0(OtherAssociation obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			MarshallingContext ictx = ctx;
			// Opens the Type tag and declares namespace index 3 with the prefix ns1 on it.
			ictx = ictx.startTagNamespaces(0, "Type", new int[] { 3 }, new String[] { "ns1" });
			// add attribute data
			if (obj.getTypeCode() != null) {
				// Code is added only when non-null, so Code A gives Type with Code="A". The type
				// text and ReferenceValue that follow are written unconditionally.
				ictx = ictx.attribute(0, "Code", obj.getTypeCode());
			}
			// marshal element text
			ictx.closeStartContent().content(obj.getTypeString()).endTag(0, "Type");
			// marshal element text
			ctx.element(0, "ReferenceValue", obj.getReferenceValue());
			ctx.popObject();
		}
	}
	
	public static ServiceOtherAssocType JiBX_farelogix_ndc_newinstance_1_0(ServiceOtherAssocType obj,
			UnmarshallingContext ictx) throws JiBXException {
		if (obj == null) {
			obj = new ServiceOtherAssocType();
		}
		return obj;
	}
	
	public static ServiceOtherAssocType JiBX_farelogix_ndc_unmarshal_1_0(ServiceOtherAssocType obj,
			UnmarshallingContext ictx) throws JiBXException {
		ictx.pushTrackedObject(obj);
		// The current list passes through the adapter's newinstance and unmarshal methods, and the
		// list they return replaces it.
		obj.setOtherAssociationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_291(
		 JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherAssociationList(), ictx), ictx));
		ictx.popObject();
		return obj;
	}
	
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_249(ictx);
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0(ServiceOtherAssocType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// Writing is left wholly to the adapter, which receives the list as it stands.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_294(obj.getOtherAssociationList(), ctx);
		ctx.popObject();
	}
}
