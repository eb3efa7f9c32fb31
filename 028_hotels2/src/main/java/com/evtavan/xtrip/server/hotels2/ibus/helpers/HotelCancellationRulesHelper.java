/*
 * Renders a hotel cancellation policy as display text. A non-cancellable policy yields a localized
 * "cancellation impossible" string. A cancellable policy without a charges holder yields null.
 * Otherwise the charges are normalized against a viewpoint date and the check-in date, then
 * printed after the policy text, with hidden non-refundable fees taken from the contract
 * relations.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.HotelsTimeUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HotelCancellationRulesHelper {
    /**
     * The viewpoint's time of day is dropped, so charges are normalized against the start of that
     * day.
     */
    public static String buildCancellationRules(CancellationPolicy cancellationPolicy, Money basePrice, LocalDate checkInDate, List<GeneralProductContractRelationData> contractRelations, String gdsCurrency, LocalDateTime viewpoint) {
        boolean isCancellable;
        List<CancellationCharge> cancellationCharges;
        Date freeCancellationTerm = null;
        if (cancellationPolicy instanceof CancellablePolicy) {
            CancellablePolicy cp = (CancellablePolicy) cancellationPolicy;
            if (cp.getCancellationChargesHolder() == null) {
                return null;
            }
            cancellationCharges = cp.getCancellationChargesHolder().getCancellationCharges();
            freeCancellationTerm = cp.getCancellationChargesHolder().getFreeCancellationTerm();
            isCancellable = true;
        } else {
            cancellationCharges = Collections.emptyList();
            isCancellable = false;
        }
        // The text is read before the cancellability check, but the non-cancellable branch returns
        // only the localized string and ignores it.
        String text = cancellationPolicy.getText();
        // Without a viewpoint, a fixed past date stands in for the current day during
        // normalization.
        LocalDate viewpointDate = viewpoint != null ? viewpoint.toLocalDate() : LocalDate.of(2000, 1, 1);
        Date now = HotelsTimeUtil.localDateToDate(viewpointDate);
        if (!isCancellable) {
            return L10nResourcesManager.getStr("HOTELS_BOOKING_CANCELLATION_IMPOSSIBLE");
        }
        List<CancellationCharge> sortedCharges = CancellationChargeHelper.normalize(now, cancellationCharges, checkInDate);
        StringBuilder buf = new StringBuilder();
        if (text != null) buf.append(text).append('\n');
        // With no charges left after normalization, the result is the policy text. The
        // free-cancellation sentence is used only when there is no text, and an empty string comes
        // back when neither exists.
        if (CollectionUtil.isEmpty(sortedCharges)) {
            if (buf.length() == 0 && freeCancellationTerm != null) {
                buf.append(CancellationChargeHelper.freeCancellationBefore(freeCancellationTerm, true, null));
            }
            return buf.toString();
        }
        Money hiddenNotRefundedFees = CancellationChargeHelper.calcHiddenNotRefundedFeesAmount(contractRelations, gdsCurrency);
        // When charges exist, the result is the policy text collected in buf followed by the
        // charges.
        return buf.append(CancellationChargeHelper.buildCancellationPolicy(sortedCharges, basePrice, hiddenNotRefundedFees, null)).toString();
    }

}
