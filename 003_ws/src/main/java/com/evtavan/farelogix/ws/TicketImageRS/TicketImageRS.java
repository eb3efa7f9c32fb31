/*
 * Holds a ticket-image response (optional info group, lists of source attributes and ticket
 * images, payload attributes and a version) and converts it to and from XML through static JiBX
 * hooks. When reading, the access class parses the TicketImageRS start tag and calls unmarshalAttr
 * for the attributes, then moves past the tag and calls unmarshal_1_0 for the child elements.
 * Child elements are read in a fixed order (info group, source attributes, ticket images), and the
 * munge adapter reads each repeated list. Writing mirrors this: marshalAttr emits attributes
 * before the start tag is closed, then marshal_1_0 emits children in the same order. Each hook
 * pushes its object on the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.TicketImageRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage;
import com.evtavan.farelogix.ws.CommonTypes.InfoGroup;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;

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

public class TicketImageRS implements Serializable, IUnmarshallable, IMarshallable {
	private InfoGroup infoGroup;
	/**
	 * Starts empty, but unmarshalling sets it to null when no source attributes element follows
	 * the info group, so callers must allow for null.
	 */
	private List<SourceStdAttributes> sourceStdAttributeList = new ArrayList<>();
	/**
	 * Like the source list, this becomes null after unmarshalling when no ticket image element is
	 * found.
	 */
	private List<TicketImage> ticketImageList = new ArrayList<>();
	private PayloadStdAttributes payloadStdAttributes;
	private String version;

	/**
	 * Returns the infoGroup.
	 * 
	 * @return InfoGroup
	 */
	public InfoGroup getInfoGroup() {
		return infoGroup;
	}

	/**
	 * Sets the infoGroup.
	 * 
	 * @param infoGroup
	 *            The infoGroup to set
	 */
	public void setInfoGroup(InfoGroup infoGroup) {
		this.infoGroup = infoGroup;
	}

	/**
	 * Returns the sourceStdAttributeList.
	 * 
	 * @return List<SourceStdAttributes>
	 */
	public List<SourceStdAttributes> getSourceStdAttributeList() {
		return sourceStdAttributeList;
	}

	/**
	 * Sets the sourceStdAttributeList.
	 * 
	 * @param sourceStdAttributeList
	 *            The sourceStdAttributeList to set
	 */
	public void setSourceStdAttributeList(List<SourceStdAttributes> sourceStdAttributeList) {
		this.sourceStdAttributeList = sourceStdAttributeList;
	}

	/**
	 * Returns the ticketImageList.
	 * 
	 * @return List<TicketImage>
	 */
	public List<TicketImage> getTicketImageList() {
		return ticketImageList;
	}

	/**
	 * Sets the ticketImageList.
	 * 
	 * @param ticketImageList
	 *            The ticketImageList to set
	 */
	public void setTicketImageList(List<TicketImage> ticketImageList) {
		this.ticketImageList = ticketImageList;
	}

	/**
	 * Returns the payloadStdAttributes.
	 * 
	 * @return PayloadStdAttributes
	 */
	public PayloadStdAttributes getPayloadStdAttributes() {
		return payloadStdAttributes;
	}

	/**
	 * Sets the payloadStdAttributes.
	 * 
	 * @param payloadStdAttributes
	 *            The payloadStdAttributes to set
	 */
	public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
		this.payloadStdAttributes = payloadStdAttributes;
	}

	/**
	 * Returns the version.
	 * 
	 * @return String
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the version.
	 * 
	 * @param version
	 *            The version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/** Binding factories this class is mapped in. */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketImageRS.JiBX_binding_TicketImageRSFactory|";

	/**
	 * Returns the given instance when there is one, so unmarshalling into an existing object fills
	 * it in place; only a null target gets a new object.
	 */
	public static TicketImageRS JiBX_binding_TicketImageRS_newinstance_1_0(TicketImageRS target,
			UnmarshallingContext ctx) throws JiBXException {
		if (target != null) {
			return target;
		}
		return new TicketImageRS();
	}

	public static TicketImageRS JiBX_binding_TicketImageRS_unmarshalAttr_1_0(TicketImageRS target,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(target);
		// When the payload attribute test fails, the field is set to null, dropping any earlier
		// value. Otherwise the existing PayloadStdAttributes is reused and refilled.
		target.setPayloadStdAttributes(
				!PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx) ? null : PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
						PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(target.getPayloadStdAttributes(), ctx), ctx));
		// A missing version attribute yields the null default, so version becomes null rather than
		// keeping a prior value.
		target.setVersion(ctx.attributeText(null, "version", null));
		ctx.popObject();
		return target;
	}

	/**
	 * Must run after the parser has moved past the start tag. An element that appears out of the
	 * expected order is not consumed here.
	 */
	public static TicketImageRS JiBX_binding_TicketImageRS_unmarshal_1_0(TicketImageRS target,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(target);

		target.setInfoGroup(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").isPresent(ctx)
				? null
				: (InfoGroup) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup")
						.unmarshal(target.getInfoGroup(), ctx));
		// The newinstance step hands back the existing list, and the adapter appends to it.
		// Unmarshalling into an object that already holds two entries and reading three more
		// leaves five.
		target.setSourceStdAttributeList(
				!JiBX_binding_TicketImageRSMungeAdapter.JiBX_binding_TicketImageRS_test_1_0(ctx) ? null
						: JiBX_binding_TicketImageRSMungeAdapter.JiBX_binding_TicketImageRS_unmarshal_1_0(
								JiBX_binding_TicketImageRSMungeAdapter.JiBX_binding_TicketImageRS_newinstance_1_0(
										target.getSourceStdAttributeList(), ctx),
								ctx));
		target.setTicketImageList(
				!JiBX_binding_TicketImageRSMungeAdapter.JiBX_binding_TicketImageRS_test_1_1(ctx) ? null
						: JiBX_binding_TicketImageRSMungeAdapter.JiBX_binding_TicketImageRS_unmarshal_1_1(
								JiBX_binding_TicketImageRSMungeAdapter.JiBX_binding_TicketImageRS_newinstance_1_0(
										target.getTicketImageList(), ctx),
								ctx));
		ctx.popObject();
		return target;
	}

	/**
	 * Passes this instance to the registered unmarshaller, so the parsed fields land on this
	 * object instead of a new one.
	 */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS").unmarshal(this, ictx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS";
	}

	/**
	 * Runs between startTagAttributes and closeStartContent. A null field writes no attribute, so
	 * it reads back as null.
	 */
	public static void JiBX_binding_TicketImageRS_marshalAttr_1_0(final TicketImageRS mo,
			final MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(mo);
		if (mo.getPayloadStdAttributes() != null) {
			PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(mo.getPayloadStdAttributes(), ctx);
		}
		if (mo.getVersion() != null) {
			ctx.attribute(0, "version", mo.getVersion());
		}
		ctx.popObject();
	}

	/**
	 * A null list is skipped. An empty list writes no elements and therefore reads back as null,
	 * not empty.
	 */
	public static void JiBX_binding_TicketImageRS_marshal_1_0(final TicketImageRS mo, final MarshallingContext ctx)
			throws org.jibx.runtime.JiBXException {
		ctx.pushObject(mo);
		if (mo.getInfoGroup() != null) {
			((org.jibx.runtime.IMarshallingContext) ctx)
					.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(mo.getInfoGroup(), ctx);
		}
		if (mo.getSourceStdAttributeList() != null) {
			JiBX_binding_TicketImageRSMungeAdapter
					.JiBX_binding_TicketImageRS_marshal_1_1(mo.getSourceStdAttributeList(), ctx);
		}
		if (mo.getTicketImageList() != null) {
			JiBX_binding_TicketImageRSMungeAdapter
					.JiBX_binding_TicketImageRS_marshal_1_2(mo.getTicketImageList(), ctx);
		}
		ctx.popObject();
	}

	/**
	 * The registered marshaller pushes the binding namespaces and writes the enclosing
	 * TicketImageRS tag around these hooks.
	 */
	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ws.TicketImageRS.TicketImageRS").marshal(this, ictx);
	}
}
