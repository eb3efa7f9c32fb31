/*
 * Unit tests that pin down how FeesFopDetalizationBuilder splits each payment into VENDOR_FEES and
 * OWN_FEES components. Each test builds payments with GeneralProductFopBuilder and may attach
 * commissions to them. It then constructs the builder with the payments, travellers and two
 * VAT-rate arrays, vendor rates third and own rates fourth. Own-fee commissions are registered
 * through addOwnFeesCommissions, chained before build, and the result map is read by each
 * payment's uid. Anonymous subclasses override getCommissionProperties so the test decides each
 * commission's fee kind and category. Expected components come from FopComponentBuilder, with VAT
 * from StandardFopDetalizationHelper.getVatAmount, and are compared through assertFopComponents.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * assertFopComponents is not defined or imported here, so it is inherited from the base test
 * class; every test builds its own payments and builder and shares no state with the others.
 */
public class FeesFopDetalizationBuilderTest extends BaseFopDetalizationBuilderTest {
  @Test
  public void testVendorFees() throws Exception {

    final BigDecimal fopAmount = BigDecimal.valueOf(1000);
    final double vatRate = 10.d;

    // Both entries are 10, so whichever entry the builder reads, the expected rate is 10; the
    // array is passed third, as the vendor rates.
    final double[] feeVatRate = {10.d, 10.d};

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
    );

    // One empty Traveller; testVendorFeesNoTraveller covers the null case with otherwise identical
    // input.
    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    // No commissions and no getCommissionProperties override, and own rates are null: with nothing
    // to allocate, the whole 1000 is expected back as a single vendor-fee line.
    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, feeVatRate, null).build();

    final GeneralProductFop fop = fops.get(0);

    // The map is keyed by the payment's uid, so the lookup must use the uid of the same payment
    // object that was passed to the builder.
    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    // The expected VAT is produced by StandardFopDetalizationHelper.getVatAmount itself, so this
    // test checks the amount, rate and type of each line but not the VAT formula.
    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fopAmount)
            .setVatRate(vatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fopAmount, vatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testVendorFeesNoTraveller() throws Exception {

    final BigDecimal fopAmount = BigDecimal.valueOf(1000);
    final double vatRate = 10.d;

    final double[] feeVatRate = {10.d, 10.d};

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fopAmount).build()
    );

    // With travellers null, the builder must still accept the input and give the same single 1000
    // vendor line as with one traveller.
    Collection<Traveller> travellers = null;

    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, feeVatRate, null).build();

    final GeneralProductFop fop = fops.get(0);

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fopAmount)
            .setVatRate(vatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fopAmount, vatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testOwnFees() throws Exception {

    final BigDecimal fopAmount = BigDecimal.valueOf(1000);
    final double vatRate = 10.d;

    final double[] feeVatRate = {10.d, 10.d};

    // One commission equal to the whole payment, 1000, so once it is registered as own nothing is
    // left over for vendor fees.
    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fopAmount)
            .addCommission(fopAmount)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final GeneralProductFop fop = fops.get(0);

    // Vendor rates are null and the rates go in fourth, as own rates; the override makes every
    // commission a plain FeeProperties, and addOwnFeesCommissions marks the payment's commission
    // as own before build runs.
    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, null, feeVatRate) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.addOwnFeesCommissions(fop.getCommissions()).build();

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fopAmount)
            .setVatRate(vatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fopAmount, vatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testOwnPaymentFees() throws Exception {

    final BigDecimal fopAmount = BigDecimal.valueOf(1000);
    final double vatRate = 10.d;

    final double[] feeVatRate = {10.d, 10.d};

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fopAmount)
            .addCommission(fopAmount)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final GeneralProductFop fop = fops.get(0);

    // Same input as testOwnFees but with PaymentFeeProperties; this fee kind is still expected to
    // produce an OWN_FEES line, not a separate component type.
    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, null, feeVatRate) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new PaymentFeeProperties();
      }
    }.addOwnFeesCommissions(fop.getCommissions()).build();

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fopAmount)
            .setVatRate(vatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fopAmount, vatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testVendorAndOwnFees() throws Exception {

    final BigDecimal vendorAmount = BigDecimal.valueOf(600);
    final double vendorVatRate = 10.d;

    final BigDecimal ownAmount = BigDecimal.valueOf(400);
    final double ownVatRate = 18.d;

    final double[] vendorVatRates = {10.d, 10.d};
    // Vendor 10 and own 18 differ, so the rate on each expected line shows whether that amount was
    // routed to vendor or to own fees.
    final double[] ownVatRates = {18.d, 18.d};

    // The payment is 600 + 400 = 1000 and carries only the 400 commission, registered as own; the
    // unclaimed 600 is expected as vendor fees at 10, the 400 as own fees at 18.
    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(MiscUtil.sum(vendorAmount, ownAmount))
            .addCommission(ownAmount)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final GeneralProductFop fop = fops.get(0);

    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, vendorVatRates, ownVatRates) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.addOwnFeesCommissions(fop.getCommissions()).build();

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    // Two lines for one payment, listed vendor first and then own.
    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(vendorAmount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(vendorAmount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build(),
        new FopComponentBuilder()
            .setAmount(ownAmount)
            .setVatRate(ownVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(ownAmount, ownVatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testTwoVendorFops() throws Exception {

    final BigDecimal fop1Amount = BigDecimal.valueOf(600);
    final BigDecimal fop2Amount = BigDecimal.valueOf(400);
    // MiscUtil.sum gives 600 + 400 = 1000, the combined total of both payments.
    final BigDecimal vendorAmount = MiscUtil.sum(fop1Amount, fop2Amount);
    final double vendorVatRate = 10.d;

    final double[] vendorVatRates = {10.d, 10.d};
    final double[] ownVatRates = null;


    // A single 1000 commission is shared by the 600 and 400 payments and never registered as own,
    // so it counts as a vendor fee.
    final GeneralProductCommission com1 = new GeneralProductCommission();
    com1.setEquivalentAmount(vendorAmount);

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fop1Amount)
            .addCommission(com1)
            .build(),
        new GeneralProductFopBuilder().setEquivalentAmount(fop2Amount)
            .addCommission(com1)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    // build is called without addOwnFeesCommissions, and own rates are null because no own fee
    // exists.
    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, vendorVatRates, ownVatRates) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.build();

    final GeneralProductFop fop = fops.get(0);

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    // Each payment is expected to keep only its own amount, 600 here and 400 below, so the shared
    // 1000 commission is not copied in full into each payment.
    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fop1Amount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fop1Amount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);

    // The second payment, 400.
    final GeneralProductFop fop1 = fops.get(1);
    final List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp1 = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fop2Amount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fop2Amount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp1, fopComponentsAct1);
  }

  @Test
  public void testTwoOwnFops() throws Exception {

    final BigDecimal fop1Amount = BigDecimal.valueOf(600);
    final BigDecimal fop2Amount = BigDecimal.valueOf(400);
    final BigDecimal ownAmount = MiscUtil.sum(fop1Amount, fop2Amount);
    final double ownVatRate = 10.d;

    final double[] vendorVatRates = null;
    final double[] ownVatRates = {10.d, 10.d};


    // Mirror of testTwoVendorFops: the shared 1000 commission is registered as own and vendor
    // rates are null, so each payment is expected as one own-fee line of its own amount at 10.
    final GeneralProductCommission com1 = new GeneralProductCommission();
    com1.setEquivalentAmount(ownAmount);

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fop1Amount)
            .addCommission(com1)
            .build(),
        new GeneralProductFopBuilder().setEquivalentAmount(fop2Amount)
            .addCommission(com1)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, vendorVatRates, ownVatRates) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.addOwnFeesCommissions(Arrays.asList(com1)).build();

    final GeneralProductFop fop = fops.get(0);

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fop1Amount)
            .setVatRate(ownVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fop1Amount, ownVatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);

    final GeneralProductFop fop1 = fops.get(1);
    final List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp1 = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fop2Amount)
            .setVatRate(ownVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fop2Amount, ownVatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp1, fopComponentsAct1);
  }

  @Test
  public void testTwoFops() throws Exception {

    final BigDecimal fop1Amount = BigDecimal.valueOf(600);
    final BigDecimal fop2Amount = BigDecimal.valueOf(400);
    final BigDecimal vendorAmount = fop1Amount;
    final double vendorVatRate = 18.d;
    final BigDecimal ownAmount = fop2Amount;
    final double ownVatRate = 10.d;

    final double[] vendorVatRates = {18.d, 18.d};
    final double[] ownVatRates = {10.d, 10.d};


    // The vendor commission equals the first payment (600) and the own commission the second
    // (400); both payments list both commissions, and only ownCom is registered as own.
    final GeneralProductCommission vendorCom = new GeneralProductCommission();
    vendorCom.setEquivalentAmount(vendorAmount);

    final GeneralProductCommission ownCom = new GeneralProductCommission();
    ownCom.setEquivalentAmount(ownAmount);

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fop1Amount)
            .addCommission(vendorCom)
            .addCommission(ownCom)
            .build(),
        new GeneralProductFopBuilder().setEquivalentAmount(fop2Amount)
            .addCommission(vendorCom)
            .addCommission(ownCom)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, vendorVatRates, ownVatRates) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.addOwnFeesCommissions(Arrays.asList(ownCom)).build();

    final GeneralProductFop fop = fops.get(0);

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    // Though both payments carry both commissions, the first is expected wholly as vendor fees at
    // 18 and the second wholly as own fees at 10, each as a single line.
    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(vendorAmount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(vendorAmount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);

    final GeneralProductFop fop1 = fops.get(1);
    final List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp1 = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(ownAmount)
            .setVatRate(ownVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(ownAmount, ownVatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp1, fopComponentsAct1);
  }

  @Test
  public void testTwoRefundFops() throws Exception {

    // Same layout as testTwoFops with negative amounts: -600 and -400 must split exactly the same
    // way, and the VAT is taken on the negative amounts.
    final BigDecimal fop1Amount = BigDecimal.valueOf(-600);
    final BigDecimal fop2Amount = BigDecimal.valueOf(-400);
    final BigDecimal vendorAmount = fop1Amount;
    final double vendorVatRate = 18.d;
    final BigDecimal ownAmount = fop2Amount;
    final double ownVatRate = 10.d;

    final double[] vendorVatRates = {18.d, 18.d};
    final double[] ownVatRates = {10.d, 10.d};


    final GeneralProductCommission vendorCom = new GeneralProductCommission();
    vendorCom.setEquivalentAmount(vendorAmount);

    final GeneralProductCommission ownCom = new GeneralProductCommission();
    ownCom.setEquivalentAmount(ownAmount);

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fop1Amount)
            .addCommission(vendorCom)
            .addCommission(ownCom)
            .build(),
        new GeneralProductFopBuilder().setEquivalentAmount(fop2Amount)
            .addCommission(vendorCom)
            .addCommission(ownCom)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, vendorVatRates, ownVatRates) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.addOwnFeesCommissions(Arrays.asList(ownCom)).build();

    final GeneralProductFop fop = fops.get(0);

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(vendorAmount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(vendorAmount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);

    final GeneralProductFop fop1 = fops.get(1);
    final List<FopComponent> fopComponentsAct1 = fopDetalizationMap.get(fop1.getUid()).getComponents();

    final List<FopComponent> fopComponentsExp1 = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(ownAmount)
            .setVatRate(ownVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(ownAmount, ownVatRate))
            .setType(FopComponentType.OWN_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp1, fopComponentsAct1);
  }

  @Test
  public void testCategoriesFops() throws Exception {

    final BigDecimal fopAmount = BigDecimal.valueOf(600);
    final BigDecimal com1Amount = BigDecimal.valueOf(400);
    // 600 - 400 = 200, so the two commissions together cover the payment exactly.
    final BigDecimal com2Amount = fopAmount.subtract(com1Amount);

    final double vendorVatRate = 18.d;

    final double[] vendorVatRates = {18.d, 18.d};
    final double[] ownVatRates = null;


    // Two vendor commissions of 400 and 200 that differ only in the category the override assigns
    // to them.
    final GeneralProductCommission com1 = new GeneralProductCommission();
    com1.setEquivalentAmount(com1Amount);

    final GeneralProductCommission com2 = new GeneralProductCommission();
    com2.setEquivalentAmount(com2Amount);


    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fopAmount)
            .addCommission(com1)
            .addCommission(com2)
            .build()
    );

    Collection<Traveller> travellers = Collections.singletonList(new Traveller());

    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops, travellers, vendorVatRates, ownVatRates) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {

        final FeeProperties feeProperties = new FeeProperties();

        // Commissions are matched with MiscUtil.equals against this test's own instances; any
        // other commission would get a FeeProperties with no category.
        if (MiscUtil.equals(com, com1)) {
          feeProperties.setCategory((DictionaryReference) new CommissionCategoryReference("code1"));
        } else if (MiscUtil.equals(com, com2)) {
          feeProperties.setCategory((DictionaryReference) new CommissionCategoryReference("code2"));
        }

        return feeProperties;
      }
    }.build();

    final GeneralProductFop fop = fops.get(0);

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fop.getUid()).getComponents();

    // Distinct categories keep the two vendor fees as separate lines of 400 and 200, both at 18;
    // in testVendorFeeWithoutCategoryAndRemainder a fee with no category merges with the remainder
    // instead.
    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(com1Amount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(com1Amount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build(),
        new FopComponentBuilder()
            .setAmount(com2Amount)
            .setVatRate(vendorVatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(com2Amount, vendorVatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testVendorFeeWithoutCategoryAndRemainder() throws Exception {

    final BigDecimal fopAmount = BigDecimal.valueOf(1000);
    final double vatRate = 10.d;
    final double[] vendorVatRates = {10.d, 10.d};

    // A vendor fee of 400 without a category leaves 600 of the payment uncovered; both go under
    // the null category, so the payment comes back whole as one 1000 line.
    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(fopAmount)
            .addCommission(BigDecimal.valueOf(400))
            .build()
    );

    // Only vendor rates are given and the commission is not registered as own, so the 400 counts
    // as a vendor fee.
    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops,
        Collections.singletonList(new Traveller()), vendorVatRates, null) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.build();

    final List<FopComponent> fopComponentsAct = fopDetalizationMap.get(fops.get(0).getUid()).getComponents();

    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(fopAmount)
            .setVatRate(vatRate)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(fopAmount, vatRate))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopComponentsAct);
  }

  @Test
  public void testNegativeOwnFeeOnPositiveFop() throws Exception {

    // A 1000 payment with an own fee of -100 (a discount): the discount is taken whole, and the
    // 1100 it leaves uncovered comes back as vendor fees, not the whole payment as the discount.
    final BigDecimal ownAmount = BigDecimal.valueOf(-100);
    final BigDecimal vendorAmount = BigDecimal.valueOf(1100);

    List<GeneralProductFop> fops = Arrays.asList(
        new GeneralProductFopBuilder().setEquivalentAmount(BigDecimal.valueOf(1000))
            .addCommission(ownAmount)
            .build()
    );

    final GeneralProductFop fop = fops.get(0);

    // Vendor rate 18 and own rate 10 differ, so each expected line's rate also shows which bucket
    // its amount landed in.
    final Map<String, FopDetalization> fopDetalizationMap = new FeesFopDetalizationBuilder(fops,
        Collections.singletonList(new Traveller()), new double[]{18.d, 18.d}, new double[]{10.d, 10.d}) {

      @Override
      protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission com) {
        return new FeeProperties();
      }
    }.addOwnFeesCommissions(fop.getCommissions()).build();

    // The lines add up to the payment: -100 + 1100 = 1000, own discount listed first and vendor
    // second.
    final List<FopComponent> fopComponentsExp = Arrays.asList(
        new FopComponentBuilder()
            .setAmount(ownAmount)
            .setVatRate(10.d)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(ownAmount, 10.d))
            .setType(FopComponentType.OWN_FEES)
            .build(),
        new FopComponentBuilder()
            .setAmount(vendorAmount)
            .setVatRate(18.d)
            .setVatAmount(StandardFopDetalizationHelper.getVatAmount(vendorAmount, 18.d))
            .setType(FopComponentType.VENDOR_FEES)
            .build()
    );

    assertFopComponents(fopComponentsExp, fopDetalizationMap.get(fop.getUid()).getComponents());
  }
}
