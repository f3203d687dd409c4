/*
 * Wraps FileInputStream with a two-argument getChannel overload that synchronizes on the passed-in
 * stream, not this one, and returns that stream's channel.
 */
package com.huawei.mobilePartner.common.util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;


public class FileInputStreamExt extends FileInputStream{

	public FileInputStreamExt(File file) throws FileNotFoundException {
		super(file);
	}

	public FileChannel getChannel(FileInputStream fileIn, FileDescriptor fd) {

		FileChannel channel = null;
		synchronized (fileIn) {
			channel = fileIn.getChannel();
			return channel;
		}
	}
	
}
