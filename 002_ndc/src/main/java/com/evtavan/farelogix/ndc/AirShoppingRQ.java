/*
 * Holds an air shopping request as a tree of plain objects and converts it to and from XML through
 * JiBX marshalling and unmarshalling contexts. The static unmarshal methods walk the child
 * elements in one fixed order. They create or reuse each child object through a newinstance method
 * and store it through its setter. The marshal methods write the same children back in the same
 * order and skip optional children that are null. The core query holds at most one of four
 * alternatives, and coreQuerySelect records which one; its setters refuse to switch to a different
 * alternative until clearCoreQuerySelect is called. The nested Qualifier, Preference and DataLists
 * classes follow the same read and write pattern for their own children and pass their lists to
 * JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root request object. The instance methods unmarshal and marshal satisfy the JiBX interfaces by
 * asking the context for the unmarshaller or marshaller registered under this class's full name
 * and passing this object to it. The static methods below read and write the element content and
 * the root attributes.
 */
public class AirShoppingRQ implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Optional child. On read it is set to null when its element is absent, and on write it is
     * left out when null, so a round trip keeps its absence.
     */
    private PointOfSaleType pointOfSale;
    /**
     * Read without a presence check and written without a null check, so each message is expected
     * to contain it.
     */
    private MsgDocumentType document;
    /**
     * Like document, read and written unconditionally, so it is expected in every message.
     */
    private MsgPartiesType party;
    /**
     * Optional Parameters element. Unlike the other wrapped children, it carries XML attributes as
     * well as content, so reading and writing it takes an extra attribute step.
     */
    private AirShopReqParamsType parameters;
    /**
     * Index of the chosen core query alternative: -1 while none is chosen, otherwise 0 to 3,
     * matching the constants below. It is set only through setCoreQuerySelect and reset only by
     * clearCoreQuerySelect.
     */
    private int coreQuerySelect = -1;
    /**
     * Codes stored in coreQuerySelect. The setters and the ifCoreQuery tests use the literal
     * values 0 to 3, which equal these constants, so changing one value here does not change the
     * behaviour of those methods.
     */
    private static final int CORE_QUERY_AFFINITY_CHOICE = 0;
    private static final int CORE_QUERY_ORIGIN_DESTINATIONS_CHOICE = 1;
    private static final int CORE_QUERY_FLIGHT_SPECIFIC_CHOICE = 2;
    private static final int CORE_QUERY_SHOPPING_RESPONSE_ID_CHOICE = 3;
    /**
     * Storage for the four core query alternatives. Marshalling writes only the alternative named
     * by coreQuerySelect, so a value left in another field is ignored on output.
     */
    private AirShopReqAffinityQueryType coreQueryAffinity;
    private AirShopReqAttributeQueryType coreQueryOriginDestinations;
    private AirShopFlightSpecificType coreQueryFlightSpecific;
    private ShoppingResponseIDType coreQueryShoppingResponseID;
    private Qualifier qualifier;
    private Preference preference;
    private DataLists dataLists;
    private AirShopReqMetadataType metadata;
    private Policies policies;
    /**
     * Attributes of the root element. They are read by the unmarshalAttr method and written by the
     * marshalAttr method, separately from the child content.
     */
    private IATAPayloadStdAttributes iataPayloadStdAttributes;
    /**
     * JiBX looks up the binding factory for this class through this static field. The text names
     * that factory class between bar separators.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AirShoppingRQ() {
    }

    public PointOfSaleType getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSaleType pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public MsgDocumentType getDocument() {
        return document;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public MsgPartiesType getParty() {
        return party;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public AirShopReqParamsType getParameters() {
        return parameters;
    }

    public void setParameters(AirShopReqParamsType parameters) {
        this.parameters = parameters;
    }

    /**
     * Records the chosen alternative, or checks it against the one already recorded. Example: with
     * coreQuerySelect at -1, setCoreQueryAffinity stores 0. A second setCoreQueryAffinity call
     * passes the check because 0 equals 0. A later setCoreQueryFlightSpecific call then finds 0,
     * which differs from 2, and throws IllegalStateException. Because the public setters call this
     * before they assign their field, the object stays unchanged when the exception is thrown.
     */
    private void setCoreQuerySelect(int choice) {
        if (this.coreQuerySelect == -1) {
            this.coreQuerySelect = choice;
        } else if (this.coreQuerySelect != choice) {
            throw new IllegalStateException("Need to call clearCoreQuerySelect() before changing existing choice");
        }
    }

    /**
     * Only resets the index to -1. The four alternative fields keep their objects, but marshal no
     * longer writes any of them, because every alternative it writes is gated on an ifCoreQuery
     * test.
     */
    public void clearCoreQuerySelect() {
        this.coreQuerySelect = -1;
    }

    /**
     * True only when affinity is the recorded choice. The getter can still return an object when
     * this is false, for example after clearCoreQuerySelect.
     */
    public boolean ifCoreQueryAffinity() {
        return this.coreQuerySelect == 0;
    }

    public AirShopReqAffinityQueryType getCoreQueryAffinity() {
        return this.coreQueryAffinity;
    }

    /**
     * Records choice 0 before storing the value, so a conflicting earlier choice throws and leaves
     * this field as it was. Passing null still records the choice.
     */
    public void setCoreQueryAffinity(AirShopReqAffinityQueryType coreQueryAffinity) {
        setCoreQuerySelect(0);
        this.coreQueryAffinity = coreQueryAffinity;
    }

    /**
     * True only when choice 1 is recorded. The marshal method uses this test alone to decide
     * whether it writes an OriginDestinations element.
     */
    public boolean ifCoreQueryOriginDestinations() {
        return this.coreQuerySelect == 1;
    }

    public AirShopReqAttributeQueryType getCoreQueryOriginDestinations() {
        return this.coreQueryOriginDestinations;
    }

    /**
     * Records choice 1. This alternative is written inside an OriginDestinations element that this
     * class opens and closes itself, while the other three alternatives are written by the
     * marshallers registered for their types.
     */
    public void setCoreQueryOriginDestinations(AirShopReqAttributeQueryType coreQueryOriginDestinations) {
        setCoreQuerySelect(1);
        this.coreQueryOriginDestinations = coreQueryOriginDestinations;
    }

    public boolean ifCoreQueryFlightSpecific() {
        return this.coreQuerySelect == 2;
    }

    public AirShopFlightSpecificType getCoreQueryFlightSpecific() {
        return this.coreQueryFlightSpecific;
    }

    /**
     * Records choice 2 before assigning. A call made while another choice is recorded throws
     * IllegalStateException.
     */
    public void setCoreQueryFlightSpecific(AirShopFlightSpecificType coreQueryFlightSpecific) {
        setCoreQuerySelect(2);
        this.coreQueryFlightSpecific = coreQueryFlightSpecific;
    }

    public boolean ifCoreQueryShoppingResponseID() {
        return this.coreQuerySelect == 3;
    }

    public ShoppingResponseIDType getCoreQueryShoppingResponseID() {
        return this.coreQueryShoppingResponseID;
    }

    /**
     * Records choice 3 before assigning, under the same rule as the other three alternative
     * setters.
     */
    public void setCoreQueryShoppingResponseID(ShoppingResponseIDType coreQueryShoppingResponseID) {
        setCoreQuerySelect(3);
        this.coreQueryShoppingResponseID = coreQueryShoppingResponseID;
    }

    public Qualifier getQualifier() {
        return qualifier;
    }

    public void setQualifier(Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    public Preference getPreference() {
        return preference;
    }

    public void setPreference(Preference preference) {
        this.preference = preference;
    }

    public DataLists getDataLists() {
        return dataLists;
    }

    public void setDataLists(DataLists dataLists) {
        this.dataLists = dataLists;
    }

    public AirShopReqMetadataType getMetadata() {
        return metadata;
    }

    public void setMetadata(AirShopReqMetadataType metadata) {
        this.metadata = metadata;
    }

    public Policies getPolicies() {
        return policies;
    }

    public void setPolicies(Policies policies) {
        this.policies = policies;
    }

    public IATAPayloadStdAttributes getIATAPayloadStdAttributes() {
        return iataPayloadStdAttributes;
    }

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes IATAPayloadStdAttributes) {
        iataPayloadStdAttributes = IATAPayloadStdAttributes;
    }

    /**
     * Returns the given target when there is one, so unmarshalling into an existing object fills
     * it in place. A new instance is created only when target is null.
     */
    public static AirShoppingRQ JiBX_farelogix_ndc_newinstance_1_0(AirShoppingRQ target, UnmarshallingContext ctx) throws JiBXException {
        return target == null ? new AirShoppingRQ() : target;
    }

    /**
     * Reads the root element's attributes into target while the parser still sits on the start
     * tag. This has to run before JiBX_farelogix_ndc_unmarshal_1_0 moves into the content. The
     * existing attributes object, if any, is reused through its newinstance method.
     */
    public static AirShoppingRQ JiBX_farelogix_ndc_unmarshalAttr_1_0(AirShoppingRQ target, UnmarshallingContext ctx) throws JiBXException {
        // Keeps target on the context's object stack while the nested attribute object is read.
        // The popObject call below must balance this push.
        ctx.pushTrackedObject(target);
        target.setIATAPayloadStdAttributes(IATAPayloadStdAttributes.JiBX_farelogix_ndc_unmarshalAttr_1_0(IATAPayloadStdAttributes.JiBX_farelogix_ndc_newinstance_1_0(target.getIATAPayloadStdAttributes(), ctx), ctx));
        ctx.popObject();
        return target;
    }

    /**
     * Reads the children in one fixed sequence: PointOfSale, Document, Party, Parameters,
     * CoreQuery, Qualifier, Preference, DataLists, Metadata, Policies. Each optional child that is
     * absent gets a null setter call, so reading into a reused target clears values left from an
     * earlier read. The core query alternatives are the exception, because nothing is set for them
     * when none matches.
     */
    public static AirShoppingRQ JiBX_farelogix_ndc_unmarshal_1_0(AirShoppingRQ target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        PointOfSaleType pointOfSale;
        // isPresent asks the unmarshaller registered for the type whether the parser is at that
        // type's element. When it answers false, the field is set to null.
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PointOfSaleType").isPresent(ctx)) {
            pointOfSale = null;
        } else {
            // Passes the current value so that the registered unmarshaller can reuse an existing
            // child object instead of building a new one.
            PointOfSaleType current = target.getPointOfSale();
            pointOfSale = (PointOfSaleType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PointOfSaleType").unmarshal(current, ctx);
        }

        target.setPointOfSale(pointOfSale);
        // Read with no presence check, so this element is required at this point in the input.
        MsgDocumentType document = target.getDocument();
        target.setDocument((MsgDocumentType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MsgDocumentType").unmarshal(document, ctx));
        MsgPartiesType party = target.getParty();
        target.setParty((MsgPartiesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").unmarshal(party, ctx));
        // The Parameters wrapper is matched by its name. When it is present, its attributes are
        // read first and its content after.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "Parameters")) {
            // parseToStartTag positions the parser on the start tag without consuming it, so the
            // attributes can be read on the next line. parsePastStartTag then moves into the
            // content. Reversing these calls would leave the attributes unreadable.
            ctx.parseToStartTag((String)null, "Parameters");
            target.setParameters(AirShopReqParamsType.JiBX_farelogix_ndc_unmarshalAttr_2_0(AirShopReqParamsType.JiBX_farelogix_ndc_newinstance_2_0(target.getParameters(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "Parameters");
            // Reads the Parameters content into the object whose attributes were just filled. The
            // getter returns the instance created or reused on the attribute step.
            target.setParameters(AirShopReqParamsType.JiBX_farelogix_ndc_unmarshal_2_0(target.getParameters(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Parameters");
        } else {
            // When Parameters is absent, the field is cleared so that a reused target does not
            // keep an earlier value.
            target.setParameters((AirShopReqParamsType)null);
        }

        // CoreQuery is entered without an isAt test, so the input must contain it here, between
        // Parameters and Qualifier.
        ctx.parsePastStartTag((String)null, "CoreQuery");
        AirShopFlightSpecificType flightSpecific;
        // The alternatives are tried in the order affinity, OriginDestinations, flight specific,
        // shopping response ID, and only the first match is read. When none matches, no setter
        // runs, so a reused target keeps its earlier selection and values.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType").isPresent(ctx)) {
            AirShopReqAffinityQueryType affinity;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType").isPresent(ctx)) {
                affinity = null;
            } else {
                AirShopReqAffinityQueryType current = target.getCoreQueryAffinity();
                affinity = (AirShopReqAffinityQueryType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType").unmarshal(current, ctx);
            }

            // Records choice 0. If target was reused and already holds another choice, for example
            // 1 from an earlier OriginDestinations read, this throws IllegalStateException unless
            // clearCoreQuerySelect was called before unmarshalling.
            target.setCoreQueryAffinity(affinity);
        } else if (((IUnmarshallingContext)ctx).isAt((String)null, "OriginDestinations")) {
            if (((IUnmarshallingContext)ctx).isAt((String)null, "OriginDestinations")) {
                // Consumes the OriginDestinations start tag, lets AirShopReqAttributeQueryType
                // read the content into a new or reused object, and then consumes the matching end
                // tag.
                ctx.parsePastStartTag((String)null, "OriginDestinations");
                target.setCoreQueryOriginDestinations(AirShopReqAttributeQueryType.JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAttributeQueryType.JiBX_farelogix_ndc_newinstance_1_0(target.getCoreQueryOriginDestinations(), ctx), ctx));
                ctx.parsePastCurrentEndTag((String)null, "OriginDestinations");
            } else {
                target.setCoreQueryOriginDestinations((AirShopReqAttributeQueryType)null);
            }
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirShopFlightSpecificType").isPresent(ctx)) {
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirShopFlightSpecificType").isPresent(ctx)) {
                flightSpecific = null;
            } else {
                AirShopFlightSpecificType current = target.getCoreQueryFlightSpecific();
                flightSpecific = (AirShopFlightSpecificType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirShopFlightSpecificType").unmarshal(current, ctx);
            }

            // Records choice 2. A different choice already recorded on a reused target makes this
            // throw.
            target.setCoreQueryFlightSpecific(flightSpecific);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx)) {
            ShoppingResponseIDType shoppingResponseID;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx)) {
                shoppingResponseID = null;
            } else {
                ShoppingResponseIDType current = target.getCoreQueryShoppingResponseID();
                shoppingResponseID = (ShoppingResponseIDType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").unmarshal(current, ctx);
            }

            // Records choice 3, under the same conflict rule as the other alternatives.
            target.setCoreQueryShoppingResponseID(shoppingResponseID);
        }

        // Consumes the CoreQuery end tag, so the parser is positioned for the optional elements
        // that follow.
        ctx.parsePastCurrentEndTag((String)null, "CoreQuery");
        // Qualifier is optional. Its wrapper tags are handled here, and Qualifier's own unmarshal
        // method reads only the content between them.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "Qualifier")) {
            ctx.parsePastStartTag((String)null, "Qualifier");
            target.setQualifier(Qualifier.JiBX_farelogix_ndc_unmarshal_1_0(Qualifier.JiBX_farelogix_ndc_newinstance_1_0(target.getQualifier(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Qualifier");
        } else {
            // An absent Qualifier is stored as null, which marshal then leaves out.
            target.setQualifier((Qualifier)null);
        }

        // Optional Preference element, read through its nested class between wrapper tags consumed
        // here.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "Preference")) {
            ctx.parsePastStartTag((String)null, "Preference");
            target.setPreference(Preference.JiBX_farelogix_ndc_unmarshal_1_0(Preference.JiBX_farelogix_ndc_newinstance_1_0(target.getPreference(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Preference");
        } else {
            target.setPreference((Preference)null);
        }

        // Optional DataLists element. Its start and end tags are consumed here around the nested
        // class's content reader.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "DataLists")) {
            ctx.parsePastStartTag((String)null, "DataLists");
            target.setDataLists(DataLists.JiBX_farelogix_ndc_unmarshal_1_0(DataLists.JiBX_farelogix_ndc_newinstance_1_0(target.getDataLists(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "DataLists");
        } else {
            target.setDataLists((DataLists)null);
        }

        // Optional Metadata element, handled with the same wrapper pattern as Qualifier and
        // Preference.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "Metadata")) {
            ctx.parsePastStartTag((String)null, "Metadata");
            target.setMetadata(AirShopReqMetadataType.JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqMetadataType.JiBX_farelogix_ndc_newinstance_1_0(target.getMetadata(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Metadata");
        } else {
            target.setMetadata((AirShopReqMetadataType)null);
        }

        // Policies is the last child read. It is matched through its registered unmarshaller
        // rather than by a name checked here.
        Policies policies;
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Policies").isPresent(ctx)) {
            policies = null;
        } else {
            Policies current = target.getPolicies();
            policies = (Policies)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Policies").unmarshal(current, ctx);
        }

        target.setPolicies(policies);
        // Balances the pushObject at the start of this method, so the context's object stack is
        // back to its state before the call.
        ctx.popObject();
        return target;
    }

    /**
     * Asks the context for the unmarshaller registered under this class's full name and passes
     * this object as the target, so the fields are filled in place rather than into a new object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirShoppingRQ").unmarshal(this, ctx);
    }

    /**
     * Returns the class name that the marshal and unmarshal lookups use as their key.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AirShoppingRQ";
    }

    /**
     * Writes the root attributes. It has to run while the root start tag is still open for
     * attributes, before any content is written.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AirShoppingRQ target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        IATAPayloadStdAttributes.JiBX_farelogix_ndc_marshalAttr_1_0(target.getIATAPayloadStdAttributes(), ctx);
        ctx.popObject();
    }

    /**
     * Writes the children in the same order that JiBX_farelogix_ndc_unmarshal_1_0 reads them. Null
     * optional children are left out, while Document, Party and CoreQuery are always written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AirShoppingRQ target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // PointOfSale is written only when set. Reading turns a missing element back into null, so
        // a round trip keeps its absence.
        if (target.getPointOfSale() != null) {
            PointOfSaleType pointOfSale = target.getPointOfSale();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PointOfSaleType").marshal(pointOfSale, ctx);
        }

        // Document is handed to its marshaller with no null check.
        MsgDocumentType document = target.getDocument();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MsgDocumentType").marshal(document, ctx);
        // Party is also written without a null check.
        MsgPartiesType party = target.getParty();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").marshal(party, ctx);
        AirShopReqParamsType parameters;
        // Parameters is written only when non-null, and its attributes come before its content.
        if (target.getParameters() != null) {
            parameters = target.getParameters();
            // startTagAttributes opens the start tag for attributes, and closeStartContent ends
            // the attribute section. The attribute write has to fall between these two calls,
            // because XML allows no attributes once content has begun.
            ctx.startTagAttributes(0, "Parameters");
            AirShopReqParamsType.JiBX_farelogix_ndc_marshalAttr_2_0(parameters, ctx);
            ctx.closeStartContent();
            // Writes the Parameters content into the element that was just opened, and endTag then
            // closes it.
            AirShopReqParamsType.JiBX_farelogix_ndc_marshal_2_0(parameters, ctx);
            ctx.endTag(0, "Parameters");
        }

        // CoreQuery is always written, even when no alternative is recorded, in which case it is
        // empty. The call declares namespace index 3 with the prefix ns1 on this element, and
        // closeStartContent follows at once because CoreQuery has no attributes.
        MarshallingContext coreQueryContext = ctx.startTagNamespaces(0, "CoreQuery", new int[]{3}, new String[]{"ns1"});
        coreQueryContext.closeStartContent();
        AirShopReqAffinityQueryType affinity;
        // Each alternative is written if it is the selected one and present.
        if (target.ifCoreQueryAffinity() && target.getCoreQueryAffinity() != null) {
            affinity = target.getCoreQueryAffinity();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType").marshal(affinity, ctx);
        }

        // Unlike the other three alternatives, this one gets its OriginDestinations wrapper here,
        // mirroring the way the read side consumes that wrapper itself.
        if (target.ifCoreQueryOriginDestinations()) {
            AirShopReqAttributeQueryType originDestinations = target.getCoreQueryOriginDestinations();
            ctx.startTag(0, "OriginDestinations");
            AirShopReqAttributeQueryType.JiBX_farelogix_ndc_marshal_1_0(originDestinations, ctx);
            ctx.endTag(0, "OriginDestinations");
        }

        AirShopFlightSpecificType flightSpecific;
        // Flight specific is written only when choice 2 is recorded and a value is stored.
        if (target.ifCoreQueryFlightSpecific() && target.getCoreQueryFlightSpecific() != null) {
            flightSpecific = target.getCoreQueryFlightSpecific();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirShopFlightSpecificType").marshal(flightSpecific, ctx);
        }

        // Shopping response ID is written only when choice 3 is recorded and a value is stored.
        if (target.ifCoreQueryShoppingResponseID() && target.getCoreQueryShoppingResponseID() != null) {
            ShoppingResponseIDType shoppingResponseID = target.getCoreQueryShoppingResponseID();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").marshal(shoppingResponseID, ctx);
        }

        // Closes CoreQuery through the context returned when the element was opened with its
        // namespace declaration.
        coreQueryContext.endTag(0, "CoreQuery");
        // Qualifier content goes between wrapper tags written here, matching the tags that the
        // read side consumes.
        if (target.getQualifier() != null) {
            Qualifier qualifier = target.getQualifier();
            ctx.startTag(0, "Qualifier");
            Qualifier.JiBX_farelogix_ndc_marshal_1_0(qualifier, ctx);
            ctx.endTag(0, "Qualifier");
        }

        // Optional Preference element, written only when set.
        if (target.getPreference() != null) {
            Preference preference = target.getPreference();
            ctx.startTag(0, "Preference");
            Preference.JiBX_farelogix_ndc_marshal_1_0(preference, ctx);
            ctx.endTag(0, "Preference");
        }

        DataLists dataLists;
        // DataLists is written only when non-null, with its wrapper tags written here.
        if (target.getDataLists() != null) {
            dataLists = target.getDataLists();
            ctx.startTag(0, "DataLists");
            DataLists.JiBX_farelogix_ndc_marshal_1_0(dataLists, ctx);
            ctx.endTag(0, "DataLists");
        }

        // Optional Metadata element, written between wrapper tags when set.
        if (target.getMetadata() != null) {
            AirShopReqMetadataType metadata = target.getMetadata();
            ctx.startTag(0, "Metadata");
            AirShopReqMetadataType.JiBX_farelogix_ndc_marshal_1_0(metadata, ctx);
            ctx.endTag(0, "Metadata");
        }

        // Policies is written last, through its registered marshaller, and only when set.
        if (target.getPolicies() != null) {
            Policies policies = target.getPolicies();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Policies").marshal(policies, ctx);
        }

        // Balances the pushObject at the top of this method.
        ctx.popObject();
    }

    /**
     * Asks the context for the marshaller registered under this class's full name and passes this
     * object to it.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirShoppingRQ").marshal(this, ctx);
    }

    /**
     * Holds the optional qualifiers of the request. Its static methods read and write only the
     * content inside the Qualifier element, because AirShoppingRQ handles the wrapper tags. The
     * children keep a fixed order: baggage, existing order, payment cards, program, promotion,
     * seat, service, social media, special fare, special need, trip purpose, and then
     * FOPQualifier.
     */
    public static class Qualifier implements Serializable {
        private BaggagePricingQualifierType baggagePricingQualifier;
        private ExistingOrderQualifier existingOrderQualifier;
        /**
         * Starts empty. After a read it can be null, because the read sets it to null when the
         * adapter's test call returns false, and marshal skips a null list.
         */
        private List<CardQualifierType> paymentCardQualifierList = new ArrayList();
        private ProgramQualifiers programQualifiers;
        private PromotionQualifiers promotionQualifiers;
        private SeatQualifier seatQualifier;
        private ServiceQualifierPriceType serviceQualifier;
        private SocialMediaQualifierType socialMediaQualifiers;
        private FareQualifierType specialFareQualifiers;
        private SpecialType specialNeedQualifiers;
        private TripPurposeQualifier tripPurposeQualifier;
        /**
         * Stored between FOPQualifier wrapper tags that this class writes and consumes itself.
         */
        private FOPQualifier FOPQualifier1;

        public Qualifier() {
        }

        public BaggagePricingQualifierType getBaggagePricingQualifier() {
            return baggagePricingQualifier;
        }

        public void setBaggagePricingQualifier(BaggagePricingQualifierType baggagePricingQualifier) {
            this.baggagePricingQualifier = baggagePricingQualifier;
        }

        public ExistingOrderQualifier getExistingOrderQualifier() {
            return existingOrderQualifier;
        }

        public void setExistingOrderQualifier(ExistingOrderQualifier existingOrderQualifier) {
            this.existingOrderQualifier = existingOrderQualifier;
        }

        public List<CardQualifierType> getPaymentCardQualifierList() {
            return paymentCardQualifierList;
        }

        public void setPaymentCardQualifierList(List<CardQualifierType> paymentCardQualifierList) {
            this.paymentCardQualifierList = paymentCardQualifierList;
        }

        public ProgramQualifiers getProgramQualifiers() {
            return programQualifiers;
        }

        public void setProgramQualifiers(ProgramQualifiers programQualifiers) {
            this.programQualifiers = programQualifiers;
        }

        public PromotionQualifiers getPromotionQualifiers() {
            return promotionQualifiers;
        }

        public void setPromotionQualifiers(PromotionQualifiers promotionQualifiers) {
            this.promotionQualifiers = promotionQualifiers;
        }

        public SeatQualifier getSeatQualifier() {
            return seatQualifier;
        }

        public void setSeatQualifier(SeatQualifier seatQualifier) {
            this.seatQualifier = seatQualifier;
        }

        public ServiceQualifierPriceType getServiceQualifier() {
            return serviceQualifier;
        }

        public void setServiceQualifier(ServiceQualifierPriceType serviceQualifier) {
            this.serviceQualifier = serviceQualifier;
        }

        public SocialMediaQualifierType getSocialMediaQualifiers() {
            return socialMediaQualifiers;
        }

        public void setSocialMediaQualifiers(SocialMediaQualifierType socialMediaQualifiers) {
            this.socialMediaQualifiers = socialMediaQualifiers;
        }

        public FareQualifierType getSpecialFareQualifiers() {
            return specialFareQualifiers;
        }

        public void setSpecialFareQualifiers(FareQualifierType specialFareQualifiers) {
            this.specialFareQualifiers = specialFareQualifiers;
        }

        public SpecialType getSpecialNeedQualifiers() {
            return specialNeedQualifiers;
        }

        public void setSpecialNeedQualifiers(SpecialType specialNeedQualifiers) {
            this.specialNeedQualifiers = specialNeedQualifiers;
        }

        public TripPurposeQualifier getTripPurposeQualifier() {
            return tripPurposeQualifier;
        }

        public void setTripPurposeQualifier(TripPurposeQualifier tripPurposeQualifier) {
            this.tripPurposeQualifier = tripPurposeQualifier;
        }

        public FOPQualifier getFOPQualifier1() {
            return FOPQualifier1;
        }

        public void setFOPQualifier1(FOPQualifier FOPQualifier1) {
            this.FOPQualifier1 = FOPQualifier1;
        }

        /**
         * Reuses the given Qualifier or creates one when target is null, so repeated reads can
         * update the same object.
         */
        public static Qualifier JiBX_farelogix_ndc_newinstance_1_0(Qualifier target, UnmarshallingContext ctx) throws JiBXException {
            return target == null ? new Qualifier() : target;
        }

        /**
         * Each child is tested in turn against the unmarshaller registered for its type. An absent
         * child sets the field to null, so a reused Qualifier does not keep values from a previous
         * read.
         */
        public static Qualifier JiBX_farelogix_ndc_unmarshal_1_0(Qualifier target, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            BaggagePricingQualifierType baggagePricingQualifier;
            // Same pattern for every registered child: when isPresent is false the field becomes
            // null, otherwise the current object is handed to the unmarshaller for reuse.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType").isPresent(ctx)) {
                baggagePricingQualifier = null;
            } else {
                BaggagePricingQualifierType current = target.getBaggagePricingQualifier();
                baggagePricingQualifier = (BaggagePricingQualifierType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType").unmarshal(current, ctx);
            }

            target.setBaggagePricingQualifier(baggagePricingQualifier);
            ExistingOrderQualifier existingOrderQualifier;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").isPresent(ctx)) {
                existingOrderQualifier = null;
            } else {
                ExistingOrderQualifier current = target.getExistingOrderQualifier();
                existingOrderQualifier = (ExistingOrderQualifier)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").unmarshal(current, ctx);
            }

            target.setExistingOrderQualifier(existingOrderQualifier);
            // The adapter's test call decides whether a payment card list is read at all. When it
            // returns false, the field is set to null, not to an empty list. When it returns true,
            // the current list is passed through the adapter's newinstance method and then filled
            // by its unmarshal method.
            target.setPaymentCardQualifierList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_11(ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_12(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getPaymentCardQualifierList(), ctx), ctx));
            ProgramQualifiers programQualifiers;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").isPresent(ctx)) {
                programQualifiers = null;
            } else {
                ProgramQualifiers current = target.getProgramQualifiers();
                programQualifiers = (ProgramQualifiers)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").unmarshal(current, ctx);
            }

            target.setProgramQualifiers(programQualifiers);
            PromotionQualifiers promotionQualifiers;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").isPresent(ctx)) {
                promotionQualifiers = null;
            } else {
                PromotionQualifiers current = target.getPromotionQualifiers();
                promotionQualifiers = (PromotionQualifiers)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").unmarshal(current, ctx);
            }

            target.setPromotionQualifiers(promotionQualifiers);
            SeatQualifier seatQualifier;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier").isPresent(ctx)) {
                seatQualifier = null;
            } else {
                SeatQualifier current = target.getSeatQualifier();
                seatQualifier = (SeatQualifier)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatQualifier").unmarshal(current, ctx);
            }

            target.setSeatQualifier(seatQualifier);
            ServiceQualifierPriceType serviceQualifier;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").isPresent(ctx)) {
                serviceQualifier = null;
            } else {
                ServiceQualifierPriceType current = target.getServiceQualifier();
                serviceQualifier = (ServiceQualifierPriceType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").unmarshal(current, ctx);
            }

            target.setServiceQualifier(serviceQualifier);
            SocialMediaQualifierType socialMediaQualifiers;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").isPresent(ctx)) {
                socialMediaQualifiers = null;
            } else {
                SocialMediaQualifierType current = target.getSocialMediaQualifiers();
                socialMediaQualifiers = (SocialMediaQualifierType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").unmarshal(current, ctx);
            }

            target.setSocialMediaQualifiers(socialMediaQualifiers);
            FareQualifierType specialFareQualifiers;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareQualifierType").isPresent(ctx)) {
                specialFareQualifiers = null;
            } else {
                FareQualifierType current = target.getSpecialFareQualifiers();
                specialFareQualifiers = (FareQualifierType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareQualifierType").unmarshal(current, ctx);
            }

            target.setSpecialFareQualifiers(specialFareQualifiers);
            SpecialType specialNeedQualifiers;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SpecialType").isPresent(ctx)) {
                specialNeedQualifiers = null;
            } else {
                SpecialType current = target.getSpecialNeedQualifiers();
                specialNeedQualifiers = (SpecialType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SpecialType").unmarshal(current, ctx);
            }

            target.setSpecialNeedQualifiers(specialNeedQualifiers);
            TripPurposeQualifier tripPurposeQualifier;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").isPresent(ctx)) {
                tripPurposeQualifier = null;
            } else {
                TripPurposeQualifier current = target.getTripPurposeQualifier();
                tripPurposeQualifier = (TripPurposeQualifier)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").unmarshal(current, ctx);
            }

            target.setTripPurposeQualifier(tripPurposeQualifier);
            // FOPQualifier is matched by its element name. The wrapper is consumed here, and the
            // nested class reads only its content.
            if (((IUnmarshallingContext)ctx).isAt((String)null, "FOPQualifier")) {
                ctx.parsePastStartTag((String)null, "FOPQualifier");
                target.setFOPQualifier1(FOPQualifier.JiBX_farelogix_ndc_unmarshal_1_0(FOPQualifier.JiBX_farelogix_ndc_newinstance_1_0(target.getFOPQualifier1(), ctx), ctx));
                ctx.parsePastCurrentEndTag((String)null, "FOPQualifier");
            } else {
                // When FOPQualifier is absent, the field is cleared so that an earlier value does
                // not survive a reused read.
                target.setFOPQualifier1((FOPQualifier)null);
            }

            // Balances the pushTrackedObject at the top of this method.
            ctx.popObject();
            return target;
        }

        /**
         * Writes the children in the same order that the read expects. Each null child is skipped,
         * so only the qualifiers that are set appear in the output.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Qualifier target, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            BaggagePricingQualifierType baggagePricingQualifier;
            if (target.getBaggagePricingQualifier() != null) {
                baggagePricingQualifier = target.getBaggagePricingQualifier();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BaggagePricingQualifierType").marshal(baggagePricingQualifier, ctx);
            }

            if (target.getExistingOrderQualifier() != null) {
                ExistingOrderQualifier existingOrderQualifier = target.getExistingOrderQualifier();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ExistingOrderQualifier").marshal(existingOrderQualifier, ctx);
            }

            // A null list writes nothing. A non-null list, empty or not, is handed to the adapter.
            List paymentCardQualifierList = target.getPaymentCardQualifierList();
            if (paymentCardQualifierList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_45(paymentCardQualifierList, ctx);
            }

            ProgramQualifiers programQualifiers;
            if (target.getProgramQualifiers() != null) {
                programQualifiers = target.getProgramQualifiers();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").marshal(programQualifiers, ctx);
            }

            PromotionQualifiers promotionQualifiers;
            if (target.getPromotionQualifiers() != null) {
                promotionQualifiers = target.getPromotionQualifiers();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").marshal(promotionQualifiers, ctx);
            }

            SeatQualifier seatQualifier;
            if (target.getSeatQualifier() != null) {
                seatQualifier = target.getSeatQualifier();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SeatQualifier").marshal(seatQualifier, ctx);
            }

            ServiceQualifierPriceType serviceQualifier;
            if (target.getServiceQualifier() != null) {
                serviceQualifier = target.getServiceQualifier();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceQualifierPriceType").marshal(serviceQualifier, ctx);
            }

            SocialMediaQualifierType socialMediaQualifiers;
            if (target.getSocialMediaQualifiers() != null) {
                socialMediaQualifiers = target.getSocialMediaQualifiers();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SocialMediaQualifierType").marshal(socialMediaQualifiers, ctx);
            }

            FareQualifierType specialFareQualifiers;
            if (target.getSpecialFareQualifiers() != null) {
                specialFareQualifiers = target.getSpecialFareQualifiers();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareQualifierType").marshal(specialFareQualifiers, ctx);
            }

            SpecialType specialNeedQualifiers;
            if (target.getSpecialNeedQualifiers() != null) {
                specialNeedQualifiers = target.getSpecialNeedQualifiers();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SpecialType").marshal(specialNeedQualifiers, ctx);
            }

            TripPurposeQualifier tripPurposeQualifier;
            if (target.getTripPurposeQualifier() != null) {
                tripPurposeQualifier = target.getTripPurposeQualifier();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").marshal(tripPurposeQualifier, ctx);
            }

            // FOPQualifier is written between wrapper tags here only when set, which mirrors the
            // isAt test on the read side.
            if (target.getFOPQualifier1() != null) {
                FOPQualifier fopQualifier = target.getFOPQualifier1();
                ctx.startTag(0, "FOPQualifier");
                FOPQualifier.JiBX_farelogix_ndc_marshal_1_0(fopQualifier, ctx);
                ctx.endTag(0, "FOPQualifier");
            }

            ctx.popObject();
        }

        /**
         * Content of a FOPQualifier element: optional PassengerReferences text followed by a list
         * of type strings.
         */
        public static class FOPQualifier implements Serializable {
            private String passengerReferences;
            /**
             * Starts empty and is replaced on each read by whatever the adapter returns.
             */
            private List<String> typeList = new ArrayList();

            public FOPQualifier() {
            }

            public String getPassengerReferences() {
                return passengerReferences;
            }

            public void setPassengerReferences(String passengerReferences) {
                this.passengerReferences = passengerReferences;
            }

            public List<String> getTypeList() {
                return typeList;
            }

            public void setTypeList(List<String> typeList) {
                this.typeList = typeList;
            }

            /**
             * Reuses an existing FOPQualifier or creates one when target is null.
             */
            public static FOPQualifier JiBX_farelogix_ndc_newinstance_1_0(FOPQualifier target, UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new FOPQualifier() : target;
            }

            /**
             * Reads the PassengerReferences text first and then the type list. The list is handed
             * to the adapter without a presence test here.
             */
            public static FOPQualifier JiBX_farelogix_ndc_unmarshal_1_0(FOPQualifier target, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                // With a null default, this JiBX call returns null when the PassengerReferences
                // element is absent, instead of failing.
                target.setPassengerReferences(ctx.parseElementText((String)null, "PassengerReferences", (String)null));
                target.setTypeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_13(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getTypeList(), ctx), ctx));
                ctx.popObject();
                return target;
            }

            /**
             * PassengerReferences is written only when non-null, matching the null default used on
             * read. The type list is then passed to the adapter.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(FOPQualifier target, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                if (target.getPassengerReferences() != null) {
                    ctx.element(0, "PassengerReferences", target.getPassengerReferences());
                }

                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_46(target.getTypeList(), ctx);
                ctx.popObject();
            }
        }
    }

    /**
     * Holds up to nine optional preference children. Each is located through the unmarshaller or
     * marshaller registered for its type. Its static methods handle only the content of the
     * Preference element, whose wrapper AirShoppingRQ writes and consumes.
     */
    public static class Preference implements Serializable {
        private AirlinePreferencesType airlinePreferences;
        private AlliancePreferencesType alliancePreferences;
        private FarePreferencesType farePreferences;
        private FlightPreferencesType flightPreferences;
        private BestPricingPreferencesType pricingMethodPreference;
        private FltSegmentMaxTimePreferencesType segMaxTimePreferences;
        private ServicePricingOnlyPreference servicePricingOnlyPreference;
        private TransferPreferencesType transferPreferences;
        private CabinPreferencesType cabinPreferences;

        public Preference() {
        }

        public AirlinePreferencesType getAirlinePreferences() {
            return airlinePreferences;
        }

        public void setAirlinePreferences(AirlinePreferencesType airlinePreferences) {
            this.airlinePreferences = airlinePreferences;
        }

        public AlliancePreferencesType getAlliancePreferences() {
            return alliancePreferences;
        }

        public void setAlliancePreferences(AlliancePreferencesType alliancePreferences) {
            this.alliancePreferences = alliancePreferences;
        }

        public FarePreferencesType getFarePreferences() {
            return farePreferences;
        }

        public void setFarePreferences(FarePreferencesType farePreferences) {
            this.farePreferences = farePreferences;
        }

        public FlightPreferencesType getFlightPreferences() {
            return flightPreferences;
        }

        public void setFlightPreferences(FlightPreferencesType flightPreferences) {
            this.flightPreferences = flightPreferences;
        }

        public BestPricingPreferencesType getPricingMethodPreference() {
            return pricingMethodPreference;
        }

        public void setPricingMethodPreference(BestPricingPreferencesType pricingMethodPreference) {
            this.pricingMethodPreference = pricingMethodPreference;
        }

        public FltSegmentMaxTimePreferencesType getSegMaxTimePreferences() {
            return segMaxTimePreferences;
        }

        public void setSegMaxTimePreferences(FltSegmentMaxTimePreferencesType segMaxTimePreferences) {
            this.segMaxTimePreferences = segMaxTimePreferences;
        }

        public ServicePricingOnlyPreference getServicePricingOnlyPreference() {
            return servicePricingOnlyPreference;
        }

        public void setServicePricingOnlyPreference(ServicePricingOnlyPreference servicePricingOnlyPreference) {
            this.servicePricingOnlyPreference = servicePricingOnlyPreference;
        }

        public TransferPreferencesType getTransferPreferences() {
            return transferPreferences;
        }

        public void setTransferPreferences(TransferPreferencesType transferPreferences) {
            this.transferPreferences = transferPreferences;
        }

        public CabinPreferencesType getCabinPreferences() {
            return cabinPreferences;
        }

        public void setCabinPreferences(CabinPreferencesType cabinPreferences) {
            this.cabinPreferences = cabinPreferences;
        }

        /**
         * Reuses the given Preference or creates one when target is null.
         */
        public static Preference JiBX_farelogix_ndc_newinstance_1_0(Preference target, UnmarshallingContext ctx) throws JiBXException {
            return target == null ? new Preference() : target;
        }

        /**
         * Reads the preferences in the order airline, alliance, fare, flight, pricing method,
         * segment max time, service pricing only, transfer, cabin. Each child that is absent sets
         * its field to null.
         */
        public static Preference JiBX_farelogix_ndc_unmarshal_1_0(Preference target, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            AirlinePreferencesType airlinePreferences;
            // When the registered unmarshaller reports its element is not next, the field is
            // cleared. Otherwise the current value is passed in for reuse.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").isPresent(ctx)) {
                airlinePreferences = null;
            } else {
                AirlinePreferencesType current = target.getAirlinePreferences();
                airlinePreferences = (AirlinePreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").unmarshal(current, ctx);
            }

            target.setAirlinePreferences(airlinePreferences);
            AlliancePreferencesType alliancePreferences;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").isPresent(ctx)) {
                alliancePreferences = null;
            } else {
                AlliancePreferencesType current = target.getAlliancePreferences();
                alliancePreferences = (AlliancePreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").unmarshal(current, ctx);
            }

            target.setAlliancePreferences(alliancePreferences);
            FarePreferencesType farePreferences;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").isPresent(ctx)) {
                farePreferences = null;
            } else {
                FarePreferencesType current = target.getFarePreferences();
                farePreferences = (FarePreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").unmarshal(current, ctx);
            }

            target.setFarePreferences(farePreferences);
            FlightPreferencesType flightPreferences;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").isPresent(ctx)) {
                flightPreferences = null;
            } else {
                FlightPreferencesType current = target.getFlightPreferences();
                flightPreferences = (FlightPreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").unmarshal(current, ctx);
            }

            target.setFlightPreferences(flightPreferences);
            BestPricingPreferencesType pricingMethodPreference;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").isPresent(ctx)) {
                pricingMethodPreference = null;
            } else {
                BestPricingPreferencesType current = target.getPricingMethodPreference();
                pricingMethodPreference = (BestPricingPreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").unmarshal(current, ctx);
            }

            target.setPricingMethodPreference(pricingMethodPreference);
            FltSegmentMaxTimePreferencesType segMaxTimePreferences;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").isPresent(ctx)) {
                segMaxTimePreferences = null;
            } else {
                FltSegmentMaxTimePreferencesType current = target.getSegMaxTimePreferences();
                segMaxTimePreferences = (FltSegmentMaxTimePreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").unmarshal(current, ctx);
            }

            target.setSegMaxTimePreferences(segMaxTimePreferences);
            ServicePricingOnlyPreference servicePricingOnlyPreference;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").isPresent(ctx)) {
                servicePricingOnlyPreference = null;
            } else {
                ServicePricingOnlyPreference current = target.getServicePricingOnlyPreference();
                servicePricingOnlyPreference = (ServicePricingOnlyPreference)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").unmarshal(current, ctx);
            }

            target.setServicePricingOnlyPreference(servicePricingOnlyPreference);
            TransferPreferencesType transferPreferences;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").isPresent(ctx)) {
                transferPreferences = null;
            } else {
                TransferPreferencesType current = target.getTransferPreferences();
                transferPreferences = (TransferPreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").unmarshal(current, ctx);
            }

            target.setTransferPreferences(transferPreferences);
            CabinPreferencesType cabinPreferences;
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CabinPreferencesType").isPresent(ctx)) {
                cabinPreferences = null;
            } else {
                CabinPreferencesType current = target.getCabinPreferences();
                cabinPreferences = (CabinPreferencesType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CabinPreferencesType").unmarshal(current, ctx);
            }

            target.setCabinPreferences(cabinPreferences);
            // Balances the pushTrackedObject at the start of this method.
            ctx.popObject();
            return target;
        }

        /**
         * Writes the same nine children in the same order as the read, skipping each one that is
         * null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Preference target, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            AirlinePreferencesType airlinePreferences;
            if (target.getAirlinePreferences() != null) {
                airlinePreferences = target.getAirlinePreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirlinePreferencesType").marshal(airlinePreferences, ctx);
            }

            AlliancePreferencesType alliancePreferences;
            if (target.getAlliancePreferences() != null) {
                alliancePreferences = target.getAlliancePreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").marshal(alliancePreferences, ctx);
            }

            FarePreferencesType farePreferences;
            if (target.getFarePreferences() != null) {
                farePreferences = target.getFarePreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FarePreferencesType").marshal(farePreferences, ctx);
            }

            FlightPreferencesType flightPreferences;
            if (target.getFlightPreferences() != null) {
                flightPreferences = target.getFlightPreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").marshal(flightPreferences, ctx);
            }

            BestPricingPreferencesType pricingMethodPreference;
            if (target.getPricingMethodPreference() != null) {
                pricingMethodPreference = target.getPricingMethodPreference();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").marshal(pricingMethodPreference, ctx);
            }

            FltSegmentMaxTimePreferencesType segMaxTimePreferences;
            if (target.getSegMaxTimePreferences() != null) {
                segMaxTimePreferences = target.getSegMaxTimePreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").marshal(segMaxTimePreferences, ctx);
            }

            ServicePricingOnlyPreference servicePricingOnlyPreference;
            if (target.getServicePricingOnlyPreference() != null) {
                servicePricingOnlyPreference = target.getServicePricingOnlyPreference();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference").marshal(servicePricingOnlyPreference, ctx);
            }

            TransferPreferencesType transferPreferences;
            if (target.getTransferPreferences() != null) {
                transferPreferences = target.getTransferPreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").marshal(transferPreferences, ctx);
            }

            CabinPreferencesType cabinPreferences;
            if (target.getCabinPreferences() != null) {
                cabinPreferences = target.getCabinPreferences();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CabinPreferencesType").marshal(cabinPreferences, ctx);
            }

            ctx.popObject();
        }
    }

    /**
     * Holds two optional lists, each wrapped in its own element: PassengerList and then
     * ContactList. Its static methods handle the wrapper tags of both lists and delegate the list
     * items to the nested classes.
     */
    public static class DataLists implements Serializable {
        private PassengerList passengerList;
        private ContactList contactList;

        public DataLists() {
        }

        public PassengerList getPassengerList() {
            return passengerList;
        }

        public void setPassengerList(PassengerList passengerList) {
            this.passengerList = passengerList;
        }

        public ContactList getContactList() {
            return contactList;
        }

        public void setContactList(ContactList contactList) {
            this.contactList = contactList;
        }

        /**
         * Reuses the given DataLists or creates one when target is null.
         */
        public static DataLists JiBX_farelogix_ndc_newinstance_1_0(DataLists target, UnmarshallingContext ctx) throws JiBXException {
            return target == null ? new DataLists() : target;
        }

        /**
         * Checks for PassengerList first and then ContactList, so input with the two in the
         * opposite order does not match them where expected. A missing list sets its field to
         * null.
         */
        public static DataLists JiBX_farelogix_ndc_unmarshal_1_0(DataLists target, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            // PassengerList is matched by name. Its start and end tags are consumed around the
            // nested reader.
            if (((IUnmarshallingContext)ctx).isAt((String)null, "PassengerList")) {
                ctx.parsePastStartTag((String)null, "PassengerList");
                target.setPassengerList(PassengerList.JiBX_farelogix_ndc_unmarshal_1_0(PassengerList.JiBX_farelogix_ndc_newinstance_1_0(target.getPassengerList(), ctx), ctx));
                ctx.parsePastCurrentEndTag((String)null, "PassengerList");
            } else {
                target.setPassengerList((PassengerList)null);
            }

            // ContactList is handled the same way, after PassengerList.
            if (((IUnmarshallingContext)ctx).isAt((String)null, "ContactList")) {
                ctx.parsePastStartTag((String)null, "ContactList");
                target.setContactList(ContactList.JiBX_farelogix_ndc_unmarshal_1_0(ContactList.JiBX_farelogix_ndc_newinstance_1_0(target.getContactList(), ctx), ctx));
                ctx.parsePastCurrentEndTag((String)null, "ContactList");
            } else {
                target.setContactList((ContactList)null);
            }

            ctx.popObject();
            return target;
        }

        /**
         * Writes PassengerList and then ContactList, each only when set and each between wrapper
         * tags, matching the read order.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(DataLists target, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            if (target.getPassengerList() != null) {
                PassengerList passengerList = target.getPassengerList();
                ctx.startTag(0, "PassengerList");
                PassengerList.JiBX_farelogix_ndc_marshal_1_0(passengerList, ctx);
                ctx.endTag(0, "PassengerList");
            }

            if (target.getContactList() != null) {
                ContactList contactList = target.getContactList();
                ctx.startTag(0, "ContactList");
                ContactList.JiBX_farelogix_ndc_marshal_1_0(contactList, ctx);
                ctx.endTag(0, "ContactList");
            }

            ctx.popObject();
        }

        /**
         * Content of a PassengerList element, which is only a list of passengers that the adapter
         * reads and writes.
         */
        public static class PassengerList implements Serializable {
            /**
             * Starts empty and is replaced by the list that the adapter returns on each read.
             */
            private List<PassengerType> passengerList = new ArrayList();

            public PassengerList() {
            }

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }

            public void setPassengerList(List<PassengerType> passengerList) {
                this.passengerList = passengerList;
            }

            /**
             * Reuses the given PassengerList or creates one when target is null.
             */
            public static PassengerList JiBX_farelogix_ndc_newinstance_1_0(PassengerList target, UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new PassengerList() : target;
            }

            /**
             * Hands the current list to the adapter's newinstance method and then to its unmarshal
             * method, and stores the result.
             */
            public static PassengerList JiBX_farelogix_ndc_unmarshal_1_0(PassengerList target, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                target.setPassengerList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_22(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getPassengerList(), ctx), ctx));
                ctx.popObject();
                return target;
            }

            /**
             * Passes the list to the adapter with no null check here.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(PassengerList target, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_55(target.getPassengerList(), ctx);
                ctx.popObject();
            }
        }

        /**
         * Content of a ContactList element, which is only a list of contact information entries
         * handled by the adapter.
         */
        public static class ContactList implements Serializable {
            /**
             * Starts empty and is replaced by the adapter's result on each read.
             */
            private List<ContactInformationType> contactInformationList = new ArrayList();

            public ContactList() {
            }

            public List<ContactInformationType> getContactInformationList() {
                return contactInformationList;
            }

            public void setContactInformationList(List<ContactInformationType> contactInformationList) {
                this.contactInformationList = contactInformationList;
            }

            /**
             * Reuses the given ContactList or creates one when target is null.
             */
            public static ContactList JiBX_farelogix_ndc_newinstance_1_0(ContactList target, UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new ContactList() : target;
            }

            /**
             * The current list goes through the adapter's newinstance method and is then filled by
             * its unmarshal method before it is stored.
             */
            public static ContactList JiBX_farelogix_ndc_unmarshal_1_0(ContactList target, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                target.setContactInformationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_29(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getContactInformationList(), ctx), ctx));
                ctx.popObject();
                return target;
            }

            /**
             * Hands the contact list to the adapter with no null check here.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(ContactList target, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_62(target.getContactInformationList(), ctx);
                ctx.popObject();
            }
        }
    }
    /**
     * Returns the same full class name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AirShoppingRQ";
    }
}
