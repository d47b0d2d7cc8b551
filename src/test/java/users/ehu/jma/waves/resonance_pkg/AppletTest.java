/*
 * Runs resonanceApplet inside a JFrame with an AppletStub built from a parameter map. The tests
 * check that the model's main window is captured into the applet, that the locale and MoodleURL
 * parameters reach the simulation, that the applet's reset and initialize calls reach the model,
 * and that stop frees the model. Each test must call start first, because start fills the applet
 * and model fields that close relies on.
 */
package users.ehu.jma.waves.resonance_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ehu.jma.waves.resonance_pkg.ResonanceTest.edt;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import org.colos.ejs.library.MoodleConnection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** resonanceApplet in a frame, as a page hosts it, with a test AppletStub for its parameters. */
class AppletTest {
  final JFrame host = new JFrame();
  resonanceApplet applet;
  resonance model;

  /**
   * Names missing from the map read as null, as when a page omits them. The code base and document
   * base are both the test classpath root, so the model's pages resolve from there.
   */
  void start(Map<String,String> parameters) throws Exception {
    applet = new resonanceApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() { return getClass().getResource("/"); }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // The applet is added on the event thread, but init and start run on the test thread, as a
    // host page would call them.
    edt(() -> host.add(applet));
    applet.init();
    applet.start();
    model = (resonance) applet._model;
  }

  @AfterEach void close() {
    applet.stop();
    host.dispose();
  }

  @Test void showsTheSimulationInsideTheHostAndRunsThere() throws Exception {
    start(Map.of());
    assertSame(model._view.Drawing.getParent(), applet.getContentPane());
    assertFalse(model._view.Main.isVisible());
    model._view.getElement("Main").setProperty("visible", "true");
    // Main stays hidden even after its visible property is set, because its content was captured
    // into the applet.
    assertFalse(model._view.Main.isVisible());
    edt(model._view.stepButton::doClick);
    assertEquals(0.05, model.t, 1e-12);
    assertNull(applet._simulation.eMersion);
  }

  @Test void localeParameterKeepsTheDefaultPages() throws Exception {
    start(Map.of("locale", "es"));
    assertEquals("es", applet._simulation.getLocaleItem().toString());
    assertEquals("./resonance_Intro 2.html", model._getHtmlPageInfo("Activities", applet._simulation.getLocaleItem()).getLink());
  }

  @Test void moodleUrlConnectsTheAppletAndSimulation() throws Exception {
    start(Map.of("MoodleURL", "http://localhost/moodle"));
    MoodleConnection connection = (MoodleConnection) applet._simulation.eMersion;
    assertSame(applet, connection.applet);
    assertSame(applet._simulation, connection.simulation);
  }

  @Test void pageScriptCallsReachTheModel() throws Exception {
    start(Map.of());
    edt(() -> ResonanceTest.enter(model._view.Omega, "1.5"));
    edt(applet::_reset);
    // Reset brings ω back to its initial 0.5, discarding the 1.5 that was entered.
    assertEquals(0.5, model.omega);
    edt(model._view.stepButton::doClick);
    edt(applet::_initialize);
    assertEquals(0, model.t);
  }

  @Test void stopPausesAndFreesWithoutLaterErrors() throws Exception {
    List<Throwable> errors = new ArrayList<>();
    start(Map.of());
    // Errors thrown later on the event thread are collected, so the final assertion sees them.
    edt(() -> Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e)));
    edt(model._view.startButton::doClick);
    edt(applet::stop);
    assertFalse(applet._simulation.isPlaying());
    assertNull(model.y);
    // The 200 ms wait spans several periods of the simulation's timer, so any tick queued before
    // stop has a chance to run. The empty edt call then flushes the event queue before the errors
    // are checked.
    Thread.sleep(200);
    edt(() -> { });
    assertEquals(List.of(), errors);
  }
}
