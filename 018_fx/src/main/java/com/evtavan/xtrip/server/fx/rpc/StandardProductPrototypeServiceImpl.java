/*
 * Builds blank prototype products that pre-fill a new sale form, with one getPrototypeData
 * overload per product type. Each overload returns the new product paired with a UI-data object
 * linked to it by uid. Most fields come from the caller's AgentData when it has a non-null value
 * and otherwise from the previous product of the same type. A missing subagency falls back to the
 * resolved agency. Every overload follows the same order: tag the thread name, check the
 * invocation context, build the pair, wrap any failure in ServiceException, and restore the thread
 * name.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.rpc.StandardProductPrototypeService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.uidata.AeroexpressTicketUIData;
import com.evtavan.xtrip.common.model.booking.air.uidata.AirProductUIData;
import com.evtavan.xtrip.common.model.booking.air.uidata.HotelProductUIData;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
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
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryStatus;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.ProfileHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.Date;
import java.util.Optional;

/**
 * The class declares no fields of its own, so the overloads share no instance state and each call
 * works only on its arguments. The log and checkContext members used below are not declared here;
 * they come from the supertypes.
 */
public class StandardProductPrototypeServiceImpl extends BaseSecureServiceImpl implements StandardProductPrototypeService {

    /**
     * Prototype for an aeroexpress ticket. Agency, subagency, sales point and agent take the
     * agent's value first and the last ticket's value second. The blank owner comes from a
     * configured preference when one resolves. The supplier and blank type are always copied from
     * the last ticket.
     */
    @Override
    public MiscUtil.Pair<AeroexpressTicket, AeroexpressTicketUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AeroexpressTicket lastProduct) throws ServiceException {
        // The thread is renamed for the length of the call so that logs and thread dumps show
        // which overload is running. The outer finally puts the old name back on every exit path.
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-aeroexpressTicket");
        try {
            // checkContext runs outside the inner try. If it throws, the exception is not logged
            // or wrapped by the inner catch, but the thread name is still restored.
            checkContext(ctx);
            try {
                // One Date is taken per call, so the issue date is the moment the prototype is
                // built, not a date copied from the last product.
                Date date = new Date();
                // The ternary reads the last ticket only when the agent has no agency. For
                // example, if agentData.getAgency() is A, A is used and the helper is never
                // called. A null agentData throws here, and the throw is wrapped by the catch
                // below.
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : AeroexpressTicketHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : AeroexpressTicketHelper.getSubagency(lastProduct);
                // The subagency falls back to the agency only when both the agent and the last
                // ticket give null. For example, an agent with agency A, no subagency, and a last
                // ticket with subagency S yields S, not A.
                if (subagency == null){
                    subagency = agency;
                }
                // The preference value is a string uid. If it is present, the Organization is
                // loaded and turned into a reference. If the preference is absent, or the load or
                // toReference returns null, Optional.map yields empty and the last ticket's blank
                // owner is used. The orElse argument is evaluated before the call, so lastProduct
                // is dereferenced even when the preference resolves.
                EntityReference<Organization> blankOwner = Optional.ofNullable(DictHelper.<String>getPreferenceValue(PreferenceKey.AEROEXPRESS_PROFILE_UID, null))
                    .map(item -> EntityStorage.get().load(Organization.class, item)).map(EntityContainer::toReference).orElse(lastProduct.getBlankOwner());
                // The supplier never comes from agentData. It is taken only from the last ticket
                // through the helper, and the same value is then put on both the product and the
                // UI data.
                EntityReference<Organization> supplier = AeroexpressTicketHelper.getSupplier(lastProduct);
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                DictionaryReference<BlankType> blankType = lastProduct.getBlankType();
                AeroexpressTicket product = new AeroexpressTicket();
                // Every new prototype starts as a sale of the agency's own ticket, whatever status
                // or ticket type the last product had.
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                product.setBlankOwner(blankOwner);
                AeroexpressTicketHelper.setSupplier(product, supplier);
                AeroexpressTicketHelper.setAgency(product, agency);
                AeroexpressTicketHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                product.setBlankType(blankType);
                // The UI data repeats supplier, agency and subagency alongside the product. Any
                // change to how these are resolved above has to keep the two in step.
                AeroexpressTicketUIData productSupplementData = new AeroexpressTicketUIData();
                // The link to the product is whatever uid the new product reports right after
                // construction. The product must therefore be created before its UI data.
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setSupplier(supplier);
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            // This runs after the catch has rethrown, so the thread name is restored even on
            // failure.
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for an agency memo. Neither agentData nor lastProduct is read. Only the issue date
     * and the own ticket type are set, so a null in either argument does not fail here.
     */
    @Override
    public MiscUtil.Pair<AgencyMemoProduct, AgencyMemoProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AgencyMemoProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-agencyMemoProduct");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                AgencyMemoProduct product = new AgencyMemoProduct();
                product.setIssueDate(date);
                product.setTicketType(TicketType.OWN);
                AgencyMemoProductUIData productSupplementData = new AgencyMemoProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for an agent touch record. It carries only the issue date, the own ticket type and
     * a sales point. Agency, agent and status are left unset.
     */
    @Override
    public MiscUtil.Pair<AgentTouch, AgentTouchProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, AgentTouch lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-agentTouch");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                // Because of the ternary, lastProduct is read only when the agent has no sales
                // point. A null lastProduct therefore fails only in that case, and the failure
                // surfaces as a wrapped ServiceException.
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                AgentTouch product = new AgentTouch();
                product.setIssueDate(date);
                product.setTicketType(TicketType.OWN);
                product.setSalesPoint(salesPoint);
                AgentTouchProductUIData productSupplementData = new AgentTouchProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for an air product. The product category comes directly from the caller, not from
     * the last product. The same agency, subagency and sales point precedence applies as for the
     * other types, and a technical provider profile is attached to the UI data.
     */
    @Override
    public MiscUtil.Pair<Product, AirProductUIData> getPrototypeData(ServiceInvocationContext ctx,
                                                            ProductCategory productCategory, AgentData agentData, Product lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-product");
        try{
            checkContext(ctx);
            try{
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : AirProductHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : AirProductHelper.getSubagency(lastProduct);
                // The technical provider is looked up on every call and placed only on the UI
                // data, never on the product itself.
                EntityReference<Organization> technicalProvider = ProfileHelper.findTechnicalProviderProfile();
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                // Air products hold the person in a cashier field. The fallback therefore reads
                // getCashier from the last product, and the result is written back with
                // setCashier.
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getCashier();
                // The category parameter is set on the product before status and type, and it is
                // passed through as given, including null.
                Product product = new Product();
                // заполняем обязатальные поля продукта
                product.setProductCategory(productCategory);
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                AirProductHelper.setAgency(product, agency);
                AirProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setCashier(agent);
                AirProductUIData productSupplementData = new AirProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                productSupplementData.setTechnicalProvider(technicalProvider);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable ee){
                log.error("failed create prototype data", ee);
                throw new ServiceException("failed create prototype data", ee);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a car rental. Agency, subagency, sales point and agent follow the usual
     * precedence. Blank owner, supplier and cars supplier are copied from the last rental as they
     * are.
     */
    @Override
    public MiscUtil.Pair<CarRentalProduct, CarRentalProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, CarRentalProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-carRentalProduct");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : CarRentalProductHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : CarRentalProductHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                // These three reads dereference lastProduct unconditionally. A null last rental
                // therefore always ends in the wrapped ServiceException, whatever agentData holds.
                EntityReference<Organization> blankOwner = lastProduct.getBlankOwner();
                EntityReference<Organization> supplier = CarRentalProductHelper.getSupplier(lastProduct);
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                DictionaryReference<CarsSupplier> carsSupplier = lastProduct.getCarsSupplier();
                CarRentalProduct product = new CarRentalProduct();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                product.setBlankOwner(blankOwner);
                CarRentalProductHelper.setSupplier(product, supplier);
                CarRentalProductHelper.setAgency(product, agency);
                CarRentalProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                product.setCarsSupplier(carsSupplier);
                // A new rental starts with one car rather than the count from the last rental.
                product.setNumberOfCars(1);
                CarRentalProductUIData productSupplementData = new CarRentalProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setSupplier(supplier);
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a delivery. It has a single agency field, no subagency, and uses its own
     * delivery status rather than the product status.
     */
    @Override
    public MiscUtil.Pair<Delivery, DeliveryUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, Delivery lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-delivery");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                // The delivery's agency is filled from the agent's subagency, falling back to the
                // last delivery's agency. The agent's agency field is not consulted. For example,
                // agentData with agency A and subagency S gives S.
                EntityReference<Organization> agency = agentData.getSubagency() != null ? agentData.getSubagency() : lastProduct.getAgency();
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                Delivery product = new Delivery();
                // DeliveryStatus.PLANNED is the starting state here, where the other product types
                // start as ProductStatus.SELL.
                product.setStatus(DeliveryStatus.PLANNED);
                product.setIssueDate(date);
                product.setTicketType(TicketType.OWN);
                product.setAgency(agency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                DeliveryUIData productSupplementData = new DeliveryUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                // The UI data gets the same agency value as the product, so both reflect the
                // subagency-first choice above.
                productSupplementData.setAgency(agency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a hotel product. It mirrors the air overload without the category and the
     * technical provider. Agency and subagency go through HotelProductHelper, and the person is
     * stored as cashier.
     */
    @Override
    public MiscUtil.Pair<HotelProduct, HotelProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, HotelProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-hotelProduct");
        try{
            checkContext(ctx);
            try{
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : HotelProductHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : HotelProductHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                // As with air products, the fallback person is the last product's cashier, and it
                // is written back as cashier rather than agent.
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getCashier();
                HotelProduct product = new HotelProduct();
                // заполняем обязатальные поля продукта
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                HotelProductHelper.setAgency(product, agency);
                HotelProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setCashier(agent);
                HotelProductUIData productSupplementData = new HotelProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable ee){
                log.error("failed create prototype data", ee);
                throw new ServiceException("failed create prototype data", ee);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for an accident insurance policy. Agency, subagency, sales point and agent follow
     * the usual precedence, and status and ticket type are fixed to a sale of the agency's own
     * ticket.
     */
    @Override
    public MiscUtil.Pair<InsuranceAccident, InsuranceUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, InsuranceAccident lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-insuranceAccident");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : InsuranceAccidentHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : InsuranceAccidentHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                InsuranceAccident product = new InsuranceAccident();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                InsuranceAccidentHelper.setAgency(product, agency);
                InsuranceAccidentHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                // Both insurance overloads return the same InsuranceUIData type. Only the related
                // uid, agency and subagency are filled.
                InsuranceUIData productSupplementData = new InsuranceUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a tourist insurance policy. It is built the same way as the accident policy
     * but reads and writes the fields through InsuranceTouristicHelper.
     */
    @Override
    public MiscUtil.Pair<InsuranceTouristic, InsuranceUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, InsuranceTouristic lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-insuranceTouristic");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : InsuranceTouristicHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : InsuranceTouristicHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                InsuranceTouristic product = new InsuranceTouristic();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                InsuranceTouristicHelper.setAgency(product, agency);
                InsuranceTouristicHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                InsuranceUIData productSupplementData = new InsuranceUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for MCO fees. It has a single agency field, copies the blank type from the last
     * product, and pairs the product with the base UI-data type.
     */
    @Override
    public MiscUtil.Pair<MCOFees, BaseProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, MCOFees lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-mcoFees");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                // As in the delivery overload, the agency field takes the agent's subagency first
                // and the last product's agency second. The agent's agency is not read.
                EntityReference<Organization> agency = agentData.getSubagency() != null ? agentData.getSubagency() : lastProduct.getAgency();
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                // lastProduct is dereferenced here unconditionally, so a null last product always
                // fails, wrapped as ServiceException.
                DictionaryReference<BlankType> blankType = lastProduct.getBlankType();
                MCOFees product = new MCOFees();
                // No ticket type is set on this product type. Only status, issue date, agency,
                // sales point, agent and blank type are filled.
                product.setStatus(ProductStatus.SELL);
                product.setIssueDate(date);
                product.setAgency(agency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                product.setBlankType(blankType);
                BaseProductUIData productSupplementData = new BaseProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a transfer. The usual agency, subagency, sales point and agent resolution
     * applies through TransferHelper, and the passenger count starts at one.
     */
    @Override
    public MiscUtil.Pair<Transfer, TransferProductXtripUIData> getPrototypeData(ServiceInvocationContext ctx,
                                                                       AgentData agentData, Transfer lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-transfer");
        try{
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : TransferHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : TransferHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                Transfer product = new Transfer();
                // заполняем обязатальные поля продукта
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                TransferHelper.setAgency(product, agency);
                TransferHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                // A new transfer starts with one passenger rather than the last transfer's count.
                product.setPassengersCount(1);
                TransferProductXtripUIData productSupplementData = new TransferProductXtripUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable ee){
                log.error("failed create prototype data", ee);
                throw new ServiceException("failed create prototype data", ee);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }

    }

    /**
     * Prototype for a taxi order. It is resolved like the transfer through TaxiHelper, but no
     * passenger count is set.
     */
    @Override
    public MiscUtil.Pair<TaxiProduct, TaxiProductUIData> getPrototypeData(ServiceInvocationContext ctx,
                                                                 AgentData agentData, TaxiProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-transfer");
        try{
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : TaxiHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : TaxiHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                TaxiProduct product = new TaxiProduct();
                // заполняем обязатальные поля продукта
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                TaxiHelper.setAgency(product, agency);
                TaxiHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                TaxiProductUIData productSupplementData = new TaxiProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable ee){
                log.error("failed create prototype data", ee);
                throw new ServiceException("failed create prototype data", ee);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }

    }
    /**
     * Prototype for a visa product. The agent-first precedence applies, and the blank owner and
     * supplier are copied from the last visa product.
     */
    @Override
    public MiscUtil.Pair<VisaProduct, VisaProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, VisaProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-visa");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : VisaProductHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : VisaProductHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                // Blank owner and supplier are read from lastProduct without a null check or an
                // agentData alternative. A null last product therefore always fails here and is
                // wrapped as ServiceException.
                EntityReference<Organization> blankOwner = lastProduct.getBlankOwner();
                EntityReference<Organization> supplier = VisaProductHelper.getSupplier(lastProduct);
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                VisaProduct product = new VisaProduct();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                product.setBlankOwner(blankOwner);
                VisaProductHelper.setSupplier(product, supplier);
                VisaProductHelper.setAgency(product, agency);
                VisaProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                VisaProductUIData productSupplementData = new VisaProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setSupplier(supplier);
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for an additional service. It copies the supplier from the last product and marks
     * the ticket as a referral rather than an own ticket.
     */
    @Override
    public MiscUtil.Pair<AdditionalServiceProduct, AdditionalServiceProductUIData> getPrototypeData(ServiceInvocationContext ctx,
                                                                                                    AgentData agentData, AdditionalServiceProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-additional-service");
        try {
            checkContext(ctx);
            try {
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : AdditionalServiceProductHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : AdditionalServiceProductHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                EntityReference<Organization> supplier = AdditionalServiceProductHelper.getSupplier(lastProduct);
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();

                AdditionalServiceProduct product = new AdditionalServiceProduct();

                product.setStatus(ProductStatus.SELL);
                // This is the only overload shown here that sets TicketType.REFERRAL. All the
                // others that set a ticket type use OWN.
                product.setTicketType(TicketType.REFERRAL);
                product.setIssueDate(date);
                AdditionalServiceProductHelper.setSupplier(product, supplier);
                AdditionalServiceProductHelper.setAgency(product, agency);
                AdditionalServiceProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);

                // The supplier is set on the product above but not on this UI data, which carries
                // only the related uid, agency and subagency.
                AdditionalServiceProductUIData productSupplementData = new AdditionalServiceProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a product voiding. Neither agentData nor lastProduct is read.
     */
    @Override
    public MiscUtil.Pair<ProductVoiding, VoidingProductUIData> getPrototypeData(ServiceInvocationContext ctx,
                                                                                  AgentData agentData, ProductVoiding lastProduct) throws ServiceException {
        DebugUtil.setThreadName("StandardProductPrototypeServiceImpl-getPrototypeData-productVoiding");
        try {
            checkContext(ctx);
            try {
                // No fields are set on the voiding product. The pair holds a freshly constructed
                // product and UI data linked only by uid.
                ProductVoiding product = new ProductVoiding();
                VoidingProductUIData productSupplementData = new VoidingProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Prototype for a universal product defined by a description entity. The description is
     * resolved first, and one of its flags decides where the blank owner and supplier come from.
     * The remaining fields follow the usual agent-first precedence, and the blank type and VAT
     * flag are copied from the last product.
     */
    @Override
    public MiscUtil.Pair<UniversalProduct, UniversalProductUIData> getPrototypeData(ServiceInvocationContext ctx,
                                                                                     EntityReference<UniversalProductDescription> description,
                                                                                     AgentData agentData, UniversalProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("FxUniversalProductServiceImpl-getPrototypeData-universalProduct");
        try {
            checkContext(ctx);
            try {
                // The description is resolved before any other field. An unresolvable reference
                // stops the build before any product is created.
                EntityContainer<UniversalProductDescription> descriptionContainer = EntityStorage.get().resolve(description);
                // A null container raises a plain Exception that names the reference. The catch
                // below logs it and wraps it in a ServiceException with the generic message,
                // keeping the detailed one as the cause.
                if (descriptionContainer == null){
                    throw new Exception(String.format("failed loading universal product description %s", description));
                }
                Date date = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : UniversalProductHelper.getAgency(lastProduct);
                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : UniversalProductHelper.getSubagency(lastProduct);
                if (subagency == null){
                    subagency = agency;
                }
                // When the description's flag is true, both the blank owner and the supplier
                // become the resolved agency (after the agentData fallback), not the subagency.
                // For example, agent agency A with the flag set gives owner A and supplier A. With
                // the flag clear, both come from the last product.
                EntityReference<Organization> blankOwner = descriptionContainer.getEntity().isBlankOwnerAndSupplierAreAgency() ? agency : lastProduct.getBlankOwner();
                EntityReference<Organization> supplier = descriptionContainer.getEntity().isBlankOwnerAndSupplierAreAgency() ? agency : UniversalProductHelper.getSupplier(lastProduct);
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent() != null ? agentData.getAgent() : lastProduct.getAgent();
                DictionaryReference<BlankType> blankType = lastProduct.getBlankType();
                // The VAT flag is a primitive copied from the last product, so lastProduct must be
                // non-null here.
                boolean hasVat = lastProduct.isHasVat();
                UniversalProduct product = new UniversalProduct();
                // The prototype keeps the description reference as passed in, not the resolved
                // container, so the product points at the same description the caller asked for.
                product.setDescription(description);
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(date);
                product.setBlankOwner(blankOwner);
                UniversalProductHelper.setSupplier(product, supplier);
                UniversalProductHelper.setAgency(product, agency);
                UniversalProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                product.setBlankType(blankType);
                product.setHasVat(hasVat);
                UniversalProductUIData productSupplementData = new UniversalProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                productSupplementData.setSupplier(supplier);
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);
                return new MiscUtil.Pair<>(product, productSupplementData);
            }catch (Throwable e){
                log.error("failed create prototype data", e);
                throw new ServiceException("failed create prototype data", e);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }
}
