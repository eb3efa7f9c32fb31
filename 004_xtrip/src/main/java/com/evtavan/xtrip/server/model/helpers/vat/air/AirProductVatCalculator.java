package com.evtavan.xtrip.server.model.helpers.vat.air;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.stream.Collectors;

/**
 * Расчет НДС поставщика для авиабилетов
 *
 * НДС выделяется из суммы тарифа, такс и штрафа: для внутренних перевозок по ставке по
 * умолчанию на дату выписки, для международных по нулевой ставке.
 */
public final class AirProductVatCalculator {

    private AirProductVatCalculator() {
    }

    /**
     * Fills the vendor VAT only when it is missing or incomplete; a complete detalization is kept.
     */
    public static void updateVat(Product product) {
        if (product == null || product.getTicketType() == TicketType.FAKE
                || GeneralProductHelper.isVendorVatDetalizationComplete(product.getVendorVatDetalization())) {
            return;
        }
        MessageHelper.removeMessages(product.getValidationMessages(), ValidationMessageCategory.VAT_CALCULATION);
        double rate = AirProductHelper.getTransportationType(product) == TransportationType.INTERNATIONAL ? 0
                : DictHelper.getDefaultVat(product).doubleValue();
        VatComponent component = new VatComponent();
        BigDecimal basis = MiscUtil.sum(MiscUtil.guarded(AirProductHelper.getEquivalentFare(product)),
                AirProductTaxHelper.getEquivalentTaxesAmount(product), product.getPenalty());
        component.setBasis(basis);
        component.setRate(rate);
        BigDecimal rateValue = BigDecimal.valueOf(rate);
        component.setSum(basis.multiply(rateValue).divide(BigDecimal.valueOf(100).add(rateValue), 2, RoundingMode.HALF_UP));
        if (!MiscUtil.isZero(AirProductHelper.getEquivalentFare(product), true)) {
            component.getBasisTypes().add(VatBasisType.FARE);
        }
        if (!product.getTaxes().isEmpty()) {
            component.getBasisTypes().add(VatBasisType.TAXES);
            component.getTaxesUids().addAll(product.getTaxes().stream().map(BaseIdentity::getUid).collect(Collectors.toList()));
        }
        if (!MiscUtil.isZero(product.getPenalty(), true)) {
            component.getBasisTypes().add(VatBasisType.PENALTY);
        }
        VatDetalization detalization = new VatDetalization();
        detalization.getComponents().add(component);
        detalization.setDetalized(true);
        product.setVendorVatDetalization(detalization);
        product.setTotalVendorEquivalentVatAmount(component.getSum());
        product.setVendorVatCalculated(true);
    }
}
