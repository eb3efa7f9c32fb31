package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The charges of cancelling an offer and the time until which it is cancelled for free.
 */
@Getter
@Setter
public class CancellationChargeHolder {

    /**
     * Final and created here, so it is never null. Lombok generates no setter for a final field,
     * so callers fill it in place.
     */
    private final List<CancellationCharge> cancellationCharges = new ArrayList<>();
    private Date freeCancellationTerm;
}
