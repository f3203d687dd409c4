/*
 * Plays the sound file named in the call settings panel for a limited test time when the test
 * button is pressed. When the button reads stop, a press halts playback instead. execute takes the
 * file name from the panel and starts a background thread. That thread opens the file and wraps it
 * in an AudioStream kept in the static fields in and as. It plays the stream through the shared
 * AudioPlayer, sleeps for the test time, then sets the button back to test. The button's name,
 * "test" or "stop", is the state that tells a play press from a stop press.
 */
package com.huawei.mobilePartner.business.call.options;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.call.CallConfigMessPanel;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * Click the button to audition sound file
 */
public class CallAuditionSoundFile implements ICommand{
	//The language bean of resource
	private LanguageBean lb = CustomizeInit
	.getLanguageBean();

	private CallConfigMessPanel panel;
	
	public static InputStream in;
	public static AudioStream as;
	
	private String fileName;

    private String path="";
    
	public CallAuditionSoundFile(){
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		// Replaces backslash-slash pairs first and then single backslashes with "/", so the folder
		// path uses forward slashes only.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
	}
	
	public CallAuditionSoundFile(JPanel panel){
	    XMLTool.setImportExport(true);
	    new XMLTool();
	    path = XMLTool.getClassPath() + "/config/images/";
	    path = TextUtil.replaceStr1(path, "\\/", "/");
	    path = TextUtil.replaceStr1(path, "\\", "/");
		// The cast requires a CallConfigMessPanel, and the no-argument constructor leaves panel
		// null.
		this.panel = (CallConfigMessPanel)panel;
	}
	
	public void execute() {
		if (fileName == null){
			fileName = panel.getSoundFieldText();
		}		
		// While the button reads stop, the file name from the earlier press is kept; otherwise the
		// current text field value is taken.
		if( fileName != null && "stop".equals(panel.getTestButtonName()) ){
		}else{
			fileName = panel.getSoundFieldText();
		}
		Thread thread = new Thread(new Runnable(){
			public void run() {				
				try {		
					long time = 0;					
					if (fileName == null){
						in = new FileInputStream(fileName);
					}
					// On a stop press the open stream is reused so that the playing one can be
					// halted, while a test press opens a new FileInputStream and AudioStream.
					if (in != null && "stop".equals(panel.getTestButtonName())){
					}else{
						in = new FileInputStream(fileName);
					}					
					if (fileName == null){
						as = new AudioStream(in);
						time = as.getLength();	
					}						
					//If not playing, create a AudioStream to play
					if (as != null && "stop".equals(panel.getTestButtonName())){						
					}else{
						as = new AudioStream(in);
						time = as.getLength();	
					}
					//Play for the configured test time, 5000 ms by default
					long testTime = 5000;
					// parseLong throws on a null or non-numeric customized value, and that case
					// falls back to 5000 ms.
					try {
						testTime = Long
								.parseLong(CustomizeInit.getCustomizeBean().getTestSoundTime());
					}catch (Exception ee){
						testTime = 5000;
						ee.printStackTrace();
					}
					if (panel.getTestButtonName().equals("test")) {
						AudioPlayer.player.start(as);
						panel.setTestButtonAttribute(lb
								.getTools_5_TextMessage_Stop(), "stop");
						// Sleeps this worker thread, not the Swing thread. The button shows stop
						// meanwhile, so a second press can halt playback before the time runs out.
						AudioPlayer.player.sleep(testTime);
						AudioPlayer.player.stop(as);
						panel.setTestButtonAttribute(lb
								.getTools_5_TextMessage_Test(), "test");
					}
					// After a test run the button reads test again, so this branch only handles a
					// press made while the button showed stop.
					if ("stop".equals(panel.getTestButtonName())) {
						AudioPlayer.player.stop(as);
						panel.setTestButtonAttribute(lb
								.getTools_5_TextMessage_Test(), "test");
					}
					in.close();
					as.close();
				} catch (Exception e) {
                    // Any failure, such as a missing file, shows an information dialog and resets
                    // the button to test so the next press tries again.
                    e.printStackTrace();					
                  Tools.showMessageDialog(AppFrame.frame, 
				        lb.getTools_5_TextMessage_Test_Onclick(), 
				        "", 
				        null, 
				        JOptionPane.INFORMATION_MESSAGE);	
				  panel.setTestButtonAttribute(lb.getTools_5_TextMessage_Test(), "test");
				}					
			}

		});
		thread.start();
	}	
}
