package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of room sizes.
 */
public class RoomSizeDict extends BaseDictionary {

    private static final long serialVersionUID = 6662288719343442660L;

    @Override
    public RoomSizeDictReference toReference() {
        return new RoomSizeDictReference(getCode());
    }
}
