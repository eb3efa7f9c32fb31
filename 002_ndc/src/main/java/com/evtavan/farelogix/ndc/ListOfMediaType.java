/*
 * Holds a list of media entries and reads or writes it as XML through the JiBX runtime. Reading
 * starts with JiBX_farelogix_ndc_newinstance_1_0, which supplies the target object.
 * JiBX_farelogix_ndc_unmarshal_1_0 then hands the current list to JiBX_farelogix_ndcMungeAdapter
 * and stores the list it returns, and marshalling passes the list to the same adapter. Each Media
 * entry reads its attributes into a DataListObjAttrGroup, then reads its child elements in a fixed
 * order: ObjectID, MediaLink, AttachmentID, Descriptions. It writes them back in that same order.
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

public class ListOfMediaType implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Starts empty rather than null; during unmarshalling this list goes to the adapter's
	 * newinstance call and is replaced by the list the adapter returns.
	 */
	private List<Media> mediaList = new ArrayList<Media>();
	
	public List<Media> getMediaList() {
		return mediaList;
	}

	public void setMediaList(List<Media> mediaList) {
		this.mediaList = mediaList;
	}
	
	/**
	 * Returns the passed object when it is non-null, so unmarshalling fills an existing instance
	 * in place; only a null argument creates a new one.
	 */
	public static ListOfMediaType JiBX_farelogix_ndc_newinstance_1_0(ListOfMediaType obj, UnmarshallingContext ctx)
			throws JiBXException {
		if (obj == null) {
			obj = new ListOfMediaType();
		}
		return obj;
	}
	public static ListOfMediaType JiBX_farelogix_ndc_unmarshal_1_0(ListOfMediaType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// Makes this object current for the nested list read; the pop below must pair with it to
		// keep the context stack balanced.
		ctx.pushTrackedObject(obj);
		obj.setMediaList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_272(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getMediaList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Looks up the unmarshaller under the same class name string that JiBX_getName returns, so
		// renaming the class means changing both strings.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ListOfMediaType";
	}
	public static void JiBX_farelogix_ndc_marshal_1_0(ListOfMediaType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_273(obj.getMediaList(), ctx);
		ctx.popObject();
	}
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ListOfMediaType").marshal(this, ctx);
	}
	/**
	 * Delegates the check of whether the input holds content for this type to the adapter.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_108(ctx);
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Holds one media entry. Its attributes live in dataListObjAttrGroup, and each child element
	 * maps to one field that is null when the element is absent.
	 */
	public static class Media implements Serializable {
		private UniqueIDContextType objectID;
		private MediaLink mediaLink;
		private UniqueIDContextType attachmentID;
		private Descriptions descriptions;
		private DataListObjAttrGroup dataListObjAttrGroup;
		
		public UniqueIDContextType getObjectID() {
			return objectID;
		}

		public void setObjectID(UniqueIDContextType objectID) {
			this.objectID = objectID;
		}

		public MediaLink getMediaLink() {
			return mediaLink;
		}

		public void setMediaLink(MediaLink mediaLink) {
			this.mediaLink = mediaLink;
		}

		public UniqueIDContextType getAttachmentID() {
			return attachmentID;
		}

		public void setAttachmentID(UniqueIDContextType attachmentID) {
			this.attachmentID = attachmentID;
		}

		public Descriptions getDescriptions() {
			return descriptions;
		}

		public void setDescriptions(Descriptions descriptions) {
			this.descriptions = descriptions;
		}

		public DataListObjAttrGroup getDataListObjAttrGroup() {
			return dataListObjAttrGroup;
		}

		public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
			this.dataListObjAttrGroup = dataListObjAttrGroup;
		}

		public static Media JiBX_farelogix_ndc_newinstance_1_0(Media obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) {
				obj = new Media();
			}
			return obj;
		}
		public static Media JiBX_farelogix_ndc_unmarshalAttr_1_0(Media obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			// Reads the attribute group while the parser is still on the Media start tag, so this
			// must run before JiBX_farelogix_ndc_unmarshal_1_0 moves into the content.
			obj.setDataListObjAttrGroup(DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(), ctx), ctx));
			ctx.popObject();
			return obj;
		}
		public static Media JiBX_farelogix_ndc_unmarshal_1_0(Media obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// The children are tested with isAt in sequence, so they are recognised only in this
			// order. Example: content holding ObjectID then Descriptions sets objectID and
			// descriptions and leaves mediaLink and attachmentID null.
			if (ctx.isAt(null, "ObjectID")) {
				// Stops on the start tag rather than past it so the ObjectID attributes are read
				// first; parsePastStartTag then moves into its content.
				ctx.parseToStartTag(null, "ObjectID");
				obj.setObjectID(UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(UniqueIDContextType.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectID(), ctx), ctx));
				ctx.parsePastStartTag(null, "ObjectID");
				obj.setObjectID(UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getObjectID(), ctx));
				ctx.parsePastCurrentEndTag(null, "ObjectID");
			} else {
				// Clearing the field when the element is absent matters when an existing object is
				// reused, since the old value would otherwise stay.
				obj.setObjectID((UniqueIDContextType)null);
			}
			// MediaLink is handled by the context's unmarshaller for that class name. isPresent
			// decides whether it is read at all, and the current value is passed to unmarshal.
			obj.setMediaLink(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink").isPresent(ctx) ? 
					(MediaLink)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink").unmarshal(obj.getMediaLink(), ctx) : null);
			if (ctx.isAt(null, "AttachmentID")) {
				ctx.parseToStartTag(null, "AttachmentID");
				obj.setAttachmentID(UniqueIDContextType.JiBX_farelogix_ndc_unmarshalAttr_1_0(UniqueIDContextType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAttachmentID(), ctx), ctx));
				ctx.parsePastStartTag(null, "AttachmentID");
				obj.setAttachmentID(UniqueIDContextType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAttachmentID(), ctx));
				ctx.parsePastCurrentEndTag(null, "AttachmentID");
			} else {
				obj.setAttachmentID((UniqueIDContextType)null);
			}
			if (ctx.isAt(null, "Descriptions")) {
				// No attributes are read for Descriptions, so the parser moves straight past its
				// start tag.
				ctx.parsePastStartTag(null, "Descriptions");
				obj.setDescriptions(Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Descriptions");
			} else {
				obj.setDescriptions((Descriptions)null);
			}
			ctx.popObject();
			return obj;
		}
		
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(Media obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Writes the attribute group, which only works while the Media start tag is still open
			// for attributes.
			DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(), ctx);
			ctx.popObject();
		}
		public static void JiBX_farelogix_ndc_marshal_1_0(Media obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Null fields are skipped. Writing in the same order as reading matters because the
			// sequential isAt checks rely on that order.
			if (obj.getObjectID() != null) {
				// Opens the start tag in namespace index 0 without closing it, so the attributes
				// written next land on it; closeStartContent ends the tag before the content.
				ctx.startTagAttributes(0, "ObjectID");
				UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getObjectID(), ctx);
				ctx.closeStartContent();
				UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(obj.getObjectID(), ctx);
				ctx.endTag(0, "ObjectID");
			}
			if (obj.getMediaLink() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MediaLink").marshal(obj.getMediaLink(), ctx);
			if (obj.getAttachmentID() != null) {
				ctx.startTagAttributes(0, "AttachmentID");
				UniqueIDContextType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAttachmentID(), ctx);
				ctx.closeStartContent();
				UniqueIDContextType.JiBX_farelogix_ndc_marshal_1_0(obj.getAttachmentID(), ctx);
				ctx.endTag(0, "AttachmentID");
			}
			if (obj.getDescriptions() != null) {
				ctx.startTag(0, "Descriptions");
				Descriptions.JiBX_farelogix_ndc_marshal_1_0(obj.getDescriptions(), ctx);
				ctx.endTag(0, "Descriptions");
			}
			ctx.popObject();
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ListOfMediaType";
	}
}
