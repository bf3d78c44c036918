package home.ui.component.filechooser;

import java.awt.EventQueue;

import javax.swing.JFileChooser;

/**
 * Demo of the file chooser: its listener runs before the Open dialog turns modal.
 */
public class FileChooserExample {

    public static void main(String[] args) {
        /*
         * Make sure the GUI is finished being created and
         * executed on the Event Dispatch Thread
         */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                FileChooserFactory fileChooser = FileChooserFactory.getInstance();
                // add your action listener
                fileChooser.addFileChooserActionListener(new FileChooserActionListener() {

                    @Override
                    public void onBeforeFileChooserShown() {
                        System.out.println("event: onBeforeFileChooserShown");
                    }
                });
                // Blocks until the dialog is closed by Open or Cancel.
                if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                    System.out.println(fileChooser.getSelectedFile().getPath());
                } else {
                    System.out.println("No file chosen");
                }
                System.exit(0);
            }
        });
    }
}
