package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

import java.util.Collections;
import java.util.Map;

/**
 * The GDS did not confirm the seats of the flight; it may carry the segments with their status.
 */
public class SeatsNotConfirmedException extends Xeption {

    private static final long serialVersionUID = 1L;

    private final Map<FlightSegment, String> segments;
    /**
     * Starts false and changes only through the setter.
     */
    private boolean bookabilityItemsSaved;

    public SeatsNotConfirmedException() {
        // The no-argument form uses the immutable empty map.
        this(Collections.emptyMap());
    }

    /**
     * With the segments and their status; a map of other keys (the raw data of the GDS answer that
     * the errors translators hand in) gives no segments.
     */
    public SeatsNotConfirmedException(Map<FlightSegment, String> segments) {
        super(L10nResourcesManager.createL10nMessage("Места на рейсе не подтверждены"), null, null, null);
        // An empty map passes allMatch and is kept, while a null key fails isInstance and empties
        // the map. The map is kept, not copied, so the caller's later changes show through
        // getSegments. A null map throws.
        this.segments = segments.keySet().stream().allMatch(FlightSegment.class::isInstance) ? segments : Collections.emptyMap();
    }

    /**
     * The segments of the reservation with the status the GDS gave each.
     */
    public Map<FlightSegment, String> getSegments() {
        return segments;
    }

    public boolean isBookabilityItemsSaved() {
        return bookabilityItemsSaved;
    }

    public void setBookabilityItemsSaved(boolean value) {
        bookabilityItemsSaved = value;
    }
}
