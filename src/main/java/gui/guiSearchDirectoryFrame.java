/*
 * Collects a directory and a base file name and hands them to an observer. The constructor fills
 * both fields and shows the window at once. Browse replaces the directory text with a folder
 * picked in a file chooser. OK only notifies and leaves the window open, so the observer can read
 * getPath and getFile while handling the notice. Cancel and the window's close box both go through
 * close, which drops the notifier and disposes the window.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A window to pick a directory and type a file name. OK posts "Directory Path Selected" to the
 * notifier, which then reads getPath and getFile; Cancel closes the window.
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener
{
	private Observable notifier = null;
	/**
	 * Extension shown beside the file name and stripped by getFile; it must not be null, because
	 * getFile calls endsWith on it.
	 */
	private String sExt = null;
	private JTextField txtPath = new JTextField();
	private JTextField txtFile = new JTextField();
	private JButton btnBrowse = new JButton("Browse...");
	private JButton btnOK = new JButton("OK");
	private JButton btnCancel = new JButton("Cancel");

	public guiSearchDirectoryFrame(Observable notifier, String sPath, String sName, String sExt)
	{
		JPanel pnlFields = new JPanel(new GridLayout(2, 1));
		JPanel pnlPath = new JPanel(new BorderLayout());
		JPanel pnlFile = new JPanel(new BorderLayout());
		JPanel pnlButtons = new JPanel();

		this.notifier = notifier;
		this.sExt = sExt;
		this.setTitle("Select Directory and File Name");

		txtPath.setText(sPath);
		txtFile.setText(sName);
		txtPath.setColumns(30);
		btnBrowse.addActionListener(this);
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);

		pnlPath.add(new JLabel("Directory: "), BorderLayout.WEST);
		pnlPath.add(txtPath, BorderLayout.CENTER);
		pnlPath.add(btnBrowse, BorderLayout.EAST);
		pnlFile.add(new JLabel("File Name: "), BorderLayout.WEST);
		pnlFile.add(txtFile, BorderLayout.CENTER);
		pnlFile.add(new JLabel(sExt), BorderLayout.EAST);
		pnlFields.add(pnlPath);
		pnlFields.add(pnlFile);
		pnlButtons.add(btnOK);
		pnlButtons.add(btnCancel);

		this.getContentPane().add(pnlFields, BorderLayout.CENTER);
		this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}//windowClosing
		});
		this.pack();
		this.setLocationRelativeTo(null);
		this.setVisible(true);
		return;
	}//guiSearchDirectoryFrame
	public String getPath()
	{
		return txtPath.getText().trim();
	}//getPath
	/**
	 * The file name without the extension, which the caller appends.
	 */
	public String getFile()
	{
		String sFile = txtFile.getText().trim();
		// A trailing match is removed once and the test is case-sensitive: with sExt ".csv",
		// "beds.csv" gives "beds", while "BEDS.CSV" and "beds" stay as they are.
		if (sFile.endsWith(sExt)) sFile = sFile.substring(0, sFile.length() - sExt.length());
		return sFile;
	}//getFile
	public void close()
	{
		notifier = null;
		this.dispose();
		return;
	}//close
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == btnBrowse)
		{
			// The chooser opens at the typed directory and accepts only directories; cancelling it
			// leaves the text unchanged.
			JFileChooser pChooser = new JFileChooser(getPath());
			pChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (pChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				txtPath.setText(pChooser.getSelectedFile().getPath());
		}//if
		if (ae.getSource() == btnOK)
		{
			// The window stays open after notifying, so the fields can still be read when the
			// observer handles the notice.
			if (notifier != null) notifier.notifyObservers(new String("Directory Path Selected"));
		}//if
		if (ae.getSource() == btnCancel)
		{
			this.close();
		}//if
		return;
	}//actionPerformed
}
