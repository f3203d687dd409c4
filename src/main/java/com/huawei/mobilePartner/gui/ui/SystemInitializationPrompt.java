/*
 * Builds an undecorated 400 by 270 startup dialog centred on the screen, with the configured start
 * picture on top and an initialization message below it in a shared label. It also prepares a
 * progress bar with a maximum of 150 and a 100 ms timer. The timer copies SimulatedActivity's
 * current value into the bar and stops once that value equals the target.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * 程序启动界面类
 */
public class SystemInitializationPrompt extends JDialog implements Runnable
{
  private static LogConfig loggerStatic = Log.getLog(MobilePartner.class);

  private static final long serialVersionUID = 1L;

  /**
   * 图片标签
   */
  private JLabel jlabel = new RTLJLabel();

  /**
   * Public and static, so other code can change the message without holding a reference to this
   * dialog.
   */
  public static JLabel jlabel2 = new RTLJLabel("",SwingConstants.CENTER);

  /**
   * Icon对象
   */
  private Icon icon = null;

  /**
   * JPanel对象
   */
  private JPanel jPanel = new RTLJPanel();
  
  
  private JProgressBar progressBar = new JProgressBar();
  
  
  private Timer activityMonitor;
  
  private SimulatedActivity activity;
  

  /**
   * 系统初始化提示界面
   * 
   * @throws Exception
   */
  public SystemInitializationPrompt() throws Exception
  {
    String path = CustomizeInit.getStartInterfacePicture();
    int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    int heigh = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

    this.setSize(400, 270);

    // Subtracting half of 400 and half of 270 centres the dialog; on a 1920 by 1080 screen the
    // corner lands at 760, 405.
    this.setLocation(width / 2 - 200, heigh / 2 - 135);

    Tools.logToControl("out", getHeight()+"--" +getWidth());

    icon = new ImageIcon(path);
    jlabel.setIcon(icon);
    
    String conning = null;
    try
    {
      // When the first entry is guage_Equipment2, compared ignoring case, the second entry is
      // shown instead. If reading the array fails, conning stays null and the label shows no text.
      String[] initType = CustomizeInit.getInitProt();
      if (initType[0].toString().equalsIgnoreCase("guage_Equipment2"))
      {
        conning = initType[1];
      }
      else
      {
        conning = initType[0];
      }

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    
    jPanel.setLayout(new FlowLayout());
    
    jlabel2.setText(conning);

    jPanel.setBounds(0, 0, 0, 0);
    jPanel.setOpaque(true);
    jPanel.setBackground(new Color(127, 183, 219));

    jlabel2.setOpaque(true);

    jPanel.setLayout(new BorderLayout());
    jPanel.add(jlabel, BorderLayout.NORTH);
    JPanel jPanel2 = new RTLJPanel();
    jPanel.add(jPanel2, BorderLayout.CENTER);
    jPanel2.setLayout(new BorderLayout());
    JTextArea jlabel3=new RTLJTextArea("",10,13);
    jlabel3.setBackground(new Color(127, 183, 219));
    jlabel3.setEnabled(false);

    jPanel2.add(jlabel2, BorderLayout.CENTER);

    this.setLayout(new BorderLayout());

    jPanel.add(jPanel2);

    this.getContentPane().add(jPanel);

    // This must come before the dialog is first displayed, because Swing refuses to change the
    // decoration of a displayable window.
    this.setUndecorated(true);

    progressBar.setMaximum(150);
 
    activity = new SimulatedActivity(150);
    
    activityMonitor = new Timer(100, new ActionListener() {
       
        @SuppressWarnings("deprecation")
		public void actionPerformed(ActionEvent event) {
          int current = activity.getCurrent();
          progressBar.setValue(current);

          // Only exact equality stops the timer, so stopping depends on getCurrent reaching
          // getTarget precisely.
          if (current == activity.getTarget()) {
            activityMonitor.stop();
          }
        }
    });

  }

  public void run()
  {
  }

}
