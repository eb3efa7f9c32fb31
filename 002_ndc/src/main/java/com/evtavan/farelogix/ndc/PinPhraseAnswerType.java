/*
 * Converts a PIN/phrase answer record to and from XML with JiBX, reading and writing the child
 * elements Status, PIN, PoolQuestion, AuthAccount, Device and OriginalTransactionID in that fixed
 * order. Unmarshalling moves the parser forward once through these elements and hands nested
 * content to the static helpers of the nested classes and of AuthAccountType, DeviceType and
 * PositionType. Marshalling follows the same order. It writes an optional field only when it is
 * non-null, and it always writes an empty PIN element. The object being filled or written is
 * pushed onto the context's object stack and popped before each method returns.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PinPhraseAnswerType implements Serializable {

    private Status status;

    private String poolQuestion;

    private AuthAccountType authAccount;

    private Device device;

    private OriginalTransactionID originalTransactionID;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        status = value;
    }

    public String getPoolQuestion() {
        return poolQuestion;
    }

    public void setPoolQuestion(String value) {
        poolQuestion = value;
    }

    public AuthAccountType getAuthAccount() {
        return authAccount;
    }

    public void setAuthAccount(AuthAccountType value) {
        authAccount = value;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device value) {
        device = value;
    }

    public OriginalTransactionID getOriginalTransactionID() {
        return originalTransactionID;
    }

    public void setOriginalTransactionID(OriginalTransactionID value) {
        originalTransactionID = value;
    }

    /**
     * Reuses the caller's object when one is given, so unmarshalling into an existing instance
     * fills it in place; only a null argument creates a new one.
     */
    public static PinPhraseAnswerType JiBX_farelogix_ndc_newinstance_1_0(PinPhraseAnswerType obj, UnmarshallingContext ctx) throws JiBXException {
        return obj == null ? new PinPhraseAnswerType() : obj;
    }

    /**
     * Expects the parser to be just inside the enclosing element. Each optional child is checked
     * with isAt before it is consumed. When a child is absent its field is set to null, so a
     * reused object does not keep a value from an earlier document.
     */
    public static PinPhraseAnswerType JiBX_farelogix_ndc_unmarshal_1_0(PinPhraseAnswerType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        if(ctx.isAt((String) null, "Status")) {
            // The parser stops at the start tag rather than past it, which keeps the Context
            // attribute readable; the attribute must be read before parsePastStartTag moves on to
            // the text.
            ctx.parseToStartTag((String) null, "Status");
            // If obj already holds a Status, newinstance returns that one, so the attribute and
            // then the text are stored on the existing object.
            obj.setStatus(Status.JiBX_farelogix_ndc_unmarshalAttr_1_0(Status.JiBX_farelogix_ndc_newinstance_1_0(obj.getStatus(), ctx), ctx));
            ctx.parsePastStartTag((String) null, "Status");
            obj.setStatus(Status.JiBX_farelogix_ndc_unmarshal_1_0(obj.getStatus(), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Status");
        } else {
            obj.setStatus(null);
        }
        // The whole PIN element is stepped over and nothing from it is stored; unlike the other
        // children, it is not checked with isAt first.
        ctx.parsePastElement((String) null, "PIN");
        // The third argument is the default, so a missing PoolQuestion element gives null.
        obj.setPoolQuestion(ctx.parseElementText((String) null, "PoolQuestion", null));
        if(ctx.isAt((String) null, "AuthAccount")) {
            ctx.parsePastStartTag((String) null, "AuthAccount");
            // No attributes are read for AuthAccount, so the parser moves straight past its start
            // tag and AuthAccountType reads the children.
            obj.setAuthAccount(AuthAccountType.JiBX_farelogix_ndc_unmarshal_1_0(AuthAccountType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAuthAccount(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "AuthAccount");
        } else {
            obj.setAuthAccount(null);
        }
        if(ctx.isAt((String) null, "Device")) {
            ctx.parsePastStartTag((String) null, "Device");
            obj.setDevice(Device.JiBX_farelogix_ndc_unmarshal_2_0(Device.JiBX_farelogix_ndc_newinstance_2_0(obj.getDevice(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Device");
        } else {
            obj.setDevice(null);
        }
        if(ctx.isAt((String) null, "OriginalTransactionID")) {
            // Uses the same attribute-first order as Status: the source attribute is read at the
            // start tag, then the text content.
            ctx.parseToStartTag((String) null, "OriginalTransactionID");
            obj.setOriginalTransactionID(OriginalTransactionID.JiBX_farelogix_ndc_unmarshalAttr_1_0(OriginalTransactionID.JiBX_farelogix_ndc_newinstance_1_0(obj.getOriginalTransactionID(), ctx), ctx));
            ctx.parsePastStartTag((String) null, "OriginalTransactionID");
            obj.setOriginalTransactionID(OriginalTransactionID.JiBX_farelogix_ndc_unmarshal_1_0(obj.getOriginalTransactionID(), ctx));
            ctx.parsePastCurrentEndTag((String) null, "OriginalTransactionID");
        } else {
            obj.setOriginalTransactionID(null);
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Writes elements in the same order the unmarshaller reads them, so changing one order without
     * the other breaks round trips.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(PinPhraseAnswerType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // An element with attributes is opened with startTagAttributes. Its attributes are written
        // next, and closeStartContent then ends the start tag before the text content is written.
        if(obj.getStatus() != null) {
            Status objStatus = obj.getStatus();
            ctx.startTagAttributes(0, "Status");
            Status.JiBX_farelogix_ndc_marshalAttr_1_0(objStatus, ctx);
            ctx.closeStartContent();
            Status.JiBX_farelogix_ndc_marshal_1_0(objStatus, ctx);
            ctx.endTag(0, "Status");
        }
        // Written on every call as an empty element that declares the ns1 prefix, because the
        // object holds no PIN value.
        ctx.startTagNamespaces(0, "PIN", new int[] {
            3 
        }, new String[] {
            "ns1" 
        }).closeStartEmpty();
        if(obj.getPoolQuestion() != null) {
            ctx.element(0, "PoolQuestion", obj.getPoolQuestion());
        }
        if(obj.getAuthAccount() != null) {
            AuthAccountType objAuthAccount = obj.getAuthAccount();
            ctx.startTag(0, "AuthAccount");
            AuthAccountType.JiBX_farelogix_ndc_marshal_1_0(objAuthAccount, ctx);
            ctx.endTag(0, "AuthAccount");
        }
        if(obj.getDevice() != null) {
            Device objDevice = obj.getDevice();
            ctx.startTag(0, "Device");
            Device.JiBX_farelogix_ndc_marshal_2_0(objDevice, ctx);
            ctx.endTag(0, "Device");
        }
        if(obj.getOriginalTransactionID() != null) {
            OriginalTransactionID objOriginalTransactionID = obj.getOriginalTransactionID();
            ctx.startTagAttributes(0, "OriginalTransactionID");
            OriginalTransactionID.JiBX_farelogix_ndc_marshalAttr_1_0(objOriginalTransactionID, ctx);
            ctx.closeStartContent();
            OriginalTransactionID.JiBX_farelogix_ndc_marshal_1_0(objOriginalTransactionID, ctx);
            ctx.endTag(0, "OriginalTransactionID");
        }
        ctx.popObject();
    }

    /**
     * Returns true when the parser is at the start of any of the six child elements this type
     * reads, so content is recognised even when Status is missing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String) null, "Status") || ctx.isAt((String) null, "PIN") || ctx.isAt((String) null, "PoolQuestion") || ctx.isAt((String) null, "AuthAccount") || ctx.isAt((String) null, "Device") || ctx.isAt((String) null, "OriginalTransactionID");
    }

    /**
     * Holds a text value with an optional Context attribute. The attribute is handled while the
     * parser is on the start tag, and the text after it.
     */
    public static class Status implements Serializable {

        private String string;

        private String context;

        public String getString() {
            return string;
        }

        public void setString(String value) {
            string = value;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String value) {
            context = value;
        }

        public static Status JiBX_farelogix_ndc_newinstance_1_0(Status obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new Status() : obj;
        }

        /**
         * Reads only the Context attribute; a missing attribute gives null through the default
         * argument.
         */
        public static Status JiBX_farelogix_ndc_unmarshalAttr_1_0(Status obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setContext(ctx.attributeText((String) null, "Context", null));
            ctx.popObject();
            return obj;
        }

        /**
         * Stores the element's text content in string; it is called after the parser has moved
         * past the start tag.
         */
        public static Status JiBX_farelogix_ndc_unmarshal_1_0(Status obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        /**
         * Leaves out the Context attribute when it is null, so a value read as null is written
         * back with no attribute.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Status obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if(obj.getContext() != null) {
                ctx.attribute(0, "Context", obj.getContext());
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Status obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }

    public static class Device extends DeviceType implements Serializable {

        private PositionType position;

        public PositionType getPosition() {
            return position;
        }

        public void setPosition(PositionType value) {
            position = value;
        }

        public static Device JiBX_farelogix_ndc_newinstance_2_0(Device obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new Device() : obj;
        }

        /**
         * Fills the inherited DeviceType fields first, because their elements come before Position
         * in the XML.
         */
        public static Device JiBX_farelogix_ndc_unmarshal_2_0(Device obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            DeviceType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            PositionType objPosition;
            // Looks up the PositionType unmarshaller by class name. If its element is not present,
            // position becomes null. Otherwise any existing position is passed in so it can be
            // reused.
            objPosition = !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx) ? null : ((PositionType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal(obj.getPosition(), ctx));
            obj.setPosition(objPosition);
            ctx.popObject();
            return obj;
        }

        /**
         * Follows the same order as unmarshal: the base fields first, then Position through the
         * registered PositionType marshaller, which is skipped when position is null.
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(Device obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            DeviceType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            if(obj.getPosition() != null) {
                PositionType objPosition = obj.getPosition();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(objPosition, ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * Has the same shape as Status, but its attribute is named source in lower case, and that
     * exact name is used for both reading and writing.
     */
    public static class OriginalTransactionID implements Serializable {

        private String string;

        private String source;

        public String getString() {
            return string;
        }

        public void setString(String value) {
            string = value;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String value) {
            source = value;
        }

        public static OriginalTransactionID JiBX_farelogix_ndc_newinstance_1_0(OriginalTransactionID obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new OriginalTransactionID() : obj;
        }

        public static OriginalTransactionID JiBX_farelogix_ndc_unmarshalAttr_1_0(OriginalTransactionID obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setSource(ctx.attributeText((String) null, "source", null));
            ctx.popObject();
            return obj;
        }

        public static OriginalTransactionID JiBX_farelogix_ndc_unmarshal_1_0(OriginalTransactionID obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(OriginalTransactionID obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if(obj.getSource() != null) {
                ctx.attribute(0, "source", obj.getSource());
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(OriginalTransactionID obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }

    /**
     * Gives the binding factory class name between bar separators, which is how JiBX finds the
     * factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
