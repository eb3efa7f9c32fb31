/*
 * Exercises VatComponentsCollector by wrapping VAT components in a ContractRelationServiceData and
 * checking the VatComponentWrapper list that collect() returns. Each test builds its input with
 * VatComponentBuilder and passes it through buildContractRelationServiceData. It may configure the
 * collector (separate taxes, additional services, special taxes) before calling collect(), then
 * compares the result with hand-built expected wrappers. The static fare, rate and fare VAT are
 * shared by every test, and the fare is also written into the detalization. assertVatComponents
 * pairs expected and actual wrappers by sorting both on basis, and every test keeps its expected
 * bases distinct.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.AdditionalService;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.ContractRelationVatDetalization;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

import static com.evtavan.xtrip.common.util.MiscUtil.guarded;
import static com.evtavan.xtrip.common.util.MiscUtil.sub;
import static com.evtavan.xtrip.common.util.MiscUtil.sum;

public class VatComponentsCollectorTest {

    /**
     * Base fare of 1000. Every test uses it as the fare basis, and
     * buildContractRelationServiceData writes it into the detalization fare.
     */
    private static BigDecimal fare = BigDecimal.valueOf(1000);
    /**
     * VAT rate of 10 as a double, shared by the fare and most other components. Only
     * testFareAndTaxes3 and testSpecialTaxes also use a second rate of 20.
     */
    private static double fareRate = 10;
    /**
     * Derived with StandardFopDetalizationHelper.getVatAmount rather than written out, so input
     * and expected sums come from one computation and match. It relies on fare and fareRate being
     * declared above, since static fields are initialized in textual order.
     */
    private static BigDecimal fareVat = StandardFopDetalizationHelper.getVatAmount(fare, fareRate);

    /**
     * A single component with no explicit basis type must come back as one wrapper with the same
     * basis, sum and rate.
     */
    @Test
    public void testFare() throws Exception {
        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                .setBasis(fare)
                .setSum(fareVat)
                .setRate(fareRate)
                .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        // No collector option is set here, so collect() runs on the freshly constructed collector.
        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .collect();

        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                .setBasis(fare)
                .setSum(fareVat)
                .setRate(fareRate)
                .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * One component that already covers both FARE and TAXES (basis 1000 + 2000 = 3000) is expected
     * to stay a single wrapper when taxes are not separated.
     */
    @Test
    public void testFareAndTaxes1() throws Exception {
        BigDecimal taxes = BigDecimal.valueOf(2000);
        BigDecimal taxesVat = StandardFopDetalizationHelper.getVatAmount(taxes, fareRate);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                .addVatBasisType(VatBasisType.FARE)
                .addVatBasisType(VatBasisType.TAXES)
                .setBasis(sum(fare, taxes))
                .setSum(sum(fareVat, taxesVat))
                .setRate(fareRate)
                .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .collect();

        // The expected wrapper sets no basis type, but assertVatComponents still compares types by
        // name. The actual wrapper must therefore carry the same type as a
        // VatComponentWrapperBuilder left without setVatBasisType.
        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                .setBasis(sum(fare, taxes))
                .setSum(sum(fareVat, taxesVat))
                .setRate(fareRate)
                .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * Two components at the same rate, one typed TAXES and one built without a basis type, are
     * expected to merge into one wrapper. Its basis is 1000 + 2000 = 3000 and its VAT is the two
     * sums added.
     */
    @Test
    public void testFareAndTaxes2() throws Exception {
        BigDecimal taxes = BigDecimal.valueOf(2000);
        BigDecimal taxesVat = StandardFopDetalizationHelper.getVatAmount(taxes, fareRate);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.TAXES)
                        .setBasis(taxes)
                        .setSum(taxesVat)
                        .setRate(fareRate)
                        .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .collect();

        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                .setBasis(sum(fare, taxes))
                .setSum(sum(fareVat, taxesVat))
                .setRate(fareRate)
                .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * Same input split as testFareAndTaxes2, but the taxes use rate 20 against the fare's 10. The
     * expected result therefore keeps two wrappers and does not merge them.
     */
    @Test
    public void testFareAndTaxes3() throws Exception {
        BigDecimal taxes = BigDecimal.valueOf(2000);
        double taxesRate = 20;
        BigDecimal taxesVat = StandardFopDetalizationHelper.getVatAmount(taxes, taxesRate);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.TAXES)
                        .setBasis(taxes)
                        .setSum(taxesVat)
                        .setRate(taxesRate)
                        .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .collect();

        // Neither expected wrapper sets a basis type, so the TAXES input is expected back with the
        // same type as the fare wrapper when it stays unmerged.
        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setBasis(taxes)
                        .setSum(taxesVat)
                        .setRate(taxesRate)
                        .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * With setSeparateTaxes(true), a combined FARE+TAXES component of basis 3000 is expected to
     * split into a fare wrapper of 1000 and a TAXES wrapper of 2000.
     */
    @Test
    public void testSeparatedTaxes1() throws Exception {
        BigDecimal taxes = BigDecimal.valueOf(2000);
        // The taxes VAT is given as the literal 200 rather than derived. The combined input sum is
        // fareVat + 200, and the expected TAXES wrapper must receive exactly the 200 left beside
        // the fare share.
        BigDecimal taxesVat = BigDecimal.valueOf(200);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                .addVatBasisType(VatBasisType.FARE)
                .addVatBasisType(VatBasisType.TAXES)
                .setBasis(sum(fare, taxes))
                .setSum(sum(fareVat, taxesVat))
                .setRate(fareRate)
                .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .setSeparateTaxes(true)
                .collect();

        // The fare part of the expected split equals the 1000 that
        // buildContractRelationServiceData writes into the detalization fare, with fareVat as its
        // sum.
        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.TAXES)
                        .setBasis(taxes)
                        .setSum(taxesVat)
                        .setRate(fareRate)
                        .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * Expects the same output as testSeparatedTaxes1, but the input already arrives as separate
     * fare and TAXES components. With the flag set, equal rates must not merge them as
     * testFareAndTaxes2 does without it.
     */
    @Test
    public void testSeparatedTaxes2() throws Exception {
        BigDecimal taxes = BigDecimal.valueOf(2000);
        BigDecimal taxesVat = BigDecimal.valueOf(200);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.TAXES)
                        .setBasis(taxes)
                        .setSum(taxesVat)
                        .setRate(fareRate)
                        .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .setSeparateTaxes(true)
                .collect();

        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.TAXES)
                        .setBasis(taxes)
                        .setSum(taxesVat)
                        .setRate(fareRate)
                        .build());

        assertVatComponents(componentsExp, componentsAct);
    }
    /**
     * A SERVICE component at the same rate as the fare is expected to remain its own SERVICE-typed
     * wrapper. In testFareAndTaxes2, by contrast, a TAXES component at an equal rate ends up in
     * one merged wrapper.
     */
    @Test
    public void testFareAndService() throws Exception {
        BigDecimal service = BigDecimal.valueOf(2000);
        BigDecimal serviceVat = StandardFopDetalizationHelper.getVatAmount(service, fareRate);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.SERVICE)
                        .setBasis(service)
                        .setSum(serviceVat)
                        .setRate(fareRate)
                        .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .collect();

        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.SERVICE)
                        .setBasis(service)
                        .setSum(serviceVat)
                        .setRate(fareRate)
                        .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * One MEAL additional service of 800 is carved out of the SERVICE component of 2000. Expected
     * are the fare, a SERVICE remainder of 2000 - 800 = 1200 with the service's VAT taken off, and
     * a separated SERVICE wrapper of 800 coded MEAL.
     */
    @Test
    public void testSeparatedService1() throws Exception {
        BigDecimal service = BigDecimal.valueOf(2000);
        BigDecimal serviceVat = StandardFopDetalizationHelper.getVatAmount(service, fareRate);

        BigDecimal sepService = BigDecimal.valueOf(800);
        BigDecimal sepServiceVat = StandardFopDetalizationHelper.getVatAmount(sepService, fareRate);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.SERVICE)
                        .setBasis(service)
                        .setSum(serviceVat)
                        .setRate(fareRate)
                        .build());

        // Map keys are additional services carrying an amount, a VAT amount and a rate. The value
        // is the type whose name the expected separated wrapper uses as its code.
        Map<AdditionalService, AdditionalServiceType> additionalServiceMap = new HashMap<>();
        AdditionalService as = new AdditionalService();
        as.setAmount(sepService);
        as.setVatAmount(sepServiceVat);
        as.setVatRate(fareRate);
        additionalServiceMap.put(as, AdditionalServiceType.MEAL);

        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .setAdditionalServices(additionalServiceMap)
                .collect();

        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.SERVICE)
                        .setBasis(sub(service, sepService))
                        .setSum(sub(serviceVat, sepServiceVat))
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.SERVICE)
                        .setBasis(sepService)
                        .setSum(sepServiceVat)
                        .setRate(fareRate)
                        .setCode(AdditionalServiceType.MEAL.name())
                        .setSeparated()
                        .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * Two MEAL services of 800 and 100 are expected to collapse into one separated wrapper of 900
     * coded MEAL. The SERVICE remainder becomes 2000 - 800 - 100 = 1100, and its VAT is reduced by
     * both service VATs.
     */
    @Test
    public void testSeparatedService2() throws Exception {
        BigDecimal service = BigDecimal.valueOf(2000);
        BigDecimal serviceVat = StandardFopDetalizationHelper.getVatAmount(service, fareRate);

        BigDecimal sepService1 = BigDecimal.valueOf(800);
        BigDecimal sepServiceVat1 = StandardFopDetalizationHelper.getVatAmount(sepService1, fareRate);
        BigDecimal sepService2 = BigDecimal.valueOf(100);
        BigDecimal sepServiceVat2 = StandardFopDetalizationHelper.getVatAmount(sepService2, fareRate);

        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.SERVICE)
                        .setBasis(service)
                        .setSum(serviceVat)
                        .setRate(fareRate)
                        .build());

        Map<AdditionalService, AdditionalServiceType> additionalServiceMap = new HashMap<>();
        AdditionalService as = new AdditionalService();
        as.setAmount(sepService1);
        as.setVatAmount(sepServiceVat1);
        as.setVatRate(fareRate);
        additionalServiceMap.put(as, AdditionalServiceType.MEAL);
        AdditionalService as1 = new AdditionalService();
        as1.setAmount(sepService2);
        as1.setVatAmount(sepServiceVat2);
        as1.setVatRate(fareRate);
        // The second service has the same MEAL type, which is what the single aggregated MEAL
        // wrapper in the expected list depends on.
        additionalServiceMap.put(as1, AdditionalServiceType.MEAL);

        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .setAdditionalServices(additionalServiceMap)
                .collect();

        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.SERVICE)
                        .setBasis(sub(service, sepService1, sepService2))
                        .setSum(sub(serviceVat, sepServiceVat1, sepServiceVat2))
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.SERVICE)
                        .setBasis(sum(sepService1, sepService2))
                        .setSum(sum(sepServiceVat1, sepServiceVat2))
                        .setRate(fareRate)
                        .setCode(AdditionalServiceType.MEAL.name())
                        .setSeparated()
                        .build());

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * Two special taxes coded RI (178 and 115) belong to a TAXES component of basis 293 at rate
     * 20. With addSpecialTaxes, that component is expected to come back as one separated TAXES
     * wrapper coded RI instead of a plain taxes line.
     */
    @Test
    public void testSpecialTaxes() throws Exception {
        BigDecimal tax1 = BigDecimal.valueOf(178);
        BigDecimal tax2 = BigDecimal.valueOf(115);
        double taxesRate = 20;
        // The special-tax VAT is a literal and is compared within the 0.0001 delta of
        // assertVatComponents.
        BigDecimal taxesVat = BigDecimal.valueOf(48.83);

        List<SimpleTax> specialTaxes = new ArrayList<>();
        SimpleTax st = new SimpleTax();
        st.setAmount(tax1);
        st.setCode("RI");
        specialTaxes.add(st);
        SimpleTax st1 = new SimpleTax();
        st1.setAmount(tax2);
        st1.setCode("RI");
        specialTaxes.add(st1);

        // The TAXES component carries the uids of the same SimpleTax objects that are later passed
        // to addSpecialTaxes.
        List<VatComponent> vatComponents = Arrays.asList(new VatComponentBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentBuilder()
                        .addVatBasisType(VatBasisType.TAXES)
                        .setBasis(sum(tax1, tax2))
                        .setSum(taxesVat)
                        .setRate(taxesRate)
                        .addTaxesUids(specialTaxes.stream().map(BaseIdentity::getUid).collect(Collectors.toList()))
                        .build());
        ContractRelationServiceData clientServiceData = buildContractRelationServiceData(vatComponents);

        List<VatComponentWrapper> componentsAct = new VatComponentsCollector(clientServiceData)
                .addSpecialTaxes(specialTaxes)
                .collect();

        // Both RI taxes are expected in one wrapper whose basis is their sum, 178 + 115 = 293,
        // with the given VAT and rate 20 unchanged.
        List<VatComponentWrapper> componentsExp = Arrays.asList(new VatComponentWrapperBuilder()
                        .setBasis(fare)
                        .setSum(fareVat)
                        .setRate(fareRate)
                        .build(),
                new VatComponentWrapperBuilder()
                        .setVatBasisType(VatBasisType.TAXES)
                        .setBasis(sum(tax1, tax2))
                        .setSum(taxesVat)
                        .setRate(taxesRate)
                        .setCode("RI")
                        .setSeparated()
                        .build()
        );

        assertVatComponents(componentsExp, componentsAct);
    }

    /**
     * Builds fresh input for each test: sets the detalization fare to the shared 1000, installs a
     * new VAT detalization and adds all given components to its list.
     */
    private ContractRelationServiceData buildContractRelationServiceData(Collection<VatComponent> vatComponents) {
        ContractRelationServiceData result = new ContractRelationServiceData();
        result.getDetalization().setFare(fare);
        // The VAT detalization is set before the next line reads it through getVat(), and each
        // call gets its own instance.
        result.getDetalization().setVat(new ContractRelationVatDetalization());
        result.getDetalization().getVat().getComponents().addAll(vatComponents);
        return result;
    }

    /**
     * Compares wrapper lists without regard to their order. It checks sizes first, then sorts both
     * lists by basis in place and checks each pair on basis, VAT sum, rate, basis type name, code
     * and separated flag.
     */
    private void assertVatComponents(List<VatComponentWrapper> componentsExp, List<VatComponentWrapper> componentsAct) {
        Assert.assertEquals(componentsExp.size(), componentsAct.size());
        // Sorting changes the lists passed in; expected lists come from Arrays.asList, which
        // supports in-place sort. Pairing by basis alone is only correct while bases differ, and
        // since List.sort is stable, equal bases would keep each list's own order.
        componentsExp.sort(Comparator.comparing(VatComponentWrapper::getBasis));
        componentsAct.sort(Comparator.comparing(VatComponentWrapper::getBasis));
        for (int i = 0; i < componentsExp.size(); i++) {
            VatComponentWrapper exp = componentsExp.get(i);
            VatComponentWrapper act = componentsAct.get(i);
            // Amounts are compared as doubles within 0.0001, so BigDecimal scale differences such
            // as 1200 against 1200.00 do not fail the check.
            double delta = 0.0001;
            Assert.assertEquals("basis", exp.getBasis().doubleValue(), act.getBasis().doubleValue(), delta);
            // Null-ness of the sum is asserted first, so a VAT missing on only one side fails with
            // "no vat" before the value check below.
            Assert.assertEquals("no vat", exp.getSum() == null, act.getSum() == null);
            Assert.assertEquals("sum", guarded(exp.getSum()).doubleValue(), guarded(act.getSum()).doubleValue(), delta);
            // Same separate null-ness check for the rate, reported as "not rate".
            Assert.assertEquals("not rate", exp.getRate() == null, act.getRate() == null);
            Assert.assertEquals("rate", guarded(exp.getRate()).doubleValue(), guarded(act.getRate()).doubleValue(), delta);
            // Basis types are compared through name(), so both wrappers in a pair have to carry
            // one.
            Assert.assertEquals("basisType", exp.getBasisType().name(), act.getBasisType().name());
            // Code and the separated flag are what tell the carved-out MEAL or RI wrappers apart
            // from ordinary wrappers with the same rate and type.
            Assert.assertEquals("code", exp.getCode(), act.getCode());
            Assert.assertEquals("separated", exp.isSeparated(), act.isSeparated());
        }
    }

}
