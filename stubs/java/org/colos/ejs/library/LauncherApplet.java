// Stand-in for the simulation library's LauncherApplet, which no registry serves: written from
// its callers.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that shows a model's main window inside the page. */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Puts the named window's content into this applet; the window itself stays hidden. */
  public void captureWindow(Model model, String name) {
    ((ControlFrame) model._getView().getElement(name)).capture();
    setContentPane((Container) model._getView().getComponent(name));
    revalidate();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
}
