package com.data.carrier;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

/** 包头中的一项：类型和值 */
final class HeaderRecord implements Serializable {
	byte type = 0;
	byte[] value = new byte[0];

	final void writeTo(DataOutputStream iOutput) throws IOException {
		iOutput.writeByte(type);
		iOutput.writeShort(value.length);
		iOutput.write(value);
	}
}
