// Stand-in for the web view support library's boundary interfaces (org.chromium.support_lib_boundary, shipped in
// androidx.webkit, which no registry here serves); the app's merged classes name them. Called members only.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
