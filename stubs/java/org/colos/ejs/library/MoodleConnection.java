// Stand-in for the connection to a Moodle learning platform server: no such server exists here,
// so it only keeps what it was given.
package org.colos.ejs.library;

public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
