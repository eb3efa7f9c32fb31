package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds AliasCVV to element AliasCVV in the aug namespace, unlike its unqualified siblings.
 */
public class JiBX_farelogix_ndcAliasCVV_access implements IUnmarshaller, IMarshaller
{

    /** The URI for the element mapped to the bound class. */
    private static final String ns = "http://ndc.farelogix.com/aug";

    /** The XML element name of the element mapped to the bound class. */
    private static final String ele = "AliasCVV";

    /**
     * Test whether the given mapping name is the bound class.
     * 
     * @param name mapping name to be tested
     * @return <code>true</code> if it names the bound class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String name) {
        // Only the exact fully qualified class name AliasCVV matches, and a null name throws
        // NullPointerException.
        return name.equals("com.evtavan.farelogix.ndc.AliasCVV");
    }

    /**
     * Test whether an element is present at the current unmarshalling
     * location.
     * 
     * @param ictx unmarshalling context
     * @return <code>true</code> if element next in input, <code>false</code>
     * if not
     * @exception JiBXException on error in unmarshalling process
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Matches on both namespace and local name, so an AliasCVV element without the aug
        // namespace is not seen as present.
        return ictx.isAt(ns, ele);
    }

    /**
     * Unmarshal the element as an object instance.
     * 
     * @param obj existing object instance (if any)
     * @param ictx unmarshalling context
     * @return instance of bound class, containing unmarshalled data from
     * input
     * @exception JiBXException on error in unmarshalling process
     */
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        // create the return object
        AliasCVV inst1;
        // A caller-supplied instance is reused, and a new one is created only when none is given.
        if (obj == null) {
            inst1 = AliasCVV.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        } else {
            // A cast failure here means the caller passed an object that is not an AliasCVV.
            inst1 = (AliasCVV)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(ns, ele);
        
        // process contained unmarshallers and return result
        inst1 = AliasCVV.JiBX_farelogix_ndc_unmarshal_1_0(inst1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(ns, ele);
        // The helper may return a different instance, so callers should keep the returned value.
        return inst1;
    }

    /**
     * Marshal the element from an object instance.
     * 
     * @param obj instance of bound class
     * @param mctx marshalling context
     * @exception JiBXException on error in marshalling process
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        // push custom namespace set
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        // The cast requires the runtime's concrete MarshallingContext.
        MarshallingContext ctx = (MarshallingContext)mctx;
        
        // start marshalling element content
        AliasCVV inst1 = (AliasCVV)obj;
        // Namespace index 3 is both the element's own namespace and the one declared as ns1, so
        // the tag is written prefixed. The end tag below must use the same index.
        ctx.startTagNamespaces(3, ele, new int[]{3}, new String[]{"ns1"})
           .closeStartContent();
        
        // process attributes and contained mappings
        AliasCVV.JiBX_farelogix_ndc_marshal_1_0(inst1, ctx);
        
        // close out element and custom namespaces
        ctx.endTag(3, ele);
        // Balances the push at the start of this method, but it is skipped if marshalling throws.
        mctx.popNamespaces();
    }
}
