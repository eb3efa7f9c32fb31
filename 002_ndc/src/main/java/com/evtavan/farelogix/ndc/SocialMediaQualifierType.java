/*
 * Holds a social media contact with four parts: a required Service name, an optional User element
 * carrying text and a refs attribute, an optional EmailAddress, and a refs attribute on the
 * enclosing element. Reading and writing go through JiBX in the fixed order Service, User,
 * EmailAddress. Each optional child is handled in three steps: its start tag attributes first,
 * then its content, then its end tag, using the nested User methods or EmailIDType's. The attr
 * methods run while the enclosing start tag is current, before unmarshal or marshal handles the
 * children.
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

public class SocialMediaQualifierType implements Serializable, IUnmarshallable, IMarshallable {

    private String service;
    private User user;
    private EmailIDType emailAddress;
    private String refs;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public EmailIDType getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(EmailIDType emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static SocialMediaQualifierType JiBX_farelogix_ndc_newinstance_1_0(SocialMediaQualifierType target,
            UnmarshallingContext ctx) throws JiBXException {

        if (target == null)
            target = new SocialMediaQualifierType();

        return target;
    }

    public static SocialMediaQualifierType JiBX_farelogix_ndc_unmarshalAttr_1_0(SocialMediaQualifierType target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(target);
        // A missing refs attribute stores null, which clears a value left on a reused target.
        target.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return target;
    }

    public static SocialMediaQualifierType JiBX_farelogix_ndc_unmarshal_1_0(SocialMediaQualifierType target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // No default argument is given, so Service must be present; input that lacks it fails here
        // rather than leaving the field null.
        target.setService(ctx.parseElementText(null, "Service"));
        // User is optional and is read only when the parser is at its start tag; newinstance
        // reuses any existing User.
        if (((IUnmarshallingContext)ctx).isAt(null, "User")) {
            ctx.parseToStartTag(null, "User");
            // The refs attribute is read while the parser is still on the User start tag, and
            // parsePastStartTag must follow before the text can be read.
            target.setUser(SocialMediaQualifierType.User.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    SocialMediaQualifierType.User.JiBX_farelogix_ndc_newinstance_1_0(target.getUser(), ctx), ctx));
            ctx.parsePastStartTag(null, "User");
            target.setUser(SocialMediaQualifierType.User.JiBX_farelogix_ndc_unmarshal_1_0(target.getUser(), ctx));
            ctx.parsePastCurrentEndTag(null, "User");
        } else
            target.setUser((SocialMediaQualifierType.User)null);
        // EmailAddress follows the same optional pattern as User and must come after it to match
        // the order marshal writes.
        if (((IUnmarshallingContext)ctx).isAt(null, "EmailAddress")) {
            ctx.parseToStartTag(null, "EmailAddress");
            target.setEmailAddress(EmailIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    EmailIDType.JiBX_farelogix_ndc_newinstance_1_0(target.getEmailAddress(), ctx), ctx));
            ctx.parsePastStartTag(null, "EmailAddress");
            target.setEmailAddress(EmailIDType.JiBX_farelogix_ndc_unmarshal_1_0(target.getEmailAddress(), ctx));
            ctx.parsePastCurrentEndTag(null, "EmailAddress");
        } else
            target.setEmailAddress((EmailIDType)null);
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class name, which must match
        // JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SocialMediaQualifierType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(SocialMediaQualifierType target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        if (target.getRefs() != null)
            ctx.attribute(0, "refs", target.getRefs());
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(SocialMediaQualifierType target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // Service is written without a null check, unlike User and EmailAddress below.
        ctx.element(0, "Service", target.getService());
        if (target.getUser() != null) {
            SocialMediaQualifierType.User user = target.getUser();
            // startTagAttributes leaves the tag open so User's refs attribute can be added before
            // closeStartContent ends it and the text follows.
            ctx.startTagAttributes(0, "User");
            SocialMediaQualifierType.User.JiBX_farelogix_ndc_marshalAttr_1_0(user, ctx);
            ctx.closeStartContent();
            SocialMediaQualifierType.User.JiBX_farelogix_ndc_marshal_1_0(user, ctx);
            ctx.endTag(0, "User");
        }
        if (target.getEmailAddress() != null) {
            EmailIDType emailAddress = target.getEmailAddress();
            ctx.startTagAttributes(0, "EmailAddress");
            EmailIDType.JiBX_farelogix_ndc_marshalAttr_1_0(emailAddress, ctx);
            ctx.closeStartContent();
            EmailIDType.JiBX_farelogix_ndc_marshal_1_0(emailAddress, ctx);
            ctx.endTag(0, "EmailAddress");
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        // Returns true when the parser is at Service, User or EmailAddress.
        return ctx.isAt(null, "Service") || ((IUnmarshallingContext)ctx).isAt(null, "User") || ((IUnmarshallingContext)ctx).isAt(null, "EmailAddress");
    }

    /**
     * Carries the text and refs of the User element. It has no marshal or unmarshal of its own, so
     * it is read and written only through the static methods the enclosing type calls.
     */
    public static class User implements Serializable {
        private String content;
        private String refs;

        public String getString() {
            return content;
        }

        public void setString(String content) {
            this.content = content;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Reuses an existing User, or builds a new one when target is null.
         */
        public static SocialMediaQualifierType.User JiBX_farelogix_ndc_newinstance_1_0(SocialMediaQualifierType.User target,
                UnmarshallingContext ctx) throws JiBXException {

            if (target == null)
                target = new SocialMediaQualifierType.User();

            return target;
        }

        public static SocialMediaQualifierType.User JiBX_farelogix_ndc_unmarshalAttr_1_0(SocialMediaQualifierType.User target,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(target);
            target.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return target;
        }

        /**
         * Reads only the element's text into content; the caller has already handled the start tag
         * and consumes the end tag afterwards.
         */
        public static SocialMediaQualifierType.User JiBX_farelogix_ndc_unmarshal_1_0(SocialMediaQualifierType.User target,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(target);
            target.setString(ctx.parseContentText());
            ctx.popObject();
            return target;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(SocialMediaQualifierType.User target, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(target);
            if (target.getRefs() != null)
                ctx.attribute(0, "refs", target.getRefs());
            ctx.popObject();
        }

        /**
         * Writes content as the element's text; refs was written earlier through marshalAttr while
         * the start tag was open.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(SocialMediaQualifierType.User target, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(target);
            ctx.content(target.getString());
            ctx.popObject();
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SocialMediaQualifierType";
    }
}
