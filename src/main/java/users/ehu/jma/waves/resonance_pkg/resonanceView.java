/*
 * Connects the resonance model to a Swing window built from EJS control elements. The constructor
 * creates the elements and binds each model variable by name. Values then move model-to-view in
 * propagateValues and view-to-model in read(String), one variable at a time. Eighteen boolean
 * flags, one per variable, are the state these paths share: blockVariable clears a flag so
 * propagateValues stops overwriting that view value, and read(String) or reset() sets it again.
 * The constructor's steps must run in their given order, because the model reset, element creation
 * and listener registration each rely on the steps before them.
 */
package users.ehu.jma.waves.resonance_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Extends EjsControl, which supplies the name-keyed value store (setValue, getDouble, getInt,
 * getBoolean, getValue) that every method here reads from and writes to.
 */
class resonanceView extends EjsControl implements View {

//----------------------------------------------------------
// References to objects in the Simulation part of the model
//----------------------------------------------------------

  private resonanceSimulation      _simulation = null;
  /**
   * Cast from _simulation.getModel() in the constructor, so a model of any other type fails at
   * construction. Every read and propagate step goes through the public fields of this one model
   * instance.
   */
  private resonance                _model  = null;

//---------------------------------------------------------
// References to the visible objects
//---------------------------------------------------------

  public Component Main;
  /**
   * Filled only by createControl, from each element's getObject() cast to the Swing or drawing
   * type that element produces. These fields stay null until createControl has run.
   */
  public DrawingPanel2D Drawing;
  public InteractiveArrow Rest;
  public InteractivePoligon Amplit;
  public InteractivePoligon Amplit2;
  public InteractivePoligon String;
  public InteractiveArrow End;
  public JSliderDouble Zoom;
  public JPanel Down;
  public JPanel Controls;
  public JTextField Omega;
  public JTextField amp;
  public JTextField N;
  public JTextField dt;
  public JTextField SAmax;
  public JTextField Symax;
  public JCheckBox ShowRest;
  public JCheckBox ShowAmp;
  public JPanel panel;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;

//---------------------------------------------------------
// Some fields to detect which variables have changed.
//---------------------------------------------------------

  private boolean __t_canBeChanged__ = true;
  /**
   * One flag per bound variable, and all start true. While a flag is true, propagateValues copies
   * that model field into the view. blockVariable sets it false, and read(String) with the same
   * name, or reset(), sets it back to true.
   */
  private boolean __nmin_canBeChanged__ = true;
  private boolean __nmax_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __A_canBeChanged__ = true;
  private boolean __omega_canBeChanged__ = true;
  private boolean __Amax_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __Ax_canBeChanged__ = true;
  private boolean __Pi_canBeChanged__ = true;
  private boolean __showAmplitude_canBeChanged__ = true;
  private boolean __showRest_canBeChanged__ = true;

//---------------------------------------------------------
// Standard methods
//---------------------------------------------------------

  public resonanceView(resonanceSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (resonance) _simulation.getModel();
    // The back-reference is set before _resetModel and initialize run, so model code called from
    // them can already reach this view.
    _model._view = this;
    // Registers the simulation and model under the names _simulation and _model. Property strings
    // in createControl use the same names when they call model methods such as _model._onExit().
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model fields get their starting values before the first update() and before any element
    // that binds to them is created.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the window is assembled. They are switched back on only
    // after the second update, once the elements exist.
    setUpdateSimulation(false);
  // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then throws.
  // The empty catch leaves the user codebase unset and construction goes on.
  try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }

      update();
    // Swing components must be built on the event dispatch thread. If already there, createControl
    // runs directly; otherwise invokeAndWait runs it there and blocks until it returns, so the
    // menu entries and update below see the elements it made. If the wait is interrupted or
    // createControl throws, the stack trace is printed and construction continues anyway.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try { 
        SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
        }
      });
      } catch(InvocationTargetException exc) { exc.printStackTrace();
      } catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    addElementsMenuEntries();
      // Second update, now with every element present, run just before simulation updates are
      // re-enabled.
      update();
      setUpdateSimulation(true);
    // One listener per variable, eighteen in all, each given the expression apply("name") for its
    // own variable. The names match the flags, the read(String) branches, propagateValues,
    // blockVariable and reset, so a new model variable needs an entry in each of these places.
    this.addListener("t","apply(\"t\")");
    this.addListener("nmin","apply(\"nmin\")");
    this.addListener("nmax","apply(\"nmax\")");
    this.addListener("n","apply(\"n\")");
    this.addListener("A","apply(\"A\")");
    this.addListener("omega","apply(\"omega\")");
    this.addListener("Amax","apply(\"Amax\")");
    this.addListener("xmin","apply(\"xmin\")");
    this.addListener("xmax","apply(\"xmax\")");
    this.addListener("ymin","apply(\"ymin\")");
    this.addListener("ymax","apply(\"ymax\")");
    this.addListener("dt","apply(\"dt\")");
    this.addListener("x","apply(\"x\")");
    this.addListener("y","apply(\"y\")");
    this.addListener("Ax","apply(\"Ax\")");
    this.addListener("Pi","apply(\"Pi\")");
    this.addListener("showAmplitude","apply(\"showAmplitude\")");
    this.addListener("showRest","apply(\"showRest\")");
  }
  
  /**
   * Left empty; values come back from the view one variable at a time through read(String)
   * instead.
   */
  public void read() {
  }
  
  /**
   * Copies one named view value into the matching _model field, then sets that variable's flag
   * back to true, which undoes an earlier blockVariable. Each test calls equals on the literal, so
   * a null or unknown name matches no branch and changes nothing.
   */
  public void read(String _vname) {
    if("t".equals(_vname)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("nmin".equals(_vname)) {
      // nmin, nmax and n are read with getInt, and the rest as doubles or booleans, matching the
      // types of the fields they fill.
      _model.nmin = getInt("nmin");
      __nmin_canBeChanged__ = true;
    }
    if("nmax".equals(_vname)) {
      _model.nmax = getInt("nmax");
      __nmax_canBeChanged__ = true;
    }
    if("n".equals(_vname)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("A".equals(_vname)) {
      _model.A = getDouble("A");
      __A_canBeChanged__ = true;
    }
    if("omega".equals(_vname)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if("Amax".equals(_vname)) {
      _model.Amax = getDouble("Amax");
      __Amax_canBeChanged__ = true;
    }
    if("xmin".equals(_vname)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_vname)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_vname)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_vname)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("x".equals(_vname)) {
      // The array is copied element by element into the model's existing array rather than
      // replacing it, and only up to the shorter of the two lengths. Example: a view array of 5
      // against a model array of 3 copies indices 0 to 2 and drops the rest. A view array of 2
      // fills indices 0 and 1 and leaves the model's tail as it was.
      double[] old = (double[]) getValue("x").getObject();
      int kmax = old.length; 
      if(kmax>_model.x.length) kmax = _model.x.length;
      for (int k=0; k < kmax; k++) _model.x[k] = old[k];
      __x_canBeChanged__ = true;
    }
    if("y".equals(_vname)) {
      // Same bounded copy as for x; the model's y array keeps its length, and only the overlapping
      // part is overwritten.
      double[] old = (double[]) getValue("y").getObject();
      int kmax = old.length; 
      if(kmax>_model.y.length) kmax = _model.y.length;
      for (int k=0; k < kmax; k++) _model.y[k] = old[k];
      __y_canBeChanged__ = true;
    }
    if("Ax".equals(_vname)) {
      // Same bounded copy again, this time for the Ax array that Amplit and Amplit2 draw.
      double[] old = (double[]) getValue("Ax").getObject();
      int kmax = old.length; 
      if(kmax>_model.Ax.length) kmax = _model.Ax.length;
      for (int k=0; k < kmax; k++) _model.Ax[k] = old[k];
      __Ax_canBeChanged__ = true;
    }
    if("Pi".equals(_vname)) {
      _model.Pi = getDouble("Pi");
      __Pi_canBeChanged__ = true;
    }
    if("showAmplitude".equals(_vname)) {
      _model.showAmplitude = getBoolean("showAmplitude");
      __showAmplitude_canBeChanged__ = true;
    }
    if("showRest".equals(_vname)) {
      _model.showRest = getBoolean("showRest");
      __showRest_canBeChanged__ = true;
    }
  }
  
  /**
   * Pushes model state into the view. _isPlaying and _isPaused are written on every call with no
   * flag, so startButton, which is bound to _isPaused, follows the simulation's run state. Each
   * model variable is written only while its flag is true, so a blocked variable keeps whatever
   * value the view holds.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
      if (__t_canBeChanged__) 
          setValue("t",_model.t);
      if (__nmin_canBeChanged__) 
          setValue("nmin",_model.nmin);
      if (__nmax_canBeChanged__) 
          setValue("nmax",_model.nmax);
      if (__n_canBeChanged__) 
          setValue("n",_model.n);
      if (__A_canBeChanged__) 
          setValue("A",_model.A);
      if (__omega_canBeChanged__) 
          setValue("omega",_model.omega);
      if (__Amax_canBeChanged__) 
          setValue("Amax",_model.Amax);
      if (__xmin_canBeChanged__) 
          setValue("xmin",_model.xmin);
      if (__xmax_canBeChanged__) 
          setValue("xmax",_model.xmax);
      if (__ymin_canBeChanged__) 
          setValue("ymin",_model.ymin);
      if (__ymax_canBeChanged__) 
          setValue("ymax",_model.ymax);
      if (__dt_canBeChanged__) 
          setValue("dt",_model.dt);
      // x, y and Ax are handed over as the model's own arrays. read(String) later copies back into
      // those same arrays.
      if (__x_canBeChanged__) 
          setValue("x",_model.x);
      if (__y_canBeChanged__) 
          setValue("y",_model.y);
      if (__Ax_canBeChanged__) 
          setValue("Ax",_model.Ax);
      if (__Pi_canBeChanged__) 
          setValue("Pi",_model.Pi);
      if (__showAmplitude_canBeChanged__) 
          setValue("showAmplitude",_model.showAmplitude);
      if (__showRest_canBeChanged__) 
          setValue("showRest",_model.showRest);
  }
  
  /**
   * Clears the flag for one named variable, so propagateValues leaves its view value alone until
   * read(String) with that name or reset() sets it again. An unknown name clears nothing, and
   * blocking the same name twice has the same effect as once.
   */
  public void blockVariable(String _vname) {
    if("t".equals(_vname)) {
      __t_canBeChanged__ = false;
    }
    if("nmin".equals(_vname)) {
      __nmin_canBeChanged__ = false;
    }
    if("nmax".equals(_vname)) {
      __nmax_canBeChanged__ = false;
    }
    if("n".equals(_vname)) {
      __n_canBeChanged__ = false;
    }
    if("A".equals(_vname)) {
      __A_canBeChanged__ = false;
    }
    if("omega".equals(_vname)) {
      __omega_canBeChanged__ = false;
    }
    if("Amax".equals(_vname)) {
      __Amax_canBeChanged__ = false;
    }
    if("xmin".equals(_vname)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_vname)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_vname)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_vname)) {
      __ymax_canBeChanged__ = false;
    }
    if("dt".equals(_vname)) {
      __dt_canBeChanged__ = false;
    }
    if("x".equals(_vname)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(_vname)) {
      __y_canBeChanged__ = false;
    }
    if("Ax".equals(_vname)) {
      __Ax_canBeChanged__ = false;
    }
    if("Pi".equals(_vname)) {
      __Pi_canBeChanged__ = false;
    }
    if("showAmplitude".equals(_vname)) {
      __showAmplitude_canBeChanged__ = false;
    }
    if("showRest".equals(_vname)) {
      __showRest_canBeChanged__ = false;
    }
  }
  
//---------------------------------------------------------
// Method to create the visible components  
//---------------------------------------------------------

private void createControl() {
    // Elements are created parent before child, since each later element names an earlier one in
    // its parent property. This first frame is never shown: its visible property is false, and no
    // other element names it as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window: closing it exits and runs _model._onExit(). Every element in this method
    // gets the same _ejs_SecondAction_, updateAfterModelAction(). The frame's border layout places
    // Drawing at center, Zoom at east and Down at south.
    Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Resonance in a taut string").setProperty("layout","border").setProperty("visible","true").setProperty("location","-1,1").setProperty("size","640,320").getObject();
    // Values between percent signs call _model methods, while bare names such as ymax refer to the
    // variables registered in the constructor. Here the x range and the lower y limit come from
    // model methods, but the upper y limit is the ymax variable itself, which Zoom and Symax also
    // use. Clicking the panel runs _model._method_for_Drawing_action().
    Drawing = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Drawing").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Drawing_minimumX()%").setProperty("maximumX","%_model._method_for_Drawing_maximumX()%").setProperty("minimumY","%_model._method_for_Drawing_minimumY()%").setProperty("maximumY","ymax").setProperty("square","false").setProperty("xMarginPercentage","10").setProperty("yMarginPercentage","10").setProperty("action","_model._method_for_Drawing_action()").setProperty("tooltip","Click to pause the simulation").getObject();
    // A segment sized 1 by 0, so it lies flat at the equilibrium level, and it is shown only while
    // showRest is true. Like every drawn element here, it has enabled and enabledSecondary set to
    // false.
    Rest = (InteractiveArrow) addElement(new ControlArrow(),"Rest").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawing").setProperty("sizex","1").setProperty("sizey","0").setProperty("visible","showRest").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","200,220,208").getObject();
    // Plots x against Ax using n points and is shown while showAmplitude is true. Because
    // maxpoints, x and y are all variable names, the point count follows n and the coordinates
    // follow the model arrays.
    Amplit = (InteractivePoligon) addElement(new ControlPoligon(),"Amplit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawing").setProperty("maxpoints","n").setProperty("x","x").setProperty("y","Ax").setProperty("visible","showAmplitude").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","ORANGE").setProperty("color","ORANGE").getObject();
    // Uses the same x and Ax data as Amplit and differs only by sizey -1, which flips the sign of
    // the curve. Together the two outline the string from above and below.
    Amplit2 = (InteractivePoligon) addElement(new ControlPoligon(),"Amplit2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawing").setProperty("maxpoints","n").setProperty("x","x").setProperty("y","Ax").setProperty("sizey","-1").setProperty("visible","showAmplitude").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","ORANGE").setProperty("color","ORANGE").getObject();
    // The string itself: x against y with n points, drawn in red with stroke 2. No visible
    // property is bound, so it is always shown.
    String = (InteractivePoligon) addElement(new ControlPoligon(),"String").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawing").setProperty("maxpoints","n").setProperty("x","x").setProperty("y","y").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","red").setProperty("color","red").setProperty("stroke","2").getObject();
    // A vertical arrow (sizex 0) whose length comes from _model._method_for_End_sizey().
    End = (InteractiveArrow) addElement(new ControlArrow(),"End").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawing").setProperty("sizex","0").setProperty("sizey","%_model._method_for_End_sizey()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","BLUE").getObject();
    // A vertical slider bound to ymax, ranging from 1 to 20 with 20 ticks and closest on. Moving
    // it changes the drawing's maximumY through that shared variable.
    Zoom = (JSliderDouble) addElement(new ControlSlider(),"Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Main").setProperty("variable","ymax").setProperty("minimum","1.0").setProperty("maximum","20.0").setProperty("orientation","VERTICAL").setProperty("ticks","20").setProperty("closest","true").setProperty("tooltip","Zoom").getObject();
    Down = (JPanel) addElement(new ControlPanel(),"Down").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A grid of 2 rows and 7 columns with no gaps. The twelve elements below that name Controls as
    // parent are added to it in the order written.
    Controls = (JPanel) addElement(new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Down").setProperty("layout","grid:2,7,0,0").getObject();
    // Omega, amp and N each run a model method after an edit. The dt field below binds dt but has
    // no action.
    Omega = (JTextField) addElement(new ControlParsedNumberField(),"Omega").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","omega").setProperty("format","$\\omega$ = 0.###").setProperty("action","_model._method_for_Omega_action()").setProperty("tooltip","Dimensionless frequency").getObject();
    amp = (JTextField) addElement(new ControlParsedNumberField(),"amp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","A").setProperty("format","A = 0.###").setProperty("action","_model._method_for_amp_action()").setProperty("tooltip","Amplitude at the left end").getObject();
    N = (JTextField) addElement(new ControlParsedNumberField(),"N").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","n").setProperty("format","N = 0").setProperty("action","_model._method_for_N_action()").setProperty("tooltip","Number of discretization points").getObject();
    dt = (JTextField) addElement(new ControlParsedNumberField(),"dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","dt").setProperty("format","$\\Delta$t = 0.##").setProperty("tooltip","Interval between animation frames").getObject();
    // SAmax and Symax are display only, with editable false; they show Amax and ymax.
    SAmax = (JTextField) addElement(new ControlParsedNumberField(),"SAmax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","Amax").setProperty("format","Amax = 0.###").setProperty("editable","false").setProperty("tooltip","Maximum oscillation amplitude").getObject();
    Symax = (JTextField) addElement(new ControlParsedNumberField(),"Symax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","ymax").setProperty("format","Ymax = 0.###").setProperty("editable","false").setProperty("tooltip","Maximum displayed value of y").getObject();
    ShowRest = (JCheckBox) addElement(new ControlCheckBox(),"ShowRest").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","showRest").setProperty("text","Equilibrium").setProperty("mnemonic","e").setProperty("tooltip","Show equilibrium position?").getObject();
    ShowAmp = (JCheckBox) addElement(new ControlCheckBox(),"ShowAmp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","showAmplitude").setProperty("text","Amplitude").setProperty("mnemonic","a").setProperty("tooltip","Show oscillation amplitude?").getObject();
    panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("layout","border").getObject();
    // A two-state button bound to _isPaused, which propagateValues refreshes on every call. One
    // state shows the play image and runs actionOn; the other shows the pause image and runs
    // actionOff.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","_isPaused").setProperty("tooltip","Start and stop the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // stepButton and resetButton are one-shot buttons, each running its own _model method when
    // pressed.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip","Step the simulation.").getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic","h").setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip","Reset initial settings").getObject();
}

//---------------------------------------------------------
// Method to reset the visible components  
//---------------------------------------------------------

  public void reset(){
    // Re-applies only the fixed property values from createControl. Bound properties such as
    // variable, parent, x, y, visible, maxpoints and the actions are left out, because they follow
    // model values rather than constants.
    getElement("Main").setProperty("title","Resonance in a taut string").setProperty("visible","true");
    getElement("Drawing").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","false").setProperty("xMarginPercentage","10").setProperty("yMarginPercentage","10").setProperty("tooltip","Click to pause the simulation");
    getElement("Rest").setProperty("sizex","1").setProperty("sizey","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","200,220,208");
    getElement("Amplit").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","ORANGE").setProperty("color","ORANGE");
    getElement("Amplit2").setProperty("sizey","-1").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","ORANGE").setProperty("color","ORANGE");
    getElement("String").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","red").setProperty("color","red").setProperty("stroke","2");
    getElement("End").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","BLUE");
    getElement("Zoom").setProperty("minimum","1.0").setProperty("maximum","20.0").setProperty("orientation","VERTICAL").setProperty("ticks","20").setProperty("closest","true").setProperty("tooltip","Zoom");
    getElement("Down").setProperty("borderType","LOWERED_ETCHED");
    getElement("Controls");
    getElement("Omega").setProperty("format","$\\omega$ = 0.###").setProperty("tooltip","Dimensionless frequency");
    getElement("amp").setProperty("format","A = 0.###").setProperty("tooltip","Amplitude at the left end");
    getElement("N").setProperty("format","N = 0").setProperty("tooltip","Number of discretization points");
    getElement("dt").setProperty("format","$\\Delta$t = 0.##").setProperty("tooltip","Interval between animation frames");
    getElement("SAmax").setProperty("format","Amax = 0.###").setProperty("editable","false").setProperty("tooltip","Maximum oscillation amplitude");
    getElement("Symax").setProperty("format","Ymax = 0.###").setProperty("editable","false").setProperty("tooltip","Maximum displayed value of y");
    getElement("ShowRest").setProperty("text","Equilibrium").setProperty("mnemonic","e").setProperty("tooltip","Show equilibrium position?");
    getElement("ShowAmp").setProperty("text","Amplitude").setProperty("mnemonic","a").setProperty("tooltip","Show oscillation amplitude?");
    getElement("panel");
    getElement("startButton").setProperty("tooltip","Start and stop the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Step the simulation.");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic","h").setProperty("tooltip","Reset initial settings");
      // Every flag is set back to true, so the next propagateValues writes all eighteen model
      // values to the view and clears any earlier blockVariable.
      __t_canBeChanged__ = true;
      __nmin_canBeChanged__ = true;
      __nmax_canBeChanged__ = true;
      __n_canBeChanged__ = true;
      __A_canBeChanged__ = true;
      __omega_canBeChanged__ = true;
      __Amax_canBeChanged__ = true;
      __xmin_canBeChanged__ = true;
      __xmax_canBeChanged__ = true;
      __ymin_canBeChanged__ = true;
      __ymax_canBeChanged__ = true;
      __dt_canBeChanged__ = true;
      __x_canBeChanged__ = true;
      __y_canBeChanged__ = true;
      __Ax_canBeChanged__ = true;
      __Pi_canBeChanged__ = true;
      __showAmplitude_canBeChanged__ = true;
      __showRest_canBeChanged__ = true;
    // The superclass reset runs last, after the constants and flags are restored.
    super.reset();
  }
  

}
