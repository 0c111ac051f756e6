package com.data.carrier;

import java.io.Serializable;

/** 一条记录：最多四段字段列表 */
final class SubRecord implements Serializable {
	short length = 0;
	int recordType = 0;
	FieldListPacket firstSection;
	FieldListPacket secondSection;
	FieldListPacket thirdSection;
	FieldListPacket fourthSection;
}
