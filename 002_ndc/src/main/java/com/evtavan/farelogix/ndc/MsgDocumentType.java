/*
 * Describes a message document with optional metadata, a name, a reference version, and id and
 * refs attributes, mapped to XML through JiBX. The attribute methods handle id and refs on the
 * enclosing start tag. The content methods read or write the Metadata, Name and ReferenceVersion
 * children in that fixed order, with Metadata delegated to MetaBaseType. Any child or attribute
 * that is absent on input becomes null, and any null field is skipped on output. The instance
 * marshal and unmarshal methods route through the handler the context registers under this class's
 * full name.
 */
package com.evtavan.farelogix.ndc;

public class MsgDocumentType implements java.io.Serializable,
     org.jibx.runtime.IUnmarshallable,org.jibx.runtime.IMarshallable {
    
    private com.evtavan.farelogix.ndc.MetaBaseType metadata;
    private java.lang.String name;
    private java.lang.String referenceVersion;
    private java.lang.String id;
    private java.lang.String refs;
    
    public com.evtavan.farelogix.ndc.MetaBaseType getMetadata() {
        return metadata;
    }
    
    public void setMetadata(com.evtavan.farelogix.ndc.MetaBaseType metadata) {
        this.metadata = metadata;
    }
    
    public java.lang.String getName() {
        return name;
    }
    
    public void setName(java.lang.String name) {
        this.name = name;
    }
    
    public java.lang.String getReferenceVersion() {
        return referenceVersion;
    }
    
    public void setReferenceVersion(java.lang.String referenceVersion) {
        this.referenceVersion = referenceVersion;
    }
    
    public java.lang.String getId() {
        return id;
    }
    
    public void setId(java.lang.String id) {
        this.id = id;
    }
    
    public java.lang.String getRefs() {
        return refs;
    }
    
    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }
    
    private static final java.lang.String PACKAGE_NAME = "com.evtavan.farelogix.ndc";
    private static final java.lang.String CLASS_NAME = "MsgDocumentType";
    
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.MsgDocumentType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.MsgDocumentType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        // Fills a given instance in place; a new object is created only for a null argument.
        if (obj == null) obj = new com.evtavan.farelogix.ndc.MsgDocumentType();
        
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MsgDocumentType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (com.evtavan.farelogix.ndc.MsgDocumentType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
                // attributeText with a null default returns null for a missing id, so absent
                // attributes clear the field.
                obj.setId(ctx.attributeText(null, "id", null));
                
                // Both attributes are read in the same pass while the reader is still on the start
                // tag, before any content is parsed.
                obj.setRefs(ctx.attributeText(null, "refs", null));
                
                ctx.popObject();
                
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MsgDocumentType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.MsgDocumentType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                // A missing Metadata element sets the field to null, so no metadata from an
                // earlier parse survives when an instance is reused.
                if (ctx.isAt(null, "Metadata")) {
                    // Unlike the children of MonthPeriodRepType, Metadata gets no attribute pass;
                    // the reader moves straight past its start tag to the content.
                    ctx.parsePastStartTag(null, "Metadata");
                    // newinstance reuses an existing MetaBaseType when present, and its content
                    // method then reads the inner elements.
                    obj.setMetadata(com.evtavan.farelogix.ndc.MetaBaseType.JiBX_farelogix_ndc_unmarshal_1_0
                     (com.evtavan.farelogix.ndc.MetaBaseType.JiBX_farelogix_ndc_newinstance_1_0(obj.getMetadata(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Metadata");
                } else obj.setMetadata((com.evtavan.farelogix.ndc.MetaBaseType)null);
                
                // Name and ReferenceVersion are read in sequence after Metadata. If
                // ReferenceVersion appears before Name, Name will not be found at this point and
                // ends up null.
                obj.setName(ctx.parseElementText(null, "Name", null));
                obj.setReferenceVersion(ctx.parseElementText(null, "ReferenceVersion", null));
                
        ctx.popObject();
        
        return obj;
    }
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller(PACKAGE_NAME+"."+CLASS_NAME).unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return PACKAGE_NAME+"."+CLASS_NAME;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (com.evtavan.farelogix.ndc.MsgDocumentType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
                if (obj.getId() != null) {
                    ctx.attribute(0, "id", obj.getId());
                }
                
                if (obj.getRefs() != null) {
                    ctx.attribute(0, "refs", obj.getRefs());
                }
                
                ctx.popObject();
                
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.MsgDocumentType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                if (obj.getMetadata() != null) {
                    com.evtavan.farelogix.ndc.MetaBaseType jibx_tMetadata = obj.getMetadata();
                    // A plain startTag is used because no attributes are written for Metadata,
                    // matching the unmarshal side, which reads none.
                    ctx.startTag(0, "Metadata");
                    com.evtavan.farelogix.ndc.MetaBaseType.JiBX_farelogix_ndc_marshal_1_0(jibx_tMetadata, ctx);
                    ctx.endTag(0, "Metadata");
                }
                
                // Each text child is written only when non-null, so an empty document produces no
                // child elements.
                if (obj.getName() != null) {
                    ctx.element(0, "Name", obj.getName());
                }
                
                if (obj.getReferenceVersion() != null) {
                    ctx.element(0, "ReferenceVersion", obj.getReferenceVersion());
                }
                
        ctx.popObject();
        
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller(PACKAGE_NAME+"."+CLASS_NAME).marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                boolean test = false;
                // True if either id or refs is present; the second check runs only when id is
                // missing.
                if (ctx.hasAttribute(null, "id")) test = true;
                else if (ctx.hasAttribute(null, "refs")) test = true;
                
        return test;
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                boolean test = false;
                // True when the reader is on any of the three possible children. Because all are
                // optional, an element holding only ReferenceVersion still counts as this type's
                // content.
                if (ctx.isAt(null, "Metadata")) test = true;
                else if (ctx.isAt(null, "Name")) test = true;
                else if (ctx.isAt(null, "ReferenceVersion")) test = true;
                
        return test;
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MsgDocumentType";
    }
}
