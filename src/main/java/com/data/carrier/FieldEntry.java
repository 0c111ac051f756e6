package com.data.carrier;

import java.io.Serializable;

/** 字段：标记、编码、值 */
final class FieldEntry implements Serializable {
	byte tag = 0;
	short code = 0;
	byte[] value = new byte[0];
}
