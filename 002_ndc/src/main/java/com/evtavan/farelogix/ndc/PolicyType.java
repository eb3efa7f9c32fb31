/*
 * Holds a policy's node list, optional descriptions and metadata, a policy type and a version, and
 * converts them to and from XML through JiBX context calls. Each type has split methods: attribute
 * methods must run while the parser or writer is on the start tag, and content methods run after
 * it, as the Metadata handling below shows. The attribute and content methods of PolicyType and
 * Metadata first chain to their base type (CoreBaseType or MetaBaseType) and then handle their own
 * fields. Nodes is required in both directions. Descriptions and Metadata are written only when
 * non-null and are cleared to null when absent on input. List fields are read and written through
 * JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Complex type for object PolicyType.
 */
public class PolicyType extends CoreBaseType implements Serializable {
	/**
	 * List of nodes attached to this policy.
	 */
	private List<NodePathType> nodeList = new ArrayList<NodePathType>();
	/**
	 * Null when the Descriptions element was absent on input; when null, nothing is marshalled for
	 * it.
	 */
	private Descriptions descriptions;
	/**
	 * Null when the Metadata element was absent on input; when null, no Metadata element is
	 * written.
	 */
	private Metadata metadata;
	/**
	 * Read from the required PolicyType attribute; the attribute-marshalling method writes it
	 * without a null check.
	 */
	private String policyType;
	/**
	 * The version of this policy.
	 */
	private String version;

	/**
	 * Accessor of nodeList.
	 */
	public java.util.List<NodePathType> getNodeList() {
		// Returns the live list, not a copy, so changes made by callers show up in the next
		// marshal.
		return nodeList;
	}

	/**
	 * Mutator of nodeList.
	 */
	public void setNodeList(java.util.List<NodePathType> newVal) {
		// No null check here; the value is passed to the adapter on the next marshal as it stands.
		nodeList = newVal;
	}

	/**
	 * Accessor of descriptions.
	 */
	public Descriptions getDescriptions() {
		return descriptions;
	}

	/**
	 * Mutator of descriptions.
	 */
	public void setDescriptions(Descriptions newVal) {
		descriptions = newVal;
	}

	/**
	 * Accessor of metadata.
	 */
	public Metadata getMetadata() {
		return metadata;
	}

	/**
	 * Mutator of metadata.
	 */
	public void setMetadata(Metadata newVal) {
		metadata = newVal;
	}

	/**
	 * Accessor of policyType.
	 */
	public String getPolicyType() {
		return policyType;
	}

	/**
	 * Mutator of policyType.
	 */
	public void setPolicyType(String newVal) {
		policyType = newVal;
	}

	/**
	 * Accessor of version.
	 */
	public String getVersion() {
		// Null when the optional Version attribute was absent; a null value suppresses the
		// attribute on output.
		return version;
	}

	/**
	 * Mutator of version.
	 */
	public void setVersion(String newVal) {
		version = newVal;
	}

	/**
	 * Names the binding factory class this class takes part in, delimited by vertical bars.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

/**
 * Unmarshalling of attributes.
 */
public static com.evtavan.farelogix.ndc.PolicyType JiBX_farelogix_ndc_unmarshalAttr_2_0
    (com.evtavan.farelogix.ndc.PolicyType instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
    org.jibx.runtime.JiBXException {
    
    // The tracked push lets the context tie this object to the current element; the popObject
    // below must balance it, and an exception skips that pop.
    ctx.pushTrackedObject(instance);
    
    // Base-type attributes are read before this type's own, so they come from the same start tag.
    com.evtavan.farelogix.ndc.CoreBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
    
    // The two-argument attributeText treats PolicyType as required and throws JiBXException when
    // it is missing.
    instance.setPolicyType(ctx.attributeText(null, "PolicyType"));
    // The three-argument form supplies null as the default, so a missing Version leaves the field
    // null instead of failing.
    instance.setVersion(ctx.attributeText(null, "Version", null));
    ctx.popObject();
    
    return instance;
}



/**
 * Unmarshalling of element content.
 */
public static com.evtavan.farelogix.ndc.PolicyType JiBX_farelogix_ndc_unmarshal_2_0
    (com.evtavan.farelogix.ndc.PolicyType instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
    org.jibx.runtime.JiBXException {
    
    // Content unmarshalling assumes the start tag of this element has already been passed, so it
    // reads child elements in schema order: base content, Nodes, Descriptions, Metadata.
    ctx.pushObject(instance);
    
    // chain to parent
    com.evtavan.farelogix.ndc.CoreBaseType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
    
    // Begin field unmarshalling
    // setting value for field nodeList from property NodeList
    ctx.parsePastStartTag(null, "Nodes");
    
    // Nodes has no presence check, so parsePastStartTag throws when the element is missing. The
    // current list goes through the adapter's factory, the adapter fills it from the child
    // elements, and the result replaces nodeList.
    instance.setNodeList((java.util.List<NodePathType>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_207(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getNodeList(), ctx), ctx));
    // The end tag must close Nodes; any unexpected extra content between the items and the end tag
    // fails here.
    ctx.parsePastCurrentEndTag(null, "Nodes");
    // optionally unmarshal field Descriptions
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Descriptions")) {
        // Descriptions has no attributes, so the start tag is consumed right away, before its
        // content is read.
        ctx.parsePastStartTag(null, "Descriptions");
        
        // The current Descriptions, or a new one if it is null, is reused and filled from the
        // element content.
        instance.setDescriptions(com.evtavan.farelogix.ndc.PolicyType.Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.PolicyType.Descriptions.JiBX_farelogix_ndc_newinstance_1_0(instance.getDescriptions(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "Descriptions");
    } else {
        // NullValue == null. Clear the field...
        instance.setDescriptions((com.evtavan.farelogix.ndc.PolicyType.Descriptions)null);
    }
    // optionally unmarshal field Metadata
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Metadata")) {
        // parseToStartTag stops on the start tag without consuming it, so Metadata's attributes
        // can still be read.
        ctx.parseToStartTag(null, "Metadata");
    
        // using new instance method
        instance.setMetadata(com.evtavan.farelogix.ndc.PolicyType.Metadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.PolicyType.Metadata.JiBX_farelogix_ndc_newinstance_2_0(instance.getMetadata(), ctx), ctx));
        // Only after the attributes are read is the start tag passed; reversing these two steps
        // would lose the PolicyCode attribute.
        ctx.parsePastStartTag(null, "Metadata");
        // The instance set by the attribute step is fetched again, so attributes and content land
        // on the same object.
        instance.setMetadata(com.evtavan.farelogix.ndc.PolicyType.Metadata.JiBX_farelogix_ndc_unmarshal_2_0(instance.getMetadata(), ctx));
        ctx.parsePastCurrentEndTag(null, "Metadata");
    } else {
        // NullValue == null. Clear the field...
        instance.setMetadata((com.evtavan.farelogix.ndc.PolicyType.Metadata)null);
    }
    // Balances the push at the start of the method, restoring the enclosing object as current.
    ctx.popObject();
    
    return instance;
}



/**
 * Marshalling of attributes.
 */
public static void JiBX_farelogix_ndc_marshalAttr_2_0
    (com.evtavan.farelogix.ndc.PolicyType instance, org.jibx.runtime.impl.MarshallingContext ctx) throws
    org.jibx.runtime.JiBXException {
    
    // Attribute marshalling must run while the start tag is still open, before any
    // closeStartContent call.
    ctx.pushObject(instance);
    
    // chain to parent
    com.evtavan.farelogix.ndc.CoreBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
    
    // fields to be marshalled as attributes
    org.jibx.runtime.impl.MarshallingContext mCtx0 = ctx.attribute(0, "PolicyType", instance.getPolicyType());
    // Version is only emitted when set, which matches the null default used when reading it.
    if (instance.getVersion() != null) {
        mCtx0.attribute(0, "Version", instance.getVersion());
    }
    
    ctx.popObject();
}



/**
 * Marshalling of element content.
 */
public static void JiBX_farelogix_ndc_marshal_2_0
    (com.evtavan.farelogix.ndc.PolicyType instance, org.jibx.runtime.impl.MarshallingContext ctx) throws
    org.jibx.runtime.JiBXException {
    
    // Callers must have closed this element's start tag already; this writes child elements in the
    // same order the unmarshaller expects them.
    ctx.pushObject(instance);
    
    // chain to parent
    com.evtavan.farelogix.ndc.CoreBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
    
    // Begin field marshalling
    // NodeList
    org.jibx.runtime.impl.MarshallingContext mCtx0 = ctx.startTagNamespaces(0, "Nodes", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
    // Nodes is always written, even with an empty list, because reading it back requires the
    // element. The start tag declares the namespace at index 3 with prefix ns1.
    com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_215(instance.getNodeList(), ctx);
    mCtx0.endTag(0, "Nodes");
    // Skipping a null Descriptions mirrors the unmarshaller, which sets the field to null when the
    // element is absent.
    if (instance.getDescriptions() != null) {
        com.evtavan.farelogix.ndc.PolicyType.Descriptions mObj1 = instance.getDescriptions();
        ctx.startTag(0, "Descriptions");
        com.evtavan.farelogix.ndc.PolicyType.Descriptions.JiBX_farelogix_ndc_marshal_1_0(mObj1, ctx);
        ctx.endTag(0, "Descriptions");
    }
    // Metadata carries attributes, so its start tag is opened with startTagAttributes rather than
    // startTag.
    if (instance.getMetadata() != null) {
        com.evtavan.farelogix.ndc.PolicyType.Metadata mObj1 = instance.getMetadata();
        // handling attributes for Metadata
        ctx.startTagAttributes(0, "Metadata");
        // PolicyCode must be written before closeStartContent, while the tag can still take
        // attributes.
        com.evtavan.farelogix.ndc.PolicyType.Metadata.JiBX_farelogix_ndc_marshalAttr_2_0(mObj1, ctx);
        ctx.closeStartContent();
        // write content for Metadata
        com.evtavan.farelogix.ndc.PolicyType.Metadata.JiBX_farelogix_ndc_marshal_2_0(mObj1, ctx);
        // Closes Metadata after its base content, remarks, encoding scheme and valid periods have
        // been written.
        ctx.endTag(0, "Metadata");
    }
    // End field marshalling
    ctx.popObject();
}



/**
 * Factory method for instance creation.
 */
public static com.evtavan.farelogix.ndc.PolicyType JiBX_farelogix_ndc_newinstance_2_0
    (com.evtavan.farelogix.ndc.PolicyType instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
    org.jibx.runtime.JiBXException {
    
    // Reuses a caller-supplied instance when one exists, so unmarshalling can fill an existing
    // object instead of replacing it.
    if (instance == null) {
        instance = new com.evtavan.farelogix.ndc.PolicyType();
    }
    return instance;
}



/**
 * Check element presence for attributes.
 */
public static boolean JiBX_farelogix_ndc_attrTest_2_0
    (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    
    // True if any attribute that this type or its base reads is present; for example, an element
    // with only Version still counts as a PolicyType.
    return(com.evtavan.farelogix.ndc.CoreBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx) || ctx.hasAttribute(null, "PolicyType") || ctx.hasAttribute(null, "Version"));
}



/**
 * Check element presence for content.
 */
public static boolean JiBX_farelogix_ndc_test_2_0
    (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    
    // True when the parser sits on base content or on any of the three child elements this type
    // reads.
    return(com.evtavan.farelogix.ndc.CoreBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Nodes") || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Descriptions") || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Metadata"));
}


	/**
	 * Metadata associated with the policy.
	 */
	public static class Metadata extends com.evtavan.farelogix.ndc.MetaBaseType implements Serializable {
		/**
		 * Replaced by null on input when no remark items are found, so the default empty list does
		 * not survive an unmarshal without remarks.
		 */
		private java.util.List<com.evtavan.farelogix.ndc.RemarkType> remarkList = new ArrayList<RemarkType>();
		private EncSchemeType encodingScheme;
		/**
		 * Like remarkList, this becomes null after unmarshalling input with no valid period items,
		 * and a null value writes nothing.
		 */
		private java.util.List<CorePeriodGrpType> validPeriodList = new ArrayList<CorePeriodGrpType>();
		/**
		 * Read from the optional PolicyCode attribute of the Metadata element and null when it is
		 * absent.
		 */
		private String policyCode;
	
		/**
		 * Accessor of remarkList.
		 */
		public java.util.List<com.evtavan.farelogix.ndc.RemarkType> getRemarkList() {
			return remarkList;
		}
	
		/**
		 * Mutator of remarkList.
		 */
		public void setRemarkList(java.util.List<com.evtavan.farelogix.ndc.RemarkType> newVal) {
			remarkList = newVal;
		}
	
		/**
		 * Accessor of encodingScheme.
		 */
		public EncSchemeType getEncodingScheme() {
			return encodingScheme;
		}
	
		/**
		 * Mutator of encodingScheme.
		 */
		public void setEncodingScheme(EncSchemeType newVal) {
			encodingScheme = newVal;
		}
	
		/**
		 * Accessor of validPeriodList.
		 */
		public java.util.List<CorePeriodGrpType> getValidPeriodList() {
			return validPeriodList;
		}
	
		/**
		 * Mutator of validPeriodList.
		 */
		public void setValidPeriodList(java.util.List<CorePeriodGrpType> newVal) {
			validPeriodList = newVal;
		}
	
		/**
		 * Accessor of policyCode.
		 */
		public String getPolicyCode() {
			return policyCode;
		}
	
		/**
		 * Mutator of policyCode.
		 */
		public void setPolicyCode(String newVal) {
			policyCode = newVal;
		}
	
	
	public static com.evtavan.farelogix.ndc.PolicyType.Metadata JiBX_farelogix_ndc_newinstance_2_0
	    (com.evtavan.farelogix.ndc.PolicyType.Metadata instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    // Null means nothing to reuse, so a fresh Metadata is made for the attribute step.
	    if (instance == null) {
	        instance = new com.evtavan.farelogix.ndc.PolicyType.Metadata();
	    }
	    return instance;
	}
	
	/**
	 * Unmarshalling of attributes.
	 */
	public static com.evtavan.farelogix.ndc.PolicyType.Metadata JiBX_farelogix_ndc_unmarshalAttr_2_0
	    (com.evtavan.farelogix.ndc.PolicyType.Metadata instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    // This reads only PolicyCode; it does not chain to MetaBaseType for attributes.
	    ctx.pushTrackedObject(instance);
	    
	    // fields to be unmarshalled from attributes
	        instance.setPolicyCode(ctx.attributeText(null, "PolicyCode", null));
	    ctx.popObject();
	    
	    return instance;
	}
	
	
	
	/**
	 * Unmarshalling of element content.
	 */
	public static com.evtavan.farelogix.ndc.PolicyType.Metadata JiBX_farelogix_ndc_unmarshal_2_0
	    (com.evtavan.farelogix.ndc.PolicyType.Metadata instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    // Called by PolicyType after the Metadata start tag is passed; base content is read first.
	    ctx.pushObject(instance);
	    
	    // chain to parent
	    com.evtavan.farelogix.ndc.MetaBaseType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
	    
	    // Begin field unmarshalling
	    // setting optional value for field remarkList from property RemarkList
	    instance.setRemarkList(((!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_210(ctx)) ? null : (java.util.List<com.evtavan.farelogix.ndc.RemarkType>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_211(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getRemarkList(), ctx), ctx)));
	    // optionally unmarshal field EncodingScheme
	    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "EncodingScheme")) {
	        ctx.parseToStartTag(null, "EncodingScheme");
	    
	        instance.setEncodingScheme(com.evtavan.farelogix.ndc.EncSchemeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.EncSchemeType.JiBX_farelogix_ndc_newinstance_1_0(instance.getEncodingScheme(), ctx), ctx));
	        ctx.parsePastStartTag(null, "EncodingScheme");
	        instance.setEncodingScheme(com.evtavan.farelogix.ndc.EncSchemeType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getEncodingScheme(), ctx));
	        ctx.parsePastCurrentEndTag(null, "EncodingScheme");
	    } else {
	        // NullValue == null. Clear the field...
	        instance.setEncodingScheme((com.evtavan.farelogix.ndc.EncSchemeType)null);
	    }
	    // setting optional value for field validPeriodList from property ValidPeriodList
	    instance.setValidPeriodList(((!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_212(ctx)) ? null : (java.util.List<com.evtavan.farelogix.ndc.CorePeriodGrpType>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_213(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getValidPeriodList(), ctx), ctx)));
	    // Each optional part leaves null when absent: the two lists via the adapter tests and
	    // EncodingScheme via the else branch.
	    ctx.popObject();
	    
	    return instance;
	}
	
	
	
	/**
	 * Marshalling of attributes.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0
	    (com.evtavan.farelogix.ndc.PolicyType.Metadata instance, org.jibx.runtime.impl.MarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    ctx.pushObject(instance);
	    
	    // fields to be marshalled as attributes
	    if (instance.getPolicyCode() != null) {
	        // PolicyCode is written only when non-null, matching its null default on input.
	        ctx.attribute(0, "PolicyCode", instance.getPolicyCode());
	    }
	    
	    ctx.popObject();
	}
	
	
	
	/**
	 * Marshalling of element content.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0
	    (com.evtavan.farelogix.ndc.PolicyType.Metadata instance, org.jibx.runtime.impl.MarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    // Writes base content first, then remarks, encoding scheme and valid periods, in the order
	    // the unmarshaller reads them.
	    ctx.pushObject(instance);
	    
	    // chain to parent
	    com.evtavan.farelogix.ndc.MetaBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
	    
	    // Begin field marshalling
	    // optionally marshal field RemarkList
	    java.util.List<com.evtavan.farelogix.ndc.RemarkType> mObj0 = instance.getRemarkList();
	    // A null remark list produces no output, and reading that XML back yields null again.
	    if (mObj0 != null) {
	        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_219(mObj0, ctx);
	    }
	    if (instance.getEncodingScheme() != null) {
	        com.evtavan.farelogix.ndc.EncSchemeType mObj1 = instance.getEncodingScheme();
	        // handling attributes for EncodingScheme
	        ctx.startTagAttributes(0, "EncodingScheme");
	        // As with Metadata itself, the attributes go in before closeStartContent, then the
	        // content follows.
	        com.evtavan.farelogix.ndc.EncSchemeType.JiBX_farelogix_ndc_marshalAttr_1_0(mObj1, ctx);
	        ctx.closeStartContent();
	        // write content for EncodingScheme
	        com.evtavan.farelogix.ndc.EncSchemeType.JiBX_farelogix_ndc_marshal_1_0(mObj1, ctx);
	        ctx.endTag(0, "EncodingScheme");
	    }
	    // optionally marshal field ValidPeriodList
	    java.util.List<com.evtavan.farelogix.ndc.CorePeriodGrpType> mObj3 = instance.getValidPeriodList();
	    // Same null rule as the remark list: nothing is written and nothing is read back.
	    if (mObj3 != null) {
	        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_221(mObj3, ctx);
	    }
	    // End field marshalling
	    ctx.popObject();
	}
	


	}

	/**
	 * Optional descriptions.
	 */
	public static class Descriptions implements Serializable {
		/**
		 * Always filled on input and always written on output; unlike the Metadata lists, it has
		 * no presence test.
		 */
		private java.util.List<LinkDescriptionType> descriptionList = new ArrayList<LinkDescriptionType>();
	
		/**
		 * Accessor of descriptionList.
		 */
		public java.util.List<LinkDescriptionType> getDescriptionList() {
			return descriptionList;
		}
	
		/**
		 * Mutator of descriptionList.
		 */
		public void setDescriptionList(java.util.List<LinkDescriptionType> newVal) {
			descriptionList = newVal;
		}
	
	
	/**
	 * Factory method for instance creation.
	 */
	public static com.evtavan.farelogix.ndc.PolicyType.Descriptions JiBX_farelogix_ndc_newinstance_1_0
	    (com.evtavan.farelogix.ndc.PolicyType.Descriptions instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    // Same reuse rule as the outer factory: keep a supplied instance, otherwise create one.
	    if (instance == null) {
	        instance = new com.evtavan.farelogix.ndc.PolicyType.Descriptions();
	    }
	    return instance;
	}
	
	
	
	/**
	 * Unmarshalling of element content.
	 */
	public static com.evtavan.farelogix.ndc.PolicyType.Descriptions JiBX_farelogix_ndc_unmarshal_1_0
	    (com.evtavan.farelogix.ndc.PolicyType.Descriptions instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    // Runs with the parser already past the Descriptions start tag; the adapter reads the
	    // description items up to the end tag that PolicyType then consumes.
	    ctx.pushTrackedObject(instance);
	    
	    // Begin field unmarshalling
	    // setting value for field descriptionList from property DescriptionList
	    instance.setDescriptionList((java.util.List<LinkDescriptionType>)com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_210(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getDescriptionList(), ctx), ctx));
	    ctx.popObject();
	    
	    return instance;
	}
	
	
	
	/**
	 * Marshalling of element content.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
	    (com.evtavan.farelogix.ndc.PolicyType.Descriptions instance, org.jibx.runtime.impl.MarshallingContext ctx) throws
	    org.jibx.runtime.JiBXException {
	    
	    // Writes only the description items; the caller writes the surrounding Descriptions tags.
	    ctx.pushObject(instance);
	    
	    // Begin field marshalling
	    // marshal field DescriptionList
	    com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_218(instance.getDescriptionList(), ctx);
	    // End field marshalling
	    ctx.popObject();
	}
	

	}
	}
