/*
 * Maps an order identifier element to an object: its text content goes to string, and its
 * attributes go to the owner fields plus a delegated policy attribute group. JiBX calls the static
 * hooks in pairs. For reading, newinstance supplies an object, unmarshalAttr fills it from the
 * start tag's attributes, and unmarshal reads the text. For writing, marshalAttr emits the
 * attributes and marshal emits the text. Each hook brackets its work with a push and a pop on the
 * context's object stack, so the stack stays balanced for the caller.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("ALL")
public class OrderIDType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Element text content; it is not an attribute, so only the content hooks read and write it.
     */
    private String string;

    /**
     * Stays null when the attribute test finds none of the group's attributes, and then nothing is
     * written for it.
     */
    private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;

    /**
     * Treated as required: it is read with the attributeText form that takes no default, and it is
     * written without a null check.
     */
    private String owner;

    private String webAddressID;

    private OwnerType ownerType;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
        return objectPolicyMetaAttrGroup;
    }

    public void setObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup) {
        this.objectPolicyMetaAttrGroup = objectPolicyMetaAttrGroup;
    }

    /**
     * Get Owner attribute.
     *
     * @return Owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Set Owner attribute.
     *
     * @param owner Owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Get WebAddressID attribute.
     *
     * @return WebAddressID
     */
    public String getWebAddressID() {
        return webAddressID;
    }

    /**
     * Set WebAddressID attribute.
     *
     * @param webAddressID WebAddressID
     */
    public void setWebAddressID(String webAddressID) {
        this.webAddressID = webAddressID;
    }

    /**
     * Get OwnerType attribute.
     *
     * @return OwnerType
     */
    public OwnerType getOwnerType() {
        return ownerType;
    }

    /**
     * Set OwnerType attribute.
     *
     * @param ownerType OwnerType
     */
    public void setOwnerType(OwnerType ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Reuses the given object, so unmarshalling into an existing instance keeps its fields; a new
     * instance is created only when obj is null.
     */
    public static com.evtavan.farelogix.ndc.OrderIDType JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.OrderIDType obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OrderIDType();
        }
        return obj;
    }

    /**
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static com.evtavan.farelogix.ndc.OrderIDType JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.OrderIDType obj, UnmarshallingContext ctx)
            throws JiBXException {


        // The group is built only when its own attribute test sees one of its attributes. An
        // existing group from getObjectPolicyMetaAttrGroup is passed through newinstance and
        // reused rather than replaced.
        ctx.pushTrackedObject(obj);

        // start - delegated classes unmarshal

        obj.setObjectPolicyMetaAttrGroup(!com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null :
                ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(
                                obj.getObjectPolicyMetaAttrGroup(), ctx), ctx));

        // end - delegated classes unmarshal

        obj.setOwner(ctx.attributeText((String) null, "Owner"));
        obj.setWebAddressID(ctx.attributeText((String) null, "WebAddressID", null));
        String ownerType = WhitespaceConversions.trim(ctx.attributeText((String) null, "OwnerType", null));
        // Trimmed text must match a constant name exactly. For example, " POA " becomes POA, while
        // "poa" makes valueOf throw IllegalArgumentException. A missing attribute leaves ownerType
        // null.
        obj.setOwnerType(ownerType == null ? null : OwnerType.valueOf(ownerType));
        ctx.popObject();
        return obj;
    }

    /**
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static com.evtavan.farelogix.ndc.OrderIDType JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.OrderIDType obj, UnmarshallingContext ctx)
            throws JiBXException {


        ctx.pushObject(obj);
        // The whole text content becomes string, untrimmed.
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class name, which then drives the static
        // hooks above.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderIDType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrderIDType";
    }

    /**
     * @param obj Object
     * @param ctx MarshallingContext
     * @throws org.jibx.runtime.JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.OrderIDType obj,
                                                          MarshallingContext ctx) throws JiBXException {


        ctx.pushObject(obj);

        // start - delegated classes marshal

        com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup =
                obj.getObjectPolicyMetaAttrGroup();
        // A null group writes none of its attributes, mirroring the null it gets when they are
        // absent on input.
        if (objectPolicyMetaAttrGroup != null) {
            ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectPolicyMetaAttrGroup, ctx);
        }

        // end - delegated classes marshal

        MarshallingContext _walker = ctx.attribute(0, "Owner", obj.getOwner());
        // Optional attributes are written only when set, so a null value round-trips as an absent
        // attribute.
        if (obj.getWebAddressID() != null) {
            _walker = _walker.attribute(0, "WebAddressID", obj.getWebAddressID());
        }
        if (obj.getOwnerType() != null) {
            // Writes name(), the same text that valueOf accepts on input, so OwnerType values
            // round-trip unchanged.
            _walker.attribute(0, "OwnerType", obj.getOwnerType().name());
        }
        ctx.popObject();
    }

    /**
     * @param obj Object
     * @param ctx MarshallingContext
     * @throws org.jibx.runtime.JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OrderIDType obj,
                                                      MarshallingContext ctx) throws JiBXException {


        ctx.pushObject(obj);
        // Emits string as the element's text, the counterpart of parseContentText in unmarshal.
        ctx.content(obj.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderIDType").marshal(this, ctx);
    }

    /**
     * Returns true when any attribute this type reads is present, including those of the delegated
     * group. This lets a caller decide whether to build an instance at all.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ||
                (ctx.hasAttribute((String) null, "Owner")) ||
                (ctx.hasAttribute((String) null, "WebAddressID")) ||
                (ctx.hasAttribute((String) null, "OwnerType")));
    }

    /**
     * Accepts any position, so no element-level condition gates this type.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return true;
    }

    /**
     * The constant names are the literal attribute values read and written in the OwnerType
     * attribute.
     */
    public enum OwnerType implements Serializable {
        ORA,
        POA
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderIDType";
    }
}
