/*
 * Holds a batch of byte-array reports together with the file and ids passed with them, plus an
 * upload-success flag, and packs the reports into one length-prefixed buffer.
 */
package com.data.carrier;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class WrapData {

	public WrapData(File file, ArrayList<byte[]> reports, int[] ids) {
		this.reports = reports;
		this.reportFile = file;
		this.ids = ids;
	}

	int[] ids;
	
	File reportFile;
	
	private ArrayList<byte[]> reports;
	
	private boolean uploadSuccess = false;
	
	public int getCount() {
		return reports == null ? 0 : reports.size();
	}
	
	/**
	 * 获取ArrayList中所要发送的数据，格式为：
	 * int类型的  byte.length
	 * byte[] 数据
	 * int类型的  byte.length
	 * byte[] 数据
	 */
	public byte[] getReport() {
		// reports must be non-null here, while getCount treats null as empty. Arrays of 3 and 5
		// bytes give 4+3+4+5 = 16 bytes.
		ArrayList<byte[]> list = reports;
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		DataOutputStream dao = new DataOutputStream(bao);
		for (byte[] data : list) {
			try {
				dao.writeInt(data.length);
				dao.write(data);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			// DataOutputStream passes each write straight to bao without buffering, and closing a
			// ByteArrayOutputStream has no effect, so toByteArray still returns every byte.
			bao.close();
			dao.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bao.toByteArray();
	}

	public boolean isUploadSuccess() {
		return uploadSuccess;
	}

	public void setUploadSuccess(boolean uploadSuccess) {
		this.uploadSuccess = uploadSuccess;
	}
}
