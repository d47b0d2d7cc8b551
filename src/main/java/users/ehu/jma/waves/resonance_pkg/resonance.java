package users.ehu.jma.waves.resonance_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the model for Resonance in a taut string.
 **/

public class resonance extends Model {
  //------------------------------------------------------
  //  _model
  //------------------------------------------------------

  public resonanceSimulation _simulation = null;
  public resonanceView _view = null;
  public resonance _model = this;
  //------------------------------------------------------
  //  Enable/Disable methods for _setPageEnabled method
  //------------------------------------------------------

  public void _setPageEnabled(String _pageName, boolean _enab) {
    // Each page name maps to one enable flag. An unknown name changes nothing and only prints a
    // warning.
    boolean _found = false;
    if ("Start".equals(_pageName)) {
      _found = true;
      _isEnabled_initialization1 = _enab;
    }
    if ("Greek".equals(_pageName)) {
      _found = true;
      _isEnabled_initialization2 = _enab;
    }
    if ("Evolution".equals(_pageName)) {
      _found = true;
      _isEnabled_evolution1 = _enab;
    }
    if ("Ranges".equals(_pageName)) {
      _found = true;
      _isEnabled_constraints1 = _enab;
    }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: " + _pageName);
  }

  //------------------------------------------------------
  // _addHtmlPageInfo
  //------------------------------------------------------
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  
  /**
   * The per-title set is created on first use, so a title is registered even when the locale
   * string is unknown and its page is dropped. The map is static, so entries from every caller
   * accumulate.
   */
  public static void _addHtmlPageInfo(String _pageTitle, String _localeString, String _titleToDisplay, String _url) {
    Set<HtmlPageInfo> _htmlSet = __htmlPagesMap.get(_pageTitle);
    if (_htmlSet==null) {
      _htmlSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_pageTitle,_htmlSet);
    }
    LocaleItem _item = LocaleItem.getLocaleItem(_localeString);
    if (_item!=null) _htmlSet.add(new HtmlPageInfo(_item,_titleToDisplay,_url));
  }
  
  /**
   * An exact locale match wins. Otherwise the default-locale entry is returned, or null when there
   * is none or the title is unknown. HashSet order is unspecified, so with several default entries
   * which one is returned is not fixed.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String _pageTitle, LocaleItem _item) {
    Set<HtmlPageInfo> _htmlSet = __htmlPagesMap.get(_pageTitle);
    if (_htmlSet==null) return null;
    HtmlPageInfo _defaultPage=null;
    for (HtmlPageInfo _info: _htmlSet) {
      if (_info.getLocaleItem().isDefaultItem()) _defaultPage = _info;
      if (_info.getLocaleItem().equals(_item)) return _info;
    }
    return _defaultPage;
  }
  
  public HtmlPageInfo _getHtmlPageInfo(String _pageTitle, LocaleItem _item) {
    return _getHtmlPageClassInfo(_pageTitle,_item);
  }

  //------------------------------------------------------
  //  Translator tool
  //------------------------------------------------------

  static {
    __translatorUtil = new TranslatorUtil();
  }

  //------------------------------------------------------
  //  Ejs Model description
  //------------------------------------------------------

  public static String _getEjsModel() {
    return "/users/ehu/jma/waves/resonance.xml";
  }


  //------------------------------------------------------
  //  resonance model default dimensions
  //------------------------------------------------------

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(640, 343);
  }

  //------------------------------------------------------
  //  Model Resources
  //------------------------------------------------------

  // The search paths for the resources
  public static String _getModelDirectory() {
    return "users/ehu/jma/waves/";
  }


  //------------------------------------------------------
  //  Ejs External files. Jar, Fonts, Applets, etc
  //------------------------------------------------------

  public static Set<String> _getEjsResources() {
    Set<String> _resource = new HashSet<String>();
    _resource.add("/users/ehu/jma/waves/vibrating.gif");
    return _resource;
  }

  //------------------------------------------------------
  //  Other initialization command
  //------------------------------------------------------

  public String _externalInitCommand(String name) {
    return null;
  }
  //------------------------------------------------------
  //  Class routines
  //------------------------------------------------------

  public static boolean _common_initialization(String[] args) {
    // set Look And Feel
    String theLookAndFeel = null;
    boolean decorate_windows = true;
    if ( args!=null) {
      for (int i = 0; i<args.length; i++) {
        // args[++i] consumes the following argument as the look-and-feel name, so the loop skips
        // it.
        if (args[i].equals("-_lookAndFeel")) theLookAndFeel = args[++i];
	else if (args[i].equals("-_decorateWindows")) decorate_windows = true;
	else if (args[i].equals("-_doNotDecorateWindows")) decorate_windows = false;
      }
    }
    if (theLookAndFeel!=null) OSPRuntime.setLookAndFeel(decorate_windows,theLookAndFeel);
    // Set the search path
    ResourceLoader.addSearchPath(_getModelDirectory());
    // Set debug
    int osp_ejs_available = 0;
    // Either this line or the check after the screen setting sets the library path. The path is
    // set once whether or not osp_ejs is defined.
    try {if (System.getProperty("osp_ejs")!=null) {Simulation.setPathToLibrary("D:/prog/EJS_4.3.3/bin/config/"); osp_ejs_available = 1;}} catch (Exception e){osp_ejs_available = 0;}

    // Screen
    try {int theScreen = Integer.parseInt(System.getProperty("screen")); EjsControl.setDefaultScreen(theScreen);} catch (Exception e1) {}
        if (osp_ejs_available!=1) Simulation.setPathToLibrary("D:/prog/EJS_4.3.3/bin/config/");

    _addHtmlPageInfo("Introduction","_default_","Introduction","./resonance_Intro 1.html");
    _addHtmlPageInfo("Activities","_default_","Activities","./resonance_Intro 2.html");
    _addHtmlPageInfo("Author","_default_","Author","./resonance_Intro 3.html");
    return true;
  }


  /**
   * This main method shows the simulation in a JFrame
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      // In launcher mode the JVM is left running for the launcher instead of exiting.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new resonance(args);
  }

  public static JComponent getModelPane(String[] args, JFrame parentFrame) {
    if (!_common_initialization(args)) return null;
    // The model is built around the window named "Main", and that component is returned for
    // embedding elsewhere.
    resonance my_model = new resonance("Main",parentFrame,null,null,args,true);
    return (JComponent) my_model._getView().getComponent("Main");
  }
  
  public resonance() {
    // The no-argument form does not initialise on start, unlike the String[] form.
    this(null,null,null,null,null,false);
  }

  public resonance(String[] args) {
    this(null,null,null,null,args,true);
  }
  
  public resonance(String win_or_ic, Frame parentFrame, URL codeBase, LauncherApplet applet, String[] arguments, boolean initOnStart) {
    this.__theArguments = arguments;
    this.__theApplet = applet;

    // Use the EJS decimal point in NumberFormat
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
        DecimalFormatSymbols _symbols = ((DecimalFormat)_format).getDecimalFormatSymbols();
        _symbols.setDecimalSeparator('.');
        ((DecimalFormat)_format).setDecimalFormatSymbols(_symbols);
    }
    
    // The simulation constructor creates the view and stores it on this model, so the view can
    // only be read back after it returns. Arguments are processed once the view exists.
    _simulation = new resonanceSimulation(this,win_or_ic,parentFrame,codeBase,initOnStart);
    _view = (resonanceView) _simulation.getView();
    _simulation.processArguments(arguments);
  }
  //------------------------------------------------------
  //  Overwriting abstract methods
  //------------------------------------------------------

  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }


  public View _getView() {return _view;}

  public Simulation _getSimulation() {return _simulation;}

  public int _getPreferredStepsPerDisplay() { return 1;}

  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = false;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    t=0;
    nmin=1000;
    nmax=5000;
    n=1000;
    A=0.2;
    omega=0.5;
    xmin=0;
    xmax=1;
    ymin=-3;
    ymax=3;
    dt=0.05;

    // The arrays are sized by nmax, not n, so N can change up to nmax without reallocating.
    // start() and evaluate() touch only indices below n.
    x = new double[nmax];
    for (int i=0; i<nmax; i++) {
      x[i]=0;
    }
    y = new double[nmax];
    for (int i=0; i<nmax; i++) {
      y[i]=0;
    }
    Ax = new double[nmax];
    Pi = Math.PI;
    showAmplitude=false;
    showRest=false;
  }

  public void _initializeSolvers() {
  }

  public void _initializeModel() {
    // Initialization Steps
    if (_isEnabled_initialization1) _initialization1();
    // This page is disabled by default, so its Greek-letter formats apply only after
    // _setPageEnabled("Greek", true).
    if (_isEnabled_initialization2) _initialization2();
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
    _external.resetIC();
  }

  public void _resetSolvers() {
    _external.resetIC();
  }


  public void _stepModel() {
    // Evolution steps
    if (_isEnabled_evolution1) _evolution1();
  }
  public void _updateModel() {
    // Constraints steps
    if (_isEnabled_constraints1) _constraints1();
  }

  /**
   * After this, start() or evaluate() would fail until _resetModel allocates the arrays again.
   */
  public void _freeMemory() {
    x=null;
    y=null;
    Ax=null;
    System.gc();
  }

  //------------------------------------------------------
  //  External Applications
  //------------------------------------------------------

  public void _externalSetValues(boolean n, ExternalApp externalApp) {
  }

  public void _externalGetValues(boolean n, ExternalApp externalApp) {
  }

  //------------------------------------------------------
  //  Variables
  //------------------------------------------------------
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);


  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = false;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  public double t=0; // Time



  public int nmin=1000;
  public int nmax=5000;
  public int n=1000;
  public double A=0.2; //amplitud del movimiento en x=0

  /* lo siguiente es solo para deteminar los valores máximos
   * para los plottingPanel
   */
  public double omega=0.5; //omega es el argumento del seno que da el desfase en la cuerda
  public double Amax; //Amplitud máxima
  public double xmin=0; // rango de presentacion en el eje
  public double xmax=1;
  public double ymin=-3;
  public double ymax=3;

  public double dt=0.05;
  public double[] x;
  public double[] y;
  public double[] Ax;
  public double Pi=Math.PI;
  public boolean showAmplitude=false;
  public boolean showRest=false;


  //------------------------------------------------------
  //  Initialization method
  //------------------------------------------------------
  public void _initialization1() {
    start();
  }

  public void _initialization2() {
    // These replace the $...$ formats set in setViewLocale with Unicode Δ and ω, and show up to
    // four decimals.
    _view.getElement("dt").setProperty("format", "\u0394t = 0.####");
    _view.getElement("Omega").setProperty("format", "\u03c9 = 0.####");
  }



  //------------------------------------------------------
  //  Evolution methods
  //------------------------------------------------------
  public void _evolution1() {
    // y is recomputed from the exact formula at every step, so only t accumulates and no
    // integration error builds up.
    t+=dt;
    evaluate();
  }
  //------------------------------------------------------
  //  Constraints methods
  //------------------------------------------------------
  public void _constraints1() {
    // An omega within 0.00001 of an integer (0 included) makes sin(omega*Pi) vanish, and start()
    // and evaluate() divide A by it, so omega is nudged up by 0.00001; for example 1.0 becomes
    // 1.00001. Any other omega at or below zero, such as -0.5, is clamped to 0.01.
    if (Math.abs(omega-Math.round(omega))<0.00001) {
      omega+=0.00001;
    } else {
      if (omega<=0) omega=0.01;
    }

  }
  //------------------------------------------------------
  //  Java Routines
  //------------------------------------------------------
  public void start() {
    // Dividing by n-1 makes the last point land exactly on xmax: with xmin=0, xmax=1 and n=1000
    // the step is 1/999 and x[999]=1. n must be at least 2 and at most nmax, since the arrays hold
    // nmax entries.
    double paso=(xmax-xmin)/(n-1); // el (n_1) es para incluir el 1 en el array. por eso se resta una unidad
    // This is the envelope scale: Ax[0]=ampi*sin(omega*Pi)=A at the left end, and Ax is 0 at x=1,
    // the fixed end. With A=0.2 and omega=0.5, sin(Pi/2)=1, so ampi=0.2.
    double ampi=A/Math.sin(omega*Pi); // Amplitud inicial, que luego se multiplica por el coseno segun el tiempo
    for (int i=0; i<n; i++) {
      x[i]=xmin+paso*i;
      Ax[i]=ampi*Math.sin(omega*Pi*(1-x[i]));
    }
    // ampi is negative when sin(omega*Pi) is negative, for example for omega between 1 and 2, so
    // the absolute value is taken.
    Amax=Math.abs(ampi);
    // Time restarts at 0, so cos(omega*t)=1 and the first evaluate() draws y equal to Ax.
    t=0; //aquí hay que poner el setpoint del paso como 0;
    evaluate();
  }

  public void evaluate() {
    // This is the closed-form standing wave. It uses the same divisor as start(), so it relies on
    // _constraints1 keeping omega off integers. At the left end y[0]=A*cos(omega*t).
    double per=A/Math.sin(omega*Pi)*Math.cos(omega*t);
    for (int i=0; i<n; i++) { // Creador del array y
      y[i]=per*Math.sin(omega*Pi*(1-x[i]));
    }

  }

  /**
   * Provides the minimum x for the Drawing object
   * Returns a double
   */
  public double _method_for_Drawing_minimumX() {
    // This leaves a 0.1 margin on each side of the string.
    return xmin-0.1;
  }

  /**
   * Provides the maximum x for the Drawing object
   * Returns a double
   */
  public double _method_for_Drawing_maximumX() {
    return xmax+0.1;
  }
  /**
   * Provides the minimum y for the Drawing object
   * Returns a double
   */
  public double _method_for_Drawing_minimumY() {
    // The lower bound mirrors ymax, so the vertical range is symmetric and ymin is not used.
    return -ymax;
  }
  /**
   * Method to call for action in Drawing
   */
  public void _method_for_Drawing_action() {
    _pause();
  }

  /**
   * Provides the value for the End object
   * Returns a double
   */
  public double _method_for_End_sizey() {
    // y[0] is the driven left end.
    return y[0];
  }

  /**
   * Method to call for change in Omega
   */
  public void _method_for_Omega_action() {
    // A change of omega, A or N rebuilds x and Ax and restarts t at 0.
    start();
  }

  /**
   * Method to call for change in amp
   */
  public void _method_for_amp_action() {
    start();
  }

  /**
   * Method to call for change in N
   */
  public void _method_for_N_action() {
    // The new N must stay within nmax (5000), because start() writes n entries.
    start();
  }

  /**
   * Method to call for actionOn in startButton
   */
  public void _method_for_startButton_actionOn() {
    _play();
  }
  /**
   * Method to call for actionOff in startButton
   */
  public void _method_for_startButton_actionOff() {
    _pause();
  }
  /**
   * Method to call for action in stepButton
   */
  public void _method_for_stepButton_action() {
    _step();
  }

  /**
   * Method to call for action in resetButton
   */
  public void _method_for_resetButton_action() {
    _reset();
  }
}
