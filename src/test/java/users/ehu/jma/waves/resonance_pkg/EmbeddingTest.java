/*
 * Exercises two public entry points besides main. getModelPane puts the simulation into a caller's
 * frame, and _common_initialization reads options that set the Swing look and feel and window
 * decoration. The helpers find components by type and capture a component's pixels, so that the
 * test can detect motion in the drawing.
 */
package users.ehu.jma.waves.resonance_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ehu.jma.waves.resonance_pkg.ResonanceTest.edt;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The public start paths of resonance that a caller of this program uses. */
class EmbeddingTest {
  /**
   * Searches depth-first, checking each child before its own children, so the first match in
   * component order wins. Returns null when nothing matches.
   */
  static <T> T find(Container container, Class<T> type) {
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) return type.cast(c);
      T found = c instanceof Container ? find((Container) c, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  static int[] pixels(JComponent component) {
    // The component must already be laid out with a nonzero size, since BufferedImage rejects a
    // zero width or height.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    component.paint(image.getGraphics());
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  @Test void callerFrameRunsTheModelPane() throws Exception {
    JFrame frame = new JFrame("Caller");
    JComponent pane = resonance.getModelPane(null, frame);
    edt(() -> {
      frame.add(pane);
      frame.setSize(640, 320);
      frame.setVisible(true);
    });
    DrawingPanel2D drawing = find(pane, DrawingPanel2D.class);
    edt(() -> find(pane, JSlider.class).setValue(0)); // ymax = 1: the string's motion spans pixels
    int[] before = pixels(drawing);
    // The first button found is used as play/pause. One click starts the run, a second click after
    // one second stops it, and the drawing must then differ from before.
    edt(find(pane, JButton.class)::doClick);
    Thread.sleep(1000);
    edt(find(pane, JButton.class)::doClick);
    assertFalse(Arrays.equals(before, pixels(drawing)));
    // The model's own main window never shows, because its content lives in the caller's frame.
    assertFalse(Arrays.stream(JFrame.getFrames()).anyMatch(f -> f.isShowing() && "Resonance in a taut string".equals(f.getTitle())));
    frame.dispose();
  }

  @Test void lookAndFeelOption() throws Exception {
    try {
      resonance._common_initialization(new String[] {"-_lookAndFeel", "javax.swing.plaf.nimbus.NimbusLookAndFeel", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      resonance._common_initialization(new String[] {"-_lookAndFeel", "Metal", "-_decorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
