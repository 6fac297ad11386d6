/*
 * Wraps a JFileChooser as a FileResolver: chooseFile opens the dialog that matches the chooser's
 * dialog type and returns the chosen file, or null when the dialog is not approved.
 */
package app.ui.options;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

final class FileChooserSelector implements FileResolver {
    final JFileChooser chooser;
	
	FileChooserSelector(JFileChooser chooser)
	{

		super();
		this.chooser = chooser;
	}

	public File chooseFile(Component parent) {
		File selectedFile = null;
		int returnState = showChooserDialog(parent);

		// Cancel or error leaves the result null.
		if (returnState == JFileChooser.APPROVE_OPTION)
		{
			selectedFile = chooser.getSelectedFile();
		}

		return selectedFile;
	}

	private int showChooserDialog(Component parent) {
		int rtn;

		switch (chooser.getDialogType())
		{
			case JFileChooser.OPEN_DIALOG:
			{
				rtn = chooser.showOpenDialog(parent);

				break;
			}

			case JFileChooser.SAVE_DIALOG:
			{
				rtn = chooser.showSaveDialog(parent);

				break;
			}

			case JFileChooser.CUSTOM_DIALOG:
			{
				// Custom dialogs use the chooser's own approve-button text.
				rtn = chooser.showDialog(parent, chooser.getApproveButtonText());

				break;
			}

			// Any other dialog type falls back to an open dialog.
			default:
			{
				rtn = chooser.showOpenDialog(parent);

			}
		}

		return rtn;
	}
}
