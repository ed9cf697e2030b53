/*
 * A white start panel with a clickable image and an "Enter" label; clicking the image opens a new
 * quakeFrame with the shared iqstratStruct. The Exit button is added only when a parent frame is
 * given, and in that case close disposes the parent and ends the JVM; without a parent, close only
 * drops references.
 */
package quake.gui;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class quakeStartAppPanel extends JPanel implements ActionListener
{
	private JFrame parent = null;
	private iqstratStruct stStruct = null;
	quakeFrame frame = null;
	private JButton btn = null;
	private JButton btnExit = new JButton();
	
	public quakeStartAppPanel(JFrame parent, iqstratStruct st)
	{
		try
		{
			this.parent = parent;
			stStruct = st;
			jbInit();
		}//try
		catch(Exception e)
		{
			e.printStackTrace();
		}//catch
		return;
	}//quakeStartAppPanel
	private void jbInit() throws Exception
	{
		JPanel panel = new JPanel();
		JPanel panelS = new JPanel();
		JLabel label = new JLabel();
		
		this.setLayout(new BorderLayout());
		this.setBackground(Color.white);
		panel.setLayout(new BorderLayout());
		panel.setBackground(Color.white);

		btn = new JButton(createImageIcon("/images/waves.png"));
		btn.setBackground(Color.white);
		btn.addActionListener(this);

		label.setHorizontalAlignment(JLabel.CENTER);
		label.setFont(new Font("Dialog", Font.BOLD, 20));
		label.setBackground(Color.white);
		label.setText("Enter");

		panelS.setLayout(new GridLayout());
		panelS.setBackground(Color.white);

		btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
		btnExit.setText("Exit");
		btnExit.addActionListener(this);

		this.add(panel, BorderLayout.CENTER);
		panel.add(btn, BorderLayout.CENTER);
		panel.add(label, BorderLayout.SOUTH);
		if (parent != null)
		{
			this.add(panelS, BorderLayout.SOUTH);
			panelS.add(btnExit, null);
		}//if
		return;
	}//jbInit
	protected ImageIcon createImageIcon(String path)
	{
		// The path is resolved on the classpath; if the image is missing, a message is printed and
		// null is returned, which leaves the button without an icon.
		java.net.URL imgURL = getClass().getResource(path);
		ImageIcon icon = null;
		if (imgURL != null)
			icon = new ImageIcon(imgURL);
		else
			System.err.println("Couldn't find file: " + path);
		return icon;
	}//createImageIcon
	public void close()
	{
		stStruct = null;
		if (frame != null) frame.close();
		frame = null;
		btn = null;
		btnExit = null;
        if (parent != null)
		{
			parent.dispose();
			parent = null;
			// Ends the whole application, and only when a parent frame exists.
			System.exit(0);
		}//if
		return;
	}//close
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == btn)
		{
			// Closes any earlier frame first, so this panel keeps at most one quakeFrame open.
			if (frame != null) frame.close();
			frame = null;
			frame = new quakeFrame(stStruct);
		}//if
		if (ae.getSource() == btnExit)
		{
			this.close();
		}//if
		return;
	}//actionPerformed
}
