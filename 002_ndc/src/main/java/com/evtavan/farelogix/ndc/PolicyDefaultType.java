/*
 * Maps a list of Policy entries to and from XML through the JiBX runtime, in the same way as the
 * other list-holding types. Each Policy reads and writes, in fixed order, an optional
 * DataPolicyInd boolean, an optional PolicyID, a Type marker that is only present or absent, then
 * either a Description or a PolicyLink, and finally an optional NodePathType. Description and
 * PolicyLink are mutually exclusive: a selector field records which one is set, and setters
 * enforce that only one choice is made. The refs attribute is handled in separate attribute
 * methods from the element content.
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
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PolicyDefaultType implements Serializable, IUnmarshallable,
		IMarshallable {
	/**
	 * Starts as an empty ArrayList; the setter stores the given reference as is.
	 */
	private List<PolicyDefaultType.Policy> policyList;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public PolicyDefaultType() {
		policyList = new ArrayList<PolicyDefaultType.Policy>();
	}

	public List<PolicyDefaultType.Policy> getPolicyList() {
		return this.policyList;
	}

	public void setPolicyList(List<PolicyDefaultType.Policy> policy) {
		this.policyList = policy;
	}

	/**
	 * Returns the given object, or a new one when it is null, so an existing instance can be
	 * filled in place.
	 */
	public static PolicyDefaultType JiBX_farelogix_ndc_newinstance_1_0(PolicyDefaultType a_,
			UnmarshallingContext ctx) throws JiBXException {
		if (a_ == null) {
			a_ = new PolicyDefaultType();
		}

		return a_;
	}

	public static PolicyDefaultType JiBX_farelogix_ndc_unmarshal_1_0(PolicyDefaultType a_,
			UnmarshallingContext ctx) throws JiBXException {
		List<PolicyDefaultType.Policy> f_policy_;

		ctx.pushTrackedObject(a_);

		f_policy_ = a_.getPolicyList();
		f_policy_ = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(f_policy_,
				ctx);
		// The adapter may return a different list than it was given, so the result is stored back
		// through the setter.
		f_policy_ = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_222(f_policy_,
				ctx);
		a_.setPolicyList(f_policy_);

		ctx.popObject();
		return a_;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PolicyDefaultType")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.PolicyDefaultType";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(PolicyDefaultType a_,
			MarshallingContext ctx) throws JiBXException {
		List<PolicyDefaultType.Policy> s_policy_;

		ctx.pushObject(a_);

		s_policy_ = a_.getPolicyList();
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_223(s_policy_,
				ctx);

		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PolicyDefaultType")
				.marshal(this, ctx);
	}

	/**
	 * Whether the context is at readable content is decided entirely by the adapter.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_477(ctx);
	}

	public static class Policy implements Serializable {
		private PolicyLink policyLink;

		private NodePathType nodePath;

		private String refs;

		private Boolean dataPolicyInd;

		private String policyID;

		/**
		 * Records only whether a Type element was present; that element carries no content in this
		 * mapping.
		 */
		private boolean type;

		/**
		 * -1 means no choice is made, 0 means Description and 1 means PolicyLink; the constructor
		 * sets -1.
		 */
		private int choiceSelect;

		private final static int DESCRIPTION_CHOICE = 0;
		private final static int POLICY_LINK_CHOICE = 1;

		private String description;

		public Policy() {
			choiceSelect = -1;
		}

		public Boolean getDataPolicyInd() {
			return this.dataPolicyInd;
		}

		public void setDataPolicyInd(Boolean dataPolicyInd) {
			this.dataPolicyInd = dataPolicyInd;
		}

		public String getPolicyID() {
			return this.policyID;
		}

		public void setPolicyID(String policyID) {
			this.policyID = policyID;
		}

		public boolean ifTypePresent() {
			return type;
		}

		public void flagTypePresent(boolean present) {
			type = present;
		}

		/**
		 * The choice may be set again to the same value, but not changed: after setDescription,
		 * calling setPolicyLink throws IllegalStateException unless clearChoiceSelect is called
		 * first.
		 */
		private void setChoiceSelect(int set) {
			if (choiceSelect == -1) {
				choiceSelect = set;
			} else if (choiceSelect != set) {
				throw (new IllegalStateException(
						"Need to call clearChoiceSelect() before changing existing choice"));
			}
		}

		/**
		 * Resets only the selector; the description and policyLink fields keep their current
		 * values.
		 */
		public void clearChoiceSelect() {
			choiceSelect = -1;
		}

		public boolean ifDescription() {
			return (choiceSelect == DESCRIPTION_CHOICE);
		}

		public String getDescription() {
			return this.description;
		}

		public void setDescription(String description) {
			setChoiceSelect(DESCRIPTION_CHOICE);
			this.description = description;
		}

		public boolean ifPolicyLink() {
			return (choiceSelect == POLICY_LINK_CHOICE);
		}

		public PolicyLink getPolicyLink() {
			return this.policyLink;
		}

		public void setPolicyLink(PolicyLink policyLink) {
			setChoiceSelect(POLICY_LINK_CHOICE);
			this.policyLink = policyLink;
		}

		public NodePathType getNodePath() {
			return this.nodePath;
		}

		public void setNodePath(NodePathType nodePath) {
			this.nodePath = nodePath;
		}

		public String getRefs() {
			return this.refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		public static PolicyDefaultType.Policy JiBX_farelogix_ndc_newinstance_1_0(
				PolicyDefaultType.Policy a_, UnmarshallingContext ctx)
				throws JiBXException {
			if (a_ == null) {
				a_ = new PolicyDefaultType.Policy();
			}

			return a_;
		}

		public static PolicyDefaultType.Policy JiBX_farelogix_ndc_unmarshalAttr_1_0(
				PolicyDefaultType.Policy a_, UnmarshallingContext ctx)
				throws JiBXException {
			String value;

			// refs stays null when the attribute is absent, because the default is null.
			ctx.pushTrackedObject(a_);

			value = ctx.attributeText(null, "refs", null);
			a_.setRefs(value);

			ctx.popObject();
			return a_;
		}

		public static PolicyDefaultType.Policy JiBX_farelogix_ndc_unmarshal_1_0(
				PolicyDefaultType.Policy a_, UnmarshallingContext ctx)
				throws JiBXException {
			String text;
			Boolean f_dataPolicyInd_;
			String f_policyID_;
			boolean f_type_;
			String f_description_;
			PolicyLink f_policyLink_;
			NodePathType f_nodePath_;

			ctx.pushObject(a_);

			// Text is trimmed before conversion, so " true " is read as "true"; when the element
			// is missing, the text is null and the field becomes null, not false.
			text = ctx.parseElementText(null, "DataPolicyInd", null);
			text = WhitespaceConversions.trim(text);
			f_dataPolicyInd_ = text == null ? null : Utility
					.deserializeBoolean(text);
			a_.setDataPolicyInd(f_dataPolicyInd_);

			// The null default makes PolicyID optional; when it is missing, the field is null.
			f_policyID_ = ctx.parseElementText(null, "PolicyID", null);
			a_.setPolicyID(f_policyID_);

			// the first check records whether any Type element is present
			boolean unmarshaltype = true;
			// Skips every Type element in a row, but only the first isAt result is recorded; two
			// Type elements still set the flag to true, and marshalling writes back just one.
			while (true) {
				f_type_ = ((IUnmarshallingContext) ctx).isAt(null, "Type");
				if (unmarshaltype) {
					a_.flagTypePresent(f_type_);
				}
				if (!f_type_) {
					break;
				}
				ctx.parsePastElement(null, "Type");
				unmarshaltype = false;
			}
			// Description is checked first, and PolicyLink is tried only when Description is
			// absent; if neither is present, no setter runs and choiceSelect stays -1.
			if (ctx.isAt(null, "Description")) {

				f_description_ = ctx.parseElementText(null, "Description");
				a_.setDescription(f_description_);
			} else {
				if (((IUnmarshallingContext) ctx).getUnmarshaller(
						"com.evtavan.farelogix.ndc.PolicyLink").isPresent(ctx)) {
					f_policyLink_ = a_.getPolicyLink();
					if (!((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.PolicyLink")
							.isPresent(ctx)) {
						f_policyLink_ = null;
					} else {
						f_policyLink_ = (PolicyLink) ((IUnmarshallingContext) ctx)
								.getUnmarshaller(
										"com.evtavan.farelogix.ndc.PolicyLink")
								.unmarshal(f_policyLink_, ctx);
					}
					a_.setPolicyLink(f_policyLink_);
				}
			}
			// NodePath is optional; when it is absent, null replaces any value the object already
			// held.
			f_nodePath_ = a_.getNodePath();
			if (!((IUnmarshallingContext) ctx).getUnmarshaller(
					"com.evtavan.farelogix.ndc.NodePathType").isPresent(ctx)) {
				f_nodePath_ = null;
			} else {
				f_nodePath_ = (NodePathType) ((IUnmarshallingContext) ctx)
						.getUnmarshaller(
								"com.evtavan.farelogix.ndc.NodePathType")
						.unmarshal(f_nodePath_, ctx);
			}
			a_.setNodePath(f_nodePath_);

			ctx.popObject();
			return a_;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(
				PolicyDefaultType.Policy a_, MarshallingContext ctx)
				throws JiBXException {
			String value;

			ctx.pushObject(a_);

			value = a_.getRefs();
			if (value != null) {
				ctx.attribute(0, "refs", value);
			}

			ctx.popObject();
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(
				PolicyDefaultType.Policy a_, MarshallingContext ctx)
				throws JiBXException {
			String text;
			PolicyLink s_policyLink_;
			NodePathType s_nodePath_;

			ctx.pushObject(a_);

			// Elements are written in the order they are read during unmarshalling, and null
			// fields are left out, so reading this output back does not hit out-of-order elements.
			if (a_.getDataPolicyInd() != null) {
				text = Utility.serializeBoolean(a_.getDataPolicyInd());
				ctx.element(0, "DataPolicyInd", text);
			}
			if (a_.getPolicyID() != null) {
				text = a_.getPolicyID();
				ctx.element(0, "PolicyID", text);
			}
			// Written as an empty element that declares a namespace on its start tag, and only
			// when the presence flag is set.
			if (a_.ifTypePresent()) {
				ctx.startTagNamespaces(0, "Type", new int[] { 3 }, new String[] { "ns1" }).closeStartEmpty();
			}
			// Description is written only when it is the selected choice, regardless of what the
			// policyLink field holds.
			if (a_.ifDescription()) {
				text = a_.getDescription();
				ctx.element(0, "Description", text);
			}
			// Written only when its choice is selected and non-null, like Description.
			if (a_.ifPolicyLink() && a_.getPolicyLink() != null) {
				s_policyLink_ = a_.getPolicyLink();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.PolicyLink")
						.marshal(s_policyLink_, ctx);
			}
			// Written through the NodePathType marshaller only when non-null, which mirrors the
			// optional read.
			if (a_.getNodePath() != null) {
				s_nodePath_ = a_.getNodePath();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.NodePathType")
						.marshal(s_nodePath_, ctx);
			}

			ctx.popObject();
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PolicyDefaultType";
	}
}
