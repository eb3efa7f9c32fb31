/*
 * Holds a list of Policy entries and maps that list to and from XML through the JiBX runtime. Each
 * Policy carries an optional refs attribute and a list of arbitrary DOM elements. The instance
 * methods marshal and unmarshal look up the binding's handler by this class's fully qualified
 * name, and that handler drives the static methods below. Those static methods push the object on
 * the context stack, pass the list through JiBX_farelogix_ndcMungeAdapter, and pop the object, so
 * each push must be matched by a pop.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.w3c.dom.Element;

public class PolicyAugmentationType implements Serializable, IUnmarshallable,
		IMarshallable {
	/**
	 * Starts as an empty ArrayList so unmarshalling can fill an existing list; the setter stores
	 * whatever reference it is given, including null.
	 */
	private List<PolicyAugmentationType.Policy> policyList;
	/**
	 * Names the binding factory this class belongs to, between vertical bars, in the form the JiBX
	 * runtime reads.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public PolicyAugmentationType() {
		policyList = new ArrayList<PolicyAugmentationType.Policy>();
	}

	public List<PolicyAugmentationType.Policy> getPolicyList() {
		return this.policyList;
	}

	public void setPolicyList(List<PolicyAugmentationType.Policy> policy) {
		this.policyList = policy;
	}

	/**
	 * Returns the object passed in, or a new one when it is null, so unmarshalling can either
	 * reuse a caller's object or create one.
	 */
	public static PolicyAugmentationType JiBX_farelogix_ndc_newinstance_1_0(
			PolicyAugmentationType a_, UnmarshallingContext ctx)
			throws JiBXException {
		if (a_ == null) {
			a_ = new PolicyAugmentationType();
		}

		return a_;
	}

	public static PolicyAugmentationType JiBX_farelogix_ndc_unmarshal_1_0(
			PolicyAugmentationType a_, UnmarshallingContext ctx)
			throws JiBXException {
		List<PolicyAugmentationType.Policy> f_policy_;

		ctx.pushTrackedObject(a_);

		f_policy_ = a_.getPolicyList();
		// The list first goes through the adapter's newinstance step and then its unmarshal step;
		// the list that comes back may be a different object, which is why it is stored again
		// through the setter.
		f_policy_ = JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_newinstance_1_0(f_policy_, ctx);
		f_policy_ = JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_unmarshal_1_223(f_policy_, ctx);
		a_.setPolicyList(f_policy_);

		ctx.popObject();
		return a_;
	}

	/**
	 * The lookup key must be the same string that JiBX_getName and JiBX_className return.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PolicyAugmentationType")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.PolicyAugmentationType";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(PolicyAugmentationType a_,
			MarshallingContext ctx) throws JiBXException {
		List<PolicyAugmentationType.Policy> s_policy_;

		ctx.pushObject(a_);

		s_policy_ = a_.getPolicyList();
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_224(
				s_policy_, ctx);

		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PolicyAugmentationType")
				.marshal(this, ctx);
	}

	/**
	 * Reports whether the context is at content this type can read, and leaves that decision
	 * entirely to the adapter.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_test_1_477(ctx);
	}

	public static class Policy implements Serializable {
		/**
		 * The element list is read and written as a unit by the handler registered as
		 * "java.util.List-0", not one element at a time here.
		 */
		private List<Element> anyList;

		private String refs;

		public Policy() {
			anyList = new ArrayList<Element>();
		}

		public List<Element> getAnyList() {
			return this.anyList;
		}

		public void setAnyList(List<Element> any) {
			this.anyList = any;
		}

		public String getRefs() {
			return this.refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		public static PolicyAugmentationType.Policy JiBX_farelogix_ndc_newinstance_1_0(
				PolicyAugmentationType.Policy a_, UnmarshallingContext ctx)
				throws JiBXException {
			if (a_ == null) {
				a_ = new PolicyAugmentationType.Policy();
			}

			return a_;
		}

		public static PolicyAugmentationType.Policy JiBX_farelogix_ndc_unmarshalAttr_1_0(
				PolicyAugmentationType.Policy a_, UnmarshallingContext ctx)
				throws JiBXException {
			String value;

			ctx.pushTrackedObject(a_);

			// With a null default, refs becomes null when the attribute is absent.
			value = ctx.attributeText(null, "refs", null);
			a_.setRefs(value);

			ctx.popObject();
			return a_;
		}

		public static PolicyAugmentationType.Policy JiBX_farelogix_ndc_unmarshal_1_0(
				PolicyAugmentationType.Policy a_, UnmarshallingContext ctx)
				throws JiBXException {
			List<Element> f_any_;

			ctx.pushObject(a_);

			f_any_ = a_.getAnyList();
			f_any_ = (List) ctx.getUnmarshaller("java.util.List-0").unmarshal(
					f_any_, ctx);
			a_.setAnyList(f_any_);

			ctx.popObject();
			return a_;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(
				PolicyAugmentationType.Policy a_, MarshallingContext ctx)
				throws JiBXException {
			String value;

			ctx.pushObject(a_);

			value = a_.getRefs();
			// refs is written only when non-null, so an attribute that was absent on input stays
			// absent on output.
			if (value != null) {
				ctx.attribute(0, "refs", value);
			}

			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(
				PolicyAugmentationType.Policy a_, MarshallingContext ctx)
				throws JiBXException {
			List<Element> s_any_;

			ctx.pushObject(a_);

			s_any_ = a_.getAnyList();
			ctx.getMarshaller("java.util.List-0").marshal(s_any_, ctx);

			ctx.popObject();
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PolicyAugmentationType";
	}
}
