/*
 * Points to a HotelRating by its code alone; getType returns HotelRating.class so generic
 * reference code knows what the code names.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a HotelRating by its code.
 */
public class HotelRatingReference extends DictionaryReference<HotelRating> {

    private static final long serialVersionUID = 2319915866L;

    public HotelRatingReference() {
    }

    public HotelRatingReference(String code) {
        super(code);
    }

    @Override
    public Class<HotelRating> getType() {
        return HotelRating.class;
    }
}
