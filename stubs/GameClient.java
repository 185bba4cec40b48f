// Stand-in for the game client, which can't be had here: a small window saying so, open until it
// is closed. stubs/serve builds it into "Runite LIVE.jar", the jar that the launcher downloads.
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class GameClient {
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Runite client (stand-in)");
            frame.add(new JLabel("This window stands in for the game client.", SwingConstants.CENTER));
            frame.setSize(360, 120);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
