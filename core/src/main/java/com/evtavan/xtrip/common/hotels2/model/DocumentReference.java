package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import lombok.Getter;
import lombok.Setter;

/**
 * A document of a hotel or room kept by the hotel aggregator (an image...).
 */
@Getter
@Setter
public class DocumentReference {

    /**
     * Kept as a string exactly as given; its format is not checked here.
     */
    private String gdsId;
    private DocumentCategory category;
    private String legalNote;
    private String mimeType;
    private String title;
    private HotelProvider provider;
}
