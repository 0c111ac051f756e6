/*
 * Writes a fixed 31-byte big-endian header: a version byte, five ints, a short, a byte, an int, a
 * short and the item-count byte. Each of the first itemCount items then writes itself. It returns
 * false for a null stream or an IOException.
 */
package com.data.carrier;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

final class PacketHeader implements Serializable {
	private byte protocolVersion = 0x01;
	int sessionId = 0;
	int timestamp = 0;
	int deviceType = 0;
	int appVersion = 0;
	int flags = 0;
	short status = 0;
	byte channel = 0;
	int length = 0;
	short checksum = 0;
	byte itemCount = 0; 
	ArrayList items = new ArrayList();

	final Boolean writeTo(DataOutputStream iOutput) {
		Boolean bRet = false;

		if (iOutput != null) {
			try {
				iOutput.writeByte(protocolVersion);
				iOutput.writeInt(sessionId);
				iOutput.writeInt(timestamp);
				iOutput.writeInt(deviceType);
				iOutput.writeInt(appVersion);
				iOutput.writeInt(flags);
				iOutput.writeShort(status);
				iOutput.writeByte(channel);
				iOutput.writeInt(length);
				iOutput.writeShort(checksum);
				iOutput.writeByte(itemCount);
				// itemCount must not exceed items.size(), and each element must be a HeaderRecord.
				for (int i = 0; i < itemCount; i++) {
					HeaderRecord rec = ((HeaderRecord) items.get(i));
					rec.writeTo(iOutput);
				}
				bRet = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return bRet;
	}
}
