/*
 * Models an association that holds either one media group reference or a list of media items, and
 * each MediaItems entry in turn holds either an item reference or a MediaLink string. Both levels
 * keep an int flag recording which alternative was chosen. The first setter fixes the flag, and a
 * different setter then throws until the matching clear method resets it. JiBX handlers read
 * whichever alternative is present at the parser position and write only the alternative whose
 * flag is set, so the flag, not which fields are non-null, decides the output.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

/**
 * class: MediaAssocType
 * 
 */
public class MediaAssocType implements java.io.Serializable {

	/**
	 * class: MediaItems
	 *
	 */
	public static class MediaItems implements java.io.Serializable {

		/** field: mediaItemReference */
		private MediaItemReference mediaItemReference;

		/** field: mediaLink */
		private String mediaLink;

		/**<choice> or flag for content */
		private int mediaItemListSelect = -1;

		/**declarations for <choice> content possibilities */
		private static final int MEDIA_ITEM_REFERENCE_CHOICE = 0;
		private static final int MEDIA_LINK_CHOICE = 1;

		/**
		 * check choice status. doesn't matter if allowed, since
		 * checked individually inside methods which are.
		 */
		private void setMediaItemListSelect(final int ch) {
			// The value -1 means no choice yet. For example, after setMediaLink another
			// setMediaLink is allowed, but setMediaItemReference throws IllegalStateException
			// until clearMediaItemListSelect runs.
			if (mediaItemListSelect == -1) {
				mediaItemListSelect = ch;
			}
			else if (mediaItemListSelect != ch) {
				throw new IllegalStateException
					("Need to call clearMediaItemListSelect() before changing existing choice");
			}
		}

		/**
		 * clear choice status.
		 */
		public void clearMediaItemListSelect() {
			// Only the flag is reset; mediaItemReference and mediaLink keep their old values, so a
			// getter can still return the value of an alternative that is no longer selected.
			mediaItemListSelect = -1;
		}

		/** access: mediaItemReference */
		public boolean ifMediaItemReference() {
			return mediaItemListSelect == MEDIA_ITEM_REFERENCE_CHOICE;
		}

		/** access: mediaItemReference */
		public MediaItemReference getMediaItemReference() {
			return mediaItemReference;
		}

		/**
		 * access: mediaItemReference
		 * @param mediaItemReference
		 */
		public void setMediaItemReference(MediaItemReference mediaItemReference) {
			// The flag is set before the field is assigned, so a refused change of choice leaves
			// the field untouched.
			setMediaItemListSelect(MEDIA_ITEM_REFERENCE_CHOICE);
			this.mediaItemReference = mediaItemReference;
		}

		/** access: mediaLink */
		public boolean ifMediaLink() {
			return mediaItemListSelect == MEDIA_LINK_CHOICE;
		}

		/** access: mediaLink */
		public String getMediaLink() {
			return mediaLink;
		}

		/**
		 * access: mediaLink
		 * @param mediaLink
		 */
		public void setMediaLink(String mediaLink) {
			setMediaItemListSelect(MEDIA_LINK_CHOICE);
			this.mediaLink = mediaLink;
		}

		/**
		 * JiBX factory method.
		 */
		public static MediaItems JiBX_farelogix_ndc_newinstance_1_0
			(MediaItems instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			if (instance == null) {
				// An existing instance is reused as is, including any choice already set on it.
				instance = new MediaItems();
			}

			return instance;

		}

		/**
		 * JiBX unmarshalling handler.
		 */
		public static MediaItems JiBX_farelogix_ndc_unmarshal_1_0
			(MediaItems instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(instance);
			// The reference is tried first, and MediaLink is read only when no reference starts
			// here. If neither is present, the instance comes back with its choice unchanged.
			if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaItemReference").isPresent(ctx)) {
				// If this instance already holds the MediaLink choice, this setter throws
				// IllegalStateException instead of switching.
				instance.setMediaItemReference(
					((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaItemReference")
						.isPresent(ctx) ?
					(MediaItemReference)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaItemReference").unmarshal(
						instance.getMediaItemReference(), ctx) :
					null);
			}
			else if (ctx.isAt(null, "MediaLink")) {
				instance.setMediaLink(ctx.parseElementText(null, "MediaLink"));
			}
			ctx.popObject();

			return instance;

		}

		/**
		 * JiBX marshalling handler.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0
			(MediaItems instance,
			org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

			mctx.pushObject(instance);

			// The reference and MediaLink are each written only when their choice is selected, so
			// at most one of them is written.
			if (instance.ifMediaItemReference() && instance.getMediaItemReference() != null) {
				((org.jibx.runtime.IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.MediaItemReference").marshal(
					instance.getMediaItemReference(), mctx);
			}
			// Only the choice flag is tested here, not whether mediaLink is null.
			if (instance.ifMediaLink()) {
				mctx.element(0, "MediaLink", instance.getMediaLink());
			}
			mctx.popObject();

		} 

	}

	/** field: mediaGroupreference */
	private MediaGroupreference mediaGroupreference;

	/** field: mediaItemList */
	private List<MediaItems> mediaItemList = new ArrayList<MediaItems>();

	/**<choice> or flag for content */
	private int choiceSelect = -1;

	/**declarations for <choice> content possibilities */
	private static final int MEDIA_GROUPREFERENCE_CHOICE = 0;
	private static final int MEDIA_ITEM_LIST_CHOICE = 1;

	/**
	 * check choice status. doesn't matter if allowed, since
	 * checked individually inside methods which are.
	 */
	private void setChoiceSelect(final int ch) {
		if (choiceSelect == -1) {
			choiceSelect = ch;
		}
		else if (choiceSelect != ch) {
			throw new IllegalStateException
				("Need to call clearChoiceSelect() before changing existing choice");
		}
	}

	/**
	 * clear choice status.
	 */
	public void clearChoiceSelect() {
		// Clears only the flag; mediaGroupreference and mediaItemList keep their contents.
		choiceSelect = -1;
	}

	/** access: mediaGroupreference */
	public boolean ifMediaGroupreference() {
		return choiceSelect == MEDIA_GROUPREFERENCE_CHOICE;
	}

	/** access: mediaGroupreference */
	public MediaGroupreference getMediaGroupreference() {
		return mediaGroupreference;
	}

	/**
	 * access: mediaGroupreference
	 * @param mediaGroupreference
	 */
	public void setMediaGroupreference(MediaGroupreference mediaGroupreference) {
		setChoiceSelect(MEDIA_GROUPREFERENCE_CHOICE);
		this.mediaGroupreference = mediaGroupreference;
	}

	/** access: mediaItemList */
	public boolean ifMediaItemList() {
		return choiceSelect == MEDIA_ITEM_LIST_CHOICE;
	}

	/** access: mediaItemList */
	public List<MediaItems> getMediaItemList() {
		// The list starts empty but unselected. Adding items through this getter does not set the
		// choice, so they are written only after setMediaItemList has selected the list.
		return mediaItemList;
	}

	/**
	 * access: mediaItemList
	 * @param mediaItemList
	 */
	public void setMediaItemList(List<MediaItems> mediaItemList) {
		// Passing null still selects the list choice; the marshal handler then writes nothing for
		// it.
		setChoiceSelect(MEDIA_ITEM_LIST_CHOICE);
		this.mediaItemList = mediaItemList;
	}

	/** bindings list reference for factory lookup */
	public static final String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * JiBX factory method.
	 */
	public static MediaAssocType JiBX_farelogix_ndc_newinstance_1_0
		(MediaAssocType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		if (instance == null) {
			// A reused instance keeps its choice flag, so unmarshalling the other alternative into
			// it throws IllegalStateException.
			instance = new MediaAssocType();
		}

		return instance;

	}

	/**
	 * JiBX unmarshalling handler.
	 */
	public static MediaAssocType JiBX_farelogix_ndc_unmarshal_1_0
		(MediaAssocType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushTrackedObject(instance);
		// The group reference is preferred, and the item list is tried only when no group
		// reference is present. If neither matches, the object keeps its current choice and
		// fields.
		if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaGroupreference").isPresent(ctx)) {
			instance.setMediaGroupreference(
				((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaGroupreference")
					.isPresent(ctx) ?
				(MediaGroupreference)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaGroupreference").unmarshal(
					instance.getMediaGroupreference(), ctx) :
				null);
		}
		else if (com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_363(ctx)) {
			// The current list is passed to the adapter's factory method, and the adapter's
			// unmarshal result is what the setter stores and selects.
			instance.setMediaItemList(
				com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_363(ctx) ?
				com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_364(
					com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
						instance.getMediaItemList(), ctx), ctx) :
				null);
		}
		ctx.popObject();

		return instance;

	}

	/**
	 * JiBX marshalling handler.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
		(MediaAssocType instance,
		org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

		mctx.pushObject(instance);

		// Because of the null checks, a selected but null alternative produces no child content at
		// all.
		if (instance.ifMediaGroupreference() && instance.getMediaGroupreference() != null) {
			((org.jibx.runtime.IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.MediaGroupreference").marshal(
				instance.getMediaGroupreference(), mctx);
		}
		if (instance.ifMediaItemList() && instance.getMediaItemList() != null) {
			com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_366(instance.getMediaItemList(), mctx);
		}
		mctx.popObject();

	} 

	/**
	 * JiBX unmarshalling handler choice test.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
		(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		// True when either alternative starts at the current position, so a caller can tell
		// whether this content is present before unmarshalling it.
		return ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaGroupreference").isPresent(ctx) || 
			com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_363(ctx);

	}

}
