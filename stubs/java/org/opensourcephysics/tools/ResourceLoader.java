// Stand-in for the physics library's resource loader, which no registry serves: written from its
// callers.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/** Finds a resource by name on the class path, then under each search path (folder or URL). */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    URL url = find(name);
    for (String path : searchPaths) {
      if (url == null) url = find(path + name);
    }
    return url;
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
    if (url != null) return url;
    try {
      if (new File(name).isFile()) return new File(name).toURI().toURL();
      url = new URL(name);
      try (InputStream in = url.openStream()) {
        return url;
      }
    } catch (IOException e) { // MalformedURLException too: not a URL
      return null;
    }
  }
}
