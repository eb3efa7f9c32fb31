/*
 * Works out a VAT breakdown for a railway product and writes it back onto the product. updateVat
 * runs its guards and clears earlier VAT-calculation messages. It then gets a detalization from a
 * stored Groovy script when active settings exist, and otherwise from built-in per-component
 * logic. Component sums are added into a total and a penalty VAT, which are written only if they
 * agree with any total already present. If they disagree, a validation message records both
 * values. Once a detalization is produced, it is always marked detalized and attached.
 */
package com.evtavan.xtrip.server.railway.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.GroovyShellHelper;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.LoggerFactory;

public final class RailwayProductVatCalculator {

    private static final Date date201701;
    
    static {
        Calendar cal = Calendar.getInstance();
        cal.set(2017,Calendar.JANUARY,1,0,0,0);
        date201701 = cal.getTime();
    }
    
    public static void updateVat(RailwayProduct product) {
        if (product.isDontRecalculateVAT())
            return;
        // An existing total together with a complete vendor detalization means the product already
        // carries VAT, so it is left untouched.
        if (product.getTotalEquivalentVAT() != null && product.getVendorVatDetalization() != null && GeneralProductHelper.isVendorVatDetalizationComplete(product.getVendorVatDetalization()))
            return;
        if (product.getEquivalentFare() == null && product.getServiceFare() == null)
            return;
        if (product.getSegments().isEmpty())
            return;
        // Old VAT messages are cleared only after the guards above pass, and before the FAKE
        // check. A fake ticket therefore loses earlier messages but gets no new breakdown.
        MessageHelper.removeMessages(product.getValidationMessages(), ValidationMessageCategory.VAT_CALCULATION);
        if (product.getTicketType() == TicketType.FAKE)
            return;
        VatDetalization detalization = calculateVat(product);
        if (detalization == null)
            return;
        BigDecimal totalVat = BigDecimal.ZERO;
        BigDecimal penaltyVat = BigDecimal.ZERO;
        // The total covers every component; the penalty figure covers only components tagged
        // PENALTY.
        for (VatComponent comp : detalization.getComponents()){
            totalVat = MiscUtil.sum(totalVat, comp.getSum());
            if (comp.getBasisTypes().contains(VatBasisType.PENALTY))
                penaltyVat = MiscUtil.sum(penaltyVat, comp.getSum());
        }
        // The built-in logic already stores a negative sum on penalty components of refunds and
        // exchanges, so this flip makes the stored penalty VAT positive. For example, a component
        // sum of -20 becomes a penaltyVAT of 20.
        if (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)
            penaltyVat = penaltyVat.negate();
        // compareTo ignores scale, so 10.0 and 10.00 count as equal. On a real difference, the
        // existing total and penalty are kept and the message carries the old and new totals. The
        // detalization is still attached below.
        if (product.getTotalEquivalentVAT() != null && totalVat.compareTo(product.getTotalEquivalentVAT()) != 0)
                product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.APVC_DIFFERENT_TOTAL_VAT,product.getTotalEquivalentVAT(),totalVat));
        else{
            product.setTotalEquivalentVAT(totalVat);
            product.setPenaltyVAT(penaltyVat);
        }
        detalization.setDetalized(true);
        product.setVendorVatDetalization(detalization);
    }

    private static VatDetalization calculateVat(RailwayProduct product){
        // The script path returns null when settings are missing or inactive, or when the script
        // throws. Any of these falls through to the built-in logic.
        VatDetalization detalization = calculateVatWithSrcipt(product);
        if (detalization == null)
            detalization = calculateVatWithOldLogic(product);
        return detalization;
    }
    
    private static BigDecimal getTotalVat(List<VatComponent> components){
        BigDecimal totalVat = null;
        for (VatComponent comp : components)
            totalVat = MiscUtil.sum(totalVat, comp.getSum());
        return totalVat;
    }
    
    /**
     * Builds up to four components (fare, service, penalty, deduction), each only when its amount
     * compares unequal to zero. The rate and VAT for each come from RailwayProductHelper.
     */
    private static VatDetalization calculateVatWithOldLogic(RailwayProduct product){
        VatDetalization detalization = new VatDetalization();
        BigDecimal tariff = MiscUtil.guarded(product.getEquivalentFare());
        BigDecimal service = MiscUtil.guarded(product.getServiceFare());
        BigDecimal penalty = MiscUtil.guarded(product.getPenalty());
        BigDecimal deduction = MiscUtil.guarded(RailwayProductHelper.getDeduction(product));
        BigDecimal deductionVat = RailwayProductHelper.getDeductionVat(product);
        Date issueDate = product.getIssueDate();
        // A refund takes its VAT rates from the previous product's issue date, so a refund product
        // needs a previous product here.
        if (product.getStatus() == ProductStatus.REFUND)
            issueDate = product.getPreviousProduct().getIssueDate();
        boolean hasVat = RailwayProductHelper.isHasVat(product);
        if (BigDecimal.ZERO.compareTo(tariff) != 0){
            VatComponent comp = new VatComponent();
            comp.setBasis(tariff);
            comp.getBasisTypes().add(VatBasisType.FARE);
            // Fare VAT uses a zero rate when the product has no VAT or no issue date. The service
            // branch below checks only hasVat.
            double rate = hasVat && issueDate != null?RailwayProductHelper.getVatRate(VatBasisType.FARE,issueDate):0.0;
            comp.setRate(rate);
            comp.setSum(RailwayProductHelper.calculateVat(tariff,rate));
            detalization.getComponents().add(comp);
        }
        if (BigDecimal.ZERO.compareTo(service) != 0){
            VatComponent comp = new VatComponent();
            comp.setBasis(service);
            comp.getBasisTypes().add(VatBasisType.SERVICE);
            double rate = hasVat?RailwayProductHelper.getVatRate(VatBasisType.SERVICE,issueDate):0.0;
            comp.setRate(rate);
            comp.setSum(RailwayProductHelper.calculateVat(service,rate));
            detalization.getComponents().add(comp);                        
        }
        if (BigDecimal.ZERO.compareTo(penalty) != 0){
            VatComponent comp = new VatComponent();
            comp.setBasis(penalty);
            // For refunds and exchanges, the VAT is computed on the positive penalty, and then
            // both basis and sum are negated. For example, a penalty of 120 gives a basis of -120
            // and the negated result of calculateVat(120, rate).
            boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus()==ProductStatus.EXCHANGE;
            if (refund)
                comp.setBasis(comp.getBasis().negate());
            comp.getBasisTypes().add(VatBasisType.PENALTY);
            double rate = RailwayProductHelper.isHasPenaltyVat(product)?RailwayProductHelper.getVatRate(VatBasisType.SERVICE,issueDate):0.0;
            comp.setRate(rate);
            comp.setSum(RailwayProductHelper.calculateVat(penalty,rate));
            if (refund)
                comp.setSum(comp.getSum().negate());
            detalization.getComponents().add(comp);                                    
        }
        if (BigDecimal.ZERO.compareTo(deduction) != 0){
            VatComponent comp = new VatComponent();
            // A deduction is stored as a negative basis on a sale and, after the second negation,
            // as a positive basis on a refund or exchange.
            comp.setBasis(deduction.negate());
            boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus()==ProductStatus.EXCHANGE;
            if (refund)
                comp.setBasis(comp.getBasis().negate());
            comp.getBasisTypes().add(VatBasisType.DEDUCTION);
            // Without a known deduction VAT, the component keeps only its basis and type, with no
            // sum or rate set.
            if (deductionVat != null){
                comp.setSum(deductionVat);                
                // The rate is derived backwards, treating the deduction as including its VAT. For
                // a deduction of 120 with VAT 20, the rate is 20*100/(120-20) = 20, rounded half
                // up to a whole number.
                comp.setRate(deductionVat.multiply(BigDecimal.valueOf(100)).divide(deduction.subtract(deductionVat), 0, BigDecimal.ROUND_HALF_UP).doubleValue());
                if (refund)
                    comp.setSum(comp.getSum().negate());
            }
            detalization.getComponents().add(comp);                                                
        }
        return detalization;
    }

    public static final String RAILWAY_VAT_CALCULATION_SETTINGS_UID = "RAILWAY_VAT_CALCULATION_SETTINGS";
    
    public static final String RAILWAY_VAT_CALCULATION_SETTINGS_SYNCHRONIZATION_TASK_UID = "RAILWAY_VAT_CALCULATION_SETTINGS_SYNCHRONIZATION_TASK";
    
    private static VatDetalization calculateVatWithSrcipt(RailwayProduct product){
        // The script and its active flag are read from the VatCalculationSettings entity stored
        // under this fixed UID.
        EntityContainer<VatCalculationSettings> settingsCtr = EntityStorage.get().load(VatCalculationSettings.class, RAILWAY_VAT_CALCULATION_SETTINGS_UID);
        if (settingsCtr == null || !settingsCtr.getEntity().isActive())
            return null;
        VatDetalization detalization = new VatDetalization();
        Binding binding= new Binding();
        // The script reaches the empty detalization and the product through these binding names.
        // It must fill the detalization in place, because the script's own return value is
        // ignored.
        binding.setProperty("detalizationProperty", detalization);
        binding.setProperty("productProperty", product);
        GroovyShell shell = new GroovyShell(binding);
        try{
            GroovyShellHelper.wrapShellIntoCacheDecorator(shell).evaluate(settingsCtr.getEntity().getScript(),true);
            return detalization;
        } catch(Exception ex){
            LoggerFactory.getLogger(RailwayProductVatCalculator.class).error("unable to calculate VAT", ex);
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.UNABLE_TO_CALCULATE_VAT,ex));
            return null;
        }
        
    }
    private RailwayProductVatCalculator() {
    }
}
