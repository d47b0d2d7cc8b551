/*
 * Sets up the applet version of the resonance simulation. The static block turns off optional OSP
 * tools before any instance exists. init then adds the resource search paths, registers the three
 * description pages and builds a resonance model, whose constructor creates the simulation and
 * view that are cached here. Reset, initialize and stop are forwarded to that model.
 */
package users.ehu.jma.waves.resonance_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the applet for Resonance in a taut string.
  */

public class resonanceApplet extends LauncherApplet {

    static {
          // A static initializer runs when the class loads, so these flags are already off when
          // the LauncherApplet init runs.
          OSPRuntime.loadTranslatorTool = false; 
          OSPRuntime.loadVideoTool = false; 
          OSPRuntime.loadDataTool = false; 
          OSPRuntime.loadFourierTool = false; 
          OSPRuntime.loadExportTool = false; 
    }
    
    //------------------------------------------------------
    //  Applet initialization
    //------------------------------------------------------
    
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/waves/");
    // getCodeBase() is a URL, so this entry is that URL's text followed by the relative model
    // path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/waves/");
    ResourceLoader.addSearchPath("users/ehu/jma/waves/");
    // The applet path never calls resonance._common_initialization, so the pages that method
    // registers for main are registered here instead.
    resonance._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./resonance_Intro 1.html");
    resonance._addHtmlPageInfo("Activities", "_default_", "Activities", "./resonance_Intro 2.html");
    resonance._addHtmlPageInfo("Author", "_default_", "Author", "./resonance_Intro 3.html");
    // With a parent frame the model gets the "Main" window name and that frame; without one both
    // are passed as null.
    if (getParentFrame()!=null) {
      _model = new resonance("Main", getParentFrame(), getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new resonance(null, null, getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }
  
  //------------------------------------------------------
  //  Model Overrides
  //------------------------------------------------------

  public void _reset() { _model._reset();}
  public void _initialize() { _model._initialize();}
  public void stop() {_model._onExit();}
  

}
