// Stand-in for the simulation library's video tool: no video tool exists here.
package org.colos.ejs.library.utils;

public class VideoUtil { }
