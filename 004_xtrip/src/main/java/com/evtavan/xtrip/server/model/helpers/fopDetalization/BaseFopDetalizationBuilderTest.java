/*
 * Shared base for fop detalization builder tests. assertFopComponents compares an expected list of
 * components with an actual one. The nested builders create GeneralProductFop and FopComponent or
 * TaxesFopComponent fixtures through chained setters. The component builders take their own
 * concrete type as a generic parameter, so every setter returns that type. testFake is an empty
 * test marked @Ignore.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.TaxesFopComponent;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public abstract class BaseFopDetalizationBuilderTest {
    /**
     * Both lists are sorted in place by amount, which also reorders the caller's lists, and are
     * then compared pair by pair. List.sort is stable, so components with equal amounts keep their
     * input order and must appear in the same relative order in both lists. A null amount makes
     * the comparator throw.
     */
    protected void assertFopComponents(List<FopComponent> fopComponentsExp, List<FopComponent> fopComponentsAct) {
        Assert.assertEquals(fopComponentsExp.size(), fopComponentsAct.size());
        fopComponentsExp.sort(Comparator.comparing(FopComponent::getAmount));
        fopComponentsAct.sort(Comparator.comparing(FopComponent::getAmount));
        for (int i = 0; i < fopComponentsExp.size(); i++) {
            FopComponent fcExp = fopComponentsExp.get(i);
            FopComponent fcAct = fopComponentsAct.get(i);
            final double delta = 0.0001;
            assertEquals("amount", fcExp.getAmount().doubleValue(), fcAct.getAmount().doubleValue(), delta);
            // Whether each side is null is asserted on its own before the values are compared
            // through MiscUtil.guarded. A null on one side and a value on the other therefore
            // fails regardless of how the guarded values compare.
            assertEquals("no vat", fcExp.getVatAmount() == null, fcAct.getVatAmount() == null);
            assertEquals("vatAmount", MiscUtil.guarded(fcExp.getVatAmount()).doubleValue(),
                    MiscUtil.guarded(fcAct.getVatAmount()).doubleValue(), delta);
            assertEquals("not vatRate", fcExp.getVatRate() == null, fcAct.getVatRate() == null);
            assertEquals("vatRate", MiscUtil.guarded(fcExp.getVatRate()).doubleValue(),
                    MiscUtil.guarded(fcAct.getVatRate()).doubleValue(), delta);
            // Types are compared by enum name.
            assertEquals(fcExp.getType().name(), fcAct.getType().name());
            assertEquals("hidden", fcExp.isHidden(), fcAct.isHidden());
        }
    }

    /**
     * Each builder wraps one fop instance, and build returns that same instance. Setter calls made
     * after build therefore change the object already returned.
     */
    static class GeneralProductFopBuilder {
        private GeneralProductFop fop = new GeneralProductFop();

        public GeneralProductFopBuilder setEquivalentAmount(BigDecimal value) {
            fop.setEquivalentAmount(value);
            return this;
        }

        public GeneralProductFopBuilder setType(PaymentType value){
            fop.setType(value);
            return this;
        }

        /**
         * Creates a commission that has only its equivalent amount set.
         */
        public GeneralProductFopBuilder addCommission(BigDecimal value) {
            GeneralProductCommission com1 = new GeneralProductCommission();
            com1.setEquivalentAmount(value);
            fop.getCommissions().add(com1);
            return this;
        }
        public GeneralProductFopBuilder addCommission(GeneralProductCommission com1) {
            fop.getCommissions().add(com1);
            return this;
        }

        public GeneralProductFop build(){
            return fop;
        }
    }

    /**
     * B is the concrete builder type that self() returns, so chained setters need no casts.
     */
    static abstract class BaseFopComponentBuilder<FC extends FopComponent, B extends BaseFopComponentBuilder> {
        /**
         * This initializer runs before any subclass constructor, so newInstance must not rely on
         * subclass fields. The two subclasses shown have none.
         */
        protected FC fc = newInstance();

        abstract FC newInstance();

        protected abstract B self();

        /**
         * Every component starts with type PRODUCT unless setType overrides it.
         */
        public BaseFopComponentBuilder(){
            fc.setType(FopComponentType.PRODUCT);
        }

        public B setAmount(BigDecimal value) {
            fc.setAmount(value);
            return self();
        }
        public B setVatAmount(BigDecimal value) {
            fc.setVatAmount(value);
            return self();
        }
        public B setVatRate(double value) {
            fc.setVatRate(value);
            return self();
        }
        public B setType(FopComponentType fct) {
            fc.setType(fct);
            return self();
        }

        public B setHidden() {
            fc.setHidden(true);
            return self();
        }

        public FC build() {
            return fc;
        }
    }

    static class FopComponentBuilder extends BaseFopComponentBuilder<FopComponent, FopComponentBuilder>{
        @Override
        FopComponent newInstance() {
            return new FopComponent();
        }

        @Override
        protected FopComponentBuilder self() {
            return this;
        }
    }

    static class TaxesFopComponentBuilder extends BaseFopComponentBuilder<TaxesFopComponent, TaxesFopComponentBuilder> {
        @Override
        TaxesFopComponent newInstance() {
            return new TaxesFopComponent();
        }

        @Override
        protected TaxesFopComponentBuilder self() {
            return this;
        }

        /**
         * Returns this directly, which is already the concrete TaxesFopComponentBuilder.
         */
        public TaxesFopComponentBuilder setTaxes(String taxes){
            fc.setTaxes(taxes);
            return this;
        }
    }

    @Ignore
    @Test
    public void testFake() {
    }
}
