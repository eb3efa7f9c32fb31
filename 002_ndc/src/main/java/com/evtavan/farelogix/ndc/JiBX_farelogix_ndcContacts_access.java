package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding support class.
 */
public class JiBX_farelogix_ndcContacts_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcContacts_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of Contacts.
        if (!clas.equals("com.evtavan.farelogix.ndc.Contacts")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Presence is decided by the element name alone, with no namespace given.
        return ictx.isAt(null, "Contacts");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A fresh instance is made only when the caller passes null; otherwise the given object is
        // reused.
        if (obj == null) obj = Contacts.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        Contacts instance = (Contacts)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.Contacts
        ctx.parsePastStartTag(null, "Contacts");
        // The result of the content step is kept because it may differ from the instance passed
        // in.
        instance = Contacts.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "Contacts");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Namespace push here must be matched by the pop at the end of the method.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Contacts instance = (Contacts)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.Contacts
        ctx.startTagNamespaces(0, "Contacts", new int[] { 3 }, new String[] { "ns1" });
        // Contacts carries no attributes, so the start tag closes before its children are written.
        ctx.closeStartContent();
        Contacts.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "Contacts");
        ictx.popNamespaces();
    }
}
