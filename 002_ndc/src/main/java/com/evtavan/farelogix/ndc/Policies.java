/*
 * Maps a policies XML element that wraps a list of policy entries to and from Java objects through
 * the JiBX runtime. Policies holds the list, and reading and writing the list itself is handed to
 * static methods on JiBX_farelogix_ndcMungeAdapter. Each Policy entry extends PolicyType and adds
 * a default-policy value and a policy-augmentation value. Each Policy handles the superclass's
 * attributes and content first, then these two values in a fixed order. As in the other bound
 * classes, every step pushes its instance onto the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings({"unused","UntrackedBindingClass"})
public class Policies implements Serializable,IUnmarshallable,IMarshallable
{
    
    // Starts as an empty list, so getPolicyList returns a non-null value unless setPolicyList has
    // stored null.
    private List<Policy> policyList = new ArrayList<>();
    
    
    public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    
	// Returns the stored list itself, so changes made through it change this object's contents.
	public List<Policy> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<Policy> policyList) {
        this.policyList = policyList;
    }

    public static Policies JiBX_farelogix_ndc_newinstance_1_0(Policies instance, UnmarshallingContext ictx) throws JiBXException
    {
        if (instance==null) instance = new Policies();
        return instance;
    }

    // Only element content is read; Policies has no attribute step, and no presence test is made
    // here.
    public static Policies JiBX_farelogix_ndc_unmarshal_1_0(Policies instance, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(instance);
        
        List tempValueBean;

		// The current list is handed to the adapter, and the list it returns after unmarshalling
		// is what replaces the field.
		tempValueBean = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getPolicyList(), ctx);
		tempValueBean = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_214(tempValueBean, ctx);
		instance.setPolicyList(tempValueBean);

        ctx.popObject();
        return instance;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) 
			throws JiBXException
	{
		IUnmarshaller un = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Policies");
		// Dispatches through the unmarshaller registered under this class name.
		un.unmarshal(this, ctx);
	}

	@Override
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.Policies";
	}

    public static void JiBX_farelogix_ndc_marshal_1_0(Policies instance, MarshallingContext ctx) throws JiBXException 
    {
        ctx.pushObject(instance);

        List tempValueBean = instance.getPolicyList();
        // The stored list is passed as is; this method writes no wrapper tag of its own around the
        // entries.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_222(tempValueBean, ctx);
		
        ctx.popObject();
    }

	public void marshal(IMarshallingContext ctx)
		throws JiBXException {
		
		// Uses the marshaller registered under the same name that unmarshal uses.
		IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ndc.Policies");
		m.marshal(this, ctx);
		
	}

    
    
    
    /**
     * Value object type for Policy.
     */
    @SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "SameParameterValue", "unused"})
    public static class Policy extends PolicyType implements Serializable
    {
        // Both values are handled by the marshaller and unmarshaller registered for their types,
        // not by inline code.
        private
        PolicyDefaultType
        defaultPolicy
        ;
        private
        PolicyAugmentationType
        policyAugmentation
        ;

        public
        PolicyDefaultType
        getDefaultPolicy() {
            return defaultPolicy;
        }

        public void setDefaultPolicy(
                        PolicyDefaultType
                                defaultPolicy) {
            this.defaultPolicy = defaultPolicy;
        }

        public
        PolicyAugmentationType
        getPolicyAugmentation() {
            return policyAugmentation;
        }

        public void setPolicyAugmentation(
                        PolicyAugmentationType
                                policyAugmentation) {
            this.policyAugmentation = policyAugmentation;
        }

        public static Policy JiBX_farelogix_ndc_newinstance_3_0(Policy instance, UnmarshallingContext ictx) throws JiBXException
        {
            if (instance==null) instance = new Policy();
            return instance;
        }
        // Policy adds no attributes of its own, so only the superclass's attributes are read.
        public static Policy JiBX_farelogix_ndc_unmarshalAttr_3_0(Policy instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(instance);
            
            // unmarshal attribute values for mapped superclass
            PolicyType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
            

            ctx.popObject();
            return instance;
        }

        // Superclass content is read first, then the default policy, then the augmentation.
        // Neither value is guarded by an isPresent test, so the unmarshaller for each type is
        // called every time. Each receives the current value so it can fill it in place.
        public static Policy JiBX_farelogix_ndc_unmarshal_3_0(Policy instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(instance);
            // unmarshal element content values for mapped superclass
            PolicyType.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
            
            
                PolicyDefaultType tempValueBean;
                // direct mapped value
                PolicyDefaultType tempBean = instance.getDefaultPolicy();
                tempValueBean =
                
                    (PolicyDefaultType)
                    
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PolicyDefaultType").unmarshal(tempBean, ctx);
                
            instance.setDefaultPolicy(tempValueBean);
            
                PolicyAugmentationType tempValueBean0;
                // direct mapped value
                PolicyAugmentationType tempBean0 = instance.getPolicyAugmentation();
                tempValueBean0 =
                
                    (PolicyAugmentationType)
                    
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PolicyAugmentationType").unmarshal(tempBean0, ctx);
                
            instance.setPolicyAugmentation(tempValueBean0);
            

            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_3_0(Policy instance, MarshallingContext ctx) throws JiBXException 
        {
            ctx.pushObject(instance);

            // marshal attribute values for mapped superclass
            PolicyType.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
            
            ctx.popObject();
        }

        // Writes in the same order as the read: superclass content, then the default policy, then
        // the augmentation. Each value is passed to its marshaller without a null check.
        public static void JiBX_farelogix_ndc_marshal_3_0(Policy instance, MarshallingContext ctx) throws JiBXException 
        {
            ctx.pushObject(instance);

            // marshal element content values for mapped superclass
            PolicyType.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
            
            
                {
                    PolicyDefaultType tempBean = instance.getDefaultPolicy();
                    
                    (
                        (IMarshallingContext)
                        ctx)
                    
                    .getMarshaller("com.evtavan.farelogix.ndc.PolicyDefaultType").marshal(tempBean, ctx);
                    
                }
			
            
                {
                    PolicyAugmentationType tempBean0 = instance.getPolicyAugmentation();
                    
                    (
                        (IMarshallingContext)
                        ctx)
                    
                    .getMarshaller("com.evtavan.farelogix.ndc.PolicyAugmentationType").marshal(tempBean0, ctx);
                    
                }
			
            
            ctx.popObject();
        }
    }
	public String JiBX_className() {
		// Returns the same class name used for the marshaller and unmarshaller lookups.
		return "com.evtavan.farelogix.ndc.Policies";
	}
}
