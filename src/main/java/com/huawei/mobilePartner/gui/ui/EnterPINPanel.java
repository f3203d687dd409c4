/*
 * Builds the PIN entry form shown inside a JDialog: a masked field, a line with the remaining
 * attempt count, and OK/Cancel buttons laid out for left-to-right or right-to-left text. OK sends
 * the typed PIN through PinManage. On success it resets the stored PIN/PUK counters in
 * PublicConfig, refreshes the menus and closes the dialog. On a wrong PIN it queries the counts
 * again and, once none remain, opens UnlockPINDialog. Cancel asks for confirmation and may close
 * the dialog. Most state lives in static PublicConfig and NetworkThread fields shared with the
 * rest of the program.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class EnterPINPanel extends RTLJPanel implements Runnable{
    private JButton cancel;
    private Thread threadGetTelInfo = null;
    private Thread doctureThread = null;
	private static java.util.HashMap telmap = null;
	/**
	 * Owning dialog; it is closed on a correct PIN or a confirmed cancel, and it is the parent of
	 * every prompt. It stays null when the no-argument constructor is used.
	 */
	private JDialog dialog;
    
	private JPanel  numberLabPanel        = null;
    
    private JLabel  jlabel                = null;
    
	/**
	 * Shows the remaining PIN attempts; set from PublicConfig.initpintimes when the panel is built
	 * and from the queried count after each wrong PIN.
	 */
	private JLabel numberLab = new RTLJLabel();
	   
	private String numberStr;
	private AppFrame appFrame = AppFrame.getAppFrameInit();
	DisablePINPanel disable = new DisablePINPanel();
	/**
	 * Created in getEnablePINPanel; its tempPass value, not getText, is what okActionPerformed
	 * sends as the PIN.
	 */
	private PinUpperCaseField   enablePINText       = null;
	/**
	 * Created at field initialisation because getEnablePINPanel passes it to the PIN field before
	 * getSouthPanel gives it text and listeners.
	 */
	JButton ok = new JButton();

	LanguageBean lb = CustomizeInit.getLanguageBean();
    String kkk = "";
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
    private LogConfig log = Log.getLog(EnterPINPanel.class);
    public EnterPINPanel(JDialog dialog)
	{
    	this.dialog = dialog;
        // Starts a thread on this object's run method before any component is built.
        Thread thread = new Thread(this);
        thread.start();
    	initPanel();
	}
	
	public EnterPINPanel() {
		initPanel();
	}
	
	/**
	 * getSouthPanel must run before the sizing lines at the end, since it creates cancel, whose
	 * preferred size ok then copies.
	 */
	private void initPanel() {
		GetButtonBackground.setButtonBackground(ok);
		PublicConfig.pukisOpen = "true";
		XMLTool.setImportExport(true);
		XMLTool xmltool = new XMLTool();
    	path = XMLTool.getClassPath()+"/config/images/";
    	path = TextUtil.replaceStr1(path, "\\/", "/");
    	path = TextUtil.replaceStr1(path, "\\", "/");

		this.setLayout(new BorderLayout(1, 0));
		JTextField hide = new RTLJTextField();
		hide.setFocusable(true);

		RTLJPanel jp = new RTLJPanel();
		RTLJPanel jp2 = new RTLJPanel();
		// Two 12-pixel-wide strips on the east and west act as side margins in the form's
		// background colour.
		jp.setPreferredSize(new Dimension(12, 0));
		jp2.setPreferredSize(new Dimension(12, 0));
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		this.add(jp, BorderLayout.EAST);
		this.add(jp2, BorderLayout.WEST);

		this.add(getEnablePINPanel(), BorderLayout.CENTER);
		this.add(getSouthPanel(), BorderLayout.SOUTH);
		GetButtonBackground.setButtonBackground(ok);
		GetButtonBackground.setButtonBackground(cancel);
		// In right-to-left layouts cancel is fixed at 60x25; in LTR it keeps its own preferred
		// size, and ok takes cancel's size either way.
		if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
		{
			cancel.setPreferredSize(new Dimension(60, 25));
		}
		ok.setPreferredSize(cancel.getPreferredSize());
		ok.setFont(Tools.setFont());
		cancel.setFont(Tools.setFont());
		this.setFont(Tools.setFont());
	}
	
	/**
	 * Static, so shared by every instance; set when Enter is pressed in the PIN field, and while
	 * true the busy prompt in okActionPerformed is skipped.
	 */
	private static boolean keyFlag = false;
	private JPanel getEnablePINPanel() {
		enablePINText = new PinUpperCaseField(8, ok, 4);
		
		// Enter submits only once at least 4 characters are present; shorter input does nothing.
		// keyReleased also enables ok at 4 or more characters, since ok starts disabled.
		enablePINText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (enablePINText.getText().length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER){	
						keyFlag = true;
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
			}
			public void keyReleased(KeyEvent e) {
				if (enablePINText.getText().length() >= 4) {
					ok.setEnabled(true);
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
			}
			public void keyTyped(KeyEvent e) {
			}
		});
		
		enablePINText.getDocument().addDocumentListener(new PinUpperDocumentListener(enablePINText));
		numberLab.setText("");
		// The count starts from PublicConfig.initpintimes; when that holds the SIM or device
		// failure marker, 3 is shown instead of the marker.
		String pincount = Tools.checkNull(PublicConfig.initpintimes);
		if(PublicConfig.usimFailure.equals(pincount)
				|| PublicConfig.deviceFailure.equals(pincount)){
			pincount = "3";
		}
		numberLab.setText(pincount);
		enablePINText.setMinimumSize(new Dimension(60, 22));
		JPanel enablePINPanel = new RTLJPanel(new BorderLayout());
		enablePINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		
		 // Vertical padding depends on skin and platform: 7 above and 10 below on Mac OS X, 7 and
		 // 5 elsewhere with the custom skin, none otherwise.
		 if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			 if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
				 enablePINPanel.setBorder(new EmptyBorder(7,0,10,0));
			 }
			else
				{
					enablePINPanel.setBorder(new EmptyBorder(7, 0, 5, 0));

				}
			}
		else
			{
				enablePINPanel.setBorder(new EmptyBorder(0,0,0,0));
			}
		enablePINPanel.add(new RTLJLabel(lb.getTools_3_EnterPin()), BorderLayout.NORTH);
		enablePINPanel.add(enablePINText, BorderLayout.CENTER);
		numberLabPanel = new RTLJPanel();
		numberLabPanel.setBorder(new EmptyBorder(0,0,0,0));
		// The count line follows the reading direction: left-aligned for LTR, right-aligned
		// otherwise, with 5-pixel vertical gaps.
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT,
						0, 5));
			}
			else
			{
				numberLabPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,
						0, 5));
			}
		}
		jlabel = new RTLJLabel(lb.getTools_2_2_numberPINStr());
		numberLabPanel.add(jlabel);
		numberLabPanel.add(numberLab);
		enablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);
		numberLabPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

		return enablePINPanel;
	}

	/**
	 * Buttons sit at the trailing edge: right-aligned for LTR, left-aligned otherwise, with
	 * 12-pixel gaps.
	 */
	private JPanel getSouthPanel() {
		JPanel southPanel = null;
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,
						12, 12));
			}
			else
			{
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12,
						12));
			}
		}
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		ok.setText(lb.getTools_3_OK());
		// Stays disabled until the PIN field's key listener sees at least 4 characters, and is
		// disabled again after each failed attempt.
		ok.setEnabled(false);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okActionPerformed();
			}
		});
		ok.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					okActionPerformed();

			}
		});
		cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancleActionPerformed();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					cancleActionPerformed();

			}
		});

		Tools.macButton(southPanel, ok, cancel);
		return southPanel;
	}

	/**
	 * Caps the field at 8 characters: for any key other than backspace, text of 8 or more is cut
	 * to its first 8, e.g. 123456789 becomes 12345678, then the caret moves to position 8.
	 */
	public void judge(KeyEvent e) {
		int passLengh = enablePINText.getText().length();
		if (passLengh >= 8) {
			if (e.getKeyChar() != KeyEvent.VK_BACK_SPACE) {

				String newpass = enablePINText.getText().substring(0, 8);

				enablePINText.setText("");

				enablePINText.setText(newpass);
			}

		}
		enablePINText.setCaretPosition(8);
	}

	/**
	 * Marks the PIN as still required and starts the diagnosis refresh on its own thread before
	 * asking for confirmation, so it runs while the prompt waits. Result 0 or 1 refreshes the
	 * menus; only 0 also clears pinPnlFlag, closes the dialog and calls
	 * DriveEvulsionSearch.deviceInit.
	 */
	public void cancleActionPerformed() {
		PublicConfig.PinStatus = PublicConfig.requirePinEfficacy;
		doctureThread = new Thread(new Runnable() {
			public void run() {
				try
				{

					QueryDiagnosisInfoManage.refreshDoctorByPinPUkSimInfoByCancel();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

		});
		doctureThread.start();
		int i = JUTPSOptionDialog.showConfirmDialog(dialog, lb.getTools_2_4_Cancel(),
				"", "", 0);
		if (i == 0
				|| i == 1)
		{
			PublicConfig.pinisOpen = 	"true";	
			List list = null;
			list = new ArrayList();
			// Five menu flags in a fixed order, here hide, hide, show, hide, hide; the success
			// path in okActionPerformed instead shows positions 2 and 4.
			list.add(PublicConfig.menuHideFlag);
        	list.add(PublicConfig.menuHideFlag);
        	list.add(PublicConfig.menuShowFlag);
        	list.add(PublicConfig.menuHideFlag);
        	list.add(PublicConfig.menuHideFlag);
        	DisablePINPanel.refreshMenu(list);
        	if (i == 0)
				{
			       	   appFrame.pinPnlFlag = false;
			       	   dialog.dispose();
			       	 DriveEvulsionSearch.deviceInit();
				}
		}
	}

	/**
	 * Verification runs only when PinStatus contains pinStateFlag2; otherwise an error prompt is
	 * shown and nothing is sent.
	 */
	public void okActionPerformed() {
		if (!TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag2))
		{
			PinPrompt.showConfirmDialog(	dialog, lb.getTools_6_Error_2(), "",2, "0");
			return;
		}
		//进行PIN码验证
		java.util.HashMap map = new java.util.HashMap();
		// The PIN is passed to PinManage under the key pszPinCode, taken from the field's
		// tempPass.
		String enabletext = enablePINText.tempPass;
		map.put("pszPinCode", enabletext);
		String pin = PinManage.getInstance().pinEfficacy(map);
		log.info("======================pin Efficacy=========EnterPINPanel==========result:=====" + pin);
		// On success the counters go back to 3 PIN and 10 PUK tries, the NetworkThread refresh
		// flags are set to 1, and the dialog closes before the menus and connect button are
		// refreshed.
		if (PublicConfig.pinEfficacySuccess.equals(pin))
		{
			NetworkThread.doctureTrunI = 0;
			NetworkThread.pinPukRefreshTel = "1";
			NetworkThread.PinRefreshTel = "1";
			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			appFrame.pinPnlFlag = false;
			dialog.dispose();
			PublicConfig.initpintimes = "3";
			PublicConfig.initpuktimes = "10";
			PublicConfig.pintimes="3";
			PublicConfig.puktimes="10";
			List list = null;
			list = new ArrayList();
			list.add(PublicConfig.menuHideFlag);
        	list.add(PublicConfig.menuShowFlag);
        	list.add(PublicConfig.menuHideFlag);
        	list.add(PublicConfig.menuShowFlag);
        	list.add(PublicConfig.menuHideFlag);
        	Tools.logToControl("err","----------------***********************EnterPINPanel*******refresh  pin  menu******************************---------");
			DisablePINPanel.refreshMenu(list);
        	appFrame.connButton.setEnabled(true);
        	GetButtonBackground.setButtonBackground(appFrame.connButton);
        	PublicConfig.doctureRefresh = "true";
        	NetworkThread.telBookInitializeFlag = false;
        	DriveEvulsionSearch.simInit();
		}else{
			// A failed check keeps the PIN required and queries the remaining PIN and PUK counts
			// through PinManage.
			PublicConfig.pinisOpen = "true";
			PublicConfig.pukisOpen = "true";
			PublicConfig.PinStatus = PublicConfig.requirePinEfficacy;
			HashMap mappin = null;
			try
			{
				mappin = new PinManage().queryPinPukCount(new java.util.HashMap());
			}
			catch (Exception e1)
			{
				log.info(e1.toString());
			}

			String pincount2 = Tools.checkNull(mappin.get("pin_times"));
			String pukcount2 = Tools.checkNull(mappin.get("puk_times"));
			// The parsed count is used only to decide whether UnlockPINDialog opens.
			int number = new Integer(pincount2);
			// On a SIM or device failure marker the label falls back to the last stored count;
			// otherwise the new PIN and PUK counts are stored for the next time the panel is
			// built.
			if (PublicConfig.usimFailure.equals(pincount2)
					|| PublicConfig.deviceFailure.equals(pincount2))
			{
				log.info("=============EnterPINPanel  device  or  simcard  failure=======================");
				Tools.logToControl("err","=============EnterPINPanel  device  or  simcard  failure=======================");
				numberLab.setText(PublicConfig.initpintimes);
			}
			else
			{
				PublicConfig.initpintimes = pincount2;
				PublicConfig.initpuktimes = pukcount2;
				numberLab.setText("");
				numberLab.setText(pincount2);
			}
			JOptionPane test = null;
			test = new JOptionPane();
			// A general failure result shows the busy prompt, unless a press of Enter has set
			// keyFlag.
			if(PublicConfig.failure.equalsIgnoreCase(pin))
			{
				if(keyFlag == false)
				{
					Tools.logToControl("err","pin码效验失败=======7777777777777777777777777777===========pin====="+pin);
					PinPrompt.showConfirmDialog(dialog, lb.getPin_Is_Busy(),"",2, "0");
				}
			}
			// 表明PIN码输入错误，需要重新输入 
			if (PublicConfig.pinInputError.equalsIgnoreCase(pin))
			{
				// With 0 or fewer tries left the PIN dialog closes and UnlockPINDialog opens;
				// otherwise only the error prompt is shown, e.g. a count of 2 leaves the user here
				// to retry.
				if (number <= 0)
				{
					PinPrompt.showConfirmDialog(	dialog, lb.getTools_2_4_Error(), "",2, "0");
					dialog.dispose();
					UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
					unlock.setVisible(true);
					NetworkThread.PukRefreshTel = "1";
				}
				else
				{
					PinPrompt.showConfirmDialog(dialog, lb
									.getTools_2_4_Error(), "",2,"0");

				}
				
			}
			// After any failure the field is cleared and ok is disabled again, so a new PIN of at
			// least 4 characters must be typed.
			enablePINText.setText("");
			ok.requestFocus();
			ok.grabFocus();
			enablePINText.setEditable(true);
			log.error("==================enablePINText.requestFocus-1===================");
			// Focus first moves to ok, then this thread waits 100 ms and hands focus back to the
			// PIN field, so the field ends up holding it.
			new Thread(new Runnable(){
				public void run() {
					try
					{
						Thread.sleep(100);
					}
					catch (InterruptedException e)
					{
						 e.printStackTrace();
					}
					log.error("==================enablePINText.requestFocus-2===================");
					enablePINText.requestFocus();
					enablePINText.setRequestFocusEnabled(true);
					enablePINText.grabFocus();
				}
				
			}).start();
			ok.setEnabled(false);
		}
	}

	/**
	 * Body of the thread started by the dialog constructor; it is empty, so that thread ends at
	 * once.
	 */
	public void run() {

	}
}
