/*
 * Shows an HTML page in a non-editable JEditorPane inside a scroll pane that fills the panel,
 * offset by left and top insets read from Tools.getDialupUIHtmL. The constructor loads the page
 * from a URL string and records load failures for getExecption. refresh later reloads a page on a
 * background thread, building a file URL under the class path for non-http paths. Clicked links
 * are handled by Hyperactive, which loads them into the same pane and falls back to the last
 * successfully opened link on any error. TimerOut and Hyperactive share the count field.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * 显示HTML页面类.
 */
public class HtmlPanel extends RTLJPanel
{
    /**
     * LOG
     */
    private static LogConfig log = Log.getLog(XMLTool.class);

    /**
     * HTML 文本路径.
     */
    private String filePath = "";

    /**
     * HTML文本显示.
     */
    private JEditorPane html = null;

    /**
     * 页面加载是否出错.
     */
    private boolean isException = false;

    /**
     * 滚动区域.
     */
    public static JScrollPane scroller = null;

    /**
     * 是否更换语言.
     */
    private boolean isChangeLanguage = false;

    /**
     * 是否更换拨号状态.
     */
    private boolean isChangDialStatus = false;

    /**
     * 更换URL.
     */
    private URL fileRefreshUrl = null;

    /**
     * 链接打开超时计数.
     */
    private int count = 0;

    /**
     * 上一次打开的页面地址.
     */
    private URL oldUrl = null;

    /**
     * Read from the frame when each panel is created; if it exists, its background is copied so
     * the page area matches the content panel.
     */
    JPanel conContentPanel = AppFrame.getInstance().conContentPanel;

    /**
     * 
     * Creates a new HtmlPanel object.
     * 
     * @param htmlFileName
     *            String
     */
    public HtmlPanel(String htmlFileName)
    {

        // 设置背景色
        if (conContentPanel != null)
        {
            setBackground(conContentPanel.getBackground());
        }

        try
        {
            URL url = null;
            String path = null;


            try
            {

                path = htmlFileName;
                // The name must be a complete URL string. If it cannot be parsed, the failure is
                // logged, no pane or scroller is added, and isException stays false.
                url = new URL(path);

            } catch (Exception e)
            { // Handle bad URL.
                Tools.logToControl("err", "Failed to open: " + path);
                url = null;

            }

            if (url != null)
            {

                // The page is loaded while the pane is constructed; an IOException here sets
                // isException and leaves the panel empty.
                html = new JEditorPane(url);
                html.setContentType("text/html");
                html.setEditable(false);

                html.addHyperlinkListener(new Hyperactive());

                // Static, so each new HtmlPanel replaces the scroller that earlier panels exposed
                // through the class.
                scroller = new RTLJScrollPane();
                JViewport vp = scroller.getViewport();
                vp.add(html);

                // 设置滚动条自定义样式
                if (!System.getProperty("os.name")
                        .equalsIgnoreCase("Mac OS X")
                        && !SkinCustomVariable.skin_type
                                .equalsIgnoreCase("skin_custom_enable"))
                {
                    // Custom scroll bar painters are applied only when the system is not Mac OS X
                    // and the custom skin is not active.
                    JScrollBar bar3 = scroller.getHorizontalScrollBar();
                    JScrollBar bar4 = scroller.getVerticalScrollBar();
                    bar3.setUI(new VScrollBarUI());
                    bar4.setUI(new HScrollBarUI());
                }

                GridBagLayout gridbag = new GridBagLayout();
                setLayout(gridbag);

                int x = 0;
                int y = 0;
                HashMap htmlMap = Tools.getDialupUIHtmL();
                // htmlX and htmlY become the left and top insets, and an empty value leaves 0; for
                // example, htmlX "10" with htmlY "" gives Insets(0, 10, 0, 0).
                String tempStrX = htmlMap.get("htmlX").toString();

                if ((tempStrX != null) && (!tempStrX.equals("")))
                {
                    x = Integer.parseInt(tempStrX);
                }

                String tempStrY = htmlMap.get("htmlY").toString();

                if ((tempStrY != null) && (!tempStrY.equals("")))
                {
                    y = Integer.parseInt(tempStrY);
                }

                // One cell with weights of 1.0 and BOTH fill, so the scroller takes all of the
                // panel's space apart from the insets.
                GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0,
                        1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(y, x, 0, 0), 0, 0);

                gridbag.setConstraints(scroller, c);
                add(scroller);
                isException = false;
            }
        } catch (MalformedURLException e)
        {
            Tools.logToControl("err", "Malformed URL: " + e);
            isException = true;
        } catch (IOException e)
        {
            Tools.logToControl("err", "IOException: " + e);
            isException = true;
        }

    }

    /**
     * 获取文本是否有错误.
     * 
     * @return boolean isException
     */
    public boolean getExecption()
    {
        // True only if the constructor hit a malformed URL or an IOException while loading.
        return isException;
    }

    /**
     * 重新刷新HTML文本显示.
     * 
     * @param changeLanguage
     *            是否更换语言
     * @param changDialStatus
     *            是否更换拨号状态
     * @param path
     *            路径
     */
    public void refresh(final boolean changeLanguage,
            final boolean changDialStatus, final String path)
    {
        // The background thread reads these fields when it runs rather than the arguments, so a
        // later refresh call can change what an earlier, not-yet-run thread loads.
        isChangeLanguage = changeLanguage;
        isChangDialStatus = changDialStatus;
        filePath = path;

        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The URL is rebuilt when either flag is set. Otherwise the URL from the
                    // previous call is reloaded, and it is null before any such call.
                    if (isChangeLanguage || isChangDialStatus)
                    {
                        if (filePath.startsWith("http"))
                        {
                            fileRefreshUrl = new URL(filePath);
                        }
                        else
                        {
                            String pathStr = XMLTool.getClassPath();
                            String filePathUrl = "file:///" + pathStr + "/"
                                    + filePath;

                            fileRefreshUrl = new URL(filePathUrl);
                        }
                    }

                    // Any failure here, including the pane being absent when the constructor did
                    // not create one, is caught and dropped without logging.
                    html.setPage(fileRefreshUrl);
                    html.revalidate();
                } catch (Exception e)
                {
                }

            }
        });

        thread.start();

        // This revalidation runs on the calling thread right after the loader starts and does not
        // wait for the page to load.
        this.revalidate();
    }

    /**
     * Reacts only to activated links: frame links are passed to the HTMLDocument, and other links
     * load into the same pane.
     */
    class Hyperactive implements HyperlinkListener
    {

        /**
         * True until the first non-frame link has been handled, whether it loaded or failed; the
         * count check below applies only while it is true.
         */
        boolean flag = true;

        public void hyperlinkUpdate(HyperlinkEvent e)
        {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            {
                JEditorPane pane = (JEditorPane)e.getSource();

                if (e instanceof HTMLFrameHyperlinkEvent)
                {
                    HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)e;
                    HTMLDocument doc = (HTMLDocument)pane.getDocument();
                    doc.processHTMLFrameHyperlinkEvent(evt);
                }
                else
                {

                    try
                    {

                        // Each non-frame link starts a new Timer that runs TimerOut once after 500
                        // ms and raises the shared count.
                        Timer timer = new Timer();

                        timer.schedule(new TimerOut(), 500);

                        // While flag is still true, a count above 3 is turned into an
                        // OutOfMemoryError, so the error branch below reloads the previous page
                        // instead of the link.
                        if (flag && (count > 3))
                        {
                            throw new OutOfMemoryError();
                        }

                        pane.setPage(e.getURL());
                        // oldUrl changes only after the new page has loaded, so each error branch
                        // returns to the last link that opened.
                        oldUrl = e.getURL();
                        flag = false;
                    } catch (ConnectException conexe)
                    {
                        // Every catch branch takes the same steps: it clears flag, resets count to
                        // 0, reloads oldUrl and logs which kind of failure occurred.
                        flag = false;
                        count = 0;

                        try
                        {
                            pane.setPage(oldUrl);
                        } catch (IOException ex)
                        {
                            ex.printStackTrace();
                        }
                        log.info("Error Time out:ConnectException");

                    } catch (OutOfMemoryError error)
                    {
                        flag = false;
                        count = 0;

                        try
                        {
                            pane.setPage(oldUrl);
                        } catch (IOException e1)
                        {
                            e1.printStackTrace();
                        }
                        log.info("Error Time out:OutOfMemoryError");
                    } catch (IOException ee)
                    {
                        flag = false;
                        count = 0;

                        try
                        {
                            pane.setPage(oldUrl);
                        } catch (IOException e1)
                        {
                            e1.printStackTrace();
                        }
                        log.info("Error Time out:IOException");
                    } catch (Exception ex)
                    {
                        flag = false;
                        count = 0;

                        try
                        {
                            pane.setPage(oldUrl);
                        } catch (IOException e1)
                        {
                            e1.printStackTrace();
                        }
                        log.info("Error Time out:Exception");
                    } catch (Throwable t)
                    {
                        flag = false;
                        count = 0;

                        try
                        {
                            pane.setPage(oldUrl);
                        } catch (IOException e1)
                        {
                            e1.printStackTrace();
                        }
                        t.printStackTrace();
                        log.info("Error Time out:Throwable");
                    }
                }
            }
        }

    }

    /**
     * Runs on its Timer's own thread and pushes count up to 100; from 0 it loops 100 times, and at
     * 100 or more it leaves the value unchanged.
     */
    class TimerOut extends TimerTask
    {

        public void run()
        {

            while (count < 100)
            {
                count++;
            }
        }
    }
}
