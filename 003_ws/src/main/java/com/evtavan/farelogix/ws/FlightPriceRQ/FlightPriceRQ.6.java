package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This is the root request type bound by JiBX. The nested classes carry static binding hooks that
 * the runtime calls by name, so those method names must stay as they are.
 */
public class FlightPriceRQ implements Serializable, IMarshallable, IUnmarshallable {
    private List<OriginDestination> originDestinationList = new ArrayList<OriginDestination>();


    public static class OriginDestination implements Serializable {
        private List<Flight> originDestinationList = new ArrayList<Flight>();

        public List<Flight> getOriginDestinationList() {
            return originDestinationList;
        }

        public void setOriginDestinationList(List<Flight> originDestinationList) {
            this.originDestinationList = originDestinationList;
        }

        /**
         * This is the presence test used by callers to decide whether an OriginDestination element
         * comes next, before creating or unmarshalling one.
         */
        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ((IUnmarshallingContext) ctx).isAt(null, "OriginDestination");
        }

        /**
         * This reuses an existing instance when one is supplied, so unmarshalling into a populated
         * object updates it rather than replacing it.
         */
        public static OriginDestination JiBX_binding_FlightPriceRQ_newinstance_1_0(OriginDestination object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new OriginDestination();
            }

            return object;
        }

        public static OriginDestination JiBX_binding_FlightPriceRQ_unmarshal_1_0(OriginDestination object, UnmarshallingContext ctx) throws JiBXException {
            // The object is pushed as tracked so the context can link it during parsing. It must
            // be popped before returning to keep the context stack balanced.
            ctx.pushTrackedObject(object);
            ctx.parsePastStartTag(null, "OriginDestination");
            // The flight list is filled through the munge adapter, starting from the current list,
            // and the result replaces the stored list.
            object.setOriginDestinationList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_10(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getOriginDestinationList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "OriginDestination");
            ctx.popObject();
            return object;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(OriginDestination object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            ctx.startTag(0, "OriginDestination");
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_52(object.getOriginDestinationList(), ctx);
            ctx.endTag(0, "OriginDestination");
            ctx.popObject();
        }

    }

    public static class OptionalServices implements Serializable {
        private List<Service> serviceList = new ArrayList<Service>();

        public List<Service> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<Service> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * This returns the supplied instance or a new one, so existing data is kept when an object
         * is reused.
         */
        public static OptionalServices JiBX_binding_FlightPriceRQ_newinstance_1_0(OptionalServices object, UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new OptionalServices();
            }

            return object;
        }

        /**
         * OptionalServices has no wrapper tag of its own here. The service entries are read
         * directly at the current position.
         */
        public static OptionalServices JiBX_binding_FlightPriceRQ_unmarshal_1_0(OptionalServices object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setServiceList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_21(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getServiceList(), ctx), ctx));
            ctx.popObject();
            return object;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(OptionalServices object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            // No start or end tag is written around the services, matching the unmarshal side.
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_63(object.getServiceList(), ctx);
            ctx.popObject();
        }

        public static class Service implements Serializable {
            private Choice choice;
            private Choice1 choice1;
            private String serviceLocation;
            private ServiceDate serviceDate;
            private String description;
            private String descriptionVariable;
            private DescriptionDetails descriptionDetails;
            private String referenceKey;
            private Diagnostics diagnostics;
            private List<SSRCode> SSRCodeList = new ArrayList<SSRCode>();
            private List<String> bookingInstructionsOSITexts = new ArrayList<String>();
            private boolean bookingInstructionsMethod;
            private UpgradeMethod upgradeMethod;
            private List<Text> bookingInstructionsTextList = new ArrayList<Text>();
            private Equipment bookingInstructionsEquipment;
            private UserInput userInput;
            private Redemption redemption;
            private String associationID;
            private String saleStatus;
            private String reasonCode;
            private String subCode;
            private String serviceCode;
            private String serviceType;
            private String fareBrand;
            private String quantity;
            private String providerIDRef;

            public Choice getChoice() {
                return choice;
            }

            public void setChoice(Choice choice) {
                this.choice = choice;
            }

            public Choice1 getChoice1() {
                return choice1;
            }

            public void setChoice1(Choice1 choice1) {
                this.choice1 = choice1;
            }

            public String getServiceLocation() {
                return serviceLocation;
            }

            public void setServiceLocation(String serviceLocation) {
                this.serviceLocation = serviceLocation;
            }

            public ServiceDate getServiceDate() {
                return serviceDate;
            }

            public void setServiceDate(ServiceDate serviceDate) {
                this.serviceDate = serviceDate;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescriptionVariable() {
                return descriptionVariable;
            }

            public void setDescriptionVariable(String descriptionVariable) {
                this.descriptionVariable = descriptionVariable;
            }

            public DescriptionDetails getDescriptionDetails() {
                return descriptionDetails;
            }

            public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                this.descriptionDetails = descriptionDetails;
            }

            public String getReferenceKey() {
                return referenceKey;
            }

            public void setReferenceKey(String referenceKey) {
                this.referenceKey = referenceKey;
            }

            public Diagnostics getDiagnostics() {
                return diagnostics;
            }

            public void setDiagnostics(Diagnostics diagnostics) {
                this.diagnostics = diagnostics;
            }

            public List<SSRCode> getSSRCodeList() {
                return SSRCodeList;
            }

            public void setSSRCodeList(List<SSRCode> ssrCodeList) {
                this.SSRCodeList = ssrCodeList;
            }

            public List<String> getBookingInstructionsOSITexts() {
                return bookingInstructionsOSITexts;
            }

            public void setBookingInstructionsOSITexts(List<String> bookingInstructionsOSITexts) {
                this.bookingInstructionsOSITexts = bookingInstructionsOSITexts;
            }

            /**
             * This holds a presence flag rather than Method content, since the Method element
             * itself is only skipped when read.
             */
            public boolean ifBookingInstructionsMethodPresent() {
                return bookingInstructionsMethod;
            }

            public void flagBookingInstructionsMethodPresent(boolean value) {
                this.bookingInstructionsMethod = value;
            }

            public UpgradeMethod getUpgradeMethod() {
                return upgradeMethod;
            }

            public void setUpgradeMethod(UpgradeMethod upgradeMethod) {
                this.upgradeMethod = upgradeMethod;
            }

            public List<Text> getBookingInstructionsTextList() {
                return bookingInstructionsTextList;
            }

            public void setBookingInstructionsTextList(List<Text> bookingInstructionsTextList) {
                this.bookingInstructionsTextList = bookingInstructionsTextList;
            }

            public Equipment getBookingInstructionsEquipment() {
                return bookingInstructionsEquipment;
            }

            public void setBookingInstructionsEquipment(Equipment bookingInstructionsEquipment) {
                this.bookingInstructionsEquipment = bookingInstructionsEquipment;
            }

            public UserInput getUserInput() {
                return userInput;
            }

            public void setUserInput(UserInput userInput) {
                this.userInput = userInput;
            }

            public Redemption getRedemption() {
                return redemption;
            }

            public void setRedemption(Redemption redemption) {
                this.redemption = redemption;
            }

            public String getAssociationID() {
                return associationID;
            }

            public void setAssociationID(String associationID) {
                this.associationID = associationID;
            }

            public String getSaleStatus() {
                return saleStatus;
            }

            public void setSaleStatus(String saleStatus) {
                this.saleStatus = saleStatus;
            }

            public String getReasonCode() {
                return reasonCode;
            }

            public void setReasonCode(String reasonCode) {
                this.reasonCode = reasonCode;
            }

            public String getSubCode() {
                return subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getFareBrand() {
                return fareBrand;
            }

            public void setFareBrand(String fareBrand) {
                this.fareBrand = fareBrand;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getProviderIDRef() {
                return providerIDRef;
            }

            public void setProviderIDRef(String providerIDRef) {
                this.providerIDRef = providerIDRef;
            }

            /**
             * This returns the supplied instance or a new one, so existing data is kept when an
             * object is reused.
             */
            public static Service JiBX_binding_FlightPriceRQ_newinstance_1_0(Service object, UnmarshallingContext ctx) throws JiBXException {
                if (object == null) {
                    object = new Service();
                }

                return object;
            }

            /**
             * The attributes are read separately from the element content so they can be taken
             * while the cursor is on the Service start tag. The two-argument attributeText calls
             * have no default, so AssociationID, ReasonCode and SubCode are required. The rest
             * fall back to null when missing.
             */
            public static Service JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Service object, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(object);
                object.setAssociationID(ctx.attributeText(null, "AssociationID"));
                object.setSaleStatus(ctx.attributeText(null, "SaleStatus", null));
                object.setReasonCode(ctx.attributeText(null, "ReasonCode"));
                object.setSubCode(ctx.attributeText(null, "SubCode"));
                object.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
                object.setServiceType(ctx.attributeText(null, "ServiceType", null));
                object.setFareBrand(ctx.attributeText(null, "FareBrand", null));
                object.setQuantity(ctx.attributeText(null, "Quantity", null));
                object.setProviderIDRef(ctx.attributeText(null, "ProviderIDRef", null));
                ctx.popObject();
                return object;
            }

            public static Service JiBX_binding_FlightPriceRQ_unmarshal_1_0(Service object, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(object);
                // Each optional child is checked in document order, and an absent one is stored as
                // null. Any value left over from a reused object is therefore overwritten.
                object.setChoice(Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getChoice(), ctx), ctx):null);
                object.setChoice1(Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getChoice1(), ctx), ctx):null);
                object.setServiceLocation(ctx.parseElementText(null, "ServiceLocation", null));
                object.setServiceDate(ServiceDate.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?ServiceDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(ServiceDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getServiceDate(), ctx), ctx):null);
                object.setDescription(ctx.parseElementText(null, "Description", null));
                object.setDescriptionVariable(ctx.parseElementText(null, "DescriptionVariable", null));
                // The DescriptionDetails wrapper is consumed here, and the nested unmarshal reads
                // only its content.
                if(ctx.isAt(null, "DescriptionDetails")) {
                    ctx.parsePastStartTag(null, "DescriptionDetails");
                    object.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRQ_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getDescriptionDetails(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                } else {
                    object.setDescriptionDetails((DescriptionDetails)null);
                }

                object.setReferenceKey(ctx.parseElementText(null, "ReferenceKey", null));
                if(ctx.isAt(null, "Diagnostics")) {
                    // Diagnostics takes only its attributes. Its start and end tags are then
                    // skipped with nothing read from the body.
                    ctx.parseToStartTag(null, "Diagnostics");
                    object.setDiagnostics(Diagnostics.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Diagnostics.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getDiagnostics(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Diagnostics");
                    ctx.parsePastCurrentEndTag(null, "Diagnostics");
                } else {
                    object.setDiagnostics((Diagnostics)null);
                }

                // BookingInstructions has no presence test, unlike the optional children around
                // it. The element is required here, and a document without it fails to unmarshal
                // at this point.
                ctx.parsePastStartTag(null, "BookingInstructions");
                // The list is set to null, not left empty, when no SSR code element is present.
                // Callers must handle a null list even though the field starts as an empty
                // ArrayList.
                object.setSSRCodeList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_14(ctx)?JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_15(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getSSRCodeList(), ctx), ctx):null);

                // OSIText elements are skipped without being stored
                while (ctx.isAt(null, "OSIText")) {
                    ctx.parsePastElement(null, "OSIText");
                }

                {
                    // only the first check decides the Method presence flag; further Method elements are skipped
                    boolean test = true;
                    
                    while (true) {
                        // The loop ends only when the cursor is no longer at a Method element, so
                        // any number of consecutive Method elements is consumed. Their content is
                        // never read; only presence survives.
                        boolean marking = ctx.isAt(null, "Method");
                        // Only the first pass may set the flag, so it records whether at least one
                        // Method element was present. Later passes run only after a Method was
                        // consumed, and letting them write would reset the flag to false on the
                        // final check, when the next element is no longer Method.
                        if (test) object.flagBookingInstructionsMethodPresent(marking);
                        if (!marking) break;
                        ctx.parsePastElement(null, "Method");
                        // Cleared after the first Method is skipped, so the remaining iterations
                        // only advance the parser.
                        test = false;
                    }
                    
                }

                if(ctx.isAt(null, "UpgradeMethod")) {
                    // The attributes are read while the cursor sits on the start tag, before it is
                    // consumed. After parsePastStartTag they are no longer reachable.
                    ctx.parseToStartTag(null, "UpgradeMethod");
                    object.setUpgradeMethod(UpgradeMethod.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(UpgradeMethod.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getUpgradeMethod(), ctx), ctx));
                    ctx.parsePastStartTag(null, "UpgradeMethod");
                    // The same instance that received the attributes is passed on for the content,
                    // so both halves end up in one object. The unmarshal call may return a
                    // different instance, which is why the result is stored again.
                    object.setUpgradeMethod(UpgradeMethod.JiBX_binding_FlightPriceRQ_unmarshal_1_0(object.getUpgradeMethod(), ctx));
                    ctx.parsePastCurrentEndTag(null, "UpgradeMethod");
                } else {
                    object.setUpgradeMethod((UpgradeMethod) null);
                }

                // As with the SSR codes, an absent text list replaces the initial empty list with
                // null.
                object.setBookingInstructionsTextList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_15(ctx)?JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_16(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getBookingInstructionsTextList(), ctx), ctx):null);
                // Equipment is resolved through the context's registered unmarshaller by class
                // name rather than a direct static call. That name must match the binding, or the
                // lookup fails at runtime.
                object.setBookingInstructionsEquipment(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").isPresent(ctx)?(Equipment) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").unmarshal(object.getBookingInstructionsEquipment(), ctx):null);
                // UserInput is optional; its wrapper tags are handled here around the content
                // read.
                if(ctx.isAt(null, "UserInput")) {
                    ctx.parsePastStartTag(null, "UserInput");
                    object.setUserInput(UserInput.JiBX_binding_FlightPriceRQ_unmarshal_1_0(UserInput.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getUserInput(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "UserInput");
                } else {
                    object.setUserInput((UserInput)null);
                }

                // This closes the BookingInstructions wrapper opened above. Every child read
                // between the two calls must be consumed in schema order, or the end tag will not
                // be found.
                ctx.parsePastCurrentEndTag(null, "BookingInstructions");
                if(ctx.isAt(null, "Redemption")) {
                    // The same two-phase pattern as UpgradeMethod: attributes first at the start
                    // tag, then content into the same object. Redemption follows
                    // BookingInstructions as a sibling, not as a child.
                    ctx.parseToStartTag(null, "Redemption");
                    object.setRedemption(Redemption.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Redemption.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getRedemption(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Redemption");
                    object.setRedemption(Redemption.JiBX_binding_FlightPriceRQ_unmarshal_1_0(object.getRedemption(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Redemption");
                } else {
                    object.setRedemption((Redemption)null);
                }

                ctx.popObject();
                return object;
            }

            /**
             * The required attributes are always written; the optional ones are written only when
             * non-null. This mirrors the unmarshal side, where a missing optional attribute
             * becomes null, so an object survives a round trip without gaining empty attributes.
             */
            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Service object, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(object);
                // Each attribute call returns the context, which lets the calls chain. The result
                // is reassigned so later attributes continue on the same start tag.
                MarshallingContext attrs = ctx.attribute(0, "AssociationID", object.getAssociationID());
                if (object.getSaleStatus() != null) {
                    attrs = attrs.attribute(0, "SaleStatus", object.getSaleStatus());
                }
                // ReasonCode and SubCode are written without a null check, matching their required
                // status when read.
                attrs = attrs.attribute(0, "ReasonCode", object.getReasonCode()).attribute(0, "SubCode", object.getSubCode());
                if (object.getServiceCode() != null) {
                    attrs = attrs.attribute(0, "ServiceCode", object.getServiceCode());
                }
                if (object.getServiceType() != null) {
                    attrs = attrs.attribute(0, "ServiceType", object.getServiceType());
                }
                if (object.getFareBrand() != null) {
                    attrs = attrs.attribute(0, "FareBrand", object.getFareBrand());
                }
                if (object.getQuantity() != null) {
                    attrs = attrs.attribute(0, "Quantity", object.getQuantity());
                }
                if (object.getProviderIDRef() != null) {
                    attrs.attribute(0, "ProviderIDRef", object.getProviderIDRef());
                }
                ctx.popObject();
            }


        }
    }
}
