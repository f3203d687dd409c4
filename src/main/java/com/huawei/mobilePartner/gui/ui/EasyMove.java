/*
 * Lets a host component be dragged by another component, such as a title bar. install first
 * uninstalls any previous title component and registers this as its mouse and motion listener. A
 * press on the title records the grab point, and each drag moves the host by the pointer's shift
 * from that point. uninstall detaches the listeners but keeps host.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class EasyMove extends MouseAdapter implements MouseMotionListener {
	private Point offset;
	
	private Component host;
	private Component titleComp;
	
	
	public synchronized void install(Component comp, Component titleComp) {
		uninstall();
		
		host = comp;
		this.titleComp = titleComp;
		this.titleComp.addMouseListener(this);
		this.titleComp.addMouseMotionListener(this);
	}
	
	public synchronized void uninstall() {
		if (titleComp != null) {
			titleComp.removeMouseListener(this);
			titleComp.removeMouseMotionListener(this);
			titleComp = null;
		}
	}
	
	
	public void mousePressed(MouseEvent e) {
		if (e.getSource() == titleComp) {
			offset = e.getPoint();
		}
	}
	
	public void mouseDragged(MouseEvent e) {
		if (e.getSource() != titleComp)
			return;
		
		int x = host.getX();
		int y = host.getY();
		
		Point lastAt = e.getPoint();
		
		// Example: host at (100,50), grabbed at (10,5), dragged to (30,15), moves to (120,60).
		host.setLocation(x + lastAt.x - offset.x, y + lastAt.y - offset.y);
	}
	
	
	public void mouseMoved(MouseEvent e) {
		
	}
}
