// Stand-in for the logger type of a bundled Firebase library that LogDelegate.getLogger returns.
package app.logging;

public interface Logger {
}
