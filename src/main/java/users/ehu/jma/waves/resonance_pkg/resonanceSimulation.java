/*
 * Builds the simulation around a resonance model and connects it to its view. The constructor
 * stores back-references in the model's _simulation and _view fields and creates the view. It then
 * hands the main window to any applet, sets the frame rate and steps per frame, resets, adds the
 * description pages and picks a locale. setViewLocale writes English titles, number formats and
 * tooltips onto the view elements by name. initEmersion adds a Moodle connection when the applet
 * supplies a MoodleURL parameter.
 */
package users.ehu.jma.waves.resonance_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * This class provides the simulation for Resonance in a taut string.
 **/


class resonanceSimulation extends Simulation {


  //------------------------------------------------------
  //  Simulation Constructor
  //------------------------------------------------------

  public resonanceSimulation(resonance _model, String win_or_ic, Frame parentFrame, URL codeBase, boolean initOnStart) {
    videoUtil = new VideoUtil();
    // System.getProperty can throw a SecurityException in a restricted applet; the catch then
    // falls back to not running under EJS.
    try {setUnderEjs("true".equals(System.getProperty("osp_ejs")));} catch (Exception e) {setUnderEjs(false);}
    setCodebase(codeBase);
    setModel( _model);
    // These model fields are filled before the resonance constructor reads getView(), so the
    // model's own methods can reach the simulation and view during the reset below.
    _model._simulation = this;
    _model._view = new resonanceView(this,win_or_ic,parentFrame);
    setView(_model._view);
    // If in applet, register the main window with the applet
    if (_model._isApplet()) {
      _model._getApplet().captureWindow(_model,"Main");
    }
    setFPS(25);
    // The model returns 1, so there is one _stepModel per frame. At 25 FPS with dt = 0.05, the
    // model time t grows by 25 × 0.05 = 1.25 per second of animation.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset once and leave autoplay off. initOnStart only decides whether autoplay
    // is turned off before or after the reset.
    if (initOnStart) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    // These titles must match the keys passed to _addHtmlPageInfo ("Introduction", "Activities",
    // "Author"), or no page info is found for them.
    addDescriptionPage("Introduction",989,563);
    addDescriptionPage("Activities",989,563);
    addDescriptionPage("Author",989,563);
    // A "locale" applet parameter selects the locale. Otherwise the current locale item is applied
    // again, so the view labels are still set.
    if ((_model._getApplet()!=null) &&(_model._getApplet().getParameter("locale")!=null)) {
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    }
    else this.setLocaleItem(this.getLocaleItem(),false);
  }

  //------------------------------------------------------
  //  Standard methods needed for any simulation
  //------------------------------------------------------
  
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("Main");
    return list;
  }
  
  public String getMainWindow() { return "Main";}

  //------------------------------------------------------
  //  Translation methods
  //------------------------------------------------------

  protected void setViewLocale() {
    // Elements fetched below with no setProperty call get no translated text. The calls only look
    // them up.
    getView().getElement("Main")
      .setProperty("title","Resonance in a taut string")
      .setProperty("size","640,320");
    getView().getElement("Drawing")
      .setProperty("tooltip","Click to pause the simulation");
    getView().getElement("Rest");
    getView().getElement("Amplit");
    getView().getElement("Amplit2");
    getView().getElement("String");
    getView().getElement("End");
    getView().getElement("Zoom")
      .setProperty("tooltip","Zoom");
    getView().getElement("Down");
    getView().getElement("Controls");
    // The "$\\omega$" markup here is replaced by a Unicode ω format only when the model's "Greek"
    // initialization page is enabled, and it is disabled by default.
    getView().getElement("Omega")
      .setProperty("format","$\\omega$ = 0.###")
      .setProperty("tooltip","Dimensionless frequency");
    getView().getElement("amp")
      .setProperty("format","A = 0.###")
      .setProperty("tooltip","Amplitude at the left end");
    getView().getElement("N")
      .setProperty("format","N = 0")
      .setProperty("tooltip","Number of discretization points");
    getView().getElement("dt")
      .setProperty("format","$\\Delta$t = 0.##")
      .setProperty("tooltip","Interval between animation frames");
    getView().getElement("SAmax")
      .setProperty("format","Amax = 0.###")
      .setProperty("tooltip","Maximum oscillation amplitude");
    getView().getElement("Symax")
      .setProperty("format","Ymax = 0.###")
      .setProperty("tooltip","Maximum displayed value of y");
    getView().getElement("ShowRest")
      .setProperty("text","Equilibrium")
      .setProperty("mnemonic","e")
      .setProperty("tooltip","Show equilibrium position?");
    getView().getElement("ShowAmp")
      .setProperty("text","Amplitude")
      .setProperty("mnemonic","a")
      .setProperty("tooltip","Show oscillation amplitude?");
    getView().getElement("panel");
    getView().getElement("startButton")
      .setProperty("tooltip","Start and stop the simulation.")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("tooltip","Step the simulation.");
    getView().getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic","h")
      .setProperty("tooltip","Reset initial settings");
    super.setViewLocale();
  }


  //------------------------------------------------------
  //  emersion
  //------------------------------------------------------

  public LauncherApplet initEmersion() { 
    // The base call gives back the applet, or null outside one. The MoodleURL parameter is printed
    // even when it is missing, but a connection is made only when it is present.
    LauncherApplet _applet =  super.initEmersion(); 
    if (_applet!=null) {
      String _url = _applet.getParameter("MoodleURL");
      System.out.println("MoodleURL = "+_url);
      if (_url!=null) eMersion = new MoodleConnection(_applet,this);
    }
    return _applet;
  }
}
