// Stand-in for the simulation library's Simulation, which no registry serves: written from its
// callers. It runs the model with a Swing timer and opens the description pages.
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.text.html.HTMLDocument;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/** The run loop: each frame steps the model, applies its constraints and updates the view. */
public abstract class Simulation {
  private static String pathToLibrary;
  public VideoUtil videoUtil;
  public Object eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Timer timer = new Timer(40, e -> tick());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  /** The library's own options are not known to this stand-in; the model reads its own. */
  public void processArguments(String[] args) { }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }

  private void tick() {
    if (!isPlaying()) return; // a tick queued before pause() or onExit()
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void step() {
    model._stepModel();
    updateAfterModelAction();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._resetSolvers();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) {
      if (view.getElement(name).getObject() instanceof Window) ((Window) view.getElement(name).getObject()).dispose();
    }
  }

  /** Called by the view's listeners when the user changes a variable. */
  public void apply(String variable) {
    view.read(variable);
    model._updateModel();
  }

  /** Every element's second action. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void setLocaleItem(LocaleItem item, boolean unused) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  protected void setViewLocale() { }

  /** Adds an entry for the page to the view's popup menu. */
  public void addDescriptionPage(String title, int width, int height) {
    JMenuItem item = new JMenuItem(title);
    item.addActionListener(e -> openDescriptionPage(title, width, height));
    ((EjsControl) view).popup.add(item);
  }

  /** Opens the page in a window of the given size; null when the title has no page. */
  public JFrame openDescriptionPage(String title, int width, int height) {
    HtmlPageInfo info = model._getHtmlPageInfo(title, localeItem);
    URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
    if (url == null) return null;
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    pane.setContentType("text/html");
    ((HTMLDocument) pane.getDocument()).setBase(url);
    try (InputStream in = url.openStream()) {
      pane.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException e) {
      return null;
    }
    JFrame frame = new JFrame(info.getTitle());
    frame.add(new JScrollPane(pane));
    frame.setSize(width, height);
    frame.setLocationRelativeTo(view.getComponent(getMainWindow()));
    frame.setVisible(true);
    return frame;
  }
}
