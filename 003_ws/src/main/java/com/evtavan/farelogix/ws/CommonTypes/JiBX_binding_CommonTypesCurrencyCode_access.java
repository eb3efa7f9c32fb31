/*
 * Converts between CurrencyCode objects and an unqualified CurrencyCode element that has both
 * attributes and content, using JiBX. unmarshal stops on the start tag so the attribute helper can
 * read it, then moves inside for the content helper and ends past the end tag. marshal opens the
 * tag for attributes, writes them, closes the start tag and writes content before ending the
 * element. Creation, attributes and content all go through CurrencyCode's _2_0 helpers, so those
 * three must stay in step with this class.
 */
package com.evtavan.farelogix.ws.CommonTypes;

public class JiBX_binding_CommonTypesCurrencyCode_access
    implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        return ictx.isAt(null, "CurrencyCode");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.CurrencyCode inst;
        
        // A null argument gets a fresh CurrencyCode from the _2_0 factory helper; a non-null one
        // is reused and filled in place.
        if (obj == null) {
            obj = CurrencyCode.JiBX_binding_CommonTypes_newinstance_2_0(null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        inst = (com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)obj;
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parseToStartTag(null, "CurrencyCode");
        
        // trying attribute unmarshalling
        
        inst = CurrencyCode.JiBX_binding_CommonTypes_unmarshalAttr_2_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        // trying element unmarshalling
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastStartTag(null, "CurrencyCode");
        
        // The attributes were consumed while the parser sat on the start tag. This helper reads
        // only the child content, leaving the parser at the element's own end tag, which the next
        // call expects.
        inst = CurrencyCode.JiBX_binding_CommonTypes_unmarshal_2_0(inst, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "CurrencyCode");
        
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
            throws org.jibx.runtime.JiBXException {
        
        com.evtavan.farelogix.ws.CommonTypes.CurrencyCode inst;
        
        // The pushed namespaces come from the CommonTypes factory; the pop at the end of the
        // method restores whatever set the caller had.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        inst = (com.evtavan.farelogix.ws.CommonTypes.CurrencyCode)obj;
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).startTagAttributes(0,
            "CurrencyCode");
        
        // start attribute marshalling
        
        CurrencyCode.JiBX_binding_CommonTypes_marshalAttr_2_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        ((org.jibx.runtime.impl.MarshallingContext)mctx).closeStartContent();
        
        // start marshalling CurrencyCode
        CurrencyCode.JiBX_binding_CommonTypes_marshal_2_0(inst, (org.jibx.runtime.impl.MarshallingContext)mctx);
        
        // end marshalling CurrencyCode
        
        ((org.jibx.runtime.impl.MarshallingContext)mctx).endTag(0, "CurrencyCode");
        mctx.popNamespaces();
    }
    
    /**
     * True only for the CurrencyCode mapping name; any other name is not an extension of this
     * mapping.
     */
    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode");
    }
}
