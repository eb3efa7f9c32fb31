/*
 * Hibernate UserType that maps a String[] field to one SQL array column of type text. nullSafeGet
 * copies the JDBC array's elements into a new String[], and nullSafeSet builds a "text" array
 * through the statement's own connection. Equality and hashing go by array contents. deepCopy
 * clones the array, and disassemble, assemble and replace go through it, so Hibernate's snapshots
 * and cache entries never share an array with the entity.
 */
package com.evtavan.xtrip.server.db.storage.hibernate.type;

import java.io.Serializable;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

import org.hibernate.usertype.UserType;

/**
 * Hibernate type mapping a String[] field to an SQL text[] column.
 */
public class TextArrayType implements UserType {

	private static final int[] SQL_TYPES = { Types.ARRAY };

	@Override
	public int[] sqlTypes() {
		return SQL_TYPES;
	}

	@Override
	public Class<?> returnedClass() {
		return String[].class;
	}

	@Override
	public boolean equals(Object x, Object y) {
		// Arrays.equals compares element by element and treats two nulls as equal.
		return Arrays.equals((String[]) x, (String[]) y);
	}

	@Override
	public int hashCode(Object x) {
		return Arrays.hashCode((String[]) x);
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		// Only the first column name is read, since the type maps to a single column.
		Array array = rs.getArray(names[0]);
		if (array == null) {
			return null;
		}
		Object[] values = (Object[]) array.getArray();
		// Copies into a String[]; an element that is not a String makes copyOf throw
		// ArrayStoreException.
		return Arrays.copyOf(values, values.length, String[].class);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.ARRAY);
		} else {
			// The array is created with the SQL element type name "text".
			st.setArray(index, st.getConnection().createArrayOf("text", (String[]) value));
		}
	}

	@Override
	public Object deepCopy(Object value) {
		// A shallow clone is enough because the String elements cannot change.
		return value == null ? null : ((String[]) value).clone();
	}

	@Override
	public boolean isMutable() {
		// True, so Hibernate compares the copy from deepCopy with the current value through equals
		// to detect changes to the elements.
		return true;
	}

	@Override
	public Serializable disassemble(Object value) {
		// The copy is a String[], and arrays of Serializable elements are Serializable, so the
		// cast holds.
		return (Serializable) deepCopy(value);
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return deepCopy(cached);
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return deepCopy(original);
	}
}
