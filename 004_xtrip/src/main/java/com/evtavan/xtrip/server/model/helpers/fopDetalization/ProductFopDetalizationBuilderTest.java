/*
 * Exercises ProductFopDetalizationBuilder by feeding it a list of fops, a list of VAT component
 * wrappers and a traveller collection, then reading the map that build() returns. Before build(),
 * a test may chain optional setters: adults, penalty, separated taxes, deduction, service amount,
 * fee VAT rates and the zero-fop flag. Several tests subclass the builder anonymously to override
 * the protected getFeeProperties or getPreviousFopDetalization hooks, which build() consults while
 * splitting amounts. Each result is looked up by the fop's uid, and its component list is compared
 * with a hand-built expectation through assertFopComponents. In every test here, the expected
 * amounts of one fop's components add up to that fop's own amount.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProductFopDetalizationBuilderTest extends BaseFopDetalizationBuilderTest {


    /**
     * Baseline case with one fop of 1000, no VAT input and one traveller. The whole amount is
     * expected back as a single component whose VAT amount is null. The other tests each vary one
     * part of this setup.
     */
    @Test
    public void testOneFopNoVatsOneTraveller() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        // The VAT list is empty, not null. With no VAT input, the expected component carries a
        // null VAT amount rather than a zero one.
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        // No setter is chained between the constructor and build(), so every optional feature
        // stays at its default. The returned map is keyed by fop uid.
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        GeneralProductFop fop = fops.get(0);
        // The fop's uid is the map key. If the result had no entry for this fop, Map.get would
        // return null and the chained getComponents call would throw a NullPointerException.
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        // setVatAmount(null) states outright that no VAT is expected, which is distinct from a
        // zero VAT amount.
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount).setVatAmount(null).build()
        );
        // assertFopComponents takes the expected list first and the actual list second.
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Same input as the baseline, but the traveller collection is null. The expected result is the
     * identical single 1000 component, so a null collection gives the same outcome as a single
     * traveller instead of failing.
     */
    @Test
    public void testOneFopNoVatsNoTraveller() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        // A null collection is passed straight to the constructor, not an empty list.
        Collection<Traveller> travellers = null;
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount).setVatAmount(null).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Two travellers, with only the first registered through addAdults. The amount is not split
     * evenly: one component carries the full 1000 and the other is zero. Compare the
     * three-traveller test, where no adults are registered and the amount is shared.
     */
    @Test
    public void testOneFopNoVatsAdultAndChild() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        Traveller adult = new Traveller();
        Collection<Traveller> travellers = Arrays.asList(adult, new Traveller());
        // addAdults returns the builder, so it chains before the terminal build(). Nothing can be
        // chained after build(), because build() returns the map.
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .addAdults(Collections.singletonList(adult))
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        // Two components are expected even though one of them is zero. Each traveller still gets
        // an entry when its share is nothing.
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount).setVatAmount(null).build(),
                new FopComponentBuilder().setAmount(BigDecimal.ZERO).setVatAmount(null).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * One VAT component whose basis equals the fop amount. The result is one component that copies
     * the amount 1000, the VAT 100 and the rate 10.
     */
    @Test
    public void testOneFopOneVatOneTraveller() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal vatAmount = BigDecimal.valueOf(100);
        double vatRate = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        // The wrapper's basis, sum and rate are the only VAT inputs here. Its basis type is left
        // unset, and all the tests treat such wrappers as product VAT.
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(fopAmount).setSum(vatAmount).setRate(vatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount).setVatAmount(vatAmount).setVatRate(vatRate).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Partial VAT. The fop pays 1200, but the VAT basis covers only 1000, with VAT 100 at 10. The
     * expected result is a VAT-bearing component of 1000 plus a second component for the remaining
     * 200, with neither VAT amount nor rate set.
     */
    @Test
    public void testOneFopOnePartialVatOneTraveller() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1200);
        BigDecimal noVatBasis = BigDecimal.valueOf(200);
        BigDecimal vatAmount = BigDecimal.valueOf(100);
        double vatRate = 10;
        // The basis is derived as 1200 − 200 = 1000, not written as a literal. This keeps basis
        // plus untaxed part equal to the fop amount if either number changes.
        BigDecimal vatBasis = fopAmount.subtract(noVatBasis);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis).setSum(vatAmount).setRate(vatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(noVatBasis).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Even split across two adults: 177 / 2 = 88.5 and VAT 27 / 2 = 13.5. Both divide exactly, so
     * no rounding remainder appears and the two expected components are identical.
     */
    @Test
    public void testOneFopOneVatTwoTravellers() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(177);
        BigDecimal vatAmount = BigDecimal.valueOf(27);
        double vatRate = 18;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(fopAmount).setSum(vatAmount).setRate(vatRate).build()
        );
        Collection<Traveller> travellers = Arrays.asList(new Traveller(), new Traveller());
        // Both travellers go to addAdults, so every traveller shares in the amount.
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .addAdults(travellers).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(88.5)).setVatAmount(BigDecimal.valueOf(13.5)).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(88.5)).setVatAmount(BigDecimal.valueOf(13.5)).setVatRate(vatRate).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Three travellers and no addAdults call. Since 184 / 3 = 61.333…, two components get 61.33
     * and the third gets 184 − 122.66 = 61.34. VAT follows the same remainder rule: 9.35 twice,
     * and 28.07 − 18.70 = 9.37 for the third. Amount and VAT totals therefore match the inputs
     * exactly.
     */
    @Test
    public void testOneFopOneVatThreeTravellers() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(184);
        BigDecimal vatAmount = BigDecimal.valueOf(28.07);
        double vatRate = 18;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(fopAmount).setSum(vatAmount).setRate(vatRate).build()
        );
        Collection<Traveller> travellers = Arrays.asList(new Traveller(), new Traveller(), new Traveller());
        // With no addAdults call, the expected split is still three equal shares, unlike the
        // adult-and-child case where only the registered adult gets the amount.
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(61.33)).setVatAmount(BigDecimal.valueOf(9.35)).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(61.33)).setVatAmount(BigDecimal.valueOf(9.35)).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(61.34)).setVatAmount(BigDecimal.valueOf(9.37)).setVatRate(vatRate).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Two VAT components whose bases, 800 + 200, cover the whole fop of 1000. They map one-to-one
     * onto components: 800 with VAT 160 at 20, and 200 with VAT 20 at 10.
     */
    @Test
    public void testOneFopTwoVatsOneTraveller() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal vatBasis1 = BigDecimal.valueOf(800);
        BigDecimal vatAmount1 = BigDecimal.valueOf(160);
        double vatRate1 = 20;
        BigDecimal vatBasis2 = BigDecimal.valueOf(200);
        BigDecimal vatAmount2 = BigDecimal.valueOf(20);
        double vatRate2 = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis1).setSum(vatAmount1).setRate(vatRate1).build(),
                new VatComponentWrapperBuilder().setBasis(vatBasis2).setSum(vatAmount2).setRate(vatRate2).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis1).setVatAmount(vatAmount1).setVatRate(vatRate1).build(),
                new FopComponentBuilder().setAmount(vatBasis2).setVatAmount(vatAmount2).setVatRate(vatRate2).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Two fops (1000 and 400) against two VAT components (800 at 20 and 600 at 10), whose bases
     * together equal the combined 1400. Each VAT component is spread over both fops, and the
     * second fop takes the remainders so that nothing is lost to rounding.
     */
    @Test
    public void testTwoFopsTwoVatsOneTraveller() throws Exception {
        BigDecimal fopAmount1 = BigDecimal.valueOf(1000);
        BigDecimal fopAmount2 = BigDecimal.valueOf(400);
        BigDecimal vatBasis1 = BigDecimal.valueOf(800);
        BigDecimal vatAmount1 = BigDecimal.valueOf(160);
        double vatRate1 = 20;
        BigDecimal vatBasis2 = BigDecimal.valueOf(600);
        BigDecimal vatAmount2 = BigDecimal.valueOf(60);
        double vatRate2 = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis1).setSum(vatAmount1).setRate(vatRate1).build(),
                new VatComponentWrapperBuilder().setBasis(vatBasis2).setSum(vatAmount2).setRate(vatRate2).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers).build();

        // Fop 1's part of the first basis is its amount scaled by that basis's share: 1000 × 800 /
        // 1400 = 571.428…, rounded half up to two places as 571.43.
        BigDecimal fcAmount1 = fopAmount1.multiply(vatBasis1).divide(vatBasis1.add(vatBasis2), 2, RoundingMode.HALF_UP);
        // Fop 1's VAT for the first rate is scaled by the fops' amounts instead: 160 × 1000 / 1400
        // = 114.285…, giving 114.29.
        BigDecimal fcVatAmount1 = vatAmount1.multiply(fopAmount1).divide(fopAmount1.add(fopAmount2), 2, RoundingMode.HALF_UP);

        // Fop 1's VAT for the second rate: 60 × 1000 / 1400 = 42.857…, giving 42.86.
        BigDecimal fcVatAmount2 = vatAmount2.multiply(fopAmount1).divide(fopAmount1.add(fopAmount2), 2, RoundingMode.HALF_UP);
        // Fop 2's part of the first basis: 400 × 800 / 1400 = 228.571…, giving 228.57. Added to
        // 571.43, it restores exactly 800.
        BigDecimal fcAmount2 = fopAmount2.multiply(vatBasis1).divide(vatBasis1.add(vatBasis2), 2, RoundingMode.HALF_UP);

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fcAmount1).setVatAmount(fcVatAmount1).setVatRate(vatRate1).build(),
                new FopComponentBuilder().setAmount(fopAmount1.subtract(fcAmount1)).setVatAmount(fcVatAmount2).setVatRate(vatRate2).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(fcAmount2).setVatAmount(vatAmount1.subtract(fcVatAmount1)).setVatRate(vatRate1).build(),
                new FopComponentBuilder().setAmount(fopAmount2.subtract(fcAmount2)).setVatAmount(vatAmount2.subtract(fcVatAmount2)).setVatRate(vatRate2).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * A penalty of −200 on a fop of 1000. The VAT basis is 1000 − (−200) = 1200, with VAT 220 at
     * 20. Expected are a 1200 product component with that VAT and a PENALTY component of −200
     * without VAT, which sum back to 1000.
     */
    @Test
    public void testOneFopWithPenalty() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        // The penalty is negative here, so subtracting it raises the VAT basis above the fop
        // amount.
        BigDecimal penalty = BigDecimal.valueOf(-200);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(penalty)).setSum(vatAmount).setRate(vatRate)
                        .build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setPenalty(penalty).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(penalty)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(penalty).setVatAmount(null).setType(FopComponentType.PENALTY).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Two fops (100 and 900) with no VAT. The −200 penalty lands entirely on the first fop as 100
     * − (−200) = 300 plus a −200 PENALTY component, while the second fop keeps its 900 untouched.
     */
    @Test
    public void testTwoFopsWithPenalty() throws Exception {
        BigDecimal fopAmount1 = BigDecimal.valueOf(100);
        BigDecimal fopAmount2 = BigDecimal.valueOf(900);
        BigDecimal penalty = BigDecimal.valueOf(-200);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).build()
        );
        // Because the VAT list is empty, every expected component in this test has a null VAT
        // amount.
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setPenalty(penalty).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount1.subtract(penalty)).setVatAmount(null).build(),
                new FopComponentBuilder().setAmount(penalty).setVatAmount(null).setType(FopComponentType.PENALTY).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount2).setVatAmount(null).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * The penalty of 700 is larger than the first fop's 600, yet it still stays on the first fop:
     * a 600 + 700 = 1300 product component and a −700 penalty. The second fop keeps its 400 and
     * gets no penalty share.
     */
    @Test
    public void testTwoFopsWithLargePenalty() throws Exception {
        BigDecimal fopAmount1 = BigDecimal.valueOf(600);
        BigDecimal fopAmount2 = BigDecimal.valueOf(400);
        BigDecimal penalty = BigDecimal.valueOf(700);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).build()
        );
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setPenalty(penalty.negate()).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount1.add(penalty)).setVatAmount(null).build(),
                new FopComponentBuilder().setAmount(penalty.negate()).setVatAmount(null).setType(FopComponentType.PENALTY).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount2).setVatAmount(null).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * A penalty with its own VAT. The product basis is 800 + 200 = 1000 with VAT 220 at 20. A
     * PENALTY-typed wrapper has a positive basis of 200 and VAT 20 at 10. The expected PENALTY
     * component is −200 with VAT −20, following the sign of the value given to setPenalty rather
     * than the wrapper's positive sum.
     */
    @Test
    public void testOneFopWithPenaltyVat() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(800);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal penalty = BigDecimal.valueOf(200);
        BigDecimal penaltyVatAmount = BigDecimal.valueOf(20);
        double penaltyVatRate = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.add(penalty)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.PENALTY).setBasis(penalty)
                        .setSum(penaltyVatAmount).setRate(penaltyVatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setPenalty(penalty.negate())
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.add(penalty)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(penalty.negate()).setVatAmount(penaltyVatAmount.negate()).setVatRate(penaltyVatRate).setType(FopComponentType.PENALTY).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * A penalty that is only partly taxed: penalty −200, taxed basis −150, with VAT 15 at 10. The
     * penalty is expected as two PENALTY components: −150 carrying VAT 15 at 10, and −200 − (−150)
     * = −50 with no VAT. Together with the 1000 product component, the fop still sums to 800.
     */
    @Test
    public void testOneFopWithPenaltyPartialVat() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(800);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal penalty = BigDecimal.valueOf(-200);
        // The taxed part of the penalty has the same sign as the penalty itself. Here the VAT
        // amount 15 is expected exactly as given, without negation.
        BigDecimal penaltyVatBasis = BigDecimal.valueOf(-150);
        BigDecimal penaltyVatAmount = BigDecimal.valueOf(15);
        double penaltyVatRate = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(penalty)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.PENALTY).setBasis(penaltyVatBasis)
                        .setSum(penaltyVatAmount).setRate(penaltyVatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setPenalty(penalty)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(penalty)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(penaltyVatBasis).setVatAmount(penaltyVatAmount).setVatRate(penaltyVatRate).setType(FopComponentType.PENALTY).build(),
                new FopComponentBuilder().setAmount(penalty.subtract(penaltyVatBasis)).setType(FopComponentType.PENALTY).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Two fops (800 and 500) with one product VAT component and a −200 penalty that has its own
     * VAT of −20 at 10. The penalty and its VAT attach only to the first fop. The product VAT of
     * 300 is split by fop amount, after the penalty has been taken back out of the first fop.
     */
    @Test
    public void testTwoFopsOneVatWithPenalty() throws Exception {
        BigDecimal fopAmount1 = BigDecimal.valueOf(800);
        BigDecimal fopAmount2 = BigDecimal.valueOf(500);
        BigDecimal penalty = BigDecimal.valueOf(-200);
        // The penalty VAT is already negative, like the penalty, and the PENALTY component is
        // expected to carry it unchanged.
        BigDecimal penaltyVatAmount = BigDecimal.valueOf(-20);
        double penaltyVatRate = 10;
        // 800 + 500 − (−200) = 1500, the product basis once the penalty is removed.
        BigDecimal totalFopAmountWithoutPenalty = fopAmount1.add(fopAmount2).subtract(penalty);
        BigDecimal vatAmount = BigDecimal.valueOf(300);
        double vatRate = 20;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(totalFopAmountWithoutPenalty).setSum(vatAmount).setRate(vatRate).build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.PENALTY).setBasis(penalty)
                        .setSum(penaltyVatAmount).setRate(penaltyVatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setPenalty(penalty)
                .build();

        // Fop 1's share of the product VAT: 300 × (800 + 200) / 1500 = 200.00.
        BigDecimal fcVatAmount1 = vatAmount.multiply(fopAmount1.subtract(penalty)).divide(totalFopAmountWithoutPenalty, 2, RoundingMode.HALF_UP);
        // Fop 2's share: 300 × 500 / 1500 = 100.00. Together with 200.00, it restores the full
        // 300.
        BigDecimal fcVatAmount2 = vatAmount.multiply(fopAmount2).divide(totalFopAmountWithoutPenalty, 2, RoundingMode.HALF_UP);

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount1.subtract(penalty)).setVatAmount(fcVatAmount1).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(penalty).setVatAmount(penaltyVatAmount).setVatRate(penaltyVatRate).setType(FopComponentType.PENALTY).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount2).setVatAmount(fcVatAmount2).setVatRate(vatRate).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * A commission of 200 inside a fop of 1000 is expected as a hidden component of 200, leaving a
     * product component of 800. There are no VAT components and no fee VAT rates, so neither part
     * carries VAT.
     */
    @Test
    public void testOneFopWithHiddenFees() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal hiddenAmount = BigDecimal.valueOf(200);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).addCommission(hiddenAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        // The anonymous subclass overrides the protected getFeeProperties hook to return null for
        // every commission. The expected result shows that a null answer still yields a hidden
        // component for the commission.
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FeeProperties getFeeProperties(GeneralProductCommission commission) {
                return null;
            }
        }.build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(hiddenAmount)).build(),
                new FopComponentBuilder().setAmount(hiddenAmount).setHidden().build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Same hidden commission, but fee VAT rates of 20 are supplied. The hidden component is now
     * expected to carry rate 20 and the VAT that StandardFopDetalizationHelper.getVatAmount gives
     * for 200 at 20. The 800 product part stays without VAT.
     */
    @Test
    public void testOneFopWithHiddenVat() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal hiddenAmount = BigDecimal.valueOf(200);
        double hiddenVatRate = 20;
        // The expected VAT is computed by the helper rather than written as a literal, so the
        // expectation follows that helper's rounding.
        BigDecimal hiddenVatAmount = StandardFopDetalizationHelper.getVatAmount(hiddenAmount, hiddenVatRate);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).addCommission(hiddenAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Collections.emptyList();
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        // FeeVatRates is built with null and a two-element array holding 20 in both places.
        // Chaining it through setFeeVatRate is the only difference from the previous test.
        FeeVatRates feeVatRates = new FeeVatRates(null, new double[]{hiddenVatRate, hiddenVatRate});
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FeeProperties getFeeProperties(GeneralProductCommission commission) {
                return null;
            }
        }.setFeeVatRate(feeVatRates)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(hiddenAmount)).build(),
                new FopComponentBuilder().setAmount(hiddenAmount).setVatAmount(hiddenVatAmount).setVatRate(hiddenVatRate).setHidden().build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * separateTaxes(300) splits 300 out of the fop of 1000 as a TAXES component without VAT. The
     * VAT component covers only the remaining 700, with 220 at 20.
     */
    @Test
    public void testOneFopWithTaxes() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal taxes = BigDecimal.valueOf(300);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(fopAmount.subtract(taxes)).setSum(vatAmount).setRate(vatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .separateTaxes(taxes).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(taxes)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(taxes).setVatAmount(null).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * As in the previous test, but a TAXES-typed VAT wrapper (basis 200, VAT 20 at 10) supplies
     * VAT for the separated taxes. The TAXES component is expected to carry that VAT, while the
     * 600 product part keeps 220 at 20.
     */
    @Test
    public void testOneFopWithTaxesVat() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(800);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal taxes = BigDecimal.valueOf(200);
        BigDecimal taxesVatAmount = BigDecimal.valueOf(20);
        double taxesVatRate = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(taxes)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.TAXES).setBasis(taxes)
                        .setSum(taxesVatAmount).setRate(taxesVatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .separateTaxes(taxes)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(taxes)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(taxes).setVatAmount(taxesVatAmount).setVatRate(taxesVatRate).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * The first fop is of type TICKET. The overridden getPreviousFopDetalization returns one
     * component (1000, VAT 200 at 20) whatever arguments it gets. The first fop is expected to
     * receive exactly that component. The second fop receives the VAT component that is left, 400
     * with 40 at 10, not a copy of the previous one.
     */
    @Test
    public void testTwoFopsWithPreviousProduct() throws Exception {
        BigDecimal fopAmount1 = BigDecimal.valueOf(1000);
        BigDecimal fopAmount2 = BigDecimal.valueOf(400);
        BigDecimal vatBasis1 = BigDecimal.valueOf(1000);
        BigDecimal vatAmount1 = BigDecimal.valueOf(200);
        double vatRate1 = 20;
        BigDecimal vatBasis2 = BigDecimal.valueOf(400);
        BigDecimal vatAmount2 = BigDecimal.valueOf(40);
        double vatRate2 = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).setType(PaymentType.TICKET).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis1).setSum(vatAmount1).setRate(vatRate1).build(),
                new VatComponentWrapperBuilder().setBasis(vatBasis2).setSum(vatAmount2).setRate(vatRate2).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        // The override ignores its fop and contract-type arguments and builds a new
        // FopDetalization on each call.
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FopDetalization getPreviousFopDetalization(GeneralProductFop fop, ContractType contractType) {
                FopDetalization result = new FopDetalization();
                result.getComponents().add(new FopComponentBuilder().setAmount(vatBasis1).setVatAmount(vatAmount1).setVatRate(vatRate1).build());
                return result;
            }
        }.build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis1).setVatAmount(vatAmount1).setVatRate(vatRate1).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis2).setVatAmount(vatAmount2).setVatRate(vatRate2).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * Like the previous test, but the second fop is 0 and setCreateComponentsForZeroFop(true) is
     * chained. The zero fop is expected to get one component of amount 0 with no VAT, while the
     * TICKET fop again takes the previous detalization.
     */
    @Test
    public void testOneFopAndZeroWithPreviousProduct() throws Exception {
        BigDecimal fopAmount1 = BigDecimal.valueOf(1000);
        // A zero equivalent amount is exactly the case the flag below controls.
        BigDecimal fopAmount2 = BigDecimal.valueOf(0);
        BigDecimal vatBasis1 = BigDecimal.valueOf(1000);
        BigDecimal vatAmount1 = BigDecimal.valueOf(200);
        double vatRate1 = 20;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).setType(PaymentType.TICKET).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis1).setSum(vatAmount1).setRate(vatRate1).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FopDetalization getPreviousFopDetalization(GeneralProductFop fop, ContractType contractType) {
                FopDetalization result = new FopDetalization();
                result.getComponents().add(new FopComponentBuilder().setAmount(vatBasis1).setVatAmount(vatAmount1).setVatRate(vatRate1).build());
                return result;
            }
        }.setCreateComponentsForZeroFop(true).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis1).setVatAmount(vatAmount1).setVatRate(vatRate1).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        // The zero fop's only expected component has no VAT amount or rate set.
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(BigDecimal.ZERO).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * Two fops, each a basis plus taxes: 200 + 100 = 300, and 1000 + 300 = 1300 for the TICKET
     * fop. The previous detalization supplies 1000 with 100 at 20 plus TAXES 300 for the ticket
     * fop. The first fop is expected to receive what remains: 200 with 40 at 10, plus TAXES 100.
     */
    @Test
    public void testTwoFopWithTaxesAndPreviousProduct() throws Exception {
        BigDecimal taxes1 = BigDecimal.valueOf(100);
        BigDecimal vatBasis1 = BigDecimal.valueOf(200);
        BigDecimal vatAmount1 = BigDecimal.valueOf(40);
        double vatRate1 = 10;
        BigDecimal fopAmount1 = vatBasis1.add(taxes1);
        BigDecimal taxes2 = BigDecimal.valueOf(300);
        BigDecimal vatBasis2 = BigDecimal.valueOf(1000);
        BigDecimal vatAmount2 = BigDecimal.valueOf(100);
        double vatRate2 = 20;
        BigDecimal fopAmount2 = vatBasis2.add(taxes2);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).setType(PaymentType.TICKET).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis1).setSum(vatAmount1).setRate(vatRate1).build(),
                new VatComponentWrapperBuilder().setBasis(vatBasis2).setSum(vatAmount2).setRate(vatRate2).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FopDetalization getPreviousFopDetalization(GeneralProductFop fop, ContractType contractType) {
                FopDetalization result = new FopDetalization();
                // The previous detalization already includes a TAXES component of 300, so that
                // much of the total separated tax is accounted for by the ticket fop.
                result.getComponents().addAll(Arrays.asList(
                        new FopComponentBuilder().setAmount(vatBasis2).setVatAmount(vatAmount2).setVatRate(vatRate2).build(),
                        new FopComponentBuilder().setAmount(taxes2).setType(FopComponentType.TAXES).build()
                ));
                return result;
            }
        }.separateTaxes(taxes1.add(taxes2)).build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis1).setVatAmount(vatAmount1).setVatRate(vatRate1).build(),
                new FopComponentBuilder().setAmount(taxes1).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis2).setVatAmount(vatAmount2).setVatRate(vatRate2).build(),
                new FopComponentBuilder().setAmount(taxes2).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * A TICKET fop of 15382 = 10700 fare + 3000 YQ + 540 YR + 1142 RI, detailed from a previous
     * detalization, and a second fop of 5013. The second fop covers the increase: 275 + 1500 + 270
     * + 368 from the four amounts, plus a 2600 penalty, which is 5013.
     */
    @Test
    public void testXtr9484() throws Exception {
        BigDecimal prevFopAmount = BigDecimal.valueOf(15382);
        BigDecimal prevFareAmount = BigDecimal.valueOf(10700);
        BigDecimal prevTaxYQAmount = BigDecimal.valueOf(3000);
        BigDecimal prevTaxYRAmount = BigDecimal.valueOf(540);
        BigDecimal prevTaxRIAmount = BigDecimal.valueOf(1142);

        BigDecimal fop2Amount = BigDecimal.valueOf(5013);
        BigDecimal fareAmount = BigDecimal.valueOf(10975);
        BigDecimal taxYQAmount = BigDecimal.valueOf(4500);
        BigDecimal taxYRAmount = BigDecimal.valueOf(810);
        BigDecimal taxRIAmount = BigDecimal.valueOf(1510);
        BigDecimal penaltyAmount = BigDecimal.valueOf(2600);

        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(prevFopAmount).setType(PaymentType.TICKET).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fop2Amount).build()
        );

        // The VAT wrappers describe the full new amounts: fare 10975 with VAT 997.73 at 10, taxes
        // identified by code and marked separated, RI with no VAT, and a PENALTY basis of 2600
        // with no VAT.
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.FARE)
                        .setBasis(fareAmount).setSum(BigDecimal.valueOf(997.73)).setRate(10).build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.TAXES).setCode("YR")
                        .setBasis(taxYRAmount).setSum(BigDecimal.valueOf(135)).setRate(20).setSeparated().build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.TAXES).setCode("YQ")
                        .setBasis(taxYQAmount).setSum(BigDecimal.valueOf(409.09)).setRate(10).setSeparated().build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.TAXES).setCode("RI")
                        .setBasis(taxRIAmount).setSeparated().build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.PENALTY).setBasis(penaltyAmount).build()
        );

        Collection<Traveller> travellers = Collections.singletonList(new Traveller());

        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FopDetalization getPreviousFopDetalization(GeneralProductFop fop, ContractType contractType) {
                FopDetalization result = new FopDetalization();
                result.getComponents().addAll(Arrays.asList(
                        new FopComponentBuilder().setType(FopComponentType.PRODUCT)
                                .setAmount(prevFareAmount).setVatAmount(BigDecimal.ZERO).setVatRate(0).build(),
                        new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                                .setTaxes("YQ").setAmount(prevTaxYQAmount).setVatAmount(BigDecimal.ZERO).setVatRate(0).build(),
                        new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                                .setTaxes("YR").setAmount(prevTaxYRAmount).setVatAmount(BigDecimal.valueOf(90)).setVatRate(20).build(),
                        new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                                .setTaxes("RI").setAmount(prevTaxRIAmount).build()
                ));
                return result;
            }
        }.separateTaxes(MiscUtil.sum(taxYQAmount, taxYRAmount, taxRIAmount))
                .setPenalty(penaltyAmount)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        // The first fop keeps the previous amounts. Its fare and YQ VAT, however, are expected as
        // 972.73 and 272.73 instead of the previous zeros, while YR keeps 90 and RI stays without
        // VAT.
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setType(FopComponentType.PRODUCT)
                        .setAmount(prevFareAmount).setVatAmount(BigDecimal.valueOf(972.73)).setVatRate(10).build(),
                new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                        .setTaxes("YQ").setAmount(prevTaxYQAmount).setVatAmount(BigDecimal.valueOf(272.73)).setVatRate(10).build(),
                new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                        .setTaxes("YR").setAmount(prevTaxYRAmount).setVatAmount(BigDecimal.valueOf(90)).setVatRate(20).build(),
                new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                        .setTaxes("RI").setAmount(prevTaxRIAmount).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        // The second fop gets each increase with the VAT not already on the first fop: fare 275
        // with 997.73 − 972.73 = 25; YQ 1500 with 409.09 − 272.73 = 136.36; YR 270 with 135 − 90 =
        // 45; RI 368 without VAT; and the penalty 2600 without VAT.
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setType(FopComponentType.PRODUCT)
                        .setAmount(fareAmount.subtract(prevFareAmount)).setVatAmount(BigDecimal.valueOf(25)).setVatRate(10).build(),
                new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                        .setTaxes("YQ").setAmount(taxYQAmount.subtract(prevTaxYQAmount))
                        .setVatAmount(BigDecimal.valueOf(136.36)).setVatRate(10).build(),
                new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                        .setTaxes("YR").setAmount(taxYRAmount.subtract(prevTaxYRAmount))
                        .setVatAmount(BigDecimal.valueOf(45)).setVatRate(20).build(),
                new TaxesFopComponentBuilder().setType(FopComponentType.TAXES)
                        .setTaxes("RI").setAmount(taxRIAmount.subtract(prevTaxRIAmount)).build(),
                new FopComponentBuilder().setType(FopComponentType.PENALTY)
                        .setAmount(penaltyAmount).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * Same shape as the taxes-with-previous-product test, but the first fop's basis and VAT are 0,
     * so that fop is 100 of taxes only. With setCreateComponentsForZeroFop(true), it is expected
     * to get a zero product component with no VAT or rate, next to TAXES 100.
     */
    @Test
    public void testTwoFopWithZeroFareAndTaxesAndPreviousProduct() throws Exception {
        BigDecimal taxes1 = BigDecimal.valueOf(100);
        BigDecimal vatBasis1 = BigDecimal.valueOf(0);
        BigDecimal vatAmount1 = BigDecimal.valueOf(0);
        double vatRate1 = 10;
        BigDecimal fopAmount1 = vatBasis1.add(taxes1);
        BigDecimal taxes2 = BigDecimal.valueOf(300);
        BigDecimal vatBasis2 = BigDecimal.valueOf(1000);
        BigDecimal vatAmount2 = BigDecimal.valueOf(100);
        double vatRate2 = 20;
        BigDecimal fopAmount2 = vatBasis2.add(taxes2);
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount1).build(),
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount2).setType(PaymentType.TICKET).build()
        );
        // The first wrapper has basis 0 and rate 10, yet the expected zero component carries no
        // rate, so a zero basis does not pass its rate on.
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder().setBasis(vatBasis1).setSum(vatAmount1).setRate(vatRate1).build(),
                new VatComponentWrapperBuilder().setBasis(vatBasis2).setSum(vatAmount2).setRate(vatRate2).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers) {
            @Override
            protected FopDetalization getPreviousFopDetalization(GeneralProductFop fop, ContractType contractType) {
                FopDetalization result = new FopDetalization();
                result.getComponents().addAll(Arrays.asList(
                        new FopComponentBuilder().setAmount(vatBasis2).setVatAmount(vatAmount2).setVatRate(vatRate2).build(),
                        new FopComponentBuilder().setAmount(taxes2).setType(FopComponentType.TAXES).build()
                ));
                return result;
            }
        }.separateTaxes(taxes1.add(taxes2))
                .setCreateComponentsForZeroFop(true)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(BigDecimal.ZERO).build(),
                new FopComponentBuilder().setAmount(taxes1).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);

        GeneralProductFop fop1 = fops.get(1);
        List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();
        List<FopComponent> fopComponentsExp1 = Arrays.asList(
                new FopComponentBuilder().setAmount(vatBasis2).setVatAmount(vatAmount2).setVatRate(vatRate2).build(),
                new FopComponentBuilder().setAmount(taxes2).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp1, fopComponentsAct1);
    }

    /**
     * setServiceAmount(200), paired with a SERVICE-typed VAT wrapper, splits 200 from the fop of
     * 800 as a SERVICE component carrying VAT 20 at 10. That leaves 600 with 220 at 20.
     */
    @Test
    public void testOneFopWithServiceVat() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(800);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal serviceAmount = BigDecimal.valueOf(200);
        BigDecimal serviceVatAmount = BigDecimal.valueOf(20);
        double serviceVatRate = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(serviceAmount)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.SERVICE).setBasis(serviceAmount)
                        .setSum(serviceVatAmount).setRate(serviceVatRate).build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setServiceAmount(serviceAmount)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(serviceAmount)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(serviceAmount).setVatAmount(serviceVatAmount).setVatRate(serviceVatRate).setType(FopComponentType.SERVICE).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * There is no separateTaxes call here. A TAXES wrapper marked setSeparated is enough on its
     * own to produce a TAXES component of 200 with VAT 20 at 10, leaving 600 with 80 at 10.
     */
    @Test
    public void testOneSeparatedTax() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(800);
        BigDecimal vatAmount = BigDecimal.valueOf(80);
        double vatRate = 10;
        BigDecimal taxAmount = BigDecimal.valueOf(200);
        BigDecimal taxVatAmount = BigDecimal.valueOf(20);
        double taxVatRate = 10;
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(taxAmount)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setVatBasisType(VatBasisType.TAXES).setBasis(taxAmount)
                        .setSum(taxVatAmount).setRate(taxVatRate).setSeparated().build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(taxAmount)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(taxAmount).setVatAmount(taxVatAmount).setVatRate(taxVatRate).setType(FopComponentType.TAXES).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * A deduction of −150 is handled like the penalty case: basis 1000 − (−150) = 1150 with VAT
     * 220, plus a DEDUCTION component of −150 with null VAT, so 1150 − 150 = 1000.
     */
    @Test
    public void testOneFopWithDeduction() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal deduction = BigDecimal.valueOf(-150);
        List<GeneralProductFop> fops = Collections.singletonList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(deduction)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setBasis(deduction).setVatBasisType(VatBasisType.DEDUCTION)
                        .build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setDeduction(deduction)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(deduction)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(deduction).setVatAmount(null).setType(FopComponentType.DEDUCTION).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Same deduction, but its DEDUCTION wrapper has VAT −15 at 10. The DEDUCTION component is
     * expected to carry that VAT and rate unchanged, and the product part still keeps 1150 with
     * 220 at 20.
     */
    @Test
    public void testOneFopWithDeductionWithVat() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        BigDecimal vatAmount = BigDecimal.valueOf(220);
        double vatRate = 20;
        BigDecimal deduction = BigDecimal.valueOf(-150);
        BigDecimal deductionVat = BigDecimal.valueOf(-15);
        double deductionVatRate = 10;
        List<GeneralProductFop> fops = Collections.singletonList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
        );
        List<VatComponentWrapper> vatComponents = Arrays.asList(
                new VatComponentWrapperBuilder()
                        .setBasis(fopAmount.subtract(deduction)).setSum(vatAmount).setRate(vatRate)
                        .build(),
                new VatComponentWrapperBuilder().setBasis(deduction).setSum(deductionVat).setRate(deductionVatRate).setVatBasisType(VatBasisType.DEDUCTION)
                        .build()
        );
        Collection<Traveller> travellers = Collections.singletonList(new Traveller());
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, vatComponents, travellers)
                .setDeduction(deduction)
                .build();

        GeneralProductFop fop = fops.get(0);
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(fopAmount.subtract(deduction)).setVatAmount(vatAmount).setVatRate(vatRate).build(),
                new FopComponentBuilder().setAmount(deduction).setVatAmount(deductionVat).setVatRate(deductionVatRate).setType(FopComponentType.DEDUCTION).build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }

    /**
     * Hidden fees at two VAT rates (200 at the fee rate 20, 100 as an external fee at 10) give one
     * hidden component per rate with that rate's own amount; the product part is 1000 - 300 = 700.
     */
    @Test
    public void testOneFopWithHiddenFeesAtTwoVatRates() throws Exception {
        BigDecimal fopAmount = BigDecimal.valueOf(1000);
        // Two distinct commission objects are needed because the getFeeProperties override below
        // tells them apart by reference with !=, not by value.
        GeneralProductCommission fee = new GeneralProductCommission();
        fee.setEquivalentAmount(BigDecimal.valueOf(200));
        GeneralProductCommission externalFee = new GeneralProductCommission();
        externalFee.setEquivalentAmount(BigDecimal.valueOf(100));
        List<GeneralProductFop> fops = Arrays.asList(
                new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).addCommission(fee).addCommission(externalFee).build()
        );
        Map<String, FopDetalization> fopDetalizationMap = new ProductFopDetalizationBuilder(fops, Collections.emptyList(),
                Collections.singletonList(new Traveller())) {
            @Override
            protected FeeProperties getFeeProperties(GeneralProductCommission commission) {
                // Every commission other than externalFee gets null properties, so the 200 fee is
                // expected at rate 20, taken from setFeeVatRate.
                if (commission != externalFee) {
                    return null;
                }
                // Only the external fee receives FeeProperties, flagged as external with its own
                // rate of 10. That is why its hidden component carries 10 rather than the fee rate
                // of 20.
                FeeProperties result = new FeeProperties();
                result.setExternalFee(true);
                result.setExternalFeeVatRate(10d);
                return result;
            }
        }.setFeeVatRate(new FeeVatRates(null, new double[]{20, 20})).build();

        // Both hidden components compute their expected VAT with getVatAmount at their own rate,
        // so each component's VAT follows its rate and is not a share of one total.
        List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fops.get(0).getUid()).getComponents();
        List<FopComponent> fopComponentsExp = Arrays.asList(
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(700)).build(),
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(200)).setVatRate(20d)
                        .setVatAmount(StandardFopDetalizationHelper.getVatAmount(BigDecimal.valueOf(200), 20d)).setHidden().build(),
                new FopComponentBuilder().setAmount(BigDecimal.valueOf(100)).setVatRate(10d)
                        .setVatAmount(StandardFopDetalizationHelper.getVatAmount(BigDecimal.valueOf(100), 10d)).setHidden().build()
        );
        assertFopComponents(fopComponentsExp, fopComponentsAct);
    }
}
