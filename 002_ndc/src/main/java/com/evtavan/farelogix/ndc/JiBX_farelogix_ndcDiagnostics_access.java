/*
 * Reads and writes the Diagnostics element for the Diagnostics class through the JiBX runtime.
 * Unlike un-namespaced elements, it is matched by a fixed namespace URI. unmarshal consumes the
 * namespaced start tag, delegates the body to the class's static unmarshal method, and consumes
 * the end tag. marshal writes the tag under namespace index 3, delegates the body to the static
 * marshal method, and closes the tag.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDiagnostics_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDiagnostics_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.Diagnostics")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The namespace must match as well as the local name. A Diagnostics element with no
        // namespace, or with a different one, is reported as absent.
        return ctx.isAt("http://ndc.farelogix.com/aug",
            "Diagnostics");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = com.evtavan.farelogix.ndc.Diagnostics.JiBX_farelogix_ndc_newinstance_1_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.Diagnostics inst = (com.evtavan.farelogix.ndc.Diagnostics)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // The namespace URI here must be the same as the one isPresent checks, or parsing fails on
        // an element that isPresent accepted.
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Diagnostics");
        inst = com.evtavan.farelogix.ndc.Diagnostics.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Diagnostics");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.Diagnostics inst = (com.evtavan.farelogix.ndc.Diagnostics)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // Here index 3, the same index bound to prefix ns1, is used for the element name itself.
        // endTag repeats index 3 so the closing tag matches.
        ctx.startTagNamespaces(3, "Diagnostics", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        com.evtavan.farelogix.ndc.Diagnostics.JiBX_farelogix_ndc_marshal_1_0(
            inst, ctx);
        ctx.endTag(3, "Diagnostics");
        ictx.popNamespaces();
    }
}
