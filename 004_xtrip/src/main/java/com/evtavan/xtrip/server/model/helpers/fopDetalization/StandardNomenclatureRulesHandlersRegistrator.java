/*
 * Connects booking product types to the nomenclature rules engine. The static registration method
 * gives the server handler registry one handler per supported product class. When asked, a handler
 * builds a RuleProxy for a given product: a property set is bound to the proxy and filled from the
 * product, a nomenclature target id picks which rules apply, and a timestamp and empty action set
 * are added. The branch is chosen by the product's runtime type, not by the class the handler was
 * created with.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActionSet;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.StandardNomenclatureTargets;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.UniversalProductNomenclatureRulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.AdditionalServiceProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketPropertySet;
import com.evtavan.xtrip.server.model.handlers.AgencyMemoPropertySet;
import com.evtavan.xtrip.server.model.handlers.CarRentalProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.DeliveryPropertySet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.InsuranceAccidentPropertySet;
import com.evtavan.xtrip.server.model.handlers.InsuranceTouristicPropertySet;
import com.evtavan.xtrip.server.model.handlers.NomeclatureRulesHandler;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.ProductVoidingPropertySet;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.TaxiProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.TransferPropertySet;
import com.evtavan.xtrip.server.model.handlers.UniversalProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.VisaProductPropertySet;

import java.util.Date;

public final class StandardNomenclatureRulesHandlersRegistrator {

    /**
     * Registers fourteen handlers, one per product class; each records only its class, so the
     * registry can tell which product type a handler serves.
     */
    public static void registerStandardNomenclatureRulesHandlers(ServerHandlersRegistry registry) {
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(Product.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(HotelProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(AeroexpressTicket.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(InsuranceTouristic.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(InsuranceAccident.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(Transfer.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(TaxiProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(VisaProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(AdditionalServiceProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(CarRentalProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(UniversalProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(Delivery.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(AgencyMemoProduct.class));
        registry.registerNomenclatureRulesHandler(new StandardNomenclatureRulesHandler<>(ProductVoiding.class));
    }

    /**
     * Sets the values that every proxy needs whatever its product type. The proxy date is the
     * current time at the moment the proxy is built, and each call creates a new action set, so no
     * two proxies share one and each starts with no actions.
     */
    public static void setCommonProxyValues(RuleProxy<?, NomenclatureActionSet> proxy) {
        proxy.setProxyDate(new Date());
        proxy.setActionSet(new NomenclatureActionSet());
    }

    /**
     * One generic handler class serves every product type. The type parameter and the stored class
     * only shape what getProductClass reports; createProxy tests the product with instanceof, so
     * every instance handles every supported type the same way.
     */
    static class StandardNomenclatureRulesHandler<P extends BaseProduct> implements NomeclatureRulesHandler<P> {

        /**
         * Set once by the constructor and only read back through getProductClass.
         */
        private Class<P> cls;

        StandardNomenclatureRulesHandler(Class<P> clazz) {
            this.cls = clazz;
        }

        /**
         * Builds a proxy through the first instanceof branch that matches, so if one of these
         * types extends another, the order of the branches decides which rules target is used. A
         * type that matches no branch gets a developer exception naming its class. A null product
         * matches no branch, and bp.getClass() then throws a NullPointerException instead.
         */
        @Override
        public RuleProxy<?, NomenclatureActionSet> createProxy(P bp) throws Exception {
            // The air product branch shows the steps that every other branch repeats with its own
            // property-set class and target id.
            if (bp instanceof Product) {
                Product product = (Product) bp;
                RuleProxy<ProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                // The property set gets the proxy at construction and is then attached to it with
                // setPropertySet, so the two refer to each other.
                ProductPropertySet propertySet = new ProductPropertySet(proxy);
                // init fills the property set from the product before the proxy is returned, so
                // rules see the product's values as they stood when the proxy was built.
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                // The proxy type is the id of the nomenclature target, which decides which group
                // of rules is evaluated against this proxy.
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_AIR.getId());
                // Called last in each branch, after the property set and type are in place.
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof HotelProduct) {
                HotelProduct product = (HotelProduct) bp;
                RuleProxy<HotelPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                HotelPropertySet propertySet = new HotelPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_HOTEL.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof AeroexpressTicket) {
                AeroexpressTicket product = (AeroexpressTicket) bp;
                RuleProxy<AeroexpressTicketPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                AeroexpressTicketPropertySet propertySet = new AeroexpressTicketPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_AEROEXPRESS.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof InsuranceTouristic) {
                InsuranceTouristic product = (InsuranceTouristic) bp;
                RuleProxy<InsuranceTouristicPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                InsuranceTouristicPropertySet propertySet = new InsuranceTouristicPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_INSURANCE_TOURISTIC.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof InsuranceAccident) {
                InsuranceAccident product = (InsuranceAccident) bp;
                RuleProxy<InsuranceAccidentPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                InsuranceAccidentPropertySet propertySet = new InsuranceAccidentPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_INSURANCE_ACCIDENT.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof Transfer) {
                Transfer product = (Transfer) bp;
                RuleProxy<TransferPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                TransferPropertySet propertySet = new TransferPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_TRANSFER.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof TaxiProduct) {
                TaxiProduct product = (TaxiProduct) bp;
                RuleProxy<TaxiProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                TaxiProductPropertySet propertySet = new TaxiProductPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_TAXI.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof VisaProduct) {
                VisaProduct product = (VisaProduct) bp;
                RuleProxy<VisaProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                VisaProductPropertySet propertySet = new VisaProductPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_VISA.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof CarRentalProduct) {
                CarRentalProduct product = (CarRentalProduct) bp;
                RuleProxy<CarRentalProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                CarRentalProductPropertySet propertySet = new CarRentalProductPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_CAR_RENTAL.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof Delivery) {
                Delivery product = (Delivery) bp;
                RuleProxy<DeliveryPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                DeliveryPropertySet propertySet = new DeliveryPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_DELIVERY.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof AgencyMemoProduct) {
                AgencyMemoProduct product = (AgencyMemoProduct) bp;
                RuleProxy<AgencyMemoPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                AgencyMemoPropertySet propertySet = new AgencyMemoPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_AGENCY_MEMO.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof UniversalProduct) {
                UniversalProduct product = (UniversalProduct) bp;
                RuleProxy<UniversalProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                UniversalProductPropertySet propertySet = new UniversalProductPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                // Any exception thrown while working out the target id here is passed on to the
                // caller of createProxy.
                proxy.setProxyType(UniversalProductNomenclatureRulesEnvironment.getRuleTargetId(product.getDescription()));
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof AdditionalServiceProduct) {
                AdditionalServiceProduct product = (AdditionalServiceProduct) bp;
                RuleProxy<AdditionalServiceProductPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                AdditionalServiceProductPropertySet propertySet = new AdditionalServiceProductPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_ADDITIONAL_SERVICE.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else if (bp instanceof ProductVoiding) {
                // Last supported type; any product that gets past this branch reaches the
                // developer exception.
                ProductVoiding product = (ProductVoiding) bp;
                RuleProxy<ProductVoidingPropertySet, NomenclatureActionSet> proxy = new RuleProxy<>();
                ProductVoidingPropertySet propertySet = new ProductVoidingPropertySet(proxy);
                propertySet.init(product);
                proxy.setPropertySet(propertySet);
                proxy.setProxyType(StandardNomenclatureTargets.NOMENCLATURE_PRODUCT_VOIDING.getId());
                setCommonProxyValues(proxy);
                return proxy;
            } else
                throw Xeption.forDeveloper("unsupported product type " + bp.getClass().getName());
        }

        /**
         * Returns the class given at registration, which is not necessarily the runtime class of
         * the products passed to createProxy.
         */
        @Override
        public Class<P> getProductClass() {
            return cls;
        }

    }

}
