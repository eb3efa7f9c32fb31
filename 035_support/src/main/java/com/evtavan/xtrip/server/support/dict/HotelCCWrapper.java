package com.evtavan.xtrip.server.support.dict;

import com.evtavan.xtrip.common.model.dict.HotelCC;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A hotel's credit card compared by its content (type and dates), so that cards just parsed can be
 * compared with the stored ones.
 */
/*package*/ class HotelCCWrapper {

    private final HotelCC card;

    private HotelCCWrapper(HotelCC card) {
        this.card = card;
    }

    /**
     * Keeps the cards' order. Cards with equal type and dates collapse into the first of them.
     */
    public static Set<HotelCCWrapper> wrap(Set<HotelCC> cards) {
        Set<HotelCCWrapper> result = new LinkedHashSet<>();
        for (HotelCC card : cards) {
            result.add(new HotelCCWrapper(card));
        }
        return result;
    }

    /**
     * Equal when type, start and end are equal, with nulls equal to nulls. Other fields of the
     * card are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HotelCCWrapper)) {
            return false;
        }
        HotelCC other = ((HotelCCWrapper) obj).card;
        return Objects.equals(card.getType(), other.getType()) && Objects.equals(card.getStart(), other.getStart())
                && Objects.equals(card.getEnd(), other.getEnd());
    }

    /**
     * Hashes the same three fields as equals, as a hash set of wrappers requires.
     */
    @Override
    public int hashCode() {
        return Objects.hash(card.getType(), card.getStart(), card.getEnd());
    }
}
