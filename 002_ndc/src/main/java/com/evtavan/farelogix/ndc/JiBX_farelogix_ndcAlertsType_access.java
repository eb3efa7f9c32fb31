package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds AlertsType to the unqualified element Alerts for both reading and writing. The null ns
 * constant means the element is matched with no namespace.
 */
public class JiBX_farelogix_ndcAlertsType_access implements IUnmarshaller, IMarshaller
{

    /** The URI for the element mapped to the bound class. */
    private static final String ns = null;

    /** The XML element name of the element mapped to the bound class. */
    private static final String ele = "Alerts";

    /**
     * Test whether the given mapping name is the bound class.
     * 
     * @param name mapping name to be tested
     * @return <code>true</code> if it names the bound class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String name) {
        // Only an exact match of the fully qualified class name counts, so a renamed or moved
        // AlertsType stops matching.
        return name.equals("com.evtavan.farelogix.ndc.AlertsType");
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
        
        // Only peeks at the next start tag without consuming input, so a caller can test for an
        // optional element before calling unmarshal.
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
        AlertsType inst1;
        // A caller-supplied instance is filled in place, and a fresh one is built only when none
        // is given.
        if (obj == null) {
            inst1 = AlertsType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        } else {
            // A cast failure here means the caller passed an object of another type than
            // AlertsType.
            inst1 = (AlertsType)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(ns, ele);
        
        // process contained unmarshallers and return result
        inst1 = AlertsType.JiBX_farelogix_ndc_unmarshal_1_0(inst1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(ns, ele);
        // The returned reference comes from the unmarshal helper and may differ from the one
        // passed in, so callers must use the result.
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
        // The cast assumes the runtime's own MarshallingContext, and any other IMarshallingContext
        // fails with ClassCastException.
        MarshallingContext ctx = (MarshallingContext)mctx;
        
        // start marshalling element content
        AlertsType inst1 = (AlertsType)obj;
        // Index 0 writes the tag with no namespace while declaring prefix ns1 for namespace index
        // 3. This element has no attributes, so the start tag is closed at once.
        ctx.startTagNamespaces(0, ele, new int[]{3}, new String[]{"ns1"})
           .closeStartContent();
        
        // process attributes and contained mappings
        AlertsType.JiBX_farelogix_ndc_marshal_1_0(inst1, ctx);
        
        // close out element and custom namespaces
        ctx.endTag(0, ele);
        // Must pair with the push above, or later elements inherit this namespace set. A
        // JiBXException thrown before this line leaves the set pushed.
        mctx.popNamespaces();
    }
}
