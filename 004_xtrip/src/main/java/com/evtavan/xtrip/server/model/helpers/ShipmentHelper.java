/*
 * Static helpers for shipments tied to booking products. They resolve an organization's shipment
 * settings, falling back to a shared agency or client profile. They detect and collect the
 * shipments referenced by a product's form-of-payment components. They sum the money in a
 * shipment's billing and payment items. The central piece, getFinanceDifference, builds finance
 * proxies of an old and a new product through createProxy, prunes both down to components bound to
 * a shipment, and passes them to XCompareHelper, so only changes touching shipped amounts are
 * reported. Entities are resolved through EntityStorage or EntityStorageHelper, and apart from the
 * logger no state is kept.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.FinanceProductProxyFopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.booking.finance.FinanceProductProxy;
import com.evtavan.xtrip.common.model.booking.finance.FinanceProductProxyCommission;
import com.evtavan.xtrip.common.model.booking.finance.FinanceProductProxyContractRelation;
import com.evtavan.xtrip.common.model.booking.finance.FinanceProductProxyFop;
import com.evtavan.xtrip.common.model.booking.finance.FinanceProductProxyTraveller;
import com.evtavan.xtrip.common.model.booking.finance.FinanceProductProxyVendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.XCompareHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShipmentHelper {

    private static Logger log = LoggerFactory.getLogger(ShipmentHelper.class);

    /**
     * Returns the organization's own ShipmentProperties, or null if the reference does not resolve
     * or no properties are set. With strict false, a missing value is looked up on the shared
     * profile for all agencies or for all corporate clients, chosen by the organization's type.
     * The result is still null when the type is neither, or when the shared profile does not
     * resolve or has no properties.
     */
    public static ShipmentProperties getShipmentsProperties(EntityReference<Organization> organization, boolean strict) {
        ShipmentProperties shipmentsProperties = null;
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organization);
        if (organizationContainer != null) {
            shipmentsProperties = organizationContainer.getEntity().getShipmentProperties();
        }
        // Only non-strict callers get the fallback. Strict callers see null for an organization
        // without its own settings.
        if (shipmentsProperties == null && !strict) {
            EntityReference<Organization> defaultOrganization = null;
            // The type check takes the reference itself, so it runs even when the organization
            // container above was null.
            if (com.evtavan.xtrip.common.model.helpers.ProfileHelper.isOrganizationType(organization, OrganizationType.AGENCY)) {
                defaultOrganization = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
            } else if (com.evtavan.xtrip.common.model.helpers.ProfileHelper.isOrganizationType(organization, OrganizationType.CORPORATE_CLIENT)) {
                defaultOrganization = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllClientsProfile();
            }
            if (defaultOrganization != null) {
                EntityContainer<Organization> defaultOrganizationContainer = EntityStorage.get().resolve(defaultOrganization);
                if (defaultOrganizationContainer != null) {
                    shipmentsProperties = defaultOrganizationContainer.getEntity().getShipmentProperties();
                }
            }
        }
        return shipmentsProperties;
    }

    /**
     * Maps a payer to the organization that carries its shipment settings. A person maps to the
     * retail profile, an organization maps to itself, and any other profile type maps to null.
     */
    public static EntityReference<Organization> getPayerOrganization(EntityReference<? extends BaseProfile> payer) {
        // isAssignableFrom is asked of the reference's type, so a reference typed as Person or as
        // any supertype of Person takes this branch before the Organization check is reached.
        if (payer.getType().isAssignableFrom(Person.class)) {
            // The retail profile container may be absent; Optional turns that into a null result
            // instead of a dereference.
            return Optional.ofNullable(com.evtavan.xtrip.common.model.helpers.ProfileHelper.getRetailProfileContainer()).map(item -> item.toReference()).orElse(null);
        } else if (payer.getType().isAssignableFrom(Organization.class)) {
            // Unchecked cast, justified by the assignability test just made.
            return (EntityReference<Organization>) payer;
        } else {
            return null;
        }
    }

    /**
     * Looks at every detalization of the product regardless of which FOP it belongs to. It is true
     * as soon as one component points to a shipment.
     */
    public static boolean hasRelatedShipment(BaseProduct prod) {
        return prod.getFopDetalizations().values().stream().flatMap(fd -> fd.getComponents().stream()).map(FopComponent::getShipment).anyMatch(Objects::nonNull);
    }

    /**
     * Same test as hasRelatedShipment(prod, fops), limited to the FOPs GeneralProductHelper treats
     * as client ones.
     */
    public static boolean hasClientRelatedShipment(BaseProduct prod) {
        return hasRelatedShipment(prod, GeneralProductHelper.getClientFops(prod));
    }

    /**
     * Same test limited to the FOPs GeneralProductHelper treats as subagent ones.
     */
    public static boolean hasSubagentRelatedShipment(BaseProduct prod) {
        return hasRelatedShipment(prod, GeneralProductHelper.getSubagentFops(prod));
    }

    /**
     * Detalizations are keyed by FOP uid, so only entries whose key is among the given FOPs' uids
     * are scanned. An empty fops collection gives false.
     */
    public static boolean hasRelatedShipment(BaseProduct prod, Collection<GeneralProductFop> fops) {
        Set<String> fopsUids = fops.stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
        return prod.getFopDetalizations().entrySet().stream()
                .filter(it -> fopsUids.contains(it.getKey()))
                .flatMap(it -> it.getValue().getComponents().stream())
                .anyMatch(it -> it.getShipment() != null);
    }

    public static Set<EntityContainer<Shipment>> getClientRelatedShipments(BaseProduct product) {
        return getRelatedShipments(product, GeneralProductHelper.getClientFops(product));
    }

    public static Set<EntityContainer<Shipment>> getSubagentRelatedShipments(BaseProduct product) {
        return getRelatedShipments(product, GeneralProductHelper.getSubagentFops(product));
    }

    /**
     * Uses the same FOP-uid filter as hasRelatedShipment. It collects distinct shipment
     * references, resolves each one, and drops those that do not resolve, so the set is empty when
     * nothing is linked or nothing resolves.
     */
    public static Set<EntityContainer<Shipment>> getRelatedShipments(BaseProduct product, Collection<GeneralProductFop> fops) {
        Set<String> fopsUids = fops.stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
        return product.getFopDetalizations().entrySet().stream()
                .filter(it -> fopsUids.contains(it.getKey()))
                .flatMap(it -> it.getValue().getComponents().stream())
                .map(FopComponent::getShipment)
                .filter(Objects::nonNull)
                .distinct()
                .map(EntityStorageHelper::resolve)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }

    /**
     * Guards a product edit against orphaning billed money. For each shipment, the billing items
     * belonging to this product are loaded, and every FOP component they reference must still
     * exist among the product's current components. One missing component uid throws an end-user
     * Xeption built from message and parameters. For example, if a shipment bills components A and
     * B and the edited product keeps only A, the check fails on B.
     */
    public static void checkDeletionFops(Set<EntityContainer<Shipment>> shipments, BaseProduct product, EntityStorageContext storageContext, String message, Object... parameters) {
        // Uids of all current components across every detalization, whatever FOP they belong to.
        List<String> fopComponentUids = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).map(BaseIdentity::getUid)
                .collect(Collectors.toList());
        for (EntityContainer<Shipment> shipment : shipments) {
            List<BillingItem> billingItems = FinanceDocumentHelper.getBillingItems(shipment.getEntity().getBillingItems(), storageContext);
            // Billing items with no product reference, or bound to another product, are skipped
            // before their components are collected.
            List<NestedEntityReference<BookingFile, FopComponent>> fopComponents = billingItems.stream()
                    .filter(bi -> bi.getProduct() != null && bi.getProduct().getNestedEntityUid().equals(product.getUid()))
                    .flatMap(bi -> bi.getFopComponents().stream())
                    .collect(Collectors.toList());
            for (NestedEntityReference<BookingFile, FopComponent> fopComponent : fopComponents) {
                if (!fopComponentUids.contains(fopComponent.getNestedEntityUid())) {
                    throw Xeption.forEndUser(message, parameters);
                }
            }
        }
    }

    /**
     * Compares only the shipped part of a product's finances. Pass one keeps old components that
     * have a shipment and records their uids. Pass two keeps new components with a recorded uid
     * that still have a shipment, and notes those that lost it. Pass three removes those noted
     * components from the old proxy. For example, with old A and B shipped, C not, and new A
     * shipped, B unshipped: the old proxy keeps only A, the new proxy keeps A, and the comparison
     * sees only A's changes.
     */
    public static XCompareHelper.Difference getFinanceDifference(BaseProduct oldProduct, BaseProduct newProduct) throws Exception {
        FinanceProductProxy oldProxy = createProxy(oldProduct, false);
        // If no old component carries a nomenclature, the new proxy is built with nomenclature
        // left unset. A nomenclature added in the new product then does not count as a difference.
        boolean hasNomenclature = oldProxy.getRelations().stream().flatMap(rel -> rel.getFops().stream())
                .flatMap(fop -> fop.getComponents().stream())
                .anyMatch(comp -> comp.getNomenclature() != null);
        // keep only the old components that are bound to a shipment
        Set<String> componentsWithShipmentUids = new HashSet<>();
        // Pass one prunes the old proxy. A FOP left without components is removed, and so is a
        // relation left without FOPs, so empty containers never show up as differences.
        Iterator<FinanceProductProxyContractRelation> relationIt = oldProxy.getRelations().iterator();
        while (relationIt.hasNext()) {
            FinanceProductProxyContractRelation relation = relationIt.next();
            boolean hasFop = false;
            Iterator<FinanceProductProxyFop> fopIt = relation.getFops().iterator();
            while (fopIt.hasNext()) {
                FinanceProductProxyFop fopProxy = fopIt.next();
                boolean hasShipment = false;
                Iterator<FinanceProductProxyFopComponent> componentIt = fopProxy.getComponents().iterator();
                while (componentIt.hasNext()) {
                    FinanceProductProxyFopComponent componentProxy = componentIt.next();
                    // The proxy only has components for FOPs whose detalization exists, so this
                    // lookup runs only when the detalization is present.
                    boolean componentHasShipment = oldProduct.getFopDetalizations().get(fopProxy.getUid()).getComponents().stream()
                            .filter(comp -> componentProxy.getUid().equals(comp.getUid()))
                            .anyMatch(comp -> comp.getShipment() != null);
                    if (!componentHasShipment) {
                        componentIt.remove();
                    } else {
                        hasShipment = true;
                        componentsWithShipmentUids.add(componentProxy.getUid());
                    }
                }
                if (!hasShipment) {
                    fopIt.remove();
                } else {
                    hasFop = true;
                }
            }
            if (!hasFop) {
                relationIt.remove();
            }
        }
        // keep only the new components that were shipped before and still are
        FinanceProductProxy newProxy = createProxy(newProduct, !hasNomenclature);
        Set<String> newComponentsWithoutShipmentUids = new HashSet<>();
        Iterator<FinanceProductProxyContractRelation> relationIt1 = newProxy.getRelations().iterator();
        while (relationIt1.hasNext()) {
            FinanceProductProxyContractRelation relation = relationIt1.next();
            boolean hasFop = false;
            Iterator<FinanceProductProxyFop> fopIt = relation.getFops().iterator();
            while (fopIt.hasNext()) {
                FinanceProductProxyFop fopProxy = fopIt.next();
                boolean hasComponent = false;
                Iterator<FinanceProductProxyFopComponent> componentIt = fopProxy.getComponents().iterator();
                while (componentIt.hasNext()) {
                    FinanceProductProxyFopComponent componentProxy = componentIt.next();
                    // Components not shipped in the old product are dropped even if the new one
                    // ships them, so newly shipped components never appear in the difference.
                    if (!componentsWithShipmentUids.contains(componentProxy.getUid())) {
                        componentIt.remove();
                    } else {
                        boolean componentHasShipment = newProduct.getFopDetalizations().get(fopProxy.getUid()).getComponents().stream()
                                .filter(comp -> componentProxy.getUid().equals(comp.getUid()))
                                .anyMatch(comp -> comp.getShipment() != null);
                        // A component that was shipped before but is not now is remembered, so
                        // pass three can remove it from the old side too and the two sides stay
                        // aligned.
                        if (!componentHasShipment) {
                            newComponentsWithoutShipmentUids.add(componentProxy.getUid());
                            componentIt.remove();
                        } else {
                            hasComponent = true;
                        }
                    }
                }
                if (!hasComponent) {
                    fopIt.remove();
                } else {
                    hasFop = true;
                }
            }
            if (!hasFop) {
                relationIt1.remove();
            }
        }
        // drop from the old proxy the components that lost their shipment
        Iterator<FinanceProductProxyContractRelation> relationIt2 = oldProxy.getRelations().iterator();
        while (relationIt2.hasNext()) {
            FinanceProductProxyContractRelation relation = relationIt2.next();
            boolean hasFop = false;
            Iterator<FinanceProductProxyFop> fopIt = relation.getFops().iterator();
            while (fopIt.hasNext()) {
                FinanceProductProxyFop fopProxy = fopIt.next();
                boolean hasComponent = false;
                Iterator<FinanceProductProxyFopComponent> componentIt = fopProxy.getComponents().iterator();
                while (componentIt.hasNext()) {
                    FinanceProductProxyFopComponent componentProxy = componentIt.next();
                    if (newComponentsWithoutShipmentUids.contains(componentProxy.getUid())) {
                        componentIt.remove();
                    } else {
                        hasComponent = true;
                    }
                }
                if (!hasComponent) {
                    fopIt.remove();
                } else {
                    hasFop = true;
                }
            }
            if (!hasFop) {
                relationIt2.remove();
            }
        }
        return XCompareHelper.compare(oldProxy, newProxy, Collections.emptySet(), Collections.emptySet());
    }

    /**
     * Copies the finance-relevant view of a product into a FinanceProductProxy, mostly through the
     * product's handler: agent, issue date, categories, travellers, contractors, non-vendor
     * contract relations with commissions and FOPs, FOP components, and vendor document data. When
     * setNullForNomeclature is true, component nomenclature stays unset.
     */
    private static FinanceProductProxy createProxy(BaseProduct prod, boolean setNullForNomeclature) throws Exception {
        FinanceProductProxy proxy = new FinanceProductProxy();
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(prod);
        proxy.setAgent(handler.findIssuingAgent(prod));
        proxy.setIssueDate(handler.findIssueDate(prod));
        proxy.setMcoCategory(handler.getMCOCategory(prod));
        proxy.setProductCategory(handler.getProductCategory(prod));
        for (Traveller trav : handler.getTravellers(prod)) {
            FinanceProductProxyTraveller proxyTrav = new FinanceProductProxyTraveller();
            proxyTrav.setTravellerUid(trav.getUid());
            proxy.getTravellers().add(proxyTrav);
        }
        SalesChain salesChain = handler.getSalesChain(prod);
        if (salesChain != null) {
            for (Contractor contractor : salesChain.getContractors()) {
                // Contractors without a description are left out of the proxy and are not
                // resolved.
                if (contractor.getDescription() == null) {
                    continue;
                }
                EntityContainer<ContractorDescription> description = EntityStorage.get().<ContractorDescription>resolve(contractor.getDescription());

                // A description that does not resolve keeps the contractor. Only a resolved
                // TECHNICAL_PROVIDER description excludes it.
                if (description != null && PredefinedContractorType.TECHNICAL_PROVIDER.equals(description.getEntity().getPredefinedType())) {
                    continue;
                }
                proxy.getContractors().add(contractor);
            }
        }
        for (GeneralProductContractRelationData productRelation : GeneralProductHelper.getUnmodifiableContractRelations(prod)) {
            // Vendor contract relations are not copied, so their commissions and FOPs never take
            // part in the comparison.
            if (GeneralProductHelper.getContractType(productRelation.getDescription()) == ContractType.VENDOR) {
                continue;
            }
            FinanceProductProxyContractRelation proxyRelation = new FinanceProductProxyContractRelation();
            proxyRelation.setUid(productRelation.getUid());
            proxy.getRelations().add(proxyRelation);
            proxyRelation.setDescription(productRelation.getDescription());
            proxyRelation.getServiceData().setTotalPrice(productRelation.getServiceData().getTotalPrice());
            for (GeneralProductCommission comm : productRelation.getCommissions()) {
                FinanceProductProxyCommission proxyComm = new FinanceProductProxyCommission();
                proxyComm.setUid(comm.getUid());
                proxyComm.setCommissionProperties(comm.getCommissionProperties());
                proxyComm.setEquivalentAmount(comm.getEquivalentAmount());
                proxyRelation.getCommissions().add(proxyComm);
            }
            for (GeneralProductFop fop : productRelation.getFops()) {
                FinanceProductProxyFop proxyFop = new FinanceProductProxyFop();
                proxyFop.setUid(fop.getUid());
                proxyRelation.getFops().add(proxyFop);
                proxyFop.setEquivalentAmount(fop.getEquivalentAmount());
                proxyFop.setPayer(fop.getPayer());
                proxyFop.setType(fop.getType());
                // Components come from the product's detalization under the FOP uid. With no
                // detalization, the proxy FOP stays without components.
                FopDetalization fopDetalization = prod.getFopDetalizations().get(fop.getUid());
                if (fopDetalization != null) {
                    for (FopComponent fopComponent : fopDetalization.getComponents()) {
                        FinanceProductProxyFopComponent proxyFopComponent = new FinanceProductProxyFopComponent();
                        proxyFopComponent.setUid(fopComponent.getUid());
                        proxyFopComponent.setAmount(fopComponent.getAmount());
                        proxyFopComponent.setTravellerUid(fopComponent.getTraveller() == null ? null : fopComponent.getTraveller().getUid());
                        proxyFopComponent.setType(fopComponent.getType());
                        proxyFopComponent.setVatAmount(fopComponent.getVatAmount());
                        proxyFopComponent.setVatRate(fopComponent.getVatRate());
                        proxyFop.getComponents().add(proxyFopComponent);
                        if (!setNullForNomeclature) {
                            proxyFopComponent.setNomenclature(fopComponent.getNomenclature());
                        }
                    }
                }
            }
        }
        // Vendor finance document data is copied field by field, one proxy entry per product
        // entry.
        for (VendorFinanceDocumentData data : prod.getVendorFinanceDocumentsData()) {
            FinanceProductProxyVendorFinanceDocumentData proxyData = new FinanceProductProxyVendorFinanceDocumentData();
            proxyData.setType(data.getType());
            proxyData.setVendorNumber(data.getVendorNumber());
            proxyData.setVendorDate(data.getVendorDate());
            proxyData.setVendorShippingDocumentNumber(data.getVendorShippingDocumentNumber());
            proxyData.setVendorShippingDocumentDate(data.getVendorShippingDocumentDate());
            proxy.getVendorFinanceDocumentsData().add(proxyData);
        }
        return proxy;
    }

    /**
     * Works only on the cached totals stored on the shipment and does not recompute items. It
     * returns true when the amount-checked flag is set, or when the cached total equals the cached
     * payed amount after MiscUtil.guarded is applied to both, e.g. a total of 100 and a payed
     * amount of 100.
     */
    public static boolean isShipmentPayed(Shipment shipment, EntityStorageContext ctx) {
        BigDecimal totalAmount = MiscUtil.guarded(shipment.getTotalAmountCachedValue());
        return shipment.isAmountChecked() || MiscUtil.equals(totalAmount, MiscUtil.guarded(shipment.getPayedAmountCachedValue()));
    }

    /**
     * Sums the amount values of the shipment's payment items. A reference that does not resolve,
     * or an item without an amount or value, adds nothing, so no items gives zero.
     */
    public static BigDecimal calculatePayedAmount(Shipment shipment, EntityStorageContext ctx) {
        BigDecimal totalPayedAmount = BigDecimal.ZERO;
        for (NestedEntityReference<PaymentItemsList, PaymentItem> item : shipment.getPaymentItems()) {
            PaymentItem pi = EntityStorageHelper.resolve(item, ctx);
            if (pi != null && pi.getAmount() != null && pi.getAmount().getValue() != null) {
                totalPayedAmount = totalPayedAmount.add(pi.getAmount().getValue());
            }
        }
        return totalPayedAmount;
    }

    /**
     * Sums each billing item's total amount, skipping items without an amount or total. It starts
     * from zero, so no items gives zero.
     */
    public static BigDecimal calculateTotalAmount(Shipment shipment, EntityStorageContext ctx) {
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (BillingItem item : FinanceDocumentHelper.getBillingItems(shipment.getBillingItems(), ctx)) {
            if (item.getAmount() != null && item.getAmount().getTotal() != null) {
                totalAmount = totalAmount.add(item.getAmount().getTotal());
            }
        }
        return totalAmount;
    }

    /**
     * Unlike the other totals, this starts from null and accumulates through MiscUtil.sum, so it
     * returns null rather than zero when no billing item has an amount.
     */
    public static BigDecimal calculateTotalVatAmount(Shipment shipment, EntityStorageContext ctx) {
        BigDecimal vatAmount = null;
        for (BillingItem item : FinanceDocumentHelper.getBillingItems(shipment.getBillingItems(), ctx)) {
            if (item.getAmount() != null) {
                vatAmount = MiscUtil.sum(vatAmount, item.getAmount().getVatAmount());
            }
        }
        return vatAmount;
    }
}
