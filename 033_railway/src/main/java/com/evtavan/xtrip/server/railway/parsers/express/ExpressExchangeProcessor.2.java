package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Deprecated
public class ExpressExchangeProcessor
        extends BaseExchangeProcessor<ExpressExchangeDocument> {

    /**
     * Copies route, dates and fares from the sale onto the refund by segment number, rebuilds the
     * refund's seats and taxes from the sale, and sets the refund penalty as the sale total minus
     * the refund total.
     */
    private void synchronizeSellAndRefundData(
            RailwayProduct sellProduct,
            RailwayProduct refundProduct) throws Exception {
        // Копируем станции и даты из сегмента продажи в сегмент возврата

        // Выбираем все номера сегментов продажи
        for (RailwaySegment sellProductSegment : sellProduct.getSegments()) {
            int sellProductSegmentNumber = sellProductSegment.getNumber();
            // Выбираем все сегменты возврата с теми же номерами, проставляем
            // им значения отправления, прибытия, тарифа, таксы
            for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                int refundProductSegmentNumber = refundProductSegment.getNumber();
                // Segments pair up only by number. A refund segment with no matching sale number
                // keeps its own values.
                if (refundProductSegmentNumber == sellProductSegmentNumber) {
                    refundProductSegment.setDepartureStation(sellProductSegment
                            .getDepartureStation());
                    refundProductSegment.setArriveStation(sellProductSegment
                            .getArriveStation());
                    refundProductSegment.setDepartureDate(sellProductSegment
                            .getDepartureDate());
                    refundProductSegment.setArriveDate(sellProductSegment
                            .getArriveDate());
                    refundProductSegment.setFare(sellProductSegment.getFare());
                    refundProductSegment.setEquivalentFare(sellProductSegment.getEquivalentFare());
                    refundProductSegment.setEquivalentVAT(sellProductSegment.getEquivalentVAT());
                }
            }
        }
        // Ищем все места продажи, проверяем их места (сегменты), выбираем
        // соответствующие места возврата
        refundProduct.getReservedSeats().clear();
        for (ReservedSeat sellProductReservedSeat : sellProduct
                .getReservedSeats()) {
            // Seats are cloned from the sale and re-pointed to the refund segment with the same
            // number. Without the reset to null, a clone that has no matching refund segment would
            // keep referring to the sale's segment.
            ReservedSeat refundProductReservedSeat = (ReservedSeat) XCloneHelper
                    .clone(sellProductReservedSeat);
            refundProductReservedSeat.setSegment(null);
            RailwaySegment sellProductReservedSeatSegment = sellProductReservedSeat
                    .getSegment();
            if (sellProductReservedSeatSegment != null) {
                int sellProductReservedSeatSegmentNumber = sellProductReservedSeatSegment
                        .getNumber();
                for (RailwaySegment refundProductSegment : refundProduct
                        .getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment
                            .getNumber();
                    // When refund segment numbers repeat, the last matching segment wins.
                    if (refundProductSegmentNumber == sellProductReservedSeatSegmentNumber) {
                        refundProductReservedSeat
                                .setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getReservedSeats().add(refundProductReservedSeat);
        }
        // Проверяем все таксы продажи, проверяем их сегменты, выбираем
        // соответствующие сегменты, выбираем соответствующие таксы возврата
        refundProduct.getTaxes().clear();
        for (RailwayTax sellProductTax : sellProduct
                .getTaxes()) {
            // Taxes are rebuilt the same way as seats: each is cloned, detached from the sale
            // segment, then attached to the refund segment with the same number or left with none.
            RailwayTax refundProductTax = (RailwayTax) XCloneHelper.clone(sellProductTax);
            refundProductTax.setSegment(null);
            RailwaySegment sellProductTaxSegment = sellProductTax.getSegment();
            if (sellProductTaxSegment != null) {
                int sellProductTaxSegmentNumber = sellProductTaxSegment
                        .getNumber();
                for (RailwaySegment refundProductSegment : refundProduct
                        .getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment
                            .getNumber();
                    if (refundProductSegmentNumber == sellProductTaxSegmentNumber) {
                        refundProductTax.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getTaxes().add(refundProductTax);
        }
        // Проставляем тариф и НДС
        refundProduct.setEquivalentFare(sellProduct.getEquivalentFare());
        refundProduct.setEquivalentVAT(sellProduct.getEquivalentVAT());
        // Проставляем сбор и НДС
        refundProduct.setServiceFare(sellProduct.getServiceFare());
        refundProduct.setServiceVAT(sellProduct.getServiceVAT());
        // Проставляем штраф (рассчитываем штраф = Сумма(продажи) –
        // Сумма(возврата))
        BigDecimal sellTotalEquivalentFare = sellProduct
                .getTotalEquivalentFare();
        // The refund total is read after the sale fares were copied above. The penalty is the
        // difference, for example a sale of 1500 and a refund of 1200 give 300.
        BigDecimal refundTotalEquivalentFare = refundProduct
                .getTotalEquivalentFare();
        BigDecimal penaltyFare = null;
        // If either total is null, the penalty is set to null.
        if (sellTotalEquivalentFare != null
                && refundTotalEquivalentFare != null) {
            penaltyFare = sellTotalEquivalentFare
                    .subtract(refundTotalEquivalentFare);
        }
        BigDecimal penaltyVat = null;
        refundProduct.setPenalty(penaltyFare);
        refundProduct.setPenaltyVAT(penaltyVat);
        // Проставляем сумму НДС (НДС продажи за вычетом НДС штрафа)
        BigDecimal sellTotalEquivalentVat = sellProduct
                .getTotalEquivalentVAT();
        BigDecimal refundTotalEquivalentVat = null;
        // The refund's total VAT becomes the sale's total VAT, or null when the sale has none.
        if (sellTotalEquivalentVat != null) {
            refundTotalEquivalentVat = sellTotalEquivalentVat;
        }
        if (penaltyVat != null) {
            refundTotalEquivalentVat = refundTotalEquivalentVat == null ? penaltyVat
                    .negate() : refundTotalEquivalentVat
                    .subtract(penaltyVat);
        }
        refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);
    }

    /**
     * Rebuilds the product from one parsed document. The product always ends up with exactly one
     * segment, and its passengers, segments, seats, taxes and forms of payment are replaced rather
     * than merged.
     */
    private void updateProduct(
            RailwayProduct product,
            ExpressData expressData,
            List<Message> messages) throws Exception {
        // The status is fixed first because the refund branches in the fare and VAT arithmetic
        // depend on it.
        ProductStatus status = RailwayProductParsersHelper.getStatus(expressData.getTransactionType());
        String systemNumber = expressData.getSystemNumber();
        Date issueDate = expressData.getIssueDate();
        String agentCode = expressData.getAgentCode();
        String pccCode = expressData.getPccCode();
        String blankTypeCode = expressData.getBlankTypeCode();
        String blankOwnerCode = expressData.getBlankOwnerCode();
        TicketType ticketType = expressData.getTicketType();
        String endorsement = expressData.getEndorsement();
        String fareCalculationData = expressData.getFareCalculationData();
        List<Traveller> travellers = expressData.getTravellers();
        // Поиск типа бланка
        DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);
        // Поиск владельца бланка
        EntityReference<Organization> blankOwner = null;
        // The blank owner is resolved before the validator because findValidator receives it.
        OrganizationIndex blankOwnerIndex = findBlankOwner(blankOwnerCode, messages);
        if (blankOwnerIndex != null) {
            blankOwner = blankOwnerIndex.getSource();
        }
        String validatorCode = null;
        // Finding validator - pcc code
        EntityReference<Organization> supplier = null;
        EntityReference<Organization> agency = null;
        EntityReference<Organization> subagency = null;
        EntityReference<SalesPoint> salesPoint = null;
        ValidatorIndex validatorIndex = findValidator(blankOwner, pccCode, issueDate, messages);
        if (validatorIndex != null) {
            validatorCode = validatorIndex.getNumber();
            supplier = validatorIndex.getSupplier();
            agency = validatorIndex.getAgency();
            subagency = validatorIndex.getSubagency();
            salesPoint = validatorIndex.getSource();
        }
        // Finding cashier - agent code
        EntityReference<Person> agent = null;
        GdsReferenceIndex gdsReferenceIndex = findGdsReference(agentCode, issueDate, messages);
        if (gdsReferenceIndex != null) {
            agent = gdsReferenceIndex.getSource();
        }

        // Only one segment is built, so it is always number 1. Refund synchronization matches on
        // this number.
        int number = 1;
        DictionaryReference<RailwayStation> departureStation = expressData.getDepartureStation();
        DictionaryReference<RailwayStation> arriveStation = expressData.getArriveStation();
        String trainNumber = expressData.getTrainNumber();
        String slot = expressData.getSlot();
        String carriageNumber = expressData.getCarriageNumber();
        CarriageType carriageType = expressData.getCarriageType();
        CompartmentType compartmentType = expressData.getCompartmentType();
        List<Integer> places = expressData.getPlaces();
        ServiceClass serviceClass = expressData.getServiceClass();
        Date departureDate = expressData.getDepartureDate();
        Date arriveDate = expressData.getArriveDate();
        BigDecimal equivalentSegmentFare = expressData.getSegmentFare();
        // A segment fare is stored in RUB only when an amount is present. Otherwise the money
        // value stays null.
        Money segmentFare = null;
        if (equivalentSegmentFare != null) {
            segmentFare = new Money();
            segmentFare.setValue(equivalentSegmentFare);
            segmentFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
        }

        // Заполнение основных данных

        // Создаем сегмент
        RailwaySegment segment = new RailwaySegment();
        segment.setNumber(number);
        segment.setDepartureStation(departureStation);
        segment.setArriveStation(arriveStation);
        segment.setTrainNumber(trainNumber);
        segment.setSlot(slot);
        segment.setCarriageNumber(carriageNumber);
        segment.setCarriageType(carriageType);
        segment.setCompartmentType(compartmentType);
        segment.getPlaces().clear();
        // Places are stored as strings in parse order.
        for (Integer place : places) {
            segment.getPlaces().add(String.valueOf(place));
        }
        segment.setServiceClass(serviceClass);
        segment.setDepartureDate(departureDate);
        segment.setArriveDate(arriveDate);
        segment.setFare(segmentFare);
        segment.setEquivalentFare(equivalentSegmentFare);
        // ------------------------

        // Резервирование мест

        // Создаем резервирование (стоимость резервирования мест)
        // Назначаем резервирование сегменту
        ReservedSeat reservedSeat = null;
        BigDecimal reservedSeatEquivalentFare = expressData.getReservedSeatFare();
        // A reservation is created only when a reserved-seat fare is present, and that includes a
        // zero fare.
        if (reservedSeatEquivalentFare != null) {
            reservedSeat = new ReservedSeat();
            reservedSeat.setSegment(segment);
            Money reservedSeatFare = new Money();
            reservedSeatFare.setValue(reservedSeatEquivalentFare);
            reservedSeatFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            reservedSeat.setFare(reservedSeatFare);
            // Так как валюты сегмента и базовой одинаковые, то
            // выставляем сумму билета в базовой валюте - такую же
            reservedSeat.setEquivalentFare(reservedSeatEquivalentFare);
        }
        // ------------------

        // Создание таксы страховки
        RailwayTax insuranceTax = null;
        BigDecimal insuranceTaxEquivalentFare = expressData.getInsuranceTaxFare();
        // Insurance becomes a tax only when it is strictly positive, but any non-null insurance
        // amount is still subtracted from the total when deriving the tariff.
        if (insuranceTaxEquivalentFare != null
                && insuranceTaxEquivalentFare.compareTo(BigDecimal.ZERO) > 0) {
            insuranceTax = new RailwayTax();
            insuranceTax.setSegment(segment);
            insuranceTax.setCode("СТР");
            Money insuranceTaxFare = new Money();
            insuranceTaxFare.setValue(insuranceTaxEquivalentFare);
            insuranceTaxFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            insuranceTax.setFare(insuranceTaxFare);
            // Так как валюты сегмента и базовой одинаковые, то
            // выставляем сумму таксы в базовой валюте - такую же
            insuranceTax.setEquivalentFare(insuranceTaxEquivalentFare);
        }
        // ------------------------

        // Финансовые данные

        BigDecimal tariffFare = expressData.getTariffFare();
        BigDecimal tariffVat = expressData.getTariffVat();
        BigDecimal tariffVatRate = expressData.getTariffVatRate();

        BigDecimal serviceFare = expressData.getServiceFare();
        BigDecimal serviceVat = expressData.getServiceVat();
        BigDecimal serviceVatRate = expressData.getServiceVatRate();

        BigDecimal penalty = expressData.getPenalty();
        BigDecimal penaltyVat = expressData.getPenaltyVat();
        BigDecimal penaltyVatRate = expressData.getPenaltyVatRate();

        BigDecimal totalEquivalentFare = expressData.getTotalFare();
        BigDecimal totalEquivalentVAT = expressData.getTotalVat();

        // Total VAT is summed from its parts only when the document gives none and at least one
        // part is present. Otherwise it stays as parsed, including null.
        if (totalEquivalentVAT == null && (tariffVat != null
                || serviceVat != null || penaltyVat != null)) {
            totalEquivalentVAT = BigDecimal.ZERO;
            if (tariffVat != null) {
                totalEquivalentVAT = totalEquivalentVAT.add(tariffVat);
            }
            if (serviceVat != null) {
                totalEquivalentVAT = totalEquivalentVAT.add(serviceVat);
            }
            if (penaltyVat != null) {
                // Penalty VAT is subtracted on a refund and added otherwise. For example, tariff
                // VAT 100, service VAT 20 and penalty VAT 10 give 110 on a refund and 130 on a
                // sale.
                totalEquivalentVAT = status == ProductStatus.REFUND ? totalEquivalentVAT
                        .subtract(penaltyVat) : totalEquivalentVAT
                        .add(penaltyVat);
            }
        }

        // Заполняем дополнительные поля
        if (totalEquivalentFare != null) {
            // Tariff is whatever is left of the total after insurance, penalty and service are
            // taken out. For example, a total of 2000 with insurance 100, service 200 and no
            // penalty gives 1700. On a refund, the penalty is added back instead, because the
            // refund total already has it deducted.
            BigDecimal fare = totalEquivalentFare;
            if (insuranceTaxEquivalentFare != null) {
                fare = fare.subtract(insuranceTaxEquivalentFare);
            }
            if (penalty != null) {
                fare = status == ProductStatus.REFUND ? fare.add(penalty)
                        : fare.subtract(penalty);
            }
            if (serviceFare != null) {
                fare = fare.subtract(serviceFare);
            }
            // The parsed tariff is replaced by the derived value unless there was no parsed tariff
            // and the derived value is zero. In that case it stays null rather than becoming 0.
            if (tariffFare != null || fare.compareTo(BigDecimal.ZERO) != 0) {
                tariffFare = fare;
            }
            // Service is derived only when it is missing or zero, using the tariff just settled
            // above. When the tariff came from the same formula, the remainder is zero, so service
            // stays null, or stays 0 if it was parsed as 0.
            if (serviceFare == null || serviceFare.compareTo(BigDecimal.ZERO) == 0) {
                fare = totalEquivalentFare;
                if (insuranceTaxEquivalentFare != null) {
                    fare = fare.subtract(insuranceTaxEquivalentFare);
                }
                if (penalty != null) {
                    fare = status == ProductStatus.REFUND ? fare.add(penalty)
                            : fare.subtract(penalty);
                }
                if (tariffFare != null) {
                    fare = fare.subtract(tariffFare);
                }
                if (serviceFare != null || fare.compareTo(BigDecimal.ZERO) != 0) {
                    serviceFare = fare;
                }
            }
        }
        VatDetalization vendorVatDetalization = new VatDetalization();

        // The VAT detalization is marked detalized only when at least one VAT amount or rate is
        // present. Each component is added only if its own amount or rate exists.
        if (tariffVat != null || tariffVatRate != null || serviceVat != null
                || serviceVatRate != null || penaltyVat != null
                || penaltyVatRate != null) {
            vendorVatDetalization.setDetalized(true);
            vendorVatDetalization.getComponents().clear();
            if (tariffVat != null || tariffVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                // The basis is the tariff after the derivation above, not the value from the
                // document.
                vatComponent.setBasis(tariffFare);
                vatComponent.setSum(tariffVat);
                // A missing rate is stored as 0, while the sum may stay null.
                vatComponent.setRate(tariffVatRate != null ? tariffVatRate
                        .doubleValue() : 0d);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.FARE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
            if (serviceVat != null || serviceVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(serviceFare);
                vatComponent.setSum(serviceVat);
                vatComponent.setRate(serviceVatRate != null ? serviceVatRate
                        .doubleValue() : 0d);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
            if (penaltyVat != null || penaltyVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(penalty);
                vatComponent.setSum(penaltyVat);
                vatComponent.setRate(penaltyVatRate != null ? penaltyVatRate
                        .doubleValue() : 0d);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.PENALTY);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
        }

        // Добавляем полученные формы оплат в реквизиты
        Map<PaymentType, ExpressData.FOPDetails> fopDetails = new TreeMap<>(expressData.getFopDetails());
        BigDecimal totalFOPAmount = null;
        for (ExpressData.FOPDetails details : fopDetails.values()) {
            BigDecimal fare = details.getFare();
            if (fare != null) {
                totalFOPAmount = totalFOPAmount != null ? totalFOPAmount
                        .add(fare) : fare;
            }
        }
        List<RailwayProductFop> vendorFOPs = new ArrayList<RailwayProductFop>();
        List<RailwayProductFop> clientFOPs = new ArrayList<RailwayProductFop>();
        String certificateNumber = expressData.getCertificateNumber();
        for (Map.Entry<PaymentType, ExpressData.FOPDetails> entry : fopDetails.entrySet()) {
            PaymentType paymentType = entry.getKey();
            ExpressData.FOPDetails details = entry.getValue();
            BigDecimal fare = details.getFare();
            PassengerStatus passengerStatus = details.getPassengerStatus();
            // Заполняем форму оплаты для поставщика
            if (fare != null && (fare.compareTo(BigDecimal.ZERO) != 0 || vendorFOPs.size() == 0
                    && (totalFOPAmount == null || totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))) {
                Money amount = new Money();
                amount.setValue(fare);
                amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));

                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(paymentType);
                fop.setAmount(amount);
                fop.setPassengerStatus(passengerStatus);
                // For this payment type, the certificate number is stored as the related ticket
                // number.
                if (paymentType == PaymentType.MTD) {
                    fop.setRelatedTicketNumber(certificateNumber);
                }

                fop.setOperationDate(null);
                fop.setAgent(null);

                vendorFOPs.add(fop);
            }
            // Заполняем форму оплаты для клиента
            if (fare != null && (fare.compareTo(BigDecimal.ZERO) != 0 || clientFOPs.size() == 0
                    && (totalFOPAmount == null || totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))) {
                Money amount = new Money();
                amount.setValue(fare);
                amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));

                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(paymentType);
                fop.setAmount(amount);
                fop.setPassengerStatus(passengerStatus);
                if (paymentType == PaymentType.MTD) {
                    fop.setRelatedTicketNumber(certificateNumber);
                }

                fop.setOperationDate(null);
                fop.setAgent(null);

                clientFOPs.add(fop);
            }

        }
        // ------------------

        // Merge
        product.setStatus(status);
        product.setSystemNumber(systemNumber);
        product.setIssueDate(issueDate);
        product.setValidatorCode(validatorCode);
        product.setPcc(pccCode);
        product.setEquivalentFare(tariffFare);
        product.setEquivalentVAT(tariffVat);
        product.setServiceFare(serviceFare);
        product.setServiceVAT(serviceVat);
        product.setPenalty(penalty);
        product.setPenaltyVAT(penaltyVat);
        product.setTotalEquivalentFare(totalEquivalentFare);
        product.setTotalEquivalentVAT(totalEquivalentVAT);
        product.setVendorVatDetalization(vendorVatDetalization);
        // Passenger types are cleared and not refilled.
        product.getPassengers().clear();
        product.getPassengers().addAll(travellers);
        product.getPassengerTypes().clear();
        product.setBlankType(blankType);
        product.setBlankOwnerRef(blankOwner);

        // Segments, seats and taxes are cleared so that only objects from this document remain.
        // The seat and tax point at the new segment.
        product.getSegments().clear();
        product.getSegments().add(segment);

        product.getReservedSeats().clear();
        if (reservedSeat != null) {
            product.getReservedSeats().add(reservedSeat);
        }

        product.getTaxes().clear();
        if (insuranceTax != null) {
            product.getTaxes().add(insuranceTax);
        }
        // ------------------

        // Обновляем данные клиентского и поставщицкого расчетов
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper
                .getClientContractRelation(product);
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper
                .getVendorContractRelation(product);
        // Both contract relations get their forms of payment replaced. An empty list clears them.
        clientContractRelation.getFops().clear();
        vendorContractRelation.getFops().clear();
        clientContractRelation.getFops().addAll(clientFOPs);
        vendorContractRelation.getFops().addAll(vendorFOPs);
        RailwayProductHelper.setSupplier(product, supplier);
        RailwayProductHelper.setAgency(product, agency);
        RailwayProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setCashier(agent);

        product.setTicketType(ticketType);
        product.setEndorsement(endorsement);
        product.setFareCalculationData(fareCalculationData);
    }

}
