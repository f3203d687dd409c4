/*
 * A modal, undecorated dialog that asks the user to activate a USSD service and then shows the
 * outcome in the same window. The constructor loads background images from the config/images
 * directory, builds the prompt and a blank result panel, and calls updateContent, which puts one
 * of them in the content pane according to isResultPanel. The prompt's first button either shows a
 * result at once when MutiDeviceService.curServer is null, or starts a worker thread that runs
 * SendUssdNumberThread, records success in USSDConfig.xml and passes the result to
 * showResultLater, which switches panels on the Swing event thread. Each panel carries a header
 * from getHeadPanel whose close button disposes the dialog and which moves the window when
 * dragged.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.OvalPanel;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.ButtonCustomize;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.mainui.ButtonControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class ActivateUssdDialog extends JDialog implements ActionListener, MouseMotionListener,MouseListener
{
    private static final long serialVersionUID = 1L;
    private static final int width = 350;
    private static final int height = 220;
    /**
     * Point inside the header where the mouse was last pressed, set by mousePressed and read by
     * mouseDragged to keep the dialog moving with the cursor.
     */
    private Point mousePressPoint; 

    /**
     * Customisation and language settings are read once when the dialog is created; all image
     * names, colours and texts below come from these two beans.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LanguageBean lb= CustomizeInit.getLanguageBean();
    private JFrame frame = null;
    private LogConfig log=Log.getLog(ActivateUssdDialog.class);
    
    /**
     * Directory of the dialog images, built in the constructor with forward slashes only, so that
     * appending "VIPCustom/" and a file name yields a usable path on every platform.
     */
    private String path = "";

    private JButton closeBtn = null;
    private JPanel headPanel = null;
  
    private JPanel panel = null;
    private JPanel resultPanel = null;
    
    private boolean isResultPanel = false; // 构造最后一页时判断panel
    
    static XMLTool ussdXml = null;// 用来记录Activate_ussd值
    
    //添加背景
    private Image imgBackground = null;

    private Image imgUssdResult = null;
    
    public ActivateUssdDialog(JFrame frame, String productName, int productType)
    {
        super(frame);
        
       try
       {
           // The two replacements turn any "\/" pair and any remaining backslash into "/", e.g.
           // "C:\app\/config/images/" becomes "C:/app/config/images/".
           path = XMLTool.getClassPath() + "/" + "config/images/";
           path = TextUtil.replaceStr1(path, "\\/", "/");
           path = TextUtil.replaceStr1(path, "\\", "/");
           Tools.changeDialogAppearance(this);
           this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
           this.frame = frame;
           this.setModal(true); // 设置为模式

           //去掉标题栏
           this.setUndecorated(true);

           // The dialog is 350 x 200 pixels (height 220 minus 20); the header's close button is
           // placed from this width, so the size must be set before any panel is built.
           this.setSize(new Dimension(width, height - 20));

           // Centring runs after setSize so that it uses the final size of the dialog.
           Tools.showWindowCenter(this);

           this.setResizable(false);
           
           imgBackground = new ImageIcon(path + "VIPCustom/" + cb.getActivate_ussd_background()).getImage();
           
           imgUssdResult = new ImageIcon(path + "VIPCustom/"+ cb.getUssd_result()).getImage();

           panel = createPanel(lb.getUssd_activate_title(), lb.getUssd_activate_contents());
           
           // Blank result panel so that resultPanel is never null; it is replaced with real text
           // before isResultPanel is set to true.
           resultPanel = createResultPanel("", "", false);

           // Any exception during construction is only printed, so the dialog may open with an
           // empty content pane.
           this.updateContent();
       }
       catch(Exception e)
       {
           e.printStackTrace();
       }

    }

    /**
     * Swaps the content pane to the prompt or to the result panel. The prompt is rebuilt on every
     * call, so coming back from the result page brings fresh, enabled buttons and a new isRunning
     * flag instead of the ones disabled by the last click. validate re-lays out the pane after the
     * swap.
     */
    void updateContent()
    {
 
          if (!isResultPanel)
          {
              this.getContentPane().removeAll();

              panel = createPanel(lb.getUssd_activate_title(), lb.getUssd_activate_contents());
              
              this.getContentPane().add(panel,"Center");
          }
          else
          {
              this.getContentPane().removeAll();
              this.getContentPane().add(resultPanel,"Center");
              
          }
          this.validate();
    }

    /**
     * Called from the worker thread; invokeLater moves the panel build and swap onto the Swing
     * event thread, where components may be changed.
     */
    private void showResultLater(final String result, final boolean isSucceed)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                resultPanel = createResultPanel("", result, isSucceed);
                isResultPanel = true;
                updateContent();
            }
        });
    }

    /**
     * Builds the prompt page: the header on top and, below it, a transparent bordered panel with
     * the title, the HTML-wrapped contents and two buttons. The first button starts activation and
     * the second disposes the dialog. The background image is painted stretched to the whole
     * panel.
     */
    JPanel createPanel(String title, String contents)
    {
        JPanel contentPanel = new JPanel(new BorderLayout())
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void paintComponent(Graphics g)
            {
                try
                {

                    g.drawImage(imgBackground, 0, 0, this.getWidth(), this.getHeight(), null);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

        };
       
        try
        {

            // Null layout, so the title, contents and button row are placed only by their
            // setBounds values inside the 350-pixel-wide dialog.
            JPanel p = new JPanel(null);
   
            p.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialog_title_color()), 1));
            p.setOpaque(false);
            
            JLabel jlTitle = new JLabel(title);
            // Wrapping the text in html lets the label break long texts over several lines within
            // its 300 x 80 bounds.
            JLabel jlContents = new JLabel("<html><body>" + contents + "</body></html>",JLabel.CENTER);
            final JPanel jpBtns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));

            // 段落标题
            jlTitle.setFont(new Font(null, Font.BOLD, 14));
            jlTitle.setBounds(20, 15, 320, 20);

            // 段落内容
            jlContents.setFont(new Font(null, Font.PLAIN, 13));
            jlContents.setVerticalAlignment(SwingConstants.TOP);
            jlContents.setBounds(30, 40, 300, 80);

            // 说明按钮
            jpBtns.setOpaque(false);
            final ButtonCustomize button1 = new ButtonCustomize(lb.getUssd_activate_button1());
            // Except on Mac OS X, the first button gets 16 extra pixels of right margin inside its
            // fixed 176 x 23 size.
            if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) 
            {
                 button1.setMargin(new Insets(2,2,2,16));
            }
            button1.setPreferredSize(new Dimension(176,23));
            button1.setMinimumSize(new Dimension(176,23));
            button1.setMaximumSize(new Dimension(176,23));
            
            final ButtonCustomize button2 = new ButtonCustomize(lb.getUssd_activate_button2());
            button2.setPreferredSize(new Dimension(105,23));
            button2.setMinimumSize(new Dimension(105,23));
            button2.setMaximumSize(new Dimension(105,23));
            final ActivateUssdDialog d = this;
            button2.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    d.dispose();
                }

            });
            
            // Sets the shared static tree node name each time this page is built.
            USSDStaticVariable.treeNodeName=lb.getUssd_First_Tree_Node1();
            button1.addActionListener(new ActionListener(){
                // Per-listener flag that keeps a second click from starting another worker while
                // one is still running; it is reset when the worker ends, even on an exception.
                boolean isRunning = false;
                public void actionPerformed(ActionEvent e)
                {
                    // Both buttons are disabled at once so the user can neither start a second
                    // activation nor close the prompt while a request is under way; they come back
                    // only when updateContent rebuilds the prompt.
                    button1.setEnabled(false);
                    button2.setEnabled(false);
                    
                    button2.setFocusable(false);
                    try
                    {
                        // With no current device server, nothing is sent: a failure page with the
                        // menu-one text is shown straight away, which is allowed here because
                        // actionPerformed already runs on the event thread.
                        if (MutiDeviceService.curServer == null)
                        {
                            resultPanel = createResultPanel("", lb.getUssd_Memu_One_Content(), false);
                            isResultPanel = true;
                            d.updateContent();
                            return ;
                        }
                        
                        // 激活
                        if (isRunning == false)
                        {
                            isRunning = true;
                            Thread thread = new Thread(new Runnable()
                            {

                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        // The request runs in a one-thread pool and f.get blocks
                                        // only this worker thread, not the event thread; shutdown
                                        // right after submit lets the pool's thread end once the
                                        // single task is done.
                                        ExecutorService service  = Executors.newFixedThreadPool(1); 
                                        SendUssdNumberThread sendThread = new SendUssdNumberThread();
                                        
                                        Future f = service.submit(sendThread);
                                        service.shutdown();
                                        // If the task throws or returns null, the catch below only
                                        // resets isRunning and prints the error, so no result page
                                        // is shown.
                                        String result = f.get().toString();
                                        
                                        // A result is treated as success when it contains "OK"
                                        // anywhere; only then is Ussd_Activate in USSDConfig.xml
                                        // set to "0" and saved before the success page is shown.
                                        if(TextUtil.checkContainStr(result, "OK"))
                                        {
                                            XMLTool.setImportExport(false);
                                            ussdXml = new XMLTool("config/data/USSDConfig.xml");
                                            ussdXml.setNodeValue("ussd/Ussd_Activate", "0");
                                            ussdXml.saveFile();
                                            showResultLater(result, true);
                                        }
                                        else
                                        {
                                            showResultLater(result, false);
                                        }
                                        
                                        isRunning = false;
                                    }
                                    catch(Exception e)
                                    {
                                        isRunning = false;
                                        e.printStackTrace();
                                    }
                                    
                                }
                            });
                            thread.start();
                        }
                    
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
                  
            jpBtns.add(button1);
            jpBtns.add(button2);     
            jpBtns.setBounds(20, 130, 320, 30);

            // 组装内容
            p.add(jlTitle);
            p.add(jlContents);
            p.add(jpBtns);

            contentPanel.add(getHeadPanel(),BorderLayout.NORTH);
            contentPanel.add(p, BorderLayout.CENTER);

            // Each build adds another windowClosing listener; its body is empty, so closing the
            // window takes no extra step here.
            this.addWindowListener(new WindowAdapter(){
                @Override
                public void windowClosing(WindowEvent event)
                {

                }

            });
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return contentPanel;
    }

    /**
     * Builds the result page: the header, a title, the result text framed on the result image, and
     * two buttons. The first button clears isResultPanel and returns to a freshly built prompt;
     * the second disposes the dialog and reads the fourth button text on success and the second
     * otherwise.
     */
    JPanel createResultPanel(String title, String contents ,boolean isSucceed)
    {
        JPanel contentPanel = new JPanel(new BorderLayout())
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void paintComponent(Graphics g)
            {
                try
                {

                    g.drawImage(imgBackground, 0, 0, this.getWidth(), this.getHeight(), null);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

        };
        try
        {

            // 内容
            JPanel p = new JPanel(new BorderLayout(10, 20));

            p.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDialog_title_color()), 1));

            p.setOpaque(false);

            JLabel jlTitle = new JLabel(title);
            
            JPanel unvisiblePanel = new JPanel(new BorderLayout());
            unvisiblePanel.setOpaque(false);
            
            JPanel ussdResult = new JPanel(){

                @Override
                protected void paintComponent(Graphics g)
                {
                    try
                    {
                        g.drawImage(imgUssdResult, 0, 0, this.getWidth(), this.getHeight(), null);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
               
                
            };  
            ussdResult.setBorder(BorderFactory.createLineBorder(new Color(230,230,230),1));
            ussdResult.setLayout(new GridBagLayout()); 
            
            JLabel jlContents = new JLabel("<html><body>" + contents + "</body></html>",JLabel.CENTER);
            final JPanel jpBtns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 20));

            // 段落标题
            jlTitle.setFont(new Font(null, Font.BOLD, 14));
            jlTitle.setBounds(20, 15, 330, 20);

            // 段落内容
            jlContents.setFont(new Font(null, Font.PLAIN, 13));
            jlContents.setVerticalAlignment(SwingConstants.TOP);
            jlContents.setHorizontalAlignment(SwingConstants.LEFT);
            jlContents.setBounds(30, 40, 320, 80);
            
            // Weights of 1.0 with BOTH fill let the label take the whole result box minus 10-pixel
            // insets on every side, anchored to the west.
            GridBagConstraints c
            = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.BOTH,
                                     new Insets(10, 10, 10, 10), 1, 1);
            ussdResult.add(jlContents,c);
            
            // Placing the box at NORTH keeps it at its preferred height instead of stretching it
            // over the centre area.
            unvisiblePanel.add(ussdResult,BorderLayout.NORTH);
            
            // 说明按钮
            jpBtns.setOpaque(false);
            final ButtonCustomize button1 = new ButtonCustomize(lb.getUssd_activate_button3());
            final ButtonCustomize button2 = new ButtonCustomize();
            
            if (isSucceed)
            {
                button2.setText(lb.getUssd_activate_button4());
            }
            else
            {
                button2.setText(lb.getUssd_activate_button2());
            }
            
            button1.setPreferredSize(new Dimension(100,25));
            button2.setPreferredSize(new Dimension(100,25));
            final ActivateUssdDialog d = this;
            button2.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    d.dispose();
                }

            });
            
            USSDStaticVariable.treeNodeName=lb.getUssd_First_Tree_Node1();
            
            button1.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e)
                {
                    isResultPanel=false;
                    d.updateContent();
                    return;
                    
                }
                
            });
            
            jpBtns.add(button1);
            jpBtns.add(button2);     
            jpBtns.setBounds(20, 130, 320, 30);

            p.add(jlTitle,BorderLayout.NORTH);
            p.add(unvisiblePanel,BorderLayout.CENTER);
            p.add(jpBtns,BorderLayout.SOUTH);
            // The empty labels fill the west and east areas so that, with the 10-pixel horizontal
            // gap, the result box keeps a margin on both sides.
            p.add(new JLabel(),BorderLayout.WEST);
            p.add(new JLabel(),BorderLayout.EAST);

            contentPanel.add(getHeadPanel(),BorderLayout.NORTH);
            contentPanel.add(p, BorderLayout.CENTER);

            this.addWindowListener(new WindowAdapter(){
                @Override
                public void windowClosing(WindowEvent event)
                {

                }

            });
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return contentPanel;
    }

    /**
     * Returns a new 24-pixel-high header on every call. Its close button is stored in closeBtn, so
     * the field always refers to the most recent header. The dialog listens to the header's mouse
     * events so that dragging it moves the window.
     */
    public OvalPanel getHeadPanel()
    {
        OvalPanel headPanel = new OvalPanel();
        
        headPanel.setPreferredSize(new Dimension(0, 24));
        headPanel.addMouseListener(this);
        headPanel.addMouseMotionListener(this);
        headPanel.setLayout(null);

        closeBtn = new ButtonControl();
        // The close button's x comes from the dialog's current width: 350 - 18 = 332, leaving one
        // pixel to the right of the 17-pixel button.
        closeBtn.setBounds(this.getWidth() - 18, 4, 17, 17);
        closeBtn.addActionListener(this);

        JLabel jlTitle = new JLabel(lb.getSystem_Name());
        jlTitle.setBounds(5, 5, 180, 16);
        
        jlTitle.setForeground(Color.WHITE);

        headPanel.add(closeBtn);
        headPanel.add(jlTitle);
        
        return headPanel;
    }
    /**
     * Registered on the header's close button, which therefore disposes the dialog the same way
     * the other close buttons do.
     */
    public void actionPerformed(final ActionEvent event){
      this.dispose();
    }
    public void mouseClicked(MouseEvent arg0){
      
    }
    public void mouseEntered(MouseEvent arg0)
    {
    }
    public void mouseExited(MouseEvent arg0)
    {
    }
    /**
     * The point is relative to the header, and the header moves with the dialog, so it stays the
     * same anchor for the whole drag.
     */
    public void mousePressed(MouseEvent e){
        mousePressPoint = e.getPoint();//鼠标按下的点  
    }
    
    public void mouseReleased(MouseEvent arg0){
    } 
    @Override
    public void mouseDragged(MouseEvent e){//鼠标拖动后框的位置
        Point oldLoc = this.getLocation();// 获取框的位置坐标
        // The dialog moves by the cursor's offset from the press point: pressed at (50, 10) and
        // dragged to (60, 15), it moves 10 right and 5 down.
        this.setLocation(oldLoc.x + e.getX() - mousePressPoint.x, oldLoc.y + e.getY() - mousePressPoint.y);//拖动后框的位置  
    }  
    @Override
    public void mouseMoved(MouseEvent e){
    }

}
