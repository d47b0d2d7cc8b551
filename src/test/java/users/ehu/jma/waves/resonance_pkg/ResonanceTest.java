/*
 * Starts the model as main does and drives it through its own Swing components: buttons, text
 * fields, check boxes, the zoom slider, the drawing's popup menu and the window's close event.
 * open gives each test a fresh model, and each test ends with _onExit, which pauses the timer,
 * frees the arrays and disposes the windows. Actions that touch Swing go through edt, which waits
 * until they have run on the event thread, so later assertions see their effects.
 */
package users.ehu.jma.waves.resonance_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The program as main starts it, driven through its own Swing components. */
class ResonanceTest {
  resonance model;
  resonanceView view;

  @BeforeEach void open() {
    resonance._common_initialization(new String[0]);
    model = new resonance(new String[0]);
    view = model._view;
  }

  @AfterEach void close() { model._onExit(); }

  /**
   * invokeAndWait blocks until the action has run. An exception thrown by the action comes back
   * wrapped in InvocationTargetException and fails the test.
   */
  static void edt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * Posting the action event does what pressing Enter does, so the field's listener reads the
   * text. Call it on the event thread.
   */
  static void enter(JTextField field, String text) {
    field.setText(text);
    field.postActionEvent();
  }

  /**
   * The icon checks rely on the icon's string form ending in its image file name.
   */
  static String icon(JButton button) { return button.getIcon().toString(); }

  @Test void opensTheWindowWithTheStringAtItsEnvelope() {
    JFrame main = (JFrame) view.Main;
    assertTrue(main.isShowing());
    assertEquals("Resonance in a taut string", main.getTitle());
    assertEquals(new Dimension(640, 320), main.getSize());
    // The hidden _TOP_SECRET_ window must not appear alongside Main.
    assertFalse(((Window) view.getElement("_TOP_SECRET_").getObject()).isVisible());
    // The initial string has 1000 points, running from x = 0, where the driven end sits at A =
    // 0.2, to x = 1, where it is fixed at 0.
    assertEquals(1000, view.String.maxPoints);
    assertEquals(0, view.String.x[0]);
    assertEquals(0.2, view.String.y[0], 1e-12);
    assertEquals(1, view.String.x[999], 1e-12);
    assertEquals(0, view.String.y[999], 1e-12);
    assertEquals(0.2, view.End.sizeY, 1e-12);
    assertArrayEquals(new double[] {-0.1, 1.1, -3, 3},
        new double[] {view.Drawing.minimumX, view.Drawing.maximumX, view.Drawing.minimumY, view.Drawing.maximumY}, 1e-12);
    assertEquals("\u03c9 = 0.5 A = 0.2 N = 1000 \u0394t = 0.05 Amax = 0.2 Ymax = 3", String.join(" ",
        view.Omega.getText(), view.amp.getText(), view.N.getText(), view.dt.getText(), view.SAmax.getText(), view.Symax.getText()));
    assertFalse(view.SAmax.isEditable() || view.Symax.isEditable());
    assertTrue(icon(view.startButton).endsWith("play.gif"));
  }

  @Test void playRunsTheStringUntilTheSameButtonPauses() throws Exception {
    edt(view.startButton::doClick);
    assertTrue(icon(view.startButton).endsWith("pause.gif"));
    Thread.sleep(400);
    edt(view.startButton::doClick);
    double t = model.t;
    assertTrue(t > 0);
    // The driven end follows A·cos(ωt): with A = 0.2 and ω = 0.5, y[0] = 0.2·cos(0.5t) for
    // whatever t the run reached.
    assertEquals(0.2 * Math.cos(0.5 * t), model.y[0], 1e-12);
    assertEquals(model.y[0], view.End.sizeY, 1e-12);
    assertTrue(icon(view.startButton).endsWith("play.gif"));
    // After the pause, t must stay the same through 200 ms.
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test void stepAdvancesByDt() throws Exception {
    edt(view.stepButton::doClick);
    edt(view.stepButton::doClick);
    assertEquals(0.1, model.t, 1e-12);
    // Two steps of Δt = 0.05 give t = 0.1, so the end marker's height is 0.2·cos(0.5·0.1) =
    // 0.2·cos(0.05).
    assertEquals(0.2 * Math.cos(0.05), view.End.sizeY, 1e-12);
    assertFalse(model._simulation.isPlaying());
  }

  @Test void clickOnTheDrawingPauses() throws Exception {
    edt(view.startButton::doClick);
    // A click at (50, 50) on the drawing pauses a running simulation and restores the play icon.
    edt(() -> view.Drawing.dispatchEvent(new MouseEvent(view.Drawing, MouseEvent.MOUSE_CLICKED, 0, 0, 50, 50, 1, false, MouseEvent.BUTTON1)));
    assertFalse(model._simulation.isPlaying());
    assertTrue(icon(view.startButton).endsWith("play.gif"));
  }

  @Test void resetRestoresEveryVariableAndPauses() throws Exception {
    // All the changes go in one event-thread call, so reset meets a running simulation with ω, N
    // and the rest line changed.
    edt(() -> {
      enter(view.Omega, "1.5");
      enter(view.N, "2000");
      view.ShowRest.doClick();
      view.stepButton.doClick();
      view.startButton.doClick();
      view.resetButton.doClick();
    });
    assertArrayEquals(new double[] {0.5, 0.2, 1000, 0, 0.05, 3}, new double[] {model.omega, model.A, model.n, model.t, model.dt, model.ymax});
    assertFalse(model.showRest || view.ShowRest.isSelected() || view.Rest.visible);
    assertFalse(model._simulation.isPlaying());
    assertEquals("\u03c9 = 0.5 N = 1000", view.Omega.getText() + " " + view.N.getText());
  }

  @Test void omegaFieldRestartsTheStringWithinTheConstraints() throws Exception {
    edt(view.stepButton::doClick);
    // The field accepts its own display form with the "ω = " prefix. A new ω restarts time at 0.
    edt(() -> enter(view.Omega, "\u03c9 = 1.5"));
    assertEquals(1.5, model.omega);
    assertEquals(0, model.t);
    // With ω = 1.5, sin(1.5π) = −1, so Amax equals A = 0.2 and the envelope at x is
    // −0.2·sin(1.5π(1 − x)).
    assertEquals(0.2, model.Amax, 1e-12);
    assertEquals(-0.2 * Math.sin(1.5 * Math.PI * (1 - model.x[300])), model.Ax[300], 1e-12);
    edt(() -> enter(view.Omega, "0.25"));
    // At ω = 0.25, Amax = 0.2/sin(π/4) ≈ 0.283.
    assertEquals(0.2 / Math.sin(0.25 * Math.PI), model.Amax, 1e-12);
    edt(() -> enter(view.Omega, "1"));
    // ω = 1 is moved to 1.00001, where sin(ωπ) is near zero but not zero. Amax is then about
    // 0.2/(π·10⁻⁵) ≈ 6366.
    assertEquals(1.00001, model.omega, 1e-12);
    assertEquals(6366, model.Amax, 1);
    edt(() -> enter(view.Omega, "-0.5"));
    // A negative ω is raised to the lower limit 0.01.
    assertEquals(0.01, model.omega);
  }

  @Test void amplitudeNumberOfPointsAndDtFields() throws Exception {
    edt(() -> enter(view.amp, "0.4"));
    assertEquals(0.4, model.y[0], 1e-12);
    assertEquals(0.4, model.Amax, 1e-12);
    edt(() -> enter(view.N, "2000"));
    // Changing N resizes the string, and its last point is still at x = 1.
    assertEquals(2000, view.String.maxPoints);
    assertEquals(1, view.String.x[1999], 1e-12);
    edt(() -> enter(view.dt, "0.1"));
    edt(view.stepButton::doClick);
    assertEquals(0.1, model.t, 1e-12);
  }

  @Test void textThatIsNoNumberIsMarkedAndChangesNothing() throws Exception {
    Color normal = view.Omega.getBackground();
    edt(view.stepButton::doClick);
    // Both unparsable and empty text mark the field and leave ω and t unchanged. In particular, t
    // stays at 0.05 rather than restarting at 0 as it would after a valid ω.
    for (String text : new String[] {"abc", ""}) {
      edt(() -> enter(view.Omega, text));
      assertNotEquals(normal, view.Omega.getBackground());
      assertEquals(0.5, model.omega);
      assertEquals(0.05, model.t, 1e-12);
    }
    edt(() -> enter(view.Omega, "0.6"));
    // A valid entry clears the mark.
    assertEquals(normal, view.Omega.getBackground());
    assertEquals(0.6, model.omega);
  }

  @Test void checkBoxesShowTheRestLineAndTheEnvelope() throws Exception {
    edt(view.ShowRest::doClick);
    assertTrue(model.showRest && view.Rest.visible && view.Rest.segment);
    assertFalse(view.Amplit.visible || view.Amplit2.visible);
    edt(view.ShowAmp::doClick);
    assertTrue(model.showAmplitude && view.Amplit.visible && view.Amplit2.visible);
    // When the envelope is shown, Amplit2 has sizeY −1.
    assertEquals(-1, view.Amplit2.sizeY);
    edt(view.ShowRest::doClick);
    assertFalse(model.showRest || view.Rest.visible);
  }

  @Test void zoomSliderSnapsYmaxAndRescalesTheDrawing() throws Exception {
    // The slider snaps ymax to a whole number: 505 gives 11 and the top of the range gives 20. The
    // value 20 also sets the drawing's y range to ±20 and the label text.
    edt(() -> view.Zoom.setValue(505));
    assertEquals(11, model.ymax);
    edt(() -> view.Zoom.setValue(1000));
    assertEquals(20, model.ymax);
    assertEquals(-20, view.Drawing.minimumY);
    assertEquals(20, view.Drawing.maximumY);
    assertEquals("Ymax = 20", view.Symax.getText());
  }

  @Test void popupMenuOpensEachDescriptionPage() throws Exception {
    String[][] pages = {{"Introduction", "standing wave"}, {"Activities", "Amax"}, {"Author", "users.ehu.jma"}};
    for (String[] page : pages) {
      // Each entry is found by its text in the drawing's popup menu. orElseThrow fails the test
      // when an entry or its window is missing.
      JMenuItem item = (JMenuItem) Arrays.stream(view.Drawing.getComponentPopupMenu().getComponents())
          .filter(c -> page[0].equals(((JMenuItem) c).getText())).findFirst().orElseThrow();
      edt(item::doClick);
      JFrame window = (JFrame) Arrays.stream(Window.getWindows())
          .filter(w -> w.isShowing() && w instanceof JFrame && page[0].equals(((JFrame) w).getTitle())).findFirst().orElseThrow();
      JEditorPane pane = (JEditorPane) ((JScrollPane) window.getContentPane().getComponent(0)).getViewport().getView();
      // Each page window is 989×563 and shows text that the page is known to contain.
      assertEquals(new Dimension(989, 563), window.getSize());
      assertTrue(pane.getDocument().getText(0, pane.getDocument().getLength()).contains(page[1]));
      window.dispose();
    }
    // A title the model has no page for yields null and opens nothing.
    assertNull(model._simulation.openDescriptionPage("Never registered", 989, 563));
  }

  @Test void pageSwitchesChangeFormatsAndEvolutionUntilReset() throws Exception {
    edt(() -> enter(view.Omega, "0.12345"));
    // The default format shows three decimals.
    assertEquals("\u03c9 = 0.123", view.Omega.getText());
    // Enabling Greek switches ω to four decimals, and disabling Evolution stops stepping. An
    // unknown page name raises no error. Both switches hold until reset.
    model._setPageEnabled("Greek", true);
    model._setPageEnabled("Evolution", false);
    model._setPageEnabled("Nowhere", false);
    edt(model::_initialize);
    assertEquals("\u03c9 = 0.1235", view.Omega.getText());
    edt(view.stepButton::doClick);
    // While Evolution is off, a step leaves t at 0.
    assertEquals(0, model.t);
    edt(view.resetButton::doClick);
    edt(view.stepButton::doClick);
    // Reset turns evolution back on and restores the default format.
    assertEquals(0.05, model.t, 1e-12);
    assertEquals("\u03c9 = 0.5", view.Omega.getText());
  }

  @Test void closingTheWindowRunsOnExit() throws Exception {
    JFrame main = (JFrame) view.Main;
    view.getElement("Main").setProperty("exit", "false"); // the test JVM keeps running
    edt(view.startButton::doClick);
    // The close event runs _onExit: the timer stops, x is freed and the window is disposed.
    edt(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
    assertNull(model.x);
    assertFalse(main.isDisplayable());
  }
}
