package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class FlightPriceRQ
    implements Serializable, IUnmarshallable, IMarshallable
{

    private FlightPassGroup flightPassGroup;

    /**
     * Информация о продаже, в рамках которой расчитывается стоимость
     * перелёта
     */
    private SaleInfo saleInfo;

    /**
     * Информация о выписке
     */
    private TicketingInfo ticketingInfo;

    /**
     * Идентификатор бронирования
     */
    private RecordLocator recordLocator;

    /**
     * ID предыдущих ShoppingRS
     */
    private ShoppingResponseIDs shoppingResponseIDs;

    /**
     * Данные пассажиров
     */
    private List<TravelerInfo> travelerInfoList=new ArrayList<>();

    /**
     * Параметры ID пассажира
     */
    private List<TravelerIDs> travelerIDList=new ArrayList<>();

    /**
     * Данные сегментов перелёта
     */
    private List<OriginDestination> originDestinationList=new ArrayList<>();

    /**
     * Лист опциональных услуг
     */
    private OptionalServices optionalServices;

    /**
     * Лист исключаемых услуг
     */
    private ExcludedServices excludedServices;

    /**
     * Индивидуальные критерии для формирования стоимости
     */
    private List<PricingInfo> pricingInfoList=new ArrayList<>();

    /**
     * Используется в случае возмещения, при расчёте полётной
     * стоимости
     */
    private InExchangeForTicket inExchangeForTicket;

    private ReferenceDefinitions referenceDefinitions;

    private PayloadStdAttributes payloadStdAttributes;

    private String detailedFareType;

    /**
     * ID запроса
     */
    private String queryID;

    /**
     * Версия протокола
     */
    private String version;

    /**
     * JiBX binding factories this class is bound by.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQFactory|";

    /**
     * Gets the flightPassGroup.
     */
    public FlightPassGroup getFlightPassGroup() {
        return flightPassGroup;
    }

    /**
     * Sets the flightPassGroup.
     */
    public void setFlightPassGroup(final FlightPassGroup flightPassGroup) {
        this.flightPassGroup = flightPassGroup;
    }

    /**
     * Gets the saleInfo.
     */
    public SaleInfo getSaleInfo() {
        return saleInfo;
    }

    /**
     * Sets the saleInfo.
     */
    public void setSaleInfo(final SaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    /**
     * Gets the ticketingInfo.
     */
    public TicketingInfo getTicketingInfo() {
        return ticketingInfo;
    }

    /**
     * Sets the ticketingInfo.
     */
    public void setTicketingInfo(final TicketingInfo ticketingInfo) {
        this.ticketingInfo = ticketingInfo;
    }

    /**
     * Gets the recordLocator.
     */
    public RecordLocator getRecordLocator() {
        return recordLocator;
    }

    /**
     * Sets the recordLocator.
     */
    public void setRecordLocator(final RecordLocator recordLocator) {
        this.recordLocator = recordLocator;
    }

    /**
     * Gets the shoppingResponseIDs.
     */
    public ShoppingResponseIDs getShoppingResponseIDs() {
        return shoppingResponseIDs;
    }

    /**
     * Sets the shoppingResponseIDs.
     */
    public void setShoppingResponseIDs(final ShoppingResponseIDs shoppingResponseIDs) {
        this.shoppingResponseIDs = shoppingResponseIDs;
    }

    /**
     * Gets the travelerInfoList.
     */
    public List<TravelerInfo> getTravelerInfoList() {
        return travelerInfoList;
    }

    /**
     * Sets the travelerInfoList.
     */
    public void setTravelerInfoList(final List<TravelerInfo> travelerInfoList) {
        this.travelerInfoList = travelerInfoList;
    }

    /**
     * Gets the travelerIDList.
     */
    public List<TravelerIDs> getTravelerIDList() {
        return travelerIDList;
    }

    /**
     * Sets the travelerIDList.
     */
    public void setTravelerIDList(final List<TravelerIDs> travelerIDList) {
        this.travelerIDList = travelerIDList;
    }

    /**
     * Gets the originDestinationList.
     */
    public List<OriginDestination> getOriginDestinationList() {
        return originDestinationList;
    }

    /**
     * Sets the originDestinationList.
     */
    public void setOriginDestinationList(final List<OriginDestination> originDestinationList) {
        this.originDestinationList = originDestinationList;
    }

    /**
     * Gets the optionalServices.
     */
    public OptionalServices getOptionalServices() {
        return optionalServices;
    }

    /**
     * Sets the optionalServices.
     */
    public void setOptionalServices(final OptionalServices optionalServices) {
        this.optionalServices = optionalServices;
    }

    /**
     * Gets the excludedServices.
     */
    public ExcludedServices getExcludedServices() {
        return excludedServices;
    }

    /**
     * Sets the excludedServices.
     */
    public void setExcludedServices(final ExcludedServices excludedServices) {
        this.excludedServices = excludedServices;
    }

    /**
     * Gets the pricingInfoList.
     */
    public List<PricingInfo> getPricingInfoList() {
        return pricingInfoList;
    }

    /**
     * Sets the pricingInfoList.
     */
    public void setPricingInfoList(final List<PricingInfo> pricingInfoList) {
        this.pricingInfoList = pricingInfoList;
    }

    /**
     * Gets the inExchangeForTicket.
     */
    public InExchangeForTicket getInExchangeForTicket() {
        return inExchangeForTicket;
    }

    /**
     * Sets the inExchangeForTicket.
     */
    public void setInExchangeForTicket(final InExchangeForTicket inExchangeForTicket) {
        this.inExchangeForTicket = inExchangeForTicket;
    }

    /**
     * Gets the referenceDefinitions.
     */
    public ReferenceDefinitions getReferenceDefinitions() {
        return referenceDefinitions;
    }

    /**
     * Sets the referenceDefinitions.
     */
    public void setReferenceDefinitions(final ReferenceDefinitions referenceDefinitions) {
        this.referenceDefinitions = referenceDefinitions;
    }

    /**
     * Gets the payloadStdAttributes.
     */
    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }

    /**
     * Sets the payloadStdAttributes.
     */
    public void setPayloadStdAttributes(final PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }

    /**
     * Gets the detailedFareType.
     */
    public String getDetailedFareType() {
        return detailedFareType;
    }

    /**
     * Sets the detailedFareType.
     */
    public void setDetailedFareType(final String detailedFareType) {
        this.detailedFareType = detailedFareType;
    }

    /**
     * Gets the queryID.
     */
    public String getQueryID() {
        return queryID;
    }

    /**
     * Sets the queryID.
     */
    public void setQueryID(final String queryID) {
        this.queryID = queryID;
    }

    /**
     * Gets the version.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the version.
     */
    public void setVersion(final String version) {
        this.version = version;
    }

    /**
     * Returns the passed instance when unmarshalling into an existing object, and creates a new
     * one only when it is null, so callers can reuse a preallocated request.
     */
    public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ JiBX_binding_FlightPriceRQ_newinstance_1_0
    (com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ instance,
    org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance == null) {
            instance = new com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ();
        }
        return instance;
    }

    /**
     * Reads the root element's attributes. It must run before the child content is read, because
     * attributes are only available while the parser is still positioned on the start tag.
     */
    public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0
    (com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ instance,
    org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        // Unlike the content method, this one registers the instance as a tracked object, so
        // attribute-level references can resolve to it while its attributes are read.
        ctx.pushTrackedObject(instance);
        // The payload attributes are optional. When none of their attributes are present, the
        // field is set to null rather than left at a previous value, so a reused instance does not
        // keep stale data.
        if (com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0
        (ctx) == false) {
            instance.setPayloadStdAttributes((com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes)null);
        } else {
            instance.setPayloadStdAttributes(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes
                .JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.
                JiBX_binding_CommonTypes_newinstance_1_0
                (instance.getPayloadStdAttributes(), ctx), ctx));
        }
        // Attributes are read without a namespace and default to null when absent. Note that the
        // version attribute name is lowercase, unlike the others.
        instance.setDetailedFareType(ctx.attributeText((String)null, "DetailedFareType", null));
        instance.setQueryID(ctx.attributeText((String)null, "QueryID", null));
        instance.setVersion(ctx.attributeText((String)null, "version", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Reads child elements in the fixed order the schema defines. Each optional child is tested at
     * the current parser position, so reordering these steps would make elements that appear
     * earlier in the document be skipped or rejected.
     */
    public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ instance,
    org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        // Every optional child that is absent is explicitly set to null, so unmarshalling into a
        // reused instance clears what it held before.
        if (FlightPassGroup.JiBX_binding_FlightPriceRQ_test_1_0(ctx)
        == false) {
            instance.setFlightPassGroup((FlightPassGroup)null);
        } else {
            instance.setFlightPassGroup(FlightPassGroup
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                FlightPassGroup.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance
                .getFlightPassGroup(), ctx), ctx));
        }
        // SaleInfo is resolved through the context's registered unmarshaller for that class name
        // rather than by a direct call. It therefore depends on a mapping for that name being
        // present in the loaded binding.
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
            .isPresent(ctx) == false) {
            instance.setSaleInfo((com.evtavan.farelogix.ws.CommonTypes.SaleInfo)null);
        } else {
            com.evtavan.farelogix.ws.CommonTypes.SaleInfo obj =
                instance.getSaleInfo();
            obj = (com.evtavan.farelogix.ws.CommonTypes.SaleInfo)((org.jibx.runtime.
                IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo"
                ). unmarshal(obj, ctx);
            instance.setSaleInfo((com.evtavan.farelogix.ws.CommonTypes.SaleInfo)obj);
        }
        if (TicketingInfo.JiBX_binding_FlightPriceRQ_test_1_0(ctx)
        == false) {
            instance.setTicketingInfo((TicketingInfo)null);
        } else {
            instance.setTicketingInfo(TicketingInfo
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                TicketingInfo.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance
                .getTicketingInfo(), ctx), ctx));
        }
        if (RecordLocator.JiBX_binding_FlightPriceRQ_test_1_0(ctx)
        == false) {
            instance.setRecordLocator((RecordLocator)null
            );
        } else {
            instance.setRecordLocator(RecordLocator
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                RecordLocator.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance
                .getRecordLocator(), ctx), ctx));
        }
        // For these wrapper elements the start and end tags are consumed here, and the nested
        // method reads only the content between them. On marshalling, the start and end tags are
        // written here too, so both sides must stay in step.
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt((String)null, "ShoppingResponseIDs")
        ) {
            ctx.parsePastStartTag((String)null, "ShoppingResponseIDs");
            instance.setShoppingResponseIDs(ShoppingResponseIDs
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                ShoppingResponseIDs.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance
                .getShoppingResponseIDs(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "ShoppingResponseIDs");
        } else {
            instance.setShoppingResponseIDs((ShoppingResponseIDs)
                null);
        }
        // The traveler, traveler ID and origin-destination lists are read without a presence test.
        // The current list is passed in to be filled or replaced, so these fields are not reset to
        // null when the elements are absent.
        instance.setTravelerInfoList(com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter
            .JiBX_binding_FlightPriceRQ_unmarshal_1_1(com.evtavan.farelogix.ws.FlightPriceRQ.
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getTravelerInfoList(), ctx), ctx));
        instance.setTravelerIDList(com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter
            .JiBX_binding_FlightPriceRQ_unmarshal_1_9(com.evtavan.farelogix.ws.FlightPriceRQ.
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getTravelerIDList(), ctx), ctx));
        instance.setOriginDestinationList(com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter
            .JiBX_binding_FlightPriceRQ_unmarshal_1_11(com.evtavan.farelogix.ws.
            FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
            (instance.getOriginDestinationList(), ctx), ctx));
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt((String)null, "OptionalServices")
        ) {
            ctx.parsePastStartTag((String)null, "OptionalServices");
            instance.setOptionalServices(OptionalServices
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                OptionalServices.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance
                .getOptionalServices(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "OptionalServices");
        } else {
            instance.setOptionalServices((OptionalServices)
                null);
        }
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt((String)null, "ExcludedServices")
        ) {
            ctx.parsePastStartTag((String)null, "ExcludedServices");
            instance.setExcludedServices(ExcludedServices
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                ExcludedServices.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance
                .getExcludedServices(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "ExcludedServices");
        } else {
            instance.setExcludedServices((ExcludedServices)
                null);
        }
        // PricingInfo is the only list guarded by a presence test. When absent it is set to null,
        // so callers must handle a null list here even though the field starts as an empty list.
        if (com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter
            .JiBX_binding_FlightPriceRQ_test_1_22(ctx) == false) {
            instance.setPricingInfoList((java.util.List)null);
        } else {
            instance.setPricingInfoList(com.evtavan.farelogix.ws.FlightPriceRQ.
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_41
                (com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter
                .JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getPricingInfoList(), ctx), ctx));
        }
        if (InExchangeForTicket.JiBX_binding_FlightPriceRQ_test_1_0(ctx)
        == false) {
            instance.setInExchangeForTicket((InExchangeForTicket)
                null);
        } else {
            instance.setInExchangeForTicket(InExchangeForTicket
                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                InExchangeForTicket.JiBX_binding_FlightPriceRQ_newinstance_1_0
                (instance.getInExchangeForTicket(), ctx), ctx));
        }
        // Reference definitions come last among the children and use the registered unmarshaller,
        // like SaleInfo.
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions")
        .isPresent(ctx) == false) {
            instance.setReferenceDefinitions((com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions)null);
        } else {
            com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions obj =
                instance.getReferenceDefinitions();
            obj = (com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions)((org.jibx.
                runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions"
                ). unmarshal(obj, ctx);
            instance.setReferenceDefinitions((com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions)obj);
        }
        // Must balance the earlier pushObject so the context's object stack stays aligned for the
        // parent element.
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class's full name. That name must match
     * the string returned by JiBX_getName and the binding definition.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {

        ((org.jibx.runtime.IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ"
        ). unmarshal(this, ictx);
    }

    /**
     * Used by the JiBX runtime to look up this class's marshaller and unmarshaller. It must equal
     * the fully qualified class name used in those lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ";
    }

    /**
     * Writes the root attributes. A null field produces no attribute at all, never an empty one,
     * so a value that is read back as null is written out as absent.
     */
    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0
    (com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ instance,
    org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        // attribute() returns the context for chaining, so mctx is reassigned after each call and
        // then used for the next one.
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes obj =
            instance.getPayloadStdAttributes();
        if (obj != null) {
            com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(

                obj, ctx);
        }
        if (instance.getDetailedFareType() != null) {
            mctx = mctx.attribute(0, "DetailedFareType", instance.getDetailedFareType());
        }
        if (instance.getQueryID() != null) {
            mctx = mctx.attribute(0, "QueryID", instance.getQueryID());
        }
        if (instance.getVersion() != null) {
            mctx = mctx.attribute(0, "version", instance.getVersion());
        }
        ctx.popObject();
    }

    /**
     * Writes child elements in the same order that unmarshal reads them. Changing the order on
     * only one side breaks round trips.
     */
    public static void JiBX_binding_FlightPriceRQ_marshal_1_0
    (com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ instance,
    org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(instance);
        FlightPassGroup flightPassGroup =
            instance.getFlightPassGroup();
        if (flightPassGroup != null) {
            FlightPassGroup.JiBX_binding_FlightPriceRQ_marshal_1_0(

                flightPassGroup, ctx);
        }
        if (instance.getSaleInfo() != null) {
            com.evtavan.farelogix.ws.CommonTypes.SaleInfo saleInfo = instance
                .getSaleInfo();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo"
            ). marshal(saleInfo, ctx);
        }
        TicketingInfo ticketingInfo =
            instance.getTicketingInfo();
        if (ticketingInfo != null) {
            TicketingInfo.JiBX_binding_FlightPriceRQ_marshal_1_0(

                ticketingInfo, ctx);
        }
        RecordLocator recordLocator =
            instance.getRecordLocator();
        if (recordLocator != null) {
            RecordLocator.JiBX_binding_FlightPriceRQ_marshal_1_0(

                recordLocator, ctx);
        }
        if (instance.getShoppingResponseIDs() != null) {
            ShoppingResponseIDs shoppingResponseIDs
                = instance.getShoppingResponseIDs();
            ctx.startTag(0, "ShoppingResponseIDs");
            ShoppingResponseIDs.JiBX_binding_FlightPriceRQ_marshal_1_0(

                shoppingResponseIDs, ctx);
            ctx.endTag(0, "ShoppingResponseIDs");
        }
        // The three list marshallers are called without null checks, so these lists are expected
        // to be non-null here. A null set through the setters is passed straight to the adapter.
        java.util.List travelerInfoList = instance.getTravelerInfoList();
        com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_43
        (travelerInfoList, ctx);
        java.util.List travelerIDList = instance.getTravelerIDList();
        com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_51
        (travelerIDList, ctx);
        java.util.List originDestinationList = instance.getOriginDestinationList();
        com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_53
        (originDestinationList, ctx);
        if (instance.getOptionalServices() != null) {
            OptionalServices optionalServices =
                instance.getOptionalServices();
            ctx.startTag(0, "OptionalServices");
            OptionalServices.JiBX_binding_FlightPriceRQ_marshal_1_0(

                optionalServices, ctx);
            ctx.endTag(0, "OptionalServices");
        }
        if (instance.getExcludedServices() != null) {
            ExcludedServices excludedServices =
                instance.getExcludedServices();
            ctx.startTag(0, "ExcludedServices");
            ExcludedServices.JiBX_binding_FlightPriceRQ_marshal_1_0(

                excludedServices, ctx);
            ctx.endTag(0, "ExcludedServices");
        }
        java.util.List pricingInfoList = instance.getPricingInfoList();
        // PricingInfo is skipped when null. This mirrors the read side, which can leave it null.
        if (pricingInfoList != null) {
            com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_82
            (pricingInfoList, ctx);
        }
        InExchangeForTicket inExchangeForTicket =
            instance.getInExchangeForTicket();
        if (inExchangeForTicket != null) {
            InExchangeForTicket.JiBX_binding_FlightPriceRQ_marshal_1_0(

                inExchangeForTicket, ctx);
        }
        // Uses the marshaller registered for the class name, which mirrors how the field is read.
        if (instance.getReferenceDefinitions() != null) {
            com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions referenceDefinitions =
                instance.getReferenceDefinitions();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions"
            ). marshal(referenceDefinitions, ctx);
        }
        // Balances pushObject at the start of the method.
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class's full name, matching the lookup
     * used in unmarshal.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext octx)
        throws org.jibx.runtime.JiBXException {

        ((org.jibx.runtime.IMarshallingContext)octx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ"
        ). marshal(this, octx);
    }
}
