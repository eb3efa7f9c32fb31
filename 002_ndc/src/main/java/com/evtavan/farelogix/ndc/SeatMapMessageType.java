package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat map message data: lists of images and links, optional remarks and a refs attribute.
 */
public class SeatMapMessageType implements java.io.Serializable {

	private List<Images> imageList = new ArrayList<Images>();

	private List<Links> linkList = new ArrayList<Links>();

	private Remarks remarks;

	private String refs;

	public static final String JiBX_bindingList =
	  "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Get imageList.
	 * Seat map images that are to used with content loaded from some other message and not in this message. No refs attribute
	 * @return Field value or null if not set.
	 */
	public List<Images> getImageList() {
		return imageList;
	}

	/**
	 * Set imageList.
	 * Seat map images that are to used with content loaded from some other message and not in this message. No refs attribute
	 * @param imageList Value to set.
	 */
	public void setImageList(List<Images> imageList) {
		this.imageList = imageList;
	}

	/**
	 * Get linkList.
	 * Links to seat map images that are to used with content loaded from some other message and not in this message. No refs attribute
	 * @return Field value or null if not set.
	 */
	public List<Links> getLinkList() {
		return linkList;
	}

	/**
	 * Set linkList.
	 * Links to seat map images that are to used with content loaded from some other message and not in this message. No refs attribute
	 * @param linkList Value to set.
	 */
	public void setLinkList(List<Links> linkList) {
		this.linkList = linkList;
	}

	/**
	 * Get remarks.
	 * Free form remarks for use if any restrictions need to be associated with a given message instance. This may or may not have structured restrictions to be evaluated per the rules. The references attribute indicates which collections (IDs) that the remarks should be associated with (e.g. DescriptionId, LocationId, etc.).
	 * @return Field value or null if not set.
	 *
	 * @Nullable
	 */
	public Remarks getRemarks() {
		return remarks;
	}

	/**
	 * Set remarks.
	 * Free form remarks for use if any restrictions need to be associated with a given message instance. This may or may not have structured restrictions to be evaluated per the rules. The references attribute indicates which collections (IDs) that the remarks should be associated with (e.g. DescriptionId, LocationId, etc.).
	 * @param remarks Value to set.
	 */
	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}

	/**
	 * Get refs.
	 * References to the image list ids or the seat characteristics locations being referenced in this seat map.
	 * @return Field value or null if not set.
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Set refs.
	 * References to the image list ids or the seat characteristics locations being referenced in this seat map.
	 * @param refs Value to set.
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	//
	// JiBX unmarshalling support
	//

	public static com.evtavan.farelogix.ndc.SeatMapMessageType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.SeatMapMessageType();
		}
		return obj;
	}

	public static com.evtavan.farelogix.ndc.SeatMapMessageType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	/**
	 * Reads images, then links, then remarks. Each list is replaced by null, not an empty list,
	 * when none of its entries is present, so after unmarshalling the getters can return null even
	 * though the fields start as empty lists.
	 */
	public static com.evtavan.farelogix.ndc.SeatMapMessageType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(obj);
		java.util.List<com.evtavan.farelogix.ndc.SeatMapMessageType.Images> JiBX_464_tmpobj = null;
		// The adapter test checks whether the next element begins an image entry before any list
		// is built.
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_117(ctx)) {
			JiBX_464_tmpobj = obj.getImageList();
			// The existing list, if any, is reused and entries are appended to it.
			JiBX_464_tmpobj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(JiBX_464_tmpobj, ctx);
			JiBX_464_tmpobj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_118(JiBX_464_tmpobj, ctx);
		}
		// Runs in both branches, so an absent section always leaves the field null.
		obj.setImageList(JiBX_464_tmpobj);
		java.util.List<com.evtavan.farelogix.ndc.SeatMapMessageType.Links> JiBX_466_tmpobj = null;
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_118(ctx)) {
			JiBX_466_tmpobj = obj.getLinkList();
			JiBX_466_tmpobj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(JiBX_466_tmpobj, ctx);
			JiBX_466_tmpobj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_119(JiBX_466_tmpobj, ctx);
		}
		obj.setLinkList(JiBX_466_tmpobj);
		com.evtavan.farelogix.ndc.Remarks JiBX_468_tmpobj;
		// Remarks is optional and resolved through the unmarshaller registered under its class
		// name.
		if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx)) {
			JiBX_468_tmpobj = null;
		} else {
			JiBX_468_tmpobj = obj.getRemarks();
			JiBX_468_tmpobj = (com.evtavan.farelogix.ndc.Remarks)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(JiBX_468_tmpobj, ctx);
		}
		obj.setRemarks(JiBX_468_tmpobj);
		ctx.popObject();
		return obj;
	}

	//
	// JiBX marshalling support
	//

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(obj);
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	/**
	 * Writes images, links and remarks in the read order; null lists and null remarks are skipped,
	 * while an empty list is still passed to the adapter.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(obj);
		java.util.List<com.evtavan.farelogix.ndc.SeatMapMessageType.Images> JiBX_470_tmpobj;
		JiBX_470_tmpobj = obj.getImageList();
		if (JiBX_470_tmpobj != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_166(JiBX_470_tmpobj, ctx);
		}
		java.util.List<com.evtavan.farelogix.ndc.SeatMapMessageType.Links> JiBX_471_tmpobj;
		JiBX_471_tmpobj = obj.getLinkList();
		if (JiBX_471_tmpobj != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_167(JiBX_471_tmpobj, ctx);
		}
		if (obj.getRemarks() != null) {
			com.evtavan.farelogix.ndc.Remarks JiBX_472_tmpobj;
			JiBX_472_tmpobj = obj.getRemarks();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(JiBX_472_tmpobj, ctx);
		}
		ctx.popObject();
	}

	/**
	 * True only when the current start tag carries a refs attribute.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return (ctx.hasAttribute(null, "refs"));
	}

	/**
	 * True when the parser is at an image entry, a link entry or a Remarks element, the elements
	 * this type can begin with.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_117(ctx) || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_118(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx));
	}

    /**
     * Seat map images that are to used with content loaded from some other message and not in this message. No refs attribute
     */
	public static class Images implements java.io.Serializable {

		private String imageID;

		private CabinCameraPosType position;

		/**
		 * Get imageID.
		 * Unique reference number for the seat map image.
		 * @return Field value or null if not set.
		 */
		public String getImageID() {
			return imageID;
		}

		/**
		 * Set imageID.
		 * Unique reference number for the seat map image.
		 * @param imageID Value to set.
		 */
		public void setImageID(String imageID) {
			this.imageID = imageID;
		}

		/**
		 * Get position.
		 * Position and orientation of the image of this feature within the perspective of the cabin floor plan.
		 * @return Field value or null if not set.
		 *
		 * @Nullable
		 */
		public CabinCameraPosType getPosition() {
			return position;
		}

		/**
		 * Set position.
		 * Position and orientation of the image of this feature within the perspective of the cabin floor plan.
		 * @param position Value to set.
		 */
		public void setPosition(CabinCameraPosType position) {
			this.position = position;
		}

		//
		// JiBX unmarshalling support
		//

		public static com.evtavan.farelogix.ndc.SeatMapMessageType.Images JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType.Images obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.SeatMapMessageType.Images();
			}
			return obj;
		}

		/**
		 * ImageID is read without a default, so it is required; a missing element makes parsing
		 * fail rather than yield null.
		 */
		public static com.evtavan.farelogix.ndc.SeatMapMessageType.Images JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType.Images obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			obj.setImageID(ctx.parseElementText(null, "ImageID"));
			if (ctx.isAt(null, "Position")) {
				CabinCameraPosType JiBX_473_tmpobj;
				ctx.parsePastStartTag(null, "Position");
				JiBX_473_tmpobj = obj.getPosition();
				JiBX_473_tmpobj = CabinCameraPosType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_473_tmpobj, ctx);
				JiBX_473_tmpobj = CabinCameraPosType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_473_tmpobj, ctx);
				ctx.parsePastCurrentEndTag(null, "Position");
				obj.setPosition(JiBX_473_tmpobj);
			} else {
				obj.setPosition((CabinCameraPosType)null);
			}
			ctx.popObject();
			return obj;
		}

		//
		// JiBX marshalling support
		//

		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType.Images obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			// ImageID is written unconditionally, matching the required read above.
			ctx.element(0, "ImageID", obj.getImageID());
			if (obj.getPosition() != null) {
				CabinCameraPosType JiBX_474_tmpobj;
				JiBX_474_tmpobj = obj.getPosition();
				ctx.startTag(0, "Position");
				CabinCameraPosType.JiBX_farelogix_ndc_marshal_1_0(JiBX_474_tmpobj, ctx);
				ctx.endTag(0, "Position");
			}
			ctx.popObject();
		}

	}

	/**
	 * A media link with an optional camera position.
	 */
	public static class Links implements java.io.Serializable {

		private MediaLink mediaLink;

		private CabinCameraPosType position;

		/**
		 * Get mediaLink.
		 * Link attributes for the seat map image that is to used with content loaded from some other message and not in this message.
		 * @return Field value or null if not set.
		 */
		public MediaLink getMediaLink() {
			return mediaLink;
		}

		/**
		 * Set mediaLink.
		 * Link attributes for the seat map image that is to used with content loaded from some other message and not in this message.
		 * @param mediaLink Value to set.
		 */
		public void setMediaLink(MediaLink mediaLink) {
			this.mediaLink = mediaLink;
		}

		/**
		 * Get position.
		 * Position and orientation of the image of this feature within the perspective of the cabin floor plan.
		 * @return Field value or null if not set.
		 *
		 * @Nullable
		 */
		public CabinCameraPosType getPosition() {
			return position;
		}

		/**
		 * Set position.
		 * Position and orientation of the image of this feature within the perspective of the cabin floor plan.
		 * @param position Value to set.
		 */
		public void setPosition(CabinCameraPosType position) {
			this.position = position;
		}

		//
		// JiBX unmarshalling support
		//

		public static com.evtavan.farelogix.ndc.SeatMapMessageType.Links JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType.Links obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ndc.SeatMapMessageType.Links();
			}
			return obj;
		}

		public static com.evtavan.farelogix.ndc.SeatMapMessageType.Links JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType.Links obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(obj);
			com.evtavan.farelogix.ndc.MediaLink JiBX_475_tmpobj;
			JiBX_475_tmpobj = obj.getMediaLink();
			// MediaLink is read with no presence check, so every Links entry must contain one.
			JiBX_475_tmpobj = (com.evtavan.farelogix.ndc.MediaLink)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink").unmarshal(JiBX_475_tmpobj, ctx);
			obj.setMediaLink(JiBX_475_tmpobj);
			if (ctx.isAt(null, "Position")) {
				CabinCameraPosType JiBX_476_tmpobj;
				ctx.parsePastStartTag(null, "Position");
				JiBX_476_tmpobj = obj.getPosition();
				JiBX_476_tmpobj = CabinCameraPosType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_476_tmpobj, ctx);
				JiBX_476_tmpobj = CabinCameraPosType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_476_tmpobj, ctx);
				ctx.parsePastCurrentEndTag(null, "Position");
				obj.setPosition(JiBX_476_tmpobj);
			} else {
				// Clears any earlier position when the element is absent, so a reused instance
				// keeps no stale value.
				obj.setPosition((CabinCameraPosType)null);
			}
			ctx.popObject();
			return obj;
		}

		//
		// JiBX marshalling support
		//

		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatMapMessageType.Links obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(obj);
			com.evtavan.farelogix.ndc.MediaLink JiBX_477_tmpobj;
			JiBX_477_tmpobj = obj.getMediaLink();
			// MediaLink is marshalled without a null check, matching the required read; Position
			// is written only when set.
			ctx.getMarshaller("com.evtavan.farelogix.ndc.MediaLink").marshal(JiBX_477_tmpobj, ctx);
			if (obj.getPosition() != null) {
				CabinCameraPosType JiBX_478_tmpobj;
				JiBX_478_tmpobj = obj.getPosition();
				ctx.startTag(0, "Position");
				CabinCameraPosType.JiBX_farelogix_ndc_marshal_1_0(JiBX_478_tmpobj, ctx);
				ctx.endTag(0, "Position");
			}
			ctx.popObject();
		}

	}

}
