/*
 * Plays the sound file named in the panel's path field on a background thread as a trial listen,
 * using the test button's name, "test" or "stop", as shared state. A click in the "test" state
 * opens a fresh stream, plays it for a configured time and resets the button. A click in the
 * "stop" state reuses the static stream and ends playback early.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.TextMessPanel;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.JPanel;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * 
 * 该类用于聆听文件
 */
public class AuditionSoundFile implements ICommand{

	protected TextMessPanel panel;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	public static InputStream in;
	public static AudioStream as;
	
	/**
	 * Static and kept across calls; while the button reads "stop" it is not refreshed, so the stop
	 * path targets the file being played.
	 */
	static String fileName ;
	String path = "";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	
	public AuditionSoundFile(JPanel panel){
		XMLTool.setImportExport(true);
	    new XMLTool();
        // Builds the config/images/ path under the class path; `\/` is replaced before `\` so that
        // such a pair yields a single `/`.
        path = XMLTool.getClassPath()+"/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.panel = (TextMessPanel)panel;
		
	}

	public AuditionSoundFile() {
		super();
		XMLTool.setImportExport(true);
	    new XMLTool();
	    path = XMLTool.getClassPath()+"/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
	}

	public void execute() {
		if(fileName == null){
			fileName =panel.soundTextField.getText();
		}
		if(fileName == null || !"stop".equals(panel.testButton.getName())){
			fileName =panel.soundTextField.getText();
		}
		Thread thre = new Thread(new Runnable(){
			public void run() {
				try{
					long longTime = 0l; 
					if(fileName == null) {
							in = new FileInputStream(fileName);
					}
					// A new FileInputStream is opened for a "test"-state click, or when no stream
					// exists yet; a "stop"-state click keeps the current one.
					if(in == null || !"stop".equals(panel.testButton.getName())){
						in = new FileInputStream(fileName);
					}
					if(fileName == null) {
						as = new AudioStream(in);
						longTime = as.getLength();
					}
					if(as == null || !"stop".equals(panel.testButton.getName())){
						as = new AudioStream(in);
						longTime = as.getLength();
					}
					// Play time in milliseconds comes from the customize bean's test sound time;
					// an unparsable value falls back to 5000, i.e. five seconds.
					long sleepTime = 5000l;
					try{
						sleepTime = Long.parseLong(CustomizeInit.getCustomizeBean().getTestSoundTime());
					}catch(Exception ee){
						sleepTime = 5000l;
						ee.printStackTrace();
					}
					// The button is renamed "stop" before sleeping, so a click during playback
					// takes the stop branch in its own thread.
					if(panel.testButton.getName().equals("test")){
						AudioPlayer.player.start(as);
						panel.testButton.setText(lb.getTools_5_TextMessage_Stop());
						panel.testButton.setName("stop");
						AudioPlayer.player.sleep(sleepTime);//声音播放后停的时间（毫秒），默认5000即播放声音5秒钟后停止播放
						AudioPlayer.player.stop(as);
						panel.testButton.setText(lb.getTools_5_TextMessage_Test());
						panel.testButton.setName("test");
					}
					if("stop".equals(panel.testButton.getName())){
						AudioPlayer.player.stop(as);
						panel.testButton.setText(lb.getTools_5_TextMessage_Test());
						panel.testButton.setName("test");
					}
					in.close();
					as.close();
					
				}catch(Exception e){
					e.printStackTrace();
					// Any failure shows a notice and restores the test button, so the next click
					// starts afresh.
					Tools.showMessageDialog(AppFrame.frame,lb.getTools_5_TextMessage_Test_Onclick(), "", null, 1);
					panel.testButton.setText(lb.getTools_5_TextMessage_Test());
					panel.testButton.setName("test");
				}
			}
		});
		thre.start();
	}

}
