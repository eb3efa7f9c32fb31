package com.evtavan.xtrip.server.model.helpers.vat.air;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Расчет НДС поставщика для авиабилетов
 *
 * НДС выделяется из суммы тарифа, такс и штрафа: для внутренних перевозок по ставке по
 * умолчанию на дату выписки, для международных по нулевой ставке.
 */
public final class AirProductVatCalculator {

    /**
     * Access to the VAT data of an air product of another kind (a flight found by a search, a
     * price quote): P the product, T its tax, ST its segment tariff, S its segment.
     */
    public interface VatProductAdapter<P, T, ST, S> {

        List<T> getTaxes(P product, DictionaryReference<PassengerType> passengerType);

        String getUid(T tax);

        BigDecimal getPenalty(P product);

        BigDecimal getEquivalentAmount(T tax);

        ProductStatus getStatus(P product);

        BigDecimal getEquivalentFare(P product, DictionaryReference<PassengerType> passengerType);

        Date getIssueDate(P product);

        String getTitle(P product);

        void addValidationMessage(P product, ValidationMessage validationMessage);

        DictionaryReference<Airline> getValidatingAirline(P product);

        MCOCategory getMcoCategory(P product);

        ProductCategory getProductCategory(P product);

        String getTaxCode(T tax);

        Date getVatIssueDate(P product);

        List<ST> getSegmentTariffs(P product);

        List<S> getSegments(ST segmentTariff);

        DictionaryReference<GeoLocation> getDepartureLocation(S segment);

        DictionaryReference<GeoLocation> getArrivalLocation(S segment);

        EntityReference<Organization> getSupplier(P product);

        String getBlankOwnerNumber(P product);

        EntityReference<Organization> getBlankOwner(P product);

        P getTransportationTypeProduct(P product);

        DictionaryReference<Airline> getMarketingAirline(S segment);

        String getGdsCurrency(P product);

        EntityReference<? extends BaseEntity> getGdsAccount(P product);
    }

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
