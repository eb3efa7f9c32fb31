package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TaxType
    implements Serializable
{

    private String designator;
    private String nature;
    private String description;
    private CurrencyCode currencyCode;
    private BigInteger localAmount;
    private List<CollectionPoint> collectionPointList = new ArrayList<CollectionPoint>();
    private BigInteger amount;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public String getDesignator()
    {
        return designator;
    }

    public void setDesignator(String designator)
    {
        this.designator = designator;
    }

    public String getNature()
    {
        return nature;
    }

    public void setNature(String nature)
    {
        this.nature = nature;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public CurrencyCode getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public BigInteger getLocalAmount()
    {
        return localAmount;
    }

    public void setLocalAmount(BigInteger localAmount)
    {
        this.localAmount = localAmount;
    }

    public List<CollectionPoint> getCollectionPointList()
    {
        return collectionPointList;
    }

    public void setCollectionPointList(List<CollectionPoint> collectionPointList)
    {
        this.collectionPointList = collectionPointList;
    }

    public BigInteger getAmount()
    {
        return amount;
    }

    public void setAmount(BigInteger amount)
    {
        this.amount = amount;
    }

    // JiBX generated unmarshalling methods - do not edit

    public static TaxType JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (TaxType obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        String textValue;
        
        textValue = ctx.attributeText(null, "Amount");
        textValue = WhitespaceConversions.trim(textValue);
        obj.setAmount(textValue == null ? null : new BigInteger(textValue));
        ctx.popObject();
        return obj;
    }

    public static TaxType JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TaxType obj, UnmarshallingContext ctx) throws JiBXException {
        
        CurrencyCode code;

        ctx.pushObject(obj);
        obj.setDesignator(ctx.parseElementText(null, "Designator", null));
        obj.setNature(ctx.parseElementText(null, "Nature", null));
        obj.setDescription(ctx.parseElementText(null, "Description", null));
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
            code = null;
        } else {
            CurrencyCode currencyCode = obj.getCurrencyCode();
            code = (CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").
                unmarshal(currencyCode, ctx);
        }
        obj.setCurrencyCode(code);
        String textValue;
        textValue = ctx.parseElementText(null, "LocalAmount", null);
        textValue = WhitespaceConversions.trim(textValue);
        obj.setLocalAmount(textValue == null ? null : new BigInteger(textValue));
        obj.setCollectionPointList((!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_109(ctx) ? null :
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_110(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCollectionPointList(), ctx), ctx)));
        ctx.popObject();
        return obj;
    }

    // JiBX generated marshalling methods - do not edit

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
        (TaxType obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.attribute(0, "Amount", obj.getAmount().toString());
        ctx.popObject();
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (TaxType obj, MarshallingContext ctx) throws JiBXException {
        
        CurrencyCode currencyCode;
        List col;

        ctx.pushObject(obj);
        MarshallingContext context = ctx;
        if (obj.getDesignator() != null) {
            context = context.element(0, "Designator", obj.getDesignator());
        }
        if (obj.getNature() != null) {
            context = context.element(0, "Nature", obj.getNature());
        }
        if (obj.getDescription() != null) {
            context = context.element(0, "Description", obj.getDescription());
        }
        if (obj.getCurrencyCode() != null) {
            currencyCode = obj.getCurrencyCode();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                .marshal(currencyCode, ctx);
        }
        if (obj.getLocalAmount() != null) {
            context.element(0, "LocalAmount", obj.getLocalAmount().toString());
        }
        col = obj.getCollectionPointList();
        if (col != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_110(col, ctx);
        }
        ctx.popObject();
    }

    public static TaxType JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (TaxType obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
            obj = new TaxType();
        }
        return obj;
    }

    // JiBX generated template selection method - do not edit

    public static boolean JiBX_binding_CommonTicketingTypes_attrTest_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        
        return ctx.hasAttribute(null, "Amount");
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        
        return ctx.isAt(null, "Designator") || ctx.isAt(null, "Nature") ||
            ctx.isAt(null, "Description") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ||
            ctx.isAt(null, "LocalAmount") ||
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_109(ctx);
    }

    public static class CollectionPoint
        implements Serializable
    {

        private AirportCode airportCode;
        private BigInteger airportAmount;
        private CurrencyCode currencyCode;
        private BigInteger amount;


        public AirportCode getAirportCode()
        {
            return airportCode;
        }

        public void setAirportCode(AirportCode airportCode)
        {
            this.airportCode = airportCode;
        }

        public BigInteger getAirportAmount()
        {
            return airportAmount;
        }

        public void setAirportAmount(BigInteger airportAmount)
        {
            this.airportAmount = airportAmount;
        }

        public CurrencyCode getCurrencyCode()
        {
            return currencyCode;
        }

        public void setCurrencyCode(CurrencyCode currencyCode)
        {
            this.currencyCode = currencyCode;
        }

        public BigInteger getAmount()
        {
            return amount;
        }

        public void setAmount(BigInteger amount)
        {
            this.amount = amount;
        }

        // JiBX generated unmarshalling methods - do not edit

        public static CollectionPoint JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (CollectionPoint obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new CollectionPoint();
            }
            return obj;
        }

        public static CollectionPoint JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
            (CollectionPoint obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            String textValue;
            
            textValue = ctx.attributeText(null, "Amount", null);
            textValue = WhitespaceConversions.trim(textValue);
            obj.setAmount(textValue == null ? null : new BigInteger(textValue));
            ctx.popObject();
            return obj;
        }

        public static CollectionPoint JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (CollectionPoint obj, UnmarshallingContext ctx) throws JiBXException {

            AirportCode airportCode;
            CurrencyCode currencyCode;

            ctx.pushObject(obj);
            airportCode = obj.getAirportCode();
            obj.setAirportCode((AirportCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").
                unmarshal(airportCode, ctx));
            String textValue;
            textValue = ctx.parseElementText(null, "AirportAmount");
            textValue = WhitespaceConversions.trim(textValue);
            obj.setAirportAmount(textValue == null ? null : new BigInteger(textValue));
            currencyCode = obj.getCurrencyCode();
            obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").
                unmarshal(currencyCode, ctx));
            ctx.popObject();
            return obj;
        }

        // JiBX generated marshalling methods - do not edit

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
            (CollectionPoint obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            if (obj.getAmount() != null) {
                ctx.attribute(0, "Amount", obj.getAmount().toString());
            }
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
            (CollectionPoint obj, MarshallingContext ctx) throws JiBXException {
            
            AirportCode airportCode;
            CurrencyCode currencyCode;

            ctx.pushObject(obj);
            airportCode = obj.getAirportCode();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode")
                .marshal(airportCode, ctx);
            ctx.element(0, "AirportAmount", obj.getAirportAmount().toString());
            currencyCode = obj.getCurrencyCode();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                .marshal(currencyCode, ctx);
            ctx.popObject();
        }

    }

}
