/*
 * Rebuilds each product's per-payment breakdown ("fop detalizations"), keyed by fop uid, for each
 * of its contract relations. Nomenclature settings are chosen per contract relation, and the rule
 * engine turns them into an action set. The relation's fops are split into product and fee fops
 * and handed to ProductFopDetalizationBuilder and FeesFopDetalizationBuilder. Their output gets
 * nomenclatures and is merged into the existing detalizations, so unchanged components keep their
 * old instances and shipments. Problems are reported as validation messages in the
 * FOP_DETALIZATION category, which the outer updateFopDetalizations clears before each run.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AddServiceTypeFopComponent;
import com.evtavan.xtrip.common.model.booking.AdditionalService;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.CategoryFopComponent;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceDataDetalization;
import com.evtavan.xtrip.common.model.booking.ContractRelationVatDetalization;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TaxesFopComponent;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActionSet;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.handlers.NomeclatureRulesHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Holds only static members. The outer updateFopDetalizations calls the per-relation overload,
 * which calls the private helpers in a fixed order: build, assign nomenclatures, merge, replace.
 */
public final class StandardFopDetalizationHelper {

  /**
   * Private so the class is never instantiated; every entry point is static.
   */
  private StandardFopDetalizationHelper() {
  }

  /**
   * Maps a fop type to the component types allowed inside its detalization. PRODUCT fops may hold
   * product, taxes, service and penalty parts; SERVICE and PAYMENT fops may hold only vendor and
   * own fees.
   */
  private static Map<FopType, List<FopComponentType>> VALID_FOP_COMPONENT_TYPES = new HashMap<>();

  static {
    VALID_FOP_COMPONENT_TYPES.put(FopType.PRODUCT, Arrays.asList(FopComponentType.PRODUCT, FopComponentType.TAXES, FopComponentType.SERVICE, FopComponentType.PENALTY));
    VALID_FOP_COMPONENT_TYPES.put(FopType.SERVICE, Arrays.asList(FopComponentType.VENDOR_FEES, FopComponentType.OWN_FEES));
    VALID_FOP_COMPONENT_TYPES.put(FopType.PAYMENT, Arrays.asList(FopComponentType.VENDOR_FEES, FopComponentType.OWN_FEES));
  }

  /**
   * Product statuses whose penalty and deduction change sign before they reach the product
   * builder, so a refund or exchange carries negative amounts.
   */
  private static List<ProductStatus> NEGATE_PRODUCT_STATUSES = Arrays.asList(ProductStatus.REFUND, ProductStatus.EXCHANGE);

  /**
   * Full rebuild for one product. It first drops orphan detalizations, then runs the per-relation
   * update once for each contract relation, including vendor relations that map to null settings.
   * The force flag is only passed through.
   */
  public static void updateFopDetalizations(BaseProduct bp, boolean force) throws Exception {
    ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(bp.getClass());
    // Old FOP_DETALIZATION messages are removed first, so each run reports only the problems it
    // finds itself.
    MessageHelper.removeMessages(productHandler.getValidationMessages(bp), ValidationMessageCategory.FOP_DETALIZATION);
    // A null relation means cleanup mode: entries whose uid belongs to no fop of any contract
    // relation are removed, and valid entries stay for the merge below.
    clearContractRelationFopDetalizations(bp, null);
    // Relations whose contract type is VENDOR map to null here, which makes the per-relation
    // update clear their detalizations.
    Map<GeneralProductContractRelationData, NomenclatureSettings> crNomenclatureSettings = getContractRelationNomenclatureSettings(bp);
    for (Map.Entry<GeneralProductContractRelationData, NomenclatureSettings> entry : crNomenclatureSettings.entrySet()) {
      GeneralProductContractRelationData contractRelation = entry.getKey();
      NomenclatureSettings nomenclatureSettings = entry.getValue();
      updateFopDetalizations(bp, contractRelation, nomenclatureSettings, force);
    }
  }

  /**
   * Recomputes the detalizations for the fops of one contract relation. Every early return after
   * the shipment check clears this relation's entries, so a misconfigured relation is left with
   * nothing rather than with stale data. The checks run in a fixed order: settings, currency,
   * contract, rules handler, then travellers.
   */
  public static void updateFopDetalizations(BaseProduct bp, GeneralProductContractRelationData contractRelation, NomenclatureSettings settings, boolean force) throws Exception {
    if (contractRelation == null) {
      return;
    }
    // Once a shipment has been formed for any of these fops, the existing detalizations are left
    // exactly as they are and no message is added.
    if (ShipmentHelper.hasRelatedShipment(bp, contractRelation.getFops())) {
      return;
    }
    ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
    ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(bp.getClass());
    // Null settings come from VENDOR relations, or from a missing agency-specific entry combined
    // with a missing default. Both are treated as "nothing to detail" and produce no message.
    if (settings == null) {
      clearContractRelationFopDetalizations(bp, contractRelation);
      return;
    }
    // The contract currency and the contract must both be present before any amount can be split.
    // Each missing value gets its own message type, carrying the contract type.
    if (contractRelation.getGeneralData().getCurrency() == null) {
      clearContractRelationFopDetalizations(bp, contractRelation);
      productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_CONTRACT_CURRENCY_IS_NULL, contractType));
      return;
    }
    if (contractRelation.getGeneralData().getContractData().getContract() == null) {
      clearContractRelationFopDetalizations(bp, contractRelation);
      productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_CONTRACT_IS_NULL, contractType));
      return;
    }
    // The nomenclature rules handler is looked up by product class. Without it no action set can
    // be produced, so the relation is cleared and reported.
    NomeclatureRulesHandler<? extends BaseProduct> nomenclatureRulesHandler = ServerHandlersRegistry.get().findNomenclatureRulesHandler(bp.getClass());
    if (nomenclatureRulesHandler == null) {
      clearContractRelationFopDetalizations(bp, contractRelation);
      productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_NOMENCLATURE_HANDLER_IS_NULL, contractType));
      return;
    }
    // The proxy wraps the product for rule evaluation. After applyRules runs the settings' rule
    // set against it, the proxy's action set holds the nomenclatures to assign and the zero-fop
    // flag.
    RuleProxy<?, NomenclatureActionSet> proxy = ServerHandlersRegistry.get().<BaseProduct>findNomenclatureRulesHandler(bp.getClass()).createProxy(bp);
    RuleEngine.applyRules(Collections.singletonList(proxy), settings.getRuleSet());
    NomenclatureActionSet nomenclatureActionSet = proxy.getActionSet();
    List<GeneralProductFop> fops = contractRelation.getFops();
    Collection<Traveller> travellers = productHandler.getTravellers(bp);
    // Products whose handler expects travellers cannot be split without them. Handlers flagged as
    // no-traveller go on, and the split then uses a single null traveller.
    if (CollectionUtil.isEmpty(travellers) && !productHandler.isNoTraveller()) {
      // This clears the whole detalization map of the product, not just this relation's fops.
      bp.getFopDetalizations().clear();
      productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_NO_TRAVELLERS, contractType));
      return;
    }
    // Adults are found by passenger type category. When the set is non-empty, buildDetailsItems
    // divides amounts among adults only and gives children zero.
    Collection<Traveller> adults = new HashSet<>();
    if (travellers != null) {
      travellers.forEach(tr -> {
        DictionaryReference<PassengerType> passengerType = productHandler.getPassengerType(bp, tr);
        if (DictHelper.isAdultPassengerTypeCategory(passengerType)) {
          adults.add(tr);
        }
      });
    }

    // The contract relations are ordered so that the relation one step before the current one acts
    // as its vendor side.
    List<GeneralProductContractRelationData> contractRelations = GeneralProductHelper.getUnmodifiableContractRelations(bp);
    // indexOf returns -1 for an unknown relation, and index 0 has no predecessor, so vendorCR
    // stays null in both cases.
    int crIndex = contractRelations.indexOf(contractRelation);
    GeneralProductContractRelationData technicalProviderCR = null;
    GeneralProductContractRelationData vendorCR = crIndex > 0 ? contractRelations.get(crIndex - 1) : null;
    //для технических поставщиков ищем агентов поставщиков
    if (vendorCR != null) {
      // Example: relations [V, TP, C] with C at index 2. The predecessor TP is
      // technical-provider-to-agency, so TP becomes technicalProviderCR and V, two steps back,
      // becomes vendorCR.
      EntityContainer<ContractRelationDescription> description = EntityStorage.get().resolve(vendorCR.getDescription());
      if (description != null && PredefinedContractRelationType.TECHNICAL_PROVIDER_TO_AGENCY.equals(description.getEntity().getPredefinedType())) {
        technicalProviderCR = vendorCR;
        vendorCR = crIndex - 2 >= 0 ? contractRelations.get(crIndex - 2) : null;
      }
    }

    ProductStatus productStatus = productHandler.getStatus(bp);

    List<GeneralProductFop> productFops = new ArrayList<>();
    List<GeneralProductFop> feeFops = new ArrayList<>();
    // Fops are routed by type. Only PRODUCT fops go to the product builder, and every other fop
    // type, including a null result, goes to the fees builder.
    for (GeneralProductFop fop : fops) {
      if (GeneralProductHelper.getFopType(fop) == FopType.PRODUCT) {
        productFops.add(fop);
      } else {
        feeFops.add(fop);
      }
    }

    ContractRelationServiceData clientServiceData = contractRelation.getServiceData();
    // This only adds a warning message. A VAT component naming taxes without a TAXES basis does
    // not stop the rebuild.
    checkVatDetalization(bp, productHandler, clientServiceData);
    ContractRelationServiceDataDetalization clientCRDetalization = clientServiceData.getDetalization();
    // The collector turns the client relation's VAT setup plus its special taxes into rate
    // components. The product builder uses these to split amounts by VAT rate.
    VatComponentsCollector vatComponentsCollector = new VatComponentsCollector(clientServiceData).addSpecialTaxes(clientCRDetalization.getTaxes());
    // Hotel products also pass the type of each additional service. A service with no matching
    // hotel service (by its source) is left out of the map.
    if (bp instanceof HotelProduct && clientCRDetalization.getAdditionalServices() != null) {
      Map<AdditionalService, AdditionalServiceType> hotelAdditionalServices = new HashMap<>();
      HotelProduct hp = (HotelProduct) bp;
      clientCRDetalization.getAdditionalServices().getAdditionalServices().forEach(as -> {
        com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService hotelAddService = CollectionUtil.find(hp.getAdditionalServices(), as.getSource());
        if (hotelAddService != null) {
          hotelAdditionalServices.put(as, hotelAddService.getType());
        }
      });
      vatComponentsCollector.setAdditionalServices(hotelAdditionalServices);
    }
    // These VAT components are computed once and shared by every product fop of this relation.
    List<VatComponentWrapper> rateVatComponents = vatComponentsCollector.collect();

    BigDecimal penalty = calcPenalty(clientCRDetalization, bp);
    BigDecimal deduction = calcDeduction(clientCRDetalization);
    // Example: a refund with penalty 50 and deduction 10 passes -50 and -10 to the builder.
    if (NEGATE_PRODUCT_STATUSES.contains(productStatus)) {
      penalty = penalty.negate();
      deduction = MiscUtil.negate(deduction);
    }

    double[] vendorFeeVatRate = null;
    if (vendorCR != null) {
      // The vendor's fee VAT rate comes from the first non-TICKET fop of the vendor relation that
      // has a payer. The payer can be null when no such fop exists.
      EntityReference<Organization> payer = vendorCR.getFops().stream().filter(f -> f.getType() != PaymentType.TICKET).map(GeneralProductFop::getPayer).filter(Objects::nonNull).findFirst().orElse(null);
      vendorFeeVatRate = GeneralProductHelper.getFeeVatRate(bp, vendorCR.getDescription(), vendorCR.getServiceData().getDetalization().getVat(), payer);
    }

    // The same payer choice is made for the current relation, and its fee VAT rate is passed to
    // both builders.
    EntityReference<Organization> payer = contractRelation.getFops().stream().filter(f -> f.getType() != PaymentType.TICKET).map(GeneralProductFop::getPayer).filter(Objects::nonNull).findFirst().orElse(null);
    double[] feeVatRate = GeneralProductHelper.getFeeVatRate(bp, contractRelation.getDescription(), contractRelation.getServiceData().getDetalization().getVat(), payer);

    // The additional fee is passed to the product builder as the service amount, separate from the
    // product amount itself.
    BigDecimal serviceFees = clientCRDetalization.getAdditionalFee();

    // Only air products contribute taxes, summed from the non-null amounts of the non-null tax
    // entries. Any other product type passes zero.
    BigDecimal taxes = calcTaxes(clientCRDetalization, bp);

    Map<String, FopDetalization> fopDetalizationsNew = new HashMap<>();

    // When the rules disable it, the builder may leave zero-amount fops without components.
    boolean createComponentsForZeroFop = !nomenclatureActionSet.isDisableCreateComponentsForZeroFop();
    // The builder receives the previous product and the contract type as well as the amounts. Its
    // output is a map from product fop uid to a new detalization.
    ProductFopDetalizationBuilder productFopDetalizationBuilder = new ProductFopDetalizationBuilder(productFops, rateVatComponents, travellers)
      .addAdults(adults)
      .separateTaxes(taxes)
      .setPenalty(penalty)
      .setDeduction(deduction)
      .setFeeVatRate(new FeeVatRates(productStatus, feeVatRate))
      .setServiceAmount(serviceFees)
      .setCreateComponentsForZeroFop(createComponentsForZeroFop)
      .setPreviousProduct(productHandler.getPreviousProduct(bp))
      .setContractType(contractType);
    // Fee detalizations are added after product ones, so a fee entry would overwrite a product
    // entry with the same uid.
    fopDetalizationsNew.putAll(productFopDetalizationBuilder.build());

    // Own-fee commissions are narrowed by the vendor and technical-provider relations found above,
    // so fees already covered upstream are not detailed twice.
    List<GeneralProductCommission> ownFeesCommissions = getOwnFeesCommissions(contractRelation, vendorCR, technicalProviderCR);
    FeesFopDetalizationBuilder feesFopDetalizationBuilder = new FeesFopDetalizationBuilder(feeFops, travellers, vendorFeeVatRate, feeVatRate)
      .addAdults(adults)
      .addOwnFeesCommissions(ownFeesCommissions)
      .setProductStatus(productStatus);

    // All new detalizations now sit in one map keyed by fop uid, ready for nomenclatures and the
    // merge.
    fopDetalizationsNew.putAll(feesFopDetalizationBuilder.build());
    clearUnprocessedFops(fopDetalizationsNew, fops, productStatus);
    // Nomenclatures are set before merging, because sameComponent compares nomenclature. A new
    // component must carry its final nomenclature to match an old, identical one.
    setNomenclatures(fopDetalizationsNew, nomenclatureActionSet);

    Set<String> fopUids = fops.stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
    // Only the old entries of this relation's fops take part in the merge, so other relations'
    // detalizations are not touched.
    Map<String, FopDetalization> fopDetalizationsOld = bp.getFopDetalizations().entrySet()
      .stream().filter(entry -> fopUids.contains(entry.getKey()))
      .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    // After the merge the old map holds reused old components where nothing changed, and new ones
    // elsewhere. Uids absent from the new map are dropped.
    mergeFopDetalizations(fopDetalizationsOld, fopDetalizationsNew);
    // This relation's entries are removed first and the merged ones put back, so a fop that lost
    // its detalization does not keep a stale entry.
    clearContractRelationFopDetalizations(bp, contractRelation);
    bp.getFopDetalizations().putAll(fopDetalizationsOld);
  }

  /**
   * Has two modes. With a null relation it keeps only entries whose uid belongs to some fop of the
   * product; with a relation it removes exactly that relation's fop uids.
   */
  private static void clearContractRelationFopDetalizations(BaseProduct bp, GeneralProductContractRelationData contractRelation) {
    if (contractRelation == null) {
      Set<String> fopUids = GeneralProductHelper
        .getUnmodifiableContractRelations(bp).stream()
        .flatMap(cr -> cr.getFops().stream())
        .map(BaseIdentity::getUid)
        .collect(Collectors.toSet());
      // Example: fops with uids a and b, and entries for a, b and z; only z is removed.
      bp.getFopDetalizations().entrySet().removeIf(entry -> !fopUids.contains(entry.getKey()) );
      return;
    }
    Set<String> fopUids = contractRelation.getFops().stream()
      .map(BaseIdentity::getUid)
      .collect(Collectors.toSet());
    bp.getFopDetalizations().entrySet().removeIf(entry -> fopUids.contains(entry.getKey()) );
  }

  /**
   * Assigns one nomenclature to each component, using the first rule that matches in the order
   * below. Specific maps (tax code, VAT rate, service type, fee category) win over the type-level
   * defaults. The product nomenclature is the final fallback.
   */
  private static void setNomenclatures(Map<String, FopDetalization> fopDetalizationsNew, NomenclatureActionSet nomenclatureActionSet) {
    for (FopDetalization detalization : fopDetalizationsNew.values()) {
      for (FopComponent fopComponent : detalization.getComponents()) {
        // A taxes component first looks for a nomenclature for its tax code, then for one for its
        // VAT rate. If neither exists it falls through to the generic TAXES rule further down.
        if ((fopComponent instanceof TaxesFopComponent)) {
          TaxesFopComponent fc = (TaxesFopComponent) fopComponent;
          DictionaryReference<Nomenclature> nomenclature = nomenclatureActionSet.getSpecialTaxesNomenclatures().get(fc.getTaxes());
          if (nomenclature != null) {
            fopComponent.setNomenclature(nomenclature);
            continue;
          }
          // The VAT-rate map is searched linearly with MiscUtil.equals, so a null rate can match a
          // null key. Entries with a null nomenclature are skipped.
          nomenclature = nomenclatureActionSet.getTaxesWithVatRateNomenclatures().entrySet().stream()
            .filter(entry -> MiscUtil.equals(entry.getKey(), fc.getVatRate()) && entry.getValue() != null)
            .map(Map.Entry::getValue)
            .findFirst().orElse(null);
          if (nomenclature != null) {
            fopComponent.setNomenclature(nomenclature);
            continue;
          }
        }
        // An additional-service component takes the nomenclature for its service type when one is
        // configured. Otherwise it falls through to the type-level rules.
        if (fopComponent instanceof AddServiceTypeFopComponent) {
          AddServiceTypeFopComponent fc = (AddServiceTypeFopComponent) fopComponent;
          DictionaryReference<Nomenclature> nomenclature = nomenclatureActionSet.getAddServiceTypeNomenclatures().get(fc.getServiceType());
          if (nomenclature != null) {
            fopComponent.setNomenclature(nomenclature);
            continue;
          }
        }
        // Vendor and own fee components are looked up by category in separate maps. An unmatched
        // category falls through to VENDOR_FEES and then to the generic fee nomenclature.
        if ((fopComponent instanceof CategoryFopComponent) && fopComponent.getType() == FopComponentType.VENDOR_FEES) {
          CategoryFopComponent fc = (CategoryFopComponent) fopComponent;
          DictionaryReference<Nomenclature> nomenclature = nomenclatureActionSet.getVendorFeesNomenclatures().get(fc.getCategory());
          if (nomenclature != null) {
            fopComponent.setNomenclature(nomenclature);
            continue;
          }
        }
        if ((fopComponent instanceof CategoryFopComponent) && fopComponent.getType() == FopComponentType.OWN_FEES) {
          CategoryFopComponent fc = (CategoryFopComponent) fopComponent;
          DictionaryReference<Nomenclature> nomenclature = nomenclatureActionSet.getOwnFeesNomenclatures().get(fc.getCategory());
          if (nomenclature != null) {
            fopComponent.setNomenclature(nomenclature);
            continue;
          }
        }
        // The type-level defaults follow. Each applies only when its nomenclature is configured,
        // so a missing one lets the component fall through to the next rule.
        if (fopComponent.getType() == FopComponentType.TAXES && nomenclatureActionSet.getTaxesNomenclature() != null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getTaxesNomenclature());
          continue;
        }
        if (fopComponent.getType() == FopComponentType.PENALTY && nomenclatureActionSet.getPenaltyNomenclature() != null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getPenaltyNomenclature());
          continue;
        }
        if (fopComponent.getType() == FopComponentType.DEDUCTION && nomenclatureActionSet.getDeductionNomenclature() != null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getDeductionNomenclature());
          continue;
        }
        if (fopComponent.getType() == FopComponentType.VENDOR_FEES && nomenclatureActionSet.getVendorFeeNomenclature()!= null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getVendorFeeNomenclature());
          continue;
        }
        if (fopComponent.getType() == FopComponentType.TECHNICAL_PROVIDER_FEES && nomenclatureActionSet.getTechnicalProviderFeeNomenclature()!= null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getTechnicalProviderFeeNomenclature());
          continue;
        }
        // This catches VENDOR_FEES and OWN_FEES components that no category rule or vendor-fee
        // default matched. Example: a vendor fee in an unmapped category, with no vendor-fee
        // nomenclature configured, gets the fee nomenclature.
        if (FEE_COMPONENT_TYPES.contains(fopComponent.getType()) && nomenclatureActionSet.getFeeNomenclature()!= null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getFeeNomenclature());
          continue;
        }
        if (fopComponent.getType() == FopComponentType.SERVICE && nomenclatureActionSet.getServiceNomenclature() != null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getServiceNomenclature());
          continue;
        }
        // A product component marked hidden can get its own nomenclature. A visible one, or a
        // hidden one without that setting, ends with the product nomenclature.
        if (fopComponent.getType() == FopComponentType.PRODUCT && fopComponent.isHidden() && nomenclatureActionSet.getHiddenFeeNomenclature()!= null) {
          fopComponent.setNomenclature(nomenclatureActionSet.getHiddenFeeNomenclature());
          continue;
        }
        // This is the fallback for every component that no rule above matched. It may set null
        // when the action set has no product nomenclature.
        fopComponent.setNomenclature(nomenclatureActionSet.getProductNomenclature());
      }
    }
  }

  /**
   * Gives each contract relation of the product its nomenclature settings. A non-VENDOR relation
   * gets the settings of its supplier agency in the sales chain, or the all-agencies default when
   * that agency has none. A VENDOR relation is mapped to null.
   */
  public static Map<GeneralProductContractRelationData, NomenclatureSettings> getContractRelationNomenclatureSettings(
    BaseProduct bp
  ){
    // The sales chain is needed to resolve which organization supplies each contract relation.
    SalesChain salesChain = GeneralProductHelper.getHandler(bp).getSalesChain(bp);
    SearchQuery nomenclatureQuery = new SearchQuery();
    nomenclatureQuery.getCriteria().getCriterions()
      .add(SearchCriterion.eq("entityType", NomenclatureSettings.class.getName()));
    List<EntityContainer<BaseSystemSettings>> ctrs =
      StorageHelper.getEntityContainers(nomenclatureQuery, BasicSystemSettingsIndex.class);
    // All settings are loaded in one query, and the default is picked from the same list. It is
    // null when no all-agencies profile exists or it has no settings.
    NomenclatureSettings defaultSettings = getDefaultNomenclatureSettings(ctrs);
    Map<GeneralProductContractRelationData, NomenclatureSettings> result = new HashMap<>();
    for (GeneralProductContractRelationData cr : GeneralProductHelper.getUnmodifiableContractRelations(bp)) {
      NomenclatureSettings nomenclatureSettings = null;
      // Vendor relations get no settings, so the caller clears their detalizations instead of
      // building them.
      if (GeneralProductHelper.getContractType(cr.getDescription()) != ContractType.VENDOR) {
        EntityReference<Organization> supplierRef = GeneralProductHelper.getContractRelationSupplier(cr.getDescription(), salesChain);
        // The default applies only when no settings belong to the supplier agency itself.
        nomenclatureSettings = MiscUtil.guarded(findNomenclatureSettings(ctrs, supplierRef), defaultSettings);
      }
      result.put(cr, nomenclatureSettings);
    }
    return result;
  }

  /**
   * The default settings are the entry whose agency is the all-agencies profile. Null is returned
   * when that profile is not found.
   */
  private static NomenclatureSettings getDefaultNomenclatureSettings(List<EntityContainer<BaseSystemSettings>> ctrs) {
    EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
    if (allAgenciesProfile == null) {
      return null;
    }
    return findNomenclatureSettings(ctrs, allAgenciesProfile);
  }

  /**
   * Returns the first entry, in query order, whose agency equals the given reference, or null when
   * none does. A null reference can match settings with a null agency.
   */
  private static NomenclatureSettings findNomenclatureSettings(List<EntityContainer<BaseSystemSettings>> ctrs, EntityReference<Organization> agencyRef) {
    for (EntityContainer<BaseSystemSettings> ctr : ctrs) {
      // The cast relies on the query filtering entityType to NomenclatureSettings.
      NomenclatureSettings settings = (NomenclatureSettings) ctr.getEntity();
      if (MiscUtil.equals(settings.getAgency(), agencyRef)) {
        return settings;
      }
    }
    return null;
  }

  private static boolean isProcessedFop(GeneralProductFop fop){
    return true;
  }
  private static void clearUnprocessedFops(Map<String, FopDetalization> fopDetalizations, List<GeneralProductFop> fops, ProductStatus status) {
    Iterator<Map.Entry<String, FopDetalization>> it = fopDetalizations.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, FopDetalization> entry = it.next();
      GeneralProductFop fop = CollectionUtil.find(fops, entry.getKey());
      if (!isProcessedFop(fop)) {
        it.remove();
      }
    }
  }

  private static void checkFopDetalizations(BaseProduct bp, GeneralProductContractRelationData contractRelation, ProductHandler<BaseProduct> productHandler) {
    if (bp.getFopDetalizations() == null) {
      productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_IS_NULL));
      return;
    }
    ContractRelationServiceData clientServiceData = contractRelation.getServiceData();
    checkVatDetalization(bp, productHandler, clientServiceData);
    for (GeneralProductFop fop : contractRelation.getFops()) {
      FopDetalization fopDetalization = bp.getFopDetalizations().get(fop.getUid());
      if (fopDetalization == null) {
        productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_MISSING_FOR_FOP, ContractType.CLIENT, fop.getType(), GeneralProductHelper.getFopType(fop)));
        continue;
      }
      BigDecimal fopAmount = MiscUtil.guarded(fop.getEquivalentAmount());
      BigDecimal detalizationAmount = fopDetalization.getComponents().stream().filter(Objects::nonNull).map(FopComponent::getAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
      if (fopAmount.compareTo(detalizationAmount) != 0) {
        productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_DIFFERENT_AMOUNTS_FOR_FOP, fopAmount, detalizationAmount, ContractType.CLIENT, fop.getType(), GeneralProductHelper.getFopType(fop)));
      }
      List<FopComponentType> validFopComponentTypes = VALID_FOP_COMPONENT_TYPES.get(GeneralProductHelper.getFopType(fop));
      for (FopComponent fopComponent : fopDetalization.getComponents()) {
        productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_NO_TRAVELLER, ContractType.CLIENT, fop.getType(), GeneralProductHelper.getFopType(fop)));
        if (validFopComponentTypes == null || !validFopComponentTypes.contains(fopComponent.getType())) {
          productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_INVALID_FOP_COMPONENT_TYPE, fopComponent.getType(), validFopComponentTypes, ContractType.CLIENT, fop.getType(), GeneralProductHelper.getFopType(fop)));
        }
        boolean vatAmountIsNull = fopComponent.getVatAmount() == null;
        boolean vatRateIsNull = fopComponent.getVatRate() == null;
        if (vatAmountIsNull && !vatRateIsNull || !vatAmountIsNull && vatRateIsNull) {
          productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_INVALID_FOP_COMPONENT_VAT, fopComponent.getType(), ContractType.CLIENT, fop.getType(), GeneralProductHelper.getFopType(fop)));
        }
      }
    }
  }

  /**
   * Adds a message for each VAT component that lists tax uids but not the TAXES basis type.
   * Several faulty components produce several messages. With no VAT detalization it does nothing.
   */
  private static void checkVatDetalization(BaseProduct bp, ProductHandler<BaseProduct> productHandler, ContractRelationServiceData clientServiceData) {
    ContractRelationVatDetalization vatDetalization = clientServiceData.getDetalization().getVat();
    if (vatDetalization == null) {
      return;
    }
    vatDetalization.getComponents().forEach(vc -> {
      if (!vc.getTaxesUids().isEmpty() && !vc.getBasisTypes().contains(VatBasisType.TAXES)) {
        productHandler.getValidationMessages(bp).add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.FOP_DETALIZATION_NO_TAX_BASIS_IN_VAT_DETALIZATION));
      }
    });
  }

  /**
   * Overload that passes no adults, so the amount is split across all travellers.
   */
  public static List<FopComponent> buildDetailsItems(FopComponentType fopComponentType, BigDecimal amount, BigDecimal vatAmount, Double vatRate, boolean hidden, Collection<Traveller> travellers) {
    return buildDetailsItems(fopComponentType, amount, vatAmount, vatRate, hidden, travellers, Collections.emptyList());
  }

  /**
   * Overload that creates plain FopComponent instances of the given type, with no VAT component
   * attached.
   */
  public static List<FopComponent> buildDetailsItems(FopComponentType fopComponentType, BigDecimal amount, BigDecimal vatAmount, Double vatRate, boolean hidden, Collection<Traveller> travellers, Collection<Traveller> adults) {
    return buildDetailsItems(amount, vatAmount, vatRate, hidden, travellers, adults, null, () -> {
      FopComponent result = new FopComponent();
      result.setType(fopComponentType);
      return result;
    });
  }

  /**
   * Splits an amount, and optionally its VAT, into one component per traveller. Every traveller
   * but the last gets the per-head share, rounded down to 2 decimals; the last gets the remainder,
   * so the parts always add up to the amount. Example: 100.00 over 3 travellers gives 33.33, 33.33
   * and 33.34. A negative amount rounds toward negative infinity: -100.00 gives -33.34, -33.34 and
   * -33.32.
   */
  public static List<FopComponent> buildDetailsItems(BigDecimal amount, BigDecimal vatAmount, Double vatRate, boolean hidden, Collection<Traveller> travellers, Collection<Traveller> adults, VatComponentWrapper vatComponent, Supplier<FopComponent> fopComponentSupplier) {
    List<FopComponent> result = new ArrayList<>();
    BigDecimal travellerAmount = null;
    // With no travellers, a single null traveller is added to the caller's collection itself, and
    // the whole amount lands on that one component as the remainder.
    if (travellers.isEmpty()) {
      travellers.add(null);
      travellerAmount = BigDecimal.ONE;
    } else {
      //исправляем амаунт удачно найдя адультов
      if (adults.size() > 0) {
        // When adults exist, only they divide the amount. Example: 100.00 with travellers [A1, C1,
        // A2] and two adults gives 50.00 to A1, 0 to C1 and the remainder 50.00 to A2.
        travellerAmount = amount.divide(BigDecimal.valueOf(adults.size()), 2, RoundingMode.FLOOR);
      } else {
        travellerAmount = amount.divide(BigDecimal.valueOf(travellers.size()), 2, RoundingMode.FLOOR);
      }
    }
    // The remainder starts at the full amount and is reduced by each share handed out, so the last
    // traveller receives whatever is left.
    BigDecimal remainderAmount = amount;

    // A null VAT amount means components get no VAT amount at all, unlike a zero VAT, which is
    // split as zeros.
    boolean hasVat = vatAmount != null;

    BigDecimal travellerVatAmount = null;
    BigDecimal vatSum = MiscUtil.guarded(vatAmount);
    //исправляя амаунт, удачно найдем адульта
    if (adults.size() > 0) {
      travellerVatAmount = vatSum.divide(BigDecimal.valueOf(adults.size()), 2, RoundingMode.FLOOR);
    } else {
      travellerVatAmount = vatSum.divide(BigDecimal.valueOf(travellers.size()), 2, RoundingMode.FLOOR);
    }

    BigDecimal remainderVatAmount = vatSum;

    // The order comes from the travellers collection. It decides who receives the remainder, and
    // the last traveller gets it even when that traveller is a child.
    Iterator<Traveller> iterator = travellers.iterator();
    while (iterator.hasNext()) {
      Traveller traveller = iterator.next();
      FopComponent item = fopComponentSupplier.get();
      // When a VAT component is given, a taxes component records its code. An additional-service
      // component records its sources and the service type parsed from the same code, which
      // becomes null when the code names no AdditionalServiceType.
      if (vatComponent != null && item instanceof TaxesFopComponent) {
        TaxesFopComponent tfc = (TaxesFopComponent) item;
        tfc.setTaxes(vatComponent.getCode());
      }
      if (vatComponent != null && item instanceof AddServiceTypeFopComponent) {
        AddServiceTypeFopComponent fc = (AddServiceTypeFopComponent) item;
        fc.getSources().addAll(vatComponent.getSources());
        fc.setServiceType(EnumUtil.fromNameSafe(AdditionalServiceType.class, vatComponent.getCode(), null));
      }
      item.setHidden(hidden);
      item.setTraveller(traveller);
      item.setVatRate(vatRate);
      // A child is only zeroed while adults exist. Without adults every traveller is counted as
      // paying.
      boolean notAdultCase = adults.size() > 0 && !adults.contains(traveller);
      if (iterator.hasNext()) {
        if (notAdultCase) {
          // Zeroed shares are not subtracted, so a child's part stays in the remainder for the
          // last traveller.
          item.setAmount(BigDecimal.ZERO);
          if (hasVat) item.setVatAmount(BigDecimal.ZERO);
        } else {
          item.setAmount(travellerAmount);
          remainderAmount = remainderAmount.subtract(travellerAmount);
          if (hasVat) {
            item.setVatAmount(travellerVatAmount);
            remainderVatAmount = remainderVatAmount.subtract(travellerVatAmount);
          }
        }
      } else {
        // The VAT remainder follows the same rule as the amount, so per-traveller VAT also adds up
        // to the given total.
        item.setAmount(remainderAmount);
        if (hasVat)
          item.setVatAmount(remainderVatAmount);
      }
      result.add(item);
    }
    return result;
  }

  /**
   * Returns null when either input is null. Otherwise VatAmount extracts the VAT contained in a
   * VAT-inclusive total at the given rate.
   */
  public static BigDecimal getVatAmount(BigDecimal totalWithVat, Double vatRate) {
    if (totalWithVat == null || vatRate == null) return null;
    VatAmount va = new VatAmount();
    va.setTotalVat(totalWithVat, vatRate);
    return va.getVatAmount();
  }

  /**
   * Rounds to 2 decimals, half up. Example: 2.345 gives 2.35, and 2.344 gives 2.34.
   */
  public static BigDecimal round(BigDecimal value) {
    return value.setScale(2, RoundingMode.HALF_UP);
  }

  /**
   * Walks the whole chain of previous products. Because result is overwritten on every SELL found,
   * the method returns the SELL product furthest back in the chain, or null when there is none.
   */
  public static BaseProduct getPreviousSellProduct(BaseProduct bp, ProductHandler<BaseProduct> ph) {
    BaseProduct prevProduct = ph.getPreviousProduct(bp);
    BaseProduct result = null;
    for (; prevProduct != null; prevProduct = ph.getPreviousProduct(prevProduct)) {
      if (ph.getStatus(prevProduct) == ProductStatus.SELL) {
        result = prevProduct;
      }
    }
    return result;
  }

  /**
   * The two fee component types that fall back to the generic fee nomenclature in
   * setNomenclatures.
   */
  private static List<FopComponentType> FEE_COMPONENT_TYPES = Arrays.asList(FopComponentType.VENDOR_FEES, FopComponentType.OWN_FEES);
  /**
   * Returns the client relation's commissions to detail as own fees. Without a vendor relation
   * they are returned as they are, without the fee-type filter below. Otherwise they are first
   * narrowed against the vendor relation's commissions, then against the technical provider's,
   * each with its own currency.
   */
  public static List<GeneralProductCommission> getOwnFeesCommissions(GeneralProductContractRelationData clientCR, GeneralProductContractRelationData subagentCR, GeneralProductContractRelationData technicalProviderCR) {
    if (subagentCR == null) {
      return clientCR.getCommissions();
    }
    // Each call gets both relations' currencies, so commissions in different currencies can be
    // compared.
    List<GeneralProductCommission> client = GeneralProductHelper.retainCommissions(clientCR.getCommissions(), GeneralProductHelper.getCurrency(clientCR), subagentCR.getCommissions(), GeneralProductHelper.getCurrency(subagentCR));
    List<GeneralProductCommission> result = new ArrayList<>(client);
    // The technical-provider step starts from the vendor-narrowed list and still uses the client
    // currency for it.
    if (technicalProviderCR != null){
      result =GeneralProductHelper.retainCommissions(client, GeneralProductHelper.getCurrency(clientCR), technicalProviderCR.getCommissions(), GeneralProductHelper.getCurrency(technicalProviderCR));
    }
    // Keeps commissions whose properties are fee or payment-fee properties, or cannot be resolved
    // at all. Other commission kinds are not own fees.
    return result.stream().filter(c -> {
      EntityContainer<? extends BaseCommissionProperties> prop = EntityStorage.get().resolve(c.getCommissionProperties());
      return (null == prop) || (FeeProperties.class.isAssignableFrom(prop.getEntityType())) || (PaymentFeeProperties.class.isAssignableFrom(prop.getEntityType()));
    }).collect(Collectors.toList());
  }

  /**
   * Overload that passes no adults, so zero components cover all travellers.
   */
  public static void correctEmptyComponents(Map<String, FopDetalization> fopDetalizations, List<GeneralProductFop> fops, Collection<VatComponentWrapper> rateVatComponents, Collection<Traveller> travellers) {
    correctEmptyComponents(fopDetalizations, fops, rateVatComponents, travellers, Collections.emptyList());
  }

  /**
   * Makes sure at least one detalization carries components. If every detalization is empty,
   * zero-amount PRODUCT components are added to the first PRODUCT-fop detalization met during map
   * iteration. Nothing happens when no PRODUCT fop has a detalization.
   */
  public static void correctEmptyComponents(Map<String, FopDetalization> fopDetalizations, List<GeneralProductFop> fops, Collection<VatComponentWrapper> rateVatComponents, Collection<Traveller> travellers, Collection<Traveller> adults) {
    boolean isEmptyComponents = true;
    FopDetalization firstProductFD = null;
    Iterator<Map.Entry<String, FopDetalization>> it = fopDetalizations.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, FopDetalization> entry = it.next();
      FopDetalization fd = entry.getValue();
      // A single non-empty detalization anywhere is enough to skip the correction.
      if (!fd.getComponents().isEmpty()) {
        isEmptyComponents = false;
      }
      GeneralProductFop fop = CollectionUtil.find(fops, entry.getKey());
      // "First" follows the map's iteration order. With a HashMap that is not the order of the
      // fops list.
      if (firstProductFD == null && GeneralProductHelper.getFopType(fop) == FopType.PRODUCT) {
        firstProductFD = fd;
      }
    }
    if (isEmptyComponents && firstProductFD != null) {
      // The zero components take the rate of the first non-penalty VAT component that has a sum,
      // with a zero VAT amount. Without one they carry no VAT.
      VatComponentWrapper vatComponent = rateVatComponents.stream().filter(vc -> vc.getBasisType() != VatBasisType.PENALTY).findFirst().orElse(null);
      Double vatRate = null;
      BigDecimal vatAmount = null;
      if (vatComponent != null && vatComponent.getSum() != null) {
        vatRate = vatComponent.getRate();
        vatAmount = BigDecimal.ZERO;
      }
      // Zero is split among the travellers or adults, so each component gets 0 and the last gets
      // the zero remainder.
      firstProductFD.getComponents().addAll(buildDetailsItems(FopComponentType.PRODUCT, BigDecimal.ZERO, vatAmount, vatRate, false, travellers, adults));
    }
  }

  /**
   * Compares two components field by field, including nomenclature and shipment, plus the
   * subtype-specific fields. The merge reuses an old component only when this returns true.
   */
  private static boolean sameComponent(FopComponent component1, FopComponent component2) {
    // Classes are compared first, so the subtype casts below always succeed.
    if (!MiscUtil.equals(component1.getClass(), component2.getClass())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getTraveller(), component2.getTraveller())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getType(), component2.getType())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getNomenclature(), component2.getNomenclature())) {
      return false;
    }
    if (!MiscUtil.equals(component1.isHidden(), component2.isHidden())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getAmount(), component2.getAmount())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getVatAmount(), component2.getVatAmount())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getVatRate(), component2.getVatRate())) {
      return false;
    }
    if (!MiscUtil.equals(component1.getShipment(), component2.getShipment())) {
      return false;
    }
    if (component1 instanceof TaxesFopComponent) {
      TaxesFopComponent c1 = (TaxesFopComponent) component1;
      TaxesFopComponent c2 = (TaxesFopComponent) component2;
      if (!MiscUtil.equals(c1.getTaxes(), c2.getTaxes())) {
        return false;
      }
    }
    if (component1 instanceof CategoryFopComponent) {
      CategoryFopComponent c1 = (CategoryFopComponent) component1;
      CategoryFopComponent c2 = (CategoryFopComponent) component2;
      if (!MiscUtil.equals(c1.getCategory(), c2.getCategory())) {
        return false;
      }
    }
    if (component1 instanceof AddServiceTypeFopComponent) {
      AddServiceTypeFopComponent c1 = (AddServiceTypeFopComponent) component1;
      AddServiceTypeFopComponent c2 = (AddServiceTypeFopComponent) component2;
      // The sources of additional-service components are compared as collections, not by identity.
      if (!CollectionUtil.equals(c1.getSources(), c2.getSources(), true)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Rebuilds targetComponents in the order of the new components. Each new component is replaced
   * by an identical old one when there is one, so old instances survive an unchanged rebuild. Old
   * components with no match are dropped.
   */
  private static void mergeFopComponents(List<FopComponent> targetComponents, List<FopComponent> sourceComponents) {
    List<FopComponent> resultComponents = new ArrayList<>();
    for (FopComponent sourceComponent : sourceComponents) {
      //старый фоп компонент может отличаться от нового только сформированной доставкой
      //проставляем в новый фоп компонент доставку из найденного старого компонента
      FopComponent targetComponent = targetComponents.stream().filter(tc -> sourceComponent.getType() == tc.getType()).findFirst().orElse(null);
      if (targetComponent != null) {
        sourceComponent.setShipment(targetComponent.getShipment());
      }

      // A matched old component is removed from the candidates, so two identical new components
      // pair with two different old ones, never both with the same one.
      targetComponent = targetComponents.stream().filter(tc -> sameComponent(tc, sourceComponent)).findFirst().orElse(null);
      if (targetComponent == null) {
        targetComponent = sourceComponent;
      } else {
        targetComponents.remove(targetComponent);
      }
      resultComponents.add(targetComponent);
    }
    // The list is refilled in place, so the FopDetalization that owns it sees the merged
    // components.
    targetComponents.clear();
    targetComponents.addAll(resultComponents);
  }

  /**
   * Merges new detalizations into existing ones, uid by uid. A missing target entry is created,
   * and target entries with no new counterpart are removed, so the target ends with exactly the
   * source's uids.
   */
  public static void mergeFopDetalizations(Map<String, FopDetalization> target, Map<String, FopDetalization> source) {
    for (Map.Entry<String, FopDetalization> entry : source.entrySet()) {
      String fopUid = entry.getKey();
      FopDetalization sourceFd = entry.getValue();
      FopDetalization targetFd = target.get(fopUid);
      // A new uid gets an empty detalization, so the merge simply takes all its new components.
      if (targetFd == null) {
        targetFd = new FopDetalization();
        target.put(fopUid, targetFd);
      }
      List<FopComponent> targetComponents = targetFd.getComponents();
      List<FopComponent> sourceComponents = sourceFd.getComponents();
      mergeFopComponents(targetComponents, sourceComponents);
    }
    // Removal goes through the iterator, because the map is being iterated.
    Iterator<Map.Entry<String, FopDetalization>> targetIt = target.entrySet().iterator();
    while (targetIt.hasNext()) {
      Map.Entry<String, FopDetalization> entry = targetIt.next();
      if (source.get(entry.getKey()) == null) {
        targetIt.remove();
      }
    }
  }

  /**
   * The penalty is the detalization's penalty value, guarded against null. The product argument is
   * not used.
   */
  private static BigDecimal calcPenalty(ContractRelationServiceDataDetalization detalization, BaseProduct bp) {
    return MiscUtil.guarded(detalization.getPenalty());
  }

  /**
   * The deduction is the detalization's deduction value, guarded against null. The caller negates
   * it for refunds and exchanges.
   */
  private static BigDecimal calcDeduction(ContractRelationServiceDataDetalization detalization) {
    return MiscUtil.guarded(detalization.getDeduction());
  }

  /**
   * Sums the non-null amounts of the non-null tax entries for air products only. Example: taxes
   * 12.00, null and 3.50 give 15.50. Any other product gets zero.
   */
  private static BigDecimal calcTaxes(ContractRelationServiceDataDetalization detalization, BaseProduct bp) {
    if (bp instanceof Product) {
      Product product = (Product) bp;
      return detalization.getTaxes().stream()
        .filter(tax -> tax != null)
        .map(SimpleTax::getAmount)
        .filter(Objects::nonNull)
        .reduce(BigDecimal.ZERO, BigDecimal::add);
    } else {
      return BigDecimal.ZERO;
    }
  }

}
