/*
 * Models an offer as a list of entries, each holding exactly one of five metadata kinds, and
 * converts it to and from XML through the JiBX runtime. Offer reads and writes its whole list by
 * handing it to JiBX_farelogix_ndcMungeAdapter, while the nested OfferInner class reads or writes
 * a single entry. Inside an entry, an integer selector records which kind is held. Each setter
 * fixes that selector the first time it is called, and marshalling writes only the kind the
 * selector names. The selector must be cleared before a different kind can be stored in the same
 * entry.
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

/**
 * The public unmarshal and marshal methods look up the runtime's registered handler for this class
 * name and pass this object to it, and that handler uses the static methods below.
 */
public class Offer implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Starts as an empty list rather than null, and this list is what the unmarshal method passes
	 * to the adapter's newinstance method.
	 */
	private List<OfferInner> offerList = new ArrayList<OfferInner>();

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public List<OfferInner> getOfferList() {
		return offerList;
	}

	public void setOfferList(List<OfferInner> offerList) {
		this.offerList = offerList;
	}

	/**
	 * One list entry, a choice among five metadata kinds, tracked by offerListSelect.
	 */
	static public class OfferInner implements Serializable {
		/**
		 * -1 means no kind is chosen yet, and 0 to 4 match the choice constants below.
		 */
		private int offerListSelect = -1;

		private final static int DISCLOSURE_METADATAS_CHOICE = 0;

		private final static int OFFER_METADATAS_CHOICE = 1;

		private final static int OFFER_INSTRUCTION_METADATAS_CHOICE = 2;

		private final static int OFFER_PENALTY_METADATAS_CHOICE = 3;

		private final static int OFFER_TERMS_METADATAS_CHOICE = 4;

		private DisclosureMetadatas disclosureMetadatas;

		private OfferMetadatas offerMetadatas;

		private OfferInstructionMetadatas offerInstructionMetadatas;

		private OfferPenaltyMetadatas offerPenaltyMetadatas;

		private OfferTermsMetadatas offerTermsMetadatas;

		/**
		 * Locks in the first kind chosen, and setting the same kind again is allowed. For example,
		 * with the selector at -1, setOfferMetadatas sets it to 1, and a later
		 * setOfferTermsMetadatas throws IllegalStateException because 4 differs from 1.
		 */
		private void setOfferListSelect(int itemIndex) {
			if (offerListSelect == -1) {
				offerListSelect = itemIndex;
			} else if (offerListSelect != itemIndex) {
				throw new IllegalStateException(
						"Need to call clearOfferListSelect() before changing existing choice");
			}
		}

		/**
		 * Resets only the selector. Earlier field values stay, but marshalling writes only the
		 * field the selector names.
		 */
		public void clearOfferListSelect() {
			offerListSelect = -1;
		}

		/**
		 * Reports only the selector, not whether the field holds a value, so this can be true
		 * while the getter returns null.
		 */
		public boolean ifDisclosureMetadatas() {
			return offerListSelect == DISCLOSURE_METADATAS_CHOICE;
		}

		public DisclosureMetadatas getDisclosureMetadatas() {
			return disclosureMetadatas;
		}

		public void setDisclosureMetadatas(
				DisclosureMetadatas disclosureMetadatas) {
			// The selector is set even when the argument is null. Such an entry counts as the
			// disclosure kind but produces no output when marshalled.
			setOfferListSelect(DISCLOSURE_METADATAS_CHOICE);
			this.disclosureMetadatas = disclosureMetadatas;
		}

		public boolean ifOfferMetadatas() {
			return offerListSelect == OFFER_METADATAS_CHOICE;
		}

		public OfferMetadatas getOfferMetadatas() {
			return offerMetadatas;
		}

		public void setOfferMetadatas(OfferMetadatas offerMetadatas) {
			setOfferListSelect(OFFER_METADATAS_CHOICE);
			this.offerMetadatas = offerMetadatas;
		}

		public boolean ifOfferInstructionMetadatas() {
			return offerListSelect == OFFER_INSTRUCTION_METADATAS_CHOICE;
		}

		public OfferInstructionMetadatas getOfferInstructionMetadatas() {
			return offerInstructionMetadatas;
		}

		public void setOfferInstructionMetadatas(
				OfferInstructionMetadatas offerInstructionMetadatas) {
			setOfferListSelect(OFFER_INSTRUCTION_METADATAS_CHOICE);
			this.offerInstructionMetadatas = offerInstructionMetadatas;
		}

		public boolean ifOfferPenaltyMetadatas() {
			return offerListSelect == OFFER_PENALTY_METADATAS_CHOICE;
		}

		public OfferPenaltyMetadatas getOfferPenaltyMetadatas() {
			return offerPenaltyMetadatas;
		}

		public void setOfferPenaltyMetadatas(
				OfferPenaltyMetadatas offerPenaltyMetadatas) {
			setOfferListSelect(OFFER_PENALTY_METADATAS_CHOICE);
			this.offerPenaltyMetadatas = offerPenaltyMetadatas;
		}

		public boolean ifOfferTermsMetadatas() {
			return offerListSelect == OFFER_TERMS_METADATAS_CHOICE;
		}

		public OfferTermsMetadatas getOfferTermsMetadatas() {
			return offerTermsMetadatas;
		}

		public void setOfferTermsMetadatas(
				OfferTermsMetadatas offerTermsMetadatas) {
			setOfferListSelect(OFFER_TERMS_METADATAS_CHOICE);
			this.offerTermsMetadatas = offerTermsMetadatas;
		}

		// unmarshalling

		public static boolean JiBX_farelogix_ndc_test_1_0(
				UnmarshallingContext ctx) throws JiBXException {
			// Checks the five kinds in the same order as the unmarshal method and is true as soon
			// as any kind is present at the current position.
			return ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.DisclosureMetadatas")
					.isPresent(ctx)
					|| ctx.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OfferMetadatas")
							.isPresent(ctx)
					|| ctx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.OfferInstructionMetadatas")
							.isPresent(ctx)
					|| ctx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
							.isPresent(ctx)
					|| ctx.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OfferTermsMetadatas")
							.isPresent(ctx);
		}

		public static OfferInner JiBX_farelogix_ndc_newinstance_1_0(
				OfferInner obj, UnmarshallingContext ctx) throws JiBXException {
			// Reuses the given entry, or creates an empty one with its selector at -1 when the
			// argument is null.
			if (obj != null) {
			} else {
				obj = new OfferInner();
			}
			return obj;
		}

		public static OfferInner JiBX_farelogix_ndc_unmarshal_1_0(
				OfferInner obj, UnmarshallingContext ctx) throws JiBXException {
			// At most one kind is read per call. The else-if chain takes the first kind whose
			// unmarshaller reports it present, in the order disclosure, offer, instruction,
			// penalty and terms. If none is present, the entry is returned with nothing changed.
			ctx.pushTrackedObject(obj);
			if (ctx
					.getUnmarshaller(
							"com.evtavan.farelogix.ndc.DisclosureMetadatas")
					.isPresent(ctx)) {
				DisclosureMetadatas inner;
				if (!ctx
						.getUnmarshaller(
								"com.evtavan.farelogix.ndc.DisclosureMetadatas")
						.isPresent(ctx)) {
					inner = null;
				} else {
					// The current field value is handed to the unmarshaller so that an existing
					// object can be filled in place instead of replaced.
					DisclosureMetadatas flobj = obj.getDisclosureMetadatas();
					inner = (DisclosureMetadatas) ctx.getUnmarshaller(
							"com.evtavan.farelogix.ndc.DisclosureMetadatas")
							.unmarshal(flobj, ctx);
				}
				// When a reused entry already selects a different kind, this setter throws
				// IllegalStateException and the read fails.
				obj.setDisclosureMetadatas(inner);
			} else if (ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMetadatas")
					.isPresent(ctx)) {
				OfferMetadatas inner;
				if (!ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.OfferMetadatas").isPresent(
						ctx)) {
					inner = null;
				} else {
					OfferMetadatas flobj = obj.getOfferMetadatas();
					inner = (OfferMetadatas) ctx.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OfferMetadatas")
							.unmarshal(flobj, ctx);
				}
				obj.setOfferMetadatas(inner);
			} else if (ctx
					.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OfferInstructionMetadatas")
					.isPresent(ctx)) {
				OfferInstructionMetadatas inner;
				if (!ctx
						.getUnmarshaller(
								"com.evtavan.farelogix.ndc.OfferInstructionMetadatas")
						.isPresent(ctx)) {
					inner = null;
				} else {
					OfferInstructionMetadatas flobj = obj
							.getOfferInstructionMetadatas();
					inner = (OfferInstructionMetadatas) ctx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.OfferInstructionMetadatas")
							.unmarshal(flobj, ctx);
				}
				obj.setOfferInstructionMetadatas(inner);
			} else if (ctx
					.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
					.isPresent(ctx)) {
				OfferPenaltyMetadatas inner;
				if (!ctx
						.getUnmarshaller(
								"com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
						.isPresent(ctx)) {
					inner = null;
				} else {
					OfferPenaltyMetadatas flobj = obj
							.getOfferPenaltyMetadatas();
					inner = (OfferPenaltyMetadatas) ctx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
							.unmarshal(flobj, ctx);
				}
				obj.setOfferPenaltyMetadatas(inner);
			} else if (ctx
					.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OfferTermsMetadatas")
					.isPresent(ctx)) {
				OfferTermsMetadatas inner;
				if (!ctx
						.getUnmarshaller(
								"com.evtavan.farelogix.ndc.OfferTermsMetadatas")
						.isPresent(ctx)) {
					inner = null;
				} else {
					OfferTermsMetadatas flobj = obj.getOfferTermsMetadatas();
					inner = (OfferTermsMetadatas) ctx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.OfferTermsMetadatas")
							.unmarshal(flobj, ctx);
				}
				obj.setOfferTermsMetadatas(inner);
			}
			// The pop balances the push at the start, and each branch finishes before it is
			// reached.
			ctx.popObject();
			return obj;
		}

		// marshalling

		public static void JiBX_farelogix_ndc_marshal_1_0(OfferInner obj,
				MarshallingContext ctx) throws JiBXException {
			// Writes the selected field, when non-null, in a fixed order, so an entry holding two
			// kinds still writes only one.
			ctx.pushObject(obj);
			if (obj.ifDisclosureMetadatas() && obj.getDisclosureMetadatas() != null) {
				DisclosureMetadatas inner = obj.getDisclosureMetadatas();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureMetadatas")
						.marshal(inner, ctx);
			}
			if (obj.ifOfferMetadatas() && obj.getOfferMetadatas() != null) {
				OfferMetadatas inner = obj.getOfferMetadatas();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferMetadatas")
						.marshal(inner, ctx);
			}
			if (obj.ifOfferInstructionMetadatas() && obj.getOfferInstructionMetadatas() != null) {
				OfferInstructionMetadatas inner = obj
						.getOfferInstructionMetadatas();
				ctx
						.getMarshaller(
								"com.evtavan.farelogix.ndc.OfferInstructionMetadatas")
						.marshal(inner, ctx);
			}
			if (obj.ifOfferPenaltyMetadatas() && obj.getOfferPenaltyMetadatas() != null) {
				OfferPenaltyMetadatas inner = obj.getOfferPenaltyMetadatas();
				ctx
						.getMarshaller(
								"com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
						.marshal(inner, ctx);
			}
			if (obj.ifOfferTermsMetadatas() && obj.getOfferTermsMetadatas() != null) {
				OfferTermsMetadatas inner = obj.getOfferTermsMetadatas();
				ctx
						.getMarshaller(
								"com.evtavan.farelogix.ndc.OfferTermsMetadatas")
						.marshal(inner, ctx);
			}
			ctx.popObject();
		}
	}

	/**
	 * Looks up the unmarshaller registered under this class name on the context and lets it fill
	 * this instance.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		IUnmarshaller unmarshaller = ctx
				.getUnmarshaller("com.evtavan.farelogix.ndc.Offer");
		unmarshaller.unmarshal(this, ctx);
	}

	/**
	 * Returns the same fully qualified name used for the marshaller and unmarshaller lookups.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.Offer";
	}

	// unmarshalling

	public static Offer JiBX_farelogix_ndc_newinstance_1_0(Offer obj,
			UnmarshallingContext ctx) throws JiBXException {

		// A non-null argument is returned as is, so the offer list it already holds is kept for
		// the next step.
		if (obj != null) {
		} else {
			obj = new Offer();
		}
		return obj;
	}

	public static Offer JiBX_farelogix_ndc_unmarshal_1_0(Offer obj,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(obj);
		// Passes the current list to the adapter's newinstance method, passes that result to its
		// unmarshal method, and stores the list that comes back as this offer's list.
		obj.setOfferList(JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_unmarshal_1_329(JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferList(),
								ctx), ctx));
		ctx.popObject();
		return obj;

	}

	/**
	 * Looks up the marshaller registered under this class name and writes this instance through
	 * it.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		IMarshaller marshaller = ctx
				.getMarshaller("com.evtavan.farelogix.ndc.Offer");
		marshaller.marshal(this, ctx);
	}

	// marshalling

	public static void JiBX_farelogix_ndc_marshal_1_0(Offer obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		// The whole list, including each entry's chosen kind, is written by the adapter between
		// the push and the pop.
		JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_marshal_1_330(obj.getOfferList(), ctx);
		ctx.popObject();

	}

	/**
	 * The same name as JiBX_getName, which identifies this class to the runtime.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Offer";
	}
}
