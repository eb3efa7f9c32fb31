package com.evtavan.farelogix.ws.CommonTypes;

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

/**
 * Value object bound by JiBX to a dialog-style request element. Child order on the wire is fixed:
 * DialogTitle, optional Instructions, the control list, the button list, an empty OrigMsg, an
 * optional Reference flag, then optional CancelRefKey. The unmarshal and marshal methods below
 * must keep that same order, or documents produced by one side will not be read by the other.
 */
public class CustomRequest implements Serializable, IUnmarshallable, IMarshallable {
	private String dialogTitle;
	private Instructions instructions;
	/**
	 * Starts as an empty list so marshalling has something to walk even when no controls were
	 * added; a setter call with null replaces it and is passed straight to the list marshaller.
	 */
	private List<Control> controlList = new ArrayList<Control>();
	private List<Button> buttonList = new ArrayList<Button>();
	/**
	 * Presence flag only: true means an empty Reference element is written, false means it is
	 * omitted. No content of Reference is kept.
	 */
	private boolean reference;
	private String cancelRefKey;
	/**
	 * JiBX bindings definition.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	/**
	 * Get value of <b>dialogTitle</b> property.
	 * @return <b>dialogTitle</b> property value.
	 * <p>element: <b>DialogTitle</b>
	 */
	public String getDialogTitle() {
		return dialogTitle;
	}

	/**
	 * Set value for <b>dialogTitle</b>  property.
	 * @param dialogTitle <b>dialogTitle</b>  property value.
	 * <p>element: <b>DialogTitle</b>
	 */
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	/**
	 * Get value of <b>instructions</b> property.
	 * @return <b>instructions</b> property value.
	 * <p>element: <b>Instructions</b>
	 */
	public Instructions getInstructions() {
		return instructions;
	}

	/**
	 * Set value for <b>instructions</b>  property.
	 * @param instructions <b>instructions</b>  property value.
	 * <p>element: <b>Instructions</b>
	 */
	public void setInstructions(Instructions instructions) {
		this.instructions = instructions;
	}

	/**
	 * Get value of <b>controlList</b> property.
	 * @return <b>controlList</b> property value.
	 */
	public List<Control> getControlList() {
		return controlList;
	}

	/**
	 * Set value for <b>controlList</b>  property.
	 * @param controlList <b>controlList</b>  property value.
	 */
	public void setControlList(List<Control> controlList) {
		this.controlList = controlList;
	}

	/**
	 * Get value of <b>buttonList</b> property.
	 * @return <b>buttonList</b> property value.
	 */
	public List<Button> getButtonList() {
		return buttonList;
	}

	/**
	 * Set value for <b>buttonList</b>  property.
	 * @param buttonList <b>buttonList</b>  property value.
	 */
	public void setButtonList(List<Button> buttonList) {
		this.buttonList = buttonList;
	}

	/**
	 * Test existence of <b>reference</b> property.
	 * @return <b>reference</b> property value.
	 * <p>element: <b>Reference</b>
	 */
	public boolean ifReferencePresent() {
		return reference;
	}

	/**
	 * Set flag for <b>reference</b> property.
	 * @param reference <b>reference</b> property flag.
	 * <p>element: <b>Reference</b>
	 */
	public void flagReferencePresent(boolean reference) {
		this.reference = reference;
	}

	/**
	 * Get value of <b>cancelRefKey</b> property.
	 * @return <b>cancelRefKey</b> property value.
	 * <p>element: <b>CancelRefKey</b>
	 */
	public String getCancelRefKey() {
		return cancelRefKey;
	}

	/**
	 * Set value for <b>cancelRefKey</b>  property.
	 * @param cancelRefKey <b>cancelRefKey</b>  property value.
	 * <p>element: <b>CancelRefKey</b>
	 */
	public void setCancelRefKey(String cancelRefKey) {
		this.cancelRefKey = cancelRefKey;
	}

	/**
	 * JiBX factory method for unmarshalling this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with a call to the {@link #JiBX_binding_CommonTypes_unmarshal_1_0} method
	* for this object.
	 * @param obj exisiting instance to be used, or <code>null</code> to construct a new one.
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static CustomRequest JiBX_binding_CommonTypes_newinstance_1_0(CustomRequest obj, UnmarshallingContext ctx
	 ) throws JiBXException {
		if (obj == null) {
			obj = new CustomRequest();
		}
		return obj;
	}

	/**
	 * JiBX in-place unmarshalling method for this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
	* an object for this mapping.
	 * @param obj instance to be used for unmarshalling
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static CustomRequest JiBX_binding_CommonTypes_unmarshal_1_0(CustomRequest obj, UnmarshallingContext ctx)
	  throws JiBXException {

		// Tracks whether the first Reference has been seen, so that later repeated Reference
		// elements do not reset the flag.
		boolean done = false;
		// Registers the object being filled so nested unmarshallers can reach their parent; must
		// be balanced by the popObject before returning.
		ctx.pushTrackedObject(obj);
		// unmarshal element value
		obj.setDialogTitle(ctx.parseElementText(null, "DialogTitle"));

		// unmarshal nested objects
		if (ctx.isAt(null, "Instructions")) {
			// Instructions is optional: present only when the parser is positioned on its start
			// tag, otherwise the property is set to null rather than left with an older value.
			ctx.parsePastStartTag(null, "Instructions");
			// Reuses any Instructions instance already on the object, so unmarshalling into an
			// existing request fills it in place instead of allocating.
			obj.setInstructions(Instructions.JiBX_binding_CommonTypes_unmarshal_1_0(Instructions.JiBX_binding_CommonTypes_newinstance_1_0(obj.getInstructions(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Instructions");
		} else {
			obj.setInstructions((Instructions)null);
		}
		// unmarshal indexed property
		obj.setControlList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_5
		 (JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getControlList(), ctx), ctx));
		// unmarshal indexed property
		obj.setButtonList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_6
		 (JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getButtonList(), ctx), ctx));
		// OrigMsg is required here but carries nothing this class keeps; its whole element is
		// skipped.
		ctx.parsePastElement(null, "OrigMsg");
		// test optional unmarshal: array property reference
		boolean reference = false;
		// Consumes every consecutive Reference element. Only the first test sets the flag; for
		// example, with two Reference elements the flag becomes true on the first pass and stays
		// true while both are skipped. With none, the flag is set false and the loop exits at
		// once.
		while (true) {
			boolean optional = ctx.isAt(null, "Reference");
			if (!done) {
				reference = optional;
				obj.flagReferencePresent(reference);
			}
			if (!optional) {
				break;
			}
			done = true;

			// advance to next array element
			ctx.parsePastElement(null, "Reference");
		}
		// unmarshal element value
		obj.setCancelRefKey(ctx.parseElementText(null, "CancelRefKey", null));
		// Balances the pushTrackedObject above; skipping it would leave the context stack
		// misaligned for the caller.
		ctx.popObject();
		return obj;
	}

	/**
	 * JiBX interface method for unmarshalling this value object. This implementation calls a compiled unmarshalling
	* class to do the actual work, creating an object of this type if input data is found. If the object cannot
	* unmarshalled by the compiled class a Java exception will be thrown. This method is intended for internal use
	* and should not be called in user code.
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CustomRequest").unmarshal(this, ctx);
	}

	/**
	 * JiBX mapping name method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @return name of this mapping
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.CustomRequest";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.CustomRequest";
	}

	/**
	 * JiBX marshalling method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public static void JiBX_binding_CommonTypes_marshal_1_0(CustomRequest obj, MarshallingContext ctx)
	  throws JiBXException {

		// DialogTitle is written unconditionally, so a null title reaches the context as is; the
		// element is required on read as well.
		ctx.pushObject(obj);
		// marshal element text
		MarshallingContext ictx = ctx.element(0, "DialogTitle", obj.getDialogTitle());

		// marshal child objects
		if (obj.getInstructions() != null) {
			// Written only when non-null, matching the optional read above.
			Instructions child0 = obj.getInstructions();
			ctx.startTag(0, "Instructions");
			Instructions.JiBX_binding_CommonTypes_marshal_1_0(child0, ctx);
			ctx.endTag(0, "Instructions");
		}
		// marshal indexed property
		JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_7(obj.getControlList(), ctx);
		// marshal indexed property
		JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_8(obj.getButtonList(), ctx);
		// marshal empty element
		ctx.startTagAttributes(0, "OrigMsg").closeStartEmpty();

		// check if optional marshal needed: array property reference
		if (obj.ifReferencePresent()) {
			// Reference is emitted as an empty element at most once, even if several were present
			// when the object was read.
			ctx.startTagAttributes(0, "Reference").closeStartEmpty();
		}
		// CancelRefKey is optional on both sides: omitted when null, and read with a null default
		// when absent.
		if (obj.getCancelRefKey() != null) {
			ictx.element(0, "CancelRefKey", obj.getCancelRefKey());
		}
		ctx.popObject();
	}

	/**
	 * JiBX interface method for marshalling this value object. This implementation calls a compiled marshalling
	* class to do the actual work, throwing a Java exception if the object cannot be marshalled by the compiled class. This method is intended for internal use
	* and should not be called in user code.
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CustomRequest").marshal(this, ctx);
	}

	/**
	 * Holds the Text entries of an Instructions element; the list starts empty for the same reason
	 * as the outer lists.
	 */
	public static class Instructions implements Serializable {
		private List<Text> textList = new ArrayList<Text>();

		/**
		 * Get value of <b>textList</b> property.
		 * @return <b>textList</b> property value.
		 */
		public List<Text> getTextList() {
			return textList;
		}

		/**
		 * Set value for <b>textList</b>  property.
		 * @param textList <b>textList</b>  property value.
		 */
		public void setTextList(List<Text> textList) {
			this.textList = textList;
		}

		/**
		 * JiBX factory method for unmarshalling this value object. This method is intended for internal use and should
		* not be called in application code. A call to this method should always be paired with a call to the {@link #JiBX_binding_CommonTypes_unmarshal_1_0} method
		* for this object.
		 * @param obj exisiting instance to be used, or <code>null</code> to construct a new one.
		 * @param ctx unmarshalling context
		 * @exception JiBXException on error in unmarshalling code
		 */
		public static Instructions JiBX_binding_CommonTypes_newinstance_1_0(Instructions obj, UnmarshallingContext ctx
		 ) throws JiBXException {
			if (obj == null) {
				obj = new Instructions();
			}
			return obj;
		}

		/**
		 * JiBX in-place unmarshalling method for this value object. This method is intended for internal use and should
		* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
		* an object for this mapping.
		 * @param obj instance to be used for unmarshalling
		 * @param ctx unmarshalling context
		 * @exception JiBXException on error in unmarshalling code
		 */
		public static Instructions JiBX_binding_CommonTypes_unmarshal_1_0(Instructions obj, UnmarshallingContext ctx)
		  throws JiBXException {

			// Only child content is the Text list; an Instructions element with no Text entries
			// yields an empty list.
			ctx.pushTrackedObject(obj);
			// unmarshal indexed property
			obj.setTextList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_4
			 (JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		/**
		 * JiBX marshalling method for this value object. This method is intended for internal use and should
		* not be called in application code.
		 * @param obj instance to be marshalled
		 * @param ctx marshalling context
		 * @exception JiBXException on error in marshalling code
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(Instructions obj, MarshallingContext ctx)
		  throws JiBXException {

			ctx.pushObject(obj);
			// marshal indexed property
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_6(obj.getTextList(), ctx);
			ctx.popObject();
		}

		/**
		 * One text line with an optional Type attribute. Attributes are handled by the separate
		 * Attr methods, which run before the content methods because attributes belong to the
		 * start tag.
		 */
		public static class Text implements Serializable {
			private String string;
			private String type;

			/**
			 * Get value of <b>string</b> property.
			 * @return <b>string</b> property value.
			 * <p>element text content
			 */
			public String getString() {
				return string;
			}

			/**
			 * Set value for <b>string</b>  property.
			 * @param string <b>string</b>  property value.
			 * <p>element text content
			 */
			public void setString(String string) {
				this.string = string;
			}

			/**
			 * Get value of <b>type</b> property.
			 * @return <b>type</b> property value.
			 * <p>attribute: <b>Type</b>
			 */
			public String getType() {
				return type;
			}

			/**
			 * Set value for <b>type</b>  property.
			 * @param type <b>type</b>  property value.
			 * <p>attribute: <b>Type</b>
			 */
			public void setType(String type) {
				this.type = type;
			}

			/**
			 * JiBX factory method for unmarshalling this value object. This method is intended for internal use and should
			* not be called in application code. A call to this method should always be paired with a call to the {@link #JiBX_binding_CommonTypes_unmarshal_1_0} method
			* for this object.
			 * @param obj exisiting instance to be used, or <code>null</code> to construct a new one.
			 * @param ctx unmarshalling context
			 * @exception JiBXException on error in unmarshalling code
			 */
			public static Text JiBX_binding_CommonTypes_newinstance_1_0(Text obj, UnmarshallingContext ctx
			 ) throws JiBXException {
				if (obj == null) {
					obj = new Text();
				}
				return obj;
			}

			/**
			 * JiBX attribute unmarshalling method for this value object. This method is intended for internal use and should
			* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
			* an object for this mapping.
			 * @param obj instance to be used for unmarshalling
			 * @param ctx unmarshalling context
			 * @exception JiBXException on error in unmarshalling code
			 */
			public static Text JiBX_binding_CommonTypes_unmarshalAttr_1_0(Text obj, UnmarshallingContext ctx)
			  throws JiBXException {

				ctx.pushTrackedObject(obj);
				// unmarshal attribute value
				obj.setType(ctx.attributeText(null, "Type", null));
				ctx.popObject();
				return obj;
			}

			/**
			 * JiBX in-place unmarshalling method for this value object. This method is intended for internal use and should
			* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
			* an object for this mapping.
			 * @param obj instance to be used for unmarshalling
			 * @param ctx unmarshalling context
			 * @exception JiBXException on error in unmarshalling code
			 */
			public static Text JiBX_binding_CommonTypes_unmarshal_1_0(Text obj, UnmarshallingContext ctx)
			  throws JiBXException {

				// Uses pushObject, not pushTrackedObject, unlike the other element readers here.
				ctx.pushObject(obj);
				// unmarshal element text
				obj.setString(ctx.parseContentText());
				ctx.popObject();
				return obj;
			}

			/**
			 * JiBX attribute marshalling method for this value object. This method is intended for internal use and should
			* not be called in application code.
			 * @param obj instance to be marshalled
			 * @param ctx marshalling context
			 * @exception JiBXException on error in marshalling code
			 */
			public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Text obj, MarshallingContext ctx)
			  throws JiBXException {

				ctx.pushObject(obj);
				// marshal attribute value
				if (obj.getType() != null) {
					// A null Type writes no attribute, so null survives a round trip.
					ctx.attribute(0, "Type", obj.getType());
				}
				ctx.popObject();
			}

			/**
			 * JiBX marshalling method for this value object. This method is intended for internal use and should
			* not be called in application code.
			 * @param obj instance to be marshalled
			 * @param ctx marshalling context
			 * @exception JiBXException on error in marshalling code
			 */
			public static void JiBX_binding_CommonTypes_marshal_1_0(Text obj, MarshallingContext ctx)
			  throws JiBXException {

				ctx.pushObject(obj);
				// marshal element text
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}
	}

	/**
	 * Button is carried entirely in attributes. ButtonLabel is required; Validate, MouseOverText
	 * and Width are optional, and each becomes null when absent.
	 */
	public static class Button implements Serializable {
		private String buttonLabel;
		private String validate;
		private String mouseOverText;
		private String width;

		/**
		 * Get value of <b>buttonLabel</b> property.
		 * @return <b>buttonLabel</b> property value.
		 * <p>attribute: <b>ButtonLabel</b>
		 */
		public String getButtonLabel() {
			return buttonLabel;
		}

		/**
		 * Set value for <b>buttonLabel</b>  property.
		 * @param buttonLabel <b>buttonLabel</b>  property value.
		 * <p>attribute: <b>ButtonLabel</b>
		 */
		public void setButtonLabel(String buttonLabel) {
			this.buttonLabel = buttonLabel;
		}

		/**
		 * Get value of <b>validate</b> property.
		 * @return <b>validate</b> property value.
		 * <p>attribute: <b>Validate</b>
		 */
		public String getValidate() {
			return validate;
		}

		/**
		 * Set value for <b>validate</b>  property.
		 * @param validate <b>validate</b>  property value.
		 * <p>attribute: <b>Validate</b>
		 */
		public void setValidate(String validate) {
			this.validate = validate;
		}

		/**
		 * Get value of <b>mouseOverText</b> property.
		 * @return <b>mouseOverText</b> property value.
		 * <p>attribute: <b>MouseOverText</b>
		 */
		public String getMouseOverText() {
			return mouseOverText;
		}

		/**
		 * Set value for <b>mouseOverText</b>  property.
		 * @param mouseOverText <b>mouseOverText</b>  property value.
		 * <p>attribute: <b>MouseOverText</b>
		 */
		public void setMouseOverText(String mouseOverText) {
			this.mouseOverText = mouseOverText;
		}

		/**
		 * Get value of <b>width</b> property.
		 * @return <b>width</b> property value.
		 * <p>attribute: <b>Width</b>
		 */
		public String getWidth() {
			return width;
		}

		/**
		 * Set value for <b>width</b>  property.
		 * @param width <b>width</b>  property value.
		 * <p>attribute: <b>Width</b>
		 */
		public void setWidth(String width) {
			this.width = width;
		}

		/**
		 * JiBX factory method for unmarshalling this value object. This method is intended for internal use and should
		* not be called in application code.
		 * @param obj exisiting instance to be used, or <code>null</code> to construct a new one.
		 * @param ctx unmarshalling context
		 * @exception JiBXException on error in unmarshalling code
		 */
		public static Button JiBX_binding_CommonTypes_newinstance_1_0(Button obj, UnmarshallingContext ctx
		 ) throws JiBXException {
			if (obj == null) {
				obj = new Button();
			}
			return obj;
		}

		/**
		 * JiBX attribute unmarshalling method for this value object. This method is intended for internal use and should
		* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
		* an object for this mapping.
		 * @param obj instance to be used for unmarshalling
		 * @param ctx unmarshalling context
		 * @exception JiBXException on error in unmarshalling code
		 */
		public static Button JiBX_binding_CommonTypes_unmarshalAttr_1_0(Button obj, UnmarshallingContext ctx)
		  throws JiBXException {

			ctx.pushTrackedObject(obj);
			// unmarshal attribute value
			obj.setButtonLabel(ctx.attributeText(null, "ButtonLabel"));

			// unmarshal attribute value
			obj.setValidate(ctx.attributeText(null, "Validate", null));

			// unmarshal attribute value
			obj.setMouseOverText(ctx.attributeText(null, "MouseOverText", null));

			// unmarshal attribute value
			obj.setWidth(ctx.attributeText(null, "Width", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * JiBX attribute marshalling method for this value object. This method is intended for internal use and should
		* not be called in application code.
		 * @param obj instance to be marshalled
		 * @param ctx marshalling context
		 * @exception JiBXException on error in marshalling code
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Button obj, MarshallingContext ctx)
		  throws JiBXException {

			ctx.pushObject(obj);
			// marshal attribute value
			MarshallingContext ictx = ctx.attribute(0, "ButtonLabel", obj.getButtonLabel());

			// marshal attribute value
			if (obj.getValidate() != null) {
				ictx = ictx.attribute(0, "Validate", obj.getValidate());
			}

			// marshal attribute value
			if (obj.getMouseOverText() != null) {
				ictx = ictx.attribute(0, "MouseOverText", obj.getMouseOverText());
			}

			// marshal attribute value
			if (obj.getWidth() != null) {
				ictx.attribute(0, "Width", obj.getWidth());
			}
			ctx.popObject();
		}
	}
}
