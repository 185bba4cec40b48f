/*
 * Shows a fixed-size launcher window, then fetches an icon, a background image, an updates text
 * and a version string from a configurable base URL. It downloads the client jar whenever the
 * remote version differs from the one stored locally, and it starts that jar in a separate Java
 * process. The constructor builds the UI on the event thread and starts one worker thread that
 * runs the four loading steps in order. Each of those steps passes its UI changes back through
 * SwingUtilities.invokeLater. The play button is enabled only after the version check finds the
 * client up to date or a download finishes.
 */
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Window that owns every widget and every network and file step; instance fields are written by
 * the worker thread and read on the event thread.
 */
public class RuniteLauncher extends JFrame {
    /**
     * Every remote address is built by appending to this value, so an override given with
     * -Drunite.url needs a trailing slash.
     */
    private static final String BASE_URL = System.getProperty("runite.url", "https://downloads.example/client/");
    private static final String VERSION_URL = BASE_URL + "version.txt";
    /**
     * %20 is the URL-encoded space; the downloaded jar is stored locally under CLIENT_JAR_NAME,
     * not under this remote name.
     */
    private static final String JAR_URL = BASE_URL + "Runite%20LIVE.jar";
    private static final String ICON_URL = BASE_URL + "images/icon.png";
    private static final String BACKGROUND_URL = BASE_URL + "images/background.png";
    private static final String UPDATES_URL = BASE_URL + "updates.txt";

    /**
     * Local cache folder in the user's home; it holds cached images, the stored version file and
     * the client jar.
     */
    private static final String BASE_DIR = System.getProperty("user.home") 
            + File.separator + "RuniteClient" + File.separator;
    private static final String LOCAL_VERSION_FILE = BASE_DIR + "launcher_version.txt";
    private static final String CLIENT_JAR_NAME = "Runite RSPS LIVE.jar";
    /**
     * Shared by downloadClientJar, which writes it, and launchClient, which runs it, so both
     * always refer to the same file.
     */
    private static final String CLIENT_JAR_PATH = BASE_DIR + CLIENT_JAR_NAME;

    private JLabel statusLabel;
    private JProgressBar progressBar;
    private JButton playButton;
    /**
     * Set on the worker thread and read in paintComponent; a repaint is posted after it is
     * assigned so the new image appears.
     */
    private BufferedImage bgImage;
    private JTextArea updatesTextArea;

    /**
     * Builds and shows the UI right away, then hands all network and disk work to a background
     * thread so the window stays responsive.
     */
    public RuniteLauncher() {
        setTitle("Runite RSPS Launcher");
        setSize(460, 500);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setLocationRelativeTo(null);
        setResizable(false);

        // Initialize basic UI elements immediately
        initBasicUI();
        setVisible(true);

        // Load remaining content in background
        new Thread(() -> {
            setAppIconFromUrl();
            loadBackgroundImage();
            loadUpdatesText();
            checkForUpdate();
        }).start();
    }

    private void initBasicUI() {
        Color bgColor = new Color(240, 240, 240);

        // Status label
        statusLabel = new JLabel("Initializing...", SwingConstants.CENTER);
        statusLabel.setFont(new Font("Arial", Font.PLAIN, 16));
        statusLabel.setForeground(Color.BLACK);
        statusLabel.setBackground(bgColor);
        statusLabel.setOpaque(true);
        statusLabel.setPreferredSize(new Dimension(460, 30));

        // Updates text area
        updatesTextArea = new JTextArea("Loading updates...");
        updatesTextArea.setFont(new Font("Arial", Font.PLAIN, 13));
        updatesTextArea.setEditable(false);
        updatesTextArea.setLineWrap(true);
        updatesTextArea.setWrapStyleWord(true);
        updatesTextArea.setMargin(new Insets(8, 8, 8, 8));
        JScrollPane updatesScrollPane = new JScrollPane(updatesTextArea);
        updatesScrollPane.setPreferredSize(new Dimension(440, 120));
        updatesScrollPane.setBorder(BorderFactory.createTitledBorder("Latest Updates"));

        // Progress bar
        progressBar = new JProgressBar(0, 100);
        progressBar.setStringPainted(true);
        progressBar.setVisible(true);

        // Play button
        playButton = new JButton("Play Now");
        playButton.setPreferredSize(new Dimension(150, 30));
        playButton.setFont(new Font("Arial", Font.BOLD, 20));
        // launchClient runs on the event thread because it is called from this listener.
        playButton.addActionListener(e -> launchClient());
        // Stays disabled until checkForUpdate or downloadClientJar enables it.
        playButton.setEnabled(false);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(bgColor);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 15, 0));
        buttonPanel.add(progressBar);
        buttonPanel.add(playButton);

        // Image panel (will show background or fallback)
        JPanel imagePanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (bgImage != null) {
                    int panelWidth = getWidth();
                    int panelHeight = getHeight();
                    int imgWidth = bgImage.getWidth();
                    int imgHeight = bgImage.getHeight();

                    float widthRatio = (float) panelWidth / imgWidth;
                    float heightRatio = (float) panelHeight / imgHeight;
                    // Taking the larger ratio fills the panel and crops the overflow; a 1160x400
                    // image in a 580x300 panel gives ratios 0.5 and 0.75, so scale is 0.75 and the
                    // image is drawn 870x300.
                    float scale = Math.max(widthRatio, heightRatio);

                    int scaledWidth = (int) (imgWidth * scale);
                    int scaledHeight = (int) (imgHeight * scale);

                    int x = (panelWidth - scaledWidth) / 2;
                    // Centering can give a negative offset; in the 870x300 case x = (580 - 870) /
                    // 2 = -145, so 145 pixels are cut off each side.
                    int y = (panelHeight - scaledHeight) / 2;

                    g.drawImage(bgImage, x, y, scaledWidth, scaledHeight, this);
                } else {
                    // Fallback pattern while loading
                    g.setColor(new Color(50, 50, 50));
                    g.fillRect(0, 0, getWidth(), getHeight());
                    g.setColor(Color.WHITE);
                    g.drawString("Loading background...", getWidth()/2 - 50, getHeight()/2);
                }
            }
        };
        imagePanel.setPreferredSize(new Dimension(580, 300));

        // Main panel with all components
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.setBackground(bgColor);
        
        // Status panel
        JPanel statusPanel = new JPanel(new GridBagLayout());
        statusPanel.setBackground(bgColor);
        statusPanel.setPreferredSize(new Dimension(460, 40));
        statusPanel.add(statusLabel);
        mainPanel.add(statusPanel);
        mainPanel.add(imagePanel);
        mainPanel.add(updatesScrollPane);
        mainPanel.add(buttonPanel);

        setContentPane(mainPanel);
        // pack sizes the frame from the preferred sizes above, which overrides the earlier setSize
        // call.
        pack();
    }

    /**
     * Loads the background from a local cache that expires after a day, or from the network; on
     * failure only the status text and content background change, and the panel keeps its
     * placeholder.
     */
    private void loadBackgroundImage() {
        SwingUtilities.invokeLater(() -> statusLabel.setText("Loading background..."));
        
        File cacheFile = new File(BASE_DIR + "background.cache");
        
        try {
            // Create directory if needed
            new File(BASE_DIR).mkdirs();
            
            // Use cache if recent
            if (cacheFile.exists() && 
                cacheFile.lastModified() > System.currentTimeMillis() - 86400000) {
                // Reached only when the cache file was modified within the last 86400000 ms (24
                // hours); a file that is 25 hours old goes to the download branch instead.
                System.out.println("Loading background from cache");
                try {
                    bgImage = ImageIO.read(cacheFile);
                    if (bgImage == null) {
                        throw new IOException("Cached image read returned null");
                    }
                    System.out.println("Cache read successful");
                } catch (IOException e) {
                    System.out.println("Cache corrupted, downloading fresh");
                    // A cache that cannot be decoded is removed and replaced by a fresh download;
                    // an IOException from that download reaches the outer catch.
                    cacheFile.delete();
                    downloadFreshBackground(cacheFile);
                }
            } else {
                System.out.println("Downloading fresh background");
                downloadFreshBackground(cacheFile);
            }
            
            // The repaint is posted after bgImage is set, so paintComponent sees the loaded image.
            SwingUtilities.invokeLater(() -> {
                repaint();
                statusLabel.setText("Background loaded");
            });
            
        } catch (IOException e) {
            System.err.println("Background load failed: " + e.getMessage());
            SwingUtilities.invokeLater(() -> {
                getContentPane().setBackground(Color.DARK_GRAY);
                statusLabel.setText("Using fallback background");
            });
        }
    }

    /**
     * Fetches the background with 5-second connect and read timeouts, decodes it into bgImage and
     * writes it back as PNG to the cache file.
     */
    private void downloadFreshBackground(File cacheFile) throws IOException {
        URL url = new URL(BACKGROUND_URL);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        
        try (InputStream in = connection.getInputStream()) {
            bgImage = ImageIO.read(in);
            if (bgImage == null) {
                throw new IOException("Downloaded image is null");
            }
            // The cache is written only after a successful decode, so a failed download never
            // leaves a new cache file behind.
            ImageIO.write(bgImage, "png", cacheFile);
        }
    }

    /**
     * Sets the window icon from a cached file if one exists, otherwise downloads it and caches it;
     * the cache has no expiry, so it is reused until deleted.
     */
    private void setAppIconFromUrl() {
        new File(BASE_DIR).mkdirs();
        File iconCache = new File(BASE_DIR + "icon.cache");
        try {
            BufferedImage icon;
            if (iconCache.exists()) {
                icon = ImageIO.read(iconCache);
            } else {
                HttpURLConnection connection = (HttpURLConnection) new URL(ICON_URL).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    icon = ImageIO.read(in);
                }
                if (icon == null) {
                    throw new IOException("Downloaded icon is null");
                }
                ImageIO.write(icon, "png", iconCache);
            }
            // icon is assigned on every path that reaches here, which lets the lambda capture it.
            SwingUtilities.invokeLater(() -> setIconImage(icon));
        } catch (IOException e) {
            System.err.println("Failed to load icon: " + e.getMessage());
        }
    }

    /**
     * Compares the trimmed remote version with the stored one and either downloads the jar or
     * enables the play button; any exception only changes the status text and leaves the button
     * disabled.
     */
    private void checkForUpdate() {
        SwingUtilities.invokeLater(() -> statusLabel.setText("Checking for updates..."));
        
        try {
            File baseDir = new File(BASE_DIR);
            if (!baseDir.exists()) baseDir.mkdirs();

            // downloadTextFile ends every line with a newline, so a remote "1.2" arrives as
            // "1.2\n" and needs trimming before the comparison.
            String remoteVersion = downloadTextFile(VERSION_URL).trim();
            String localVersion = readLocalVersion();

            // readLocalVersion gives "" when no version is stored, so the first run downloads the
            // jar whenever the remote version is non-empty.
            if (!remoteVersion.equals(localVersion)) {
                SwingUtilities.invokeLater(() -> {
                    statusLabel.setText("Updating client...");
                    // Hidden while downloading and shown again by downloadClientJar on success.
                    playButton.setVisible(false);
                });
                downloadClientJar(remoteVersion);
            } else {
                SwingUtilities.invokeLater(() -> {
                    statusLabel.setText("Client is up to date.");
                    progressBar.setVisible(false);
                    playButton.setVisible(true);
                    playButton.setEnabled(true);
                });
            }

        } catch (Exception e) {
            SwingUtilities.invokeLater(() -> statusLabel.setText("Error checking updates"));
            e.printStackTrace();
        }
    }

    /**
     * Streams the jar to CLIENT_JAR_PATH while posting percentage progress, then records the new
     * version; errors are shown in the status label and rethrown to checkForUpdate.
     */
    private void downloadClientJar(String newVersion) throws IOException {
        File outputFile = new File(CLIENT_JAR_PATH);
        HttpURLConnection connection = null;
        
        try {
            URL url = new URL(JAR_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);

            long existingLength = outputFile.exists() ? outputFile.length() : 0;

            int responseCode = connection.getResponseCode();
            // Only 206 (partial content) and 200 are accepted; 206 appends to the existing file,
            // 200 overwrites it from the start.
            boolean resuming = (responseCode == HttpURLConnection.HTTP_PARTIAL);
            boolean startingOver = (responseCode == HttpURLConnection.HTTP_OK);

            if (!resuming && !startingOver) {
                throw new IOException("Server returned HTTP " + responseCode);
            }

            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(outputFile, resuming)) {
                
                byte[] buffer = new byte[8192];
                long totalRead = resuming ? existingLength : 0;
                // Total size is the remaining content length plus the bytes already on disk;
                // getContentLengthLong returns -1 when the server sends no length.
                long fileSize = connection.getContentLengthLong() + totalRead;
                int bytesRead;
                
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                    totalRead += bytesRead;
                    // With an unknown size the file is still written in full, but the progress bar
                    // is never updated.
                    if (fileSize <= 0) continue; // size unknown: no percentage
                    
                    // For a 2,000,000-byte download, after 500,000 bytes this gives 500000 * 100 /
                    // 2000000 = 25; the long arithmetic keeps totalRead * 100 from overflowing an
                    // int.
                    final int percent = (int) ((totalRead * 100) / fileSize);
                    SwingUtilities.invokeLater(() -> {
                        progressBar.setValue(percent);
                        statusLabel.setText("Downloading: " + percent + "%");
                    });
                }
            }
            
            // The version is stored only after the whole stream is copied, so an interrupted
            // download leaves the old version and triggers another download on the next start.
            writeLocalVersion(newVersion);
            
            SwingUtilities.invokeLater(() -> {
                statusLabel.setText("Update complete!");
                playButton.setVisible(true);
                playButton.setEnabled(true);
            });
            
        } catch (Exception e) {
            SwingUtilities.invokeLater(() -> {
                statusLabel.setText("Download failed: " + e.getMessage());
                playButton.setEnabled(false);
            });
            // Rethrowing sends the failure on to checkForUpdate's catch, which then sets its own
            // status text.
            throw e;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Checks that the jar and a Java executable exist, starts the client with BASE_DIR as working
     * directory, and closes the launcher once the child process is still running after two
     * seconds.
     */
    private void launchClient() {
        try {
            File jar = new File(CLIENT_JAR_PATH);
            if (!jar.exists()) {
                JOptionPane.showMessageDialog(this,
                    "Client not found at: " + CLIENT_JAR_PATH,
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            String javaExe = findJavaPath();
            System.out.println("Found Java at: " + javaExe); // Debug line
            // A null result means all four lookups in findJavaPath failed; the user is offered the
            // download page and nothing is started.
            if (javaExe == null) {
                int choice = JOptionPane.showConfirmDialog(this,
                    "Java 8 or higher is required to play.\n" +
                    "Would you like to download it now?",
                    "Java Not Found",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE);
                
                if (choice == JOptionPane.YES_OPTION) {
                    openJavaDownloadPage();
                }
                return;
            }
            
            String[] command = {javaExe, "-jar", jar.getAbsolutePath()};
            System.out.println("Launching with command: " + String.join(" ", command)); // Debug
            ProcessBuilder pb = new ProcessBuilder(command);
            
            // Relative paths used by the client resolve against the launcher's cache folder.
            pb.directory(new File(BASE_DIR));
            Process process = pb.start();
            
            // Wait a moment to verify launch
            try {
                // This sleep runs on the event thread, so the window does not respond for these
                // two seconds.
                Thread.sleep(2000);
                if (!process.isAlive()) {
                    int exitCode = process.exitValue();
                    JOptionPane.showMessageDialog(this,
                        "Client failed to start (exit code: " + exitCode + ")",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // Exiting the launcher does not end the started client process.
                System.exit(0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this,
                "Failed to launch client:\n" + e.getMessage(),
                "Error",
                JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }
    /**
     * Returns the first Java executable found, trying in order the running JVM's java.home,
     * JAVA_HOME, versioned folders in common install directories, and finally the first line
     * printed by where or which.
     */
    private static String findJavaPath() {
        // Try to find Java in common locations
        
        // 1. Check the system property first
        String javaHome = System.getProperty("java.home");
        // Both the Unix name and the .exe name are tried, so the same check works on either
        // platform.
        if (javaHome != null) {
            File javaExe = new File(javaHome, "bin/java");
            if (javaExe.exists()) {
                return javaExe.getAbsolutePath();
            }
            javaExe = new File(javaHome, "bin/java.exe");
            if (javaExe.exists()) {
                return javaExe.getAbsolutePath();
            }
        }
        
        // 2. Check JAVA_HOME environment variable
        javaHome = System.getenv("JAVA_HOME");
        if (javaHome != null) {
            File javaExe = new File(javaHome, "bin/java");
            if (javaExe.exists()) {
                return javaExe.getAbsolutePath();
            }
            javaExe = new File(javaHome, "bin/java.exe");
            if (javaExe.exists()) {
                return javaExe.getAbsolutePath();
            }
        }
        
        // 3. Check common installation paths
        String[] paths;
        // The operating system is detected by a case-insensitive "win" in os.name.
        if (System.getProperty("os.name").toLowerCase().contains("win")) {
            paths = new String[]{
                "C:\\Program Files\\Java",
                "C:\\Program Files (x86)\\Java",
                System.getenv("ProgramFiles") + "\\Java",
                System.getenv("ProgramFiles(x86)") + "\\Java"
            };
        } else {
            // Linux/Mac paths
            paths = new String[]{
                "/usr/lib/jvm",
                "/usr/java",
                "/usr/local/java"
            };
        }
        
        for (String path : paths) {
            File javaDir = new File(path);
            if (javaDir.exists()) {
                File[] versions = javaDir.listFiles();
                if (versions != null) {
                    for (File version : versions) {
                        // Accepts folder names that start with jre or jdk immediately followed by
                        // 1.8 or 8 to 20, such as jdk1.8.0_301 or jdk17.0.2; a name like jdk-17
                        // does not match because of the hyphen.
                        if (version.getName().matches("j(re|dk)(1\\.8|8|9|10|11|12|13|14|15|16|17|18|19|20).*")) {
                            File javaExe = new File(version, "bin/java");
                            if (javaExe.exists()) {
                                return javaExe.getAbsolutePath();
                            }
                            javaExe = new File(version, "bin/java.exe");
                            if (javaExe.exists()) {
                                return javaExe.getAbsolutePath();
                            }
                        }
                    }
                }
            }
        }
        
        // 4. Try to find via system path
        try {
            Process process;
            // Only the first line of output is used, so when several Java installations are listed
            // the first one wins.
            if (System.getProperty("os.name").toLowerCase().contains("win")) {
                process = Runtime.getRuntime().exec(new String[]{"where", "java"});
            } else {
                process = Runtime.getRuntime().exec(new String[]{"which", "java"});
            }
            
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()))) {
                String path = reader.readLine();
                if (path != null && !path.trim().isEmpty()) {
                    return path.trim();
                }
            } finally {
                // The helper process is destroyed whether or not a path was read.
                process.destroy();
            }
        } catch (IOException e) {
            // Ignore
        }
        
        // An IOException from starting where or which also ends here.
        return null; // Java not found
    }

    /**
     * Opens the Java download page in the default browser; if that fails, for example when Desktop
     * is unsupported, a dialog shows the address instead.
     */
    private void openJavaDownloadPage() {
        try {
            Desktop.getDesktop().browse(new URI("https://www.java.com/download"));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,
                "Please manually visit: https://www.java.com/download",
                "Java Download",
                JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Fills the updates box with the remote text or, on any exception, a failure message; either
     * way the change is posted to the event thread.
     */
    private void loadUpdatesText() {
        try {
            String updates = downloadTextFile(UPDATES_URL);
            SwingUtilities.invokeLater(() -> updatesTextArea.setText(updates));
        } catch (Exception e) {
            SwingUtilities.invokeLater(() -> updatesTextArea.setText("Failed to load updates."));
            e.printStackTrace();
        }
    }

    /**
     * Downloads a text resource with 15-second connect and 30-second read timeouts and returns it
     * with every line, including the last, ending in a newline.
     */
    private String downloadTextFile(String urlStr) throws IOException {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection conn = null;
        
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("User-Agent", "RuniteLauncher/1.0");
            
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine removes the original line endings, so Windows-style line endings
                    // come back as plain newlines.
                    sb.append(line).append("\n");
                }
            }
        } finally {
            if (conn != null) conn.disconnect();
        }
        
        return sb.toString();
    }

    /**
     * Returns the trimmed first line of the stored version file, or "" when the file is missing,
     * empty or unreadable.
     */
    private String readLocalVersion() {
        File file = new File(LOCAL_VERSION_FILE);
        if (!file.exists()) return "";
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Overwrites the version file with the given string and no newline; a write failure is only
     * printed, so the next start downloads again.
     */
    private void writeLocalVersion(String version) {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(LOCAL_VERSION_FILE))) {
            writer.write(version);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The window is created on the event thread; the constructor has already made it visible, so
     * the later setVisible call has no further effect.
     */
    public static void main(String[] args) {
        System.out.println("Runite Launcher starting...");
        System.out.println("Java home: " + System.getProperty("java.home"));
        SwingUtilities.invokeLater(() -> {
            RuniteLauncher launcher = new RuniteLauncher();
            launcher.setVisible(true);
        });
    }
}
