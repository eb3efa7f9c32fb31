/*
 * Holds a list of ContactMetadata entries and maps it to and from XML through JiBX. On reading,
 * the munge adapter first supplies a list to fill, then fills it, and the result is stored back
 * through the setter. On writing, the current list goes straight to the adapter's writer. The
 * instance methods marshal and unmarshal go through the handler registered under this class's
 * name, which can call these static hooks.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

/**
 *	Collection of contact specific metadata
 *  
 */
public  class ContactMetadatas
    implements Serializable,IUnmarshallable,IMarshallable
{
	
	
	/**
	 * Starts as an empty ArrayList so a fresh object yields a list, not null; the setter replaces
	 * it with whatever list it is given, without copying or checking it.
	 */
	private List<ContactMetadata> contactMetadataList = new ArrayList<>();
	public List<ContactMetadata> getContactMetadataList() {
        return contactMetadataList;
    }

    public void setContactMetadataList(List<ContactMetadata> contactMetadataList) {
        this.contactMetadataList = contactMetadataList;
    }
	
	
	
	public static final java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc. 
        ContactMetadatas
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc. 
            ContactMetadatas a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        // Only a null argument creates a new object; a passed one is filled in place.
        if (a_instance == null) {
            a_instance = new com.evtavan.farelogix.ndc.
                ContactMetadatas();
        }
        return a_instance;
    } 
    
    
    public static com.evtavan.farelogix.ndc. 
        ContactMetadatas
        JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.
            ContactMetadatas a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
    	ctx.pushTrackedObject(a_instance);
    	// The current list goes to the adapter's newinstance step first, then the filled list from
    	// the adapter's reader replaces the field, so the getter sees the read entries afterwards.
    	a_instance.setContactMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_306(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getContactMetadataList(), ctx), ctx));
        ctx.popObject();
        return a_instance;
    } 
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext arg0) 
        throws org.jibx.runtime.JiBXException {
        // Keyed by the same class-name string that JiBX_getName returns.
        org.jibx.runtime.IUnmarshaller marshaller_ = 
            arg0.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadatas");
        marshaller_.unmarshal(this, arg0);
    } 
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ContactMetadatas";
    } 
    
    
    
    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc. 
            ContactMetadatas a_instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // Writes whatever list the getter returns at this moment, handing it to the adapter
        // without copying.
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_307(a_instance.getContactMetadataList(), ctx);
        ctx.popObject();
    } 
    
    public void marshal(org.jibx.runtime.IMarshallingContext arg0) 
        throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.IMarshaller marshaller_ = 
            arg0.getMarshaller("com.evtavan.farelogix.ndc.ContactMetadatas");
        marshaller_.marshal(this, arg0);
    } 
    
	/**
	 * Returns the same name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ContactMetadatas";
	}
}
