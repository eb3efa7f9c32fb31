/*
 * Declares one overloaded remote call, getPrototypeData, for each kind of product the desktop
 * client creates. Every overload takes the context, the agent's data and the last product of that
 * kind, and returns a pair of a product with its UI data type. Java picks the overload from the
 * static type of lastProduct, so passing a bare null does not compile, as it is ambiguous; it
 * needs a cast to the product type. Air products also take a ProductCategory, and universal
 * products a description reference, each before the agent data.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.uidata.AeroexpressTicketUIData;
import com.evtavan.xtrip.common.model.booking.air.uidata.AirProductUIData;
import com.evtavan.xtrip.common.model.booking.air.uidata.HotelProductUIData;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.uidata.AdditionalServiceProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.AgencyMemoProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.AgentTouchProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CarRentalProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.DeliveryUIData;
import com.evtavan.xtrip.common.model.booking.uidata.InsuranceUIData;
import com.evtavan.xtrip.common.model.booking.uidata.TaxiProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.TransferProductXtripUIData;
import com.evtavan.xtrip.common.model.booking.uidata.UniversalProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.VisaProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.VoidingProductUIData;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

/**
 * The product prototypes of the desktop client: new products made from their prototypes.
 */
public interface StandardProductPrototypeService {

    /**
     * Pairs an AeroexpressTicket with AeroexpressTicketUIData; the declared type of lastProduct
     * selects this overload.
     */
    MiscUtil.Pair<AeroexpressTicket, AeroexpressTicketUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AeroexpressTicket lastProduct) throws ServiceException;

    /**
     * Pairs an AgencyMemoProduct with AgencyMemoProductUIData.
     */
    MiscUtil.Pair<AgencyMemoProduct, AgencyMemoProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AgencyMemoProduct lastProduct) throws ServiceException;

    /**
     * Pairs an AgentTouch with AgentTouchProductUIData.
     */
    MiscUtil.Pair<AgentTouch, AgentTouchProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AgentTouch lastProduct) throws ServiceException;

    /**
     * The only overload with a ProductCategory, passed before the agent data; Product here is the
     * type imported from the air package, paired with AirProductUIData.
     */
    MiscUtil.Pair<Product, AirProductUIData> getPrototypeData(ServiceInvocationContext ctx, ProductCategory productCategory, AgentData agentData, Product lastProduct) throws ServiceException;

    /**
     * Pairs a CarRentalProduct with CarRentalProductUIData.
     */
    MiscUtil.Pair<CarRentalProduct, CarRentalProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, CarRentalProduct lastProduct) throws ServiceException;

    /**
     * A Delivery is handled like a product here, paired with DeliveryUIData.
     */
    MiscUtil.Pair<Delivery, DeliveryUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, Delivery lastProduct) throws ServiceException;

    /**
     * HotelProduct comes from the xtriphotels package, while its HotelProductUIData comes from the
     * air uidata package.
     */
    MiscUtil.Pair<HotelProduct, HotelProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, HotelProduct lastProduct) throws ServiceException;

    /**
     * InsuranceAccident and InsuranceTouristic, in the next overload, both pair with
     * InsuranceUIData, so one UI data type serves both kinds of insurance.
     */
    MiscUtil.Pair<InsuranceAccident, InsuranceUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, InsuranceAccident lastProduct) throws ServiceException;

    MiscUtil.Pair<InsuranceTouristic, InsuranceUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, InsuranceTouristic lastProduct) throws ServiceException;

    /**
     * MCOFees pairs with the base BaseProductUIData rather than a type of its own.
     */
    MiscUtil.Pair<MCOFees, BaseProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, MCOFees lastProduct) throws ServiceException;

    /**
     * Pairs a Transfer with TransferProductXtripUIData.
     */
    MiscUtil.Pair<Transfer, TransferProductXtripUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, Transfer lastProduct) throws ServiceException;

    /**
     * Pairs a TaxiProduct with TaxiProductUIData.
     */
    MiscUtil.Pair<TaxiProduct, TaxiProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, TaxiProduct lastProduct) throws ServiceException;

    /**
     * Pairs a VisaProduct with VisaProductUIData.
     */
    MiscUtil.Pair<VisaProduct, VisaProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, VisaProduct lastProduct) throws ServiceException;

    /**
     * Pairs an AdditionalServiceProduct with AdditionalServiceProductUIData.
     */
    MiscUtil.Pair<AdditionalServiceProduct, AdditionalServiceProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AdditionalServiceProduct lastProduct) throws ServiceException;

    /**
     * A ProductVoiding pairs with VoidingProductUIData.
     */
    MiscUtil.Pair<ProductVoiding, VoidingProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, ProductVoiding lastProduct) throws ServiceException;

    /**
     * The description reference comes second, before the agent data, which sets this overload's
     * parameter order apart from the others.
     */
    MiscUtil.Pair<UniversalProduct, UniversalProductUIData> getPrototypeData(ServiceInvocationContext ctx, EntityReference<UniversalProductDescription> description, AgentData agentData, UniversalProduct lastProduct) throws ServiceException;
}
