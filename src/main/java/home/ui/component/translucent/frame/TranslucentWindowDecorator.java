/*
 * Undecorated JFrame that draws its own chrome: a title bar with icon, title and three small
 * buttons, side and bottom borders with a drag corner, and a center panel for caller content.
 * Behavior is delegated to the helper bl, which the constructor creates first. Resizing, decorator
 * color, icon, title, listener registration and closing all pass through bl, and the getters
 * expose each chrome part for styling. Class loading exits the process when the default screen
 * cannot do per-window translucency, so no instance exists without it.
 */
package home.ui.component.translucent.frame;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TranslucentWindowDecorator extends javax.swing.JFrame {

    private TranslucentWindowFrameBL bl;

    static{
        // Runs once when the class loads, before any constructor; the exit status is 0 even though
        // the window cannot be used.
        GraphicsEnvironment ge =
                GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice gd = ge.getDefaultScreenDevice();
        if (!gd.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT)) {
            System.err.println(
                    "Translucency is not supported");
            System.exit(0);
        }
    }


    /** Creates new form */
    public TranslucentWindowDecorator() {
        bl = new TranslucentWindowFrameBL(this);
        // Must come before initComponents, because its pack() makes the frame displayable and
        // setUndecorated then throws IllegalComponentStateException. Being undecorated is also
        // what lets callers use setOpacity.
        setUndecorated(true);
        initComponents();
        // Called after initComponents, so the panels and buttons the getters return already exist.
        bl.initUI();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        jPanel1 = new javax.swing.JPanel();
        upjPanel2 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        screwjButton1 = new javax.swing.JButton();
        maximizejButton2 = new javax.swing.JButton();
        closejButton3 = new javax.swing.JButton();
        bottomjPanel3 = new javax.swing.JPanel();
        dndCornerjPanel2 = new javax.swing.JPanel();
        leftjPanel4 = new javax.swing.JPanel();
        rightjPanel5 = new javax.swing.JPanel();
        windowContentPanel = new javax.swing.JPanel();
        windowIconJLabel = new javax.swing.JLabel();
        windowTitleJLabel = new javax.swing.JLabel();

        // A window-system close request ends the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // A no-argument GridLayout is one row with a column per child; its single child, jPanel1,
        // fills the whole frame.
        getContentPane().setLayout(new java.awt.GridLayout());

        jPanel1.setLayout(new java.awt.BorderLayout());

        // The same one-row grid gives the icon/title panel and the button panel each half the
        // title bar width.
        upjPanel2.setLayout(new java.awt.GridLayout());

        jPanel3.setBackground(new java.awt.Color(204, 204, 255));
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 1, 1));

        windowTitleJLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        windowTitleJLabel.setForeground(new java.awt.Color(102, 0, 153));
        jPanel3.add(windowIconJLabel);
        jPanel3.add(windowTitleJLabel);

        upjPanel2.add(jPanel3);

        jPanel2.setBackground(new java.awt.Color(204, 204, 255));
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 3, 3));

        screwjButton1.setBackground(new java.awt.Color(255, 153, 51));
        screwjButton1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 8));
        // The buttons are 10x10 colored squares with no text.
        screwjButton1.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel2.add(screwjButton1);

        maximizejButton2.setBackground(new java.awt.Color(0, 204, 0));
        maximizejButton2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 8));
        maximizejButton2.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel2.add(maximizejButton2);

        closejButton3.setBackground(new java.awt.Color(255, 51, 51));
        closejButton3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 8));
        closejButton3.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel2.add(closejButton3);

        upjPanel2.add(jPanel2);

        jPanel1.add(upjPanel2, java.awt.BorderLayout.NORTH);

        bottomjPanel3.setBackground(new java.awt.Color(204, 204, 255));
        bottomjPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

        dndCornerjPanel2.setBackground(new java.awt.Color(255, 204, 204));
        dndCornerjPanel2.setPreferredSize(new java.awt.Dimension(5, 5));

        GroupLayout dndCornerjPanel2Layout = new GroupLayout(dndCornerjPanel2);
        dndCornerjPanel2.setLayout(dndCornerjPanel2Layout);
        // A gap of minimum 0, preferred 5 and unlimited maximum gives the corner a 5x5 preferred
        // size that may stretch.
        dndCornerjPanel2Layout.setHorizontalGroup(
            dndCornerjPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        dndCornerjPanel2Layout.setVerticalGroup(
            dndCornerjPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );

        bottomjPanel3.add(dndCornerjPanel2);

        jPanel1.add(bottomjPanel3, java.awt.BorderLayout.SOUTH);

        leftjPanel4.setBackground(new java.awt.Color(204, 204, 255));
        leftjPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 2, 2));
        jPanel1.add(leftjPanel4, java.awt.BorderLayout.WEST);

        rightjPanel5.setBackground(new java.awt.Color(204, 204, 255));
        rightjPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 2, 2));
        jPanel1.add(rightjPanel5, java.awt.BorderLayout.EAST);

        // Each component passed to addContent gets an equal column, so two components split the
        // width in half.
        windowContentPanel.setLayout(new java.awt.GridLayout());
        jPanel1.add(windowContentPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel1);

        // Sizes the frame to the preferred sizes of its chrome before any content is added.
        pack();
    }//GEN-END:initComponents

    /**
     * Adds to the center panel, not the content pane, so the chrome stays around the component.
     */
    public void addContent(Component component) {
        getWindowContentPanel().add(component);
    }

    @Override
    public void setResizable(boolean resizable) {
        // Does not call super, so JFrame's own resizable flag is left unchanged; only bl handles
        // the request.
        bl.setResizable(resizable);
    }

    public void setDecoratorColor(Color color) {
        bl.setDecoratorColor(color);
    }

    @Override
    public void dispose() {
        // bl is closed before the frame's resources are released, and close() takes the same path.
        bl.close();
        super.dispose();
    }

    public void close() {
        dispose();
    }

    public void dontTouchMeEnabled(boolean isDontTouchMeEnabled) {
        bl.setDontTouchMeEnabled(isDontTouchMeEnabled);
    }

    public boolean isDontTouchMeEnabled() {
        // The state is held in bl and set through dontTouchMeEnabled.
        return bl.isDontTouchMeEnabled;
    }

    @Override
    public void setIconImage(Image image) {
        // bl gets the image first, then the frame's own icon is set as well.
        bl.setIcon(image);
        super.setIconImage(image);
    }

    @Override
    public void setTitle(String title) {
        // The title goes to bl and to the frame, so both hold the same text.
        bl.setTitle(title);
        super.setTitle(title);
    }

    public void addTranslucentWindowDecoratorActionListener(TranslucentWindowDecoratorActionListener translucentWindowDecoratorActionListener) {
        // Listeners are kept by bl, which decides when the three callbacks fire.
        bl.addTranslucentWindowDecoratorActionListener(translucentWindowDecoratorActionListener);
    }

    // <editor-fold defaultstate="collapsed" desc="Getters Setters">
    public JPanel getBottomPanel() {
        return bottomjPanel3;
    }

    public JPanel getLeftPanel() {
        return leftjPanel4;
    }

    public JPanel getRightPanel() {
        return rightjPanel5;
    }

    public JPanel getUpPanel() {
        return upjPanel2;
    }

    public JPanel getWindowContentPanel() {
        return windowContentPanel;
    }

    public JButton getCloseButton() {
        return closejButton3;
    }

    public JButton getMaximizeButton() {
        return maximizejButton2;
    }

    public JButton getScrewButton() {
        return screwjButton1;
    }

    public JPanel getDndCornerPanel() {
        return dndCornerjPanel2;
    }

    public JLabel getWindowIconJLabel() {
        return windowIconJLabel;
    }

    public void setWindowIconJLabel(JLabel windowIconJLabel) {
        this.windowIconJLabel = windowIconJLabel;
    }

    public JLabel getWindowTitleLabel() {
        return windowTitleJLabel;
    }
    // </editor-fold>
    private javax.swing.JPanel bottomjPanel3;
    private javax.swing.JButton closejButton3;
    private javax.swing.JPanel dndCornerjPanel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel leftjPanel4;
    private javax.swing.JButton maximizejButton2;
    private javax.swing.JPanel rightjPanel5;
    private javax.swing.JButton screwjButton1;
    private javax.swing.JPanel upjPanel2;
    private javax.swing.JPanel windowContentPanel;
    private javax.swing.JLabel windowIconJLabel;
    private javax.swing.JLabel windowTitleJLabel;
    // End of variables declaration//GEN-END:variables
}
