/*
 * Shows a borderless splash dialog, centred on the screen at 400x270, with the startup picture
 * from CustomizeInit above a coloured label that holds the connecting text taken from getInitProt.
 * The constructor also creates a 150-step progress model, SimulatedActivity, and a 100 ms Swing
 * Timer that copies the model's current value into the progress bar and stops once the target is
 * reached. jlabel2 is static, so its text is shared across instances.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;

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
 * APP初始化界面.
 */
public class SystemInitializationPrompt extends JDialog implements Runnable
{

    /**
     * Log.
     */
    private static LogConfig loggerStatic = Log.getLog(MobilePartner.class);

    private static final long serialVersionUID = 1L;

    private JLabel jlabel = new JLabel();

    public static JLabel jlabel2 = new JLabel("", SwingConstants.CENTER);

    private Icon icon = null;

    private JPanel jPanel = new JPanel();

    private JProgressBar progressBar = new JProgressBar();

    /**
     * An object that updates the progress bar.
     */
    private Timer activityMonitor;

    /**
     * 模拟进度条设置类
     */
    private SimulatedActivity activity;

    /**
     * Instantiates a new system initialization prompt.
     *
     * @throws Exception
     *             the exception
     */
    public SystemInitializationPrompt() throws Exception
    {
        String path = CustomizeInit.getStartInterfacePicture();
        int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int heigh = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

        this.setSize(400, 270);
        // The position subtracts half the 400x270 size from the screen centre. For example, a
        // 1920x1080 screen gives (760, 405).
        this.setLocation(width / 2 - 200, heigh / 2 - 135);

        Tools.logToControl("out", getHeight() + "--" + getWidth());

        icon = new ImageIcon(path);
        jlabel.setIcon(icon);
        String conning = null;
        try
        {
            // If the first entry equals "guage_Equipment2", ignoring case, the second entry is
            // shown instead. If getInitProt fails, the exception is only printed and conning stays
            // null, so the label shows no text.
            String[] initType = CustomizeInit.getInitProt();
            if ((initType[0].toString()).equalsIgnoreCase("guage_Equipment2"))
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

        // 连接中 文字
        jlabel2.setText(conning);
        jPanel.setBounds(0, 0, 0, 0);
        jPanel.setOpaque(true);
        jPanel.setBackground(new Color(127, 183, 219));
        jlabel2.setOpaque(true);
        jlabel2.setBackground(new Color(127, 183, 219));

        // BorderLayout replaces the FlowLayout set above, placing the picture at the top and the
        // text panel in the centre.
        jPanel.setLayout(new BorderLayout());
        jPanel.add(jlabel, BorderLayout.NORTH);
        JPanel jp = new JPanel();
        jPanel.add(jp, BorderLayout.CENTER);

        jp.setLayout(new BorderLayout());

        // 设定空白文本区域
        JTextArea jp2 = new JTextArea("", 10, 13);
        // 设定背景色
        jp2.setBackground(new Color(127, 183, 219));
        // 设定不可编辑
        jp2.setEnabled(false);
        // 设定字体
        jp2.setFont(Tools.setFont());

        jp.add(jlabel2, BorderLayout.CENTER);

        this.setLayout(new BorderLayout());

        jPanel.add(jp);
        getContentPane().add(jPanel);

        // setUndecorated must be called before the dialog becomes displayable, or Swing throws
        // IllegalComponentStateException.
        this.setUndecorated(true);

        /**
         * 设置进度条
         */
        progressBar.setMaximum(150);
        // The target of 150 matches the bar maximum set above, so the bar reads full when the
        // timer stops.
        activity = new SimulatedActivity(150);
        // 每100毫秒更新一次进度条
        activityMonitor = new Timer(100, new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                int current = activity.getCurrent();

                progressBar.setValue(current);
                // The timer stops only on exact equality with the target; a value that skips past
                // 150 would keep it running.
                if (current == activity.getTarget())
                {
					activityMonitor.stop();
				}
            }
        });
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
    }
}
