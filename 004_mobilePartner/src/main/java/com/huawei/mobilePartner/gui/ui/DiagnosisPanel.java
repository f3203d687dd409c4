/*
 * Builds and refreshes a two-column grid of device diagnosis facts, with Refresh and Cancel
 * buttons below. Each row is a localized caption beside a value read from
 * AppFrame.diagnosisInfoManageMap. initPanel assembles the grid and the button bar, and
 * okActionPerformed starts a background query and rewrites the value labels from the map. The
 * value labels and the grid panel are static, so every DiagnosisPanel instance shares them, and
 * refreshes touch the last grid built. Two PublicConfig flags decide whether the SMS and contact
 * rows and the MSISDN row appear.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class DiagnosisPanel extends JPanel
{  
    public static String sms = null;

    /**
     * 请求线程
     */
    private Thread doctureThread = null;

    public static String con = null;

    public static String imei = null;

    public static String imsi = null;

    public static String firmware = null;

    public static String hardware = null;

    public static String model = null;

    public static String sn = null;

    /**
     * Replaced by each getDiagnosisPanel call; okActionPerformed adds to whichever grid was built
     * last.
     */
    public static JPanel contextPanel = new JPanel();

    /**
     * The static value labels, one per row, are shared across instances. Adding one to a new grid
     * removes it from its previous parent, since a Swing component has only one parent.
     */
    public static JLabel jlabel1 = new JLabel();

    public static JLabel jlabel2 = new JLabel();

    public static JLabel jlabel3 = new JLabel();

    public static JLabel jlabel4 = new JLabel();

    public static JLabel jlabel5 = new JLabel();

    public static JLabel jlabel6 = new JLabel();

    public static JLabel jlabel7 = new JLabel();

    public static JLabel jlabel8 = new JLabel();

    public static JLabel jlabel9 = new JLabel();

    private JDialog dialog;

    /**
     * Lazily created by getDiagnosisPaneInstance with the no-argument constructor, so it holds no
     * dialog.
     */
    private static DiagnosisPanel diagnosisPanel = null;

    private LanguageBean lb=CustomizeInit.getLanguageBean(); 
    
    CustomizeBean cb=CustomizeInit.getCustomizeBean(); 
    
    AppFrame appFrame = AppFrame.getAppFrameInit();

    /**
     * @return Returns the diagnosisPanel.
     */
    public static DiagnosisPanel getDiagnosisPaneInstance()
    {
        if (diagnosisPanel == null)
        {
            diagnosisPanel = new DiagnosisPanel();
        }
        return diagnosisPanel;
    }

    /**
     * 构造函数1
     */
    public DiagnosisPanel(JDialog dialog)
    {
        // Stored for the Cancel button, which disposes this dialog.
        this.dialog = dialog;
        initPanel();
    }

    /**
     * 构造函数2
     */
    public DiagnosisPanel()
    {
        initPanel();
    }

    private void initPanel()
    {
        // The same customized background color is applied to this panel, the grid and the button
        // bar, so the dialog shows one uniform surface.
        setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));//背景
        this.setLayout(new BorderLayout());
        // Insets are 10 at the top, 12 at left and right, and 0 at the bottom. The bottom gap
        // comes from the button bar's 12-pixel flow gap.
        this.setBorder(new EmptyBorder(10, 12, 0, 12));
        this.add(getDiagnosisPanel(), BorderLayout.CENTER);
        this.add(getSouthPanel(), BorderLayout.SOUTH);
    }

    /**
     * 创建显示诊断信息的面板。
     */
    private JPanel getDiagnosisPanel()
    {
        // Each value is fetched by a fixed key from the shared map and passed through
        // Tools.checkNull before display. These locals shadow the static fields of the same names.
        String sms=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount")); 
        String con=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount")); 
        String imei=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI")); 
        String imsi=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI")); 
        String firmware=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer")); 
        String hardware=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer")); 
        String model=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")); 
        String sn=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN"));
        // A serial number beginning with ^ or + is shown as the localized unknown text instead.
        // For example, a stored value "^abc" displays lb.getUnknown().
        if (sn.startsWith("^") || sn.startsWith("+"))
        {
            sn = lb.getUnknown();
        }
        contextPanel = new JPanel();
        contextPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));//背景
        contextPanel.setPreferredSize(new Dimension(50, 90));
        // The grid has 9 rows with the MSISDN row and 8 without. GridLayout derives the column
        // count from the row count, so when the SIM rows are skipped, 12 labels in 8 rows give 2
        // columns with 6 filled rows and 2 empty ones.
        if (PublicConfig.showMSISDN.equals("1"))
        {
            contextPanel.setLayout(new GridLayout(9, 2, 0, 10));
        }
        else
        {
            contextPanel.setLayout(new GridLayout(8, 2, 0, 10));
        }
        contextPanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_2()), 1, true));
        // The SMS and contact rows are skipped only when notSimAndTelFlag is exactly "1"; any
        // other value shows them.
        if (!PublicConfig.notSimAndTelFlag.equals("1"))
        {
            JLabel lbsms=new JLabel("   " + lb.getTools_3_EnterPin_Sms());
            lbsms.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
            contextPanel.add(lbsms);//短信
            jlabel1.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
            jlabel1.setText("   " + sms);
            contextPanel.add(jlabel1);
            JLabel lbcon=new JLabel("   " + lb.getTools_3_EnterPin_Peoper());
            lbcon.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
            contextPanel.add(lbcon);//联系人
            jlabel2.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
            jlabel2.setText("   " + con);
            contextPanel.add(jlabel2);
        }
        //获取设备类型
        DeviceService dev = DeviceService.getInstance();
        // The network type picks the caption of the identity row. WCDMA, in any letter case, gives
        // the IMEI caption, and anything else gives the ESN caption. The value beside it comes
        // from the IMEI key either way.
        String devstr = Tools.checkNull(dev.getProductNetType());
        
		if("WCDMA".equalsIgnoreCase(devstr))
		{
			JLabel lbimei=new JLabel("   " + lb.getTools_3_EnterPin_Imei());
			lbimei.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
	        contextPanel.add(lbimei);//IMEI
		}
		else
		{
			JLabel lbesn=new JLabel("   " + lb.getTools_3_EnterPin_ESN());
			lbesn.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
	        contextPanel.add(lbesn);//ESN
		}
    
        
        // Labels are added in caption-value pairs, so with two columns each pair fills one row.
        // Changing the order would misalign captions and values.
        jlabel3.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jlabel3.setText("   " + imei);
        contextPanel.add(jlabel3);
        JLabel lbImsi=new JLabel("   " + lb.getTools_3_EnterPin_Imsi());
        lbImsi.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        contextPanel.add(lbImsi);//IMSI
        jlabel4.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jlabel4.setText("   " + imsi);
        contextPanel.add(jlabel4);
        JLabel lbVer=new JLabel("   " + lb.getTools_3_EnterPin_Version());
        lbVer.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        contextPanel.add(lbVer);//固件版本
        jlabel5.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jlabel5.setText("   " + firmware);
        contextPanel.add(jlabel5);
        JLabel lbedit=new JLabel("   " + lb.getTools_3_EnterPin_Edition());
        lbedit.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        contextPanel.add(lbedit);//硬件版本
        jlabel6.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jlabel6.setText("   " + hardware);
        contextPanel.add(jlabel6);
        JLabel lbpintype=new JLabel("   " + lb.getTools_3_EnterPin_Type());
        lbpintype.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        contextPanel.add(lbpintype);//设备类型
        jlabel7.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jlabel7.setText("   " + model);
        contextPanel.add(jlabel7);
        JLabel lbserial=new JLabel("   " + lb.getTools_3_EnterPin_Serial());
        lbserial.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        contextPanel.add(lbserial);//产品序列号
        jlabel8.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jlabel8.setText("   " + sn);
        contextPanel.add(jlabel8);
        
        // The MSISDN row is added only when showMSISDN is "1", which matches the ninth grid row
        // reserved above.
        if (PublicConfig.showMSISDN.equals("1"))
        {
        	//showMSISDN表示是否显示MSISDN
        	String msisdn=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn")); 
        	JLabel lbmsisdn=new JLabel("   " + lb.getMSISDN());
        	lbmsisdn.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        	contextPanel.add(lbmsisdn);//MSISDN
            jlabel9.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
            jlabel9.setText("   " + msisdn);
            contextPanel.add(jlabel9);
        }

        contextPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));// 背景
        return contextPanel;
    }

    private JPanel getSouthPanel()
    {
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));//背景
        // The first button refreshes the values, and the second closes the hosting dialog.
        JButton ok = new JButton(lb.getTools_3_EnterPin_Refresh());
        JButton cancel = new JButton(lb.getTools_3_Cancel());
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okActionPerformed();
            }
        });
        // Enter on a focused button triggers the same action as a click.
        ok.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    okActionPerformed();
                }

            }
        });
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.dispose();
            }
        });
        cancel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dialog.dispose();
                }

            }
        });
        southPanel.add(ok);
        southPanel.add(cancel);
        return southPanel;
    }

    /**
     * 刷新诊断信息。
     */
    public void okActionPerformed()
    {
    	// The query runs on a new thread, so the caller (the event thread when a button fires) is
    	// not blocked. Any exception is printed and the thread then ends.
    	doctureThread = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
					QueryDiagnosisInfoManage.repeatgetDoctureValue();
				}
                catch (Exception e)
                {
					e.printStackTrace();
				}

            }
        });
    	 doctureThread.start();
        // The labels are rewritten right after start() without waiting for the thread, so they
        // show the map contents at this moment. The SN check mirrors the one used when the grid
        // was built.
        String sms=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount")); 
        String con=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount")); 
        String imei=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI")); 
        String imsi=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI")); 
        String firmware=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer")); 
        String hardware=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer")); 
        String model=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")); 
        String sn=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN"));
        String msisdn=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn")); 
        if (sn.startsWith("^") || sn.startsWith("+"))
        {
            sn = lb.getUnknown();
        }
        // Only the text changes; the labels keep the colors and grid positions set in
        // getDiagnosisPanel.
        jlabel1.setText("   " + sms);
        jlabel2.setText("   " + con);
        jlabel3.setText("   " + imei);
        jlabel4.setText("   " + imsi);
        jlabel5.setText("   " + firmware);
        jlabel6.setText("   " + hardware);
        jlabel7.setText("   " + model);
        jlabel8.setText("   " + sn);
        // jlabel9 gets its text and is added to the current grid only when MSISDN display is on.
        if (PublicConfig.showMSISDN.equals("1"))
        {
            jlabel9.setText("   " + msisdn);
            contextPanel.add(jlabel9);
        }       
    }
}
