/*
 * Converts an entity's metadata and its numbered version records to and from a KeyValueBundle.
 * wrap serializes the metadata into the bundle's metadata bytes and each version into its own byte
 * array in the bundle's versions map, keyed by the same integer given to setPvd; unwrap reverses
 * this. Both methods write and read fields in one fixed order. A field added or moved in wrap must
 * change at the same place in unwrap, or every later field is read wrongly. buildKey forms the
 * store key for an entity uid.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.UpdatePolicy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XObjectInput;
import com.evtavan.xtrip.common.util.XObjectOutput;
import com.evtavan.xtrip.server.db.storage.model.DataFormat;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class KeyValueEntityBundleWrapper implements KeyValueBundleWrapper{
	/**
	 * The key is the simple class name of BaseEntity, an underscore, then the uid, so uid "42"
	 * gives that name followed by "_42"; the prefix is the same for every entity.
	 */
	static String buildKey(String uid){
		StringBuilder sb = new StringBuilder();
		sb.append(MiscUtil.getSimpleClassName(BaseEntity.class));
		sb.append('_');
		sb.append(uid);
		return sb.toString();
	}
	private PhysicalEntityData<? extends BaseEntity> ped;
	/**
	 * Keyed by the version number given to setPvd, which need not match the version number stored
	 * inside the record; a key mapped to null is kept and carried through wrap and unwrap as a
	 * null entry.
	 */
	private final Map<Integer, PhysicalVersionData> pvds = new HashMap<>();




	public PhysicalEntityData<? extends BaseEntity> getPed() {
		return ped;
	}


	public void setPed(PhysicalEntityData<? extends BaseEntity> ped) {
		this.ped = ped;
	}


	public PhysicalVersionData getPvd(int versionNumber) {
		return pvds.get(versionNumber);
	}


	public void setPvd(int versionNumber, PhysicalVersionData pvd) {
		pvds.put(versionNumber, pvd);
	}


	@Override
	public KeyValueBundle wrap() throws Exception{
		KeyValueBundle bundle = new KeyValueBundle();
		// Without ped no metadata bytes are set on the bundle, and unwrap then leaves ped null.
		if(ped!=null){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try{
				XObjectOutput xoos = new XObjectOutput(baos);
				try{
					xoos.writeDate(ped.getCreated());
					xoos.writeString(ped.getCreatedBy());
					xoos.writeClass(ped.getEntityType());
					xoos.writeDate(ped.getModified());
					xoos.writeString(ped.getModifiedBy());
					xoos.writeEnum(ped.getStatus());
					xoos.writeString(ped.getUid());
					xoos.writeEnum(ped.getUpdatePolicy());
					xoos.writeInt(ped.getVersionsCount());
					xoos.writeLong(ped.getRevision());
				}finally{
					xoos.close();
				}
			}finally{
				baos.close();
			}
			// The bytes are taken only after both streams have been closed in the finally blocks.
			bundle.setMetadata(baos.toByteArray());
		}
		for(Map.Entry<Integer, PhysicalVersionData> entry:pvds.entrySet()){
			// A null version record is written as a null array rather than skipped, so its key
			// survives the round trip.
			if(entry.getValue()==null){
				bundle.getVersions().put(entry.getKey(), null);
				continue;
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try{
				XObjectOutput xoos = new XObjectOutput(baos);
				try{
					xoos.writeDate(entry.getValue().getCreated());
					xoos.writeString(entry.getValue().getCreatedBy());
					xoos.writeByteArray(entry.getValue().getData());
					xoos.writeEnum(entry.getValue().getDataFormat());
					xoos.writeString(entry.getValue().getDataSource());
					xoos.writeDate(entry.getValue().getModified());
					xoos.writeString(entry.getValue().getModifiedBy());
					xoos.writeString(entry.getValue().getUid());
					xoos.writeString(entry.getValue().getVersionNotes());
					xoos.writeInt(entry.getValue().getVersionNumber());
				}finally{
					xoos.close();
				}
			}finally{
				baos.close();
			}
			bundle.getVersions().put(entry.getKey(), baos.toByteArray());
		}
		return bundle;
	}

	public  static KeyValueEntityBundleWrapper unwrap(KeyValueBundle bundle) throws Exception{
		KeyValueEntityBundleWrapper wrapper = new KeyValueEntityBundleWrapper();
		if(bundle.getMetadata()!=null){
			ByteArrayInputStream bais = new ByteArrayInputStream(bundle.getMetadata());
			try{
				XObjectInput xois = new XObjectInput(bais);
				try{
					// Raw type, because the entity class is only known from the class read back
					// out of the stream.
					PhysicalEntityData ped = new PhysicalEntityData();
					ped.setCreated(xois.readDate());
					ped.setCreatedBy(xois.readString());
					ped.setEntityType(xois.readClass());
					ped.setModified(xois.readDate());
					ped.setModifiedBy(xois.readString());
					ped.setStatus(xois.readEnum(EntityStatus.class));
					ped.setUid(xois.readString());
					ped.setUpdatePolicy(xois.readEnum(UpdatePolicy.class));
					ped.setVersionsCount(xois.readInt());
					ped.setRevision(xois.readLong());
					wrapper.setPed(ped);
				}finally{
					xois.close();
				}
			}finally{
				bais.close();
			}
		}
		// Each version array is decoded on its own; a null array becomes a null record under the
		// same key.
		for(Map.Entry<Integer, byte[]> entry:bundle.getVersions().entrySet()){
			if(entry.getValue()==null)
				wrapper.setPvd(entry.getKey(), null);
			else{
				ByteArrayInputStream bais = new ByteArrayInputStream(entry.getValue());
				try{
					XObjectInput xois = new XObjectInput(bais);
					try{
						PhysicalVersionData pvd = new PhysicalVersionData();
						pvd.setCreated(xois.readDate());
						pvd.setCreatedBy(xois.readString());
						pvd.setData(xois.readByteArray());
						pvd.setDataFormat(xois.readEnum(DataFormat.class));
						pvd.setDataSource(xois.readString());
						pvd.setModified(xois.readDate());
						pvd.setModifiedBy(xois.readString());
						pvd.setUid(xois.readString());
						pvd.setVersionNotes(xois.readString());
						pvd.setVersionNumber(xois.readInt());
						wrapper.setPvd(entry.getKey(), pvd);
					}finally{
						xois.close();
					}
				}finally{
					bais.close();
				}
			}
		}
		return wrapper;
	}


}
