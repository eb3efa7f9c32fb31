/*
 * Carries a link string as element text, together with an optional ObjectPolicyMetaAttrGroup taken
 * from the same element's attributes. Separate static methods handle attributes and content:
 * unmarshalAttr and marshalAttr deal with the group, and unmarshal and marshal deal with the text.
 * Attributes sit on the start tag, so for a given element the attribute methods run before the
 * content methods. The instance marshal and unmarshal methods delegate to the handler that the
 * context registers under the class-name string.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MediaLink implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Element text content.
     */
    private String string;
    /**
     * Null when the element carried none of the group's attributes.
     */
    private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
        return objectPolicyMetaAttrGroup;
    }

    public void setObjectPolicyMetaAttrGroup(
            ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup) {
        this.objectPolicyMetaAttrGroup = objectPolicyMetaAttrGroup;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the given instance when there is one; only null creates a new MediaLink.
     */
    public static com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (JiBX_farelogix_ndc_instance == null) {
            JiBX_farelogix_ndc_instance = new com.evtavan.farelogix.ndc.MediaLink();
        }
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
        // attrTest first checks whether any of the group's attributes are present. If none are,
        // the group becomes null, which drops any group left on a reused instance. Otherwise the
        // existing group is reused or created, then filled from the attributes.
        JiBX_farelogix_ndc_instance
                .setObjectPolicyMetaAttrGroup(!ObjectPolicyMetaAttrGroup
                        .JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null
                        : ObjectPolicyMetaAttrGroup
                                .JiBX_farelogix_ndc_unmarshalAttr_1_0(
                                        ObjectPolicyMetaAttrGroup
                                                .JiBX_farelogix_ndc_newinstance_1_0(
                                                        JiBX_farelogix_ndc_instance
                                                                .getObjectPolicyMetaAttrGroup(),
                                                        ctx), ctx));
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        // Reads the text content into the string field and leaves the attributes alone, so
        // unmarshalAttr has to fill the group separately.
        JiBX_farelogix_ndc_instance.setString(ctx.parseContentText());
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaLink").unmarshal(
                this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.MediaLink";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        ObjectPolicyMetaAttrGroup tmpObjectPolicyMetaAttrGroup = JiBX_farelogix_ndc_instance
                .getObjectPolicyMetaAttrGroup();
        // A null group writes no attributes. This matches unmarshalAttr, which sets null when none
        // are present, so an absent group survives a round trip.
        if (tmpObjectPolicyMetaAttrGroup != null) {
            ObjectPolicyMetaAttrGroup
                    .JiBX_farelogix_ndc_marshalAttr_1_0(
                            tmpObjectPolicyMetaAttrGroup, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.MediaLink JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        // Writes only the text; the caller writes the tags, and attributes go out through
        // marshalAttr.
        ctx.content(JiBX_farelogix_ndc_instance.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MediaLink").marshal(this,
                ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MediaLink";
    }
}
