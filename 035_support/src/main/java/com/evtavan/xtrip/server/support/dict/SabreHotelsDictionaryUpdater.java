/*
 * Brings the stored hotel dictionary in line with one parsed group of record lines. updateHotel
 * parses the chunk's lines into a fresh HotelDictHolder keyed by the chunk number and looks up the
 * stored container by that id. It then either creates a new container or, when
 * HotelDictHolderUtils.contentEquals reports a difference, copies the parsed values into the
 * existing entity. Storage is written only in those two cases.
 */
package com.evtavan.xtrip.server.support.dict;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolderIndex;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SabreHotelsDictionaryUpdater {

    /**
     * Any exception, including storage failures, is logged and swallowed, so a caller looping over
     * chunks carries on with the next one.
     */
    public static void updateHotel(Chunk chunk) {
        try{
            int hotelId = chunk.getNumber();
            //create a temp HotelDictHolder-object to search differences
            HotelDictHolder hotel = new HotelDictHolder();
            // The id is set before parsing and is the value findHotelContainer searches on.
            hotel.setSabreHotelPropertyNumber(hotelId);
            fillHotel(hotel, chunk);

            boolean needToSave = false;
            EntityContainer<HotelDictHolder> container = findHotelContainer(hotelId);
            if (container == null) {
                //create a new HotelDictHolder-object
                container = createHotelContainer(hotel);
                needToSave = true;
            } else {
                //recognize hotel has been modified or not
                if (!HotelDictHolderUtils.contentEquals(container.getEntity(), hotel)) {
                    // The stored entity is updated in place, so the existing container with its
                    // version data is the one saved.
                    container.getEntity().copyFrom(hotel, false, null);
                    needToSave = true;
                }
            }
            //we doesn't update hotel if hotel doesn't modified
            if (needToSave){
                saveHotelContainer(container);
            }
        }catch(Exception e){
          Log log=LogFactory.getLog(SabreHotelsDictionaryUpdater.class);
          log.error("Cannot update hotel",e);
        }
    }

    private static EntityContainer<HotelDictHolder> findHotelContainer(int hotelId) throws StorageException{
        // Searches the hotelId index property; updateHotel treats a null result as a hotel not yet
        // stored.
        return EntityStorage.get().find(HotelDictHolderIndex.class,HotelDictHolderIndex.Property.hotelId.name(),hotelId);
    }

    private static void saveHotelContainer(EntityContainer<HotelDictHolder> container) throws Exception{
        EntityStorage.get().save(container, false);
    }

    /**
     * One Date object is shared by all four timestamps so creation and modification times match
     * exactly, and the same label fills every author field.
     */
    private static EntityContainer<HotelDictHolder> createHotelContainer(HotelDictHolder hotel) {
        EntityContainer<HotelDictHolder> container=EntityContainer.create(hotel);
        String user="Sabre Dictionary Updater";
        Date createdDate = new Date();
        container.setCreatedBy(user);
        container.setModifiedBy(user);
        container.getVersionInfo().setDataSource("editor");
        container.setCreated(createdDate);
        container.setModified(createdDate);
        container.getVersionInfo().setCreated(createdDate);
        container.getVersionInfo().setModified(createdDate);
        container.getVersionInfo().setCreatedBy(user);
        container.getVersionInfo().setModifiedBy(user);
        return container;
    }

    /**
     * Every line of the chunk goes, in list order, to one parser bound to the holder, so all lines
     * fill the same record.
     */
    private static void fillHotel(HotelDictHolder hotel, Chunk chunk) {
        HotelDictHolderParser parser = new HotelDictHolderParser(hotel);
        for (String line:chunk.getList()) {
            parser.parseLine(line);
        }
    }

}
