/*
 * Describes a media attachment: an optional image ID, an attachment URI with its own refs
 * attribute, text fields for description, MIME type and size, rendering instructions,
 * base64-encoded binary content, and an outer refs attribute. Reading walks the child elements in
 * one fixed order, each optional, and sets every field, so a missing element leaves its field null
 * even on a reused instance. Writing emits the same children in the same order and skips null
 * fields. The outer refs attribute is handled by separate attribute handlers that work on the
 * start tag, and the nested AttachmentURI follows the same split between an attribute pass and a
 * content pass.
 */
package com.evtavan.farelogix.ndc;

/**
 * class: MediaAttachmentType
 * 
 */
public class MediaAttachmentType implements java.io.Serializable {

	/**
	 * class: AttachmentURI
	 *
	 */
	public static class AttachmentURI implements java.io.Serializable {

		/** field: string */
		private String string;

		/** field: refs */
		private String refs;

		/** access: string */
		public String getString() {
			return string;
		}

		/**
		 * access: string
		 * @param string
		 */
		public void setString(String string) {
			this.string = string;
		}

		/** access: refs */
		public String getRefs() {
			return refs;
		}

		/**
		 * access: refs
		 * @param refs
		 */
		public void setRefs(String refs) {
			this.refs = refs;
		}

		/**
		 * JiBX factory method.
		 */
		public static AttachmentURI JiBX_farelogix_ndc_newinstance_1_0
			(AttachmentURI instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			if (instance == null) {
				instance = new AttachmentURI();
			}

			return instance;

		}

		/**
		 * JiBX unmarshalling handler for attributes.
		 */
		public static AttachmentURI JiBX_farelogix_ndc_unmarshalAttr_1_0
			(AttachmentURI instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushTrackedObject(instance);
			// An absent refs attribute gives the null default.
			instance.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();

			return instance;

		}

		/**
		 * JiBX unmarshalling handler.
		 */
		public static AttachmentURI JiBX_farelogix_ndc_unmarshal_1_0
			(AttachmentURI instance,
			org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

			ctx.pushObject(instance);
			// The element text is kept as read, without the trimming that the outer class applies
			// to Content.
			instance.setString(ctx.parseContentText());
			ctx.popObject();

			return instance;

		}

		/**
		 * JiBX marshalling handler for attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0
			(AttachmentURI instance,
			org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

			mctx.pushObject(instance);

			// refs is omitted from the start tag when null.
			if (instance.getRefs() != null) {
				mctx.attribute(0, "refs", instance.getRefs());
			}
			mctx.popObject();

		} 

		/**
		 * JiBX marshalling handler.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0
			(AttachmentURI instance,
			org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

			mctx.pushObject(instance);

			mctx.content(instance.getString());
			mctx.popObject();

		} 

	}

	/** field: imageID */
	private ImageID imageID;

	/** field: attachmentURI */
	private AttachmentURI attachmentURI;

	/** field: description */
	private String description;

	/** field: mimetype */
	private String mimetype;

	/** field: fileKbSize */
	private String fileKbSize;

	/** field: rendering */
	private RenderingInstructionsType rendering;

	/** field: content */
	private byte[] content;

	/** field: refs */
	private String refs;

	/** bindings list reference for factory lookup */
	public static final String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/** access: imageID */
	public ImageID getImageID() {
		return imageID;
	}

	/**
	 * access: imageID
	 * @param imageID
	 */
	public void setImageID(ImageID imageID) {
		this.imageID = imageID;
	}

	/** access: attachmentURI */
	public AttachmentURI getAttachmentURI() {
		return attachmentURI;
	}

	/**
	 * access: attachmentURI
	 * @param attachmentURI
	 */
	public void setAttachmentURI(AttachmentURI attachmentURI) {
		this.attachmentURI = attachmentURI;
	}

	/** access: description */
	public String getDescription() {
		return description;
	}

	/**
	 * access: description
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/** access: mimetype */
	public String getMimetype() {
		return mimetype;
	}

	/**
	 * access: mimetype
	 * @param mimetype
	 */
	public void setMimetype(String mimetype) {
		this.mimetype = mimetype;
	}

	/** access: fileKbSize */
	public String getFileKbSize() {
		return fileKbSize;
	}

	/**
	 * access: fileKbSize
	 * @param fileKbSize
	 */
	public void setFileKbSize(String fileKbSize) {
		// The size is held as text and never parsed as a number, so any string is accepted and
		// written back unchanged.
		this.fileKbSize = fileKbSize;
	}

	/** access: rendering */
	public RenderingInstructionsType getRendering() {
		return rendering;
	}

	/**
	 * access: rendering
	 * @param rendering
	 */
	public void setRendering(RenderingInstructionsType rendering) {
		this.rendering = rendering;
	}

	/** access: content */
	public byte[] getContent() {
		return content;
	}

	/**
	 * access: content
	 * @param content
	 */
	public void setContent(byte[] content) {
		// Only the reference is stored, so later changes the caller makes to the same array show
		// up when the object is written.
		this.content = content;
	}

	/** access: refs */
	public String getRefs() {
		return refs;
	}

	/**
	 * access: refs
	 * @param refs
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * JiBX factory method.
	 */
	public static MediaAttachmentType JiBX_farelogix_ndc_newinstance_1_0
		(MediaAttachmentType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		if (instance == null) {
			instance = new MediaAttachmentType();
		}

		return instance;

	}

	/**
	 * JiBX unmarshalling handler attribute test.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0
		(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		// Only the refs attribute is checked here. The child test below is separate, so an element
		// carrying refs but no children passes this test and fails that one.
		return ctx.hasAttribute(null, "refs");

	}

	/**
	 * JiBX unmarshalling handler for attributes.
	 */
	public static MediaAttachmentType JiBX_farelogix_ndc_unmarshalAttr_1_0
		(MediaAttachmentType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushTrackedObject(instance);
		// Runs against the start tag before the children are read; a missing refs gives null.
		instance.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();

		return instance;

	}

	/**
	 * JiBX marshalling handler for attributes.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0
		(MediaAttachmentType instance,
		org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

		mctx.pushObject(instance);

		// The refs attribute appears only when set.
		if (instance.getRefs() != null) {
			mctx.attribute(0, "refs", instance.getRefs());
		}
		mctx.popObject();

	} 

	/**
	 * JiBX unmarshalling test.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
		(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		// True when any of the seven optional children starts at the current position; because the
		// checks are joined by OR, their order does not change the result.
		return ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ImageID").isPresent(ctx) || 
			((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "AttachmentURI") || 
			ctx.isAt(null, "Description") || 
			ctx.isAt(null, "Mimetype") || 
			ctx.isAt(null, "FileKbSize") || 
			((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Rendering") || 
			ctx.isAt(null, "Content");

	}

	/**
	 * JiBX unmarshalling handler.
	 */
	public static MediaAttachmentType JiBX_farelogix_ndc_unmarshal_1_0
		(MediaAttachmentType instance,
		org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

		ctx.pushObject(instance);
		// ImageID is read through the unmarshaller registered under its class name. When no
		// ImageID starts here, the field is set to null, discarding any old value.
		instance.setImageID(
			((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ImageID").isPresent(ctx) ?
			(ImageID)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ImageID").unmarshal(
				instance.getImageID(), ctx) :
			null);
		if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "AttachmentURI")) {
			// The parser is moved to the start tag so refs can be read from it, then it steps past
			// the tag to read the text content.
			ctx.parseToStartTag(null, "AttachmentURI");
			instance.setAttachmentURI(
				AttachmentURI.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					AttachmentURI.JiBX_farelogix_ndc_newinstance_1_0(
						instance.getAttachmentURI(), ctx), ctx));
			ctx.parsePastStartTag(null, "AttachmentURI");
			instance.setAttachmentURI(
				AttachmentURI.JiBX_farelogix_ndc_unmarshal_1_0(
					instance.getAttachmentURI(), ctx));
			// Consumes the end tag so the next optional child is checked at the right position.
			ctx.parsePastCurrentEndTag(null, "AttachmentURI");
		}
		else {
			// Without an AttachmentURI here, any URI held by a reused instance is cleared.
			instance.setAttachmentURI(null);
		}
		// Each text child is read in this fixed order with a null default, so a missing one sets
		// its field to null and parsing moves on to the next.
		instance.setDescription(ctx.parseElementText(null, "Description", null));
		instance.setMimetype(ctx.parseElementText(null, "Mimetype", null));
		instance.setFileKbSize(ctx.parseElementText(null, "FileKbSize", null));
		if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Rendering")) {
			// Rendering uses the same start tag, attributes, content and end tag sequence as
			// AttachmentURI, with its handlers taken from RenderingInstructionsType.
			ctx.parseToStartTag(null, "Rendering");
			instance.setRendering(
				RenderingInstructionsType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					RenderingInstructionsType.JiBX_farelogix_ndc_newinstance_1_0(
						instance.getRendering(), ctx), ctx));
			ctx.parsePastStartTag(null, "Rendering");
			instance.setRendering(
				RenderingInstructionsType.JiBX_farelogix_ndc_unmarshal_1_0(
					instance.getRendering(), ctx));
			ctx.parsePastCurrentEndTag(null, "Rendering");
		}
		else {
			instance.setRendering(null);
		}
		// Whitespace around the base64 text is trimmed before decoding, and an absent Content
		// element gives null content rather than an empty array.
		String contentText = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "Content", null));
		instance.setContent(contentText == null ? null : org.jibx.runtime.Utility.deserializeBase64(contentText));
		ctx.popObject();

		return instance;

	}

	/**
	 * JiBX marshalling handler.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
		(MediaAttachmentType instance,
		org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException {

		mctx.pushObject(instance);

		// The ImageID marshaller is looked up by the same class name used when reading.
		if (instance.getImageID() != null) {
			((org.jibx.runtime.IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.ImageID").marshal(
				instance.getImageID(), mctx);
		}
		if (instance.getAttachmentURI() != null) {
			// The start tag is opened for attributes and refs is added before the tag is closed
			// for content, since attributes cannot be added once content has begun.
			mctx.startTagAttributes(0, "AttachmentURI");
			AttachmentURI.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getAttachmentURI(), mctx);
			mctx.closeStartContent();
			AttachmentURI.JiBX_farelogix_ndc_marshal_1_0(instance.getAttachmentURI(), mctx);
			mctx.endTag(0, "AttachmentURI");
		}
		// Null text fields are skipped, so reading the output back leaves them null.
		if (instance.getDescription() != null) {
			mctx.element(0, "Description", instance.getDescription());
		}
		if (instance.getMimetype() != null) {
			mctx.element(0, "Mimetype", instance.getMimetype());
		}
		if (instance.getFileKbSize() != null) {
			mctx.element(0, "FileKbSize", instance.getFileKbSize());
		}
		if (instance.getRendering() != null) {
			mctx.startTagAttributes(0, "Rendering");
			RenderingInstructionsType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getRendering(), mctx);
			mctx.closeStartContent();
			RenderingInstructionsType.JiBX_farelogix_ndc_marshal_1_0(instance.getRendering(), mctx);
			mctx.endTag(0, "Rendering");
		}
		if (instance.getContent() != null) {
			// Bytes are written as base64 text at four characters per three bytes, so 3 bytes
			// become 4 characters and 4 bytes become 8 with padding.
			mctx.element(0, "Content", org.jibx.runtime.Utility.serializeBase64(instance.getContent()));
		}
		mctx.popObject();

	} 

}
