/*
 * Changes permissions by running the system chmod command recursively on a path that exists. The
 * main method creates three empty files in a fixed directory and then applies the full permission
 * string to that directory.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import java.io.File;
import java.io.IOException;

public class Chmod 
{
	/*
	 *
	 * chmodefile
	 * 
	 * method name:chmodFile
	 * param:String filename
	 * param:String permissionstring
	 * return: void
	 * 
	 */
	static public final String PERMISSION_MAX="777";
	static public final String PERMISSION_READ="444";
	
	public static void chmodFile(String filename,String permissionstring)
	{
		java.io.File file = new File(filename);
		// A missing path returns before any process is started.
		if(!file.exists())
		{
			return;
		}
		
		String[] str = new String[4];
		str[0] ="chmod";
		str[1] ="-R";
	    str[2] = permissionstring;
	    str[3] = filename;
	    Runtime rt = Runtime.getRuntime();
	    try 
	    {
	    	// The process is started but not waited on, so the permissions may change after this
	    	// method returns.
	    	Process p1 = rt.exec(str);
	    	
	    } 
	    catch(IOException e) 
	    {
	    }
	}
	
	
	
	
	
	
	/*
	 * for test use
	 */
	public static void main(String [] arg)
	{
		try
		{
			String [] test = new String[3];
			test[0] = "123.zip";
			test[1] = "222.zip";
			test[2] = "333.zip";
			for(int i =0;i<test.length;i++)
			{
				File file = new File("/Users/devuser/Desktop/testdir/123/" + test[i]);
				file.createNewFile();
			}
			
			String filename = "/Users/devuser/Desktop/testdir/123/";
			chmodFile(filename,PERMISSION_MAX);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

}
