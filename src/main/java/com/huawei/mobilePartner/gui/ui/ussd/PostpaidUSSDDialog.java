/*
 * Builds a modal dialog of USSD services for postpaid users and fills it with fixed-position rows:
 * balance, mobile number, e-services and a purchase row. The balance and number buttons each start
 * a background thread that calls `sendUssdRequest` with a fixed key and writes either the reply or
 * a failure text into a shared result label. The remaining buttons read a URL from
 * `USSDPluginConfig.xml` and open it in a browser. A second path, `loadPanel` and the `get*Panel`
 * methods, reads per-entry items from the same XML through `tool`, builds panels keyed by their
 * `pos` attribute, and routes those panels' static buttons to this dialog's `actionPerformed`
 * through action commands. Every worker thread is kept in a field so that `windowClosed` can end
 * the USSD session and interrupt any thread still running.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

/**
 * 后付费用户的USSD对话框
 */
@SuppressWarnings("serial")
public class PostpaidUSSDDialog extends JDialog implements ActionListener {
  /**
   * XML reader for the plugin config, created in the constructor. It stays null if that load
   * throws, and every `get*Panel` method dereferences it.
   */
  public XMLTool tool;

  /**
   * Maps each enabled panel's `pos` attribute string to its panel. `loadPanel` sorts these keys to
   * choose the order of the rows.
   */
  public Map panelMap = new HashMap();

  public JSeparator js;

  public JPanel panel;

  public JButton closeButton;

  /**
   * Status text area that `valuePINThread` writes the waiting text, the charge result, or an empty
   * string into.
   */
  public JTextArea valuePINLabel;

  public JScrollPane scrollPane;

  /**
   * Source of every UI string in the dialog. It is null-checked only around the close-button
   * placement.
   */
  public LanguageBean lb = CustomizeInit.getLanguageBean();
  private CustomizeBean cb = CustomizeInit.getCustomizeBean();

  /** USSD充值模式，0为手工输入模式，1为消息模式 */
  public int iStyle;

  /**
   * Raw `value` attribute of the MSISDN item, recorded whether or not the panel is shown.
   */
  public String MSISDNFlag;

  /**
   * Raw `value` attribute of the Balance item. `valuePINThread` refreshes the balance after a
   * charge when this equals "true", ignoring case.
   */
  public String balanceFlag;

  // 查询余额线程
  private Thread balanceThread;

  // 英文查询余额线程
  private Thread balanceThread_Eng;

  // 查询号码线程
  private Thread MSISDNThread;

  // 英文查询号码线程
  private Thread MSISDNThread_Eng;

  // 充值/片流量线程
  private Thread valueThread;

  // 网页充值线程
  private Thread urlThread;

  /**
   * All USSD queries go through `sendUssdRequest(key, param)`. A reply of "failed" or an empty
   * string is treated as a failure everywhere in this class.
   */
  UssdManage ussdManage = new UssdManage();

  /**
   * Used only when the window closes, to finish the open USSD session.
   */
  UssdService ussdService = new UssdService();

  /**
   * Image directory with a trailing slash, prefixed to the icon file name in `initPic`. It stays
   * "" if the config load throws.
   */
  private String path = "";

  /**
   * Shared by all four query buttons of the main layout. Each click resets it, and its thread then
   * overwrites it with the reply before reading it back.
   */
  private String RusultValue = "";

  /**
   * Shows balance replies from both the English and the local balance buttons.
   */
  private JLabel resultLab1 = null;

  /**
   * Shows mobile-number replies from both the English and the local number buttons.
   */
  private JLabel resultLab2 = null;

  /**
   * 构造函数
   * @param owner
   *          主界面
   * @param strValue
   *          默认加载的界面
   * @param strTitle
   *          对话框标题
   */
  public PostpaidUSSDDialog(JFrame owner, String strValue, String strTitle) {
    // Owned by the given frame. Modality is switched on a few lines later, before the dialog is
    // shown.
    super(owner, false);
    // Starts at an offset of (100, 120) from the owner's top-left corner.
    this.setLocation(owner.getX() + 100, owner.getY() + 120);
    try {
      // The import/export flag is set before the reader is constructed, so it is already in place
      // when the file is loaded.
      XMLTool.setImportExport(false);
      tool = new XMLTool("config/data/USSDPluginConfig.xml");
      path = XMLTool.getClassPath() + "/config/images/";
    } catch (Exception e) {
      // The exception is only printed, so the dialog is still built, with `tool` null and `path`
      // empty.
      e.printStackTrace();
    }

    // 初始化默认Layout，使用null
    getContentPane().setLayout(null);

    // Height of the main area. The bottom panel sits at y = 360 + 15 = 375, and the dialog height
    // becomes 360 + 60 + 60 = 480.
    int height = 360;
    // 设置为模态对话框
    setModal(true);
    // 设置title
    this.setTitle(strTitle);
    // 设置背景色
    this.getContentPane().setBackground(
        ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    // 实例化按钮
    closeButton = new JButton();
    closeButton.setText(lb.getOperation_3_Close());

    // 实例化底部面板，将按钮放入该面板
    panel = new JPanel();
    panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    // Holds only the close button, placed under the service rows.
    panel.setBounds(10, height + 15, 670, 60);
    panel.setLayout(null);

    if (lb != null) {
      // A left-to-right layout puts the close button at the right (x = 490); any other layout
      // style puts it at x = 0. The custom skin supplies its own button height; otherwise the
      // height is 28.
      if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
          closeButton.setBounds(490, 30, 130, SkinCustomVariable.BUTTON_HEIGHT);
        }
        else {
          closeButton.setBounds(490, 30, 130, 28);
        }
      }
      else {
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
          closeButton.setBounds(0, 30, 130, SkinCustomVariable.BUTTON_HEIGHT);
        }
        else {
          closeButton.setBounds(0, 30, 130, 28);
        }
      }
    }

    final JPanel buttPanel = new JPanel();
    buttPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    buttPanel.setLayout(null);
    // Container for all service rows, using absolute coordinates inside a 670 × 375 area.
    buttPanel.setBounds(10, 10, 670, height + 15);
    // One icon per row, at y = 10, 105, 205 and 257. Each row's label, result pane and buttons are
    // placed near the same y.
    JLabel picLab = initPic(10);
    buttPanel.add(picLab);
    picLab = initPic(105);
    buttPanel.add(picLab);
    picLab = initPic(205);
    buttPanel.add(picLab);
    picLab = initPic(257);
    buttPanel.add(picLab);

    JLabel textLab = initText(10, lb.getUssd_balance());
    buttPanel.add(textLab);
    textLab = initText(105, lb.getPostpaid_mobileNumber());
    buttPanel.add(textLab);
    textLab = initText(206, lb.getPostpaid_eServices());
    buttPanel.add(textLab);
    // The purchase row uses the taller 300 × 63 label so that longer text fits.
    textLab = initText1(250, lb.getUssd_buyEDGE());
    buttPanel.add(textLab);

    resultLab1 = new JLabel();
    // The result panes sit just under the first two row labels, at y = 35 and y = 135, and are 435
    // wide.
    JScrollPane resPanel1 = labelResult(resultLab1, 35);
    buttPanel.add(resPanel1);

    resultLab2 = new JLabel();
    JScrollPane resPanel2 = labelResult(resultLab2, 135);
    buttPanel.add(resPanel2);

    // Each query row has an English button (`true`) above a local-language button (`false`), 40
    // pixels apart: 20/60, 115/155 and 260/300.
    final JButton checkBtn1Eng = initBut(20, true);
    buttPanel.add(checkBtn1Eng);
    checkBtn1Eng.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        // Shows the waiting text and disables only the clicked button, so the same button cannot
        // start a second request until its reply arrives.
        resultLab1.setText(lb.getUSSD_CODE_WAITTING());
        checkBtn1Eng.setEnabled(false);
        RusultValue = "";
        balanceThread_Eng = new Thread(new Runnable() {
          public void run() {
            // The request runs off the event thread, so the dialog stays responsive while the USSD
            // reply is pending.
            RusultValue = ussdManage.sendUssdRequest("Balance_Eng", null);
            // A "failed" or empty reply shows the localized failure text. Either branch re-enables
            // the button.
            if ("failed".equals(RusultValue) || "".equals(RusultValue)) {
              resultLab1.setText(lb.getUSSD_CODE_FAILED());
              checkBtn1Eng.setEnabled(true);
              return;
            }
            resultLab1.setText(RusultValue);
            checkBtn1Eng.setEnabled(true);
          }
        });
        balanceThread_Eng.start();
      }
    });

    final JButton checkBtn1 = initBut(60, false);
    buttPanel.add(checkBtn1);
    checkBtn1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        resultLab1.setText(lb.getUSSD_CODE_WAITTING());
        checkBtn1.setEnabled(false);
        RusultValue = "";
        balanceThread = new Thread(new Runnable() {
          public void run() {

            // Same flow as the English button, with the local "Balance" key.
            RusultValue = ussdManage.sendUssdRequest("Balance", null);
            if ("failed".equals(RusultValue) || "".equals(RusultValue)) {
              resultLab1.setText(lb.getUSSD_CODE_FAILED());
              checkBtn1.setEnabled(true);
              return;
            }

            resultLab1.setText(RusultValue);
            checkBtn1.setEnabled(true);
          }
        });
        balanceThread.start();
      }
    });

    final JButton checkBtn2Eng = initBut(115, true);
    buttPanel.add(checkBtn2Eng);
    checkBtn2Eng.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        resultLab2.setText(lb.getUSSD_CODE_WAITTING());
        checkBtn2Eng.setEnabled(false);
        RusultValue = "";
        MSISDNThread_Eng = new Thread(new Runnable() {
          public void run() {
            // The key uses "ENG" in capitals, unlike "Balance_Eng". It is passed through as
            // written.
            RusultValue = ussdManage.sendUssdRequest("MSISDN_ENG", null);

            if ("failed".equals(RusultValue) || "".equals(RusultValue)) {
              resultLab2.setText(lb.getUSSD_CODE_FAILED());
              checkBtn2Eng.setEnabled(true);
              return;
            }
            resultLab2.setText(RusultValue);
            checkBtn2Eng.setEnabled(true);
          }
        });
        MSISDNThread_Eng.start();
      }
    });

    final JButton checkBtn2 = initBut(155, false);
    buttPanel.add(checkBtn2);
    checkBtn2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        resultLab2.setText(lb.getUSSD_CODE_WAITTING());
        checkBtn2.setEnabled(false);
        RusultValue = "";
        MSISDNThread = new Thread(new Runnable() {
          public void run() {
            // Local-language number query, writing to the same `resultLab2` as the English
            // variant.
            RusultValue = ussdManage.sendUssdRequest("MSISDN", null);

            if ("failed".equals(RusultValue) || "".equals(RusultValue)) {
              resultLab2.setText(lb.getUSSD_CODE_FAILED());
              checkBtn2.setEnabled(true);
              return;
            }
            resultLab2.setText(RusultValue);
            checkBtn2.setEnabled(true);
          }
        });
        MSISDNThread.start();
      }
    });

    // The e-services row has a single button, labelled with the generic action name.
    JButton checkBtn3 = initBut(210);
    buttPanel.add(checkBtn3);
    checkBtn3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        // 激活网页充值
        urlThread = new Thread(new Runnable() {
          public void run() {
            OpenUrlLink openUrlLink = new OpenUrlLink();
            try {
              XMLTool tool = new XMLTool("config/data/USSDPluginConfig.xml");
              // The query returns a map keyed by the last path element, so the link is under
              // "URL". A missing entry makes `toString` throw, which the catch below prints.
              Map urlName = tool
                  .quertyNodeTextValueByPath("USSD/Postpaid/item[@name=\"OnlineCharge\"]/URL");
              openUrlLink.showInBrowser(urlName.get("URL").toString());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        urlThread.start();
      }
    });

    final JButton checkBtn4Eng = initBut(260, true);
    buttPanel.add(checkBtn4Eng);
    // Unlike the e-services button, both purchase buttons read the config and open the browser
    // directly on the event thread.
    checkBtn4Eng.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        OpenUrlLink openUrlLink = new OpenUrlLink();
        try {
          XMLTool tool = new XMLTool("config/data/USSDPluginConfig.xml");
          Map urlName = tool
              .quertyNodeTextValueByPath("USSD/Postpaid/item[@name=\"BuyEDGE_Eng\"]/URL");
          openUrlLink.showInBrowser(urlName.get("URL").toString());
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    final JButton checkBtn4 = initBut(300, false);
    buttPanel.add(checkBtn4);
    checkBtn4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        OpenUrlLink openUrlLink = new OpenUrlLink();
        try {
          XMLTool tool = new XMLTool("config/data/USSDPluginConfig.xml");
          Map urlName = tool
              .quertyNodeTextValueByPath("USSD/Postpaid/item[@name=\"BuyEDGE\"]/URL");
          openUrlLink.showInBrowser(urlName.get("URL").toString());
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // 为关闭按钮增加ActionCommand=close
    closeButton.addActionListener(this);
    // Routed through this class's `actionPerformed`, which disposes the dialog on "close".
    closeButton.setActionCommand("close");
    // 为关闭按钮设置Background
    GetButtonBackground.setButtonBackground(closeButton);
    panel.add(closeButton);
    // 将实例化后的对象增加到dialog
    this.add(panel);
    this.add(buttPanel);

    // 取得当前OS的名称
    String name = System.getProperty("os.name").toLowerCase();
    // 如果OS是Windows，设置对话框的宽度为648
    if (name.indexOf("win") >= 0) {
      this.setSize(648, height + panel.getHeight() + 60);
      // 如果OS是Mac OS，设置对话框的宽度为635
    }
    else if (name.indexOf("mac") >= 0) {
      this.setSize(635, height + panel.getHeight() + 60);
      // 如果OS是Linux，设置对话框的宽度为648
    }
    else if (name.indexOf("nix") >= 0 || name.indexOf("nux") >= 0) {
      this.setSize(648, height + panel.getHeight() + 60);
    }
    Tools.showWindowCenter(this);
    // 关闭时释放对话框
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // 设置不可调节大小
    this.setResizable(false);

    addWindowListener(new WindowAdapter() {

      // 当对话框关闭时，停止所有查询线程
      public void windowClosed(WindowEvent e) {
        // 结束USSD会话并重置返回值
        ussdService.finishUssdDialog();
        // Resets the shared static return value when the session ends.
        UssdManage.USSD_RETURN_VALUE = "0";
        // 查询余额的线程的中断
        if (balanceThread != null && balanceThread.isAlive()) {
          balanceThread.interrupt();
        }
        if (balanceThread_Eng != null && balanceThread_Eng.isAlive()) {
          balanceThread_Eng.interrupt();
        }
        // 当对话框关闭时，停止查询号码事件
        if (MSISDNThread != null && MSISDNThread.isAlive()) {
          MSISDNThread.interrupt();
        }
        if (MSISDNThread_Eng != null && MSISDNThread_Eng.isAlive()) {
          MSISDNThread_Eng.interrupt();
        }
        // 当对话框关闭时，停止充值事件
        if (valueThread != null && valueThread.isAlive()) {
          valueThread.interrupt();
        }
        // 当对话框关闭时，停止网页链接事件
        if (urlThread != null && urlThread.isAlive()) {
          urlThread.interrupt();
        }
      }
    });

    // 设置Visible，对话框可见（模态，关闭前不返回）
    this.setVisible(true);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Dispatches on the action commands set here and in the `get*Panel` methods: "close",
    // "updateButton", "MSISDNUpdateButton" and "activeButton".
    if ("close".equals(e.getActionCommand())) {
      this.dispose();
    }
    else if ("updateButton".equals(e.getActionCommand())) {
      queryBalanceThread();
    }
    else if ("MSISDNUpdateButton".equals(e.getActionCommand())) {
      queryMSISDNThread();
    }
    else if ("activeButton".equals(e.getActionCommand())) {
      // The PIN text is read on the event thread and handed to the worker as a final copy. The
      // button is disabled first so it cannot start a second charge.
      final String para = ValuePINPanel.textField.getText();
      ValuePINPanel.activeButton.setEnabled(false);
      GetButtonBackground.setButtonBackground(ValuePINPanel.activeButton);
      valuePINThread(para);
    }
  }

  /**
   * 展示图标所用Icon
   * @param num
   *          y轴坐标
   * @return 本地图标
   */
  private JLabel initPic(int num) {
    JLabel jl = new JLabel();
    // Every row shows the same configured icon, loaded from `path`.
    jl.setIcon(new ImageIcon(path + cb.getImages_PostpaidIcon()));
    jl.setSize(42, 42);
    // `setBounds` overrides the preceding `setSize`, giving a 42 × 42 label at x = 10.
    jl.setBounds(10, num, 42, 42);
    return jl;
  }

  /**
   * 展示文字所用lable
   * @param num
   *          y轴坐标
   * @param text
   *          标签文字
   * @return 文字标签
   */
  private JLabel initText(int num, String text) {
    JLabel jl = new JLabel();
    jl.setText(text);
    jl.setSize(140, 32);
    // The width of 180 from `setBounds` replaces the 140 set just above.
    jl.setBounds(55, num, 180, 32);
    return jl;
  }

  /**
   * 展示文字所用lable（较大区域）
   * @param num
   *          y轴坐标
   * @param text
   *          标签文字
   * @return 文字标签
   */
  private JLabel initText1(int num, String text) {
    JLabel jl = new JLabel();
    jl.setText(text);
    jl.setSize(260, 63);
    jl.setBounds(55, num, 300, 63);
    return jl;
  }

  /**
   * Text-area variant of `labelResult`: read-only, with word wrapping enabled and a height of 32
   * instead of 35.
   */
  private JScrollPane initResult(RTLJTextArea resultLab, int num) {
    JScrollPane scrollPane = new JScrollPane();
    resultLab.setEditable(false);
    resultLab.setOpaque(true);
    resultLab.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));

    scrollPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    // The mac skin uses the dialog's own background instead of the configured panel colour.
    if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
      resultLab.setBackground(this.getBackground());
    }

    resultLab.setBounds(55, num, 435, 32);
    resultLab.setName("QueryBalancePanel");
    resultLab.setWrapStyleWord(true);
    scrollPane.setViewportView(resultLab);
    scrollPane.setBounds(55, num, 435, 32);

    String os = System.getProperty("os.name");
    // The custom scroll bar UIs are installed only when `os.name` is not exactly "Mac OS X",
    // ignoring case.
    if (!os.equalsIgnoreCase("Mac OS X")) {

      JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
      JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
      horizontalScrollBar.setUI(new VScrollBarUI());
      verticalScrollBar.setUI(new HScrollBarUI());
    }
    // Removing the border makes the pane blend into the row background.
    scrollPane.setBorder(null);
    return scrollPane;
  }

  private JScrollPane labelResult(JLabel resultLab, int num) {
    JScrollPane scrollPane = new JScrollPane();
    resultLab.setOpaque(true);
    resultLab.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));

    scrollPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    // Same mac-skin background rule as in `initResult`.
    if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
      resultLab.setBackground(this.getBackground());
    }

    resultLab.setBounds(55, num, 435, 35);
    resultLab.setName("QueryBalancePanel");
    scrollPane.setViewportView(resultLab);
    // The label and its scroll pane share the same 435 × 35 bounds at x = 55.
    scrollPane.setBounds(55, num, 435, 35);

    String os = System.getProperty("os.name");
    if (!os.equalsIgnoreCase("Mac OS X")) {

      JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
      JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
      horizontalScrollBar.setUI(new VScrollBarUI());
      verticalScrollBar.setUI(new HScrollBarUI());
    }
    scrollPane.setBorder(null);
    return scrollPane;
  }

  /**
   * 取得操作按钮
   * @param num
   *          y轴坐标
   * @return 操作按钮
   */
  private JButton initBut(int num) {
    JButton btn = new JButton();
    // Used only for the single e-services button, which has no language variant.
    btn.setText(lb.getUssd_actionButtonName());
    btn.setSize(114, 30);
    btn.setBounds(496, num, 114, 30);
    return btn;
  }

  private JButton initBut(int num, boolean english) {
    JButton btn = new JButton();
    // `true` selects the English caption; `false` selects the local-language caption.
    if (english) {
      btn.setText(lb.getUssd_actionButtonName_1());
    }
    else {
      btn.setText(lb.getUssd_actionButtonName_2());
    }
    btn.setSize(114, 30);
    btn.setBounds(496, num, 114, 30);
    return btn;
  }

  /**
   * <p>
   * Description:loadPanel
   * </p>
   * @param strValue
   *          String
   * @return int
   */
  public int loadPanel(String strValue) {
    // 加载本卡余额界面
    getQueryBalancePanel(strValue);
    // 加载充值界面
    getValuePINPanel(strValue);
    // 加载网页充值界面
    getOnLineValuePINPanel(strValue);
    // 加载本机号码界面
    getQueryMSISDNPanel(strValue);
    // 取得哈希表键集合
    Set set = panelMap.keySet();
    // 定义列表
    List list = new ArrayList();
    // 取得哈希表键集合
    Iterator it = set.iterator();
    // 将集合添加到列表中
    while (it.hasNext()) {
      // The keys are `pos` strings, so the sort below is lexicographic: "1", "10", "2" sorts in
      // that order.
      list.add(it.next());
    }
    // 对列表进行排序
    Collections.sort(list);
    // 依次展示界面
    for (int i = 0; i < list.size(); i++) {
      // This local `panel` shadows the field of the same name, so the bottom close-button panel is
      // not touched.
      JPanel panel = (JPanel) panelMap.get(list.get(i));
      panel.setSize(new Dimension(625, 90));
      // Row i gets y = i × 90 + 11; for example, i = 2 gives y = 191 with a height of 90.
      panel.setBounds(new Rectangle(10, i * panel.getHeight() + 10 + 1, 625, 90));
      panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
      this.add(panel);
      // A separator is added only between rows, at y = i × 90 + 100, and none follows the last
      // row.
      if (i + 1 != list.size()) {
        js = new JSeparator();
        js.setBounds(10, i * panel.getHeight() + 10 + 90, 615, 2);
        js.setBackground(Color.black);
        this.add(js);
      }
    }
    // Returns the total height of the rows; for example, three enabled panels give 270.
    return panelMap.size() * 90;
  }

  /**
   * 加载本卡余额界面
   * @param strValue
   *          入口的型号
   */
  public void getQueryBalancePanel(String strValue) {
    // 查询余额的属性
    String[] attributes = {"name", "value", "pos"};
    // Reads the Balance item's attributes under the given entry. The list must hold at least one
    // match, or `get(0)` throws.
    List list = tool.quertyNodePropertiesValueByPath(
        "/USSD/" + strValue + "/item[@name=\"Balance\"]", attributes);
    // 取得各个属性的值
    Map map = ((Map) list.get(0));
    // Recorded before the check, so `valuePINThread` can tell whether the balance panel is
    // enabled.
    balanceFlag = map.get("value").toString();
    // 根据值，判断时候加载标签
    if ("true".equals(map.get("value").toString())) {
      // The panel is initialized before `queryBalanceThread`, because that method writes to the
      // panel's static `valueText` and `updateButton`.
      QueryBalancePanel queryBalancePanel = new QueryBalancePanel();
      // 初始化标签
      queryBalancePanel.initialize();
      // 查询余额，并刷新
      queryBalanceThread();
      // 为更新标签增加listener
      QueryBalancePanel.updateButton.addActionListener(this);
      QueryBalancePanel.updateButton.setActionCommand("updateButton");
      QueryBalancePanel.updateButton.setEnabled(false);
      // The button background is reapplied after every enable change, so its look follows its
      // state.
      GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
      // 取得界面的排列的位置
      String strPlace = map.get("pos").toString();
      // 取得查询的命令
      Map mapCommand = tool.quertyNodeTextValueByPath("/USSD/" + strValue
          + "/item[@name=\"Balance\"]/command");
      mapCommand.get("command").toString();
      // 将标签放置到哈希表
      panelMap.put(strPlace, queryBalancePanel);
    }
  }

  /**
   * 查询余额线程的创建
   */
  public void queryBalanceThread() {
    // Relies on `QueryBalancePanel` having been initialized, since all of its widgets are static
    // fields.
    QueryBalancePanel.valueText.setText(lb.getUSSD_CODE_WAITTING());
    QueryBalancePanel.updateButton.setEnabled(false);
    GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
    balanceThread = new Thread(new Runnable() {
      public void run() {
        // Always uses the local "Balance" key, whatever the language.
        String result = ussdManage.sendUssdRequest("Balance", null);

        if ("failed".equals(result) || "".equals(result)) {
          QueryBalancePanel.valueText.setText(lb.getUSSD_CODE_FAILED());
          QueryBalancePanel.updateButton.setEnabled(true);
          GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
          return;
        }

        // Unlike the failure branch, success shows the raw reply before re-enabling the refresh
        // button.
        QueryBalancePanel.valueText.setText(result);
        QueryBalancePanel.updateButton.setEnabled(true);
        GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);

      }
    });

    balanceThread.start();

  }

  /**
   * 查询本机号码线程的创建
   */
  public void queryMSISDNThread() {
    QueryMSISDNPanel.valueText.setText(lb.getUSSD_CODE_WAITTING());
    // The update button exists only when the config's `UpdateButton` value is 1, so every access
    // to it is null-checked.
    if (QueryMSISDNPanel.updateButton != null) {
      QueryMSISDNPanel.updateButton.setEnabled(false);
      GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
    }
    MSISDNThread = new Thread(new Runnable() {
      public void run() {

        String result = ussdManage.sendUssdRequest("MSISDN", null);

        // Success and failure share one exit, so the button is re-enabled on either outcome.
        if ("failed".equals(result) || "".equals(result)) {
          QueryMSISDNPanel.valueText.setText(lb.getUSSD_CODE_FAILED());
        }
        else {
          QueryMSISDNPanel.valueText.setText(result);
        }
        if (QueryMSISDNPanel.updateButton != null) {
          QueryMSISDNPanel.updateButton.setEnabled(true);
          GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
        }
      }
    });

    MSISDNThread.start();

  }

  /**
   * 充值、片流量线程的创建
   * @param para
   *          充值码
   */
  public void valuePINThread(final String para) {
    // Disables the PIN input while the charge is pending. The worker re-enables it on every path
    // that runs to completion.
    valuePINLabel.setText(lb.getUSSD_CODE_WAITTING());
    ValuePINPanel.textField.setEnabled(false);
    valueThread = new Thread(new Runnable() {
      public void run() {
        // Sends the "Charge" request with the entered PIN as its parameter.
        String result = ussdManage.sendUssdRequest("Charge", para);
        // A reply equal to the menu-content or timeout text is shown as is, and the method ends
        // with no popup and no balance refresh.
        if (result.equals(CustomizeInit.getLanguageBean().getUssd_Memu_One_Content())
            || result.equals(CustomizeInit.getLanguageBean().getUSSD_Code_Time_Out())
            || result.equals(CustomizeInit.getLanguageBean().getUssd_Memu_One_Content())) {
          ValuePINPanel.textField.setEnabled(true);
          ValuePINPanel.activeButton.setEnabled(true);
          GetButtonBackground.setButtonBackground(ValuePINPanel.activeButton);
          valuePINLabel.setText(result);
          return;
        }
        ValuePINPanel.textField.setEnabled(true);
        ValuePINPanel.activeButton.setEnabled(true);
        GetButtonBackground.setButtonBackground(ValuePINPanel.activeButton);
        // 信息提示模式
        if (iStyle == 0) {
          valuePINLabel.setText(result);
          // 消息窗口提示模式
        }
        else if (iStyle == 1) {
          valuePINLabel.setText("");
          PinPrompt.showConfirmDialog(null, result, "", 0);
        }
        // 如果成功查询后，是否需要刷新本卡余额
        if ("true".equals(balanceFlag.toLowerCase())) {
          queryBalanceThread();
        }
      }
    });

    valueThread.start();

  }

  /**
   * 加载充值界面
   * @param strValue
   *          入口的型号
   */
  public void getValuePINPanel(String strValue) {
    // 充值的属性
    String[] attributes = {"name", "value", "pos"};
    // Reads the Charge item's attributes, again taking the first match.
    List list = tool.quertyNodePropertiesValueByPath("/USSD/" + strValue + "/item[@name=\"Charge\"]",
        attributes);
    // 取得各个属性的值
    Map map = ((Map) list.get(0));
    // 根据值，判断时候加载标签
    if ("true".equals(map.get("value").toString())) {
      // 取得界面的排列的位置
      String strPlace = map.get("pos").toString();
      // 取得输入模式
      Map mapStyle = tool.quertyNodeTextValueByPath("/USSD/" + strValue
          + "/item[@name=\"Charge\"]/ReturnStyle");
      // `ReturnStyle` must be an integer, or `parseInt` throws; its value decides how
      // `valuePINThread` reports results.
      iStyle = Integer.parseInt(mapStyle.get("ReturnStyle").toString());
      // 取得充值码的长度
      Map mapLength = tool.quertyNodeTextValueByPath("/USSD/" + strValue
          + "/item[@name=\"Charge\"]/length");
      // `length` and `minlenth` (the tag is spelled this way in the config) give the maximum and
      // minimum PIN digit counts passed to `init`.
      int iLength = Integer.parseInt(mapLength.get("length").toString());
      // 取得充值码最小位数
      mapLength = tool.quertyNodeTextValueByPath("/USSD/" + strValue
          + "/item[@name=\"Charge\"]/minlenth");
      int minlenth = Integer.parseInt(mapLength.get("minlenth").toString());
      ValuePINPanel valuePINPanel = new ValuePINPanel();
      // 初始化充值界面，参数：充值码输入位数，充值码最小位数
      valuePINPanel.init(iLength, minlenth);
      // 为激活按钮增加listener
      ValuePINPanel.activeButton.addActionListener(this);
      // Routes the activate button to `actionPerformed`, which reads the PIN and starts
      // `valuePINThread`.
      ValuePINPanel.activeButton.setActionCommand("activeButton");
      // 将标签放置到哈希表
      panelMap.put(strPlace, valuePINPanel);
    }
  }

  /**
   * 加载网页充值界面
   * @param strValue
   *          入口的型号
   */
  public void getOnLineValuePINPanel(String strValue) {
    // 网页充值的属性
    String[] attributes = {"name", "value", "pos"};
    List list = tool.quertyNodePropertiesValueByPath("/USSD/" + strValue
        + "/item[@name=\"OnlineCharge\"]", attributes);
    // 取得各个属性的值
    Map map = ((Map) list.get(0));
    // 根据值，判断时候加载标签
    if ("true".equals(map.get("value").toString())) {
      // 取得界面的排列的位置
      String strPlace = map.get("pos").toString();
      // 取得URL的值
      Map mapURL = tool.quertyNodeTextValueByPath("/USSD/" + strValue
          + "/item[@name=\"OnlineCharge\"]/URL");
      // The link is handed to the online-charge panel as given. If the `URL` entry is absent, this
      // is null.
      String strURL = (String) mapURL.get("URL");
      OnLineValuePINPanel onLineValuePINPanel = new OnLineValuePINPanel();
      // 初始化网页充值界面，参数：网页链接位置
      onLineValuePINPanel.init(strURL);
      // 将标签放置到哈希表
      panelMap.put(strPlace, onLineValuePINPanel);
    }
  }

  /**
   * 加载本机号界面
   * @param strValue
   *          入口的型号
   */
  public void getQueryMSISDNPanel(String strValue) {
    // 查询本机号码的属性
    String[] attributes = {"name", "value", "pos"};
    List list = tool.quertyNodePropertiesValueByPath("/USSD/" + strValue
        + "/item[@name=\"MSISDN\"]", attributes);
    // 取得各个属性的值
    Map map = ((Map) list.get(0));
    // 根据值，判断时候加载标签
    MSISDNFlag = map.get("value").toString();
    if ("true".equals(map.get("value").toString())) {
      // 取得界面的排列的位置
      String strPlace = map.get("pos").toString();
      // 取得新增更新按钮的值
      Map mapUpdateButton = tool.quertyNodeTextValueByPath("/USSD/" + strValue
          + "/item[@name=\"MSISDN\"]/UpdateButton");
      // A value of 1 makes the panel create an update button, which is wired up below. Any other
      // value builds the panel without one.
      int iUpdateButton = Integer.parseInt(mapUpdateButton.get("UpdateButton").toString());
      QueryMSISDNPanel queryMSISDNPanel = new QueryMSISDNPanel();
      // 初始化本机号码界面，参数：是否显示更新按钮
      queryMSISDNPanel.init(iUpdateButton);
      if (iUpdateButton == 1) {
        // 为更新标签增加listener
        QueryMSISDNPanel.updateButton.addActionListener(this);
        QueryMSISDNPanel.updateButton.setActionCommand("MSISDNUpdateButton");
        // The button starts disabled; `queryMSISDNThread` re-enables it when its reply arrives.
        QueryMSISDNPanel.updateButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
      }
      // 查询本机号码
      queryMSISDNThread();

      // 将标签放置到哈希表
      panelMap.put(strPlace, queryMSISDNPanel);
    }
  }
}
