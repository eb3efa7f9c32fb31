package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener told about the forms of payment the rules create for a product, before they get an
 * amount; a listener may also give the payment type of the forms of payment created for a
 * relation that has none.
 */
public abstract class OnCreateFopListener {

    /**
     * The list is static and copy-on-write, so a listener may register or unregister while fire
     * runs. Each loop sees the list as it was when the loop began.
     */
    private static final List<OnCreateFopListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(OnCreateFopListener listener) {
        // A listener registered twice fires twice, and unregister removes only one entry.
        LISTENERS.add(listener);
    }

    public static void unregister(OnCreateFopListener listener) {
        LISTENERS.remove(listener);
    }

    public static void fire(BaseProduct product, Fop fop, ContractType contractType) {
        for (OnCreateFopListener item : LISTENERS) {
            item.onCreateFop(product, fop, contractType);
        }
    }

    /**
     * The payment type the first listener gives, null when none does.
     */
    public static PaymentType getDefaultPaymentType(BaseProduct product, ContractType contractType) {
        for (OnCreateFopListener item : LISTENERS) {
            // Registration order decides which listener's type wins.
            PaymentType result = item.findDefaultPaymentType(product, contractType);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    protected abstract void onCreateFop(BaseProduct product, Fop fop, ContractType contractType);

    /**
     * By default no type is given, so listeners that only watch creation do not affect the choice.
     */
    protected PaymentType findDefaultPaymentType(BaseProduct product, ContractType contractType) {
        return null;
    }
}
