package com.data.carrier;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class WrapDataTest {

	@Test
	public void reportFramesEachPacketWithItsLength() {
		WrapData data = new WrapData(null, new ArrayList<byte[]>(Arrays.asList(new byte[] { 7, 8, 9 }, new byte[0])), null);

		// Each packet is prefixed with its length in 4 bytes, high byte first: 3 gives 0,0,0,3 and
		// an empty packet only 0,0,0,0.
		assertArrayEquals(new byte[] { 0, 0, 0, 3, 7, 8, 9, 0, 0, 0, 0 }, data.getReport());
	}

	@Test
	public void encryptedPacketPrefixesBodyAndRecordsWithTheirLengths() {
		EncryptedPacket packet = new EncryptedPacket();
		SubRecord record = new SubRecord();
		record.recordType = 5;
		record.firstSection = new FieldListPacket();
		packet.records.add(record);
		packet.recordCount = 1;

		byte[] bytes = packet.toBytes();

		// 版本 + 2字节体长 + 体(固定头 103 字节 + 记录: 2字节长度 + 4字节类型 + 空字段表2字节)
		int body = 16 * 3 + 2 + 2 + 1 + 16 + 32 + 2 + 2 + 4 + 2;
		// Version byte 3, then the body length, high byte first.
		assertArrayEquals(new byte[] { 3, 0, (byte) body }, Arrays.copyOf(bytes, 3));
		// Record length 6, type 5 in 4 bytes, then the two bytes written for the empty field list.
		assertArrayEquals(new byte[] { 0, 6, 0, 0, 0, 5, 8, 0 }, Arrays.copyOfRange(bytes, bytes.length - 8, bytes.length));
	}
}
