/*
 * Shows a fixed-size modal dialog, centred on the screen, with a port-in-use message and an OK
 * button, and ends the whole process when the user dismisses it. The constructor loads the
 * customization and default-language settings first, because initPanel reads the background colour
 * from cb and the message text from lb. It then sizes and places the window, builds the panel and
 * shows it. Clicking OK, pressing Enter while OK has focus, or closing the window each call
 * System.exit.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class PortInUseDialog    extends JDialog {

      private JButton okbutton = null;
      private JLabel devicelabel = null;
      private static final int width = 300;
      private static final int height = 160;
      private CustomizeBean cb = null;
      private LanguageBean lb=null;
      private static LogATConfig log = Log.getATLog(CommServer.class);

      public PortInUseDialog() {
          CustomizeInit init = CustomizeInit.getCustomizeInit();
          try {
              // A failure here is only logged, and construction goes on with whatever settings the
              // beans already hold.
              init.AllCustomizeInit();
          } catch (Exception e) {
              log.error(e.toString());
          }
          String defLang  = LanguageSelect.getdefaultLanguage();
          LanguageSelect.setLanguageType(init, defLang);
          this.cb=CustomizeInit.getCustomizeBean();
          this.lb=CustomizeInit.getLanguageBean();
          okbutton = new JButton();
          devicelabel = new JLabel();
          setModal(true);
          setSize(new Dimension(width,height));
          setResizable(false);
          int formWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().
                  getWidth();
          int formHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().
                  getHeight();
          // Centres the 300x160 window on the screen; on a 1920x1080 screen this gives 960-150=810
          // and 540-80=460.
          this.setLocation(formWidth / 2 - this.getWidth() / 2,
                           formHeight / 2 - this.getHeight() / 2);
          // initPanel has to run after cb and lb are assigned above, because it dereferences both.
          initPanel();
          this.getContentPane();
          // Because the dialog is modal, show() blocks inside the constructor until the dialog is
          // dismissed.
          this.show();
      }

      private void initPanel() {
          // With no layout manager, each component is placed by the absolute setBounds values
          // below, sized for the fixed window.
          this.getContentPane().setLayout(null);
          this.getContentPane().setBackground(ChangeColor.getColor(cb.
              getAppFrame_createPhoneBookPanel_11()));
          
          devicelabel.setText(lb.getPortInUse());
          okbutton.setText("OK");
          devicelabel.setBounds(75,20,250,30);
          okbutton.setBounds(110,70,80,30);
          getContentPane().add(devicelabel);
          getContentPane().add(okbutton);
          okbutton.addMouseListener(new MouseAdapter() {
              public void mouseClicked(MouseEvent event) {
                  // Any click on OK ends the JVM with status 0, running a garbage collection
                  // first.
                  System.gc();
                  System.exit(0);
              }
          });
         okbutton.addKeyListener(new KeyAdapter() {
             public void keyPressed(KeyEvent e) {
                 // Only Enter exits; every other key is ignored, and the listener only receives
                 // keys while the button has focus.
                 if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                     System.gc();
                     System.exit(0);
                 }
             }
         });
          
          // Entering or pressing the mouse on the dialog moves focus to OK, so that a following
          // Enter reaches the key listener above.
          this.addMouseListener(new MouseAdapter() {
              public void mouseEntered(MouseEvent e) {
                  okbutton.grabFocus();
              }
              public void mousePressed(MouseEvent e) {
                  okbutton.grabFocus();
              }
          });
          
          addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                  // Closing from the title bar also exits with status 0, but without the gc call.
                  System.exit(0);
              }
          });
      }

      public static void main(String args[]) {
          new PortInUseDialog();
      }
  }
