package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.CommissionType;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * An airline-sold service.
 */
public class Service implements Serializable, IUnmarshallable, IMarshallable {
    private TravelerIDRef travelerIDRef;

    /**
     * Contains details about product service
     */
    private DescriptionDetails descriptionDetails;

    /**
     * Gathers web links for product service
     */
    private WebLinks webLinks;

    private ServicePrice servicePrice;

    private TicketByDate ticketByDate;

    private CommissionType commission;

    private ValidatingCarrier validatingCarrier;

    private Combinability combinability;

    private IncentiveData incentiveData;

    private Diagnostics diagnostics;

    private Redemption redemption;

    /**
     * Reads one Service element's content into the given instance and returns it. The reads follow
     * the exact element order the binding expects, so reordering any step makes later optional
     * elements look absent or fails on a required one. The marshal method writes the same order
     * and must be changed with it.
     */
    public static Service JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Service instance, UnmarshallingContext ctx) throws JiBXException {
        // Paired with popObject at the end so nested unmarshallers see this instance as their
        // parent. A JiBXException thrown midway skips the pop.
        ctx.pushObject(instance);
        // The munge adapter's test checks whether a segment reference list starts here. When it
        // does not, the list is replaced by null rather than kept from an earlier use of this
        // instance.
        instance.setSegmentIDRefList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_89(ctx)
                ? null
                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_89(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getSegmentIDRefList(),
                ctx), ctx));
        TravelerIDRef ref;
        // The registered TravelerIDRef unmarshaller decides presence itself, so this class does
        // not name its element.
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                .isPresent(ctx)) {
            ref = null;
        } else {
            // The current value is handed in so the unmarshaller can fill it in place instead of
            // creating a new object.
            TravelerIDRef travelerIDRef = instance.getTravelerIDRef();
            ref = (TravelerIDRef) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                    .unmarshal(travelerIDRef, ctx);
        }
        // Every optional member is set even when absent, so a reused instance never keeps a value
        // from an earlier parse.
        instance.setTravelerIDRef(ref);
        // Passing null as the default makes ServiceLocation optional; a missing element yields
        // null.
        instance.setServiceLocation(ctx.parseElementText(null, "ServiceLocation", null));
        instance.setServiceDate(!ServiceDate.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : ServiceDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(ServiceDate.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getServiceDate(),
                ctx), ctx));
        // No default is given, so Description is required and a missing element fails the parse.
        // Marshalling always writes it for the same reason.
        instance.setDescription(ctx.parseElementText(null, "Description"));
        instance.setDescriptionVariable(ctx.parseElementText(null, "DescriptionVariable", null));
        // DescriptionDetails is wrapped in its own element here. This method consumes the start
        // and end tags, while the nested reader handles only the content.
        if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionDetails")) {
            ctx.parsePastStartTag(null, "DescriptionDetails");
            instance.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getDescriptionDetails(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
        } else {
            instance.setDescriptionDetails((DescriptionDetails) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "WebLinks")) {
            ctx.parsePastStartTag(null, "WebLinks");
            instance.setWebLinks(WebLinks.JiBX_binding_FlightPriceRS_unmarshal_1_0(WebLinks.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getWebLinks(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "WebLinks");
        } else {
            instance.setWebLinks((WebLinks) null);
        }
        // Amount is optional and kept as text, not parsed into a number.
        instance.setAmount(ctx.parseElementText(null, "Amount", null));
        ServicePrice price;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")
                .isPresent(ctx)) {
            price = null;
        } else {
            ServicePrice servicePrice = instance.getServicePrice();
            price = (ServicePrice) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")
                    .unmarshal(servicePrice, ctx);
        }
        instance.setServicePrice(price);
        TicketByDate date;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
                .isPresent(ctx)) {
            date = null;
        } else {
            TicketByDate ticketByDate = instance.getTicketByDate();
            date = (TicketByDate) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
                    .unmarshal(ticketByDate, ctx);
        }
        instance.setTicketByDate(date);
        instance.setInstantPurchase(!InstantPurchase.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : InstantPurchase.JiBX_binding_FlightPriceRS_unmarshal_1_0(InstantPurchase.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getInstantPurchase(),
                ctx), ctx));
        instance.setPenalties(!Penalties.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : Penalties.JiBX_binding_FlightPriceRS_unmarshal_1_0(Penalties.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getPenalties(),
                ctx), ctx));
        // Commission has both attributes and content. parseToStartTag stops on the start tag so
        // its attributes can be read first. parsePastStartTag then moves into the content for the
        // second read of the same object.
        if (((IUnmarshallingContext) ctx).isAt(null, "Commission")) {
            ctx.parseToStartTag(null, "Commission");
            instance.setCommission(CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(CommissionType.JiBX_binding_CommonTypes_newinstance_1_0(instance.getCommission(),
                    ctx), ctx));
            ctx.parsePastStartTag(null, "Commission");
            instance.setCommission(CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(instance.getCommission(), ctx));
            ctx.parsePastCurrentEndTag(null, "Commission");
        } else {
            instance.setCommission((CommissionType) null);
        }
        // The endorsement list follows Commission. It uses its own adapter test and unmarshal
        // pair, separate from the segment list's.
        instance.setEndorsementList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_11(ctx)
                ? null
                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_91(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getEndorsementList(),
                ctx), ctx));
        ValidatingCarrier carrier;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                .isPresent(ctx)) {
            carrier = null;
        } else {
            ValidatingCarrier validatingCarrier = instance.getValidatingCarrier();
            carrier = (ValidatingCarrier) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                    .unmarshal(validatingCarrier, ctx);
        }
        instance.setValidatingCarrier(carrier);
        instance.setReferenceKey(ctx.parseElementText(null, "ReferenceKey", null));
        instance.setAttributes(!Attributes.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : Attributes.JiBX_binding_FlightPriceRS_unmarshal_1_0(Attributes.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getAttributes(),
                ctx), ctx));
        instance.setBookingInstructions(!BookingInstructions.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : BookingInstructions.JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingInstructions.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getBookingInstructions(),
                ctx), ctx));
        if (((IUnmarshallingContext) ctx).isAt(null, "Combinability")) {
            ctx.parsePastStartTag(null, "Combinability");
            instance.setCombinability(Combinability.JiBX_binding_FlightPriceRS_unmarshal_1_0(Combinability.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getCombinability(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Combinability");
        } else {
            instance.setCombinability((Combinability) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "IncentiveData")) {
            ctx.parsePastStartTag(null, "IncentiveData");
            instance.setIncentiveData(IncentiveData.JiBX_binding_FlightPriceRS_unmarshal_1_0(IncentiveData.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getIncentiveData(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "IncentiveData");
        } else {
            instance.setIncentiveData((IncentiveData) null);
        }
        // Only attributes are read. Any child content would not be consumed, and the following
        // parsePastCurrentEndTag would fail on it.
        if (((IUnmarshallingContext) ctx).isAt(null, "Diagnostics")) {
            // Diagnostics carries attributes only
            ctx.parseToStartTag(null, "Diagnostics");
            instance.setDiagnostics(Diagnostics.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Diagnostics.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getDiagnostics(),
                    ctx), ctx));
            ctx.parsePastStartTag(null, "Diagnostics");
            ctx.parsePastCurrentEndTag(null, "Diagnostics");
        } else {
            instance.setDiagnostics((Diagnostics) null);
        }
        // Redemption is read the same way as Commission: attributes first, then content into the
        // same object.
        if (((IUnmarshallingContext) ctx).isAt(null, "Redemption")) {
            ctx.parseToStartTag(null, "Redemption");
            instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getRedemption(),
                    ctx), ctx));
            ctx.parsePastStartTag(null, "Redemption");
            instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getRedemption(), ctx));
            ctx.parsePastCurrentEndTag(null, "Redemption");
        } else {
            instance.setRedemption((Redemption) null);
        }
        ctx.popObject();
        return instance;
    }

    /**
     * Looks up the unmarshaller by this class's registered name. The name must match JiBX_getName,
     * or the binding cannot find it.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").unmarshal(this, ctx);
    }

    /**
     * This value is used as the lookup key for this class's marshaller and unmarshaller. Renaming
     * the class means changing it here and in both lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Service";
    }

    /**
     * Writes the Service start-tag attributes. Source, Method, ReasonCode, SubCode, ServiceCode
     * and Type are written without a null check. Method must be non-null because name() is called
     * on it, and Type is always passed through Type._jibx_serialize. Every other attribute is left
     * out when null.
     */
    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Service instance,
                                                                  MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Each attribute call returns the context used for the next one, so the chain is kept in a
        // variable.
        MarshallingContext context = ctx.attribute(0, "Source", instance.getSource())
                .attribute(0, "Method", instance.getMethod().name());
        if (instance.getAirline() != null) {
            context = context.attribute(0, "Airline", instance.getAirline());
        }
        if (instance.getTypeValue() != null) {
            context = context.attribute(0, "TypeValue", instance.getTypeValue());
        }
        if (instance.getSaleStatus() != null) {
            context = context.attribute(0, "SaleStatus", instance.getSaleStatus());
        }
        if (instance.getServiceType() != null) {
            context = context.attribute(0, "ServiceType", instance.getServiceType());
        }
        MarshallingContext context1 = context.attribute(0, "ReasonCode", instance.getReasonCode())
                .attribute(0, "SubCode", instance.getSubCode()).attribute(0, "ServiceCode", instance.getServiceCode());
        if (instance.getFareBrand() != null) {
            context1 = context1.attribute(0, "FareBrand", instance.getFareBrand());
        }
        if (instance.getStatus() != null) {
            // Enums are written by their constant name, so renaming a constant changes the XML it
            // produces.
            context1 = context1.attribute(0, "Status", instance.getStatus().name());
        }
        if (instance.getDealID() != null) {
            context1 = context1.attribute(0, "DealID", instance.getDealID());
        }
        MarshallingContext context2 = context1.attribute(0, "Type", Type._jibx_serialize(instance.getType()));
        if (instance.getFQTVAirline() != null) {
            context2 = context2.attribute(0, "FQTVAirline", instance.getFQTVAirline());
        }
        if (instance.getFQTVStatus() != null) {
            context2 = context2.attribute(0, "FQTVStatus", instance.getFQTVStatus());
        }
        if (instance.getFQTVNumber() != null) {
            context2 = context2.attribute(0, "FQTVNumber", instance.getFQTVNumber());
        }
        if (instance.getNotValidBefore() != null) {
            // Both validity bounds are written with Utility.serializeSqlDate, so these members
            // hold date values, not text.
            context2 = context2.attribute(0, "NotValidBefore", Utility.serializeSqlDate(instance.getNotValidBefore()));
        }
        if (instance.getNotValidAfter() != null) {
            context2 = context2.attribute(0, "NotValidAfter", Utility.serializeSqlDate(instance.getNotValidAfter()));
        }
        if (instance.getSlice() != null) {
            context2 = context2.attribute(0, "Slice", instance.getSlice());
        }
        if (instance.getIcon() != null) {
            context2 = context2.attribute(0, "Icon", instance.getIcon());
        }
        if (instance.getCanDeselect() != null) {
            context2 = context2.attribute(0, "CanDeselect", instance.getCanDeselect());
        }
        if (instance.getDisplayPriority() != null) {
            context2 = context2.attribute(0, "DisplayPriority", instance.getDisplayPriority());
        }
        if (instance.getMaxQuantity() != null) {
            context2 = context2.attribute(0, "MaxQuantity", instance.getMaxQuantity());
        }
        if (instance.getProviderIDRef() != null) {
            context2 = context2.attribute(0, "ProviderIDRef", instance.getProviderIDRef());
        }
        if (instance.getApplyToAll() != null) {
            context2 = context2.attribute(0, "ApplyToAll", instance.getApplyToAll());
        }
        if (instance.getCanUnbundle() != null) {
            context2 = context2.attribute(0, "CanUnbundle", instance.getCanUnbundle().name());
        }
        if (instance.getQuantity() != null) {
            // This is the last attribute, so the returned context is not needed.
            context2.attribute(0, "Quantity", instance.getQuantity());
        }
        ctx.popObject();
    }

    /**
     * Writes the child elements in the same order the unmarshal method reads them. Null members
     * are left out entirely, except Description, which is always written.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Service instance, MarshallingContext ctx)
            throws JiBXException {
        // Balanced by popObject at the end so nested marshallers see this instance as their
        // parent.
        ctx.pushObject(instance);
        MarshallingContext context = ctx;
        List segmentIDRefList = instance.getSegmentIDRefList();
        if (segmentIDRefList != null) {
            // The adapter writes the list's own elements; no wrapper tag is added here.
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_100(segmentIDRefList, ctx);
        }
        if (instance.getTravelerIDRef() != null) {
            TravelerIDRef travelerIDRef = instance.getTravelerIDRef();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                    .marshal(travelerIDRef, ctx);
        }
        if (instance.getServiceLocation() != null) {
            context = context.element(0, "ServiceLocation", instance.getServiceLocation());
        }
        ServiceDate serviceDate = instance.getServiceDate();
        if (serviceDate != null) {
            ServiceDate.JiBX_binding_FlightPriceRS_marshal_1_0(serviceDate, ctx);
        }
        // Description is written even when its value is null, matching its required read.
        MarshallingContext context1 = context.element(0, "Description", instance.getDescription());
        if (instance.getDescriptionVariable() != null) {
            context1 = context1.element(0, "DescriptionVariable", instance.getDescriptionVariable());
        }
        if (instance.getDescriptionDetails() != null) {
            DescriptionDetails descriptionDetails = instance.getDescriptionDetails();
            // This method writes the wrapper tag, because the nested marshal writes only
            // DescriptionDetails content.
            ctx.startTag(0, "DescriptionDetails");
            DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
            ctx.endTag(0, "DescriptionDetails");
        }
        if (instance.getWebLinks() != null) {
            WebLinks webLinks = instance.getWebLinks();
            ctx.startTag(0, "WebLinks");
            WebLinks.JiBX_binding_FlightPriceRS_marshal_1_0(webLinks, ctx);
            ctx.endTag(0, "WebLinks");
        }
        if (instance.getAmount() != null) {
            context1 = context1.element(0, "Amount", instance.getAmount());
        }
        if (instance.getServicePrice() != null) {
            ServicePrice servicePrice = instance.getServicePrice();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")
                    .marshal(servicePrice, ctx);
        }
        if (instance.getTicketByDate() != null) {
            TicketByDate ticketByDate = instance.getTicketByDate();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
                    .marshal(ticketByDate, ctx);
        }
        InstantPurchase instantPurchase = instance.getInstantPurchase();
        if (instantPurchase != null) {
            InstantPurchase.JiBX_binding_FlightPriceRS_marshal_1_0(instantPurchase, ctx);
        }
        Penalties penalties = instance.getPenalties();
        if (penalties != null) {
            Penalties.JiBX_binding_FlightPriceRS_marshal_1_0(penalties, ctx);
        }
        if (instance.getCommission() != null) {
            CommissionType commission = instance.getCommission();
            // The attributes must be written before closeStartContent ends the start tag. After
            // that, only content can follow.
            ctx.startTagAttributes(0, "Commission");
            CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(commission, ctx);
            ctx.closeStartContent();
            CommissionType.JiBX_binding_CommonTypes_marshal_1_0(commission, ctx);
            ctx.endTag(0, "Commission");
        }
        List endorsementList = instance.getEndorsementList();
        if (endorsementList != null) {
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_102(endorsementList, ctx);
        }
        if (instance.getValidatingCarrier() != null) {
            ValidatingCarrier validatingCarrier = instance.getValidatingCarrier();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                    .marshal(validatingCarrier, ctx);
        }
        if (instance.getReferenceKey() != null) {
            // ReferenceKey is the last plain-text element, so the returned context is not kept.
            context1.element(0, "ReferenceKey", instance.getReferenceKey());
        }
        Attributes attributes = instance.getAttributes();
        if (attributes != null) {
            Attributes.JiBX_binding_FlightPriceRS_marshal_1_0(attributes, ctx);
        }
        BookingInstructions bookingInstructions = instance.getBookingInstructions();
        if (bookingInstructions != null) {
            BookingInstructions.JiBX_binding_FlightPriceRS_marshal_1_0(bookingInstructions, ctx);
        }
        if (instance.getCombinability() != null) {
            Combinability combinability = instance.getCombinability();
            ctx.startTag(0, "Combinability");
            Combinability.JiBX_binding_FlightPriceRS_marshal_1_0(combinability, ctx);
            ctx.endTag(0, "Combinability");
        }
        if (instance.getIncentiveData() != null) {
            IncentiveData incentiveData = instance.getIncentiveData();
            ctx.startTag(0, "IncentiveData");
            IncentiveData.JiBX_binding_FlightPriceRS_marshal_1_0(incentiveData, ctx);
            ctx.endTag(0, "IncentiveData");
        }
        if (instance.getDiagnostics() != null) {
            Diagnostics diagnostics = instance.getDiagnostics();
            ctx.startTagAttributes(0, "Diagnostics");
            Diagnostics.JiBX_binding_FlightPriceRS_marshalAttr_1_0(diagnostics, ctx);
            // Closed as an empty element, mirroring the attribute-only read of Diagnostics.
            ctx.closeStartEmpty();
        }
        if (instance.getRedemption() != null) {
            Redemption redemption = instance.getRedemption();
            ctx.startTagAttributes(0, "Redemption");
            Redemption.JiBX_binding_FlightPriceRS_marshalAttr_1_0(redemption, ctx);
            ctx.closeStartContent();
            Redemption.JiBX_binding_FlightPriceRS_marshal_1_0(redemption, ctx);
            ctx.endTag(0, "Redemption");
        }
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class's name, so the static methods above
     * do the actual writing.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").marshal(this, ctx);
    }
}
