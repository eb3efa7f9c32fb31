package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import com.evtavan.farelogix.ws.CommonTypes.CityCode;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import java.math.BigInteger;
import java.sql.Date;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IUnmarshaller;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate;
import com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate;
import com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;
import com.evtavan.farelogix.ws.CommonTypes.PriceRefKey;
import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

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
            instance.setSaleInfo(obj);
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
            instance.setReferenceDefinitions(obj);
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

        ictx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ"
        ). unmarshal(this, ictx);
    }

    /**
     * Used by the JiBX runtime to look up this class's marshaller and unmarshaller. It must equal
     * the fully qualified class name used in those lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ";
    }

    public String JiBX_className() {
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

        octx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ"
        ). marshal(this, octx);
    }

    /**
     * Wraps the FlightPass entries of a FlightPassGroup element; the list starts empty so an empty
     * group round-trips as an empty list, not null.
     */
    public static class FlightPassGroup
            implements Serializable {

        private List<FlightPass> flightPassGroupList = new ArrayList<FlightPass>();

        public List<FlightPass> getFlightPassGroupList() {
            return flightPassGroupList;
        }

        public void setFlightPassGroupList(List<FlightPass> flightPassGroupList) {
            this.flightPassGroupList = flightPassGroupList;
        }

        /**
         * Lets the caller check for an optional FlightPassGroup element before calling unmarshal.
         */
        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "FlightPassGroup");
        }

        /**
         * Reuses an existing instance when one is given, so unmarshalling can fill an object
         * already in place.
         */
        public static FlightPriceRQ.FlightPassGroup JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.FlightPassGroup instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.FlightPassGroup();
            }
            return instance;
        }

        public static FlightPriceRQ.FlightPassGroup JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.FlightPassGroup instance, UnmarshallingContext ictx)
            throws JiBXException {
            // The instance is tracked on the context stack for the span of this element and popped
            // once its end tag is passed.
            ictx.pushTrackedObject(instance);
            ictx.parsePastStartTag(null, "FlightPassGroup");
            // The list passes through the adapter twice: newinstance reuses the current list (or
            // makes one), then unmarshal fills it, and the result replaces the field.
            instance.setFlightPassGroupList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_0(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getFlightPassGroupList(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "FlightPassGroup");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.FlightPassGroup instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTag(0, "FlightPassGroup");
            List<FlightPriceRQ.FlightPassGroup.FlightPass> JiBX_binding_FlightPriceRQ_list_get_1_1 = instance.getFlightPassGroupList();
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_42(JiBX_binding_FlightPriceRQ_list_get_1_1, ctx);
            JiBX_binding_FlightPriceRQ_context_1_1.endTag(0, "FlightPassGroup");
            ctx.popObject();
        }



        /**
         * One pass entry with a session id, an owner-qualified pass id and an airline code, read
         * and written in that fixed element order.
         */
        public static class FlightPass
                implements Serializable {

            private String sessionID;
            private String flightPassID;
            private String airlineCode;

            public String getSessionID() {
                return sessionID;
            }

            public void setSessionID(String sessionID) {
                this.sessionID = sessionID;
            }

            public String getFlightPassID() {
                return flightPassID;
            }

            public void setFlightPassID(String flightPassID) {
                this.flightPassID = flightPassID;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
            }

            public static FlightPassGroup.FlightPass JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPassGroup.FlightPass instance, UnmarshallingContext ctx)
                    throws JiBXException {
                if (instance == null) {
                    instance = new FlightPassGroup.FlightPass();
                }
                return instance;
            }

            public static FlightPassGroup.FlightPass JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPassGroup.FlightPass instance, UnmarshallingContext ictx)
                    throws JiBXException {
                ictx.pushTrackedObject(instance);
                // SessionID is optional on input: a missing element yields null rather than an
                // error.
                instance.setSessionID(ictx.parseElementText(null, "SessionID", null));
                ictx.parseToStartTag(null, "FlightPassID");
                // Owner must be read while positioned at the FlightPassID start tag; once
                // parsePastStartTag runs the attributes are no longer available, so these two
                // calls cannot be swapped.
                instance.setFlightPassID(ictx.attributeText(null, "Owner", null));
                ictx.parsePastStartTag(null, "FlightPassID");
                // FlightPassID carries its data only in the Owner attribute; any content is
                // skipped by jumping to its end tag.
                ictx.parsePastCurrentEndTag(null, "FlightPassID");
                // AirlineCode has no default argument, so a missing AirlineCode element makes
                // unmarshalling fail with a JiBXException.
                instance.setAirlineCode(ictx.parseElementText(null, "AirlineCode"));
                ictx.popObject();
                return instance;
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPassGroup.FlightPass instance, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(instance);
                MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
                if (instance.getSessionID() != null) {
                    JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.element(0, "SessionID", instance.getSessionID());
                }
                // FlightPassID is always written, even when the Owner value is null, giving an
                // empty element with no attribute.
                MarshallingContext JiBX_binding_FlightPriceRQ_context_1_2 = ctx.startTagAttributes(0, "FlightPassID");
                if (instance.getFlightPassID() != null) {
                    JiBX_binding_FlightPriceRQ_context_1_2 = JiBX_binding_FlightPriceRQ_context_1_2.attribute(0, "Owner", instance.getFlightPassID());
                }
                // The element is closed as empty because FlightPassID never has content of its
                // own.
                JiBX_binding_FlightPriceRQ_context_1_2.closeStartEmpty();
                // AirlineCode is written without a null check, unlike SessionID, matching the
                // required element on input.
                JiBX_binding_FlightPriceRQ_context_1_1.element(0, "AirlineCode", instance.getAirlineCode());
                ctx.popObject();
            }



        }

    }

    /**
     * Ticketing location and date, all three parts optional, in the order CityCode, CountryCode,
     * Date.
     */
    public static class TicketingInfo
            implements Serializable {

        private CityCode ticketingInfoCityCode;
        private CountryCode ticketingInfoCountryCode;
        private Date ticketingInfoDate;

        public CityCode getTicketingInfoCityCode() {
            return ticketingInfoCityCode;
        }

        public void setTicketingInfoCityCode(CityCode ticketingInfoCityCode) {
            this.ticketingInfoCityCode = ticketingInfoCityCode;
        }

        public CountryCode getTicketingInfoCountryCode() {
            return ticketingInfoCountryCode;
        }

        public void setTicketingInfoCountryCode(CountryCode ticketingInfoCountryCode) {
            this.ticketingInfoCountryCode = ticketingInfoCountryCode;
        }

        public Date getTicketingInfoDate() {
            return ticketingInfoDate;
        }

        public void setTicketingInfoDate(Date ticketingInfoDate) {
            this.ticketingInfoDate = ticketingInfoDate;
        }

        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "TicketingInfo");
        }

        public static FlightPriceRQ.TicketingInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.TicketingInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.TicketingInfo();
            }
            return instance;
        }

        public static FlightPriceRQ.TicketingInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TicketingInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parsePastStartTag(null, "TicketingInfo");
            // CityCode is optional: its registered unmarshaller is asked whether the element is
            // present, and absence leaves the field null instead of failing.
            instance.setTicketingInfoCityCode(((((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(((IUnmarshallingContext) ictx)))?((CityCode)((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").unmarshal(instance.getTicketingInfoCityCode(), ictx)):((CityCode)null)));
            // Same optional handling as CityCode; order matters, because the parser only moves
            // forward and CountryCode must follow CityCode.
            instance.setTicketingInfoCountryCode(((((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(((IUnmarshallingContext) ictx)))?((CountryCode)((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(instance.getTicketingInfoCountryCode(), ictx)):((CountryCode)null)));
            // The date text is trimmed before parsing, so surrounding whitespace in the Date
            // element is accepted; an absent Date gives null.
            String dateText = WhitespaceConversions.trim(ictx.parseElementText(null, "Date", null));
            instance.setTicketingInfoDate(dateText == null ? null : Utility.deserializeSqlDate(dateText));
            ictx.parsePastCurrentEndTag(null, "TicketingInfo");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.TicketingInfo instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTag(0, "TicketingInfo");
            // Each optional child is written only when set, mirroring the null results the
            // unmarshal side produces for absent elements.
            if (instance.getTicketingInfoCityCode()!= null) {
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(instance.getTicketingInfoCityCode(), ctx);
            }
            if (instance.getTicketingInfoCountryCode()!= null) {
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(instance.getTicketingInfoCountryCode(), ctx);
            }
            if (instance.getTicketingInfoDate()!= null) {
                // The date is written in the same text form that deserializeSqlDate reads back.
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.element(0, "Date", Utility.serializeSqlDate(instance.getTicketingInfoDate()));
            }
            JiBX_binding_FlightPriceRQ_context_1_1.endTag(0, "TicketingInfo");
            ctx.popObject();
        }



    }

    /**
     * A record locator held as element text, with an optional Source attribute.
     */
    public static class RecordLocator
            implements Serializable {

        private String recordLocatorString;
        private String recordLocatorSource;

        public String getRecordLocatorString() {
            return recordLocatorString;
        }

        public void setRecordLocatorString(String recordLocatorString) {
            this.recordLocatorString = recordLocatorString;
        }

        public String getRecordLocatorSource() {
            return recordLocatorSource;
        }

        public void setRecordLocatorSource(String recordLocatorSource) {
            this.recordLocatorSource = recordLocatorSource;
        }

        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
            return ((IUnmarshallingContext) ictx).isAt((String) null, "RecordLocator");
        }

        public static FlightPriceRQ.RecordLocator JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.RecordLocator instance, UnmarshallingContext ictx)
                throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.RecordLocator();
            }
            return instance;
        }

        public static FlightPriceRQ.RecordLocator JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.RecordLocator instance, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "RecordLocator");
            // Source is read before moving past the start tag, while the attributes are still
            // accessible; a missing Source gives null.
            instance.setRecordLocatorSource(ictx.attributeText(null, "Source", null));
            ictx.parsePastStartTag(null, "RecordLocator");
            // The element text becomes the locator string; an empty element gives an empty string
            // rather than null.
            instance.setRecordLocatorString(ictx.parseContentText());
            ictx.parsePastCurrentEndTag(null, "RecordLocator");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.RecordLocator instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTagAttributes(0, "RecordLocator");
            if (instance.getRecordLocatorSource() != null) {
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.attribute(0, "Source", instance.getRecordLocatorSource());
            }
            JiBX_binding_FlightPriceRQ_context_1_1.closeStartContent();
            // writeContent is called with the locator string as it stands, with no null check like
            // the one guarding Source.
            JiBX_binding_FlightPriceRQ_context_1_1.content(instance.getRecordLocatorString())
                    .endTag(0, "RecordLocator");
            ctx.popObject();
        }



    }

    /**
     * Holds only the two attributes of a single empty ResponseID element; nothing else in that
     * element is read.
     */
    public static class ShoppingResponseIDs
            implements Serializable {

        private String responseIDPolicy;
        private String responseIDRefs;

        public String getResponseIDPolicy() {
            return responseIDPolicy;
        }

        public void setResponseIDPolicy(String responseIDPolicy) {
            this.responseIDPolicy = responseIDPolicy;
        }

        public String getResponseIDRefs() {
            return responseIDRefs;
        }

        public void setResponseIDRefs(String responseIDRefs) {
            this.responseIDRefs = responseIDRefs;
        }

        public static FlightPriceRQ.ShoppingResponseIDs JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ShoppingResponseIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.ShoppingResponseIDs();
            }
            return instance;
        }

        public static FlightPriceRQ.ShoppingResponseIDs JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ShoppingResponseIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "ResponseID");
            // Both attributes are optional and become null when absent; they must be read before
            // parsePastStartTag.
            instance.setResponseIDPolicy(ictx.attributeText(null, "policy", null));
            instance.setResponseIDRefs(ictx.attributeText(null, "refs", null));
            ictx.parsePastStartTag(null, "ResponseID");
            // Any content inside ResponseID is skipped.
            ictx.parsePastCurrentEndTag(null, "ResponseID");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ShoppingResponseIDs instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTagAttributes(0, "ResponseID");
            if (instance.getResponseIDPolicy()!= null) {
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.attribute(0, "policy", instance.getResponseIDPolicy());
            }
            if (instance.getResponseIDRefs()!= null) {
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.attribute(0, "refs", instance.getResponseIDRefs());
            }
            // Written as an empty element with whichever attributes are set.
            JiBX_binding_FlightPriceRQ_context_1_1.closeStartEmpty();
            ctx.popObject();
        }



    }

    /**
     * A traveler count or number as element text, qualified by a required Type attribute.
     */
    public static class TravelerInfo
            implements Serializable {

        private BigInteger travelerInfoInteger;
        private String travelerInfoType;

        public BigInteger getTravelerInfoInteger() {
            return travelerInfoInteger;
        }

        public void setTravelerInfoInteger(BigInteger travelerInfoInteger) {
            this.travelerInfoInteger = travelerInfoInteger;
        }

        public String getTravelerInfoType() {
            return travelerInfoType;
        }

        public void setTravelerInfoType(String travelerInfoType) {
            this.travelerInfoType = travelerInfoType;
        }

        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "TravelerInfo");
        }

        public static FlightPriceRQ.TravelerInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.TravelerInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.TravelerInfo();
            }
            return instance;
        }

        public static FlightPriceRQ.TravelerInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "TravelerInfo");
            // Type has no default argument, so a TravelerInfo without Type makes unmarshalling
            // throw.
            instance.setTravelerInfoType(ictx.attributeText(null, "Type"));
            ictx.parsePastStartTag(null, "TravelerInfo");
            // The text is trimmed before parsing; an empty or non-numeric value makes the
            // BigInteger constructor throw NumberFormatException, not a JiBXException.
            String integerText = WhitespaceConversions.trim(ictx.parseContentText());
            instance.setTravelerInfoInteger(integerText == null ? null : new BigInteger(integerText));
            ictx.parsePastCurrentEndTag(null, "TravelerInfo");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.TravelerInfo instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            // Type is passed to attribute without a null check, matching its required status on
            // input.
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTagAttributes(0, "TravelerInfo").attribute(0, "Type", instance.getTravelerInfoType());
            // The integer is converted with toString with no null check, so a TravelerInfo with no
            // number set fails here.
            JiBX_binding_FlightPriceRQ_context_1_1.closeStartContent().content(instance.getTravelerInfoInteger().toString())
                    .endTag(0, "TravelerInfo");
            ctx.popObject();
        }



    }

    /**
     * Traveler identifiers; the list fields start empty so callers can add entries without a null
     * check.
     */
    public static class TravelerIDs
            implements Serializable {

        private Choice choice;
        private List<FQTVInfo> FQTVInfoList = new ArrayList<FQTVInfo>();
        private List<LoyaltyProgramRef> loyaltyProgramRefList = new ArrayList<LoyaltyProgramRef>();
        private List<FreqGuestNumber> freqGuestNumberList = new ArrayList<FreqGuestNumber>();
        private List<OtherMemberships> otherMembershipList = new ArrayList<OtherMemberships>();
        private ProfileIndex profileIndex;
        private Choice1 choice1;
        private FareBasisCode fareBasisCode;
        private String associationID;
        private String paxType;

        public Choice getChoice() {
            return choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public List<FQTVInfo> getFQTVInfoList() {
            return FQTVInfoList;
        }

        public void setFQTVInfoList(List<FQTVInfo> FQTVInfoList) {
            this.FQTVInfoList = FQTVInfoList;
        }

        public List<LoyaltyProgramRef> getLoyaltyProgramRefList() {
            return loyaltyProgramRefList;
        }

        public void setLoyaltyProgramRefList(List<LoyaltyProgramRef> loyaltyProgramRefList) {
            this.loyaltyProgramRefList = loyaltyProgramRefList;
        }

        public List<FreqGuestNumber> getFreqGuestNumberList() {
            return freqGuestNumberList;
        }

        public void setFreqGuestNumberList(List<FreqGuestNumber> freqGuestNumberList) {
            this.freqGuestNumberList = freqGuestNumberList;
        }

        public List<OtherMemberships> getOtherMembershipList() {
            return otherMembershipList;
        }

        public void setOtherMembershipList(List<OtherMemberships> otherMembershipList) {
            this.otherMembershipList = otherMembershipList;
        }

        public ProfileIndex getProfileIndex() {
            return profileIndex;
        }

        public void setProfileIndex(ProfileIndex profileIndex) {
            this.profileIndex = profileIndex;
        }

        public Choice1 getChoice1() {
            return choice1;
        }

        public void setChoice1(Choice1 choice1) {
            this.choice1 = choice1;
        }

        public FareBasisCode getFareBasisCode() {
            return fareBasisCode;
        }

        public void setFareBasisCode(FareBasisCode fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }

        public String getAssociationID() {
            return associationID;
        }

        public void setAssociationID(String associationID) {
            this.associationID = associationID;
        }

        public String getPaxType() {
            return paxType;
        }

        public void setPaxType(String paxType) {
            this.paxType = paxType;
        }

        public static FlightPriceRQ.TravelerIDs JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.TravelerIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.TravelerIDs();
            }
            return instance;
        }

        /**
         * Reads only the attributes of the current element, so it must run while the parser is
         * still at the start tag, before any child content.
         */
        public static FlightPriceRQ.TravelerIDs JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.TravelerIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            // AssociationID is optional and becomes null when absent.
            instance.setAssociationID(ictx.attributeText(null, "AssociationID", null));
            // PaxType is required: a missing PaxType attribute makes this call throw.
            instance.setPaxType(ictx.attributeText(null, "PaxType"));
            ictx.popObject();
            return instance;
        }

        /**
         * Unmarshal content.
         * 
         * @param obj (instance)
         * @param ctx
         * @return instance
         * @throws JiBXException on unmarshalling error
         */
        public static TravelerIDs JiBX_binding_FlightPriceRQ_unmarshal_1_0(TravelerIDs obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // The order of these steps follows the element order in the XML: choice, FQTV info,
            // loyalty refs, frequent guest numbers, other memberships, profile index, second
            // choice, then FareBasisCode. Reordering them breaks parsing of well-formed input.
            obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null :
                Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
            obj.setFQTVInfoList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_1(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_2(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFQTVInfoList(), ctx), ctx));
            obj.setLoyaltyProgramRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_2(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_3(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getLoyaltyProgramRefList(), ctx), ctx));
            obj.setFreqGuestNumberList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_3(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_4(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFreqGuestNumberList(), ctx), ctx));
            obj.setOtherMembershipList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_4(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_5(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getOtherMembershipList(), ctx), ctx));
            obj.setProfileIndex(!ProfileIndex.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null :
                ProfileIndex.JiBX_binding_FlightPriceRQ_unmarshal_1_0(ProfileIndex.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getProfileIndex(), ctx), ctx));
            obj.setChoice1(!Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null :
                Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice1(), ctx), ctx));
            // OPTIONAL: <FareBasisCode>
            if (ctx.isAt(null, "FareBasisCode")) {
                // FareBasisCode attributes must be read while the parser is still on the start
                // tag, so the attribute pass comes before parsePastStartTag and the content pass
                // after it.
                ctx.parseToStartTag(null, "FareBasisCode");
                // The same FareBasisCode instance goes through both passes. The content pass
                // receives the object built by the attribute pass.
                obj.setFareBasisCode(FareBasisCode.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FareBasisCode.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFareBasisCode(), ctx), ctx));
                ctx.parsePastStartTag(null, "FareBasisCode");
                obj.setFareBasisCode(FareBasisCode.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getFareBasisCode(), ctx));
                ctx.parsePastCurrentEndTag(null, "FareBasisCode");
            } else {
                // When the element is absent, any FareBasisCode left over from an earlier
                // unmarshal into this object is cleared.
                obj.setFareBasisCode(null);
            }
            ctx.popObject();
            return obj;
        }
        /**
         * Marshal attributes.
         * 
         * @param obj
         * @param ctx
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TravelerIDs obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            // OPTIONAL: @AssociationID
            if (obj.getAssociationID() != null) {
                // AssociationID is written only when it is non-null. PaxType is always written, so
                // a null PaxType is passed straight to the context.
                context = context.attribute(0, "AssociationID", obj.getAssociationID());
            }
            // REGULAR: @PaxType
            context.attribute(0, "PaxType", obj.getPaxType());
            ctx.popObject();
        }
        /**
         * Marshal content.
         * 
         * @param obj
         * @param ctx
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TravelerIDs obj, MarshallingContext ctx)
                throws JiBXException {
            // The marshal order must mirror the unmarshal order above. Null members are omitted,
            // so they come back null on the next read.
            ctx.pushObject(obj);
            Choice choice = obj.getChoice();
            if (choice != null) {
                Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
            }
            List<FQTVInfo> fqtvInfoList = obj.getFQTVInfoList();
            if (fqtvInfoList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_44(fqtvInfoList, ctx);
            }
            List<LoyaltyProgramRef> loyaltyProgramRefList = obj.getLoyaltyProgramRefList();
            if (loyaltyProgramRefList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_45(loyaltyProgramRefList, ctx);
            }
            List<FreqGuestNumber> freqGuestNumberList = obj.getFreqGuestNumberList();
            if (freqGuestNumberList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_46(freqGuestNumberList, ctx);
            }
            List<OtherMemberships> otherMembershipList = obj.getOtherMembershipList();
            if (otherMembershipList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_47(otherMembershipList, ctx);
            }
            ProfileIndex profileIndex = obj.getProfileIndex();
            if (profileIndex != null) {
                ProfileIndex.JiBX_binding_FlightPriceRQ_marshal_1_0(profileIndex, ctx);
            }
            Choice1 choice1 = obj.getChoice1();
            if (choice1 != null) {
                Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(choice1, ctx);
            }
            // OPTIONAL: <FareBasisCode>
            if (obj.getFareBasisCode() != null) {
                FareBasisCode fareBasisCode = obj.getFareBasisCode();
                // The start tag stays open until closeStartContent, so FareBasisCode attributes
                // must be written between these two calls. Any content written earlier would go
                // inside the tag.
                ctx.startTagAttributes(0, "FareBasisCode");
                FareBasisCode.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(fareBasisCode, ctx);
                ctx.closeStartContent();
                FareBasisCode.JiBX_binding_FlightPriceRQ_marshal_1_0(fareBasisCode, ctx);
                ctx.endTag(0, "FareBasisCode");
            }
            ctx.popObject();
        }

        public static class Choice implements Serializable {
            private TravelerIDRef travelerIDRef;
            private TravelerReferences travelerReferences;
            
            
            private int choiceSelect = -1;
            private static final int TRAVELER_ID_REF_CHOICE = 0;
            private static final int TRAVELER_REFERENCES_CHOICE = 1;
            private void setChoiceSelect(int selected) {
                // Once set, the choice is locked: setting the same branch again is allowed, but
                // setting the other branch throws until clearChoiceSelect() resets the selector to
                // -1. The value -1 means no branch has been chosen yet.
                if (choiceSelect == -1) choiceSelect = selected;
                else if (choiceSelect != selected)
                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
            /**
             * Clear the selected choice.
             */
            public void clearChoiceSelect() {
                choiceSelect = -1;
            }
            /**
             * Test if travelerIDRef choice is selected.
             * 
             * @return <code>true</code> if selected, <code>false</code> if not
             */
            public boolean ifTravelerIDRef() {
                return choiceSelect == TRAVELER_ID_REF_CHOICE;
            }
            /**
             * Get travelerIDRef choice value.
             * 
             * @return value
             */
            public TravelerIDRef getTravelerIDRef() {
                return travelerIDRef;
            }
            /**
             * Set travelerIDRef choice value. Selects the choice if not already selected.
             * 
             * @param value
             */
            public void setTravelerIDRef(TravelerIDRef value) {
                setChoiceSelect(TRAVELER_ID_REF_CHOICE);
                travelerIDRef = value;
            }
            /**
             * Test if travelerReferences choice is selected.
             * 
             * @return <code>true</code> if selected, <code>false</code> if not
             */
            public boolean ifTravelerReferences() {
                return choiceSelect == TRAVELER_REFERENCES_CHOICE;
            }
            /**
             * Get travelerReferences choice value.
             * 
             * @return value
             */
            public TravelerReferences getTravelerReferences() {
                return travelerReferences;
            }
            /**
             * Set travelerReferences choice value. Selects the choice if not already selected.
             * 
             * @param value
             */
            public void setTravelerReferences(TravelerReferences value) {
                setChoiceSelect(TRAVELER_REFERENCES_CHOICE);
                travelerReferences = value;
            }
            
            /**
             * Test if choice is present.
             * 
             * @param ctx
             * @return <code>true</code> if present, <code>false</code> if not
             * @throws JiBXException on unmarshalling error
             */
            public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                // The choice counts as present when either alternative's unmarshaller finds its
                // element at the current position. The caller uses this to leave the choice null
                // rather than build an empty one.
                return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) ||
                        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx);

            }
            /**
             * Construct new instance.
             * 
             * @param obj existing instance (<code>null</code> for new object)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                // An existing instance is reused so that unmarshalling into a pre-filled object
                // updates it in place instead of replacing it.
                if (obj == null) obj = new Choice();
                
                return obj;
            }
            /**
             * Unmarshal content.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                // Only the first branch whose element is present is read. If neither is present,
                // the object comes back with no branch selected and choiceSelect stays -1.
                ctx.pushTrackedObject(obj);
                // choice from com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.TravelerIDs <choice>
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                    // The inner isPresent test repeats the outer one and is always true at this
                    // point, so the null arm is never taken here.
                    obj.setTravelerIDRef(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) ? null :
                        (TravelerIDRef)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(obj.getTravelerIDRef(), ctx));
                } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                    obj.setTravelerReferences(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx) ? null :
                        (TravelerReferences)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").unmarshal(obj.getTravelerReferences(), ctx));
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Marshal content.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // choice to com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.TravelerIDs <choice>
                if (obj.getTravelerIDRef() != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal
                        (obj.getTravelerIDRef(), ctx);
                }
                // Both branches are tested on their own rather than with else-if, so if both
                // values were assigned directly, both elements would be written. The setters block
                // that by throwing when the second branch is set.
                if (obj.getTravelerReferences() != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").marshal
                        (obj.getTravelerReferences(), ctx);
                }
                ctx.popObject();
            }
            
        }
        public static class FQTVInfo implements Serializable {
            private String FFNumber;
            private String FFCompanyCode;
            private String FFStatus;
            public String getFFNumber() {
                return FFNumber;
            }
            public void setFFNumber(String FFNumber) {
                this.FFNumber = FFNumber;
            }
            public String getFFCompanyCode() {
                return FFCompanyCode;
            }
            public void setFFCompanyCode(String FFCompanyCode) {
                this.FFCompanyCode = FFCompanyCode;
            }
            public String getFFStatus() {
                return FFStatus;
            }
            public void setFFStatus(String FFStatus) {
                this.FFStatus = FFStatus;
            }
            
            
            /**
             * Construct new instance.
             * 
             * @param obj existing instance (<code>null</code> for new object)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static FQTVInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(FQTVInfo obj, UnmarshallingContext ctx)
                    throws JiBXException {
                if (obj == null) obj = new FQTVInfo();
                
                return obj;
            }
            /**
             * Unmarshal content.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static FQTVInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(FQTVInfo obj, UnmarshallingContext ctx)
                    throws JiBXException {
                // FFNumber and FFCompanyCode are required, so parseElementText fails if either is
                // missing. FFStatus passes a null default, so when it is absent the field becomes
                // null.
                ctx.pushTrackedObject(obj);
                // REGULAR: <FFNumber>
                obj.setFFNumber(ctx.parseElementText(null, "FFNumber"));
                // REGULAR: <FFCompanyCode>
                obj.setFFCompanyCode(ctx.parseElementText(null, "FFCompanyCode"));
                // OPTIONAL: <FFStatus>
                obj.setFFStatus(ctx.parseElementText(null, "FFStatus", null));
                ctx.popObject();
                return obj;
            }
            /**
             * Marshal content.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FQTVInfo obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // REGULAR: <FFNumber>
                ctx.element(0, "FFNumber", obj.getFFNumber());
                // REGULAR: <FFCompanyCode>
                ctx.element(0, "FFCompanyCode", obj.getFFCompanyCode());
                // OPTIONAL: <FFStatus>
                if (obj.getFFStatus() != null) {
                    ctx.element(0, "FFStatus", obj.getFFStatus());
                }
                ctx.popObject();
            }
            
        }
        public static class LoyaltyProgramRef implements Serializable {
            private AirlineCode airlineCode;
            private boolean programStatus;
            private String programGroup;
            public AirlineCode getAirlineCode() {
                return airlineCode;
            }
            public void setAirlineCode(AirlineCode airlineCode) {
                this.airlineCode = airlineCode;
            }
            /**
             * This returns whether a ProgramStatus element was present, not a status value.
             */
            public boolean ifProgramStatusPresent() {
                return programStatus;
            }
            public void flagProgramStatusPresent(boolean programStatus) {
                this.programStatus = programStatus;
            }
            public String getProgramGroup() {
                return programGroup;
            }
            public void setProgramGroup(String programGroup) {
                this.programGroup = programGroup;
            }
            
            
            /**
             * Construct new instance.
             * 
             * @param obj existing instance (<code>null</code> for new object)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static LoyaltyProgramRef JiBX_binding_FlightPriceRQ_newinstance_1_0(LoyaltyProgramRef obj, UnmarshallingContext ctx)
                    throws JiBXException {
                if (obj == null) obj = new LoyaltyProgramRef();
                
                return obj;
            }
            /**
             * Unmarshal attributes.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static LoyaltyProgramRef JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(LoyaltyProgramRef obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                // OPTIONAL: programGroup/@ProgramGroup
                obj.setProgramGroup(ctx.attributeText(null, "ProgramGroup", null));
                ctx.popObject();
                return obj;
            }
            /**
             * Unmarshal content.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static LoyaltyProgramRef JiBX_binding_FlightPriceRQ_unmarshal_1_0(LoyaltyProgramRef obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // REGULAR: <LoyaltyMemberID>
                ctx.parsePastElement(null, "LoyaltyMemberID");
                // REGULAR: <Name>
                ctx.parsePastElement(null, "Name");
                // REGULAR: <AirlineCode>
                obj.setAirlineCode((AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ctx));
                // ProgramStatus is read as a presence flag only: the flag comes from whether the
                // first element is there, and every further repeated ProgramStatus element is
                // skipped without changing it. Marshalling writes at most one empty element, so
                // two or more elements on input come back as one.
                boolean first = true;
                while(true) {
                    // FLAG: <ProgramStatus>, set from the first element only
                    boolean present = ctx.isAt(null, "ProgramStatus");
                    if (first) obj.flagProgramStatusPresent(present);
                    if (!present) break;
                    
                    ctx.parsePastElement(null, "ProgramStatus");
                    first = false;
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Marshal attributes.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(LoyaltyProgramRef obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // OPTIONAL: programGroup/@ProgramGroup
                if (obj.getProgramGroup() != null) {
                    ctx.attribute(0, "ProgramGroup", obj.getProgramGroup());
                }
                ctx.popObject();
            }
            /**
             * Marshal content.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(LoyaltyProgramRef obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // REGULAR: <LoyaltyMemberID>
                ctx.startTagAttributes(0, "LoyaltyMemberID").closeStartEmpty();
                // REGULAR: <Name>
                ctx.startTagAttributes(0, "Name").closeStartEmpty();
                // REGULAR: <AirlineCode>
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(obj.getAirlineCode(), ctx);
                // Only presence is recorded, so the element is written empty.
                if (obj.ifProgramStatusPresent()) {
                    ctx.startTagAttributes(0, "ProgramStatus").closeStartEmpty();
                }
                ctx.popObject();
            }
            
        }
		
		public static class ProfileIndex implements Serializable {
			
		    private String profileIndexString;  // element content
		    private String profileIndexSource;  // attribute
		    private String profileIndexCorporateIndex;  // attribute
		    private String profileIndexCorporateName;  // attribute

		    /**
		     * Access method for the profileIndexString property.
		     * 
		     * @return the current value of the profileIndexString property
		     */
		    public String getProfileIndexString() {
		        return profileIndexString;
		    }

		    /**
		     * Setter method for the profileIndexString property.
		     * 
		     * @param profileIndexString the new value for the profileIndexString property
		     */
		    public void setProfileIndexString(String profileIndexString) {
		        this.profileIndexString = profileIndexString;
		    }

		    /**
		     * Access method for the profileIndexSource property.
		     * 
		     * @return the current value of the profileIndexSource property
		     */
		    public String getProfileIndexSource() {
		        return profileIndexSource;
		    }

		    /**
		     * Setter method for the profileIndexSource property.
		     * 
		     * @param profileIndexSource the new value for the profileIndexSource property
		     */
		    public void setProfileIndexSource(String profileIndexSource) {
		        this.profileIndexSource = profileIndexSource;
		    }

		    /**
		     * Access method for the profileIndexCorporateIndex property.
		     * 
		     * @return the current value of the profileIndexCorporateIndex property
		     */
		    public String getProfileIndexCorporateIndex() {
		        return profileIndexCorporateIndex;
		    }

		    /**
		     * Setter method for the profileIndexCorporateIndex property.
		     * 
		     * @param profileIndexCorporateIndex the new value for the profileIndexCorporateIndex property
		     */
		    public void setProfileIndexCorporateIndex(String profileIndexCorporateIndex) {
		        this.profileIndexCorporateIndex = profileIndexCorporateIndex;
		    }

		    /**
		     * Access method for the profileIndexCorporateName property.
		     * 
		     * @return the current value of the profileIndexCorporateName property
		     */
		    public String getProfileIndexCorporateName() {
		        return profileIndexCorporateName;
		    }

		    /**
		     * Setter method for the profileIndexCorporateName property.
		     * 
		     * @param profileIndexCorporateName the new value for the profileIndexCorporateName property
		     */
		    public void setProfileIndexCorporateName(String profileIndexCorporateName) {
		        this.profileIndexCorporateName = profileIndexCorporateName;
		    }

		    /**
		     * Basic JiBX test method for the class.
		     * 
		     * @param ctx unmarshalling context
		     * @return <code>true</code> if name matched, <code>false</code> if not
		     * @throws JiBXException on error in unmarshalling XML
		     */
		    public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		        return ctx.isAt(null, "ProfileIndex");
		    }

		    /**
		     * JiBX factory method for the class.
		     * 
		     * @param obj existing object to be reused (if any)
		     * @param ctx unmarshalling context
		     * @return instance of class
		     * @throws JiBXException on error in unmarshalling XML
		     */
		    public static ProfileIndex JiBX_binding_FlightPriceRQ_newinstance_1_0(ProfileIndex obj, UnmarshallingContext ctx) throws JiBXException {
		        
		        // The object passed in is reused, so a value left on it by an earlier parse stays
		        // until the unmarshal method overwrites it.
		        if (obj == null) {
		            obj = new ProfileIndex();
		        }
		        
		        return obj;
		    }

		    /**
		     * JiBX body unmarshalling method for the class.
		     * 
		     * @param obj existing object to be reused (if any)
		     * @param ctx unmarshalling context
		     * @return instance of class
		     * @throws JiBXException on error in unmarshalling XML
		     */
		    public static ProfileIndex JiBX_binding_FlightPriceRQ_unmarshal_1_0(ProfileIndex obj, UnmarshallingContext ctx) throws JiBXException {
		        
		        // The attributes are read while the parser sits on the start tag;
		        // parsePastStartTag must follow them, or the attributes are no longer reachable.
		        ctx.pushTrackedObject(obj);
		        
		        ctx.parseToStartTag(null, "ProfileIndex");
		        obj.setProfileIndexSource(ctx.attributeText(null, "Source", null));
		        obj.setProfileIndexCorporateIndex(ctx.attributeText(null, "CorporateIndex", null));
		        obj.setProfileIndexCorporateName(ctx.attributeText(null, "CorporateName", null));
		        ctx.parsePastStartTag(null, "ProfileIndex");
		        // Element text becomes the string value while the three attributes fill the other
		        // fields, e.g. <ProfileIndex Source="x">42</ProfileIndex> gives source "x" and
		        // string "42".
		        obj.setProfileIndexString(ctx.parseContentText());
		        ctx.parsePastCurrentEndTag(null, "ProfileIndex");
		        
		        ctx.popObject();
		        return obj;
		    }

		    /**
		     * JiBX body marshalling method for the class.
		     * 
		     * @param obj object to be marshalled
		     * @param ctx marshalling context
		     * @throws JiBXException on error in marshalling XML
		     */
		    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ProfileIndex obj, MarshallingContext ctx) throws JiBXException {
		        
		        ctx.pushObject(obj);
		        
		        // Start tag and attributes are written before closeStartContent; an attribute
		        // cannot be added once the content has begun.
		        MarshallingContext mctx = ctx.startTagAttributes(0, "ProfileIndex");
		        // Null attributes are left out entirely rather than written as empty values, so a
		        // round trip keeps null as null.
		        if (obj.getProfileIndexSource() != null) {
		            mctx = mctx.attribute(0, "Source", obj.getProfileIndexSource());
		        }
		        if (obj.getProfileIndexCorporateIndex() != null) {
		            mctx = mctx.attribute(0, "CorporateIndex", obj.getProfileIndexCorporateIndex());
		        }
		        if (obj.getProfileIndexCorporateName() != null) {
		            mctx = mctx.attribute(0, "CorporateName", obj.getProfileIndexCorporateName());
		        }
		        mctx
		            .closeStartContent()
		            .content(obj.getProfileIndexString())
		            .endTag(0, "ProfileIndex");
		        
		        ctx.popObject();
		    }

		}
		
		public static class FreqGuestNumber implements Serializable {
			private String companyCode;
			private String IDNumber;
			private ProgramName programName;
			private Association association;
			private String type;

	    public static class ProgramName implements Serializable {
	    	private String programName;

	    	public String getProgramName() {
					return programName;
				}
	    	
				public void setProgramName(String programName) {
					this.programName = programName;
				}
	    	
	    	/**
	    	 * This only tests whether the current element is <ProgramName>; it consumes nothing,
	    	 * so callers can use it to decide whether the optional element is present.
	    	 */
	    	public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	        return ctx.isAt(null, "ProgramName");
	      }

	      public static ProgramName JiBX_binding_FlightPriceRQ_newinstance_1_0
	        (ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        if (obj == null) {
	          obj = new ProgramName();
	        }
	        
	        return obj;
	      }

	      public static ProgramName JiBX_binding_FlightPriceRQ_unmarshal_1_0
	        (ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushTrackedObject(obj);
	        obj.setProgramName(ctx.parseElementText(null, "ProgramName"));
	        
	        ctx.popObject();
	        return obj;
	      }

	      /**
	       * The whole element, tag and text, is written in one call. The text is written even when
	       * it is null.
	       */
	      public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ProgramName obj, MarshallingContext ctx) 
	        throws JiBXException {
	        ctx.pushObject(obj);
	        ctx.element(0, "ProgramName", obj.getProgramName());
	        ctx.popObject();
	      }
	      
	    }

	    public static class Association implements Serializable {
	    	
	    	private AirlineCode airlineCode;
	    	private String IDNumber;
	    	
		    public AirlineCode getAirlineCode() {
					return airlineCode;
				}
				public void setAirlineCode(AirlineCode airlineCode) {
					this.airlineCode = airlineCode;
				}
				public String getIDNumber() {
					return IDNumber;
				}
				public void setIDNumber(String IDNumber) {
					this.IDNumber = IDNumber;
				}
				public static Association JiBX_binding_FlightPriceRQ_newinstance_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
	        if (obj == null) {
	          obj = new Association();
	        }
					return obj;
	      }
	      public static Association JiBX_binding_FlightPriceRQ_unmarshal_1_0(Association obj, UnmarshallingContext ctx) throws JiBXException {
					
					ctx.pushTrackedObject(obj);
					// The current value is passed in so that the AirlineCode unmarshaller may
					// reuse an existing instance.
					AirlineCode airlineCode = obj.getAirlineCode();
					// The unmarshaller for AirlineCode is looked up by class name in the binding,
					// so the binding must define a mapping for that exact name.
					IUnmarshaller mun0 = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode");
					obj.setAirlineCode((AirlineCode) mun0.unmarshal(airlineCode, ctx));
					// IDNumber must follow AirlineCode directly inside the wrapper, or parsing
					// fails.
					obj.setIDNumber(ctx.parseElementText(null, "IDNumber"));
					ctx.popObject();
					return obj;
	      }
	      
	      public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Association obj, MarshallingContext ctx) throws JiBXException {
	        ctx.pushObject(obj);
	        AirlineCode airlineCode = obj.getAirlineCode();
	        // The marshaller is looked up by the same class name used on the unmarshal side. The
	        // AirlineCode is marshalled without a null check, unlike the optional members
	        // elsewhere.
	        IMarshaller mar0 = ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode");
	        mar0.marshal(airlineCode, ctx);
	        ctx.element(0, "IDNumber", obj.getIDNumber());
	        ctx.popObject();
	      }
	    }

			public String getCompanyCode() {
				return companyCode;
			}
		
			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
			}
		
			public String getIDNumber() {
				return IDNumber;
			}
		
			public void setIDNumber(String IDNumber) {
				this.IDNumber = IDNumber;
			}
		
			public ProgramName getProgramName() {
				return programName;
			}
		
			public void setProgramName(ProgramName programName) {
				this.programName = programName;
			}
		
			public Association getAssociation() {
				return association;
			}
		
			public void setAssociation(Association association) {
				this.association = association;
			}
		
			public String getType() {
				return type;
			}
		
			public void setType(String type) {
				this.type = type;
			}
		
			public static FreqGuestNumber JiBX_binding_FlightPriceRQ_newinstance_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        if (obj == null) {
	            obj = new FreqGuestNumber();
	        }
	        
	        return obj;
	    }
	
	    /**
	     * JiBX attribute unmarshalling method for the class.
	     * 
	     * @param obj object to be filled
	     * @param ctx unmarshalling context
	     * @return instance of class
	     * @throws JiBXException on error in unmarshalling XML
	     */
	    public static FreqGuestNumber JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushTrackedObject(obj);
	        obj.setType(ctx.attributeText(null, "Type", null));
	        ctx.popObject();
	        return obj;
	    }
	
	    /**
	     * JiBX body unmarshalling method for the class.
	     * 
	     * @param obj existing object to be reused (if any)
	     * @param ctx unmarshalling context
	     * @return instance of class
	     * @throws JiBXException on error in unmarshalling XML
	     */
	    public static FreqGuestNumber JiBX_binding_FlightPriceRQ_unmarshal_1_0(FreqGuestNumber obj, UnmarshallingContext ctx) throws JiBXException {
	        
	        // Unlike the other unmarshal methods, this one pushes the object with pushObject
	        // rather than pushTrackedObject.
	        ctx.pushObject(obj);
	        
	        // The children are read in a fixed order: CompanyCode, then IDNumber, then optional
	        // ProgramName, then optional Association. Input in any other order fails to parse.
	        obj.setCompanyCode(ctx.parseElementText(null, "CompanyCode"));
	        obj.setIDNumber(ctx.parseElementText(null, "IDNumber"));
	        // ProgramName is optional. It is unmarshalled only when the parser is at a
	        // <ProgramName> tag; otherwise the property is set to null, which also drops any
	        // earlier value on a reused object.
	        obj.setProgramName(
	            ProgramName
	                .JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
	                    ProgramName
	                        .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
	                            ProgramName
	                                .JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getProgramName(), ctx), ctx) :
	                    null);
	        // The wrapper tag is consumed here rather than in Association's unmarshal, which reads
	        // only the AirlineCode and IDNumber children and expects to be positioned inside
	        // <Association>.
	        if (((IUnmarshallingContext)ctx).isAt(null, "Association")) {
	        	ctx.parsePastStartTag(null,"Association");
	          obj.setAssociation(Association.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Association.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAssociation(), ctx), ctx));
	          ctx.parsePastCurrentEndTag(null,"Association");
	        } 
	        else {
	          // Without an <Association> element the property is cleared to null, so a reused
	          // FreqGuestNumber never keeps an association from earlier input.
	          obj.setAssociation((Association)null);
	        }
	        
	        ctx.popObject();
	        return obj;
	    }
	
	    /**
	     * JiBX attribute marshalling method for the class.
	     * 
	     * @param obj object to be marshalled
	     * @param ctx marshalling context
	     * @throws JiBXException on error in marshalling XML
	     */
	    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushObject(obj);
	        // A null Type writes no attribute, which matches how unmarshalAttr reads an absent
	        // attribute back.
	        if (obj.getType() != null) {
	            ctx.attribute(0, "Type", obj.getType());
	        }
	        ctx.popObject();
	    }
	
	    /**
	     * JiBX body marshalling method for the class.
	     * 
	     * @param obj object to be marshalled
	     * @param ctx marshalling context
	     * @throws JiBXException on error in marshalling XML
	     */
	    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FreqGuestNumber obj, MarshallingContext ctx) throws JiBXException {
	        
	        ctx.pushObject(obj);
	        
	        // CompanyCode and IDNumber are always written, even when null; the optional parts that
	        // follow are written only when non-null.
	        ctx
	            .element(0, "CompanyCode", obj.getCompanyCode())
	            .element(0, "IDNumber", obj.getIDNumber());
	        ProgramName propProgramName = obj.getProgramName();
	        if (propProgramName != null) {
	            ProgramName.JiBX_binding_FlightPriceRQ_marshal_1_0(propProgramName, ctx);
	        }
	        
	        if(obj.getAssociation() != null){
	          Association propAssociation = obj.getAssociation();
	          // The marshal side mirrors the unmarshal side: this method writes the <Association>
	          // wrapper itself, because Association's marshal method emits only the child
	          // elements.
	          ctx.startTag(0, "Association");
	          Association.JiBX_binding_FlightPriceRQ_marshal_1_0(propAssociation, ctx);
	          ctx.endTag(0, "Association");
	        }
	        
	        ctx.popObject();
	    }

		}
		
		public static class OtherMemberships implements Serializable {

			private AssociationCode associationCode;  // optional
		  private String IDNumber;  // required
		  private ProgramName programName;  // optional

		  public AssociationCode getAssociationCode() {
				return associationCode;
			}

			public void setAssociationCode(AssociationCode associationCode) {
				this.associationCode = associationCode;
			}

			public String getIDNumber() {
				return IDNumber;
			}

			public void setIDNumber(String IDNumber) {
				this.IDNumber = IDNumber;
			}

			public ProgramName getProgramName() {
				return programName;
			}

			public void setProgramName(ProgramName programName) {
				this.programName = programName;
			}

			public static OtherMemberships JiBX_binding_FlightPriceRQ_newinstance_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
				
				if (obj == null) {
					obj = new OtherMemberships();
				}
				
				return obj;
			}

			public static OtherMemberships JiBX_binding_FlightPriceRQ_unmarshal_1_0(OtherMemberships obj, UnmarshallingContext ctx) throws JiBXException {
				
				ctx.pushTrackedObject(obj);
				// AssociationCode is optional and comes before the required IDNumber; when absent
				// it is set to null.
				obj.setAssociationCode(
					AssociationCode.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
						AssociationCode.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
							AssociationCode.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAssociationCode(), ctx), ctx) :
						null);
				obj.setIDNumber(ctx.parseElementText(null, "IDNumber"));
				// ProgramName is optional and comes last. This is the nested ProgramName of
				// OtherMemberships, not the one in FreqGuestNumber, though both use the same
				// element name.
				obj.setProgramName(
					ProgramName.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
						ProgramName.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
							ProgramName.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getProgramName(), ctx), ctx) :
						null);
				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(OtherMemberships obj, MarshallingContext ctx) throws JiBXException {
				
				ctx.pushObject(obj);
				// The optional children are written only when non-null, so an absent part is
				// omitted rather than emitted as an empty element, in the same order the unmarshal
				// method reads them.
				AssociationCode propAssociationCode = obj.getAssociationCode();
				if (propAssociationCode != null) {
					AssociationCode.JiBX_binding_FlightPriceRQ_marshal_1_0(propAssociationCode, ctx);
				}
				ctx.element(0, "IDNumber", obj.getIDNumber());
				ProgramName propProgramName = obj.getProgramName();
				if (propProgramName != null) {
					ProgramName.JiBX_binding_FlightPriceRQ_marshal_1_0(propProgramName, ctx);
				}
				ctx.popObject();
			}

			public static class AssociationCode implements Serializable {

		  		private String associationCode;

					public String getAssociationCode() {
						return associationCode;
					}
					
					public void setAssociationCode(String associationCode) {
						this.associationCode = associationCode;
					}

					public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	      		return ctx.isAt(null, "AssociationCode");
	      	}

	      	public static AssociationCode JiBX_binding_FlightPriceRQ_newinstance_1_0 (AssociationCode obj, UnmarshallingContext ctx) throws JiBXException {
		        
		        if (obj == null) {
		          obj = new AssociationCode();
		        }
		        
		        return obj;
		    	}

				  public static AssociationCode JiBX_binding_FlightPriceRQ_unmarshal_1_0 (AssociationCode obj, UnmarshallingContext ctx) throws JiBXException {
			        
			      ctx.pushTrackedObject(obj);
			      obj.setAssociationCode(ctx.parseElementText(null, "AssociationCode"));
			      ctx.popObject();
			        
			      return obj;
			  }
		
				  public static void JiBX_binding_FlightPriceRQ_marshal_1_0(AssociationCode obj, MarshallingContext ctx) 
			      	throws JiBXException {
						ctx.pushObject(obj);
				    ctx.element(0, "AssociationCode", obj.getAssociationCode());
				    ctx.popObject();
				  }
			}

			public static class ProgramName implements Serializable {

				private String programName;  // required

				public String getProgramName() {
					return programName;
				}

				public void setProgramName(String programName) {
					this.programName = programName;
				}

				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	        return ctx.isAt(null, "ProgramName");
	    	}
		
				public static ProgramName JiBX_binding_FlightPriceRQ_newinstance_1_0
					(ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
		        
					if (obj == null) {
						obj = new ProgramName();
					}
		      
					return obj;
				}
			
				public static ProgramName JiBX_binding_FlightPriceRQ_unmarshal_1_0
					(ProgramName obj, UnmarshallingContext ctx) throws JiBXException {
			        
					ctx.pushTrackedObject(obj);
					obj.setProgramName(ctx.parseElementText(null, "ProgramName"));
			        
					ctx.popObject();
					return obj;
				}
			
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ProgramName obj, MarshallingContext ctx) 
					throws JiBXException {
					ctx.pushObject(obj);
					ctx.element(0, "ProgramName", obj.getProgramName());
					ctx.popObject();
				}
			}
		}

	public static class Choice1 implements Serializable {

		/**
		 * -1 means unselected. The value must never equal CREDIT_CARD_LIST_CHOICE (0) or
		 * CC_ISSUER_LIST_CHOICE (1), or the if* checks would report a branch that was never set.
		 */
		private int choice1Select = -1;

		private final static int CREDIT_CARD_LIST_CHOICE = 0;
		private final static int CC_ISSUER_LIST_CHOICE = 1;

		private void setChoice1Select(int choice1Select) {
		// Choice1 holds one of two lists, and -1 means no branch has been picked yet. The first
		// setter that runs fixes the branch. Setting the same branch again is allowed. Switching
		// to the other branch throws until clearChoice1Select() resets the value to -1.
		if (this.choice1Select == -1)
		this.choice1Select = choice1Select;
		else if (this.choice1Select != choice1Select)
		throw new IllegalStateException(
		"Need to call clearChoice1Select() before changing existing choice");
		}

		/**
		 * This is the only way to move between the credit card branch and the issuer branch after
		 * one has been chosen. It resets the selector only and leaves both lists as they are.
		 */
		public void clearChoice1Select() {
		choice1Select = -1;
		}

		/**
		 * Both lists start out empty instead of null. Because the marshal null checks pass for
		 * these defaults, a fresh Choice1 hands both lists to the writers.
		 */
		private List<CreditCard> creditCardList = new ArrayList <CreditCard> ();
		private List<CCIssuer> CCIssuerList =  new ArrayList <CCIssuer> ();

		public boolean ifCreditCardList() {
		return choice1Select == CREDIT_CARD_LIST_CHOICE;
		}

		public List<CreditCard> getCreditCardList() {
		return creditCardList;
		}
		public void setCreditCardList(List<CreditCard> creditCardList) {
		setChoice1Select(CREDIT_CARD_LIST_CHOICE);
		this.creditCardList = creditCardList;
		}

		public boolean ifCCIssuerList() {
		return choice1Select == CC_ISSUER_LIST_CHOICE;
		}

		public List <CCIssuer> getCCIssuerList() {
		return CCIssuerList;
		}
		public void setCCIssuerList(List <CCIssuer> CCIssuerList) {
		setChoice1Select(CC_ISSUER_LIST_CHOICE);
		this.CCIssuerList = CCIssuerList;
		}

		public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

		  // check for the element contents present
		  return
		  JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_5(ctx)
		  ||
		  JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_6(ctx)
		  ;

		}

		/**
		 * This returns the object it is given when that object is not null. Unmarshalling into an
		 * existing instance therefore reuses it and keeps any branch already selected.
		 */
		public static Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice1 value, UnmarshallingContext ctx)
			      throws JiBXException {

			    // check for any existing object
			    if (value == null) {
			      value = new Choice1();
			    }
			    return value;

			  }

		/**
		 * Only the first matching branch is read, with credit cards tested before issuers. If
		 * neither element is present, nothing is set and the selector stays at -1.
		 */
		public static Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1 obj, UnmarshallingContext ctx)
			      throws JiBXException {

			    ctx.pushTrackedObject(obj);

			    // choice
			    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_5(ctx)) {
			      // The test is repeated inside the argument, so its null arm is never reached
			      // here. Either way this setter fixes the selector to the credit card branch.
			      obj.setCreditCardList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_5(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_7(
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCreditCardList(), ctx), ctx));
			    } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_6(ctx)) {
			      obj.setCCIssuerList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_6(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_8(
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
			      obj.getCCIssuerList(), ctx), ctx));
			    }
			    ctx.popObject();

			    return obj;
			  }

		/**
		 * Both lists are written whenever they are non-null, whatever the selector says. The field
		 * initialisers make both lists non-null, so an unused branch can still reach the
		 * marshal_1_49 and marshal_1_50 calls unless it was set to null.
		 */
		public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice1 obj, MarshallingContext ctx) throws JiBXException {

			    ctx.pushObject(obj);

			    // choice
			    List item = obj.getCreditCardList();
			    if (item != null) {
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_49(item, ctx);
			    }
			    item = obj.getCCIssuerList();
			    if (item != null) {
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_50(item, ctx);
			    }

			    ctx.popObject();
			  }

		public static class CreditCard implements Serializable{

				private String creditCardCCCode;
				private String creditCardCCNumber;
				private String creditCardMonth;
				private String creditCardYear;

				private Sequence sequence;
				public Sequence getSequence() {
					return sequence;
				}
				public void setSequence(Sequence sequence) {
					this.sequence = sequence;
				}

				private CCAddressGroup CCAddressGroup1;
				public CCAddressGroup getCCAddressGroup1() {
					return CCAddressGroup1;
				}
				public void setCCAddressGroup1(CCAddressGroup cCAddressGroup1) {
					CCAddressGroup1 = cCAddressGroup1;
				}

				public String getCreditCardCCCode() {
					return creditCardCCCode;
				}

				public void setCreditCardCCCode(String creditCardCCCode) {
					this.creditCardCCCode = creditCardCCCode;
				}

				public String getCreditCardCCNumber() {
					return creditCardCCNumber;
				}

				public void setCreditCardCCNumber(String creditCardCCNumber) {
					this.creditCardCCNumber = creditCardCCNumber;
				}

				public String getCreditCardMonth() {
					return creditCardMonth;
				}

				public void setCreditCardMonth(String creditCardMonth) {
					this.creditCardMonth = creditCardMonth;
				}

				public String getCreditCardYear() {
					return creditCardYear;
				}

				public void setCreditCardYear(String creditCardYear) {
					this.creditCardYear = creditCardYear;
				}

			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

				// check for the required element CreditCard
				return ctx.isAt(null, "CreditCard");

			}

			public static CreditCard JiBX_binding_FlightPriceRQ_newinstance_1_0(CreditCard value, UnmarshallingContext ctx)
				      throws JiBXException {
				// check for any existing object
				if (value == null) {
					value = new CreditCard();
				}
				return value;
			}

			/**
			 * Element order is fixed and must match the input: CCCode, CCNumber, then CCExpiration
			 * with Month and Year, then an optional cardholder Sequence, then an optional
			 * CCAddressGroup. A required element that is missing makes the parse calls throw
			 * JiBXException.
			 */
			public static CreditCard JiBX_binding_FlightPriceRQ_unmarshal_1_0(CreditCard obj, UnmarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushTrackedObject(obj);

				      // start element required
				      ctx.parsePastStartTag(null, "CreditCard");

				      // value element required
				      obj.setCreditCardCCCode(ctx.parseElementText(null, "CCCode"));

				      // value element required
				      obj.setCreditCardCCNumber(ctx.parseElementText(null, "CCNumber"));

				      // start element required
				      ctx.parsePastStartTag(null, "CCExpiration");

				      // value element required
				      obj.setCreditCardMonth(ctx.parseElementText(null, "Month"));

				      // value element required
				      obj.setCreditCardYear(ctx.parseElementText(null, "Year"));

				      // end element required
				      ctx.parsePastCurrentEndTag(null, "CCExpiration");

				      // structure optional
				      obj.setSequence(!Sequence.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : Sequence.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				      Sequence.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSequence(), ctx), ctx));

				      // structure optional
				      if (ctx.isAt(null, "CCAddressGroup")) {
				        // The wrapper tag is consumed here and not inside CCAddressGroup's own
				        // unmarshal, which only reads the child elements. The marshal side mirrors
				        // this by writing the wrapper tag around the call.
				        ctx.parsePastStartTag(null, "CCAddressGroup");
				        obj.setCCAddressGroup1(CCAddressGroup.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				        CCAddressGroup.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCCAddressGroup1(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "CCAddressGroup");
				      } else {
				        // When the group is absent, the field is cleared to null. This keeps a
				        // reused instance from holding an address left over from an earlier parse.
				        obj.setCCAddressGroup1((CCAddressGroup)null);
				      }

				      // end element required
				      ctx.parsePastCurrentEndTag(null, "CreditCard");

				      ctx.popObject();

				      return obj;

				    }

			/**
			 * The open and close calls must nest in order. CCExpiration is opened and closed on
			 * ctx between the CCNumber and sequence elements, and CreditCard is closed last.
			 */
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CreditCard obj, MarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushObject(obj);

				      // start tag
				      MarshallingContext mctx = ctx.startTag(0, "CreditCard");

				      // value element
				      mctx = mctx.element(0, "CCCode", obj.getCreditCardCCCode());

				      // value element
				      mctx = mctx.element(0, "CCNumber", obj.getCreditCardCCNumber());

				      // start tag
				      ctx.startTag(0, "CCExpiration");

				      // value element
				      mctx = ctx.element(0, "Month", obj.getCreditCardMonth());

				      // value element
				      mctx = ctx.element(0, "Year", obj.getCreditCardYear());

				      // end tag
				      ctx.endTag(0, "CCExpiration");

				      // structure element
				      Sequence item = obj.getSequence();
				      if (item != null) {
				    	  Sequence.JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
				      }

				      // structure element
				      CCAddressGroup item1 = obj.getCCAddressGroup1();
				      if (item1 != null) {

				        // start tag
				        ctx.startTag(0, "CCAddressGroup");

				    	  CCAddressGroup.JiBX_binding_FlightPriceRQ_marshal_1_0(item1, ctx);

				        // end tag
				        ctx.endTag(0, "CCAddressGroup");
				      }

				      // end tag
				      mctx.endTag(0, "CreditCard");

				      ctx.popObject();

				    }

				public static  class Sequence implements Serializable{

					private CardholderFirstName cardholderFirstName;

					public CardholderFirstName getCardholderFirstName() {
						return cardholderFirstName;
					}

					public void setCardholderFirstName(
							CardholderFirstName cardholderFirstName) {
						this.cardholderFirstName = cardholderFirstName;
					}
					private String cardholderLastName;

					public String getCardholderLastName() {
						return cardholderLastName;
					}

					public void setCardholderLastName(String cardholderLastName) {
						this.cardholderLastName = cardholderLastName;
					}

				/**
				 * The sequence counts as present if either of its children starts here. Without
				 * this, a sequence holding only CardholderLastName would be skipped.
				 */
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

					// check for the optional structure CardholderFirstName
					return
					CardholderFirstName.JiBX_binding_FlightPriceRQ_test_1_0(ctx)
					||
					ctx.isAt(null, "CardholderLastName")
					;

				}

				public static Sequence JiBX_binding_FlightPriceRQ_newinstance_1_0(Sequence value, UnmarshallingContext ctx)
			      throws JiBXException {

			    // check for any existing object
			    if (value == null) {
			      value = new Sequence();
			    }
			    return value;

			  }

			  /**
			   * CardholderFirstName is optional, but CardholderLastName is required. Once this
			   * method is entered, a missing last name makes the parse throw.
			   */
			  public static Sequence JiBX_binding_FlightPriceRQ_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx)
			      throws JiBXException {

			    ctx.pushTrackedObject(obj);
			    // structure optional
			    obj.setCardholderFirstName(!CardholderFirstName.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : CardholderFirstName.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
			    CardholderFirstName.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCardholderFirstName(), ctx), ctx));

			    // value element required
			    obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));

			    ctx.popObject();

			    return obj;

			  }

			  /**
			   * A null first name is simply left out. A null last name is still passed to
			   * ctx.element, so whatever that call does with null applies.
			   */
			  public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Sequence obj, MarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushObject(obj);

				      // structure element
				      CardholderFirstName item = obj.getCardholderFirstName();
				      if (item != null) {
				    	  CardholderFirstName.JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
				      }

				      // value element
				      ctx.element(0, "CardholderLastName", obj.getCardholderLastName());

				      ctx.popObject();

				    }

				public static class CardholderFirstName implements Serializable
				{
					private String cardholderFirstName;

					public String getCardholderFirstName() {
						return cardholderFirstName;
					}

					public void setCardholderFirstName(String cardholderFirstName) {
						this.cardholderFirstName = cardholderFirstName;
					}

				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

				    // check for the required element CardholderFirstName
				    return ctx.isAt(null, "CardholderFirstName");

				    }

				public static CardholderFirstName JiBX_binding_FlightPriceRQ_newinstance_1_0(CardholderFirstName value,
					      UnmarshallingContext ctx) throws JiBXException {
					    // check for any existing object
					    if (value == null) {
					      value = new CardholderFirstName();
					    }
					    return value;

					  }

				public static CardholderFirstName JiBX_binding_FlightPriceRQ_unmarshal_1_0(CardholderFirstName obj,
					      UnmarshallingContext ctx) throws JiBXException {

					    ctx.pushTrackedObject(obj);

					    // value element required
					    obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));

					    ctx.popObject();

					    return obj;

					  }

				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CardholderFirstName obj, MarshallingContext ctx)
					      throws JiBXException {

					      ctx.pushObject(obj);

					      // value element
					      ctx.element(0, "CardholderFirstName", obj.getCardholderFirstName());

					      ctx.popObject();

					    }
				}
				}

			 public static class CCAddressGroup implements Serializable{

				 private List <String> addressList = new ArrayList <String> ();
				public List <String> getAddressList() {
					return addressList;
				}

				public void setAddressList(List <String> addressList) {
					this.addressList = addressList;
				}
				private String city;
				private String postalCode;
				private String stateCode;
				private String countryCode;
				private String streetNumber;
				public String getCity() {
					return city;
				}

				public void setCity(String city) {
					this.city = city;
				}

				public String getPostalCode() {
					return postalCode;
				}

				public void setPostalCode(String postalCode) {
					this.postalCode = postalCode;
				}

				public String getStateCode() {
					return stateCode;
				}

				public void setStateCode(String stateCode) {
					this.stateCode = stateCode;
				}

				public String getCountryCode() {
					return countryCode;
				}

				public void setCountryCode(String countryCode) {
					this.countryCode = countryCode;
				}

				public String getStreetNumber() {
					return streetNumber;
				}

				public void setStreetNumber(String streetNumber) {
					this.streetNumber = streetNumber;
				}

			public static CCAddressGroup JiBX_binding_FlightPriceRQ_newinstance_1_0(CCAddressGroup value, UnmarshallingContext ctx)
				      throws JiBXException {
				// check for any existing object
				if (value == null) {
					value = new CCAddressGroup();
				}
				return value;
			}

			/**
			 * Order matters here: repeated address lines come first, then City, PostalCode, an
			 * optional StateCode, CountryCode, and an optional StreetNumber. Optional elements
			 * read as null when absent.
			 */
			public static CCAddressGroup JiBX_binding_FlightPriceRQ_unmarshal_1_0(CCAddressGroup obj, UnmarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushTrackedObject(obj);

				      // collection repeating
				      obj.setAddressList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_6(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAddressList(), ctx), ctx));

				      // value element required
				      obj.setCity(ctx.parseElementText(null, "City"));

				      // value element required
				      obj.setPostalCode(ctx.parseElementText(null, "PostalCode"));

				      // value element optional
				      obj.setStateCode(ctx.parseElementText(null, "StateCode", null));

				      // value element required
				      obj.setCountryCode(ctx.parseElementText(null, "CountryCode"));

				      // value element optional
				      obj.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));

				      ctx.popObject();

				      return obj;

				    }

			/**
			 * The address list is passed on without a null check, unlike the optional string
			 * fields below. The list starts out empty, so the default instance writes no address
			 * lines.
			 */
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CCAddressGroup obj, MarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushObject(obj);

				      // repeating collection
				      List item = obj.getAddressList();
				      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_48(item, ctx);

				      // value element
				      MarshallingContext mctx = ctx.element(0, "City", obj.getCity());

				      // value element
				      mctx = mctx.element(0, "PostalCode", obj.getPostalCode());
				      // Optional elements are written only when non-null, which keeps the output
				      // in line with the optional reads in unmarshal.
				      if (obj.getStateCode() != null) {

				        // value element
				        mctx = mctx.element(0, "StateCode", obj.getStateCode());
				      }

				      // value element
				      mctx = mctx.element(0, "CountryCode", obj.getCountryCode());
				      if (obj.getStreetNumber() != null) {

				        // value element
				        mctx = mctx.element(0, "StreetNumber", obj.getStreetNumber());
				      }

				      ctx.popObject();

				    }

			}
		}

public static class CCIssuer implements Serializable {

	private BigInteger CCIINNumber;
	private String  CCCode;

	public BigInteger getCCIINNumber() {
		return CCIINNumber;
	}

	public void setCCIINNumber(BigInteger cCIINNumber) {
		CCIINNumber = cCIINNumber;
	}

	public String getCCCode() {
		return CCCode;
	}

	public void setCCCode( String cCCode) {
		CCCode = cCCode;
	}

	public static CCIssuer JiBX_binding_FlightPriceRQ_newinstance_1_0(CCIssuer value, UnmarshallingContext ctx)
		      throws JiBXException {
		// check for any existing object
		if (value == null) {
			value = new CCIssuer();
		}
		return value;
	}

	public static CCIssuer JiBX_binding_FlightPriceRQ_unmarshal_1_0(CCIssuer obj, UnmarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushTrackedObject(obj);

		      // value element optional
		      String obj1 = WhitespaceConversions.trim(ctx.parseElementText(null, "CCIINNumber", null));
		      // The text is trimmed before parsing, so surrounding whitespace is accepted. Text
		      // that is present but not a valid integer makes the BigInteger constructor throw
		      // NumberFormatException.
		      obj.setCCIINNumber(obj1 == null ? null : new BigInteger(obj1));

		      // value element required
		      obj.setCCCode(ctx.parseElementText(null, "CCCode"));

		      ctx.popObject();

		      return obj;

		    }

	public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CCIssuer obj, MarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // value element
		      MarshallingContext mctx = ctx;
		      // An absent number is omitted so that a read-then-write round trip gives the same
		      // optional element back. Any present value is written as its decimal toString.
		      if (obj.getCCIINNumber() != null) {
		        mctx = mctx.element(0, "CCIINNumber", obj.getCCIINNumber().toString());
		      }

		      // value element
		      mctx.element(0, "CCCode", obj.getCCCode());

		      ctx.popObject();

		    }
	}

	}

	public static class FareBasisCode implements Serializable {
	private String string;

	private String priceClass;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getPriceClass() {
		return priceClass;
	}

	public void setPriceClass(String priceClass) {
		this.priceClass = priceClass;
	}

	public static FareBasisCode JiBX_binding_FlightPriceRQ_newinstance_1_0(FareBasisCode value, UnmarshallingContext ctx)
		      throws JiBXException {
		// check for any existing object
			if (value == null) {
				value = new FareBasisCode();
			}
				return value;
	}

	/**
	 * Attributes are read in a separate pass from the content. PriceClass must be taken from the
	 * start tag before the content text is parsed by unmarshal_1_0.
	 */
	public static FareBasisCode JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FareBasisCode obj, UnmarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushTrackedObject(obj);

		      // value attribute optional
		      obj.setPriceClass(ctx.attributeText(null, "PriceClass", null));

		      ctx.popObject();

		      return obj;

		    }

	/**
	 * This uses pushObject and not pushTrackedObject, unlike the other unmarshal methods. The
	 * element's text content becomes string, and that content is required.
	 */
	public static FareBasisCode JiBX_binding_FlightPriceRQ_unmarshal_1_0(FareBasisCode obj, UnmarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // content value required
		      obj.setString(ctx.parseContentText());

		      ctx.popObject();

		      return obj;

		    }

	/**
	 * The attribute has to be written before writeContent in marshal_1_0, because attributes can
	 * only be added while the start tag is still open. A null PriceClass is left out.
	 */
	public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FareBasisCode obj, MarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // value attribute
		      if (obj.getPriceClass() != null) {
		        ctx.attribute(0, "PriceClass", obj.getPriceClass());
		      }

		      ctx.popObject();

		    }

	public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FareBasisCode obj, MarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // content value
		      ctx.content(obj.getString());

		      ctx.popObject();

		    }
	}



    }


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

            /**
             * Writes the Service children in a fixed order: the two choice groups, location, date,
             * description fields, diagnostics, the BookingInstructions wrapper and finally
             * Redemption. Reordering these calls changes the element order in the produced XML.
             * Null members are skipped, except the BookingInstructions wrapper.
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext mCtx = ctx;
                // The obj.getChoice1() call below implies a Choice1 getter on Service, alongside
                // the choice field shown here.
                Choice choice = obj.getChoice();
                if (choice != null) {
                    Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
                }
                Choice1 choice1 = obj.getChoice1();
                if (choice1 != null) {
                    Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(choice1, ctx);
                }
                if (obj.getServiceLocation() != null) {
                    // mCtx is reassigned from element() so later plain text elements are written
                    // through the same context chain.
                    mCtx = mCtx.element(0, "ServiceLocation", obj.getServiceLocation());
                }
                ServiceDate serviceDate = obj.getServiceDate();
                if (serviceDate != null) {
                    ServiceDate.JiBX_binding_FlightPriceRQ_marshal_1_0(serviceDate, ctx);
                }
                if (obj.getDescription() != null) {
                    mCtx = mCtx.element(0, "Description", obj.getDescription());
                }
                if (obj.getDescriptionVariable() != null) {
                    mCtx = mCtx.element(0, "DescriptionVariable", obj.getDescriptionVariable());
                }
                if (obj.getDescriptionDetails() != null) {
                    DescriptionDetails descriptionDetails = obj.getDescriptionDetails();
                    ctx.startTag(0, "DescriptionDetails");
                    DescriptionDetails.JiBX_binding_FlightPriceRQ_marshal_1_0(descriptionDetails, ctx);
                    ctx.endTag(0, "DescriptionDetails");
                }
                if (obj.getReferenceKey() != null) {
                    // Unlike the neighbouring calls, the returned context is not reassigned here,
                    // so later elements keep using the mCtx from the previous step.
                    mCtx.element(0, "ReferenceKey", obj.getReferenceKey());
                }
                if (obj.getDiagnostics() != null) {
                    Diagnostics diagnostics = obj.getDiagnostics();
                    // Diagnostics carries only attributes, so it is written as an empty element
                    // with closeStartEmpty and no end tag.
                    ctx.startTagAttributes(0, "Diagnostics");
                    Diagnostics.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(diagnostics, ctx);
                    ctx.closeStartEmpty();
                }
                // BookingInstructions is always written, even when every child below is null or
                // absent, so an empty service still emits an empty BookingInstructions element;
                // its children are written in schema order between the start tag and
                // bookingCtx.endTag.
                MarshallingContext bookingCtx = ctx.startTag(0, "BookingInstructions");
                List ssrCodeList = obj.getSSRCodeList();
                if (ssrCodeList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_57(ssrCodeList, ctx);
                }
                if (obj.ifBookingInstructionsMethodPresent()) {
                    // empty marker element
                    ctx.startTagAttributes(0, "Method").closeStartEmpty();
                }
                if (obj.getUpgradeMethod() != null) {
                    UpgradeMethod upgradeMethod = obj.getUpgradeMethod();
                    ctx.startTagAttributes(0, "UpgradeMethod");
                    UpgradeMethod.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(upgradeMethod, ctx);
                    // UpgradeMethod has both attributes and content: attributes must be written
                    // before closeStartContent, and child content only after it, before endTag.
                    ctx.closeStartContent();
                    UpgradeMethod.JiBX_binding_FlightPriceRQ_marshal_1_0(upgradeMethod, ctx);
                    ctx.endTag(0, "UpgradeMethod");
                }
                List bookingInstructionsTextList = obj.getBookingInstructionsTextList();
                if (bookingInstructionsTextList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_58(bookingInstructionsTextList, ctx);
                }
                if (obj.getBookingInstructionsEquipment() != null) {
                    Equipment bookingInstructionsEquipment = obj.getBookingInstructionsEquipment();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").marshal(bookingInstructionsEquipment, ctx);
                }
                if (obj.getUserInput() != null) {
                    UserInput userInput = obj.getUserInput();
                    ctx.startTag(0, "UserInput");
                    UserInput.JiBX_binding_FlightPriceRQ_marshal_1_0(userInput, ctx);
                    ctx.endTag(0, "UserInput");
                }
                bookingCtx.endTag(0, "BookingInstructions");
                if (obj.getRedemption() != null) {
                    Redemption redemption = obj.getRedemption();
                    // Same attribute-then-content order as UpgradeMethod; Redemption sits outside
                    // BookingInstructions because that element was closed just above.
                    ctx.startTagAttributes(0, "Redemption");
                    Redemption.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(redemption, ctx);
                    ctx.closeStartContent();
                    Redemption.JiBX_binding_FlightPriceRQ_marshal_1_0(redemption, ctx);
                    ctx.endTag(0, "Redemption");
                }
                // Must balance the pushObject at the start, otherwise the context's object stack
                // is left one level deeper for the caller.
                ctx.popObject();
            }

            /**
             * Holds either a segment ID reference list or a flight reference list. choiceSelect
             * stays -1 until one setter is called and then records which branch is in use.
             */
            public static class Choice implements Serializable {
                private int choiceSelect = -1;
                private static final int SEGMENT_ID_REF_LIST_CHOICE = 0;
                private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();
                private List<FlightReferences> flightReferenceList = new ArrayList<>();

                /**
                 * check and set choice
                 *
                 * @param i int
                 */
                private void setChoiceSelect(int i) {
                    // The first setter fixes the branch. Calling the same setter again is allowed,
                    // while calling the other setter throws until clearChoiceSelect() resets the
                    // branch to -1.
                    if (choiceSelect == -1) {
                        choiceSelect = i;
                    } else if (choiceSelect != i) {
                        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Clear choice select
                 */
                public void clearChoiceSelect() {
                    // Resets only the selector; both lists keep their current contents, and
                    // marshalling still writes any list that is not null.
                    this.choiceSelect = -1;
                }

                /**
                 * Check segment ID reference list choice
                 *
                 * @return segment ID reference content flag
                 */
                public boolean ifSegmentIDRefList() {
                    return choiceSelect == SEGMENT_ID_REF_LIST_CHOICE;
                }

                /**
                 * Get segment ID reference list
                 *
                 * @return segment ID reference content
                 */
                public List<SegmentIDRef> getSegmentIDRefList() {
                    return segmentIDRefList;
                }

                /**
                 * Set segment ID reference list
                 *
                 * @param segmentIDRefList Segment ID reference list
                 */
                public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
                    // The selector is checked before assignment, so a rejected call leaves the
                    // previous list in place.
                    setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
                    this.segmentIDRefList = segmentIDRefList;
                }

                /**
                 * Check flight references list choice
                 *
                 * @return flight references content flag
                 */
                public boolean ifFlightReferenceList() {
                    return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
                }

                /**
                 * Get flight references list content
                 *
                 * @return flight references list content
                 */
                public List<FlightReferences> getFlightReferenceList() {
                    return flightReferenceList;
                }

                /**
                 * Set flight reference list
                 *
                 * @param flightReferenceList flightReferenceList
                 */
                public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    this.flightReferenceList = flightReferenceList;
                }

                /**
                 * True when the reader is at the start of either alternative; used to decide
                 * whether a Choice is present at all.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)
                        || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                }

                public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new Choice();
                    }
                    return obj;
                }

                public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Only one branch is read: a segment ID reference list takes precedence, and
                    // if neither test matches, the object is returned unchanged with no branch
                    // selected.
                    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                        // The repeated test inside the ternary always holds here, so the null arm
                        // is not reached; the existing list is passed in to be filled.
                        obj.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ? null
                            : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
                    } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                        obj.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? null
                            : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx));
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj, MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // Both lists are written whenever they are not null, whatever choiceSelect
                    // says. Since both start as empty lists, the unused branch normally
                    // contributes nothing.
                    List segmentIDRefList = obj.getSegmentIDRefList();
                    if (segmentIDRefList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(segmentIDRefList, ctx);
                    }
                    List flightReferenceList = obj.getFlightReferenceList();
                    if (flightReferenceList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(flightReferenceList, ctx);
                    }
                    ctx.popObject();
                }
            }

            /**
             * Holds either a traveler ID reference or a traveler references element, using the
             * same select-once rule as Choice with choice1Select.
             */
            public static class Choice1 implements Serializable {
                private TravelerIDRef travelerIDRef;
                private TravelerReferences travelerReferences;
                private int choice1Select = -1;
                private static final int TRAVELER_ID_REF_CHOICE = 0;
                private static final int TRAVELER_REFERENCES_CHOICE = 1;

                /**
                 * Switching to the other alternative without calling clearChoice1Select() first
                 * throws IllegalStateException; repeating the same alternative is allowed.
                 */
                private void setChoice1Select(int i) {
                    if (choice1Select == -1) {
                        choice1Select = i;
                    } else if (choice1Select != i) {
                        throw new IllegalStateException("Need to call clearChoice1Select() before changing existing choice");
                    }
                }

                public void clearChoice1Select() {
                    this.choice1Select = -1;
                }

                /**
                 * Check traveler ID reference choice
                 *
                 * @return traveler ID reference content flag
                 */
                public boolean ifTravelerIDRef() {
                    return choice1Select == TRAVELER_ID_REF_CHOICE;
                }

                /**
                 * Get traveler ID reference content
                 *
                 * @return traveler ID reference content
                 */
                public TravelerIDRef getTravelerIDRef() {
                    return travelerIDRef;
                }

                /**
                 * Set traveler ID reference
                 *
                 * @param travelerIDRef TravelerIDRef
                 */
                public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
                    setChoice1Select(TRAVELER_ID_REF_CHOICE);
                    this.travelerIDRef = travelerIDRef;
                }

                /**
                 * Check traveler references choice
                 *
                 * @return traveler references flag
                 */
                public boolean ifTravelerReferences() {
                    return choice1Select == TRAVELER_REFERENCES_CHOICE;
                }

                /**
                 * Get traveler references content
                 *
                 * @return traveler references content
                 */
                public TravelerReferences getTravelerReferences() {
                    return travelerReferences;
                }

                /**
                 * Set traveler references
                 *
                 * @param travelerReferences TravelerReferences
                 */
                public void setTravelerReferences(TravelerReferences travelerReferences) {
                    setChoice1Select(TRAVELER_REFERENCES_CHOICE);
                    this.travelerReferences = travelerReferences;
                }

                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    // Presence is decided by the unmarshallers registered under these class names.
                    return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx);
                }

                public static Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice1 obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new Choice1();
                    }
                    return obj;
                }

                public static Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1 obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Traveler ID reference is tried first; traveler references is read only when
                    // it is absent, and if neither is present, nothing is set.
                    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                        obj.setTravelerIDRef(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) ? (TravelerIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(obj.getTravelerIDRef(), ctx) : null);
                    } else {
                        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                            obj.setTravelerReferences(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx) ? (TravelerReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").unmarshal(obj.getTravelerReferences(), ctx) : null);
                        }
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice1 obj, MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // Both alternatives are written if they are not null, whatever the selector
                    // says; unlike the Choice lists, both start out null.
                    if (obj.getTravelerIDRef() != null) {
                        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(obj.getTravelerIDRef(), ctx);
                    }
                    if (obj.getTravelerReferences() != null) {
                        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").marshal(obj.getTravelerReferences(), ctx);
                    }
                    ctx.popObject();
                }
            }

            public static class ServiceDate implements Serializable {
                private Date serviceDate;

                public Date getServiceDate() {
                    return serviceDate;
                }

                public void setServiceDate(Date serviceDate) {
                    this.serviceDate = serviceDate;
                }

                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    // Matches ServiceDate in any namespace, since the namespace argument is null.
                    return ctx.isAt(null, "ServiceDate");
                }

                public static ServiceDate JiBX_binding_FlightPriceRQ_newinstance_1_0(ServiceDate obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new ServiceDate();
                    }
                    return obj;
                }

                public static ServiceDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(ServiceDate obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    {
                        // The text is trimmed before parsing, so surrounding whitespace in the
                        // element does not break date conversion. A null value leaves the date
                        // null instead of failing.
                        String value = ctx.parseElementText(null, "ServiceDate");
                        value = WhitespaceConversions.trim(value);
                        obj.setServiceDate(value == null ? null : Utility.deserializeSqlDate(value));
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ServiceDate obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // The element is always written once this method is called, and the caller
                    // calls it only for a non-null ServiceDate object. The inner date itself is
                    // not checked here.
                    ctx.element(0, "ServiceDate", Utility.serializeSqlDate(obj.getServiceDate()));
                    ctx.popObject();
                }
            }

            public static class DescriptionDetails implements Serializable {
                private List<String> textList = new ArrayList<>();

                public List<String> getTextList() {
                    return textList;
                }

                public void setTextList(List<String> textList) {
                    this.textList = textList;
                }

                public static DescriptionDetails JiBX_binding_FlightPriceRQ_newinstance_1_0(DescriptionDetails obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new DescriptionDetails();
                    }
                    return obj;
                }

                public static DescriptionDetails JiBX_binding_FlightPriceRQ_unmarshal_1_0(DescriptionDetails obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The existing text list is passed in to be reused, or a new one is created,
                    // and the filled result replaces the field.
                    obj.setTextList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_14(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTextList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(DescriptionDetails obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // The list is passed on without a null check; a null textList set through
                    // setTextList reaches the adapter as is.
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_56(obj.getTextList(), ctx);
                    ctx.popObject();
                }

            }
            public static class Diagnostics implements Serializable {
                private String ID;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public static Diagnostics JiBX_binding_FlightPriceRQ_newinstance_1_0(Diagnostics obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new Diagnostics();
                    }
                    return obj;
                }

                public static Diagnostics JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Diagnostics obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // A missing ID attribute yields the null default, and marshalling then omits
                    // it.
                    obj.setID(ctx.attributeText(null, "ID", null));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Diagnostics obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getID() != null) {
                        ctx.attribute(0, "ID", obj.getID());
                    }
                    ctx.popObject();
                }
            }
            public static class SSRCode implements Serializable {
                private String SSRCode1;

                public String getSSRCode1() {
                    return SSRCode1;
                }

                public void setSSRCode1(String SSRCode1) {
                    this.SSRCode1 = SSRCode1;
                }

                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    return ctx.isAt(null, "SSRCode");
                }

                public static SSRCode JiBX_binding_FlightPriceRQ_newinstance_1_0(SSRCode obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new SSRCode();
                    }
                    return obj;
                }

                public static SSRCode JiBX_binding_FlightPriceRQ_unmarshal_1_0(SSRCode obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Element text is stored as read, without trimming, unlike ServiceDate.
                    obj.setSSRCode1(ctx.parseElementText(null, "SSRCode"));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(SSRCode obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // The element is written even when SSRCode1 is null; the outcome then depends
                    // on how element() handles a null value.
                    ctx.element(0, "SSRCode", obj.getSSRCode1());
                    ctx.popObject();
                }
            }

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
                    ctx.content(obj.getString());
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
                        ctx.content(obj.getString());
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

					public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
							Redeem instance,
							MarshallingContext ctx)
						throws JiBXException {
						// pushing composite on stack
						ctx.pushObject(instance);
						// RequiredAmount is always written, with no null check. A null
						// getRequiredAmountInteger() throws NullPointerException, so it must be
						// set before marshalling.
						ctx.startTagAttributes(0, "RequiredAmount")
							.attribute(
								0,
								"Unit",
								instance.getRequiredAmountUnit()).closeStartContent()
							.content(
								instance.getRequiredAmountInteger().toString())
							.endTag(0, "RequiredAmount");
						// RedemptionAmountCalc is optional and written through toString() only
						// when it is non-null.
						if (instance.getRedemptionAmountCalc() != null) {
							ctx.element(
								0,
								"RedemptionAmountCalc",
								instance.getRedemptionAmountCalc().toString());
						}
						// Operation's attributes are written before the start tag is closed, then
						// its child elements follow, in two separate passes.
						if (instance.getOperation() != null) {
							Operation obj = instance.getOperation();
							ctx.startTagAttributes(0, "Operation");
							Operation.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
								obj,
								ctx);
							ctx.closeStartContent();
							Operation
								.JiBX_binding_FlightPriceRQ_marshal_1_0(obj, ctx);
							ctx.endTag(0, "Operation");
						}
						if (instance.getOffer() != null) {
							Offer obj = instance.getOffer();
							ctx.startTag(0, "Offer");
							Offer.JiBX_binding_FlightPriceRQ_marshal_1_0(obj, ctx);
							ctx.endTag(0, "Offer");
						}
						// popping composite from stack
						ctx.popObject();
					}

					@SuppressWarnings("serial")
					public static class Operation
						implements Serializable {
						
						
						private Adjustment adjustment;
						
						private String designator;
						
						private String reason;
						
						private DescriptionDetails descriptionDetails;
						
						private String seq;
						
						private String type;
						
						public Adjustment getAdjustment() {
							return adjustment;
						}
						
						public void setAdjustment(Adjustment _adjustment) {
							adjustment = _adjustment;
						}
						
						public String getDesignator() {
							return designator;
						}
						
						public void setDesignator(String _designator) {
							designator = _designator;
						}
						
						public String getReason() {
							return reason;
						}
						
						public void setReason(String _reason) {
							reason = _reason;
						}
						
						public DescriptionDetails getDescriptionDetails() {
							return descriptionDetails;
						}
						
						public void setDescriptionDetails(DescriptionDetails _descriptionDetails) {
							descriptionDetails = _descriptionDetails;
						}
						
						public String getSeq() {
							return seq;
						}
						
						public void setSeq(String _seq) {
							seq = _seq;
						}
						
						public String getType() {
							return type;
						}
						
						public void setType(String _type) {
							type = _type;
						}
						
						/**
						 * Reuses the existing instance when one is given, so unmarshalling can
						 * fill an object already in place. It allocates only when old is null.
						 */
						public static Operation JiBX_binding_FlightPriceRQ_newinstance_1_0(
								Operation old,
								UnmarshallingContext ctx)
							throws JiBXException {
							if (old == null) {
								old = new Operation();
							}
							return old;
						}
						
						public static Operation JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
								Operation old,
								UnmarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushTrackedObject(old);
							// Seq and Type are optional attributes. When either is absent the
							// default null is stored, which replaces any value already on a reused
							// instance.
							old.setSeq(ctx.attributeText(null, "Seq", null));
							old.setType(ctx.attributeText(null, "Type", null));
							// popping composite from stack
							ctx.popObject();
							return old;
						}
						
						public static Operation JiBX_binding_FlightPriceRQ_unmarshal_1_0(
								Operation old,
								UnmarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(old);
							// checking single element occurrence
							if (ctx.isAt(null, "Adjustment")) {
								// Adjustment carries only attributes, so its attributes are read
								// at the start tag. The content is then passed over and the end
								// tag consumed, with any child content ignored.
								ctx.parseToStartTag(null, "Adjustment");
								old
									.setAdjustment(Adjustment
										.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
											Adjustment
												.JiBX_binding_FlightPriceRQ_newinstance_1_0(
													old.getAdjustment(),
													ctx),
											ctx));
								ctx.parsePastStartTag(null, "Adjustment");
								ctx.parsePastCurrentEndTag(null, "Adjustment");
							} else {
								// When the element is absent, null is set explicitly so a reused
								// instance does not keep an Adjustment from an earlier parse.
								old.setAdjustment((Adjustment) null);
							}
							// checking single element occurrence
							old.setDesignator(ctx.parseElementText(
								null,
								"Designator",
								null));
							// checking single element occurrence
							old.setReason(ctx.parseElementText(null, "Reason", null));
							// checking single element occurrence
							if (ctx.isAt(null, "DescriptionDetails")) {
								// DescriptionDetails holds only child text elements, so the start
								// tag is passed before its content is parsed, unlike Adjustment,
								// which reads attributes at the start tag.
								ctx.parsePastStartTag(null, "DescriptionDetails");
								old
									.setDescriptionDetails(DescriptionDetails
										.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
											DescriptionDetails
												.JiBX_binding_FlightPriceRQ_newinstance_1_0(
													old.getDescriptionDetails(),
													ctx),
											ctx));
								ctx.parsePastCurrentEndTag(
									null,
									"DescriptionDetails");
							} else {
								// Cleared so a reused instance does not keep stale details.
								old
									.setDescriptionDetails((DescriptionDetails) null);
							}
							// popping composite from stack
							ctx.popObject();
							return old;
						}
						
						/**
						 * Must run between startTagAttributes and closeStartContent, because
						 * attributes can only be added while the start tag is still open.
						 */
						public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
								Operation instance,
								MarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(instance);
							if (instance.getSeq() != null) {
								ctx.attribute(0, "Seq", instance.getSeq());
							}
							if (instance.getType() != null) {
								ctx.attribute(0, "Type", instance.getType());
							}
							// popping composite from stack
							ctx.popObject();
						}
						
						public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
								Operation instance,
								MarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(instance);
							if (instance.getAdjustment() != null) {
								Adjustment obj = instance.getAdjustment();
								ctx.startTagAttributes(0, "Adjustment");
								Adjustment
									.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
										obj,
										ctx);
								// Adjustment is written as an empty element because it carries
								// attributes only. This matches the unmarshal path, which skips
								// any content.
								ctx.closeStartEmpty();
							}
							// Each optional child is written only when it is non-null, in the same
							// order that unmarshal reads them: Adjustment, Designator, Reason,
							// DescriptionDetails.
							if (instance.getDesignator() != null) {
								ctx.element(
									0,
									"Designator",
									instance.getDesignator());
							}
							if (instance.getReason() != null) {
								ctx.element(0, "Reason", instance.getReason());
							}
							if (instance.getDescriptionDetails() != null) {
								DescriptionDetails obj = instance.getDescriptionDetails();
								ctx.startTag(0, "DescriptionDetails");
								DescriptionDetails
									.JiBX_binding_FlightPriceRQ_marshal_1_0(
										obj,
										ctx);
								ctx.endTag(0, "DescriptionDetails");
							}
							// popping composite from stack
							ctx.popObject();
						}
						
						@SuppressWarnings("serial")
						public static class Adjustment
							implements Serializable {
							
							private String input;
							
							private String result;
							
							public String getInput() {
								return input;
							}
							
							public void setInput(String _input) {
								input = _input;
							}
							
							public String getResult() {
								return result;
							}
							
							public void setResult(String _result) {
								result = _result;
							}
							
							public static Adjustment JiBX_binding_FlightPriceRQ_newinstance_1_0(
									Adjustment old,
									UnmarshallingContext ctx)
								throws JiBXException {
								if (old == null) {
									old = new Adjustment();
								}
								return old;
							}
							
							public static Adjustment JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
									Adjustment old,
									UnmarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushTrackedObject(old);
								// Input and Result are both optional. A missing attribute sets the
								// field to null.
								old.setInput(ctx.attributeText(null, "Input", null));
								old.setResult(ctx.attributeText(null, "Result", null));
								// popping composite from stack
								ctx.popObject();
								return old;
							}

							public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
									Adjustment instance,
									MarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushObject(instance);
								if (instance.getInput() != null) {
									ctx.attribute(0, "Input", instance.getInput());
								}
								if (instance.getResult() != null) {
									ctx.attribute(0, "Result", instance.getResult());
								}
								// popping composite from stack
								ctx.popObject();
							}
						}
						
						@SuppressWarnings("serial")
						public static class DescriptionDetails
							implements Serializable {
							
							private List<String> textList;
							
							public List<String> getTextList() {
								return textList;
							}
							
							public void setTextList(List<String> _textList) {
								textList = _textList;
							}
							
							{
								// Starts with an empty list so marshal and the munge adapter
								// receive a list rather than null, unless setTextList(null) is
								// called.
								textList = new ArrayList<String>();
							}
							
							public static DescriptionDetails JiBX_binding_FlightPriceRQ_newinstance_1_0(
									DescriptionDetails old,
									UnmarshallingContext ctx)
								throws JiBXException {
								if (old == null) {
									old = new DescriptionDetails();
								}
								return old;
							}
							
							public static DescriptionDetails JiBX_binding_FlightPriceRQ_unmarshal_1_0(
									DescriptionDetails old,
									UnmarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushTrackedObject(old);
								// The adapter is given the current list to fill, and its result
								// replaces the field. A reused instance's old entries may
								// therefore persist, depending on the adapter.
								old
									.setTextList(JiBX_binding_FlightPriceRQMungeAdapter
										.JiBX_binding_FlightPriceRQ_unmarshal_1_14(
											JiBX_binding_FlightPriceRQMungeAdapter
												.JiBX_binding_FlightPriceRQ_newinstance_1_0(
													old.getTextList(),
													ctx),
											ctx));
								// popping composite from stack
								ctx.popObject();
								return old;
							}

							public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
									DescriptionDetails instance,
									MarshallingContext ctx)
								throws JiBXException {
								// pushing composite on stack
								ctx.pushObject(instance);
								JiBX_binding_FlightPriceRQMungeAdapter
									.JiBX_binding_FlightPriceRQ_marshal_1_56(
										instance.getTextList(),
										ctx);
								// popping composite from stack
								ctx.popObject();
							}
						}
					}
					
					@SuppressWarnings("serial")
					public static class Offer
						implements Serializable {
						
						private boolean description;
						
						private List<Units> unitControlList;

						public boolean ifDescriptionPresent() {
							return description;
						}

						public void flagDescriptionPresent(boolean _description) {
							description = _description;
						}

						public List<Units> getUnitControlList() {
							return unitControlList;
						}
						
						public void setUnitControlList(List<Units> _unitControlList) {
							unitControlList = _unitControlList;
						}
						
						{
							// Starts with an empty list so marshalling an Offer with no units
							// still has a list to pass inside UnitControl.
							unitControlList = new ArrayList<Units>();
						}
						
						public static Offer JiBX_binding_FlightPriceRQ_newinstance_1_0(
								Offer old,
								UnmarshallingContext ctx)
							throws JiBXException {
							if (old == null) {
								old = new Offer();
							}
							return old;
						}
						
						public static Offer JiBX_binding_FlightPriceRQ_unmarshal_1_0(
								Offer old,
								UnmarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushTrackedObject(old);
							// OfferCodeID is skipped without reading its content, so any text or
							// children it had are lost on unmarshal, and marshal writes it back as
							// an empty element.
							ctx.parsePastElement(null, "OfferCodeID");
							// only the first check records whether a Description is present
							boolean first = true;
							boolean isDescriptionPresent;
							while (true) {
								isDescriptionPresent = ctx.isAt(null, "Description");
								if (first) {
									old.flagDescriptionPresent(isDescriptionPresent);
								}
								if (isDescriptionPresent) {
									ctx.parsePastElement(null, "Description");
									first = false;
								} else {
									break;
								}
							}
							// UnitControl is required here, since parsePastStartTag fails if the
							// element is absent. The marshal side always writes it, even for an
							// empty list.
							ctx.parsePastStartTag(null, "UnitControl");
							old
								.setUnitControlList(JiBX_binding_FlightPriceRQMungeAdapter
									.JiBX_binding_FlightPriceRQ_unmarshal_1_19(
										JiBX_binding_FlightPriceRQMungeAdapter
											.JiBX_binding_FlightPriceRQ_newinstance_1_0(
												old.getUnitControlList(),
												ctx),
										ctx));
							ctx.parsePastCurrentEndTag(null, "UnitControl");
							// popping composite from stack
							ctx.popObject();
							return old;
						}
						
						public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
								Offer instance,
								MarshallingContext ctx)
							throws JiBXException {
							// pushing composite on stack
							ctx.pushObject(instance);
							ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();
							// The flag is the only Description state kept, so at most one empty
							// Description is written back however many were read.
							if (instance.ifDescriptionPresent()) {
								ctx.startTagAttributes(0, "Description").closeStartEmpty();
							}
							ctx.startTag(0, "UnitControl");
							JiBX_binding_FlightPriceRQMungeAdapter
								.JiBX_binding_FlightPriceRQ_marshal_1_61(
									instance.getUnitControlList(),
									ctx);
							ctx.endTag(0, "UnitControl");
							// popping composite from stack
							ctx.popObject();
						}

                        public static class Units implements Serializable {
                            private BookingDates bookingDates;
                            /**
                             * Held as raw text; no conversion or check is made on read or write.
                             */
                            private String dateControlled;
                            private EventType eventType;
                            private String offerSubCode;
                            /**
                             * java.sql.Date, so only the calendar date is carried through the XML,
                             * not a time of day.
                             */
                            private Date creationDate;
                            private DiscountLevel discountLevel;
                            private TravelDates travelDates;
                            /**
                             * False by default, so a new Units marshals without a Threshold
                             * element.
                             */
                            private boolean threshold;

                            public BookingDates getBookingDates() {
                                return this.bookingDates;
                            }

                            public void setBookingDates(BookingDates bookingDates) {
                                this.bookingDates = bookingDates;
                            }

                            public String getDateControlled() {
                                return this.dateControlled;
                            }

                            public void setDateControlled(String dateControlled) {
                                this.dateControlled = dateControlled;
                            }

                            public EventType getEventType() {
                                return this.eventType;
                            }

                            public void setEventType(EventType eventType) {
                                this.eventType = eventType;
                            }

                            public String getOfferSubCode() {
                                return this.offerSubCode;
                            }

                            public void setOfferSubCode(String offerSubCode) {
                                this.offerSubCode = offerSubCode;
                            }

                            public Date getCreationDate() {
                                return this.creationDate;
                            }

                            public void setCreationDate(Date creationDate) {
                                this.creationDate = creationDate;
                            }

                            public DiscountLevel getDiscountLevel() {
                                return this.discountLevel;
                            }

                            public void setDiscountLevel(DiscountLevel discountLevel) {
                                this.discountLevel = discountLevel;
                            }

                            public TravelDates getTravelDates() {
                                return this.travelDates;
                            }

                            public void setTravelDates(TravelDates travelDates) {
                                this.travelDates = travelDates;
                            }

                            public boolean ifThresholdPresent() {
                                return this.threshold;
                            }

                            public void flagThresholdPresent(boolean threshold) {
                                this.threshold = threshold;
                            }

                            /**
                             * The element text must equal one of these names exactly; adding or
                             * renaming a constant changes which documents read back.
                             */
                            public static enum EventType implements Serializable {
                                ENR,
                                ANN,
                                REV,
                                ADM;
                            }


                            /**
                             * Returns the given object when one exists so unmarshalling fills it
                             * in place; a new Units is made only when none is passed.
                             */
                            public static Units JiBX_binding_FlightPriceRQ_newinstance_1_0(Units ifd,
                                UnmarshallingContext ctx) throws JiBXException {
                                if (ifd == null) {
                                    ifd = new Units();
                                }
                                return ifd;
                            }


                            /**
                             * Must run while the parser is still on the Units start tag, before
                             * its content is entered, since attributes are read from the current
                             * start tag. A missing attribute yields null and overwrites any
                             * earlier value on a reused object.
                             */
                            public static Units JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Units obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                // extract Attribute(s)
                                obj.setDateControlled(ctx.attributeText(null, "DateControlled", null));
                                obj.setOfferSubCode(ctx.attributeText(null, "OfferSubCode", null));

                                ctx.popObject();
                                
                                return obj;
                            }


                            /**
                             * Reads the child elements of a Units element in one fixed sequence:
                             * the four unit markers, then DiscountLevel, Threshold, EventType,
                             * CreationDate, TravelDates and BookingDates. A child out of this
                             * order is not matched by its optional check and is left for the
                             * caller, which usually ends in a parse error.
                             */
                            public static Units JiBX_binding_FlightPriceRQ_unmarshal_1_0(Units obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
                                String valueText;

                                ctx.pushObject(obj);

                                // required empty elements
                                ctx.parsePastElement(null, "InitialUnits");

                                ctx.parsePastElement(null, "AvailableUnits");

                                ctx.parsePastElement(null, "PendingUnits");

                                ctx.parsePastElement(null, "UsedUnits");

                                // isAt only peeks at the next start tag without consuming it, so
                                // an absent DiscountLevel leaves the parser where it was for the
                                // Threshold check below.
                                if (ictx.isAt(null, "DiscountLevel")) {
                                    ctx.parseToStartTag(null, "DiscountLevel");
                                    // Attributes are read while still on the start tag, then the
                                    // tag is passed and the text content read into the same
                                    // instance.
                                    obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(DiscountLevel.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getDiscountLevel(), ctx), ctx));

                                    ctx.parsePastStartTag(null, "DiscountLevel");

                                    obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getDiscountLevel(), ctx));

                                    ctx.parsePastCurrentEndTag(null, "DiscountLevel");
                                } else {
                                    // The null is set explicitly because newinstance may hand in a
                                    // reused Units whose earlier DiscountLevel would otherwise
                                    // survive a document that omits the element.
                                    obj.setDiscountLevel((DiscountLevel)null);
                                }

                                // unmarshal optional EmptyElem property
                                boolean ok = true;
                                // Only the first check records the flag; later passes just consume
                                // further adjacent Threshold elements, so any number of repeats
                                // reads as a single true and none reads as false.
                                while (true) {
                                    boolean occurred = ictx.isAt(null, "Threshold");
                                    if (ok) {
                                        obj.flagThresholdPresent(occurred);
                                        ok = false;
                                    }
                                    if (!occurred) {
                                        break;
                                    }
                                    ctx.parsePastElement(null, "Threshold");
                                }

                                // unmarshal optional text element
                                valueText = WhitespaceConversions.trim(ctx.parseElementText(null, "EventType", null));
                                // valueOf needs the trimmed text to match a constant name exactly,
                                // case included; any other text throws IllegalArgumentException
                                // rather than JiBXException, and an empty element gives an empty
                                // string, which also throws.
                                obj.setEventType(valueText == null ? null : EventType.valueOf(valueText));

                                // unmarshal optional text element
                                valueText = WhitespaceConversions.trim(ctx.parseElementText(null, "CreationDate", null));
                                // deserializeSqlDate expects the schema date form; text it cannot
                                // parse ends the unmarshal with an exception.
                                obj.setCreationDate(valueText == null ? null : Utility.deserializeSqlDate(valueText));

                                // TravelDates carries no attributes, so only its content is read
                                // between the start and end tag.
                                if (ictx.isAt(null, "TravelDates")) {

                                    ctx.parsePastStartTag(null, "TravelDates");

                                    // parsePastCurrentEndTag below requires the nested call to
                                    // stop exactly at the TravelDates end tag.
                                    obj.setTravelDates(TravelDates.JiBX_binding_FlightPriceRQ_unmarshal_1_0(TravelDates.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTravelDates(), ctx), ctx));

                                    ctx.parsePastCurrentEndTag(null, "TravelDates");
                                } else {
                                    // Cleared explicitly so a reused object does not keep an
                                    // earlier TravelDates.
                                    obj.setTravelDates((TravelDates)null);
                                }

                                if (ictx.isAt(null, "BookingDates")) {

                                    ctx.parsePastStartTag(null, "BookingDates");

                                    obj.setBookingDates(BookingDates.JiBX_binding_FlightPriceRQ_unmarshal_1_0(BookingDates.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getBookingDates(), ctx), ctx));

                                    ctx.parsePastCurrentEndTag(null, "BookingDates");
                                } else {
                                    // Cleared explicitly so a reused object does not keep an
                                    // earlier BookingDates.
                                    obj.setBookingDates((BookingDates)null);
                                }

                                ctx.popObject();
                                
                                return obj;
                            }


                            /**
                             * Writes attributes only, so it has to be called after
                             * startTagAttributes and before the start tag is closed; a null
                             * property leaves its attribute out, which reads back as null.
                             */
                            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Units obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                // output attributes
                                if (obj.getDateControlled() != null) {
                                    ctx.attribute(0, "DateControlled", obj.getDateControlled());
                                }
                                if (obj.getOfferSubCode() != null) {
                                    ctx.attribute(0, "OfferSubCode", obj.getOfferSubCode());
                                }

                                ctx.popObject();
                            }


                            /**
                             * Writes element content in the same order the unmarshal method
                             * expects; changing the order here breaks reading the output back.
                             */
                            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Units obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                // These four empty elements are written on every call, whatever
                                // the object holds, because the unmarshal side requires all of
                                // them.
                                ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
                                ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
                                ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
                                ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();
                                if (obj.getDiscountLevel() != null) {
                                    Object fval = obj.getDiscountLevel();
                                    // The start tag stays open until closeStartContent so the Type
                                    // attribute can be added to it first.
                                    ctx.startTagAttributes(0, "DiscountLevel");
                                    DiscountLevel.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((DiscountLevel)fval, ctx);
                                    ctx.closeStartContent();
                                    DiscountLevel.JiBX_binding_FlightPriceRQ_marshal_1_0((DiscountLevel)fval, ctx);
                                    ctx.endTag(0, "DiscountLevel");
                                }

                                // OptEmptyFlag Threshold
                                if (obj.ifThresholdPresent()) {
                                    ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
                                }

                                // optional EventType element
                                if (obj.getEventType() != null) {
                                    // name() writes the exact constant text, which is what valueOf
                                    // needs when the element is read back.
                                    ctx.element(0, "EventType", obj.getEventType().name());
                                }

                                // optional CreationDate element
                                if (obj.getCreationDate() != null) {
                                    ctx.element(0, "CreationDate", Utility.serializeSqlDate(obj.getCreationDate()));
                                }

                                // OptChild TravelDates
                                if (obj.getTravelDates() != null) {
                                    Object fval = obj.getTravelDates();
                                    ctx.startTag(0, "TravelDates");
                                    TravelDates.JiBX_binding_FlightPriceRQ_marshal_1_0((TravelDates)fval, ctx);
                                    ctx.endTag(0, "TravelDates");
                                }

                                // OptChild BookingDates
                                if (obj.getBookingDates() != null) {
                                    Object fval = obj.getBookingDates();
                                    ctx.startTag(0, "BookingDates");
                                    BookingDates.JiBX_binding_FlightPriceRQ_marshal_1_0((BookingDates)fval, ctx);
                                    ctx.endTag(0, "BookingDates");
                                }

                                ctx.popObject();
                            }

                            /**
                             * Text element with an optional Type attribute; the content and the
                             * attribute are read in two separate steps.
                             */
                            public static class DiscountLevel implements Serializable {
                                private String string;
                                private String type;

                                public String getString() {
                                    return this.string;
                                }

                                public void setString(String string) {
                                    this.string = string;
                                }

                                public String getType() {
                                    return this.type;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public static DiscountLevel JiBX_binding_FlightPriceRQ_newinstance_1_0(DiscountLevel ifd,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    if (ifd == null) {
                                        ifd = new DiscountLevel();
                                    }
                                    return ifd;
                                }


                                /**
                                 * Called with the parser on the DiscountLevel start tag; an absent
                                 * Type gives null.
                                 */
                                public static DiscountLevel JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(DiscountLevel obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);

                                    // extract Attribute(s)
                                    obj.setType(ctx.attributeText(null, "Type", null));

                                    ctx.popObject();
                                    return obj;
                                }


                                /**
                                 * Takes the whole text content as is, without trimming, unlike the
                                 * date elements.
                                 */
                                public static DiscountLevel JiBX_binding_FlightPriceRQ_unmarshal_1_0(DiscountLevel obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // unmarshal element content
                                    obj.setString(ctx.parseContentText());

                                    ctx.popObject();
                                    return obj;
                                }


                                /**
                                 * Must run between startTagAttributes and closeStartContent of the
                                 * DiscountLevel tag.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(DiscountLevel obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // output attributes
                                    if (obj.getType() != null) {
                                        ctx.attribute(0, "Type", obj.getType());
                                    }

                                    ctx.popObject();
                                }


                                /**
                                 * Writes the text content only; the caller closes the tag.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(DiscountLevel obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // output property text
                                    ctx.content(obj.getString());

                                    ctx.popObject();
                                }
                            }

                            /**
                             * Holds an optional EffectiveDate and ExpirationDate; its nested date
                             * types are separate classes from the same-named ones under
                             * BookingDates, so the two are not interchangeable.
                             */
                            public static class TravelDates implements Serializable {
                                private ExpirationDate expirationDate;
                                private EffectiveDate effectiveDate;

                                public ExpirationDate getExpirationDate() {
                                    return this.expirationDate;
                                }

                                public void setExpirationDate(ExpirationDate expirationDate) {
                                    this.expirationDate = expirationDate;
                                }

                                public EffectiveDate getEffectiveDate() {
                                    return this.effectiveDate;
                                }

                                public void setEffectiveDate(EffectiveDate effectiveDate) {
                                    this.effectiveDate = effectiveDate;
                                }

                                public static TravelDates JiBX_binding_FlightPriceRQ_newinstance_1_0(TravelDates ifd,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    if (ifd == null) {
                                        ifd = new TravelDates();
                                    }
                                    return ifd;
                                }

                                /**
                                 * Date text content plus an optional Time attribute kept as a
                                 * plain string.
                                 */
                                public static class EffectiveDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_newinstance_1_0(EffectiveDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new EffectiveDate();
                                        }
                                        return ifd;
                                    }


                                    /**
                                     * Reads the Time attribute from the current start tag; absent
                                     * gives null.
                                     */
                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    /**
                                     * Content is trimmed before parsing; a null result leaves the
                                     * date null.
                                     */
                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    /**
                                     * Writes the date as schema date text; the caller has already
                                     * closed the start tag.
                                     */
                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.content(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }

                                /**
                                 * Same shape as EffectiveDate: date content and an optional Time
                                 * attribute.
                                 */
                                public static class ExpirationDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_newinstance_1_0(ExpirationDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new ExpirationDate();
                                        }
                                        return ifd;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    /**
                                     * Content is trimmed before parsing; a null result leaves the
                                     * date null.
                                     */
                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.content(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }


                                /**
                                 * EffectiveDate is looked for before ExpirationDate; if they
                                 * appear in the opposite order the EffectiveDate is not read here.
                                 */
                                public static TravelDates JiBX_binding_FlightPriceRQ_unmarshal_1_0(TravelDates obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;

                                    ctx.pushTrackedObject(obj);

                                    // Both children are optional; each one missing is set to null
                                    // so a reused object keeps no old value.
                                    if (ictx.isAt(null, "EffectiveDate")) {

                                        ctx.parseToStartTag(null, "EffectiveDate");
                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getEffectiveDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "EffectiveDate");

                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getEffectiveDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "EffectiveDate");
                                    } else {
                                        obj.setEffectiveDate((EffectiveDate)null);
                                    }

                                    if (ictx.isAt(null, "ExpirationDate")) {

                                        ctx.parseToStartTag(null, "ExpirationDate");
                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getExpirationDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "ExpirationDate");

                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getExpirationDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "ExpirationDate");
                                    } else {
                                        obj.setExpirationDate((ExpirationDate)null);
                                    }

                                    ctx.popObject();
                                    return obj;
                                }


                                /**
                                 * Writes EffectiveDate first, then ExpirationDate, the order the
                                 * unmarshal side expects.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TravelDates obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    if (obj.getEffectiveDate() != null) {
                                        Object fval = obj.getEffectiveDate();
                                        ctx.startTagAttributes(0, "EffectiveDate");
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((EffectiveDate)fval, ctx);
                                        ctx.closeStartContent();
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshal_1_0((EffectiveDate)fval, ctx);
                                        ctx.endTag(0, "EffectiveDate");
                                    }
                                    if (obj.getExpirationDate() != null) {
                                        Object fval = obj.getExpirationDate();
                                        ctx.startTagAttributes(0, "ExpirationDate");
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((ExpirationDate)fval, ctx);
                                        ctx.closeStartContent();
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshal_1_0((ExpirationDate)fval, ctx);
                                        ctx.endTag(0, "ExpirationDate");
                                    }

                                    ctx.popObject();
                                }
                            }

                            /**
                             * Same layout as TravelDates but with its own nested date classes.
                             */
                            public static class BookingDates implements Serializable {
                                private ExpirationDate expirationDate;
                                private EffectiveDate effectiveDate;

                                public ExpirationDate getExpirationDate() {
                                    return this.expirationDate;
                                }

                                public void setExpirationDate(ExpirationDate expirationDate) {
                                    this.expirationDate = expirationDate;
                                }

                                public EffectiveDate getEffectiveDate() {
                                    return this.effectiveDate;
                                }

                                public void setEffectiveDate(EffectiveDate effectiveDate) {
                                    this.effectiveDate = effectiveDate;
                                }

                                public static BookingDates JiBX_binding_FlightPriceRQ_newinstance_1_0(BookingDates ifd,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    if (ifd == null) {
                                        ifd = new BookingDates();
                                    }
                                    return ifd;
                                }


                                /**
                                 * Date content with an optional Time attribute, read and written
                                 * like the TravelDates variant.
                                 */
                                public static class ExpirationDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_newinstance_1_0(ExpirationDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new ExpirationDate();
                                        }
                                        return ifd;
                                    }

                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static ExpirationDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(ExpirationDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ExpirationDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.content(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }

                                /**
                                 * Date content with an optional Time attribute, read and written
                                 * like the TravelDates variant.
                                 */
                                public static class EffectiveDate implements Serializable {
                                    private Date date;
                                    private String time;

                                    public Date getDate() {
                                        return this.date;
                                    }

                                    public void setDate(Date date) {
                                        this.date = date;
                                    }

                                    public String getTime() {
                                        return this.time;
                                    }

                                    public void setTime(String time) {
                                        this.time = time;
                                    }

                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_newinstance_1_0(EffectiveDate ifd,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        if (ifd == null) {
                                            ifd = new EffectiveDate();
                                        }
                                        return ifd;
                                    }

                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        ctx.pushTrackedObject(obj);

                                        // extract Attribute(s)
                                        obj.setTime(ctx.attributeText(null, "Time", null));

                                        ctx.popObject();
                                        return obj;
                                    }


                                    public static EffectiveDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(EffectiveDate obj,
                                        UnmarshallingContext ctx) throws JiBXException {
                                        String tempString;

                                        ctx.pushObject(obj);

                                        // unmarshal element content
                                        tempString = WhitespaceConversions.trim(ctx.parseContentText());
                                        obj.setDate(tempString == null? null : Utility.deserializeSqlDate(tempString));

                                        ctx.popObject();
                                        return obj;
                                    }

                                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output attributes
                                        if (obj.getTime() != null) {
                                            ctx.attribute(0, "Time", obj.getTime());
                                        }

                                        ctx.popObject();
                                    }


                                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(EffectiveDate obj,
                                        MarshallingContext ctx) throws JiBXException {
                                        ctx.pushObject(obj);

                                        // output property text
                                        ctx.content(Utility.serializeSqlDate(obj.getDate()));

                                        ctx.popObject();
                                    }
                                }


                                /**
                                 * EffectiveDate must come before ExpirationDate; a missing child
                                 * is set to null so a reused object keeps no old value.
                                 */
                                public static BookingDates JiBX_binding_FlightPriceRQ_unmarshal_1_0(BookingDates obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                    IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;

                                    ctx.pushTrackedObject(obj);

                                    if (ictx.isAt(null, "EffectiveDate")) {

                                        ctx.parseToStartTag(null, "EffectiveDate");
                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(EffectiveDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getEffectiveDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "EffectiveDate");

                                        obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getEffectiveDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "EffectiveDate");
                                    } else {
                                        obj.setEffectiveDate((EffectiveDate)null);
                                    }

                                    if (ictx.isAt(null, "ExpirationDate")) {

                                        ctx.parseToStartTag(null, "ExpirationDate");
                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(ExpirationDate.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getExpirationDate(), ctx), ctx));

                                        ctx.parsePastStartTag(null, "ExpirationDate");

                                        obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getExpirationDate(), ctx));

                                        ctx.parsePastCurrentEndTag(null, "ExpirationDate");
                                    } else {
                                        obj.setExpirationDate((ExpirationDate)null);
                                    }

                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Writes EffectiveDate first, then ExpirationDate, matching the
                                 * read order; null children are left out.
                                 */
                                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(BookingDates obj,
                                    MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);

                                    // output nested children
                                    if (obj.getEffectiveDate() != null) {
                                        Object fval = obj.getEffectiveDate();
                                        ctx.startTagAttributes(0, "EffectiveDate");
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((EffectiveDate)fval, ctx);
                                        ctx.closeStartContent();
                                        EffectiveDate.JiBX_binding_FlightPriceRQ_marshal_1_0((EffectiveDate)fval, ctx);
                                        ctx.endTag(0, "EffectiveDate");
                                    }
                                    if (obj.getExpirationDate() != null) {
                                        Object fval = obj.getExpirationDate();
                                        ctx.startTagAttributes(0, "ExpirationDate");
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshalAttr_1_0((ExpirationDate)fval, ctx);
                                        ctx.closeStartContent();
                                        ExpirationDate.JiBX_binding_FlightPriceRQ_marshal_1_0((ExpirationDate)fval, ctx);
                                        ctx.endTag(0, "ExpirationDate");
                                    }

                                    ctx.popObject();
                                }
                            }

                        }
					}
                }
            }


        }
    }
    
    /**
     * Holds the services to leave out of pricing. The list starts empty rather than null, so
     * callers can add to it without a null check.
     */
    public static class ExcludedServices implements java.io.Serializable {

        private java.util.List<ExcludedServices.Service> serviceList = new java.util.ArrayList<ExcludedServices.Service>();

        public java.util.List<ExcludedServices.Service> getServiceList() {
            return this.serviceList;
        }

        public void setServiceList(java.util.List<ExcludedServices.Service> serviceList) {
            this.serviceList = serviceList;
        }

        public static class Service implements java.io.Serializable {

            public static class Choice implements java.io.Serializable {

                // -1 while no alternative has been selected yet
                private int choiceSelect = -1;
                private static final int SEGMENT_ID_REF_LIST_CHOICE = 0;
                private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;

                private java.util.List<SegmentIDRef> segmentIDRefList = new java.util.ArrayList<SegmentIDRef>();

                private java.util.List<FlightReferences> flightReferenceList = new java.util.ArrayList<FlightReferences>();

                /**
                 * Locks the first alternative chosen. Setting the same alternative again is
                 * allowed. Setting the other one throws until clearChoiceSelect() resets the
                 * selection to -1.
                 */
                private void setChoiceSelect(int select) {
                    if (this.choiceSelect == -1) {
                        this.choiceSelect = select;
                    } else if (this.choiceSelect != select) {
                        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Resets only the selector. Both lists keep their contents, so clear or replace
                 * the old list before switching alternatives.
                 */
                public void clearChoiceSelect() {
                    choiceSelect = -1;
                }

                public boolean ifSegmentIDRefList() {
                    return (choiceSelect == SEGMENT_ID_REF_LIST_CHOICE);
                }

                public java.util.List<SegmentIDRef> getSegmentIDRefList() {
                    return this.segmentIDRefList;
                }

                public void setSegmentIDRefList(java.util.List<SegmentIDRef> segmentIDRefList) {
                    setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
                    this.segmentIDRefList = segmentIDRefList;
                }

                public boolean ifFlightReferenceList() {
                    return (choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE);
                }

                public java.util.List<FlightReferences> getFlightReferenceList() {
                    return this.flightReferenceList;
                }

                public void setFlightReferenceList(java.util.List<FlightReferences> flightReferenceList) {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    this.flightReferenceList = flightReferenceList;
                }

                /**
                 * Reports whether either alternative starts at the current parse position. The
                 * caller uses this to decide whether a Choice exists at all or stays null.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)
                            || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                }

                public static FlightPriceRQ.ExcludedServices.Service.Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices.Service.Choice object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    if (object == null) {
                        object = new FlightPriceRQ.ExcludedServices.Service.Choice();
                    }
                    return object;
                }

                /**
                 * The segment-reference list is tested first. If both could match at this
                 * position, it wins and the flight-reference branch is not tried. If neither
                 * matches, no setter runs and the selector stays -1.
                 */
                public static FlightPriceRQ.ExcludedServices.Service.Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    // The object is pushed as tracked so JiBX can relate it to the current parse
                    // position. It must be popped before returning, or the context stack stays
                    // unbalanced for the enclosing Service.
                    ctx.pushTrackedObject(object);
                    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                        // The existing list is passed in so it can be reused and filled rather
                        // than replaced. setSegmentIDRefList also locks the selector to this
                        // alternative.
                        object.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)
                                ? null
                                : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getSegmentIDRefList(), ctx), ctx));
                    } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                        object.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)
                                ? null
                                : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getFlightReferenceList(), ctx), ctx));
                    }
                    ctx.popObject();
                    return object;
                }

                /**
                 * Both lists are written whenever they are non-null. Both start as empty lists, so
                 * each one is handed to its writer unless it has been set to null.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(object);
                    java.util.List<SegmentIDRef> segmentIDRefList = object.getSegmentIDRefList();
                    if (segmentIDRefList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(segmentIDRefList, ctx);
                    }
                    java.util.List<FlightReferences> flightReferenceList = object.getFlightReferenceList();
                    if (flightReferenceList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(flightReferenceList, ctx);
                    }
                    ctx.popObject();
                }

            }


            /**
             * Same single-selection rule as Choice, but between one traveler ID reference and a
             * traveler-references element.
             */
            public static class Choice1 implements java.io.Serializable {

                // -1 while no alternative has been selected yet
                private int choice1Select = -1;
                private static final int TRAVELER_ID_REF_CHOICE = 0;
                private static final int TRAVELER_REFERENCES_CHOICE = 1;

                private TravelerIDRef travelerIDRef;

                private TravelerReferences travelerReferences;

                /**
                 * A second, different alternative throws IllegalStateException until
                 * clearChoice1Select() is called. Repeating the current one is accepted.
                 */
                private void setChoice1Select(int select) {
                    if (this.choice1Select == -1) {
                        this.choice1Select = select;
                    } else if (this.choice1Select != select) {
                        throw new IllegalStateException("Need to call clearChoice1Select() before changing existing choice");
                    }
                }

                public void clearChoice1Select() {
                    choice1Select = -1;
                }

                public boolean ifTravelerIDRef() {
                    return (choice1Select == TRAVELER_ID_REF_CHOICE);
                }

                public TravelerIDRef getTravelerIDRef() {
                    return this.travelerIDRef;
                }

                public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
                    setChoice1Select(TRAVELER_ID_REF_CHOICE);
                    this.travelerIDRef = travelerIDRef;
                }

                public boolean ifTravelerReferences() {
                    return (choice1Select == TRAVELER_REFERENCES_CHOICE);
                }

                public TravelerReferences getTravelerReferences() {
                    return this.travelerReferences;
                }

                public void setTravelerReferences(TravelerReferences travelerReferences) {
                    setChoice1Select(TRAVELER_REFERENCES_CHOICE);
                    this.travelerReferences = travelerReferences;
                }

                /**
                 * True when either traveler element comes next. The unmarshallers are looked up by
                 * class name, so renaming or moving TravelerIDRef or TravelerReferences breaks
                 * this lookup.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    return ((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)
                            || ((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx);
                }

                public static FlightPriceRQ.ExcludedServices.Service.Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1 object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    if (object == null) {
                        object = new FlightPriceRQ.ExcludedServices.Service.Choice1();
                    }
                    return object;
                }

                /**
                 * TravelerIDRef is checked before TravelerReferences, so it takes precedence. The
                 * current field value is passed to unmarshal so an existing instance can be
                 * reused.
                 */
                public static FlightPriceRQ.ExcludedServices.Service.Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1 object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushTrackedObject(object);
                    if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                        TravelerIDRef ref;
                        if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                            ref = null;
                        } else {
                            TravelerIDRef travelerIDRef = object.getTravelerIDRef();
                            ref = (TravelerIDRef) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                                    .unmarshal(travelerIDRef, ctx);
                        }
                        object.setTravelerIDRef(ref);
                    } else if (((org.jibx.runtime.IUnmarshallingContext) ctx)
                            .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                        TravelerReferences references;
                        if (!((org.jibx.runtime.IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                            references = null;
                        } else {
                            TravelerReferences travelerReferences = object.getTravelerReferences();
                            references = (TravelerReferences) ((org.jibx.runtime.IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences")
                                    .unmarshal(travelerReferences, ctx);
                        }
                        object.setTravelerReferences(references);
                    }
                    ctx.popObject();
                    return object;
                }

                /**
                 * Each non-null field is written with the marshaller looked up by class name. Null
                 * fields produce no element.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1 object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(object);
                    if (object.getTravelerIDRef() != null) {
                        TravelerIDRef travelerIDRef = object.getTravelerIDRef();
                        ((org.jibx.runtime.IMarshallingContext) ctx)
                                .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                                .marshal(travelerIDRef, ctx);
                    }
                    if (object.getTravelerReferences() != null) {
                        TravelerReferences travelerReferences = object.getTravelerReferences();
                        ((org.jibx.runtime.IMarshallingContext) ctx)
                                .getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences")
                                .marshal(travelerReferences, ctx);
                    }
                    ctx.popObject();
                }

            }


            /**
             * Carries only the optional ID attribute of the empty Diagnostics element.
             */
            public static class Diagnostics implements java.io.Serializable {

                private String ID;

                public String getID() {
                    return this.ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public static Diagnostics JiBX_binding_FlightPriceRQ_newinstance_1_0(Diagnostics object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    if (object == null) {
                        object = new FlightPriceRQ.ExcludedServices.Service.Diagnostics();
                    }
                    return object;
                }

                /**
                 * The three-argument attributeText returns the given default, null, when ID is
                 * absent, so a missing attribute does not fail parsing.
                 */
                public static FlightPriceRQ.ExcludedServices.Service.Diagnostics JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.Diagnostics object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushTrackedObject(object);
                    object.setID(ctx.attributeText((String) null, "ID", null));
                    ctx.popObject();
                    return object;
                }

                /**
                 * ID is written only when set. A Diagnostics with a null ID becomes a bare
                 * element.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.Diagnostics object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(object);
                    if (object.getID() != null) {
                        ctx.attribute(0, "ID", object.getID());
                    }
                    ctx.popObject();
                }

            }


            private FlightPriceRQ.ExcludedServices.Service.Choice choice;

            private FlightPriceRQ.ExcludedServices.Service.Choice1 choice1;

            private String referenceKey;

            private FlightPriceRQ.ExcludedServices.Service.Diagnostics diagnostics;

            private String reasonCode;

            private String subCode;

            private String serviceCode;

            private String fareBrand;

            public FlightPriceRQ.ExcludedServices.Service.Choice getChoice() {
                return this.choice;
            }

            public void setChoice(FlightPriceRQ.ExcludedServices.Service.Choice choice) {
                this.choice = choice;
            }

            public FlightPriceRQ.ExcludedServices.Service.Choice1 getChoice1() {
                return this.choice1;
            }

            public void setChoice1(FlightPriceRQ.ExcludedServices.Service.Choice1 choice1) {
                this.choice1 = choice1;
            }

            public String getReferenceKey() {
                return this.referenceKey;
            }

            public void setReferenceKey(String referenceKey) {
                this.referenceKey = referenceKey;
            }

            public FlightPriceRQ.ExcludedServices.Service.Diagnostics getDiagnostics() {
                return this.diagnostics;
            }

            public void setDiagnostics(FlightPriceRQ.ExcludedServices.Service.Diagnostics diagnostics) {
                this.diagnostics = diagnostics;
            }

            public String getReasonCode() {
                return this.reasonCode;
            }

            public void setReasonCode(String reasonCode) {
                this.reasonCode = reasonCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getFareBrand() {
                return this.fareBrand;
            }

            public void setFareBrand(String fareBrand) {
                this.fareBrand = fareBrand;
            }

            /**
             * Returns the passed object unchanged when there is one. A new Service is created only
             * when none exists yet.
             */
            public static FlightPriceRQ.ExcludedServices.Service JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                if (object == null) {
                    object = new FlightPriceRQ.ExcludedServices.Service();
                }
                return object;
            }

            /**
             * ReasonCode and SubCode use the two-argument attributeText, which has no default, so
             * JiBX rejects a Service element lacking either one. ServiceCode and FareBrand default
             * to null when absent.
             */
            public static FlightPriceRQ.ExcludedServices.Service JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(object);
                object.setReasonCode(ctx.attributeText((String) null, "ReasonCode"));
                object.setSubCode(ctx.attributeText((String) null, "SubCode"));
                object.setServiceCode(ctx.attributeText((String) null, "ServiceCode", null));
                object.setFareBrand(ctx.attributeText((String) null, "FareBrand", null));
                ctx.popObject();
                return object;
            }

            /**
             * Children are read in a fixed order: segment/flight choice, traveler choice,
             * ReferenceKey, Diagnostics. The marshal method below writes the same order, and the
             * two must change together. Each part is optional and is set to null when absent.
             */
            public static FlightPriceRQ.ExcludedServices.Service JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(object);
                // The presence test runs first so an absent choice leaves the field null.
                // Otherwise no Choice object would exist for a missing group.
                object.setChoice(!FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null
                        : FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getChoice(), ctx), ctx));
                object.setChoice1(!FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null
                        : FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getChoice1(), ctx), ctx));
                object.setReferenceKey(ctx.parseElementText((String) null, "ReferenceKey", null));
                // Diagnostics is optional. When it is present, its attributes are read between
                // reaching and passing the start tag, then everything up to its end tag is
                // skipped.
                if (ctx.isAt(null, "Diagnostics")) {
                    ctx.parseToStartTag(null, "Diagnostics");
                    object.setDiagnostics(FlightPriceRQ.ExcludedServices.Service.Diagnostics.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.Diagnostics.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getDiagnostics(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Diagnostics");
                    ctx.parsePastCurrentEndTag(null, "Diagnostics");
                } else { 
                    // Clearing the field here keeps a reused Service from carrying over
                    // Diagnostics from earlier content.
                    object.setDiagnostics((FlightPriceRQ.ExcludedServices.Service.Diagnostics) null);
                }
                ctx.popObject();
                return object;
            }

            /**
             * ReasonCode and SubCode are written unconditionally, matching their required status
             * on read. The optional ServiceCode and FareBrand are written only when non-null.
             */
            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(object);
                ctx.attribute(0, "ReasonCode", object.getReasonCode());
                ctx.attribute(0, "SubCode", object.getSubCode());
                if (object.getServiceCode() != null) {
                    ctx.attribute(0, "ServiceCode", object.getServiceCode());
                }
                if (object.getFareBrand() != null) {
                    ctx.attribute(0, "FareBrand", object.getFareBrand());
                }
                ctx.popObject();
            }

            /**
             * Writes the children in the same order they are read. Null parts are omitted.
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices.Service object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(object);
                FlightPriceRQ.ExcludedServices.Service.Choice choice = object.getChoice();
                if (choice != null) {
                    FlightPriceRQ.ExcludedServices.Service.Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
                }
                FlightPriceRQ.ExcludedServices.Service.Choice1 choice1 = object.getChoice1();
                if (choice1 != null) {
                    FlightPriceRQ.ExcludedServices.Service.Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(choice1, ctx);
                }
                if (object.getReferenceKey() != null) {
                    ctx.element(0, "ReferenceKey", object.getReferenceKey());
                }
                if (object.getDiagnostics() != null) {
                    FlightPriceRQ.ExcludedServices.Service.Diagnostics diagnostics = object.getDiagnostics();
                    // Diagnostics is always emitted as an empty element with attributes only. This
                    // matches the read side, which skips any content.
                    ctx.startTagAttributes(0, "Diagnostics");
                    FlightPriceRQ.ExcludedServices.Service.Diagnostics.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(diagnostics, ctx);
                    ctx.closeStartEmpty();
                }
                ctx.popObject();
            }

        }

        /**
         * The same reuse rule applies as for the nested types: the existing instance is kept and a
         * new one is built only when it is null.
         */
        public static FlightPriceRQ.ExcludedServices JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ExcludedServices object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (object == null) {
                object = new FlightPriceRQ.ExcludedServices();
            }
            return object;
        }

        /**
         * The current service list is handed in so entries are appended to, or replace, the
         * existing list object rather than always a fresh one.
         */
        public static FlightPriceRQ.ExcludedServices JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ExcludedServices object, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(object);
            object.setServiceList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_22(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(object.getServiceList(), ctx), ctx));
            ctx.popObject();
            return object;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ExcludedServices object, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(object);
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_64(object.getServiceList(), ctx);
            ctx.popObject();
        }

    }


    /**
     * Pricing options for the request. Most members are nullable references, where null means the
     * element or attribute is absent. The enums hold the permitted code values for their
     * attributes.
     */
    public static class PricingInfo implements java.io.Serializable {

        public enum BestPricing implements java.io.Serializable {
            Y,
            C,
            N
        }

        public enum Cabin implements java.io.Serializable {
            C,
            F,
            P,
            W,
            Y
        }

        public enum RequestOptions implements java.io.Serializable {
            Y,
            N
        }

        public enum ConnectionSelection implements java.io.Serializable {
            Y,
            N
        }

        private Choice choice;

        private Choice1 choice1;

        private ServicesFilter servicesFilter;

        private Restrictions restrictions;

        /**
         * This is a plain flag rather than an object, so pricing-currency presence is recorded
         * only as true or false, and false is the default.
         */
        private boolean pricingInfoPricingCurrency;

        private PrivateFares privateFares;

        private FareSelection fareSelection;

        private ValidatingCarrier pricingInfoValidatingCarrier;

        private AgencyType agencyType;

        private ReservationsDateTime pricingInfoReservationsDateTime;

        private HistoricPricingDate pricingInfoHistoricPricingDate;

        private AltTicketingDate pricingInfoAltTicketingDate;

        private TaxExemption taxExemption;

        private Commission commission;

        private String pricingInfoFareType;

        private BestPricing pricingInfoBestPricing;

        private Cabin pricingInfoCabin;

        private RequestOptions pricingInfoRequestOptions;

        private ConnectionSelection pricingInfoConnectionSelection;

        private String pricingInfoAutoExchange;

        private String pricingInfoImage;

        public Choice getChoice() {
            return this.choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public Choice1 getChoice1() {
            return this.choice1;
        }

        public void setChoice1(Choice1 choice1) {
            this.choice1 = choice1;
        }

        public ServicesFilter getServicesFilter() {
            return this.servicesFilter;
        }

        public void setServicesFilter(ServicesFilter servicesFilter) {
            this.servicesFilter = servicesFilter;
        }

        public Restrictions getRestrictions() {
            return this.restrictions;
        }

        public void setRestrictions(Restrictions restrictions) {
            this.restrictions = restrictions;
        }

        /**
         * Reports only whether the pricing-currency part was flagged present. It carries no value
         * of its own.
         */
        public boolean ifPricingInfoPricingCurrencyPresent() {
            return this.pricingInfoPricingCurrency;
        }

        /**
         * Set this to true to mark pricing currency as present. It stays false unless set.
         */
        public void flagPricingInfoPricingCurrencyPresent(boolean pricingInfoPricingCurrency) {
            this.pricingInfoPricingCurrency = pricingInfoPricingCurrency;
        }

        public PrivateFares getPrivateFares() {
            return this.privateFares;
        }

        public void setPrivateFares(PrivateFares privateFares) {
            this.privateFares = privateFares;
        }

        public FareSelection getFareSelection() {
            return this.fareSelection;
        }

        public void setFareSelection(FareSelection fareSelection) {
            this.fareSelection = fareSelection;
        }

        public ValidatingCarrier getPricingInfoValidatingCarrier() {
            return this.pricingInfoValidatingCarrier;
        }

		   /**
		    * Set ValidatingCarrier property.
		    * @param validatingCarrier value to assign to property.
		    */
		   public void setPricingInfoValidatingCarrier(ValidatingCarrier
		      validatingCarrier) {
		      this.pricingInfoValidatingCarrier = validatingCarrier;
		   }

		   /**
		    * Get AgencyType property.
		    * @return property value
		    */
		   public AgencyType getAgencyType() {
		      return agencyType;
		   }

		   /**
		    * Set AgencyType property.
		    * @param agencyType value to assign to property.
		    */
		   public void setAgencyType(AgencyType agencyType) {
		      this.agencyType = agencyType;
		   }

		   /**
		    * Get ReservationsDateTime property.
		    * @return property value
		    */
		   public ReservationsDateTime getPricingInfoReservationsDateTime() {
		      return pricingInfoReservationsDateTime;
		   }

		   /**
		    * Set ReservationsDateTime property.
		    * @param pricingInfoReservationsDateTime value to assign to property.
		    */
		   public void setPricingInfoReservationsDateTime(ReservationsDateTime pricingInfoReservationsDateTime) {
		      this.pricingInfoReservationsDateTime = pricingInfoReservationsDateTime;
		   }

		   /**
		    * Get HistoricPricingDate property.
		    * @return property value
		    */
		   public HistoricPricingDate getPricingInfoHistoricPricingDate() {
		      return pricingInfoHistoricPricingDate;
		   }

		   /**
		    * Set HistoricPricingDate property.
		    * @param pricingInfoHistoricPricingDate value to assign to property.
		    */
		   public void setPricingInfoHistoricPricingDate(HistoricPricingDate pricingInfoHistoricPricingDate) {
		      this.pricingInfoHistoricPricingDate = pricingInfoHistoricPricingDate;
		   }

		   /**
		    * Get AltTicketingDate property.
		    * @return property value
		    */
		   public AltTicketingDate getPricingInfoAltTicketingDate() {
		      return pricingInfoAltTicketingDate;
		   }

		   /**
		    * Set AltTicketingDate property.
		    * @param pricingInfoAltTicketingDate value to assign to property.
		    */
		   public void setPricingInfoAltTicketingDate(AltTicketingDate pricingInfoAltTicketingDate) {
		      this.pricingInfoAltTicketingDate = pricingInfoAltTicketingDate;
		   }

		   /**
		    * Get TaxExemption property.
		    * @return property value
		    */
		   public TaxExemption getTaxExemption() {
		      return taxExemption;
		   }

		   /**
		    * Set TaxExemption property.
		    * @param taxExemption value to assign to property.
		    */
		   public void setTaxExemption(TaxExemption taxExemption) {
		      this.taxExemption = taxExemption;
		   }

		   /**
		    * Get Commission property.
		    * @return property value
		    */
		   public Commission getCommission() {
		      return commission;
		   }

		   /**
		    * Set Commission property.
		    * @param commission value to assign to property.
		    */
		   public void setCommission(Commission commission) {
		      this.commission = commission;
		   }

		   /**
		    * Get property FareType from attribute.
		    * @return property value
		    */
		   public String getPricingInfoFareType() {
		      return this.pricingInfoFareType;
		   }

		   /**
		    * Set FareType property.
		    * @param fareType value to assign to property.
		    */
		   public void setPricingInfoFareType(String fareType) {
		      this.pricingInfoFareType = fareType;
		   }

		   /**
		    * Get property BestPricing from attribute.
		    * @return property value
		    */
		   public BestPricing getPricingInfoBestPricing() {
		      return this.pricingInfoBestPricing;
		   }

		   /**
		    * Set BestPricing property.
		    * @param bestPricingField value to assign to property.
		    */
		   public void setPricingInfoBestPricing(BestPricing bestPricingField) {
		      this.pricingInfoBestPricing = bestPricingField;
		   }

		   /**
		    * Get property Cabin from attribute.
		    * @return property value
		    */
		   public Cabin getPricingInfoCabin() {
		      return this.pricingInfoCabin;
		   }

		   /**
		    * Set Cabin property.
		    * @param cabinField value to assign to property.
		    */
		   public void setPricingInfoCabin(Cabin cabinField) {
		      this.pricingInfoCabin = cabinField;
		   }

		   /**
		    * Get property RequestOptions from attribute.
		    * @return property value
		    */
		   public RequestOptions getPricingInfoRequestOptions() {
		      return this.pricingInfoRequestOptions;
		   }

		   /**
		    * Set RequestOptions property.
		    * @param requestOptionsField value to assign to property.
		    */
		   public void setPricingInfoRequestOptions(RequestOptions requestOptionsField) {
		      this.pricingInfoRequestOptions = requestOptionsField;
		   }

		   /**
		    * Get property ConnectionSelection from attribute.
		    * @return property value
		    */
		   public ConnectionSelection getPricingInfoConnectionSelection() {
		      return this.pricingInfoConnectionSelection;
		   }

		   /**
		    * Set ConnectionSelection property.
		    * @param connectionSelectionField value to assign to property.
		    */
		   public void setPricingInfoConnectionSelection(ConnectionSelection connectionSelectionField) {
		      this.pricingInfoConnectionSelection = connectionSelectionField;
		   }

		   /**
		    * Get property AutoExchange from attribute.
		    * @return property value
		    */
		   public String getPricingInfoAutoExchange() {
		      return this.pricingInfoAutoExchange;
		   }

		   /**
		    * Set AutoExchange property.
		    * @param autoExchangeField value to assign to property.
		    */
		   public void setPricingInfoAutoExchange(String autoExchangeField) {
		      this.pricingInfoAutoExchange = autoExchangeField;
		   }

		   /**
		    * Get property Image from attribute.
		    * @return property value
		    */
		   public String getPricingInfoImage() {
		      return this.pricingInfoImage;
		   }

		   /**
		    * Set Image property.
		    * @param imageField value to assign to property.
		    */
		   public void setPricingInfoImage(String imageField) {
		      this.pricingInfoImage = imageField;
		   }

		   /**
		    * Default test method.
		    * @return <code>true</code> if positioned at a PricingInfo element
		    */
		   public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		      // Matches on the local name "PricingInfo" only, with no namespace. The caller uses
		      // this to decide whether the optional element is present.
		      return ((IUnmarshallingContext)ctx).isAt(null, "PricingInfo");
		   }

		   /**
		    * Default factory method.
		    * @return instantiated object
		    */
		   public static PricingInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(PricingInfo obj,
		      UnmarshallingContext ctx) throws JiBXException {
		      // Reuses the instance passed in, if any, so unmarshalling into an existing object
		      // updates it instead of replacing it.
		      if (obj == null) {
		         obj = new PricingInfo();
		      }
		      return obj;
		   }

		   /**
		    * Unmarshal element with attributes and content.
		    */
		   public static PricingInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(PricingInfo obj,
		      UnmarshallingContext ctx) throws JiBXException {
		      // Register this object with the context before any child is read, so nested
		      // unmarshallers can reach their parent. popObject at the end must stay paired with
		      // this push, or every later parse sees the wrong owner.
		      ctx.pushTrackedObject(obj);
		      // Attributes can only be read between parseToStartTag and parsePastStartTag. Every
		      // attribute read must stay inside this window.
		      ctx.parseToStartTag(null, "PricingInfo");
		      // FareType, AutoExchange and Image are stored as raw attribute text, not trimmed or
		      // checked.
		      obj.setPricingInfoFareType(ctx.attributeText(null, "FareType", null));
		      // The text is trimmed first because valueOf needs an exact, case-sensitive match. "
		      // Y " becomes "Y", but "y" or an unknown letter throws IllegalArgumentException. A
		      // missing attribute gives null and leaves the field null.
		      String bestPricing = WhitespaceConversions.trim(ctx.attributeText(null, "BestPricing", null));
		      obj.setPricingInfoBestPricing(bestPricing == null ? null : BestPricing.valueOf(bestPricing));
		      String cabin = WhitespaceConversions.trim(ctx.attributeText(null, "Cabin", null));
		      obj.setPricingInfoCabin(cabin == null ? null : Cabin.valueOf(cabin));
		      String requestOptions = WhitespaceConversions.trim(ctx.attributeText(null, "RequestOptions", null));
		      obj.setPricingInfoRequestOptions(requestOptions == null ? null : RequestOptions.valueOf(requestOptions));
		      String connectionSelection = WhitespaceConversions.trim(ctx.attributeText(null, "ConnectionSelection", null));
		      obj.setPricingInfoConnectionSelection(connectionSelection == null ? null : ConnectionSelection.valueOf(connectionSelection));
		      obj.setPricingInfoAutoExchange(ctx.attributeText(null, "AutoExchange", null));
		      obj.setPricingInfoImage(ctx.attributeText(null, "Image", null));
		      ctx.parsePastStartTag(null, "PricingInfo");
		      // Children are read in one fixed sequence, and the marshal method writes them in the
		      // same order. Keep the two in step when adding or moving an element, or a round trip
		      // will not give the same document back.
		      obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
		      obj.setChoice1(!Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice1(), ctx), ctx));
		      // Here the wrapper tag is consumed, so the ServicesFilter unmarshaller only reads
		      // what is inside it. The marshal side writes the tags itself for the same reason.
		      if (((IUnmarshallingContext)ctx).isAt(null, "ServicesFilter")) {
		         ctx.parsePastStartTag(null, "ServicesFilter"); 
		         obj.setServicesFilter(ServicesFilter.JiBX_binding_FlightPriceRQ_unmarshal_1_0(ServicesFilter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getServicesFilter(), ctx), ctx));
		         ctx.parsePastCurrentEndTag(null, "ServicesFilter"); 
		      } else {
		         // An absent child is set to null explicitly. This clears any value left over when
		         // an existing instance is unmarshalled again.
		         obj.setServicesFilter((ServicesFilter)null);
		      }
		      obj.setRestrictions(!Restrictions.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : Restrictions.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Restrictions.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getRestrictions(), ctx), ctx));
		      // Skips any number of consecutive PricingCurrency elements and throws their content
		      // away. Only presence is kept: the flag is set from the first check alone, so three
		      // PricingCurrency elements give a single true. A later false from the same loop
		      // never clears it.
		      boolean mark = true, look;
		      do {
		         look = ((IUnmarshallingContext)ctx).isAt(null, "PricingCurrency");
		         if (mark) {
		            obj.flagPricingInfoPricingCurrencyPresent(look);
		         }
		         if (look) {
		            ctx.parsePastElement(null, "PricingCurrency");
		            mark = false;   // flag only on the first check
		         }
		      } while (look);
		      obj.setPrivateFares(!PrivateFares.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : PrivateFares.JiBX_binding_FlightPriceRQ_unmarshal_1_0(PrivateFares.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getPrivateFares(), ctx), ctx));
		      if (((IUnmarshallingContext)ctx).isAt(null, "FareSelection")) {
		         ctx.parsePastStartTag(null, "FareSelection"); 
		         obj.setFareSelection(FareSelection.JiBX_binding_FlightPriceRQ_unmarshal_1_0(FareSelection.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFareSelection(), ctx), ctx));
		         ctx.parsePastCurrentEndTag(null, "FareSelection"); 
		      } else {
		         obj.setFareSelection((FareSelection)null);
		      }
		      // The four CommonTypes fields go through unmarshallers looked up by class name. The
		      // string must match the name under which the binding registered the mapping.
		      obj.setPricingInfoValidatingCarrier(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").isPresent(ctx) ?
		         null : ((ValidatingCarrier)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")).unmarshal(obj.getPricingInfoValidatingCarrier(), ctx)));
		      obj.setAgencyType(!AgencyType.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ?
		         null : AgencyType.JiBX_binding_FlightPriceRQ_unmarshal_1_0(AgencyType.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAgencyType(), ctx), ctx));
		      obj.setPricingInfoReservationsDateTime(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").isPresent(ctx) ?
		         null : ((ReservationsDateTime)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime")).unmarshal(obj.getPricingInfoReservationsDateTime(), ctx)));
		      obj.setPricingInfoHistoricPricingDate(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate").isPresent(ctx) ?
		         null : ((HistoricPricingDate)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate")).unmarshal(obj.getPricingInfoHistoricPricingDate(), ctx)));
		      obj.setPricingInfoAltTicketingDate(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate").isPresent(ctx) ?
		         null : ((AltTicketingDate)(((IUnmarshallingContext)ctx).
		        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate")).unmarshal(obj.getPricingInfoAltTicketingDate(), ctx)));
		      // TaxExemption is filled in two passes on one instance. Attributes are read while
		      // still on the start tag, then the content after it. The second call gets the object
		      // that the first pass stored.
		      if (((IUnmarshallingContext)ctx).isAt(null, "TaxExemption")) {
		         ctx.parseToStartTag(null, "TaxExemption");
		         obj.setTaxExemption(TaxExemption.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TaxExemption.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTaxExemption(), ctx), ctx));
		         ctx.parsePastStartTag(null, "TaxExemption"); 
		         obj.setTaxExemption(TaxExemption.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getTaxExemption(), ctx));
		         ctx.parsePastCurrentEndTag(null, "TaxExemption"); 
		      } else {
		         obj.setTaxExemption((TaxExemption)null);
		      }
		      // Commission carries attributes only. Any content is not bound, and the parser moves
		      // straight to its end tag.
		      if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
		         ctx.parseToStartTag(null, "Commission");
		         obj.setCommission(Commission.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Commission.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCommission(), ctx), ctx));
		         ctx.parsePastStartTag(null, "Commission"); 
		         ctx.parsePastCurrentEndTag(null, "Commission"); 
		      } else {
		         obj.setCommission((Commission)null);
		      }
		      // Requires that every child has been consumed. Anything left unmatched inside
		      // PricingInfo makes this end-tag step fail.
		      ctx.parsePastCurrentEndTag(null, "PricingInfo");
		      ctx.popObject();
		      return obj;
		   }

		   /**
		    * Marshal element with attributes and content.
		    */
		   public static void JiBX_binding_FlightPriceRQ_marshal_1_0(PricingInfo obj,
		      MarshallingContext ctx) throws JiBXException {
		      ctx.pushObject(obj);
		      // Attributes are written only while the start tag is open. A null value means the
		      // attribute is left out, not written as empty.
		      ctx.startTagAttributes(0, "PricingInfo");
		      if (obj.getPricingInfoFareType() != null) {
		         ctx.attribute(0, "FareType", obj.getPricingInfoFareType());
		      }
		      if (obj.getPricingInfoBestPricing() != null) {
		         // name() mirrors the valueOf used on read, so any constant written here parses
		         // back to the same constant.
		         ctx.attribute(0, "BestPricing", obj.getPricingInfoBestPricing().name());
		      }
		      if (obj.getPricingInfoCabin() != null) {
		         ctx.attribute(0, "Cabin", obj.getPricingInfoCabin().name());
		      }
		      if (obj.getPricingInfoRequestOptions() != null) {
		         ctx.attribute(0, "RequestOptions", obj.getPricingInfoRequestOptions().name());
		      }
		      if (obj.getPricingInfoConnectionSelection() != null) {
		         ctx.attribute(0, "ConnectionSelection", obj.getPricingInfoConnectionSelection().name());
		      }
		      if (obj.getPricingInfoAutoExchange()!= null) {
		         ctx.attribute(0, "AutoExchange", obj.getPricingInfoAutoExchange());
		      }
		      if (obj.getPricingInfoImage() != null) {
		         ctx.attribute(0, "Image", obj.getPricingInfoImage());
		      }
		      // Ends the attribute list. No attribute may be written after this point.
		      ctx.closeStartContent();
		      if (obj.getChoice() != null) {
		         Choice _fld1 = obj.getChoice();
		         Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getChoice1() != null) {
		         Choice1 _fld1 = obj.getChoice1();
		         Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getServicesFilter() != null) {
		         ServicesFilter _fld1 = obj.getServicesFilter();
		         ctx.startTag(0, "ServicesFilter");
		         ServicesFilter.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		         ctx.endTag(0, "ServicesFilter");
		      }   // close conditional on null object test
		      if (obj.getRestrictions() != null) {
		         Restrictions _fld1 = obj.getRestrictions();
		         Restrictions.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      // Written as one empty element however many were read, because only the presence
		      // flag survives unmarshalling.
		      if (obj.ifPricingInfoPricingCurrencyPresent()) {
		         ctx.startTagAttributes(0, "PricingCurrency").closeStartEmpty();
		      }
		      if (obj.getPrivateFares() != null) {
		         PrivateFares _fld1 = obj.getPrivateFares();
		         PrivateFares.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getFareSelection() != null) {
		         FareSelection _fld1 = obj.getFareSelection();
		         ctx.startTag(0, "FareSelection");
		         FareSelection.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		         ctx.endTag(0, "FareSelection");
		      }   // close conditional on null object test
		      if (obj.getPricingInfoValidatingCarrier() != null) {
		         ValidatingCarrier _fld1 = obj.getPricingInfoValidatingCarrier();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getAgencyType() != null) {
		         AgencyType _fld1 = obj.getAgencyType();
		         AgencyType.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		      }
		      if (obj.getPricingInfoReservationsDateTime() != null) {
		         ReservationsDateTime _fld1 = obj.getPricingInfoReservationsDateTime();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getPricingInfoHistoricPricingDate() != null) {
		         HistoricPricingDate _fld1 = obj.getPricingInfoHistoricPricingDate();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getPricingInfoAltTicketingDate() != null) {
		         AltTicketingDate _fld1 = obj.getPricingInfoAltTicketingDate();
		         ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate").marshal(_fld1, ctx);
		      }   // close conditional on null object test
		      if (obj.getTaxExemption() != null) {
		         TaxExemption _fld1 = obj.getTaxExemption();
		         // Opens the tag, writes the attributes, closes the start tag and only then writes
		         // the content. This mirrors the two-pass read.
		         ctx.startTagAttributes(0, "TaxExemption");
		         TaxExemption.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(_fld1, ctx);
		         ctx.closeStartContent();
		         TaxExemption.JiBX_binding_FlightPriceRQ_marshal_1_0(_fld1, ctx);
		         ctx.endTag(0, "TaxExemption");
		      }   // close conditional on null object test
		      if (obj.getCommission() != null) {
		         Commission _fld1 = obj.getCommission();
		         ctx.startTagAttributes(0, "Commission");
		         Commission.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(_fld1, ctx);
		         // Commission is written as an empty element, matching the read side that ignores
		         // any content.
		         ctx.closeStartEmpty();
		      }   // close conditional on null object test
		      // Closes PricingInfo. It must stay paired with the pushObject above through
		      // popObject.
		      ctx.endTag(0, "PricingInfo");
		      ctx.popObject();
		   }

		public static class Choice implements Serializable {
		
			private String segmentIDRefString;
			private java.math.BigInteger segmentIDRefPriceClassCode;
			private String segmentIDRefRefType;
			private String segmentIDRefOFFPoint;
			private String segmentIDRefPriceClassName;
			private String segmentIDRefONPoint;
			/**
			 * -1 means no branch chosen yet. 0 and 1 match SEGMENT_ID_REF_CHOICE and
			 * FLIGHT_REFERENCE_LIST_CHOICE. Both if... tests return false while it is -1.
			 */
			private int choiceSelect = -1;
			private java.util.List<FlightReferences> flightReferenceList;
		
			/**
			 * The list starts empty, not null, so getFlightReferenceList() can be used before any
			 * setter. Creating it does not select a choice.
			 */
			public Choice() {
				
				flightReferenceList = new ArrayList<FlightReferences>();
			}
		
			private static final int SEGMENT_ID_REF_CHOICE = 0;
			private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
		
			/**
			 * Lets each branch be set any number of times, but blocks a switch to the other branch
			 * until clearChoiceSelect() resets to -1. Setting the same branch again is allowed.
			 */
			private void setChoiceSelect(int select) {
				
				if (choiceSelect == -1) {
					choiceSelect = select;
				} else if (choiceSelect != select) {
					throw new IllegalStateException
						("Need to call clearChoiceSelect() before changing existing choice");
				}
			}
		
			public void clearChoiceSelect() {
				
				choiceSelect = -1;
			}
			
			public boolean ifSegmentIDRef() {
				
				return choiceSelect == SEGMENT_ID_REF_CHOICE;
			}
			
			public java.lang.String getSegmentIDRefString() {
				
				return this.segmentIDRefString;
			}
			
			public void setSegmentIDRefString(java.lang.String segmentIDRefString) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefString = segmentIDRefString;
			}
			
			public java.lang.String getSegmentIDRefONPoint() {
				
				return this.segmentIDRefONPoint;
			}
			
			public void setSegmentIDRefONPoint(java.lang.String segmentIDRefONPoint) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefONPoint = segmentIDRefONPoint;
			}
			
			public java.lang.String getSegmentIDRefOFFPoint() {
				
				return this.segmentIDRefOFFPoint;
			}
			
			public void setSegmentIDRefOFFPoint(java.lang.String segmentIDRefOFFPoint) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefOFFPoint = segmentIDRefOFFPoint;
			}
			
			public java.lang.String getSegmentIDRefRefType() {
				
				return this.segmentIDRefRefType;
			}
			
			public void setSegmentIDRefRefType(java.lang.String segmentIDRefRefType) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefRefType = segmentIDRefRefType;
			}
			
			public java.math.BigInteger getSegmentIDRefPriceClassCode() {
				
				return this.segmentIDRefPriceClassCode;
			}
			
			public void setSegmentIDRefPriceClassCode(java.math.BigInteger segmentIDRefPriceClassCode) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefPriceClassCode = segmentIDRefPriceClassCode;
			}
			
			public java.lang.String getSegmentIDRefPriceClassName() {
				
				return this.segmentIDRefPriceClassName;
			}
			
			public void setSegmentIDRefPriceClassName(java.lang.String segmentIDRefPriceClassName) {
				
				setChoiceSelect(SEGMENT_ID_REF_CHOICE);
				this.segmentIDRefPriceClassName = segmentIDRefPriceClassName;
			}
			
			public boolean ifFlightReferenceList() {
				
				return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
			}
			
			public java.util.List<FlightReferences> getFlightReferenceList() {
				
				return this.flightReferenceList;
			}
			
			public void setFlightReferenceList(java.util.List<FlightReferences> flightReferenceList) {
				
				setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
				this.flightReferenceList = flightReferenceList;
			}
			
			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
			 throws JiBXException {
			
				// True when either branch can start here, so an absent choice gives false and
				// unmarshalling is skipped.
				return ctx.isAt(null, "SegmentIDRef") || 
					JiBX_binding_FlightPriceRQMungeAdapter
						.JiBX_binding_FlightPriceRQ_test_1_12(ctx)
				;
			}
			
			/**
			 * A null obj gets a new instance. An existing obj is filled in as it is.
			 */
			public static FlightPriceRQ.PricingInfo.Choice JiBX_binding_FlightPriceRQ_newinstance_1_0
			 (FlightPriceRQ.PricingInfo.Choice obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				if (obj == null) {
					obj = new FlightPriceRQ.PricingInfo.Choice();
				}
				return obj;
			}
			
			/**
			 * Sets choiceSelect through the setters, so obj should be fresh or cleared, or a
			 * different branch will throw.
			 */
			public static FlightPriceRQ.PricingInfo.Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0
			 (FlightPriceRQ.PricingInfo.Choice obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushTrackedObject(obj);
				// SegmentIDRef wins over the flight reference list: if both could match, only
				// SegmentIDRef is read. The two branches are exclusive, which keeps each setter
				// from tripping setChoiceSelect with a second, different choice.
				if (ctx.isAt(null, "SegmentIDRef")) {
					if (ctx.isAt(null, "SegmentIDRef")) {
						ctx.parseToStartTag(null, "SegmentIDRef");
						// Every attribute setter below marks the SEGMENT_ID_REF choice, even when
						// the attribute is missing and its value is null. Reading a SegmentIDRef
						// element therefore always selects this branch.
						obj.setSegmentIDRefONPoint(ctx.attributeText(null, "ONPoint", null));
						obj.setSegmentIDRefOFFPoint(ctx.attributeText(null, "OFFPoint", null));
						obj.setSegmentIDRefRefType(ctx.attributeText(null, "RefType", null));
						// The trim runs before the null check, so the check must also cover an
						// attribute that is missing.
						String priceClassCodeText = WhitespaceConversions.trim(ctx.attributeText(null, "PriceClassCode", null));
						// An absent PriceClassCode attribute stays null. A present value is
						// trimmed first, so surrounding spaces are accepted, but any non-numeric
						// text makes BigInteger throw NumberFormatException instead of a
						// JiBXException.
						obj.setSegmentIDRefPriceClassCode(priceClassCodeText == null ? null : new BigInteger(priceClassCodeText));
						obj.setSegmentIDRefPriceClassName(ctx.attributeText(null, "PriceClassName", null));
						ctx.parsePastStartTag(null, "SegmentIDRef");
						obj.setSegmentIDRefString(ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
					}
				} else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
					// Only runs when SegmentIDRef is absent. The inner re-test of test_1_12 always
					// holds here because the outer branch just checked it, so the null arm is
					// never taken. The existing list from the getter is passed in to be filled, so
					// a list the caller set before unmarshalling is reused and not replaced.
					obj.setFlightReferenceList((java.util.List<FlightReferences>)(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx)));
				}
				ctx.popObject();
				return obj;
			}
			
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				FlightPriceRQ.PricingInfo.Choice obj, MarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushObject(obj);
				if (obj.ifSegmentIDRef()) {
					// Nothing is written for this element unless SegmentIDRef was chosen.
					MarshallingContext mctx = ctx.startTagAttributes(0, "SegmentIDRef");
					if (obj.getSegmentIDRefONPoint() != null) {
						mctx = mctx.attribute(0, "ONPoint", obj.getSegmentIDRefONPoint());
					}
					if (obj.getSegmentIDRefOFFPoint() != null) {
						mctx = mctx.attribute(0, "OFFPoint", obj.getSegmentIDRefOFFPoint());
					}
					if (obj.getSegmentIDRefRefType() != null) {
						mctx = mctx.attribute(0, "RefType", obj.getSegmentIDRefRefType());
					}
					if (obj.getSegmentIDRefPriceClassCode() != null) {
						mctx = mctx.attribute(0, "PriceClassCode",
							obj.getSegmentIDRefPriceClassCode().toString());
					}
					if (obj.getSegmentIDRefPriceClassName() != null) {
						mctx = mctx.attribute(0, "PriceClassName", obj.getSegmentIDRefPriceClassName());
					}
					// The text content is written after all attributes, and only after the start
					// tag is closed. Null attributes are left out of the output.
					mctx.closeStartContent().content(obj.getSegmentIDRefString())
						.endTag(0, "SegmentIDRef");
				}
				// This step does not depend on choiceSelect. The constructor gives
				// flightReferenceList a non-null empty list, so unless a caller sets it to null,
				// the list adapter is always called, even when SegmentIDRef was written. Whatever
				// marshal_1_55 does with an empty list decides the output in that case.
				List<FlightReferences> flightReferenceListCopy = obj.getFlightReferenceList();
				if (flightReferenceListCopy != null) {	 
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55
						(flightReferenceListCopy, ctx);
				}			
				ctx.popObject();
			}
		
		}
		public static class Choice1 implements Serializable {
		
			private java.util.List<ServiceIDRef> serviceIDRefList;
			/**
			 * Same rule as choiceSelect: -1 is unset, 0 means the ServiceIDRef list, 1 means the
			 * ServiceReferences list.
			 */
			private int choice1Select = -1;
			private java.util.List<ServiceReferences> serviceReferenceList;
		
			/**
			 * Both lists start empty and non-null. Neither one is selected until its setter is
			 * called.
			 */
			public Choice1() {
				
				serviceIDRefList = new ArrayList<ServiceIDRef>();
				serviceReferenceList = new ArrayList<ServiceReferences>();
			}
		
			private static final int SERVICE_ID_REF_LIST_CHOICE = 0;
			private static final int SERVICE_REFERENCE_LIST_CHOICE = 1;
		
			/**
			 * Any number of calls on the same branch succeed, but switching branches throws
			 * IllegalStateException unless clearChoice1Select() is called first.
			 */
			private void setChoice1Select(int select) {
				
				if (choice1Select == -1) {
					choice1Select = select;
				} else if (choice1Select != select) {
					throw new IllegalStateException
						("Need to call clearChoice1Select() before changing existing choice");
				}
			}
		
			public void clearChoice1Select() {
				
				choice1Select = -1;
			}
			
			public boolean ifServiceIDRefList() {
				
				return choice1Select == SERVICE_ID_REF_LIST_CHOICE;
			}
			
			public java.util.List<ServiceIDRef> getServiceIDRefList() {
				
				return this.serviceIDRefList;
			}
			
			public void setServiceIDRefList(java.util.List<ServiceIDRef> serviceIDRefList) {
				
				setChoice1Select(SERVICE_ID_REF_LIST_CHOICE);
				this.serviceIDRefList = serviceIDRefList;
			}
			
			public boolean ifServiceReferenceList() {
				
				return choice1Select == SERVICE_REFERENCE_LIST_CHOICE;
			}
			
			public java.util.List<ServiceReferences> getServiceReferenceList() {
				
				return this.serviceReferenceList;
			}
			
			public void setServiceReferenceList(java.util.List<ServiceReferences> serviceReferenceList) {
				
				setChoice1Select(SERVICE_REFERENCE_LIST_CHOICE);
				this.serviceReferenceList = serviceReferenceList;
			}
			
			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
			 throws JiBXException {
			
				return JiBX_binding_FlightPriceRQMungeAdapter
						.JiBX_binding_FlightPriceRQ_test_1_23(ctx) || 
					JiBX_binding_FlightPriceRQMungeAdapter
						.JiBX_binding_FlightPriceRQ_test_1_24(ctx)
				;
			}
			
			public static FlightPriceRQ.PricingInfo.Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0
			 (FlightPriceRQ.PricingInfo.Choice1 obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				if (obj == null) {
					obj = new FlightPriceRQ.PricingInfo.Choice1();
				}
				return obj;
			}
			
			public static FlightPriceRQ.PricingInfo.Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0
			 (FlightPriceRQ.PricingInfo.Choice1 obj, UnmarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushTrackedObject(obj);
				// The ServiceIDRef list is tested first and wins over ServiceReferences when both
				// could match.
				if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_23(ctx)) {
					// The null arm cannot be taken, because the outer test has just passed. The
					// current list is reused as the target to fill.
					obj.setServiceIDRefList((java.util.List<ServiceIDRef>)(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_23(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_24(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getServiceIDRefList(), ctx), ctx)));
				} else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_24(ctx)) {
					obj.setServiceReferenceList((java.util.List<ServiceReferences>)(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_24(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_25(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getServiceReferenceList(), ctx), ctx)));
				}
				ctx.popObject();
				return obj;
			}
			
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				FlightPriceRQ.PricingInfo.Choice1 obj, MarshallingContext ctx)
			 throws JiBXException {
			
				ctx.pushObject(obj);
				// Both lists are handed to their adapters without checking choice1Select. Each
				// starts as a non-null empty list from the constructor, so both are normally
				// passed through, whatever the selection.
				List<ServiceIDRef> serviceIDRefListCopy = obj.getServiceIDRefList();
				if (serviceIDRefListCopy != null) {	 
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_65
						(serviceIDRefListCopy, ctx);
				}
				List<ServiceReferences> serviceReferenceListCopy = obj.getServiceReferenceList();
				if (serviceReferenceListCopy != null) {	 
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_66
						(serviceReferenceListCopy, ctx);
				}			
				ctx.popObject();
			}
			
			public static class ServiceIDRef implements Serializable {
			
				private String serviceIDRefString;
				private String serviceIDRefRefType;
			
				public ServiceIDRef() {
					
				}
			
				public java.lang.String getServiceIDRefString() {
					
					return this.serviceIDRefString;
				}
				
				public void setServiceIDRefString(java.lang.String serviceIDRefString) {
					
					this.serviceIDRefString = serviceIDRefString;
				}
				
				public java.lang.String getServiceIDRefRefType() {
					
					return this.serviceIDRefRefType;
				}
				
				public void setServiceIDRefRefType(java.lang.String serviceIDRefRefType) {
					
					this.serviceIDRefRefType = serviceIDRefRefType;
				}
				
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
				 throws JiBXException {
				
					return ctx.isAt(null, "ServiceIDRef");
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef JiBX_binding_FlightPriceRQ_newinstance_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					if (obj == null) {
						obj = new FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef();
					}
					return obj;
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef JiBX_binding_FlightPriceRQ_unmarshal_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushTrackedObject(obj);
					// RefType must be read while the parser is on the start tag, before it moves
					// past it to the content text.
					ctx.parseToStartTag(null, "ServiceIDRef");
					obj.setServiceIDRefRefType(ctx.attributeText(null, "RefType", null));
					ctx.parsePastStartTag(null, "ServiceIDRef");
					obj.setServiceIDRefString(ctx.parseContentText());
					ctx.parsePastCurrentEndTag(null, "ServiceIDRef");
					ctx.popObject();
					return obj;
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef obj, MarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushObject(obj);
					MarshallingContext mctx = ctx.startTagAttributes(0, "ServiceIDRef");
					if (obj.getServiceIDRefRefType() != null) {
						mctx = mctx.attribute(0, "RefType", obj.getServiceIDRefRefType());
					}
					mctx.closeStartContent().content(obj.getServiceIDRefString())
						.endTag(0, "ServiceIDRef");
					ctx.popObject();
				}
			
			}
			public static class ServiceReferences implements Serializable {
			
				private PriceRefKey serviceReferencesPriceRefKey;
				private String serviceReferencesServiceCode;
				private String serviceReferencesServiceType;
				private String serviceReferencesSubCode;
			
				public ServiceReferences() {
					
				}
			
				public com.evtavan.farelogix.ws.CommonTypes.PriceRefKey getServiceReferencesPriceRefKey() {
					
					return this.serviceReferencesPriceRefKey;
				}
				
				public void setServiceReferencesPriceRefKey(com.evtavan.farelogix.ws.CommonTypes.PriceRefKey serviceReferencesPriceRefKey) {
					
					this.serviceReferencesPriceRefKey = serviceReferencesPriceRefKey;
				}
				
				public java.lang.String getServiceReferencesServiceType() {
					
					return this.serviceReferencesServiceType;
				}
				
				public void setServiceReferencesServiceType(java.lang.String serviceReferencesServiceType) {
					
					this.serviceReferencesServiceType = serviceReferencesServiceType;
				}
				
				public java.lang.String getServiceReferencesServiceCode() {
					
					return this.serviceReferencesServiceCode;
				}
				
				public void setServiceReferencesServiceCode(java.lang.String serviceReferencesServiceCode) {
					
					this.serviceReferencesServiceCode = serviceReferencesServiceCode;
				}
				
				public java.lang.String getServiceReferencesSubCode() {
					
					return this.serviceReferencesSubCode;
				}
				
				public void setServiceReferencesSubCode(java.lang.String serviceReferencesSubCode) {
					
					this.serviceReferencesSubCode = serviceReferencesSubCode;
				}
				
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
				 throws JiBXException {
				
					return ctx.isAt(null, "ServiceReferences");
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceReferences JiBX_binding_FlightPriceRQ_newinstance_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceReferences obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					if (obj == null) {
						obj = new FlightPriceRQ.PricingInfo.Choice1.ServiceReferences();
					}
					return obj;
				}
				
				public static FlightPriceRQ.PricingInfo.Choice1.ServiceReferences JiBX_binding_FlightPriceRQ_unmarshal_1_0
				 (FlightPriceRQ.PricingInfo.Choice1.ServiceReferences obj, UnmarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushTrackedObject(obj);
					// The attributes are read before moving past the start tag. The nested key is
					// read after that.
					ctx.parseToStartTag(null, "ServiceReferences");
					obj.setServiceReferencesServiceType(ctx.attributeText(null, "ServiceType", null));
					obj.setServiceReferencesServiceCode(ctx.attributeText(null, "ServiceCode", null));
					obj.setServiceReferencesSubCode(ctx.attributeText(null, "SubCode", null));
					ctx.parsePastStartTag(null, "ServiceReferences");
					// PriceRefKey is optional. When the unmarshaller finds no such element, the
					// key is set to null, and any earlier value is dropped.
					PriceRefKey valueservicereferencespricerefkey = 
						(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").isPresent(ctx) ? null : 
						(PriceRefKey)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey")
							.unmarshal(obj.getServiceReferencesPriceRefKey(), ctx))
					;
					obj.setServiceReferencesPriceRefKey(valueservicereferencespricerefkey);
					ctx.parsePastCurrentEndTag(null, "ServiceReferences");
					ctx.popObject();
					return obj;
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					FlightPriceRQ.PricingInfo.Choice1.ServiceReferences obj, MarshallingContext ctx)
				 throws JiBXException {
				
					ctx.pushObject(obj);
					MarshallingContext mctx = ctx.startTagAttributes(0, "ServiceReferences");
					if (obj.getServiceReferencesServiceType() != null) {
						mctx = mctx.attribute(0, "ServiceType", obj.getServiceReferencesServiceType());
					}
					if (obj.getServiceReferencesServiceCode() != null) {
						mctx = mctx.attribute(0, "ServiceCode", obj.getServiceReferencesServiceCode());
					}
					if (obj.getServiceReferencesSubCode() != null) {
						mctx = mctx.attribute(0, "SubCode", obj.getServiceReferencesSubCode());
					}
					// The start tag must be closed before the nested PriceRefKey is written
					// through ctx. The element is then ended through the same mctx.
					mctx = mctx.closeStartContent();
					// A null key leaves the element with attributes only and no child.
					if (obj.getServiceReferencesPriceRefKey() != null) {
						ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey")
							.marshal(obj.getServiceReferencesPriceRefKey(), ctx);
					}
					mctx.endTag(0, "ServiceReferences");
					ctx.popObject();
				}
			
			}
		
		}

        public static class ServicesFilter implements Serializable {

            private List<Attributes> attributeList = new ArrayList<>();

            public List<Attributes> getAttributeList() {
                return attributeList;
            }

            public void setAttributeList(List<Attributes> attributeList) {
                this.attributeList = attributeList;
            }

            /**
             * An existing instance is reused and filled in place, so unmarshalling into a prebuilt
             * object keeps whatever that object was built with. A new one is created only when
             * none is given.
             */
            public static ServicesFilter JiBX_binding_FlightPriceRQ_newinstance_1_0(
                    ServicesFilter instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    return new ServicesFilter();
                }
                return instance;
            }

            public static ServicesFilter JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                    ServicesFilter instance, UnmarshallingContext ctx) throws JiBXException {
                // Each pushTrackedObject is paired with popObject before returning, keeping the
                // context's object stack balanced for the caller.
                ctx.pushTrackedObject(instance);
                // A missing Attributes sequence sets the list to null instead of leaving it empty.
                // Marshalling then writes nothing for it.
                instance.setAttributeList(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_25(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_27(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                                instance.getAttributeList(), ctx), ctx) : null);
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ServicesFilter instance,
                                                                      MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                List list = instance.getAttributeList();
                if (list != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_68(list, ctx);
                }
                ctx.popObject();
            }

            public static class Attributes implements Serializable {

                private String group;
                private List<SubGroup> subGroupList = new ArrayList<>();

                public String getGroup() {
                    return group;
                }

                public void setGroup(String group) {
                    this.group = group;
                }

                public List<SubGroup> getSubGroupList() {
                    return subGroupList;
                }

                public void setSubGroupList(List<SubGroup> subGroupList) {
                    this.subGroupList = subGroupList;
                }

                public static Attributes JiBX_binding_FlightPriceRQ_newinstance_1_0(
                        Attributes instance, UnmarshallingContext ctx) throws JiBXException {
                    if (instance == null) {
                        return new Attributes();
                    }
                    return instance;
                }

                public static Attributes JiBX_binding_FlightPriceRQ_unmarshal_1_0(Attributes instance,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // Group is a wrapper element holding a single Code child. The group value is
                    // that Code text, not an attribute of Group.
                    ctx.parsePastStartTag(null, "Group");
                    // parseElementText requires the Code element to be present. The text is stored
                    // as read, without trimming.
                    instance.setGroup(ctx.parseElementText(null, "Code"));
                    ctx.parsePastCurrentEndTag(null, "Group");
                    // Sub-group codes follow the Group wrapper directly as siblings. When none are
                    // present, the list becomes null.
                    instance.setSubGroupList(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_26(ctx) ?
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_26(
                                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                    (instance.getSubGroupList(), ctx), ctx) : null);
                    ctx.popObject();
                    return instance;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Attributes instance,
                                                                          MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // Group and its Code child are always written, even when the group is null.
                    // Only the sub-group list is optional.
                    ctx.startTag(0, "Group").element(0, "Code", instance.getGroup()).endTag(0, "Group");
                    List list = instance.getSubGroupList();
                    if (list != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_67(list, ctx);
                    }
                    ctx.popObject();
                }

                public static class SubGroup implements Serializable {

                    private String code;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public static SubGroup JiBX_binding_FlightPriceRQ_newinstance_1_0(SubGroup instance,
                                                                                      UnmarshallingContext ctx) throws JiBXException {
                        if (instance == null) {
                            return new SubGroup();
                        }
                        return instance;
                    }

                    public static SubGroup JiBX_binding_FlightPriceRQ_unmarshal_1_0(SubGroup instance,
                                                                                    UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(instance);
                        // A SubGroup is just one Code element, with no wrapper of its own.
                        instance.setCode(ctx.parseElementText(null, "Code"));
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(SubGroup instance,
                                                                              MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(instance);
                        ctx.element(0, "Code", instance.getCode());
                        ctx.popObject();
                    }
                }
            }
        }

        /**
         * Holds four optional Y/N flags that map to attributes of a single empty Restrictions
         * element.
         */
        public static class Restrictions implements Serializable {

            private MinimumStay restrictionsMinimumStay;
            private MaximumStay restrictionsMaximumStay;
            private Advance restrictionsAdvance;
            private Penalty restrictionsPenalty;

            public MinimumStay getRestrictionsMinimumStay() {
                return restrictionsMinimumStay;
            }

            public void setRestrictionsMinimumStay(MinimumStay restrictionsMinimumStay) {
                this.restrictionsMinimumStay = restrictionsMinimumStay;
            }

            public MaximumStay getRestrictionsMaximumStay() {
                return restrictionsMaximumStay;
            }

            public void setRestrictionsMaximumStay(MaximumStay restrictionsMaximumStay) {
                this.restrictionsMaximumStay = restrictionsMaximumStay;
            }

            public Advance getRestrictionsAdvance() {
                return restrictionsAdvance;
            }

            public void setRestrictionsAdvance(Advance restrictionsAdvance) {
                this.restrictionsAdvance = restrictionsAdvance;
            }

            public Penalty getRestrictionsPenalty() {
                return restrictionsPenalty;
            }

            public void setRestrictionsPenalty(Penalty restrictionsPenalty) {
                this.restrictionsPenalty = restrictionsPenalty;
            }

            /**
             * This presence test lets a caller treat Restrictions as optional by checking for it
             * before calling unmarshal.
             */
            public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ((IUnmarshallingContext) ctx).isAt(null, "Restrictions");
            }

            public static Restrictions JiBX_binding_FlightPriceRQ_newinstance_1_0(Restrictions instance,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    return new Restrictions();
                }
                return instance;
            }

            public static Restrictions JiBX_binding_FlightPriceRQ_unmarshal_1_0(Restrictions instance,
                                                                                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                ctx.parseToStartTag(null, "Restrictions");
                // All four attributes are read while the parser still sits on the Restrictions
                // start tag; they must be read before parsePastStartTag moves past it. Trimming
                // first lets " Y " parse as Y. A missing attribute gives null, so the field stays
                // unset.
                String value = WhitespaceConversions.trim(ctx.attributeText(null, "MinimumStay", null));
                instance.setRestrictionsMinimumStay(value != null ? MinimumStay.valueOf(value) : null);
                value = WhitespaceConversions.trim(ctx.attributeText(null, "MaximumStay", null));
                instance.setRestrictionsMaximumStay(value != null ? MaximumStay.valueOf(value) : null);
                value = WhitespaceConversions.trim(ctx.attributeText(null, "Advance", null));
                instance.setRestrictionsAdvance(value != null ? Advance.valueOf(value) : null);
                // valueOf is case-sensitive and accepts only the constant names, so any value
                // other than Y or N after trimming (for example "y" or "Yes") throws
                // IllegalArgumentException and aborts unmarshalling.
                value = WhitespaceConversions.trim(ctx.attributeText(null, "Penalty", null));
                instance.setRestrictionsPenalty(value != null ? Penalty.valueOf(value) : null);
                // The element has no child content, so its start and end tags are consumed back to
                // back.
                ctx.parsePastStartTag(null, "Restrictions");
                ctx.parsePastCurrentEndTag(null, "Restrictions");
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Restrictions instance,
                                                                      MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                MarshallingContext tempCtx = ctx.startTagAttributes(0, "Restrictions");
                if (instance.getRestrictionsMinimumStay() != null) {
                    tempCtx = tempCtx.attribute(0, "MinimumStay",
                            instance.getRestrictionsMinimumStay().name());
                }
                if (instance.getRestrictionsMaximumStay() != null) {
                    tempCtx = tempCtx.attribute(0, "MaximumStay",
                            instance.getRestrictionsMaximumStay().name());
                }
                if (instance.getRestrictionsAdvance() != null) {
                    tempCtx = tempCtx.attribute(0, "Advance", instance.getRestrictionsAdvance().name());
                }
                if (instance.getRestrictionsPenalty() != null) {
                    tempCtx = tempCtx.attribute(0, "Penalty", instance.getRestrictionsPenalty().name());
                }
                // Restrictions carries only attributes, so it is closed as an empty element. An
                // attribute whose field is null is left out rather than written empty, which reads
                // back as null.
                tempCtx.closeStartEmpty();
                ctx.popObject();
            }

            /**
             * Constant names are written out with name() and read back with valueOf, so renaming Y
             * or N changes the wire format and breaks parsing of existing documents. The same
             * holds for the three enums below.
             */
            public enum MinimumStay implements Serializable {

                Y, N
            }

            public enum MaximumStay implements Serializable {

                Y, N
            }

            public enum Advance implements Serializable {

                Y, N
            }

            public enum Penalty implements Serializable {

                Y, N
            }
        }

        /**
         * Groups the private-fare inputs. The list fields start empty but may be set to null by
         * unmarshalling when the matching elements are absent.
         */
        public static class PrivateFares implements Serializable {

            private List<Office> officeList = new ArrayList<>();
            private List<Corporate> corporateList = new ArrayList<>();
            private List<AirlineCode> privateFaresPromoCodes = new ArrayList<>();
            private Discounts discounts;
            private TourCodes tourCodes;
            private List<LoyaltyPrograms> loyaltyProgramList = new ArrayList<>();
            private Certificates certificates;

            public List<Office> getOfficeList() {
                return officeList;
            }

            public void setOfficeList(List<Office> officeList) {
                this.officeList = officeList;
            }

            public List<Corporate> getCorporateList() {
                return corporateList;
            }

            public void setCorporateList(List<Corporate> corporateList) {
                this.corporateList = corporateList;
            }

            public List<AirlineCode> getPrivateFaresPromoCodes() {
                return privateFaresPromoCodes;
            }

            public void setPrivateFaresPromoCodes(List<AirlineCode> privateFaresPromoCodes) {
                this.privateFaresPromoCodes = privateFaresPromoCodes;
            }

            public Discounts getDiscounts() {
                return discounts;
            }

            public void setDiscounts(Discounts discounts) {
                this.discounts = discounts;
            }

            public TourCodes getTourCodes() {
                return tourCodes;
            }

            public void setTourCodes(TourCodes tourCodes) {
                this.tourCodes = tourCodes;
            }

            public List<LoyaltyPrograms> getLoyaltyProgramList() {
                return loyaltyProgramList;
            }

            public void setLoyaltyProgramList(List<LoyaltyPrograms> loyaltyProgramList) {
                this.loyaltyProgramList = loyaltyProgramList;
            }

            public Certificates getCertificates() {
                return certificates;
            }

            public void setCertificates(Certificates certificates) {
                this.certificates = certificates;
            }

            public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ((IUnmarshallingContext) ctx).isAt(null, "PrivateFares");
            }

            public static PrivateFares JiBX_binding_FlightPriceRQ_newinstance_1_0(PrivateFares instance,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    return new PrivateFares();
                }
                return instance;
            }

            public static PrivateFares JiBX_binding_FlightPriceRQ_unmarshal_1_0(PrivateFares instance,
                                                                                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                // Children are read strictly in this order: Office, Corporate, promo codes,
                // Discounts, TourCodes, loyalty programs, then Certificates. An element out of
                // this order is not picked up by its test and fails at the closing PrivateFares
                // tag.
                ctx.parsePastStartTag(null, "PrivateFares");
                // Office has no presence test, unlike the lists after it. Its unmarshal runs every
                // time, and the marshal side writes it without a null check.
                instance.setOfficeList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_28(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getOfficeList(), ctx), ctx));
                // When the test fails, the list is set to null, replacing the empty list the field
                // starts with. Code that reads this after unmarshalling must therefore allow null
                // as well as empty. The marshal side skips a null list, so absence survives a
                // round trip.
                instance.setCorporateList(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_28(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_29(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                (instance.getCorporateList(), ctx), ctx) : null);
                instance.setPrivateFaresPromoCodes(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_29(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_31(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                (instance.getPrivateFaresPromoCodes(), ctx), ctx) : null);
                // The Discounts wrapper tags are consumed here, so Discounts' own unmarshal sees
                // only the inner content. The marshal side writes the wrapper tags the same way.
                // If the element is absent, any existing value is cleared to null.
                if (((IUnmarshallingContext) ctx).isAt(null, "Discounts")) {
                    ctx.parsePastStartTag(null, "Discounts");
                    instance.setDiscounts(Discounts.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            Discounts.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getDiscounts(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Discounts");
                } else {
                    instance.setDiscounts((Discounts) null);
                }
                if (((IUnmarshallingContext) ctx).isAt(null, "TourCodes")) {
                    ctx.parsePastStartTag(null, "TourCodes");
                    instance.setTourCodes(TourCodes.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            TourCodes.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getTourCodes(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "TourCodes");
                } else {
                    instance.setTourCodes((TourCodes) null);
                }
                instance.setLoyaltyProgramList(
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_33(ctx) ?
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_34(
                                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0
                                                (instance.getLoyaltyProgramList(), ctx), ctx) : null);
                // Certificates is handled like Discounts. Its wrapper tags are consumed here, and
                // it is cleared to null when the element is absent.
                if (((IUnmarshallingContext) ctx).isAt(null, "Certificates")) {
                    ctx.parsePastStartTag(null, "Certificates");
                    instance.setCertificates(Certificates.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            Certificates.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getCertificates(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Certificates");
                } else {
                    instance.setCertificates((Certificates) null);
                }
                ctx.parsePastCurrentEndTag(null, "PrivateFares");
                ctx.popObject();
                return instance;
            }

            /**
             * Children are written in the same order the unmarshal method expects, so a round trip
             * reproduces the element order. Null optional members are omitted entirely.
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(PrivateFares instance,
                                                                      MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // startTag returns the same context, so the end tag written through tempCtx closes
                // the element opened here, after all the children.
                MarshallingContext tempCtx = ctx.startTag(0, "PrivateFares");
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_69(instance.getOfficeList(), ctx);
                List list = instance.getCorporateList();
                if (list != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_70(list, ctx);
                }
                list = instance.getPrivateFaresPromoCodes();
                if (list != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_72(list, ctx);
                }
                if (instance.getDiscounts() != null) {
                    Discounts discounts = instance.getDiscounts();
                    ctx.startTag(0, "Discounts");
                    Discounts.JiBX_binding_FlightPriceRQ_marshal_1_0(discounts, ctx);
                    ctx.endTag(0, "Discounts");
                }
                if (instance.getTourCodes() != null) {
                    TourCodes tourCodes = instance.getTourCodes();
                    ctx.startTag(0, "TourCodes");
                    TourCodes.JiBX_binding_FlightPriceRQ_marshal_1_0(tourCodes, ctx);
                    ctx.endTag(0, "TourCodes");
                }
                // A null loyalty list writes nothing. An empty list is passed on to the adapter.
                List loyaltyPrograms = instance.getLoyaltyProgramList();
                if (loyaltyPrograms != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_75(loyaltyPrograms, ctx);
                }
                if (instance.getCertificates() != null) {
                    Certificates certificates = instance.getCertificates();
                    ctx.startTag(0, "Certificates");
                    Certificates.JiBX_binding_FlightPriceRQ_marshal_1_0(certificates, ctx);
                    ctx.endTag(0, "Certificates");
                }
                tempCtx.endTag(0, "PrivateFares");
                ctx.popObject();
            }		
			
			public static class Office implements Serializable{
				private String officeString;
				private com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider officeProvider;
				private com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Type officeType;
				
				public String getOfficeString() {
					return officeString;
				}
				public void setOfficeString(String officeString) {
					this.officeString = officeString;
				}
				public com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider getOfficeProvider() {
					return officeProvider;
				}
				public void setOfficeProvider(
						com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider officeProvider) {
					this.officeProvider = officeProvider;
				}
				public com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Type getOfficeType() {
					return officeType;
				}
				public void setOfficeType(
						com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Type officeType) {
					this.officeType = officeType;
				}
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0
				(
				 org.jibx.runtime.impl.UnmarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{
					return ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Office");
				}
				
				public static Office JiBX_binding_FlightPriceRQ_newinstance_1_0
				(
				 Office obj, 
				 org.jibx.runtime.impl.UnmarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{
					// Reuses a passed-in instance so unmarshalling can fill an existing object;
					// creates one only when none is given.
					if (obj==null) obj = new Office();
					return obj;
				}
				
				public static Office JiBX_binding_FlightPriceRQ_unmarshal_1_0
				(
				 Office obj, 
				 org.jibx.runtime.impl.UnmarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{ctx.pushTrackedObject(obj);
				
					
					// unmarshal attribute data into field
					ctx.parseToStartTag(null, "Office");
					// Provider is read through its own xmlValue table, so the wire code "1A" maps
					// to _1_A; a code outside the table makes the whole unmarshal fail with
					// JiBXException. A missing attribute leaves the provider null.
					String tvalue = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Provider"));
					obj.setOfficeProvider(tvalue==null ? null :
										Provider._jibx_deserialize(tvalue));
					
					
					// unmarshal attribute data into field
					tvalue = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Type", null
							));
					obj.setOfficeType(tvalue==null ? null :
										Type.valueOf(tvalue));
					
					
					// Both attributes must be read before moving past the start tag, because the
					// attribute values are only reachable while the parser sits on it.
					ctx.parsePastStartTag(null, "Office");
					
					
					// element text becomes the office string
					obj.setOfficeString(ctx.parseContentText());
					ctx.parsePastCurrentEndTag(null, "Office");
					
					ctx.popObject();
					return obj;
					
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0
				(
				 Office obj, 
				 org.jibx.runtime.impl.MarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{
					ctx.pushObject(obj);
					
					// begin element open
					org.jibx.runtime.impl.MarshallingContext s = ctx.startTagAttributes(0, "Office");
					
					
					// marshal attribute data from field
					s = s.attribute(0, "Provider", Provider._jibx_serialize(
							obj.getOfficeProvider()));
					
					
					// optional Type attribute
					if (obj.getOfficeType() != null)
					{
						s = s.attribute(0, "Type", obj.getOfficeType().name());
					}
					
					s = s.closeStartContent();
					
					
					// element text from the office string
					s = s.content(obj.getOfficeString()
							);
					s.endTag(0, "Office");
					
					ctx.popObject();
					
				}
				
				/**
				 * Each constant carries the wire code it is written as; constant names cannot
				 * start with a digit, hence the leading underscore on most of them.
				 */
				public static enum Provider implements Serializable
				{
					_1_A("1A"),
					_1_B("1B"),
					_1_S("1S"),
					_1_V("1V"),
					_1_G("1G"),
					_1_P("1P"),
					_1_W("1W"),
					F1("F1"),
					_1_U("1U"),
					XS("XS");
					private final String value;

					private Provider(String v) {
						value = v;
					}

					public String xmlValue() {
						return value;
					}

					/**
					 * Unlike the JiBX deserializer, this lookup returns null for an unknown or
					 * null code instead of throwing.
					 */
					public static Provider convert(String v) {
						Provider[] vals = values();
						for (int i = 0; i < vals.length; i++) {
							if (vals[i].xmlValue().equals(v)) {
								return vals[i];
							}
						}
						return null;
					}

					/**
					 * Null-safe: a null provider serializes to null instead of throwing.
					 */
					public static String _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_serialize(
							com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider obj) {
						return obj == null ? null : obj.xmlValue();
					}

					public static String _jibx_serialize(
							com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider obj) {
						return _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_serialize(obj);
					}

					public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_deserialize(
							String s) throws org.jibx.runtime.JiBXException {
						// A null string maps back to a null provider rather than an error.
						if (s == null) {
							return null;
						}
						com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider[] vals = com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider
						.values();
						// Scan runs from the last constant down to index 0; if no xmlValue equals
						// s, i ends at -1 and the JiBXException below fires. Matching is exact and
						// case-sensitive, so " 1a" or "1a" is rejected.
						int i = vals.length;
						do {
							i--;
						} while (i >= 0 && !s.equals(vals[i].xmlValue()));
						if (i < 0) {
							throw new org.jibx.runtime.JiBXException(
									"No match found for value '" + s + "' in enum class "
											+ "com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider");
						}
						return vals[i];
					}

					public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider _jibx_deserialize(
							String s) throws org.jibx.runtime.JiBXException {
						return _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_deserialize(s);
					}
				};
				/**
				 * Serialized by constant name, so renaming a constant changes the XML it reads and
				 * writes.
				 */
				public static enum Type implements Serializable
				{
					PCC,
					IATA;
				};
			}
			
			public static class Corporate implements Serializable{
				private com.evtavan.farelogix.ws.CommonTypes.AirlineCode corporateAirlineCode;
				private Account account;
				private Contract contract;
				
				public com.evtavan.farelogix.ws.CommonTypes.AirlineCode getCorporateAirlineCode() {
					return corporateAirlineCode;
				}
				public void setCorporateAirlineCode(
						com.evtavan.farelogix.ws.CommonTypes.AirlineCode corporateAirlineCode) {
					this.corporateAirlineCode = corporateAirlineCode;
				}
				public Account getAccount() {
					return account;
				}
				public void setAccount(Account account) {
					this.account = account;
				}
				public Contract getContract() {
					return contract;
				}
				public void setContract(Contract contract) {
					this.contract = contract;
				}

				/**
				 * Tells the caller whether the parser stands on a Corporate start tag, so an
				 * absent element can be left null.
				 */
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
				throws JiBXException
				{
					return ((IUnmarshallingContext)ctx).isAt(null, "Corporate");
				}
				
				public static Corporate JiBX_binding_FlightPriceRQ_newinstance_1_0
				(
				 Corporate obj, 
				 UnmarshallingContext ctx
				 ) throws JiBXException
				{
					if (obj==null) obj = new Corporate();
					return obj;
				}
				
				public static Corporate JiBX_binding_FlightPriceRQ_unmarshal_1_0
				(
				 Corporate obj, 
				 UnmarshallingContext ctx
				 ) throws JiBXException
				{ctx.pushTrackedObject(obj);
				
					
					
					// Children are read in fixed order: airline code, then Account, then Contract.
					// Each is optional, but one out of that order is not picked up here and the
					// end-tag step then fails.
					ctx.parsePastStartTag(null, "Corporate");
					
					
					// The airline code is read through the unmarshaller registered for
					// AirlineCode; it stays null when that element is not at the current position.
					obj.setCorporateAirlineCode(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx) ? 
							(com.evtavan.farelogix.ws.CommonTypes.AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getCorporateAirlineCode(), ctx) : null);
					
					
					// The existing Account is passed in so it can be reused; a new one is made
					// only when none is set.
					obj.setAccount(Account.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? Account.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Account.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAccount(), ctx), ctx) : null);
					
					
					obj.setContract(Contract.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? Contract.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Contract.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getContract(), ctx), ctx) : null);
					
					ctx.parsePastCurrentEndTag(null, "Corporate");
					
					ctx.popObject();
					return obj;
					
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0
				(
				 Corporate obj, 
				 MarshallingContext ctx
				 ) throws JiBXException
				{
					ctx.pushObject(obj);
					
					// begin element open
					MarshallingContext s = ctx.startTag(0, "Corporate");				
					
					// Null children are omitted rather than written as empty elements.
					if (obj.getCorporateAirlineCode() != null)
					{
						com.evtavan.farelogix.ws.CommonTypes.AirlineCode TCORA = obj.getCorporateAirlineCode();
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(TCORA, ctx);					
					}
					
					
					
					Account TACC = obj.getAccount();
					if (TACC != null)
					{ Account.JiBX_binding_FlightPriceRQ_marshal_1_0(TACC, ctx);					
					}
					
					
					
					Contract TCT = obj.getContract();
					if (TCT != null)
					{ Contract.JiBX_binding_FlightPriceRQ_marshal_1_0(TCT, ctx);					
					}
					
					s.endTag(0, "Corporate");
					
					ctx.popObject();
					
				}
									
				public static class Account implements Serializable{
					private String account;

					public String getAccount() {
						return account;
					}

					public void setAccount(String account) {
						this.account = account;
					}

					public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
					throws JiBXException
					{
						return (ctx).isAt(null, "Account");
					}
					
					public static Account JiBX_binding_FlightPriceRQ_newinstance_1_0
					(
					 Account obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{
						if (obj==null) obj = new Account();
						return obj;
					}
					
					public static Account JiBX_binding_FlightPriceRQ_unmarshal_1_0
					(
					 Account obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{ctx.pushTrackedObject(obj);
					
						
						
						// Reads the whole Account element, start tag, text and end tag, in one
						// call.
						obj.setAccount(ctx.parseElementText(null, "Account"
								));
						
						ctx.popObject();
						return obj;
						
					}
					
					public static void JiBX_binding_FlightPriceRQ_marshal_1_0
					(
					 Account obj, 
					 MarshallingContext ctx
					 ) throws JiBXException
					{
						ctx.pushObject(obj);
						
						
						
						// Writes a complete Account element with the string as its text.
						ctx.element(0, "Account", 
								obj.getAccount()
								);
						ctx.popObject();
						
					}
					
				}
				
				
				public static class Contract implements Serializable{
					private String contract;
					
					public String getContract() {
						return contract;
					}

					public void setContract(String contract) {
						this.contract = contract;
					}

					public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
					throws JiBXException
					{
						return (ctx).isAt(null, "Contract");
					}
					
					public static Contract JiBX_binding_FlightPriceRQ_newinstance_1_0
					(
					 Contract obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{
						if (obj==null) obj = new Contract();
						return obj;
					}
					
					public static Contract JiBX_binding_FlightPriceRQ_unmarshal_1_0
					(
					 Contract obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{ctx.pushTrackedObject(obj);
					
						// Reads the whole Contract element and keeps its text.
						obj.setContract(ctx.parseElementText(null, "Contract"
								));
						
						ctx.popObject();
						return obj;
						
					}
					
					public static void JiBX_binding_FlightPriceRQ_marshal_1_0
					(
					 Contract obj, 
					 MarshallingContext ctx
					 ) throws JiBXException
					{
						ctx.pushObject(obj);
						
						ctx.element(0, "Contract", 
								obj.getContract()
								);
						ctx.popObject();
						
					}
				}
			}

            public static class Discounts implements Serializable {
                private List<Discount> discountList = new ArrayList<>();

                public List<Discount> getDiscountList() {
                    return discountList;
                }

                public void setDiscountList(List<Discount> discountList) {
                    this.discountList = discountList;
                }

                /**
                 * An existing instance is returned as is, so unmarshalling fills that object in
                 * place rather than replacing it.
                 */
                public static Discounts JiBX_binding_FlightPriceRQ_newinstance_1_0(Discounts existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    Discounts ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new Discounts();
                    }
                    return ret_obj;
                }

                public static Discounts JiBX_binding_FlightPriceRQ_unmarshal_1_0(Discounts obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The current list is handed to the adapter as the existing instance, and
                    // whatever the adapter returns replaces the field.
                    obj.setDiscountList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_32(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getDiscountList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                /**
                 * The list goes straight to the adapter without a null check, unlike the optional
                 * lists elsewhere.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Discounts obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_73(obj.getDiscountList(), ctx);
                    ctx.popObject();
                }

                public static class Discount implements Serializable {
                    private Choice choice;
                    private boolean discountID;
                    private String ticketDesignator;
                    private CurrencyCode currencyCode;
                    private String paxType;
                    private String discountType;
                    private String discountBase;

                    public Choice getChoice() {
                        return choice;
                    }

                    public void setChoice(Choice choice) {
                        this.choice = choice;
                    }

                    public boolean ifDiscountIDPresent() {
                        return discountID;
                    }

                    public void flagDiscountIDPresent(boolean discountID) {
                        this.discountID = discountID;
                    }

                    public String getTicketDesignator() {
                        return ticketDesignator;
                    }

                    public void setTicketDesignator(String ticketDesignator) {
                        this.ticketDesignator = ticketDesignator;
                    }

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    public String getPaxType() {
                        return paxType;
                    }

                    public void setPaxType(String paxType) {
                        this.paxType = paxType;
                    }

                    public String getDiscountType() {
                        return discountType;
                    }

                    public void setDiscountType(String discountType) {
                        this.discountType = discountType;
                    }

                    public String getDiscountBase() {
                        return discountBase;
                    }

                    public void setDiscountBase(String discountBase) {
                        this.discountBase = discountBase;
                    }

                    public static Discount JiBX_binding_FlightPriceRQ_newinstance_1_0(Discount existing_instance, UnmarshallingContext ctx) throws JiBXException {
                        Discount ret_obj;
                        if (existing_instance != null) {
                            ret_obj = existing_instance;
                        } else {
                            ret_obj = new Discount();
                        }
                        return ret_obj;
                    }

                    public static Discount JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // PaxType uses the two-argument form with no default, so it is treated as
                        // required. DiscountType and DiscountBase fall back to null when the
                        // attribute is absent.
                        obj.setPaxType(ctx.attributeText(null, "PaxType"));
                        obj.setDiscountType(ctx.attributeText(null, "DiscountType", null));
                        obj.setDiscountBase(ctx.attributeText(null, "DiscountBase", null));
                        ctx.popObject();
                        return obj;
                    }

                    public static Discount JiBX_binding_FlightPriceRQ_unmarshal_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The choice is optional. If neither the segment-reference test nor the
                        // flight-reference test matches, the field is set to null. That also
                        // discards any Choice the reused Discount held before.
                        obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
                        boolean first;
                        // DiscountValue is required and its content is skipped, not kept. The
                        // marshal side writes it back as an empty element, so any content it had
                        // does not round-trip.
                        ctx.parsePastElement(null, "DiscountValue");
                        first = true;
                        boolean atDiscountID;
                        // only the first check decides the presence flag; repeated DiscountID elements are skipped
                        for (atDiscountID = ctx.isAt(null, "DiscountID"); atDiscountID; atDiscountID = ctx.isAt(null, "DiscountID")) {
                            if (first) {
                                obj.flagDiscountIDPresent(atDiscountID);
                            }
                            ctx.parsePastElement(null, "DiscountID");
                            first = false;
                        }
                        // Reached only when no DiscountID element was present. atDiscountID is
                        // false here, so the flag is set to false rather than left at its previous
                        // value.
                        if (first) {
                            obj.flagDiscountIDPresent(atDiscountID);
                        }
                        // The child elements must be read in the order Choice, DiscountValue,
                        // DiscountID, TicketDesignator, CurrencyCode. The marshal method writes
                        // them in the same order, and reordering either side breaks the other.
                        obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator"));
                        // CurrencyCode is optional. When the registered unmarshaller does not see
                        // it at the current position, the field becomes null and replaces any
                        // earlier value.
                        CurrencyCode currCod = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ? (CurrencyCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode(), ctx) : null;
                        obj.setCurrencyCode(currCod);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Discount obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // PaxType is always written, matching the unmarshal side that treats it as
                        // required. The two optional attributes below are written only when they
                        // are non-null.
                        MarshallingContext attrCtx = ctx.attribute(0, "PaxType", obj.getPaxType());
                        if (obj.getDiscountType() != null) {
                            // The context returned by each attribute call is carried forward so
                            // the attributes chain on the same start tag.
                            attrCtx = attrCtx.attribute(0, "DiscountType", obj.getDiscountType());
                        }
                        if (obj.getDiscountBase() != null) {
                            attrCtx.attribute(0, "DiscountBase", obj.getDiscountBase());
                        }
                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Discount obj, MarshallingContext ctx) throws JiBXException {
                        Choice choiceSelectedItem;
                        CurrencyCode currencyCodeSelectedItem;
                        ctx.pushObject(obj);
                        if (obj.getChoice() != null) {
                            choiceSelectedItem = obj.getChoice();
                            Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choiceSelectedItem, ctx);
                        }
                        ctx.startTagAttributes(0, "DiscountValue").closeStartEmpty();
                        // A true flag writes one empty DiscountID element. Unmarshalling skips
                        // repeated DiscountID elements, so several of them come back as a single
                        // one.
                        if (obj.ifDiscountIDPresent()) {
                            ctx.startTagAttributes(0, "DiscountID").closeStartEmpty();
                        }
                        ctx.element(0, "TicketDesignator", obj.getTicketDesignator());
                        // CurrencyCode is omitted when null, which mirrors the presence check on
                        // the unmarshal side.
                        if (obj.getCurrencyCode() != null) {
                            currencyCodeSelectedItem = obj.getCurrencyCode();
                            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCodeSelectedItem, ctx);
                        }
                        ctx.popObject();
                    }

                    public static class Choice implements Serializable {
                        /**
                         * -1 means no alternative chosen yet. 0 selects the segment-reference list
                         * and 1 selects the flight-reference list. The checks below use these
                         * literals, so they must stay in step with the constants.
                         */
                        private int choiceSelect = -1;
                        private static final int SEGMENT_ID_REF_LIST_CHOICE = 0;
                        private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                        private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();
                        private List<FlightReferences> flightReferenceList = new ArrayList<>();

                        /**
                         * Setting the same alternative again is allowed. Switching from one
                         * alternative to the other throws until clearChoiceSelect() resets the
                         * selection to -1. For example, calling setSegmentIDRefList and then
                         * setFlightReferenceList throws IllegalStateException.
                         */
                        private void setChoiceSelect(int select) {
                            if (this.choiceSelect == -1) {
                                this.choiceSelect = select;
                            } else if (this.choiceSelect != select) {
                                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                            }
                        }

                        /**
                         * This is the only way to move a Choice to the other alternative.
                         */
                        public void clearChoiceSelect() {
                            this.choiceSelect = -1;
                        }

                        public boolean ifSegmentIDRefList() {
                            return this.choiceSelect == 0;
                        }

                        public List<SegmentIDRef> getSegmentIDRefList() {
                            return segmentIDRefList;
                        }

                        public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
                            setChoiceSelect(0);
                            this.segmentIDRefList = segmentIDRefList;
                        }

                        public boolean ifFlightReferenceList() {
                            return this.choiceSelect == 1;
                        }

                        public List<FlightReferences> getFlightReferenceList() {
                            return flightReferenceList;
                        }

                        public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                            setChoiceSelect(1);
                            this.flightReferenceList = flightReferenceList;
                        }

                        /**
                         * The Choice counts as present when the parser is at the start of either
                         * alternative.
                         */
                        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                        }

                        public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice existing_instance, UnmarshallingContext ctx) throws JiBXException {
                            Choice ret_obj;
                            if (existing_instance != null) {
                                ret_obj = existing_instance;
                            } else {
                                ret_obj = new Choice();
                            }
                            return ret_obj;
                        }

                        /**
                         * Only one alternative is read. If a reused Choice already selected the
                         * other alternative, the setter throws IllegalStateException.
                         */
                        public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                                // The outer test has already matched, so the inner test always
                                // passes here and the list set is never null in this branch.
                                obj.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
                            } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                                obj.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx));
                            }
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Each list is written when it is non-null, without consulting
                         * choiceSelect.
                         */
                        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            List segmentIDRefList = obj.getSegmentIDRefList();
                            if (segmentIDRefList != null) {
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(segmentIDRefList, ctx);
                            }
                            List flightReferenceList = obj.getFlightReferenceList();
                            if (flightReferenceList != null) {
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(flightReferenceList, ctx);
                            }
                            ctx.popObject();
                        }
                    }
                }
            }

            public static class TourCodes implements Serializable {
                private List<TourCode> tourCodeList = new ArrayList<>();

                public List<TourCode> getTourCodeList() {
                    return tourCodeList;
                }

                public void setTourCodeList(List<TourCode> tourCodeList) {
                    this.tourCodeList = tourCodeList;
                }

                public static TourCodes JiBX_binding_FlightPriceRQ_newinstance_1_0(TourCodes existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    TourCodes ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new TourCodes();
                    }
                    return ret_obj;
                }

                public static TourCodes JiBX_binding_FlightPriceRQ_unmarshal_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The current tour-code list is passed in as the existing instance and the
                    // result replaces the field.
                    obj.setTourCodeList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_33(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTourCodeList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TourCodes obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // The list is passed without a null check.
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_74(obj.getTourCodeList(), ctx);
                    ctx.popObject();
                }

                public static class TourCode implements Serializable {
                    private String paxType;

                    public String getPaxType() {
                        return paxType;
                    }

                    public void setPaxType(String paxType) {
                        this.paxType = paxType;
                    }

                    public static TourCode JiBX_binding_FlightPriceRQ_newinstance_1_0(TourCode existing_instance, UnmarshallingContext ctx) throws JiBXException {
                        TourCode ret_obj;
                        if (existing_instance != null) {
                            ret_obj = existing_instance;
                        } else {
                            ret_obj = new TourCode();
                        }
                        return ret_obj;
                    }

                    /**
                     * PaxType is read with no default, so it is required, and the marshal side
                     * always writes it.
                     */
                    public static TourCode JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setPaxType(ctx.attributeText(null, "PaxType"));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.attribute(0, "PaxType", obj.getPaxType());
                        ctx.popObject();
                    }
                }
            }

            public static class LoyaltyPrograms implements Serializable {
                private String name;
                private AirlineCode airlineCode;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public AirlineCode getAirlineCode() {
                    return airlineCode;
                }

                public void setAirlineCode(AirlineCode airlineCode) {
                    this.airlineCode = airlineCode;
                }

                public static LoyaltyPrograms JiBX_binding_FlightPriceRQ_newinstance_1_0(LoyaltyPrograms existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    LoyaltyPrograms ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new LoyaltyPrograms();
                    }
                    return ret_obj;
                }

                /**
                 * The order is fixed as LoyaltyMemberID, Name, AirlineCode. The member ID element
                 * is skipped and not stored. The marshal side writes it as an empty element.
                 */
                public static LoyaltyPrograms JiBX_binding_FlightPriceRQ_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastElement(null, "LoyaltyMemberID");
                    obj.setName(ctx.parseElementText(null, "Name"));
                    // AirlineCode has no presence check, so it is required here. The marshal side
                    // likewise always passes it to the marshaller, even when it is null.
                    obj.setAirlineCode((AirlineCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTagAttributes(0, "LoyaltyMemberID").closeStartEmpty();
                    ctx.element(0, "Name", obj.getName());
                    AirlineCode airlineCodeSelectedItem = obj.getAirlineCode();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCodeSelectedItem, ctx);
                    ctx.popObject();
                }
            }

            public static class Certificates implements Serializable {
                private List<Certificate> certificateList = new ArrayList<>();

                public List<Certificate> getCertificateList() {
                    return certificateList;
                }

                public void setCertificateList(List<Certificate> certificateList) {
                    this.certificateList = certificateList;
                }

                public static Certificates JiBX_binding_FlightPriceRQ_newinstance_1_0(Certificates existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    Certificates ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new Certificates();
                    }
                    return ret_obj;
                }

                public static Certificates JiBX_binding_FlightPriceRQ_unmarshal_1_0(Certificates obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The certificate list is handed in as the existing instance, and the returned
                    // list replaces the field.
                    obj.setCertificateList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_36(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCertificateList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Certificates obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_77(obj.getCertificateList(), ctx);
                    ctx.popObject();
                }

                public static class Certificate extends CertificateType implements Serializable {
                    private List<TravelerIDRef> travelerIDRefList = new ArrayList<>();

                    public List<TravelerIDRef> getTravelerIDRefList() {
                        return travelerIDRefList;
                    }

                    public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRefList) {
                        this.travelerIDRefList = travelerIDRefList;
                    }

                    public static Certificate JiBX_binding_FlightPriceRQ_newinstance_2_0(Certificate existing_instance, UnmarshallingContext ctx) throws JiBXException {
                        Certificate ret_obj;
                        if (existing_instance != null) {
                            ret_obj = existing_instance;
                        } else {
                            ret_obj = new Certificate();
                        }
                        return ret_obj;
                    }

                    /**
                     * The inherited CertificateType content is read first and the traveler
                     * references after it. The marshal method keeps the same order.
                     */
                    public static Certificate JiBX_binding_FlightPriceRQ_unmarshal_2_0(Certificate obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ctx);
                        // Traveler references are optional. When they are absent the field becomes
                        // null, replacing the default empty list, and the marshal side then skips
                        // them.
                        obj.setTravelerIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_34(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_35(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTravelerIDRefList(), ctx), ctx));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshal_2_0(Certificate obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        CertificateType.JiBX_binding_CommonTypes_marshal_1_0(obj, ctx);
                        List travelerIDRefList = obj.getTravelerIDRefList();
                        // The null check pairs with the unmarshal side, which stores null when no
                        // traveler references were present.
                        if (travelerIDRefList != null) {
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_76(travelerIDRefList, ctx);
                        }
                        ctx.popObject();
                    }
                }
            }
        }




		public static class FareSelection implements Serializable{
			private TicketDesignator ticketDesignator ;
			private List<SelectionData> selectionDataList = new ArrayList<SelectionData>();
			private com.evtavan.farelogix.ws.CommonTypes.Certificates certificates;

			public TicketDesignator getTicketDesignator() {
				return ticketDesignator;
			}

			public void setTicketDesignator(TicketDesignator ticketDesignator) {
				this.ticketDesignator = ticketDesignator;
			}

			public List<SelectionData> getSelectionDataList() {
				return selectionDataList;
			}

			public void setSelectionDataList(List<SelectionData> selectionDataList) {
				this.selectionDataList = selectionDataList;
			}

			public com.evtavan.farelogix.ws.CommonTypes.Certificates getCertificates() {
				return certificates;
			}

			public void setCertificates(com.evtavan.farelogix.ws.CommonTypes.Certificates certificates) {
				this.certificates = certificates;
			}

			/**
			 * Reuses the passed object when one exists, so unmarshalling can update an existing
			 * instance in place; only a null argument creates a new one.
			 */
			public static FareSelection JiBX_binding_FlightPriceRQ_newinstance_1_0(
					FareSelection obj, UnmarshallingContext ctx)
							throws JiBXException {

				if (obj == null) {
					obj = new FareSelection();
				}

				return obj;
			}

			public static FareSelection JiBX_binding_FlightPriceRQ_unmarshal_1_0(
					FareSelection obj, UnmarshallingContext ctx)
							throws JiBXException {

				ctx.pushTrackedObject(obj);

				// Each optional child is read only when the parser is positioned on it, so an
				// absent element sets the field to null and replaces the existing value.
				obj.setTicketDesignator(!TicketDesignator.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?null:TicketDesignator.JiBX_binding_FlightPriceRQ_unmarshal_1_0(TicketDesignator.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTicketDesignator(), ctx), ctx));
				// An absent selection list sets the field to null, replacing the empty list the
				// field starts with.
				obj.setSelectionDataList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_36(ctx)?null:JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_38(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSelectionDataList(), ctx), ctx));

				// Certificates are looked up through the context's registered unmarshaller by
				// class name, so that class must be bound in the same binding for this to work.
				com.evtavan.farelogix.ws.CommonTypes.Certificates newval = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").isPresent(ctx) ?(com.evtavan.farelogix.ws.CommonTypes.Certificates)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").unmarshal(obj.getCertificates(), ctx) : null;
				obj.setCertificates(newval);

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					FareSelection obj, MarshallingContext ctx)
							throws JiBXException {

				ctx.pushObject(obj);

				TicketDesignator childobj0 = obj.getTicketDesignator();
				if (childobj0 != null) TicketDesignator.JiBX_binding_FlightPriceRQ_marshal_1_0(childobj0, ctx);
				List listobj1 = obj.getSelectionDataList();
				// Skipping null children on output means a null field round-trips as an absent
				// element.
				if (listobj1 != null) JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_79(listobj1, ctx);
				if (obj.getCertificates() != null) {
					com.evtavan.farelogix.ws.CommonTypes.Certificates newval = obj.getCertificates();
					((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").marshal(newval, ctx);
				}

				ctx.popObject();
			}
			public static class TicketDesignator implements Serializable{
				private String ticketDesignator;

				public String getTicketDesignator() {
					return ticketDesignator;
				}

				public void setTicketDesignator(String ticketDesignator) {
					this.ticketDesignator = ticketDesignator;
				}

				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
						UnmarshallingContext ctx) throws JiBXException {

					return ctx.isAt(null, "TicketDesignator");
				}

				public static TicketDesignator JiBX_binding_FlightPriceRQ_newinstance_1_0(
						TicketDesignator obj, UnmarshallingContext ctx)
								throws JiBXException {

					if (obj == null) {
						obj = new TicketDesignator();
					}

					return obj;
				}

				public static TicketDesignator JiBX_binding_FlightPriceRQ_unmarshal_1_0(
						TicketDesignator obj, UnmarshallingContext ctx)
								throws JiBXException {

					ctx.pushTrackedObject(obj);

					// The element text is read as the designator value, so this class maps to a
					// single text-only element.
					obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator"));

					ctx.popObject();

					return obj;
				}

				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
						TicketDesignator obj, MarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);

					// The element is always written from the stored string, even when it is null.
					ctx.element(0, "TicketDesignator", obj.getTicketDesignator());

					ctx.popObject();
				}
			}
			public static class SelectionData implements Serializable{
				private List<FareBasis> fareBasiList = new ArrayList<FareBasis>();;

				public List<FareBasis> getFareBasiList() {
					return fareBasiList;
				}
				public void setFareBasiList(List<FareBasis> fareBasiList) {
					this.fareBasiList = fareBasiList;
				}


				private String paxType;

				public String getPaxType() {
					return paxType;
				}
				public void setPaxType(String paxType) {
					this.paxType = paxType;
				}
				//attribute unmarshaller: com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.FareSelection.SelectionData.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0

				public static SelectionData JiBX_binding_FlightPriceRQ_newinstance_1_0(
						SelectionData obj, UnmarshallingContext ctx)
								throws JiBXException {

					if (obj == null) {
						obj = new SelectionData();
					}

					return obj;
				}

				/**
				 * Attributes are read in a separate pass from the element content; the attribute
				 * pass reads PaxType on its own.
				 */
				public static SelectionData JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
						SelectionData obj, UnmarshallingContext ctx)
								throws JiBXException {

					ctx.pushTrackedObject(obj);

					// PaxType is read with no default, which suggests the attribute is required on
					// input.
					obj.setPaxType(ctx.attributeText(null, "PaxType"));

					ctx.popObject();

					return obj;
				}

				public static SelectionData JiBX_binding_FlightPriceRQ_unmarshal_1_0(
						SelectionData obj, UnmarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);

					// The fare basis list is unmarshalled unconditionally, unlike the optional
					// children in FareSelection, so the existing list (or a new one) is always
					// filled.
					obj.setFareBasiList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_37(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFareBasiList(), ctx), ctx));

					ctx.popObject();

					return obj;
				}

				public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
						SelectionData obj, MarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);
					ctx.attribute(0, "PaxType", obj.getPaxType());
					ctx.popObject();

				}


				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
						SelectionData obj, MarshallingContext ctx)
								throws JiBXException {

					ctx.pushObject(obj);
					// The list is passed without a null check, unlike the optional lists
					// elsewhere, so a null fare basis list reaches the adapter directly.
					JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_78(obj.getFareBasiList(), ctx);


					ctx.popObject();

				}
				public static class FareBasis implements Serializable{
					private Choice choice;
					private String fareBasisCode ;

					public Choice getChoice() {
						return choice;
					}

					public void setChoice(Choice choice) {
						this.choice = choice;
					}

					public String getFareBasisCode() {
						return fareBasisCode;
					}
					public void setFareBasisCode(String fareBasisCode) {
						this.fareBasisCode = fareBasisCode;
					}
					public static FareBasis JiBX_binding_FlightPriceRQ_newinstance_1_0(
							FareBasis obj, UnmarshallingContext ctx)
									throws JiBXException {

						if (obj == null) {
							obj = new FareBasis();
						}

						return obj;
					}

					public static FareBasis JiBX_binding_FlightPriceRQ_unmarshal_1_0(
							FareBasis obj, UnmarshallingContext ctx)
									throws JiBXException {

						ctx.pushTrackedObject(obj);

						// Choice is optional and is checked before the fare basis code, which is
						// read as a required element, so input must place it first.
						obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx)?null:Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
						obj.setFareBasisCode(ctx.parseElementText(null, "FareBasisCode"));

						ctx.popObject();

						return obj;
					}

					public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
							FareBasis obj, MarshallingContext ctx)
									throws JiBXException {

						ctx.pushObject(obj);

						Choice childobj0 = obj.getChoice();
						if (childobj0 != null) Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(childobj0, ctx);
						// The fare basis code element is always written, even when the code is
						// null.
						ctx.element(0, "FareBasisCode", obj.getFareBasisCode());

						ctx.popObject();
					}
					public static class Choice implements Serializable{
						/**
						 * Minus one means no branch chosen yet; both lists start empty rather than
						 * null, so the getters never return null on a fresh object.
						 */
						private int choiceSelect = -1;
						private final static int SEGMENT_ID_REF_LIST_CHOICE = 0;
						private final static int FLIGHT_REFERENCE_LIST_CHOICE = 1;
						private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();;
						private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

						/**
						 * Setting the same branch twice is allowed; switching branches is allowed
						 * only from the unset state (-1).
						 */
						private void setChoiceSelect(int choice){
							if(choiceSelect == choice){
								return;
							}
							if(choiceSelect == -1){
								choiceSelect = choice;
							}else{
								// Unmarshalling into a reused object whose choice was already set
								// to the other branch ends here, so callers reusing a Choice must
								// clear it first.
								throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
							}
						}

						public void clearChoiceSelect(){
							choiceSelect = -1;
						}

						public boolean ifSegmentIDRefList(){
							return choiceSelect == SEGMENT_ID_REF_LIST_CHOICE;
						}

						public List<SegmentIDRef> getSegmentIDRefList() {
							return segmentIDRefList;
						}

						public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
							setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
							this.segmentIDRefList = segmentIDRefList;
						}
						public boolean ifFlightReferenceList(){
							return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
						}
						public List<FlightReferences> getFlightReferenceList() {
							return flightReferenceList;
						}
						public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
							setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
							this.flightReferenceList = flightReferenceList;
						}
						public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
								UnmarshallingContext ctx) throws JiBXException {

							return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
						}

						public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(
								Choice obj, UnmarshallingContext ctx)
										throws JiBXException {

							if (obj == null) {
								obj = new Choice();
							}

							return obj;
						}

						public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(
								Choice obj, UnmarshallingContext ctx)
										throws JiBXException {

							ctx.pushTrackedObject(obj);

							// Only one branch of the choice is read per element: segment
							// references are tried first, so when both could match, the
							// flight-reference list is left untouched and the selector stays on
							// segments.
							if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
								// The inner test repeats the outer one and is always true here, so
								// the null branch never runs; the setter also locks the choice
								// selector to segments.
								obj.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)?null:JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
							} else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
								obj.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)?null:JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx));
							}

							ctx.popObject();

							return obj;
						}

						public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
								Choice obj, MarshallingContext ctx)
										throws JiBXException {

							ctx.pushObject(obj);

							// Both lists are written whenever they are non-null, regardless of the
							// selector, so an unselected list still produces output if it holds
							// items.
							List listobj0 = obj.getSegmentIDRefList();
							if (listobj0 != null) JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(listobj0, ctx);
							List listobj1 = obj.getFlightReferenceList();
							if (listobj1 != null) JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(listobj1, ctx);

							ctx.popObject();
						}



					}
				}

			}
		}
		public static class AgencyType implements Serializable{
			private String agencyTypeString;
			private QFees agencyTypeQFees;

			public String getAgencyTypeString() {
				return agencyTypeString;
			}

			public void setAgencyTypeString(String agencyTypeString) {
				this.agencyTypeString = agencyTypeString;
			}

			public QFees getAgencyTypeQFees() {
				return agencyTypeQFees;
			}

			public void setAgencyTypeQFees(QFees agencyTypeQFees) {
				this.agencyTypeQFees = agencyTypeQFees;
			}


			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
					UnmarshallingContext ctx) throws JiBXException {

				return ((IUnmarshallingContext)ctx).isAt(null, "AgencyType");
			}

			public static AgencyType JiBX_binding_FlightPriceRQ_newinstance_1_0(
					AgencyType obj, UnmarshallingContext ctx)
							throws JiBXException {

				if (obj == null) {
					obj = new AgencyType();
				}

				return obj;
			}

			public static AgencyType JiBX_binding_FlightPriceRQ_unmarshal_1_0(
					AgencyType obj, UnmarshallingContext ctx)
							throws JiBXException {

				ctx.pushTrackedObject(obj);

				// The QFees attribute must be read before moving past the start tag, since
				// attributes are only reachable while positioned on it.
				ctx.parseToStartTag(null, "AgencyType");
				String attr = ctx.attributeText(null, "QFees", (String)null);

				// The attribute is trimmed before lookup, so " Y " maps to Y; any value other than
				// Y or N makes valueOf throw IllegalArgumentException.
				obj.setAgencyTypeQFees(attr==null?null:QFees.valueOf(WhitespaceConversions.trim(attr)));

				ctx.parsePastStartTag(null, "AgencyType");
				// The element text becomes the agency type string; an absent attribute leaves
				// QFees null rather than defaulting.
				obj.setAgencyTypeString(ctx.parseContentText());
				ctx.parsePastCurrentEndTag(null, "AgencyType");

				ctx.popObject();

				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					AgencyType obj, MarshallingContext ctx)
							throws JiBXException {

				ctx.pushObject(obj);

				MarshallingContext mctx1 = ctx.startTagAttributes(0, "AgencyType");
				// The attribute is written only when QFees is set, matching the null reading on
				// unmarshal, and the enum constant name is written as is.
				if (obj.getAgencyTypeQFees() != null) mctx1 = mctx1.attribute(0, "QFees", obj.getAgencyTypeQFees().name());
				// Content is written after the start tag is closed; a null agency type string is
				// passed straight through to writeContent.
				mctx1.closeStartContent().content(obj.getAgencyTypeString()).endTag(0, "AgencyType");

				ctx.popObject();
			}
			public static enum QFees implements Serializable {
				Y,
				N,
			}
		}

        public static class TaxExemption implements Serializable
        {
            private Choice choice;
            private List<TaxCode> taxCodeList = new ArrayList<TaxCode>();
            private List<CountryCode> countryCodeList = new ArrayList<CountryCode>();
            private boolean provinceCode;
            private boolean governmentBody;
            private String exemptALL;

            public Choice getChoice()
            {
                return choice;
            }

            public void setChoice(Choice choice_)
            {
                choice = choice_;
            }

            public List<TaxCode> getTaxCodeList()
            {
                return taxCodeList;
            }

            public void setTaxCodeList(List<TaxCode> taxCodeList_)
            {
                taxCodeList = taxCodeList_;
            }

            public List<CountryCode> getCountryCodeList()
            {
                return countryCodeList;
            }

            public void setCountryCodeList(List<CountryCode> countryCodeList_)
            {
                countryCodeList = countryCodeList_;
            }

            public boolean ifProvinceCodePresent()
            {
                return provinceCode;
            }

            public void flagProvinceCodePresent(boolean provinceCode_)
            {
                provinceCode = provinceCode_;
            }

            public boolean ifGovernmentBodyPresent()
            {
                return governmentBody;
            }

            public void flagGovernmentBodyPresent(boolean governmentBody_)
            {
                governmentBody = governmentBody_;
            }

            public String getExemptALL()
            {
                return exemptALL;
            }

            public void setExemptALL(String exemptALL_)
            {
                exemptALL = exemptALL_;
            }

            public static class Choice implements Serializable
            {
                private int choiceSelect = -1;
                private final static int SEGMENT_ID_REF_LIST_CHOICE = 0;
                private final static int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
                private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

                /**
                 * Shared guard for both list setters. It keeps the segment-reference and
                 * flight-reference alternatives mutually exclusive.
                 */
                private void setChoiceSelect(int select)
                {
                    // -1 means no alternative chosen yet. The first setter call fixes the
                    // alternative; calling the other setter afterwards throws until
                    // clearChoiceSelect() resets it. Calling the same setter again is allowed.
                    if (this.choiceSelect == -1) {
                        this.choiceSelect = select;
                    }
                    else if (this.choiceSelect != select) {
                        throw new IllegalStateException(
                            "Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Resets the selection only. Both lists keep their contents, so the previously
                 * chosen list is still returned by its getter.
                 */
                public void clearChoiceSelect()
                {
                    choiceSelect = -1;
                }

                /**
                 * False both when nothing was selected and when the flight-reference list was
                 * chosen. Check this rather than list emptiness, because both lists start as empty
                 * ArrayLists.
                 */
                public boolean ifSegmentIDRefList()
                {
                    return choiceSelect == SEGMENT_ID_REF_LIST_CHOICE;
                }

                public List<SegmentIDRef> getSegmentIDRefList()
                {
                    return segmentIDRefList;
                }

                public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList_)
                {
                    setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
                    segmentIDRefList = segmentIDRefList_;
                }

                public boolean ifFlightReferenceList()
                {
                    return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
                }

                public List<FlightReferences> getFlightReferenceList()
                {
                    return flightReferenceList;
                }

                public void setFlightReferenceList(List<FlightReferences> flightReferenceList_)
                {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    flightReferenceList = flightReferenceList_;
                }

                /**
                 * Used by the parent to decide whether a Choice exists at all: true when the
                 * reader is at the start of either alternative, so the Choice is left null when
                 * neither is present.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException
                {
                    return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ||
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                }

                /**
                 * Reuses the instance already held by the parent. A new Choice is created only
                 * when none exists.
                 */
                public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice value,
                                                                                UnmarshallingContext ctx)
                    throws JiBXException
                {
                    if (value == null) {
                        value = new Choice();
                    }
                    return value;
                }

                public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj,
                                                                              UnmarshallingContext ctx)
                    throws JiBXException
                {
                    // The first matching test wins: segment references are tried before flight
                    // references, and at most one branch runs. If this Choice already had the
                    // other alternative selected, the setter throws IllegalStateException.
                    ctx.pushTrackedObject(obj);
                    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                        // The inner test repeats the outer one, so the null branch cannot be taken
                        // here. The existing list is passed to newinstance so it can be reused
                        // rather than replaced.
                        obj.setSegmentIDRefList(
                            !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ? (List)null :
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(),
                                        ctx), ctx));
                    }
                    else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                        obj.setFlightReferenceList(
                            !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? (List)null :
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(),
                                        ctx), ctx));
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj,
                                                                          MarshallingContext ctx)
                    throws JiBXException
                {
                    ctx.pushObject(obj);
                    // Both lists are written whenever they are non-null, regardless of the
                    // selection. Each defaults to an empty list, so an unselected alternative is
                    // expected to add nothing.
                    List segmentIDRefList = obj.getSegmentIDRefList();
                    if (segmentIDRefList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(segmentIDRefList, ctx);
                    }
                    List flightReferenceList = obj.getFlightReferenceList();
                    if (flightReferenceList != null) {
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(flightReferenceList, ctx);
                    }
                    ctx.popObject();
                }
            }

            public static class TaxCode implements Serializable
            {
                private String designatorString;
                private String designatorCollectionPoint;
                private List<String> taxTypes = new ArrayList<String>();

                public String getDesignatorString()
                {
                    return designatorString;
                }

                public void setDesignatorString(String designatorString_)
                {
                    designatorString = designatorString_;
                }

                public String getDesignatorCollectionPoint()
                {
                    return designatorCollectionPoint;
                }

                public void setDesignatorCollectionPoint(String designatorCollectionPoint_)
                {
                    designatorCollectionPoint = designatorCollectionPoint_;
                }

                public List<String> getTaxTypes()
                {
                    return taxTypes;
                }

                public void setTaxTypes(List<String> taxTypes_)
                {
                    taxTypes = taxTypes_;
                }

                public static TaxCode JiBX_binding_FlightPriceRQ_newinstance_1_0(TaxCode value,
                                                                                 UnmarshallingContext ctx)
                    throws JiBXException
                {
                    if (value == null) {
                        value = new TaxCode();
                    }
                    return value;
                }

                public static TaxCode JiBX_binding_FlightPriceRQ_unmarshal_1_0(TaxCode obj,
                                                                               UnmarshallingContext ctx)
                    throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // The CollectionPoint attribute must be read while the reader is at the
                    // Designator start tag, before parsePastStartTag moves past it. A missing
                    // attribute yields null.
                    ctx.parseToStartTag(null, "Designator");
                    obj.setDesignatorCollectionPoint(ctx.attributeText(null, "CollectionPoint", null));
                    ctx.parsePastStartTag(null, "Designator");
                    // Designator text is required content. The element is read before any TaxType
                    // siblings because the binding expects this order.
                    obj.setDesignatorString(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Designator");
                    // TaxType elements are consumed here only to advance the reader. Nothing is
                    // added to taxTypes during this loop.
                    while (((IUnmarshallingContext)ctx).isAt(null, "TaxType")) {
                        ctx.parsePastElement(null, "TaxType");
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TaxCode obj,
                                                                          MarshallingContext ctx)
                    throws JiBXException
                {
                    ctx.pushObject(obj);
                    // Only the Designator element is written. CollectionPoint is omitted when
                    // null, matching the null default on read.
                    MarshallingContext ctx2 = ctx.startTagAttributes(0, "Designator");
                    if (obj.getDesignatorCollectionPoint() != null) {
                        ctx2 = ctx2.attribute(0, "CollectionPoint",
                            obj.getDesignatorCollectionPoint());
                    }
                    // designatorString is written as the element content.
                    ctx2.closeStartContent().content(obj.getDesignatorString()).endTag(0, "Designator");
                    ctx.popObject();
                }
            }

            /**
             * Reuses the TaxExemption already held by the parent. A new one is created only when
             * value is null.
             */
            public static TaxExemption JiBX_binding_FlightPriceRQ_newinstance_1_0(TaxExemption value,
                                                                                  UnmarshallingContext ctx)
                throws JiBXException
            {
                if (value == null) {
                    value = new TaxExemption();
                }
                return value;
            }

            public static TaxExemption JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TaxExemption obj,
                                                                                    UnmarshallingContext ctx)
                throws JiBXException
            {
                // Attribute pass for TaxExemption. ExemptALL is optional and stays null when
                // absent.
                ctx.pushTrackedObject(obj);
                obj.setExemptALL(
                    ctx.attributeText(null, "ExemptALL", null));
                ctx.popObject();
                return obj;
            }

            public static TaxExemption JiBX_binding_FlightPriceRQ_unmarshal_1_0(TaxExemption obj,
                                                                                UnmarshallingContext ctx)
                throws JiBXException
            {
                // Children are read in a fixed order: choice, tax codes, country codes,
                // ProvinceCode, GovernmentBody. Marshalling writes them in the same order, so
                // reordering one side breaks round-trips.
                ctx.pushObject(obj);
                // Choice stays null when neither alternative is at the current position. Otherwise
                // the existing Choice, if any, is filled in place.
                obj.setChoice(
                    !TaxExemption.Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? (Choice)null :
                        Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            TaxExemption.Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getChoice(), ctx), ctx));
                // Each list becomes null when its first element is absent, replacing the empty
                // default. Marshal code therefore has to handle null lists.
                obj.setTaxCodeList(
                    !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_39(ctx) ?
                        (List)null :
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_39(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getTaxCodeList(), ctx), ctx));
                obj.setCountryCodeList(
                    !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_40(ctx) ?
                        (List)null :
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_40(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getCountryCodeList(), ctx), ctx));
                // presence flags are taken from the first check only; repeated elements are skipped
                for (boolean first = true; ; first = false) {
                    // Presence is taken from the first check only. For example, two consecutive
                    // ProvinceCode elements give a flag of true, both are skipped, and the loop
                    // exits at the next non-ProvinceCode node.
                    boolean present = ((IUnmarshallingContext)ctx).isAt(null, "ProvinceCode");
                    if (first) {
                        obj.flagProvinceCodePresent(present);
                    }
                    if (!present) {
                        break;
                    }
                    ctx.parsePastElement(null, "ProvinceCode");
                }
                for (boolean first = true; ; first = false) {
                    boolean present = ((IUnmarshallingContext)ctx).isAt(null, "GovernmentBody");
                    if (first) {
                        obj.flagGovernmentBodyPresent(present);
                    }
                    if (!present) {
                        break;
                    }
                    ctx.parsePastElement(null, "GovernmentBody");
                }
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TaxExemption obj,
                                                                          MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // ExemptALL is written only when set, so a null value round-trips as an absent
                // attribute.
                if (obj.getExemptALL() != null) {
                    ctx.attribute(0, "ExemptALL", obj.getExemptALL());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TaxExemption obj,
                                                                      MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                PricingInfo.TaxExemption.Choice choice = obj.getChoice();
                if (choice != null) {
                    PricingInfo.TaxExemption.Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
                }
                List taxCodeList = obj.getTaxCodeList();
                if (taxCodeList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_80(taxCodeList, ctx);
                }
                List countryCodeList = obj.getCountryCodeList();
                if (countryCodeList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_81(countryCodeList, ctx);
                }
                // A true flag is written as a single empty element, however many occurrences were
                // read.
                if (obj.ifProvinceCodePresent()) {
                    ctx.startTagAttributes(0, "ProvinceCode").closeStartEmpty();
                }
                if (obj.ifGovernmentBodyPresent()) {
                    ctx.startTagAttributes(0, "GovernmentBody").closeStartEmpty();
                }
                ctx.popObject();
            }
        }

        public static class Commission implements Serializable
        {
            private Type type;

            public static enum Type implements Serializable
            {
                P,
                A;
            }

            public Type getType()
            {
                return type;
            }

            public void setType(Type type_)
            {
                type = type_;
            }

            public static Commission JiBX_binding_FlightPriceRQ_newinstance_1_0(Commission value,
                                                                                UnmarshallingContext ctx)
                throws JiBXException
            {
                if (value == null) {
                    value = new Commission();
                }
                return value;
            }

            public static Commission JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Commission obj,
                                                                                  UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // The Type attribute is required: attributeText without a default raises
                // JiBXException when it is missing. Surrounding whitespace is trimmed before
                // lookup.
                String text = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
                // valueOf accepts only the exact constant names P and A. Any other text throws
                // IllegalArgumentException.
                obj.setType(text == null ? null : Type.valueOf(text));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Commission obj,
                                                                          MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // type must be non-null here; otherwise name() throws NullPointerException.
                ctx.attribute(0, "Type", obj.getType().name());
                ctx.popObject();
            }
        }

    }

    public static class InExchangeForTicket implements Serializable
    {
        private int inExchangeForTicketSelect = -1;
        private final static int TICKET_NUMBER_LIST_CHOICE = 0;
        private final static int IN_EXCHANGE_FOR_TICKET_TICKETLESS_CHOICE = 1;
        private List<TicketNumber> ticketNumberList = new ArrayList<TicketNumber>();
        private String inExchangeForTicketTicketless;

        /**
         * -1 means neither the ticket list nor Ticketless was chosen. Switching between them
         * requires clearInExchangeForTicketSelect() first.
         */
        private void setInExchangeForTicketSelect(int select)
        {
            if (this.inExchangeForTicketSelect == -1) {
                this.inExchangeForTicketSelect = select;
            }
            else if (this.inExchangeForTicketSelect != select) {
                throw new IllegalStateException(
                    "Need to call clearInExchangeForTicketSelect() before changing existing choice");
            }
        }

        /**
         * Clears the selection only. The ticket list and the ticketless text keep their values.
         */
        public void clearInExchangeForTicketSelect()
        {
            inExchangeForTicketSelect = -1;
        }

        /**
         * Use this instead of checking the list, because ticketNumberList starts as an empty list
         * even when Ticketless was chosen.
         */
        public boolean ifTicketNumberList()
        {
            return inExchangeForTicketSelect == TICKET_NUMBER_LIST_CHOICE;
        }

        public List<TicketNumber> getTicketNumberList()
        {
            return ticketNumberList;
        }

        public void setTicketNumberList(List<TicketNumber> ticketNumberList_)
        {
            setInExchangeForTicketSelect(TICKET_NUMBER_LIST_CHOICE);
            ticketNumberList = ticketNumberList_;
        }

        public boolean ifInExchangeForTicketTicketless()
        {
            return inExchangeForTicketSelect == IN_EXCHANGE_FOR_TICKET_TICKETLESS_CHOICE;
        }

        public String getInExchangeForTicketTicketless()
        {
            return inExchangeForTicketTicketless;
        }

        public void setInExchangeForTicketTicketless(String inExchangeForTicketTicketless_)
        {
            setInExchangeForTicketSelect(IN_EXCHANGE_FOR_TICKET_TICKETLESS_CHOICE);
            inExchangeForTicketTicketless = inExchangeForTicketTicketless_;
        }

        /**
         * The parent uses this to decide whether to build an InExchangeForTicket at all.
         */
        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
            throws JiBXException
        {
            return ((IUnmarshallingContext)ctx).isAt(null, "InExchangeForTicket");
        }

        public static InExchangeForTicket JiBX_binding_FlightPriceRQ_newinstance_1_0(InExchangeForTicket value,
                                                                                     UnmarshallingContext ctx)
            throws JiBXException
        {
            if (value == null) {
                value = new InExchangeForTicket();
            }
            return value;
        }

        public static InExchangeForTicket JiBX_binding_FlightPriceRQ_unmarshal_1_0(InExchangeForTicket obj,
                                                                                   UnmarshallingContext ctx)
            throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // Inside the element, ticket numbers take precedence over Ticketless. If neither is
            // present, no selection is made and the element is simply closed.
            ctx.parsePastStartTag(null, "InExchangeForTicket");
            // The inner test repeats this one, so the null branch is never taken. An existing list
            // is reused through newinstance.
            if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_41(ctx)) {
                obj.setTicketNumberList(
                    !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_41(ctx) ?
                        (List)null :
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_42(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getTicketNumberList(), ctx), ctx));
            }
            else if (ctx.isAt(null, "Ticketless"))
            {
                // The Ticketless element's text becomes the value, and the ticketless alternative
                // is selected.
                obj.setInExchangeForTicketTicketless(
                    ctx.parseElementText(null, "Ticketless"));
            }
            ctx.parsePastCurrentEndTag(null, "InExchangeForTicket");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(InExchangeForTicket obj,
                                                                  MarshallingContext ctx)
            throws JiBXException
        {
            ctx.pushObject(obj);
            MarshallingContext ctx2 = ctx.startTag(0, "InExchangeForTicket");
            // The ticket list is written whenever it is non-null, whatever the selection. It
            // defaults to empty, so it normally adds nothing when Ticketless was chosen.
            List ticketNumberList = obj.getTicketNumberList();
            if (ticketNumberList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_83(ticketNumberList, ctx);
            }
            // Ticketless is written only when it is the selected alternative, even if its string
            // field holds a value.
            if (obj.ifInExchangeForTicketTicketless()) {
                ctx2 = ctx2.element(0, "Ticketless",
                    obj.getInExchangeForTicketTicketless());
            }
            ctx2.endTag(0, "InExchangeForTicket");
            ctx.popObject();
        }

        public static class TicketNumber implements Serializable
        {
            private BigInteger integer;
            private String source;
            private String travelerID;
            private String paxType;

            public BigInteger getInteger()
            {
                return integer;
            }

            public void setInteger(BigInteger integer_)
            {
                integer = integer_;
            }

            public String getSource()
            {
                return source;
            }

            public void setSource(String source_)
            {
                source = source_;
            }

            public String getTravelerID()
            {
                return travelerID;
            }

            public void setTravelerID(String travelerID_)
            {
                travelerID = travelerID_;
            }

            public String getPaxType() {
                return paxType;
            }
            public void setPaxType(String paxType) {
                this.paxType = paxType;
            }

            /**
             * Reuses an existing TicketNumber when one is passed in. A new instance is created
             * only when value is null.
             */
            public static TicketNumber JiBX_binding_FlightPriceRQ_newinstance_1_0(TicketNumber value,
                                                                                  UnmarshallingContext ctx)
                throws JiBXException
            {
                if (value == null) {
                    value = new TicketNumber();
                }
                return value;
            }

            public static TicketNumber JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TicketNumber obj,
                                                                                    UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // Source, TravelerID and PaxType are all required attributes. A missing one raises
                // JiBXException instead of producing null.
                obj.setSource(ctx.attributeText(null, "Source"));
                obj.setTravelerID(ctx.attributeText(null, "TravelerID"));
                obj.setPaxType(ctx.attributeText(null, "PaxType"));
                ctx.popObject();
                return obj;
            }

            public static TicketNumber JiBX_binding_FlightPriceRQ_unmarshal_1_0(TicketNumber obj,
                                                                                UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // The element content is trimmed before parsing. Non-numeric text throws
                // NumberFormatException from BigInteger. For example, " 123 " parses to 123.
                String text = WhitespaceConversions.trim(ctx.parseContentText());
                obj.setInteger(text == null ? null : new BigInteger(text));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TicketNumber obj,
                                                                          MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // All three attributes are written unconditionally, so each should be non-null
                // before marshalling.
                ctx.attribute(0, "Source", obj.getSource()).attribute(0, "TravelerID",
                    obj.getTravelerID()).attribute(0, "PaxType", obj.getPaxType());
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TicketNumber obj,
                                                                      MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // integer must be set before marshalling; a null value throws
                // NullPointerException.
                ctx.content(obj.getInteger().toString());
                ctx.popObject();
            }
        }
    }
}
