package com.huawei.mobilePartner.common.util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;


public class FileOutputStreamExt extends FileOutputStream{

	public FileOutputStreamExt(File file) throws FileNotFoundException {

		super(file);

	}

	/**
	 * Overloads the inherited no-arg getChannel() without replacing it; fileIn, not this stream,
	 * is locked and its channel returned.
	 */
	public FileChannel getChannel(FileInputStream fileIn, FileDescriptor fd) {

		FileChannel channel = null;
		synchronized (fileIn) {
			channel = fileIn.getChannel();	
		return channel;
		}
	}
	
}
