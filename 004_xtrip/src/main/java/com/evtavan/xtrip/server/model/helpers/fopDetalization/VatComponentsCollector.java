/*
 * Turns the VAT components of a client service's detalization into a list of wrappers, grouped by
 * basis type, code and rate. The builder-style setters configure special taxes, hotel additional
 * services and whether fare and taxes are split, and they must be called before collect. For each
 * component, collect carves out the matching special taxes and hotel services as separated entries
 * by subtracting their basis and VAT from that component. It can then split the remainder into
 * fare and taxes, and it appends any taxes and services that no component claimed. Entries that
 * share a key are finally merged by summing their basis and VAT.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.AdditionalService;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.ContractRelationVatDetalization;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VatComponentsCollector {
    
    private final ContractRelationServiceData clientServiceData;
    
    private boolean separateTaxes = false;
    /**
     * Accumulates across addSpecialTaxes calls; during a collect run each tax is extracted at most
     * once, by the first component whose taxes uids contain its uid.
     */
    private List<SimpleTax> specialTaxes = new ArrayList<>();
    /**
     * A service goes to the first SERVICE-basis component whose rate equals the service's VAT
     * rate; if there is none, it is appended without a rate or VAT.
     */
    private Map<AdditionalService, AdditionalServiceType> hotelAdditionalServices = Collections.emptyMap();

    public VatComponentsCollector(ContractRelationServiceData clientServiceData) {
        this.clientServiceData = clientServiceData;
    }

    public VatComponentsCollector setSeparateTaxes(boolean value) {
        separateTaxes = value;
        return this;
    }

    public VatComponentsCollector addSpecialTaxes(List<SimpleTax> taxes) {
        specialTaxes.addAll(taxes);
        return this;
    }

    public VatComponentsCollector setAdditionalServices(Map<AdditionalService, AdditionalServiceType> hotelAdditionalServices) {
        this.hotelAdditionalServices = hotelAdditionalServices;
        return this;
    }
        
    /**
     * Returns an empty list when the detalization has no VAT part and no special taxes or services
     * are configured; the order of the result follows HashMap iteration and is not fixed.
     */
    public List<VatComponentWrapper> collect() throws Exception {
        ContractRelationVatDetalization vatDetalization = clientServiceData.getDetalization().getVat();
        List<VatComponent> vatComponents = vatDetalization == null ? Collections.emptyList() : vatDetalization.getComponents();
        List<VatComponentWrapper> components = processVatComponents(vatComponents);
        if (components.isEmpty()) {
            return Collections.emptyList();
        }
        return collectByRate(components);
    }
    
    private List<VatComponentWrapper> processVatComponents(List<VatComponent> vatComponents) throws Exception {
        List<VatComponent> components = XCloneHelper.cloneList(vatComponents);
        List<VatComponentWrapper> result = new ArrayList<>();
        // Working copies: a tax or service is removed here once extracted, so whatever remains
        // after the loop was claimed by no component.
        List<SimpleTax> unprocessedTaxes = new ArrayList<>(specialTaxes);
        Map<AdditionalService, AdditionalServiceType> unprocessedAdditionalServices = new HashMap<>(hotelAdditionalServices);
        for (VatComponent vc : components) {
            // Components with a zero basis contribute nothing and are dropped before any
            // extraction.
            if (MiscUtil.isZero(vc.getBasis(), true)) {
                continue;
            }
            // обработка специальных налогов
            specialTaxes.stream()
                    .filter(tax -> vc.getTaxesUids().contains(tax.getUid()))
                    .forEach(tax -> {
                        // The stream iterates the full list but checks this working copy, so a tax
                        // referenced by several components is tied to the first of them only.
                        if (unprocessedTaxes.contains(tax)) {
                            result.add(extractSpecialTaxVatComponent(vc, tax));
                            unprocessedTaxes.remove(tax);
                        }
                    });
            // Checked again because the extracted taxes may have consumed the whole basis; without
            // this check an empty residual entry would be added.
            if (MiscUtil.isZero(vc.getBasis(), true)) {
                continue;
            }
            // обработка доп услуг отеля
            if (vc.getBasisTypes().contains(VatBasisType.SERVICE)) {
                hotelAdditionalServices.forEach((addServ, addServType) -> {
                    if (MiscUtil.equals(vc.getRate(), addServ.getVatRate()) &&
                                unprocessedAdditionalServices.containsKey(addServ)) {
                        result.add(extractHotelAddServiceVatComponent(vc, addServ, addServType));
                        unprocessedAdditionalServices.remove(addServ);
                    }
                });
            }
            // With separation on, a component holding both FARE and TAXES is split in two and a
            // taxes-only one is tagged TAXES; any other component, or every component when
            // separation is off, is wrapped as is.
            if (separateTaxes && vc.getBasisTypes().containsAll(FARE_WITH_TAXES)) {
                result.addAll(separateTaxes(vc));
            } else if (separateTaxes && vc.getBasisTypes().contains(VatBasisType.TAXES)) {
                result.add(new VatComponentWrapper(vc, VatBasisType.TAXES));
            } else {
                result.add(new VatComponentWrapper(vc));
            }
        }
        // обработка специальных налогов, не связанных с VatComponent
        for (SimpleTax tax : unprocessedTaxes) {
            // Passing null leaves the rate and VAT unset, so these entries carry only code, basis
            // type and amount, and they group under a NULL rate key.
            result.add(extractSpecialTaxVatComponent(null, tax));
        }
        // обработка доп услуг отеля, не связанных с VatComponent
        unprocessedAdditionalServices.forEach((addServ, addServType) -> result.add(
                extractHotelAddServiceVatComponent(null, addServ, addServType)));
        return result;
    }

    private VatComponentWrapper extractSpecialTaxVatComponent(VatComponent vc, SimpleTax tax) {
        VatComponentWrapper result = new VatComponentWrapper();
        result.setSeparated(true);
        result.setCode(tax.getCode());
        result.setBasisType(VatBasisType.TAXES);
        result.setBasis(tax.getAmount());
        if (vc != null) {
            result.setRate(vc.getRate());
            // Example: a remaining basis of 1000 with VAT 200 and a tax of 1000 takes exactly 200,
            // leaving basis and VAT at zero. A tax of 100 instead takes getVatAmount(100, rate)
            // and leaves a basis of 900. Giving the last part the whole remaining sum makes the
            // pieces add up to the component's VAT.
            boolean isLastPart = MiscUtil.equals(vc.getBasis(), tax.getAmount());
            // если налог покрывает весь остаток базы, ему достаётся весь оставшийся НДС компонента
            BigDecimal taxVat = isLastPart ? vc.getSum() : StandardFopDetalizationHelper.getVatAmount(
                    tax.getAmount(), vc.getRate());
            result.setSum(taxVat);
            vc.setBasis(MiscUtil.sub(vc.getBasis(), tax.getAmount()));
            vc.setSum(MiscUtil.sub(vc.getSum(), taxVat));
        }
        return result;
    }

    private VatComponentWrapper extractHotelAddServiceVatComponent(VatComponent vc, AdditionalService addServ, AdditionalServiceType addServType) {
        VatComponentWrapper result = new VatComponentWrapper();
        result.setSeparated(true);
        result.setCode(addServType.name());
        result.getSources().add(addServ.getSource());
        result.setBasisType(VatBasisType.SERVICE);
        result.setBasis(addServ.getAmount());
        if (vc != null) {
            result.setRate(vc.getRate());
            BigDecimal vatAmount = addServ.getVatAmount();
            result.setSum(vatAmount);
            // Unlike a special tax, the VAT here comes from the service itself and is not
            // recomputed from the rate.
            vc.setBasis(MiscUtil.sub(vc.getBasis(), addServ.getAmount()));
            vc.setSum(MiscUtil.sub(vc.getSum(), vatAmount));
        }
        return result;
    }
    

    /**
     * A component is split into fare and taxes only when both types are present in its basis
     * types.
     */
    private static List<VatBasisType> FARE_WITH_TAXES = Arrays.asList(VatBasisType.FARE, VatBasisType.TAXES);
    private static final String SEPARATOR = "-";

    private List<VatComponentWrapper> separateTaxes(VatComponent vc) {
        BigDecimal fare = MiscUtil.guarded(clientServiceData.getDetalization().getFare());
        VatComponentWrapper fareVc = new VatComponentWrapper();
        fareVc.setBasisType(VatBasisType.FARE);
        fareVc.setRate(vc.getRate());
        fareVc.setBasis(fare);
        // Only the fare part's VAT is computed; the taxes part takes the remainders, so the two
        // parts add up to the component's basis and VAT. Example: basis 1200, VAT 200 and fare
        // 1000 give a taxes basis of 200 and taxes VAT of 200 minus the fare VAT.
        BigDecimal fareVatAmount = StandardFopDetalizationHelper.getVatAmount(fare, vc.getRate());
        fareVc.setSum(fareVatAmount);
        VatComponentWrapper taxesVc = new VatComponentWrapper();
        taxesVc.setBasisType(VatBasisType.TAXES);
        taxesVc.setRate(vc.getRate());
        taxesVc.setBasis(vc.getBasis().subtract(fare));
        taxesVc.setSum(vc.getSum().subtract(fareVatAmount));

        return Arrays.asList(fareVc, taxesVc);
    }

    private List<VatComponentWrapper> collectByRate(List<VatComponentWrapper> components) {
        List<VatComponentWrapper> result = new ArrayList<>();
        Map<String, VatComponentWrapper> map = new HashMap<>();
        for (VatComponentWrapper vatComponent : components) {
            String key = buildVatComponentKey(vatComponent);
            VatComponentWrapper rateVatComponent = map.get(key);
            // The first wrapper seen for a key becomes the accumulator and is mutated by later
            // wrappers with the same key.
            map.put(key, updateRateVatComponent(rateVatComponent, vatComponent));
        }
        result.addAll(map.values());
        return result;
    }

    /**
     * This shared static format is not thread-safe, hence the synchronized use below; two rates
     * that are equal after rounding to two decimals share a key.
     */
    private static DecimalFormat DF = new DecimalFormat("#.00");

    /**
     * The key is the basis type, then the code for separated entries, then the rate. For example,
     * an ordinary fare part at rate 20 gives FARE-20.00 and an extracted tax gives
     * TAXES-<code>-20.00; a null rate becomes NULL and a zero rate formats as .00.
     */
    private String buildVatComponentKey(VatComponentWrapper component) {
        StringBuilder sb = new StringBuilder();
        sb.append(component.getBasisType().name()).append(SEPARATOR);
        if (component.isSeparated()) { 
            sb.append(component.getCode()).append(SEPARATOR); 
        }
        if (component.getRate() == null) {
            sb.append("NULL");
        } else {
            synchronized (DF) {
                sb.append(DF.format(component.getRate()));
            }
        }
        return sb.toString();
    }

    private VatComponentWrapper updateRateVatComponent(
            VatComponentWrapper rateVatComponent, VatComponentWrapper vatComponent) {
        if (rateVatComponent == null) {
            return vatComponent;
        }
        VatComponentWrapper result = rateVatComponent;
        result.setBasis(MiscUtil.sum(result.getBasis(), vatComponent.getBasis()));
        result.setSum(MiscUtil.sum(result.getSum(), vatComponent.getSum()));
        // Sources are concatenated so that a merged entry still lists where each of its parts came
        // from.
        result.getSources().addAll(vatComponent.getSources());
        return result;
    }
    
}
