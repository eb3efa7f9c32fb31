package com.evtavan.farelogix.ws.FlightPriceRQ;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root request type. Marshalling and unmarshalling go through the static JiBX_binding_* hooks on
 * each nested class, not through the getters alone.
 */
public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Holds the optional-service parts of the request. Each nested class pairs plain fields with
     * static JiBX hooks that read and write them.
     */
    public static class OptionalServices implements Serializable {

        /**
         * Groups the per-service sub-elements: upgrade method, user input and redemption.
         */
        public static class Service implements Serializable {

            /**
             * Maps an element whose text content goes to string and whose optional NewClass
             * attribute goes to newClass.
             */
            public static class UpgradeMethod implements Serializable {
                private String string;
                private String newClass;

                public String getString() {
                    return string;
                }

                public void setString(String string) {
                    this.string = string;
                }

                public String getNewClass() {
                    return newClass;
                }

                public void setNewClass(String newClass) {
                    this.newClass = newClass;
                }



                /**
                 * Reuses the object the caller passes in and only creates one when it is null.
                 * Unmarshalling into an existing instance therefore updates it in place and keeps
                 * any fields the document does not set.
                 */
                public static UpgradeMethod JiBX_binding_FlightPriceRQ_newinstance_1_0(UpgradeMethod obj,
                                                                                         UnmarshallingContext ctx)
                        throws JiBXException
                {
                    if (obj == null) {
                        obj = new UpgradeMethod();
                    }
                    return obj;
                }

                /**
                 * Must run while the parser is still on the start tag, before the content is read,
                 * because attributes can only be read there. NewClass is optional, so an absent
                 * attribute leaves newClass null.
                 */
                public static UpgradeMethod JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(UpgradeMethod obj,
                                                                                           UnmarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    obj.setNewClass(ctx.attributeText(null, "NewClass", null));
                    ctx.popObject();
                    return obj;
                }

                // Text value unmarshalling method for UpgradeMethod
                public static UpgradeMethod JiBX_binding_FlightPriceRQ_unmarshal_1_0(UpgradeMethod obj,
                                                                                       UnmarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    obj.setString(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                // Attribute marshalling method for UpgradeMethod
                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(UpgradeMethod obj,
                                                                                MarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    if (obj.getNewClass() != null)
                        ctx.attribute(0, "NewClass", obj.getNewClass());
                    ctx.popObject();
                }

                // Text value marshalling method for UpgradeMethod
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(UpgradeMethod obj,
                                                                            MarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    ctx.writeContent(obj.getString());
                    ctx.popObject();
                }
            }

            /**
             * Holds free-text inputs, dropdown selections and optional flight choices. The lists
             * start out empty but can become null after unmarshalling.
             */
            public static class UserInput implements Serializable {
                private List<UserText> userTextList = new ArrayList();
                private List<UserDropdown> userDropdownList = new ArrayList();
                private UserChoices userChoices;

                public List<UserText> getUserTextList() {
                    return userTextList;
                }

                public void setUserTextList(List<UserText> userTextList) {
                    this.userTextList = userTextList;
                }

                public List<UserDropdown> getUserDropdownList() {
                    return userDropdownList;
                }

                public void setUserDropdownList(List<UserDropdown> userDropdownList) {
                    this.userDropdownList = userDropdownList;
                }

                public UserChoices getUserChoices() {
                    return userChoices;
                }

                public void setUserChoices(UserChoices userChoices) {
                    this.userChoices = userChoices;
                }


                public static UserInput JiBX_binding_FlightPriceRQ_newinstance_1_0(UserInput obj,
                                                                             UnmarshallingContext ctx)
                        throws JiBXException
                {
                    if (obj == null) {
                        obj = new UserInput();
                    }
                    return obj;
                }

                // Element value unmarshalling method for UserInput
                public static UserInput JiBX_binding_FlightPriceRQ_unmarshal_1_0(UserInput obj,
                                                                                   UnmarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // When no UserText element is present, the list is set to null instead of
                    // being left as the initial empty list. Callers of the getter must handle null
                    // after unmarshalling.
                    obj.setUserTextList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_16(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter
                            .JiBX_binding_FlightPriceRQ_unmarshal_1_17(JiBX_binding_FlightPriceRQMungeAdapter
                                            .JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getUserTextList(), ctx),
                                    ctx));
                    // The same null-on-absence rule applies to the dropdown list.
                    obj.setUserDropdownList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_17(ctx) ? null :
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_18(
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                            obj.getUserDropdownList(), ctx), ctx));
                    // UserChoices is optional. When the element is absent, any previously held
                    // value is cleared to null, so reusing an instance does not keep stale
                    // choices.
                    if (((IUnmarshallingContext)ctx).isAt(null, "UserChoices")) {
                        ctx.parsePastStartTag(null, "UserChoices");
                        // The existing UserChoices instance is passed in for reuse. A new one is
                        // created only if the field was null.
                        obj.setUserChoices(UserChoices.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                                UserChoices.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getUserChoices(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "UserChoices");
                    } else {
                        obj.setUserChoices((UserChoices)null);
                    }
                    ctx.popObject();
                    return obj;
                }

                // Element value marshalling method for UserInput
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(UserInput obj,
                                                                            MarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    List userText = obj.getUserTextList();
                    if (userText != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_59(userText, ctx);
                    }
                    List userDropdown = obj.getUserDropdownList();
                    if (userDropdown != null)
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_60(userDropdown,
                                ctx);
                    if (obj.getUserChoices() != null) {
                        UserChoices type = obj.getUserChoices();
                        ctx.startTag(0, "UserChoices");
                        UserChoices.JiBX_binding_FlightPriceRQ_marshal_1_0(type, ctx);
                        ctx.endTag(0, "UserChoices");
                    }
                    ctx.popObject();
                }


                /**
                 * Free-text input: the text content plus a required InputID and an optional
                 * UserInstruction code.
                 */
                public static class UserText implements Serializable {
                    private String string;
                    private String inputID;
                    private FlightPriceRQ.OptionalServices.Service.UserInput.UserText.UserInstruction userInstruction;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public String getInputID() {
                        return inputID;
                    }

                    public void setInputID(String inputID) {
                        this.inputID = inputID;
                    }

                    public FlightPriceRQ.OptionalServices.Service.UserInput.UserText.UserInstruction getUserInstruction() {
                        return userInstruction;
                    }

                    public void setUserInstruction(FlightPriceRQ.OptionalServices.Service.UserInput.UserText.UserInstruction userInstruction) {
                        this.userInstruction = userInstruction;
                    }

                    /**
                     * Accepted UserInstruction attribute values. They must match a constant name
                     * exactly, including case, after trimming.
                     */
                    public enum UserInstruction implements Serializable {
                        ADR,
                        CTC,
                        TIME,
                    }


                    public static UserText JiBX_binding_FlightPriceRQ_newinstance_1_0(UserText obj, UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        if (obj == null) {
                            obj = new UserText();
                        }
                        return obj;
                    }

                    // Attribute unmarshalling method for UserText
                    public static UserText JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(UserText obj,
                                                                                          UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        String value;
                        ctx.pushTrackedObject(obj);
                        obj.setInputID(ctx.attributeText(null, "InputID"));
                        // Surrounding whitespace is trimmed before the enum lookup, so " ADR " is
                        // accepted. Any text that is not a constant name makes valueOf throw
                        // IllegalArgumentException.
                        value = WhitespaceConversions.trim(ctx.attributeText(null, "UserInstruction", null));
                        obj.setUserInstruction(value == null ? null :
                                FlightPriceRQ.OptionalServices.Service.UserInput.UserText.UserInstruction.valueOf (value));
                        ctx.popObject();
                        return obj;
                    }

                    // Text value unmarshalling method for UserText
                    public static UserText JiBX_binding_FlightPriceRQ_unmarshal_1_0(UserText obj,
                                                                                      UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    // Attribute marshalling method for UserText
                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(UserText obj,
                                                                                    MarshallingContext ctx)
                            throws JiBXException
                    {
                        MarshallingContext ictx;
                        ctx.pushObject(obj);
                        ictx = ctx.attribute(0, "InputID", obj.getInputID());
                        if (obj.getUserInstruction() != null)
                            ictx.attribute(0, "UserInstruction", obj.getUserInstruction().name());
                        ctx.popObject();
                    }

                    // Text value marshalling method for UserText
                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(UserText obj,
                                                                                MarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        ctx.writeContent(obj.getString());
                        ctx.popObject();
                    }
                }


                /**
                 * Dropdown selection: a required InputID attribute and a required MenuItem child
                 * element.
                 */
                public static class UserDropdown implements Serializable {
                    private String menuItem;
                    private String inputID;

                    public String getMenuItem() {
                        return menuItem;
                    }

                    public void setMenuItem(String menuItem) {
                        this.menuItem = menuItem;
                    }

                    public String getInputID() {
                        return inputID;
                    }

                    public void setInputID(String inputID) {
                        this.inputID = inputID;
                    }



                    public static UserDropdown JiBX_binding_FlightPriceRQ_newinstance_1_0(UserDropdown obj,
                                                                                            UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        if (obj == null) {
                            obj = new UserDropdown();
                        }
                        return obj;
                    }

                    // Attribute unmarshalling method for UserDropdown
                    public static UserDropdown JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(UserDropdown obj,
                                                                                              UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushTrackedObject(obj);
                        // Read without a default, so an element missing InputID is rejected.
                        obj.setInputID(ctx.attributeText(null, "InputID"));
                        ctx.popObject();
                        return obj;
                    }

                    // Element value unmarshalling method for UserDropdown
                    public static UserDropdown JiBX_binding_FlightPriceRQ_unmarshal_1_0(UserDropdown obj,
                                                                                          UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        // The MenuItem child must be present. Its text becomes menuItem.
                        obj.setMenuItem(ctx.parseElementText(null, "MenuItem"));
                        ctx.popObject();
                        return obj;
                    }

                    // Attribute marshalling method for UserDropdown
                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(UserDropdown obj,
                                                                                    MarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        ctx.attribute(0, "InputID", obj.getInputID());
                        ctx.popObject();
                    }

                    // Element value marshalling method for UserDropdown
                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(UserDropdown obj,
                                                                                MarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        ctx.element(0, "MenuItem", obj.getMenuItem());
                        ctx.popObject();
                    }
                }


                /**
                 * Wraps one required FlightOptions element. Its DepartureCode and ArrivalCode
                 * attributes are stored flat on this object next to the flight list.
                 */
                public static class UserChoices implements Serializable {
                    private List<Flight> flightOptionsFlightList = new ArrayList();
                    private String flightOptionsDepartureCode;
                    private String flightOptionsArrivalCode;

                    public List<Flight> getFlightOptionsFlightList() {
                        return flightOptionsFlightList;
                    }

                    public void setFlightOptionsFlightList(List<Flight> flightOptionsFlightList) {
                        this.flightOptionsFlightList = flightOptionsFlightList;
                    }

                    public String getFlightOptionsDepartureCode() {
                        return flightOptionsDepartureCode;
                    }

                    public void setFlightOptionsDepartureCode(String flightOptionsDepartureCode) {
                        this.flightOptionsDepartureCode = flightOptionsDepartureCode;
                    }

                    public String getFlightOptionsArrivalCode() {
                        return flightOptionsArrivalCode;
                    }

                    public void setFlightOptionsArrivalCode(String flightOptionsArrivalCode) {
                        this.flightOptionsArrivalCode = flightOptionsArrivalCode;
                    }



                    public static UserChoices JiBX_binding_FlightPriceRQ_newinstance_1_0(UserChoices obj,
                                                                                       UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        if (obj == null) {
                            obj = new UserChoices();
                        }
                        return obj;
                    }

                    // Element value unmarshalling method for UserChoices
                    public static UserChoices JiBX_binding_FlightPriceRQ_unmarshal_1_0(UserChoices obj,
                                                                                        UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushTrackedObject(obj);
                        ctx.parseToStartTag(null, "FlightOptions");
                        // Both codes are read without a default, so either one missing fails the
                        // parse.
                        obj.setFlightOptionsDepartureCode(ctx.attributeText(null, "DepartureCode"));
                        obj.setFlightOptionsArrivalCode(ctx.attributeText(null, "ArrivalCode"));
                        ctx.parsePastStartTag(null, "FlightOptions");
                        // The flight list is filled in place when an instance already exists, then
                        // the closing FlightOptions tag is consumed.
                        obj.setFlightOptionsFlightList(JiBX_binding_FlightPriceRQMungeAdapter.
                                JiBX_binding_FlightPriceRQ_unmarshal_1_10(JiBX_binding_FlightPriceRQMungeAdapter.
                                JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightOptionsFlightList(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "FlightOptions");
                        ctx.popObject();
                        return obj;
                    }

                    // Element value marshalling method for UserChoices
                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(UserChoices obj,
                                                                               MarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        MarshallingContext ictx = ctx.startTagAttributes(0, "FlightOptions")
                                .attribute(0, "DepartureCode", obj.getFlightOptionsDepartureCode())
                                .attribute(0, "ArrivalCode", obj.getFlightOptionsArrivalCode()).closeStartContent();
                        List list = obj.getFlightOptionsFlightList();
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_52(list, ctx);
                        ictx.endTag(0, "FlightOptions");
                        ctx.popObject();
                    }
                }

            }

            /**
             * Redemption entries plus an optional Required attribute kept as raw text.
             */
            public static class Redemption implements Serializable {
                private List<Redeem> redeemList = new ArrayList();
                private String required;

                public List<Redeem> getRedeemList() {
                    return redeemList;
                }

                public void setRedeemList(List<Redeem> redeemList) {
                    this.redeemList = redeemList;
                }

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }

                public static Redemption JiBX_binding_FlightPriceRQ_newinstance_1_0(Redemption obj,
                                                                                        UnmarshallingContext ctx)
                        throws JiBXException
                {
                    if (obj == null) {
                        obj = new Redemption();
                    }
                    return obj;
                }

                // Attribute unmarshalling method for Redemption
                public static Redemption JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Redemption obj,
                                                                                          UnmarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // Optional. When Required is absent the field is set to null rather than left
                    // unchanged.
                    obj.setRequired(ctx.attributeText(null, "Required", null));
                    ctx.popObject();
                    return obj;
                }

                // Element value unmarshalling method for Redemption
                public static Redemption JiBX_binding_FlightPriceRQ_unmarshal_1_0(Redemption obj,
                                                                                   UnmarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    obj.setRedeemList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_20(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                    obj.getRedeemList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                // Attribute marshalling method for Redemption
                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Redemption obj,
                                                                                MarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    if (obj.getRequired() != null)
                        ctx.attribute(0, "Required", obj.getRequired());
                    ctx.popObject();
                }

                // Element value marshalling method for Redemption
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Redemption obj,
                                                                            MarshallingContext ctx)
                        throws JiBXException
                {
                    ctx.pushObject(obj);
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_62(
                            obj.getRedeemList(), ctx);
                    ctx.popObject();
                }


                /**
                 * A single redemption: a required amount with its unit, an optional calculated
                 * amount, an optional operation and offer, and an optional Program attribute.
                 */
                public static class Redeem implements Serializable {
                    private BigInteger requiredAmountInteger;
                    private String requiredAmountUnit;
                    private BigInteger redemptionAmountCalc;
                    private Operation operation;
                    private Offer offer;
                    private String program;

                    public BigInteger getRequiredAmountInteger() {
                        return requiredAmountInteger;
                    }

                    public void setRequiredAmountInteger(BigInteger requiredAmountInteger) {
                        this.requiredAmountInteger = requiredAmountInteger;
                    }

                    public String getRequiredAmountUnit() {
                        return requiredAmountUnit;
                    }

                    public void setRequiredAmountUnit(String requiredAmountUnit) {
                        this.requiredAmountUnit = requiredAmountUnit;
                    }

                    public BigInteger getRedemptionAmountCalc() {
                        return redemptionAmountCalc;
                    }

                    public void setRedemptionAmountCalc(BigInteger redemptionAmountCalc) {
                        this.redemptionAmountCalc = redemptionAmountCalc;
                    }

                    public Operation getOperation() {
                        return operation;
                    }

                    public void setOperation(Operation operation) {
                        this.operation = operation;
                    }

                    public Offer getOffer() {
                        return offer;
                    }

                    public void setOffer(Offer offer) {
                        this.offer = offer;
                    }

                    public String getProgram() {
                        return program;
                    }

                    public void setProgram(String program) {
                        this.program = program;
                    }


                    public static Redeem JiBX_binding_FlightPriceRQ_newinstance_1_0(Redeem obj,
                                                                                           UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        if (obj == null) {
                            obj = new Redeem();
                        }
                        return obj;
                    }

                    // Attribute unmarshalling method for Redeem
                    public static Redeem JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Redeem obj,
                                                                                             UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushTrackedObject(obj);
                        obj.setProgram(ctx.attributeText(null, "Program", null));
                        ctx.popObject();
                        return obj;
                    }

                    // Element value unmarshalling method for Redeem
                    public static Redeem JiBX_binding_FlightPriceRQ_unmarshal_1_0(Redeem obj,
                                                                                          UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        String value;
                        ctx.pushObject(obj);
                        // The parser stops on the RequiredAmount start tag so the required Unit
                        // attribute can be read before the tag is consumed.
                        ctx.parseToStartTag(null, "RequiredAmount");
                        obj.setRequiredAmountUnit(ctx.attributeText(null, "Unit"));
                        ctx.parsePastStartTag(null, "RequiredAmount");
                        // The text is trimmed and then parsed as an arbitrary-precision integer,
                        // so " 1500 " becomes 1500. Fractional or non-numeric text such as "12.5"
                        // makes BigInteger throw NumberFormatException.
                        value = WhitespaceConversions.trim(ctx.parseContentText());
                        obj.setRequiredAmountInteger(value == null ? null : new BigInteger(value));
                        ctx.parsePastCurrentEndTag(null, "RequiredAmount");
                        // Optional element. When it is absent the default null is returned and the
                        // field is cleared.
                        value = WhitespaceConversions.trim(ctx.parseElementText(null, "RedemptionAmountCalc", null));
                        obj.setRedemptionAmountCalc(value == null ? null : new BigInteger(value));
                        // Operation is read in two passes: the attributes first while the parser
                        // is on the start tag, then the content after it. Both passes write into
                        // the same instance.
                        if (ctx.isAt(null, "Operation")) {
                            ctx.parseToStartTag(null, "Operation");
                            obj.setOperation(Operation
                                    .JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Operation
                                                    .JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getOperation(), ctx),
                                            ctx));
                            ctx.parsePastStartTag(null, "Operation");
                            obj.setOperation(Operation.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getOperation(),
                                    ctx));
                            ctx.parsePastCurrentEndTag(null, "Operation");
                        } else {
                            // Clears any earlier Operation when the element is missing, so a
                            // reused Redeem does not keep stale data.
                            obj.setOperation((Operation)null);
                        }
                        // Offer is optional. It is parsed into a reused instance when present and
                        // cleared to null otherwise.
                        if (((IUnmarshallingContext)ctx).isAt(null, "Offer")) {
                            ctx.parsePastStartTag(null, "Offer");
                            obj.setOffer(Offer.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                                    Offer.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getOffer(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "Offer");
                        } else {
                            obj.setOffer((Offer)null);
                        }
                        ctx.popObject();
                        return obj;
                    }

                    // Attribute marshalling method for Redeem
                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Redeem obj, MarshallingContext ctx)
                            throws JiBXException
                    {
                        ctx.pushObject(obj);
                        if (obj.getProgram() != null)
                            ctx.attribute(0, "Program", obj.getProgram());
                        ctx.popObject();
                    }
                }
            }
        }
    }
}
