/*
 * Drives the launcher end to end through its real main method, with user.home pointed at a folder
 * under target and the runite.url property pointed at a local HTTP server that serves the SERVED
 * folder under /client/. Each test writes the files the server should serve and the files already
 * in the client folder, then calls launch for a fresh launcher window. It then waits on the status
 * label for a text that ends the update check before inspecting components, cache files or painted
 * pixels. Folders are emptied before each test and windows disposed after it, so no state carries
 * over.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** Runs the launcher as main starts it, against the stand-in downloads server of stubs/. */
class RuniteLauncherTest {
    /**
     * Becomes user.home, so the launcher's client files land in CLIENT, where the tests seed and
     * inspect them.
     */
    private static final Path HOME = Path.of("target", "test-home").toAbsolutePath();
    private static final Path CLIENT = HOME.resolve("RuniteClient");
    private static final Path SERVED = Path.of("target", "test-served").toAbsolutePath();
    /**
     * awaitCheck stops at the first of these status texts, so a check that ends with any other
     * text makes it time out after 30 seconds.
     */
    private static final List<String> CHECK_ENDS =
            List.of("Client is up to date.", "Update complete!", "Error checking updates");
    /**
     * Shared by all tests; port 0 lets the system pick a free port, which is then read back into
     * runite.url.
     */
    private static HttpServer server;

    /**
     * Thread-safe because the label's listener adds texts on whichever thread sets them, while the
     * test thread polls the list.
     */
    private final List<String> statuses = new CopyOnWriteArrayList<>();
    private RuniteLauncher launcher;
    /**
     * Read inside launch's first event-thread task, before the update check can have enabled Play.
     */
    private boolean playEnabledAtStart;

    @BeforeAll
    static void startServer() throws IOException {
        server = DownloadsServer.start(SERVED, 0);
        // Both properties are set before any test calls main, so every launcher sees the local
        // folders and server.
        System.setProperty("user.home", HOME.toString());
        System.setProperty("runite.url", "http://localhost:" + server.getAddress().getPort() + "/client/");
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @BeforeEach
    void emptyFolders() throws IOException {
        for (Path dir : List.of(HOME, SERVED)) {
            if (Files.exists(dir)) {
                try (Stream<Path> files = Files.walk(dir)) {
                    // Reverse order deletes each file before its parent folder; a delete that
                    // fails is ignored.
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Waits until disposal is done, so the next launch cannot find a window left from before.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    @Test
    void mainOpensTheWindowAndEnablesPlayOnceTheUpdateCheckHasEnded() throws Exception {
        // The same version served and recorded, so the check must report up to date without a
        // download; the served trailing newline must not count as a difference.
        put(SERVED.resolve("version.txt"), "7\n".getBytes());
        put(CLIENT.resolve("launcher_version.txt"), "7".getBytes());
        launch();
        assertEquals("Runite RSPS Launcher", launcher.getTitle());
        assertTrue(launcher.isShowing());
        assertNotNull(find(launcher, c -> c instanceof JProgressBar));
        // The cast assumes the scroll pane has a TitledBorder; a scroll pane with another border
        // would throw here.
        assertNotNull(find(launcher, c -> c instanceof JScrollPane
                && "Latest Updates".equals(((TitledBorder) ((JScrollPane) c).getBorder()).getTitle())));
        assertFalse(playEnabledAtStart);
        assertEquals("Client is up to date.", awaitCheck());
        assertTrue(playButton().isEnabled());
    }

    @Test
    void iconIsFetchedOnceCachedAndSetOnTheWindow() throws Exception {
        // Bytes that are no image must leave no icon.cache behind.
        put(SERVED.resolve("images/icon.png"), "not an image".getBytes());
        launch();
        awaitCheck(); // a served icon that is no image still lets the update check run
        assertFalse(Files.exists(CLIENT.resolve("icon.cache")));

        put(SERVED.resolve("images/icon.png"), png(16, Color.RED));
        launch();
        awaitCheck();
        assertEquals(16, launcher.getIconImage().getWidth(null));
        assertTrue(Files.exists(CLIENT.resolve("icon.cache")));

        // With the served icon gone, a 16-pixel icon can only have come from icon.cache.
        Files.delete(SERVED.resolve("images/icon.png"));
        launch();
        awaitCheck();
        assertEquals(16, launcher.getIconImage().getWidth(null));
    }

    @Test
    void backgroundIsFetchedCachedAndDrawnScaled() throws Exception {
        put(SERVED.resolve("images/background.png"), png(10, Color.RED));
        launch();
        awaitCheck();
        assertTrue(statuses.contains("Background loaded"), statuses::toString);
        // The cache holds the served 10-pixel original, not the scaled drawing.
        assertEquals(10, ImageIO.read(CLIENT.resolve("background.cache").toFile()).getWidth());
        assertEquals(Color.RED.getRGB(), backgroundCornerPixel());
    }

    @Test
    void backgroundCacheIsReplacedWhenCorruptKeptADayAndElseFallsBack() throws Exception {
        Path cache = CLIENT.resolve("background.cache");
        put(SERVED.resolve("images/background.png"), png(10, Color.RED));
        // A corrupt cache with a valid served image must be overwritten by the served one.
        put(cache, "not an image".getBytes());
        launch();
        awaitCheck();
        assertTrue(statuses.contains("Background loaded"), statuses::toString);
        assertNotNull(ImageIO.read(cache.toFile()));

        // Nothing served now, but the cache written above is fresh, so it is still used.
        Files.delete(SERVED.resolve("images/background.png"));
        launch();
        awaitCheck();
        assertTrue(statuses.contains("Background loaded"), statuses::toString);

        // Two days back (2 × 86,400,000 ms) is past the one-day limit; with nothing served, the
        // dark gray fallback is drawn instead.
        assertTrue(cache.toFile().setLastModified(System.currentTimeMillis() - 2 * 86400000L));
        launch();
        awaitCheck();
        assertTrue(statuses.contains("Using fallback background"), statuses::toString);
        assertEquals(new Color(50, 50, 50).getRGB(), backgroundCornerPixel());
    }

    @Test
    void latestUpdatesShowTheServedTextOrAFailure() throws Exception {
        put(SERVED.resolve("updates.txt"), "Patch 2\nNew boss\n".getBytes());
        launch();
        awaitCheck();
        assertEquals("Patch 2\nNew boss\n", ((JTextArea) find(launcher, c -> c instanceof JTextArea)).getText());

        Files.delete(SERVED.resolve("updates.txt"));
        launch();
        awaitCheck();
        assertEquals("Failed to load updates.", ((JTextArea) find(launcher, c -> c instanceof JTextArea)).getText());
    }

    @Test
    void aNewVersionDownloadsTheClientAndRecordsTheVersion() throws Exception {
        // 200,000 bytes from seed 1: the same contents on every run, compared byte for byte after
        // the download.
        byte[] jar = new byte[200_000];
        new Random(1).nextBytes(jar);
        put(SERVED.resolve("version.txt"), "2\n".getBytes());
        put(SERVED.resolve("Runite LIVE.jar"), jar);
        put(CLIENT.resolve("launcher_version.txt"), "1".getBytes());
        launch();
        assertEquals("Update complete!", awaitCheck());
        assertArrayEquals(jar, Files.readAllBytes(CLIENT.resolve("Runite RSPS LIVE.jar")));
        assertEquals("2", Files.readString(CLIENT.resolve("launcher_version.txt")));
        assertEquals(100, ((JProgressBar) find(launcher, c -> c instanceof JProgressBar)).getValue());
        assertTrue(playButton().isEnabled());

        // Version 2 is now recorded, so a second run must not download again.
        launch();
        assertEquals("Client is up to date.", awaitCheck());
    }

    @Test
    void updateErrorsShowInTheStatusLineAndRecordNoVersion() throws Exception {
        // Nothing served: version.txt itself is a 404.
        launch();
        assertEquals("Error checking updates", awaitCheck());

        // The version is served but the jar is not, so the download fails and neither the version
        // nor Play may change.
        put(SERVED.resolve("version.txt"), "2\n".getBytes());
        launch();
        assertEquals("Error checking updates", awaitCheck());
        assertTrue(statuses.contains("Download failed: Server returned HTTP 404"), statuses::toString);
        assertFalse(Files.exists(CLIENT.resolve("launcher_version.txt")));
        assertFalse(playButton().isEnabled());
    }

    @Test
    void playShowsWhyTheClientCannotStart() throws Exception {
        // Versions match, so nothing is downloaded, and no jar exists on disk for Play to start.
        put(SERVED.resolve("version.txt"), "3\n".getBytes());
        put(CLIENT.resolve("launcher_version.txt"), "3".getBytes());
        launch();
        awaitCheck();
        assertEquals("Client not found at: " + CLIENT.resolve("Runite RSPS LIVE.jar"), clickPlay());

        put(SERVED.resolve("version.txt"), "4\n".getBytes());
        put(SERVED.resolve("Runite LIVE.jar"), "not a jar".getBytes());
        launch();
        assertEquals("Update complete!", awaitCheck());
        // java -jar exits with 1 on a file that is not a jar
        assertEquals("Client failed to start (exit code: 1)", clickPlay());
    }

    private void launch() throws Exception {
        // Each launch starts from no open windows and an empty status list, so statuses belong to
        // this launch only.
        closeWindows();
        statuses.clear();
        RuniteLauncher.main(new String[0]);
        // Queued right behind main's window, so it runs before anything the launcher's background thread shows
        SwingUtilities.invokeAndWait(() -> {
            // Frame.getFrames still lists disposed frames; isDisplayable skips them.
            launcher = (RuniteLauncher) Arrays.stream(Frame.getFrames())
                    .filter(frame -> frame instanceof RuniteLauncher && frame.isDisplayable()).findFirst().orElseThrow();
            JLabel status = (JLabel) find(launcher, c -> c instanceof JLabel);
            // The text shown before the listener is attached is recorded first, or a status set
            // during startup would be missed.
            statuses.add(status.getText());
            status.addPropertyChangeListener("text", e -> statuses.add((String) e.getNewValue()));
            playEnabledAtStart = playButton().isEnabled();
        });
    }

    /** Waits for the launcher's background thread to end the update check; returns the last status. */
    private String awaitCheck() throws Exception {
        await(() -> statuses.stream().anyMatch(CHECK_ENDS::contains), "the update check to end");
        SwingUtilities.invokeAndWait(() -> { }); // lets the task that set the status finish
        // The last text seen so far; the check's end status may be followed by others.
        return statuses.get(statuses.size() - 1);
    }

    /** Clicks Play Now and returns the message of the dialog that it shows, closing the dialog. */
    private String clickPlay() throws Exception {
        // If the dialog is modal, invokeAndWait would block until it closed, so the click is only
        // queued and the dialog is polled for.
        SwingUtilities.invokeLater(playButton()::doClick);
        await(() -> shownDialog() != null, "a dialog");
        JDialog dialog = shownDialog();
        // String.valueOf also turns a null message into text.
        String message = String.valueOf(((JOptionPane) find(dialog, c -> c instanceof JOptionPane)).getMessage());
        SwingUtilities.invokeAndWait(dialog::dispose);
        return message;
    }

    /**
     * Returns the first showing dialog, or null while none is showing.
     */
    private static JDialog shownDialog() {
        return (JDialog) Arrays.stream(Window.getWindows())
                .filter(window -> window instanceof JDialog && window.isShowing()).findFirst().orElse(null);
    }

    private int backgroundCornerPixel() throws Exception {
        BufferedImage shot = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        // Assumes the content pane's second child draws the background; it is painted into a 20 by
        // 20 image, and pixel (2,2) lies near its top left corner.
        SwingUtilities.invokeAndWait(() -> launcher.getContentPane().getComponent(1).paint(shot.getGraphics()));
        return shot.getRGB(2, 2);
    }

    private JButton playButton() {
        return (JButton) find(launcher, c -> c instanceof JButton && "Play Now".equals(((JButton) c).getText()));
    }

    /**
     * Depth-first search in component order that returns the first match or null, and does not
     * look inside a child that itself matches.
     */
    private static Component find(Container root, Predicate<Component> match) {
        for (Component child : root.getComponents()) {
            Component found = match.test(child) ? child
                    : child instanceof Container ? find((Container) child, match) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done, String what) throws InterruptedException {
        // Polls every 50 ms and fails the test with the given description after 30 seconds.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    private static void put(Path file, byte[] bytes) throws IOException {
        // Parent folders may not exist, since every folder is emptied before each test.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    /**
     * Encodes a solid square of the given color and side length as PNG bytes.
     */
    private static byte[] png(int size, Color color) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, size, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
