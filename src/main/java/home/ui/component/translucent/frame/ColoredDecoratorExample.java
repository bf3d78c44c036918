package home.ui.component.translucent.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Demo of a translucent decorated frame with custom decorator, title and corner colours, kept
 * above other windows.
 */
public class ColoredDecoratorExample {

    public static void main(String[] args) {
            /*
         * Make sure the GUI is finished being created and
         * executed on the Event Dispatch Thread
         */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Loading TranslucentWindowDecorator exits the JVM when the screen lacks
                // translucency, so this line can end the program.
                final TranslucentWindowDecorator f = new TranslucentWindowDecorator();
                f.setTitle("Decorated transelucent window");
                f.setDecoratorColor(Color.GRAY);
                f.getWindowTitleLabel().setForeground(Color.BLUE);
                f.getDndCornerPanel().setBackground(Color.BLUE);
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
                    }

                    @Override
                    public void onDecoratorReleased() {
                    }

                    @Override
                    public void onClosing() {
                        System.out.println("event: onClosing");
                        // YES_OPTION and OK_OPTION are both 0, so this test matches Yes.
                        int option = JOptionPane.showConfirmDialog(f, "Close window?", "", JOptionPane.YES_NO_OPTION);
                        if (option == JOptionPane.OK_OPTION) {
                            System.exit(0);
                        }
                    }
                });
                // the JFrame has a new mechanism to add component 
                f.addContent(p);
                f.setSize(new Dimension(300, 100));
                // Allowed only because the constructor made the frame undecorated; the value must
                // lie in 0..1.
                f.setOpacity(0.55f);
                f.setLocationRelativeTo(null);
                f.setAlwaysOnTop(true);
                f.setVisible(true);
            }
        });
    }
}
