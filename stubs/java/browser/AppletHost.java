// Stand-in for the browser's part in running an applet: Java 17 has no browser plug-in or applet
// viewer. Usage: AppletHost <applet class> [name=value ...]
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A frame holding the applet, with an AppletStub that gives the jar's folder as code base and the
 * arguments as parameters. The size is the model's _getEjsAppletDimension(), the model class being
 * the applet's name without "Applet", as the page would give it.
 */
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Dimension size = (Dimension) Class.forName(args[0].replaceFirst("Applet$", "")).getMethod("_getEjsAppletDimension").invoke(null);
    Map<String,String> parameters = new HashMap<>();
    for (int i = 1; i < args.length; i++) parameters.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
    URL codeBase = new URL(AppletHost.class.getProtectionDomain().getCodeSource().getLocation(), ".");
    applet.setStub(new AppletStub() {
      @Override public boolean isActive() { return true; }
      @Override public URL getDocumentBase() { return codeBase; }
      @Override public URL getCodeBase() { return codeBase; }
      @Override public String getParameter(String name) { return parameters.get(name); }
      @Override public AppletContext getAppletContext() { return null; }
      @Override public void appletResize(int width, int height) { }
    });
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(args[0]);
      applet.setPreferredSize(size);
      frame.add(applet);
      frame.pack();
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override public void windowClosing(WindowEvent e) {
          applet.stop();
          applet.destroy();
        }
      });
      frame.setVisible(true);
    });
    applet.init();
    applet.start();
  }
}
