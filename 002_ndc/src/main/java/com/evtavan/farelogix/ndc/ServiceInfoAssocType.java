/*
 * Holds a choice between a bundle reference and service references, and converts it to and from
 * XML through JiBX. choiceSelect records which setter was called first. Calling the other setter
 * later throws IllegalStateException until clearChoiceSelect resets the selection to -1.
 * Unmarshalling tries the bundle reference first and reads service references only when no bundle
 * reference is present, so at most one setter runs per call. Marshalling writes only the field
 * that matches the selection. Both child types are handled by marshallers and unmarshallers looked
 * up by class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The ServiceInfoAssoc type allows for the identification of the specific object that the Service information applies to.
 */
public  class ServiceInfoAssocType implements Serializable
{
    /** constants to support choice construct */
    private int choiceSelect = -1;
    /**
     * These are the values stored in choiceSelect, where -1 means nothing is selected yet.
     */
    private static final int BUNDLE_REFERENCE_CHOICE = 0;
    private static final int SERVICE_REFERENCES_CHOICE = 1;

	/**
	 * Reference used when the Service is bundled
	 */
	private BundleReference bundleReference;
  	/**
	 * References identifying stand alone services
	 */
	private ServiceReferences serviceReferences;
  	
	

	/** general method used to set choice selection */
    private void setChoiceSelect(int choice) {
        // The first setter call fixes the choice. Repeating the same choice is allowed (two
        // setBundleReference calls keep 0), while a different one throws. Setting a null value
        // still counts as a selection.
        if (choiceSelect == -1) {
            choiceSelect = choice;
        } else if (choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /** Method to unset choice field selection. */
    public void clearChoiceSelect() {
        // Only the selector is reset; both fields keep their values. Marshal skips the unselected
        // field because it checks the selection, not just null.
        choiceSelect = -1;
    }
	
	/**
	 * @return true if the bundle reference choice is selected
	 */
	public boolean ifBundleReference() {
		// This reports the selection, not whether the field is non-null: it returns true after
		// setBundleReference(null).
		return choiceSelect == BUNDLE_REFERENCE_CHOICE;
	}  
		
	public BundleReference getBundleReference() {
		return  bundleReference;
	}  
		
	public void setBundleReference(BundleReference bundleReference) {
		// The selector is checked before assignment, so when the call throws, the field is left
		// unchanged.
		setChoiceSelect(BUNDLE_REFERENCE_CHOICE);
		this.bundleReference = bundleReference;
	} 	
	/**
	 * @return true if the service references choice is selected
	 */
	public boolean ifServiceReferences() {
		return choiceSelect == SERVICE_REFERENCES_CHOICE;
	}  
		
	public ServiceReferences getServiceReferences() {
		return  serviceReferences;
	}  
		
	public void setServiceReferences(ServiceReferences serviceReferences) {
		setChoiceSelect(SERVICE_REFERENCES_CHOICE);
		this.serviceReferences = serviceReferences;
	} 	

	
	//
	// Method for unmarshalling details of class com.evtavan.farelogix.ndc.ServiceInfoAssocType
	public static ServiceInfoAssocType
	JiBX_farelogix_ndc_unmarshal_1_0(ServiceInfoAssocType obj,UnmarshallingContext ctx)
		throws JiBXException
	{
		BundleReference bundleReference = null;
		ServiceReferences serviceReferences = null;
		
		ctx.pushTrackedObject(obj); 
		
		// Checking the bundle reference first gives it priority whenever both could start at the
		// current position.
		if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BundleReference").isPresent(ctx)) {
			
			bundleReference = null;
			
			if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BundleReference").isPresent(ctx)) {
				bundleReference = obj.getBundleReference();
				bundleReference = (BundleReference)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BundleReference").unmarshal(bundleReference, ctx);
			}
			// On a reused instance whose selection is service references, this call throws,
			// because the selection is not cleared here.
			obj.setBundleReference(bundleReference);
		} else if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").isPresent(ctx)) {
			
			serviceReferences = null;
			
			if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").isPresent(ctx)) {
				serviceReferences = obj.getServiceReferences();
				serviceReferences = (ServiceReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").unmarshal(serviceReferences, ctx);
			}
			obj.setServiceReferences(serviceReferences);
		} 				
		// If neither child is present, obj comes back unchanged and its selection is untouched.
		ctx.popObject();
		return obj;
		
	}

	//
	// Marshaling method for class com.evtavan.farelogix.ndc.ServiceInfoAssocType
	public static void
	JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.ServiceInfoAssocType obj,
		org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		
		BundleReference bundleReference = null;
		ServiceReferences serviceReferences = null;
		
		
		ctx.pushObject(obj);
		
		// Writes the reference field choiceSelect names, when non-null, in bundle-then-service
		// order.
		if((obj.ifBundleReference() && obj.getBundleReference() != null)) {
				bundleReference = obj.getBundleReference();
				
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BundleReference").marshal(bundleReference, (IMarshallingContext)ctx);
		} 		
		// The selection check keeps an old service reference from being written after
		// clearChoiceSelect and a switch to the bundle choice.
		if((obj.ifServiceReferences() && obj.getServiceReferences() != null)) {
				serviceReferences = obj.getServiceReferences();
				
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceReferences").marshal(serviceReferences, (IMarshallingContext)ctx);
		}
		ctx.popObject();

		
	}

		/**
		 * A null obj gets a fresh instance with no selection; otherwise the existing instance,
		 * with its current selection, is filled.
		 */
		public static ServiceInfoAssocType
	JiBX_farelogix_ndc_newinstance_1_0(ServiceInfoAssocType obj,UnmarshallingContext ctx)
		throws JiBXException
	{
		if (obj == null) obj = new ServiceInfoAssocType();
		return obj;
	}


  	//
	// Test method for element on class com.evtavan.farelogix.ndc.ServiceInfoAssocType
	public static boolean
	JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		boolean done = false;
		
		
		// True when either reference type can begin at the current parse position, in the same
		// order the unmarshal method tries them.
		done = done || ( ( ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BundleReference").isPresent(ctx) ||
		((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").isPresent(ctx) ));
		
		return done;
	}

  
  public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
