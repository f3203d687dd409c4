/*
 * Builds a fixed 320 by 140 modal message dialog with centred HTML text and keeps the latest one
 * in a static field. Each getShowInfoDialog call, holding myLcok, hides and disposes any stored
 * dialog and creates a new one. The new dialog is owned by frame, or by dialog when frame is null,
 * and the caller is left to show it. When the text equals the card-initialization string, a
 * background thread closes that dialog after three seconds. The dispose override clears the field,
 * and the window's close button has no effect.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class ShowInfoDialog extends JDialog
{

  private static final long serialVersionUID = 1L;

  /**
   * JPanel，panel
   */
  private JPanel panel;

  /**
   * Used both for the dialog size and for centring it on a parent dialog.
   */
  private static final int width = 320;

  private static final int height = 140;

  private CustomizeBean cb = CustomizeInit.getCustomizeBean();

  /**
   * 显示内容字符串
   */
  private String infoContent = "";

  /**
   * JFrame，父窗口
   */
  private JFrame frame = null;

  /**
   * JLabel，显示内容标签
   */
  private JLabel jbNetwork = null;

  /**
   * 日志对象
   */
  public static LogATConfig log = Log.getATLog(ShowInfoDialog.class);

  /**
   * JDialog，父窗口
   */
  private JDialog dialog;

  /**
   * 私有锁对象
   */
  private static Object myLcok = new Object();

  /**
   * ShowInfoDialog
   */
  private static ShowInfoDialog showInfoDialog = null;

  /**
   * 创建新的提示窗口，已存在的窗口先隐藏
   * 
   * @param frame
   * @param dialog
   * @param info
   * @return
   */
  public static ShowInfoDialog getShowInfoDialog(JFrame frame, JDialog dialog,
      String info)
  {
    // Serializes callers so that the stored dialog is replaced one call at a time.
    synchronized (myLcok)
    {
      Tools.logToControl("out", "frame=" + frame);
      Tools.logToControl("out", "dialog=" + dialog);
      Tools.logToControl("out", "info=" + info);

      boolean isExist = false;
      int i = 0;
      int windowNumbers = 1;
      // 无父窗口 frame 时以 dialog 为父窗口
      int k = 0;
      if (frame == null)
      {
        k = 1;
      }
      if (showInfoDialog != null)
      {
        isExist = true;
        // If the field is still set, the loop only steps i past its single slot and leaves isExist
        // true. If dispose on another thread cleared the field after the check above, a new dialog
        // is built here and the replacement below is skipped.
        while (i < windowNumbers)
        {
          if (showInfoDialog != null)
          {
            i++;
            continue;
          }
          else
          {
            if (k == 0)
            {
              showInfoDialog = new ShowInfoDialog(frame, info);
            }
            else
            {
              showInfoDialog = new ShowInfoDialog(dialog, info);
            }
            isExist = false;
            break;
          }
        }
        // The previous dialog is hidden and disposed. The field is then overwritten with the new
        // dialog.
        if (isExist)
        {
          showInfoDialog.setVisible(false);
          // This runs the dispose override, which sets the field to null before the next line
          // assigns the new dialog.
          showInfoDialog.dispose();
          if (k == 0)
          {
            showInfoDialog = new ShowInfoDialog(frame, info);
          }
          else
          {
            showInfoDialog = new ShowInfoDialog(dialog, info);
          }
        }
      }
      else
      {
        if (k == 0)
        {
          showInfoDialog = new ShowInfoDialog(frame, info);
        }
        else
        {
          showInfoDialog = new ShowInfoDialog(dialog, info);
        }
      }
      try
      {
        // A null language bean throws here, and a null card-init string throws at the equals
        // check. The catch below logs either one, and the dialog is still returned, only without
        // the timed close.
        log.error("CustomizeInit.getLanguageBean().getCardInit_1()====="
            + CustomizeInit.getLanguageBean().getCardInit_1());
        log.error("info=====" + info);
        // SIM 卡初始化提示 3 秒后自动关闭
        if (CustomizeInit.getLanguageBean().getCardInit_1().equals(info))
        {
          // A final local is needed for the anonymous Runnable to read it. It also pins the
          // dialog, since the field may hold a newer one after the delay.
          final ShowInfoDialog shown = showInfoDialog;
          new Thread(new Runnable()
          {
            public void run()
            {
              log.error("SIM/USIM Card INFO  BEGIN");
              try
              {
                // The wait runs on its own thread, so neither the caller nor myLcok is held for
                // the three seconds.
                Thread.sleep(3000);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
              }
              log.error("SIM/USIM Card INFO  BEGIN===" + shown);
              // Only the dialog created by this call is hidden and disposed, on the event thread.
              SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  shown.setVisible(false);
                  shown.dispose();
                }
              });
              log.error("SIM/USIM Card INFO  END");
            }
          }).start();
        }

      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      return showInfoDialog;
    }

  }

  /**
   * 初始化界面，居中于父对话框
   * 
   * @param dialog
   * @param info
   */
  private ShowInfoDialog(JDialog dialog, String info)
  {
    super(dialog);
    Tools.changeDialogAppearance(this);
    this.dialog = dialog;
    this.infoContent = info;
    Dimension dim = new Dimension(width, height);
    // Because the dialog is modal, a caller's setVisible(true) blocks until the dialog is hidden
    // or disposed. For the card-init text, the timed thread does that.
    setModal(true);
    this.setSize(dim);
    // Centres on the owner: for an owner at x 100 that is 500 wide, x is 100 + (500 - 320) / 2 =
    // 190. An owner narrower than 320 gives a negative offset, so the dialog reaches past its left
    // edge.
    this.setLocation(dialog.getX() + (dialog.getWidth() - width) / 2,
        dialog.getY() + (dialog.getHeight() - height) / 2);
    this.setResizable(false);
    initPanel();
  }

  /**
   * 初始化界面，居中于屏幕
   * 
   * @param frame
   * @param info
   */
  private ShowInfoDialog(JFrame frame, String info)
  {
    super(frame);
    Tools.changeDialogAppearance(this);
    setBackground(ChangeColor.getColor(cb.getDialogBackground()));
    this.frame = frame;
    this.infoContent = info;
    Dimension dim = new Dimension(width, height);
    setModal(true);
    this.setSize(dim);
    Tools.showWindowCenter(this);
    this.setResizable(false);

    initPanel();
  }

  /**
   * 忽略窗口关闭事件
   */
  protected void processWindowEvent(WindowEvent e)
  {
    // Closing requests stop here, so the dialog goes away only when code calls setVisible(false)
    // or dispose.
    if (e.getID() != WindowEvent.WINDOW_CLOSING)
    super.processWindowEvent(e);
  }

  /**
   * 初始化界面组件
   */
  @SuppressWarnings("deprecation")
  private void initPanel()
  {
    try
    {
      panel = (JPanel) this.getContentPane();
      panel.setLayout(new BorderLayout());
      panel.setBackground(ChangeColor.getColor(CustomizeInit
          .getCustomizeBean().getShowInfoDialog_1()));
      // Wrapping the text in html tags makes Swing render it as HTML, so any markup inside info
      // takes effect.
      jbNetwork = new RTLJLabel("<html><body>"+infoContent+"<body><html>", SwingConstants.CENTER);
      JLabel jLabel=new RTLJLabel("");
      JLabel jLabel1=new RTLJLabel("");
      // BorderLayout gives the side labels their preferred width, which leaves a 30-pixel margin
      // on each side of the text.
      jLabel.setPreferredSize(new Dimension(30, 10));
      jLabel1.setPreferredSize(new Dimension(30, 10));
      jLabel.setEnabled(false);
      jLabel1.setEnabled(false);
      panel.add(jLabel, BorderLayout.WEST);
      panel.add(jLabel1, BorderLayout.EAST);
      panel.add(jbNetwork, BorderLayout.CENTER);
      this.setTitle("");
      this.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent arg0)
        {
        }
      });

    }
    catch (Exception e1)
    {
      this.log.info(e1.toString());
    }
  }

  public void dispose()
  {
    super.dispose();
    // Clearing the field lets the next getShowInfoDialog build a fresh dialog instead of hiding
    // this one. Only this dialog's own entry is cleared. No lock is taken: dispose may run on
    // the event thread while getShowInfoDialog holds myLcok and waits for that thread.
    if (showInfoDialog == this)
    {
      showInfoDialog = null;
    }
  }

}
