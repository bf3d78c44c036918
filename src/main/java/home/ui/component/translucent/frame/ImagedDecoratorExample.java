/*
 * Builds a demo undecorated window on the event thread with an icon, gray decorator colors, a
 * centered label and a listener. The listener halves the opacity while the decorator is pressed
 * and restores it on release. On close it asks for confirmation before exiting.
 */
package home.ui.component.translucent.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImagedDecoratorExample {

    public static void main(String[] args) {
            /*
         * Make sure the GUI is finished being created and
         * executed on the Event Dispatch Thread
         */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                final TranslucentWindowDecorator f = new TranslucentWindowDecorator();
                // This goes through the overridden setIconImage, so the decorator helper receives
                // the image as well as the frame.
                f.setIconImage(SourceBundle.getImage().getImage());
                f.setTitle("Decorated transelucent window");

                f.setDecoratorColor(Color.LIGHT_GRAY);
                f.getWindowTitleLabel().setForeground(Color.WHITE);
                f.getDndCornerPanel().setBackground(Color.DARK_GRAY);

                // initialize a jLabel to demo your Swing component
                JLabel l = new JLabel("Hello World :)");
                l.setHorizontalAlignment(JLabel.CENTER);
                // create a middle panel to put your component in
                JPanel p = new JPanel();
                p.setLayout(new GridLayout(1, 1));
                p.add(l);


                // add your action listener
                f.addTranslucentWindowDecoratorActionListener(new TranslucentWindowDecoratorActionListener() {

                    @Override
                    public void onDecoratorPressed() {
                        // Dims the window to half opacity for as long as the decorator is held.
                        f.setOpacity(0.5f);
                    }

                    @Override
                    public void onDecoratorReleased() {
                        f.setOpacity(1);
                    }

                    @Override
                    public void onClosing() {
                        System.out.println("event: onClosing");
                        int option = JOptionPane.showConfirmDialog(f, "Close window?", "", JOptionPane.YES_NO_OPTION);
                        // OK_OPTION and YES_OPTION share the value 0, so Yes exits; No or closing
                        // the prompt keeps the window open.
                        if (option == JOptionPane.OK_OPTION) {
                            System.exit(0);
                        }
                    }
                });
                // the JFrame has a new mechanism to add component 
                f.addContent(p);
                // The window is sized before setLocationRelativeTo(null), so centering on screen
                // uses the final 500x100 size.
                f.setSize(new Dimension(500, 100));
                // This is allowed because the frame is undecorated; it starts fully opaque to
                // match the release handler.
                f.setOpacity(1f);
                f.setLocationRelativeTo(null);
                f.setAlwaysOnTop(true);
                f.setVisible(true);
            }
        });
    }
}
