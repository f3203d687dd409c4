/*
 * Shows an HTML page from a URL in a read-only JEditorPane inside a scroll pane and follows links
 * clicked in it. The constructor loads the first page and records a load failure in a flag read
 * through getExecption. refresh reloads on a new thread and rebuilds the URL only when one of its
 * flags is set. Link clicks go through Hyperactive, which shares count with TimerOut: each click
 * schedules a TimerOut that raises count to 100 after 500 ms, and Hyperactive compares count with
 * 3.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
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

public class HtmlPanel extends JPanel {
	
	/**
	 * Logger for the link errors caught in Hyperactive.
	 */
	private static LogConfig log = Log.getLog(XMLTool.class);
	
	/**
	 * Path from the last refresh call, either starting with "http" or relative to the class path.
	 */
	private String filePath = "";
	
	private JEditorPane html = null;	

	/**
	 * True only when the constructor's page load threw an IOException.
	 */
	private boolean isException = false;
	
	private boolean isChangeLanguage = false;
	
	private boolean isChangDialStatus = false;
	
	/**
	 * URL loaded by refresh; kept between calls so a refresh with both flags false loads it again.
	 */
	private URL fileRefreshUrl = null;
	
	/**
	 * Raised to 100 by each TimerOut run and reset to 0 whenever a link load fails.
	 */
	private int count = 0;
	
	/**
	 * Last link URL whose load returned normally; reloaded when a later link fails, and null
	 * before any such load.
	 */
	private URL oldUrl = null;

	public HtmlPanel(String htmlFileName) {
		URL url = null;
		String path = null;

		try {
			try{
				path = htmlFileName;
				// A string with no known protocol throws here and is caught, so url stays null,
				// nothing is added to the panel and isException stays false.
				url = new URL(path);
			} catch (Exception e) {
				System.err.println("Failed to open: " + path);
				url = null;
			}
			if (url != null) {
				// Reads the page now; an IOException goes to the outer catch, which sets
				// isException and leaves the panel empty.
				html = new JEditorPane(url);
				html.setContentType("text/html");
				html.setEditable(false);
				html.addHyperlinkListener(new Hyperactive());

				JScrollPane scroller = new JScrollPane();
				JViewport vp = scroller.getViewport();
				
				// The custom scroll bar UIs are set on every system except Mac OS X.
				if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){									
					JScrollBar bar3 = scroller.getHorizontalScrollBar();			
					JScrollBar bar4 = scroller.getVerticalScrollBar();			
					bar3.setUI(new VScrollBarUI());
					bar4.setUI(new HScrollBarUI());
				}				

				vp.add(html);
				setLayout(new BorderLayout()); 
				add(scroller, BorderLayout.CENTER);
				isException = false;
			}
		} catch (MalformedURLException e) {
			System.out.println("Malformed URL: " + e);
			isException=true;
		} catch (IOException e) {
			System.out.println("IOException: " + e);
			isException=true;
		} 
	}

	public boolean getExecption() {
		return isException;
	}
	
	/*
	 *Reloads the page in a background thread; when the language or the dial status changed,
	 *the URL is rebuilt from path (an http URL or a file under the class path)
	 */
	public void refresh(boolean changeLanguage, boolean changDialStatus,String path){
		
		isChangeLanguage = changeLanguage;				//whether to change language
		
		isChangDialStatus = changDialStatus;			//whether to change dial check box or not
		
		filePath = path;				
		
		// The load runs on its own thread so the caller does not wait on it; the revalidate below
		// runs at once and may come before the page is loaded.
		Thread thread = new Thread(new Runnable(){
			public void run() {
				try {
					// The URL is rebuilt when either flag is set. Otherwise the URL built by an
					// earlier call is loaded again.
					if(isChangeLanguage || isChangDialStatus) {
						if(filePath.startsWith("http")) {
							fileRefreshUrl = new URL(filePath);
						} else {
							String pathStr = XMLTool.getClassPath();
							String pathFileUrl = "file:///" + pathStr + "/" + filePath;
							fileRefreshUrl = new URL(pathFileUrl);
						}
					}
					html.setPage(fileRefreshUrl);		//load the page into the JEditorPane
					html.revalidate();
				} catch (Exception e) {
					
				}
			}
		});
		thread.start();
		revalidate();
	}

	class Hyperactive implements HyperlinkListener {
		boolean flag=true;
		public void hyperlinkUpdate(HyperlinkEvent e) {
			
			// Only clicks act; hover enter and exit events are ignored.
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				
				JEditorPane pane = (JEditorPane) e.getSource();
					if (e instanceof HTMLFrameHyperlinkEvent) {
						HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
						HTMLDocument doc = (HTMLDocument) pane.getDocument();
						// Frame links are handed to the document so only the target frame changes.
						doc.processHTMLFrameHyperlinkEvent(evt);

					} else {
						try {
							// Each click makes a new Timer, whose TimerOut sets count to 100 after
							// 500 ms.
							Timer timer = new Timer();
							timer.schedule(new TimerOut(), 500);
							// flag is true only until this listener's first link load returns or
							// fails. Example: a click, then another over 500 ms later before flag
							// is cleared, sees count 100 > 3 and takes the OutOfMemoryError branch
							// below.
							if(flag&&count>3){
								throw new java.lang.OutOfMemoryError();
							}
							pane.setPage(e.getURL());
							oldUrl=e.getURL();
							flag=false;
						}catch (ConnectException conexe) {
							flag=false;
							count=0;
							try {
								pane.setPage(oldUrl);
							} catch (IOException ex) {
								ex.printStackTrace();
							}
							log.info("Error Time out:ConnectException");
						} catch (OutOfMemoryError error) {
							flag=false;
							count=0;
							try {
								pane.setPage(oldUrl);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							log.info("Error Time out:OutOfMemoryError");
						} catch (IOException ee) {
							flag=false;
							count=0;
							try {
								pane.setPage(oldUrl);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							log.info("Error Time out:IOException");
						} catch (Exception ex) {
							flag=false;
							count=0;
							try {
								pane.setPage(oldUrl);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							log.info("Error Time out:Exception");
						}catch (Throwable t) {
							flag=false;
							count=0;
							try {
								pane.setPage(oldUrl);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							t.printStackTrace();
							log.info("Error Time out:Throwable");
						}
					}// end else
				
			}

		}
	}
	
	
	/**
	 * Raises count step by step to 100; a value already at or above 100 is left as is.
	 */
	class TimerOut extends TimerTask {
		public void run() {
			while(count < 100){
				count++;
			}
		}
	}
	
}
