/*
 * Asks the user for an SP code and, when the code is found in the given XML document, turns it
 * into a dial-up profile before starting the main program. The constructor builds and shows a
 * fixed-layout dialog, and the OK handler looks up apn and profileName for the code, then writes
 * to three files in turn: it clears the need flag, appends a Profile to ProfileLib.xml, and
 * appends a ProfileList item to NetConnectConfig.xml. The xml field is reassigned for each of
 * these files, so each step must use the file it just opened. After the last write the dialog is
 * disposed and StartExcute.startRun runs on a new thread.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SpCodeDialog extends JDialog implements ActionListener,
        WindowListener
{

    private JLabel promptLabel;

    private JLabel inputLabel;

    private CommentTextField ctf;

    private JButton ok_Button;

    private JButton cancel_Button;

    private JPanel p;
    
    /**
     * Holds the document passed to the constructor until OK is handled; after that it is replaced
     * in turn by ProfileLib.xml and NetConnectConfig.xml, and finally set to null.
     */
    private XMLTool xml;

    public SpCodeDialog(XMLTool xml)
    {   
        this.xml = xml;
    
        // 设置输入框类型
        CommentTextField.TYPE = CommentTextField.NOINPUTLIMIT;

        ctf = new CommentTextField(15, 15);
        promptLabel = new JLabel("Please enter SP code");
        inputLabel = new JLabel("SP:");
        ok_Button = new JButton("OK");
        cancel_Button = new JButton("Cancel");
        ok_Button.addActionListener(this);
        cancel_Button.addActionListener(this);
        p = new JPanel();
        p.setBackground(new Color(221,241,255));
        // With a null layout, every component is placed by the setBounds calls below.
        p.setLayout(null);
        promptLabel.setBounds(10, 10, 150, 20);
        inputLabel.setBounds(10, 50, 25, 20);
        ctf.setBounds(60, 50, 160, 22);
        ctf.setFocusable(true);
        ok_Button.setBounds(40, 100, 90, 25);
        cancel_Button.setBounds(140, 100, 90, 25);
        p.add(promptLabel);
        p.add(inputLabel);
        p.add(ctf);
        p.add(ok_Button);
        p.add(cancel_Button);
        this.getContentPane().add(p);
        this.addWindowListener(this);

        this.setTitle("SPCode Prompt");
        this.setSize(280, 170);

        // Centres the dialog on the screen; for example, on a 1920x1080 screen with a 280x170
        // dialog, top = 540 - 85 = 455 and left = 960 - 140 = 820.
        int top = (int) (Toolkit.getDefaultToolkit().getScreenSize()
                .getHeight()
                / 2 - this.getHeight() / 2);
        int left = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth()
                / 2 - this.getWidth() / 2);
        this.setLocation(left, top);

        this.setResizable(false);

        // Closing the window does nothing by itself; windowClosing shows AskUser instead, just as
        // Cancel does.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        this.setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == cancel_Button)
        {
            new AskUser(this);
        }
        else if (e.getSource() == ok_Button)
        {
            // The input is trimmed and upper-cased before lookup, so " ab12 " matches an item
            // whose spCode is "AB12".
            String psCode = ctf.getText().trim().toUpperCase();
            // Blank or whitespace-only input leaves the dialog open and shows ErrorDialog.
            if (psCode == "" || psCode.length() == 0)
            {
                new ErrorDialog(this);
            }
            else
            {
                
                // With input x1, the path is utps/mac[@name="spCode"]/item[@spCode="X1"], and both
                // attributes are read from that item.
                String path = "utps/mac[@name=\"spCode\"]/" + "item[@spCode=\""
		                        + psCode + "\"]";
                
                String apn = xml.getNodePropertiesValue(path, "apn");
                String profileName = xml.getNodePropertiesValue(path, "profileName");
                
                if (apn != "" && profileName != "")
                {
                	
                    // 更新need节点的value为0
                	try
                    {
						// Each write below has its own try block, so a failure in one step is
						// printed and the later steps still run.
						xml.updateNodePropertiesValue("utps/mac[@name=\"need\"]", "value", "0");
                    } catch (Exception e1)
                    {
	                    e1.printStackTrace();
                    }
                    
                    // 更新ProfileLib.xml
                    try
                    {
						xml = new XMLTool(System.getProperty("user.dir")+File.separator+
    							"config"+File.separator+"data"+File.separator + "ProfileLib.xml");
    					// The name and values arrays are paired by index, 15 entries each: the
    					// profile name goes to "name", the looked-up apn goes to "apn", and "*99#"
    					// goes to "phonenumber".
    					String[] name = new String[] { "name"
    	    					, "type"
    	    					, "readonly"
    	    					, "user"
    	    					, "password"
    	    					, "phonenumber"
    	    					, "autoapn"
    	    					, "apn"
    	    					, "chap"
    	    					, "pap"
    	    					, "ip"
    	    					, "dns"
    	    					, "dnsalt"
    	    					, "wins"
    	    					, "winsalt"};
    							
    			String[] values = new String[] { profileName
    	    					, ""
    	    					, "true"
    	    					, ""
    	    					, ""
    	    					, "*99#"
    	    					, "false"
    	    					, apn
    	    					, "true"
    	    					, "false"
    	    					, ""
    	    					, ""
    	    					, ""
    	    					, ""
    	    					, ""};
    							
    			xml.createChildNodeMultiPropertiesValueByXpath(
    	    					  "utpsdoc[@type=\"Profile\"]/"
    	                        + "ProfileGroup[@type=\"DialUp\"]"
    	                        , "Profile"
    	                        , name
    	                        , values);
                    } catch (Exception e1)
                    {
	                    e1.printStackTrace();
                    }
                    
                    // 更新NetConnectConfig.xml中ProfileList值
                    try
                    {
						// Reopens xml on NetConnectConfig.xml and adds a ProfileList item named
						// after the new profile, with value "default" and type "DialUp".
						xml = new XMLTool(System.getProperty("user.dir")+File.separator+
    							"config"+File.separator+"data"+File.separator + "NetConnectConfig.xml");
    					String[] name = new String[] {"name", "value", "type"};
    					String[] values = new String[] {profileName, "default", "DialUp"};
    					xml.createChildNodeMultiPropertiesValueByXpath("utpsdoc[@type=\"config\"]/"
    								+ "group[@name=\"customize\"]/module[@name=\"Mobile Connect\"]"
    								+ "/ProfileList",
    							"item", name, values);
                    } catch (Exception e1)
                    {
	                    e1.printStackTrace();
                    }
                    
                    xml = null;
                    this.dispose();

                    // startRun runs on its own thread rather than on the event dispatch thread
                    // that called this handler.
                    Thread thr = new Thread()
                    {
                        public void run()
                        {
                            StartExcute.startRun();
                        }
                    };

                    thr.start();

                }
                else
                {
                    // When the lookup does not lead to the writes, ErrorDialog is shown and the
                    // dialog stays open for another try.
                    new ErrorDialog(this);
                }
            }
        }
    }

    public static void main(String args[]) throws Exception
    {
  
    	
    }

    public void windowActivated(WindowEvent arg0)
    {
    }

    public void windowClosed(WindowEvent arg0)
    {
    }

    /**
     * Because DO_NOTHING_ON_CLOSE is set, this is the only response to closing the window.
     */
    public void windowClosing(WindowEvent arg0)
    {
        new AskUser(this);
    }

    public void windowDeactivated(WindowEvent arg0)
    {
    }

    public void windowDeiconified(WindowEvent arg0)
    {
    }

    public void windowIconified(WindowEvent arg0)
    {
    }

    public void windowOpened(WindowEvent arg0)
    {
    }
}
