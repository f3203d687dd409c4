/*
 * Checks the running JVM's version and, when it is below 1.5, shows a small dialog with a close
 * button asking for a newer JRE.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**  
 * 检查jre的版本.
 */
public class JreVerControl extends JDialog
{
	private LogConfig log = Log.getLog(JreVerControl.class);	
	
	/**
	 * 检查是否安装的jre的版本号是否低于1.5
	 * @return 低于1.5为true,否则为false
	 */
	public boolean isUnderVer()
	{
		boolean under = false;
		String jvmVersion = System.getProperty("java.version");
		log.info("jreVersion=============" + jvmVersion);
		int ver = 0;
		// An empty version string skips parsing, so ver stays 0 and counts as too old.
		if(!"".equals(jvmVersion))
		{
		// With at least two dots the major and minor digits are joined, so "1.4.2" gives 14 and
		// "1.6.0_20" gives 16. With fewer dots the leading major number is scaled, so "9" gives 90
		// and "17-ea" gives 170.
		int idx1 = jvmVersion.indexOf(".");
		int idx2 = jvmVersion.indexOf(".", idx1+1);
		if(idx1 < 0 || idx2 < 0)
		{
			ver = Integer.parseInt(jvmVersion.split("\\D")[0]) * 10;
		}
		else
		{
		String str1 = jvmVersion.substring(0, idx1);
	    String str2 = jvmVersion.substring((idx1+1), idx2);
	   
	    // A newer JVM such as "11.0.2" yields 110 and passes the check.
	    ver = Integer.parseInt(str1+str2);
		}
		}
	    log.info("ver=============" + ver);
	    // The dialog is not modal, so setVisible returns at once and the method reports true while
	    // the dialog stays open until close is pressed.
	    if(ver < 15){
	    JTextArea jtextArea = new RTLJTextArea("The jre's version can't under than 1.5, Please  \r\ninstall the higher version!") ;
		jtextArea.setBackground(Color.lightGray);
		jtextArea.setForeground(Color.blue);
		getContentPane().setLayout(new BorderLayout());
	    getContentPane().add(jtextArea,"Center");
	    // The dialog gets a fixed screen position and size rather than being centered.
	    setBounds(410,310,260,100);
	    getContentPane().add(getDownJpanel(),"South");
	    dispose();
	    setResizable(false) ;
	    setVisible(true) ;
	    
	    under = true;
	    }
	    
		return under;
	}
	
	/**
	 * 下方的panel,包括close按钮
	 * @return down的JPanel
	 */
	public JPanel getDownJpanel()
	{
		JPanel RightDownJpanel = new RTLJPanel();
        RightDownJpanel.setBackground(Color.lightGray);
        JButton button = new JButton("close") ;
        GetButtonBackground.setButtonBackground(button);
        // The button's listener calls close, which disposes this dialog.
        button.addActionListener(new ActionListener() 
        {
	        public void actionPerformed(ActionEvent event) 
	        {
	            close();
	        }
	    });
        RightDownJpanel.add(button);

		return RightDownJpanel;
	}
	/**
	 * 关闭对话框
	 */
	public void close()
	{
		dispose();
	}
}
