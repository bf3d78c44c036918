package home.ui.component.translucent.frame;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Demo using the decorator's default colours, without always-on-top.
 */
public class DefaultDecoratorExample {

    public static void main(String[] args) throws UnsupportedLookAndFeelException {
        /*
         * Make sure the GUI is finished being created and
         * executed on the Event Dispatch Thread
         */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // The program can end here if the default screen lacks translucency support.
                final TranslucentWindowDecorator f = new TranslucentWindowDecorator();
                f.setTitle("Decorated transelucent window");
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
                        // OK_OPTION equals YES_OPTION (both 0), so Yes closes the program.
                        int option = JOptionPane.showConfirmDialog(f, "Close window?", "", JOptionPane.YES_NO_OPTION);
                        if (option == JOptionPane.OK_OPTION) {
                            System.exit(0);
                        }
                    }
                });
                // the JFrame has a new mechanism to add component 
                f.addContent(p);
                f.setSize(new Dimension(300, 100));
                // 0.55 makes the whole window, content included, 55% opaque.
                f.setOpacity(0.55f);
                f.setLocationRelativeTo(null);
                f.setVisible(true);
            }
        });
    }
}
