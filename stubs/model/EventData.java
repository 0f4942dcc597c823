// Stand-in for the event context type of a bundled Firebase library that LogDelegate.recordEvent takes.
package model;

public interface EventData {
}
