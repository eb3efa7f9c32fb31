package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Service implements Serializable, IUnmarshallable, IMarshallable
{
    private Type type;
    private ServiceDate serviceDate;
    private InstantPurchase instantPurchase;

    public static class ServiceDate implements Serializable
    {
        private Date serviceDate;

        public Date getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(Date serviceDate) {
            this.serviceDate = serviceDate;
        }

        /**
         * True only when the parser is positioned on a ServiceDate start tag. The caller uses this
         * to decide whether the optional element is present.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "ServiceDate");
        }

        /**
         * Reuses the passed object when there is one, so unmarshalling can fill an existing
         * instance. A new one is created only for null.
         */
        public static ServiceDate JiBX_binding_FlightPriceRS_newinstance_1_0
            (ServiceDate obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new ServiceDate();
            }
            return obj;
        }

        /**
         * The text is trimmed before date parsing, so surrounding whitespace is accepted. The
         * element itself is required, and an empty result stores a null date.
         */
        public static ServiceDate JiBX_binding_FlightPriceRS_unmarshal_1_0
            (ServiceDate obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            String temp;
            temp = WhitespaceConversions.trim(ictx.parseElementText(null, "ServiceDate"));
            obj.setServiceDate(temp == null ? null : Utility.deserializeSqlDate(temp));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(ServiceDate obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // The date is written in the same form that deserializeSqlDate reads back on the
            // unmarshal side.
            ctx.element(0, "ServiceDate", Utility.serializeSqlDate(obj.getServiceDate()));
            ctx.popObject();
        }
    }


    public static class DescriptionDetails implements Serializable
    {
        private List<String> textList = new ArrayList<String>();

        public List<String> getTextList() {
            return textList;
        }

        public void setTextList(List<String> textList) {
            this.textList = textList;
        }

        public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0
            (DescriptionDetails obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new DescriptionDetails();
            }
            return obj;
        }

        public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0
            (DescriptionDetails obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // The current list is handed to the list factory, so an existing list may be filled in
            // place rather than replaced.
            obj.setTextList(JiBX_binding_FlightPriceRSMungeAdapter
                    .JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter
                        .JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTextList(), ictx), ictx));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49
                (obj.getTextList(), ctx);
            ctx.popObject();
        }
    }


    public static class WebLinks implements Serializable
    {
        private List<String> webLinkList = new ArrayList<String>();

        public List<String> getWebLinkList() {
            return webLinkList;
        }

        public void setWebLinkList(List<String> webLinkList) {
            this.webLinkList = webLinkList;
        }

        public static WebLinks JiBX_binding_FlightPriceRS_newinstance_1_0
            (WebLinks obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new WebLinks();
            }
            return obj;
        }

        public static WebLinks JiBX_binding_FlightPriceRS_unmarshal_1_0
            (WebLinks obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // As with DescriptionDetails, the current list is passed in so it can be reused while
            // unmarshalling.
            obj.setWebLinkList(JiBX_binding_FlightPriceRSMungeAdapter
                    .JiBX_binding_FlightPriceRS_unmarshal_1_90(JiBX_binding_FlightPriceRSMungeAdapter
                        .JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getWebLinkList(), ictx), ictx));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(WebLinks obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_101
                (obj.getWebLinkList(), ctx);
            ctx.popObject();
        }
    }


    public static class InstantPurchase implements Serializable
    {
        private String instantPurchase;

        public String getInstantPurchase() {
            return instantPurchase;
        }

        public void setInstantPurchase(String instantPurchase) {
            this.instantPurchase = instantPurchase;
        }

        /**
         * True only when the parser is positioned on an InstantPurchase start tag, which marks the
         * element as present.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "InstantPurchase");
        }

        public static InstantPurchase JiBX_binding_FlightPriceRS_newinstance_1_0
            (InstantPurchase obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new InstantPurchase();
            }
            return obj;
        }

        public static InstantPurchase JiBX_binding_FlightPriceRS_unmarshal_1_0
            (InstantPurchase obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // Unlike ServiceDate, this text is stored untrimmed, exactly as it appears in the
            // element.
            obj.setInstantPurchase(ictx.parseElementText(null, "InstantPurchase"));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(InstantPurchase obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "InstantPurchase", obj.getInstantPurchase());
            ctx.popObject();
        }
    }


    public static class Penalties implements Serializable
    {
        private Change penaltiesChange;
        private Cancel penaltiesCancel;
        private  Refundable penaltiesRefundable;
        private  Reusable penaltiesReusable;

        public Change getPenaltiesChange() {
            return penaltiesChange;
        }

        public void setPenaltiesChange(Change penaltiesChange) {
            this.penaltiesChange = penaltiesChange;
        }

        public Cancel getPenaltiesCancel() {
            return penaltiesCancel;
        }

        public void setPenaltiesCancel(Cancel penaltiesCancel) {
            this.penaltiesCancel = penaltiesCancel;
        }

        public Refundable getPenaltiesRefundable() {
            return penaltiesRefundable;
        }

        public void setPenaltiesRefundable(Refundable penaltiesRefundable) {
            this.penaltiesRefundable = penaltiesRefundable;
        }

        public Reusable getPenaltiesReusable() {
            return penaltiesReusable;
        }

        public void setPenaltiesReusable(Reusable penaltiesReusable) {
            this.penaltiesReusable = penaltiesReusable;
        }

        public enum Refundable implements Serializable
        {
            Y,
            N
        }

        public enum Reusable implements Serializable
        {
            Y,
            N
        }

        /**
         * True only when the parser is positioned on a Penalties start tag.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ((IUnmarshallingContext)ictx).isAt(null, "Penalties");
        }

        public static Penalties JiBX_binding_FlightPriceRS_newinstance_1_0
            (Penalties obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new Penalties();
            }
            return obj;
        }

        /**
         * Reads the Penalties element: its two optional attributes first, then the optional Change
         * and Cancel children, then the end tag. Passing an existing object reuses it, and every
         * field is overwritten, so values from an earlier parse never survive.
         */
        public static Penalties JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Penalties obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            String temp;
            // Attributes can only be read while the parser sits on the start tag, so both
            // attribute reads must stay between this call and parsePastStartTag below.
            ictx.parseToStartTag(null, "Penalties");
            // A missing attribute gives null and leaves the field null. A present value is trimmed
            // first, so " Y " becomes Y.
            temp = WhitespaceConversions.trim(ictx.attributeText(null, "Refundable", null));
            // Enum valueOf throws IllegalArgumentException for anything other than the exact
            // constant names Y or N, so "y" or "Yes" fails the whole parse.
            obj.setPenaltiesRefundable(temp == null ? null : Refundable.valueOf(temp));
            temp = WhitespaceConversions.trim(ictx.attributeText(null, "Reusable", null));
            obj.setPenaltiesReusable(temp == null ? null : Reusable.valueOf(temp));
            ictx.parsePastStartTag(null, "Penalties");
            // Change is tried before Cancel, so the children must appear in that order. A Cancel
            // placed before Change is not picked up here. An absent child sets the field to null
            // instead of keeping an old value.
            obj.setPenaltiesChange(((IUnmarshallingContext)ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Change").isPresent(ictx) ?
                (Change)((IUnmarshallingContext)ictx).getUnmarshaller(
                "com.evtavan.farelogix.ws.FlightPriceRS.Change").unmarshal(
                obj.getPenaltiesChange(), ictx) : null);
            obj.setPenaltiesCancel(((IUnmarshallingContext)ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").isPresent(ictx) ?
                (Cancel)((IUnmarshallingContext)ictx).getUnmarshaller(
                "com.evtavan.farelogix.ws.FlightPriceRS.Cancel").unmarshal(
                obj.getPenaltiesCancel(), ictx) : null);
            ictx.parsePastCurrentEndTag(null, "Penalties");
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Penalties obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Attributes must be written after startTagAttributes and before closeStartContent. A
            // null enum leaves its attribute out, which matches reading it back as null.
            MarshallingContext ictx = ctx.startTagAttributes(0, "Penalties");
            ictx = obj.getPenaltiesRefundable() == null ? ictx :
                ictx.attribute(0, "Refundable", obj.getPenaltiesRefundable().name());
            ictx = obj.getPenaltiesReusable() == null ? ictx :
                ictx.attribute(0, "Reusable", obj.getPenaltiesReusable().name());
            ictx = ictx.closeStartContent();
            // Children are written only when set, in the same Change then Cancel order the reader
            // expects.
            if (obj.getPenaltiesChange() != null) ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Change").marshal(
                obj.getPenaltiesChange(), ctx);
            if (obj.getPenaltiesCancel() != null) ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").marshal(
                obj.getPenaltiesCancel(), ctx);
            ictx.endTag(0, "Penalties");
            ctx.popObject();
        }
    }


    public static class Endorsement implements Serializable
    {
        private String string;
        private Type type;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        /**
         * A is the only accepted Type value. Any other attribute text makes valueOf throw during
         * unmarshalling.
         */
        public enum Type implements Serializable
        {
            A
        }

        public static Endorsement JiBX_binding_FlightPriceRS_newinstance_1_0
            (Endorsement obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new Endorsement();
            }
            return obj;
        }

        /**
         * Reads only the Type attribute. The element text is read separately by unmarshal_1_0, so
         * both calls are needed to fill one Endorsement. A missing attribute makes the
         * two-argument attributeText throw.
         */
        public static Endorsement JiBX_binding_FlightPriceRS_unmarshalAttr_1_0
            (Endorsement obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            String temp;
            temp = WhitespaceConversions.trim(ictx.attributeText(null, "Type"));
            obj.setType(temp == null ? null : Type.valueOf(temp));
            ictx.popObject();
            return obj;
        }

        /**
         * Reads only the content text. It must run after unmarshalAttr_1_0, because attributes
         * cannot be read once the parser has moved past the start tag.
         */
        public static Endorsement JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Endorsement obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);
            obj.setString(ictx.parseContentText());
            ictx.popObject();
            return obj;
        }

        /**
         * Writes only the Type attribute. It must be called while the start tag is still open,
         * before marshal_1_0 writes the content.
         */
        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Endorsement obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.attribute(0, "Type", obj.getType().name());
            ctx.popObject();
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Endorsement obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.writeContent(obj.getString());
            ctx.popObject();
        }
    }

    public static class Attributes implements Serializable
    {
        private String attributesCode;
        private String attributesText;
        private SubGroup subGroup;
        private Desc1 desc1;
        private Desc2 desc2;

        public String getAttributesCode() {
            return attributesCode;
        }

        public void setAttributesCode(String attributesCode) {
            this.attributesCode = attributesCode;
        }

        public String getAttributesText() {
            return attributesText;
        }

        public void setAttributesText(String attributesText) {
            this.attributesText = attributesText;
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

        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ((IUnmarshallingContext)ictx).isAt(null, "Attributes");
        }

        public static Attributes JiBX_binding_FlightPriceRS_newinstance_1_0
            (Attributes obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new Attributes();
            }
            return obj;
        }

        /**
         * The Group wrapper is required and holds a required Code and an optional Text. SubGroup,
         * Desc1 and Desc2 are each optional, and they are checked strictly in this order.
         */
        public static Attributes JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Attributes obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            ictx.parsePastStartTag(null, "Attributes");
            // Group has no object of its own: its Code and Text go straight onto this object's
            // attributesCode and attributesText fields.
            ictx.parsePastStartTag(null, "Group");
            obj.setAttributesCode(ictx.parseElementText(null, "Code"));
            // The three-argument form with a null default makes Text optional, giving null when it
            // is absent. Code, read above without a default, must be present.
            obj.setAttributesText(ictx.parseElementText(null, "Text", null));
            ictx.parsePastCurrentEndTag(null, "Group");
            // isAt looks only at the current start tag. A SubGroup that appears after Desc1 is
            // therefore not seen here, and the end-tag check for Attributes then fails on it.
            if (((IUnmarshallingContext)ictx).isAt(null, "SubGroup")) {
                ictx.parsePastStartTag(null, "SubGroup");
                obj.setSubGroup(SubGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0
                    (SubGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getSubGroup(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "SubGroup");
            } else {
                // The field is cleared explicitly so that a reused object never keeps a SubGroup
                // from an earlier parse.
                obj.setSubGroup((SubGroup)null);
            }
            if (((IUnmarshallingContext)ictx).isAt(null, "Desc1")) {
                ictx.parsePastStartTag(null, "Desc1");
                obj.setDesc1(Desc1.JiBX_binding_FlightPriceRS_unmarshal_1_0
                    (Desc1.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getDesc1(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Desc1");
            } else {
                obj.setDesc1((Desc1)null);
            }
            if (((IUnmarshallingContext)ictx).isAt(null, "Desc2")) {
                ictx.parsePastStartTag(null, "Desc2");
                obj.setDesc2(Desc2.JiBX_binding_FlightPriceRS_unmarshal_1_0
                    (Desc2.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getDesc2(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Desc2");
            } else {
                obj.setDesc2((Desc2)null);
            }
            ictx.parsePastCurrentEndTag(null, "Attributes");
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the same layout the reader expects. Code is always written, while Text and the
         * three optional children are written only when not null.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Attributes obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext ictx = ctx.startTag(0, "Attributes");
            // Group is opened on the same context, so its end tag must be written before any
            // SubGroup, Desc1 or Desc2 content.
            MarshallingContext ictx2 = ctx.startTag
                (0, "Group").element(0, "Code", obj.getAttributesCode());
            if (obj.getAttributesText() != null) {
                ictx2 = ictx2.element(0, "Text", obj.getAttributesText());
            }
            ictx2.endTag(0, "Group");
            if (obj.getSubGroup() != null) {
                SubGroup tempSubGroup = obj.getSubGroup();
                // The wrapper tag is written here, and the nested marshal writes only the Code and
                // Text inside it. The reader likewise consumes the wrapper tags around the nested
                // unmarshal.
                ctx.startTag(0, "SubGroup");
                SubGroup.JiBX_binding_FlightPriceRS_marshal_1_0(tempSubGroup, ctx);
                ctx.endTag(0, "SubGroup");
            }
            if (obj.getDesc1() != null) {
                Desc1 tempDesc1 = obj.getDesc1();
                ctx.startTag(0, "Desc1");
                Desc1.JiBX_binding_FlightPriceRS_marshal_1_0(tempDesc1, ctx);
                ctx.endTag(0, "Desc1");
            }
            if (obj.getDesc2() != null) {
                Desc2 tempDesc2 = obj.getDesc2();
                ctx.startTag(0, "Desc2");
                Desc2.JiBX_binding_FlightPriceRS_marshal_1_0(tempDesc2, ctx);
                ctx.endTag(0, "Desc2");
            }
            ictx.endTag(0, "Attributes");
            ctx.popObject();
        }

        public static class SubGroup implements Serializable
        {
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

            public static SubGroup JiBX_binding_FlightPriceRS_newinstance_1_0
                (SubGroup obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new SubGroup();
                }
                return obj;
            }

            /**
             * Reads only the Code and Text children. The enclosing SubGroup tags are consumed by
             * the caller in Attributes.
             */
            public static SubGroup JiBX_binding_FlightPriceRS_unmarshal_1_0
                (SubGroup obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                obj.setCode(ictx.parseElementText(null, "Code"));
                obj.setText(ictx.parseElementText(null, "Text", null));
                ictx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(SubGroup obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext ictx = ctx.element(0, "Code", obj.getCode());
                if (obj.getText() != null) {
                    ictx.element(0, "Text", obj.getText());
                }
                ctx.popObject();
            }
        }

        public static class Desc1 implements Serializable
        {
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

            public static Desc1 JiBX_binding_FlightPriceRS_newinstance_1_0
                (Desc1 obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new Desc1();
                }
                return obj;
            }

            /**
             * Reads only the Code and Text children. The enclosing Desc1 tags are consumed by the
             * caller in Attributes.
             */
            public static Desc1 JiBX_binding_FlightPriceRS_unmarshal_1_0
                (Desc1 obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                obj.setCode(ictx.parseElementText(null, "Code"));
                obj.setText(ictx.parseElementText(null, "Text", null));
                ictx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Desc1 obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext ictx = ctx.element(0, "Code", obj.getCode());
                if (obj.getText() != null) {
                    ictx.element(0, "Text", obj.getText());
                }
                ctx.popObject();
            }
        }

        public static class Desc2 implements Serializable
        {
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

            public static Desc2 JiBX_binding_FlightPriceRS_newinstance_1_0
                (Desc2 obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new Desc2();
                }
                return obj;
            }

            /**
             * Reads only the Code and Text children. The enclosing Desc2 tags are consumed by the
             * caller in Attributes.
             */
            public static Desc2 JiBX_binding_FlightPriceRS_unmarshal_1_0
                (Desc2 obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                obj.setCode(ictx.parseElementText(null, "Code"));
                obj.setText(ictx.parseElementText(null, "Text", null));
                ictx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Desc2 obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext ictx = ctx.element(0, "Code", obj.getCode());
                if (obj.getText() != null) {
                    ictx.element(0, "Text", obj.getText());
                }
                ctx.popObject();
            }
        }
    }
}
