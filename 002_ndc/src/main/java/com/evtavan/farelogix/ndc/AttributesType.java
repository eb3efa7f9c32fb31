/*
 * Converts between an XML fragment and this object through JiBX. The fragment has a required Group
 * element with a Code child and an optional Text child, then optional SubGroup, Desc1 and Desc2
 * elements that each hold the same Code and optional Text pair, plus an optional refs attribute.
 * Attributes and element content are handled by separate static methods: the unmarshalAttr and
 * marshalAttr pair for the attribute, the unmarshal and marshal pair for the content. The caller
 * handles the enclosing start tag between the two, so the attribute method must run first. The
 * instance marshal and unmarshal methods look up the marshaller registered under this class name.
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

public class AttributesType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Holds the Group element's Code and Text children directly on this object, since Group has no
     * class of its own.
     */
    private String groupCode;
    private String groupText;
    private SubGroup subGroup;
    private Desc1 desc1;
    private Desc2 desc2;
    private String refs;
    /**
     * Static field the JiBX runtime reads to find the binding factory class for this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupText() {
        return groupText;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public SubGroup getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(SubGroup subGroup) {
        this.subGroup = subGroup;
    }

    public Desc1 getDesc1() {
        return desc1;
    }

    public void setDesc1(Desc1 desc1) {
        this.desc1 = desc1;
    }

    public Desc2 getDesc2() {
        return desc2;
    }

    public void setDesc2(Desc2 desc2) {
        this.desc2 = desc2;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Returns the instance it is given whenever that is not null, so unmarshalling into an
     * existing object fills it in place, and a new object is created only for null.
     */
    public static AttributesType JiBX_farelogix_ndc_newinstance_1_0(AttributesType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new AttributesType();
        }
        return instance;
    }

    /**
     * The null default means refs becomes null when the attribute is absent, so a reused object
     * never keeps an old value.
     */
    public static AttributesType JiBX_farelogix_ndc_unmarshalAttr_1_0(AttributesType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return object;
    }

    /**
     * Content must appear in a fixed order: Group, then SubGroup, Desc1 and Desc2. Group is
     * required, because parsePastStartTag fails if the parser is not at it. Each later element is
     * read only if isAt sees it at the current position, so an element out of order is not
     * consumed here.
     */
    public static AttributesType JiBX_farelogix_ndc_unmarshal_1_0(AttributesType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        ctx.parsePastStartTag((String) null, "Group");
        // Code is read without a default and is therefore required, while Text gets a null default
        // and may be missing.
        object.setGroupCode(ctx.parseElementText(null, "Code"));
        object.setGroupText(ctx.parseElementText(null, "Text", null));
        ctx.parsePastCurrentEndTag((String) null, "Group");
        if (ctx.isAt((String) null, "SubGroup")) {
            ctx.parsePastStartTag((String) null, "SubGroup");
            // Passes the current SubGroup to newinstance, so an existing child object is reused
            // and only a null one is replaced by a new object.
            object.setSubGroup(SubGroup.JiBX_farelogix_ndc_unmarshal_1_0(SubGroup.JiBX_farelogix_ndc_newinstance_1_0(object.getSubGroup(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "SubGroup");
        } else {
            // Clears the field when the element is absent, so unmarshalling into an old object
            // does not leave a stale SubGroup behind.
            object.setSubGroup((SubGroup) null);
        }
        if (ctx.isAt((String) null, "Desc1")) {
            ctx.parsePastStartTag((String) null, "Desc1");
            object.setDesc1(Desc1.JiBX_farelogix_ndc_unmarshal_1_0(Desc1.JiBX_farelogix_ndc_newinstance_1_0(object.getDesc1(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Desc1");
        } else {
            object.setDesc1((Desc1) null);
        }
        if (ctx.isAt((String) null, "Desc2")) {
            ctx.parsePastStartTag((String) null, "Desc2");
            object.setDesc2(Desc2.JiBX_farelogix_ndc_unmarshal_1_0(Desc2.JiBX_farelogix_ndc_newinstance_1_0(object.getDesc2(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Desc2");
        } else {
            object.setDesc2((Desc2) null);
        }
        ctx.popObject();
        return object;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AttributesType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AttributesType";
    }

    /**
     * Writes refs only when it is not null, which matches the null default used on reading, so an
     * absent attribute stays absent after a write and a read.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AttributesType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        if (object.getRefs() != null) {
            ctx.attribute(0, "refs", object.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AttributesType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        // Opens Group with a namespace declaration for prefix ns1, writes the required Code, and
        // then adds Text only when it is set.
        MarshallingContext context = ctx.startTagNamespaces(0, "Group", new int[]{3}, new String[]{"ns1"}).closeStartContent().element(0, "Code", object.getGroupCode());
        if (object.getGroupText() != null) {
            context = context.element(0, "Text", object.getGroupText());
        }
        // Group is closed before the optional siblings are written, because those are peers of
        // Group and not its children.
        context.endTag(0, "Group");
        if (object.getSubGroup() != null) {
            SubGroup subGroup = object.getSubGroup();
            ctx.startTag(0, "SubGroup");
            SubGroup.JiBX_farelogix_ndc_marshal_1_0(subGroup, ctx);
            ctx.endTag(0, "SubGroup");
        }
        if (object.getDesc1() != null) {
            Desc1 desc1 = object.getDesc1();
            ctx.startTag(0, "Desc1");
            Desc1.JiBX_farelogix_ndc_marshal_1_0(desc1, ctx);
            ctx.endTag(0, "Desc1");
        }
        if (object.getDesc2() != null) {
            Desc2 desc2 = object.getDesc2();
            ctx.startTag(0, "Desc2");
            Desc2.JiBX_farelogix_ndc_marshal_1_0(desc2, ctx);
            ctx.endTag(0, "Desc2");
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AttributesType").marshal(this, ctx);
    }

    /**
     * Reports whether this type's attribute is present on the current start tag, with true only
     * when refs exists.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "refs")) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * Returns true as soon as the current element is any one of the four names this type can start
     * with. SubGroup, Desc1 or Desc2 also count, even though Group is required when the content is
     * actually read.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.isAt((String) null, "Group")) {
            return true;
        } else if (ctx.isAt((String) null, "SubGroup")) {
            return true;
        } else if (ctx.isAt((String) null, "Desc1")) {
            return true;
        } else if (ctx.isAt((String) null, "Desc2")) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * Content of a Desc1 element: a required Code and an optional Text. The caller opens and
     * closes the Desc1 tag around the static methods.
     */
    public static class Desc1 implements Serializable {
        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static Desc1 JiBX_farelogix_ndc_newinstance_1_0(Desc1 instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Desc1();
            }
            return instance;
        }

        /**
         * Code is required and Text falls back to null when missing, the same rule used for Group.
         */
        public static Desc1 JiBX_farelogix_ndc_unmarshal_1_0(Desc1 object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setCode(ctx.parseElementText(null, "Code"));
            object.setText(ctx.parseElementText(null, "Text", null));
            ctx.popObject();
            return object;
        }

        /**
         * Text is written only when it is not null; Code is always written.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Desc1 object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            MarshallingContext context = ctx.element(0, "Code", object.getCode());
            if (object.getText() != null) {
                context.element(0, "Text", object.getText());
            }
            ctx.popObject();
        }
    }

    /**
     * Content of a Desc2 element, with the same Code and optional Text shape and the same read and
     * write rules as Desc1.
     */
    public static class Desc2 implements Serializable {
        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static Desc2 JiBX_farelogix_ndc_newinstance_1_0(Desc2 instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Desc2();
            }
            return instance;
        }

        public static Desc2 JiBX_farelogix_ndc_unmarshal_1_0(Desc2 object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setCode(ctx.parseElementText(null, "Code"));
            object.setText(ctx.parseElementText(null, "Text", null));
            ctx.popObject();
            return object;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Desc2 object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            MarshallingContext context = ctx.element(0, "Code", object.getCode());
            if (object.getText() != null) {
                context.element(0, "Text", object.getText());
            }
            ctx.popObject();
        }
    }

    /**
     * Content of a SubGroup element, with the same Code and optional Text shape, read and written
     * inside tags opened by AttributesType.
     */
    public static class SubGroup implements Serializable {
        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static SubGroup JiBX_farelogix_ndc_newinstance_1_0(SubGroup instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new SubGroup();
            }
            return instance;
        }

        public static SubGroup JiBX_farelogix_ndc_unmarshal_1_0(SubGroup object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setCode(ctx.parseElementText(null, "Code"));
            object.setText(ctx.parseElementText(null, "Text", null));
            ctx.popObject();
            return object;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(SubGroup object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            MarshallingContext context = ctx.element(0, "Code", object.getCode());
            if (object.getText() != null) {
                context.element(0, "Text", object.getText());
            }
            ctx.popObject();
        }
    }
    /**
     * Returns the same class name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AttributesType";
    }
}
