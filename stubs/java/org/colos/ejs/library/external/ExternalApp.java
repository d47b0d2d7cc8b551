// Stand-in for the simulation library's external application type: none connects here.
package org.colos.ejs.library.external;

public interface ExternalApp { }
