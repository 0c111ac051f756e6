/*
 * Serializes a packet as a version byte, a 16-bit body length and then the body, all in big-endian
 * order. encodeTo builds the body in its own buffer first because its length has to be written
 * ahead of it. Each record also gets its own buffer, so its length can come before it. toBytes is
 * the entry point and returns what encodeTo wrote.
 */
package com.data.carrier;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

final class EncryptedPacket implements Serializable {
	private byte version = 0x3;
	short bodyLength = 0;
	byte[] nonceA = new byte[16];
	byte[] nonceB = new byte[16]; 
	byte[] token = new byte[16];
	short expireTime = 0;
	short flags = 0;
	byte mode = 0;
	byte[] publicKey = new byte[16];
	byte[] signature = new byte[32];
	short recordCount = 0;
	ArrayList records = new ArrayList();

	private Boolean encodeTo(DataOutputStream iOutput) {
		Boolean bRet = true;

		try {
			ByteArrayOutputStream iStream2 = new ByteArrayOutputStream();
			DataOutputStream iOutput2 = new DataOutputStream(iStream2);

			iOutput2.flush();

			iOutput2.write(nonceA);
			iOutput2.write(nonceB);
			iOutput2.write(token);
			iOutput2.writeShort(expireTime);
			iOutput2.writeShort(flags);
			iOutput2.writeByte(mode);
			// The last byte of the key, and of the signature below, is set to zero before the
			// array goes to ByteUtils.transform, and this changes the field's own array.
			publicKey[15] = 0;
			iOutput2.write(ByteUtils.transform(publicKey, publicKey.length));
			signature[31] = 0;
			iOutput2.write(ByteUtils.transform(signature, signature.length));

			iOutput2.writeShort(recordCount);

			// recordCount, not records.size(), sets how many records are written, so it must not
			// exceed the list size, and every element must be a SubRecord.
			for (short i = 0; i < recordCount; i++) {
				ByteArrayOutputStream iStream3 = new ByteArrayOutputStream();
				DataOutputStream iOutput3 = new DataOutputStream(iStream3);

				iOutput3.flush();

				SubRecord rec = ((SubRecord) records.get(i));

				if (rec.firstSection != null) {
					if (!rec.firstSection.writeTo(iOutput3)) {
						bRet = false;
					}
				}

				if (rec.secondSection != null) {
					if (!rec.secondSection.writeTo(iOutput3)) {
						bRet = false;
					}
				}

				if (rec.thirdSection != null) {
					if (!rec.thirdSection.writeTo(iOutput3)) {
						bRet = false;
					}
				}

				if (rec.fourthSection != null) {
					if (!rec.fourthSection.writeTo(iOutput3)) {
						bRet = false;
					}
				}

				// The 4 counts the int recordType written after the length; sections totalling 20
				// bytes give a length of 24, and the short length itself is not counted.
				rec.length = new Integer(4 + iStream3.size()).shortValue();

				iOutput2.writeShort(rec.length);
				iOutput2.writeInt(rec.recordType);
				iOutput2.write(iStream3.toByteArray());
			}

			// shortValue keeps only the low 16 bits, so a 70000-byte body would be written as
			// 4464.
			bodyLength = (new Integer(iStream2.size())).shortValue();

			iOutput.writeByte(version);
			iOutput.writeShort(bodyLength);
			iOutput.write(iStream2.toByteArray());
			bRet = true;
		} catch (IOException e) {
			e.printStackTrace();
			bRet = false;
		}

		return bRet;
	}

	final byte[] toBytes() {
		ByteArrayOutputStream iStream = new ByteArrayOutputStream();
		DataOutputStream iOutput = new DataOutputStream(iStream);

		encodeTo(iOutput);
		return iStream.toByteArray();
	}
}
