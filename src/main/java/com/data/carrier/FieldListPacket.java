/*
 * Writes a field list as type byte 0x08 and a count byte, then for each of the first count entries
 * its tag, a 16-bit code and its transformed value. It returns false when the stream throws, and
 * count must not exceed fields.size().
 */
package com.data.carrier;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

final class FieldListPacket implements Serializable {
	private byte type = 0x08;
	byte count = 0;
	ArrayList fields = new ArrayList();

	final Boolean writeTo(DataOutputStream iOutput) {
		Boolean bRet = false;

		try {
			iOutput.writeByte(type);
			iOutput.writeByte(count);
			for (int i = 0; i < count; i++) {
				FieldEntry entry = ((FieldEntry) fields.get(i));
				iOutput.write(entry.tag);
				iOutput.writeShort(entry.code);
				iOutput.write(ByteUtils.transform(entry.value, entry.value.length));
			}

			bRet = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bRet;
	}
}
