/*
 * Copies issuing and sales data onto each MCO product of the reservation in the context. For an
 * MCO with related products, the first related product is taken as the main product. Cashier,
 * sales point, agency, subagency and technical provider come from the sales context, and the
 * supplier comes from the main product. Blank, PCC and validator fields are copied from the main
 * product only where the MCO has none.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 *  Fills MCO parameters from sales context and the related main product
 */
public class UpdateMcoParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx)throws Exception{
        SalesContext sc = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for(Product mco : GDSHelper.getMcoProducts(reservation)){
            // An MCO without related products has no main product to copy from, so it is left
            // untouched.
            if(mco.getRelatedProducts().isEmpty())continue;
            Product main = mco.getRelatedProducts().get(0);
            mco.setCashier(sc.getAgent());
            // The cashier code is read from the agent entity resolved through the entity storage,
            // not from the reference itself.
            mco.setCashierCode(EntityStorage.get().resolve(sc.getAgent()).getEntity().getCode());
            mco.setSalesPoint(sc.getSalesPoint());
            AirProductHelper.setSupplier(mco, AirProductHelper.getSupplier(main));
            AirProductHelper.setAgency(mco, sc.getAgency());
            AirProductHelper.setSubagency(mco, sc.getSubagency());
            AirProductHelper.setTechnicalProvider(mco, sc.getTechnicalProvider());
            // Each updateValue call keeps a value the MCO already has. For example, a non-null PCC
            // on the MCO stays as it is, and only a null one takes the main product's PCC.
            updateValue(mco::getBlankOwnerRef, mco::setBlankOwnerRef,
                    main.getBlankOwnerRef());
            updateValue(mco::getBlankOwnerNumber, mco::setBlankOwnerNumber, main.getBlankOwnerNumber());
            updateValue(mco::getBlankType, mco::setBlankType, main.getBlankType());
            updateValue(mco::getPcc, mco::setPcc, main.getPcc());
            updateValue(mco::getValidatorCode, mco::setValidatorCode, main.getValidatorCode());
            updateValue(mco::getValidatorRef, mco::setValidatorRef, main.getValidatorRef());
            AirProductHelper.updateRecordNumbers(mco);
            AirProductHelper.updateFops(mco);
            StatisticalData mcoStatisticalData = mco.getStatisticalData();
            StatisticalData mainStatisticalData = main.getStatisticalData();
            boolean isMcoStatisticsEmpty = isStatisticsEmpty(mcoStatisticalData);
            boolean isMainStatisticsEmpty = isStatisticsEmpty(mainStatisticalData);
            // Cost codes are copied only when the main product has some, the MCO has none, and the
            // FILL_DEFAULT_COST_CODES preference is on, with false as its default. The MCO's
            // statistical data is created first if it is missing.
            if(!isMainStatisticsEmpty &&
                    isMcoStatisticsEmpty &&
                    DictHelper.getPreferenceValue(PreferenceKey.FILL_DEFAULT_COST_CODES, false)){
                if(mcoStatisticalData==null){
                    mcoStatisticalData = new StatisticalData();
                    mco.setStatisticalData(mcoStatisticalData);
                }
                mcoStatisticalData.getTravellerCostCodes().addAll(mainStatisticalData.getTravellerCostCodes());
            }
        }
    }

    /**
     * Missing statistical data and an empty cost code list both count as empty.
     */
    private boolean isStatisticsEmpty(StatisticalData statisticalData){
        return statisticalData==null||statisticalData.getTravellerCostCodes().isEmpty();
    }

    private <T> void updateValue(Supplier<T> getter, Consumer<T> setter, T value){
        updateValue(getter, setter, value, Objects::isNull);
    }

    /**
     * The setter is called only when isEmpty accepts the current value. The three-argument
     * overload uses a null check, so any non-null value already set, even an empty string, is
     * never overwritten.
     */
    private <T> void updateValue(Supplier<T> getter, Consumer<T> setter, T value, Predicate<T> isEmpty){
        if(isEmpty.test(getter.get())){
            setter.accept(value);
        }
    }
}
