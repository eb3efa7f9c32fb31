/*
 * Maps an XML element with an optional refs attribute and the children Name, AccountID, an airline
 * ID element and an optional MemberStatus onto Java fields, and writes them back out through the
 * JiBX runtime. Reading takes three steps in a fixed order: the newinstance method supplies the
 * object, the unmarshalAttr method reads attributes while the parser still sits on the start tag,
 * and the unmarshal method reads the child elements in sequence. Writing mirrors this: attributes
 * first while the start tag is open, then child content. The marshal and unmarshal instance
 * methods look up the handler registered under this class name and pass it this object, and the
 * test methods report whether the parser is positioned at content of this type.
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

public class IncentiveProgramType implements Serializable, IUnmarshallable, IMarshallable {

    private String name;
    /**
     * Text content of the AccountID child element.
     */
    private String accountIDString;
    /**
     * The refs attribute on the AccountID child, kept apart from refs, which belongs to this
     * element's own start tag.
     */
    private String accountIDRefs;
    private AirlineIDType airlineID;
    /**
     * Left null when the MemberStatus child is absent from the input.
     */
    private MemberStatus memberStatus;
    private String refs;
    /**
     * The JiBX runtime reads this static field to find the binding factory for the class; entries
     * are delimited by '|'.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountIDString() {
        return accountIDString;
    }

    public void setAccountIDString(String accountIDString) {
        this.accountIDString = accountIDString;
    }

    public String getAccountIDRefs() {
        return accountIDRefs;
    }

    public void setAccountIDRefs(String accountIDRefs) {
        this.accountIDRefs = accountIDRefs;
    }

    public AirlineIDType getAirlineID() {
        return airlineID;
    }

    public void setAirlineID(AirlineIDType airlineID) {
        this.airlineID = airlineID;
    }

    public MemberStatus getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(MemberStatus memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses a caller-supplied instance so unmarshalling can fill an existing object; a new one is
     * created only when null is passed.
     */
    public static IncentiveProgramType JiBX_farelogix_ndc_newinstance_1_0(IncentiveProgramType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new IncentiveProgramType();
        }

        return instance;
    }

    /**
     * Must run while the parser is on this element's start tag, before the unmarshal method moves
     * past it; a missing refs attribute yields the null default.
     */
    public static IncentiveProgramType JiBX_farelogix_ndc_unmarshalAttr_1_0(IncentiveProgramType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setRefs(ctx.attributeText((String)null, "refs", (String)null));
        ctx.popObject();
        return instance;
    }

    public static IncentiveProgramType JiBX_farelogix_ndc_unmarshal_1_0(IncentiveProgramType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // This two-argument form has no default, so a missing Name element makes parsing fail with
        // a JiBXException.
        instance.setName(ctx.parseElementText((String)null, "Name"));
        // AccountID has both an attribute and text, so it is read in steps: stop at the start tag
        // to read refs, move past it, read the text, then skip the end tag. Attributes are only
        // readable before parsePastStartTag.
        ctx.parseToStartTag((String)null, "AccountID");
        instance.setAccountIDRefs(ctx.attributeText((String)null, "refs", (String)null));
        ctx.parsePastStartTag((String)null, "AccountID");
        instance.setAccountIDString(ctx.parseContentText());
        ctx.parsePastCurrentEndTag((String)null, "AccountID");
        AirlineIDType airlineID = instance.getAirlineID();
        // The current airlineID is passed in so the registered unmarshaller can fill it rather
        // than allocate a new object.
        instance.setAirlineID((AirlineIDType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal((Object)airlineID, ctx));
        // MemberStatus is optional; when absent the field is cleared explicitly so a reused
        // instance does not keep a value from earlier input.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "MemberStatus")) {
            ctx.parseToStartTag((String)null, "MemberStatus");
            // Attributes are read while still on the MemberStatus start tag; its text is read only
            // after parsePastStartTag.
            instance.setMemberStatus(MemberStatus.JiBX_farelogix_ndc_unmarshalAttr_1_0(MemberStatus.JiBX_farelogix_ndc_newinstance_1_0(instance.getMemberStatus(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "MemberStatus");
            instance.setMemberStatus(MemberStatus.JiBX_farelogix_ndc_unmarshal_1_0(instance.getMemberStatus(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "MemberStatus");
        } else {
            instance.setMemberStatus((MemberStatus)null);
        }

        ctx.popObject();
        return instance;
    }

    /**
     * Satisfies IUnmarshallable by delegating to the unmarshaller registered under this class
     * name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.IncentiveProgramType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.IncentiveProgramType";
    }

    /**
     * Must be called after the start tag is opened and before it is closed, or the attribute
     * cannot be written; refs is omitted when null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(IncentiveProgramType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(IncentiveProgramType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ctx.element(0, "Name", instance.getName());
        // Opens AccountID and declares namespace index 3 under the prefix ns1 on it; attribute
        // returns the context, so accountCtx is reassigned for chaining.
        MarshallingContext accountCtx = ctx.startTagNamespaces(0, "AccountID", new int[]{3}, new String[]{"ns1"});
        if (instance.getAccountIDRefs() != null) {
            accountCtx = accountCtx.attribute(0, "refs", instance.getAccountIDRefs());
        }

        // Closes the start tag, writes the account text, then ends the element.
        accountCtx.closeStartContent().content(instance.getAccountIDString()).endTag(0, "AccountID");
        // Delegates the airline ID to the marshaller registered under the AirlineIDType class
        // name.
        AirlineIDType airlineID = instance.getAirlineID();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(airlineID, ctx);
        // Written only when present, matching the optional read; the order is open tag,
        // attributes, close start, text, end tag.
        if (instance.getMemberStatus() != null) {
            MemberStatus memberStatus = instance.getMemberStatus();
            ctx.startTagAttributes(0, "MemberStatus");
            MemberStatus.JiBX_farelogix_ndc_marshalAttr_1_0(memberStatus, ctx);
            ctx.closeStartContent();
            MemberStatus.JiBX_farelogix_ndc_marshal_1_0(memberStatus, ctx);
            ctx.endTag(0, "MemberStatus");
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.IncentiveProgramType").marshal(this, ctx);
    }

    /**
     * True when the current start tag carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "refs");
    }

    /**
     * True when the parser is at any child this type can start with, so a caller can decide
     * whether to unmarshal this type here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "Name") || ((IUnmarshallingContext)ctx).isAt((String)null, "AccountID") || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx) || ((IUnmarshallingContext)ctx).isAt((String)null, "MemberStatus");
    }

    /**
     * Holds the MemberStatus element's text and its optional refs attribute; the outer class
     * drives its tag handling.
     */
    public static class MemberStatus implements Serializable {

        private String string;
        private String refs;

        public MemberStatus() {
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Same reuse rule as the outer newinstance: only a null argument creates a new object.
         */
        public static MemberStatus JiBX_farelogix_ndc_newinstance_1_0(MemberStatus instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new MemberStatus();
            }

            return instance;
        }

        /**
         * Reads refs while the parser is still on the MemberStatus start tag; absent gives null.
         */
        public static MemberStatus JiBX_farelogix_ndc_unmarshalAttr_1_0(MemberStatus instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return instance;
        }

        /**
         * Reads the element's text content; the caller has already moved past the start tag and
         * skips the end tag afterwards.
         */
        public static MemberStatus JiBX_farelogix_ndc_unmarshal_1_0(MemberStatus instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        /**
         * Writes refs only when non-null, while the caller holds the start tag open.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(MemberStatus instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            if (instance.getRefs() != null) {
                ctx.attribute(0, "refs", instance.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Writes only the text; the enclosing tags are written by the outer marshal method.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(MemberStatus instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            ctx.content(instance.getString());
            ctx.popObject();
        }
    }
    /**
     * Returns the same class-name key that JiBX_getName returns.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.IncentiveProgramType";
    }
}
