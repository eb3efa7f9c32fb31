/*
 * Maps passenger metadata to and from XML through the JiBX runtime, adding one optional NameDetail
 * child element to what MetadataObjectBaseType already handles. Each static hook delegates to the
 * base type first, so inherited attributes and elements always come before NameDetail in both
 * directions. Attribute passes work on the start tag and run before content passes. NameDetail
 * holds three string lists and one string, which are read and written in one fixed element order
 * with help from JiBX_farelogix_ndcMungeAdapter. Every hook pushes its object onto the context's
 * object stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Passenger Metadata
 */
public  class PassengerMetadataType
	extends MetadataObjectBaseType
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds the extra parts of a name: given-name prefixes, title suffixes and surname suffixes as
     * lists, plus one surname prefix. The lists start out empty, but unmarshalling sets a list to
     * null when its test fails, so readers should null-check the lists after a parse.
     */
    public static class NameDetail implements Serializable
    {
        private java.util.List<String> givenNamePrefixList 
            = new java.util.ArrayList<String>();
        private java.util.List<String> titleSuffixList 
            = new java.util.ArrayList<String>();
        private String surnamePrefix;
        private java.util.List<String> surnameSuffixList 
            = new java.util.ArrayList<String>();

        public java.util.List<String> getGivenNamePrefixList() {
            return givenNamePrefixList;
        }

        public void setGivenNamePrefixList(
            java.util.List<String> givenNamePrefixList) {
            this.givenNamePrefixList = givenNamePrefixList;
        }

        public java.util.List<String> getTitleSuffixList() {
            return titleSuffixList;
        }

        public void setTitleSuffixList(java.util.List<String> titleSuffixList) {
            this.titleSuffixList = titleSuffixList;
        }

        public String getSurnamePrefix() {
            return surnamePrefix;
        }

        public void setSurnamePrefix(String surnamePrefix) {
            this.surnamePrefix = surnamePrefix;
        }

        public java.util.List<String> getSurnameSuffixList() {
            return surnameSuffixList;
        }

        public void setSurnameSuffixList(
            java.util.List<String> surnameSuffixList) {
            this.surnameSuffixList = surnameSuffixList;
        }

		/**
		 * Returns the caller's NameDetail when one is passed in, so parsing into an existing
		 * PassengerMetadataType refills that object. A new instance is created only when the
		 * argument is null.
		 */
		public static NameDetail JiBX_farelogix_ndc_newinstance_1_0
			(NameDetail obj, 
			UnmarshallingContext ctx)		throws JiBXException 
    	{
    		if(obj == null)
    			obj = new NameDetail();
    		return obj;
    	}
    
    		
    	/**
    	 * Reads the four children in one fixed order. The parser only moves forward, so this order
    	 * must match the order used by the marshal method below.
    	 */
    	public static NameDetail 
    	JiBX_farelogix_ndc_unmarshal_1_0(NameDetail obj, 
    	UnmarshallingContext ctx)
    		throws JiBXException 
    	{
    		ctx.pushTrackedObject(obj);
    		  
    		// When the adapter's test call returns false, the list is set to null. Otherwise the
    		// current list goes through the adapter's newinstance call and then its unmarshal
    		// call, and the result replaces the field.
    		obj.setGivenNamePrefixList(
    				!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_29(
    	    				ctx)
    		? null :
    		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_30(
    				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
    					obj.getGivenNamePrefixList(), 
    					ctx), 
    				ctx));
    		obj.setTitleSuffixList(
    				!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_30(
    	    				ctx)
    		? null :
    		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_31(
    				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
    					obj.getTitleSuffixList(), 
    					ctx), 
    				ctx));
    		// SurnamePrefix is optional: when the element is absent, this call returns the null
    		// default given as its last argument.
    		obj.setSurnamePrefix(ctx.parseElementText(null, "SurnamePrefix", null));
    		obj.setSurnameSuffixList(
    				!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_31(
    	    				ctx)
    		? null :
    		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_32(
    				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
    					obj.getSurnameSuffixList(), 
    					ctx), 
    				ctx));
    		
    		ctx.popObject();
    		return obj;
    	}
    		
    	/**
    	 * Writes the children in the same order the unmarshal method reads them. A null list or a
    	 * null prefix is skipped, so nothing is written for it. An empty but non-null list is
    	 * still passed to the adapter.
    	 */
    	public static void JiBX_farelogix_ndc_marshal_1_0
    		(NameDetail obj, 
    		MarshallingContext ctx)
    		throws JiBXException 
    	{
    		ctx.pushObject(obj);
    	
    		java.util.List givenNamePrefixList = obj.getGivenNamePrefixList();
    		if(givenNamePrefixList != null) 
    		{
    			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_63
    				(givenNamePrefixList,
    				ctx);
    		}
    		java.util.List titleSuffixList = obj.getTitleSuffixList();
    		if(titleSuffixList != null) 
    		{
    			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_64
    				(titleSuffixList,
    				ctx);
    		}
    		if (obj.getSurnamePrefix() != null)
    			ctx.element(0, "SurnamePrefix",obj.getSurnamePrefix());
    		
    		java.util.List surnameSuffixList = obj.getSurnameSuffixList();
    		if(surnameSuffixList != null) 
    		{
    			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_65
    				(surnameSuffixList,
    				ctx);
    		}
    		
    		ctx.popObject();
    	}
    }

    private NameDetail nameDetail;

	public NameDetail getNameDetail() {
        return nameDetail;
    }

    public void setNameDetail(NameDetail nameDetail) {
        this.nameDetail = nameDetail;
    }

	/**
	 * Follows the same reuse rule as NameDetail: a non-null object is returned unchanged, so
	 * unmarshalling can fill an existing instance.
	 */
	public static PassengerMetadataType JiBX_farelogix_ndc_newinstance_2_0
		(PassengerMetadataType obj, 
		UnmarshallingContext ctx)		throws JiBXException 
	{
		if(obj == null)
			obj = new PassengerMetadataType();
		return obj;
	}

		
	/**
	 * This type adds no attributes of its own, so the attribute pass hands everything to the base
	 * type. It must run while the parser is still on the start tag, before the content pass.
	 */
	public static PassengerMetadataType 
	JiBX_farelogix_ndc_unmarshalAttr_2_0
		(PassengerMetadataType obj, 
		UnmarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushTrackedObject(obj);
		  
		// unmarshal attributes for base object
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
			obj,
			ctx);
		
		ctx.popObject();
		return obj;
	}
			
	public static PassengerMetadataType 
	JiBX_farelogix_ndc_unmarshal_2_0
		(PassengerMetadataType obj, 
		UnmarshallingContext ctx)
		throws JiBXException 
	{
		// Base-class elements are read first, so NameDetail is found only if it comes after them
		// in the input.
		ctx.pushObject(obj);
		 
		// unmarshal superclass fields
		MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(
			obj,
			ctx);
		
		// optional NameDetail element
		if (((IUnmarshallingContext)ctx).isAt(null, "NameDetail")) 
		{
			// The NameDetail wrapper tags are read here. NameDetail's own unmarshal method reads
			// only the children inside them.
			ctx.parsePastStartTag(null, "NameDetail");
			obj.setNameDetail(NameDetail.JiBX_farelogix_ndc_unmarshal_1_0(
    			NameDetail.JiBX_farelogix_ndc_newinstance_1_0(obj.getNameDetail(), 
    				ctx),
				ctx));
			ctx.parsePastCurrentEndTag(null, "NameDetail");
		} 
		else 
		{
			// Clearing the field matters when an existing object is reused. Without this step, a
			// NameDetail from an earlier parse would remain after reading input that has none.
			obj.setNameDetail((NameDetail)null);
			
		}
		
		ctx.popObject();
		return obj;
	}
		
	
	/**
	 * Attributes belong to the start tag, so this pass must be called before the content pass.
	 * Only the base type has attributes to write.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0
		(PassengerMetadataType obj, 
		MarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushObject(obj);
		
		// marshal attributes for base object
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(
			obj,
			ctx);
		
		ctx.popObject();
	}
	
	public static void JiBX_farelogix_ndc_marshal_2_0
		(PassengerMetadataType obj, 
		MarshallingContext ctx)
		throws JiBXException 
	{
		ctx.pushObject(obj);
	
		// marshal superclass fields
		MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(
			obj,
			ctx);
		
		// NameDetail is written only when it is set, which matches the optional read. The wrapper
		// tags are written here, around the child content.
		if (obj.getNameDetail() != null) 
		{
			NameDetail nameDetail = obj.getNameDetail();
			ctx.startTag(0, "NameDetail");
			
			
			NameDetail.JiBX_farelogix_ndc_marshal_1_0
				(nameDetail, 
				ctx);				
			
			ctx.endTag(0, "NameDetail");
		}
		
		ctx.popObject();
	}
	
	
	/**
	 * Looks up the unmarshaller by this class's name string. Renaming or moving the class means
	 * updating this literal together with JiBX_getName, JiBX_className and the marshal lookup.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException 
	{
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerMetadataType").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.PassengerMetadataType";
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException 
	{
		ctx.getMarshaller(
			"com.evtavan.farelogix.ndc.PassengerMetadataType").marshal(this, 
			ctx);
	}
	
	/**
	 * Hands the whole check to the base type's attribute test, since this type defines no
	 * attributes.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_2_0
		(UnmarshallingContext ctx)
		throws JiBXException 
	{
		return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(
			ctx);
		
	}
	
	
	/**
	 * Returns true when the parser is at content that belongs to this type: anything the base
	 * type's test accepts, or a NameDetail element. For input whose only child is NameDetail, the
	 * base check fails and the NameDetail check succeeds.
	 */
	public static boolean JiBX_farelogix_ndc_test_2_0
		(UnmarshallingContext ctx)
		throws JiBXException 
	{
		if(MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(
				ctx)) return true;
		if(((IUnmarshallingContext)ctx).isAt(null, "NameDetail")) return true;
		
		return false;
	}

	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // package list with "|" delimiters
	
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PassengerMetadataType";
	}
}
